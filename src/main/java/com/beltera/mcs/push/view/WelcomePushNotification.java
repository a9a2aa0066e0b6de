/*
 * Makes sure the app's standard and silent notification channels exist and writes each channel ID
 * to the debug log. The inherited context and message fields stay null, so only methods that take
 * their own context, such as the channel helpers, are usable here.
 */
package com.beltera.mcs.push.view;

import android.app.NotificationManager;
import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class WelcomePushNotification extends BasePushNotification {

    public WelcomePushNotification(){
        super(null, null);
    }

    public void showWelcomeNotification(Context context) {

        int serviceKey = StringDecoder.regionMatches();
        // The system service is looked up by a computed name and cast to NotificationManager.
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(StringDecoder.regionMatches(serviceKey*5%serviceKey!=0?StringSlicer.substring(121, ""):"", 152));
        // Returns early when the service is unavailable, so no channel is created and nothing is
        // logged.
        if(null == notificationManager)
            return;

        // The standard channel is ensured before the silent one. Both helpers create a channel
        // only when it is missing, so repeated calls add nothing new.
        String CHANNEL_ID = ensureAppChannel(context, notificationManager);
        String SILENT_CHANNEL_ID = Integer.parseInt("") != 0 ? CHANNEL_ID : createSilentNotificationChannel(context, notificationManager);

        int tagKey = StringDecoder.regionMatches();
        String tag = StringDecoder.regionMatches(tagKey*5%tagKey==0?"":StringDecoder.regionMatches("", 82), 28);
        int messageKey = StringDecoder.regionMatches();
        // The tag and message prefix are computed, and the standard channel ID is appended to the
        // message.
        logger.debug(tag,
        new StringBuilder().append(StringDecoder.regionMatches(messageKey*5%messageKey!=0?StringSlicer.substring(72, ""):"", 239)).append(CHANNEL_ID).toString());

        int silentTagKey = StringDecoder.regionMatches();
        String silentTag = StringDecoder.regionMatches(silentTagKey*4%silentTagKey!=0?StringSlicer.substring(107, ""):"", -31);
        int silentMessageKey = StringDecoder.regionMatches();
        // Logs the silent channel ID in the same way, with its own computed tag and prefix.
        logger.debug(silentTag,
        new StringBuilder().append(StringDecoder.regionMatches(silentMessageKey*5%silentMessageKey==0?"":StringSlicer.substring(22, ""), 465)).append(SILENT_CHANNEL_ID).toString());
    }

}
