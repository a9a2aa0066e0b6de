/*
 * Renders each description string as a bulleted row that cannot be tapped. The strings are kept in
 * this class's own list rather than in ArrayAdapter's storage, so getCount and getView read that
 * list and setItems replaces it and refreshes the view. Every bind clears click handling and
 * installs an accessibility delegate that keeps the row non-clickable.
 */
package com.beltera.mcs.dcs.cardissuance.views.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;

import java.util.List;

public class CardChoiceDescriptionAdapter extends ArrayAdapter<String> {
    private List<String> items;
    private LayoutInflater inflater;
    private int layout;

    public CardChoiceDescriptionAdapter(Context context, int resource, List<String> items) {
        // No objects are given to the parent adapter; the row count comes only from the overridden
        // getCount.
        super(context, resource);
        this.inflater = (LayoutInflater) context.getSystemService(StringDecoder.regionMatches("", 134));
        this.layout = resource;
        this.items = items;
    }


    @Override
    public int getCount() {
        // A null list yields zero rows.
        int count = 0;
        try {
            if (this.items != null)
                count = this.items.size();
        } catch (CardChoiceDescriptionAdapter$NullPointerException e) {
            // do nothing
        }
        return count;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View v = convertView;
        // A new row is inflated once and its child views are cached in the tag; a recycled row
        // reuses the cached holder.
        if (v == null) {
            viewHolder = new ViewHolder();
            v = inflater.inflate(layout, null);
            viewHolder.bulletView = v.findViewById(R.id.bullet_view);
            viewHolder.textView = (TextView) v.findViewById(R.id.text_card_choice_description_row);
            v.setTag(viewHolder);
            v.setClickable(false);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }
        String text = null;
        if (this.items != null)
            text = this.items.get(position);

        // A null or empty string leaves the row's text and bullet as they already were.
        if (!TextUtils.isEmpty(text) && viewHolder != null) {
            viewHolder.textView.setText(text);
            viewHolder.bulletView.setVisibility(View.VISIBLE);
            viewHolder.textView.setContentDescription(text);
        }
        // setOnClickListener makes a view clickable as a side effect, so setClickable(false) has
        // to come after these calls for the row to stay inert.
        v.setOnClickListener(null);
        v.setOnLongClickListener(null);
        v.setClickable(false);
        v.setLongClickable(false);
        // A new delegate is attached on every bind; it sets the row back to non-clickable whenever
        // an accessibility event is populated for it.
        ViewCompat.setAccessibilityDelegate(v, new AccessibilityDelegateCompat() {
            @Override
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                try {
                    host.setClickable(false);
                } catch (CardChoiceDescriptionAdapter$NullPointerException exception) {
                    // do nothing
                }
            }
        });
        return v;
    }


    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<String> items) {
        try {
            // Replaces the list reference and then redraws, so the next getCount and getView read
            // the new strings.
            this.items = items;
            notifyDataSetChanged();
        } catch (CardChoiceDescriptionAdapter$NullPointerException npe) {
            // do nothing
        }
    }

    /**
     * Caches the row's text and bullet views so a recycled row skips the findViewById lookups.
     */
    public class ViewHolder {
        TextView textView;
        View bulletView;
    }
}
