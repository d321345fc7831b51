/*
 * Takes an item from the stash to the player when checkAddItem accepts it, then redraws the stash;
 * otherwise a not-enough-space toast appears and the stash is left as is.
 */
package com.wellerex.randomadventureroguelikepro.game.items.itemuser;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Item;

public class ItemUserPickup implements ItemUser{

    @Override
    public void use(GameActivity activity, Item item) {
        Player p = activity.getGame().getPlayer();
        if (p.checkAddItem(item)) {
            // Called only after checkAddItem succeeded.
            p.getStash().getItem(item);
            activity.showStash(true);
        } else {
            String text = "<font color=\"#FFFFFF\">"+activity.getString(R.string.text_not_enough_space)+"</font>";
            activity.makeToast(text);
        }
    }
}
