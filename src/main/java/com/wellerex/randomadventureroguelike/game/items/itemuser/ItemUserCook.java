/*
 * Cooks a food item at the location's fire camp. It makes sure the player has a cooking ability,
 * announces the cook, then rewrites the food's name, damage and colour, adds hunger fill equal to
 * the cooking level and grants two cooking experience. Each cook spends one use of the fire camp;
 * when the camp reports it is used up it is removed and an extinguish message follows. The
 * inventory is redrawn last.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.AbilityType;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.actions.Action;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Food;
import com.wellerex.randomadventureroguelike.game.skills.Ability;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserCook implements ItemUser {

    @Override
    public void use(GameActivity activity, Item item) {
        Game game = activity.getGame();
        Player player = game.getPlayer();
        Ability cooking = player.getAbilityByType(AbilityType.COOK);
        // A player who has never cooked gets a fresh ability here, so its level can be read below.
        if (cooking==null) {
            cooking = new Ability(activity, AbilityType.COOK);
            player.addAbility(cooking);
        }
        Sound.playEatSound(game);
        activity.makeToast("<font color=\"#FFFFFF\">" +
                activity.getString(R.string.text_cooked) +
                " </font>" +
                item.toString(activity) +
                "!");

        Food food = (Food) item;
        food.setCooked(true);
        food.setName("<font color=\"#58FF21\">" +
                activity.getString(R.string.text_cooked_flesh) +
                "</font>");
        food.setDamageDone(0);
        // Example: at cooking level 3 the food fills 3 more hunger than before.
        food.increaseHungerFill(cooking.getLevel());
        // A true return means the ability levelled up, which gets its own toast.
        if(cooking.increaseExperience(2)) {
            Action.toastAbilityLevelUp(game, cooking);
        }
        food.setColor("<font color=\"#FFFFFF\">");
        // Assumes a fire camp is present; a true result from decreaseUses removes it.
        if(game.getLocation().getFirecamp().decreaseUses()) {
            game.getLocation().removeFirecamp();
        }
        // Checked after the removal, so the message shows only once the camp is gone.
        if(!game.getLocation().isFirecamp()) {
            activity.makeToast("<font color=\"#FFFFFF\">" +
                    activity.getString(R.string.text_the_fire_camp_extinguishes) +
                    "</font>");
        }
        activity.showInventory();
    }
}
