/*
 * Models a companion creature built from monster data, tracking energy, level, experience and an
 * attack value that grows with level. addExperience adds to both counters, then calls
 * checkExperience, which can raise the level by at most one and reset the per-level counter. After
 * a level-up, even levels raise max energy and refill it, attack is recomputed from base attack
 * and the new level, and a level-up prompt is printed. open builds the hatch messages and passes
 * this pet to the navigator's new-pet dialog. Equality covers identity and progress fields but not
 * type, align, attack type or attack.
 */
package com.wellerex.randomadventureroguelike.game.entities;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Experience;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.MonsterAlign;
import com.wellerex.randomadventureroguelike.game.enums.MonsterAttackType;
import com.wellerex.randomadventureroguelike.game.enums.MonsterType;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.io.Printer;
import com.wellerex.randomadventureroguelike.game.utils.MathUtils;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Pet implements Serializable {
    private final static String TAG = Pet.class.getSimpleName();
    private String monsterId;
    private String name;
    private MonsterType type;
    private MonsterAlign align;
    private MonsterAttackType attackType;
    /**
     * Energy and maxEnergy both start at 5. Only even-level gains in addExperience raise
     * maxEnergy, apart from the setter.
     */
    private int energy = 5;
    private int maxEnergy = 5;
    private int level = 1;
    private int experience = 0;
    private int totalExperience = 0;
    private int baseAttack;
    /**
     * Starts from the same data name as name. setName and setMonsterName change the two
     * separately.
     */
    private String monsterName;
    /**
     * Derived value with no setter. It equals baseAttack until the first level-up and is then
     * recomputed only in addExperience.
     */
    private int attack;

    /**
     * Level is set to 1 and attack copies base attack. Energy, experience and totals keep their
     * field defaults.
     */
    public Pet(MonsterData data) {
        this.monsterId = data.getMonsterId();
        this.align = data.getAlign();
        this.attackType = data.getAttackType();
        this.type = data.getMonsterType();
        this.name = data.getName();
        this.monsterName = data.getName();
        this.level = 1;
        this.baseAttack = data.getAttack();
        this.attack = baseAttack;
    }

    public static void accept(GameActivity activity, Pet petShrinkable) {
    }

    /**
     * Both strings are HTML with font colours. The pet's name is inserted between the two
     * localized fragments before the dialog opens.
     */
    public void open(GameActivity activity) {
        String msgobtained = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_new_pet) + "</font>";
        String msgDesc = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_the_egg_opened) + "</font>" +
                " <font color=\"#00f0f0\">" + name + "</font>" +
                "<font color=\"#FFFFFF\"> " + activity.getString(R.string.text_has_born_take_care_of_it) + "</font>";

        activity.getNavigator().openNewPetDialog(activity, msgobtained, msgDesc, this);
    }

    public String getMonsterName() {
        return monsterName;
    }

    public void setMonsterName(String monsterName) {
        this.monsterName = monsterName;
    }

    public String getMonsterId() {
        return monsterId;
    }

    public void setMonsterId(String monsterId) {
        this.monsterId = monsterId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MonsterType getType() {
        return type;
    }

    public void setType(MonsterType type) {
        this.type = type;
    }

    public MonsterAlign getAlign() {
        return align;
    }

    public void setAlign(MonsterAlign align) {
        this.align = align;
    }

    public MonsterAttackType getAttackType() {
        return attackType;
    }

    public void setAttackType(MonsterAttackType attackType) {
        this.attackType = attackType;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public int getMaxEnergy() {
        return maxEnergy;
    }

    public void setMaxEnergy(int maxEnergy) {
        this.maxEnergy = maxEnergy;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    /**
     * Adds without clamping, so energy can pass maxEnergy or go negative.
     */
    public void increaseEnergy(int increase) {
        this.energy += increase;
    }

    /**
     * Same effect as restoreEnergy: energy refills to the current maxEnergy.
     */
    public void rest() {
        this.energy = maxEnergy;
    }

    public void restoreEnergy() {
        this.energy = maxEnergy;
    }

    public int getTotalExperience() {
        return totalExperience;
    }

    public void setTotalExperience(int totalExperience) {
        this.totalExperience = totalExperience;
    }

    public int getAttack() {
        return attack;
    }

    public int getBaseAttack() {
        return baseAttack;
    }

    public void setBaseAttack(int baseAttack) {
        this.baseAttack = baseAttack;
    }

    /**
     * Compares against the threshold for the current level and never raises past 100. Resetting
     * experience to 0 discards any surplus. If the threshold were 50 and exp were 70, the level
     * would rise by one and the extra 20 would be lost.
     */
    private boolean checkExperience(int exp) {
        if (exp >= Experience.getExpNeededByLevel(level) && level < 100) {
            this.level++;
            this.experience = 0;
            return true;
        }
        return false;
    }

    /**
     * totalExperience grows even at level 100, where checkExperience refuses further levels.
     */
    public boolean addExperience(Game main, int exp) {
        boolean leveledup;
        this.experience += exp;
        totalExperience += exp;
        // The assignment inside the condition stores the level-up result so it can be returned.
        if (leveledup = checkExperience(this.experience)) {
            boolean addedenergy = false;
            // Checks the new level. Reaching level 2 takes maxEnergy from 5 to 6 and refills
            // energy to 6. Reaching level 3 changes neither.
            if (level % 2 == 0) {
                addedenergy = true;
                this.maxEnergy++;
                this.energy = this.maxEnergy;
            }
            // The old value is kept so the prompt can show attack before and after.
            int oldattack = this.attack;
            this.attack = MathUtils.getPetAttack(baseAttack, this.level);

            Printer.promptPetLevelUp(main, this, addedenergy, oldattack, this.attack);
        }
        return leveledup;
    }

    /**
     * The instanceof test also rejects null before any field is read.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof Pet)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        Pet rhs = (Pet)obj;
        return (new EqualsBuilder()).append(this.monsterId, rhs.monsterId).append(this.name, rhs.name).append(this.monsterName, rhs.monsterName).append(this.level, rhs.level).append(this.experience, rhs.experience).append(this.totalExperience, rhs.totalExperience).append(this.energy, rhs.energy).isEquals();
    }

    /**
     * Hashes the same seven fields that equals compares, keeping the two consistent.
     */
    public int hashCode() {
        return (new HashCodeBuilder(17, 31)).append(this.monsterId).append(this.name).append(this.monsterName).append(this.level).append(this.experience).append(this.totalExperience).append(this.energy).toHashCode();
    }

    /**
     * monsterName and attack are left out of this text.
     */
    public String toString() {
        return "Pet{" +
                "monsterId='" + monsterId + '\'' +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", align=" + align +
                ", attackType=" + attackType +
                ", energy=" + energy +
                ", maxEnergy=" + maxEnergy +
                ", level=" + level +
                ", experience=" + experience +
                ", totalExperience=" + totalExperience +
                ", baseAttack=" + baseAttack +
                '}';
    }
}
