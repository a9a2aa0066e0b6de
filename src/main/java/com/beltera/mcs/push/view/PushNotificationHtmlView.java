/*
 * Turns a Firebase remote message either into an in-app dialog or into a system notification whose
 * collapsed and expanded custom layouts show the message as HTML. The view model built from the
 * same message supplies the id, text, image, action wiring and the default tap intent. The
 * SDK-mode flag picks which intent a tap opens: the constructor's intent, given the notification
 * data, or the view model's intent. Suppression picks a silent channel or the app channel before
 * the builder is created.
 */
package com.beltera.mcs.push.view;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.beltera.mcs.R;
import com.beltera.mcs.push.PushNotificationDialogButtonListener;
import com.beltera.mcs.push.model.DeniedTransactionAlertModel;
import com.beltera.mcs.push.utils.PushUtility;
import com.beltera.mcs.push.viewmodel.PushNotificationHtmlViewModel;
import com.beltera.mcs.sdk.CardAppNotificationData;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.res.ResourcesCompat;

public class PushNotificationHtmlView extends BasePushNotification {

    private PushNotificationHtmlViewModel viewModel;
    /**
     * Caller-supplied intent, used only in SDK mode, where it is given an extra before being
     * wrapped as the tap intent.
     */
    private Intent intent;

    public PushNotificationHtmlView(Context context, RemoteMessage remoteMessage, Intent intent) {
        super(context, remoteMessage);
        this.intent = intent;
        viewModel = new PushNotificationHtmlViewModel(context, remoteMessage);
    }

    /**
     * Plain messages go to the general dialog with the raw data as JSON. Action messages get the
     * actionable dialog, with the model cast to a denied-transaction alert, and only outside SDK
     * mode, so in SDK mode they show nothing. A JSONException raised here is only logged.
     */
    public void createInAppNotificationDialog(Activity activity, PushNotificationDialogButtonListener pushNotificationDialogButtonListener) {
        final JSONObject paramsObject = new JSONObject(remoteMessage.getData());
        try {
            if (!viewModel.isActionNotification())
                OnDotDialogUtils.showPushNotificationDialog(activity, pushNotificationDialogButtonListener, paramsObject, false);
            else {
                if (!OnDotAppUtils.isSDKMode())
                    OnDotDialogUtils.showActionablePushNotificationDialog(context, (DeniedTransactionAlertModel) viewModel.getPushNotificationModel());
            }
        } catch (JSONException e) {
            logger.debug(StringSlicer.substring(-87, ""), e.getMessage());
        }
    }

    public void createPushNotification() {
        logger.debug(StringSlicer.substring(1221, ""), StringSlicer.substring(47, ""));
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringSlicer.substring(141, ""));
        // Without a notification manager nothing is posted.
        if (notificationManager == null) return;
        int notificationId = viewModel.getNotificationId();
        boolean suppressNotification = needToSuppressPushNotification();
        // The channel is resolved first because the builder is created with its id.
        String channelId = suppressNotification
            ? createSilentNotificationChannel(context, notificationManager)
            : ensureAppChannel(context, notificationManager);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
        String message = viewModel.getMessage();
        Bitmap bitMap = viewModel.getBitMap(context);
        RemoteViews collapsedView = new RemoteViews(context.getPackageName(), R.layout.custom_push);
        RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.custom_push_big);
        Spanned htmlText = OnDotApiUtils.getHtmlText(message);
        // Both layouts share the bitmap and the HTML text, but the expanded layout puts the text
        // in a different view.
        collapsedView.setTextViewText(R.id.text, htmlText);

        collapsedView.setImageViewBitmap(R.id.image, bitMap);
        expandedView.setImageViewBitmap(R.id.image, bitMap);
        expandedView.setTextViewText(R.id.text_html, htmlText);

        // Only action messages have action wiring added to the builder.
        if (viewModel.isActionNotification())
            viewModel.setActionIntent(context, notificationBuilder);

        Intent intentForSdk;
        // In SDK mode the notification id and data travel as an extra on the caller's intent, so
        // the tapped notification can be identified.
        if (OnDotAppUtils.isSDKMode()) {
            CardAppNotificationData notificationData = new CardAppNotificationData(notificationId, PushUtility.getNotificationData(remoteMessage));

            logger.debug(StringSlicer.substring(3009, ""), StringSlicer.substring(13, "") +
                    PushUtility.getNotificationData(remoteMessage));
            intent.putExtra(StringSlicer.substring(12, ""), notificationData);
            intentForSdk = intent;
        } else
            intentForSdk = viewModel.getNotificationIntent();

        final Context context = this.context;
        Drawable appIcon = ResourcesCompat.getDrawable(context.getResources(), PushUtility.getAppIcon(), context.getTheme());
        logger.debug(StringSlicer.substring(1239, ""), StringSlicer.substring(187, "") +
                PushUtility.getAppIcon() +
                StringSlicer.substring(525, "") +
                appIcon +
                StringSlicer.substring(222, "") +
                R.drawable.app_notification_lollipop_icon);
        // A missing app icon leaves the large icon null instead of failing.
        Bitmap notificationLargeIcon = appIcon != null
                ? PushUtility.drawableToBitmap(appIcon) : null;

        // Using the notification id as request code keeps different notifications' pending intents
        // apart. FLAG_UPDATE_CURRENT refreshes the extras when an id repeats.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intentForSdk, PendingIntent.FLAG_IMMUTABLE
                | PendingIntent.FLAG_UPDATE_CURRENT);

        try {
            if (OnDotAppUtils.isSDKMode()) {
                notificationBuilder
                        .setSmallIcon(R.drawable.app_notification_lollipop_icon)
                        .setContent(collapsedView)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .setCustomContentView(collapsedView)
                        .setLargeIcon(notificationLargeIcon)
                        .setCustomBigContentView(expandedView)
                        .setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            } else {
                // Outside SDK mode, re-posting under the same id alerts only once, and the
                // notification also carries the tap intent's extras.
                notificationBuilder
                        .setSmallIcon(R.drawable.app_notification_lollipop_icon)
                        .setContent(collapsedView)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .setCustomContentView(collapsedView)
                        .setLargeIcon(notificationLargeIcon)
                        .setCustomBigContentView(expandedView)
                        .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                        .setOnlyAlertOnce(true);
                notificationBuilder.addExtras(intentForSdk.getExtras());
            }

            // The silent branch clears sound and vibration, while the other branch enables default
            // alerts with another priority value.
            if (suppressNotification) {
                notificationBuilder
                    .setSound(null)
                    .setVibrate(null)
                    .setPriority(1);
            } else {
                notificationBuilder
                    .setDefaults(3)
                    .setPriority(4);
            }

            // Posting under an id that is already shown replaces that notification.
            notificationManager.notify(notificationId, notificationBuilder.build());
        } catch (Exception e) {
            // Any failure while building or posting is only logged, so no exception reaches the
            // caller.
            logger.error(StringSlicer.substring(84, ""), StringSlicer.substring(259, "") + e.getMessage());
        }
    }
}
