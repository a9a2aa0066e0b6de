/*
 * Receives Firebase Cloud Messaging traffic: incoming messages and registration-token changes.
 * onMessageReceived logs the message, drops non-silent messages while the user has notifications
 * turned off, and otherwise passes the message to PushNotificationManager with the landing-page
 * intent and a callback for in-app dialog buttons. onNewToken hands the token to any registered
 * PushFlowNotificationInstance and, outside SDK mode, stores it in private shared preferences and
 * broadcasts it. Preference names, keys, tags and the broadcast action are computed at run time by
 * StringSlicer and LabelStringDecoder.
 */
package com.beltera.mcs.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.push.delegates.PushFlowNotificationInstance;
import com.beltera.mcs.push.model.InAppNotificationData;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class CardAppMessagingService extends FirebaseMessagingService {

    /**
     * Writes the token into private shared preferences whose file name and key are both computed
     * strings.
     */
    private void saveToken(String token) {
        String numberText = "";
        int key = 1;
        int nameOffset = Integer.parseInt("") != 0 ? 1 : 61;
        int nameKey = StringSlicer.substring();
        String prefsName = StringSlicer.substring(nameOffset,
                nameKey * 5 % nameKey == 0 ? ""
                : LabelStringDecoder.regionMatches("", 126));
        int parsed = Integer.parseInt("");
        SharedPreferences.Editor editor = null;
        int baseOffset = 0;
        int step;
        String pendingText;
        SharedPreferences pref;
        if (parsed != 0) {
            step = 7;
            pendingText = "";
            pref = null;
        } else {
            pref = this.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            pendingText = "";
            step = 15;
        }
        if (step != 0) {
            // The editor is created here and used at the end; baseOffset 40 makes the key offset
            // 40 + 49 = 89 on this path.
            editor = pref.edit();
            baseOffset = 40;
        } else {
            numberText = pendingText;
        }
        int keyOffset;
        if (Integer.parseInt(numberText) != 0) {
            keyOffset = 1;
        } else {
            key = StringSlicer.substring();
            keyOffset = baseOffset + 49;
        }
        // commit() writes to disk synchronously before returning, so the stored token is in place
        // before onNewToken broadcasts it.
        editor.putString(StringSlicer.substring(keyOffset,
                key * 2 % key != 0 ? LabelStringDecoder.regionMatches("", 86)
                : ""), token).commit();
    }

    /**
     * Only BUTTON1 with a non-empty push type opens the notification's target in the current
     * activity; any other button leaves the dialog with no further action.
     */
    private static void handleInAppDialogButton(OnDotDialogUtils.DialogButtonType btnType, InAppNotificationData notificationData){
        try{
            if(btnType == OnDotDialogUtils.DialogButtonType.BUTTON1 && !TextUtils.isEmpty(notificationData.getPushType())){
                InAppNotificationNavigator.showPushNotificationPendingIntent(MCSApplicationInstance.getCurrentActivity(), notificationData);
            }
        }catch (CardAppMessagingServiceException e){

        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMsg) {
        MCSLogger logger = new MCSLogger();
        int tagKey = LabelStringDecoder.regionMatches();
        String tag = LabelStringDecoder.regionMatches(tagKey * 4 % tagKey != 0
                ? LabelStringDecoder.regionMatches("", 118)
                : "", 13);
        StringBuilder builder = new StringBuilder();
        int prefixKey = LabelStringDecoder.regionMatches();
        // The log line joins a computed prefix with the sender, collapse key, message id and data
        // map, separated by spaces.
        logger.debug(tag, builder.append(LabelStringDecoder.regionMatches(prefixKey * 2 % prefixKey == 0
                ? ""
                : StringSlicer.substring(80, ""), 4))
                .append(remoteMsg.getFrom()).append(" ").append(remoteMsg.getCollapseKey()).append(" ")
                .append(remoteMsg.getMessageId()).append(" ").append(remoteMsg.getData()).toString());
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        // Messages PushNotificationManager classifies as silent still go through even when the
        // user has disabled notifications.
        if (!enabled && !PushNotificationManager.isSilentPushNotification(remoteMsg)){
            int disabledTagKey = LabelStringDecoder.regionMatches();
            String disabledTag = LabelStringDecoder.regionMatches(disabledTagKey * 4 % disabledTagKey == 0
                    ? ""
                    : LabelStringDecoder.regionMatches("", 31), 2035);
            int disabledMessageKey = LabelStringDecoder.regionMatches();
            logger.debug(disabledTag, LabelStringDecoder.regionMatches(disabledMessageKey * 4 % disabledMessageKey == 0
                    ? ""
                    : LabelStringDecoder.regionMatches("", 58), 3));
            // Returns before the manager is called, so a blocked message is logged but not
            // handled.
            return;
        }
        PushNotificationManager manager = PushNotificationManager.getInstance();
        Context context;
        Intent landingIntent;
        if (Integer.parseInt("") != 0) {
            context = null;
            landingIntent = null;
        } else {
            context = getApplicationContext();
            // The landing-page intent is built from this service and passed along for the manager
            // to use.
            landingIntent = OnDotAppUtils.getLandingPageIntent(this);
        }
        // The manager calls this lambda with the pressed button and the notification data, which
        // are forwarded unchanged.
        manager.handleNotificationResponse(context, landingIntent, remoteMsg, (btnType, notificationData) -> {
            handleInAppDialogButton(btnType, notificationData);
        });

    }

    /**
     * Firebase calls this whenever the device's registration token changes.
     */
    @Override
    public void onNewToken(String newToken) {
        int tagKey = LabelStringDecoder.regionMatches();
        String tagSource = tagKey * 3 % tagKey == 0 ? ""
                : StringSlicer.substring(77, "");
        String numberText = "";
        int step;
        String pendingText;
        if (Integer.parseInt("") != 0) {
            step = 11;
            pendingText = "";
        } else {
            LabelStringDecoder.regionMatches(tagSource, 1443);
            step = 12;
            pendingText = "";
        }
        StringBuilder builder;
        if (step != 0) {
            builder = new StringBuilder();
            pendingText = "";
        } else {
            builder = null;
        }
        int messageKey;
        int multiplier;
        int modulus;
        if (Integer.parseInt(pendingText) != 0) {
            messageKey = 1;
            multiplier = 1;
            modulus = 1;
        } else {
            messageKey = LabelStringDecoder.regionMatches();
            multiplier = 3;
            modulus = messageKey;
        }
        String prefix;
        if (messageKey * multiplier % modulus != 0) {
            prefix = LabelStringDecoder.regionMatches("", 112);
        } else {
            prefix = "";
        }
        int appendStep;
        String appendText;
        if (Integer.parseInt("") != 0) {
            appendStep = 7;
            appendText = "";
        } else {
            prefix = LabelStringDecoder.regionMatches(prefix, -66);
            appendText = "";
            appendStep = 4;
        }
        if (appendStep != 0) {
            builder.append(prefix);
            builder.append(newToken);
        } else {
            numberText = appendText;
        }
        if (Integer.parseInt(numberText) == 0) {
            builder.toString();
        }
        // The instance is null when none is registered; otherwise it receives the token even in
        // SDK mode.
        PushFlowNotificationInstance pushFlowNotificationInstance = PushNotificationManager.getInstance().getPushFlowNotificationInstance();
        if (pushFlowNotificationInstance != null){
            pushFlowNotificationInstance.onTokenReceived(newToken);
        }
        // In SDK mode, or for an empty token, nothing is saved or broadcast.
        if (!OnDotAppUtils.isSDKMode() && !TextUtils.isEmpty(newToken)) {
            // Saved before the broadcast, so receivers that read the preferences already see the
            // new token.
            saveToken(newToken);
            // Broadcast the new token
            int actionKey = LabelStringDecoder.regionMatches();
            // The action string is computed at run time; only receivers registered for that action
            // get the intent.
            Intent intent = new Intent(LabelStringDecoder.regionMatches(actionKey * 4 % actionKey == 0 ? ""
                    : StringSlicer.substring(33, ""), -9));
            int extraKey = LabelStringDecoder.regionMatches();
            // The token travels as an extra under a computed key, so receivers must use the same
            // key to read it.
            intent.putExtra(LabelStringDecoder.regionMatches(extraKey * 3 % extraKey != 0
                    ? StringSlicer.substring(119, "")
                    : "", 1425), newToken);
            sendBroadcast(intent);
        }
    }
}
