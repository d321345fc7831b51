/*
 * Holds one player's numbers and flags as a plain serializable bean. These cover base combat
 * values, health, mana, hunger, experience, gold, kill and quest counters, status flags, and three
 * pairs of temporary boost and turn counts. Callers read values through getters and change them in
 * one of two ways: a setter overwrites the value, and an increase method adds a delta. The class
 * applies no limits or derived rules of its own, so capping, levelling up and counting down turns
 * are left to the caller.
 */
package com.wellerex.randomadventureroguelikepro.game.entities;

import java.io.Serializable;

public class PlayerStats implements Serializable {

    private int baseAttack;
    private int baseDefense;
    private int baseSpeed;
    /**
     * Set and cleared only through setDefending; the constructor starts it false.
     */
    private boolean defending;
    private int experience;
    private int gold;
    private int health;
    private int hunger;
    private int inventorySize;
    /**
     * Number of turns invisibility still lasts; it starts at 0 and is changed only by
     * setInvisibleTurns.
     */
    private int invisibleTurns;
    private boolean senseDangerActive;
    private int level;
    private int mana;
    private int monstersKilled;
    private boolean poisoned;
    private int questsCompleted;
    /**
     * The temporary attack, defense and speed fields come in pairs of a boost amount and its turns
     * left. The constructor does not set them, nor monstersKilled, poisoned or questsCompleted, so
     * a new instance starts them at 0 or false.
     */
    private int temporaryAttackIncrease;
    private int temporaryAttackTurnsLeft;
    private int temporaryDefenseIncrease;
    private int temporaryDefenseTurnsLeft;
    private int temporarySpeedIncrease;
    private int temporarySpeedTurnsLeft;
    /**
     * Kept apart from experience, with its own increase and set methods, so resetting experience
     * through setExperience leaves this running total untouched.
     */
    private int totalExperience;

    /**
     * Starting values for a new character: level 1, 100 health and 100 mana, 10 in each base stat
     * and 15 inventory slots, with experience, gold and hunger at zero.
     */
    public PlayerStats() {
        level = 1;
        health = 100;
        mana = 100;
        experience = 0;
        totalExperience = 0;
        gold = 0;
        hunger = 0;
        baseAttack = 10;
        baseDefense = 10;
        baseSpeed = 10;
        inventorySize = 15;
        invisibleTurns = 0;
        senseDangerActive = false;
        defending = false;
    }

    public int getBaseAttack() {
        return baseAttack;
    }

    public int getBaseDefense() {
        return baseDefense;
    }

    public int getBaseSpeed() {
        return baseSpeed;
    }

    public int getExperience() {
        return experience;
    }

    public int getGold() {
        return gold;
    }

    public int getHealth() {
        return health;
    }

    public int getHunger() {
        return hunger;
    }

    public int getInventorySize() {
        return inventorySize;
    }

    public int getInvisibleTurns() {
        return invisibleTurns;
    }

    public int getLevel() {
        return level;
    }

    public int getMana() {
        return mana;
    }

    public int getMonstersKilled() {
        return monstersKilled;
    }

    public int getQuestsCompleted() {
        return questsCompleted;
    }

    public int getTemporaryAttackIncrease() {
        return temporaryAttackIncrease;
    }

    public int getTemporaryAttackTurnsLeft() {
        return temporaryAttackTurnsLeft;
    }

    public int getTemporaryDefenseIncrease() {
        return temporaryDefenseIncrease;
    }

    public int getTemporaryDefenseTurnsLeft() {
        return temporaryDefenseTurnsLeft;
    }

    public int getTemporarySpeedIncrease() {
        return temporarySpeedIncrease;
    }

    public int getTemporarySpeedTurnsLeft() {
        return temporarySpeedTurnsLeft;
    }

    public int getTotalExperience() {
        return totalExperience;
    }

    /**
     * Adds the argument to the stored value, so a negative argument lowers it, and a sum past the
     * int range wraps around. Every increase method below follows the same rule.
     */
    public void increaseBaseAttack(int increase) {
        this.baseAttack += increase;
    }

    public void increaseBaseDefense(int increase) {
        this.baseDefense += increase;
    }

    public void increaseBaseSpeed(int increase) {
        this.baseSpeed += increase;
    }

    public void increaseExperience(int increase) {
        this.experience += increase;
    }

    public void increaseGold(int increase) {
        this.gold += increase;
    }

    /**
     * Health is not capped here: at 95 health, increaseHealth(10) stores 105, so any maximum must
     * be enforced by the caller.
     */
    public void increaseHealth(int increase) {
        this.health += increase;
    }

    public void increaseInventorySize(int increase) {
        this.inventorySize += increase;
    }

    public void increaseMana(int increase) {
        this.mana += increase;
    }

    public void increaseQuestsCompleted(int increase) {
        this.questsCompleted += increase;
    }

    public void increaseTotalExperience(int increase) {
        this.totalExperience += increase;
    }

    public boolean isDefending() {
        return defending;
    }

    public boolean isPoisoned() {
        return poisoned;
    }

    public boolean isSenseDangerActive() {
        return senseDangerActive;
    }

    public void setBaseAttack(int baseAttack) {
        this.baseAttack = baseAttack;
    }

    public void setBaseDefense(int baseDefense) {
        this.baseDefense = baseDefense;
    }

    public void setBaseSpeed(int baseSpeed) {
        this.baseSpeed = baseSpeed;
    }

    public void setDefending(boolean defending) {
        this.defending = defending;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    /**
     * Stores the value as given, with no check, so zero or negative health is kept as is.
     */
    public void setHealth(int health) {
        this.health = health;
    }

    public void setHunger(int hunger) {
        this.hunger = hunger;
    }

    public void setInventorySize(int inventorySize) {
        this.inventorySize = inventorySize;
    }

    public void setInvisibleTurns(int invisibleTurns) {
        this.invisibleTurns = invisibleTurns;
    }

    /**
     * Level changes only through this setter, and nothing here reacts to experience, so levelling
     * up is up to the caller.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public void setMana(int mana) {
        this.mana = mana;
    }

    public void setMonstersKilled(int monstersKilled) {
        this.monstersKilled = monstersKilled;
    }

    public void setPoisoned(boolean poisoned) {
        this.poisoned = poisoned;
    }

    public void setQuestsCompleted(int questsCompleted) {
        this.questsCompleted = questsCompleted;
    }

    public void setSenseDangerActive(boolean senseDangerActive) {
        this.senseDangerActive = senseDangerActive;
    }

    public void setTemporaryAttackIncrease(int temporaryAttackIncrease) {
        this.temporaryAttackIncrease = temporaryAttackIncrease;
    }

    public void setTemporaryAttackTurnsLeft(int temporaryAttackTurnsLeft) {
        this.temporaryAttackTurnsLeft = temporaryAttackTurnsLeft;
    }

    public void setTemporaryDefenseIncrease(int temporaryDefenseIncrease) {
        this.temporaryDefenseIncrease = temporaryDefenseIncrease;
    }

    public void setTemporaryDefenseTurnsLeft(int temporaryDefenseTurnsLeft) {
        this.temporaryDefenseTurnsLeft = temporaryDefenseTurnsLeft;
    }

    public void setTemporarySpeedIncrease(int temporarySpeedIncrease) {
        this.temporarySpeedIncrease = temporarySpeedIncrease;
    }

    public void setTemporarySpeedTurnsLeft(int temporarySpeedTurnsLeft) {
        this.temporarySpeedTurnsLeft = temporarySpeedTurnsLeft;
    }

    public void setTotalExperience(int totalExperience) {
        this.totalExperience = totalExperience;
    }


}
