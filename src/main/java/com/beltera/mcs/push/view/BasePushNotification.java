/*
 * Creates Android notification channels for the app and decides whether an incoming Firebase push
 * should be hidden. The context and message given to the constructor are kept for subclasses, but
 * the two channel methods use the context and manager passed to them instead. Each channel method
 * builds an ID from the app-name resource plus a computed suffix, creates the channel only when
 * the manager has none under that ID, and returns the ID for posting.
 * needToSuppressPushNotification reads the stored message's data map and compares one entry with a
 * computed flag value.
 */
package com.beltera.mcs.push.view;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;

import com.google.firebase.messaging.RemoteMessage;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public class BasePushNotification {
    protected final MCSLogger logger = new MCSLogger();
    /**
     * May be null: WelcomePushNotification passes null for both this field and remoteMessage.
     */
    protected Context context;
    /**
     * needToSuppressPushNotification dereferences this field, so it needs a non-null message.
     */
    protected RemoteMessage remoteMessage;

    public BasePushNotification(Context context, RemoteMessage remoteMessage) {
        this.context = context;
        this.remoteMessage = remoteMessage;
    }

    /**
     * Returns the ID of a high-importance channel whose display name is the app name. The channel
     * is created on the first call and only looked up on later calls.
     */
    public String ensureAppChannel(Context context, NotificationManager notificationManager){
        Resources resources = context.getResources();
        CharSequence name = Integer.parseInt("") != 0 ? null : resources.getString(R.string.app_appName_value);
        int key = StringSlicer.substring();
        String CHANNEL_ID= new StringBuilder().append(name).append(StringSlicer.substring(63, key*3%key==0?"":StringSlicer.substring(33, ""))).toString();

        if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(mChannel);
        }
        return CHANNEL_ID;
    }

    /**
     * The display name is the app name plus one computed suffix. The ID appends a second suffix to
     * that name, so the ID differs from the label.
     */
    public String createSilentNotificationChannel(Context context,NotificationManager notificationManager){
        StringBuilder nameBuilder = new StringBuilder();
        if (Integer.parseInt("") == 0) {
            nameBuilder.append(context.getResources().getString(R.string.app_appName_value));
        }
        int nameKey = StringSlicer.substring();
        CharSequence name = nameBuilder.append(StringSlicer.substring(59, nameKey*2%nameKey!=0?StringDecoder.regionMatches("", 82):"")).toString();
        int idKey = StringSlicer.substring();
        String CHANNEL_ID = new StringBuilder().append(name).append(StringSlicer.substring(651, idKey*2%idKey!=0?StringSlicer.substring(83, ""):"")).toString();

        if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
            // Sound and vibration are cleared before createNotificationChannel because Android
            // keeps those settings fixed once the channel exists.
            mChannel.setSound(null, null);
            mChannel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(mChannel);
        }
        return CHANNEL_ID;
    }

    /**
     * suppressFlag keeps its initial value when the data map lacks the looked-up key. In that case
     * the result depends only on the computed comparison value.
     */
    public boolean needToSuppressPushNotification(){
        // Suppressed when the payload carries the matching flag value.
        String suppressFlag = "";
        if (remoteMessage.getData() != null) {
            Map<String, String> data = Integer.parseInt("") != 0 ? null : remoteMessage.getData();
            int key = StringDecoder.regionMatches();
            if (data.containsKey(StringDecoder.regionMatches(key*2%key==0?"":StringDecoder.regionMatches("", 78), 6))) {
                Map<String, String> values = remoteMessage.getData();
                int valueKey = StringDecoder.regionMatches();
                suppressFlag = values.get(StringDecoder.regionMatches(valueKey*2%valueKey==0?"":StringDecoder.regionMatches("", 110), 12));
            }
        }
        int flagKey = StringDecoder.regionMatches();
        // The match ignores letter case, so flag values that differ only in case count as equal.
        return suppressFlag.equalsIgnoreCase(StringDecoder.regionMatches(flagKey*4%flagKey==0?"":StringSlicer.substring(40, ""), 81));
    }

}
