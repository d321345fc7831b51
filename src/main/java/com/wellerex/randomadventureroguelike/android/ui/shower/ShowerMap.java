/*
 * Switches the game screen to the map: it clears the output and the direction controls, and it
 * replaces the option buttons with a single Back option. A long press on the map view opens the
 * map legend. It fills in the island name and then starts the OpenGameMap task.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import android.view.View;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.OpenGameMap;

public class ShowerMap {

    public static void show(final GameActivity main, Player player) {
        final Game game = main.getGame();

        main.clearOutput();
        main.hideDirections();
        // Clearing first makes Back the only option, and the buttons are built only after the list
        // is filled.
        game.clearOptions();
        final Option optionBack = new Option(main, OptionType.BACK);
        game.getOptionsList().add(optionBack);
        main.setOptionsButtons(game.getOptionsList());

        main.getMapView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                main.promptMapLegend();
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
        main.fillIslandNameView();

        new OpenGameMap(main).execute();
    }
}
