/*
 * Holds what the player wears: one weapon, eight armor slots and an optional backpack, and moves
 * items between these slots and the player's inventory. Slots start as NONE placeholders instead
 * of null, which lets the stat totals call every slot without checks; the backpack alone uses null
 * for empty. checkAddArmor swaps an armor into its slot and returns the previous occupant,
 * equipRing builds on it to update the inventory and the screen, and unequip moves slotted items
 * back to the inventory only when the player accepts them.
 */
package com.wellerex.randomadventureroguelikepro.game.items;

import android.util.Log;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.enums.ArmorType;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.enums.WeaponType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Armor;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Backpack;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Weapon;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Equipment implements Serializable {

    private static final String TAG = Equipment.class.getSimpleName();

    /**
     * None of the nine slot fields may be set to null, since getTotalResistance dereferences all
     * eight armor slots and getTotalSpeed those plus the weapon.
     */
    private Weapon primaryWeapon;
    private Armor head;
    private Armor body;
    private Armor legs;
    private Armor feet;
    private Armor rightFinger;
    private Armor leftFinger;
    private Armor hands;
    private Armor neck;

    /**
     * Null means no backpack; checkAddBackpack may hand back null, and unequip returns the field
     * to null.
     */
    private Backpack backpack;

    public Equipment() {
        primaryWeapon = new Weapon(WeaponType.NONE, "None");
        // Set explicitly to 0 rather than relying on whatever the Weapon constructor leaves as
        // damage.
        primaryWeapon.setDamage(0);
        head = new Armor(ArmorType.NONE, "None");
        body = new Armor(ArmorType.NONE, "None");
        legs = new Armor(ArmorType.NONE, "None");
        feet = new Armor(ArmorType.NONE, "None");
        leftFinger = new Armor(ArmorType.NONE, "None");
        rightFinger = new Armor(ArmorType.NONE, "None");
        hands = new Armor(ArmorType.NONE, "None");
        neck = new Armor(ArmorType.NONE, "None");
        backpack = null;
    }

    /**
     * Despite the name, any armor type goes through checkAddArmor. On a swap the new piece leaves
     * the inventory, and the displaced one returns to it unless it is a NONE placeholder, so empty
     * slots never put placeholders into the inventory. The inventory view is refreshed in every
     * case, including a type that matched no slot.
     */
    public static void equipRing(Game game, Armor newItem) {
        Log.d(TAG, ">> equipRing <<");
        Player player = game.getPlayer();
        // The old armor comes back as null when the type matches no slot; the log then reads null.
        Armor oldArmor = player.getEquipment().checkAddArmor(newItem);
        Log.d(TAG, ">>>> oldArmor: " + (oldArmor != null ? oldArmor.toString(game.getMain()) : null));
        if (oldArmor != null) {
            Log.d(TAG, ">>>> oldArmor != null");
            game.getMain().makeToast("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_equipped_capitalized) + " </font>" + newItem.toString(game.getMain()));
            Log.d(TAG, ">>>> removing armor: " + newItem);
            player.removeItem(newItem);
            if (!oldArmor.getArmorType().equals(ArmorType.NONE)) {
                game.getPlayer().checkAddItem(oldArmor);
            }
        }
        game.getMain().showInventory();
    }

    /**
     * Swaps by the armor's own type: equipping HEAD armor over the starting placeholder stores the
     * new piece in head and returns the placeholder. A type outside the eight slots, such as NONE,
     * reaches the default branch, leaves every slot unchanged and returns null.
     */
    public Armor checkAddArmor(Armor newArmor) {
        Armor oldArmor = null;
        switch (newArmor.getArmorType()) {
            case BODY:
                oldArmor = this.body;
                this.body = newArmor;
                break;
            case FEET:
                oldArmor = this.feet;
                this.feet = newArmor;
                break;
            case LEFT_RING:
                oldArmor = this.leftFinger;
                this.leftFinger = newArmor;
                break;
            case RIGHT_RING:
                oldArmor = this.rightFinger;
                this.rightFinger = newArmor;
                break;
            case HANDS:
                oldArmor = this.hands;
                this.hands = newArmor;
                break;
            case HEAD:
                oldArmor = this.head;
                this.head = newArmor;
                break;
            case LEGS:
                oldArmor = this.legs;
                this.legs = newArmor;
                break;
            case NECK:
                oldArmor = this.neck;
                this.neck = newArmor;
                break;
            default:
                break;
        }
        return oldArmor;
    }

    /**
     * Replaces unconditionally; a null result means no backpack was worn.
     */
    public Backpack checkAddBackpack(Backpack newBackpack) {
        Backpack oldBackpack = this.backpack;
        this.backpack = newBackpack;
        return oldBackpack;
    }

    /**
     * Builds a new HashMap on each call with exactly eight entries, one per armor slot; the weapon
     * and backpack are left out. The values are the slot objects themselves, so changes to an
     * Armor show in the equipment, but replacing a map entry does not change any slot.
     */
    public Map<ArmorType, Armor> getArmorAsMap() {
        Map<ArmorType, Armor> armors = new HashMap<>();
        armors.put(ArmorType.HEAD, this.head);
        armors.put(ArmorType.BODY, this.body);
        armors.put(ArmorType.LEGS, this.legs);
        armors.put(ArmorType.FEET, this.feet);
        armors.put(ArmorType.HANDS, this.hands);
        armors.put(ArmorType.RIGHT_RING, this.rightFinger);
        armors.put(ArmorType.LEFT_RING, this.leftFinger);
        armors.put(ArmorType.NECK, this.neck);
        return armors;
    }


    // Getters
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

    public Armor getLeftFinger() {
        return leftFinger;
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

    public Armor getRightFinger() {
        return rightFinger;
    }

    /**
     * Sums the eight armor slots only; the weapon adds no resistance. With body 3, head 2 and
     * every other slot 0 the total is 5.
     */
    public int getTotalResistance() {
        int resistance = 0;
        resistance += this.body.getResistance() +
                this.feet.getResistance() +
                this.hands.getResistance() +
                this.head.getResistance() +
                this.leftFinger.getResistance() +
                this.rightFinger.getResistance() +
                this.legs.getResistance() +
                this.neck.getResistance();
        return resistance;
    }

    /**
     * Unlike the resistance total this also adds the weapon, nine terms in all: body speed 2,
     * weapon speed -1 and the rest 0 give 1.
     */
    public int getTotalSpeed() {
        int speed = 0;
        speed += this.body.getSpeed() +
                this.feet.getSpeed() +
                this.hands.getSpeed() +
                this.head.getSpeed() +
                this.leftFinger.getSpeed() +
                this.rightFinger.getSpeed() +
                this.legs.getSpeed() +
                this.neck.getSpeed() +
                this.primaryWeapon.getSpeed();
        return speed;
    }

    // Setters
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

    public void setLeftFinger(Armor leftFinger) {
        this.leftFinger = leftFinger;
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

    public void setRightFinger(Armor rightFinger) {
        this.rightFinger = rightFinger;
    }

    /**
     * Acts only on ARMOR and BACKPACK items; any other type, weapons included, is ignored. The
     * slot is picked from the item's ArmorType and emptied only if player.checkAddItem returns
     * true, so an item the inventory refuses stays equipped.
     */
    public void unequip(Player player, Item item) {
        if (ItemType.ARMOR.equals(item.getType())) {
            Armor armor = (Armor) item;
            // One placeholder is made per call, and at most one slot receives it.
            Armor emptyArmor = new Armor(ArmorType.NONE, "None");
            switch (armor.getArmorType()) {
                case BODY:
                    if (player.checkAddItem(armor))
                        this.body = emptyArmor;
                    break;
                case FEET:
                    if (player.checkAddItem(armor))
                        this.feet = emptyArmor;
                    break;
                case LEFT_RING:
                    if (player.checkAddItem(armor))
                        this.leftFinger = emptyArmor;
                    break;
                case RIGHT_RING:
                    if (player.checkAddItem(armor))
                        this.rightFinger = emptyArmor;
                    break;
                case HANDS:
                    if (player.checkAddItem(armor))
                        this.hands = emptyArmor;
                    break;
                case HEAD:
                    if (player.checkAddItem(armor))
                        this.head = emptyArmor;
                    break;
                case LEGS:
                    if (player.checkAddItem(armor))
                        this.legs = emptyArmor;
                    break;
                case NECK:
                    if (player.checkAddItem(armor))
                        this.neck = emptyArmor;
                    break;
                default:
                    break;
            }
        } else if (ItemType.BACKPACK.equals(item.getType())) {
            if (player.checkAddItem(this.backpack)) {
                this.backpack = null;
            }
        }
    }
}
