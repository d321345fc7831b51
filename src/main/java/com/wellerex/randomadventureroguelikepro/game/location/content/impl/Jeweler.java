/*
 * Sells recharges for the player's equipped rings. open quotes the combined recharge cost, and the
 * static accept charges it and restores each equipped ring's combat skill to its maximum uses.
 * Both methods recompute the cost from the player's current equipment, so the quoted price and the
 * charged price come from separate reads. Toasts report either too little gold or no rings.
 */
package com.wellerex.randomadventureroguelikepro.game.location.content.impl;

import android.content.Intent;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.PrompterBaseActivity;
import com.wellerex.randomadventureroguelikepro.enums.ArmorType;
import com.wellerex.randomadventureroguelikepro.enums.LocationContentType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Armor;
import com.wellerex.randomadventureroguelikepro.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelikepro.sound.Sound;
import com.wellerex.randomadventureroguelikepro.utils.StringUtils;

import java.util.Map;

public class Jeweler extends LocationContent {

  private String dialog;

  public Jeweler(String dialog) {
    this.setContentType(LocationContentType.JEWELER);
    this.dialog = dialog;
  }

  /**
   * Example: the left ring's recharge cost is 30 and the right slot is empty, so the cost is 30.
   * With 50 gold the player pays 30 and gets one recharge toast. With 20 gold only the
   * not-enough-gold toast appears.
   */
  public static void accept(GameActivity context) {
    Player player = context.getGame().getPlayer();
    int cost = getRechargeCost(context);
    // The gold test comes before the zero test. A player with no rings therefore passes it even
    // with no gold and reaches the no-ring message.
    if (player.getGold() >= cost) {
      // A total of zero takes the no-ring branch and charges nothing. This happens with empty
      // slots or with equipped rings whose recharge cost is zero.
      if (cost > 0) {
        Game game = context.getGame();
        Sound.playLevelUpSound(game);
        player.removeGold(cost);
        // The map is read again here rather than reused from getRechargeCost. getArmorType is
        // called on each slot's entry without a null check, so an empty slot must hold an Armor of
        // type NONE.
        Map<ArmorType, Armor> equipment = getEquipmentMap(context);
        Armor leftRing = null, rightRing = null;
        if (!equipment.get(ArmorType.LEFT_RING).getArmorType().equals(ArmorType.NONE)) {
          leftRing = equipment.get(ArmorType.LEFT_RING);
        }
        if (!equipment.get(ArmorType.RIGHT_RING).getArmorType().equals(ArmorType.NONE)) {
          rightRing = equipment.get(ArmorType.RIGHT_RING);
        }
        if (leftRing != null) {
          // Restores uses to the maximum however many were spent. The price paid does not depend
          // on uses left.
          leftRing.getCombatSkill().setUsesLeft(leftRing.getCombatSkill().getMaxUsesLeft());
          context.makeToast(
              "<font color=\"#FFFFFF\">" + context.getString(R.string.text_recharged)
                  + " </font>"
                  + leftRing.toString(context)
                  + "<font color=\"#FFFFFF\">!</font>");
        }
        if (rightRing != null) {
          rightRing.getCombatSkill().setUsesLeft(rightRing.getCombatSkill().getMaxUsesLeft());
          context.makeToast(
              "<font color=\"#FFFFFF\">" + context.getString(R.string.text_recharged)
                  + " </font>"
                  + rightRing.toString(context)
                  + "<font color=\"#FFFFFF\">!</font>");
        }
      } else {
        Sound.playHitSound(context.getGame());
        context.makeToast(
            "<font color=\"#FFFFFF\">" + context.getString(R.string.text_jeweler_no_ring)
                + "...</font>");
      }
    } else {
      Sound.playHitSound(context.getGame());
      context.makeToast(
          "<font color=\"#FFFFFF\">" + context.getString(R.string.text_not_enough_gold)
              + "...</font>");
    }
  }

  private static Map<ArmorType, Armor> getEquipmentMap(GameActivity context) {
    return context.getGame().getPlayer().getEquipment().getArmorAsMap();
  }

  /**
   * Sums the recharge cost of each ring slot whose armor type is not NONE. With two rings costing
   * 30 and 45 the result is 75; with both slots empty it is 0.
   */
  private static int getRechargeCost(GameActivity context) {
    Map<ArmorType, Armor> equipment = getEquipmentMap(context);
    int result = 0;
    if (!equipment.get(ArmorType.LEFT_RING).getArmorType().equals(ArmorType.NONE)) {
      result += equipment.get(ArmorType.LEFT_RING).getCombatSkill().getRechargeCost();
    }
    if (!equipment.get(ArmorType.RIGHT_RING).getArmorType().equals(ArmorType.NONE)) {
      result += equipment.get(ArmorType.RIGHT_RING).getCombatSkill().getRechargeCost();
    }
    return result;
  }

  public void open(GameActivity context) {
    // The cost shown is fixed when the prompt opens. accept recalculates it from whatever
    // equipment the player has when it runs.
    int cost = getRechargeCost(context);
    String text =
        "<font color=\"#FFFFFF\">" + context.getString(R.string.text_recharge_equipped_rings)
            + " "
            + context.getString(R.string.text_cost)
            + ": </font><font color=\"#FFD700\">"
            + cost
            + "</font><font color=\"#FFFFFF\">.</font>";
    Intent intent = new Intent(context, PrompterBaseActivity.class);
    intent.putExtra("text", text);
    intent.putExtra("accept", context.getString(R.string.text_ok));
    intent.putExtra("cancel", context.getString(R.string.text_cancel_capitalized));
    intent.putExtra("cancelable", true);
    intent.putExtra(
        "title", "<font color=\"#0EBFE9\">" + context.getString(R.string.text_jeweler) + "</font>");
    context.open(intent, 12);
  }

  @Override
  public void print(GameActivity context) {
    String s =
        "<font color=\"#FFFFFF\">" + context.getString(R.string.text_theres)
            + StringUtils.getAOrAn(this.getContentType().toString())
            + "</font>"
            + this.getContentType().getColor()
            + context.getString(R.string.text_jeweler)
            + "</font> <font color=\"#FFFFFF\">"
            + context.getString(R.string.text_here)
            + "</font><font color=\"#FFFFFF\">.</font>";
    context.addText(s);
  }
}
