/*
 * Routes data-only Firebase messages to an action chosen by a value in the message's data map:
 * ending the session, requesting or running location work, or controlling remote log collection.
 * navigateSilentPush is the entry point and tests the action in a fixed order, so only the first
 * matching branch runs. Session-out handling may first check a JSON payload against the stored
 * subscriber credentials and cookie before it clears state. Location paths check the runtime
 * permission and whether location services are on, then either start expedited work through the
 * work manager or post a local notification.
 */
package com.beltera.mcs.push.router;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.location.workmanager.OndotWorkManager;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.logger.RemoteLogSender;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.push.utils.PushUtility;
import com.beltera.mcs.push.view.PushNotificationView;
import com.beltera.mcs.utils.LocationHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.LocationServiceIntroductionHelp;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.net.URLEncoder;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;

public class SilentPushRouter {

    private final MCSLogger logger = new MCSLogger();
    
    public static final String TRANSACTION_TKN = "";

    /**
     * Processing is the default. Only when the data map holds a particular key must the JSON
     * payload under a data key match the stored session before anything is cleared.
     */
    private void handleSessionOut(final Context context, RemoteMessage remoteMessage) {

        boolean shouldProcess = true;
        if (remoteMessage.getData().containsKey(StringSlicer.substring(-27, ""))) {
            shouldProcess = isValidSession(context, remoteMessage.getData().get(StringSlicer.substring(-75, "")));
        }
        
        // The cookie is cleared and the silent session-out flag is set before the local broadcast,
        // so receivers that read that state see the new values. Pending intents of existing
        // notifications are rewritten last.
        if (shouldProcess) {
            OndotAuthObject.persistOndotCookie("", context);
            OnDotAppUtils.setSessionOutBySilent(context, true);
            Intent intent = new Intent(StringSlicer.substring(156, ""));
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            PushUtility.changeNotificationPendingIntents(context);
        }
    }

    /**
     * Expedited work is started with the message's notification data only when location services
     * are enabled. Otherwise the request is only logged and dropped.
     */
    private void handleLocationWork(Context context, RemoteMessage remoteMessage) {
        boolean isLocationEnabled = LocationHelper.isLocationServicesEnabled(context);
        if (isLocationEnabled) {
            //Starting work manager
            OndotWorkManager.getInstance().startExpeditedWork(context, PushUtility.getNotificationData(remoteMessage));
        } else {
            this.logger.debug(StringDecoder.regionMatches("", -29), StringDecoder.regionMatches("", -37));
        }
    }

    /**
     * The broadcast is limited to this package and requires a permission built from the package
     * name plus a suffix. A failed send is logged and does not stop the permission check that
     * follows.
     */
    private void broadcastLocationRequest(final Context context) {
        final Intent intent = new Intent(StringSlicer.substring(5, ""));
        intent.setPackage(context.getPackageName());
        try {
            final String permission = context.getPackageName() + StringSlicer.substring(961, "");
            context.sendBroadcast(intent, permission);

        } catch (Exception e) {
            this.logger.debug(StringSlicer.substring(106, ""), StringSlicer.substring(765, "") + e);
        }

        // The outcome depends on two checks: granted with services on starts work, granted with
        // services off only logs, and not granted posts a notification asking the user for
        // location access.
        boolean hasPermission = checkPermissionGranted(context);
        if (hasPermission) {
            boolean isLocationEnabled = LocationHelper.isLocationServicesEnabled(context);
            if (isLocationEnabled) {
                this.logger.debug(StringSlicer.substring(4, ""), StringSlicer.substring(805, ""));
                handleLocationWork(context, null);

            } else {
                this.logger.debug(StringSlicer.substring(30, ""), StringSlicer.substring(1431, ""));
            }
        } else {
            showLocationNotification(context);
            this.logger.debug(StringSlicer.substring(689, ""), StringSlicer.substring(150, ""));
        }
    }
    /**
     * Both the cookie and the URL-encoded subscriber id from the payload must equal the stored
     * values, ignoring case, to return true. A JSON parse error or a missing field makes getString
     * throw, which is logged and yields false.
     */
    private boolean isValidSession(Context context, String extras) {
        try {
            JSONObject jObject = new JSONObject(extras);
            String ondotcookie = jObject.getString(StringDecoder.regionMatches("", 119));
            String subscriberId = urlEncode(jObject.getString(StringDecoder.regionMatches("", 4)));
            if (subscriberId != null && MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials() != null && subscriberId.equalsIgnoreCase(MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials())) {
                if (ondotcookie != null && OndotAuthObject.getOndotCookie(context) != null && ondotcookie.equalsIgnoreCase(OndotAuthObject.getOndotCookie(context))) {
                    return true;
                }
            }
        } catch (Exception e) {
            this.logger.debug(StringDecoder.regionMatches("", 429), StringDecoder.regionMatches("", 2301) + e);
        }
        return false;
    }

