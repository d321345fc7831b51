package com.wellerex.randomadventureroguelike.game.items;

import android.util.Log;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.RARSystem;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.data.GameCollections;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.QuestType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Pet;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Boat;
import com.wellerex.randomadventureroguelike.game.items.impl.Egg;
import com.wellerex.randomadventureroguelike.game.items.impl.Plant;
import com.wellerex.randomadventureroguelike.game.items.impl.Tool;
import com.wellerex.randomadventureroguelike.game.items.impl.Torch;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelike.game.generators.PetGenerator;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that change a player's inventory and record pickups in the game collections.
 * Every method works on the live list returned by player.getInventory().getItemList().
 * A StackableItem joins the first stackable item of its type already in the list, by amount,
 * and takes no slot of its own.
 */
public class ItemsManager {
    /**
     * Log tag for the error and debug lines in this class.
     */
    private static final String TAG = ItemsManager.class.getSimpleName();

    /**
     * Adds the item to a list that holds at most maxSize entries, such as a stash or a shop.
     * Returns false, adding nothing, when the item needs a new entry and the list is full.
     */
    public static boolean addItem(List<Item> items, int maxSize, Item item) {
        return addItemByAmount(items, maxSize, item, item.getAmount());
    }

    /**
     * Adds amount units of the item to a list that holds at most maxSize entries. A stackable
     * item joins the stack of its type already in the list; any other item takes a new entry,
     * which it gets only while the list has fewer than maxSize entries. The item itself is
     * stored, not a copy. Returns whether the item went in.
     */
    public static boolean addItemByAmount(List<Item> items, int maxSize, Item item, long amount) {
        Item stack = findStack(items, item);
        if (stack != null) {
            stack.increaseAmount(amount);
            return true;
        }
        if (items.size() >= maxSize) {
            return false;
        }
        // Only a stackable item stored as a new entry has its own amount set to the requested
        // amount, by adding the difference: an item holding 1 asked to add 5 grows by 4 to 5. A
        // non-stackable item goes in as it is, and the amount argument has no effect on it.
        if (item instanceof StackableItem && item.getAmount() != amount) {
            item.increaseAmount(amount - item.getAmount());
        }
        items.add(item);
        return true;
    }

    /**
     * Returns the stackable item of the same type already in the list, or null when the item is
     * not stackable or the list holds no stack of its type.
     */
    private static Item findStack(List<Item> items, Item item) {
        if (!(item instanceof StackableItem)) {
            return null;
        }
        for (Item listItem : items) {
            // The identity check keeps an item already in the list from being found as its own
            // stack. Adding to itself would double its amount.
            if (listItem != item && listItem instanceof StackableItem && listItem.getType().equals(item.getType())) {
                return listItem;
            }
        }
        return null;
    }

    /**
     * Adds a copy of the item to the player's inventory with no space check, so callers that
     * respect the inventory limit go through checkAddItem. Afterwards it completes a matching
     * item-find quest and records rings and plants in the game collections.
     */
    public static void addItem(Game game, Player player, Item item) {
        Item triedItem = null;

        String className = item.getClass().getName(); // full class name

        // Copies the item through its own class's constructor taking an Item, so the inventory
        // holds a separate instance of the same subclass. If that lookup or call fails, the copy
        // falls back to a plain Item, and then the Armor or Plant cast further down throws
        // ClassCastException.
        try {
            // dynamically copy the item as an instance of its own class
            triedItem = (Item)Class.forName(className).getConstructor(Item.class).newInstance(item);
        } catch (Exception e) {
            Log.e(TAG, "!!!! Error Class.forName for class name: " + className, e);
            triedItem = new Item(item);
        }

        // The copy is what gets stored, or its units join the stack of its type. The quest check
        // below still compares against the caller's original item.
        List<Item> inventory = player.getInventory().getItemList();
        Item stack = findStack(inventory, triedItem);
        if (stack != null) {
            // The original's amount is added. A stackable copy is built with the same amount, so
            // either gives the same count.
            stack.increaseAmount(item.getAmount());
        } else {
            inventory.add(triedItem);
        }

        if (item.getType().equals(ItemType.QUEST_ITEM)) {
            for (Quest q : player.getQuests()) {
                // Item.equals includes randomId, which the copy constructor carries over, so the
                // original and its copy both match the quest item. Only the first matching
                // ITEM_FIND quest is completed.
                if (q.getType().equals(QuestType.ITEM_FIND) && item.equals(q.getQuestItem())) {
                    q.openCompleteQuest(game.getMain());
                    break;
                }
            }
        }

        //save into game collections
        if (item.getType().equals(ItemType.ARMOR)) {
            // Collections are updated on every pickup, even when the units only joined an existing
            // stack, so a plant's gathered count rises each time.
            checkIfRingAndSaveRingspelCollection(game, (Armor)triedItem);
        } else if (item.getType().equals(ItemType.PLANT)) {
            checkPlantSaveCollection(game, (Plant)triedItem);
        }
    }

