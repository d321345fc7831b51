/*
 * Creates quests for villagers. generate picks a destination near the villager's location inside
 * the island, then generateQuest rolls a reward and a quest type and builds the matching Quest.
 * Rescue and item quests come as a pair: a find quest at the destination, chained by setNextQuest
 * to a return quest at the source coordinates. Both quests in a pair share the same bonus, and
 * item quests also share the same item object.
 */
package com.wellerex.randomadventureroguelikepro.generators;

import com.wellerex.randomadventureroguelikepro.enums.QuestType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.Island;
import com.wellerex.randomadventureroguelikepro.game.items.impl.QuestItem;
import com.wellerex.randomadventureroguelikepro.game.location.Location;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelikepro.general.Coordinates;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

public class QuestGenerator {

    private static final String TAG = QuestGenerator.class.getSimpleName();

    /**
     * The destination is always on the source island, even though generateQuest itself accepts any
     * destination island.
     */
    public static Quest generate(Game game, Location sourceLocation, Island sourceIsland) {
        // Starting both coordinates at 0 fails the loop test on purpose, so the loop always rolls
        // at least once.
        int coordX = 0;
        int coordY = 0;
        // Pick a random spot near the source location, inside the island bounds and not at the origin
        while ((coordX == 0 && coordY == 0) ||
                coordX >= sourceIsland.getWidth() ||
                coordX <= -sourceIsland.getWidth() ||
                coordY >= sourceIsland.getHeight() ||
                coordY <= -sourceIsland.getHeight()) {
            // Each axis shifts the source coordinate by one random ten minus another; for example,
            // x = 5 with rolls 7 and 3 gives 9, and on an island of width 8 that is rejected and
            // rolled again.
            coordX = (sourceLocation.getCoordinates().getX() + RandomUtils.getRandomTen()) - RandomUtils.getRandomTen();
            coordY = (sourceLocation.getCoordinates().getY() + RandomUtils.getRandomTen()) - RandomUtils.getRandomTen();
        }
        // The source location goes along so that paired quests can point their return leg back at
        // it.
        return generateQuest(game, sourceIsland, new Coordinates(coordX, coordY), sourceLocation);
    }

    /**
     * The returned quest is null if the rolled type matches none of the three cases below, so
     * callers must handle null.
     */
    public static Quest generateQuest(Game game, Island destinationIsland, Coordinates coordinates, Location sourceLocation) {
        Quest quest = null;
        // The integer division truncates; for example, a fifty-roll of 31 gives 15, and with a
        // ten-roll of 4 that makes bonusRandom 19.
        int bonusRandom = (RandomUtils.getRandomFifty() / 2) + RandomUtils.getRandomTen();
        // Continuing that example, a second ten-roll of 6 gives a bonus of 19 * 10 + 12 = 202.
        int bonus =  bonusRandom * 10 + (RandomUtils.getRandomTen() * 2);
        QuestType questType = QuestType.getRandomQuestType();
        switch (questType) {
            case KILL:
                // The monster ID is stored on the quest as well as written into its description,
                // so the kill can be matched against the ID later.
                String monsterId = MonsterGenerator.getRandomMonsterId(game);
                String killQuestDescription = QuestDescriptionGenerator.generateKillQuestDescription(game, destinationIsland.getName(), monsterId, coordinates);
                quest = new Quest(game.getMain(), coordinates, destinationIsland, killQuestDescription, bonus, questType);
                quest.setMonsterId(monsterId);
                break;
            case RESCUE_FIND:
                // The same rescue target string goes into both the find and return descriptions,
                // so the two texts refer to the same target.
                String toRescue = RandomUtils.getRandomToRescueString(game.getMain());
                String rescueFindQuestDescription = QuestDescriptionGenerator.generateRescueFindQuestDescription(game.getMain(), coordinates, destinationIsland.getName(), toRescue);
                quest = new Quest(game.getMain(), coordinates, destinationIsland, rescueFindQuestDescription, bonus, QuestType.RESCUE_FIND);
                String rescueReturnQuestDescription = QuestDescriptionGenerator.generateRescueReturnQuestDescription(game.getMain(), sourceLocation.getCoordinates(), destinationIsland.getName(), toRescue);
                // The return quest is placed at the source location's coordinates but keeps the
                // destination island.
                Quest returnQuest = new Quest(game.getMain(), sourceLocation.getCoordinates(), destinationIsland, rescueReturnQuestDescription, bonus, QuestType.RESCUE_RETURN);
                // Only the find quest is returned; the return quest can be reached only through
                // this chain.
                quest.setNextQuest(returnQuest);
                break;
            case ITEM_FIND:
                // One item instance is created and passed to both the find and return quests, so
                // both quests refer to the same object.
                QuestItem item = ItemGenerator.generateQuestItem(game.getMain());
                String itemFindQuestDescription = QuestDescriptionGenerator.generateItemFindQuestDescription(game.getMain(), coordinates, destinationIsland.getName(), item);
                quest = new Quest(game.getMain(), coordinates, destinationIsland, itemFindQuestDescription, bonus, item, QuestType.ITEM_FIND);
                String itemReturnQuestDescription = QuestDescriptionGenerator.generateItemReturnQuestDescription(game.getMain(), sourceLocation.getCoordinates(), destinationIsland.getName(), item);
                Quest returnQuest2 = new Quest(game.getMain(), sourceLocation.getCoordinates(), destinationIsland, itemReturnQuestDescription, bonus, item, QuestType.ITEM_RETURN);
                quest.setNextQuest(returnQuest2);
                break;
        }
        return quest;
    }
}
