/*
 * Quest content placed on an island at set coordinates. The constructors build HTML text: an offer
 * description with a gold reward line, and a completion text chosen by QuestType in
 * setupCompleteDescription. acceptQuest adds the quest to the player's list. openQuest and
 * openCompleteQuest pass the HTML to the activity navigator's dialogs. checkQuestMonster opens the
 * completion dialog for a matching KILL quest. acceptCompleteQuest pays gold and counts the
 * completion only when no follow-up is chained, then removes the quest and opens nextQuest if
 * present. equals and hashCode compare most fields, walking the nextQuest chain.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.enums.QuestType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.io.Printer;
import com.wellerex.randomadventureroguelike.game.items.impl.QuestItem;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

import java.io.Serializable;
import java.util.Arrays;

public class Quest extends LocationContent implements Serializable{

    /**
     * HTML offer text, which the String constructor ends with the reward line. It stays null after
     * the array constructor unless setDescription is called.
     */
    private String description;

    /**
     * Built once in setupCompleteDescription. It stays null for any QuestType the switch there
     * does not list.
     */
    private String completeDescription;
    /**
     * Set only by the array constructor or its setter. In that path description is left null.
     */
    private String[] descriptionList;

    private String islandId;
    private String islandName;
    /**
     * Assigned only through setMonsterId. A KILL quest must have it set, because checkQuestMonster
     * calls equals on it and would throw on null.
     */
    private String monsterId;
    /**
     * Where the quest is completed. checkQuestMonster requires the player's current location to
     * have equal coordinates.
     */
    private Coordinates coordinates;

    private QuestType type;

    private QuestItem questItem;

    /**
     * When non-null, completing this quest skips the reward and opens this follow-up quest
     * instead.
     */
    private Quest nextQuest;

    /**
     * Defaults to true. In this class it is only read by isRemovable, equals and hashCode.
     */
    private boolean removable = true;

    private int goldGiven;

    /**
     * Delegates to the String constructor, which accepts GameActivity because it is passed where a
     * RARActivity is expected. It then attaches the quest item. The island id and name are set
     * again after delegation.
     */
    public Quest(GameActivity activity, Coordinates coordinates, Island island, String description, int goldGiven, QuestItem questItem, QuestType type) {
        this(activity, coordinates, island, description, goldGiven, type);
        this.islandId = island.getId();
        this.islandName = island.getName();

        this.questItem = questItem;
    }

    public Quest(RARActivity activity, Coordinates coordinates, Island island, String description, int goldGiven, QuestType type) {
        setContentType(LocationContentType.QUEST);
        this.islandId = island.getId();
        this.islandName = island.getName();
        this.coordinates = coordinates;
        // goldGiven must be assigned before the description is built, because the reward line
        // reads it through getGoldGiven.
        this.goldGiven = goldGiven;
        // Appends the reward in three coloured spans, with only the amount in yellow. For
        // goldGiven 50 this reads "[<reward text>: 50 <gold text>]" after a blank line.
        this.description = description + "<br/><br/>"
                + "<font color=\"#FFFFFF\">" + "[" + activity.getString(R.string.text_reward) + ": " + "</font>"
                + "<font color=\"#f0f000\">" + getGoldGiven() + "</font>"
                + "<font color=\"#FFFFFF\">" + " " + activity.getString(R.string.text_gold) + "]" + "</font>";
        // type must be set before setupCompleteDescription runs, since a switch on a null enum
        // throws NullPointerException.
        this.type = type;

        setupCompleteDescription(activity);
    }

    /**
     * Builds a multi-part quest from descriptionList with no reward line and no single description
     * string. The completion text is still built from type.
     */
    public Quest(RARActivity activity, Coordinates coordinates, Island island, String[] descriptionList, int goldGiven, QuestType type) {
        setContentType(LocationContentType.QUEST);
        this.islandId = island.getId();
        this.islandName = island.getName();
        this.coordinates = coordinates;
        this.goldGiven = goldGiven;
        this.descriptionList = descriptionList;
        this.type = type;

        setupCompleteDescription(activity);
    }

    /**
     * Scans the player's quests for a KILL quest targeting this monster's id at the player's
     * current coordinates. It stops at the first match, so at most one completion dialog opens per
     * call.
     */
    public static void checkQuestMonster(GameActivity activity, Game game, Monster monster) {
        Player player = game.getPlayer();
        for (Quest quest : player.getQuests()) {
            if (quest.getType().equals(QuestType.KILL)) {
                if (quest.getMonsterId().equals(monster.getId())) {
                    if (player.getLocation().getCoordinates().equals(quest.getCoordinates())) {
                        quest.openCompleteQuest(activity);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Only KILL, RESCUE_RETURN and ITEM_RETURN include the "obtained N gold" line. RESCUE_FIND,
     * ITEM_FIND and MAIN_1 show a message only, which fits that acceptCompleteQuest pays only when
     * nextQuest is null.
     */
    private void setupCompleteDescription(RARActivity activity) {
        switch (type) {
            case KILL:
                completeDescription = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_thanks_for_killing_it) + "</font><br/><br/>"
                        + "<font color=\"#FFFFFF\">"
                        + activity.getString(R.string.text_obtained) + " "
                        + "</font>"
                        + "<font color=\"#f0f000\">"
                        + goldGiven + " "
                        + "</font>"
                        + "<font color=\"#FFFFFF\">" + activity.getText(R.string.text_gold) + "!"
                        + "</font>";
                break;
            case RESCUE_FIND:
                completeDescription = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_quest_rescuefound) + "</font>";
                break;
            case RESCUE_RETURN:
                completeDescription = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_thanks_for_rescue) + "</font><br/><br/>"
                        + "<font color=\"#FFFFFF\">"
                        + activity.getString(R.string.text_obtained) + " "
                        + "</font>"
                        + "<font color=\"#f0f000\">"
                        + goldGiven + " "
                        + "</font>"
                        + "<font color=\"#FFFFFF\">" + activity.getText(R.string.text_gold) + "!"
                        + "</font>";
                break;
            case ITEM_FIND:
                completeDescription = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_quest_itemfound) + "</font>";
                break;
            case ITEM_RETURN:
                completeDescription = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_quest_itemreturn) + "</font><br/><br/>"
                        + "<font color=\"#FFFFFF\">"
                        + activity.getString(R.string.text_obtained) + " "
                        + "</font>"
                        + "<font color=\"#f0f000\">"
                        + goldGiven + " "
                        + "</font>"
                        + "<font color=\"#FFFFFF\">" + activity.getText(R.string.text_gold) + "!"
                        + "</font>";
                break;

            case MAIN_1:
                completeDescription = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_quest_main_1_complete) + "</font>";
                break;
        }
    }

    /**
     * Runs when the player confirms a completed quest. The reward branch depends on nextQuest. For
     * a chain A then B, accepting A only opens B, and gold and counters are granted when B is
     * accepted.
     */
    public void acceptCompleteQuest(GameActivity activity) {
        Player player = activity.getGame().getPlayer();

        //Rewards are only given when there is no follow-up quest
        if (getNextQuest() == null) {
            player.addGold(getGoldGiven());
            Sound.playSelectSound(activity.getGame());

            // Updates both the player's total and the current island's completed count, so both
            // tallies rise together.
            player.increaseQuestsCompleted();
            player.getIsland().setCompletedQuests(player.getIsland().getCompletedQuests() + 1);
        }

        // Removal goes through equals, so it removes a quest whose fields all match this one.
        player.getQuests().remove(this);

        if (nextQuest != null) nextQuest.openQuest(activity);

        // Played whether or not a reward was given.
        Sound.playLevelUpSound(activity.getGame());

        // Redraws the mini map, the location text and the player views so the new gold and quest
        // list appear.
        activity.printMiniMap(player);
        Printer.printLocation(activity, player.getLocation(), player);
        activity.reprint();
        activity.updatePlayerViews(player);
    }

    /**
     * Adds the quest to the player's list. If the current location has a villager, it clears the
     * villager's quest so the same quest is not offered there again.
     */
    public void acceptQuest(GameActivity activity) {
        Player player = activity.getGame().getPlayer();
        player.getQuests().add(this);
        if (player.getLocation().isVillager()) player.getLocation().getVillager().setQuest(null);

        activity.makeToast(
                "<font color=\"#FFFFFF\">"
                        + activity.getString(R.string.text_added_a_new) + " "
                        + "</font>"
                        + "<font color=\"#00f0f0\">"
                        + activity.getString(R.string.text_quest)
                        + "</font>"
                        + "<font color=\"#FFFFFF\">" + "!" + "</font>");
    }

    /**
     * Field-by-field equality over everything except islandName. Comparing nextQuest recurses down
     * the whole follow-up chain.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Quest quest = (Quest) o;

        if (goldGiven != quest.goldGiven) return false;
        if (removable != quest.removable) return false;
        if (islandId != null ? !islandId.equals(quest.islandId) : quest.islandId != null) return false;
        if (description != null ? !description.equals(quest.description) : quest.description != null) return false;
        if (monsterId != null ? !monsterId.equals(quest.monsterId) : quest.monsterId != null) return false;
        if (completeDescription != null ? !completeDescription.equals(quest.completeDescription) : quest.completeDescription != null) return false;
        if (type != quest.type) return false;
        if (coordinates != null ? !coordinates.equals(quest.coordinates) : quest.coordinates != null) return false;
        if (questItem != null ? !questItem.equals(quest.questItem) : quest.questItem != null) return false;
        if (nextQuest != null ? !nextQuest.equals(quest.nextQuest) : quest.nextQuest != null) return false;
        return Arrays.equals(descriptionList, quest.descriptionList);

    }

    public String getCompleteDescription() {
        return completeDescription;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    /**
     * Adds the island name in blue parentheses after the stored description. The island name
     * therefore shows only when the quest is displayed, not in the stored field.
     */
    public String getDescription() {
        return description
                + "<font color=\"#FFFFFF\"> (" + "</font>"
                + "<font color=\"#38B0DE\">" + islandName + "</font>"
                + "<font color=\"#FFFFFF\">" + ")" + "</font>";
    }

    public String[] getDescriptionList() {
        return descriptionList;
    }

    public int getGoldGiven() {
        return goldGiven;
    }

    public String getIslandId() {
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
     * Uses the same fields as equals, so equal quests hash equally. nextQuest is hashed
     * recursively.
     */
    @Override
    public int hashCode() {
        int result = islandId != null ? islandId.hashCode() : 0;
        result = 31 * result + goldGiven;
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (monsterId != null ? monsterId.hashCode() : 0);
        result = 31 * result + (completeDescription != null ? completeDescription.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (coordinates != null ? coordinates.hashCode() : 0);
        result = 31 * result + (questItem != null ? questItem.hashCode() : 0);
        result = 31 * result + (nextQuest != null ? nextQuest.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(descriptionList);
        result = 31 * result + (removable ? 1 : 0);
        return result;
    }

    public boolean isRemovable() {
        return removable;
    }

    public void openCompleteQuest(GameActivity activity) {
        String s = getCompleteDescription();
        activity.getNavigator().openCompleteQuestDialog(activity, s, this);
    }

    /**
     * The trailing break separates the description from whatever the quest dialog adds below it.
     */
    public void openQuest(GameActivity activity) {
        String s = getDescription() + "<br/>";
        activity.getNavigator().openQuestDialog(activity, s, this);
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionList(String[] descriptionList) {
        this.descriptionList = descriptionList;
    }

    public void setIslandName(String islandName) {
        this.islandName = islandName;
    }

    public void setMonsterId(String monsterId) {
        this.monsterId = monsterId;
    }

    public void setNextQuest(Quest nextQuest) {
        this.nextQuest = nextQuest;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    public void setType(QuestType type) {
        this.type = type;
    }
}
