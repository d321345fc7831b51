/*
 * Builds and shows the game's dialogs. A shared helper makes themed dialogs with HTML titles, and
 * most prompts fill them with layouts built by other classes, while the naming, island and confirm
 * prompts use AlertDialog builders with inflated views. Each method creates and shows a new dialog
 * and returns at once; results arrive later through button handlers that either change game
 * objects directly or call the supplied callback. The new-game prompt pairs a difficulty spinner
 * with CustomOnItemSelectedListener, whose stored value is read only when OK is pressed.
 */
package com.wellerex.randomadventureroguelike.android.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.CollectionsActivity;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.ScrollViews;
import com.wellerex.randomadventureroguelike.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelike.android.ui.shower.ShowerStatus;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.actions.Combat;
import com.wellerex.randomadventureroguelike.game.entities.Pet;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.items.impl.Relic;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class Prompter {

    /**
     * Returns null when the context is null, and otherwise a dialog in the custom theme. The title
     * goes through Html.fromHtml, so callers may pass font tags, as the monster description prompt
     * does.
     */
    public static Dialog createBasicDialog(Context context, String title, boolean cancelable) {
        Dialog dialog = null;
        if (context != null) {
            dialog = new Dialog(context, R.style.AppCustomDialogTheme);
            if (dialog != null) {
                dialog.setTitle(Html.fromHtml(title));
                dialog.setCancelable(cancelable);
            }
        }
        return dialog;
    }

    public void promptChooseArmorWeaponToIncreaseStats(GameActivity main, Gem gem) {
        Dialog dialog = createBasicDialog(main, main.getString(R.string.text_choose_equipment_to_upgrade) + ":", true);

        // The equipment layout is wrapped in a vertical scroll view so that it can scroll inside
        // the dialog.
        ScrollView scrollView = ScrollViews.createVerticalScrollView(main);

        LinearLayout linearLayout = LinearLayouts.createPrompterChooseArmorWeapon(main, dialog, gem);

        scrollView.addView(linearLayout);
        dialog.setContentView(scrollView);
        dialog.show();
    }

    public void promptCollectionMonsterDescription(CollectionsActivity collections, MonsterData monsterData, int captions) {
        // The monster name is wrapped in a green font tag, which the HTML title in
        // createBasicDialog renders.
        Dialog dialog = createBasicDialog(collections, "<font color=\"#00ff00\">" + monsterData.getName() + "</font>", true);

        LinearLayout linearLayout = LinearLayouts.createPrompterCollectionMonsterDescriptionLayout(collections, dialog, monsterData, captions);

        dialog.setContentView(linearLayout);
        dialog.show();
    }

    public void promptCombatPotions(GameActivity main, Combat combat) {
        Dialog dialog = createBasicDialog(main, main.getString(R.string.text_potions), true);

        LinearLayout linearLayout = LinearLayouts.createPrompterCombatPotionsLayout(main, dialog, combat);

        dialog.setContentView(linearLayout);
        dialog.show();
    }

    public void promptCombatRing(GameActivity main, Combat combat) {
        // This dialog is built directly rather than through createBasicDialog, so its title is
        // plain text and it keeps Dialog's default cancelable setting.
        Dialog dialog = new Dialog(main, R.style.AppCustomDialogTheme);
        dialog.setTitle(main.getString(R.string.text_rings));

        LinearLayout linearLayout = LinearLayouts.createPrompterCombatRing(main, dialog, combat);

        dialog.setContentView(linearLayout);
        dialog.show();
    }

    /**
     * Also opened by promptUserName's permadeath info buttons; the message is passed straight to
     * the text view creator.
     */
    public void promptInfoMessage(final GameActivity main, String message) {
        Dialog dialog = createBasicDialog(main, main.getString(R.string.text_info), true);

        LinearLayout ll = LinearLayouts.createVerticalLinearLayout(main);
        TextView tv = TextViews.createTextView(main, message);
        ll.addView(tv);
        // The padding is given in pixels, 20 on each side.
        ll.setPadding(20, 20, 20, 20);

        dialog.setContentView(ll);
        dialog.show();
    }

    public void promptIslandComplete(final GameActivity main) {
        LayoutInflater li = LayoutInflater.from(main);
        final View promptsView = li.inflate(R.layout.promptcompleteisland, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(main);

        // Set view
        alertDialogBuilder.setView(promptsView);

        // Title
        TextView tv = (TextView) promptsView.findViewById(R.id.prompterTitleTextView);
        tv.setText(Html.fromHtml(main.getString(R.string.text_island)));

        EditText et = (EditText) promptsView.findViewById(R.id.island_name_edit_text);
        // The current island name is shown as the hint, so leaving the field empty visibly keeps
        // that name.
        et.setHint(main.getGame().getPlayer().getIsland().getName());

        // Rename the island if a name was given, then reward a relic
        alertDialogBuilder
                .setCancelable(false).setPositiveButton(main.getString(R.string.text_ok),
                new DialogInterface.OnClickListener() {
                    // The dialog is not cancelable, so OK is the only way out and the relic is
                    // always awarded. The island is renamed only for a non-empty entry, and its id
                    // is passed as both arguments together with the new name.
                    public void onClick(DialogInterface dialog, int id) {
                        EditText et = (EditText) promptsView.findViewById(R.id.island_name_edit_text);
                        String islandName = et.getText().toString();
                        if (!"".equals(islandName)) {
                            Island playerIsland = main.getGame().getPlayer().getIsland();
                            playerIsland.setName(islandName);
                            main.getGame().updateAllIslandIdStuff(playerIsland.getId(), playerIsland.getId(), playerIsland.getName());
                        }
                        // The relic is created from the activity and announced in an HTML toast,
                        // with white text around the relic's own markup. The pickup sound plays
                        // first, and the relic is then offered to the player through checkAddItem.
                        Relic relic = new Relic(main);

                        Sound.playPickupSound(main.getGame());
                        main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_obtained) + " </font>" + relic.toString(main) + "<font color=\"#FFFFFF\">!</font>");
                        main.getGame().getPlayer().checkAddItem(relic);

                        dialog.cancel();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

    public void promptMapLegend(GameActivity main) {
        Dialog dialog = createBasicDialog(main, main.getString(R.string.text_map_legend), true);

        LinearLayout linearLayout = LinearLayouts.createPrompterMapLegendLayout(main, dialog);

        dialog.setContentView(linearLayout);
        dialog.show();
    }

    /**
     * Only OK runs the callback, and a null callback is tolerated; Cancel or the back key just
     * closes the dialog.
     */
    public void promptMessageWithCallback(GameActivity main, String message, final GameActivity.GameActivityResultCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(main);

        // OK
        builder.setPositiveButton(main.getString(R.string.text_ok_exc), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.onResultCallback();
                }
            }
        });

        // Cancel
        builder.setNegativeButton(main.getString(R.string.text_cancel_capitalized), new DialogInterface.OnClickListener() {

            // The handler is empty because the button only needs to dismiss the dialog, which
            // AlertDialog does by itself after a button click.
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setCancelable(true);

        AlertDialog ad = builder.create();

        LinearLayout ll = LinearLayouts.createVerticalLinearLayout(main);
        ll.setPadding(20, 20, 20, 20);
        TextView tv = TextViews.createTextView(main, message);
        ll.addView(tv);
        // The message layout is attached after create but before show, and AlertDialog accepts it
        // as its custom view.
        ad.setView(ll);

        ad.show();
    }

    public void promptPauseMenu(GameActivity main) {
        // The dialog is not cancelable, so the back key does not dismiss the pause menu.
        Dialog dialog = createBasicDialog(main, main.getText(R.string.pause).toString(), false);

        LinearLayout linearLayout = LinearLayouts.createPrompterPauseMenuLayout(main, dialog);

        dialog.setContentView(linearLayout);
        dialog.show();
    }

    public void promptPetName(GameActivity main, final Pet pet) {
        LayoutInflater li = LayoutInflater.from(main);
        // The layout is inflated without a parent, and the builder attaches it as the dialog body.
        View promptsView = li.inflate(R.layout.promptpetname, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(main);

        // Set view
        alertDialogBuilder.setView(promptsView);

        // The input field is looked up once and captured, so the OK handler reads whatever was
        // typed.
        final EditText userInput = (EditText) promptsView.findViewById(R.id.promptPetNameInput);

        alertDialogBuilder
                .setCancelable(false).setPositiveButton(main.getString(R.string.text_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String name = userInput.getText().toString();
                        // An empty entry falls back to the pet's monster name, and since the
                        // dialog is not cancelable, OK always assigns some name.
                        if (name == null || name.equals("")) {
                            name = pet.getMonsterName();
                        }
                        pet.setName(name);
                    }
                });

        // Create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // Show it
        alertDialog.show();
    }

    public void promptPickUp(final GameActivity main, final Player player) {
        Dialog dialog = createBasicDialog(main, main.getString(R.string.text_pick_up), true);

        LinearLayout linearLayout = LinearLayouts.createPrompterPickUpLayout(main, dialog, player);

        dialog.setContentView(linearLayout);
        dialog.show();
    }

    public void promptPlayerStats(final RARActivity main, final Player player) {
        // The dialog is created non-cancelable and then made cancelable with outside touches
        // closing it, so the final state allows dismissal.
        Dialog dialog = createBasicDialog(main, player.getName(), false);

        LinearLayout linearLayout = ShowerStatus.createStatusLayout(main, player);
        linearLayout.setPadding(20, 20, 20, 20);

        dialog.setContentView(linearLayout);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void promptSubPauseMenu(GameActivity main) {
        // Like the pause menu, this options dialog ignores the back key.
        Dialog dialog = createBasicDialog(main, main.getText(R.string.options).toString(), false);

        LinearLayout linearLayout = LinearLayouts.createPrompterSubPauseMenuLayout(main, dialog);

        dialog.setContentView(linearLayout);
        dialog.show();
    }

    public void promptUserName(final GameActivity main, final PrompterUsernameListener callback) {
        LayoutInflater li = LayoutInflater.from(main);
        View promptsView = li.inflate(R.layout.promptusername, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(main);

        // Set view
        alertDialogBuilder.setView(promptsView);
        final EditText userInput = (EditText) promptsView.findViewById(R.id.promptUserInput);

        // Permadeath; the build flavor check only locks it in the lite flavor
        final CheckBox permadeathCheckbox = (CheckBox) promptsView.findViewById(R.id.permadeath_checkbox);
        if ("pro".equals("lite") && !main.getPreferencesManager().isPermadeathModeActivated()) {
            permadeathCheckbox.setEnabled(false);
            View infoButton = promptsView.findViewById(R.id.permadeath_info_imagebutton);
            infoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    promptInfoMessage(main, main.getString(R.string.text_permadeath_disabled_until));
                }
            });
        } else {
            // The checkbox is usable here, and its info button explains permadeath mode instead of
            // showing the lock message.
            permadeathCheckbox.setEnabled(true);
            View infoButton = promptsView.findViewById(R.id.permadeath_info_imagebutton);
            infoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    promptInfoMessage(main, main.getString(R.string.text_permadeath_mode_info));
                }
            });
        }

        // A stored name is filled in both as text and as hint, so pressing OK alone reuses it.
        String playerName = main.getPlayerName();
        if (playerName != null && !playerName.equals("")) {
            userInput.setHint(playerName);
            userInput.setText(playerName);
        }

        // The listener is created before the spinner so the OK handler can read the last selected
        // difficulty; it holds 0 unless a selection is reported.
        final CustomOnItemSelectedListener customOnItemSelectedListener = new CustomOnItemSelectedListener();
        // Difficulty
        Spinner spinner = (Spinner) promptsView.findViewById(R.id.difficultySpinner);
        spinner.setOnItemSelectedListener(customOnItemSelectedListener);
        // The options come from the difficulties array; the dropdown rows are centred, while the
        // closed spinner shows white 16sp text.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(main, R.layout.spinner_style, main.getResources().getStringArray(R.array.difficulties)) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextSize(16.0f);
                tv.setTextColor(main.getResources().getColorStateList(R.color.white));
                return view;
            }
        };
        spinner.setAdapter(adapter);

        // Positive button hands name, difficulty and permadeath to the callback
        alertDialogBuilder
                .setCancelable(false).setPositiveButton(main.getString(R.string.text_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String name = userInput.getText().toString();
                        // An empty name becomes the default player name string; the difficulty and
                        // the permadeath flag are read at the moment of the click.
                        if ("".equals(name)) {
                            name = main.getString(R.string.text_player_default);
                        }
                        // The callback must be non-null here, because it is invoked without a
                        // check, unlike in promptMessageWithCallback.
                        callback.onPrompterPositiveClick(name, customOnItemSelectedListener.getDifficulty(), permadeathCheckbox.isChecked());
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

    /**
     * Maps spinner positions to the difficulty code: position 0 gives 0 and position 1 gives 1,
     * matching the leaderboard switch in ServicesUtils. Any other position leaves the previous
     * value, so the field stays 0 or 1. This is an inner class, so each instance needs an
     * enclosing Prompter.
     */
    public class CustomOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

        // 0 = easy, 1 = difficult
        private int difficulty = 0;

        /**
         * Read once, by the OK handler in promptUserName.
         */
        public int getDifficulty() {
            return difficulty;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position == 0) {
                difficulty = 0;
            } else if (position == 1) {
                difficulty = 1;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }
}
