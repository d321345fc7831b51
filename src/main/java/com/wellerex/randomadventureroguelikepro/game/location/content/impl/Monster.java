/*
 * Holds a monster's combat stats, status flags and rewards for one location. The constructor
 * copies the id, name, type, alignment and attack type from MonsterData. It scales attack,
 * defense, speed, experience and gold by level through MathUtils, and starts health at 100. hit
 * and increaseHealth change health, and isDead and isAlive read it. print picks a corpse line or a
 * living-monster line from that state and the chopped flag. toString gives the colored name, with
 * a boss tag and, once the monster is considered, its level.
 */
package com.wellerex.randomadventureroguelikepro.game.location.content.impl;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.LocationContentType;
import com.wellerex.randomadventureroguelikepro.enums.MonsterAlign;
import com.wellerex.randomadventureroguelikepro.enums.MonsterAttackType;
import com.wellerex.randomadventureroguelikepro.enums.MonsterType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Food;
import com.wellerex.randomadventureroguelikepro.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelikepro.generators.ItemGenerator;
import com.wellerex.randomadventureroguelikepro.generators.data.MonsterData;
import com.wellerex.randomadventureroguelikepro.utils.ColorUtils;
import com.wellerex.randomadventureroguelikepro.utils.MathUtils;
import com.wellerex.randomadventureroguelikepro.utils.StringUtils;

import java.io.Serializable;

public class Monster extends LocationContent implements Serializable{
	private static final long serialVersionUID = -2447075516205026143L;
	
	private int level = 1;
	private String name, id;
	private MonsterType type;
	private MonsterAlign align;
	/**
	 * The constructor overwrites the default attack of 1. health has no initializer, and the
	 * constructor sets it to 100, which is also the cap in increaseHealth.
	 */
	private int health, attack = 1;
	private int defense = 1, speed = 1, experienceGiven;
	private int goldGiven;
	private MonsterAttackType attackType;
	/**
	 * Null until getCorpseItem or setCorpseFoodGiven sets it.
	 */
	private Food corpseFoodGiven;
	
	/**
	 * Null until setItemDropped is called; the constructor does not set it.
	 */
	private Item itemDropped;
	
	/**
	 * chopped marks a corpse that has been cut up and hides it from print. considered makes
	 * toString show the level.
	 */
	private boolean chopped = false, considered = false, inTrap = false;
	private boolean skinned = false;
	private boolean boss = false;
	
	private boolean burned = false, frozen = false;
	private boolean poisoned = false;

	private boolean fled = false;
	
	public Monster(int level, MonsterData monsterData, boolean boss) {
		setContentType(LocationContentType.MONSTER);
		this.level = level;
		this.id = monsterData.getMonsterId();
		setName(monsterData.getName());
		this.type = monsterData.getMonsterType();
		this.align = monsterData.getAlign();
		this.attack = MathUtils.getMonsterAttack(monsterData.getAttack(), level);
		this.defense = MathUtils.getMonsterDefense(monsterData.getDefense(), level);
		this.speed = MathUtils.getMonsterSpeed(monsterData.getSpeed(), level);
		this.experienceGiven = MathUtils.getMonsterExperienceGiven(monsterData, level);
		this.goldGiven = MathUtils.getMonsterGoldGiven(monsterData, level);
		this.attackType = monsterData.getAttackType();
		this.health = 100;
		setBoss(boss);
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
	
	public Food getCorpseFoodGiven() {
		return corpseFoodGiven;
	}
	
	/**
	 * Marks the corpse as chopped and generates new flesh on every call. This replaces any earlier
	 * corpseFoodGiven instead of returning it.
	 */
	public Food getCorpseItem(GameActivity act, int level) {
		chopped = true;
		corpseFoodGiven = ItemGenerator.generateFlesh(act, this, level);
		return corpseFoodGiven;
	}
	public int getDefense() {
		return defense;
	}
	
	public int getExperienceGiven() {
		return experienceGiven;
	}
	
	public int getGoldGiven() {
		return goldGiven;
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
		return speed;
	}
	
	public MonsterType getType() {
		return type;
	}
	/**
	 * Damage is the enemy attack minus a third of defense, using integer division, with a minimum
	 * of 1. Example: attack 10 against defense 8 gives 10 - 2 = 8. Attack 2 against defense 9
	 * gives 2 - 3 = -1, which is raised to 1. Health is not clamped here and can go below zero.
	 */
	public int hit(int enemyAttack) {
    int damageReceived = enemyAttack - (defense / 3);
    if (damageReceived <= 0) { damageReceived = 1; }
    setHealth(getHealth() - damageReceived);
		return damageReceived;
	}
	
	/**
	 * Adds the amount, which may be negative, then clamps health to the range 0 to 100.
	 */
	public void increaseHealth(int increase) {
		health += increase;
		if (health > 100) { health = 100;}
		if (health <= 0) { health = 0; }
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
	
	/**
	 * Uses health <= 0, so negative health left by hit still counts as dead. It always returns the
	 * opposite of isAlive.
	 */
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
	public void print(GameActivity act) {
		// A dead monster that has been chopped prints nothing, because neither branch matches.
		if (isDead() && !isChopped()) {
			act.addText("<font color=\"#FFFFFF\">" 
					+ act.getString(R.string.text_theres_the_corpse_of)
					+ StringUtils.getAOrAn(getName()) + "</font>" +this.toString()
					+ "<font color=\"#FFFFFF\">.</font>");
		} else if (!isDead()) {
			act.addText("<font color=\"#FFFFFF\">" + act.getString(R.string.text_theres)
					 + StringUtils.getAOrAn(getContentType().toString()) + "</font>" 
					 + this.toString() + "</font> "
					 + "<font color=\"#FFFFFF\">" + act.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");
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
	
	public void setBoss(boolean boss) {
		this.boss = boss;
	}

	/**
	 * Shows a toast through game.getMain() for both values, so game is dereferenced even when the
	 * flag is cleared.
	 */
	public void setBurned(Game game, boolean burned) {
		this.burned = burned;
		if (!burned) {
			game.getMain().makeToast(this.getName()+ "<font color=\"#FFFFFF\"> is no longer burned!</font>");
		} else {
			game.getMain().makeToast(this.getName()+ "<font color=\"#FFFFFF\"> is burned!</font>");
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
	 * Follows the same toast pattern as setBurned, for the frozen flag.
	 */
	public void setFrozen(Game game, boolean frozen) {
		this.frozen = frozen;
		if (!frozen) {
			game.getMain().makeToast(this.getName()+ "<font color=\"#FFFFFF\"> is no longer frozen!</font>");			
		} else {
			game.getMain().makeToast(this.getName()+ "<font color=\"#FFFFFF\"> is frozen!</font>");			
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
	
	public void setType(MonsterType type) {
		this.type = type;
	}
	
	@Override
	public String toString() {
		String bos = "";
		if (isBoss()) {bos = "<font color=\"#f0f000\">[</font><font color=\"#ff0000\">BOSS</font><font color=\"#f0f000\">] </font>"; }
		// Example: a considered level 5 boss shows the boss tag, its name in the alignment color,
		// and (5). If not considered, it shows only the tag and the name.
		return considered ? bos + ColorUtils.getMonsterAlignColor(align) + this.getName() 
					+ "</font><font color=\"#FFFFFF\"> (</font><font color=\"#ff0000\">" + this.level + "</font>"
							+ "<font color=\"#FFFFFF\">)</font>"
					: bos + ColorUtils.getMonsterAlignColor(align) + this.getName() + "</font>";
	}
}
