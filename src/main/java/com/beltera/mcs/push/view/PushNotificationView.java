/*
 * Builds and posts a system notification, or an in-app dialog, from a Firebase RemoteMessage. The
 * constructor stores the message and a launch Intent. createPushNotification may add extras to
 * that Intent or replace it, wraps it in a PendingIntent and posts the notification under one id.
 * The two data getters read text from the message's data map, and each falls back to an empty
 * string. Whether the app is in the background picks the notification id and the title.
 */
package com.beltera.mcs.push.view;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.push.PushNotificationDialogButtonListener;
import com.beltera.mcs.push.utils.PushUtility;
import com.beltera.mcs.push.viewmodel.NotificationIntentValidater;
import com.beltera.mcs.sdk.CardAppNotificationData;
import com.beltera.mcs.utils.LocationHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.res.ResourcesCompat;

public class PushNotificationView extends BasePushNotification
{
    /**
     * Launch target for the notification's PendingIntent; createPushNotification may add extras to
     * it or swap it for a new Intent in the foreground non-SDK case.
     */
    private Intent intent;

    public PushNotificationView(Context context,
                                RemoteMessage remoteMessage,
                                Intent intent)
    {
        super(context, remoteMessage);
        this.intent = intent;
    }

    /**
     * Returns the mapped value only when the data map exists and holds the key, otherwise an empty
     * string; it supplies the notification's content text.
     */
    private String getPrimaryDataValue()
    {
        String linkedDataValue = "";

        if (remoteMessage.getData() != null)
        {
            if (remoteMessage.getData().containsKey(StringDecoder.regionMatches("", 3)))
            {
                linkedDataValue = remoteMessage.getData().get(StringDecoder.regionMatches("", 3));
            }
        }
        return linkedDataValue;
    }

    /**
     * Supplies the title when the app is in the background. It falls back to an empty string in
     * the same way as getPrimaryDataValue.
     */
    private String getSecondaryDataValue()
    {
        String linkedDataValue = "";

        if (remoteMessage.getData() != null)
        {
            if (remoteMessage.getData().containsKey(StringSlicer.substring(51, "")))
            {
                linkedDataValue = remoteMessage.getData().get(StringSlicer.substring(52, ""));
            }
        }
        return linkedDataValue;
    }

    public void createInAppNotificationDialog(Activity activity,
                                              PushNotificationDialogButtonListener pushNotificationDialogButtonListener)
    {
        // Always false here, so the dialog helper is never told the message is free of cost.
        boolean isFreeOfCost = false;
        // Copies the whole data map into JSON so the dialog helper can read any field it needs.
        JSONObject jSONObject = new JSONObject(remoteMessage.getData());
        try {
            OnDotDialogUtils.showNormalPushNotificationDialog(
                    activity,
                    pushNotificationDialogButtonListener,
                    jSONObject,
                    isFreeOfCost);
        } catch (JSONException e)
        {
            // A JSON failure is only logged, so no dialog appears and nothing reaches the caller.
            logger.debug(StringSlicer.substring(-49, ""),e.getMessage());
        }
    }

    public void createPushNotification(boolean isAppInBackground) {
        logger.debug(StringSlicer.substring(783, ""), StringSlicer.substring(111, ""));

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringSlicer.substring(1125, ""));

        // Without the system service nothing can be posted, so the method stops before any intent
        // is built.
        if (notificationManager == null)
        {
            return;
        }

        String appName = context.getString(R.string.app_appName_value);

        // One id serves as both the PendingIntent request code and the notify id. In the
        // background it stays 0, so each new notification replaces the previous one and
        // FLAG_UPDATE_CURRENT refreshes the extras of the existing pending intent.
        int notificaitonId = 0;

        if (!isAppInBackground)
        {
            // The cast keeps only the low 32 bits of the epoch millis, so the id can be negative;
            // it still differs per call and keeps foreground notifications separate.
            notificaitonId = (int) Calendar.getInstance().getTimeInMillis();
        }

        if (OnDotAppUtils.isSDKMode()) {
            // Runs before the branch below, so the SDK payload carries the same id that notify
            // uses later.
            intent.putExtra(StringSlicer.substring(-58, ""), new CardAppNotificationData(notificaitonId, PushUtility.getNotificationData(remoteMessage)));
        }

        if (isAppInBackground)
        {
            // In the background the title comes from the message data instead of the app name, and
            // may be empty.
            appName = getSecondaryDataValue();
            if (LocationHelper.isApplicationLaunchesFromBackground(context))
            {
                intent.putExtra(StringSlicer.substring(21, ""), true);
            }
        } else
        {
            if (!OnDotAppUtils.isSDKMode()) {
                // Only outside SDK mode is the caller's intent replaced. The SDK extra added
                // earlier therefore always stays on the intent that is actually used.
                intent = new NotificationIntentValidater().getNotificationIntent(context, notificaitonId, remoteMessage, true);
            }
        }

        logger.debug(StringSlicer.substring(153, ""),
                StringSlicer.substring(42, "") + PushUtility.getNotificationData(remoteMessage));

        PendingIntent pIntent = PendingIntent.getActivity(
                context,
                notificaitonId,
                intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // The inherited suppression check picks both the channel and, further down, silent or
        // alerting settings.
        boolean isAppForeground = needToSuppressPushNotification();
        String channelId = isAppForeground
                ? createSilentNotificationChannel(context, notificationManager)
                : ensureAppChannel(context, notificationManager);

        String subText = getPrimaryDataValue();

        logger.debug(StringSlicer.substring(16, ""), StringSlicer.substring(703, "") + subText);

        // Large icon built from the app icon drawable
        Drawable drawable = ResourcesCompat.getDrawable(
                context.getResources(),
                PushUtility.getAppIcon(),
                context.getTheme());
        Bitmap icon = null;
        if (drawable != null) {
            icon = PushUtility.drawableToBitmap(drawable);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);

        if(OnDotAppUtils.isSDKMode())
        {
            builder.setSmallIcon(R.drawable.app_notification_lollipop_icon)
                    .setContentTitle(appName)
                    .setContentText(subText)
                    .setContentIntent(pIntent)
                    .setAutoCancel(true)
                    .setLargeIcon(icon)
                    .setStyle(new NotificationCompat.BigTextStyle());
        }
        else {
            builder.setSmallIcon(R.drawable.app_notification_lollipop_icon)
                    .setContentTitle(appName)
                    .setContentText(subText)
                    .setContentIntent(pIntent)
                    .setAutoCancel(true)
                    .setLargeIcon(icon)
                    .setStyle(new NotificationCompat.BigTextStyle())
                    .setOnlyAlertOnce(true)
                    .addExtras(intent.getExtras());
        }

        // The silent branch clears sound and vibration so a suppressed notification does not alert
        // the user.
        if (isAppForeground) {
            builder
                    .setSound(null)
                    .setVibrate(null)
                    .setPriority(1);
        } else {
            builder
                    .setDefaults(3)
                    .setPriority(4);
        }

        // Posting with the id reused above replaces any earlier notification that has the same id.
        notificationManager.notify(notificaitonId, builder.build());
    }
}
