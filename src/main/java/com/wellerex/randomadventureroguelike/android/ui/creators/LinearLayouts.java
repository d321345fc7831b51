/*
 * Static factories that build Android LinearLayout trees for the game's dialogs and screens. The
 * simple creators return a fresh LinearLayout with a fixed orientation, gravity and margins in raw
 * pixels. The composite "prompter" methods start from one of those, add rows built with the
 * TextViews, Buttons, ImageViews and RelativeLayouts helpers, and attach listeners. Those
 * listeners change game state through GameActivity, Player or Combat and then close the Dialog
 * passed in. The caller owns that Dialog and places the returned layout into it; nothing is kept
 * between calls.
 */
package com.wellerex.randomadventureroguelike.android.ui.creators;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.CollectionsActivity;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.actions.Combat;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.CombatOption;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponType;
import com.wellerex.randomadventureroguelike.game.general.constants.S;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.items.impl.Potion;
import com.wellerex.randomadventureroguelike.game.items.impl.Weapon;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.skills.CombatSkill;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

import java.util.Map;

public class LinearLayouts {
    /**
     * Full-width horizontal row that wraps its height, with centered content and 5 px margins on
     * every side; most composite rows below are wrapped in one of these.
     */
    public static LinearLayout createHorizontalLinearLayout(Activity a) {
        LinearLayout l = new LinearLayout(a);
        l.setOrientation(LinearLayout.HORIZONTAL);
        l.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(5, 5, 5, 5);
        l.setLayoutParams(layoutParams);
        return l;
    }

