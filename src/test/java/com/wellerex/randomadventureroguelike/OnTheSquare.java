package com.wellerex.randomadventureroguelike;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.AbilityType;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.skills.Ability;

/** A new game with the given profession, and the hero's square, for the tests that work on it. */
abstract class OnTheSquare {
    Device device;
    GameActivity activity;
    Game game;
    Player player;
    Location here;

    void start(String profession) {
        device = Device.newGame(profession);
        device.settleTicks = 8;
        activity = device.activity(GameActivity.class);
        game = activity.getGame();
        player = game.getPlayer();
        here = game.getLocation();
    }

    /** The hero's ability of the type, learnt if need be, at the given level. */
    Ability ability(AbilityType type, int level) {
        Ability ability = player.getAbilityByType(type);
        if (ability == null) {
            ability = new Ability(activity, type);
            player.addAbility(ability);
        }
        ability.setLevel(level);
        return ability;
    }
}
