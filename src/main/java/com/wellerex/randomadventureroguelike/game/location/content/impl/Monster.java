/*
 * Models a monster in a location, holding stats read from MonsterData when it is built and
 * deriving its fighting values from those stats and its current level through MathUtils. Combat
 * code lowers health through hit. tick is called with the turn count and either regenerates a
 * living monster or respawns a dead non-boss one after enough turns, and it may also raise the
 * monster's level toward the player's. Once the monster is dead, the body can be butchered through
 * getCorpseItem, which sets chopped and changes what print shows. print, toString and the burned
 * and frozen setters build font-tagged text for the game's activity.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.enums.MonsterAlign;
import com.wellerex.randomadventureroguelike.game.enums.MonsterAttackType;
import com.wellerex.randomadventureroguelike.game.enums.MonsterType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Food;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;
import com.wellerex.randomadventureroguelike.game.utils.MathUtils;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import java.io.Serializable;

public class Monster extends LocationContent implements Serializable {

	/**
	 * Ids
	 */
	private String id;

	/**
	 * Basic info
	 */
	private String name;
	private MonsterType type;
	private MonsterAlign align;

	/**
	 * Core Stats
	 */
	private int level = 1;

	/**
	 * Current attack value; getAttack scales this field, not baseAttack, by the level.
	 */
	private int attack = 1;
	private int defense = 1;
	private int speed = 1;

	/**
	 * Base values taken from MonsterData; getDefense and getSpeed scale baseDefense and baseSpeed
	 * by the level.
	 */
	private int baseAttack = 1;
	private int baseDefense = 1;
	private int baseSpeed = 1;

	/**
	 * experienceGiven is fixed at construction for the level given then, whereas goldGiven is a
	 * per-level amount that getGoldGiven multiplies by the current level.
	 */
	private int experienceGiven;
	private int goldGiven;

	/**
	 * Basic configs
	 */
	private MonsterAttackType attackType;

	/**
	 * Status info
	 */
	private int health;
	/**
	 * chopped is set once the corpse has been turned into food, which hides the corpse in print;
	 * considered adds the level to toString.
	 */
	private boolean chopped = false;
	private boolean considered = false;
	private boolean inTrap = false;
	private boolean skinned = false;

	/**
	 * tick never respawns a boss.
	 */
	private boolean boss = false;

	private boolean burned = false;
	private boolean frozen = false;
	private boolean poisoned = false;
	private boolean fled = false;

	private Food corpseFoodGiven;
	private Item itemDropped;

	/**
	 * Turn the monster was recorded dead; tick only starts the respawn countdown while this is
	 * above zero, and respawn overwrites it with the respawn turn.
	 */
	private long turnMonsterKilled = 0;

	/**
	 * Base and current stats both start at the MonsterData values, health starts full at 100, and
	 * gold is stored as the data's multiplier times 5, so a multiplier of 3 stores 15.
	 */
	public Monster(Game game, int level, MonsterData monsterData, boolean boss) {
		super();

		this.setContentType(LocationContentType.MONSTER);

		this.level = level;

		this.id = monsterData.getMonsterId();
		this.setName(monsterData.getName());
		this.type = monsterData.getMonsterType();
		this.align = monsterData.getAlign();

		this.baseAttack = monsterData.getAttack();
		this.attack = monsterData.getAttack();
		this.baseDefense = monsterData.getDefense();
		this.defense = monsterData.getDefense();
		this.baseSpeed = monsterData.getSpeed();
		this.speed = monsterData.getSpeed();

		this.experienceGiven = MathUtils.getMonsterExperienceGiven(monsterData, level);
		this.goldGiven = monsterData.getGoldMultiplier() * 5;

		this.attackType = monsterData.getAttackType();

		this.health = 100;

		this.setBoss(boss);
	}

	public MonsterAlign getAlign() {
		return align;
	}

	public int getAttack() {
		return MathUtils.getMonsterAttack(attack, level);
	}

	public MonsterAttackType getAttackType() {
		return attackType;
	}

	/**
	 * Delegates to getAttack, so it returns the level-scaled attack value rather than the
	 * baseAttack field.
	 */
	public int getBaseAttack() {
		return getAttack();
	}

	public int getBaseDefense() {
		return baseDefense;
	}

	public int getBaseSpeed() {
		return baseSpeed;
	}

	public Food getCorpseFoodGiven() {
		return corpseFoodGiven;
	}

	/**
	 * Marks the body as chopped, then generates, stores and returns flesh Food for this monster; a
	 * later call generates new Food and replaces the stored one.
	 */
	public Food getCorpseItem(GameActivity act, int foodIntGiven) {
		chopped = true;
		corpseFoodGiven = ItemGenerator.generateFlesh(act, this, foodIntGiven);
		return corpseFoodGiven;
	}

	/**
	 * Scales baseDefense by the level; hit subtracts this value from incoming damage.
	 */
	public int getDefense() {
		return MathUtils.getMonsterBaseDefense(baseDefense, level);
	}

	public int getExperienceGiven() {
		return experienceGiven;
	}

	/**
	 * Gold grows with the current level, so a monster that levels up in tick pays more: 15 stored
	 * gold at level 4 gives 60.
	 */
	public int getGoldGiven() {
		return goldGiven * level;
	}

	public int getHealth() {
		return health;
	}

	public String getId() {
		return id;
	}

	public Item getItemDropped() {
		return itemDropped;
	}

	public int getLevel() {
		return level;
	}

	public String getName() {
		return name;
	}

	public int getSpeed() {
		return MathUtils.getMonsterSpeed(baseSpeed, level);
	}

	public int getTotalAttack() {
		return this.getAttack();
	}

	public long getTurnMonsterKilled() {
		return turnMonsterKilled;
	}

	public MonsterType getType() {
		return type;
	}

	/**
	 * Subtracts defense from the raw hit, multiplies by a random factor from 0.75 up to under
	 * 1.25, and truncates; 20 against defense 8 gives 12, then 9 to 14. Any result of zero or
	 * less, including a hit weaker than the defense, becomes 1. Health is not clamped here and can
	 * go below zero, which isDead treats as dead.
	 */
	public int hit(int i) {
		int damage = i - this.getDefense();
		damage = (int) (0.75f * damage + Math.random() * 0.5f * damage);
		if (damage <= 0) damage = 1;
		setHealth(getHealth() - damage);
		return damage;
	}

	/**
	 * Clamps the result into 0..100 in both directions, so a negative amount can take health down
	 * to exactly 0.
	 */
	public void increaseHealth(int amount) {
		health += amount;
		if (health > 100) {
			health = 100;
		}
		if (health <= 0) {
			health = 0;
		}
	}

	public boolean isAlive() {
		return getHealth() > 0;
	}

	public boolean isBoss() {
		return boss;
	}

	public boolean isBurned() {
		return burned;
	}

	public boolean isChopped() {
		return chopped;
	}

	public boolean isConsidered() {
		return considered;
	}

	public boolean isDead() {
		return health <= 0;
	}

	public boolean isFled() {
		return fled;
	}

	public boolean isFrozen() {
		return frozen;
	}

	public boolean isInTrap() {
		return inTrap;
	}

	public boolean isPoisoned() {
		return poisoned;
	}

	public boolean isSkinned() {
		return skinned;
	}

	@Override
	public void print(GameActivity activity) {
		// A dead, chopped monster prints nothing; a dead, unchopped one shows as a corpse, and a
		// living one shows as present here.
		if (isDead() && !isChopped()) {
			activity.addText("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres_the_corpse_of) + StringUtils.getAOrAn(getName()) + "</font>" + this.toString() + "<font color=\"#FFFFFF\">.</font>");
		} else if (!isDead()) {
			activity.addText("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres) + StringUtils.getAOrAn(this.getContentType().toString()) + "</font>" + this.toString() + "</font> <font color=\"#FFFFFF\">" + activity.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");
		}
	}

	/**
	 * Brings a dead monster back at full health and stores the current turn as its kill turn.
	 * Chopped and skinned are cleared, but burned, frozen, poisoned, fled and the stored corpse
	 * food keep their values.
	 */
	private void respawn(GameActivity act, long turnsCount) {
		this.setHealth(100);
		this.setTurnMonsterKilled(turnsCount);
		this.setChopped(false);
		this.setSkinned(false);
		// A new drop is generated for the monster's level only when two random booleans both come
		// out true; otherwise any earlier drop is cleared.
		if (RandomUtils.getRandomBoolean() && RandomUtils.getRandomBoolean()) {
			this.setItemDropped(ItemGenerator.generateMonsterDropByLevel(act, this.getLevel()));
		} else {
			this.setItemDropped(null);
		}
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

	public void setBaseAttack(int baseAttack) {
		this.baseAttack = baseAttack;
	}

	public void setBaseDefense(int baseDefense) {
		this.baseDefense = baseDefense;
	}

	public void setBaseSpeed(int baseSpeed) {
		this.baseSpeed = baseSpeed;
	}

	public void setBoss(boolean boss) {
		this.boss = boss;
	}

	/**
	 * Stores the flag and shows a toast naming the monster on every call, with the gained or lost
	 * wording chosen by the new value, even if the flag did not change.
	 */
	public void setBurned(Game game, boolean burned) {
		this.burned = burned;
		if (!burned) {
			game.getMain().makeToast(this.toString() + "<font color=\"#FFFFFF\"> " + game.getMain().getString(R.string.text_combat_is_no_longer_burned) + "</font><font color=\"#FFFFFF\">!</font>");
		} else {
			game.getMain().makeToast(this.toString() + "<font color=\"#FFFFFF\"> " + game.getMain().getString(R.string.text_is_burned) + "</font><font color=\"#FFFFFF\">!</font>");
		}
	}

	public void setChopped(boolean chopped) {
		this.chopped = chopped;
	}

	public void setConsidered(boolean considered) {
		this.considered = considered;
	}

	public void setCorpseFoodGiven(Food corpseFoodGiven) {
		this.corpseFoodGiven = corpseFoodGiven;
	}

	public void setDefense(int defense) {
		this.defense = defense;
	}

	public void setExperienceGiven(int experienceGiven) {
		this.experienceGiven = experienceGiven;
	}

	public void setFled(boolean fled) {
		this.fled = fled;
	}

	/**
	 * Works like setBurned, using the frozen messages.
	 */
	public void setFrozen(Game game, boolean frozen) {
		this.frozen = frozen;
		if (!frozen) {
			game.getMain().makeToast(this.toString() + "<font color=\"#FFFFFF\"> " + game.getMain().getString(R.string.text_combat_is_no_longer_frozen) + "</font><font color=\"#FFFFFF\">!</font>");
		} else {
			game.getMain().makeToast(this.toString() + "<font color=\"#FFFFFF\"> " + game.getMain().getString(R.string.text_is_frozen) + "</font><font color=\"#FFFFFF\">!</font>");
		}
	}

	public void setGoldGiven(int goldGiven) {
		this.goldGiven = goldGiven;
	}

	public void setHealth(int health) {
		this.health = health;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInTrap(boolean inTrap) {
		this.inTrap = inTrap;
	}

	public void setItemDropped(Item itemDropped) {
		this.itemDropped = itemDropped;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPoisoned(boolean poisoned) {
		this.poisoned = poisoned;
	}

	public void setSkinned(boolean skinned) {
		this.skinned = skinned;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public void setTurnMonsterKilled(long turnMonsterKilled) {
		this.turnMonsterKilled = turnMonsterKilled;
	}

	public void setType(MonsterType type) {
		this.type = type;
	}

	/**
	 * Runs with the current turn count and handles respawn, regeneration and level growth.
	 */
	public void tick(GameActivity act, long turnsCount) {
		// A dead boss, or a dead monster with no recorded kill turn, falls through both branches
		// and stays dead.
		if (getTurnMonsterKilled() > 0 && isDead() && !isBoss()) {
			// The wait is rerolled on each tick: for a monster killed at turn 200, a roll of 10 at
			// turn 290 gives 90 >= 85, so it respawns.
			if (turnsCount - getTurnMonsterKilled() >= 75 + RandomUtils.getRandomTwenty()) {
				respawn(act, turnsCount);
			}
		} else if (isAlive() && getHealth() < 100) {
			// Regenerates a random amount each turn, capped at 100 by increaseHealth.
			increaseHealth(RandomUtils.getRandomTen());
		}

		// The level moves toward the player's, one step at a time, only when a hundred-roll is at
		// most 1 and the player is off the first island. experienceGiven keeps its old value,
		// while attack, defense, speed and gold follow the new level.
		if (level < act.getGame().getPlayer().getLevel() && RandomUtils.getRandomHundred() <= 1 && !act.getGame().getPlayer().getIsland().isFirstIsland()) {
			level++;
		}
	}

	@Override
	public String toString() {
		String bossTag = "";
		if (isBoss()) {
			bossTag = "<font color=\"#f0f000\">[</font><font color=\"#ff0000\">BOSS</font><font color=\"#f0f000\">] </font>";
		}
		// The align color string is followed by </font>, so it opens the name's font tag; once the
		// monster is considered, the level appears in red parentheses after the name.
		return !considered ? bossTag + ColorUtils.getMonsterAlignColor(align) + this.getName() + "</font>" : bossTag + ColorUtils.getMonsterAlignColor(align) + this.getName() + "</font><font color=\"#FFFFFF\"> (</font><font color=\"#ff0000\">" + level + "</font><font color=\"#FFFFFF\">)</font>";
	}
}
