/*
 * Resolves one cast of a combat skill against a monster, logging each step as HTML font-tagged
 * text through the activity's addText. Every type except HEAL first deals randomized damage. A
 * type-specific effect follows: FIRE and ICE may apply their status and clear the opposite one,
 * HEAL restores the player's health by the skill's damage, and POISON may poison. Every cast,
 * whatever the outcome, spends one use.
 */
package com.wellerex.randomadventureroguelike.game.skills;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.CombatSkillType;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class CastCombatSkill {

    public static void cast(CombatSkill combatSkill, Player player, Monster target) {
        GameActivity gameActivity = player.getGame().getMain();
        if (!combatSkill.getType().equals(CombatSkillType.HEAL)) {
            // Half the base damage plus a random extra of less than another half, truncated. For
            // base 20 that is 10 + [0,10), which gives 10..19; base 1 gives 0.
            int dmg = (int) ((0.5f * combatSkill.getDamage()) + (Math.random() * 0.5 * combatSkill.getDamage()));
            target.hit(dmg);
            gameActivity.addText(player.getName() + "<font color=\"#FFFFFF\"> " + gameActivity.getString(R.string.text_combat_casts)
                    + " </font>" + ColorUtils.getCombatSkillColorByType(combatSkill.getType()) + combatSkill.getName() + "</font>"
                    + "<font color=\"#FFFFFF\"> " + gameActivity.getString(R.string.text_combat_with_its_ring) + "</font>"
                    + "<font color=\"#FFFFFF\">!</font>");
            gameActivity.addText("<font color=\"#ff0000\">" + target.getName() + "</font>"
                    + "<font color=\"#FFFFFF\"> " + gameActivity.getString(R.string.text_combat_receives) + " </font>"
                    + "<font color=\"#ff0000\">" + dmg + "</font><font color=\"#FFFFFF\"> " + gameActivity.getString(R.string.text_combat_damage)
                    + "</font><font color=\"#FFFFFF\">!</font>");
        }
        switch (combatSkill.getType()) {
            // The burn roll and the thaw are independent: a frozen target is unfrozen even when
            // the burn roll fails.
            case FIRE:
                if (RandomUtils.getRandomBoolean()) {
                    target.setBurned(player.getGame(), true);
                    gameActivity.addText("<font color=\"#ff0000\">" + target.getName() + "</font><font color=\"#FFFFFF\"> "
                            + gameActivity.getString(R.string.text_combat_gets_burned) + "</font><font color=\"#FFFFFF\">!</font>");
                }
                if (target.isFrozen()) {
                    gameActivity.addText("<font color=\"#ff0000\">" + target.getName() + "</font><font color=\"#FFFFFF\">"
                            + " " + gameActivity.getString(R.string.text_combat_is_no_longer_frozen) + "</font><font color=\"#FFFFFF\">!</font>");
                    target.setFrozen(player.getGame(), false);
                }
                break;
            case HEAL:
                // The amount logged is whatever heal returns, which may differ from the skill's
                // damage value.
                int heal = player.heal(combatSkill.getDamage());
                gameActivity.addText(player.getName() + "<font color=\"#FFFFFF\"> " + gameActivity.getString(R.string.text_combat_heals)
                        + " </font><font color=\"#11ff22\">" + heal + "</font><font color=\"#FFFFFF\">!</font>");
                break;
            // Mirrors FIRE: it may freeze, and it clears an existing burn whatever the roll.
            case ICE:
                if (RandomUtils.getRandomBoolean()) {
                    target.setFrozen(player.getGame(), true);
                    gameActivity.addText("<font color=\"#ff0000\">" + target.getName() + "</font><font color=\"#FFFFFF\"> "
                            + gameActivity.getString(R.string.text_combat_gets_frozen) + "</font><font color=\"#FFFFFF\">!</font>");
                }
                if (target.isBurned()) {
                    gameActivity.addText("<font color=\"#ff0000\">" + target.getName() + "</font><font color=\"#FFFFFF\">"
                            + " " + gameActivity.getString(R.string.text_combat_is_no_longer_burned) + "</font><font color=\"#FFFFFF\">!</font>");
                    target.setBurned(player.getGame(), false);
                }
                break;
            // Poison only sets a flag and clears no other status.
            case POISON:
                if (RandomUtils.getRandomBoolean()) {
                    target.setPoisoned(true);
                    gameActivity.addText("<font color=\"#ff0000\">" + target.getName() + "</font><font color=\"#FFFFFF\"> "
                            + gameActivity.getString(R.string.text_combat_gets_poisoned) + "</font><font color=\"#FFFFFF\">!</font>");
                }
                break;
            default:
                break;
        }
        // usesLeft is decremented without a check, so any rule against casting at zero uses must
        // be applied before cast is called.
        combatSkill.decreaseUsesLeft();
    }

}
