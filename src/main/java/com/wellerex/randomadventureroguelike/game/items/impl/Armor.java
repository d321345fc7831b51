/*
 * Models wearable armor, including rings that carry a combat skill, and renders it as HTML
 * font-tagged text for the game screens. The generating constructor first resolves the armor and
 * ore type, picking a random type or a level-based ore when either is null. It then derives name,
 * color, resistance and speed from them and adds a random combat skill for rings. Only then does
 * it price the item, because the price is computed from resistance and speed. getItemInfo builds a
 * detailed description and hands the skill section to caseRing, while toString gives a one-line
 * summary that is empty for the NONE placeholder from getEmptyArmor.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.app.Activity;
import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.CombatSkillType;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.skills.CombatSkill;
import com.wellerex.randomadventureroguelike.game.skills.CombatSkillGenerator;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;
import com.wellerex.randomadventureroguelike.game.utils.MathUtils;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.io.Serializable;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Armor extends Item implements Serializable
{
	/**
	 * Resolved before any other stat in the generating constructor; NONE marks the placeholder
	 * returned by getEmptyArmor and makes toString return an empty string.
	 */
	private ArmorType armorType;
	private int resistance;
	private int speed;
	private OreType oreType;
	/**
	 * Set only for rings, by initRing; getItemInfo checks it for non-null before appending the
	 * skill section.
	 */
	private CombatSkill combatSkill;
	private boolean gemUpgraded = false;
	private int level;
	/**
	 * Drawn from RandomUtils.getRandomThousand in the private constructor; the copy constructor
	 * carries it over unchanged.
	 */
	private int id;
	
	/**
	 * Builds the placeholder used by getEmptyArmor: no stats, level or skill are set, so they keep
	 * their defaults of zero and null.
	 */
	private Armor(ArmorType armorType, String name)
	{
		super(ItemType.ARMOR, name);
		this.armorType = armorType;
		setColor("<font color=\"#00f0f0\">");
		this.id = RandomUtils.getRandomThousand();
	}
	
	/**
	 * The argument must actually be an Armor, since every field read goes through a cast to Armor.
	 */
	public Armor(Item item)
	{
		super(item);
		this.armorType = ((Armor) item).getArmorType();
		this.resistance = ((Armor) item).getResistance();
		this.speed = ((Armor) item).getSpeed();
		setColor(((Armor) item).getColor());
		this.combatSkill = ((Armor) item).getCombatSkill();
		this.id = ((Armor) item).getId();
		this.level = ((Armor) item).getLevel();
	}
	
	public Armor(Context mContext, int level, OreType requestedOreType, ArmorType requestedArmorType)
	{
		// The name starts empty because it depends on the armor and ore types resolved in the next
		// two calls.
		super(ItemType.ARMOR, "");
		initArmorType(requestedArmorType);
		initOreType(level, requestedOreType);
		this.setName(RandomUtils.getRandomArmorName(mContext, this.armorType, this.oreType));
		this.setColor(ColorUtils.getOreColor(this.oreType));
		this.setLevel(level);
		this.setResistance(MathUtils.getArmorResistance(this.oreType, level));
		this.setSpeed(MathUtils.getArmorSpeed(this.oreType, level));
		// initRing runs after the name is set, so its skill-based name replaces the random one.
		if (isRing(this.armorType))
		{
			initRing(level, this.oreType);
		}
		// Must follow setResistance and setSpeed, because the price is derived from them.
		calculateAndSetPrice();
		setQuality(calculateQuality());
	}
	
	/**
	 * Appends a combat skill section to text: the skill name in its type color, then for HEAL the
	 * heal amount in green, otherwise the damage in red followed by a burn, freeze or poison line
	 * for FIRE, ICE or POISON; any other type gets only the damage line. Requires a non-null
	 * combatSkill.
	 */
	private String caseRing(Activity activity, String text)
	{
		String finalText = text;
		finalText += "<br/><br/><font color=\"#FFFFFF\">*" + activity.getString(R.string.text_combat_skill) + ": </font>";
		/*
		 * MAGIC: Types of skills (except heal)
		 * 1- Fire damage (fire effect)
		 * 2- Ice damage (ice effect)
		 * 3- Poison damage (poison effect)
		 */
		finalText += ColorUtils.getCombatSkillColorByType(getCombatSkill().getType()) + getCombatSkill().getName() + "</font><br/>";
		
		if (getCombatSkill().getType().equals(CombatSkillType.HEAL))
		{
			finalText += "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_heals) + " </font>" + "<font color=\"#11ff22\">" + getCombatSkill().getDamage() + "</font><br/>";
		}
		else
		{
			finalText += "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_damage_twodots) + " </font>" + "<font color=\"#ff1a1a\">" + getCombatSkill().getDamage() + "</font><br/>";
			if (getCombatSkill().getType().equals(CombatSkillType.FIRE))
			{
				finalText += "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_it_can) + " </font><font color=\"#ff0000\">" + activity.getString(R.string.text_burn) + "</font>" + "<font color=\"#FFFFFF\"> " + activity.getString(R.string.text_the_enemy) + "</font><br/>";
			}
			else if (getCombatSkill().getType().equals(CombatSkillType.ICE))
			{
				finalText += "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_it_can) + " </font><font color=\"#74BBFB\">" + activity.getString(R.string.text_freeze) + "</font>" + "<font color=\"#FFFFFF\"> " + activity.getString(R.string.text_the_enemy) + "</font><br/>";
			}
			else if (getCombatSkill().getType().equals(CombatSkillType.POISON))
			{
				finalText += "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_it_can) + " </font><font color=\"#f000f0\">" + activity.getString(R.string.text_poison) + "</font>" + "<font color=\"#FFFFFF\"> " + activity.getString(R.string.text_the_enemy) + "</font><br/>";
			}
		}
		finalText += "</font>";
		return finalText;
	}
	
	public static Armor getEmptyArmor()
	{
		return new Armor(ArmorType.NONE, "None");
	}
	
	/**
	 * Falls back to ArmorType.randomArmorType when no type is requested (null).
	 */
	private void initArmorType(ArmorType requestedArmorType)
	{
		this.armorType = requestedArmorType;
		if (this.armorType == null)
		{
			this.armorType = ArmorType.randomArmorType();
		}
	}
	
	/**
	 * Falls back to the ore type tied to the given level when no ore is requested.
	 */
	private void initOreType(int level, OreType requestedOreType)
	{
		this.oreType = requestedOreType;
		if (this.oreType == null)
		{
			this.oreType = OreType.getOreTypeByLevel(level);
		}
	}
	
	/**
	 * Skill strength depends on both level and ore; the name is then replaced by getNormalName().
	 */
	private void initRing(int level, OreType oreType)
	{
		this.setCombatSkill(CombatSkillGenerator.generateRandomCombatSkill(level, oreType));
		setName(getNormalName());
	}
	
	private static boolean isRing(ArmorType armorType)
	{
		return armorType.equals(ArmorType.RING);
	}
	
	public static boolean isRing(Armor armor)
	{
		return isRing(armor.getArmorType());
	}
	
	@Override
	public void calculateAndSetPrice()
	{
		// Buy price is 20 per point of resistance plus speed, and sell price is a fifth of that
		// with integer division: resistance 10 and speed 5 give buy 300 and sell 60.
		setBuyPrice((getResistance() + getSpeed()) * 20);
		setSellPrice(getBuyPrice() / 5);
	}

	@Override
	public float calculateQuality()
	{
		// Quality is a constant 0.5 for every armor, whatever its stats.
		return 0.5f;
	}
	
	/**
	 * Two armors are equal when name, resistance, speed and sell price match; type, level, id and
	 * skill are not compared, and a non-Armor argument, including null, yields false.
	 */
	@Override
	public boolean equals(Object object)
	{
		boolean result = false;
		if ((object instanceof Armor))
		{
			Armor that = (Armor) object;
			result = ((this.getName().equals(that.getName()))
				&& (this.getResistance() == that.getResistance()) 
				&& (this.getSpeed() == that.getSpeed())
				&& (this.getSellPrice() == that.getSellPrice())
				);
		}
		return result;
	}

	public ArmorType getArmorType()
	{
		return armorType;
	}
	
	public CombatSkill getCombatSkill()
	{
		return combatSkill;
	}
	
	public int getId()
	{
		return id;
	}
	
	@Override
	public String getItemInfo(GameActivity activity)
	{
		String text = getArmorType().getText(activity) + " <font color=\"#FFFFFF\">" + activity.getString(R.string.text_type_of_armor) + "</font><br/><br/>"
		+ "<font color=\"#FFFFFF\">"  + activity.getString(R.string.text_defense).toUpperCase() + ": </font>" + "<font color=\"#f523f5\">" + getResistance() + "</font>"
		+ "<font color=\"#FFFFFF\"> " + activity.getString(R.string.text_speed).toUpperCase() + ": </font>" + "<font color=\"#00e6e6\">" + getSpeed() + "</font>";
		
		// The generating constructor gives a combat skill only to rings, so this section normally
		// appears for rings.
		if (getCombatSkill() != null)
		{
			text = caseRing(activity, text);
		}
		// The level tag, in green inside brackets, is appended last, after any skill section.
		text += "<font color=\"#FFFFFF\"> [</font>" + "<font color=\"#00ff00\">" + getLevel() + "</font>" + "<font color=\"#FFFFFF\">]</font>";
		return text;
	}
	
	public int getLevel()
	{
		return level;
	}
	
	public OreType getOreType()
	{
		return oreType;
	}
	
	public int getResistance()
	{
		return resistance;
	}
	
	public int getSpeed()
	{
		return speed;
	}
	
	@Override
	public int hashCode()
	{
		return new HashCodeBuilder()
		.append(armorType)
		.append(getName())
		.append(getResistance())
		.append(getSpeed())
		.append(getSellPrice())
		.hashCode();
	}

	public boolean isGemUpgraded()
	{
		return gemUpgraded;
	}

	public void setArmorType(ArmorType armorType)
	{
		this.armorType = armorType;
	}

	public void setCombatSkill(CombatSkill combatSkill)
	{
		this.combatSkill = combatSkill;
	}
	
	public void setGemUpgraded(boolean gemUpgraded)
	{
		this.gemUpgraded = gemUpgraded;
	}
	
	public void setId(int id)
	{
		this.id = id;
	}
	
	public void setLevel(int level)
	{
		this.level = level;
	}
	
	public void setOreType(OreType oreType)
	{
		this.oreType = oreType;
	}

	public void setResistance(int resistance)
	{
		this.resistance = resistance;
	}
	
	public void setSpeed(int speed)
	{
		this.speed = speed;
	}
	
	@Override
	public String toString()
	{
		// The armor rendering never reads the activity, so passing null works here.
		return toString(null);
	}
	
	@Override
	public String toString(GameActivity activity)
	{
		String result = "";
		if (!getArmorType().equals(ArmorType.NONE))
		{
			// Ring summaries add a star colored by skill type before the name and a
			// uses-left/max-uses counter after the stats.
			if (isRing(this))
			{
				String combatSkillHint = "";
				if (this.combatSkill != null)
				{
					combatSkillHint = ColorUtils.getCombatSkillColorByType(this.combatSkill.getType()) + "*</font>";
				}
				result = "<font color=\"#FFFFFF\">[</font>"
					 + "<font color=\"#00f0f0\">" + this.level + "</font>"
					 + "<font color=\"#FFFFFF\">]" + " </font>" 
					 + combatSkillHint + getColor() + getName() + "</font>" 
					 + "<font color=\"#FFFFFF\"> (</font>" 
					 + "<font color=\"#f523f5\">" + getResistance() + "</font>" 
					 + "<font color=\"#FFFFFF\">, </font>" 
					 + "<font color=\"#00e6e6\">" + getSpeed() + "</font>" 
					 + "<font color=\"#FFFFFF\">)" + " [</font>" 
					 + "<font color=\"#00f0f0\">" + combatSkill.getUsesLeft() + "</font>" 
					 + "<font color=\"#FFFFFF\">/</font>" 
					 + "<font color=\"#00f0f0\">" + combatSkill.getMaxUsesLeft() + "</font>" 
					 + "<font color=\"#FFFFFF\">]</font>";
			}
			else
			{
				result = "<font color=\"#FFFFFF\">[</font>"
					+ "<font color=\"#00f0f0\">" + this.level + "</font>"
					+ "<font color=\"#FFFFFF\">]" + " </font>" 
					+ getColor() + getName() + "</font>" 
					+ "<font color=\"#FFFFFF\"> (</font>" 
					+ "<font color=\"#f523f5\">" + getResistance() + "</font>" 
					+ "<font color=\"#FFFFFF\">, </font>" 
					+ "<font color=\"#00e6e6\">" + getSpeed() + "</font>"
					+ "<font color=\"#FFFFFF\">)</font>";
			}
		}
		return result;
	}

}
