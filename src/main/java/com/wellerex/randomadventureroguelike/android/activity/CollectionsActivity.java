/*
 * Shows the player's collection progress in four tabs (monsters, fishes, plants and ringspells) by
 * filling one shared vertical layout with a row and a separator per entry, under a header that
 * shows a coloured completion percentage. onCreate binds the views, creates the prompter, asks for
 * music and then shows the monster tab. Each tab handler clears the layout, rewrites the header,
 * scrolls to the top and calls its show method. Entries not yet found get a black icon and a name
 * built from null instead of the real name. Music exists only if the loaded settings enable it,
 * and it is stopped on back, stop, destroy and user-leave.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.GameSettings;
import com.wellerex.randomadventureroguelike.android.data.GameCollections;
import com.wellerex.randomadventureroguelike.android.data.MonsterCollectionData;
import com.wellerex.randomadventureroguelike.android.ui.Prompter;
import com.wellerex.randomadventureroguelike.android.ui.creators.ImageViews;
import com.wellerex.randomadventureroguelike.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelike.game.enums.CollectionType;
import com.wellerex.randomadventureroguelike.game.general.constants.Fishes;
import com.wellerex.randomadventureroguelike.game.general.constants.Plants;
import com.wellerex.randomadventureroguelike.game.general.constants.Ringspells;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.sound.Music;

import java.util.List;

public class CollectionsActivity extends RARActivity {

    /**
     * Created in onCreate and used only by monster rows, whose click opens a description.
     */
    private Prompter prompter;

    /**
     * Header text view shared by all four tabs, not only monsters; each tab handler overwrites its
     * text.
     */
    private TextView colMonstersTV;
    /**
     * Row container that every tab handler empties with removeAllViews before it refills it.
     */
    private LinearLayout collectionsLayout;
    private ScrollView collectionsScrollView;
    /**
     * Stays null unless the settings callback finds music enabled, so every use checks it for null
     * first.
     */
    private Music music;

    /**
     * Builds one monster row with pet, seen and killed icons in that order, each replaced by a
     * black icon when its flag is false, then the name; the row opens a description only if at
     * least one flag is set.
     */
    private LinearLayout createMonsterLayout(final MonsterData m, GameCollections gameCollections) {
        LinearLayout horizontalLayout = LinearLayouts.createHorizontalLinearLayout(this);
        // Monster ids are 1-based: id "1" reads index 0 of the collection array. An id that is not
        // numeric throws NumberFormatException, and one above the array length throws an index
        // exception.
        final int id = Integer.parseInt(m.getMonsterId());
        MonsterCollectionData monsterCollectionData = gameCollections.getMonsterCollectionDatas()[id - 1];

        // The flags are read once into finals, so the click listener uses their values from when
        // the row was built, not live collection data.
        final boolean isSeen = monsterCollectionData.isSeen();
        final boolean isKilled = monsterCollectionData.isKilled();
        final boolean isPet = monsterCollectionData.isPet();

        final int amountKilled = monsterCollectionData.getQuantityKilled();

        horizontalLayout = LinearLayouts.createHorizontalLinearLayout(this);
        horizontalLayout.setGravity(Gravity.LEFT);
        TextView tv;
        // The name is hidden only when all three flags are false; a monster that is only a pet,
        // for example, still shows its name.
        if (!isSeen && !isKilled && !isPet) {
            // Draw name for not seen monsters
            tv = TextViews.createCollectionName(this, id, null, CollectionType.MONSTER);
        } else {
            tv = TextViews.createCollectionName(this, id, m.getName(), CollectionType.MONSTER);
        }

        // Pet
        if (isPet) {
            horizontalLayout.addView(ImageViews.createMonsterPetIcon(this));
        } else {
            horizontalLayout.addView(ImageViews.createBlackIcon(this));
        }

        // Seen
        if (isSeen) {
            horizontalLayout.addView(ImageViews.createMonsterSeenIcon(this));
        } else {
            horizontalLayout.addView(ImageViews.createBlackIcon(this));
        }

        // Killed
        if (isKilled) {
            horizontalLayout.addView(ImageViews.createMonsterKilledIcon(this));
        } else {
            horizontalLayout.addView(ImageViews.createBlackIcon(this));
        }

        // The name is added last so it sits to the right of the three status icons.
        horizontalLayout.addView(tv);
        horizontalLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Uses the same condition that reveals the name, so rows with hidden names do
                // nothing when clicked.
                if (isSeen || isKilled || isPet) {
                    prompter.promptCollectionMonsterDescription(CollectionsActivity.this, m, amountKilled);
                }
            }
        });
        return horizontalLayout;
    }

    /**
     * Intent with no extras; this screen reads everything from the RAR system.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, CollectionsActivity.class);
    }

    private void initMusic() {
        // Settings arrive through a callback, and music is created only inside it, so music stays
        // null when settings are null or music is disabled.
        getRARSystem().getGameSettings(new OnGameSettingsLoadedListener() {
            @Override
            public void onGameSettingsLoaded(GameSettings gameSettings) {
                if (gameSettings != null) {
                    boolean sound = gameSettings.isMusicEnabled();
                    if (sound) {
                        music = new Music();
                        music.startSong(CollectionsActivity.this, R.raw.wellerex_02);
                    }
                }
            }
        });
    }

    private void initializeViews() {
        collectionsLayout = (LinearLayout) findViewById(R.id.collectionsLayout);
        colMonstersTV = (TextView) findViewById(R.id.colMonstersTV);
        collectionsScrollView = (ScrollView) findViewById(R.id.collectionsScrollView);
    }

    /**
     * Runs the default back handling, stops any music and then navigates to the main activity.
     */
    private void onBackClick() {
        super.onBackPressed();
        stopMusic();
        getNavigator().navigateToMainActivity(this);
    }

    private void showFishes() {
        // The counter keeps the index in step with the position in FISHES_NAMES, and the same
        // index is passed to isFishFished and createCollectionName.
        int i = 0;
        for (String s : Fishes.FISHES_NAMES) {
            LinearLayout horizontalLayout = LinearLayouts.createHorizontalLinearLayout(this);
            horizontalLayout.setGravity(Gravity.LEFT);
            // Requires getGameCollections to be non-null here; showMonsters is the only show
            // method that falls back when it is null.
            if (getRARSystem().getGameCollections().isFishFished(i)) {
                // Fished fish
                horizontalLayout.addView(ImageViews.createFishedFishIcon(this));
                horizontalLayout.addView(TextViews.createCollectionName(this, i, s, CollectionType.FISH));
            } else {
                // Not Fished fish
                horizontalLayout.addView(ImageViews.createBlackIcon(this));
                horizontalLayout.addView(TextViews.createCollectionName(this, i, null, CollectionType.FISH));
            }
            collectionsLayout.addView(horizontalLayout);
            collectionsLayout.addView(TextViews.createItemSeparatorTV(this));
            i++;
        }
    }

    private void showMonsters() {
        GameCollections gameCollections = getRARSystem().getGameCollections();
        List<MonsterData> monstersData = getRARSystem().getMonstersData();

        // Shows 0 percent when collections are not loaded yet.
        int percentage = 0;
        if (gameCollections != null) {
            percentage = gameCollections.getMonstersPercentage();
        }

        // Update top monster percentage TV
        colMonstersTV.setText(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.col_act_monsters)
                + " - </font><font color=\"#f000f0\">" + percentage + "</font><font color=\"#FFFFFF\"> %</font>"));

        // One row per MonsterData in list order; createMonsterLayout finds the collection entry by
        // the parsed monster id, not by this index.
        for (int i = 0; i < monstersData.size(); i++) {
            MonsterData monsterData = monstersData.get(i);

            LinearLayout horizontalLayout = createMonsterLayout(monsterData, gameCollections);
            horizontalLayout.setGravity(Gravity.LEFT);

            collectionsLayout.addView(horizontalLayout);
            collectionsLayout.addView(TextViews.createItemSeparatorTV(this));
        }
    }

    private void showPlants() {
        // The loop index is both the plant's position in PLANTS_NAMES and the index passed to
        // isPlantGathered.
        for (int i = 0; i < Plants.PLANTS_NAMES.length; i++) {
            String plantName = Plants.PLANTS_NAMES[i];
            LinearLayout horizontalLayout = LinearLayouts.createHorizontalLinearLayout(this);
            horizontalLayout.setGravity(Gravity.LEFT);

            // Gathered plant
            if (getRARSystem().getGameCollections().isPlantGathered(i)) {
                horizontalLayout.addView(ImageViews.createGatheredPlantIcon(this));
                horizontalLayout.addView(TextViews.createCollectionName(this, i, plantName, CollectionType.PLANT));
            } else {
                // Not gathered plant
                horizontalLayout.addView(ImageViews.createBlackIcon(this));
                horizontalLayout.addView(TextViews.createCollectionName(this, i, null, CollectionType.PLANT));
            }
            collectionsLayout.addView(horizontalLayout);
            collectionsLayout.addView(TextViews.createItemSeparatorTV(this));
        }
    }

    private void showRingspells() {
        int i = 0;
        // Spell names and getSpellsTypes() are matched by position: the name at index i takes its
        // icon type from getSpellsTypes()[i].
        for (String s : Ringspells.getSpellsNames()) {
            LinearLayout horizontalLayout = LinearLayouts.createHorizontalLinearLayout(this);
            horizontalLayout.setGravity(Gravity.LEFT);
            boolean gotten = getRARSystem().getGameCollections().isRingspellGotten(i);
            if (gotten) {
                // Gotten ringspell
                horizontalLayout.addView(ImageViews.createCombatSkillIcon(this, Ringspells.getSpellsTypes()[i]));
                horizontalLayout.addView(TextViews.createCollectionName(this, i, s, CollectionType.RINGSPELL));
            } else {
                // Not got ringspell
                horizontalLayout.addView(ImageViews.createBlackIcon(this));
                horizontalLayout.addView(TextViews.createCollectionName(this, i, null, CollectionType.RINGSPELL));
            }
            collectionsLayout.addView(horizontalLayout);
            collectionsLayout.addView(TextViews.createItemSeparatorTV(this));
            i++;
        }
    }

    private void stopMusic() {
        // The null check covers the case where settings never created a Music object.
        if (music != null && music.isPlaying()) {
            music.stop();
        }
    }

    /**
     * Handler for the layout's back button; it stops music and navigates but does not call
     * super.onBackPressed as onBackClick does.
     */
    public void onBackButtonClick(View view) {
        stopMusic();
        getNavigator().navigateToMainActivity(this);
    }

    @Override
    public void onBackPressed() {
        // The system back action goes through the same stop-and-navigate path as the KEYCODE_BACK
        // case in onKeyDown.
        onBackClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collections);

        // Views, prompter and music are set up on every creation, a recreation included.
        initializeViews();
        prompter = new Prompter();
        initMusic();
        // Monsters are the tab shown when the screen opens.
        showMonsters();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopMusic();
    }

    public void onFishesClick(View view) {
        // Each tab handler follows the same order: clear, update the header, scroll to the top,
        // then add the new rows.
        collectionsLayout.removeAllViews();

        // Update top fish percentage TV
        colMonstersTV.setText(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.col_act_fish)
                + " - </font><font color=\"#5085EF\">" + getRARSystem().getGameCollections().getFishesPercentage()
                + "</font><font color=\"#FFFFFF\"> %</font>"));

        // Resets the scroll position so the new list starts at its top and not at the previous
        // tab's offset.
        collectionsScrollView.smoothScrollTo(0, 0);
        showFishes();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Menu is swallowed, Home is treated as leaving the screen, and Back runs onBackClick; any
        // other key returns false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                return true;
            case KeyEvent.KEYCODE_HOME:
                onUserLeaveHint();
                return true;
            case KeyEvent.KEYCODE_BACK:
                onBackClick();
                return false;
        }

        return false;
    }

    public void onMonstersClick(View view) {
        collectionsLayout.removeAllViews();

        // Update top monster percentage TV
        colMonstersTV.setText(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.col_act_monsters)
                + " - </font><font color=\"#f000f0\">" + getRARSystem().getGameCollections().getMonstersPercentage()
                + "</font><font color=\"#FFFFFF\"> %</font>"));

        collectionsScrollView.smoothScrollTo(0, 0);
        showMonsters();
    }

    public void onPlantsClick(View view) {
        collectionsLayout.removeAllViews();

        // Update top plant percentage TV
        colMonstersTV.setText(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.col_act_plants)
                + " - </font><font color=\"#0EFF09\">" + getRARSystem().getGameCollections().getPlantsPercentage()
                + "</font><font color=\"#FFFFFF\"> %</font>"));

        collectionsScrollView.smoothScrollTo(0, 0);
        showPlants();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts music only when a Music object exists and is silent, e.g. after onStop stopped
        // it; it plays R.raw.wellerex_title, while initMusic starts R.raw.wellerex_02.
        if (music != null && !music.isPlaying()) {
            music.startSong(this, R.raw.wellerex_title);
        }
    }

    public void onRingspellsClick(View view) {
        collectionsLayout.removeAllViews();

        // Update top ringspell percentage TV
        colMonstersTV.setText(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.col_act_ringspells)
                + " - </font><font color=\"#00f0f0\">" + getRARSystem().getGameCollections().getRingspellsPercentage()
                + "</font><font color=\"#FFFFFF\"> %</font>"));

        collectionsScrollView.smoothScrollTo(0, 0);
        showRingspells();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Music is stopped whenever the activity stops, and onResume restarts it.
        stopMusic();
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();

        // The isFinishing guard keeps finish and stopMusic from running again when the activity is
        // already closing.
        if (!isFinishing()) {
            finish();
            stopMusic();
        }
    }
}
