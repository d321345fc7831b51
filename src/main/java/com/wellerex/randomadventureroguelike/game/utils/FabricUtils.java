/*
 * Sends gameplay analytics through Crashlytics Answers as content-view events. Each method builds
 * one ContentViewEvent with a fixed name, type and id from the constants below and logs it on the
 * shared Answers instance. Death events carry the player's level. Level-up events also carry base
 * and effective attack, defense and speed plus gold, all read from the Player at call time.
 */
package com.wellerex.randomadventureroguelike.game.utils;

import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;

public class FabricUtils {

    /**
     * Event names, ids and attribute keys; changing a string sends later events under a different
     * name or key than earlier ones.
     */
    private static final String NEW_GAME = "New Game";
    private static final String NEW_GAME_ID = "5";
    private static final String PLAYER_DEAD = "Player Dead";
    private static final String PLAYER_DEAD_ID = "12";
    private static final String PLAYER_LEVEL = "Level";
    private static final String LEVEL_UP = "Level Up";
    private static final String LEVEL_UP_ID = "11";
    private static final String GENERAL = "General";
    private static final String GAMEPLAY = "Gameplay";
    private static final String PLAYER_BASE_ATTACK = "Player Base Attack";
    private static final String PLAYER_ATTACK = "Player Attack";
    private static final String PLAYER_BASE_DEFENSE = "Player Base Defense";
    private static final String PLAYER_DEFENSE = "Player Defense";
    private static final String PLAYER_BASE_SPEED = "Player Base Speed";
    private static final String PLAYER_SPEED = "Player Speed";
    private static final String PLAYER_GOLD = "Player Gold";

    public static void logNewGame() {
        Answers.getInstance().logContentView(new ContentViewEvent().putContentName(NEW_GAME).putContentType(GENERAL).putContentId(NEW_GAME_ID));
    }

    /**
     * player must be non-null, and only its level is read.
     */
    public static void logPlayerDead(Player player) {
        Answers.getInstance().logContentView(new ContentViewEvent().putContentName(PLAYER_DEAD).putContentType(GAMEPLAY).putContentId(PLAYER_DEAD_ID).putCustomAttribute(PLAYER_LEVEL, player.getLevel()));
    }

    /**
     * Attaches eight custom attributes read when this runs, so calling it before the player's
     * stats are updated records the old numbers.
     */
    public static void logPlayerLevelUp(Player player) {
        Answers.getInstance().logContentView(new ContentViewEvent().putContentName(LEVEL_UP).putContentType(GAMEPLAY).putContentId(LEVEL_UP_ID)
                .putCustomAttribute(PLAYER_LEVEL, player.getLevel())
                .putCustomAttribute(PLAYER_BASE_ATTACK, player.getBaseAttack())
                .putCustomAttribute(PLAYER_ATTACK, player.getAttack())
                .putCustomAttribute(PLAYER_BASE_DEFENSE, player.getBaseDefense())
                .putCustomAttribute(PLAYER_DEFENSE, player.getDefense())
                .putCustomAttribute(PLAYER_BASE_SPEED, player.getBaseSpeed())
                .putCustomAttribute(PLAYER_SPEED, player.getSpeed())
                .putCustomAttribute(PLAYER_GOLD, player.getGold()));
    }

}
