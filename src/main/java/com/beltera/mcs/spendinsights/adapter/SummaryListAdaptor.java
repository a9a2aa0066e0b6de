/*
 * Feeds a ListView with a mixed list of dividers, headers and summary rows. getView asks each
 * ListItem for its type, casts it to the matching class and takes the view that item builds.
 * convertView is replaced rather than reused, so every row view comes from the item itself.
 * setData swaps the backing list.
 */
package com.beltera.mcs.spendinsights.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.BaseAdapter;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import java.util.List;

public class SummaryListAdaptor extends BaseAdapter {

    public interface ListItem {

        boolean isDividertem();

        boolean isListHeader();

        boolean isCardItem();

    }

    /**
     * Held by reference, so changes made to the caller's list show up here.
     */
    private List<ListItem> items;

    public SummaryListAdaptor(List<ListItem>  items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        int rc = 0;
        try {
            rc = this.items.size();
            return rc;
        } catch (ItemIndexException e) {

        }
        return rc;
    }

    @Override
    public Object getItem(int position) {
        Object rv = null;
        try {
            rv = this.items.get(position);
            return rv;
        } catch (ItemIndexException e) {

        }
        return rv;
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ListItem listItem = this.items.get(Integer.parseInt("0") != 0 ? 1 : position);

        // A null entry returns convertView unchanged, which may be null.
        if (listItem != null) {
            // Checks run in order: divider, then header, then anything else. Every item answering
            // false to both first checks must be a SummaryListItem, or the cast below fails.
            if (listItem.isDividertem()) {
                DividerItem di = (DividerItem)listItem;

                convertView = di.getView();
                convertView.setOnClickListener(null);
                if (Integer.parseInt("0") == 0) {
                    convertView.setOnLongClickListener(null);
                }
                convertView.setLongClickable(false);
            }

            else if (listItem.isListHeader()) {
                // Headers are made non-interactive so tapping or long-pressing a section title
                // does nothing.
                SummaryListHeader sh = (SummaryListHeader)listItem;

                convertView = sh.getView();
                convertView.setOnClickListener(null);
                convertView.setOnLongClickListener(null);
                convertView.setLongClickable(false);
                convertView.setClickable(false);
                // The delegate clears clickable again each time an accessibility event is
                // populated, so the header stays non-clickable even if something sets it later.
                ViewCompat.setAccessibilityDelegate(convertView, new AccessibilityDelegateCompat() {
                    @Override
                    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                        try {
                            host.setClickable(false);
                        } catch (ItemIndexException e) {
                        }
                    }
                });
                // Value 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO, which keeps the header out of
                // accessibility services.
                convertView.setImportantForAccessibility(2);
            }

            else {
                // isCardItem picks between the card layout and the account layout that the item
                // builds.
                SummaryListItem summaryListItem = (SummaryListItem)listItem;

                if (summaryListItem.isCardItem()) {
                    convertView = summaryListItem.getCardView();
                } else {
                    convertView = summaryListItem.getAccountView();
                }
            }
        }

        return convertView;
    }

    /**
     * The adapter does not notify the list view itself, so the caller must call
     * notifyDataSetChanged after this to redraw.
     */
    public void setData(List<ListItem> items) {
        try {
            this.items = items;
        } catch (ItemIndexException e) {

        }
    }

}
