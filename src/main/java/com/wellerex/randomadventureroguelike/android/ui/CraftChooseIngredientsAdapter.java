/*
 * Renders one checkable row per craftable item, showing the item's HTML-formatted text and its
 * type's icon, and keeps each row's checkbox in step with the item's to-craft flag. Checking a row
 * goes through setToCraft, which clears any other checked item of the same type before marking the
 * new one and then redraws the list. The visible checkboxes therefore always follow the flags
 * stored on the items themselves.
 */
package com.wellerex.randomadventureroguelike.android.ui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.items.Item;

import java.util.List;

public class CraftChooseIngredientsAdapter extends ArrayAdapter<Item> {

    private final Context context;
    private final List<Item> ingredients;

    public CraftChooseIngredientsAdapter(Context context, List<Item> ingredients) {
        super(context, R.layout.activity_prompter_craftchooseingredients, ingredients);
        this.context = context;
        this.ingredients = ingredients;
    }

    /**
     * Checking an item first unchecks every other item of the same type. For example, with two
     * items of type T where the first is marked, checking the second clears the first, and
     * notifyDataSetChanged then rebuilds the rows so the cleared box shows unchecked. Unchecking
     * clears only the given item.
     */
    private void setToCraft(final Item item, boolean isToCraft) {
        if (isToCraft) {
            // Reset previous selected of same type
            for (Item i : ingredients) {
                if (i.getType().equals(item.getType()) && i.isToCraft()) {
                    i.setToCraft(false);
                }
            }
        }

        item.setToCraft(isToCraft);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.activity_prompter_craftchooseingredients_ingredients, parent, false);

        TextView ingredientTextView = (TextView) rowView.findViewById(R.id.ingredientTextView);
        final Item ingredient = ingredients.get(position);
        // The item's toString is parsed as HTML, so markup in the item text renders as styling.
        ingredientTextView.setText(Html.fromHtml("" + ingredient.toString()));

        ImageView iv = (ImageView) rowView.findViewById(R.id.craftIngredientImageView);
        iv.setImageResource(ingredient.getType().getIconId());

        final CheckBox ingredientCheckbox = (CheckBox) rowView.findViewById(R.id.checkboxIngredient);
        // The stored state is set before the listener is attached, so building the row does not
        // call setToCraft.
        ingredientCheckbox.setChecked(ingredient.isToCraft());

        // A tap anywhere on the row toggles the checkbox, which in turn fires its checked-change
        // listener.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ingredientCheckbox.setChecked(!ingredientCheckbox.isChecked());
            }
        });

        ingredientCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setToCraft(ingredient, isChecked);
            }
        });

        ingredientCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setToCraft(ingredient, isChecked);
            }
        });

        return rowView;
    }
}
