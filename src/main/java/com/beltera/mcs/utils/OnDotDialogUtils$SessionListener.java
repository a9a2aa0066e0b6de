/*
 * Session-check callback that holds, in final fields set once by the constructor, everything
 * either outcome needs. On success it sends the stored intent as a broadcast limited to this app's
 * package and guarded by a permission whose text starts with that package name. On error it passes
 * the stored activity, message, title, flag, alert model and action to
 * OnDotDialogUtils.showDeniedTransactionAlert.
 */
package com.beltera.mcs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.interfaces.OndotCheckSessionUtilListener;
import com.beltera.mcs.push.model.DeniedTransactionAlertModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

class OnDotDialogUtils$SessionListener implements OndotCheckSessionUtilListener {

    final Intent intent;

    final Context context;

    final Activity activity;

    final String message;

    final String title;

    final boolean flag;

    final DeniedTransactionAlertModel alertModel;

    final String action;

    public OnDotDialogUtils$SessionListener(Intent intent, Context context, Activity activity, String message, String title, boolean flag, DeniedTransactionAlertModel alertModel, String action) {
        this.intent = intent;
        this.context = context;
        this.activity = activity;
        this.message = message;
        this.title = title;
        this.flag = flag;
        this.alertModel = alertModel;
        this.action = action;
    }

    @Override
    public void onSuccess() {
        Intent target = intent;
        String flagText = "";
        int packageFlag = Integer.parseInt("");
        String packageName = null;
        // When the parsed flag is zero, the intent is pinned to this app's own package, so only
        // the app's components can resolve it.
        target.setPackage(packageFlag != 0 ? null : context.getPackageName());
        int senderFlag = Integer.parseInt("");
        String fallbackText = "";
        int offsetFactor = 7;
        int state;
        Context sender;
        Intent broadcast;
        String stateText;
        if (senderFlag != 0) {
            state = 6;
            stateText = "";
            sender = null;
            broadcast = null;
        } else {
            // Sender and broadcast come from the stored context and intent on this branch; the
            // other branch leaves both null.
            sender = context;
            broadcast = intent;
            stateText = "";
            state = 7;
        }
        int offsetBase = 0;
        StringBuilder permission;
        if (state != 0) {
            // The permission text is collected in this builder: the package name goes in first and
            // a suffix from StringSlicer is added just before sending.
            permission = new StringBuilder();
            stateText = "";
            state = 0;
        } else {
            state += 11;
            permission = null;
        }
        if (Integer.parseInt(stateText) != 0) {
            state += 14;
            fallbackText = stateText;
        } else {
            // The package name is read here so the builder below can begin the permission string
            // with it.
            packageName = context.getPackageName();
            state += 7;
        }
        if (state != 0) {
            permission.append(packageName);
            offsetBase = 13;
        } else {
            flagText = fallbackText;
            offsetFactor = 0;
        }
        int seed;
        int divisor;
        int offset;
        if (Integer.parseInt(flagText) != 0) {
            seed = 1;
            divisor = 1;
            offset = 1;
        } else {
            divisor = StringSlicer.substring();
            // Traced with the values set above, offsetBase 13 times offsetFactor 7 gives an offset
            // of 91 for the StringSlicer suffix.
            offset = offsetBase * offsetFactor;
            seed = divisor;
        }
        // Only receivers holding the permission named after this package get the broadcast
        sender.sendBroadcast(broadcast,
                permission.append(StringSlicer.substring(offset,
                        seed * 5 % divisor != 0 ? StringSlicer.substring(29, "")
                                : "")).toString());
    }

    @Override
    public void onError() {
        Activity target = activity;
        OnDotDialogUtils$SessionListener self;
        String text;
        if (Integer.parseInt("") != 0) {
            self = null;
            text = null;
        } else {
            text = message;
            self = this;
        }
        // Only the fields captured at construction are passed on, so the alert shows whatever
        // message and title the creator supplied.
        OnDotDialogUtils.showDeniedTransactionAlert(target, text, self.title, flag, alertModel, action);
    }
}
