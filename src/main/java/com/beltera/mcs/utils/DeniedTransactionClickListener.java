/*
 * Routes a click on a view to OnDotDialogUtils.handleDeniedTransactionClick, handing over the
 * context, item list, denied-transaction alert model, intent and dialog captured at construction
 * along with the clicked view.
 */
package com.beltera.mcs.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.beltera.mcs.push.model.DeniedTransactionAlertModel;
import com.beltera.mcs.widgets.MCSCustomDialog;

import java.util.List;

public final class DeniedTransactionClickListener implements View.OnClickListener {
    public final Context context;
    public final List items;
    public final DeniedTransactionAlertModel alertModel;
    public final Intent intent;
    public final MCSCustomDialog dialog;

    public DeniedTransactionClickListener(Context context, List items, DeniedTransactionAlertModel alertModel, Intent intent, MCSCustomDialog dialog) {
        this.context = context;
        this.items = items;
        this.alertModel = alertModel;
        this.intent = intent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // All five fields are final and set once, so every click passes the same objects and only
        // the view argument changes from call to call.
        OnDotDialogUtils.handleDeniedTransactionClick(this.context, this.items, this.alertModel, this.intent, this.dialog, view);
    }
}