    /**
     * Returns false and shows a toast when the inventory is full and the item has no stack of its
     * type to join. In that case nothing is added and no collection is updated.
     */
    public static boolean checkAddItem(Game game, Player player, Item item) {
        boolean added = false;
        // A full inventory still accepts a stackable item whose type already has a stack, because
        // joining a stack takes no new entry. The lookup uses the original item, and its copy has
        // the same type.
        if (!player.isInventoryFull() || findStack(player.getInventory().getItemList(), item) != null) {
            addItem(game, player, item);
            added = true;
            Log.d(TAG, ">>>> item added! :)");
        } else {
            game.getMain().makeToast("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_not_enough_space) + "</font>");
            Log.d(TAG, ">>>> not enough space...");
        }
        return added;
    }

    /**
     * Checks if the player has eggs and then "ticks" them.
     *
     * If the ticks reach the "0" point, then a pet is generated.
     */
    public static void checkEggs(Game game, Player player) {
        GameActivity act = game.getMain();
        List<Item> playerItems = player.getInventory().getItemList();

        // for items to remove after checked
        List<Item> itemsToRemove = new ArrayList<>();

        // Hatched eggs are only collected during the loop. Removing them inside the for-each would
        // throw ConcurrentModificationException.
        for (Item item : playerItems) {
            if (item.getType().equals(ItemType.EGG)) {
                Egg egg = (Egg) item;
                if (egg.tick()) {
                    Sound.playDropSound(game);
                    int monsterId = egg.getMonsterId();
                    // Assumes getMonstersData() holds a MonsterData under the egg's monster id.
                    Pet petFromEgg = PetGenerator.generatePet((MonsterData) game.getMonstersData().get(monsterId));
                    // The name prompt is opened before the pet's own screen, once for every egg
                    // that hatches on this call.
                    act.getPrompter().promptPetName(act, petFromEgg);
                    petFromEgg.open(act);
                    itemsToRemove.add(item);

                    // The first pet hatched becomes the active pet. Later pets go into the pet
                    // list.
                    if (player.getActivePet() == null) {
                        player.setActivePet(petFromEgg);
                    } else {
                        player.getPetList().add(petFromEgg);
                    }

                    GameCollections gameState = game.getMain().getRARSystem().getGameCollections();
                    // Without game collections the pet is still kept. Only the record and its save
                    // are skipped.
                    if (gameState != null) {
                        gameState.setMonsterPet(monsterId);
                        act.saveGameCollections();
                    }
                }
            }
        }

        // Removal uses Item.equals, so an egg equal to a hatched one but earlier in the list would
        // be the one removed.
        for (Item item : itemsToRemove) {
            playerItems.remove(item);
        }
    }

    /**
     * Records the ring's combat skill as obtained. Non-rings and rings without a skill are
     * ignored.
     */
    private static void checkIfRingAndSaveRingspelCollection(Game game, Armor item) {
        //add game RingSpell to collection
        if (Armor.isRing(item)) {
            if (item.getCombatSkill() != null) {
                RARSystem rar = game.getMain().getRARSystem();
                if (rar != null) {
                    GameCollections gameState = rar.getGameCollections();
                    if (gameState != null) {
                        gameState.setRingspellGotten(item.getCombatSkill().getId());
                        game.getMain().saveGameCollections();
                    }
                }
            }
        }
    }

    /**
     * Marks the plant as gathered and bumps its gathered count on every pickup, then persists the
     * collections.
     */
    private static void checkPlantSaveCollection(Game game, Plant item) {
        //add plant to collection
        RARSystem rar = game.getMain().getRARSystem();
        if (rar != null) {
            GameCollections gameState = rar.getGameCollections();
            if (gameState != null) {
                gameState.setGatheredPlant(item.getId());
                gameState.increasePlantQuantityGathered(item.getId());
                game.getMain().saveGameCollections();
            }
        }
    }

    /**
     * Only the first boat in the inventory is used, whether or not it runs out. Returns true when
     * that boat has run out and is removed.
     */
    public static boolean decreaseBoatUsesLeft(Player player) {
        boolean removed = false;
        Item itemToRemove = null;
        for (Item item : player.getInventory().getItemList()) {
            if (!item.getType().equals(ItemType.BOAT)) {
                continue;
            }

            // The cast relies on the BOAT type check above.
            if (((Boat)item).decreaseUsesLeft()) {
                itemToRemove = item;
                removed = true;
            }
            break;
        }

        // If no boat was used up, itemToRemove is null and this remove call changes nothing.
        player.getInventory().getItemList().remove(itemToRemove);

        return removed;
    }

    /**
     * Acts only on the first tool of the given type and returns true if it was used up and
     * removed.
     */
    public static boolean decreaseToolUsesLeft(Game game, Player player, ToolType toolType) {
        boolean removed = false;
        List<Item> inventory = player.getInventory().getItemList();
        for (Item item : inventory) {
            // With ItemType.TOOL as the receiver, equals is not called on the item's type.
            // Short-circuit evaluation reaches the Tool cast only for TOOL items.
            if (!ItemType.TOOL.equals(item.getType()) || !((Tool)item).getToolType().equals(toolType)) {
                continue;
            }

            if (((Tool)item).decreaseUsesLeft(game.getMain())) {
                // Removing during the for-each is only safe because the loop breaks right after.
                // Moving or dropping the break would cause ConcurrentModificationException.
                inventory.remove(item);
                removed = true;
            }
            break;
        }

        return removed;
    }

    /**
     * Returns true when any tool in the inventory has the given tool type, and false for an empty
     * inventory. Nothing is used up.
     */
    public static boolean hasTool(Player player, ToolType toolType) {
        boolean hasTool = false;
        for (Item item : player.getInventory().getItemList()) {
            if (item.getType().equals(ItemType.TOOL) && ((Tool)item).getToolType().equals(toolType)) {
                hasTool = true;
                break;
            }
        }
        return hasTool;
    }

    /**
     * Removes at most one item, the first of the given type. If none is found, the remove call
     * gets null and changes nothing.
     */
    public static void removeItemByType(Player player, ItemType itemType) {
        Item itemFound = null;
        for (Item item : player.getInventory().getItemList()) {
            if (item.getType().equals(itemType)) {
                itemFound = item;
                break;
            }
        }

        player.getInventory().getItemList().remove(itemFound);
    }

    /**
     * Each call takes one turn off every active torch. Torches reaching zero or below are removed
     * after the loop.
     */
    public static void tickTorch(Game game, Player player) {
        List<Item> inventory = player.getInventory().getItemList();
        List<Item> itemsToRemove = new ArrayList<>();
        for (Item item : inventory) {
            if (item.getType().equals(ItemType.TORCH)) {
                Torch torch = ((Torch)item);
                if (torch.isActive()) {
                    // Torches that are not active do not burn down. A torch with 1 turn left goes
                    // to 0 on this call, gets the extinguish toast and is removed after the loop.
                    torch.setTurnsLeft(torch.getTurnsLeft() - 1);
                    if (torch.getTurnsLeft() <= 0) {
                        game.getMain().makeToast("<font color=\"#98795F\">" + game.getMain().getString(R.string.text_item_torch) + "</font><font color=\"#FFFFFF\"> " + game.getMain().getString(R.string.text_extinguishes) + "<font color=\"#FFFFFF\">!</font></font>");
                        itemsToRemove.add(torch);
                    }
                }
            }
        }

        for (Item item : itemsToRemove) {
            inventory.remove(item);
        }
    }
}
