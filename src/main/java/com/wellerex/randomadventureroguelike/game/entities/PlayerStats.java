/*
 * Holds the player's numeric state: level, health, mana, experience, gold, hunger, base combat
 * stats, status flags, two metric counters and three temporary buffs. Each buff is stored as an
 * increase and a count of turns left. It is both Serializable and Parcelable. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them, with each boolean as a
 * single byte. No method here clamps, validates or counts down any value, and the increase methods
 * simply add their argument, so negative arguments subtract.
 */
package com.wellerex.randomadventureroguelike.game.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PlayerStats implements Serializable, Parcelable {
    /**
     * A new player starts at level 1 with 100 health and 100 mana, no experience, gold or hunger,
     * and base attack, defense and speed of 2.
     */
    private int level = 1;
    private int health = 100;
    private int mana = 100;
    private int experience = 0;
    private int totalExperience = 0;
    /**
     * The only long field. Both parcel methods use the long read and write calls for it.
     */
    private long gold = 0;
    private int hunger = 0;
    private int baseAttack = 2;
    private int baseDefense = 2;
    private int baseSpeed = 2;

    /**
     * Set only through setInvisibleTurns. Nothing here decrements it.
     */
    private int invisibleTurns = 0;
    private boolean senseDangerActive = false;

    // Metrics
    private int monstersKilled;
    /**
     * monstersKilled changes only through its setter. questsCompleted also has
     * increaseQuestsCompleted.
     */
    private int questsCompleted;

    private boolean poisoned;
    /**
     * Each buff is a pair of increase and turns left for defense, speed and attack. Nothing here
     * decrements the turns or clears the increase.
     */
    private int temporaryDefenseIncrease;
    private int temporaryDefenseTurnsLeft;
    private int temporarySpeedIncrease;
    private int temporarySpeedTurnsLeft;
    private int temporaryAttackIncrease;
    private int temporaryAttackTurnsLeft;

    public PlayerStats() {
    }

    /**
     * The parcel order differs from field order: metrics come before invisibleTurns and the flags.
     * Any new field must be added at the same position here and in writeToParcel.
     */
    protected PlayerStats(Parcel in) {
        level = in.readInt();
        health = in.readInt();
        mana = in.readInt();
        experience = in.readInt();
        totalExperience = in.readInt();
        gold = in.readLong();
        hunger = in.readInt();
        baseAttack = in.readInt();
        baseDefense = in.readInt();
        baseSpeed = in.readInt();
        monstersKilled = in.readInt();
        questsCompleted = in.readInt();
        invisibleTurns = in.readInt();
        // Any nonzero byte reads as true. writeToParcel writes only 1 or 0.
        senseDangerActive = in.readByte() != 0;
        poisoned = in.readByte() != 0;
        temporaryDefenseIncrease = in.readInt();
        temporaryDefenseTurnsLeft = in.readInt();
        temporarySpeedIncrease = in.readInt();
        temporarySpeedTurnsLeft = in.readInt();
        temporaryAttackIncrease = in.readInt();
        temporaryAttackTurnsLeft = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(level);
        dest.writeInt(health);
        dest.writeInt(mana);
        dest.writeInt(experience);
        dest.writeInt(totalExperience);
        dest.writeLong(gold);
        dest.writeInt(hunger);
        dest.writeInt(baseAttack);
        dest.writeInt(baseDefense);
        dest.writeInt(baseSpeed);
        dest.writeInt(monstersKilled);
        dest.writeInt(questsCompleted);
        dest.writeInt(invisibleTurns);
        // Booleans go out as one byte each because this writer has no boolean call in use here.
        dest.writeByte((byte) (senseDangerActive ? 1 : 0));
        dest.writeByte((byte) (poisoned ? 1 : 0));
        dest.writeInt(temporaryDefenseIncrease);
        dest.writeInt(temporaryDefenseTurnsLeft);
        dest.writeInt(temporarySpeedIncrease);
        dest.writeInt(temporarySpeedTurnsLeft);
        dest.writeInt(temporaryAttackIncrease);
        dest.writeInt(temporaryAttackTurnsLeft);
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<PlayerStats> CREATOR = new Creator<PlayerStats>() {
        @Override
        public PlayerStats createFromParcel(Parcel in) {
            return new PlayerStats(in);
        }

        @Override
        public PlayerStats[] newArray(int size) {
            return new PlayerStats[size];
        }
    };

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getHealth() {
        return health;
    }

    public void setHealth(int health) {
        this.health = health;
    }

    public int getMana() {
        return mana;
    }

    public void setMana(int mana) {
        this.mana = mana;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    /**
     * Adds without checking any level threshold. totalExperience is separate and needs its own
     * call.
     */
    public void increaseExperience(int experience) {
        this.experience += experience;
    }

    public int getTotalExperience() {
        return totalExperience;
    }

    public void setTotalExperience(int totalExperience) {
        this.totalExperience = totalExperience;
    }

    public void increaseTotalExperience(int experience) {
        this.totalExperience += experience;
    }

    public long getGold() {
        return gold;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    /**
     * Long arithmetic, so large amounts of gold are handled beyond the int range used elsewhere.
     */
    public void increaseGold(long gold) {
        this.gold += gold;
    }

    /**
     * Adds with no upper limit. Mana and health have no maximum field in this class.
     */
    public void increaseMana(int increase) {
        this.mana += increase;
    }

    public void increaseHealth(int increase) {
        this.health += increase;
    }

    public int getHunger() {
        return hunger;
    }

    public void setHunger(int hunger) {
        this.hunger = hunger;
    }

    public int getBaseAttack() {
        return baseAttack;
    }

    public void setBaseAttack(int baseAttack) {
        this.baseAttack = baseAttack;
    }

    public int getBaseDefense() {
        return baseDefense;
    }

    public void setBaseDefense(int baseDefense) {
        this.baseDefense = baseDefense;
    }

    public int getBaseSpeed() {
        return baseSpeed;
    }

    public void setBaseSpeed(int baseSpeed) {
        this.baseSpeed = baseSpeed;
    }

    /**
     * The three base-stat increases add directly and do not touch the temporary buff fields.
     */
    public void increaseBaseAttack(int value) {
        this.baseAttack += value;
    }

    public void increaseBaseDefense(int value) {
        this.baseDefense += value;
    }

    public void increaseBaseSpeed(int value) {
        this.baseSpeed += value;
    }

    public int getInvisibleTurns() {
        return invisibleTurns;
    }

    public void setInvisibleTurns(int invisibleTurns) {
        this.invisibleTurns = invisibleTurns;
    }

    // Metrics
    public int getMonstersKilled() {
        return monstersKilled;
    }

    public void setMonstersKilled(int monstersKilled) {
        this.monstersKilled = monstersKilled;
    }

    public int getQuestsCompleted() {
        return questsCompleted;
    }

    public void setQuestsCompleted(int questsCompleted) {
        this.questsCompleted = questsCompleted;
    }

    /**
     * Adds the given count, which may be more than one.
     */
    public void increaseQuestsCompleted(int i) {
        this.questsCompleted += i;
    }

    public boolean isPoisoned() {
        return poisoned;
    }

    public void setPoisoned(boolean poisoned) {
        this.poisoned = poisoned;
    }

    public boolean isSenseDangerActive() {
        return senseDangerActive;
    }

    public void setSenseDangerActive(boolean senseDangerActive) {
        this.senseDangerActive = senseDangerActive;
    }

    /**
     * Each buff getter returns the raw stored value, whether or not any turns are left.
     */
    public int getTemporaryDefenseIncrease() {
        return temporaryDefenseIncrease;
    }

    public void setTemporaryDefenseIncrease(int temporaryDefenseIncrease) {
        this.temporaryDefenseIncrease = temporaryDefenseIncrease;
    }

    public int getTemporaryDefenseTurnsLeft() {
        return temporaryDefenseTurnsLeft;
    }

    public void setTemporaryDefenseTurnsLeft(int temporaryDefenseTurnsLeft) {
        this.temporaryDefenseTurnsLeft = temporaryDefenseTurnsLeft;
    }

    public int getTemporarySpeedIncrease() {
        return temporarySpeedIncrease;
    }

    public void setTemporarySpeedIncrease(int temporarySpeedIncrease) {
        this.temporarySpeedIncrease = temporarySpeedIncrease;
    }

    public int getTemporarySpeedTurnsLeft() {
        return temporarySpeedTurnsLeft;
    }

    public void setTemporarySpeedTurnsLeft(int temporarySpeedTurnsLeft) {
        this.temporarySpeedTurnsLeft = temporarySpeedTurnsLeft;
    }

    public int getTemporaryAttackIncrease() {
        return temporaryAttackIncrease;
    }

    public void setTemporaryAttackIncrease(int temporaryAttackIncrease) {
        this.temporaryAttackIncrease = temporaryAttackIncrease;
    }

    public int getTemporaryAttackTurnsLeft() {
        return temporaryAttackTurnsLeft;
    }

    public void setTemporaryAttackTurnsLeft(int temporaryAttackTurnsLeft) {
        this.temporaryAttackTurnsLeft = temporaryAttackTurnsLeft;
    }
}
