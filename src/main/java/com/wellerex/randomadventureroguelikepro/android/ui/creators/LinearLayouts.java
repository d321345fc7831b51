/*
 * Builds the Android view trees that fill the game's dialogs ("prompters") and some screen rows. A
 * few base factories at the edges of the file return horizontal or vertical LinearLayouts with
 * fixed orientation, gravity, width and margins. The prompter builders combine those layouts with
 * views from the sibling TextViews, Buttons, ImageViews and RelativeLayouts factories, then return
 * one wrapping layout that the caller puts into the Dialog it passed in. Button listeners change
 * game state (equipment, inventory, combat turns, settings), and most then cancel or dismiss that
 * same Dialog. Every method is static, and the only shared state is the log tag.
 */
package com.wellerex.randomadventureroguelikepro.android.ui.creators;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.CollectionsActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.RARActivity;
import com.wellerex.randomadventureroguelikepro.enums.ArmorType;
import com.wellerex.randomadventureroguelikepro.enums.CombatOption;
import com.wellerex.randomadventureroguelikepro.enums.GameState;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.enums.WeaponType;
import com.wellerex.randomadventureroguelikepro.game.actions.Combat;
import com.wellerex.randomadventureroguelikepro.game.entities.Pet;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Armor;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Gem;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Potion;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Weapon;
import com.wellerex.randomadventureroguelikepro.game.location.Location;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelikepro.game.skills.CombatSkill;
import com.wellerex.randomadventureroguelikepro.general.constants.S;
import com.wellerex.randomadventureroguelikepro.generators.data.MonsterData;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

import java.util.Map;

/**
 * Every member is static, so the class is used without creating an instance. Each call builds
 * fresh views tied to the Activity it is given.
 */
public class LinearLayouts {

	/**
	 * Used only as the log tag in the spirit prompter's fight listener.
	 */
	private static final String TAG = LinearLayouts.class.getSimpleName();
	
	
	/**
	 * Creates a horizontal(0) LinearLayout
	 * 
	 * @param main
	 * @return
	 */
	public static LinearLayout createHorizontalLinearLayout(Activity main) {
		// The Activity serves as the view's Context. Width fills the parent and height wraps the
		// content. Center gravity centers children on both axes, and 5-pixel margins sit on all
		// four sides.
		LinearLayout hLinearLayout = new LinearLayout(main);
		hLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		hLinearLayout.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams hParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		hParams.setMargins(5, 5, 5, 5);
		hLinearLayout.setLayoutParams(hParams);

		return hLinearLayout;
	}
	
	/**
	 * Creates a horizontal(0) LinearLayout with margins from other layouts on top and bottom
	 * 
	 * @param main
	 * @return
	 */
	public static LinearLayout createHorizontalMarginTopBottomLayout(RARActivity main) {
		// Same as the plain horizontal factory except for the margins: none at the sides and 20
		// pixels above and below. This separates button rows, and the left half of item rows, from
		// the views around them.
		LinearLayout hLinearLayout = new LinearLayout(main);
		hLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		hLinearLayout.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams hParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		hParams.setMargins(0, 20, 0, 20);
		hLinearLayout.setLayoutParams(hParams);

		return hLinearLayout;
	}
	
	/**
	 * Creates the pickup layout
	 * 
	 * @param main
	 * @param player
	 * @param prompter
	 * @param item
	 * @return
	 */
	private static RelativeLayout createPickupLayout(GameActivity main, Player player, final Dialog prompter, final Item item) {
		// Builds one item row inside a RelativeLayout. The left half holds the icon and name. The
		// right half fills the width with right gravity, so the pick-up button sits at the right
		// edge.
		RelativeLayout itemLineLayout = RelativeLayouts.createItemLineLayout(main);

		LinearLayout hLLeft = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
		
		ImageView itemIcon = ImageViews.createItemIcon(main, item);
		
		TextView itemNameTV = TextViews.createItemNameTV(main, item, OptionType.PICKUP);
		// The 10-pixel left padding keeps the name text clear of the icon in the same horizontal
		// row.
		itemNameTV.setPadding(10, 0, 0, 0);

		LinearLayout hLRight = LinearLayouts.createHorizontalLinearLayout(main);
		hLRight.setGravity(Gravity.RIGHT);
		
		Button pickUpBtn = Buttons.createPickUpButton(main, item, player, prompter, null);

		// These RelativeLayout params replace whatever params the TextViews factory set on the
		// name view.
		RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		rParams.addRule(RelativeLayout. ALIGN_PARENT_LEFT);
		itemNameTV.setLayoutParams(rParams);
		
		// add start halfLayout to itemLineLayout
		hLLeft.addView(itemIcon);
		hLLeft.addView(itemNameTV);
		
		// Both halves carry no RelativeLayout rules, so both start at the top-left. The right half
		// is added second and fills the width, which puts the button over the right end of the
		// row.
		itemLineLayout.addView(hLLeft);

		// add end halfLayout to itemLineLayout
		hLRight.addView(pickUpBtn);
		itemLineLayout.addView(hLRight);
		
		return itemLineLayout;
	}

