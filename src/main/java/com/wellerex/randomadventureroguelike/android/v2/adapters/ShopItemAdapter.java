/*
 * Supplies ListView rows for a shop screen, one row per `Item`. Each row shows the item's type
 * icon, its name as HTML, an info button, and an action button labelled buy or sell according to
 * the option type given at construction.
 */
package com.wellerex.randomadventureroguelike.android.v2.adapters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.items.Item;

import java.util.List;

public class ShopItemAdapter extends ArrayAdapter<Item> {

    private final RARActivity mContext;

    /**
     * The constructor always overwrites this BUY default with its `optionType` argument.
     */
    OptionType mOptionType = OptionType.BUY;

    private final List<Item> mItemList;


    public ShopItemAdapter(@NonNull RARActivity context, @NonNull List<Item> objects, OptionType optionType) {
        super(context, R.layout.shop_item_layout, objects);
        mContext = context;
        // This keeps the caller's list itself, the same one passed to the ArrayAdapter superclass.
        mItemList = objects;
        mOptionType = optionType;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        View rowView = convertView;
        // The layout is inflated only when there is no recycled row, and the view lookups are
        // cached in a `ViewHolder` stored as the view's tag.
        if (rowView == null) {

            LayoutInflater inflater = mContext.getLayoutInflater();
            // Inflating with a null parent means the layout's root LayoutParams are not applied
            // against the list.
            rowView = inflater.inflate(R.layout.shop_item_layout, null);
            // configure view holder
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.iconImageView = (ImageView) rowView.findViewById(R.id.item_icon_imageview);
            viewHolder.nameTextView = (TextView) rowView.findViewById(R.id.item_name_textview);
            viewHolder.infoButton = (Button) rowView.findViewById(R.id.info_button);
            viewHolder.actionButton = (Button) rowView.findViewById(R.id.action_button);
            rowView.setTag(viewHolder);
        }

        // fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();


        // `getItem` reads from the list held by ArrayAdapter, and the icon resource comes from the
        // item's type rather than the item itself.
        holder.iconImageView.setImageDrawable(mContext.getResources().getDrawable(getItem(position).getType().getIconId()));
        holder.nameTextView.setText(Html.fromHtml(getItem(position).getName()));
        holder.infoButton.setText(mContext.getString(R.string.text_info));
        // Only BUY and SELL set the action label; any other option type leaves whatever text the
        // inflated or recycled button already has.
        if (mOptionType.equals(OptionType.BUY)) {
            holder.actionButton.setText(mContext.getString(R.string.text_itemusage_buy));
        } else if (mOptionType.equals(OptionType.SELL)) {
            holder.actionButton.setText(mContext.getString(R.string.text_itemusage_sell));
        }


        return rowView;
    }


    /**
     * Holds the four child views of one row so that recycled rows skip `findViewById`.
     */
    static class ViewHolder {
        protected ImageView iconImageView;
        protected TextView nameTextView;
        protected Button infoButton;
        protected Button actionButton;
    }
}
