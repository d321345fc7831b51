/*
 * Applies one use of a combat skill from the player against a monster. Every type except HEAL
 * first deals randomized damage. A per-type switch then applies a status effect or healing, and
 * each cast consumes one use. All results are reported to the game activity as HTML-colored text
 * lines.
 */
package com.wellerex.randomadventureroguelikepro.game.skills;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.CombatSkillType;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelikepro.utils.ColorUtils;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

public class CastCombatSkill {

	public static void cast(CombatSkill combatSkill, Player player, Monster monster) {
		GameActivity main = player.getGame().getMain();
		if(!combatSkill.getType().equals(CombatSkillType.HEAL)) {
			// With skill damage D, the result is a random part of 0 to D/2, plus D*2/3, plus D/3
			// times a factor drawn from the player's level and attack, plus 1. Example: D=30 with
			// every random at zero gives 0+20+10*0+1 = 21. Level and attack only add through the
			// multiplied factor.
			int damage =
					(int) (
							( (int)( Math.random() * combatSkill.getDamage() / 2.0 ) )
							+ (
								combatSkill.getDamage()*2/3
								+ combatSkill.getDamage()/3
								*
								(
									(int)( Math.random() * (player.getLevel()/2+1) )
									+ Math.random() * (double)( (double)player.getAttack()/10 )
								)
							)
					+ 1);
			// Spreads the value from half to about one and a half times it: 21 becomes 10 plus 0
			// to 20, so 10 to 30.
			int skillDamage = (int)( damage/2 + (int)(Math.random()*damage) );
			monster.hit(skillDamage);
			main.addText(player.getName()+"<font color=\"#FFFFFF\"> "+main.getString(R.string.text_combat_casts)+" </font>"+
					ColorUtils.getCombatSkillColorByType(combatSkill.getType())+combatSkill.getName()+"</font><font color=\"#FFFFFF\"> "+
					main.getString(R.string.text_combat_with_its_ring)+"</font><font color=\"#FFFFFF\">!</font>");
			main.addText("<font color=\"#ff0000\">"+monster.getName()+"</font><font color=\"#FFFFFF\"> "+
					main.getString(R.string.text_combat_receives)+" </font><font color=\"#ff0000\">"+skillDamage+"</font><font color=\"#FFFFFF\"> "+
					main.getString(R.string.text_combat_damage)+"</font><font color=\"#FFFFFF\">!</font>");
		}
		switch(combatSkill.getType()) {
			case FIRE:
				if(RandomUtils.getRandomBoolean()) {
					monster.setBurned(player.getGame(), true);
					main.addText("<font color=\"#ff0000\">"+monster.getName()+"</font><font color=\"#FFFFFF\"> "+
							main.getString(R.string.text_combat_gets_burned)+"</font><font color=\"#FFFFFF\">!</font>");
				}
				// Fire always thaws a frozen monster, even when the burn roll fails; the ICE case
				// likewise always ends a burn.
				if(monster.isFrozen()) {
					main.addText("<font color=\"#ff0000\">"+monster.getName()+"</font><font color=\"#FFFFFF\"> "+
							main.getString(R.string.text_combat_is_no_longer_frozen)+"</font><font color=\"#FFFFFF\">!</font>");
					monster.setFrozen(player.getGame(), false);
				}
				break;

			case ICE:
				if(RandomUtils.getRandomBoolean()) {
					monster.setFrozen(player.getGame(), true);
					main.addText("<font color=\"#ff0000\">"+monster.getName()+"</font><font color=\"#FFFFFF\"> "+
							main.getString(R.string.text_combat_gets_frozen)+"</font><font color=\"#FFFFFF\">!</font>");
				}
				if(monster.isBurned()) {
					main.addText("<font color=\"#ff0000\">"+monster.getName()+"</font><font color=\"#FFFFFF\"> "+
							main.getString(R.string.text_combat_is_no_longer_burned)+"</font><font color=\"#FFFFFF\">!</font>");
					monster.setBurned(player.getGame(), false);
				}
				break;

			case POISON:
				if(RandomUtils.getRandomBoolean()) {
					monster.setPoisoned(true);
					main.addText("<font color=\"#ff0000\">"+monster.getName()+"</font><font color=\"#FFFFFF\"> "+
							main.getString(R.string.text_combat_gets_poisoned)+"</font><font color=\"#FFFFFF\">!</font>");
				}
				break;

			case HEAL:
				// For HEAL the skill's damage value is the requested heal, and the text shows the
				// amount player.heal returns.
				int heal = player.heal(combatSkill.getDamage());
				main.addText(player.getName()+"<font color=\"#FFFFFF\"> "+
						main.getString(R.string.text_combat_heals)+" </font><font color=\"#11ff22\">"+heal+"</font><font color=\"#FFFFFF\">!</font>");
				break;

			default:
				break;
		}
		// Reached for every type, the default branch included, so each cast costs one use.
		combatSkill.decreaseUsesLeft();
	}

}
