/*
 * Static factory for the game's Android buttons: each method builds a Button, sets its text size,
 * mostly renders its label through Html.fromHtml, and attaches a click handler. Most handlers play
 * the select sound through Sound and then hand off to the GameActivity, the game model, a listener
 * class, or a Dialog passed in, which they cancel. createSimpleButton and minify form the shared
 * base, a compact 12sp HTML-labelled button that many factories extend with layout params and
 * listeners. Pause-menu buttons either show a confirmation alert and close the current dialog,
 * open the options sub-menu, or just close the dialog.
 */
package com.wellerex.randomadventureroguelikepro.android.ui.creators;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.RARActivity;
import com.wellerex.randomadventureroguelikepro.android.ui.listeners.impl.CombatButtonListener;
import com.wellerex.randomadventureroguelikepro.android.ui.listeners.impl.ItemUsageButtonListener;
import com.wellerex.randomadventureroguelikepro.android.ui.listeners.impl.OnOptionButtonListener;
import com.wellerex.randomadventureroguelikepro.android.ui.listeners.impl.OnPickUpButtonListener;
import com.wellerex.randomadventureroguelikepro.android.ui.listeners.impl.StashIncreaseAcceptButtonListener;
import com.wellerex.randomadventureroguelikepro.enums.CombatOption;
import com.wellerex.randomadventureroguelikepro.enums.GameState;
import com.wellerex.randomadventureroguelikepro.enums.ItemUsage;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.enums.SkillType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.actions.Combat;
import com.wellerex.randomadventureroguelikepro.game.entities.Pet;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Craft;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelikepro.game.options.Option;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

public class Buttons {

    /**
     * Holds the simple class name "Buttons", in the usual form of an Android log tag.
     */
    public static final String TAG = Buttons.class.getSimpleName();

