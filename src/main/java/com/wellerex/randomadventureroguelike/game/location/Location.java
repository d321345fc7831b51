/*
 * Models one map square. It has a type, a name, a list of content objects (monster, shop, NPCs,
 * resources) found by content type, two item lists, and a LocationProperties holding coordinates
 * and turn counters. Most get, is and remove methods look up locationContents through
 * LocationContent.getContentType or isContentType. Most set methods just append. tick advances
 * this square's own turn by one, then updates the monster, restocks the shop and may spawn
 * resources by location type and a random roll. The island and the spawned items are transient, so
 * after Java deserialization they are null until setIsland is called or the item lists are touched
 * again.
 */
package com.wellerex.randomadventureroguelike.game.location;

import android.content.Context;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.enums.SkillType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Mushroom;
import com.wellerex.randomadventureroguelike.game.items.impl.Plant;
import com.wellerex.randomadventureroguelike.game.items.impl.Sand;
import com.wellerex.randomadventureroguelike.game.items.impl.Stick;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Bank;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Chest;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Druid;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Firecamp;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Fisherman;
import com.wellerex.randomadventureroguelike.game.location.content.impl.FishingSpot;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Furrier;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Gambler;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Gemologist;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Grave;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Jeweler;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Lumberjack;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Merchant;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Miner;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Portal;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Prophet;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Rock;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Shop;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelike.game.location.content.impl.TreasureHunter;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Tree;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Villager;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Wise;
import com.wellerex.randomadventureroguelike.game.location.content.impl.XSpot;
import com.wellerex.randomadventureroguelike.game.skills.SkillGenerator;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Location implements Serializable {

    /**
     * Decides which resources regrow in tick and whether the square counts as safe or wild. It is
     * compared with equals, so it must not be null when those run.
     */
    private LocationType type = null;
    private String name = null;

    /**
     * Holds the square's contents. Setters that only append can leave two entries of the same
     * content type if called twice.
     */
    private List<LocationContent> locationContents = null;
    /**
     * Items spawned by the regrowth ticks. The list is not saved, stays null until first needed,
     * and is null again after deserialization.
     */
    private transient List<Item> transientItems = null;
    /**
     * Items that are saved with the location. Like transientItems, it is created on first use.
     */
    private List<Item> items = null;

    /**
     * Created in the constructor and never replaced, so every turn and flag accessor can call it
     * without a null check.
     */
    private LocationProperties lp = null;

    private boolean visited = false;

    /**
     * Not serialized, so a deserialized location has a null island until setIsland is called.
     */
    private transient Island island;

    /**
     * Only the properties and the contents list are created here. Both item lists start null and
     * are built lazily by the add and get methods.
     */
    public Location(final Island island, final LocationType type, final String name) {
        this.island = island;
        this.type = type;
        this.name = name;
        this.lp = new LocationProperties();
        this.locationContents = new ArrayList<>();
    }

    /**
     * Checks both item lists, treating a null list as empty. The regrowth ticks use it so they
     * never add a resource while one of that type lies here, whether it was spawned or saved.
     */
    private boolean containsItemType(final ItemType itemType) {
        boolean isItem = false;

        if (this.transientItems != null && !this.transientItems.isEmpty()) {
            for (final Item item : this.transientItems) {
                if (item.getType().equals(itemType)) {
                    isItem = true;
                    break;
                }
            }
        }

        // This loop runs even if the first one already matched. isItem only ever changes from
        // false to true, so the result is the same.
        if (this.items != null && !this.items.isEmpty()) {
            for (final Item item : this.items) {
                if (item.getType().equals(itemType)) {
                    isItem = true;
                    break;
                }
            }
        }

        return isItem;
    }

    // Always advances by one turn; the argument is not used.
    private void increaseTurn(final int turns) {
        this.lp.setTurn(getTurn() + 1);
    }

    /**
     * Used only by setVillager, so that setter replaces the villager instead of adding a second
     * one.
     */
    private void removeVillager() {
        this.locationContents.remove(getVillager());
    }

    /**
     * When decreaseUses returns true, the firecamp is taken out of the contents. Otherwise it
     * stays with its uses reduced.
     */
    private void tickFirecamp() {
        if (isFirecamp()) {
            if (getFirecamp().decreaseUses()) {
                removeFirecamp();
            }
        }
    }

    /**
     * Receives the turn after increaseTurn has run, so the monster sees the same turn number as
     * the rest of this tick.
     */
    private void tickMonster(final GameActivity gameActivity, final long newTurn) {
        if (getMonster() != null) {
            getMonster().tick(gameActivity, newTurn);
        }
    }

    /**
     * Shares turnGrownPlant with tickPlants. SWAMP and CEMETERY never overlap with FOREST and
     * VALLEY, so one square never drives both from the same timestamp.
     */
    private void tickMushrooms(final Context context) {
        if (this.type.equals(LocationType.SWAMP) || this.type.equals(LocationType.CEMETERY)) {
            if (!containsItemType(ItemType.MUSHROOM)) {
                // With turnGrownPlant at 0, the first try comes at turn 51. The timestamp is reset
                // whether the coin flip spawns a mushroom or not, so the next try is at turn 102.
                if (getTurn() > this.lp.getTurnGrownPlant() + 50) {
                    if (RandomUtils.getRandomBoolean()) {
                        addVisibleItem(new Mushroom(context));
                    }
                    this.lp.setTurnGrownPlant(getTurn());
                }
            }
        }
    }

    /**
     * A plant is tried only when none is present and more than 50 turns have passed since the last
     * try. A roll below 15 spawns one.
     */
    private void tickPlants(final Context context) {
        if (this.type.equals(LocationType.FOREST) || this.type.equals(LocationType.VALLEY)) {
            if (!containsItemType(ItemType.PLANT)) {
                if (getTurn() > this.lp.getTurnGrownPlant() + 50) {
                    final int chance = RandomUtils.getRandomHundred();

                    if (chance < 15) {
                        addVisibleItem(new Plant(context));
                    }
                    // The timestamp moves even when the roll fails, so a failed try still waits
                    // another 50 turns. With turnGrownPlant at 10, the tries fall at 61, 112 and
                    // so on.
                    this.lp.setTurnGrownPlant(getTurn());
                }
            }
        }
    }

    /**
     * Sand has its own timestamp and a longer wait: more than 75 turns, then a roll below 20. From
     * 0, the first try is at turn 76.
     */
    private void tickSand(final Context context) {
        if (this.type.equals(LocationType.BEACH) || this.type.equals(LocationType.DESERT)) {
            if (!containsItemType(ItemType.SAND)) {
                if (getTurn() > this.lp.getTurnGrownSand() + 75) {
                    final int chance = RandomUtils.getRandomHundred();

                    if (chance < 20) {
                        addVisibleItem(new Sand(context));
                    }
                    this.lp.setTurnGrownSand(getTurn());
                }
            }
        }
    }

    /**
     * Restocks once more than 10 turns have passed since the last restock. From turnStocked 0,
     * that is turn 11, then 22. The timestamp moves only when the shop was present and the wait
     * had passed.
     */
    private void tickShop() {
        if (isShop()) {
            if (getTurn() > this.lp.getTurnStocked() + 10) {
                if (isShop()) {
                    getShop().tick();
                }
                this.lp.setTurnStocked(getTurn());
            }
        }
    }

    /**
     * FOREST and VALLEY also grow plants, but sticks keep their own timestamp, so both can appear
     * on the same square. Sticks need more than 100 turns and a roll below 10, so from 0 the first
     * try is at turn 101.
     */
    private void tickSticks(final Context context) {
        if (this.type.equals(LocationType.FOREST)
                || this.type.equals(LocationType.VALLEY)
                || this.type.equals(LocationType.PLAIN)) {
            if (!containsItemType(ItemType.STICK)) {
                if (getTurn() > this.lp.getTurnGrownStick() + 100) {
                    final int chance = RandomUtils.getRandomHundred();

                    if (chance < 10) {
                        addVisibleItem(new Stick(context));
                    }
                    this.lp.setTurnGrownStick(getTurn());
                }
            }
        }
    }

    /**
     * Adds to the saved list, unlike addVisibleItem.
     */
    public void addItem(final Item item) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.add(item);
    }

    /**
     * Items added here count for containsItemType but are not saved with the location.
     */
    public void addVisibleItem(final Item item) {
        if (this.transientItems == null) {
            this.transientItems = new ArrayList<>();
        }
        this.transientItems.add(item);
    }

    /**
     * Each typed getter looks up the first matching content type in locationContents and casts it.
     * The cast relies on every entry of that type being an instance of the matching class.
     */
    public Chest getChest() {
        return ((Chest) LocationContent.getContentType(this.locationContents, LocationContentType.CHEST));
    }

    public Coordinates getCoordinates() {
        return this.lp.getCoordinates();
    }

    public Druid getDruid() {
        return ((Druid) LocationContent.getContentType(this.locationContents, LocationContentType.DRUID));
    }

    public Firecamp getFirecamp() {
        return ((Firecamp) LocationContent.getContentType(this.locationContents, LocationContentType.FIRECAMP));
    }

    public Fisherman getFisherman() {
        return ((Fisherman) LocationContent.getContentType(this.locationContents, LocationContentType.FISHERMAN));
    }

    public Furrier getFurrier() {
        return ((Furrier) LocationContent.getContentType(this.locationContents, LocationContentType.FURRIER));
    }

    public Gambler getGambler() {
        return ((Gambler) LocationContent.getContentType(this.locationContents, LocationContentType.GAMBLER));
    }

    public Gemologist getGemologist() {
        return ((Gemologist) LocationContent.getContentType(this.locationContents, LocationContentType.GEMOLOGIST));
    }

    public Grave getGrave() {
        return ((Grave) LocationContent.getContentType(this.locationContents, LocationContentType.GRAVE));
    }

    public Island getIsland() {
        return this.island;
    }

    /**
     * Returns the live list, creating it if needed, so callers' changes affect the location
     * directly.
     */
    public List<Item> getItems() {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        return this.items;
    }

    public Jeweler getJeweler() {
        return ((Jeweler) LocationContent.getContentType(this.locationContents, LocationContentType.JEWELER));
    }

    public List<LocationContent> getLocationContents() {
        return this.locationContents;
    }

    public Lumberjack getLumberjack() {
        return ((Lumberjack) LocationContent.getContentType(this.locationContents, LocationContentType.LUMBERJACK));
    }

    /**
     * Returns the same object as getCoordinates. The name suggests these coordinates also key the
     * location on a map.
     */
    public Coordinates getMapKey() {
        return this.lp.getCoordinates();
    }

    public Merchant getMerchant() {
        return ((Merchant) LocationContent.getContentType(this.locationContents, LocationContentType.MERCHANT));
    }

    public Miner getMiner() {
        return ((Miner) LocationContent.getContentType(this.locationContents, LocationContentType.MINER));
    }

    public Monster getMonster() {
        return ((Monster) LocationContent.getContentType(this.locationContents, LocationContentType.MONSTER));
    }

    public String getName() {
        return this.name;
    }

    public long getNewTurnVisited() {
        return this.lp.getNewTurnVisited();
    }

    public Portal getPortal() {
        return ((Portal) LocationContent.getContentType(this.locationContents, LocationContentType.PORTAL));
    }

    public Prophet getProphet() {
        return ((Prophet) LocationContent.getContentType(this.locationContents, LocationContentType.PROPHET));
    }

    public Quest getQuest() {
        return ((Quest) LocationContent.getContentType(this.locationContents, LocationContentType.QUEST));
    }

    public Rock getRock() {
        return ((Rock) LocationContent.getContentType(this.locationContents, LocationContentType.ROCK));
    }

    public Shop getShop() {
        return ((Shop) LocationContent.getContentType(this.locationContents, LocationContentType.SHOP));
    }

    /**
     * Looks up content of type SKILL, which setSkillMasterSkill keeps to at most one entry.
     */
    public Skill getSkillMasterSkill() {
        return ((Skill) LocationContent.getContentType(this.locationContents, LocationContentType.SKILL));
    }

    /**
     * Like getItems, returns the live list of spawned items and creates it if it is null.
     */
    public List<Item> getTransientItems() {
        if (this.transientItems == null) {
            this.transientItems = new ArrayList<>();
        }
        return this.transientItems;
    }

    public TreasureHunter getTreasureHunter() {
        return ((TreasureHunter) LocationContent.getContentType(this.locationContents, LocationContentType.TREASURE_HUNTER));
    }

    public Tree getTree() {
        return ((Tree) LocationContent.getContentType(this.locationContents, LocationContentType.TREE));
    }

    /**
     * This is the location's own count, advanced only by tick, not a global game turn.
     */
    public long getTurn() {
        return this.lp.getTurn();
    }

    public LocationType getType() {
        return this.type;
    }

    public Villager getVillager() {
        return ((Villager) LocationContent.getContentType(this.locationContents, LocationContentType.VILLAGER));
    }

    public Wise getWise() {
        return ((Wise) LocationContent.getContentType(this.locationContents, LocationContentType.WISE));
    }

    public XSpot getXSpot() {
        return ((XSpot) LocationContent.getContentType(this.locationContents, LocationContentType.X_SPOT));
    }

    public boolean isBank() {
        return LocationContent.isContentType(this.locationContents, LocationContentType.BANK);
    }

    public boolean isBar() {
        return this.lp.isBar();
    }

    public boolean isChest() {
        return LocationContent.isContentType(this.locationContents, LocationContentType.CHEST);
    }

    public boolean isCraftshop() {
        return this.lp.isCraftShop();
    }

    public boolean isDruid() {
        return LocationContent.isContentType(this.locationContents, LocationContentType.DRUID);
    }

    public boolean isFirecamp() {
        return LocationContent.isContentType(this.locationContents, LocationContentType.FIRECAMP);
    }

    public boolean isFisherman() {
        return LocationContent.isContentType(this.locationContents, LocationContentType.FISHERMAN);
    }

    public boolean isFishingSpot() {
        return LocationContent.isContentType(this.locationContents, LocationContentType.FISHING_SPOT);
    }

    public boolean isFurrier() {
        return LocationContent.isContentType(this.locationContents, LocationContentType.FURRIER);
    }

    public boolean isGambler() {
        return LocationContent.isContentType(this.locationContents, LocationContentType.GAMBLER);
    }

    public boolean isGemologist() {
        return LocationContent.isContentType(this.locationContents, LocationContentType.GEMOLOGIST);
    }

    public boolean isGrave() {
        return LocationContent.isContentType(this.locationContents, LocationContentType.GRAVE);
    }

    public boolean isInn() {
        return this.lp.isInn();
    }

    public boolean isJeweler() {
        return LocationContent.isContentType(this.locationContents, LocationContentType.JEWELER);
    }

    public boolean isLumberjack() {
        return LocationContent.isContentType(this.locationContents, LocationContentType.LUMBERJACK);
    }

    public boolean isMerchant() {
        return LocationContent.isContentType(this.locationContents, LocationContentType.MERCHANT);
    }

    public boolean isMiner() {
        return LocationContent.isContentType(this.locationContents, LocationContentType.MINER);
    }

    public boolean isMonster() {
        return LocationContent.isContentType(this.locationContents, LocationContentType.MONSTER);
    }

    /**
     * Checks for null before asking the monster, so a square without a monster gives false.
     */
    public boolean isMonsterAlive() {
        return getMonster() != null && getMonster().isAlive();
    }

    /**
     * Gives false when there is no monster and also for a monster that has been chopped. So
     * isMonsterAlive and isMonsterDead can both be false.
     */
    public boolean isMonsterDead() {
        boolean isMonsterDead = false;
        if (isMonster()) {
            final Monster monster = getMonster();
            isMonsterDead = monster.isDead() && !monster.isChopped();
        }
        return isMonsterDead;
    }

    /**
     * True for any monster entry, alive, dead or chopped.
     */
    public boolean isMonsterInhabited() {
        return isMonster();
    }

    public boolean isPortal() {
        return LocationContent.isContentType(this.locationContents, LocationContentType.PORTAL);
    }

    public boolean isProphet() {
        return LocationContent.isContentType(this.locationContents, LocationContentType.PROPHET);
    }

    public boolean isQuest() {
        return LocationContent.isContentType(this.locationContents, LocationContentType.QUEST);
    }

    public boolean isRock() {
        return LocationContent.isContentType(this.locationContents, LocationContentType.ROCK);
    }

    /**
     * VILLAGE, TOWN and CITY are safe. isWildLocation is its exact complement.
     */
    public boolean isSafeLocation() {
        return this.type.equals(LocationType.VILLAGE)
                || this.type.equals(LocationType.TOWN)
                || this.type.equals(LocationType.CITY);
    }

    public boolean isShop() {
        return LocationContent.isContentType(this.locationContents, LocationContentType.SHOP);
    }

    public boolean isSkillMaster() {
        return LocationContent.isContentType(this.locationContents, LocationContentType.SKILL);
    }

    /**
     * A stash exists exactly where the inn flag is set. There is no separate stash state.
     */
    public boolean isStash() {
        return isInn();
    }

    public boolean isTreasureHunter() {
        return LocationContent.isContentType(this.locationContents, LocationContentType.TREASURE_HUNTER);
    }

    public boolean isTree() {
        return LocationContent.isContentType(this.locationContents, LocationContentType.TREE);
    }

    public boolean isVillager() {
        return LocationContent.isContentType(this.locationContents, LocationContentType.VILLAGER);
    }

    public boolean isVisited() {
        return this.visited;
    }

    public boolean isWildLocation() {
        return !this.type.equals(LocationType.VILLAGE)
                && !this.type.equals(LocationType.TOWN)
                && !this.type.equals(LocationType.CITY);
    }

    public boolean isWise() {
        return LocationContent.isContentType(this.locationContents, LocationContentType.WISE);
    }

    public boolean isXSpot() {
        return LocationContent.isContentType(this.locationContents, LocationContentType.X_SPOT);
    }

    /**
     * Every remove method removes the first element equal to what its getter returns. Only one
     * entry goes, even if append-only setters added several of that type.
     */
    public void removeChest() {
        this.locationContents.remove(getChest());
    }

    public void removeDruid() {
        this.locationContents.remove(getDruid());
    }

    public void removeFirecamp() {
        this.locationContents.remove(getFirecamp());
    }

    public void removeGambler() {
        this.locationContents.remove(getGambler());
    }

    public void removeGrave() {
        this.locationContents.remove(getGrave());
    }

    public void removeMerchant() {
        this.locationContents.remove(getMerchant());
    }

    public void removeMonster() {
        this.locationContents.remove(getMonster());
    }

    public void removeQuest() {
        this.locationContents.remove(getQuest());
    }

    public void removeRock() {
        this.locationContents.remove(getRock());
    }

    public void removeTree() {
        this.locationContents.remove(getTree());
    }

    public void removeXSpot() {
        this.locationContents.remove(getXSpot());
    }

    /**
     * This and the other plain setters append without checking for an existing entry. Only the
     * merchant, monster, villager and skill master setters replace one.
     */
    public void setBank(final Bank bank) {
        this.locationContents.add(bank);
    }

    public void setBar(final boolean isBar) {
        this.lp.setBar(isBar);
    }

    public void setChest(final Chest chest) {
        this.locationContents.add(chest);
    }

    public void setCoordinates(final Coordinates coordinates) {
        this.lp.setCoordinates(coordinates);
    }

    public void setCraftShop(final boolean isCraftShop) {
        this.lp.setCraftShop(isCraftShop);
    }

    public void setDruid(final Druid druid) {
        this.locationContents.add(druid);
    }

    public void setFirecamp(final Firecamp firecamp) {
        this.locationContents.add(firecamp);
    }

    public void setFisherman(final Fisherman fisherman) {
        this.locationContents.add(fisherman);
    }

    public void setFishingSpot(final FishingSpot fishingSpot) {
        this.locationContents.add(fishingSpot);
    }

    public void setFurrier(final Furrier furrier) {
        this.locationContents.add(furrier);
    }

    public void setGambler(final Gambler gambler) {
        this.locationContents.add(gambler);
    }

    public void setGemologist(final Gemologist gemologist) {
        this.locationContents.add(gemologist);
    }

    public void setGrave(final Grave grave) {
        this.locationContents.add(grave);
    }

    public void setInn(final boolean inn) {
        this.lp.setInn(inn);
    }

    public void setIsland(final Island island) {
        this.island = island;
    }

    public void setItems(final List<Item> items) {
        this.items = items;
    }

    public void setJeweler(final Jeweler jeweler) {
        this.locationContents.add(jeweler);
    }

    public void setLumberjack(final Lumberjack lumberjack) {
        this.locationContents.add(lumberjack);
    }

    /**
     * Removes an existing merchant first, so repeated calls keep a single merchant.
     */
    public void setMerchant(final Merchant merchant) {
        if (isMerchant()) {
            removeMerchant();
        }
        this.locationContents.add(merchant);
    }

    public void setMiner(final Miner miner) {
        this.locationContents.add(miner);
    }

    /**
     * Same replace-then-add rule as setMerchant, so a new monster displaces a dead or chopped one.
     */
    public void setMonster(final Monster monster) {
        if (isMonster()) {
            removeMonster();
        }
        this.locationContents.add(monster);
    }

    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Takes an int but stores a long in the properties.
     */
    public void setNewTurnVisited(final int newTurnVisited) {
        this.lp.setNewTurnVisited(newTurnVisited);
    }

    public void setPortal(final Portal portal) {
        this.locationContents.add(portal);
    }

    public void setProphet(final Prophet prophet) {
        this.locationContents.add(prophet);
    }

    public void setQuest(final Quest quest) {
        this.locationContents.add(quest);
    }

    public void setRock(final Rock rock) {
        this.locationContents.add(rock);
    }

    public void setShop(final Shop shop) {
        this.locationContents.add(shop);
    }

    /**
     * Builds the content from the skill type through SkillGenerator instead of taking an object.
     * Any previous skill master is removed first.
     */
    public void setSkillMasterSkill(final GameActivity gameActivity, final SkillType skillType) {
        if (isSkillMaster()) {
            this.locationContents.remove(getSkillMasterSkill());
        }
        this.locationContents.add(SkillGenerator.generateSkill(gameActivity, skillType));
    }

    public void setTreasureHunter(final TreasureHunter treasureHunter) {
        this.locationContents.add(treasureHunter);
    }

    public void setTree(final Tree tree) {
        this.locationContents.add(tree);
    }

    /**
     * Overwrites the local turn. The regrowth and restock timestamps are not adjusted, so lowering
     * the turn delays their next tries.
     */
    public void setTurn(final int turn) {
        this.lp.setTurn(turn);
    }

    public void setType(final LocationType type) {
        this.type = type;
    }

    public void setVillager(final Villager villager) {
        if (isVillager()) {
            removeVillager();
        }
        this.locationContents.add(villager);
    }

    public void setVisited(final boolean visited) {
        this.visited = visited;
    }

    public void setWise(final Wise wise) {
        this.locationContents.add(wise);
    }

    public void setXSpot(final XSpot xSpot) {
        this.locationContents.add(xSpot);
    }

    /**
     * The turn goes up first, so the monster, restock and regrowth checks all compare against the
     * new value. The regrowth ticks pass the activity on as the Context used to build new items.
     */
    public void tick(final GameActivity gameActivity) {
        // Tick turn.
        increaseTurn(1);
        // Tick monster.
        tickMonster(gameActivity, getTurn());
        // Tick shop.
        tickShop();
        // Tick plants.
        tickPlants(gameActivity);
        // Tick sticks.
        tickSticks(gameActivity);
        // Tick sand.
        tickSand(gameActivity);
        // Tick mushrooms.
        tickMushrooms(gameActivity);
        // Tick firecamp.
        tickFirecamp();
    }

    @Override
    public String toString() {
        // Produces HTML for the log. The type's color string is followed by the name and a closing
        // font tag. Coordinates (3, 7) show as "name [3, 7]", with the numbers in green and the
        // brackets and comma in white.
        return this.type.getColor() + this.name
                + "</font>" + "<font color=\"#FFFFFF\"> [</font>"
                + "<font color=\"#00ff00\">" + getCoordinates().getX() + "</font>"
                + "<font color=\"#FFFFFF\">, </font>"
                + "<font color=\"#00ff00\">" + getCoordinates().getY() + "</font>"
                + "<font color=\"#FFFFFF\">]</font>";
    }
}
