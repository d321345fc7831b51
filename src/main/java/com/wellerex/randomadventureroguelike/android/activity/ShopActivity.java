/*
 * Shows a shop's items in a list offered for buying, with a single Back option button underneath.
 * getCallingIntent packs the shop and the player data as Parcelable extras, and onCreate reads
 * them back under the same keys. Only the shop's item list feeds the adapter; the direction
 * buttons of the layout are hidden.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.ui.creators.Buttons;
import com.wellerex.randomadventureroguelike.android.v2.adapters.ShopItemAdapter;
import com.wellerex.randomadventureroguelike.game.entities.Inventory;
import com.wellerex.randomadventureroguelike.game.entities.PlayerStats;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Shop;
import com.wellerex.randomadventureroguelike.game.options.Option;

public class ShopActivity extends RARActivity {

    protected static final String EXTRA_GAME = "EXTRA_GAME";

    @BindView(R.id.optionsButtons) LinearLayout optionsButtons;

    /**
     * The casts mean Shop, PlayerStats and Inventory must implement Parcelable; otherwise a
     * ClassCastException is thrown here.
     */
    public static Intent getCallingIntent(Context context, Shop shop, PlayerStats playerStats, Inventory playerInventory) {
        Intent i = new Intent(context, ShopActivity.class);
        i.putExtra("extraPlayer", (Parcelable) playerStats);
        i.putExtra("extraPlayerInventory", (Parcelable) playerInventory);
        i.putExtra("extraShop", (Parcelable) shop);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already applied the fullscreen flags and the menu layout; this call
        // replaces the layout. ButterKnife.bind must follow it so optionsButtons comes from
        // activity_shop.
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);
        findViewById(R.id.directionButtons).setVisibility(View.GONE);
        PlayerStats playerStats = getIntent().getExtras().getParcelable("extraPlayer");
        Inventory playerInventory = getIntent().getExtras().getParcelable("extraPlayerInventory");
        // Keys must match those used in getCallingIntent; a missing extra yields null and fails at
        // shop.getItems().
        Shop shop = getIntent().getExtras().getParcelable("extraShop");

        ListView itemListView = (ListView) findViewById(R.id.item_listview);
        // The adapter is built in BUY mode from the shop's current item list.
        itemListView.setAdapter(new ShopItemAdapter(this, shop.getItems(), OptionType.BUY));

        // Clears the option buttons so that Back is the only one left.
        optionsButtons.removeAllViews();
        addBackOption();
    }

    private void addBackOption() {
        Option option = new Option(this, OptionType.BACK);
        Button optionBtn = Buttons.createSimpleButton(this, option.getType().getText(this));
        // The Option is stored as the button's tag, so code handling the button can recover its
        // type.
        optionBtn.setTag(option);
        this.optionsButtons.addView(optionBtn);
    }
}
