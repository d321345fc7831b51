/*
 * Shows a scrolling list of the other known islands to sail to, with a final row for discovering a
 * new island. Each island row shows the island's name, location type and danger level, plus a Go
 * button. Pressing Go plays a sound and starts a SaveIsland task that targets that island's id.
 * The discover row instead saves the game, generates a new island, prompts the sailing step and
 * counts the visit. The options are reduced to Back, and the scroll view is added to the output
 * last.
 */
package com.wellerex.randomadventureroguelikepro.android.ui.shower;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.Buttons;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.RelativeLayouts;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.ScrollViews;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelikepro.enums.LocationType;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.Island;
import com.wellerex.randomadventureroguelikepro.game.options.Option;
import com.wellerex.randomadventureroguelikepro.generators.IslandGenerator;
import com.wellerex.randomadventureroguelikepro.io.asynctasks.SaveIsland;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

import java.util.List;

public class ShowerIsland {

    public static void show(final GameActivity main) {
        final Game game = main.getGame();

        main.clearOutput();
        main.hideDirectionStuff();
        main.getMapView().setText(
                Html.fromHtml(
                        "<font color=\"#FFFFFF\">" + main.getString(R.string.text_choose_island) + ": </font>"
                )
        );

        final LinearLayout layoutOut = LinearLayouts.createVerticalLinearLayout(main);
        layoutOut.setPadding(10,10,10,10);

        final ScrollView scrollView = ScrollViews.createChooseIslandScrollView(main);

        // These four lists are read as parallel lists. A single island's name, type and danger sit
        // at the same position in each.
        List<String> islandNames = game.getIslandNames();
        List<Integer> islandIds = game.getIslandIds();
        List<Integer> islandsDanger = game.getIslandsDanger();
        List<LocationType> islandsTypes = game.getIslandsTypes();

        for (final int id : islandIds) {
            // The current island is skipped, so the player is only offered the other islands.
            if (id != game.getIslandId()) {
                // Ids are treated as 1-based positions in the parallel lists. For example, id 3
                // reads the type and name at index 2.
                LocationType type = islandsTypes.get(id - 1);

                String color = type.getColor();

                String islandName = islandNames.get(id - 1);

                // The string from getColor goes before the type text and is closed by the </font>
                // that follows, so it serves as an opening font tag. Danger is found by the first
                // position of the island's name in islandNames, not by id - 1. The two agree when
                // the names are unique.
                String text = "<font color=\"#FFFFFF\">" + islandName + " - " + "</font>"
                        + color + type.getText(game.getMain()) + "</font>"
                        + "<font color=\"#FFFFFF\">" + " [" + main.getString(R.string.text_danger)
                        + ": " + "</font>"
                        + "<font color=\"#ff0000\">"
                        + islandsDanger.get(islandNames.indexOf(islandName))
                        + "</font><font color=\"#FFFFFF\">" + "]" + "</font>";

                final LinearLayout horizontalLayoutIn = LinearLayouts.createHorizontalLinearLayout(main);

                final RelativeLayout itemLine = RelativeLayouts.createItemLineLayout(main);

                final TextView textView = TextViews.createTextView(main, text);
                textView.setPadding(10, 0, 0, 0);

                final LinearLayout horizontalLayout = LinearLayouts.createHorizontalLinearLayout(main);
                horizontalLayout.setGravity(Gravity.RIGHT);

                final Button buttonGo = Buttons.createSimpleButton(main, main.getString(R.string.text_go_exc));
                // The listener captures the loop's final id, so each button sails to its own
                // island.
                buttonGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Sound.playSelectSound(game);
                        // Saves the current island and passes the chosen id, so the move to the
                        // next island is handled by the SaveIsland task.
                        new SaveIsland(main, game.getPlayer().getIsland(), false, true, id, false).execute();
                    }
                });

                horizontalLayout.addView(buttonGo);

                itemLine.addView(textView);
                itemLine.addView(horizontalLayout);

                horizontalLayoutIn.addView(itemLine);

                layoutOut.addView(horizontalLayoutIn);
            }
        }

        // The discover row is added after the loop in every case, even when there are no other
        // islands to list.
        final LinearLayout horizontalLayoutIn = LinearLayouts.createHorizontalLinearLayout(main);

        final RelativeLayout itemLine = RelativeLayouts.createItemLineLayout(main);

        final TextView textView = TextViews.createTextView(main, main.getString(R.string.text_discover_new_island));
        textView.setPadding(10, 0, 0, 0);

        final LinearLayout horizontalLayout = LinearLayouts.createHorizontalLinearLayout(main);
        horizontalLayout.setGravity(Gravity.RIGHT);

        final Button buttonGo = Buttons.createSimpleButton(main, main.getString(R.string.text_go_exc));
        buttonGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sound.playSelectSound(main.getGame());
                // The game is saved before the new island is generated and the prompt starts.
                main.saveGame(false);
                final Island island = IslandGenerator.generateIsland(game, false);
                main.getPrompterTimer().promptSailing(main, island);
                // The visit counter goes up when Go is pressed, before the sailing prompt has
                // finished.
                game.getPlayer().increaseIslandsVisited();
            }
        });

        horizontalLayout.addView(buttonGo);

        itemLine.addView(textView);
        itemLine.addView(horizontalLayout);

        horizontalLayoutIn.addView(itemLine);

        layoutOut.addView(horizontalLayoutIn);

        // The scroll view is filled here but attached to the output only at the end, after the
        // options are set.
        scrollView.addView(layoutOut);

        main.hideDirections();

        game.clearOptions();
        final Option optionBack = new Option(OptionType.BACK);
        game.getOptionsList().add(optionBack);
        main.setOptionsButtons(game.getOptionsList());

        main.getTvOutputLayout().addView(scrollView);
    }
}
