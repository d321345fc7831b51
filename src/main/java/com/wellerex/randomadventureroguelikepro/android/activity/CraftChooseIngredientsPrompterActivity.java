/*
 * Lets the player choose inventory items as ingredients for a Craft. The Player and the Craft both
 * arrive as intent extras, and the list shows only inventory items whose type the craft needs.
 * Pressing craft asks the Craft whether the player has the needed resources; on success it gives
 * the craft the player's items marked for crafting and returns the craft with a craftOk flag.
 * Cancel returns result code 1, and craft returns 0 whether or not it succeeds. Back presses and
 * outside touches leave the prompt open.
 */
package com.wellerex.randomadventureroguelikepro.android.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ListView;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.ui.CraftChooseIngredientsAdapter;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Craft;
import com.wellerex.randomadventureroguelikepro.game.items.Item;

import java.util.ArrayList;
import java.util.List;

public class CraftChooseIngredientsPrompterActivity extends PrompterBaseActivity {

	private final static String TAG = CraftChooseIngredientsPrompterActivity.class.getSimpleName();
	
	private ListView ingredientsListView;
	private Button cancelButton;
	private Button craftButton;
	
	private Craft craft;
	private Player player;
	
	/**
	 * Clears the toCraft flag on each given item.
	 */
	private void clearItemsSelected(List<Item> items) {
		for (Item item : items) {
			item.setToCraft(false);
		}
	}
	
	@Override
	public void cancelClicked(View v) {
		// Do Nothing
	}
	
	@Override
	protected void configLayout() {
		setContentView(R.layout.activity_prompter_craftchooseingredients);
		// From API 11 on, touches outside the window do not finish the prompt.
		if (Build.VERSION.SDK_INT >= 11) {
			setFinishOnTouchOutside(false);
		}   
		setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.text_choose_ingredients) + ":</font>"));
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		// The window is resized to 90% of the screen width and height, replacing the MATCH_PARENT
		// size just set.
		int widthAttribute = (int) (0.9 * getResources().getDisplayMetrics().widthPixels);
        int heightAttribute = (int) (0.9 * getResources().getDisplayMetrics().heightPixels);
        getWindow().setLayout(widthAttribute, heightAttribute);
	}
	
	@Override
	protected void getViews() {
		ingredientsListView = (ListView) findViewById(R.id.craftIngredientsListView);
		cancelButton = (Button) findViewById(R.id.cancelCraftButton);
		craftButton = (Button) findViewById(R.id.craftButton);
	}
	
	@Override
	protected void initViews() {		
		final String title = new StringBuilder(
				"<font color=\"#FFFFFF\">")
				.append(getString(R.string.text_gemologist_choose_two_gems_to_combine))
				.append("</font><font color=\"#0EBFE9\"> 100</font><font color=\"#FFFFFF\">):</font>").toString();

		final List<Item> items = new ArrayList<Item>();
			List<Item> playerItems = new ArrayList<Item>();
			// An item is kept when its type appears in the craft's needed types; several items of
			// one needed type are all listed.
			for (Item item : player.getInventory()) {
				if (craft.getItemsNeeded().contains(item.getType())) {
					playerItems.add(item);
				}
			}

		ingredientsListView.setAdapter(new CraftChooseIngredientsAdapter(this, playerItems));
		
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clearItemsSelected(items);
				// Result code 1 marks a cancel, unlike the 0 that the craft button returns.
				setResult(1, getIntent());
				finish();
			}
		});
		
		craftButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.i(TAG, ">>>> Craft clicked!");
				// The check reads the player's current state when craft is pressed, not the state
				// when the prompt opened.
				if (craft.checkResourcesNeeded(player)) {
					Log.d(TAG, ">>>> checkResourcesNeeded OK!");
					// The items handed to the craft come from the player, not from the adapter's
					// list.
					List<Item> itemsToUse = player.getItemsToCraft();
					craft.setItemsToUse(itemsToUse);
					// The craft goes back under "craft" with craftOk true, so the caller can tell
					// success apart.
					getIntent().putExtra("craftOk", true);
					getIntent().putExtra("craft", craft);
					setResult(0, getIntent());
					finish();
				} else {
					// A failed check also returns 0 but sets no craftOk extra, so getBooleanExtra
					// with a false default reports failure.
					Log.d(TAG, ">>>> checkResourcesNeeded NO ok...");
					setResult(0, getIntent());					
					finish();
				}
			}
		});
	}
	
	@Override
	protected void obtainIntentData() {
		Intent intent = getIntent();
		// Both "player" and "craft" extras must be present, or initViews fails when it uses them.
		player = (Player) intent.getExtras().get("player");
		craft = (Craft) intent.getExtras().get("craft");
	}
	
	/**
	 * Back presses are ignored; only the cancel and craft buttons close the prompt.
	 */
	@Override
	public void onBackPressed() {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {     
			Log.i(TAG, ">> keyCode: KEYCODE_BACK");
		}
		return false;
	}

	/**
	 * Outside touches call the empty cancelClicked, so the prompt stays open.
	 */
	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		int eventaction = event.getAction();
		switch (eventaction) {
		case MotionEvent.ACTION_OUTSIDE:
			cancelClicked(null);
		}
		return false;
	}

}
