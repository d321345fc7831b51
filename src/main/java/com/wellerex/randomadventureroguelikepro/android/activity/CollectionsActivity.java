/*
 * Shows the player's collection progress in four tabs, for monsters, fishes, plants and
 * ringspells, inside one scrollable container. Each tab handler clears collectionsLayout, writes a
 * colored percentage header into colMonstersTV, scrolls to the top and appends one row per entry,
 * each row followed by a separator. Rows show status icons or black placeholders and hide the
 * names of entries not yet met, all read from the GameCollections of getRar(). onCreate opens the
 * monsters tab, and music starts once the settings load if it is enabled.
 */
package com.wellerex.randomadventureroguelikepro.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.RAR;
import com.wellerex.randomadventureroguelikepro.android.GameSettings;
import com.wellerex.randomadventureroguelikepro.android.data.GameCollections;
import com.wellerex.randomadventureroguelikepro.android.data.MonsterCollectionData;
import com.wellerex.randomadventureroguelikepro.android.ui.Prompter;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.ImageViews;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelikepro.enums.CollectionType;
import com.wellerex.randomadventureroguelikepro.general.constants.Fishes;
import com.wellerex.randomadventureroguelikepro.general.constants.Plants;
import com.wellerex.randomadventureroguelikepro.general.constants.Ringspells;
import com.wellerex.randomadventureroguelikepro.generators.data.MonsterData;
import com.wellerex.randomadventureroguelikepro.sound.Music;

import java.util.List;

public class CollectionsActivity extends RARActivity {

	private static final String TAG = CollectionsActivity.class.getSimpleName();
	
	private Music music;
	private LinearLayout collectionsLayout;
	private ScrollView collectionsScrollView;
	private TextView colMonstersTV;
	private Prompter prompter;
	
	
	
	// ==============================================
	
	private LinearLayout createMonsterLayout(final MonsterData m, GameCollections gc) {
    	
    	// Builds one monster row: pet, seen and killed slots in that fixed order, each an icon or
    	// a black placeholder, then the name.
    	LinearLayout ll = LinearLayouts.createHorizontalLinearLayout(this);
    	// Monster ids are 1-based numeric strings: id 5 reads array index 4. A non-numeric id
    	// throws NumberFormatException, and an id of 0 or one past the array length throws an
    	// index error.
    	final int monsterId = Integer.parseInt(m.getMonsterId());
    	final MonsterCollectionData mcd = gc.getMonsterCollectionDatas()[monsterId - 1];
    	final boolean isSeen = mcd.isSeen();
    	final boolean isKilled = mcd.isKilled();
    	final boolean isPet = mcd.isPet();
    	final int amountKilled = mcd.getQuantityKilled();
    	
    	ImageView ivPet, ivSeen, ivKilled;
    	TextView tvMonster;
    	
    	LinearLayouts.createHorizontalLinearLayout(this);    	
    	ll.setGravity(Gravity.LEFT);
    	
    	// nome mostro
    	
    	if (!isSeen && !isKilled && !isPet){
    		// A monster never seen, killed or kept as a pet gets null in place of its name, so its
    		// name is hidden.
    		tvMonster = TextViews.createCollectionName(this, monsterId, null, CollectionType.MONSTER);    		
    	}
    	else{
    		tvMonster = TextViews.createCollectionName(this, monsterId, m.getName(), CollectionType.MONSTER);
    	}   	
    	
    	if (isPet){
    		ivPet = ImageViews.createMonsterPetIcon(this);
    		ll.addView(ivPet);
    	}
    	else{
    		ll.addView(ImageViews.createBlackIcon(this));
    	}
    	if (isSeen){
    		ivSeen = ImageViews.createMonsterSeenIcon(this);
    		ll.addView(ivSeen);
    	}
    	else{
    		ll.addView(ImageViews.createBlackIcon(this));
    	}
    	if (isKilled){
    		ivKilled = ImageViews.createMonsterKilledIcon(this);
    		ll.addView(ivKilled);
    	}
    	else{
    		ll.addView(ImageViews.createBlackIcon(this));
    	}

    	ll.addView(tvMonster);
    	
    	// The tap opens the description only under the same seen, killed or pet rule that reveals
    	// the name; otherwise it does nothing. amountKilled is read once when the row is built.
    	ll.setOnClickListener(new View.OnClickListener() {		
    		@Override
    		public void onClick(View v) {
    			if (isSeen || isKilled || isPet){
					prompter.promptCollectionMonsterDescription(CollectionsActivity.this, 
							m, amountKilled);
    			}
    		}
    	});
    	
    	return ll;
    
    }
	
	// ==============================================
	
