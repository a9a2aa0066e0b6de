/*
 * BaseAdapter that shows a list of strings in a popup, one row per item. Each row is inflated from
 * the given layout, which must contain a TextView with id listItemText. Rows are recycled through
 * a PopupViewHolder kept in the view's tag. An item equal to the localized remove-tag string is
 * drawn in the removal colour, and every other item uses the normal text colour.
 */
package com.beltera.mcs.views.transaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beltera.mcs.R;

import java.util.List;

import androidx.core.content.ContextCompat;

public class TransactionsPopupAdapter extends BaseAdapter
{
    private List<String> items;
    private int layoutResId;
    private Context context;

    public TransactionsPopupAdapter(Context context, List<String> items, int layoutResId)
    {
        this.context = context;
        this.items = items;
        this.layoutResId = layoutResId;
    }

    @Override
    public int getCount() {
        try {
            return items.size();
        } catch (TransactionsPopupAdapter$IOException ignored) { }
        return 0;
    }

    @Override
    public String getItem( int index )
    {
        try {
            return items.get( index );
        } catch (TransactionsPopupAdapter$IOException ignored) { }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup)
    {
        PopupViewHolder holder = null;
        if(convertView == null)
        {
            holder = new PopupViewHolder();
            // Passing the parent with attachToRoot false applies the parent's layout params
            // without adding the view. The list adds the view itself.
            convertView = LayoutInflater.from(context).inflate(layoutResId, viewGroup, false);

            holder.label = (TextView) convertView.findViewById(R.id.listItemText);
            convertView.setTag(holder);
        }
        else {holder = (PopupViewHolder) convertView.getTag();}

        // The colour is set on every bind, not just on inflate, because a recycled row may
        // previously have shown the remove item.
        if (items.get(i).equals(context.getString(R.string.remove_tag))) {
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.transaction_detail_positive_remove_color));
        } else {
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.color_app_text));
        }

        holder.label.setText(items.get(i));
        return convertView;
    }

    public static class PopupViewHolder
    {
        /**
         * Cached label view, so findViewById runs only once per inflated row.
         */
        TextView label;
    }
}
