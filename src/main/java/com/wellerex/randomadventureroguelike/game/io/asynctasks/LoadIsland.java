/*
 * Loads a stored island by id and hands it to the game, synchronously inside the constructor. The
 * constructor picks the id, shows a blocking loading dialog, reads and parses the island JSON
 * through IslandManager, and closes the dialog. With a Game, it links player, island and activity
 * and starts that game. Without one, it attaches the activity's current game and asks about
 * sailing.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import android.app.Dialog;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.RARSystem;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.realm.IslandRepository;
import com.wellerex.randomadventureroguelike.android.ui.Prompter;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.IslandManager;

import java.io.IOException;

import timber.log.Timber;

public class LoadIsland {

    private GameActivity main;
    Game game;
    private Dialog dialog;
    private Island island;
    private RARSystem rarSystem;
    private String islandId;

    public LoadIsland(GameActivity main, RARSystem rarSystem, Game game, String islandId) {
        this.main = main;
        this.rarSystem = rarSystem;
        this.game = game;
        // A non-null game wins: its own island id is used and the islandId argument is ignored.
        // With both null, the id stays null.
        if(game != null){
            this.islandId = game.getIslandId();
        }else if (islandId != null){
            this.islandId = islandId;
        }


        dialog = Prompter.createBasicDialog(main, main.getString(R.string.text_loading), false);
        dialog.setCancelable(false);
        dialog.show();
        try {

            // The read and parse run while the dialog is up. The dialog is dismissed before the
            // game starts or the sailing prompt opens, so neither is hidden behind it.
            loadIsland();
            dismissDialog();

            if(this.game != null){
                //idea: si tengo un game, significa que quiero entrar acá y settear lo que faltó
                if(island != null){
                    this.game.getPlayer().setIsland(island);
                    this.island.setGame(game);
                    this.game.setMain(main);
                    main.startGame(game);
                }
            }else{
                // This path is taken with a null game, as SaveIsland calls it. The loaded island
                // joins the activity's running game, and the player's island is not set here.
                island.setGame(main.getGame());
                main.getPrompterTimer().promptSailing(main, island);
            }
        } catch (Exception e) {
            // Every failure ends here, is logged and closes the dialog, so the caller gets no
            // signal that loading failed.
            Timber.e(e, "Exception loading island!");
            dismissDialog();
        }
    }

    /**
     * It is shared by the success and failure paths. The isShowing check and the swallowed
     * exception let both call it without throwing.
     */
    private void dismissDialog() {
        try {
            if(dialog.isShowing())
                dialog.dismiss();
        } catch (Exception e) {
            Timber.e(e, "Exception dismissing dialog!");
        }
    }

    private void loadIsland() throws IOException {

        String jsonIsland = readIslandJson();
        this.island = Island.jsonStringToIsland(jsonIsland);

    }

    private String readIslandJson() throws IOException {
        IslandRepository islandRepository = new IslandRepository();
        IslandManager islandManager = new IslandManager(islandRepository);
        return islandManager.getIslandById(islandId).getJsonIsland();
    }

}
