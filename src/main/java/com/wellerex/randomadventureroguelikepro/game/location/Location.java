/*
 * Models one place on an Island: its type, its name, a list of LocationContent entries such as
 * monsters, shops, NPCs and resources, and two item lists, with turn counters and flags kept in a
 * LocationProperties. Most getX, isX and removeX methods look up one content kind in
 * locationContents through LocationContent's static helpers, while most setX methods simply
 * append. tick(Game) is the per-turn driver: it advances the local turn, revives or heals the
 * monster, restocks the shop, may spawn resource items by location type, and burns down the fire
 * camp. Spawned items go into transientItems, which, like island, is not serialized.
 */
package com.wellerex.randomadventureroguelikepro.game.location;

import android.util.Log;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.enums.LocationContentType;
import com.wellerex.randomadventureroguelikepro.enums.LocationType;
import com.wellerex.randomadventureroguelikepro.enums.SkillType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.Island;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Mushroom;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Plant;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Sand;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Stick;
import com.wellerex.randomadventureroguelikepro.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Chest;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Druid;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Firecamp;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Fisherman;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.FishingSpot;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Furrier;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Gambler;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Gemologist;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Grave;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Jeweler;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Lumberjack;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Merchant;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Miner;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Portal;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Rock;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Shop;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.TreasureHunter;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Tree;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Villager;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.XSpot;
import com.wellerex.randomadventureroguelikepro.game.skills.SkillGenerator;
import com.wellerex.randomadventureroguelikepro.general.Coordinates;
import com.wellerex.randomadventureroguelikepro.generators.ItemGenerator;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Location implements Serializable {

	private static final long serialVersionUID = 6654140315299182930L;

	/**
	 * Log tag for tickMonster's debug output.
	 */
	private static final String TAG = Location.class.getSimpleName();

	/**
	 * Decides safe versus wild, which resources tick may spawn, and the colour prefix used by
	 * toString.
	 */
	private LocationType type = null;
	private String name = null;

	/**
	 * Every NPC, monster, resource spot, portal and similar entry lives here and is found by its
	 * LocationContentType; insertion order is kept.
	 */
	private List<LocationContent> locationContents = null;
	/**
	 * Marked transient, so items spawned by tick are not written out when the location is
	 * serialized and this is null again afterwards; the accessors recreate it lazily.
	 */
	private transient List<Item> transientItems = null;
	/**
	 * Serialized item list; null until the first addItem or getItems call.
	 */
	private List<Item> items = null;

	/**
	 * Holds the turn counter, the per-resource spawn timestamps, the coordinates and the bar, inn
	 * and craft-shop flags; it is serialized along with the location.
	 */
	private LocationProperties lp = null;
	
	/**
	 * Plain flag owned by this object; nothing in this class sets it except setVisited.
	 */
	private boolean visited = false;


	/**
	 * Not serialized; after deserialization this is null until setIsland is called.
	 */
	private transient Island island;

	/**
	 * Only locationContents is created here; items and transientItems start null and are created
	 * on first use.
	 */
	public Location(Island island, LocationType type, String name) {
		this.island = island;
		this.type = type;
		this.name = name;
		this.lp = new LocationProperties();

		this.locationContents = new ArrayList<LocationContent>();
	}

	/**
	 * True if either item list holds an item of type MUSHROOM, with a null or empty list counting
	 * as holding none; containsSand, containsPlant and containsStick follow the same pattern for
	 * their types.
	 */
	private boolean containsMushrooom() {
		boolean result = false;
		if(transientItems != null && !transientItems.isEmpty()) {
			for(Item item : transientItems) {
				if(item.getType().equals(ItemType.MUSHROOM)) {
					result = true;
					break;
				}
			}
		}
		
		// The second list is scanned even when the first already matched, because the break only
		// ends the current loop; the result stays true either way.
		if(items != null && !items.isEmpty()) {
			for(Item item : items) {
				if(item.getType().equals(ItemType.MUSHROOM)) {
					result = true;
					break;
				}
			}
		}
		
		return result;
	}

	private boolean containsSand() {
		boolean result = false;
		if(transientItems != null && !transientItems.isEmpty()) {
			for(Item item : transientItems) {
				if(item.getType().equals(ItemType.SAND)) {
					result = true;
					break;
				}
			}
		}
		
		if(items != null && !items.isEmpty()) {
			for(Item item : items) {
				if(item.getType().equals(ItemType.SAND)) {
					result = true;
					break;
				}
			}
		}
		
		return result;
	}

	/**
	 * Advances the location's own turn counter in lp by one; the revive, restock and spawn timers
	 * all compare against this counter.
	 */
	private void increaseTurn(int amount) {
		lp.setTurn(lp.getTurn()+1);
	}

	/**
	 * Appends to the serialized list, creating it on first use.
	 */
	public void addItem(Item item) {
		if(items == null) {
			items = new ArrayList<Item>();
		}
		
		items.add(item);
	}
	
	/**
	 * Appends to the transient list, which is not saved with the location; tick puts every spawned
	 * resource here.
	 */
	public void addVisibleItem(Item item) {
		if(transientItems == null) {
			transientItems = new ArrayList<Item>();
		}
		
		transientItems.add(item);
	}

	/**
	 * Used by tickPlants to stop a second plant from spawning while one is still lying here.
	 */
	public boolean containsPlant() {
		boolean result = false;
		if(transientItems != null && !transientItems.isEmpty()) {
			for(Item item : transientItems) {
				if(item.getType().equals(ItemType.PLANT)) {
					result = true;
					break;
				}
			}
		}
		
		if(items != null && !items.isEmpty()) {
			for(Item item : items) {
				if(item.getType().equals(ItemType.PLANT)) {
					result = true;
					break;
				}
			}
		}
		
		return result;
	}

	public boolean containsStick() {
		boolean result = false;
		if(transientItems != null && !transientItems.isEmpty()) {
			for(Item item : transientItems) {
				if(item.getType().equals(ItemType.STICK)) {
					result = true;
					break;
				}
			}
		}
		
		if(items != null && !items.isEmpty()) {
			for(Item item : items) {
				if(item.getType().equals(ItemType.STICK)) {
					result = true;
					break;
				}
			}
		}
		
		return result;
	}

	/**
	 * Like the other content getters, this delegates to LocationContent.getContentType for the
	 * matching kind and casts whatever that helper returns.
	 */
	public Chest getChest() {
		return (Chest)LocationContent.getContentType(locationContents, LocationContentType.CHEST);
	}

	/**
	 * Coordinates are stored in lp, not on this object.
	 */
	public Coordinates getCoordinates() {
		return lp.getCoordinates();
	}

	public Druid getDruid() {
		return (Druid)LocationContent.getContentType(locationContents, LocationContentType.DRUID);
	}

	public Firecamp getFirecamp() {
		return (Firecamp)LocationContent.getContentType(locationContents, LocationContentType.FIRECAMP);
	}

	public Fisherman getFisherman() {
		return (Fisherman)LocationContent.getContentType(locationContents, LocationContentType.FISHERMAN);
	}

	public Furrier getFurrier() {
		return (Furrier)LocationContent.getContentType(locationContents, LocationContentType.FURRIER);
	}

	public Gambler getGambler() {
		return (Gambler)LocationContent.getContentType(locationContents, LocationContentType.GAMBLER);
	}
	public Gemologist getGemologist() {
		return (Gemologist)LocationContent.getContentType(locationContents, LocationContentType.GEMOLOGIST);
	}
	public Grave getGrave() {
		return (Grave)LocationContent.getContentType(locationContents, LocationContentType.GRAVE);
	}

	public Island getIsland() {
		return island;
	}
	/**
	 * Creates the list on first access, so callers can add to the returned live list and the
	 * change persists.
	 */
	public List<Item> getItems() {
		if(items == null) {
			items = new ArrayList<Item>();
		}
		
		return items;
	}

	public Jeweler getJeweler() {
		return (Jeweler)LocationContent.getContentType(locationContents, LocationContentType.JEWELER);
	}

	/**
	 * Returns the live list; changes made by callers show up in every isX and getX lookup.
	 */
	public List<LocationContent> getLocationContents() {
		return locationContents;
	}
	
	public Lumberjack getLumberjack() {
		return (Lumberjack)LocationContent.getContentType(locationContents, LocationContentType.LUMBERJACK);
	}

	/**
	 * Returns the same value as getCoordinates.
	 */
	public Coordinates getMapKey() {
		return lp.getCoordinates();
	}

	public Merchant getMerchant() {
		return (Merchant)LocationContent.getContentType(locationContents, LocationContentType.MERCHANT);
	}

	public Miner getMiner() {
		return (Miner)LocationContent.getContentType(locationContents, LocationContentType.MINER);
	}

	/**
	 * Single lookup point for the monster; tickMonster, isMonsterDead and the monster setters all
	 * go through it.
	 */
	public Monster getMonster() {
		LocationContent result = LocationContent.getContentType(locationContents, LocationContentType.MONSTER);
		if(result != null) {
			result = (Monster)result;
		}
		return (Monster) result;
	}

	public String getName() {
		return name;
	}

	/**
	 * lp value that tickMonster writes into the kill turn when it revives a monster.
	 */
	public int getNewTurnVisited() {
		return lp.getNewTurnVisited();
	}

	public Portal getPortal() {
		return (Portal)LocationContent.getContentType(locationContents, LocationContentType.PORTAL);
	}

	public Quest getQuest() {
		return (Quest)LocationContent.getContentType(locationContents, LocationContentType.QUEST);
	}

	public Rock getRock() {
		return (Rock)LocationContent.getContentType(locationContents, LocationContentType.ROCK);
	}

	public Shop getShop() {
		return (Shop)LocationContent.getContentType(locationContents, LocationContentType.SHOP);
	}
	public Skill getSkillMasterSkill() {
		return (Skill)LocationContent.getContentType(locationContents, LocationContentType.SKILL);
	}
	/**
	 * Same lazy creation as getItems, but for the list that is not saved.
	 */
	public List<Item> getTransientItems() {
		if(transientItems == null) {
			transientItems = new ArrayList<Item>();
		}
		return transientItems;
	}
	public TreasureHunter getTreasureHunter() {
		return (TreasureHunter)LocationContent.getContentType(locationContents, LocationContentType.TREASURE_HUNTER);
	}

	public Tree getTree() {
		return (Tree)LocationContent.getContentType(locationContents, LocationContentType.TREE);
	}

	public int getTurn() {
		return lp.getTurn();
	}

	public long getTurnMonsterKilled() {
		return lp.getTurnMonsterKilled();
	}

	public LocationType getType() {
		return type;
	}
	
	public Villager getVillager() {
		return (Villager)LocationContent.getContentType(locationContents, LocationContentType.VILLAGER);
	}

	public XSpot getXSpot() {
		return (XSpot)LocationContent.getContentType(locationContents, LocationContentType.X_SPOT);
	}

	/**
	 * Bar, inn and craft shop are plain flags in lp, not entries in locationContents, so they have
	 * no getter or remove method of their own.
	 */
	public boolean isBar() {
		return lp.isBar();
	}
	public boolean isChest() {
		return LocationContent.isContentType(locationContents, LocationContentType.CHEST);
	}
	public boolean isCraftshop() {
		return lp.isCraftShop();
	}

	public boolean isDruid() {
		return LocationContent.isContentType(locationContents, LocationContentType.DRUID);
	}
	public boolean isFirecamp() {
		return LocationContent.isContentType(locationContents, LocationContentType.FIRECAMP);
	}
	public boolean isFisherman() {
		return LocationContent.isContentType(locationContents, LocationContentType.FISHERMAN);
	}
	public boolean isFishingSpot() {
		return LocationContent.isContentType(locationContents, LocationContentType.FISHING_SPOT);
	}
	public boolean isFurrier() {
		return LocationContent.isContentType(locationContents, LocationContentType.FURRIER);
	}
	public boolean isGambler() {
		return LocationContent.isContentType(locationContents, LocationContentType.GAMBLER);
	}
	public boolean isGemologist() {
		return LocationContent.isContentType(locationContents, LocationContentType.GEMOLOGIST);
	}

	public boolean isGrave() {
		return LocationContent.isContentType(locationContents, LocationContentType.GRAVE);
	}

	public boolean isInn() {
		return lp.isInn();
	}
	public boolean isJeweler() {
		return LocationContent.isContentType(locationContents, LocationContentType.JEWELER);
	}

	public boolean isLumberjack() {
		return LocationContent.isContentType(locationContents, LocationContentType.LUMBERJACK);
	}

	public boolean isMerchant() {
		return LocationContent.isContentType(locationContents, LocationContentType.MERCHANT);
	}
	public boolean isMiner() {
		return LocationContent.isContentType(locationContents, LocationContentType.MINER);
	}
	public boolean isMonster() {
		return LocationContent.isContentType(locationContents, LocationContentType.MONSTER);
	}
	public boolean isMonsterAlive() {
		return getMonster().isAlive();
	}
	/**
	 * True only when a monster exists, is dead and has not been chopped; with no monster present
	 * it returns false.
	 */
	public boolean isMonsterDead() {
		boolean result = false;
		if(isMonster()) {
			Monster m = getMonster();
			if(m.isDead() && !m.isChopped()) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Gives exactly the same answer as isMonster.
	 */
	public boolean isMonsterInhabited() {
		return isMonster();
	}
	public boolean isPortal() {
		return LocationContent.isContentType(locationContents, LocationContentType.PORTAL);
	}
	public boolean isQuest() {
		return LocationContent.isContentType(locationContents, LocationContentType.QUEST);
	}

	public boolean isRock() {
		return LocationContent.isContentType(locationContents, LocationContentType.ROCK);
	}

	/**
	 * Village, town and city count as safe; isWildLocation is the exact complement for the same
	 * type.
	 */
	public boolean isSafeLocation() {
		return type.equals(LocationType.VILLAGE) || type.equals(LocationType.TOWN) || type.equals(LocationType.CITY);
	}

	public boolean isShop() {
		return LocationContent.isContentType(locationContents, LocationContentType.SHOP);
	}
	public boolean isSkillMaster() {
		return LocationContent.isContentType(locationContents, LocationContentType.SKILL);
	}
	/**
	 * A stash is available exactly where an inn is.
	 */
	public boolean isStash() {
		return isInn();
	}	
	
	public boolean isTreasureHunter() {
		return LocationContent.isContentType(locationContents, LocationContentType.TREASURE_HUNTER);
	}

	public boolean isTree() {
		return LocationContent.isContentType(locationContents, LocationContentType.TREE);
	}

	public boolean isVillager() {
		return LocationContent.isContentType(locationContents, LocationContentType.VILLAGER);
	}
	public boolean isVisited() {
		return visited;
	}

	public boolean isWildLocation() {
		return !type.equals(LocationType.VILLAGE) && !type.equals(LocationType.TOWN) && !type.equals(LocationType.CITY);
	}
	public boolean isXSpot() {
		return LocationContent.isContentType(locationContents, LocationContentType.X_SPOT);
	}

	/**
	 * Removes the first entry equal to what getChest returns; the other remove methods work the
	 * same way for their kinds.
	 */
	public void removeChest() {
		locationContents.remove(getChest());
	}
	public void removeDruid() {
		locationContents.remove(getDruid());
	}
	public void removeFirecamp() {
		locationContents.remove(getFirecamp());
	}

	public void removeGambler() {
		locationContents.remove(getGambler());
	}
	public void removeGrave() {
		locationContents.remove(getGrave());
	}
	public void removeMerchant() {
		locationContents.remove(getMerchant());
	}
	public void removeMonster() {
		locationContents.remove(getMonster());

	}
	public void removeQuest() {
		locationContents.remove(getQuest());
	}
	public void removeRock() {
		locationContents.remove(getRock());
	}

	public void removeTree() {
		locationContents.remove(getTree());
	}

	public void removeXSpot() {
		locationContents.remove(getXSpot());
	}
	
	public void setBar(boolean bar) {
		lp.setBar(bar);
	}
	/**
	 * Plain append: unlike setMerchant, setMonster and setVillager, it does not remove an earlier
	 * chest, so repeated calls add further entries.
	 */
	public void setChest(Chest chest) {
		locationContents.add(chest);
	}
	public void setCoordinates(Coordinates coordinates) {
		lp.setCoordinates(coordinates);
	}
	public void setCraftShop(boolean craftShop) {
		lp.setCraftShop(craftShop);
	}
	public void setDruid(Druid druid) {
		locationContents.add(druid);
	}

	public void setFirecamp(Firecamp firecamp) {
		locationContents.add(firecamp);
	}
	public void setFisherman(Fisherman fisherman) {
		locationContents.add(fisherman);
	}
	public void setFishingSpot(FishingSpot fishingSpot) {
		locationContents.add(fishingSpot);
	}
	public void setFurrier(Furrier furrier) {
		locationContents.add(furrier);
	}
	public void setGambler(Gambler gambler) {
		locationContents.add(gambler);
	}
	public void setGemologist(Gemologist gemologist) {
		locationContents.add(gemologist);
	}
	public void setGrave(Grave grave) {
		locationContents.add(grave);
	}
	public void setInn(boolean inn) {
		lp.setInn(inn);
	}

	public void setIsland(Island island) {
		this.island = island;
	}

	public void setItems(List<Item> items) {
		this.items = items;
	}
	public void setJeweler(Jeweler jeweler) {
		locationContents.add(jeweler);
	}
	
	public void setLumberjack(Lumberjack lumberjack) {
		locationContents.add(lumberjack);
	}
	
	/**
	 * Replaces instead of adding, so calling this repeatedly leaves a single merchant entry from
	 * it.
	 */
	public void setMerchant(Merchant merchant) {
		if(isMerchant()) {
			removeMerchant();
		}
		locationContents.add(merchant);
	}
	public void setMiner(Miner miner) {
		locationContents.add(miner);

	}

	/**
	 * Replacing the old monster also discards its dead, chopped and skinned state along with it.
	 */
	public void setMonster(Monster monster) {
		if(isMonster()) {
			removeMonster();
		}
		locationContents.add(monster);
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNewTurnVisited(int newTurnVisited) {
		lp.setNewTurnVisited(newTurnVisited);
	}
	public void setPortal(Portal portal) {
		locationContents.add(portal);
	}
	public void setQuest(Quest quest) {
		locationContents.add(quest);
	}
	public void setRock(Rock rock) {
		locationContents.add(rock);
	}

	public void setShop(Shop shop) {
		locationContents.add(shop);
	}

	/**
	 * The skill entry is built here from the type through SkillGenerator instead of being passed
	 * in; any previous skill-master entry is removed first.
	 */
	public void setSkillMasterSkill(GameActivity context, SkillType skillType) {
		if(isSkillMaster()) {
			locationContents.remove(getSkillMasterSkill());
		}
		locationContents.add(SkillGenerator.generateSkill(context, skillType));
	}

	public void setTreasureHunter(TreasureHunter treasureHunter) {
		locationContents.add(treasureHunter);
	}

	public void setTree(Tree tree) {
		locationContents.add(tree);
	}

	public void setTurn(int turn) {
		lp.setTurn(turn);
	}

	/**
	 * tickMonster treats 0 as "no kill recorded" and skips revival while it holds.
	 */
	public void setTurnMonsterKilled(int turnMonsterKilled) {
		lp.setTurnMonsterKilled(turnMonsterKilled);
	}
	public void setType(LocationType type) {
		this.type = type;
	}

	public void setVillager(Villager villager) {
		if(isVillager()) {
			removeVillager();
		}
		locationContents.add(villager);
	}

	public void setVisited(boolean visited) {
		this.visited = visited;
	}

	public void setXSpot(XSpot xSpot) {
		locationContents.add(xSpot);
	}

	/**
	 * The turn is advanced first so every later check compares against the new turn; the monster
	 * is handled before shop restocking and item spawning.
	 */
	public void tick(Game game) {
		increaseTurn(1);
		tickMonster(game.getMain());
		tickShop(game);
		tickPlants(game);
		tickSticks(game);
		tickSand(game);
		tickMushrooms(game);
		tickFirecamp(game);
	}

	/**
	 * decreaseUses runs only when a fire camp is present; when it returns true the camp is
	 * removed, and the toast is shown only if the player is standing at this location.
	 */
	private void tickFirecamp(Game game) {
		if(isFirecamp() && getFirecamp().decreaseUses()) {
			if(game.getPlayer().getLocation().equals(this)) {
				game.getMain().makeToast("<font color=\"#FFFFFF\">"+game.getMain().getString(R.string.text_the_fire_camp_extinguishes)+"</font>");
			}
			removeFirecamp();
		}
	}
	private void tickMonster(GameActivity activity) {
			if(getMonster() != null) {
				Log.d(TAG, ">> tickMonster <<");
				
				// A non-zero kill turn together with a dead monster means a revive is pending.
				if(getTurnMonsterKilled() != 0 && getMonster().isDead()){
					Log.d(TAG, ">>>> TICK MONSTER - inside if 1!");
					Log.d(TAG, ">>>> getTurn(): " + getTurn());
					Log.d(TAG, ">>>> getTurnMonsterKilled(): " + getTurnMonsterKilled());
					Log.d(TAG, ">>>> (getTurn() - getTurnMonsterKilled()): " + (getTurn() - getTurnMonsterKilled()));
					// This log line makes its own random draw, separate from the one the condition
					// below compares.
					Log.d(TAG, ">>>> N.TURNS_TO_REVIVE_MONSTER + RandomUtils.getRandomTwenty(): " + (RandomUtils.getRandomTwenty() + 75L));
					
					// Revive the dead monster after enough turns have passed
					if(getTurn() - getTurnMonsterKilled() >= (RandomUtils.getRandomTwenty() + 75L)){
						Log.d(TAG, ">>>> TICK MONSTER - inside if 2!");
						// Example: a kill at turn 120 and a draw of 5 give a threshold of 80, so a
						// tick at turn 200 revives it; the draw is repeated on every tick, so the
						// exact turn varies.
						Monster m = getMonster();
						// Revival restores health to 100 and clears the chopped and skinned flags,
						// so the body can be harvested again after the next kill.
						m.setHealth(100);
						// The kill turn is overwritten with lp's new-turn-visited value; if that
						// value is 0 the revive branch stays off until the kill turn is set again.
						setTurnMonsterKilled(getNewTurnVisited());
						m.setChopped(false);
						m.setSkinned(false);
						// A new drop is generated only when two random booleans both come up true;
						// otherwise the revived monster carries no drop.
						if(RandomUtils.getRandomBoolean() && RandomUtils.getRandomBoolean()) {
							m.setItemDropped(ItemGenerator.generateMonsterDropByLevel(activity, m.getLevel()));
						} else {
							m.setItemDropped(null);
						}
					}
				}
				
				// A live monster below 100 health regains a random amount each tick; because this
				// runs after revival, a monster just revived at 100 gains nothing this turn.
				if(isMonsterInhabited()) {
					Monster m = getMonster();
					if(m.isAlive() && m.getHealth() < 100) {
						m.increaseHealth(RandomUtils.getRandomTen());
					}
				}
			}
	}
	
	/**
	 * Only swamps and cemeteries without a mushroom try to spawn one, and only more than 50 turns
	 * after lp's plant timestamp, which tickPlants also reads and writes.
	 */
	private void tickMushrooms(Game game) {
		// Randomly Spawn mushrooms
		if((type.equals(LocationType.SWAMP) || type.equals(LocationType.CEMETERY)) && !containsMushrooom() && getTurn() > (lp.getTurnGrownPlant() + 50L)){
			if(RandomUtils.getRandomBoolean()) {
				this.addVisibleItem(new Mushroom(game.getMain()));
			}
			// The timestamp is reset whether or not the coin flip added a mushroom, so a failed
			// attempt waits another 50 turns; with a timestamp of 0 the first try comes at turn 51
			// and the next at turn 102.
			lp.setTurnGrownPlant(getTurn());
		}
	}
	
	/**
	 * Forests and valleys without a plant roll on every tick once more than 50 turns have passed
	 * since lp's plant timestamp; a roll below 22 spawns a plant and resets the timestamp, while a
	 * miss leaves it unchanged so the roll repeats on the next tick.
	 */
	private void tickPlants(Game game){
		// Randomly Spawn plants
		if((type.equals(LocationType.FOREST) || type.equals(LocationType.VALLEY)) && !containsPlant() && getTurn() > (lp.getTurnGrownPlant() + 50L)){
			if((RandomUtils.getRandomHundred() < 22)){
				lp.setTurnGrownPlant(getTurn());
				this.addVisibleItem(new Plant(game.getMain()));
			}
		}
	}
	/**
	 * Same scheme for beaches and deserts, with a separate sand timestamp, a wait of more than 75
	 * turns and a roll below 20.
	 */
	private void tickSand(Game game){
		// Randomly Spawn Sand
		if((type.equals(LocationType.BEACH) || type.equals(LocationType.DESERT)) && !containsSand() && getTurn() > (lp.getTurnGrownSand() + 75)){
			if(RandomUtils.getRandomHundred() < 20){
				lp.setTurnGrownSand(getTurn());
				this.addVisibleItem(new Sand(game.getMain()));
			}
		}
	}
	
	/**
	 * Restocks at most once every 11 turns: with turnStocked at 0, turn 11 is the first where 11 >
	 * 10, turnStocked then becomes 11, and the next restock comes at turn 22.
	 */
	private void tickShop(Game game) {
		// Restock the shop
		if(isShop() && getTurn() > (lp.getTurnStocked() + 10L)) {
			if(isShop())
				getShop().tick(game);

			lp.setTurnStocked(getTurn());
		}
	}

	/**
	 * Forests, valleys and plains share one stick timestamp: more than 60 turns after the last
	 * stick, each tick rolls, and a roll below 21 spawns a stick and resets the timestamp.
	 */
	private void tickSticks(Game game) {
		// Randomly Spawn Sticks
		if((type.equals(LocationType.FOREST) || type.equals(LocationType.VALLEY) || type.equals(LocationType.PLAIN)) && !this.containsStick()  && getTurn() > (lp.getTurnGrownStick() + 60)){
			if(RandomUtils.getRandomHundred() < 21) {
				lp.setTurnGrownStick(getTurn());
				this.addVisibleItem(new Stick(game.getMain()));
			}
		}
	}

	/**
	 * Private; within this class only setVillager calls it, to clear the old villager before
	 * adding the new one.
	 */
	private void removeVillager() {
		locationContents.remove(getVillager());
	}

	@Override
	public String toString() {
		// Builds the HTML shown to the player: the type's colour prefix opens the name, which is
		// closed by </font>, followed by white brackets around green x and y values read from lp's
		// coordinates.
		return type.getColor()+name+"</font>" +
				"<font color=\"#FFFFFF\"> [</font>" + "<font color=\"#00ff00\">"+getCoordinates().getX()+"</font>" +
				"<font color=\"#FFFFFF\">, </font>" + "<font color=\"#00ff00\">"+getCoordinates().getY()+"</font><font color=\"#FFFFFF\">]</font>";
	}
}
