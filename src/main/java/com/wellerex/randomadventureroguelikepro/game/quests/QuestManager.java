/*
 * Keeps the player's quest list in step with the map. A quest matches a spot when both its island
 * id and its coordinates match. At a matching location it spawns a quest's monster or item, marks
 * quests done when the player stands on their spot, and removes finished quests from
 * player.getQuests(). Every method reads that list and several change it in place, so the code is
 * careful not to remove entries while a for-each over the list is still running.
 */
package com.wellerex.randomadventureroguelikepro.game.quests;

import android.util.Log;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.QuestType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.location.Location;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelikepro.generators.MonsterGenerator;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

import java.util.ArrayList;
import java.util.List;

public class QuestManager {

	private static final String TAG = QuestManager.class.getSimpleName();

	/**
	 * Check player quests to see if they have any item or fight to spawn on
	 * this location
	 */
	public static void checkPlayerQuestsLocation(Player player, Location location) {
		// A KILL quest sets a freshly generated monster each time this runs. An ITEM_FIND quest
		// adds its item only when the location holds no equal item yet, so repeated visits never
		// stack copies.
		for(Quest quest : player.getQuests()) {
			if(quest.getIslandId() == player.getIslandId() && quest.getCoordinates().equals(location.getCoordinates())) {
				if(quest.getType().equals(QuestType.KILL)) {
					location.setMonster(MonsterGenerator.generateMonster(player.getGame(), location,
							quest.getMonsterId(), player.getIsland(), false));
				} else if(quest.getType().equals(QuestType.ITEM_FIND)) {
					if(location.getItems().contains(quest.getQuestItem())) continue;
					location.addItem(quest.getQuestItem());
				}
			}
		}
	}

	public static void checkQuests(GameActivity main, Player player) {
		Log.i(TAG, ">> checkQuests <<");

		final Game game = player.getGame();

		List<Quest> playerQuestsDone = new ArrayList<>();

		// Each quest whose island and coordinates match the player's own position counts once
		// toward the done total and plays the gold sound. If it has a follow-up quest, that quest
		// is opened here.
		for(Quest quest : player.getQuests()) {
			if(isCurrentLocationQuest(player, quest)) {
				Log.i(TAG, ">>>> questDone");
				player.setQuestsDone(player.getQuestsDone() + 1);
				playerQuestsDone.add(quest);
				Sound.playGoldSound(game);
				if(quest.getNextQuest() != null) {
					quest.getNextQuest().openQuest(main);
				}
			}
		}
		for(Quest questDone : playerQuestsDone) { // Avoid ConcurrentModificationException
			if(player.getQuests().contains(questDone)) {
				// Only the last quest in a chain gets the completion dialog; a chained quest
				// already opened its successor in the first loop.
				if(questDone.getNextQuest() == null) {
					Log.i(TAG, ">>>> quest.getNextQuest() == null");
					questDone.openCompleteQuest(main);
				}
				player.getQuests().remove(questDone);
			}
		}
	}

	/**
	 * Check player quests in this location to see if they have any fight and
	 * spawn it
	 */
	public static void checkQuestsInLocation(Player player) {
		Location location = player.getLocation();
		for(Quest quest : player.getQuests()) {
			// Like checkPlayerQuestsLocation, this matches on island id and coordinates, and any
			// monster already here is replaced by the quest monster.
			if(quest.getIslandId() == player.getIslandId()
					&& location.getCoordinates().equals(quest.getCoordinates()) && quest.getType().equals(QuestType.KILL)) {
				if(location.isMonster()) {
					location.removeMonster();
				}
				location.setMonster(MonsterGenerator.generateMonster(player.getGame(),
						location, quest.getMonsterId(), player.getIsland(), false));
			}
		}
	}

	/**
	 * Returns the first quest whose island and coordinates match the location, but only if its
	 * type passes isValidQuestType. If that first match has any other type, the search stops and
	 * null is returned without checking later quests. A location with no island also yields null,
	 * and the null check comes before getId is called.
	 */
	public static Quest checkQuestsLocation(List<Quest> quests, Location location) {
		for(Quest quest : quests) {
			if(location.getIsland() != null && quest.getIslandId() == location.getIsland().getId()
					&& quest.getCoordinates().equals(location.getCoordinates())) {
				if(isValidQuestType(quest)) {
					return quest;
				}
				break;
			}
		}
		return null;
	}

	public static void completeQuestItemLocation(Game game, Player player, Location location) {
		Log.i(TAG, ">> completeQuestItemLocation <<");
		Item questItem = null;
		// Matches on coordinates alone. The first ITEM_RETURN quest found ends the search, whether
		// or not the inventory holds its item.
		for(Quest quest : player.getQuests()) {
			if(quest.getCoordinates().equals(location.getCoordinates())) {
				Log.i(TAG, "---- quest coordinates equals location coordinates ----");
				if(quest.getType().equals(QuestType.ITEM_RETURN)) {

					Log.i(TAG, "----- Quest Item: "+quest.getQuestItem()+" -----");
					for(Item item : player.getInventory()) {
						Log.i(TAG, "----- item: "+item+" -----");
						if(item.equals(quest.getQuestItem())) {
							Log.i(TAG, "----- item equals questItem -----");
							questItem = item;
							quest.openCompleteQuest(game.getMain());
							break;
						}
					}
					break;

				}
			}
		}
		// The item is removed after both loops, so the inventory is not changed while it is being
		// iterated.
		if(questItem != null) {
			player.removeItem(questItem);
		}
	}

	private static boolean isCurrentLocationQuest(Player player, Quest quest) {
		Log.i(TAG, ">> isCurrentLocationQuest <<");
		Log.i(TAG, ""+(quest.getIslandId() == player.getIslandId()));
		Log.i(TAG, ""+(quest.getCoordinates().equals(player.getCoordinates())));
		return (quest.getIslandId() == player.getIslandId()
				&& quest.getCoordinates().equals(player.getCoordinates())
		);
	}

	private static boolean isValidQuestType(Quest quest) {
		return (
			quest.getType().equals(QuestType.RESCUE_FIND) ||
			quest.getType().equals(QuestType.RESCUE_RETURN) ||
			quest.getType().equals(QuestType.ITEM_RETURN) ||
			quest.getType().equals(QuestType.WISE_FIND)
		);
	}

	/**
	 * Returns the removed quest's next quest. It returns null when the player holds no equal quest
	 * or when that quest has no successor. Breaking right after the removal keeps the loop from
	 * advancing its iterator over the changed list.
	 */
	public static Quest removeAddQuest(Player player, Quest quest) {
		Quest nextQuest = null;
		for(Quest q : player.getQuests()) {
			if(q.equals(quest)) {
				Log.i(TAG, ">>>> going to remove quest!");
				nextQuest = quest.getNextQuest();
				player.getQuests().remove(quest);
				break;
			}
		}
		Log.i(TAG, ">>>> nextQuest: "+nextQuest);
		return nextQuest;
	}

}
