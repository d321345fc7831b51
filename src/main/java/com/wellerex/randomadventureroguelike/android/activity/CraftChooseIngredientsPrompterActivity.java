/*
 * A full-screen prompter lets the player pick craft ingredients from their inventory and returns
 * the outcome to the calling activity. The craft and player arrive as intent extras, are read in
 * obtainIntentData, and initViews then lists only the inventory items whose type the craft needs,
 * keeping food only if it does damage. Cancel returns result code 1. Craft returns result code 0
 * and adds "craftOk" and the updated "craft" extras only when the craft's resource check passes.
 * Back presses and touches outside the window do nothing.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.ui.CraftChooseIngredientsAdapter;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Craft;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Food;

import java.util.ArrayList;
import java.util.List;

public class CraftChooseIngredientsPrompterActivity extends PrompterBaseActivity {

    private ListView ingredientsListView;
    private Button cancelButton;
    private Button craftButton;

    private Craft craft;
    private Player player;

    /**
     * Clears the to-craft flag on each item in the given list.
     */
    private void clearItemsSelected(List<Item> items) {
        for (Item item : items) {
            item.setToCraft(false);
        }
    }

    /**
     * Puts the craft and the player under the keys "craft" and "player", which obtainIntentData
     * reads back.
     */
    public static Intent getCallingIntent(Activity activity, Craft craft, Player player) {
        Intent i = new Intent(activity, CraftChooseIngredientsPrompterActivity.class);
        i.putExtra("craft", craft);
        i.putExtra("player", player);
        return i;
    }

    @Override
    public void cancelClicked(View v) {
        // Nothing
    }

    @Override
    protected void configLayout() {
        setContentView(R.layout.activity_prompter_craftchooseingredients);

        // Keeps touches outside the window from closing it, so it closes only through its buttons.
        setFinishOnTouchOutside(false);

        setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.text_choose_ingredients) + ":" + "</font>"));

        // Sets the window to match its parent, then to 90% of the screen, e.g. 1080x1920 pixels
        // gives 972x1728.
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width  = (int) (dm.widthPixels  * 0.9);
        int height = (int) (dm.heightPixels * 0.9);

        getWindow().setLayout(width, height);
    }

    @Override
    protected void getViews() {
        ingredientsListView = (ListView) findViewById(R.id.craftIngredientsListView);
        cancelButton = (Button) findViewById(R.id.cancelCraftButton);
        craftButton = (Button) findViewById(R.id.craftButton);
    }

    @Override
    protected void initViews() {
        final List<Item> items = new ArrayList<>();
        final List<Item> inventory = new ArrayList<>();

        for (Item it : player.getInventory().getItemList()) {
            // Keeps an item only if its type is among the types the craft needs.
            if (craft.getItemsNeeded().contains(it.getType())) {
                // Food is only usable if it does damage
                if (it.getType().equals(ItemType.FOOD)) {
                    // The cast relies on FOOD items being Food instances; food with zero damage
                    // done is left out of the list.
                    if (((Food) it).getDamageDone() > 0) {
                        inventory.add(it);
                    }
                } else {
                    inventory.add(it);
                }
            }
        }

        ListAdapter adapter = new CraftChooseIngredientsAdapter(this, inventory);
        ingredientsListView.setAdapter(adapter);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear items selected
                clearItemsSelected(items);
                // Result code 1 tells the caller the player cancelled.
                setResult(1, getIntent());
                finish();
            }
        });

        craftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Check if resources are ok
                if (craft.checkResourcesNeeded(player)) {
                    // The player's items to craft are given to the craft, and the craft is sent
                    // back in the result intent.
                    final List<Item> itemsToCraft = player.getItemsToCraft();
                    craft.setItemsToUse(itemsToCraft);
                    getIntent().putExtra("craftOk", true);
                    getIntent().putExtra("craft", craft);
                    setResult(0, getIntent());
                    finish();
                } else {
                    // A failed check also returns code 0 but without "craftOk", so the caller must
                    // tell the two cases apart by that extra.
                    setResult(0, getIntent());
                    finish();
                }
            }
        });
    }

    @Override
    protected void obtainIntentData() {
        final Intent intent = getIntent();
        // Requires the extras set by getCallingIntent; an intent without extras makes getExtras
        // return null and throws here.
        this.player = (Player) intent.getExtras().get("player");
        this.craft = (Craft) intent.getExtras().get("craft");
    }

    @Override
    public void onBackPressed() {
        // Nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An outside touch calls cancelClicked, which is empty, and the event is reported as not
        // handled either way.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            cancelClicked(null);
            return false;
        }
        return false;
    }

}
