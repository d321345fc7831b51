/*
 * Runs a betting mini game in which the player stakes a fixed amount against a pot that the
 * gambler holds. open builds the offer text and tells the navigator whether the player's gold
 * covers the stake. accept then plays one round: the stake always moves from the player into the
 * pot, and a winning roll pays double the stake back out of that pot. print writes the gambler's
 * line into the location description. The pot is the state shared between rounds, and it decides
 * when the gambler leaves the location.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.sound.Sound;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

/**
 * Gambler used for gambling mini game.
 *
 */
public class Gambler extends LocationContent {
    /**
     * Opening line of the offer text, which open follows with the stake amount.
     */
    private String baseDialog;
    /**
     * The pot. Each stake raises it, each win lowers it by twice the stake, and after a win it is
     * compared with the stake to decide whether the gambler stays.
     */
    private int totalMoney;
    /**
     * The stake for every round, taken from the player, added to the pot and shown in every dialog
     * and toast.
     */
    private int minimumDeal;
    private Coordinates coordinates;

    public Gambler(String dialog, int totalMoney, int minimumDeal, Coordinates coordinates) {
        this.setContentType(LocationContentType.GAMBLER);
        this.baseDialog = dialog;
        this.totalMoney = totalMoney;
        this.minimumDeal = minimumDeal;
        this.coordinates = coordinates;
    }

    /**
     * Plays one round and does not check the player's gold itself; open passes that check to the
     * dialog as hasEnoughGold.
     */
    public static void accept(GameActivity activity, Gambler gambler) {
        Game game = activity.getGame();
        Player player = game.getPlayer();

        // The stake enters the pot before the roll, so a payout can draw on it. Example with pot
        // 50 and stake 10: the pot becomes 60, and a win then takes it to 40.
        gambler.setTotalMoney(gambler.getTotalMoney() + gambler.getMinimumDeal());
        player.removeGold(gambler.getMinimumDeal());
        // The round is won only when the roll is strictly above 66; anything else is a loss.
        if (RandomUtils.getRandomHundred() > 66) {
            Sound.playGoldSound(game);
            // Pays back twice the stake that was just removed, so the net gain is one stake, and
            // that is the amount the toast reports.
            player.addGold(gambler.getMinimumDeal() * 2);
            gambler.setTotalMoney(gambler.getTotalMoney() - gambler.getMinimumDeal() * 2);
            activity.makeToast("<font color=\"#FFFFFF\">" +
                    activity.getString(R.string.text_won) +
                    " </font>" + "<font color=\"#FFD700\">"
                    + gambler.getMinimumDeal() + "</font>" +
                    "<font color=\"#FFFFFF\"> " +
                    activity.getString(R.string.text_gold) +
                    "<font color=\"#FFFFFF\">!</font>" +
                    "</font>");

            // The pot pays out the winnings, and the gambler leaves once it is no more than one
            // stake. The gambler is removed only after a win.
            if (gambler.getTotalMoney() <= gambler.getMinimumDeal()) {
                activity.getGame().getLocation().removeGambler();
            }
        } else {
            // On a loss the stake stays in the pot and the player's gold has already been reduced.
            Sound.playGoldReverseSound(game);
            activity.makeToast("<font color=\"#FFFFFF\">" +
                    activity.getString(R.string.text_lost) +
                    " </font>" + "<font color=\"#FFD700\">"
                    + gambler.getMinimumDeal() + "</font>" +
                    "<font color=\"#FFFFFF\"> " +
                    activity.getString(R.string.text_gold) +
                    "...</font>");
        }
        // Refreshes the player's views after either branch so the changed gold is shown.
        activity.updatePlayerViews(player);
        Sound.playHitSound(game);
    }

    public String getBaseDialog() {
        return baseDialog;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public int getMinimumDeal() {
        return minimumDeal;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    /**
     * Shows the offer and lets the dialog know whether the stake is affordable. hasEnoughGold is
     * true when gold equals the stake, so with gold 10 and a stake of 10 the player may play.
     */
    public void open(GameActivity activity, Player player) {
        String dialog =
                "<font color=\"#FFFFFF\">"
                        + this.getBaseDialog()
                        + " "
                        + activity.getString(R.string.text_its_only)
                        + "</font>"
                        + "<font color=\"#FFD700\"> "
                        + this.getMinimumDeal()
                        + "</font>"
                        + "<font color=\"#FFFFFF\">!</font>";

        boolean hasEnoughGold = player.getGold() >= this.getMinimumDeal();

        activity.getNavigator().openGamblerDialog(activity, dialog, hasEnoughGold);
    }

    @Override
    public void print(GameActivity activity) {
        activity.addText("<font color=\"#FFFFFF\">" +
                activity.getString(R.string.text_theres) +
                StringUtils.getAOrAn(this.getContentType().toString()) + "</font>" +
                this.getContentType().getColor() +
                activity.getString(R.string.text_gambler) +
                "</font> <font color=\"#FFFFFF\">" +
                activity.getString(R.string.text_gambler_working) +
                "</font> <font color=\"#FFFFFF\">" +
                activity.getString(R.string.text_here) +
                "</font><font color=\"#FFFFFF\">.</font>");
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * accept writes the pot through this setter.
     */
    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }
}
