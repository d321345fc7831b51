/*
 * Shows each gem as a checkable, HTML-formatted row and stores the checkbox state on the gem
 * itself through setSelected, so whoever owns the list can read the selection back from the gems.
 * Nothing clears other selections, so any number of gems may be selected at once. Every element
 * must be a Gem, because both the row and its listener cast to it.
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
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;

import java.util.List;

public class GemologistGemAdapter extends ArrayAdapter<Item> {

    private final Context context;
    private final List<Item> gems;

    public GemologistGemAdapter(Context context, List<Item> gems) {
        super(context, R.layout.activity_prompter_gemologistgems, gems);
        this.context = context;
        this.gems = gems;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.activity_prompter_gemologistgems_gem,
                parent, false);

        TextView textView = (TextView) rowView.findViewById(R.id.gemTextView);

        Gem gem = (Gem) gems.get(position);

        // The row text comes from the list element's toString, parsed as HTML.
        textView.setText(Html.fromHtml("" + gems.get(position)));

        final CheckBox gemCheckbox = (CheckBox) rowView.findViewById(R.id.checkboxGem);
        // The stored state is applied before the listener is attached, so showing it does not
        // write it back to the gem.
        gemCheckbox.setChecked(gem.isSelected());

        // A tap on the row toggles the checkbox and so goes through the checked-change listener.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gemCheckbox.setChecked(!gemCheckbox.isChecked());
            }
        });

        gemCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ((Gem) gems.get(position)).setSelected(isChecked);
            }
        });

        gemCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ((Gem) gems.get(position)).setSelected(isChecked);
            }
        });

        return rowView;
    }
}