    /**
     * Empty or null text is returned unchanged. If encoding fails, the failure is logged and the
     * original text is returned.
     */
    private String urlEncode(String text) {
        try {
            if (!StringUtils.isEmpty(text)) {
                text = URLEncoder.encode(text, StringSlicer.substring(64, ""));
            }
        } catch (Exception e) {
            this.logger.debug(StringSlicer.substring(4, ""), StringSlicer.substring(-61, "") + e);
        }
        return text;
    }

    /**
     * Builds a RemoteMessage from a bundle that holds the localized title and description, so the
     * normal push view can show it with an intent that opens LocationServiceIntroductionHelp.
     */
    private void showLocationNotification(Context context) {
        final Intent intent = new Intent(context.getApplicationContext(), LocationServiceIntroductionHelp.class);
        final String title = context.getString(R.string.app_text_lpn_title_device_location);
        final String message = context.getString(R.string.app_text_lpn_desc_device_location);
        Bundle bundle = new Bundle();
        bundle.putString(StringSlicer.substring(-27, ""), title);
        bundle.putString(StringSlicer.substring(6, ""), message);
        RemoteMessage remoteMessage = new RemoteMessage(bundle);
        PushNotificationView pushNotificationView = new PushNotificationView(context, remoteMessage, intent);
        pushNotificationView.createPushNotification(true);
    }

    /**
     * Returns true only when ContextCompat reports PERMISSION_GRANTED for the permission string.
     * Any other result returns false.
     */
    public boolean checkPermissionGranted(Context context) {
        int result = ContextCompat.checkSelfPermission(context, StringDecoder.regionMatches("", 5));
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * A null action skips every action branch and falls through to the remote logging check, which
     * reads a separate data key.
     */
    public void navigateSilentPush(Context context, RemoteMessage remoteMessage) {
        String action = remoteMessage.getData().get(StringDecoder.regionMatches("", -70));
        if (action != null && action.equalsIgnoreCase(StringDecoder.regionMatches("", 525))) {
            handleSessionOut(context, remoteMessage);
        } else if (action != null && action.equalsIgnoreCase(StringDecoder.regionMatches("", 6))) {
            broadcastLocationRequest(context);
        } else if (action != null && action.equalsIgnoreCase(StringDecoder.regionMatches("", 11))) {
            // This branch and the next one both start location work with the incoming message's
            // data.
            handleLocationWork(context, remoteMessage);
        } else if (action != null && action.equalsIgnoreCase(StringDecoder.regionMatches("", -118))) {
            handleLocationWork(context, remoteMessage);
        } else if (remoteMessage.getData().getOrDefault(StringDecoder.regionMatches("", 45), "").startsWith(StringDecoder.regionMatches("", 95))) {
            // Remote logging commands
            String data=remoteMessage.getData().getOrDefault(StringDecoder.regionMatches("", 1161),"");
            // The command text is matched by substring in the order start collecting, stop, start
            // sending. The first match wins, and text that matches none does nothing.
            if (data.contains(StringDecoder.regionMatches("", 49))){
                RemoteLogSender.getInstance().startCollectingLogs();
            }else if(data.contains(StringDecoder.regionMatches("", 6))){
                RemoteLogSender.getInstance().stopLogging();
            }else if(data.contains(StringDecoder.regionMatches("", -61))){
                RemoteLogSender.getInstance().startSendingLogs();
            }
        }
    }
}
