/*
 * Builds the inventory screen: a colored header giving the item count against the capacity, two
 * sort buttons, and one row per item. Each row pairs the item's icon and name, in a
 * sideways-scrolling area, with a row of action buttons. show() drives the screen. For each item
 * it calls prepareButtonsLayout and then prepareIconAndTextLayout, passing in the buttons so that
 * touching the name can fade them. The sort buttons reorder the player's item list in place and
 * then call show() again, which rebuilds every view, and the screen ends with BACK as its only
 * option.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.creators.Buttons;
import com.wellerex.randomadventureroguelike.android.ui.creators.ImageViews;
import com.wellerex.randomadventureroguelike.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.RelativeLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.ItemUsage;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.SortType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Egg;
import com.wellerex.randomadventureroguelike.game.items.impl.Fish;
import com.wellerex.randomadventureroguelike.game.items.impl.Food;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.items.impl.Relic;
import com.wellerex.randomadventureroguelike.game.items.impl.SpiritSpell;
import com.wellerex.randomadventureroguelike.game.items.impl.TeleportStone;
import com.wellerex.randomadventureroguelike.game.items.impl.Torch;
import com.wellerex.randomadventureroguelike.game.items.impl.TreasureMap;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.utils.SortUtils;

/**
 * Holds only static builders; show(main) is the entry point, and it needs main.getGame() to return
 * a game with a player.
 */
public class ShowerInventory {

    /**
     * Returns a right-aligned row whose first button is always Info and whose last is always Drop;
     * the switch on the item type decides what, if anything, sits between them. EGG, and any type
     * without a case here, gets just Info and Drop. Each cast assumes the item's class matches its
     * reported type, and Java throws ClassCastException if it does not.
     */
    @NonNull
    private static LinearLayout prepareButtonsLayout(final GameActivity main, final Game game, final Item item) {
        //Layout for the buttons
        LinearLayout buttonsLayout = LinearLayouts.createHorizontalLinearLayout(main);
        buttonsLayout.setGravity(Gravity.RIGHT);
        //Info Button
        buttonsLayout.addView(Buttons.createInfoButton(main, item));

        switch (item.getType()) {
            case ARMOR:
                //Equip Button
                buttonsLayout.addView(Buttons.createItemUsageButton(main, item, ItemUsage.EQUIP));
                break;
            case BACKPACK:
                //Equip Button
                buttonsLayout.addView(Buttons.createItemUsageButton(main, item, ItemUsage.EQUIP));
                break;
            case EGG:
                //Eggs get no usage button
                Egg egg = (Egg) item;
                break;
            // The three effect types fall through to one shared USE button.
            case FIREEFFECT:
            case ICEEFFECT:
            case POISONEFFECT:
                //Use Button
                buttonsLayout.addView(Buttons.createItemUsageButton(main, item, ItemUsage.USE));
                break;
            case FISH:
                Fish fish = (Fish) item;
                //Eat Button
                buttonsLayout.addView(Buttons.createItemUsageButton(main, fish, ItemUsage.EAT));
                break;
            case FOOD:
                // Food always gets EAT. COOK is added only when all three checks pass: the food is
                // not cooked, getDamageDone() is above zero and the player's location is a
                // firecamp. For example, uncooked food whose getDamageDone() is 0 shows Info, Eat
                // and Drop but no Cook.
                Food food = (Food) item;
                //Eat Button
                buttonsLayout.addView(Buttons.createItemUsageButton(main, food, ItemUsage.EAT));
                //Cook button
                if (!food.isCooked() && food.getDamageDone() > 0 && game.getPlayer().getLocation().isFirecamp()) {
                    buttonsLayout.addView(Buttons.createItemUsageButton(main, food, ItemUsage.COOK));
                }
                break;
            case GEM:
                Gem gem = (Gem) item;
                //Use Button
                buttonsLayout.addView(Buttons.createItemUsageButton(main, gem, ItemUsage.USE));
                break;
            case POTION:
                //Use Button
                buttonsLayout.addView(Buttons.createItemUsageButton(main, item, ItemUsage.USE));
                break;
            case RELIC:
                Relic relic = (Relic) item;
                //Use Button
                buttonsLayout.addView(Buttons.createItemUsageButton(main, relic, ItemUsage.USE));
                break;
            case SPIRITSPELL:
                SpiritSpell spell = (SpiritSpell) item;
                //Use Button
                buttonsLayout.addView(Buttons.createItemUsageButton(main, spell, ItemUsage.USE));
                break;
            case TELEPORT_STONE:
                TeleportStone stoneT = (TeleportStone) item;
                //Use Button
                buttonsLayout.addView(Buttons.createItemUsageButton(main, stoneT, ItemUsage.USE));
                break;
            case TORCH:
                // Exactly one of ACTIVATE or DEACTIVATE is shown, chosen from the torch's current
                // state, so an active torch offers only DEACTIVATE.
                Torch torch = (Torch) item;
                //(De)Activate Button
                if (torch.isActive()) {
                    buttonsLayout.addView(Buttons.createItemUsageButton(main, torch, ItemUsage.DEACTIVATE));
                } else {
                    buttonsLayout.addView(Buttons.createItemUsageButton(main, torch, ItemUsage.ACTIVATE));
                }
                break;
            case TREASURE_MAP:
                TreasureMap treasureMap = (TreasureMap) item;
                //Use Button
                buttonsLayout.addView(Buttons.createItemUsageButton(main, treasureMap, ItemUsage.USE));
                break;
            case WEAPON:
                //Wield Button
                buttonsLayout.addView(Buttons.createItemUsageButton(main, item, ItemUsage.WIELD));
                break;
        }

        //Drop button
        buttonsLayout.addView(Buttons.createItemUsageButton(main, item, ItemUsage.DROP));

        return buttonsLayout;
    }

