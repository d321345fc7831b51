/*
 * Holds a player's worn gear: one weapon, seven armor slots and an optional backpack. Empty weapon
 * and armor slots are filled with placeholder objects from getEmptyWeapon and getEmptyArmor, so
 * the totals can call methods on every slot, while no backpack is stored as null. checkAddArmor
 * swaps an item into the slot picked by its armor type and returns what was there; equipRing
 * builds on it to move armor between inventory and slot, and unequip does the reverse, clearing a
 * slot only after the inventory accepts the item.
 */
package com.wellerex.randomadventureroguelike.game.items;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Backpack;
import com.wellerex.randomadventureroguelike.game.items.impl.Weapon;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Equipment implements Serializable {

	private Weapon primaryWeapon = Weapon.getEmptyWeapon();
	private Armor head = Armor.getEmptyArmor();
	private Armor body = Armor.getEmptyArmor();
	private Armor legs = Armor.getEmptyArmor();
	private Armor feet = Armor.getEmptyArmor();
	private Armor ring = Armor.getEmptyArmor();
	private Armor hands = Armor.getEmptyArmor();
	private Armor neck = Armor.getEmptyArmor();
	/**
	 * Null means no backpack; neither total below reads this field.
	 */
	private Backpack backpack = null;

	/**
	 * Works for any armor type, not only rings, since the slot comes from checkAddArmor. The
	 * inventory view is refreshed even when nothing was equipped.
	 */
	public static void equipRing(final Game game,
								 Armor armor) {
		Player player = game.getPlayer();
		Armor oldRing = player.getEquipment().checkAddArmor(armor);
		// Null only when the armor's type has no slot, in which case inventory and slots are left
		// unchanged.
		if (oldRing != null) {
			game.getMain().makeToast("<font color=\"#FFFFFF\">"
					+ game.getMain().getString(R.string.text_equipped_capitalized)
					+ " </font>" + armor.toString(game.getMain()));
			player.removeItem(armor);
			// Old armor of type NONE is not returned to the inventory.
			if (!oldRing.getArmorType().equals(ArmorType.NONE)) {
				game.getPlayer().checkAddItem(oldRing);
			}
		}

		game.getMain().showInventory();
	}

	// Returns the armor previously in the slot, or null if the type has no slot
	public Armor checkAddArmor(Armor armor) {
		Armor oldArmor = null;
		// Each case reads the slot before overwriting it, so the previous armor can be returned.
		switch (armor.getArmorType()) {
			case BODY:
				oldArmor = body;
				body = armor;
				break;
			case FEET:
				oldArmor = feet;
				feet = armor;
				break;
			case RING:
				oldArmor = ring;
				ring = armor;
				break;
			case HANDS:
				oldArmor = hands;
				hands = armor;
				break;
			case HEAD:
				oldArmor = head;
				head = armor;
				break;
			case LEGS:
				oldArmor = legs;
				legs = armor;
				break;
			case NECK:
				oldArmor = neck;
				neck = armor;
				break;
		}
		return oldArmor;
	}

	/**
	 * May return null when no backpack was worn.
	 */
	public Backpack checkAddBackpack(Backpack backpack) {
		Backpack prevBackpack = this.backpack;
		this.backpack = backpack;
		return prevBackpack;
	}

	/**
	 * Builds a new map on each call, so callers may change the map without touching the slots; the
	 * weapon and backpack are not included.
	 */
	public Map<ArmorType, Armor> getArmorAsMap() {
		Map<ArmorType, Armor> armor = new HashMap<ArmorType, Armor>();
		armor.put(ArmorType.HEAD, head);
		armor.put(ArmorType.BODY, body);
		armor.put(ArmorType.LEGS, legs);
		armor.put(ArmorType.FEET, feet);
		armor.put(ArmorType.HANDS, hands);
		armor.put(ArmorType.RING, ring);
		armor.put(ArmorType.NECK, neck);
		return armor;
	}

	public Backpack getBackpack() {
		return backpack;
	}

	public Armor getBody() {
		return body;
	}

	public Armor getFeet() {
		return feet;
	}

	public Armor getHands() {
		return hands;
	}

	public Armor getHead() {
		return head;
	}

	public Armor getLegs() {
		return legs;
	}

	public Armor getNeck() {
		return neck;
	}

	public Weapon getPrimaryWeapon() {
		return primaryWeapon;
	}

	public Armor getRing() {
		return ring;
	}

	/**
	 * Sums only the seven armor slots; the weapon adds nothing. Example: body 3 and feet 1 with
	 * all other slots at 0 gives 4.
	 */
	public int getTotalResistance() {
		int resistance = 0;
		resistance += body.getResistance();
		resistance += feet.getResistance();
		resistance += hands.getResistance();
		resistance += head.getResistance();
		resistance += ring.getResistance();
		resistance += legs.getResistance();
		resistance += neck.getResistance();
		return resistance;
	}

	/**
	 * Unlike resistance, speed also counts the primary weapon.
	 */
	public int getTotalSpeed() {
		int speed = 0;
		speed += body.getSpeed();
		speed += feet.getSpeed();
		speed += hands.getSpeed();
		speed += head.getSpeed();
		speed += ring.getSpeed();
		speed += legs.getSpeed();
		speed += neck.getSpeed();
		speed += primaryWeapon.getSpeed();
		return speed;
	}

	public void setBackpack(Backpack backpack) {
		this.backpack = backpack;
	}

	public void setBody(Armor body) {
		this.body = body;
	}

	public void setFeet(Armor feet) {
		this.feet = feet;
	}

	public void setHands(Armor hands) {
		this.hands = hands;
	}

	public void setHead(Armor head) {
		this.head = head;
	}

	public void setLegs(Armor legs) {
		this.legs = legs;
	}

	public void setNeck(Armor neck) {
		this.neck = neck;
	}

	public void setPrimaryWeapon(Weapon primaryWeapon) {
		this.primaryWeapon = primaryWeapon;
	}

	public void setRing(Armor ring) {
		this.ring = ring;
	}

	/**
	 * The slot to clear is picked by the item's armor type alone. A slot is cleared only when
	 * checkAddItem accepts the item; otherwise the gear stays worn and false is returned.
	 */
	public boolean unequip(Player player,
						   Item item) {
		boolean unequipped = false;
		if (ItemType.ARMOR.equals(item.getType())) {
			Armor armor = (Armor) item;
			// A fresh placeholder is made per call, so cleared slots don't share one instance.
			Armor emptyArmor = Armor.getEmptyArmor();
			switch (armor.getArmorType()) {
				case BODY:
					if (player.checkAddItem(armor)) {
						body = emptyArmor;
						unequipped = true;
					}
					break;
				case FEET:
					if (player.checkAddItem(armor)) {
						feet = emptyArmor;
						unequipped = true;
					}
					break;
				case RING:
					if (player.checkAddItem(armor)) {
						ring = emptyArmor;
						unequipped = true;
					}
					break;
				case HANDS:
					if (player.checkAddItem(armor)) {
						hands = emptyArmor;
						unequipped = true;
					}
					break;
				case HEAD:
					if (player.checkAddItem(armor)) {
						head = emptyArmor;
						unequipped = true;
					}
					break;
				case LEGS:
					if (player.checkAddItem(armor)) {
						legs = emptyArmor;
						unequipped = true;
					}
					break;
				case NECK:
					if (player.checkAddItem(armor)) {
						neck = emptyArmor;
						unequipped = true;
					}
					break;
				case NONE:
					break;
				default:
					break;
			}
		} else if (ItemType.BACKPACK.equals(item.getType())) {
			// Items that would no longer fit once the backpack's extra slots are gone
			int diff = player.getInventory().getItemList().size() - player.getInventory().getMaxItems();
			// Example: 12 items against a maximum of 15 gives -3, so the backpack can go back; 15
			// of 15 gives 0 and shows the alert with 0 instead.
			if (diff < 0) {
				// Adds the stored backpack field, not the item argument, then clears it.
				if (player.checkAddItem(backpack)) {
					backpack = null;
					unequipped = true;
				}
			} else {
				player.getGame().getMain()
						.makeToast("<font color=\"#FFFFFF\">" + player.getGame().getMain().getString(
								R.string.text_backpack_remove_alert, diff) + "</font>");
			}
		}
		// False for other item types, NONE armor, a full inventory, or too many items to drop the
		// backpack.
		return unequipped;
	}
}