    /**
     * Horizontal, full width, with 20 px margins above and below and none at the sides; used for
     * the icon-and-name holder of item rows and for the map legend's button holder.
     */
    public static LinearLayout createHorizontalMarginTopBottomLayout(RARActivity r) {
        LinearLayout l = new LinearLayout(r);
        l.setOrientation(LinearLayout.HORIZONTAL);
        l.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 20, 0, 20);
        l.setLayoutParams(layoutParams);
        return l;
    }

    /**
     * Fills the parent both ways, with 10 px side margins and 1 px side padding; content is
     * vertically centered and aligned to the start edge rather than centered.
     */
    public static LinearLayout createItemLineLayout(GameActivity m){
        LinearLayout l = new LinearLayout(m);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(10, 0, 10, 0);
        l.setLayoutParams(layoutParams);
        l.setPadding(1, 0, 1, 0);
        l.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        return l;
    }


    /**
     * Builds one pickup row: a RelativeLayout holding an icon-and-name holder and a full-width
     * holder whose RIGHT gravity pushes the pickup button to the right edge. Neither child gets a
     * positioning rule, so both start at the row's top-left, and the button holder, added second,
     * is drawn over the right side of the row. What a press does is up to
     * Buttons.createPickUpButton, which receives the player and the dialog.
     */
    private static RelativeLayout createPickupLayout(final GameActivity main, final Player p, final Dialog d, final Item i){
        RelativeLayout item = RelativeLayouts.createItemLineLayout(main);

        LinearLayout container = LinearLayouts.createHorizontalMarginTopBottomLayout(main);

        ImageView icon = ImageViews.createItemIcon(main, i);
        TextView name = TextViews.createItemNameTV(main, i, OptionType.PICKUP);
        name.setPadding(10, 0, 0, 0);

        LinearLayout ll = LinearLayouts.createHorizontalLinearLayout(main);
        ll.setGravity(Gravity.RIGHT);

        Button button = Buttons.createPickUpButton(main, i, p, d, null);

        RelativeLayout.LayoutParams legendParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        legendParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        name.setLayoutParams(legendParams);

        // The icon is added before the name so it sits to the name's left.
        container.addView(icon);
        container.addView(name);
        item.addView(container);

        ll.addView(button);
        item.addView(ll);

        return item;
    }

    /**
     * Gem dialog: one row with an UPGRADE button for each equipped armor piece whose type is not
     * NONE, then one row for the primary weapon if its type is not NONE. Armor gains the gem's
     * value as resistance once per piece; for example, resistance 12 with a gem of value 3 becomes
     * 15 and the piece is flagged. A second gem on the same piece shows a toast, keeps the gem and
     * closes the dialog.
     */
    public static LinearLayout createPrompterChooseArmorWeapon(final GameActivity main, final Dialog d, final Gem g) {

        final Player p = main.getGame().getPlayer();

        // static layout created by a creator
        LinearLayout l = createVerticalLinearLayout(main);

        // Overrides the CENTER gravity set by the creator so the rows line up on the left.
        l.setGravity(Gravity.LEFT);

        l.setScrollContainer(true);
        // Replaces the creator's params, so this layout fills its parent in both directions and
        // loses the 5 px margins.
        l.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Map<ArmorType, Armor> armor = p.getEquipment().getArmorAsMap();

        // Row order follows the key iteration order of the map from getArmorAsMap.
        for (final ArmorType key : armor.keySet()) {
            // Every map value must be non-null, because getArmorType is called on it before any
            // check; slots holding a NONE type get no row.
            if(!armor.get(key).getArmorType().equals(ArmorType.NONE)) {
                final Armor a = armor.get(key);
                LinearLayout temp = createHorizontalLinearLayout(main);

                TextView textView = TextViews.createArmorChooseNameTV(main, a);
                textView.setGravity(Gravity.LEFT);

                LinearLayout ll = createHorizontalLinearLayout(main);
                ll.setGravity(Gravity.RIGHT);

                // create buttons
                Button buttonLevelUp = Buttons.createSimpleButton(main, main.getString(R.string.text_upgrade_caps));

                // modify buttons by minify
                Buttons.minify(buttonLevelUp);

                // set buttons behavior
                OnClickListener levelUpListener = new OnClickListener() {
                    public void onClick(View view) {
                        // The flag is read at click time, so a piece upgraded by an earlier gem is
                        // refused even though it still got a row.
                        if(!a.isGemUpgraded()) {
                            Sound.playLevelUpSound(main.getGame());
                            // The gem's value is added to the current resistance, then the gem
                            // leaves the inventory and the piece is flagged, so the same gem
                            // cannot be applied twice.
                            a.setResistance(a.getResistance() + g.getValue());
                            // makeToast gets HTML font markup: white text, with the gem value in
                            // red.
                            main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_increased_capitalized) + " </font>" + a.toString(main) + "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_resistance_by) + " </font><font color=\"#ff1a1a\">" + g.getValue() + "</font><font color=\"#FFFFFF\">!</font>");
                            p.removeItem(g);
                            a.setGemUpgraded(true);
                            main.showInventory();
                            d.cancel();
                        } else {
                            main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_already_gem_upgraded) + "</font><font color=\"#FFFFFF\">!</font>");
                            main.showInventory();
                            d.cancel();
                        }
                    }
                };

                // set listeners on buttons
                buttonLevelUp.setOnClickListener(levelUpListener);

                // add buttons to layouts
                ll.addView(buttonLevelUp);

                temp.addView(textView);
                temp.addView(ll);

                l.addView(temp);
            }
        }
        // The weapon branch has no upgraded flag, so each gem adds its value to the damage again.
        // Like the armor branch, it redraws the inventory before the dialog closes.
        Weapon w = p.getEquipment().getPrimaryWeapon();
        // The weapon button is not minified and goes straight into the row with no right-aligned
        // holder, so it follows the name instead of being pushed to the right edge.
        if(!w.getWeaponType().equals(WeaponType.NONE)) {
            LinearLayout temp = createHorizontalLinearLayout(main);
            TextView textView = TextViews.createWeaponChooseNameTV(main, w);
            Button button = Buttons.createSimpleButton(main, main.getString(R.string.text_upgrade));
            OnClickListener levelUpListener = new OnClickListener() {
                public void onClick(View view) {
                    Sound.playLevelUpSound(main.getGame());
                    // Damage grows by the gem value, for example 10 with a gem of value 4 becomes
                    // 14.
                    w.setDamage(w.getDamage() + g.getValue());
                    main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_increased_capitalized) + " </font>" + w.toString(main) + "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_attack_by) + " </font><font color=\"#ff1a1a\">" + g.getValue() + "</font><font color=\"#FFFFFF\">!</font>");
                    p.removeItem(g);
                    main.showInventory();
                    d.cancel();
                }
            };
            button.setOnClickListener(levelUpListener);
            temp.addView(textView);
            temp.addView(button);
            l.addView(temp);
        }

        return l;
    }

    /**
     * Monster description dialog for the collections screen: one centered text built from the
     * monster data and the chosen sub-rarity position.
     */
    public static LinearLayout createPrompterCollectionMonsterDescriptionLayout(CollectionsActivity c, Dialog d, MonsterData m, int subRarityPosition) {
        LinearLayout l = createVerticalLinearLayout(c);
        l.setGravity(Gravity.CENTER);
        TextView t = TextViews.createMonsterDescriptionText(c, m, subRarityPosition);
        l.addView(t);
        return l;
    }

    /**
     * Combat potion dialog: one row with a USE button for each inventory item of type POTION, in
     * inventory order. With no potions the layout is empty. Pressing USE spends the combat turn on
     * that potion and then cancels the dialog.
     */
    public static LinearLayout createPrompterCombatPotionsLayout(final GameActivity main, final Dialog d, final Combat c) {
        final Player p = main.getGame().getPlayer();

        LinearLayout l = createVerticalLinearLayout(main);

        // add descriptions
        // and buttons for use
        for (final Item i : p.getItemsInventory()) {

            // The Potion cast in the listener depends on every item of type POTION being a Potion
            // instance.
            if(i.getType().equals(ItemType.POTION)) {
                LinearLayout item = LinearLayouts.createHorizontalLinearLayout(main);

                RelativeLayout item2 = RelativeLayouts.createItemLineLayout(main);

                LinearLayout container = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
                ImageView icon = ImageViews.createItemIcon(main, i);
                TextView name = TextViews.createItemNameTV(main, i, OptionType.PICKUP);
                name.setPadding(10, 0, 0, 0);

                LinearLayout ll2 = LinearLayouts.createHorizontalLinearLayout(main);
                ll2.setGravity(Gravity.RIGHT);

                Button button = Buttons.createItemUsageButton(main, main.getString(R.string.text_use_caps));
                OnClickListener listener = new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only makeTurn is called here; the ring prompter additionally calls
                        // checkCombatEnd when its turn succeeds.
                        c.makeTurn(CombatOption.POTIONS, (Potion) i, null);
                        d.cancel();
                    }
                };
                button.setOnClickListener(listener);

                RelativeLayout.LayoutParams legendParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                legendParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                name.setLayoutParams(legendParams);

                container.addView(icon);
                container.addView(name);
                item2.addView(container);

                ll2.addView(button);
                item2.addView(ll2);

                // The RelativeLayout row is wrapped in a horizontal layout with 5 px margins;
                // pickup rows get the same wrapper from createPrompterPickUpLayout instead.
                item.addView(item2);

                l.addView(item);
            }
        }
        return l;
    }

    /**
     * Combat ring dialog: a single row for the equipped ring's combat skill, or an empty layout
     * when the ring has no skill. getRing() must not return null, because getCombatSkill is called
     * on it directly.
     */
    public static LinearLayout createPrompterCombatRing(final GameActivity main, final Dialog d, final Combat c) {
        final Player p = main.getGame().getPlayer();

        LinearLayout l = createVerticalLinearLayout(main);

        final CombatSkill skill = p.getEquipment().getRing().getCombatSkill();

        // add descriptions
        // and buttons for use
        if (skill != null) {
            LinearLayout item = LinearLayouts.createHorizontalLinearLayout(main);

            RelativeLayout item2 = RelativeLayouts.createItemLineLayout(main);

            LinearLayout container = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
            ImageView icon = ImageViews.createCombatSkillIcon(main, skill.getType());
            TextView name = TextViews.createCombatSkillNameTV(main, skill);
            name.setPadding(10, 0, 0, 0);

            LinearLayout ll2 = LinearLayouts.createHorizontalLinearLayout(main);
            ll2.setGravity(Gravity.RIGHT);

            Button button = Buttons.createItemUsageButton(main, main.getString(R.string.text_cast));
            OnClickListener listener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses are checked when pressed rather than when the row was built, so a skill
                    // used up by earlier casts only shows a toast. For example, with 0 uses left
                    // no turn is made.
                    if(skill.getUsesLeft() > 0) {
                        if(c.makeTurn(CombatOption.RING, null, skill)) { // check the combat end only after a successful usage
                            c.checkCombatEnd();
                        }
                    } else {
                        main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_cant_use_it_anymore) + "</font>");
                    }
                    // The dialog closes in both branches, whether or not a turn was taken.
                    d.cancel();
                }
            };
            button.setOnClickListener(listener);

            RelativeLayout.LayoutParams legendParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            legendParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            name.setLayoutParams(legendParams);

            container.addView(icon);
            container.addView(name);
            item2.addView(container);

            ll2.addView(button);
            item2.addView(ll2);

            item.addView(item2);

            l.addView(item);
        }

        return l;
    }

    /**
     * Map legend dialog: the legend text from S.MAP_LEGEND above a reject button that receives the
     * dialog and closes it.
     */
    public static LinearLayout createPrompterMapLegendLayout(final GameActivity main, final Dialog d) {
        LinearLayout l = createVerticalLinearLayout(main);
        l.setPadding(10, 10, 10, 10);

        TextView legend = TextViews.createTextView(main, S.MAP_LEGEND);
        LinearLayout l2 = createHorizontalMarginTopBottomLayout(main);
        Button button = Buttons.createRejectButton(main, d);

        l.addView(legend);

        l2.addView(button);
        l.addView(l2);

        return l;
    }

    /**
     * Pause menu with, from top to bottom: options, save, save-and-exit and resume. Both save
     * buttons are disabled while the game state is NOT_EXPLORING or the player is dead, and
     * enabled otherwise. The options button is the only one created without the dialog.
     */
    public static LinearLayout createPrompterPauseMenuLayout(final GameActivity main, final Dialog d) {
        LinearLayout l = createVerticalMarginTopBottomLayout(main);
        LinearLayout buttons = createVerticalMarginTopBottomLayout(main);

        Button optionsButton = Buttons.createPauseMenuOptionsButton(main);
        Button saveButton = Buttons.createPauseMenuSaveButton(main, d);
        Button saveExitButton = Buttons.createPauseMenuSaveAndExitButton(main, d);
        if(main.getGame().getState().equals(GameState.NOT_EXPLORING) || main.getGame().getPlayer().isDead()){
            Buttons.disableButton(saveExitButton);
            Buttons.disableButton(saveButton);
        } else {
            Buttons.enableButton(saveButton);
            Buttons.enableButton(saveExitButton);
        }

        Button returnButton = Buttons.createPauseMenuResumeButton(main, d);

        buttons.addView(optionsButton);
        buttons.addView(saveButton);
        buttons.addView(saveExitButton);
        buttons.addView(returnButton);
        l.addView(buttons);
        return l;
    }

    /**
     * Pickup dialog: one row for each item on the player's current location, then one for each
     * transient item there, each row wrapped in a horizontal layout. A location with no items
     * gives an empty layout, and an item found in both lists gets two rows.
     */
    public static LinearLayout createPrompterPickUpLayout(final GameActivity main, final Dialog d, final Player p) {
        Location currLoc = p.getLocation();

        // static layout created by a creator
        LinearLayout l = createVerticalLinearLayout(main);

        // create a pick up line for every item on the location
        for (final Item i : currLoc.getItems()) {
            LinearLayout ll = createHorizontalLinearLayout(main);
            ll.addView(createPickupLayout(main, p, d, i));
            l.addView(ll);
        }

        for (final Item i : currLoc.getTransientItems()) {
            LinearLayout ll = createHorizontalLinearLayout(main);
            ll.addView(createPickupLayout(main, p, d, i));
            l.addView(ll);
        }

        return l;
    }

    public static LinearLayout createPrompterSubPauseMenuLayout(final GameActivity main, final Dialog d) {
        LinearLayout l = createVerticalMarginTopBottomLayout(main);
        // Inflating with a null root drops the layout_* attributes of the XML root, so the outer
        // layout's params decide how the menu is sized.
        LinearLayout optionsMenu = (LinearLayout) LayoutInflater.from(main).inflate(R.layout.options_menu, null);

        ToggleButton vibration = (ToggleButton) optionsMenu.findViewById(R.id.options_toggle_vibration);
        // Each toggle is set to its saved value before its listener is attached, so this initial
        // setChecked triggers no change and no save.
        vibration.setChecked(main.getGameSettings().isVibrationEnabled());
        vibration.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    main.getGameSettings().setVibrationEnabled(true);
                } else {
                    main.getGameSettings().setVibrationEnabled(false);
                }
                // Each toggle writes the whole settings object through the IO manager at once, so
                // each change persists without waiting for the back button.
                main.getIoManager().saveGameSettings(main, main.getGameSettings());
            }
        });

        ToggleButton music = (ToggleButton) optionsMenu.findViewById(R.id.options_toggle_music);
        music.setChecked(main.getGameSettings().isMusicEnabled());
        music.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    main.getGameSettings().setMusicEnabled(true);
                    // Unlike the sound and vibration flags, music playback also starts or stops at
                    // once.
                    main.startMusic();
                } else {
                    main.getGameSettings().setMusicEnabled(false);
                    main.stopMusic();
                }
                main.getIoManager().saveGameSettings(main, main.getGameSettings());
            }
        });

        ToggleButton sounds = (ToggleButton) optionsMenu.findViewById(R.id.options_toggle_sounds);
        sounds.setChecked(main.getGameSettings().isSoundEnabled());
        sounds.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    main.getGameSettings().setSoundEnabled(true);
                } else {
                    main.getGameSettings().setSoundEnabled(false);
                }
                main.getIoManager().saveGameSettings(main, main.getGameSettings());
            }
        });

        ToggleButton topBottom = (ToggleButton) optionsMenu.findViewById(R.id.options_toggle_top_bottom_bar);
        topBottom.setChecked(main.getGameSettings().isButtonsTop());
        topBottom.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    main.getGameSettings().setButtonsTop(true);
                    // The bar position is applied to the running game right away as well as stored
                    // in the settings.
                    main.getGame().setButtonsToTop();
                } else {
                    main.getGameSettings().setButtonsTop(false);
                    main.getGame().setButtonsToBottom();
                }
                main.getIoManager().saveGameSettings(main, main.getGameSettings());
            }
        });

        ToggleButton autoloot = (ToggleButton) optionsMenu.findViewById(R.id.options_toggle_autoloot);
        autoloot.setChecked(main.getGameSettings().isAutoloot());
        autoloot.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    main.getGameSettings().setAutoloot(true);
                } else {
                    main.getGameSettings().setAutoloot(false);
                }
                main.getIoManager().saveGameSettings(main, main.getGameSettings());
            }
        });

        LinearLayout backLayout = createVerticalMarginTopBottomLayout(main);
        // The back button receives the sub-menu dialog.
        backLayout.addView(Buttons.createSubPauseMenuBackButton(main, d));

        // The inflated options sit above the back button.
        l.addView(optionsMenu);
        l.addView(backLayout);

        return l;
    }

    /**
     * Spirit encounter dialog: returns null when main or d is null, so callers must check the
     * result. Otherwise it shows the monster's name in red between two resource strings, with a
     * FIGHT button. The monster must be non-null, because getName is called without a check.
     */
    public static LinearLayout createSpiritAppearsPrompterLayout(final GameActivity main, final Dialog d, final Monster monster) {
        LinearLayout l = null;
        if (main != null && d != null) {
            // static layout created by a creator
            l = createVerticalLinearLayout(main);
            l.setPadding(15, 5, 15, 15);
            l.setGravity(Gravity.CENTER);

            TextView text = TextViews.createTextView(main, main.getString(R.string.text_spirit_01) + " </font><font color=\"#ff0000\">" + monster.getName() + " </font><font color=\"#FFFFFF\">" + main.getString(R.string.text_spirit_02) + "</font>");

            Button yesFightBtn = Buttons.createSimpleDialogButton(main, d, main.getString(R.string.text_fight));
            yesFightBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Combat is opened before the dialog goes away. dismiss is used rather than
                    // cancel, so an OnCancelListener set on d does not run.
                    main.showCombat(monster, true, null);
                    d.dismiss();
                }
            });

            l.addView(text);
            l.addView(yesFightBtn);
        }
        return l;
    }

    /**
     * Same as createVerticalLinearLayout except that its content is aligned to the left instead of
     * centered.
     */
    public static LinearLayout createVerticalGravityLeftLinearLayout(RARActivity r) {
        LinearLayout l = new LinearLayout(r);
        l.setOrientation(LinearLayout.VERTICAL);
        l.setGravity(Gravity.LEFT);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(5, 5, 5, 5);
        l.setLayoutParams(layoutParams);
        return l;
    }

    /**
     * Vertical, centered, full width and wrapping its height, with 5 px margins; the base
     * container of most prompters here.
     */
    public static LinearLayout createVerticalLinearLayout(Activity a) {
        LinearLayout l = new LinearLayout(a);
        l.setOrientation(LinearLayout.VERTICAL);
        l.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(5, 5, 5, 5);
        l.setLayoutParams(layoutParams);
        return l;
    }

    /**
     * Vertical and centered with 20 px top and bottom margins and none at the sides; used by both
     * pause menus and the sub-menu's back holder.
     */
    public static LinearLayout createVerticalMarginTopBottomLayout(Activity a) {
        LinearLayout l = new LinearLayout(a);
        l.setOrientation(LinearLayout.VERTICAL);
        l.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 20, 0, 20);
        l.setLayoutParams(layoutParams);
        return l;
    }
}
