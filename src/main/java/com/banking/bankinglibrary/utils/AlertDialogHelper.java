package com.banking.bankinglibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.banking.bankinglibrary.R;

/** Simple alert dialogs of the banking screens. */
public final class AlertDialogHelper {
    private AlertDialogHelper() {
    }

    /** Shows a dialog with the title, the message and an OK button that calls the listener. */
    public static AlertDialog showDialog(Activity activity, int titleId, int messageId,
                                         DialogInterface.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(ContextUtils.getThemedContext(activity))
                .setTitle(titleId)
                .setMessage(messageId)
                .setPositiveButton(R.string.AlertButton_OK, listener)
                .setCancelable(false)
                .create();
        dialog.show();
        return dialog;
    }
}
