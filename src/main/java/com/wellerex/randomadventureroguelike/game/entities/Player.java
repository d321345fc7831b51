/*
 * Holds everything about the player that is saved between sessions and applies the game's rules to
 * it: stats, equipment, inventory, stash, quests, skills, pets, the merchant and druid lists, gold
 * and location. The constructor runs initialize, which builds every collection and the starting
 * values from the Game's difficulty and preferences. Each turn, tick advances the turn counter,
 * then runs invisibility, sense-danger mana drain, torches, eggs, hunger, poison and potion
 * countdowns. Movement is a two-step call: setNextLocation, then moveToNextLocation. Combat damage
 * enters through hit, and rewards flow through addMonsterKilledReward into addExperience and
 * checkExperience.
 */
package com.wellerex.randomadventureroguelike.game.entities;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Experience;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.IslandMap;
import com.wellerex.randomadventureroguelike.game.actions.Action;
import com.wellerex.randomadventureroguelike.game.actions.CastSkill;
import com.wellerex.randomadventureroguelike.game.actions.UsePotion;
import com.wellerex.randomadventureroguelike.game.enums.AbilityType;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.Direction;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.QuestType;
import com.wellerex.randomadventureroguelike.game.enums.SkillType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponEffect;
import com.wellerex.randomadventureroguelike.game.enums.WeaponType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.io.Printer;
import com.wellerex.randomadventureroguelike.game.items.Craft;
import com.wellerex.randomadventureroguelike.game.items.Equipment;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.ItemsManager;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Food;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.items.impl.Potion;
import com.wellerex.randomadventureroguelike.game.items.impl.Relic;
import com.wellerex.randomadventureroguelike.game.items.impl.TeleportStone;
import com.wellerex.randomadventureroguelike.game.items.impl.Torch;
import com.wellerex.randomadventureroguelike.game.items.impl.WeaponEffectItem;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Druid;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Merchant;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Stash;
import com.wellerex.randomadventureroguelike.game.quests.QuestManager;
import com.wellerex.randomadventureroguelike.game.skills.Ability;
import com.wellerex.randomadventureroguelike.game.skills.SkillGenerator;
import com.wellerex.randomadventureroguelike.game.sound.Sound;
import com.wellerex.randomadventureroguelike.game.utils.FabricUtils;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class Player implements Serializable {

    /**
     * Starts true; this class only reads and writes it through isPermadeath and setPermadeath.
     */
    private boolean permadeath = true;

    private String name = "";

    private int merchantsCompleted = 0;

    private int druidsCompleted = 0;

    /**
     * Starts at 1, so the island the player begins on already counts as visited.
     */
    private int islandsVisited = 1;

    private int islandsCompleted = 0;

    private int turn = 0;

    /**
     * Static, so one island is shared by every Player instance, and transient, so it is not
     * serialized; islandId is the persisted link, and setIsland keeps the two in step.
     */
    public static transient Island island;

    /**
     * Serialized id of the current island, set in initialize and by setIsland from the island
     * itself.
     */
    private String islandId;

    /**
     * Gold held apart from the carried gold in playerStats; depositBankGold and removeBankGold add
     * to it and subtract from it directly.
     */
    private long bankGold;

    private int currentMainQuest = 0;

    /**
     * Copied from the preferences manager once, in initialize.
     */
    private int extraDanger;

    /**
     * nextLocation is only a pending target set by setNextLocation; moveToNextLocation copies it
     * into location, so both must be non-null before that call.
     */
    private Location location, nextLocation;

    private List<Quest> quests;

    private int questsDone;

    /**
     * Each merchant and druid carries the id of the island it belongs to;
     * clearMerchantAndDruidsFromOldIsland and updateMerchantAndDruidsIslandChangedName select
     * entries by that id.
     */
    private List<Merchant> merchantList;
    private List<Druid> druidList;

    private List<Craft> craftsList;

    private List<Pet> petList;

    /**
     * Keyed by skill type, and addSkill keeps the first skill of a type, so there is at most one
     * skill per type.
     */
    private Map<SkillType, Skill> skills;

    /**
     * The ability accessors recreate this map when it is null, so callers never get a null map
     * from getAbilities.
     */
    private Map<AbilityType, Ability> abilities;

    private Pet activePet;

    private Stash stash;

    /**
     * Transient, so after deserialization setGame must be called before any method that prints,
     * toasts, plays sounds or reads the main activity.
     */
    private transient Game game;

    /**
     * 0 and 1 select stash sizes from preferences in initialize, and 0 also grants the starting
     * stone armor; any other value keeps the default stash of 25.
     */
    private int difficulty;

    /**
     * Mirrors the current location's coordinates; setLocation and moveToNextLocation copy them
     * over.
     */
    private Coordinates coordinates;

    private PlayerStats playerStats;

    private Equipment equipment;

    private Inventory inventory;

    /**
     * game is assigned before initialize because initialize reads the difficulty, preferences and
     * starting stats from it.
     */
    public Player(Game game, String name, Island island) {
        super();
        this.game = game;
        this.name = name;
        initialize(island);
    }

    /**
     * Adds 0 to 2 hunger per move: the cast happens before the division, so a random draw of 0.7
     * gives 3.5, then 3, then 3 / 2 = 1. Any part above the cap of 100 is taken from health point
     * for point, for example hunger 99 plus 2 gives 1 damage and hunger 100, and death by hunger
     * is reported only on that overflow path.
     */
    private void addHungerByDistance(){
        int distanceHunger = (int) (Math.random() * 5) / 2;
        int currentHunger = getHunger();
        if ((currentHunger + distanceHunger) > 100){
            int hungerLeft = currentHunger + distanceHunger - 100;
            damage(hungerLeft);
            setHunger(100);
            if (isDead()){
                game.playerDead("<font color=\"#FFFFFF\">"
                        + game.getMain().getString(R.string.text_died_of_hunger)
                        + "...</font>");
            }
        } else {
            playerStats.setHunger(currentHunger + distanceHunger);
        }
    }


    /**
     * Receives the running experience, not the amount just gained. Compares it with the need for
     * the current level, so at most one level is gained per call and experience is reset to 0,
     * discarding any surplus (need 100, have 130: level up, experience 0). No level-up happens
     * once level 100 is reached.
     */
    private boolean checkExperience(int addedExperience) {
        boolean leveledUp = false;
        int expNeeded = Experience.getExpNeededByLevel(playerStats.getLevel());
        if (addedExperience >= expNeeded && playerStats.getLevel() < 100) {
            increaseLevel();
            leveledUp = true;
            playerStats.setExperience(0);
        }
        return leveledUp;
    }

    /**
     * (random * 2) + 1 lies in [1, 3), so poison deals 1 or 2 damage each tick; death is not
     * checked here.
     */
    private void checkPoison() {
        if (getPlayerStats().isPoisoned()) {
            damage((int) ((Math.random() * 2) + 1));
            Sound.playHitSound(game);
            game.getMain().addText("<font color=\"#FFFFFF\">"
                    + game.getMain().getString(R.string.text_hurt_by) + " </font><font color=\"#f000f0\">"
                    + game.getMain().getString(R.string.text_poison) + "</font><font color=\"#FFFFFF\">!</font>");
        }
    }

    /**
     * Subtracts through a negative health increase; this method does no clamping or death check.
     */
    private void damage(int damageTaken) {
        getPlayerStats().increaseHealth(-damageTaken);
    }

    /**
     * playerStats must exist before setGold and the base-stat setters below, and setDifficulty
     * must run before the two difficulty checks that read it back.
     */
    private void initialize(Island playerIsland) {
        playerStats = new PlayerStats();
        equipment = new Equipment();
        inventory = new Inventory();
        quests = new ArrayList<>();
        merchantList = new ArrayList<>();
        druidList = new ArrayList<>();
        skills = new HashMap<>();
        abilities = new HashMap<>();
        craftsList = new ArrayList<>();
        petList = new ArrayList<>();
        island = playerIsland;
        islandId = playerIsland.getId();
        stash = new Stash();
        // Default stash capacity, kept when the difficulty is neither 0 nor 1.
        int stashSize = 25;
        setDifficulty(game.getDifficulty());
        if (getDifficulty() == 0) {
            stashSize = game.getMain().getPreferencesManager().getStashCapacityEasy();
        } else if (getDifficulty() == 1) {
            stashSize = game.getMain().getPreferencesManager().getStashCapacityDifficult();
        }
        setExtraDanger(game.getMain().getPreferencesManager().getExtraDanger());
        stash.setSize(stashSize);
        setGold(1000L);
        setBaseAttack(game.getStartingAttack());
        setDefense(game.getStartingDefense());
        setBaseSpeed(game.getStartingSpeed());
        // Difficulty 0 starts with level 1 stone armor in head, body and legs slots.
        if (getDifficulty() == 0) {
            Armor helm = new Armor(game.getMain(), 1, OreType.STONE, ArmorType.HEAD);
            getEquipment().setHead(helm);
            Armor chest = new Armor(game.getMain(), 1, OreType.STONE, ArmorType.BODY);
            getEquipment().setBody(chest);
            Armor legs = new Armor(game.getMain(), 1, OreType.STONE, ArmorType.LEGS);
            getEquipment().setLegs(legs);
        }
        // The player starts at the origin until a location is set.
        Coordinates coordinates = new Coordinates(0, 0);
        setCoordinates(coordinates);
        // Every new player starts with one level 1 craft skill.
        Skill skill = SkillGenerator.generateCraftSkill(game.getMain(), 1);
        addSkill(skill);
    }

    private void openLevelUp(GameActivity activity) {
        activity.getNavigator().openLevelUpDialog(activity, this);
    }

    /**
     * Counts one invisible turn down per tick and shows a toast only on the tick where the count
     * reaches zero, then pins it at 0.
     */
    private void tickInvisibility() {
        if (isInvisible()) {
            decreaseInvisibleTurns();
            if (getInvisibleTurns() <= 0) {
                setInvisibleTurns(0);
                game.getMain().makeToast("<font color=\"#FFFFFF\">"
                        + game.getMain().getString(R.string.text_you_are_no_longer_invisible)
                        + "</font>");
            }
        }
    }

    /**
     * Sense danger drains 1 mana per tick; when mana runs out it is pinned at 0, the skill
     * switches itself off and the game shows its own toast.
     */
    private void tickSkills() {
        if (isSenseDangerActive()) {
            increaseMana(-1);
            if (getMana() <= 0) {
                setMana(0);
                setSenseDangerActive(false);
                game.toastSenseDangerDeactivated();
            }
        }
    }

    /**
     * Each of the three buffs counts down independently; a buff set with 3 turns stays active for
     * three ticks and on the third its increase is reset to 0 with a toast. Counters already at 0
     * are left alone.
     */
    private void tickTemporaryPotionStats() {
        int turnsLeft = playerStats.getTemporaryAttackTurnsLeft();
        if (turnsLeft > 0) {
            turnsLeft--;
            getPlayerStats().setTemporaryAttackTurnsLeft(turnsLeft);
            if (turnsLeft <= 0) {
                getPlayerStats().setTemporaryAttackIncrease(0);
                game.getMain().makeToast("<font color=\"#ff1a1a\">"
                        + game.getMain().getString(R.string.text_attack)
                        + "</font><font color=\"#FFFFFF\"> "
                        + game.getMain().getString(R.string.text_back_to_normal) + "...");
            }
        }
        turnsLeft = playerStats.getTemporaryDefenseTurnsLeft();
        if (turnsLeft > 0) {
            turnsLeft--;
            playerStats.setTemporaryDefenseTurnsLeft(turnsLeft);
            if (turnsLeft <= 0) {
                playerStats.setTemporaryDefenseIncrease(0);
                game.getMain().makeToast("<font color=\"#f523f5\">"
                        + game.getMain().getString(R.string.text_defense)
                        + "</font><font color=\"#FFFFFF\"> "
                        + game.getMain().getString(R.string.text_back_to_normal) + "...");
            }
        }
        turnsLeft = playerStats.getTemporarySpeedTurnsLeft();
        if (turnsLeft > 0) {
            turnsLeft--;
            playerStats.setTemporarySpeedTurnsLeft(turnsLeft);
            if (turnsLeft <= 0) {
                playerStats.setTemporarySpeedIncrease(0);
                game.getMain().makeToast("<font color=\"#00e6e6\">"
                        + game.getMain().getString(R.string.text_speed)
                        + "</font><font color=\"#FFFFFF\"> "
                        + game.getMain().getString(R.string.text_back_to_normal) + "...");
            }
        }
    }

    /**
     * Only checks that the player can afford the bar; no gold is taken here, the prompter receives
     * the cost.
     */
    public void acceptBar(GameActivity activity) {
        int cost = getBarCost();
        if (getGold() >= cost) {
            activity.getPrompterTimer().promptBarEatingMessage(activity, cost);
        } else {
            activity.makeToast("<font color=\"#FFFFFF\">"
                    + activity.getString(R.string.text_you_dont_have_enough_gold) + "</font>");
        }
    }

    /**
     * Same affordability gate as acceptBar, with the inn cost passed on to the resting prompt.
     */
    public void acceptInn(GameActivity activity) {
        int cost = getInnCost();
        if (getGold() >= cost) {
            activity.getPrompterTimer().promptInnRestingMessage(activity, cost);
        } else {
            activity.makeToast("<font color=\"#FFFFFF\">"
                    + activity.getString(R.string.text_you_dont_have_enough_gold) + "</font>");
        }
    }

    /**
     * Gold is checked before the already-known check, so a player too poor to pay is told about
     * gold even for a known skill; gold is removed only when the skill is actually added.
     */
    public void acceptSkillMaster(GameActivity activity) {
        Skill s = location.getSkillMasterSkill();
        if (getGold() >= s.getSkillMasterCost()) {
            if (!getSkills().containsKey(s.getType())) {
                Sound.playGoldReverseSound(activity.getGame());
                addSkill(s);
                removeGold(s.getSkillMasterCost());
                activity.makeToast("<font color=\"#FFFFFF\">"
                        + activity.getString(R.string.text_you_learn) + "</font> " + s.toString()
                        + "<font color=\"#FFFFFF\">!</font>");
                activity.updatePlayerViews(this);
            } else {
                activity.makeToast("<font color=\"#FFFFFF\">"
                        + activity.getString(R.string.text_you_already_know_the_skill) + "</font>");
            }
        } else {
            activity.makeToast("<font color=\"#FFFFFF\">"
                    + activity.getString(R.string.text_you_dont_have_enough_gold) + "</font>");
        }
    }

    /**
     * Builds the HTML prompt with the current inn cost and hands it to the navigator dialog.
     */
    public void openInn(GameActivity activity) {
        String text = "<font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_rest_in_the_inn)
                + " </font><font color=\"#FFD700\">" + getInnCost() + " </font><font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_gold)
                + " <font color=\"#FFFFFF\">.</font></font>";
        activity.getNavigator().openInnDialog(activity, text);
    }

    /**
     * Builds the HTML prompt with the current bar cost and hands it to the navigator dialog.
     */
    public void openBar(GameActivity activity) {
        int barCost = getBarCost();
        String text = "<font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_bar_prompter)
                + " </font><font color=\"#f0f000\">" + barCost
                + "</font><font color=\"#FFFFFF\"> "
                + activity.getString(R.string.text_gold_caps)
                + "<font color=\"#FFFFFF\">.</font></font>";
        activity.getNavigator().openBarDialog(activity, text);
    }

    /**
     * Shows one of two texts: that the skill is already known, or an offer naming the skill and
     * its skill-master price.
     */
    public void openSkillMaster(GameActivity activity) {
        Skill s = location.getSkillMasterSkill();
        s.getCost();
        String text;
        if (getSkills() != null
                && getSkills().containsKey(s.getType())) {
            text = "<font color=\"#FFFFFF\">"
                    + activity.getString(R.string.text_skill_master_already)
                    + " </font><font color=\"#a2569c\">"
                    + s.toString() + "</font><font color=\"#FFFFFF\"> "
                    + activity.getString(R.string.text_skill_master_skill) + "</font>";
        } else {
            text = "<font color=\"#FFFFFF\">"
                    + activity.getString(R.string.text_skill_master_i_am_a_skill_master)
                    + " </font>" + s.toString() + "</font><br/><br/><font color=\"#FFFFFF\">"
                    + activity.getString(R.string.text_it_will_be)
                    + " </font><font color=\"#f0f000\">" + s.getSkillMasterCost()
                    + "</font><font color=\"#FFFFFF\"> "
                    +activity.getString(R.string.text_gold)
                    + "</font><font color=\"#FFFFFF\">.</font>";
        }
        activity.getNavigator().openSkillMasterDialog(activity, text);
    }

    /**
     * The first ability of each type is kept; a later ability of the same type is ignored, not
     * merged.
     */
    public void addAbility(Ability ability) {
        if (abilities == null) {
            abilities = new HashMap<>();
        }
        if (!abilities.containsKey(ability.getType())) {
            abilities.put(ability.getType(), ability);
        }
    }

    public void addCraft(Craft craft) {
        craftsList.add(craft);
    }

    /**
     * Both current and lifetime experience grow by the same amount; only the current value is
     * reset on level-up, so total experience keeps counting.
     */
    public void addExperience(int addedExperience) {
        playerStats.increaseExperience(addedExperience);
        playerStats.increaseTotalExperience(addedExperience);
        if (checkExperience(playerStats.getExperience())) {
            Printer.printLevelUp(game, this);
        }
    }

    public void addGold(long goldGiven) {
        playerStats.increaseGold(goldGiven);
    }

    /**
     * Damage is (hunger - 100) / 2 + 1 but applies only above 100: hunger 98 plus 7 is 105, giving
     * 5 / 2 = 2, plus 1 = 3 damage and hunger 100. The death check runs even without overflow, and
     * it runs before the new hunger is stored.
     */
    public void addHunger(int amount) {
        int hunger = playerStats.getHunger();
        hunger += amount;
        int damageHunger = (hunger - 100) / 2;
        damageHunger++;
        if (hunger > 100) {
            hunger = 100;
            damage(damageHunger);
            game.vibrate();
            game.getMain().addText("<br/>" + getName()
                    + "<font color=\"#FFFFFF\"> "
                    + game.getMain().getString(R.string.text_gets_hurt_for) + " <font color=\"#ff0000\">"
                    + damageHunger + "</font> <font color=\"#FFFFFF\">"
                    + game.getMain().getString(R.string.text_damage_caused_by_hunger) + "</font>");
        }
        if (isDead()) {
            game.playerDead("<font color=\"#FFFFFF\">"
                    + game.getMain().getString(R.string.text_died_of_hunger)
                    + "...</font>");
        }
        playerStats.setHunger(hunger);
    }

    /**
     * Gold and experience are always granted, scaled by the monster's level against the player's.
     * The kill counter is incremented afterwards. When the pet flag is set, getActivePet must be
     * non-null, and its share is scaled against the pet's own level.
     */
    public void addMonsterKilledReward(Monster monster, boolean thereIsAPetInTheFight) {
        Sound.playGoldSound(game);
        addGold(monster.getGoldGiven());
        int newExperienceToAdd = Experience.getExperienceToAdd(monster.getExperienceGiven(),
                monster.getLevel(), playerStats.getLevel());
        addExperience(newExperienceToAdd);
        if (monster.getItemDropped() != null) {
            game.getMain().makeToast(
                    "<font color=\"#FFFFFF\">"
                            + game.getMain().getString(R.string.text_obtained) + " </font>"
                            + "<font color=\"#f0f000\">" + monster.getGoldGiven()
                            + "</font><font color=\"#FFFFFF\"> "
                            + game.getMain().getString(R.string.text_gold) + "<font color=\"#FFFFFF\">!</font></font>");
        }
        playerStats.setMonstersKilled(playerStats.getMonstersKilled() + 1);
        if (thereIsAPetInTheFight) {
            newExperienceToAdd = Experience.getExperienceToAdd(monster.getExperienceGiven(),
                    monster.getLevel(), getActivePet().getLevel());
            activePet.addExperience(game, newExperienceToAdd);
        }
    }

    /**
     * Keeps the first skill of each type; adding a known type does nothing, so a skill master
     * purchase can only add new types.
     */
    public void addSkill(Skill skill) {
        if (!skills.containsKey(skill.getType())) {
            skills.put(skill.getType(), skill);
        }
    }

    public boolean checkAddItem(Item item) {
        return ItemsManager.checkAddItem(game, this, item);
    }

    /**
     * Matches are collected first and removed in a second loop, because removing from a list while
     * iterating it with for-each throws ConcurrentModificationException.
     */
    public void clearMerchantAndDruidsFromOldIsland(String islandId) {
        List<Merchant> merchantsToRemove = new ArrayList<>();
        for (Merchant merchant : merchantList) {
            if (merchant.getIslandId().equals(islandId)) {
                merchantsToRemove.add(merchant);
            }
        }
        for (Merchant merchantToRemove : merchantsToRemove) {
            merchantList.remove(merchantToRemove);
        }
        List<Druid> druidsToRemove = new ArrayList<>();
        for (Druid druid : druidList) {
            if (druid.getIslandId().equals(islandId)) {
                druidsToRemove.add(druid);
            }
        }
        for (Druid druidToRemove : druidsToRemove) {
            druidList.remove(druidToRemove);
        }
    }

    public void decreaseInvisibleTurns() {
        playerStats.setInvisibleTurns(playerStats.getInvisibleTurns() - 1);
    }

    public void depositBankGold(long gold) {
        bankGold += gold;
    }

    /**
     * Hunger drops by the food's fill and is floored at 0. Food that deals damage hurts the player
     * and also poisons when RandomUtils.getRandomBoolean returns true.
     */
    public void eatFood(Food f) {
        int hunger = playerStats.getHunger();
        hunger -= f.getHungerFill();
        if (hunger <= 0) {
            hunger = 0;
        }
        playerStats.setHunger(hunger);
        if (f.getDamageDone() > 0) {
            damage(f.getDamageDone());
            if (RandomUtils.getRandomBoolean()) {
                setPoisoned(true);
            }
        }
    }

    public Map<AbilityType, Ability> getAbilities() {
        if (abilities == null) {
            abilities = new HashMap<>();
        }
        return abilities;
    }

    /**
     * Returns null when no ability of that type has been added.
     */
    public Ability getAbilityByType(AbilityType abilityType) {
        if (abilities == null) {
            abilities = new HashMap<>();
        }
        return abilities.get(abilityType);
    }

    public Pet getActivePet() {
        return activePet;
    }

    /**
     * Base plus potion bonus is scaled by 10, then weapon damage is added: base 3, bonus 2, weapon
     * 7 gives 5 * 10 + 7 = 57. A primary weapon must be equipped for this to return.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    public int getAttack() {
        return (int) ((getBaseAttack()
                + playerStats.getTemporaryAttackIncrease()) * 10
                + (equipment.getPrimaryWeapon().getDamage() * 1.0f));
    }

    public long getBankGold() {
        return bankGold;
    }

    /**
     * Scales with level: level 5 pays 60 gold.
     */
    public int getBarCost() {
        return getLevel() * 12;
    }

    public int getBaseAttack() {
        return playerStats.getBaseAttack();
    }

    public int getBaseDefense() {
        return playerStats.getBaseDefense();
    }

    public int getBaseSpeed() {
        return playerStats.getBaseSpeed();
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public List<Craft> getCraftsList() {
        return craftsList;
    }

    public int getCurrentMainQuest() {
        return currentMainQuest;
    }

    /**
     * Same shape as attack: (base 4 + bonus 1) * 10 + resistance 12 = 62.
     */
    public int getDefense() {
        return (getBaseDefense()
                + playerStats.getTemporaryDefenseIncrease())
                * 10
                + getEquipment().getTotalResistance();
    }

    public int getDifficulty() {
        return difficulty;
    }

    public List<Druid> getDruidList() {
        return druidList;
    }

    public int getDruidsCompleted() {
        return druidsCompleted;
    }

    public Equipment getEquipment() {
        return equipment;
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public int getExperience() {
        return playerStats.getExperience();
    }

    public int getExperienceNeeded() {
        return Experience.getExpNeededByLevel(playerStats.getLevel());
    }

    /**
     * Float division avoids truncating to 0: 45 of 60 gives 75. If the level needs no experience,
     * 100 is returned.
     */
    public int getExperiencePercentage() {
        int toReturn = 100;
        int needed = getExperienceNeeded();
        if (needed > 0) {
            toReturn = (int) ((((float) getExperience()) / needed) * 100);
        }
        return toReturn;
    }

    public int getExtraDanger() {
        return extraDanger;
    }

    public Game getGame() {
        return game;
    }

    public long getGold() {
        return playerStats.getGold();
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public int getHealth() {
        return playerStats.getHealth();
    }

    /**
     * Red below 50 health, green from 50 up; the returned tag is left open for the caller to
     * close.
     */
    public String getHealthColor() {
        return getHealth() < 50 ? "<font color=\"#ff0000\">" : "<font color=\"#00ff00\">";
    }

    @SuppressWarnings("WeakerAccess")
    public int getHunger() {
        return playerStats.getHunger();
    }

    /**
     * Scales with level: level 5 pays 65 gold.
     */
    public int getInnCost() {
        return getLevel() * 13;
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * Capacity is the inventory's own maximum plus the equipped backpack's size, if any;
     * getMaxItems computes the same value.
     */
    public int getInventorySize() {
        if (equipment.getBackpack() != null) {
            return inventory.getMaxItems() + equipment.getBackpack().getSize();
        } else {
            return inventory.getMaxItems();
        }
    }

    public int getInvisibleTurns() {
        return playerStats.getInvisibleTurns();
    }

    public Island getIsland() {
        return island;
    }

    public String getIslandId() {
        return islandId;
    }

    public int getIslandsCompleted() {
        return islandsCompleted;
    }

    public int getIslandsVisited() {
        return islandsVisited;
    }

    public Item getItemByType(ItemType itemType) {
        return inventory.getItemByType(itemType);
    }

    public List<Item> getItemTypeList(ItemType itemType) {
        return inventory.getItemTypeList(itemType);
    }

    @Deprecated
    public List<Item> getItemsInventory() {
        return inventory.getItemList();
    }

    /**
     * Builds a new list on each call, so changing it does not change the inventory.
     */
    public List<Item> getItemsToCraft() {
        List<Item> toReturn = new ArrayList<>();
        for (Item item : inventory.getItemList()) {
            if (item.isToCraft()) {
                toReturn.add(item);
            }
        }
        return toReturn;
    }

    @SuppressWarnings("WeakerAccess")
    public int getLevel() {
        return playerStats.getLevel();
    }

    public Location getLocation() {
        return location;
    }

    public int getMana() {
        return getPlayerStats().getMana();
    }

    public IslandMap getMap() {
        return island.getIslandMap();
    }

    public int getMaxItems() {
        int toReturn = inventory.getMaxItems();
        if (equipment.getBackpack() != null) {
            toReturn += equipment.getBackpack().getSize();
        }
        return toReturn;
    }

    public List<Merchant> getMerchantList() {
        return merchantList;
    }

    public int getMerchantsCompleted() {
        return merchantsCompleted;
    }

    public int getMonstersKilled() {
        return playerStats.getMonstersKilled();
    }

    /**
     * A null name is replaced by "Player" and stored; the name is always returned wrapped in an
     * HTML color tag, so it is for display, not comparison.
     */
    public String getName() {
        if (name == null) {
            name = "Player";
        }
        return "<font color=\"#00f0f0\">" + name + "</font>";
    }

    public Location getNextLocation() {
        return nextLocation;
    }

    public List<Pet> getPetList() {
        return petList;
    }

    public PlayerStats getPlayerStats() {
        return playerStats;
    }

    public List<Quest> getQuests() {
        return quests;
    }

    public int getQuestsCompleted() {
        return playerStats.getQuestsCompleted();
    }

    public int getQuestsDone() {
        return questsDone;
    }

    /**
     * Compares the enum constant's exact name, case-sensitive; returns null when no skill matches.
     */
    public Skill getSkillByName(String skillName) {
        for (Map.Entry<SkillType, Skill> entry : skills.entrySet()) {
            if (entry.getKey().name().equals(skillName)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public Map<SkillType, Skill> getSkills() {
        return skills;
    }

    /**
     * (base + potion bonus) * 10 plus the total speed of the equipment.
     */
    @SuppressWarnings({"unused", "WeakerAccess"})
    public int getSpeed() {
        return (int) ((getBaseSpeed() + playerStats.getTemporarySpeedIncrease()) * 10
                + (equipment.getTotalSpeed() * 1.0f));
    }

    public Stash getStash() {
        return stash;
    }

    public int getTemporaryAttackIncrease() {
        return playerStats.getTemporaryAttackIncrease();
    }

    public int getTemporaryDefenseIncrease() {
        return playerStats.getTemporaryDefenseIncrease();
    }

    public int getTemporarySpeedIncrease() {
        return playerStats.getTemporarySpeedIncrease();
    }

    @SuppressWarnings("WeakerAccess")
    public int getTotalExperience() {
        return playerStats.getTotalExperience();
    }

    public int getTurn() {
        return turn;
    }

    public boolean hasAxe() {
        return ItemsManager.hasTool(
                this, ToolType.AXE);
    }

    public boolean hasFishingRod() {
        return ItemsManager.hasTool(
                this, ToolType.FISHING_ROD);
    }

    public boolean hasItem(ItemType itemType) {
        return inventory.hasItem(itemType);
    }

    public boolean hasPick() {
        return ItemsManager.hasTool(
                this, ToolType.PICK);
    }

    /**
     * A quest item counts only if it is typed QUEST_ITEM and the quest's item equals it; the scan
     * stops at the first match.
     */
    public boolean hasQuestItem(Quest quest) {
        boolean hasIt = false;
        for (Item i : inventory.getItemList()) {
            if (i.getType().equals(ItemType.QUEST_ITEM)) {
                if (quest.getQuestItem().equals(i)) {
                    hasIt = true;
                    break;
                }
            }
        }
        return hasIt;
    }

    /**
     * True as soon as any held quest has the given type.
     */
    public boolean hasQuestType(QuestType qt) {
        boolean hasIt = false;
        for (Quest quest : quests) {
            if (quest.getType().equals(qt)) {
                hasIt = true;
                break;
            }
        }
        return hasIt;
    }

    public boolean hasShovel() {
        return ItemsManager.hasTool(
                this, ToolType.SHOVEL);
    }

    public boolean hasSkinningKnife() {
        return ItemsManager.hasTool(
                this, ToolType.SKINNING_KNIFE);
    }

    // Returns the amount healed: the amount given, less what went above the cap.
    public int heal(int healingPower) {
        int health = playerStats.getHealth();
        health += healingPower;
        if (health > 100) {
            healingPower -= health - 100;
            health = 100;
        }
        playerStats.setHealth(health);
        return healingPower;
    }

    // Returns the mana recovered: the amount given, less what went above the cap.
    public int healMana(int manaCount) {
        int mana = playerStats.getMana();
        mana += manaCount;
        if (mana > 100) {
            manaCount -= mana - 100;
            mana = 100;
        }
        playerStats.setMana(mana);
        return manaCount;
    }

    /**
     * Raw damage is attack minus defense, then scaled to between 75% and 100% of itself: 120
     * against 80 gives 40, then 30 plus up to 10, so 30 to 39 after the cast. Zero or less becomes
     * 0, or a small random amount. monsterBaseAttack is only logged.
     */
    public int hit(int monsterAttack, int monsterBaseAttack) {
        Timber.d(">>>> hit - att: " + monsterAttack +
                " - monsterBaseAttack: " + monsterBaseAttack);
        int defense = getDefense();
        Timber.d("#### Player defense: " + defense);
        int damageTaken = monsterAttack - defense;
        Timber.d(">>>> Pre-damageTaken: " + damageTaken);
        damageTaken = (int) ((0.75f * damageTaken) + (Math.random() * 0.25
                * damageTaken));
        if (damageTaken <= 0) {
            damageTaken = 0;
            if (RandomUtils.getRandomBoolean()) {
                damageTaken = RandomUtils.getRandomTwo();
            }
        }
        Timber.d(">>>> damageTaken: " + damageTaken);
        // A single hit never takes a player with more than 1 health below 1: health 10 facing 15
        // damage takes 9. At exactly 1 health this guard does not apply.
        if (getHealth() > 1 && (getHealth() - damageTaken) < 1) {
            Timber.i(String.format(">>>> almost dead safe call -> damageTaken: %s, health: %s, final damageTaken: %s",
                    damageTaken, getHealth(), getHealth() - 1));
            damageTaken = getHealth() - 1;
        }
        damage(damageTaken);
        return damageTaken;
    }

    public void increaseAttack(int attackIncrease) {
        playerStats.increaseBaseAttack(attackIncrease);
    }

    /**
     * The potion's amount and duration replace any current attack buff rather than stacking on it;
     * the defense and speed potion methods follow the same rule.
     */
    public void increaseAttackPotion(Potion p) {
        playerStats.setTemporaryAttackIncrease(p.getPotionAmount());
        playerStats.setTemporaryAttackTurnsLeft(p.getTurns());
    }

    public void increaseDefense(int defenseIncrease) {
        playerStats.increaseBaseDefense(defenseIncrease);
    }

    public void increaseDefensePotion(Potion p) {
        playerStats.setTemporaryDefenseIncrease(p.getPotionAmount());
        playerStats.setTemporaryDefenseTurnsLeft(p.getTurns());
    }

    public void increaseInventorySize(int increase) {
        inventory.increaseInventorySize(increase);
    }

    public void increaseIslandsVisited() {
        islandsVisited++;
    }

    public long increaseItemAmountByType(ItemType itemType, long itemAmount) {
        return inventory.increaseItemAmountByType(itemType, itemAmount);
    }

    /**
     * Health is refilled to 100 on each level, so the dialog check below passes except when health
     * is set to 100 but read as not alive.
     */
    public void increaseLevel() {
        playerStats.setLevel(playerStats.getLevel() + 1);
        playerStats.setHealth(100);
        if (isAlive()) {
            FabricUtils.logPlayerLevelUp(this);
            openLevelUp(game.getMain());
        }
    }

    /**
     * Caps mana at 100; a negative increase is not floored here, which is why tickSkills pins mana
     * at 0 itself.
     */
    public void increaseMana(int manaIncrease) {
        getPlayerStats().increaseMana(manaIncrease);
        if (getPlayerStats().getMana() >= 100) {
            setMana(100);
        }
    }

    public void increaseQuestsCompleted() {
        playerStats.increaseQuestsCompleted(1);
    }

    public void increaseSpeed(int speedIncrease) {
        playerStats.increaseBaseSpeed(speedIncrease);
    }

    public void increaseSpeedPotion(Potion p) {
        playerStats.setTemporarySpeedIncrease(p.getPotionAmount());
        playerStats.setTemporarySpeedTurnsLeft(p.getTurns());
    }

    public boolean isAlive() {
        return playerStats.getHealth() > 0;
    }

    public boolean isDead() {
        return playerStats.getHealth() <= 0;
    }

    /**
     * Counts list entries, not item amounts, against the capacity including any backpack.
     */
    public boolean isInventoryFull() {
        return (inventory.getItemList().size() >= getInventorySize());
    }

    public boolean isInvisible() {
        return playerStats.getInvisibleTurns() > 0;
    }

    public boolean isPermadeath() {
        return permadeath;
    }

    public boolean isPoisoned() {
        return playerStats.isPoisoned();
    }

    public boolean isSenseDangerActive() {
        return playerStats.isSenseDangerActive();
    }

    /**
     * The cast to Torch is guarded by the TORCH type check; true if any torch in the inventory is
     * lit.
     */
    public boolean isTorchActive() {
        boolean isTorchActive = false;
        for (Item item : inventory.getItemList()) {
            if (item.getType().equals(ItemType.TORCH)) {
                if (((Torch) item).isActive()) {
                    isTorchActive = true;
                    break;
                }
            }
        }
        return isTorchActive;
    }

    /**
     * Each accepted choice raises one base stat by 1; an unrecognised string still plays the sound
     * but changes nothing.
     */
    public void levelUp(GameActivity activity, String stateToChange) {
        Sound.playLevelUpSound(game);
        if (stateToChange.equals("levelUpAttack")) {
            increaseAttack(1);
        } else if (stateToChange.equals("levelUpDefense")) {
            increaseDefense(1);
        } else if (stateToChange.equals("levelUpSpeed")) {
            increaseSpeed(1);
        }
    }

    /**
     * A first visit grants 1 experience before hunger is added. If hunger kills the player,
     * coordinates and quests are skipped. A quest is opened once and then removed so it cannot
     * fire again. Moving to the same location only stamps the turn.
     */
    public void moveToNextLocation() {
        if (!nextLocation.equals(location)) {
            location = nextLocation;
            if (!location.isVisited()) {
                location.setVisited(true);
                addExperience(1);
            }
            addHungerByDistance();
            if (isAlive()) {
                coordinates = location.getCoordinates();
                if (location.isQuest()) {
                    location.getQuest().openQuest(game.getMain());
                    location.removeQuest();
                }
                QuestManager.checkQuestsInLocation(this);
            }
        }
        // Runs on every call, moved or not, recording the current turn on the location.
        location.setNewTurnVisited(turn);
    }

    public void removeBankGold(long gold) {
        bankGold -= gold;
    }

    public void removeGold(long goldRemoved) {
        playerStats.increaseGold(-goldRemoved);
    }

    public void removeItem(Item itemRemoved) {
        inventory.remove(itemRemoved);
    }

    public void removeItemByType(ItemType itemType) {
        inventory.removeItemByType(itemType);
    }

    /**
     * Clears poison silently, unlike setPoisoned(false), which shows a toast; returns whether the
     * player had been poisoned.
     */
    public boolean removePoison() {
        boolean removed = false;
        if (playerStats.isPoisoned()) {
            removed = true;
            playerStats.setPoisoned(false);
        }
        return removed;
    }

    public void setActivePet(Pet pet) {
        this.activePet = pet;
    }

    public void setBankGold(long bankGold) {
        this.bankGold = bankGold;
    }

    public void setBaseAttack(int baseAtt) {
        playerStats.setBaseAttack(baseAtt);
    }

    public void setBaseSpeed(int baseAtt) {
        playerStats.setBaseSpeed(baseAtt);
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public void setCurrentMainQuest(int currentMainQuest) {
        this.currentMainQuest = currentMainQuest;
    }

    public void setDefense(int baseDef) {
        playerStats.setBaseDefense(baseDef);
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setDruidList(List<Druid> druidList) {
        this.druidList = druidList;
    }

    public void setDruidsCompleted(int druidsCompleted) {
        this.druidsCompleted = druidsCompleted;
    }

    public void setEquipment(Equipment equipment) {
        this.equipment = equipment;
    }

    public void setExtraDanger(int extraDanger) {
        this.extraDanger = extraDanger;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public void setGold(long gold) {
        playerStats.setGold(gold);
    }

    public void setHealth(int health) {
        playerStats.setHealth(health);
    }

    public void setHunger(int hunger) {
        playerStats.setHunger(hunger);
    }

    public void setInventory(Inventory inventory) {
        this.inventory = inventory;
    }

    public void setInvisibleTurns(int invisibleTurns) {
        playerStats.setInvisibleTurns(invisibleTurns);
    }

    /**
     * Writes the static field, so every Player instance sees the new island, and refreshes the
     * persisted id to match.
     */
    public void setIsland(Island island) {
        Player.island = island;
        setIslandId(island.getId());
    }

    public void setIslandId(String islandId) {
        this.islandId = islandId;
    }

    public void setIslandsCompleted(int islandsCompleted) {
        this.islandsCompleted = islandsCompleted;
    }

    public void setLevel(int level) {
        playerStats.setLevel(level);
    }

    /**
     * Keeps coordinates in step with the new location; setNextLocation does not touch coordinates.
     */
    public void setLocation(Location loc) {
        location = loc;
        coordinates = loc.getCoordinates();
    }

    public void setMana(int mana) {
        getPlayerStats().setMana(mana);
    }

    public void setMerchantsCompleted(int merchantsCompleted) {
        this.merchantsCompleted = merchantsCompleted;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextLocation(Location nextLoc) {
        nextLocation = nextLoc;
    }

    public void setPermadeath(boolean permadeath) {
        this.permadeath = permadeath;
    }

    public void setPetList(List<Pet> petList) {
        this.petList = petList;
    }

    /**
     * Toasts only on an actual change, got poisoned or healed; setting the same state again is
     * silent.
     */
    public void setPoisoned(boolean poisoner) {
        boolean isPoisoned = playerStats.isPoisoned();
        if (poisoner && !isPoisoned) {
            game.getMain().makeToast("<font color=\"#FFFFFF\">"
                    + game.getMain().getString(R.string.text_got) + " </font><font color=\"#f000f0\">"
                    + game.getMain().getString(R.string.text_poisoned) + "</font><font color=\"#FFFFFF\">!</font>");
        } else if (!poisoner && isPoisoned) {
            game.getMain().makeToast("<font color=\"#FFFFFF\">"
                    + game.getMain().getString(R.string.text_healed) + " </font><font color=\"#f000f0\">"
                    + game.getMain().getString(R.string.text_poison) + "</font><font color=\"#FFFFFF\">!</font>");
        }
        playerStats.setPoisoned(poisoner);
    }

    public void setQuests(List<Quest> quests) {
        this.quests = quests;
    }

    public void setQuestsDone(int questsDone) {
        this.questsDone = questsDone;
    }

    public void setSenseDangerActive(boolean senseDangerActive) {
        playerStats.setSenseDangerActive(senseDangerActive);
    }

    public void setSkills(Map<SkillType, Skill> skills) {
        this.skills = skills;
    }

    public void setStash(Stash stash) {
        this.stash = stash;
    }

    public void setTurn(int turn) {
        this.turn = turn;
    }

    /**
     * The turn counter goes up first. Hunger grows by 1 per tick, but at the cap a larger random
     * amount is added so addHunger turns it into damage. Poison is applied after hunger and potion
     * buffs are counted down last.
     */
    public void tick() {
        turn++;
        tickInvisibility();
        tickSkills();
        ItemsManager.tickTorch(game, this);
        ItemsManager.checkEggs(game, this);
        if (playerStats.getHunger() >= 100) {
            addHunger(RandomUtils.getRandomFive() + RandomUtils.getRandomThree());
        } else {
            addHunger(1);
        }
        checkPoison();
        tickTemporaryPotionStats();
    }

    /**
     * Rewrites both the name and the id on every merchant and druid tied to the old island id, so
     * later lookups by the new id find them.
     */
    public void updateMerchantAndDruidsIslandChangedName(String oldId, String newId, String newName) {
        for (Merchant merchant : merchantList) {
            if (merchant.getIslandId().equals(oldId)) {
                merchant.setIslandName(newName);
                merchant.setIslandId(newId);
            }
        }
        for (Druid druid : druidList) {
            if (druid.getIslandId().equals(oldId)) {
                druid.setIslandName(newName);
                druid.setIslandId(newId);
            }
        }
    }

    public void useGem(Gem gem) {
        game.promptChooseArmorWeaponGem(gem);
    }

    /**
     * The potion is removed only when UsePotion.use reports that it was used.
     */
    public void usePotion(Potion potion) {
        if (UsePotion.use(getGame().getMain(), this, potion)) {
            removeItem(potion);
        }
    }

    /**
     * Raises all three base stats by 1 and lowers the relic stack by one instead of removing the
     * item.
     */
    public void useRelic(Relic relic) {
        getPlayerStats().increaseBaseAttack(1);
        getPlayerStats().increaseBaseDefense(1);
        getPlayerStats().increaseBaseSpeed(1);
        game.getMain().makeToast("<font color=\"#FFFFFF\">"
                + game.getMain().getString(R.string.text_increased_all_stats_by_one) + "</font>");
        inventory.increaseItemAmountByType(ItemType.RELIC, -1);
    }

    public void useSkill(Skill skill) {
        CastSkill.castSkill(this, skill);
    }

    /**
     * The destination is read before the stone is removed so the toast can still name it. The
     * order matters: travel, set the location and portal, remove the stone, then set the state to
     * WAITING before making a CONTINUE turn.
     */
    public void useTeleportStone(Item item) {
        TeleportStone ts = (TeleportStone) item;
        Coordinates temp = ts.getCoordinates();
        Action.travel(game.getPlayer(),
                game.getLocation(),
                Direction.TELEPORT_STONE,
                game);
        game.setLocation(false, Direction.TELEPORT_STONE);
        game.setLocationPortal(ts.getCoordinates());
        removeItem(item);
        game.setState(GameState.WAITING);
        game.makeTurn(OptionType.CONTINUE);
        game.getMain().makeToast("<font color=\"#FFFFFF\">"
                + game.getMain().getString(R.string.text_teleported_to)
                + " </font>" + temp + "<font color=\"#FFFFFF\">!</font>");
    }

    /**
     * Toggles the torch's active flag and toasts which way it went; isTorchActive reads this flag.
     */
    public void useTorch(Torch torch) {
        if (!torch.isActive()) {
            game.getMain().makeToast("<font color=\"#FFFFFF\">"
                    + game.getMain().getString(R.string.text_using)
                    + " </font>"
                    + "<font color=\"#98795F\">"
                    + game.getMain().getString(R.string.text_item_torch)
                    + "</font><font color=\"#FFFFFF\">!</font>");
            torch.setActive(true);
        } else {
            game.getMain().makeToast("<font color=\"#FFFFFF\">"
                    + game.getMain().getString(R.string.text_stopped_using)
                    + " </font>"
                    + "<font color=\"#98795F\">"
                    + game.getMain().getString(R.string.text_item_torch)
                    + "</font><font color=\"#FFFFFF\">!</font>");
            torch.setActive(false);
        }
    }

    /**
     * Applies the effect only to an equipped primary weapon whose type is not NONE; the effect
     * item is consumed only when applied, otherwise the player is told no weapon is equipped.
     */
    public void useWeaponEffect(GameActivity activity, WeaponEffectItem item) {
        boolean appliedEffect = false;
        if (getEquipment().getPrimaryWeapon() != null
                && !getEquipment().getPrimaryWeapon().getWeaponType().equals(WeaponType.NONE)) {
            getEquipment().getPrimaryWeapon().setWeaponEffect(
                    new WeaponEffect(item.getEffect(), item.getTurns()));
            appliedEffect = true;
        }
        if (appliedEffect) {
            activity.makeToast("<font color=\"#FFFFFF\">"
                    + activity.getString(R.string.text_applied_effect_to_weapon)
                    + "</font>");
            removeItem(item);
        } else {
            activity.makeToast("<font color=\"#FFFFFF\">"
                    + activity.getString(R.string.text_dont_have_an_equipped_weapon)
                    + "</font>");
        }
    }

}
