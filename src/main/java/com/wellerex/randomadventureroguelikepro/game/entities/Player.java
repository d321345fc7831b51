/*
 * Holds one adventurer's state and the rules that change it: stats in a PlayerStats object,
 * position, inventory, equipment, skills, abilities, quests, pets, stash, and an island shared
 * through a static field. The game calls tick once per turn, which advances invisibility, torches
 * and eggs, hunger, poison and timed potion boosts in that order. A move is a setNextLocation
 * followed by moveToNextLocation, which adds travel hunger and opens any quest there. Combat
 * damage enters through hit; kill rewards go through addMonsterKilledReward into addExperience,
 * which may open the level-up screen whose chosen stat comes back through levelUp. The game
 * reference is transient and the island static, so after deserialization they hold nothing from
 * the save until setGame and setIsland are called.
 */
package com.wellerex.randomadventureroguelikepro.game.entities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.LevelUpPrompterActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.PrompterBaseActivity;
import com.wellerex.randomadventureroguelikepro.enums.AbilityType;
import com.wellerex.randomadventureroguelikepro.enums.Direction;
import com.wellerex.randomadventureroguelikepro.enums.GameState;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.enums.SkillType;
import com.wellerex.randomadventureroguelikepro.enums.ToolType;
import com.wellerex.randomadventureroguelikepro.game.Experience;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.Island;
import com.wellerex.randomadventureroguelikepro.game.IslandMap;
import com.wellerex.randomadventureroguelikepro.game.actions.Action;
import com.wellerex.randomadventureroguelikepro.game.actions.CastSkill;
import com.wellerex.randomadventureroguelikepro.game.actions.UsePotion;
import com.wellerex.randomadventureroguelikepro.game.items.Craft;
import com.wellerex.randomadventureroguelikepro.game.items.Equipment;
import com.wellerex.randomadventureroguelikepro.game.items.InventoryManager;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Food;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Gem;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Potion;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Relic;
import com.wellerex.randomadventureroguelikepro.game.items.impl.TeleportStone;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Torch;
import com.wellerex.randomadventureroguelikepro.game.location.Location;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Druid;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Merchant;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Stash;
import com.wellerex.randomadventureroguelikepro.game.quests.QuestManager;
import com.wellerex.randomadventureroguelikepro.game.skills.Ability;
import com.wellerex.randomadventureroguelikepro.general.Coordinates;
import com.wellerex.randomadventureroguelikepro.io.Printer;
import com.wellerex.randomadventureroguelikepro.sound.Sound;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Player implements Serializable {

	private static final long serialVersionUID = 9103283705529059586L;
	private static final String TAG = Player.class.getSimpleName();

	/**
	 * Stored as plain text; getName wraps it in an HTML font tag each time it is read, and
	 * toString prints this raw value.
	 */
	private String name = "";

	/**
	 * Backing store for health, mana, hunger, gold, level, experience, base and temporary stats;
	 * most getters and setters here only delegate to it.
	 */
	private PlayerStats playerStats;

	/**
	 * Current location; setLocation and moveToNextLocation keep coordinates equal to this
	 * location's coordinates.
	 */
	private Location location;
	private Coordinates coordinates;
	/**
	 * Move target set by setNextLocation and consumed by moveToNextLocation, which calls equals on
	 * it, so it must be non-null before a move.
	 */
	private Location nextLocation;

	private Map<SkillType, Skill> skills;
	private Map<AbilityType, Ability> abilities;
	private List<Quest> quests;
	private List<Merchant> merchantList;

	private List<Item> inventory;
	private List<Craft> craftsList;
	
	private List<Pet> petList;
	
	private List<Druid> druidList;

	private Equipment equipment;

	private Stash stash;

	private int questsDone;

	/**
	 * Static, so it is shared by every Player instance, and transient, so it is not written with
	 * the player; islandId is what survives serialization.
	 */
	public transient static Island island;
	
	/**
	 * Kept in step with the static island by initialize and setIsland; setIslandId alone changes
	 * only this number.
	 */
	private int islandId; //reference to the real Island instance
	/**
	 * Starts at 1 so the starting island already counts as visited.
	 */
	private int islandsVisited = 1;
	
	/**
	 * Not serialized; after a load it is null until setGame runs, and most methods here reach the
	 * UI through game.getMain().
	 */
	private transient Game game;
	
	/**
	 * Must be non-null whenever addMonsterKilledReward is called with petFights true, since it
	 * reads this pet's level.
	 */
	private Pet activePet;
	
	/**
	 * Player constructor
	 * @param game
	 * @param name
	 * @param island
	 */
	public Player(Game game, String name, Island island) {
		// The game must be assigned before initialize, because initialize reads shared preferences
		// through game.getMain().
		this.game = game;
		this.name = name;
		this.initialize(island);
	}
	
	/**
	 * Increase the hunger level upon distance moved
	 */
	private void addHungerByDistance() {
		// (int)(5 * random) gives 0..4 evenly; halving gives 0, 0, 1, 1, 2, so travel adds 0 or 1
		// hunger four times in five and 2 once in five.
		int valueToAdd = 0;
		int random = (int)(5 * Math.random());
		valueToAdd = random/2;
		
		int currentHunger = this.getHunger();
		// Hunger is capped at 100 and any overflow becomes damage: hunger 99 plus 2 is 101, so 1
		// point of health is lost and hunger is set to 100.
		if(currentHunger + valueToAdd > 100) {
			int excess = (currentHunger + valueToAdd) - 100;
			this.damage(excess);
			this.setHunger(100);
			// Death is only checked in the overflow branch, because only that branch can lower
			// health.
			if(this.isDead())
				game.playerDead("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_died_of_hunger) + "...</font>");
		} else
			this.getPlayerStats().setHunger(currentHunger + valueToAdd);
	}
	
	
//---------------------- CHECK ------------------
	
	/**
	 * Check level up
	 * @param experience
	 * @return
	 */
	private boolean checkExperience(int experience) {
		boolean leveledUp = false;
		// Level 100 is the cap; once reached, experience keeps accumulating without any further
		// level-up.
		int experienceNeeded = Experience.getExpNeededByLevel(getLevel());
		if (experience >= experienceNeeded && getLevel() < 100) {// 100 is max player level
			this.increaseLevel();
			leveledUp = true;
			// Current experience is reset to 0, not reduced by the amount needed, so any surplus
			// beyond the threshold is lost; only one level can be gained per call.
			getPlayerStats().setExperience(0);
		}
		return leveledUp;
	}
	
	/**
	 * Check if the player is poisoned to decrease health
	 */
	private void checkPoison() {
		if (this.getPlayerStats().isPoisoned()) {
			double random = Math.random();
			// random * 2 + 1 lies in [1, 3), so poison deals 1 or 2 damage per tick.
			int points = (int) (random * 2 + 1);
			this.damage(points);
			Sound.playHitSound(this.game);
			game.getMain().addText("<font color=\"#FFFFFF\">"+ game.getMain().getString(R.string.text_hurt_by) + " </font>" +
					"<font color=\"#f000f0\">" + game.getMain().getString(R.string.text_poison) +
					"</font><font color=\"#FFFFFF\">!</font>");
		}
	}
	
	/**
	 * Decreases life
	 * @param damage
	 */
	private void damage(int damage) {
		// Damage is applied as a negative health increase; no clamping is done here, so health can
		// go to 0 or below.
		this.getPlayerStats().increaseHealth(-damage);
	}
	
	private void initialize(Island island) {
		this.playerStats = new PlayerStats();
		this.equipment = new Equipment();
		this.inventory = new ArrayList<Item>();
		this.quests = new ArrayList<Quest>();
		this.merchantList = new ArrayList<Merchant>();
		this.druidList = new ArrayList<Druid>();
		this.skills = new HashMap<SkillType, Skill>();
		this.abilities = new HashMap<AbilityType, Ability>();
		this.craftsList = new ArrayList<Craft>();
		this.petList = new ArrayList<Pet>();
		// Assigning the static field replaces the island seen by every Player instance, not just
		// this one.
		Player.island = island;
		this.islandId = island.getId();
		
		this.stash = new Stash();
		// Stash capacity comes from the private preferences file under STASH_CAPACITY_SIZE,
		// falling back to 25 slots when the key is absent.
		SharedPreferences mPrefs = game.getMain().getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
		int stashCapacity = mPrefs.getInt("STASH_CAPACITY_SIZE", 25);
		this.stash.setSize(stashCapacity);
	}
	
	/**
	 * Sends the new level and the current base stats to the level-up screen; the extra keys
	 * levelUpAttack, levelUpDefense and levelUpSpeed are the same names levelUp compares against.
	 */
	private void openLevelUp(GameActivity context) {
		Intent intent = new Intent(context, LevelUpPrompterActivity.class);
		intent.putExtra("levelUpText", "<font color=\"#FFFFFF\">"+ context.getString(R.string.text_you_level_up_to_level) +
				"</font><font color=\"#00f0f0\">" + this.getLevel() + 
				"</font><font color=\"#FFFFFF\">!</font>");
		intent.putExtra("levelUpAttack", this.getBaseAttack());
		intent.putExtra("levelUpDefense", this.getBaseDefense());
		intent.putExtra("levelUpSpeed", this.getBaseSpeed());
		
		context.open(intent, 22);
	}
	
	/**
	 * Counts invisibility down by one per tick and shows the expiry message only on the tick it
	 * reaches zero; the reset to 0 covers a counter that went negative.
	 */
	private void tickInvisibility() {
		if(this.isInvisible()) {
			this.decreaseInvisibleTurns();
			if(this.getInvisibleTurns() <= 0) {
				this.setInvisibleTurns(0);
				game.getMain().makeToast("<font color=\"#FFFFFF\">"+ game.getMain().getString(R.string.text_you_are_no_longer_invisible) + "</font>");
			}
		}
	}
	
	/**
	 * Each of the three boosts is handled the same way: a positive turn counter is decremented,
	 * and when it hits zero the boost amount is cleared and a message is shown. A counter already
	 * at 0 is left alone.
	 */
	private void tickTemporaryPotionStats() {
		//Tick for attack increase
		int turnsLeft = this.playerStats.getTemporaryAttackTurnsLeft();
		if(turnsLeft > 0) {
			turnsLeft--;
			this.getPlayerStats().setTemporaryAttackTurnsLeft(turnsLeft);
			if(turnsLeft <= 0) {
				// Clearing the increase is what actually removes the boost from getAttack; the
				// turn counter alone does not.
				this.getPlayerStats().setTemporaryAttackIncrease(0);
				game.getMain().makeToast("<font color=\"#ff1a1a\">"+game.getMain().getString(R.string.text_attack)+"</font>"
						+ "<font color=\"#FFFFFF\"> " + game.getMain().getString(R.string.text_back_to_normal) + "...");
			}
		}
		
		//Tick for defense increase
		turnsLeft = this.playerStats.getTemporaryDefenseTurnsLeft();
		if(turnsLeft > 0) {
			turnsLeft--;
			this.playerStats.setTemporaryDefenseTurnsLeft(turnsLeft);
			if(turnsLeft <= 0) {
				this.playerStats.setTemporaryDefenseIncrease(0);
				game.getMain().makeToast("<font color=\"#f523f5\">"+game.getMain().getString(R.string.text_defense)+"</font>"
						+ "<font color=\"#FFFFFF\"> " + game.getMain().getString(R.string.text_back_to_normal) + "...");
			}
		}
		
		//Tick for speed increase
		turnsLeft = this.playerStats.getTemporarySpeedTurnsLeft();
		if(turnsLeft > 0) {
			turnsLeft--;
			this.playerStats.setTemporarySpeedTurnsLeft(turnsLeft);
			if(turnsLeft <= 0) {
				this.playerStats.setTemporarySpeedIncrease(0);
				game.getMain().makeToast("<font color=\"#00e6e6\">"+game.getMain().getString(R.string.text_speed)+"</font>"
						+ "<font color=\"#FFFFFF\"> " + game.getMain().getString(R.string.text_back_to_normal) + "...");
			}
		}
	}
	
	
//------------- ACCEPT -----------
		
	/**
	 * Prompter to confirm the cost of eating at the bar
	 * @param context
	 */
	public void acceptBar(GameActivity context) {
		// Only opens the confirmation when gold covers the cost; the gold is not taken here.
		if(this.getGold() >= this.getBarCost()) {
			context.getPrompterTimer().promptBarEatingMessage(context, this.getBarCost());
		} else {
			context.makeToast("<font color=\"#FFFFFF\">"+ context.getString(R.string.text_you_dont_have_enough_gold) +"</font>");
		}
	}
	
	/**
	 * Prompter to confirm resting in the inn
	 * @param context
	 */
	public void acceptInn(GameActivity context) {
		if(this.getGold() >= this.getInnCost()) {
			context.getPrompterTimer().promptInnRestingMessage(context, this.getInnCost());
		} else {
			context.makeToast("<font color=\"#FFFFFF\">"+ context.getString(R.string.text_you_dont_have_enough_gold) + "</font>");
		}
	}
	
	public void acceptSkillMaster(GameActivity context) {
		Skill skill = this.location.getSkillMasterSkill();
		// Gold is checked before knowledge, so a player who already knows the skill but lacks gold
		// gets the not-enough-gold message.
		if(this.getGold() >= skill.getSkillMasterCost()) {
			if(!this.getSkills().containsKey(skill.getType())) {
				// Skill is added and gold deducted only in this branch, so a known skill is never
				// bought twice.
				Sound.playGoldReverseSound(context.getGame());
				this.addSkill(skill);
				this.removeGold(skill.getSkillMasterCost());
				context.makeToast("<font color=\"#FFFFFF\">"+ context.getString(R.string.text_you_learn) + "</font>" 
						+ " " + skill.toString() + "<font color=\"#FFFFFF\">!</font>");
				context.updatePlayerStatusOutput(this);
			} else {
				context.makeToast("<font color=\"#FFFFFF\">"+ context.getString(R.string.text_you_already_know_the_skill) + "</font>");
			}
		} else {
			context.makeToast("<font color=\"#FFFFFF\">"+ context.getString(R.string.text_you_dont_have_enough_gold) + "</font>");
		}
	}

	
	
//-------------------- ADDERS------------------
	
	public void addAbility(Ability ability) {
		// The map is created on demand here and in both ability getters, so none of them ever work
		// on a null map.
		if(abilities == null)
			abilities = new HashMap<AbilityType, Ability>();
		// A second ability of the same type is ignored and the first one is kept.
		if(!abilities.containsKey(ability.getType())) {
			abilities.put(ability.getType(), ability);
		}
	}
	
	public void addCraft(Craft craft) {
		this.craftsList.add(craft);
	}
	
	/**
	 * Adds experience and checks if there is level up
	 * @param exp
	 */
	public void addExperience(int exp) {
		// Current experience drives level-ups and is reset on each one; total experience keeps
		// growing and is never reset here.
		getPlayerStats().increaseExperience(exp);
		getPlayerStats().increaseTotalExperience(exp);
		// checkExperience may already have opened the level-up screen through increaseLevel before
		// the level-up text is printed.
		if(this.checkExperience(getPlayerStats().getExperience()))
			Printer.printLevelUp(this.game, this);
	}
	
	/**
	 * Increase gold
	 * @param gold
	 */
	public void addGold(int gold) {
		this.getPlayerStats().increaseGold(gold);
	}
	
	/**
	 * Increase hunger, if its value is over 100 health is decrease
	 * @param value
	 */
	public void addHunger(int value) {
		int hunger = this.getHunger() + value;
		// Computed before the cap check but only used when hunger passes 100: hunger 95 plus 8 is
		// 103, giving (3 / 2) + 1 = 2 damage.
		int extraGoodMeasure = (hunger - 100) / 2 + 1;
		if(hunger > 100) {
			hunger = 100;
			this.damage(extraGoodMeasure);
			this.game.vibrate();
			game.getMain().addText("<br/>" + this.getName() + "<font color=\"#FFFFFF\"> " + game.getMain().getString(R.string.text_gets_hurt_for) +" <font color=\"#ff0000\">" + extraGoodMeasure +
					"</font> <font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_damage_caused_by_hunger) + "</font>");
		}
		// Checked on every call, so a player already at 0 health triggers playerDead here even
		// when no hunger damage was dealt this call.
		if(this.isDead()) {
			game.playerDead("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_died_of_hunger) + "...</font>");
		}
		// Hunger is written after the death check, so it is stored even when the player has just
		// died.
		this.getPlayerStats().setHunger(hunger);
	}

	/**
	 * Add the experience and gold rewards for killing the monster. Also prints the message
	 * @param monster
	 * @param petFights
	 */
	public void addMonsterKilledReward(Monster monster, boolean petFights) {
		Sound.playGoldSound(this.game);
		
		//Gold
		this.addGold(monster.getGoldGiven());
		
		//Experience
		this.addExperience(Experience.getExperienceToAdd(monster.getExperienceGiven(), monster.getLevel(), this.playerStats.getLevel()));
		
		// The gold toast is only shown when the monster dropped an item; gold is added either way.
		if(monster.getItemDropped() != null) {
			
			//Monster has dropped an item. Print the obtained gold message
			game.getMain().makeToast("<font color=\"#FFFFFF\">"+ game.getMain().getString(R.string.text_obtained) + " </font>" +
					"<font color=\"#f0f000\">"+monster.getGoldGiven()+"</font>" +
					"<font color=\"#FFFFFF\"> "+ game.getMain().getString(R.string.text_gold)+"<font color=\"#FFFFFF\">!</font></font>");
		} 
			
		//Increase count of monsters killed
		this.getPlayerStats().setMonstersKilled(this.getPlayerStats().getMonstersKilled() + 1);
		
		//Send experience to active pet if it fights
		if(petFights) {
			// Pet experience is scaled by the pet's level, not the player's, so the same kill can
			// give different amounts to each.
			int experience = Experience.getExperienceToAdd(monster.getExperienceGiven(), monster.getLevel(), this.getActivePet().getLevel());
			this.activePet.addExperience(this.game, experience);
		}
	}
	
	public void addSkill(Skill skill) {
		// Like addAbility, a duplicate skill type is ignored and the first instance is kept.
		if(!skills.containsKey(skill.getType())) {
			skills.put(skill.getType(), skill);
		}
	}
	
	public boolean checkAddItem(Item item) {
		// Only checks, through InventoryManager; whether the item is also added is up to that
		// class.
		return InventoryManager.checkAddItem(game, this, item);
	}
	
	
//---------- DECREASERS ------------

	/**
	 * Decrease invisible turns
	 */
	public void decreaseInvisibleTurns() {
		this.getPlayerStats().setInvisibleTurns(this.getPlayerStats().getInvisibleTurns() - 1);
	}
	
	public void eatFood(Food food) {
		// Hunger falls by the food's fill value and is floored at 0: hunger 30 minus a fill of 45
		// leaves 0.
		int hunger = this.getHunger() - food.getHungerFill();   
		if (hunger <= 0) {
			hunger = 0;
		}
		this.getPlayerStats().setHunger(hunger);
		
		// Harmful food deals damage, and poisons the player only when RandomUtils.getRandomBoolean
		// returns true; no death check is done here.
		if(food.getDamageDone() > 0) {
			this.damage(food.getDamageDone());
			if(RandomUtils.getRandomBoolean()) {
				this.setPoisoned(true);
			}
		} 
		
	}

	
	
//---------------- GETTERS --------------

	public Map<AbilityType, Ability> getAbilities() {
		if(abilities == null)
			abilities = new HashMap<AbilityType, Ability>();
		return abilities;
	}
	
	public Ability getAbilityByType(AbilityType type) {
		if(abilities == null)
			abilities = new HashMap<AbilityType, Ability>();
		return abilities.get(type);
	}
	
	public Pet getActivePet() {
		return activePet;
	}

	/**
	 * Get attack points
	 * @return
	 */
	public int getAttack() {
		// Base attack plus primary weapon damage plus any potion boost; the equipment must have a
		// primary weapon or this throws.
		return this.getBaseAttack() + this.equipment.getPrimaryWeapon().getDamage() + this.getPlayerStats().getTemporaryAttackIncrease();
	}

	/**
	 * Return the price to eat at the bar
	 * @return
	 */
	public int getBarCost() {
		// Cost grows 3 gold per level from a base of 10: level 5 costs 25.
		return this.getLevel() * 3 + 10;
	}
	
	public int getBaseAttack() {
		return this.getPlayerStats().getBaseAttack();
	}
	
	public int getBaseDefense() {
		return this.getPlayerStats().getBaseDefense();
	}
	
	public int getBaseSpeed() {
		return this.getPlayerStats().getBaseSpeed();
	}

	public Coordinates getCoordinates() {
		return coordinates;
	}
	
	public List<Craft> getCraftsList() {
		return craftsList;
	}

	/**
	 * Get defense points
	 * @return
	 */
	public int getDefense() {
		// Same pattern as getAttack, with the equipment's summed resistance in place of weapon
		// damage.
		return this.getBaseDefense() + this.equipment.getTotalResistance() + this.getPlayerStats().getTemporaryDefenseIncrease();
	}

	public List<Druid> getDruidList() {
		return druidList;
	}
	
	public Equipment getEquipment() {
		return equipment;
	}
	
	/**
	 * Returns current experience
	 * @return
	 */
	public int getExperience() {
		return getPlayerStats().getExperience();
	}
	
	/**
	 * Gets the experience needed to next level up
	 * @return
	 */
	public int getExperienceNeeded() {
		return Experience.getExpNeededByLevel(this.getPlayerStats().getLevel());
	}
	
	/**
	 * Returns the percentage based on exp/exp_needed
	 * @return
	 */
	public int getExperiencePercentage() {
		int exp_cap = getExperienceNeeded();
		// Guards against division by zero: 30 experience of 120 needed gives 25, and a threshold
		// of 0 or less reports 100.
		return (exp_cap > 0) ? (int) ((((float) getExperience() / exp_cap) * 100)) : 100;
	}

	public Game getGame() {
		return game;
	}

	public List<Gem> getGemsList() {
		List<Gem> gems = new ArrayList<Gem>();
		for(Item item : this.inventory) {
			// Items typed GEM are cast to Gem, so any item reporting that type must be a Gem
			// instance.
			if(item.getType().equals(ItemType.GEM)) {
				gems.add((Gem)item);
			}
		}
		return gems;
	}

	/**
	 * Returns gold
	 * @return
	 */
	public int getGold() {
		return getPlayerStats().getGold();
	}
	
	public int getHealth() {
		return getPlayerStats().getHealth();
	}
	
	public String getHealthColor() {
		// Returns only an opening font tag, red below 50 health and green otherwise; the caller
		// has to close it.
		return ((this.getHealth() < 50) ? "<font color=\"#ff0000\">" : "<font color=\"#00ff00\">");
	}
	
	/**
	 * Return the player hunger
	 * @return
	 */
	public int getHunger() {
		return this.getPlayerStats().getHunger();
	}

	/**
	 * Return price to rest an night in the inn
	 * @return
	 */
	public int getInnCost() {
		// Cost grows 4 gold per level from a base of 20: level 5 costs 40.
		return this.getLevel() * 4 + 20;
	}

	public List<Item> getInventory() {
		return inventory;
	}

	public int getInvisibleTurns() {
		return this.getPlayerStats().getInvisibleTurns();
	}

	public Island getIsland() {
		return island;
	}

	public int getIslandId() {
		return islandId;
	}

	public int getIslandsVisited() {
		return islandsVisited;
	}

	public List<Item> getItemsToCraft() {
		List<Item> listToCraft = new ArrayList<Item>();
		for(Item item : this.inventory) {
			if(item.isToCraft()) {
				listToCraft.add(item);
			}
		}
		return listToCraft;
	}

	public int getLevel() {
		return getPlayerStats().getLevel();
	}
	
	public Location getLocation() {
		return location;
	}
	
	public int getMana() {
		return this.getPlayerStats().getMana();
	}

	public IslandMap getMap() {
		return island.getIslandMap();
	}

	/**
	 * Returns the maximum items the player can carry on his inventory
	 * @return
	 */
	public int getMaxItems() {
		// Base inventory size from the stats plus the equipped backpack's size, if any: 10 base
		// with a 5-slot backpack allows 15 items.
		int extraInventory = this.playerStats.getInventorySize();
		if(equipment.getBackpack() != null)
			extraInventory += equipment.getBackpack().getSize();
		return extraInventory;
	}

	public List<Merchant> getMerchantList() {
		return merchantList;
	}
	
	public int getMonstersKilled() {
		return getPlayerStats().getMonstersKilled();
	}
	
	public String getName() {
		// A null name is replaced and stored as Player, so later calls see the same value.
		if(this.name == null)
			this.name = "Player";
		return "<font color=\"#00f0f0\">" + this.name + "</font>";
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
		return getPlayerStats().getQuestsCompleted();
	}

	public int getQuestsDone() {
		return questsDone;
	}

	public Skill getSkillByName(String name) {
		// Matches the enum constant name exactly, not a display string; returns null when no skill
		// matches.
		for(Map.Entry<SkillType, Skill> entry : skills.entrySet()) {
			if(entry.getKey().name().equals(name))
				return entry.getValue();
		}
		return null;
	}

	public Map<SkillType, Skill> getSkills() {
		return skills;
	}
	
	/**
	 * Gets speed points
	 * @return
	 */
	public int getSpeed() {
		// Base speed plus equipment speed plus any potion boost.
		return this.getBaseSpeed() + this.equipment.getTotalSpeed() + this.getPlayerStats().getTemporarySpeedIncrease();
	}

	public Stash getStash() {
		return stash;
	}
	
	public int getTemporaryAttackIncrease() {
		return this.getPlayerStats().getTemporaryAttackIncrease();
	}
	
	public int getTemporaryDefenseIncrease() {
		return this.getPlayerStats().getTemporaryDefenseIncrease();
	}
	
	public int getTemporarySpeedIncrease() {
		return this.getPlayerStats().getTemporarySpeedIncrease();
	}
	
	public int getTotalExperience() {
		return getPlayerStats().getTotalExperience();
	}

//------------------ HAS -------------------
	
	public boolean hasAxe() {
		return InventoryManager.hasTool(this, ToolType.AXE);
	}
	
	public boolean hasBoat() {
		boolean hasBoat = false;
		for (Item item : this.inventory) {
			if (item.getType().equals(ItemType.BOAT)) {
				hasBoat = true;
				break;
			}
		}
		return hasBoat;
	}
	
	public boolean hasFishingRod() {
		return InventoryManager.hasTool(this, ToolType.FISHING_ROD);
	}
	
	public boolean hasItem(ItemType type) {
		boolean hasItem = false;
		for(Item item : this.inventory) {
			if(item.getType().equals(type)) {
				hasItem = true;
				break;
			}
		}
		return hasItem;
	}

	public boolean hasPick() {
		return InventoryManager.hasTool(this, ToolType.PICK);
	}
	
	public boolean hasQuestItem(Quest quest) {
		// Logs each inventory item on every call, so the cost grows with inventory size.
		Log.i(TAG, ">> hasQuestItem <<");
		Log.i(TAG, ">>>> questItem: " + quest.getQuestItem());
		boolean hasItem = false;
		for (Item item : this.inventory) {
			Log.i(TAG, ">>>> item: " + item.toString(game.getMain()));
			if (item.getType().equals(ItemType.QUEST_ITEM)) {
				Log.i(TAG, ">>>> item type equals QuestItem");
				// Only quest-typed items are compared, and equality is decided by the quest item's
				// equals method.
				if (quest.getQuestItem().equals(item)) {
					hasItem = true;
					break;
				}
			}
		}
		return hasItem;
	}
	
	public boolean hasShovel() {
		return InventoryManager.hasTool(this, ToolType.SHOVEL);
	}

	public boolean hasSkinningKnife() {
		return InventoryManager.hasTool(this, ToolType.SKINNING_KNIFE);
	}

//----------------- HEAL/HIT ------------------
	
	/**
	 * Increase health of the player by value ammount
	 * @param amount
	 * @return the given amount, or the excess over 100 if health was capped
	 */
	public int heal(int amount) {
		// Health is capped at 100: health 90 healed by 25 becomes 100 and the method returns 15
		// instead of 25.
		int health = this.playerStats.getHealth() + amount;
		int bonus = 0;
		if(health > 100) {
			bonus = health - 100;
			amount = bonus;
			health = 100;
		}
		this.playerStats.setHealth(health);
		return amount;
	}
	
	/**
	 * Increase mana of the player by value ammount
	 * @param amount
	 * @return the given amount, or the excess over 100 if mana was capped
	 */
	public int healMana(int amount) {
		// Same capping rule as heal, applied to mana.
		int mana = this.getPlayerStats().getMana() + amount;
		int bonus = 0;
		if(mana > 100) {
			bonus = mana - 100;
			amount = bonus;
			mana = 100;
		}
		this.getPlayerStats().setMana(mana);
		return amount;
	}
	
	public int hit(int strike) {
		// Defense is subtracted first; a strike at or below defense gives a result that the floor
		// below raises to 1.
		int damage = strike - this.getDefense();
		//Calculate defends
		if(this.isDefending()) {
			// With strike 20 and defense 8, damage is 12, mitigation falls in [1, 7) and damage
			// drops to 6..11 after truncation.
			double mitigation = Math.random() * (damage / 2) + 1;
			damage = (int) (damage - mitigation);
			// Defending lasts for one hit only; the flag is cleared as soon as it is used.
			this.playerStats.setDefending(false);
		}
		//Never do less than 1 point of damage
		if(damage <= 1) {
			damage = 1;
		}
		
		//Avoid killing player
		if(this.getHealth() > 1 && (this.getHealth() - damage) < 1) {
			Log.i(TAG, String.format(">>>> almost dead safe call -> damageTaken: %s, health: %s, final damageTaken: %s", damage, this.getHealth(), getHealth() - 1));
			damage = getHealth() - 1;
		}
		this.damage(damage);
		
		return damage;
	}

	
//---------- INCREASERS ----------
	
	public void increaseAttack(int attack) {
		this.getPlayerStats().increaseBaseAttack(attack);
	}
	
	public void increaseAttackPotion(Potion potion) {
		// The potion's amount and duration replace any running attack boost rather than adding to
		// it; the defense and speed variants below behave the same way.
		this.getPlayerStats().setTemporaryAttackIncrease(potion.getAmount());
		this.getPlayerStats().setTemporaryAttackTurnsLeft(potion.getTurns());
	}
	
	public void increaseDefense(int defense) {
		this.getPlayerStats().increaseBaseDefense(defense);
	}
	
	public void increaseDefensePotion(Potion potion) {
		this.getPlayerStats().setTemporaryDefenseIncrease(potion.getAmount());
		this.getPlayerStats().setTemporaryDefenseTurnsLeft(potion.getTurns());
	}
	
	public void increaseInventorySize(int amount) {
		this.playerStats.increaseInventorySize(amount);
	}

	public void increaseIslandsVisited() {
		this.islandsVisited++;
	}
	
	/**
	 * Increase player level
	 */
	public void increaseLevel() {
		getPlayerStats().setLevel(getPlayerStats().getLevel() + 1);
		// The level-up screen is opened only for a living player; a dead one still gains the
		// level.
		if(this.isAlive())
			this.openLevelUp(game.getMain());
	}
	
	public void increaseMana(int mana) {
		this.getPlayerStats().increaseMana(mana);
		// Mana is raised first and then clamped, so it never stays above 100 after this call.
		if(this.getPlayerStats().getMana() >= 100)
			this.setMana(100);
	}
	
	/**
	 * Increase quests completed
	 */
	public void increaseQuestsCompleted() {
		getPlayerStats().increaseQuestsCompleted(1);
	}
	
	public void increaseSpeed(int speed) {
		this.getPlayerStats().increaseBaseSpeed(speed);
	}
	
	public void increaseSpeedPotion(Potion potion) {
		this.getPlayerStats().setTemporarySpeedIncrease(potion.getAmount());
		this.getPlayerStats().setTemporarySpeedTurnsLeft(potion.getTurns());
	}

	
//----------------- IS --------------------
	
	/**
	 * Returns true if player is alive
	 * @return
	 */
	public boolean isAlive() {
		// isAlive and isDead are exact opposites on the health value, with 0 counting as dead.
		return this.playerStats.getHealth() > 0;
	}
	
	public boolean isDead() {
		return this.playerStats.getHealth() <= 0;
	}
	
	public boolean isDefending() {
		return this.playerStats.isDefending();
	}
	
	public boolean isInventoryFull() {
		boolean full = false;
		// Full means size has reached getMaxItems, so it reacts at once to a backpack being
		// equipped or removed.
		if(inventory.size() >= this.getMaxItems())
			full = true;
		return full;
	}
	
	/**
	 * Returns true if invisible turns > 0
	 * @return
	 */
	public boolean isInvisible() {
		return getPlayerStats().getInvisibleTurns() > 0;
	}
	
	public boolean isPoisoned() {
		return getPlayerStats().isPoisoned();
	}
	
	public boolean isSenseDangerActive() {
		return playerStats.isSenseDangerActive();
	}
	
	public boolean isTorchActive() {
		boolean active = false;
		for(Item item : this.inventory) {
			// Items of type TORCH are cast to Torch; the result is true if any one of them is
			// active.
			if (item.getType().equals(ItemType.TORCH) && ((Torch)item).isActive()) {
				active = true;
				break;
			}
		}
		return active;
	}
	
	public void levelUp(GameActivity context, String statName) {
		Sound.playLevelUpSound(game);
		// Each choice adds one point to a base stat; an unrecognised name only plays the sound.
		if(statName.equals("levelUpAttack"))
			this.increaseAttack(1);
		else if(statName.equals("levelUpDefense"))
			this.increaseDefense(1);
		else if(statName.equals("levelUpSpeed"))
			this.increaseSpeed(1);
	}
	
	public void moveToNextLocation() {
		// Moving to the same location skips hunger, quest handling and the coordinate update, but
		// the visit turn below is still recorded.
		if(!nextLocation.equals(this.location)) {
			this.location = nextLocation;
			this.location.setVisited(true);
			// Travel hunger is applied before the move completes, so it can kill the player on
			// arrival.
			this.addHungerByDistance();
			// When travel hunger kills the player, location has already changed but coordinates
			// keep the old value and no quests run.
			if(this.isAlive()) {
				this.coordinates = location.getCoordinates();
				// The quest is opened and then removed from the location, so it triggers only
				// once.
				if(this.location.isQuest()) {
					this.location.getQuest().openQuest(game.getMain());
					this.location.removeQuest();
				}
				QuestManager.checkQuestsInLocation(this);
			}
		}
		// Runs for every call, moved or not, recording the game's current turn on the location.
		location.setNewTurnVisited(game.getTurn());
	}
	
	public void openBar(GameActivity context) {
		int cost = this.getBarCost();
		String title = "<font color=\"#FFFFFF\">" + context.getString(R.string.text_bar_prompter) + " </font>" +
				"<font color=\"#f0f000\">" + cost + "</font>" +
				"<font color=\"#FFFFFF\"> " + context.getString(R.string.text_gold_caps) + "<font color=\"#FFFFFF\">.</font></font>";
		
		// Only shows the cost prompt; gold is checked and spent elsewhere.
		Intent intent = new Intent(context, PrompterBaseActivity.class);
		intent.putExtra("text", title);
		intent.putExtra("accept", context.getString(R.string.text_ok));
		intent.putExtra("cancel", context.getString(R.string.text_cancel_capitalized));
		intent.putExtra("title", context.getString(R.string.text_bar));
		context.open(intent, 14);

	}
	
	public void openInn(GameActivity context) {
		String title = "<font color=\"#FFFFFF\">" + context.getString(R.string.text_rest_in_the_inn) + " </font>" +
				"<font color=\"#FFD700\">" + this.getInnCost() + " </font>" +
				"<font color=\"#FFFFFF\">" + context.getString(R.string.text_gold) + " " + 
				"<font color=\"#FFFFFF\">.</font></font>";
				
		Intent intent = new Intent(context, PrompterBaseActivity.class);
		intent.putExtra("text", title);

		intent.putExtra("accept", context.getString(R.string.text_ok));
		intent.putExtra("cancel", context.getString(R.string.text_cancel_capitalized));
		intent.putExtra("title", context.getString(R.string.text_inn));
		context.open(intent, 15);
	}
	
	public void openSkillMaster(GameActivity context) {
		Skill skill = location.getSkillMasterSkill();
		int cost = skill.getCost();
		String message = "";
		// A player who already knows the skill is told so instead of being quoted a price.
		if(this.getSkills() != null && this.getSkills().containsKey(skill.getType())) {
			message = "<font color=\"#FFFFFF\">" + context.getString(R.string.text_skill_master_already) + " </font>" +
					"<font color=\"#a2569c\">" + skill.toString() + "</font><font color=\"#FFFFFF\"> " + context.getString(R.string.text_skill_master_skill) + "</font>";
		} else {
			message = "<font color=\"#FFFFFF\">" + context.getString(R.string.text_skill_master_i_am_a_skill_master) + " </font>" + skill.toString() + "</font>" +
					"<br/><br/>"+
					"<font color=\"#FFFFFF\">" + context.getString(R.string.text_it_will_be) + " </font>" +
					"<font color=\"#f0f000\">" + skill.getSkillMasterCost() + "</font>" +
					"<font color=\"#FFFFFF\"> " + context.getString(R.string.text_gold) + "</font>" +
					"<font color=\"#FFFFFF\">.</font>";
		}
				
		Intent intent = new Intent(context, PrompterBaseActivity.class);
		intent.putExtra("text", message);

		intent.putExtra("accept", context.getString(R.string.text_ok));
		intent.putExtra("cancel", context.getString(R.string.text_cancel_capitalized));
		intent.putExtra("title", "<font color=\"#a2569c\">" + context.getString(R.string.text_skill_master) + "</font>");
		context.open(intent, 16);
	}
	
	public void removeGold(int gold) {
		this.getPlayerStats().increaseGold(-gold);
	}
	
	public void removeItem(Item item) {
		// List.remove removes only the first element equal to the item.
		this.inventory.remove(item);
	}
	
	public void removeItemByType(ItemType type) {
		// Only the first item of the given type is removed.
		Item item = null;
		for(Item itemTmp : this.inventory) {
			if(itemTmp.getType().equals(type)) {
				item = itemTmp;
				break;
			}
		}
		if(item != null)
			inventory.remove(item);
	}
	
	/**
	 * Remove poison from player
	 * @return true if poison was present and now is removed
	 */
	public boolean removePoison() {
		boolean healed = false;
		if(getPlayerStats().isPoisoned()) {
			healed = true;
			getPlayerStats().setPoisoned(false);
		}
		return healed;
	}
	
	public void removeToCraftItemsByType(ItemType type) {
		//Remove all items toCraft by type
		for(Item item : this.getItemsToCraft()) {
			if(item.isToCraft() && item.getType().equals(type)) {
				item.setToCraft(false);
			}
		}
	}
	
	public void setActivePet(Pet activePet) {
		this.activePet = activePet;
	}
	
	/**
	 * Set attack points
	 * @param points
	 */
	public void setAttack(int points) {
		getPlayerStats().setBaseAttack(points);
	}

	public void setBaseSpeed(int baseSpeed) {
		this.getPlayerStats().setBaseSpeed(baseSpeed);
	}

	public void setCoordinates(Coordinates coordinates) {
		this.coordinates = coordinates;
	}
	
	public void setDefending(boolean defending) {
		this.playerStats.setDefending(defending);
	}

	/**
	 * Set defense points
	 * @param points
	 */
	public void setDefense(int points) {
		this.getPlayerStats().setBaseDefense(points);
	}

	public void setDruidList(List<Druid> druidList) {
		this.druidList = druidList;
	}
	
	public void setEquipment(Equipment equipment) {
		this.equipment = equipment;
	}

	public void setGame(Game game) {
		this.game = game;
	}

	public void setGold(int gold) {
		this.getPlayerStats().setGold(gold);
	}

	public void setHealth(int health) {
		this.playerStats.setHealth(health);
	}
	
	/**
	 * Directly set the value of the hunger bar. Normal increase is made like Player.addHunger or Player.moveToNextLocation
	 * @param value
	 */
	public void setHunger(int value) {
		this.getPlayerStats().setHunger(value);
	}

	public void setInventory(List<Item> inventory) {
		this.inventory = inventory;
	}

	public void setInvisibleTurns(int invisibleTurns) {
		this.getPlayerStats().setInvisibleTurns(invisibleTurns);
	}

	public void setIsland(Island island) {
		Log.i(TAG, ">> setIsland <<");
		Log.i(TAG, ">>>> Island: " + island);
		Log.i(TAG, ">>>> ID Island: " + island.getId());
		Player.island = island;
		this.setIslandId(island.getId());
	}

	public void setIslandId(int islandId) {
		this.islandId = islandId;
	}

	/**
	 * Set accumulated level of the player
	 * @param level
	 */
	public void setLevel(int level) {
		getPlayerStats().setLevel(level);
	}
	
	/**
	 * Set location
	 * @param location
	 */
	public void setLocation(Location location) {
		this.location = location;
		// Unlike setNextLocation, this also moves coordinates and needs a non-null location.
		this.coordinates = location.getCoordinates();
	}
	
	public void setMana(int value) {
		getPlayerStats().setMana(value);
	}

	public void setMaxItems(int maxItems) {
		this.playerStats.setInventorySize(maxItems);
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public void setNextLocation(Location loc) {
		this.nextLocation = loc;
	}

	public void setPetList(List<Pet> petList) {
		this.petList = petList;
	}

	/**
	 * Set the player a poisoned status. Will print a message only if the poison status has changed
	 * @param poisoned
	 */
	public void setPoisoned(boolean poisoned) {
		boolean prePoisoned = this.getPlayerStats().isPoisoned();
		// A toast appears only when the poison state actually changes; setting the same value
		// again is silent.
		if(poisoned == true && prePoisoned == false)
			this.game.getMain().makeToast("<font color=\"#FFFFFF\">"+game.getMain().getString(R.string.text_got)+" </font>" +
					"<font color=\"#f000f0\">" + game.getMain().getString(R.string.text_poisoned) + "</font><font color=\"#FFFFFF\">!</font>");
		else if(poisoned == false && prePoisoned == true)
			this.game.getMain().makeToast("<font color=\"#FFFFFF\">"+game.getMain().getString(R.string.text_healed)+" </font>" +
					"<font color=\"#f000f0\">" + game.getMain().getString(R.string.text_poison) + "</font><font color=\"#FFFFFF\">!</font>");
		
		this.getPlayerStats().setPoisoned(poisoned);
	}

	public void setQuests(List<Quest> quests) {
		this.quests = quests;
	}

	public void setQuestsDone(int questsDone) {
		this.questsDone = questsDone;
	}
	
	public void setSenseDangerActive(boolean senseDangerActive) {
		this.playerStats.setSenseDangerActive(senseDangerActive);
	}
	
	public void setSkills(Map<SkillType, Skill> skills) {
		this.skills = skills;
	}
	
	public void setStash(Stash stash) {
		this.stash = stash;
	}

	public void tick() {
		// Per-turn order: invisibility, torch, eggs, hunger, poison, potion boosts; hunger damage
		// lands before poison damage in the same turn.
		this.tickInvisibility();
		
		InventoryManager.tickTorch(game, this);
		InventoryManager.checkEggs(game, this);
	
		//Adds hunger
		if(this.getPlayerStats().getHunger() >= 100)
			this.addHunger(RandomUtils.getRandomFive() + RandomUtils.getRandomThree());
		else
			this.addHunger(1);
		
		this.checkPoison();
		
		this.tickTemporaryPotionStats();
	}
	
	@Override
	public String toString() {
		// Uses the raw name field, not the HTML-wrapped getName.
		return "Player{" +
				"name='" + name + '\'' +
				", playerStats=" + playerStats +
				", location=" + location +
				", coordinates=" + coordinates +
				", nextLocation=" + nextLocation +
				", skills=" + skills +
				", abilities=" + abilities +
				", quests=" + quests +
				", merchantList=" + merchantList +
				", inventory=" + inventory +
				", craftsList=" + craftsList +
				", petList=" + petList +
				", equipment=" + equipment +
				", stash=" + stash +
				", questsDone=" + questsDone +
				", islandId=" + islandId +
				", islandsVisited=" + islandsVisited +
				", activePet=" + activePet +
				'}';
	}

	public void useGem(Gem gem) {
		game.promptChooseArmorWeaponGem(gem);
	}
	
	/**
	 * Use a potion given
	 * @param potion
	 */
	public void usePotion(Potion potion) {
		// The potion is removed only when UsePotion.use reports it as used.
		if(UsePotion.use(getGame().getMain(), this, potion))
			this.removeItem(potion);
	}
	
	public void useRelic(Relic relic) {
		// A relic is consumed for a permanent +1 to base attack, defense and speed.
		this.getPlayerStats().increaseBaseAttack(1);
		this.getPlayerStats().increaseBaseDefense(1);
		this.getPlayerStats().increaseBaseSpeed(1);
		game.getMain().makeToast("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_increased_all_stats_by_one) + "</font>");
		this.removeItem(relic);
	}
	
	public void useSkill(Skill skill) {
		CastSkill.castSkill(this, skill);
	}
	
	public void useTeleportStone(Item item) {
		TeleportStone ts = (TeleportStone)item;
		Coordinates destination = ts.getCoordinates();
		// The teleport runs as a fixed sequence: travel and location change through the game,
		// portal set to the stone's coordinates, stone removed, then the game set to waiting and a
		// turn advanced.
		Action.travel(this.game.getPlayer(), this.game.getLocation(), Direction.TELEPORT_STONE, game);
		this.game.setLocation(false, Direction.TELEPORT_STONE);
		this.game.setLocationPortal(ts.getCoordinates());
		this.removeItem(item);
		this.game.setState(GameState.WAITING);
		this.game.makeTurn(OptionType.CONTINUE);
		this.game.getMain().makeToast("<font color=\"#FFFFFF\">"+ game.getMain().getString(R.string.text_teleported_to) + " </font>" +
				destination + "<font color=\"#FFFFFF\">!</font>");
	}
	
	/**
	 * Toggles torch use
	 * @param torch
	 */
	public void useTorch(Torch torch) {		
		// Each use flips the torch between active and inactive, with a message for either
		// direction.
		if(!torch.isActive()) {
			this.game.getMain().makeToast("<font color=\"#FFFFFF\">"+game.getMain().getString(R.string.text_using)+" </font>"
					+"<font color=\"#98795F\">"+game.getMain().getString(R.string.text_item_torch)+"</font>"
					+"<font color=\"#FFFFFF\">!</font>");
			torch.setActive(true);
		} else {
			this.game.getMain().makeToast("<font color=\"#FFFFFF\">"+game.getMain().getString(R.string.text_stopped_using)+" </font>"
					+"<font color=\"#98795F\">"+game.getMain().getString(R.string.text_item_torch)+"</font>"
					+"<font color=\"#FFFFFF\">!</font>");
			torch.setActive(false);
		}
	}
}
