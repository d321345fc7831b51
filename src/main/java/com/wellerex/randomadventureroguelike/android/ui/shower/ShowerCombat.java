package com.wellerex.randomadventureroguelike.android.ui.shower;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.actions.Combat;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;

public class ShowerCombat {

    /**
     * Sets up a fresh Combat for the player against the given monster and hands it to the combat
     * options. Flee is offered only when fleeable is true; the callback goes to the Combat.
     */
    public static void show(GameActivity main, Monster monster, boolean fleeable, GameActivity.GameActivityResultCallback callback) {
        Game game = main.getGame();
        main.clearText();
        main.clearOutput();
        Combat c = new Combat(game, game.getPlayer(), monster, callback);
        c.setFleeable(fleeable);
        main.hideDirections();
        main.hideCommonButtons();
        // Options are cleared here, and setUpCombatOptions is called last, after the intro text
        // has been added.
        game.clearOptions();

        main.addText("<font color=\"#FFFFFF\">" + main.getString(R.string.text_fighting_against) + " </font>" + monster.toString() + "<font color=\"#FFFFFF\">!</font>");

        main.setUpCombatOptions(c);
    }

}
