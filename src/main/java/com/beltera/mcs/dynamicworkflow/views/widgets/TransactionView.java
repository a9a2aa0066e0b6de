package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.beltera.mcs.R;

/**
 * One transaction row: the merchant icon (with its loading shimmer), the merchant name, the
 * transaction type and time, the amount with its status, and the arrow of a group row. The lists
 * find the parts by id and fill them.
 */
public class TransactionView extends LinearLayout {

    public TransactionView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        View.inflate(context, R.layout.transaction_view, this);
    }
}
