/*
 * Holds the stat template for one kind of monster as a Serializable bean with a getter and setter
 * per field. The other generators read and write it, so it has no logic of its own and does no
 * checks on the values it stores. Any field that is never set stays at its Java default.
 */
package com.wellerex.randomadventureroguelike.game.generators.data;

import com.wellerex.randomadventureroguelike.game.enums.MonsterAlign;
import com.wellerex.randomadventureroguelike.game.enums.MonsterAttackType;
import com.wellerex.randomadventureroguelike.game.enums.MonsterType;

import java.io.Serializable;

public class MonsterData implements Serializable {

	/**
	 * This ID is fixed by hand, so serialized instances keep loading after compatible edits to the
	 * class; changing it makes any stored MonsterData unreadable.
	 */
	private static final long serialVersionUID = -409404577874313458L;
	/**
	 * The ID is kept as a String, so any caller that needs a number has to parse it.
	 */
	private String monsterId;
	private String name;
	private String description;
	private int attack;
	private int defense;
	private int speed;
	private int goldMultiplier;
	private MonsterAlign align;
	/**
	 * This multiplier is a float, unlike goldMultiplier, which is an int, so fractional experience
	 * scaling is possible.
	 */
	private float experienceMultiplier;
	private MonsterType monsterType;
	private MonsterAttackType attackType;

	/**
	 * Creates an empty instance whose fields stay null, 0 or 0f until the setters fill them, so a
	 * caller must set every field it later reads.
	 */
	public MonsterData() {

	}

	public MonsterAlign getAlign() {
		return align;
	}

	public int getAttack() {
		return attack;
	}

	public MonsterAttackType getAttackType() {
		return attackType;
	}

	public int getDefense() {
		return defense;
	}

	public String getDescription() {
		return description;
	}

	public float getExperienceMultiplier() {
		return experienceMultiplier;
	}

	public int getGoldMultiplier() {
		return goldMultiplier;
	}

	public String getMonsterId() {
		return monsterId;
	}

	public MonsterType getMonsterType() {
		return monsterType;
	}

	public String getName() {
		return name;
	}

	public int getSpeed() {
		return speed;
	}

	public void setAlign(MonsterAlign align) {
		this.align = align;
	}

	public void setAttack(int attack) {
		this.attack = attack;
	}

	public void setAttackType(MonsterAttackType attackType) {
		this.attackType = attackType;
	}

	public void setDefense(int defense) {
		this.defense = defense;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setExperienceMultiplier(float experienceMultiplier) {
		this.experienceMultiplier = experienceMultiplier;
	}

	public void setGoldMultiplier(int goldMultiplier) {
		this.goldMultiplier = goldMultiplier;
	}

	public void setMonsterId(String monsterId) {
		this.monsterId = monsterId;
	}

	public void setMonsterType(MonsterType monsterType) {
		this.monsterType = monsterType;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	/**
	 * Lists every field except attackType, so that value does not appear in logs or debug output.
	 */
	@Override
	public String toString() {
		return "MonsterData [monsterId=" + monsterId + ", name=" + name
				+ ", description=" + description + ", attack=" + attack
				+ ", defense=" + defense + ", speed=" + speed
				+ ", goldMultiplier=" + goldMultiplier + ", align=" + align
				+ ", experienceMultiplier=" + experienceMultiplier
				+ ", monsterType=" + monsterType + "]";
	}

}
