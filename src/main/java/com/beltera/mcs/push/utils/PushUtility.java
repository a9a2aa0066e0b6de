/*
 * Helpers for Firebase push handling: rewriting the tap action of notifications already on screen
 * so they open the landing page, choosing the app icon by SDK mode, turning drawables into
 * bitmaps, pulling alert text and the data map out of a RemoteMessage, passing a dynamic-link push
 * to DynamicLinkManager, opening the card detail screen through CardAppSDK, and storing an
 * analytics id with its notification id. Every member is static and works on its own. The only
 * shared state is DynamicLinkManager's singleton, the system notification manager and shared
 * preferences.
 */
package com.beltera.mcs.push.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.google.firebase.messaging.RemoteMessage;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.exception.CardAppNotInitializedException;
import com.beltera.mcs.sdk.internal.CardAppDeviceConfigManager;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.LandingPageActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONObject;

/**
 * Utility class for push processing used by MCS, and CardApp
 *
 */

public class PushUtility {

    /**
     * The private constructor stops instantiation, since every member is static.
     */
    private PushUtility() {
    }

    /**
     * Method to change pending intents of active notifications so that they open the landing page.
     *
     * @param applicationContext
     */
    public static void changeNotificationPendingIntents(Context applicationContext) {

        // In SDK mode the method only logs and returns, so no notification is touched.
        if (OnDotAppUtils.isSDKMode()) {
            new MCSLogger().debug("", StringSlicer.substring(3, ""));
            return;
        }


        NotificationManager notificationManager = (NotificationManager) applicationContext.getSystemService(StringSlicer.substring(5, ""));
        // Failures while reading the active notifications are ignored.
        StatusBarNotification[] activeNotifications = null;
        try {
            activeNotifications = notificationManager.getActiveNotifications();
        } catch (Exception e) {

        }

        // A null array, whether from a caught failure or from the manager, skips the rewrite loop
        // entirely.
        if (activeNotifications != null) {
            new MCSLogger().debug("", new StringBuilder().append(StringSlicer.substring(-57, "")).append(activeNotifications.length).append(StringSlicer.substring(2067, "")).toString());

            for (StatusBarNotification activeNotification : activeNotifications) {
                if (activeNotification.getNotification() != null) {
                    // Each notification gets a fresh intent to LandingPageActivity with three
                    // fixed extras plus a copy of its own extras, so the landing page receives the
                    // payload the notification was built with.
                    Intent notificationsIntent = new Intent(applicationContext, LandingPageActivity.class);
                    notificationsIntent.putExtra(StringSlicer.substring(5, ""), true);
                    notificationsIntent.putExtra(StringSlicer.substring(-1, ""), true);
                    notificationsIntent.putExtra(StringSlicer.substring(3, ""), 500);
                    notificationsIntent.putExtras(activeNotification.getNotification().extras);
                    // The notification id is the request code, so each notification gets a
                    // distinct PendingIntent. With one shared code, FLAG_UPDATE_CURRENT would make
                    // them overwrite each other's extras. FLAG_IMMUTABLE keeps the sent intent
                    // from being altered.
                    PendingIntent contentIntent = PendingIntent.getActivity(applicationContext, activeNotification
                            .getId(), notificationsIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    activeNotification.getNotification().contentIntent = contentIntent;
                    // Posting again under the same id replaces the shown notification in place
                    // instead of adding a second one.
                    notificationManager.notify(activeNotification.getId(), activeNotification.getNotification());

                    new MCSLogger().debug("", new StringBuilder().append(StringSlicer.substring(108, "")).append(activeNotification.getId()).toString());
                }
            }
        }
    }

    /**
     * Get App Icon from either MCS or CardApp
     *
     * @return
     */
    public static int getAppIcon() {
        try {
            // In SDK mode the icon comes from the CardApp device configuration; otherwise the
            // app's own mipmap is used.
            if (OnDotAppUtils.isSDKMode()) {
                return CardAppDeviceConfigManager.getInstance().getCardAppDeviceConfiguration().getAppIcon();
            } else {
                return R.mipmap.app_icon;
            }
        } catch (PushUtility$IOException e) {
            // Zero is not a valid resource id, so callers get no icon in this case.
            return 0;
        }
    }

    /**
     * Converts a drawable to a bitmap, falling back to a 1x1 bitmap on failure.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        try {
            // A BitmapDrawable's own bitmap is returned as is, without drawing into a new one.
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }

            Bitmap bitmap;
            // Drawables with no intrinsic size, such as a ColorDrawable reporting -1, are drawn
            // onto a 1x1 bitmap.
            if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            // Bounds match the canvas so the drawable fills the bitmap; a 48x32 drawable fills a
            // 48x32 bitmap.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return bitmap;
        }catch(Exception e){
            // Any failure, including the exception thrown for a null drawable, yields a blank 1x1
            // bitmap, so the method never returns null.
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
    }

    /**
     * Extracting notification message contained in notification payload
     *
     * @param message
     * @return message to be displayed in Notification
     */
    public static String getNotificationAlert(final RemoteMessage message) {

        String alert = null;

        // When a notification block is present the data map is never consulted, even if the body
        // is null.
        if (message.getNotification() != null) {

            if (message.getNotification().getBody() != null) {
                alert = message.getNotification().getBody();
                if (!TextUtils.isEmpty(alert)){
                    // unescapeJava turns literal escape sequences in the payload, such as a
                    // backslash followed by n, into real characters.
                    alert=StringEscapeUtils.unescapeJava(alert);
                }
            }

        } else {

            // For data-only messages the alert comes from the data map. The method returns null
            // when neither source supplies text.
            if (message.getData().size() > 0) {

                if (message.getData().containsKey(StringDecoder.regionMatches("", 83))) {
                    alert = StringEscapeUtils.unescapeJava(message.getData().get(StringDecoder.regionMatches("", 1363)));
                }
            }
        }

        return alert;
    }

    /**
     * Extracting intent data contained in notification payload
     *
     * @param message
     * @return the notification data as JSON
     */
    public static String getNotificationData(final RemoteMessage message) {

        // A null message yields an empty string, while the caught exception yields null.
        String data = "";

        try {
            if (message != null) {
                // Each data entry becomes a string member of the JSON object; for example, a=1
                // becomes {"a":"1"}.
                data = new JSONObject(message.getData()).toString();
            }
        } catch (PushUtility$IOException exception) {
            return null;
        }
        return data;
    }


    public static void handleDynamicLinkPush(Context context, String json) {

        // The local broadcast is sent before any op code check, so listeners are notified even
        // when no op code follows.
        Intent dynamicIntent= new Intent(StringDecoder.regionMatches("", 285));
        LocalBroadcastManager.getInstance(context).sendBroadcast(dynamicIntent);
        String pushOpCode="";

        // The op code is read from the RemoteMessage held by DynamicLinkManager's singleton, which
        // must already be set for anything beyond the broadcast to happen.
        if(DynamicLinkManager.getInstance().getRemoteMessage()!=null&&DynamicLinkManager.getInstance().getRemoteMessage().getData().containsKey(StringDecoder.regionMatches("", 31))){
            if(!TextUtils.isEmpty(DynamicLinkManager.getInstance().getRemoteMessage().getData().get(StringDecoder.regionMatches("", 6)))){
                pushOpCode=DynamicLinkManager.getInstance().getRemoteMessage().getData().get(StringDecoder.regionMatches("", 75));
            }
        }

        // Only a non-empty op code is stored, and only then is the payload handler requested with
        // this context.
        if(!TextUtils.isEmpty(pushOpCode)) {
            DynamicLinkManager.getInstance().setPushOpCode(pushOpCode);
            DynamicLinkManager.getInstance().getPushPayloadHandler(context);
        }
    }

    /**
     * Launch Card Detail Fragment on the parent activity
     *
     * @param lastTransactionMap
     */
    public static void launchCardDetailFragmentPush(final HashMap<String, Object> lastTransactionMap) {
        try {

            // If CardAppSDK is not initialized, the exception's message is logged and nothing is
            // launched.
            CardAppSDK.getInstance().launchCardDetailFragmentOnParentActivity(lastTransactionMap);
        } catch (CardAppNotInitializedException e) {
            new MCSLogger().debug(StringDecoder.regionMatches("", -52), e.getMessage());
        }
    }

    /**
     * Method to save the transaction dataAnalyticsId and the push notification id
     * in shared preferences, keyed by the dataAnalyticsId.
     * @param context
     * @param dataAnalyticsId
     * @param pushNotificationId
     */
    public static void saveTransactionReferenceIdForNotification(Context context, String dataAnalyticsId, int pushNotificationId) {
        // Both values go into one private preferences file.
        SharedPreferences preference = context.getSharedPreferences(StringSlicer.substring(1281, ""), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preference.edit();
        StringBuilder key = new StringBuilder();
        key.append(StringSlicer.substring(187, ""));
        key.append(dataAnalyticsId);
        // The first entry maps a fixed prefix plus the id to the id itself; for id "x1" the key is
        // that prefix followed by "x1". A repeated id overwrites the earlier entry.
        edit.putString(key.toString(), dataAnalyticsId).apply();
        edit = preference.edit();
        StringBuilder pushNofId = new StringBuilder();
        pushNofId.append(StringSlicer.substring(243, ""));
        pushNofId.append(dataAnalyticsId);
        // The second entry uses another prefix with the same id, so the notification id can be
        // found from the dataAnalyticsId alone. Each apply writes asynchronously.
        edit.putInt(pushNofId.toString(), pushNotificationId).apply();

    }
}
