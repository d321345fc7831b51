/*
 * Runs a gambling spot at a location. open shows a prompt quoting the gambler's line and stake,
 * and the static accept settles one round against the player's gold and the gambler's money pool.
 * The pool rises by the stake on every round and falls by twice the stake when the player wins. If
 * a win leaves the pool at one stake or less, the gambler is removed from the location.
 * Coordinates are stored and can be replaced, but no method here reads them for the round itself.
 */
package com.wellerex.randomadventureroguelikepro.game.location.content.impl;

import android.content.Intent;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.PrompterBaseActivity;
import com.wellerex.randomadventureroguelikepro.enums.LocationContentType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelikepro.general.Coordinates;
import com.wellerex.randomadventureroguelikepro.sound.Sound;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;
import com.wellerex.randomadventureroguelikepro.utils.StringUtils;

public class Gambler extends LocationContent {

  private String baseDialog;
  private Coordinates coordinates;
  private int minimumDeal;
  /**
   * This is the money pool. It can drop below zero when a win pays out more than it holds, for
   * example pool 5 and stake 10: the pool becomes 15, then -5 after the win, and that value also
   * triggers removal.
   */
  private int totalMoney;

  public Gambler(String baseDialog, int totalMoney, int minimumDeal, Coordinates coordinates) {
    this.setContentType(LocationContentType.GAMBLER);
    this.baseDialog = baseDialog;
    this.totalMoney = totalMoney;
    this.minimumDeal = minimumDeal;
    this.coordinates = coordinates;
  }

  /**
   * The method is static, so it takes the gambler explicitly. Gold is compared with the stake only
   * in open, where the result sets the acceptable flag.
   */
  public static void accept(GameActivity context, Gambler gambler) {
    Game game = context.getGame();
    Player player = game.getPlayer();
    // The pool grows by the stake on every round and pays out twice the stake when the player
    // wins.
    gambler.setTotalMoney(gambler.getTotalMoney() + gambler.getMinimumDeal());
    player.removeGold(gambler.getMinimumDeal());
    // The player wins only when getRandomHundred returns more than 66. Any lower or equal value
    // loses the stake already taken above.
    if (RandomUtils.getRandomHundred() > 66) {
      Sound.playGoldSound(game);
      // WON
      player.addGold(gambler.getMinimumDeal() * 2);
      gambler.setTotalMoney(gambler.getTotalMoney() - gambler.getMinimumDeal() * 2);
      context.makeToast(
          "<font color=\"#FFFFFF\">" + context.getString(R.string.text_won)
              + " </font><font color=\"#FFD700\">"
              + gambler.getMinimumDeal()
              + "</font><font color=\"#FFFFFF\"> "
              + context.getString(R.string.text_gold)
              + "<font color=\"#FFFFFF\">!</font></font>");
      // The gambler leaves the location once the pool is no more than one stake.
      if (gambler.getTotalMoney() <= gambler.getMinimumDeal()) {
        // Example: with pool 20 and stake 10, the pool becomes 30, and a win brings it to 10,
        // which equals the stake, so removeGambler runs. A loss never reaches this check.
        context.getGame().getLocation().removeGambler();
      }
    } else {
      Sound.playGoldReverseSound(game);
      // LOST
      context.makeToast(
          "<font color=\"#FFFFFF\">" + context.getString(R.string.text_lost)
              + " </font><font color=\"#FFD700\">"
              + gambler.getMinimumDeal()
              + "</font><font color=\"#FFFFFF\"> "
              + context.getString(R.string.text_gold)
              + "...</font>");
    }
    // This runs after either outcome, so the status display shows the gold changed above.
    context.updatePlayerStatusOutput(player);
    Sound.playHitSound(game);
  }

  public String getBaseDialog() {
    return this.baseDialog;
  }

  public Coordinates getCoordinates() {
    return this.coordinates;
  }

  public int getMinimumDeal() {
    return this.minimumDeal;
  }

  public int getTotalMoney() {
    return this.totalMoney;
  }

  public void open(GameActivity context, Player player) {
    String dialogText =
        "<font color=\"#FFFFFF\">" + this.getBaseDialog()
            + " "
            + context.getString(R.string.text_its_only)
            + "</font><font color=\"#FFD700\"> "
            + this.getMinimumDeal()
            + "</font><font color=\"#FFFFFF\">!</font>";
    String accept =
        "<font color=\"#000000\">" + context.getString(R.string.text_play)
            + "!</font>";
    String cancel = context.getString(R.string.text_cancel_capitalized);
    // Computed once when the prompt opens, from the player's gold at that moment. A round is
    // always played at exactly minimumDeal.
    boolean acceptable = player.getGold() >= this.getMinimumDeal();
    Intent intent = new Intent(context, PrompterBaseActivity.class);
    intent.putExtra(
        "title",
        "<font color=\"#FFD700\">" + context.getString(R.string.text_gambler) + "</font>");
    intent.putExtra("accept", accept);
    intent.putExtra("cancel", cancel);
    intent.putExtra("acceptable", acceptable);
    intent.putExtra("text", dialogText);
    context.open(intent, 11);
  }

  @Override
  public void print(GameActivity context) {
    String s =
        "<font color=\"#FFFFFF\">" + context.getString(R.string.text_theres)
            + StringUtils.getAOrAn(this.getContentType().toString())
            + "</font>"
            + this.getContentType().getColor()
            + context.getString(R.string.text_gambler)
            + "</font> <font color=\"#FFFFFF\">"
            + context.getString(R.string.text_gambler_working)
            + "</font> <font color=\"#FFFFFF\">"
            + context.getString(R.string.text_here)
            + "</font><font color=\"#FFFFFF\">.</font>";
    context.addText(s);
  }

  public void setCoordinates(Coordinates coords) {
    this.coordinates = coords;
  }

  public void setTotalMoney(int totalMoney) {
    this.totalMoney = totalMoney;
  }
}
