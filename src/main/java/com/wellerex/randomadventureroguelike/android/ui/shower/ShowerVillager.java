/*
 * Builds the conversation screen for a villager inside the game activity's output area. It stacks
 * dialog rows into one vertical layout: a greeting with no button, a small-talk row, a quest row,
 * and one row for each location type in the island's points-of-interest map. After the rows are
 * built it replaces the game options with a single BACK option. All buttons made by one instance
 * share the `clicked` flag, so a tap blocks every other row until `delayDeactivateFlagControl`
 * clears it 750 ms later.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.creators.Buttons;
import com.wellerex.randomadventureroguelike.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Villager;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

import java.util.Map;

public class ShowerVillager {
    /**
     * Shared by every button this instance creates, so one tap locks out all dialog buttons, not
     * just the tapped one.
     */
    private boolean clicked = false;

    public void show(final GameActivity activity, final Villager villager) {
        final Game game = activity.getGame();
        // The map can be null, which is handled below; its values end up in the answer text
        // through string concatenation.
        Map<LocationType, ?> poiMap = game.getPlayer().getIsland().getPointsOfInterestMap();
        activity.clearOutput();// limpiar salida

        activity.hideDirections();
        // The villager's `toString()` is rendered as HTML in the map view, replacing the map while
        // the dialog is open.
        activity.getMapView().setText(Html.fromHtml(villager.toString()));

        LinearLayout llVillagerDialog = LinearLayouts.createVerticalLinearLayout(activity);
        activity.getTvOutputLayout().addView(llVillagerDialog);

        final LinearLayout llDialog = LinearLayouts.createVerticalLinearLayout(activity);
        llVillagerDialog.addView(llDialog);

        // One LayoutParams object is reused for the question TextView of every row, with a 1 px
        // left margin.
        LinearLayout.LayoutParams llpTV = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llpTV.setMargins(1, 0, 0, 0);


        {//first line
            // The answer is empty, so `addDialogLine` adds no button and pads the question text on
            // the right instead.
            addDialogLine(activity, llDialog, "->", "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_villager_dialog_hello_adventurer) + "</font>", "", llpTV, villager);
            llDialog.addView(TextViews.createItemSeparatorTV(activity, 10));
        }

        {//second line
            String dialogAnswerHia = "<font color=\"#FFFFFF\">" + villager.getDialog() + "</font>";
            addDialogLine(activity, llDialog, "->", "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_villager_dialog_just_chatting) + "</font>", dialogAnswerHia, llpTV, villager);
            llDialog.addView(TextViews.createItemSeparatorTV(activity));
        }

        {//third line
            // "QUEST" is a marker rather than display text: `addDialogLine` compares it
            // case-insensitively and wires the button to the quest logic.
            addDialogLine(activity, llDialog, "->", activity.getString(R.string.text_villager_dialog_quest_ask), "QUEST", llpTV, villager);
            llDialog.addView(TextViews.createItemSeparatorTV(activity));
        }

        if (poiMap != null) {
            // Rows appear in the key order of whatever Map implementation the island returns.
            for (LocationType locType : poiMap.keySet()) {
                String color = "<font color=\"#00f0f0\">";
                // Temples are drawn in gold, and every other location type in cyan.
                if (LocationType.TEMPLE.equals(locType))
                    color = "<font color=\"#FFD700\">";
                String dqColor = "<font color=\"#FFFFFF\">";
                String dialogAnswerQa = dqColor + activity.getString(R.string.text_villager_dialog_ask_about) + "</font> " + color + locType.getText(activity) + "</font>" + dqColor + "?</font>";
                String dialogAnswer = dqColor + activity.getString(R.string.text_villager_dialog_i_think)
                        + "</font> " + color + locType.getText(activity) + "</font>" + dqColor
                        + " " + activity.getString(R.string.text_villager_dialog_is_around) + "</font> "
                        + poiMap.get(locType)
                        + dqColor + ".</font>";
                addDialogLine(activity, llDialog, "->", dialogAnswerQa, dialogAnswer, llpTV, villager);
                llDialog.addView(TextViews.createItemSeparatorTV(activity));
            }
        } else {
            // A null map means the island has no points-of-interest data, so only the three fixed
            // rows are shown and the player gets a toast.
            game.getMain().makeToast("<font color=\"#FFFFFF\">(Start a new game to fully enjoy this new update, thanks!)</font>");
        }
        activity.hideCommonButtons();
        activity.hideDirections();
        // The options are cleared before BACK is added, so BACK is the only option button on this
        // screen.
        game.clearOptions();
        Option op = new Option(activity, OptionType.BACK);
        game.getOptionsList().add(op);
        activity.setOptionsButtons(game.getOptionsList());
    }

    private void addDialogLine(final GameActivity activity,
                               LinearLayout parentView,
                               String buttonText,
                               String dialogQuestion,
                               final String dialogAnswer,
                               LinearLayout.LayoutParams tvParams,
                               final Villager villager) {
        // Each row is a horizontal line holding the question text on the left and a right-aligned
        // button container.
        LinearLayout lline = LinearLayouts.createHorizontalMarginTopBottomLayout(activity);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llParams.setMargins(0, 5, 0, 5);
        lline.setLayoutParams(llParams);
        TextView questionTV = TextViews.createTextView(activity, dialogQuestion);
        questionTV.setLayoutParams(tvParams);
        LinearLayout buttonsLayout = LinearLayouts.createHorizontalLinearLayout(activity);
        buttonsLayout.setGravity(Gravity.RIGHT);
        //add button if should add and add a padding to answer if shouldn't
        if (!dialogAnswer.isEmpty()) {
            if (!dialogAnswer.equalsIgnoreCase("QUEST")) {
                Button btn = Buttons.createSimpleButton(activity, buttonText);
                btn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                buttonsLayout.addView(btn);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This ignores taps until the delayed reset runs, so a quick double tap
                        // cannot open two answer dialogs.
                        if (!clicked) {
                            clicked = true;
                            Sound.playSelectSound(activity);
                            villager.openVillagerAnswerDialog(activity, dialogAnswer);
                            delayDeactivateFlagControl();
                        }
                    }
                });
            } else {//QUEST
                Button btn = Buttons.createSimpleButton(activity, buttonText);
                buttonsLayout.addView(btn);
                btn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!clicked) {
                            clicked = true;
                            // A villager without a quest still responds, through the no-quest
                            // dialog, and a villager with one plays the level-up sound first.
                            if (villager.getQuest() != null) {
                                Sound.playLevelUpSound(activity.getGame());
                                villager.getQuest().openQuest(activity);
                            } else {
                                villager.openVillagerNoQuestDialog(activity);
                            }
                            // The flag reset is scheduled whichever branch ran, so the buttons
                            // always unlock again.
                            delayDeactivateFlagControl();
                        }
                    }
                });
            }
        } else {
            // Without a button the row needs this right padding to keep the text off the edge.
            questionTV.setPadding(0, 0, 10, 0);
        }
        lline.addView(questionTV);
        lline.addView(buttonsLayout);
        parentView.addView(lline);
    }

    // re-enables the buttons shortly after a click to avoid double taps
    private void delayDeactivateFlagControl() {
        // `new Handler()` binds to the looper of the calling thread; it runs here from a click
        // listener, so the reset runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clicked = false;
            }
        }, 750);
    }
}
