package com.wellerex.randomadventureroguelikepro.game.items.itemuser;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.WeaponType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Weapon;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

/**
 * Takes off the primary weapon and puts a NONE placeholder in its slot.
 */
public class ItemUserUnwield implements ItemUser{

    @Override
    public void use(GameActivity activity, Item item) {
        Game game = activity.getGame();
        Player player = game.getPlayer();
        Sound.playSelectSound(game);
        // The result of checkAddItem is ignored, so with a full inventory the old weapon is not
        // kept but the slot is still cleared.
        player.checkAddItem(player.getEquipment().getPrimaryWeapon());
        // The slot is never left null; a NONE weapon stands for empty hands.
        player.getEquipment().setPrimaryWeapon(new Weapon(WeaponType.NONE, "None"));
        String text = "<font color=\"#FFFFFF\">"+activity.getString(R.string.text_unwielded)+" </font>"+item.toString(activity);
        activity.makeToast(text);
        activity.showEquipment();
    }
}
