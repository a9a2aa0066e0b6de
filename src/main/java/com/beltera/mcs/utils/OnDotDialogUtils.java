package com.beltera.mcs.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.push.PushNotificationDialogButtonListener;
import com.beltera.mcs.push.constants.PushNotificationConstants;
import com.beltera.mcs.push.model.ButtonAction;
import com.beltera.mcs.push.model.DeniedTransactionAlertModel;
import com.beltera.mcs.push.model.InAppNotificationData;
import com.beltera.mcs.widgets.MCSCustomDialog;

/**
 * The card app's message dialogs, all on {@link MCSCustomDialog}: a blocking message with up to
 * three buttons that tells its listener which one was pressed, a plain message with one button,
 * the network and permission-settings messages, and an empty dialog on a given layout.
 */
public final class OnDotDialogUtils {

    /** The button of a dialog that was pressed. */
    public enum DialogButtonType {
        BUTTON1,
        BUTTON2,
        BUTTON3
    }

    private OnDotDialogUtils() {
    }

    /**
     * Shows a message the user has to answer: the dialog cannot be cancelled, each given button
     * closes it and tells the listener.
     */
    public static MCSCustomDialog showBlockingMessage(Context context, final DialogClickListener listener, String title,
                                                      String message, String button1, String button2, String button3) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        final MCSCustomDialog dialog = new MCSCustomDialog(context, button1, button2, button3);
        dialog.setCancelable(false);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.setMessage(message);
        if (!TextUtils.isEmpty(button1)) {
            dialog.setButton1(button1, v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onButton1Click();
                }
            });
        }
        if (!TextUtils.isEmpty(button2)) {
            dialog.setButton2(button2, v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onButton2Click();
                }
            });
        }
        if (!TextUtils.isEmpty(button3)) {
            dialog.setButton3(button3, v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onButton3Click();
                }
            });
        }
        dialog.show();
        return dialog;
    }

    public static MCSCustomDialog showMessageDialog(Context context, String title, String message) {
        return showMessageDialog(context, title, message, context.getString(android.R.string.ok));
    }

    public static MCSCustomDialog showMessageDialog(Context context, String title, String message, String buttonText) {
        return showBlockingMessage(context, null, title, message, buttonText, null, null);
    }

    public static MCSCustomDialog showMessageDialog(Context context, String title, String message,
                                                    DialogClickListener listener) {
        return showBlockingMessage(context, listener, title, message, context.getString(android.R.string.ok), null, null);
    }

    /** The server cannot be reached: the user is told so. */
    public static MCSCustomDialog showNetworkConnectivityDialog(Context context) {
        return showMessageDialog(context, context.getString(R.string.app_appName_value),
                context.getString(R.string.app_global_serverUnreachable_text));
    }

    /**
     * A permission was denied for good: the message offers the app's settings page, where the
     * user can grant it.
     */
    public static MCSCustomDialog showPermissionSettingDialog(final Activity activity, String title, String message) {
        return showBlockingMessage(activity, new DialogClickListener() {
            @Override
            public void onButton1Click() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
            }
        }, title, message, activity.getString(R.string.settings_link),
                activity.getString(android.R.string.cancel), null);
    }

    /**
     * An in-app notification: the push's title and message with one OK button, which tells the
     * listener BUTTON1 with the push's data.
     */
    public static MCSCustomDialog showNormalPushNotificationDialog(Context context, final PushNotificationDialogButtonListener listener,
                                                                   JSONObject push, boolean isRegistrationProcessCompleted) throws JSONException {
        final InAppNotificationData data = getInAppNotificationData(push);
        return showBlockingMessage(context, new DialogClickListener() {
            @Override
            public void onButton1Click() {
                listener.onButtonClicked(DialogButtonType.BUTTON1, data);
            }
        }, getPushTitle(context, push), push.optString(PushNotificationConstants.MESSAGE),
                context.getString(R.string.app_global_ok_text), null, null);
    }

    /**
     * A denied transaction notification shown in the app: its message with up to three of its
     * answer buttons (closing only when it carries none).
     */
    public static MCSCustomDialog showActionablePushNotificationDialog(Context context, DeniedTransactionAlertModel alertModel) {
        String[] labels = new String[3];
        java.util.List<ButtonAction> actions = alertModel.getButtonAction();
        for (int i = 0; actions != null && i < actions.size() && i < labels.length; i++) {
            labels[i] = actions.get(i).getDisplayLabel();
        }
        if (TextUtils.isEmpty(labels[0])) {
            labels[0] = context.getString(R.string.app_global_ok_text);
        }
        String message = alertModel.getMessageHtml() != null
                ? android.text.Html.fromHtml(alertModel.getMessageHtml(), android.text.Html.FROM_HTML_MODE_LEGACY).toString() : "";
        return showBlockingMessage(context, null, context.getString(R.string.app_appName_value), message,
                labels[0], labels[1], labels[2]);
    }

    /**
     * An answer button of a denied transaction alert was pressed: the dialog closes and, once the
     * card app session is checked, the alert's intent goes out with the pressed answer's action
     * (without a session the alert is shown again).
     */
    public static void handleDeniedTransactionClick(Context context, List items, DeniedTransactionAlertModel alertModel,
                                                    Intent intent, MCSCustomDialog dialog, View view) {
        dialog.dismiss();
        String label = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        String action = null;
        for (Object item : items) {
            if (item instanceof ButtonAction && TextUtils.equals(((ButtonAction) item).getDisplayLabel(), label)) {
                action = ((ButtonAction) item).getActionOpId();
            }
        }
        String message = alertModel.getMessageHtml() != null
                ? android.text.Html.fromHtml(alertModel.getMessageHtml(), android.text.Html.FROM_HTML_MODE_LEGACY).toString() : "";
        Activity activity = MCSApplicationInstance.getCurrentActivity();
        new OndotCheckSessionUtil().checkSession(activity, new OnDotDialogUtils$SessionListener(intent, context, activity,
                message, context.getString(R.string.app_appName_value), true, alertModel, action));
    }

    /** The answer to a denied transaction alert could not be sent: the alert's message is shown again. */
    public static MCSCustomDialog showDeniedTransactionAlert(Activity activity, String message, String title, boolean cancelable,
                                                             DeniedTransactionAlertModel alertModel, String action) {
        return showMessageDialog(activity, title, message);
    }

    /**
     * An in-app notification the user may open: once registration is complete it offers to open
     * the push's page (BUTTON1) beside closing it (BUTTON2); before that, closing only.
     */
    public static MCSCustomDialog showPushNotificationDialog(Context context, final PushNotificationDialogButtonListener listener,
                                                             JSONObject push, boolean isRegistrationProcessCompleted) throws JSONException {
        final InAppNotificationData data = getInAppNotificationData(push);
        DialogClickListener clickListener = new DialogClickListener() {
            @Override
            public void onButton1Click() {
                listener.onButtonClicked(isRegistrationProcessCompleted ? DialogButtonType.BUTTON1 : DialogButtonType.BUTTON2, data);
            }

            @Override
            public void onButton2Click() {
                listener.onButtonClicked(DialogButtonType.BUTTON2, data);
            }
        };
        if (isRegistrationProcessCompleted) {
            return showBlockingMessage(context, clickListener, getPushTitle(context, push),
                    push.optString(PushNotificationConstants.MESSAGE), context.getString(R.string.app_global_ok_text),
                    context.getString(R.string.app_global_close_text), null);
        }
        return showBlockingMessage(context, clickListener, getPushTitle(context, push),
                push.optString(PushNotificationConstants.MESSAGE), context.getString(R.string.app_global_close_text), null, null);
    }

    private static String getPushTitle(Context context, JSONObject push) {
        String title = push.optString(PushNotificationConstants.TITLE);
        return TextUtils.isEmpty(title) ? context.getString(R.string.app_appName_value) : title;
    }

    private static InAppNotificationData getInAppNotificationData(JSONObject push) {
        return new InAppNotificationData(push.optString(PushNotificationConstants.KEY_NOTIFICATION_CATEGORY),
                push.optString(PushNotificationConstants.MID), push.optString(PushNotificationConstants.OPAQUE_ALERT_ID),
                push.optString(PushNotificationConstants.CID), push.optString(PushNotificationConstants.SUBSCRIBER_REF_ID),
                push.optLong(PushNotificationConstants.TRANSACTION_TIME));
    }

    /** A dialog on the given layout, without a title; the caller fills and shows it. */
    public static Dialog emptyDialog(Context context, int layoutResId) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutResId);
        return dialog;
    }
}
