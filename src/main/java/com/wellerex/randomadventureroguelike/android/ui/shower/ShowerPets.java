/*
 * Shows the player's pets with a bar of sort buttons. Each pet becomes a row with an info button,
 * and every pet except the active one also gets a button to make it active. The sort buttons
 * reorder the player's pet list in place and then call showPets, which clears the output and
 * rebuilds everything. Rows are always inserted at the top of the list layout, so the displayed
 * order is the reverse of the order in which the pets are added.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.creators.Buttons;
import com.wellerex.randomadventureroguelike.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.RelativeLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.SortType;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Pet;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.utils.SortUtils;

import java.util.List;

public class ShowerPets {

    private static final String TAG = ShowerPets.class.getSimpleName();

    /**
     * Inserts the row at index 0 and its separator at index 1, so each new pet appears above the
     * ones before it. With active pet P and list [A, B], the layout ends up as B, sep, A, sep, P,
     * sep. The active pet is therefore at the bottom.
     */
    private static void addPet(GameActivity main, LinearLayout layout, Pet pet, boolean active) {
        RelativeLayout itemLine = RelativeLayouts.createItemLineLayout(main);

        LinearLayout itemLineIn = LinearLayouts.createHorizontalMarginTopBottomLayout(main);

        TextView tvItem = TextViews.createPetNameTV(main, pet, active);
        // A left padding of 10 indents the name. There is no icon here to provide the spacing that
        // item rows have.
        tvItem.setPadding(10,0,0,0);
        itemLineIn.addView(tvItem);

        itemLine.addView(itemLineIn);

        LinearLayout itemLineRight = LinearLayouts.createHorizontalLinearLayout(main);
        itemLineRight.setGravity(Gravity.RIGHT);

        Button buttonUse = Buttons.createPetInfoButton(main, pet);
        itemLineRight.addView(buttonUse);
        // The active pet gets no button to make it active, only the info button.
        if (!active) {
            Button buttonActive = Buttons.createActivePetButton(main, pet);
            itemLineRight.addView(buttonActive);
        }

        itemLine.addView(itemLineRight);

        layout.addView(itemLine, 0);
        layout.addView(TextViews.createItemSeparatorTV(main), 1);
    }

    /**
     * The listeners capture petList, which is the player's own list, so sorting changes the stored
     * order and not a copy.
     */
    private static void createSortButtons(final GameActivity main, final List<Pet> petList, LinearLayout layout) {
        LinearLayout buttonsHorizontal = LinearLayouts.createHorizontalLinearLayout(main);
        layout.addView(buttonsHorizontal);

        final Button sortAZbutton = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_az));
        sortAZbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SortUtils.sortPets(petList, SortType.ALPHABETICAL);
                // Rebuilding the whole screen is what makes the new order visible.
                showPets(main);
            }
        });
        final Button sortLevelbutton = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_level));
        sortLevelbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SortUtils.sortPets(petList, SortType.LEVEL);
                showPets(main);
            }
        });

        buttonsHorizontal.addView(sortAZbutton);
        buttonsHorizontal.addView(sortLevelbutton);
    }

    public static void showPets(final GameActivity main) {
        final Game game = main.getGame();
        // The same list reference is shared by the sort buttons and the row loop below.
        final List<Pet> petList = game.getPlayer().getPetList();

        main.clearOutput();
        main.hideDirections();
        game.clearOptions();
        final Option optionBack = new Option(main, OptionType.BACK);
        game.getOptionsList().add(optionBack);
        // The options are reset to Back alone before the pet views are built.
        main.setOptionsButtons(game.getOptionsList());

        main.getMapView().setText(Html.fromHtml(main.getString(R.string.text_pets)));

        LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);
        main.getTvOutputLayout().addView(layout);

        createSortButtons(main, petList, layout);

        LinearLayout listLayout = LinearLayouts.createVerticalLinearLayout(main);
        layout.addView(listLayout);

        // The active pet is added first so that, with insertion at the top, it ends up below all
        // the other pets.
        if (game.getPlayer().getActivePet() != null) {
            addPet(main, listLayout, game.getPlayer().getActivePet(), true);
        }

        for (Pet pet : petList) {
            addPet(main, listLayout, pet, false);
        }
    }
}
