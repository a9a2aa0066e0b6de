/*
 * A list form field backed by a ReasonAdapter. setItems turns an array of labels into Reason rows
 * whose codes are their indexes, and it marks the first row as selected. setSelectedItemIndex
 * moves the selection, and getValue returns the code of the first selected row. An adapter must be
 * attached before setItems or setSelectedItemIndex is called; without one, both do nothing.
 * setValue ignores its argument, so the selection changes only through these methods or through
 * the adapter itself.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;
import com.beltera.mcs.views.reportloststolen.reportlostreason.Reason;
import com.beltera.mcs.views.reportloststolen.reportlostreason.ReasonAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomRecyclerView extends RecyclerView implements FormField {

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setValue(Object value) {

    }

    @Override
    public Object getValue() {
        // The cast expects the attached adapter to be a ReasonAdapter; with no adapter the value
        // is null.
        ReasonAdapter reasonAdapter = (ReasonAdapter) getAdapter();
        if (reasonAdapter != null) {
            List<Reason> reasonList = reasonAdapter.getReasonList();
            for (int i = 0; i < reasonList.size(); i++) {
                if (reasonList.get(i).isReasonSelected()) {
                    // Returns the first selected row's code; for rows built by setItems that is
                    // the index as a string, e.g. "2" for the third label.
                    return reasonList.get(i).getReasonCode();
                }

            }
        }
        return null;
    }

    @Override
    public View getView() {
        return this;
    }

    public void setItems(String headerText, String[] itemArray) {
        List<Reason> tempList = new ArrayList<>();
        // An empty array leaves the adapter's existing rows and header text untouched.
        if (itemArray.length > 0) {
            ReasonAdapter mAdapter = (ReasonAdapter) getAdapter();

            if (mAdapter != null) {

                mAdapter.setHeaderText(headerText);
                for (int i = 0; i < itemArray.length; i++) {
                    Reason item = new Reason();
                    item.setReasonCode(String.valueOf(i));
                    item.setReasonName(itemArray[i]);
                    item.setDisplayOrder(i);
                    // Default Item Selected
                    item.setReasonSelected(i == 0);
                    tempList.add(item);
                }

                mAdapter.setReasonList(tempList);
            }
        }
    }

    public void setSelectedItemIndex(int position) {
        ReasonAdapter mAdapter = (ReasonAdapter) getAdapter();
        List<Reason> tempList;
        if (mAdapter != null) {
            // Positions outside the checked range are ignored and keep the current selection; with
            // 4 items the bound is getItemCount() - 1 = 3, so positions 0 to 2 pass.
            if (position > -1 && position < mAdapter.getItemCount() - 1) {
                tempList = mAdapter.getReasonList();
                for (int i = 0; i < tempList.size(); i++) {
                    tempList.get(i).setReasonSelected(i == position);
                }

                // The selection flags were changed in place on the adapter's list, so a full
                // refresh is needed to redraw them.
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