	/**
	 * Creates the prompter for choosing which armor piece or weapon to upgrade
	 * with a gem
	 * 
	 * @param main
	 * @param prompter
	 * @param gem
	 * @return
	 */
	public static LinearLayout createPrompterChooseArmorWeapon(final GameActivity main, final Dialog prompter, final Gem gem) {
		// Adds one row per equipped armor piece and one for the primary weapon, each with an
		// upgrade button. A click adds the gem's value to that item's stat, removes the gem from
		// the player and closes the dialog. If nothing qualifies, the returned layout is empty.
		final Player player = main.getGame().getPlayer();
		
		// the main (wrapping) layout
		LinearLayout verticalLayout = LinearLayouts.createVerticalLinearLayout(main);
		verticalLayout.setGravity(Gravity.LEFT);
		// Marks this layout as one of the window's scrollable containers for the view system.
		verticalLayout.setScrollContainer(true);
		
		
		Map<ArmorType, Armor> armorAsMap = player.getEquipment().getArmorAsMap();
		// Row order follows the key order of the Map returned by getArmorAsMap. Slots whose armor
		// has type NONE get no row.
		for(ArmorType key : armorAsMap.keySet()) {
			if(!armorAsMap.get(key).getArmorType().equals(ArmorType.NONE)){
				
				// Declared final so the anonymous click listener below can capture this piece;
				// each row's listener holds its own armor.
				final Armor armor = armorAsMap.get(key);
				
				LinearLayout hLinearLayout = LinearLayouts.createHorizontalLinearLayout(main);					
				
				// Building TextView					
				TextView tv = TextViews.createArmorChooseNameTV(main, armor);
				
				// Building Button
				Button btn = Buttons.createSimpleButton(main, "Upgrade");
				btn.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The gem-upgraded flag allows one gem per armor piece. A second attempt
						// only shows a toast, and the gem is kept.
						if(!armor.isGemUpgraded()){
							Sound.playLevelUpSound(main.getGame());
							// Example: resistance 12 with a gem of value 3 becomes 15.
							armor.setResistance(armor.getResistance() + gem.getValue());
							// The message is built as font-tagged markup. The gem value is colored
							// red, and the rest uses localized strings around the armor's own
							// text.
							main.makeToast("<font color=\"#FFFFFF\">"+ main.getString(R.string.text_increased_capitalized) + " </font>" + armor.toString(main) + "<font color=\"#FFFFFF\"> "+ main.getString(R.string.text_resistance_by) +" </font>" +
									"<font color=\"#ff1a1a\">" + gem.getValue() + "</font><font color=\"#FFFFFF\">!</font>");
							// The gem is removed only on the successful branch, before the flag is
							// set and the inventory view is refreshed.
							player.removeItem(gem);
							armor.setGemUpgraded(true);
							// Redraws the inventory so the consumed gem and the changed armor
							// appear at once.
							main.showInventory();
						} else {
							main.makeToast("<font color=\"#FFFFFF\">"+ main.getString(R.string.text_already_gem_upgraded) +"</font><font color=\"#FFFFFF\">!</font>");
						}
						// Runs after both branches, so the dialog closes whether or not the
						// upgrade was applied.
						prompter.cancel();
					}
				});

				// Adding elements to hLinearLayout
				hLinearLayout.addView(tv);
				hLinearLayout.addView(btn);

