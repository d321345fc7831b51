/*
 * Recharges the combat skill of the player's equipped ring for gold. getRechargeCost reads the
 * ring slot from the equipment map and returns that skill's recharge cost, or 0 when the slot
 * holds armor of type NONE. open shows that cost. accept computes the cost again, takes the gold
 * and resets the skill's uses to their maximum. A cost of 0 is treated the same as having no ring.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.sound.Sound;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import java.util.Map;

/**
 * Jeweler used for recharging equipped rings.
 *
 */
public class Jeweler extends LocationContent {
    private String dialog;

    public Jeweler(String jewelerDialogComplete) {
        this.setContentType(LocationContentType.JEWELER);
        this.dialog = jewelerDialogComplete;
    }

    /**
     * Chooses between three outcomes. When gold is below the cost, the player is told there is not
     * enough gold. When the cost is 0, the player is told there is no ring; this case is reached
     * because any gold, even 0, covers a cost of 0. Otherwise the cost is charged and the ring is
     * recharged. Example: with gold 30 and a cost of 40 the player gets the not-enough-gold toast,
     * and with gold 50 they are charged 40.
     */
    public static void accept(GameActivity activity) {
        Player player = activity.getGame().getPlayer();
        // Computed again here instead of taking the value open showed, so the charge always
        // matches the ring equipped when accept runs.
        int rechargeCost = getRechargeCost(activity);

        if (player.getGold() >= rechargeCost) {
            if (rechargeCost > 0) {
                Sound.playLevelUpSound(activity.getGame());

                // Gold is removed before the ring is looked up again. Both steps read the same
                // equipment map, so the ring found here is the one that was priced.
                player.removeGold(rechargeCost);
                Map<ArmorType, Armor> equipmentMap = getEquipmentMap(activity);
                Armor armor = null;

                // Expects the map to hold an entry for RING at all times, with an empty slot shown
                // as armor whose type is NONE; getArmorType is called on that entry directly.
                if (!equipmentMap.get(ArmorType.RING).getArmorType().equals(ArmorType.NONE)) {
                    armor = equipmentMap.get(ArmorType.RING);
                }

                if (armor != null) {
                    // Sets the uses to the maximum whatever the current count is, so the full cost
                    // is charged even if only one use was spent.
                    armor.getCombatSkill().setUsesLeft(
                            armor.getCombatSkill().getMaxUsesLeft()
                    );
                    activity.makeToast("<font color=\"#FFFFFF\">" +
                            activity.getString(R.string.text_recharged) +
                            " </font>" +
                            armor.toString(activity) +
                            "<font color=\"#FFFFFF\">!</font>");
                }
            } else {
                Sound.playHitSound(activity.getGame());
                activity.makeToast("<font color=\"#FFFFFF\">" +
                        activity.getString(R.string.text_jeweler_no_ring) +
                        "...</font>");
            }
        } else {
            Sound.playHitSound(activity.getGame());
            activity.makeToast("<font color=\"#FFFFFF\">" +
                    activity.getString(R.string.text_not_enough_gold) +
                    "...</font>");
        }
    }

    /**
     * Shared by getRechargeCost and accept so that both read the player's current equipment.
     */
    private static Map<ArmorType, Armor> getEquipmentMap(GameActivity activity) {
        return activity.getGame().getPlayer().getEquipment().getArmorAsMap();
    }

    /**
     * Starts at 0 and adds the ring skill's cost only when a ring is equipped. Example: a ring
     * whose skill costs 40 gives 40, and an empty slot gives 0.
     */
    private static int getRechargeCost(GameActivity activity) {
        int rechargeCost = 0;
        Map<ArmorType, Armor> equipmentMap = getEquipmentMap(activity);

        if (!equipmentMap.get(ArmorType.RING).getArmorType().equals(ArmorType.NONE)) {
            rechargeCost += equipmentMap.get(ArmorType.RING).getCombatSkill().getRechargeCost();
        }

        return rechargeCost;
    }

    public void open(GameActivity activity) {
        // Shows the cost even when it is 0, and the player then gets the no-ring message on
        // accept.
        int rechargeCost = getRechargeCost(activity);
        String dialog =
                "<font color=\"#FFFFFF\">" +
                        activity.getString(R.string.text_recharge_equipped_rings) + " " +
                        activity.getString(R.string.text_cost) + ": " +
                        "</font>" +
                        "<font color=\"#FFD700\">" +
                        rechargeCost +
                        "</font>" +
                        "<font color=\"#FFFFFF\">.</font>";

        activity.getNavigator().openJewelerDialog(activity, dialog);
    }

    @Override
    public void print(GameActivity activity) {
        activity.addText("<font color=\"#FFFFFF\">" +
                activity.getString(R.string.text_theres) +
                StringUtils.getAOrAn(this.getContentType().toString()) + "</font>" +
                this.getContentType().getColor() +
                activity.getString(R.string.text_jeweler) +
                "</font> <font color=\"#FFFFFF\">" +
                activity.getString(R.string.text_here) +
                "</font><font color=\"#FFFFFF\">.</font>");
    }
}
