package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;

/**
 * One row of a radio button list: the selection mark, a label with its subtitle and value, and a
 * text field for the rows that take the user's own input. The adapters find the parts by id.
 */
public class RadioListItem extends LinearLayout {

    public RadioListItem(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        View.inflate(context, R.layout.radio_list_item, this);
    }
}