    /**
     * The island chooser is opened before the sail dialog is cancelled. Both main and dialog are
     * captured at creation, so each button serves one dialog instance.
     */
    public static Button createAcceptSailButton(final GameActivity main, final Dialog dialog) {
        Button acceptButton = new Button(main);
        acceptButton.setTextSize(12);
        minify(acceptButton);
        acceptButton.setText(Html.fromHtml(main.getString(R.string.text_accept)));
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sound.playSelectSound(main.getGame());
                main.showChooseIsland();
                dialog.cancel();
            }
        });
        return acceptButton;
    }

    /**
     * Puts the chosen pet in the active slot and moves the previous active pet into the list. For
     * example, with A active and a list of [B, C], tapping B's button makes B active and leaves
     * the list as [C, A]. If the chosen pet is not in the list, remove changes nothing, but A is
     * still appended.
     */
    public static Button createActivePetButton(final GameActivity main, final Pet pet) {
        Button button = new Button(main);
        button.setText(Html.fromHtml(main.getString(R.string.text_set_active)));
        button.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        minify(button);
        button.setTextSize(12);
        button.setGravity(Gravity.RIGHT);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Player player = main.getGame().getPlayer();
                Sound.playSelectSound(main.getGame());
                main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_set)
                        + "</font> <font color=\"#00f0f0\">" + pet.getName() + "</font>"
                        + "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_as_the_active_pet) + "</font>"
                        + "<font color=\"#FFFFFF\">!</font>");
                // The old active pet must be read before setActivePet overwrites it, because it is
                // then put back into the list.
                Pet activePet = player.getActivePet();
                player.setActivePet(pet);
                // Remove then add keeps the list size the same; if no pet was active, nothing is
                // added to the list.
                player.getPetList().remove(pet);
                if (activePet != null) {
                    player.getPetList().add(activePet);
                }
                main.showPets();
            }
        });
        return button;
    }

    public static Button createBuyCraftButton(final GameActivity main, final Craft craft) {
        final Button button = createSimpleButton(main, main.getString(R.string.text_buy));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button makes itself unclickable before openBuy runs, so repeated taps cannot
                // start the purchase twice. This handler never makes it clickable again;
                // enableButton is the helper that restores that.
                button.setClickable(false);
                Sound.playSelectSound(main.getGame());
                craft.openBuy(main);
            }
        });
        return button;
    }

    /**
     * Unlike the simple buttons, this one keeps Android's default minimum size and uses 14sp text.
     * All click logic lives in CombatButtonListener, which gets the chosen option and the running
     * combat.
     */
    public static Button createCombatButton(final GameActivity main, final CombatOption combatOption, final Combat combat) {
        Button combatButton = new Button(main);
        combatButton.setTextSize(14);
        combatButton.setText(Html.fromHtml(combatOption.getText(main)));
        combatButton.setOnClickListener(new CombatButtonListener(main, combatOption, combat));
        return combatButton;
    }

    public static Button createCraftButton(final GameActivity main, final Craft craft) {
        main.getGame();
        final Button button = createSimpleButton(main, main.getString(R.string.text_craft_capitalized));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sound.playSelectSound(main.getGame());
                craft.openCraftIngredients(main);
            }
        });
        return button;
    }

    public static Button createCraftInfoButton(final GameActivity main, final Craft craft) {
        final Button button = createSimpleButton(main, main.getString(R.string.text_info));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sound.playSelectSound(main.getGame());
                craft.openCraftInfo(main);
            }
        });
        return button;
    }

    /**
     * A compact, right-aligned button with LinearLayout params, so it expects a LinearLayout
     * parent. A tap opens the item's own info view.
     */
    public static Button createInfoButton(final GameActivity main, final Item item) {

        Button button = new Button(main);
        button.setText(Html.fromHtml(main.getString(R.string.text_info)));
        button.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        minify(button);
        button.setTextSize(12);
        button.setGravity(Gravity.RIGHT);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sound.playSelectSound(main.getGame());
                item.openItemInfo(main);
            }
        });
        return button;
    }

    /**
     * Gets the usage label from the enum in the activity's language and builds the button through
     * the String overload. It then attaches an ItemUsageButtonListener that carries both the item
     * and the usage.
     */
    public static Button createItemUsageButton(final GameActivity main, final Item item, ItemUsage itemUsage) {
        Button itemUsageButton = createItemUsageButton(main, itemUsage.getText(main));
        itemUsageButton.setOnClickListener(new ItemUsageButtonListener(main, item, itemUsage));
        return itemUsageButton;
    }

    public static Button createItemUsageButton(GameActivity main, String text) {
        // fromHtml(...).toString() strips the markup to plain text before createSimpleButton
        // parses the label again, so any styling is lost. For example, "<b>Eat</b>" ends up as a
        // plain "Eat".
        Button itemUsageButton = createSimpleButton(main, Html.fromHtml(text).toString());
        itemUsageButton.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return itemUsageButton;
    }

    /**
     * Shared by the resume and sub-menu back buttons. It only plays the sound and cancels the
     * given dialog, and uses 14sp text without minify, like the other pause-menu buttons.
     */
    public static Button createMenuBackButton(final GameActivity main, final Dialog dialog,
                                               String text) {
        Button menuBackButton = new Button(main);
        menuBackButton.setText(text);
        menuBackButton.setTextSize(14);
        menuBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Sound.playSelectSound(main.getGame());
                dialog.cancel();
            }
        });
        return menuBackButton;
    }

    /**
     * The caller builds alertDialog when the button is created, not when it is tapped, so every
     * press shows the same instance. It is shown before the current dialog is cancelled, so the
     * confirmation replaces the pause menu.
     */
    @NonNull
    private static Button createMenuButton(final GameActivity main, final Dialog dialog,
                                           String text, final AlertDialog alertDialog) {
        Button button = new Button(main);
        button.setText(text);
        button.setTextSize(14);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Sound.playSelectSound(main.getGame());
                alertDialog.show();
                dialog.cancel();
            }
        });
        return button;
    }

    public static Button createOptionButton(final GameActivity main, final Option option) {
        Button button = createSimpleButton(main, option.getType().getText(main));
        // The option is stored as the view's tag and read straight back, so the listener receives
        // the same Option object, and the option stays retrievable from the view through getTag.
        button.setTag(option);
        button.setOnClickListener(new OnOptionButtonListener(main, (Option) button.getTag()));
        return button;
    }

    /**
     * This button takes no dialog and closes nothing, so promptSubPauseMenu opens the options
     * sub-menu while the current dialog stays open.
     */
    public static Button createPauseMenuOptionsButton(final GameActivity main) {
        Button optionsButton = new Button(main);
        optionsButton.setText(main.getString(R.string.text_options));
        optionsButton.setTextSize(14);
        optionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Sound.playSelectSound(main.getGame());
                main.promptSubPauseMenu();
            }
        });
        return optionsButton;
    }

    public static Button createPauseMenuResumeButton(final GameActivity main, final Dialog dialog) {
        return createMenuBackButton(main, dialog, main.getString(R.string.text_resume));
    }

    /**
     * Wraps the exit confirmation from AlertDialogs in a pause-menu button. Saving and exiting
     * happens only if the player confirms in that alert.
     */
    public static Button createPauseMenuSaveAndExitButton(final GameActivity main,
                                                          final Dialog dialog) {
        return createMenuButton(main, dialog, main.getString(R.string.text_save_and_exit),
                AlertDialogs.createExitAlertDialog(main));
    }

    public static Button createPauseMenuSaveButton(final GameActivity main, final Dialog dialog) {
        return createMenuButton(main, dialog, main.getString(R.string.text_save),
                AlertDialogs.createSaveAndContinueAlertDialog(main));
    }

    public static Button createPetInfoButton(final GameActivity main, final Pet pet) {

        Button button = new Button(main);
        button.setText(Html.fromHtml(main.getString(R.string.text_info)));
        button.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        minify(button);
        button.setTextSize(12);
        button.setGravity(Gravity.RIGHT);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sound.playSelectSound(main.getGame());
                main.getPrompter().promptPetInfo(main, pet);
            }
        });
        return button;
    }

    /**
     * Uses plain ViewGroup params instead of LinearLayout ones, with right gravity. Picking up is
     * handled by OnPickUpButtonListener, which receives the activity, player, item and dialog.
     */
    public static Button createPickUpButton(GameActivity main, Item item, Player player, Dialog dialog, Monster monster) {

        Button pickUpButton = createSimpleButton(main, main.getString(R.string.text_pick_up));
        pickUpButton.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        pickUpButton.setGravity(Gravity.RIGHT);
        pickUpButton.setOnClickListener(new OnPickUpButtonListener(main, player, item, dialog));

        return pickUpButton;
    }

    public static Button createRejectButton(final GameActivity main, final Dialog dialog) {
        Button rejectButton = createSimpleButton(main, main.getString(R.string.text_reject));
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The game state is set to BACK before the dialog closes, so anything that reacts
                // to the cancel already sees the new state.
                main.getGame().setState(GameState.BACK);
                Sound.playSelectSound(main.getGame());
                dialog.cancel();
            }
        });
        return rejectButton;
    }

    /**
     * Shared base for most of the factories here: a button built with a null attribute set, 12sp
     * text, zeroed minimum sizes and an HTML-parsed label. It accepts any RARActivity, which
     * GameActivity callers satisfy, and attaches no listener.
     */
    public static Button createSimpleButton(RARActivity main, String text) {
        Button button = new Button(main, null);
        button.setTextSize(12);
        minify(button);
        button.setText(Html.fromHtml(text));
        return button;
    }

    public static Button createSimpleDialogButton(final RARActivity main, final Dialog dialog,
                                                  String text) {
        Button button = new Button(main);
        button.setTextSize(12);
        minify(button);
        button.setText(Html.fromHtml(text));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sound is played through getRar() rather than getGame(), so this button works
                // in any RARActivity, not only the game screen.
                Sound.playSelectSound(main.getRar());
                dialog.cancel();
            }
        });
        return button;
    }

    public static Button createSkillButton(final GameActivity main, final SkillType skillType) {
        Button skillButton = createSimpleButton(main, skillType.getText(main));
        skillButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sound.playSelectSound(main.getGame());
                Game game = main.getGame();
                // The Skill is looked up in the player's skill map when the button is tapped, so
                // it reflects the player's current skills rather than those at button creation.
                Skill skill = game.getPlayer().getSkills().get(skillType);
                game.getPlayer().useSkill(skill);
                // A skill whose type passes the turn advances the game with a WAIT option, so
                // using it costs the turn as if the player had waited. Other skills leave the turn
                // open.
                if (skill.getType().isPassTurn()) {
                    game.makeTurn(new Option(OptionType.WAIT));
                }
            }
        });
        return skillButton;
    }

    /**
     * Accepting is handled by StashIncreaseAcceptButtonListener, which receives the dialog and the
     * increase amount the caller chose.
     */
    public static Button createStashIncreaseAcceptButton(final GameActivity main, final int increase, final Dialog dialog) {
        Button stashIncreaseAcceptButton = createSimpleButton(main, main.getString(R.string.text_accept));
        Player player = main.getGame().getPlayer();
        stashIncreaseAcceptButton.setOnClickListener(
                new StashIncreaseAcceptButtonListener(main, dialog, increase));
        return stashIncreaseAcceptButton;
    }

    public static Button createSubPauseMenuBackButton(final GameActivity main, final Dialog dialog) {
        return createMenuBackButton(main, dialog, main.getString(R.string.text_back));
    }

    /**
     * Makes the button unclickable and darkens its background by multiplying it with gray.
     */
    public static void disableButton(Button button) {
        button.setClickable(false);
        button.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
    }

    public static void enableButton(Button button) {
        button.setClickable(true);
    }

    /**
     * A Button keeps minimum sizes in both the View-level and the TextView-level setters, so both
     * pairs are zeroed to let small 12sp buttons shrink to their text.
     */
    public static void minify(Button button) {
        button.setMinimumHeight(0);
        button.setMinimumWidth(0);
        button.setMinWidth(0);
        button.setMinHeight(0);
    }
}
