/*
 * Static helpers that match the player's quest list against island ids and coordinates. They put
 * quest monsters or items into locations, count finished quests, open follow-up quests, and drop
 * completed or abandoned quests. Every method reads the shared list returned by
 * player.getQuests(), and several change it. Those that remove entries either collect them first
 * and delete after the loop, or break right after a single removal, so the list is never changed
 * while a for-each continues over it.
 */
package com.wellerex.randomadventureroguelike.game.quests;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.QuestType;
import com.wellerex.randomadventureroguelike.game.generators.MonsterGenerator;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

import java.util.ArrayList;
import java.util.List;

public class QuestManager {

    /**
     * For each quest on the player's current island whose coordinates equal this location's: a
     * KILL quest replaces the location's monster with one generated from the quest's monster id,
     * and an ITEM_FIND quest adds its quest item.
     */
    public static void checkPlayerQuestsLocation(Player player, Location location) {
        for (Quest quest : player.getQuests()) {
            if (quest.getIslandId().equals(player.getIslandId())) {
                if (quest.getCoordinates().equals(location.getCoordinates())) {
                    if (quest.getType().equals(QuestType.KILL)) {
                        Monster killerMonster = MonsterGenerator.generateMonsterById(
                                player.getGame(), location, quest.getMonsterId(), player.getIsland(), false);
                        location.setMonster(killerMonster);
                    } else if (quest.getType().equals(QuestType.ITEM_FIND) && !location.getItems().contains(quest.getQuestItem())) {
                        // Adding only when the location lacks the item keeps repeated visits from
                        // stacking copies.
                        location.addItem(quest.getQuestItem());
                    }
                }
            }
        }
    }

    /**
     * Completes each quest whose island and coordinates match the player's position, whatever its
     * type. It bumps questsDone, plays the gold sound and opens the next quest in the chain if
     * there is one.
     */
    public static void checkQuests(GameActivity gameActivity, Player player) {
        Game game = player.getGame();
        List<Quest> removeQuests = new ArrayList<>();
        for (Quest q : player.getQuests()) {
            if (isCurrentLocationQuest(player, q)) {
                player.setQuestsDone(player.getQuestsDone() + 1);
                removeQuests.add(q);
                Sound.playGoldSound(game);

                Quest newQuest = q.getNextQuest();
                if (newQuest != null) {
                    newQuest.openQuest(gameActivity);
                }
            }
        }
        // Removal happens in this second pass, after the for-each above has finished walking the
        // same list. Only the last quest in a chain, the one with no next quest, gets the
        // completion dialog.
        for (Quest completeQuest : removeQuests) {
            if (player.getQuests().contains(completeQuest)) {
                if (completeQuest.getNextQuest() == null) {
                    completeQuest.openCompleteQuest(gameActivity);
                }
                player.getQuests().remove(completeQuest);
            }
        }
    }

    /**
     * Puts the quest monster for each KILL quest at the player's own location, removing any
     * monster already there. If two KILL quests share the spot, the later one in the list wins,
     * because each replaces the previous.
     */
    public static void checkQuestsInLocation(Player player) {
        Location currentLocation = player.getLocation();
        for (Quest q : player.getQuests()) {
            if (q.getIslandId().equals(player.getIslandId()) && currentLocation.getCoordinates().equals(q.getCoordinates()) && q.getType().equals(QuestType.KILL)) {
                if (currentLocation.isMonster()) {
                    currentLocation.removeMonster();
                }
                currentLocation.setMonster(MonsterGenerator.generateMonsterById(player.getGame(), currentLocation, q.getMonsterId(), player.getIsland(), false));
            }
        }
    }

    /**
     * Returns the quest at this location's island and coordinates, or null. Locations without an
     * island never match.
     */
    public static Quest checkQuestsLocation(List<Quest> availableQuests, Location location) {
        Quest result = null;
        for (Quest q : availableQuests) {
            if (location.getIsland() != null && q.getIslandId().equals(location.getIsland().getId())) {
                if (q.getCoordinates().equals(location.getCoordinates())) {
                    // The first quest at this location decides the result
                    if (isValidQuestType(q)) {
                        result = q;
                    }
                    // Example: with [KILL at here, ITEM_RETURN at here], the KILL quest is reached
                    // first and fails isValidQuestType, so the loop stops and null is returned.
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Opens the completion dialog for every MAIN_1 quest, but leaves those quests in the list.
     */
    public static void completeMainQuest(GameActivity gameActivity, Player player) {
        for (Quest q : player.getQuests()) {
            if (q.getType().equals(QuestType.MAIN_1)) {
                q.openCompleteQuest(gameActivity);
            }
        }
    }

    /**
     * Checks the first ITEM_RETURN quest at the player's spot. If the inventory holds an item
     * equal to that quest's item, the completion dialog opens and the item is taken away.
     */
    public static void completeQuestItemLocation(Game game, Player player, Location playerLocation) {
        Item foundItem = null;
        for (Quest q : player.getQuests()) {
            if (q.getIslandId().equals(player.getIslandId()) && q.getCoordinates().equals(playerLocation.getCoordinates()) && q.getType().equals(QuestType.ITEM_RETURN)) {
                for (Item item : player.getInventory().getItemList()) {
                    if (item.equals(q.getQuestItem())) {
                        foundItem = item;
                        q.openCompleteQuest(game.getMain());
                        break;
                    }
                }
                // This break stops after the first matching quest even when the item was not
                // found, so a later quest at the same spot is not checked.
                break;
            }
        }
        // The item is removed only after both loops end, so the inventory is not changed while it
        // is being iterated.
        if (foundItem != null) {
            player.removeItem(foundItem);
        }
    }

    private static boolean isCurrentLocationQuest(Player player, Quest q) {
        return q.getIslandId().equals(player.getIslandId()) && q.getCoordinates().equals(player.getCoordinates());
    }

    private static boolean isValidQuestType(Quest q) {
        return q.getType().equals(QuestType.RESCUE_FIND)
                || q.getType().equals(QuestType.RESCUE_RETURN)
                || q.getType().equals(QuestType.ITEM_RETURN)
                || q.getType().equals(QuestType.WISE_FIND);
    }

    /**
     * Removes the given quest if the player has it and returns its next quest. It returns null
     * when the quest is absent or has no successor.
     */
    public static Quest removeAddQuest(Player player, Quest quest) {
        Quest newQuest = null;
        for (Quest q : player.getQuests()) {
            if (q.equals(quest)) {
                newQuest = quest.getNextQuest();
                player.getQuests().remove(quest);
                break;
            }
        }
        return newQuest;
    }

    /**
     * Removes only quests marked removable from the given island; the others stay in the list.
     */
    public static void removeForgottenIslandQuests(Player player, String islandId) {
        List<Quest> toDelete = new ArrayList<>();
        for (Quest q : player.getQuests()) {
            if (q.getIslandId().equals(islandId) && q.isRemovable()) {
                toDelete.add(q);
            }
        }
        for (Quest q : toDelete) {
            player.getQuests().remove(q);
        }
    }

    /**
     * Sets the island name to newName on each quest whose island id matches.
     */
    public static void updateIslandQuests(Player player, String islandId, String oldName, String newName) {
        for (Quest q : player.getQuests()) {
            if (q.getIslandId().equals(islandId)) {
                q.setIslandName(newName);
            }
        }
    }
}