	private void initMusic() {
		// music is created only in this callback when settings exist and music is on, so stopMusic
		// and onResume find it null otherwise.
		RAR.getInstance().getGameSettings(new OnGameSettingsLoadedListener() {
			
			@Override
			public void onGameSettingsLoaded() {
				Log.d(TAG, ">> onGameSettingsLoaded <<");
				
				final GameSettings gameSettings = RAR.getInstance().getGameSettings(null);
				if (gameSettings != null && gameSettings.isMusicEnabled()) {
					Log.d(TAG, ">> gameSettings != null && music enabled <<");
					
					music = new Music();
					music.startSong(CollectionsActivity.this, R.raw.wellerex_02);
				}
				
			}
		});		
	}
	
	private void initializeViews() {
		collectionsLayout = (LinearLayout) findViewById(R.id.collectionsLayout);
		colMonstersTV = (TextView) findViewById(R.id.colMonstersTV);
		collectionsScrollView = (ScrollView) findViewById(R.id.collectionsScrollView);
	}
	
	private RAR obtainRAR() {
		// Stays null when the intent has no extras or no RAR under the class-name key.
		RAR rar = null;
		Intent intent = getIntent();
		if(intent.getExtras() != null) {
			rar = (RAR) intent.getExtras().get(RAR.class.getName());
		}
		
		return rar;
	}
	
	private void onBackClick() {	
		// Calls the base back handling, not this class's onBackPressed override, which would call
		// back into this method.
		super.onBackPressed();
		stopMusic();
		
		Intent intent = new Intent(this, MainActivity.class);
		// The current RAR travels back in the intent under its class name so MainActivity keeps
		// the same game state.
		intent.putExtra(RAR.class.getName(), getRar());
		intent.putExtra("SHOW_AD_INTERSTITIAL", true);
		startActivity(intent);
		overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
		finish();
	}
	
	private void showFishes() {
		// i is the position in FISHES_NAMES and doubles as the collection index for isFishFished
		// and createCollectionName.
		int i = 0;
		for (String fisName : Fishes.FISHES_NAMES){

			LinearLayout ll = LinearLayouts.createHorizontalLinearLayout(this);
			ll.setGravity(Gravity.LEFT);
			
			// fished fish
			
			boolean isFishFished = getRar().getGameCollections().isFishFished(i);
			// A fish not yet fished gets a black icon and a null name, the same hiding rule as for
			// monsters.
			if (isFishFished){
				ll.addView(ImageViews.createFishedFishIcon(this));
			}
			else{
				ll.addView(ImageViews.createBlackIcon(this));
			}
			
			if (isFishFished){
				ll.addView(TextViews.createCollectionName(this, i, fisName, CollectionType.FISH));
			}
			else{
				ll.addView(TextViews.createCollectionName(this, i, null, CollectionType.FISH));
			}		
			
			collectionsLayout.addView(ll);
			collectionsLayout.addView(TextViews.createItemSeparatorTV(this));
			
			i++;
		}
	}
	