    /**
     * Wraps the icon and name in a HorizontalScrollView so a long name scrolls sideways within its
     * row. buttonsLayout is taken only so the touch listener can change its opacity; the caller
     * adds the buttons to the row itself.
     */
    @NonNull
    private static HorizontalScrollView prepareIconAndTextLayout(final GameActivity main, final Item item, final LinearLayout buttonsLayout) {
        //Layout for the item info
        LinearLayout itemInfoLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
        ImageView itemImage = ImageViews.createItemIcon(main, item);
        TextView textView = TextViews.createItemNameTV(main, item, OptionType.SELL);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        itemInfoLayout.setGravity(Gravity.CENTER_VERTICAL);
        itemInfoLayout.addView(itemImage);
        itemInfoLayout.addView(textView);

        HorizontalScrollView itemInfo = new HorizontalScrollView(main);
        itemInfo.addView(itemInfoLayout);

        //Fade the buttons while the item info is being touched or scrolled
        itemInfoLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every event on the info row. DOWN and MOVE dim the
                // buttons to 20% opacity, and any other action, such as UP or CANCEL, sets them
                // back to fully opaque, so the buttons stay faded only while the row is being
                // touched.
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    buttonsLayout.setAlpha(0.2f);
                } else {
                    buttonsLayout.setAlpha(1.0f);
                }
                return true;
            }
        });

        return itemInfo;
    }

    /**
     * Every call, including the re-entry from either sort button, starts with clearOutput() and
     * then adds a new layout to getTvOutputLayout().
     */
    public static void show(final GameActivity main) {
        final Game game = main.getGame();

        main.clearOutput();
        main.hideDirections();
        // The header reads as count/capacity: with 3 items and a maximum of 10 it shows the
        // inventory label followed by (3/10), with the numbers in green and the brackets and slash
        // in white.
        main.getMapView().setText(Html.fromHtml("<font color=\"#CC6600\">" + main.getString(R.string.text_inventory)+"</font>" +
                "<font color=\"#FFFFFF\">" + " (" + "</font>" +
                "<font color=\"#00ff00\">" + game.getPlayer().getItemsInventory().size() +
                "</font><font color=\"#FFFFFF\">" + "/" + "</font>" +
                "<font color=\"#00ff00\">" + game.getPlayer().getMaxItems() + "</font>" +
                "<font color=\"#FFFFFF\">" + ")" + "</font>"));

        LinearLayout inventoryLayout = LinearLayouts.createVerticalLinearLayout(main);
        main.getTvOutputLayout().addView(inventoryLayout);
        LinearLayout sortButtonsLayout = LinearLayouts.createHorizontalLinearLayout(main);
        inventoryLayout.addView(sortButtonsLayout);
        Button sortAzButton = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_az));
        sortAzButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sorting changes the player's list in place; show(main) then draws the screen
                // again from that list.
                SortUtils.sortItems(game.getPlayer().getItemsInventory(), SortType.ALPHABETICAL);
                show(main);
            }
        });
        Button sortTypeButton = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_type));
        sortTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SortUtils.sortItems(game.getPlayer().getItemsInventory(), SortType.TYPE);
                show(main);
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sortAzButton.setLayoutParams(params);
        // The same params object is passed to both buttons, so the right margin of 2, set between
        // the two calls, is stored on the one object both of them hold.
        params.setMargins(0, 0, 2, 0);
        sortTypeButton.setLayoutParams(params);
        sortButtonsLayout.addView(sortAzButton);
        sortButtonsLayout.addView(sortTypeButton);
        final LinearLayout itemsLayout = LinearLayouts.createVerticalLinearLayout(main);
        inventoryLayout.addView(itemsLayout);
        // Each iteration builds its own buttons row before the info view, because the info view's
        // touch listener and its layout rules both refer to that row.
        for (final Item item : game.getPlayer().getInventory().getItemList()) {
            RelativeLayout relativeLayout = RelativeLayouts.createItemLineLayout(main);
            LinearLayout buttonsLayout = prepareButtonsLayout(main, game, item);
            HorizontalScrollView itemInfo = prepareIconAndTextLayout(main, item, buttonsLayout);
            // MATCH_PARENT width, combined with LEFT_OF the buttons row, places the name area to
            // the left of the buttons and lets it take the width they leave.
            RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            scrollParams.addRule(RelativeLayout.ALIGN_LEFT, buttonsLayout.getId());
            scrollParams.addRule(RelativeLayout.LEFT_OF, buttonsLayout.getId());
            // RelativeLayout.ALIGN_START exists only from API 17 (JELLY_BEAN_MR1), so older
            // devices get just the left-based rules.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                scrollParams.addRule(RelativeLayout.ALIGN_START, buttonsLayout.getId());
            }
            itemInfo.setLayoutParams(scrollParams);
            // The info view is added before the buttons, so where the two overlap the buttons are
            // drawn on top.
            relativeLayout.addView(itemInfo);
            relativeLayout.addView(buttonsLayout);
            // Each row is appended with its separator below it, so items appear in list order and
            // a sort shows as sorted.
            itemsLayout.addView(relativeLayout);
            itemsLayout.addView(TextViews.createItemSeparatorTV(main));
        }

        main.hideDirections();
        // Options are cleared before BACK is added, so BACK is the only option on this screen.
        game.clearOptions();
        Option optionBack = new Option(main, OptionType.BACK);
        game.getOptionsList().add(optionBack);
        main.setOptionsButtons(game.getOptionsList());
    }
}
