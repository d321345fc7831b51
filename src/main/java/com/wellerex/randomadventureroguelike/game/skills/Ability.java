/*
 * Tracks an ability's level and its experience toward the next level. Its name and info text come
 * from its AbilityType at construction. increaseExperience carries overflow into a new level and
 * recomputes the threshold through Experience.getAbilityProgressNeeded, until level 10; after that
 * experience only accumulates. The level also selects step and total durations that shrink as the
 * level rises.
 */
package com.wellerex.randomadventureroguelike.game.skills;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Experience;
import com.wellerex.randomadventureroguelike.game.enums.AbilityType;

import java.io.Serializable;

public class Ability implements Serializable {

    private String info;
    /**
     * Progress within the current level only; it is reset to the overflow on each level-up, so it
     * is not a lifetime total.
     */
    private int experience;
    private int expToNextLevel;
    private int level;
    private String name;
    private AbilityType type;

    public Ability(GameActivity gameActivity, AbilityType abilityType) {
        super();
        this.type = abilityType;
        this.name = this.type.getText(gameActivity);
        this.experience = 0;
        this.level = 1;
        // The helper gets this object after type and level are set, so it sees a level-1 ability
        // of this type.
        this.expToNextLevel = Experience.getAbilityProgressNeeded(this);
        setupInfo(gameActivity);
    }

    /**
     * Types without a case here leave info null.
     */
    private void setupInfo(GameActivity gameActivity) {
        switch (type) {
            case BUTCHER_MONSTER:
                this.info = gameActivity.getString(R.string.text_ability_info_butchermonster);
                break;
            case CHOP_TREE:
                this.info = gameActivity.getString(R.string.text_ability_info_choptree);
                break;
            case COOK:
                this.info = gameActivity.getString(R.string.text_ability_info_cook);
                break;
            case DIG:
                this.info = gameActivity.getString(R.string.text_ability_info_dig);
                break;
            case FISH:
                this.info = gameActivity.getString(R.string.text_ability_info_fish);
                break;
            case GATHER_PLANT:
                this.info = gameActivity.getString(R.string.text_ability_info_gatherplant);
                break;
            case MINE:
                this.info = gameActivity.getString(R.string.text_ability_info_mine);
                break;
            case SKIN_MONSTER:
                this.info = gameActivity.getString(R.string.text_ability_info_skinmonster);
                break;
            default:
                break;
        }
    }

    /**
     * Compares all six fields, so two abilities of the same type but different progress are
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Ability ability = (Ability) o;

        if (experience != ability.experience) {
            return false;
        }
        if (expToNextLevel != ability.expToNextLevel) {
            return false;
        }
        if (level != ability.level) {
            return false;
        }
        if (type != ability.type) {
            return false;
        }
        if (name != null ? !name.equals(ability.name) : ability.name != null) {
            return false;
        }
        return info != null ? info.equals(ability.info) : ability.info == null;
    }

    public int getExpToNextLevel() {
        return expToNextLevel;
    }

    public int getExperience() {
        return experience;
    }

    public String getInfo() {
        return info;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    /**
     * Uses float division and then truncates; for example, 30 of 120 gives 25.
     */
    public int getProgressPercentage() {
        return (int) (((float) experience / (float) expToNextLevel) * 100);
    }

    /**
     * Gives 600 at levels 1-2, then 500, 450 and 400, down to 350 at levels 9-10. Any level
     * outside 1..10 keeps the default of 350.
     */
    public long getStepTime() {
        long result = 350L;
        switch (level) {
            case 1:
            case 2:
                result = 600L;
                break;
            case 3:
            case 4:
                result = 500L;
                break;
            case 5:
            case 6:
                result = 450L;
                break;
            case 7:
            case 8:
                result = 400L;
                break;
            case 9:
            case 10:
                result = 350L;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Gives 2400 at levels 1-2, 2000 at 3-4, 1600 at 5-6, 1200 at 7-8 and 800 at 9-10. Other
     * levels keep the default of 800.
     */
    public long getTotalTime() {
        long result = 800L;
        switch (level) {
            case 1:
                result = 2400L;
                break;
            case 2:
                result = 2400L;
                break;
            case 3:
                result = 2000L;
                break;
            case 4:
                result = 2000L;
                break;
            case 5:
                result = 1600L;
                break;
            case 6:
                result = 1600L;
                break;
            case 7:
                result = 1200L;
                break;
            case 8:
                result = 1200L;
                break;
            case 9:
                result = 800L;
                break;
            case 10:
                result = 800L;
                break;
            default:
                break;
        }
        return result;
    }

    public AbilityType getType() {
        return type;
    }

    /**
     * Uses the same six fields as equals, so equal abilities hash alike.
     */
    @Override
    public int hashCode() {
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + experience;
        result = 31 * result + expToNextLevel;
        result = 31 * result + level;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (info != null ? info.hashCode() : 0);
        return result;
    }

    /**
     * Returns true only when a level is gained. Example: with 80 of 100, adding 50 makes
     * experience |100-80-50| = 30 and raises the level by one. At most one level is gained per
     * call, so a carry larger than the new threshold stays in experience until a later call.
     */
    public boolean increaseExperience(int points) {
        boolean result = false;
        // At level 10 or above this branch always runs, so experience grows with no cap and no
        // further level-ups.
        if ((experience + points) < expToNextLevel || level >= 10) {
            experience += points;
            return result;
        } else {
            result = true;
            // Carry the overflow into the next level
            experience = Math.abs(expToNextLevel - experience - points);
            // The requirement is recomputed after level is incremented, so it is the new level's.
            level++;
            expToNextLevel = Experience.getAbilityProgressNeeded(this);
            return result;
        }
    }

    public void setExpToNextLevel(int expToNextLevel) {
        this.expToNextLevel = expToNextLevel;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Setting the level directly does not recompute expToNextLevel; set it separately if needed.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(AbilityType type) {
        this.type = type;
    }

    /**
     * Wraps the name in a font color tag for HTML text display.
     */
    @Override
    public String toString() {
        return "<font color=\"#00f0f0\">" + name + "</font>";
    }
}