	private void showMonsters() {
		
		final GameCollections gc = getRar().getGameCollections();
		final List<MonsterData> mds = getRar().getMonstersData();
		
		// A null collections object shows 0 in the header instead of failing there.
		int collection = gc != null ? gc.getMonstersPercentage() : 0;
		
		// The header is the col_act_monsters text, " - ", the percentage in its own color and "
		// %"; Html.fromHtml turns the font tags into colored spans.
		colMonstersTV.setText(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.col_act_monsters) + " - </font>" +
				"<font color=\"#f000f0\">" + collection + "</font>" + 
				"<font color=\"#FFFFFF\"> %</font>"));
    	
    	// Rows follow the order of getMonstersData, while each row's status is looked up by its
    	// monster id.
    	for (int i = 0 ; i < mds.size() ; i++){
    		
    		final LinearLayout ll = createMonsterLayout(mds.get(i), gc);
    		ll.setGravity(Gravity.LEFT);
    		
    		collectionsLayout.addView(ll);
    		collectionsLayout.addView(TextViews.createItemSeparatorTV(this));
    	}
	}
	
	private void showPlants() {
		
		// Plants use the array index directly as their collection index.
		for (int i = 0 ; i < Plants.PLANTS_NAMES.length ; i++){
			final String plantName = Plants.PLANTS_NAMES[i];

			LinearLayout ll = LinearLayouts.createHorizontalLinearLayout(this);
			ll.setGravity(Gravity.LEFT);

			// gathered plant

			boolean isPlantGathered = getRar().getGameCollections().isPlantGathered(i);
			if (isPlantGathered){
				ll.addView(ImageViews.createGatheredPlantIcon(this));
			}
			else{
				ll.addView(ImageViews.createBlackIcon(this));
			}

			if (isPlantGathered){
				ll.addView(TextViews.createCollectionName(this, i, plantName, CollectionType.PLANT));
			}
			else{
				ll.addView(TextViews.createCollectionName(this, i, null, CollectionType.PLANT));
			}		

			collectionsLayout.addView(ll);
			collectionsLayout.addView(TextViews.createItemSeparatorTV(this));
		}
	}
	
	private void showRingspells() {
		
		int i = 0;
		// The name at position i pairs with getSpellsTypes()[i] for its icon, so the names and
		// types must line up by index.
		for (String rsName : Ringspells.getSpellsNames()){
			
			LinearLayout ll = LinearLayouts.createHorizontalLinearLayout(this);
			ll.setGravity(Gravity.LEFT);
						 
			// gotten ringspell
						 
			boolean isSpellGotten = getRar().getGameCollections().isRingspellGotten(i);
			if (isSpellGotten){
				ll.addView(ImageViews.createCombatSkillIcon(this, Ringspells.getSpellsTypes()[i]));
			}
			else{
				ll.addView(ImageViews.createBlackIcon(this));
			}
						 
			if (isSpellGotten){
				ll.addView(TextViews.createCollectionName(this, i, rsName, CollectionType.RINGSPELL));
			}
			else{
				ll.addView(TextViews.createCollectionName(this, i, null, CollectionType.RINGSPELL));
			}		
						 
			collectionsLayout.addView(ll);
			collectionsLayout.addView(TextViews.createItemSeparatorTV(this));
			
			i++;
		}
		
		
	}
	
	private void stopMusic(){
		if (music != null && music.isPlaying()){
			music.stop();
		}
	}
	
	// ==============================================
	
	public void onBackButtonClick(View v) {
		// Unlike onBackClick, this path does not call finish, so this activity stays below the new
		// MainActivity.
		stopMusic();
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra(RAR.class.getName(), getRar());
		intent.putExtra("SHOW_AD_INTERSTITIAL", true);
		startActivity(intent);
		overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
	}

	
	@Override
	public void onBackPressed() {
		onBackClick();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collections);
		
		// The monsters tab is shown first, on a fresh start and on a restore alike.
		initializeViews();
		prompter = new Prompter();
		initMusic();
		
		showMonsters();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		stopMusic();
	}
	
	public void onFishesClick(View v) {
		// Clearing first keeps the previous tab's rows from piling up, and smoothScrollTo(0, 0)
		// shows the new list from its top.
		collectionsLayout.removeAllViews();
		colMonstersTV.setText(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.col_act_fish) + " - </font>" +
				"<font color=\"#5085EF\">" + getRar().getGameCollections().getFishesPercentage() + "</font>" + 
				"<font color=\"#FFFFFF\"> %</font>"));
		collectionsScrollView.smoothScrollTo(0, 0);
		showFishes();
	}
	
	@Override
	public boolean onKeyDown(int keycode, KeyEvent e) {
		// Back runs the exit and then returns false, leaving the event unconsumed; menu and home
		// return true.
		boolean b = true;
	    switch(keycode) {
	        case KeyEvent.KEYCODE_MENU:
	            break;
	        case KeyEvent.KEYCODE_BACK:
	        	onBackClick();
	        	b = false;
	            break;
	        case KeyEvent.KEYCODE_HOME:
	        	onUserLeaveHint();
	        	break;
	        default:
	        	b = false;
	    }
	    return b;
	}
	
	public void onMonstersClick(View v) {
		collectionsLayout.removeAllViews();
		colMonstersTV.setText(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.col_act_monsters) + " - </font>" +
				"<font color=\"#f000f0\">" + getRar().getGameCollections().getMonstersPercentage() + "</font>" + 
				"<font color=\"#FFFFFF\"> %</font>"));
		collectionsScrollView.smoothScrollTo(0, 0);
		// showMonsters sets the header again with the same text and adds the rows.
		showMonsters();
	}
	
	public void onPlantsClick(View v) {
		collectionsLayout.removeAllViews();
		colMonstersTV.setText(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.col_act_plants) + " - </font>" +
				"<font color=\"#0EFF09\">" + getRar().getGameCollections().getPlantsPercentage() + "</font>" + 
				"<font color=\"#FFFFFF\"> %</font>"));
		collectionsScrollView.smoothScrollTo(0, 0);
		showPlants();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Once music exists and has stopped, resuming plays the title track, not the track started
		// by initMusic.
		if (music != null && !music.isPlaying()){
			music.startSong(this, R.raw.wellerex_title);
		}
	}
	
	public void onRingspellsClick(View v) {
		collectionsLayout.removeAllViews();
		colMonstersTV.setText(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.col_act_ringspells) + " - </font>" +
				"<font color=\"#00f0f0\">" + getRar().getGameCollections().getRingspellsPercentage() + "</font>" + 
				"<font color=\"#FFFFFF\"> %</font>"));
		collectionsScrollView.smoothScrollTo(0, 0);
		showRingspells();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		stopMusic();
	}

	@Override
	public void onUserLeaveHint() {
		super.onUserLeaveHint();
		// A user leave while the activity is alive also finishes it, so this screen is not kept
		// for a later return.
		if (!this.isFinishing()) {
			finish();
			stopMusic();
		}
	}
	
}
