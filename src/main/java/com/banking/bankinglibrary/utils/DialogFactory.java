package com.banking.bankinglibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.banking.bankinglibrary.R;

import callbacks.FragmentCallback;

/**
 * Builds the dialogs that the banking screens show by request code: 101 asks to log out, 102 is
 * the loading dialog with the screen's loading message, any other code shows the screen's error
 * (title, message, button). The buttons call back the screen that asked for the dialog.
 */
public final class DialogFactory {
    /** Confirms leaving the signed-in part of the app. */
    public static final int DIALOG_LOGOUT = 101;
    /** The loading dialog. */
    public static final int DIALOG_LOADING = 102;
    /** The error dialog. */
    public static final int DIALOG_ERROR = 103;

    private static DialogFactory instance;

    private FragmentCallback listener;

    private DialogFactory() {
    }

    public static synchronized DialogFactory getInstance() {
        if (instance == null) {
            instance = new DialogFactory();
        }
        return instance;
    }

    /** The screen the dialog buttons report to; null detaches it. */
    public void setListener(FragmentCallback listener) {
        this.listener = listener;
    }

    public Dialog createDialog(int reqCode, String title, String message, int loadingMessageId,
                               int buttonTitleId, boolean exitOnError, int iconId, Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ContextUtils.getThemedContext(activity));
        if (reqCode == DIALOG_LOADING) {
            String loading = loadingMessageId > 0 ? Utils.getLocalizedString(loadingMessageId) : "";
            return createLoadingDialog(builder, loading, activity);
        }
        final FragmentCallback callback = listener;
        if (reqCode == DIALOG_LOGOUT) {
            builder.setTitle(Utils.getLocalizedString(R.string.AlertTitle_Confirmation))
                    .setMessage(Utils.getLocalizedString(R.string.AlertMessage_Logout))
                    .setPositiveButton(R.string.AlertButton_Yes, (dialog, which) -> {
                        if (callback != null) {
                            callback.dismissDialog();
                            callback.onDialogAction(reqCode);
                        }
                    })
                    .setNegativeButton(R.string.AlertButton_No, (dialog, which) -> {
                        if (callback != null) {
                            callback.dismissDialog();
                        }
                    });
        } else {
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }
            builder.setMessage(message);
            if (iconId > 0) {
                builder.setIcon(iconId);
            }
            int button = buttonTitleId > 0 ? buttonTitleId : R.string.AlertButton_OK;
            builder.setPositiveButton(button, (dialog, which) -> {
                if (callback != null) {
                    callback.dismissDialog();
                    callback.onDialogAction(reqCode);
                }
                if (exitOnError && activity != null) {
                    activity.finish();
                }
            });
        }
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /** A dialog that only shows the message while the screen waits. */
    public Dialog createLoadingDialog(AlertDialog.Builder builder, String message, Context context) {
        builder.setMessage(message);
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
