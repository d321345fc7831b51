/*
 * Builds a conversation screen for a villager as a list of dialog lines, each with text on the
 * left and, when there is a reply, a right-aligned arrow button. show adds a greeting, a
 * small-talk line, a quest request and one question per point of interest on the player's island,
 * with divider lines between them, all through addDialogLine. That helper decides from the answer
 * string what the button does: no button when the answer is empty, the quest flow for QUEST, or an
 * answer dialog otherwise.
 */
package com.wellerex.randomadventureroguelikepro.android.ui.shower;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.Buttons;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelikepro.enums.LocationType;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Villager;
import com.wellerex.randomadventureroguelikepro.game.options.Option;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

import java.util.Map;

public class ShowerVillager {

    /**
     * params comes from the caller and is applied to the question text; show passes one shared
     * object to every line, so all question texts get the same wrap-content size and a 1-pixel
     * left margin.
     */
    private void addDialogLine(final GameActivity main, LinearLayout linearActions, String opName,
                               String text, final String answer, LinearLayout.LayoutParams params,
                               final Villager villager){

        //Linear Layout for each dialog line
        LinearLayout lineDialog = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
        // Each line gets its own full-width parameters with 5 pixels above and below, set after
        // creation and replacing whatever the creator applied.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.setMargins(0,5,0,5);
        lineDialog.setLayoutParams(params2);

        //Line content
        TextView tvQuestion = TextViews.createTextView(main, text); //(for example) "How are you?"
        tvQuestion.setLayoutParams(params);

        //Option button
        LinearLayout linearButtons =  LinearLayouts.createHorizontalLinearLayout(main);
        linearButtons.setGravity(Gravity.RIGHT);
        
        // An empty answer marks a plain statement such as the greeting: no button is created, and
        // the text gets 10 pixels of right padding instead.
        if(!answer.isEmpty()){

            // QUEST is a marker compared without regard to case and is never shown as text; any
            // other non-empty answer is passed unchanged to the villager's answer dialog.
            if(!answer.equalsIgnoreCase("QUEST")) {

                Button optAnswer = Buttons.createSimpleButton(main, opName);
                linearButtons.addView(optAnswer);
                optAnswer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Sound.playSelectSound(main);
                        villager.openAnswerDialog(main, answer);
                    }
                });

            } else {

                Button optQuest = Buttons.createSimpleButton(main, opName);
                linearButtons.addView(optQuest);
                optQuest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Sound.playSelectSound(main);
                        // The quest is checked at click time rather than when the line is built,
                        // so the button follows whatever quest the villager holds when pressed.
                        if(villager.getQuest()!=null)
                            villager.getQuest().openQuest(main);
                        else
                            villager.openNoQuestDialog(main);
                    }
                });

            }
        }
        else {
            tvQuestion.setPadding(0,0,10,0);
        }
        //Adding line contents to the line
        lineDialog.addView(tvQuestion);
        // The text is added before the button layout, so in the horizontal line the button sits to
        // its right.
        lineDialog.addView(linearButtons);

        //Adding the line to the main layout
        linearActions.addView(lineDialog);
    }

    public void show(final GameActivity main, final Villager villager){

        Game game = main.getGame();
        // The map may be null; that case is handled below with a toast instead of location
        // questions.
        Map<LocationType, ?> pois = game.getPlayer().getIsland().getPointsOfInterestMap();

        main.clearOutput();

        main.hideDirectionStuff();

        main.getMapView().setText(villager.getName());

        //main layout
        LinearLayout llist = LinearLayouts.createVerticalLinearLayout(main);
        main.getTvOutputLayout().addView(llist);

        //linear layout with the answers
        LinearLayout linearActions = LinearLayouts.createVerticalLinearLayout(main);
        llist.addView(linearActions);

        LinearLayout.LayoutParams paramsDialog = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsDialog.setMargins(1,0,0,0);

        // The greeting passes an empty answer, so it renders without a button, and the separator
        // after it is built with 10 where the others use the default.
        addDialogLine(main, linearActions, "->",
                "<font color=\"#FFFFFF\">"+main.getString(R.string.text_villager_dialog_hello_adventurer)+"</font>",
                "", paramsDialog, villager);

        //Horizontal line separator
        linearActions.addView(TextViews.createItemSeparatorTV(main,10));

        addDialogLine(main, linearActions, "->",
                "<font color=\"#FFFFFF\">"+main.getString(R.string.text_villager_dialog_just_chatting)+"</font>",
                "<font color=\"#FFFFFF\">"+villager.getDialog()+"</font>",
                paramsDialog, villager);

        //Horizontal line separator
        linearActions.addView(TextViews.createItemSeparatorTV(main));

        // The quest line's answer is the QUEST marker, so its button opens the villager's quest or
        // the no-quest dialog.
        addDialogLine(main, linearActions, "->",
                main.getString(R.string.text_villager_dialog_quest_ask),
                "QUEST", paramsDialog, villager);

        //Horizontal line separator
        linearActions.addView(TextViews.createItemSeparatorTV(main));

        if(pois!=null){
            // One question per location type key, in the map's iteration order. The answer appends
            // the mapped value by string concatenation, so the value's string form appears just
            // before the closing period.
            for(LocationType type:pois.keySet()) {
                //Question info
                addDialogLine(main, linearActions, "->",
                        "<font color=\"#FFFFFF\">" + main.getString(R.string.text_villager_dialog_ask_about) + "</font> " +
                                "<font color=\"#00f0f0\">" + type.getText(main) + "</font><font color=\"#FFFFFF\">?</font>",
                        "<font color=\"#FFFFFF\">" + main.getString(R.string.text_villager_dialog_i_think) + "</font> " +
                                "<font color=\"#00f0f0\">" + type.getText(main) + "</font><font color=\"#FFFFFF\"> " +
                                main.getString(R.string.text_villager_dialog_is_around) + "</font> " +
                                pois.get(type) + "<font color=\"#FFFFFF\">.</font>",
                        paramsDialog, villager);

                //Horizontal line separator
                linearActions.addView(TextViews.createItemSeparatorTV(main));
            }
        }
        else {
            // Without a points-of-interest map the villager still offers the first three lines,
            // and a toast is shown through the game's main reference.
            game.getMain().makeToast("<font color=\"#FFFFFF\">(Start a new game to fully enjoy this new update, thanks!)</font>");
        }

        // Options are reset to BACK only, so the single option button leaves the conversation.
        main.hideCommonButtons();
        main.hideDirections();
        game.clearOptions();

        Option optBack = new Option(OptionType.BACK);

        game.getOptionsList().add(optBack);

        main.setOptionsButtons(game.getOptionsList());
    }

}
