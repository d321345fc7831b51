/*
 * Rebuilds the game's output area as a character sheet for the current player, then leaves only a
 * back option. showStatus clears the previous output, puts a status title in the map view, and
 * stacks one left-aligned row per statistic into a nested vertical layout. Each row's text is HTML
 * font markup passed to the text view creator. Health, current-level experience, mana and hunger
 * rows also get a progress bar, and three of those bars are tinted by a color chosen from the
 * stat's value. Finally the game's option list is emptied, refilled with BACK, and handed to the
 * activity to draw its buttons.
 */
package com.wellerex.randomadventureroguelikepro.android.ui.shower;

import android.graphics.PorterDuff;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.ProgressBars;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.options.Option;
import com.wellerex.randomadventureroguelikepro.utils.ColorUtils;

public class ShowerStatus {

    /**
     * Static entry point that reads every value from the player at call time, so the sheet is a
     * snapshot and must be shown again to reflect later changes.
     */
    public static void showStatus(GameActivity main){

        Game game = main.getGame();

        // Clearing first keeps views from the previous screen from piling up, since every row
        // below is appended with addView.
        main.clearOutput();

        main.hideDirectionStuff();

        // The title is parsed with Html.fromHtml, so font markup in the resource renders as
        // styling rather than as literal tags.
        main.getMapView().setText(Html.fromHtml(main.getString(R.string.text_status)));

        // Two nested vertical layouts: the outer one is the only view added to the output area,
        // and every stat row goes into the inner one.
        LinearLayout llist = LinearLayouts.createVerticalLinearLayout(main);
        main.getTvOutputLayout().addView(llist);

        LinearLayout lllist = LinearLayouts.createVerticalLinearLayout(main);
        llist.addView(lllist);

        Player player = game.getPlayer();

        // Status effects come first, so they appear above the name, and each row exists only while
        // its flag is set. Example: with 3 invisible turns the row reads the invisible label, a
        // colon, 3 and the turns-left text.
        if(player.isInvisible()){
            LinearLayout linearInvisible = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
            TextView tvInvisible = TextViews.createTextView(main, "<font color=\"#00f0f0\">" + main.getString(R.string.text_invisible) + "</font><font color=\"#FFFFFF\">: </font><font color=\"#00f0f0\">"
                    +player.getInvisibleTurns() + "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_turns_left));
            linearInvisible.addView(tvInvisible);
            lllist.addView(linearInvisible);
            LinearLayouts.createVerticalGravityLeftLinearLayout(main);
        }
        if(player.isPoisoned()){
            LinearLayout linearPoisoned = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
            TextView tvPoisoned = TextViews.createTextView(main, "<font color=\"#f000f0\">" + main.getString(R.string.text_poisoned) + "</font><font color=\"#FFFFFF\">!</font>");
            linearPoisoned.addView(tvPoisoned);
            lllist.addView(linearPoisoned);
            LinearLayouts.createVerticalGravityLeftLinearLayout(main);
        }

        LinearLayout linearName = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
        TextView tvname = TextViews.createTextView(main, "<font color=\"#FFFFFF\">" + main.getString(R.string.text_name)+": </font><font color=\"#00ff00\">"+player.getName()+"</font>");
        linearName.addView(tvname);
        lllist.addView(linearName);

        LinearLayout linearLevel = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
        TextView tvlevel = TextViews.createTextView(main, "<font color=\"#FFFFFF\">" + main.getString(R.string.text_level)+": </font><font color=\"#00ff00\">"+player.getLevel()+"</font>");
        linearLevel.addView(tvlevel);
        lllist.addView(linearLevel);

        LinearLayout linearGold = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
        TextView tvgold = TextViews.createTextView(main, "<font color=\"#FFFFFF\">" + main.getString(R.string.text_gold)+": </font><font color=\"#f0f000\">"+player.getGold()+"</font>");
        linearGold.addView(tvgold);
        lllist.addView(linearGold);

        LinearLayout linearAttack = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
        // The bracket splits total attack into base, a middle bonus computed as total minus base
        // minus temporary increase, and the temporary increase, so the three parts add back to the
        // total. Example: attack 15, base 10, temporary 2 renders 15 (10 + 3 + 2).
        TextView tvatt = TextViews.createTextView(main, "<font color=\"#FFFFFF\">" + main.getString(R.string.text_attack)+": </font><font color=\"#ff1a1a\">"+player.getAttack()+
                "</font><font color=\"#FFFFFF\"> (</font><font color=\"#ff1a1a\">"+player.getBaseAttack()+
                "</font><font color=\"#FFFFFF\"> + </font><font color=\"#ff1a1a\">"+(player.getAttack()-player.getBaseAttack()-player.getTemporaryAttackIncrease())+
                "</font><font color=\"#FFFFFF\"> + </font><font color=\"#ff1a1a\">"+player.getTemporaryAttackIncrease()+"</font><font color=\"#FFFFFF\">)</font>");
        linearAttack.addView(tvatt);
        lllist.addView(linearAttack);

        // The middle figure shown for defense is total defense minus base defense, with the
        // temporary increase printed after it. Example: defense 12 and base 8 give a middle figure
        // of 4.
        int defenseBonusBOnus = player.getDefense() - player.getBaseDefense();
        LinearLayout linearDefense = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
        TextView tvdef = TextViews.createTextView(main,
                "<font color=\"#FFFFFF\">" + main.getString(R.string.text_defense) + ": " +
                        "</font>" + "<font color=\"#f523f5\">" + player.getDefense() + "</font>" +
                        "<font color=\"#FFFFFF\">" + " (" + "</font>" +
                        "<font color=\"#f523f5\">" + player.getBaseDefense() + "</font>" +
                        "<font color=\"#FFFFFF\">" + " + " + "</font>" +
                        "<font color=\"#f523f5\">" + defenseBonusBOnus + "</font>" +
                        "<font color=\"#FFFFFF\">" + " + " + "</font>" +
                        "<font color=\"#f523f5\">" + player.getTemporaryDefenseIncrease() + "</font>" +
                        "<font color=\"#FFFFFF\">" + ")" + "</font>"
        );
        linearDefense.addView(tvdef);
        lllist.addView(linearDefense);

        // The speed bonus can be negative, so the operator is chosen separately and the magnitude
        // printed, which avoids a "+ -4" rendering. Example: speed 5, base 8, temporary 1 gives
        // bonus -4 and renders 5 (8 - 4 + 1).
        int speedBonus = player.getSpeed() - player.getBaseSpeed() - player.getTemporarySpeedIncrease();
        String speedOp = " + ";
        if(speedBonus<0){
            speedOp = " - ";
        }

        LinearLayout linearSpeed = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
        TextView tvspeed = TextViews.createTextView(main, "<font color=\"#FFFFFF\">"+main.getString(R.string.text_speed)+": " +
                "</font>" + "<font color=\"#00e6e6\">" + player.getSpeed() + "</font>" + "<font color=\"#FFFFFF\">" + " (" + "</font>" +
                "<font color=\"#00e6e6\">" + player.getBaseSpeed() + "</font>" + "<font color=\"#FFFFFF\">" + speedOp + "</font>" +
                "<font color=\"#00e6e6\">" + Math.abs(speedBonus) + "</font>" + "<font color=\"#FFFFFF\">" + " + " + "</font>" +
                "<font color=\"#00e6e6\">" + player.getTemporarySpeedIncrease() + "</font>" +"<font color=\"#FFFFFF\">"+ ")" +"</font>");
        linearSpeed.addView(tvspeed);
        lllist.addView(linearSpeed);

        LinearLayout linearHealth = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
        // getHealthColor's result sits where an opening font tag belongs, and the string closes a
        // font tag after the percentage, so that call supplies the colored opening tag for the
        // value.
        TextView tvhealth = TextViews.createTextView(main, "<font color=\"#FFFFFF\">" + main.getString(R.string.text_health)+": </font>"+player.getHealthColor()
                +player.getHealth() +" %</font>");
        linearHealth.addView(tvhealth);
        // The bar takes the same health value as the label, and its progress drawable is tinted
        // with MULTIPLY, which multiplies the drawable's colors by the value-dependent color from
        // ColorUtils.
        ProgressBar pbH = ProgressBars.createStatProgressBar(main, player.getHealth());
        pbH.getProgressDrawable().setColorFilter(ColorUtils.getHealthColor(player.getHealth()), android.graphics.PorterDuff.Mode.MULTIPLY);
        linearHealth.addView(pbH);
        lllist.addView(linearHealth);

        LinearLayout linearExperience = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
        TextView tvTotExp = TextViews.createTextView(main, "<font color=\"#FFFFFF\">" + main.getString(R.string.text_total_experience)+": </font>" +
                "<font color=\"#00f0f0\">"+player.getTotalExperience()+"</font>");
        linearExperience.addView(tvTotExp);
        lllist.addView(linearExperience);

        // linearExperience is reassigned to a fresh row; the total-experience row already added
        // stays attached inside the inner layout.
        linearExperience = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
        TextView tvlev = TextViews.createTextView(main, "<font color=\"#FFFFFF\">" + main.getString(R.string.text_current_level_experience)+": </font>" +
                "<font color=\"#00f0f0\">"+player.getExperiencePercentage()+" %</font>");
        linearExperience.addView(tvlev);
        // This bar gets no color filter, so unlike health, mana and hunger it keeps the drawable's
        // default colors.
        linearExperience.addView(ProgressBars.createStatProgressBar(main, player.getExperiencePercentage()));
        lllist.addView(linearExperience);

        LinearLayout linearMana = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
        TextView tvmana = TextViews.createTextView(main, "<font color=\"#FFFFFF\">" + main.getString(R.string.text_mana)+": </font>" +
                "<font color=\"#6495ED\">"+player.getMana()+" %</font>");
        linearMana.addView(tvmana);
        ProgressBar pbM = ProgressBars.createStatProgressBar(main, player.getMana());
        pbM.getProgressDrawable().setColorFilter(ColorUtils.getManaColor(player.getMana()), PorterDuff.Mode.MULTIPLY);
        linearMana.addView(pbM);
        lllist.addView(linearMana);

        LinearLayout linearHunger = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
        // As with health, the player-based hunger color call supplies the opening font tag that
        // the trailing closing tag ends, while the bar tint uses a separate value-based helper.
        TextView tvhunger = TextViews.createTextView(main, "<font color=\"#FFFFFF\">" + main.getString(R.string.text_hunger)+": </font>"+ ColorUtils.getPlayerHungerColor(player)
                +player.getHunger()+" %</font>");
        linearHunger.addView(tvhunger);
        ProgressBar pbHu = ProgressBars.createStatProgressBar(main, player.getHunger());
        pbHu.getProgressDrawable().setColorFilter(ColorUtils.getHungerColor(player.getHunger()), PorterDuff.Mode.MULTIPLY);
        linearHunger.addView(pbHu);
        lllist.addView(linearHunger);

        LinearLayout linearStats = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
        TextView tvStats = TextViews.createTextView(main, "<font color=\"#FFFFFF\">" + main.getString(R.string.text_quests_completed)+": </font><font color=\"#00f0f0\">"
                +player.getQuestsCompleted()+"</font>");
        linearStats.addView(tvStats);
        lllist.addView(linearStats);

        // Same reuse as the experience rows: each counter gets a new row layout and text view
        // while earlier rows stay attached.
        linearStats = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
        tvStats = TextViews.createTextView(main, "<font color=\"#FFFFFF\">" + main.getString(R.string.text_monsters_killed)+": </font><font color=\"#00f0f0\">"
                +player.getMonstersKilled()+"</font>");
        linearStats.addView(tvStats);
        lllist.addView(linearStats);

        linearStats = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
        tvStats = TextViews.createTextView(main, "<font color=\"#FFFFFF\">" + main.getString(R.string.text_islands_visited)+": </font><font color=\"#00f0f0\">"
                +player.getIslandsVisited()+"</font>");
        linearStats.addView(tvStats);
        lllist.addView(linearStats);

        LinearLayouts.createVerticalGravityLeftLinearLayout(main);

        main.hideDirections();
        // Options are cleared before BACK is added so the buttons drawn from the list hold only
        // BACK, not entries from the previous screen.
        game.clearOptions();

        Option optBack = new Option(OptionType.BACK);

        game.getOptionsList().add(optBack);

        // Draws the option buttons from the list, so it must come after BACK has been added.
        main.setOptionsButtons(game.getOptionsList());

    }

}
