/*
 * Builds quests for the game world. generate picks a target spot near the current location and
 * inside the island bounds, then passes it to generateQuest. generateQuest scales the reward from
 * the island danger and builds a kill, rescue or item quest from a random type. Rescue and item
 * quests are chained to a follow-up quest that points back to the location where the quest was
 * handed out and pays the same reward. generateMainStartingQuest builds the fixed, non-removable
 * main quest from string resources instead.
 */
package com.wellerex.randomadventureroguelike.game.generators;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.enums.QuestType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.items.impl.QuestItem;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class QuestGenerator {

    /**
     * Needs the current location's coordinates and the island size. The loop ends only once a draw
     * lands off the current spot and inside the bounds, so such a spot must be reachable with the
     * random offsets.
     */
    public static Quest generate(Game game, Location currentLocation, Island island) {
        int rX = currentLocation.getCoordinates().getX();
        int rY = currentLocation.getCoordinates().getY();

        // The loop runs at least once because both coordinates start at the current spot, and it
        // redraws until the target differs from the current spot and each axis lies strictly
        // inside the range of minus to plus the island size.
        while((rX == currentLocation.getCoordinates().getX() && rY == currentLocation.getCoordinates().getY()) || rX >= island.getWidth() || rX <= -island.getWidth() || rY >= island.getHeight() || rY <= -island.getHeight()) {
            // Each axis offset is the difference of two independent draws from the same helper, so
            // it can be negative, zero or positive and is symmetric about zero.
            rX = currentLocation.getCoordinates().getX() + RandomUtils.getRandomTen() - RandomUtils.getRandomTen();
            rY = currentLocation.getCoordinates().getY() + RandomUtils.getRandomTen() - RandomUtils.getRandomTen();
        }

        Coordinates coordinates = new Coordinates(rX, rY);

        return generateQuest(game, island, coordinates, currentLocation);
    }

    /**
     * Wraps every description page and the summary in a white font tag, then places the quest at
     * the fixed coordinates 1000, 1000 with reward 1500 and type MAIN_1. It is marked not
     * removable, and nothing here depends on chance.
     */
    public static Quest generateMainStartingQuest(GameActivity context, Island island) {
        Quest quest;
        String [] descriptions = new String[4];
        descriptions[0] = "<font color=\"#FFFFFF\">" + context.getString(R.string.text_quest_main_1_1) + "</font>";
        descriptions[1] = "<font color=\"#FFFFFF\">" + context.getString(R.string.text_quest_main_1_2) + "</font>";
        descriptions[2] = "<font color=\"#FFFFFF\">" + context.getString(R.string.text_quest_main_1_3) + "</font>";
        descriptions[3] = "<font color=\"#FFFFFF\">" + context.getString(R.string.text_quest_main_1_4) + "</font>";
        String summary = "<font color=\"#FFFFFF\">" + context.getString(R.string.text_quest_main_1_summary) + "</font>";
        quest = new Quest(context, new Coordinates(1000, 1000), island, summary, 1500, QuestType.MAIN_1);
        quest.setDescriptionList(descriptions);
        quest.setRemovable(false);
        return quest;
    }

    public static Quest generateQuest(Game game, Island island, Coordinates coordinates, Location currentLocation) {
        Quest quest = null;

        // The reward is scaled from the island danger. Below 10 the danger gets a bonus from
        // getRandom(1, 2) before being multiplied by 70. Example: danger 4 plus 1 gives 5 and a
        // max of 350, so the reward falls in 175 to 349. Danger 12 gets no bonus, a max of 840 and
        // a reward of 420 to 839.
        int min = island.getDanger();
        if (min < 10)min = min + RandomUtils.getRandom(1, 2);
        int max = min * 70;
        // Reward lies between half and the full maximum
        min = (int) (0.5F * max + Math.random() * 0.5 * max);

        QuestType questType = QuestType.getRandomQuestType();
        String description;
        // Only the three types below build a quest. Any other type that is drawn falls to default,
        // and the method returns null.
        switch (questType) {
            case KILL:
                String monsterId = MonsterGenerator.getRandomMonsterId(game);
                description = QuestDescriptionGenerator.generateKillQuestDescription(game, island.getName(), monsterId, coordinates);

                quest = new Quest(game.getMain(), coordinates, island, description, min, questType);
                // Stores the same monster id that was used to write the description.
                quest.setMonsterId(monsterId);
                break;
            case RESCUE_FIND:
                String rescueString = RandomUtils.getRandomToRescueString(game.getMain());

                description = QuestDescriptionGenerator.generateRescueFindQuestDescription(game.getMain(), coordinates, island.getName(), rescueString);

                quest = new Quest(game.getMain(), coordinates, island, description, min, QuestType.RESCUE_FIND);
                // The return leg targets the location where the quest was generated, not the
                // rescue spot, and pays the same reward. The same rescue string ties both
                // descriptions together.
                String returnDescription = QuestDescriptionGenerator.generateRescueReturnQuestDescription(game.getMain(), currentLocation.getCoordinates(), island.getName(), rescueString);
                Quest nextQuest = new Quest(game.getMain(), currentLocation.getCoordinates(), island, returnDescription, min, QuestType.RESCUE_RETURN);
                quest.setNextQuest(nextQuest);
                break;
            case ITEM_FIND:
                QuestItem item = ItemGenerator.generateQuestItem(game.getMain());

                description = QuestDescriptionGenerator.generateItemFindQuestDescription(game.getMain(), coordinates, island.getName(), item);

                // Both legs get the same QuestItem object, so the find quest and the return quest
                // refer to one item.
                quest = new Quest(game.getMain(), coordinates, island, description, min, item, QuestType.ITEM_FIND);
                returnDescription = QuestDescriptionGenerator.generateItemReturnQuestDescription(game.getMain(), currentLocation.getCoordinates(), island.getName(), item);
                nextQuest = new Quest(game.getMain(), currentLocation.getCoordinates(), island, returnDescription, min, item, QuestType.ITEM_RETURN);
                quest.setNextQuest(nextQuest);
                break;
            default:
                break;
        }
        return quest;
    }
}
