/*
 * Persists and restores game data for the activities, mostly by starting the matching async task
 * with execute(), so those calls return before the read or write has finished. The Context given
 * to the constructor is used by deleteSaveGame, saveDeadHero and saveGameAndIsland; the other
 * methods take their context as an argument. loadUserName reads synchronously, and obtainSavedGame
 * rebuilds a game from the extras of the activity's launch intent rather than from disk.
 */
package com.wellerex.randomadventureroguelike.game.io;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wellerex.randomadventureroguelike.RARSystem;
import com.wellerex.randomadventureroguelike.android.GameSettings;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.DeleteSaveGame;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.LoadCollections;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.LoadGameSettings;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.SaveCollections;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.SaveDeadHero;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.SaveGameJson;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.SaveGameSettings;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.SaveIsland;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.SaveName;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

import timber.log.Timber;

public class IOManager {

    /**
     * Context used by the tasks that take no context argument; it is held for the life of this
     * object.
     */
    private Context mContext;

    public IOManager(Context context) {
        mContext = context;
    }

    public void deleteSaveGame() {
        new DeleteSaveGame(mContext).execute();
    }

    public void loadCollections(Context context, RARSystem rarSystem) {
        new LoadCollections(context, rarSystem).execute();
    }

    public void loadGameSettings(Context context, RARSystem rarSystem, RARActivity.OnGameSettingsLoadedListener listener) {
        new LoadGameSettings(context, rarSystem, listener).execute();
    }

    /**
     * Reads one serialized String from the app-private file SAVE_USERNAME.txt; any failure, such
     * as a missing file or a wrong object type, is swallowed and the empty string is returned.
     */
    public String loadUserName(Context context) {
        String username = "";

        try {
            FileInputStream fis = context.openFileInput("SAVE_USERNAME.txt");

            ObjectInputStream ois = new ObjectInputStream(fis);

            username = (String) ois.readObject();

            ois.close();
        } catch (Exception ignored) {
        }

        return username;
    }

    /**
     * Looks up extras keyed by each class's full name; when a Game is present, its Player is
     * linked to it in both directions so each can reach the other.
     */
    public Game obtainSavedGame(GameActivity gameActivity) {
        Intent intent = gameActivity.getIntent();

        Game game = null;
        if (intent.getExtras() != null) {
            game = (Game) intent.getExtras().get(Game.class.getName());

            if (game != null) {
                Player player = (Player) intent.getExtras().get(Player.class.getName());

                RARSystem rarSystem = (RARSystem) intent.getExtras().get(RARSystem.class.getName());

                game.setPlayer(player);
                if (player != null) {
                    player.setGame(game);
                }
            } else {
                try {
                    Player player = (Player) intent.getExtras().get(Player.class.getName());
                    if (player != null) {
                        saveDeadHero(player);
                    }
                } catch (Exception e) {
                    Timber.e(e, "Exception storing player in Cemetery!");
                }
            }
        }
        return game;
    }

    public void saveDeadHero(Player player) {
        new SaveDeadHero(mContext, player).execute();
    }

    /**
     * Starts the JSON game save with the held context, while the island task gets the game's main
     * activity.
     */
    public void saveGameAndIsland(Game game, Island island) {
        new SaveGameJson(mContext, game).execute();
        new SaveIsland(game.getMain(), island, null);
    }

    public void saveGameCollections(RARActivity mainActivity, RARSystem rarSystem) {
        new SaveCollections(mainActivity, rarSystem).execute();
    }

    public void saveGameSettings(Activity contextWrapper, GameSettings gameSettings) {
        new SaveGameSettings(contextWrapper, gameSettings).execute();
    }

    /**
     * The activity passed here, not the held field, becomes the context of the name-saving task.
     */
    public void saveUsername(String username, GameActivity mContext) {
        new SaveName(mContext, username).execute();
    }
}
