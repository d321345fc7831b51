/*
 * Builds the island choice screen with one row for each main island location type. Every row shows
 * the type name. When the island manager holds an island of that type, the row adds its name,
 * danger and explored percentage plus a Go button. Each row also has a button to discover a new
 * island of that type; when an island of that type is already known, the player must first confirm
 * before it runs. show() first registers the player's current island with the manager so it is in
 * the data read back. It then matches each IslandData to a type by comparing the stored type
 * string with the enum's toString().
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import android.support.annotation.NonNull;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.creators.Buttons;
import com.wellerex.randomadventureroguelike.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.RelativeLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.ScrollViews;
import com.wellerex.randomadventureroguelike.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.IslandData;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.generators.IslandGenerator;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.SaveIsland;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

import java.util.List;

public class ShowerIsland {

    /**
     * The order of steps matters. The game is saved before the new island is generated, and the
     * manager gets the new island before the old id's data is removed. Only after that does the
     * sailing prompt start and the visited counter rise. oldIslandId is null when no island of
     * this type was known, and it is passed on unchanged.
     */
    private static void discoverNewIsland(final GameActivity main, final String oldIslandId, final LocationType locationType) {
        main.saveGame(false);
        Island newIsland = IslandGenerator.generateIslandByType(main.getGame(), false, locationType);
        //Add this new island to the IslandManager
        main.getGame().getIslandManager().update(newIsland);
        main.getGame().removeAllIslandIdStuff(oldIslandId);
        main.getPrompterTimer().promptSailing(main, newIsland);
        main.getGame().getPlayer().increaseIslandsVisited();
    }

    @NonNull
    private static Button prepareDiscoverNewButton(final GameActivity main, final LocationType locationType, final boolean haveIsland, final String oldIslandId) {
        Button discoverNew = Buttons.createSimpleButton(main, main.getString(R.string.text_discover_new_island));
        discoverNew.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        discoverNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sound.playSelectSound(main.getGame());
                // With a known island, discoverNewIsland runs only from the confirmation prompt's
                // callback; without one, it runs directly on the click.
                if (haveIsland) {
                    main.getPrompter().promptMessageWithCallback(main, main.getString(R.string.text_discover_new_island_forget_current_island), new GameActivity.GameActivityResultCallback() {
                        @Override
                        public void onResultCallback() {
                            discoverNewIsland(main, oldIslandId, locationType);
                        }
                    });
                } else {
                    discoverNewIsland(main, oldIslandId, locationType);
                }
            }
        });

        return discoverNew;
    }

    @NonNull
    private static Button prepareGoButton(final GameActivity main, final Game game, boolean isCurrentIsland, final String islandTypeText, final String islandId) {
        Button go = Buttons.createSimpleButton(main, main.getString(R.string.text_go_exc));
        LinearLayout.LayoutParams goLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        goLayoutParams.setMargins(0, 0, 5, 0);
        go.setLayoutParams(goLayoutParams);

        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sound.playSelectSound(game);
                //SAVE ISLAND
                new SaveIsland(main, game.getPlayer().getIsland(), islandId);
            }
        });
        if (isCurrentIsland) {
            go.setEnabled(false);
        }
        return go;
    }

    @NonNull
    private static TextView prepareNameTextView(GameActivity main, String finalIslandTypeText) {
        TextView islandTypeTextView = TextViews.createTextView(main, finalIslandTypeText);
        // Divides the dimension in pixels by the display density to get a dp value, which
        // setTextSize(float) treats as sp. For example, 37 px at density 2.0 gives 18.5, and the
        // int cast cuts that to 18.
        islandTypeTextView.setTextSize((int) (main.getResources().getDimension(R.dimen.island_type_text_size)/main.getResources().getDisplayMetrics().density));
        islandTypeTextView.setPadding(10, 0, 0, 0);
        islandTypeTextView.setGravity(Gravity.CENTER_VERTICAL);
        return islandTypeTextView;
    }

    public static void show(final GameActivity main) {
        final Game game = main.getGame();

        //Add the player current island to the manager
        game.getIslandManager().addIslandOrUpdate(game.getPlayer().getIsland());

        main.clearOutput();
        main.hideDirections();
        main.getMapView().setText(Html.fromHtml("<font color=\"#FFFFFF\">" + main.getString(R.string.text_choose_island)+": "+"</font>"));

        LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);
        layout.setPadding(10, 10, 10, 10);

        ScrollView sView = ScrollViews.createChooseIslandScrollView(main);

        // All island data is read once, before the loop, and is scanned again for every location
        // type.
        List<IslandData> islands = game.getIslandManager().getAllIslandData();

        LocationType playerLocationType =  game.getPlayer().getIsland().getMainLocationType();
        for (LocationType locationType : LocationType.MAIN_ISLAND_LOCATION_TYPES) {
            // These values are reset for each type, so a type with no stored island keeps
            // haveIsland false, a null id, and danger and explored at 0.
            boolean haveIsland = false;
            String haveIslandID = null;
            int danger = 0;
            int explored = 0;

            String colorHex = "";
            String finalIslandTypeText = "";
            String openTagIslandType = "";
            String closeTagIslandType = "</font>";

            String islandTypeText = locationType.getText(main);
            String isLandColor = locationType.getColor();
            // The open tag prefix is empty, so islandText is getColor()'s string directly followed
            // by the type text and a closing font tag.
            String islandText = openTagIslandType + isLandColor + islandTypeText + closeTagIslandType;
            finalIslandTypeText = islandText;

            String islandName = null;

            //Mark the island the player is on
            if (locationType.equals(playerLocationType)) {
                colorHex = "<font color=\"#00f0f0\">";
                String endColorHex = "</font>";
                finalIslandTypeText = colorHex + "* " + endColorHex + finalIslandTypeText;
            }

            // If several entries share this type, each one overwrites the values from the last, so
            // the last match in the list supplies the name, danger, percentage and id.
            for (IslandData islandData : islands) {
                if (islandData.getType().equals(locationType.toString())) {
                    int index = islands.indexOf(islandData);
                    islandName = islandData.getName();
                    haveIsland = true;
                    danger = islandData.getDanger();
                    explored = islandData.getPercentageExplored();
                    haveIslandID = islandData.getId();
                }
            }

            String percentageColor = "#00f0f0";
            // Exploration of 100 or more shows the percentage in green; anything lower, for
            // example 99, stays cyan.
            if (explored>=100) {
                percentageColor = "#00ff00";
            }

            if (haveIsland) {
                // A known island extends the row text to read like " - Name [Danger: 3] 45 %",
                // with the name in cyan and the danger in red.
                finalIslandTypeText +=
                        "<font color=\"#FFFFFF\">" + " - " + "</font>" +
                        "<font color=\"#00f0f0\">" + islandName + "</font>" + "<font color=\"#FFFFFF\">" +
                        " [" + main.getString(R.string.text_danger) + ": " + "</font>" +
                        "<font color=\"#ff0000\">" + danger + "</font>" +
                        "<font color=\"#FFFFFF\">" + "] " + "</font>" + "<font color=\"" + percentageColor + "\">" + explored + "</font>" + "<font color=\"#FFFFFF\">" +
                        " %" + "</font>";
            }


            LinearLayout islandButtonsLayout = LinearLayouts.createHorizontalLinearLayout(main);
            RelativeLayout relativeLayout = RelativeLayouts.createItemLineLayout(main);
            relativeLayout.addView(prepareNameTextView(main, finalIslandTypeText));
            LinearLayout buttonsLayout = LinearLayouts.createHorizontalLinearLayout(main);
            buttonsLayout.setGravity(Gravity.RIGHT);

            // Go appears only for a known island, and it is disabled when this row's type equals
            // the player's own island type.
            if (haveIsland) {
                //Go button
                Button go = prepareGoButton(main, game, locationType.equals(playerLocationType), islandText, haveIslandID);
                buttonsLayout.addView(go);
            }

            // haveIslandID is still null here when no island of this type was found.
            Button discoverNew = prepareDiscoverNewButton(main, locationType, haveIsland, haveIslandID);
            buttonsLayout.addView(discoverNew);

            buttonsLayout.setGravity(Gravity.RIGHT);
            relativeLayout.addView(buttonsLayout);
            islandButtonsLayout.addView(relativeLayout);
            // The separator is added above each row, so the list opens with a separator and has
            // none after its last row.
            layout.addView(TextViews.createItemSeparatorTV(main));
            layout.addView(islandButtonsLayout);
        }
        sView.addView(layout);

        main.hideDirections();
        game.clearOptions();
        Option optionBack = new Option(main, OptionType.BACK);
        game.getOptionsList().add(optionBack);
        main.setOptionsButtons(game.getOptionsList());
        // The scroll view is added to the output only after the options are set, with all rows
        // already inside it.
        main.getTvOutputLayout().addView(sView);
    }
}
