/*
 * Builds the game's Android buttons and wires each one to its click behaviour. Every factory
 * reaches createSimpleButton, which sets the text size, HTML text and zero minimum size and, on
 * API 16 and later, the shared background, padding and margins. Callers then swap layout params,
 * gravity or alpha and attach a listener. Most click handlers play the select sound and then act
 * on the game, the player or a dialog. Three handlers capture the button itself to disable it,
 * either for 500 ms or, for the buy button, with nothing in this class making it clickable again.
 */
package com.wellerex.randomadventureroguelike.android.ui.creators;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.android.ui.listeners.impl.CombatButtonListener;
import com.wellerex.randomadventureroguelike.android.ui.listeners.impl.ItemUsageButtonListener;
import com.wellerex.randomadventureroguelike.android.ui.listeners.impl.OnOptionButtonListener;
import com.wellerex.randomadventureroguelike.android.ui.listeners.impl.OnPickUpButtonListener;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.actions.Combat;
import com.wellerex.randomadventureroguelike.game.entities.Pet;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.CombatOption;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.ItemUsage;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.SkillType;
import com.wellerex.randomadventureroguelike.game.items.Craft;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class Buttons {

    /**
     * Opacity of 0.85 applied to the item info, buy-craft and selected item-usage buttons, so they
     * look slightly faded next to fully opaque ones.
     */
    public static final float BUTTON_ALPHA = 0.85f;

    /**
     * Text comes from the combat option, and the click is handed to CombatButtonListener together
     * with the combat it belongs to.
     */
    public static Button createCombatButton(final GameActivity main, CombatOption combatOption, Combat combat) {
        Button button = createSimpleButton(main, combatOption.getText(main));
        button.setOnClickListener(new CombatButtonListener(main, combatOption, combat));
        return button;
    }

    /**
     * Shows the given alert dialog before cancelling the calling dialog, so the confirmation takes
     * over as the menu goes away. The save and save-and-exit entries are built through this.
     */
    @NonNull
    private static Button createMenuButton(final GameActivity main,
                                           final Dialog dialog,
                                           String text,
                                           final AlertDialog alertDialog) {
        Button button = createSimpleButton(main, text);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Sound.playSelectSound(main.getGame());
                alertDialog.show();
                dialog.cancel();
            }
        });
        return button;
    }

    /**
     * Base factory for every button here. The text is parsed as HTML, so callers may pass font
     * tags. The style changes inside the version check run only on API 16 and later, where
     * View.setBackground exists; older devices keep the platform button look and default layout
     * params.
     */
    public static Button createSimpleButton(RARActivity main, String text) {
        Button button = new Button(main, null);
        // getDimension returns pixels, so dividing by density turns the value back into
        // density-independent units, because setTextSize(float) reads its argument as scaled
        // pixels. For example, 36 px at density 2.0 gives 18, shown as 18 sp. The int cast
        // truncates, so 37 px at 2.0 also gives 18.
        int px = (int) (main.getResources().getDimension(R.dimen.button_text_size) / main.getResources().getDisplayMetrics().density);
        button.setTextSize(px);
        minify(button);
        button.setText(Html.fromHtml(text));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            button.setBackground(main.getResources().getDrawable(R.drawable.button_selector));
            // Padding and margins are raw pixels, not dp, so they take less space on denser
            // screens.
            button.setPadding(25, 25, 25, 25);
            // Fills the parent in both directions with a 10 px margin on each side. Factories that
            // later call setLayoutParams with a new object lose both the margins and the
            // MATCH_PARENT size.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(10, 10, 10, 10);
            button.setLayoutParams(layoutParams);
        }
        return button;
    }

    /**
     * Right-aligned info button that wraps its text and opens the item's info screen on tap.
     */
    public static Button createInfoButton(final GameActivity main, final Item item) {
        Button button = createSimpleButton(main, main.getString(R.string.text_info));
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        minify(button);
        button.setAlpha(BUTTON_ALPHA);
        button.setGravity(Gravity.RIGHT);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Sound.playSelectSound(main.getGame());
                item.openItemInfo(main);

            }
        });
        return button;
    }

    /**
     * Same shape as the item info button but for a craft, and without the alpha. A tap disables
     * the button for 500 ms, so further taps within that half second are ignored.
     */
    public static Button createCraftInfoButton(final GameActivity main, final Craft craft) {
        Button button = createSimpleButton(main, main.getString(R.string.text_info));
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        minify(button);
        button.setGravity(Gravity.RIGHT);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Sound.playSelectSound(main.getGame());
                craft.openCraftInfo(main);
                button.setEnabled(false);
                // Handler() binds to the looper of the current thread, here the UI thread running
                // onClick, so the re-enable also runs on that thread after 500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        button.setEnabled(true);
                    }
                }, 500);
            }
        });
        return button;
    }

    /**
     * Right-aligned, wrap-content info button that opens the pet screen through the activity's
     * navigator. Unlike the item version it keeps full opacity.
     */
    public static Button createPetInfoButton(final GameActivity main, final Pet pet) {
        Button button = createSimpleButton(main, main.getString(R.string.text_info));
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        button.setGravity(Gravity.RIGHT);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Sound.playSelectSound(main.getGame());
                main.getNavigator().openPetInfo(main, pet);
            }
        });
        return button;
    }

    /**
     * Makes the chosen pet active and shows a toast with the pet's name in cyan between white
     * text.
     */
    public static Button createActivePetButton(final GameActivity main, final Pet pet) {
        Button button = createSimpleButton(main, main.getString(R.string.text_set_active));
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        button.setGravity(Gravity.RIGHT);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Player player = main.getGame().getPlayer();
                Sound.playSelectSound(main.getGame());
                main.makeToast("<font color=\"#FFFFFF\">"
                        + main.getString(R.string.text_set)
                        + "</font>"
                        + " "
                        + "<font color=\"#00FFFF\">"
                        + pet.getName()
                        + "</font>"
                        + "<font color=\"#FFFFFF\">"
                        + " "
                        + main.getString(R.string.text_as_the_active_pet)
                        + "</font>"
                        + "<font color=\"#FFFFFF\">" + "!" + "</font>");
                // The chosen pet is removed from the pet list and the previous active pet is
                // appended to its end. If the list held every pet but the active one before, it
                // still does afterwards. showPets then redraws the pet screen from the new state.
                Pet oldActivePet = player.getActivePet();
                player.setActivePet(pet);
                player.getPetList().remove(pet);
                player.getPetList().add(oldActivePet);
                main.showPets();
            }
        });
        return button;
    }

    /**
     * Plain back button that plays the sound and cancels the dialog, with no other effect on the
     * game. The resume and back factories below differ only in their label.
     */
    public static Button createMenuBackButton(final GameActivity activity, final Dialog dialog, String text) {
        Button button = createSimpleButton(activity, text);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Sound.playSelectSound(activity.getGame());
                dialog.cancel();
            }
        });
        return button;
    }

    public static Button createPauseMenuResumeButton(final GameActivity activity, final Dialog dialog) {
        return createMenuBackButton(activity, dialog, activity.getString(R.string.text_resume));
    }

    public static Button createSubPauseMenuBackButton(final GameActivity activity, final Dialog dialog) {
        return createMenuBackButton(activity, dialog, activity.getString(R.string.text_back));
    }

    /**
     * The alert dialog is created when the button is built, not when it is tapped, and the same
     * instance is shown on every tap.
     */
    public static Button createPauseMenuSaveAndExitButton(final GameActivity activity, final Dialog dialog) {
        return createMenuButton(activity, dialog, activity.getString(R.string.text_save_and_exit), AlertDialogs.createExitAlertDialog(activity));
    }

    public static Button createPauseMenuSaveButton(final GameActivity activity, final Dialog dialog) {
        return createMenuButton(activity, dialog, activity.getString(R.string.text_save), AlertDialogs.createSaveAndContinueAlertDialog(activity));
    }

    /**
     * setText here replaces the HTML-parsed text from createSimpleButton with the plain string
     * resource.
     */
    public static Button createPauseMenuOptionsButton(final GameActivity main) {
        Button button = createSimpleButton(main, main.getString(R.string.text_options));
        button.setText(main.getString(R.string.text_options));
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Sound.playSelectSound(main.getGame());
                main.promptSubPauseMenu();
            }
        });
        return button;
    }

    /**
     * View and TextView keep separate minimum sizes, and the default button style sets the
     * TextView ones. Both pairs are therefore zeroed, letting the button shrink to its text plus
     * padding.
     */
    public static void minify(Button button) {
        button.setMinimumHeight(0);
        button.setMinimumWidth(0);
        button.setMinWidth(0);
        button.setMinHeight(0);
    }

    /**
     * Stops clicks and multiplies each colour channel of the background by 0x88/0xff, about 0.53;
     * for example, a white pixel becomes 0x888888.
     */
    public static void disableButton(Button button) {
        button.setClickable(false);
        // Grey out the background
        button.getBackground().setColorFilter(0xff888888, PorterDuff.Mode.MULTIPLY);
    }

    public static void enableButton(Button button) {
        button.setClickable(true);
    }

    /**
     * Buy button for a craft. The first tap makes it unclickable before opening the buy screen, so
     * a second tap on the same button does nothing.
     */
    public static Button createBuyCraftButton(final GameActivity main, final Craft craft) {
        Button button = createSimpleButton(main, main.getString(R.string.text_buy));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button.setClickable(false);
                Sound.playSelectSound(main.getGame());
                craft.openBuy(main);
            }
        });
        button.setAlpha(BUTTON_ALPHA);
        return button;
    }

    /**
     * Works like createCraftInfoButton but opens the craft's ingredient screen, with the same 500
     * ms disable after each tap.
     */
    public static Button createCraftButton(final GameActivity main, final Craft craft) {
        Button button = createSimpleButton(main, main.getString(R.string.text_craft_capitalized));
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        minify(button);
        button.setGravity(Gravity.RIGHT);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sound.playSelectSound(main.getGame());
                craft.openCraftIngredients(main);
                button.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        button.setEnabled(true);
                    }
                }, 500);
            }
        });
        return button;
    }

    /**
     * Builds a usage button for an item and routes taps to ItemUsageButtonListener. Only the
     * usages listed below get the 0.85 alpha; any other usage keeps full opacity.
     */
    public static Button createItemUsageButton(GameActivity main, Item item, ItemUsage itemUsage) {
        Button button = createItemUsageButton(main, itemUsage.getText(main));
        button.setOnClickListener(new ItemUsageButtonListener(main, item, itemUsage));
        if (itemUsage.equals(ItemUsage.BUY)
                || itemUsage.equals(ItemUsage.BUY_FISHERMAN)
                || itemUsage.equals(ItemUsage.BUY_FURRIER)
                || itemUsage.equals(ItemUsage.BUY_LUMBERJACK)
                || itemUsage.equals(ItemUsage.BUY_MINER)
                || itemUsage.equals(ItemUsage.BUY_TREASURE_HUNTER)
                || itemUsage.equals(ItemUsage.SELL)
                || itemUsage.equals(ItemUsage.SELL_FISHERMAN)
                || itemUsage.equals(ItemUsage.SELL_FURRIER)
                || itemUsage.equals(ItemUsage.SELL_LUMBERJACK)
                || itemUsage.equals(ItemUsage.SELL_MINER)
                || itemUsage.equals(ItemUsage.SELL_TREASURE_HUNTER)
                || itemUsage.equals(ItemUsage.DROP)
                || itemUsage.equals(ItemUsage.COOK)
                || itemUsage.equals(ItemUsage.ACTIVATE)
                || itemUsage.equals(ItemUsage.DEACTIVATE)
                || itemUsage.equals(ItemUsage.WIELD)
                || itemUsage.equals(ItemUsage.UNWIELD)
                || itemUsage.equals(ItemUsage.EQUIP)
                || itemUsage.equals(ItemUsage.UNEQUIP)
                || itemUsage.equals(ItemUsage.USE)
                || itemUsage.equals(ItemUsage.EAT)
                || itemUsage.equals(ItemUsage.PICKUP)) {
            button.setAlpha(BUTTON_ALPHA);
        }
        return button;
    }

    /**
     * Parses the usage text as HTML and keeps only its plain characters, so markup is stripped
     * before createSimpleButton parses the result again. The button then wraps its content.
     */
    public static Button createItemUsageButton(GameActivity main, String itemUsage) {
        Button button = createSimpleButton(main, Html.fromHtml(itemUsage).toString());
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }

    /**
     * A tap looks up the player's skill of this type in the skills map and uses it.
     */
    public static Button createSkillButton(final GameActivity main, final SkillType skillType) {
        Button button = createSimpleButton(main, skillType.getText(main));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sound.playSelectSound(main.getGame());
                Game game = main.getGame();
                Skill skill = game.getPlayer().getSkills().get(skillType);
                game.getPlayer().useSkill(skill);
                // A skill whose type passes the turn also runs a WAIT option through makeTurn,
                // advancing the game by one turn. Other skills leave the turn open.
                if (skill.getType().isPassTurn()) {
                    game.makeTurn(new Option(main, OptionType.WAIT));
                }
            }
        });
        return button;
    }

    /**
     * Right-aligned pick-up button. Its listener receives the player, the item and the loot
     * dialog.
     */
    public static Button createPickUpButton(final GameActivity main, final Item item, final Player player, final Dialog loot, Monster monster) {
        Button button = createSimpleButton(main, main.getString(R.string.text_pick_up));
        button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        button.setGravity(Gravity.RIGHT);
        button.setOnClickListener(new OnPickUpButtonListener(main, player, item, loot));
        return button;
    }

    /**
     * The game state is set to BACK before the loot dialog is cancelled, so the state has already
     * changed by the time the dialog closes.
     */
    public static Button createRejectButton(final GameActivity main, final Dialog loot) {
        Button button = createSimpleButton(main, main.getString(R.string.text_reject));
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                main.getGame().setState(GameState.BACK);
                Sound.playSelectSound(main.getGame());
                loot.cancel();
            }
        });
        return button;
    }

    /**
     * Accepts any RARActivity, not only the game one, so the sound is played through getRARSystem
     * instead of the game.
     */
    public static Button createSimpleDialogButton(final RARActivity main, final Dialog dialog, String text) {
        Button button = createSimpleButton(main, text);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Sound.playSelectSound(main.getRARSystem());
                dialog.cancel();
            }
        });
        return button;
    }

    /**
     * The option is stored as the button's tag and read back from the tag for the listener, so
     * both refer to the same Option.
     */
    public static Button createOptionButton(final GameActivity main,
                                            Option option) {
        String optionText = option.getName();
        // Build Button text
        if (optionText == null) {
            optionText = option.getType().getText(main);
        }
        optionText += "</font>";
        Button button = createSimpleButton(main, optionText);
        button.setTag(option);
        button.setOnClickListener(new OnOptionButtonListener(main, (Option) button.getTag()));
        return button;
    }
}
