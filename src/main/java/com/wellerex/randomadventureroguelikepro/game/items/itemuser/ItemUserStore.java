/*
 * Moves an item from the player into the stash if the stash has a free slot, then redraws the
 * stash; a full stash gives a not-enough-space toast instead.
 */
package com.wellerex.randomadventureroguelikepro.game.items.itemuser;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Item;

public class ItemUserStore implements ItemUser{

    @Override
    public void use(GameActivity activity, Item item) {
        Player p = activity.getGame().getPlayer();
        // Free space means the stash holds fewer items than its size; with size 10 and 10 items,
        // the store is refused.
        if (p.getStash().getItems().size()<p.getStash().getSize()) {
            p.getStash().addItem(item);
            p.removeItem(item);
            activity.showStash(false);
        } else {
            String text = "<font color=\"#FFFFFF\">"+activity.getString(R.string.text_not_enough_space)+"</font>";
            activity.makeToast(text);
        }
    }
}
