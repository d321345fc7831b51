package com.wellerex.randomadventureroguelikepro.android.ui.shower;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.actions.Combat;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Monster;

public class ShowerCombat {

    /**
     * Sets up a fresh Combat for the player against the given monster and hands it to the combat
     * options.
     */
    public static void show(GameActivity main, Monster monster) {
        Game game = main.getGame();
        main.clearText();
        main.clearOutput();
        Combat c = new Combat(game, game.getPlayer(), monster);
        main.hideDirectionStuff();
        main.hideDirections();
        main.hideCommonButtons();
        // Options are cleared here, and setUpCombatOptions is called last, after the intro text
        // has been added.
        game.clearOptions();

        main.addText("<font color=\"#FFFFFF\">" + main.getString(R.string.text_fighting_against) + " </font>" + monster.toString() + "<font color=\"#FFFFFF\">!</font>");

        main.setUpCombatOptions(c);
    }

}