				// Adding hLinearLayout to LinearLayout
				verticalLayout.addView(hLinearLayout);

			}
		}

		// Only the primary weapon is offered, and only when its type is not NONE.
		final Weapon weapon = player.getEquipment().getPrimaryWeapon();
		if(!weapon.getWeaponType().equals(WeaponType.NONE)){
			
			LinearLayout hLinearLayout = LinearLayouts.createHorizontalLinearLayout(main);
			
			// Building TextView					
			TextView tv = TextViews.createWeaponChooseNameTV(main, weapon);
			
			// Building Button
			Button btn = Buttons.createSimpleButton(main, main.getString(R.string.text_upgrade));
			btn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Sound.playLevelUpSound(main.getGame());
					// Example: damage 10 with a gem of value 4 becomes 14. This branch reads and
					// sets no upgraded flag.
					weapon.setDamage(weapon.getDamage() + gem.getValue());
					main.makeToast("<font color=\"#FFFFFF\">Increased </font>" + weapon.toString(main) + "<font color=\"#FFFFFF\"> attack by </font>" +
							"<font color=\"#ff1a1a\">" + gem.getValue() + "</font><font color=\"#FFFFFF\">!</font>");
					// The gem is consumed before the dialog closes, so the inventory holds one
					// fewer gem once the prompter is gone.
					player.removeItem(gem);
					prompter.cancel();
				}

			});
			
			// Adding elements to hLinearLayout
			hLinearLayout.addView(tv);
			hLinearLayout.addView(btn);
			
			// Adding hLinearLayout to LinearLayout
			verticalLayout.addView(hLinearLayout);
		}
		
		return verticalLayout;
	}
	
	/**
	 * Creates the description layout prompter for the selected monster
	 * 
	 * @param main
	 * @param prompter
	 * @param monster
	 * @param totalKills
	 * @return
	 */
	public static LinearLayout createPrompterCollectionMonsterDescriptionLayout(CollectionsActivity main, final Dialog prompter, MonsterData monster, int totalKills) {
		// Holds only the description text, built from the monster data and the total kill count.
		// The layout has no close button, so closing is left to the dialog itself.
		LinearLayout verticalLayout = LinearLayouts.createVerticalLinearLayout(main);
		verticalLayout.setGravity(Gravity.CENTER);
				
		TextView description = TextViews.createMonsterDescriptionText(main, monster, totalKills);

		verticalLayout.addView(description);
		
		return verticalLayout;
	}
	
	/**
	 * Returns a layout with buttons that activate the player's potions. The buttons have a cancel prompter.
	 * 
	 * @param main
	 * @param prompter
	 * @param combat
	 * @return
	 */
	public static LinearLayout createPrompterCombatPotionsLayout(final GameActivity main, final Dialog prompter, final Combat combat) {
		// Adds one row per inventory item of type POTION, each with a "Use" button. If the player
		// has no potions, the layout comes back empty.
		final Player player = main.getGame().getPlayer();
		
		// the main (wrapping) layout
		LinearLayout verticalLayout = LinearLayouts.createVerticalLinearLayout(main);
		
		for(final Item item : player.getInventory()){
			// The type check is what makes the later cast to Potion valid. An item typed POTION
			// must be a Potion instance, or the click throws ClassCastException.
			if(item.getType().equals(ItemType.POTION)) {
				LinearLayout hLinearLayoutI = LinearLayouts.createHorizontalLinearLayout(main);				
				RelativeLayout itemLineLayout = RelativeLayouts.createItemLineLayout(main);

				LinearLayout hLLeft = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
				
				ImageView itemIcon = ImageViews.createItemIcon(main, item);
				
				// Reuses the same name view as the pick-up rows, including the PICKUP option type.
				TextView itemNameTV = TextViews.createItemNameTV(main, item, OptionType.PICKUP);
				itemNameTV.setPadding(10, 0, 0, 0);
				
				LinearLayout hLRight = LinearLayouts.createHorizontalLinearLayout(main);
				hLRight.setGravity(Gravity.RIGHT);
				
				Button pickUpBtn = Buttons.createItemUsageButton(main, "Use");
				pickUpBtn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// Spends the combat turn on this potion, with the skill argument set to
						// null. The boolean result is not read here, and the dialog is cancelled
						// right after.
						combat.makeTurn(CombatOption.POTIONS, (Potion)item, null);
						prompter.cancel();
					}
					
				});

				RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				rParams.addRule(RelativeLayout. ALIGN_PARENT_LEFT);
				itemNameTV.setLayoutParams(rParams);
				
				// add start halfLayout to itemLineLayout
				hLLeft.addView(itemIcon);
				hLLeft.addView(itemNameTV);
				
				itemLineLayout.addView(hLLeft);

				// add end halfLayout to itemLineLayout
				hLRight.addView(pickUpBtn);
				itemLineLayout.addView(hLRight);
				
				hLinearLayoutI.addView(itemLineLayout);
				
				// Adding hLinearLayoutI to LinearLayout
				verticalLayout.addView(hLinearLayoutI);
			}
		}
		
		return verticalLayout;
	}
	
	/**
	 * Returns a layout with buttons that activate the player's ring cs. The buttons have a cancel prompter.
	 * 
	 * @param main
	 * @param prompter
	 * @param combat
	 * @return
	 */
	public static LinearLayout createPrompterCombatRing(final GameActivity main, final Dialog prompter, final Combat combat) {
		// Offers the combat skill of each ring finger, right first and then left. A finger whose
		// skill is null adds no row. Each click casts the skill only while uses remain, and the
		// dialog is cancelled in every case.
		final Player player = main.getGame().getPlayer();
		
		// the main (wrapping) layout
		LinearLayout verticalLayout = LinearLayouts.createVerticalLinearLayout(main);
		
		// Building ring combat skill 1
		{
			// getRightFinger() is dereferenced directly, so the equipment must return an object
			// here even when no skill is attached. Otherwise this line throws
			// NullPointerException.
			final CombatSkill cs = player.getEquipment().getRightFinger().getCombatSkill();
			
			if(cs != null) {
				// Only this first row is wrapped in an extra horizontal layout with 5-pixel
				// margins. The second row's RelativeLayout is added to the vertical layout
				// directly.
				LinearLayout hLinearLayoutI = LinearLayouts.createHorizontalLinearLayout(main);
				
				RelativeLayout itemLineLayout = RelativeLayouts.createItemLineLayout(main);

				LinearLayout hLLeft = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
				
				ImageView csIcon = ImageViews.createCombatSkillIcon(main, cs.getType());
				TextView csNameTV = TextViews.createCombatSkillNameTV(main, cs);
				csNameTV.setPadding(10, 0, 0, 0);
				
				LinearLayout hLRight = LinearLayouts.createHorizontalLinearLayout(main);
				hLRight.setGravity(Gravity.RIGHT);
				
				Button useBtn = Buttons.createItemUsageButton(main, main.getString(R.string.text_cast));
				useBtn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						
						// With zero uses left, no turn is made and only the toast is shown. With
						// one use left, the cast goes through.
						if(cs.getUsesLeft() > 0) {
							// Combat end is checked only when makeTurn returns true. A false
							// result leaves combat as it is.
							if(combat.makeTurn(CombatOption.RING, null, cs)) {
								combat.checkCombatEnd(main, combat);
							}
						} else {
							main.makeToast("<font color=\"#FFFFFF\">" + "Can't use it anymore!" + "</font>");
						}
						
						// Cancelling after both branches closes the dialog even when the cast was
						// refused.
						prompter.cancel();
					}
				});

				RelativeLayout.LayoutParams rParamsLeft = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				rParamsLeft.addRule(RelativeLayout. ALIGN_PARENT_LEFT);
				csNameTV.setLayoutParams(rParamsLeft);
				
				hLLeft.addView(csIcon);
				hLLeft.addView(csNameTV);
				
				itemLineLayout.addView(hLLeft);

				// add end halfLayout to itemLineLayout
				hLRight.addView(useBtn);
				itemLineLayout.addView(hLRight);
				
				hLinearLayoutI.addView(itemLineLayout);

				// Adding hLinearLayoutI to LinearLayout
				verticalLayout.addView(hLinearLayoutI);
			}
				
		}
		
		// Building ring combat skill 2
		{
			// Same precondition as the right finger: getLeftFinger() must not be null, or this
			// line throws.
			final CombatSkill cs = player.getEquipment().getLeftFinger().getCombatSkill();
			
			if(cs != null) {	
				RelativeLayout itemLineLayout = RelativeLayouts.createItemLineLayout(main);

				LinearLayout hLLeft = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
				
				ImageView csIcon = ImageViews.createCombatSkillIcon(main, cs.getType());
				
				TextView csNameTV = TextViews.createCombatSkillNameTV(main, cs);
				csNameTV.setPadding(10, 0, 0, 0);
				
				LinearLayout hLRight = LinearLayouts.createHorizontalLinearLayout(main);
				hLRight.setGravity(Gravity.RIGHT);
				
				// The label here is the literal "Cast", while the right-finger row reads it from
				// the string resources.
				Button useBtn = Buttons.createItemUsageButton(main, "Cast");
				useBtn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						if(cs.getUsesLeft() > 0) {
							if(combat.makeTurn(CombatOption.RING, null, cs)) { 
								combat.checkCombatEnd(main, combat);
							}
						} else {
							main.makeToast("<font color=\"#FFFFFF\">" + "Can't use it anymore!" + "</font>");
						}
						
						prompter.cancel();
					}
				});

				RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				rParams.addRule(RelativeLayout. ALIGN_PARENT_LEFT);
				csNameTV.setLayoutParams(rParams);
				
				// add start halfLayout to itemLineLayout
				hLLeft.addView(csIcon);
				hLLeft.addView(csNameTV);
				
				itemLineLayout.addView(hLLeft);

				// add end halfLayout to itemLineLayout
				hLRight.addView(useBtn);
				itemLineLayout.addView(hLRight);
						
				// Adding itemLineLayout to LinearLayout
				verticalLayout.addView(itemLineLayout);
			}
		}
		
		return verticalLayout;
	}
	
	/**
	 * Creates the prompter layout for the map legend
	 * 
	 * @param main
	 * @param prompter
	 * @return
	 */
	public static LinearLayout createPrompterMapLegendLayout(GameActivity main, Dialog prompter) {
		// Create LinearLayout
		LinearLayout verticalLayout = LinearLayouts.createVerticalLinearLayout(main);
		// 10-pixel padding on all sides keeps the legend text off the dialog edges. The layout is
		// the text followed by a button row holding only the reject button.
		verticalLayout.setPadding(10, 10, 10, 10);
		
		// Building TextView
		TextView tv = TextViews.createTextView(main, S.MAP_LEGEND);
		
		// Building horizontalLinearLayout
		LinearLayout hLinearLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
		
		// Building Reject Button
		Button rejectBtn = Buttons.createRejectButton(main, prompter);
		
		// Adding elements to the LinearLayout
		verticalLayout.addView(tv);
		
		// The reject button comes from the Buttons factory, which receives this dialog.
		hLinearLayout.addView(rejectBtn);
		
		verticalLayout.addView(hLinearLayout);
			
		return verticalLayout;
		
	}
	
	/**
	 * Returns the pause menu layout
	 * 
	 * @param main
	 * @param prompter
	 * @return
	 */
	public static LinearLayout createPrompterPauseMenuLayout(final GameActivity main, final Dialog prompter) {
		
		// the wrapping layout
		LinearLayout hLinearLayout = LinearLayouts.createVerticalMarginTopBottomLayout(main);
		
		// the button layout
		LinearLayout buttonLayout = LinearLayouts.createVerticalMarginTopBottomLayout(main);				
		
		// Four buttons are added in order: options, save, save-and-exit and resume. Their order in
		// the layout is their order on screen.
		Button optionsBtn = Buttons.createPauseMenuOptionsButton(main);
		
		Button saveBtn = Buttons.createPauseMenuSaveButton(main, prompter);
		
		Button saveAndExitBtn = Buttons.createPauseMenuSaveAndExitButton(main, prompter);

		// Saving is allowed only while the game state is not NOT_EXPLORING and the player is
		// alive. For example, a dead player gets both save buttons disabled.
		if(!main.getGame().getState().equals(GameState.NOT_EXPLORING) && !main.getGame().getPlayer().isDead()) {
			Buttons.enableButton(saveBtn);
			Buttons.enableButton(saveAndExitBtn);
		} else {
			Buttons.disableButton(saveAndExitBtn);
			Buttons.disableButton(saveBtn);
		}
			
		Button resume = Buttons.createPauseMenuResumeButton(main, prompter);
		
		// Adding elements to buttonLayout
		buttonLayout.addView(optionsBtn);
		buttonLayout.addView(saveBtn);
		buttonLayout.addView(saveAndExitBtn);
		buttonLayout.addView(resume);

		// Adding buttonLayout to the wrapping layout
		hLinearLayout.addView(buttonLayout);
		
		return hLinearLayout;
	}
	
	/**
	 * Creates the prompter options layout for the pet's attributes
	 * 
	 * @param main
	 * @param prompter
	 * @param p
	 * @return
	 */
	public static LinearLayout createPrompterPetInfoLayout(final GameActivity main, final Dialog prompter, final Pet p) {
		// Shows the pet's info text above a single Ok button that only cancels the dialog.
		LinearLayout verticalLayout = LinearLayouts.createVerticalLinearLayout(main);
		
		TextView tV = TextViews.createPetInfoTextView(main, p);
		
		LinearLayout hLinearLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
		
		Button btn = Buttons.createSimpleButton(main, "Ok");
		// The button is added to its row before its listener is set. This order has no effect,
		// because the listener is read only when a click happens.
		hLinearLayout.addView(btn);
		
		btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				prompter.cancel();
			}
		});
		
		verticalLayout.addView(tV);
		verticalLayout.addView(hLinearLayout);
		
		return verticalLayout;
	}
		
	/**
	 * Returns the pick up option menu for the items at the location.
	 * 
	 * @param main
	 * @param prompter
	 * @param player
	 * @return
	 */
	public static LinearLayout createPrompterPickUpLayout(final GameActivity main, final Dialog prompter, final Player player) {		
		// Builds one pick-up row per item at the player's current location, using the shared row
		// builder. If there are no items, the returned layout is empty.
		Location l = player.getLocation();
		
		// the main (wrapping) layout
		LinearLayout verticalLayout = LinearLayouts.createVerticalLinearLayout(main);
		
		for(Item item : l.getItems()) {
			LinearLayout hLayoutI = LinearLayouts.createHorizontalLinearLayout(main);			
			// Each RelativeLayout row is wrapped in a horizontal layout to give it 5-pixel
			// margins.
			RelativeLayout itemLineLayout = createPickupLayout(main, player, prompter, item);
			hLayoutI.addView(itemLineLayout);
			verticalLayout.addView(hLayoutI);
		}
		
		// Transient items are listed after the location's regular items, with identical rows.
		for(Item item : l.getTransientItems()) {
			LinearLayout hLayoutI = LinearLayouts.createHorizontalLinearLayout(main);				
			RelativeLayout itemLineLayout = createPickupLayout(main, player, prompter, item);
			hLayoutI.addView(itemLineLayout);
			verticalLayout.addView(hLayoutI);
		}
		
		return verticalLayout;
	}
	
	/**
	 * Creates and returns a new stash prompter LinearLayout.
	 * 
	 * @param main
	 * @param prompter
	 * @return
	 */
	public static LinearLayout createPrompterStashIncreaseLayout(GameActivity main, Dialog prompter) {
		// expected increase
		Player player = main.getGame().getPlayer();
		// Cost grows linearly with the current stash size. Example: size 10 gives (10 + 15) * 200
		// = 5000. The same value is shown in the text and passed to the accept button.
		int expectedIncrease = ((player.getStash().getSize() + 15) * 200);
		
		// Create LinearLayout
		LinearLayout verticalLayout = LinearLayouts.createVerticalLinearLayout(main);
		verticalLayout.setPadding(10, 10, 10, 10);
		
		// Building TextView
		TextView tv = TextViews.createStashIncreaseTV(main, expectedIncrease);
		
		// Building horizontalLinearLayout
		LinearLayout hLinearLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);		
		
		// Building Accept Button
		Button acceptBtn = Buttons.createStashIncreaseAcceptButton(main, expectedIncrease, prompter);
		
		// if the expected increase is more than current gold, disable button
		if(expectedIncrease > player.getGold())
			Buttons.disableButton(acceptBtn);
		
		// Building Reject Button
		Button rejectBtn = Buttons.createRejectButton(main, prompter);
		
		// Adding elements to the LinearLayout
		verticalLayout.addView(tv);
		
		hLinearLayout.addView(acceptBtn);
		hLinearLayout.addView(rejectBtn);
		
		verticalLayout.addView(hLinearLayout);
		
		return verticalLayout;
	}
	
	/**
	 * Creates and returns the options menu
	 * 
	 * @param main
	 * @param prompter
	 * @return
	 */
	public static LinearLayout createPrompterSubPauseMenuLayout(final GameActivity main, final Dialog prompter) {
		// Create LinearLayout		
		LinearLayout verticalLayout = LinearLayouts.createVerticalMarginTopBottomLayout(main);
		
		// Inflated with a null root, so the XML root's layout_ attributes are not applied. Its
		// toggles are found by id on this inflated view.
		LinearLayout optionsLayout = (LinearLayout) LayoutInflater.from(main).inflate(R.layout.options_menu, null);
		
		ToggleButton vibrationToggle = (ToggleButton) optionsLayout.findViewById(R.id.options_toggle_vibration);
		// The stored setting is applied before the listener is attached, so this initial
		// setChecked does not trigger a save or other side effects.
		vibrationToggle.setChecked(main.getGameSettings().isVibrationEnabled());
		vibrationToggle.setOnCheckedChangeListener(new OnCheckedChangeListener() {         
	        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {         
	            // Check if checked.
	            if(isChecked) {
	            	main.getGameSettings().setVibrationEnabled(true);
	            } else  {
	            	main.getGameSettings().setVibrationEnabled(false);
	            }
	            // Settings are saved on every change, so a toggle takes effect without leaving the
	            // menu.
	            main.saveSettings();
	        }
	    });
		
		ToggleButton musicToggle = (ToggleButton) optionsLayout.findViewById(R.id.options_toggle_music);
		musicToggle.setChecked(main.getGameSettings().isMusicEnabled());
		musicToggle.setOnCheckedChangeListener(new OnCheckedChangeListener() {         
	        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {         
	            // Check if checked.
	            if(isChecked) {
	            	main.getGameSettings().setMusicEnabled(true);
	            	// Music is also started or stopped at once, not only recorded in the settings.
	            	main.startMusic();
	            } else {
	            	main.getGameSettings().setMusicEnabled(false);
	            	main.stopMusic();
	            }
	            main.saveSettings();
	        }
	    });
		
		ToggleButton soundsToggle = (ToggleButton) optionsLayout.findViewById(R.id.options_toggle_sounds);
		soundsToggle.setChecked(main.getGameSettings().isSoundEnabled());
		soundsToggle.setOnCheckedChangeListener(new OnCheckedChangeListener() {         
	        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {         
	            // Check if checked.
	            if(isChecked) {
	            	main.getGameSettings().setSoundEnabled(true);
	            } else  {
	            	main.getGameSettings().setSoundEnabled(false);
	            }
	            main.saveSettings();
	        }
	    });

		ToggleButton topBottomToggle = (ToggleButton) optionsLayout.findViewById(R.id.options_toggle_top_bottom_bar);
		// The toggle's checked state is read from the isButtonsTop setting, so checked means the
		// bar sits at the top.
		topBottomToggle.setChecked(main.getGameSettings().isButtonsTop());
		topBottomToggle.setOnCheckedChangeListener(new OnCheckedChangeListener() {         
	        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {         
	            // Check if checked.
	            if(isChecked) {
	            	main.getGameSettings().setButtonsTop(true);
	            	// The game moves its button bar right away, matching the new setting.
	            	main.getGame().setButtonsToTop();
	            } else  {
	            	main.getGameSettings().setButtonsTop(false);
	            	main.getGame().setButtonsToBottom();
	            }
	            main.saveSettings();
	        }
	    });

		ToggleButton autolootToggle = (ToggleButton) optionsLayout.findViewById(R.id.options_toggle_autoloot);
		autolootToggle.setChecked(main.getGameSettings().isAutoloot());
		// Like the other toggles, this listener only records the new value and saves the settings.
		autolootToggle.setOnCheckedChangeListener(new OnCheckedChangeListener() {         
	        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {         
	            // Check if checked.
	            if(isChecked) {
	            	main.getGameSettings().setAutoloot(true);
	            } else  {
	            	main.getGameSettings().setAutoloot(false);
	            }
	            main.saveSettings();
	        }
	    });
		
		// Building horizontalLinearLayout
		LinearLayout hLinearLayout = LinearLayouts.createVerticalMarginTopBottomLayout(main);		
		
		// Building Back Button
		Button backBtn = Buttons.createSubPauseMenuBackButton(main, prompter);
		
		// Adding elements to the LinearLayout
		hLinearLayout.addView(backBtn);
		
		// The inflated options view goes above the row holding the back button.
		verticalLayout.addView(optionsLayout);
		verticalLayout.addView(hLinearLayout);
		
		return verticalLayout;
	}

	/**
	 * Creates a LinearLayout with horizontal orientation and gravity left.
	 * 
	 * @param main
	 * @return
	 */
	public static LinearLayout createResourceLayout(GameActivity main) {
		// Horizontal with left gravity and only a 5-pixel left margin, so children line up from
		// the left edge.
		LinearLayout resourceLayout = new LinearLayout(main);
		resourceLayout.setOrientation(LinearLayout.HORIZONTAL);
		resourceLayout.setGravity(Gravity.LEFT);
		LinearLayout.LayoutParams llLineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		llLineParams.setMargins(5, 0, 0, 0);
		resourceLayout.setLayoutParams(llLineParams);

		return resourceLayout;
	}

	/**
	 * Creates a LinearLayout with horizontal orientation and gravity left.
	 * 
	 * @param main
	 * @return
	 */
	public static LinearLayout createResourceLineLayout(GameActivity main) {
		// Configured exactly like the resource layout: horizontal, left gravity and a 5-pixel left
		// margin.
		LinearLayout resourceLineLayout = new LinearLayout(main);
		resourceLineLayout.setOrientation(LinearLayout.HORIZONTAL);
		resourceLineLayout.setGravity(Gravity.LEFT);
		LinearLayout.LayoutParams llLineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		llLineParams.setMargins(5, 0, 0, 0);
		resourceLineLayout.setLayoutParams(llLineParams);

		return resourceLineLayout;
	}
	
	/**
	 * Creates the prompter layout asking to sail to another island
	 * 
	 * @param main
	 * @param prompter
	 * @return
	 */
	public static LinearLayout createSailPrompterLayout(GameActivity main, Dialog prompter) {
		// Create LinearLayout
		LinearLayout verticalLayout = LinearLayouts.createVerticalLinearLayout(main);
		// Holds a fixed question text over a row with accept and reject buttons; both buttons
		// receive the dialog.
		verticalLayout.setPadding(10, 10, 10, 10);
		
		// Building TextView
		TextView tv = TextViews.createTextView(main, "You want to sail to another island?");
		
		// Building horizontalLinearLayout
		LinearLayout hLinearLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
		
		// Building Accept Button
		Button acceptBtn = Buttons.createAcceptSailButton(main, prompter);
		
		// Building Reject Button
		Button rejectBtn = Buttons.createRejectButton(main, prompter);
		
		// Adding elements to the LinearLayout
		verticalLayout.addView(tv);
		
		hLinearLayout.addView(acceptBtn);
		hLinearLayout.addView(rejectBtn);
		
		verticalLayout.addView(hLinearLayout);
			
		return verticalLayout;
	}

	/**
	 * Returns a new LinearLayout containing the basic elements for a spirit prompter.
	 * 
	 * @param main
	 * @param prompter
	 * @param monster the monster whose name to display in the TextView
	 * @return
	 */
	public static LinearLayout createSpiritAppearsPrompterLayout(final GameActivity main, final Dialog prompter, final Monster monster) {
		// wrapping layout
		LinearLayout verticalLayout = null;

		// When the activity or the dialog is null, nothing is built and the method returns null,
		// so callers must handle a null result. The monster is not checked and must not be null.
		if (main != null && prompter != null) {
			// creating wrapping layout
			verticalLayout = LinearLayouts.createVerticalLinearLayout(main);
			// Padding is 15 pixels on the left, right and bottom and 5 pixels on top.
			verticalLayout.setPadding(15, 5, 15, 15);
			verticalLayout.setGravity(Gravity.CENTER);
			
			// creating text view
			TextView tv = TextViews.createTextView(main, main.getString(R.string.text_spirit_01) + " </font><font color=\"#ff0000\">" 
					+ monster.getName() + " </font><font color=\"#FFFFFF\">" + main.getString(R.string.text_spirit_02) + "</font>");
			
			// fight button
			Button fightButton = Buttons.createSimpleDialogButton(main, prompter, main.getString(R.string.text_fight));

			// add listener
			fightButton.setOnClickListener(new OnClickListener() {
				// Starts combat against the captured monster, then closes the dialog with dismiss
				// rather than cancel. Because of this, any cancel listener on the dialog does not
				// run.
				public void onClick(View v) {
					Log.i(TAG, ">>>> starting combat against " + monster.getName());
					main.showCombat(monster);
					prompter.dismiss();
				}
			});

			// adding elements to the wrapping layout
			verticalLayout.addView(tv);
			verticalLayout.addView(fightButton);
		}

		return verticalLayout;
	}
	
	/**
	 * Creates a vertical LinearLayout With gravity left
	 * 
	 * @param main
	 * @return
	 */
	public static LinearLayout createVerticalGravityLeftLinearLayout(RARActivity main) {
		// Like the plain vertical layout, but with left gravity, so children line up at the left
		// instead of being centered.
		LinearLayout vLinearLayout = new LinearLayout(main);
		vLinearLayout.setOrientation(LinearLayout.VERTICAL);
		vLinearLayout.setGravity(Gravity.LEFT);
		LinearLayout.LayoutParams vParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		vParams.setMargins(5, 5, 5, 5);
		vLinearLayout.setLayoutParams(vParams);

		return vLinearLayout;
	}
	
	/**
	 * Creates a vertical LinearLayout
	 * 
	 * @param main
	 * @return
	 */
	public static LinearLayout createVerticalLinearLayout(Activity main) {
		// The wrapping layout for most prompters: vertical, centered children, full width and
		// 5-pixel margins.
		LinearLayout vLinearLayout = new LinearLayout(main);
		vLinearLayout.setOrientation(LinearLayout.VERTICAL);
		vLinearLayout.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams vParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		vParams.setMargins(5, 5, 5, 5);
		vLinearLayout.setLayoutParams(vParams);

		return vLinearLayout;
	}

	/**
	 * Creates a vertical(1) LinearLayout with margins from other layouts on top and bottom 
	 * 
	 * @param main
	 * @return
	 */
	public static LinearLayout createVerticalMarginTopBottomLayout(Activity main) {
		// Vertical and centered like the plain vertical layout, but with 20-pixel top and bottom
		// margins and no side margins. The pause and options menus use it for their wrapper and
		// button column.
		LinearLayout vLinearLayout = new LinearLayout(main);
		vLinearLayout.setOrientation(LinearLayout.VERTICAL);
		vLinearLayout.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams vParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		vParams.setMargins(0, 20, 0, 20);
		vLinearLayout.setLayoutParams(vParams);

		return vLinearLayout;
	}
}
