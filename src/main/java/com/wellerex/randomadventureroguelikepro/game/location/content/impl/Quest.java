/*
 * Quest offers, tracks and completes quests that sit on an island location, using HTML-formatted
 * text for its prompts. Its flow is openQuest, then acceptQuest, then openCompleteQuest, then
 * acceptCompleteQuest. openQuest shows an offer prompt with request code 17, and acceptQuest adds
 * the quest to the player's list. For KILL quests, checkQuestMonster finds the matching quest
 * after a fight and shows the completion prompt with request code 18. acceptCompleteQuest removes
 * the quest and either pays the reward or opens the next quest in the chain. The player's quest
 * list is shared state, and removing from it relies on equals.
 */
package com.wellerex.randomadventureroguelikepro.game.location.content.impl;

import android.content.Intent;
import android.util.Log;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.PrompterBaseActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.RARActivity;
import com.wellerex.randomadventureroguelikepro.enums.LocationContentType;
import com.wellerex.randomadventureroguelikepro.enums.QuestType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.Island;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.impl.QuestItem;
import com.wellerex.randomadventureroguelikepro.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelikepro.general.Coordinates;
import com.wellerex.randomadventureroguelikepro.io.Printer;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

import java.io.Serializable;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Quest extends LocationContent implements Serializable {

	private final static String TAG = Quest.class.getSimpleName();

	private static final long serialVersionUID = -7171845181954893447L;

	/**
	 * Taken from the island's id at construction; it is one of the fields that equals and hashCode
	 * compare.
	 */
	private int islandId;

	// Reward gold
	private int goldGiven;

	private String description;

	private String monsterId;

	/**
	 * HTML text built once by setupCompleteDescription from type and goldGiven; it stays null for
	 * quest types that have no case there.
	 */
	private String completeDescription;

	private QuestType type;

	private Coordinates coordinates;

	/**
	 * Set only by the constructor that takes a QuestItem; the other constructor leaves it null.
	 */
	private QuestItem questItem;
	
	/**
	 * Follow-up step of a quest chain; when it is non-null, completing this quest opens the next
	 * one instead of paying gold.
	 */
	private Quest nextQuest;

	// Create a quest
	public Quest(GameActivity view, Coordinates loc, Island island, String description, int gold, QuestItem questItem, QuestType type) {

		// Delegates all common setup, including the completion text, then attaches the quest item.
		this(view, loc, island, description, gold, type);
		
		this.questItem = questItem;

	}

	public Quest(RARActivity view, Coordinates coordinates, Island island, String description, int gold, QuestType type) {

		setContentType(LocationContentType.QUEST);

		this.islandId = island.getId();
		this.coordinates = coordinates;

		this.description = description;
		this.goldGiven = gold;

		this.type = type;

		// Must run after type and goldGiven are assigned, because the completion text reads both;
		// later calls to setType do not rebuild it.
		setupCompleteDescription(view);

	}

	/**
	 * Scans the player's quests for the first KILL quest whose monster id matches the defeated
	 * monster and whose coordinates equal the player's current location. It stops at the first
	 * match, so at most one completion prompt opens per call. If nothing matches, it does nothing.
	 */
	public static void checkQuestMonster(GameActivity view, Game game, Monster monsterFighting) {

		Player player = game.getPlayer();

		Quest completedQuest = null;

		for (Quest quest : player.getQuests()) {

			if (quest.getType().equals(QuestType.KILL) && quest.getMonsterId().equals(monsterFighting.getId())
					&& player.getLocation().getCoordinates().equals(quest.getCoordinates())) {
				completedQuest = quest;
				break;
			}

		}

		if (completedQuest != null) {
			completedQuest.openCompleteQuest(view);
		}
	}

	/**
	 * The three paying types (KILL, RESCUE_RETURN, ITEM_RETURN) add an "obtained N gold" line with
	 * the amount in yellow. The FIND types only show a found message, since their chain continues
	 * rather than paying out.
	 */
	private void setupCompleteDescription(RARActivity view) {

		// Complete Text
		switch (type) {

		case KILL:
			this.completeDescription = "<font color=\"#FFFFFF\">"
					+ view.getString(R.string.text_thanks_for_killing_it)
					+ "</font><br/><br/><font color=\"#FFFFFF\">"
					+ view.getString(R.string.text_obtained) + " </font><font color=\"#f0f000\">" + goldGiven
					+ " </font><font color=\"#FFFFFF\">" + view.getText(R.string.text_gold) + "!</font>";
			break;

		case RESCUE_FIND:
			this.completeDescription = "<font color=\"#FFFFFF\">"
					+ view.getString(R.string.text_quest_rescuefound)
					+ "</font>";
			break;

		case RESCUE_RETURN:
			this.completeDescription = "<font color=\"#FFFFFF\">"
					+ view.getString(R.string.text_thanks_for_rescue)
					+ "</font><br/><br/><font color=\"#FFFFFF\">"
					+ view.getString(R.string.text_obtained) + " </font><font color=\"#f0f000\">" + goldGiven
					+ " </font><font color=\"#FFFFFF\">" + view.getText(R.string.text_gold)
					+ "!</font>";
			break;

		case ITEM_FIND:
			this.completeDescription = "<font color=\"#FFFFFF\">"
					+ view.getString(R.string.text_quest_itemfound)
					+ "</font>";
			break;

		case ITEM_RETURN:
			this.completeDescription = "<font color=\"#FFFFFF\">"
					+ view.getString(R.string.text_quest_itemreturn)
					+ "</font><br/><br/><font color=\"#FFFFFF\">"
					+ view.getString(R.string.text_obtained) + " </font><font color=\"#f0f000\">" + goldGiven
					+ " </font><font color=\"#FFFFFF\">" + view.getText(R.string.text_gold)
					+ "!</font>";
			break;

		default:
			break;
		}

	}

	/**
	 * Runs when the player confirms the completion prompt. Gold, the sound and the completed
	 * counter happen only on the last step of a chain. The quest is then removed, any follow-up
	 * offer is opened, and the map, location text, screen and status are redrawn in that order.
	 */
	public void acceptCompleteQuest(GameActivity view) {
		Log.i(TAG, ">> acceptCompleteQuest <<");

		Player player = view.getGame().getPlayer();

		if (getNextQuest() == null) {

			Log.i(TAG, ">>>> last step of the quest");

			player.addGold(getGoldGiven());

			Sound.playSelectSound(view.getGame());

			player.increaseQuestsCompleted();

		}

		// Only logs each quest and whether it is this exact instance; no state changes here.
		for (Quest q : player.getQuests()) {
			Log.i(TAG, ">>>> quest: " + q);
			boolean hashEquals = q == this;
			Log.i(TAG, ">>>> equals: " + hashEquals);
		}
		// Collection removal matches by equals, so this removes the first quest that is equal on
		// the compared fields, even if it is a different instance.
		player.getQuests().remove(this);

		if (nextQuest != null) {
			Log.i(TAG, ">>>> not last quest, opening next quest");
			// The follow-up is offered again through the accept prompt rather than added directly,
			// so the player goes through acceptQuest for it.
			nextQuest.openQuest(view);
		}

		view.printMiniMap(player);

		Printer.printLocation(view, player.getLocation(), player);

		view.reprint();

		view.updatePlayerStatusOutput(player);

	}

	/**
	 * Adds the quest to the player's list and shows a toast. If the current location has a
	 * villager, it clears that villager's quest so the marker disappears from the map.
	 */
	public void acceptQuest(GameActivity context) {
		Player player = context.getGame().getPlayer();

		player.getQuests().add(this);

		if (player.getLocation().isVillager()) {
			// Take down the ! from the map
			player.getLocation().getVillager().setQuest(null);
		}

		context.makeToast("<font color=\"#FFFFFF\">" + context.getString(R.string.text_added_a_new)
				+ " </font><font color=\"#00f0f0\">" + context.getString(R.string.text_quest) + "</font>"
				+ "<font color=\"#FFFFFF\">!</font>");

	}

	/**
	 * Two quests are equal when island id, gold, type and coordinates match and both descriptions
	 * match ignoring case. monsterId, questItem and nextQuest are not compared.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean equals = false;
		if (obj instanceof Quest) {
			Quest quest = (Quest) obj;
			if (quest.getIslandId() == getIslandId() && quest.getGoldGiven() == getGoldGiven()

					&& quest.getDescription().equalsIgnoreCase(getDescription())

					&& quest.getCompleteDescription().equalsIgnoreCase(getCompleteDescription()) && quest.getType() == getType()
					
					&& quest.getCoordinates().equals(getCoordinates())
					
					) {
				equals = true;
			}
		}
		return equals;
	}

	public String getCompleteDescription() {
		return completeDescription;
	}

	public Coordinates getCoordinates() {
		return coordinates;
	}

	public String getDescription() {
		return description;
	}

	public int getGoldGiven() {
		return goldGiven;
	}

	public int getIslandId() {
		return islandId;
	}

	public String getMonsterId() {
		return monsterId;
	}

	public Quest getNextQuest() {
		return nextQuest;
	}

	public QuestItem getQuestItem() {
		return questItem;
	}

	public QuestType getType() {
		return type;
	}

	/**
	 * Built from the same six fields that equals compares; every call also writes the hash to the
	 * log.
	 */
	@Override
	public int hashCode() {
		int hashCode = new HashCodeBuilder()
		.append(islandId)
		.append(goldGiven)
		.append(description)
		.append(completeDescription)
		.append(type)
		.append(coordinates)
		.toHashCode();
		Log.i(TAG, ">>>> HASH: " + hashCode);
		return hashCode;
	}

	/**
	 * Opens a non-cancelable prompt showing completeDescription with an OK button, and attaches
	 * this quest as a Serializable extra under "extraQuest".
	 */
	public void openCompleteQuest(GameActivity context) {
		Log.d(TAG, ">> openQuest <<");

		String text = getCompleteDescription();

		Intent i = new Intent(context, PrompterBaseActivity.class);
		i.putExtra("text", text);
		i.putExtra("accept", context.getString(R.string.text_ok));
		i.putExtra("title", context.getString(R.string.text_quest));
		i.putExtra("cancelable", false);

		i.putExtra("extraQuest", this);

		// request code of the quest-complete prompt
		context.open(i, 18);
	}

	/**
	 * Builds the offer text by appending a reward line only when the gold is positive. For
	 * example, 50 gold adds "[Reward: 50 gold]" in colored HTML, while 0 gold adds nothing before
	 * the final break.
	 */
	public void openQuest(GameActivity context) {
		Log.d(TAG, ">> openQuest <<");

		String text = getDescription();

		if (getGoldGiven() > 0) {
			text += "<br/><br/><font color=\"#FFFFFF\">[" + context.getString(R.string.text_reward) + ": </font><font color=\"#f0f000\">" + getGoldGiven()
					+ "</font><font color=\"#FFFFFF\"> " + context.getString(R.string.text_gold) + "]</font>";
		}

		text += "<br/>";

		Intent i = new Intent(context, PrompterBaseActivity.class);
		i.putExtra("text", text);
		i.putExtra("accept", context.getString(R.string.text_accept));
		i.putExtra("title", context.getString(R.string.text_quest));
		i.putExtra("cancelable", false);

		i.putExtra("extraQuest", this);

		// request code of the quest-offer prompt
		context.open(i, 17);
	}

	public void setCoordinates(Coordinates coordinates) {
		this.coordinates = coordinates;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setMonsterId(String mId) {
		this.monsterId = mId;
	}

	public void setNextQuest(Quest nextQuest) {
		this.nextQuest = nextQuest;
	}

	public void setType(QuestType type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// nextQuest is printed through its own toString, so a chain of quests appears fully
		// nested.
		return "Quest{" +
				"islandId=" + islandId +
				", goldGiven=" + goldGiven +
				", description='" + description + '\'' +
				", monsterId='" + monsterId + '\'' +
				", completeDescription='" + completeDescription + '\'' +
				", type=" + type +
				", coordinates=" + coordinates +
				", questItem=" + questItem +
				", nextQuest=" + nextQuest +
				'}';
	}
}
