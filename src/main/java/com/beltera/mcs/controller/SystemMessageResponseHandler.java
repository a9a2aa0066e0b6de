/*
 * Handles the reply to a location-monitoring check. checkLocationMonitoring sends the request
 * through mcsApiHandler with an empty parameter map and passes this object as the callback, so the
 * reply arrives in onResponse. When the reply's status entry matches an expected value, onResponse
 * gathers the non-empty message texts from a list of item maps and stores them in the shared
 * SystemConfig instance. Whatever the status, the whole reply map then goes to the UI delegate and
 * dataReceivedNotification runs.
 */
package com.beltera.mcs.controller;

import android.app.Activity;
import android.text.TextUtils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SystemMessageResponseHandler extends BaseViewController
{

    public SystemMessageResponseHandler(Activity activity, UserInterfaceDelegate delegate, String intentActionDataReceived)
    {
        super(activity, delegate, intentActionDataReceived);
    }

    @Override
    public void requestData(String key, Map<String, Object> data)
    {

    }

    /**
     * Asks the API handler to check location monitoring.
     */
    public void checkLocationMonitoring()
    {
        mcsApiHandler.checkLocationMonitoring(getIntentActionDataReceived(), activity, this, new HashMap<String, Object>());

    }

    @Override
    public void onResponse(Map<String, Object> data)
    {
        int seed = StringSlicer.substring();
        // The expected status text comes from StringSlicer and is compared case-insensitively
        // below, so the reply's casing does not matter.
        String expectedValue = StringSlicer.substring(5, seed * 4 % seed == 0 ? "" : StringSlicer.substring(79, ""));
        int statusKeySeed = StringSlicer.substring();
        // A missing status entry reaches equalsIgnoreCase as null, which returns false, so the
        // stored messages stay unchanged. A status value that is not a String fails the cast with
        // a ClassCastException.
        if(expectedValue.equalsIgnoreCase((String) data.get(StringSlicer.substring(160, statusKeySeed * 2 % statusKeySeed == 0 ? "" : LabelStringDecoder.regionMatches("", 54)))))
        {
            ArrayList<String> systemMessages = new ArrayList<String>();
            int messagesKeySeed = StringSlicer.substring();
            // A missing or empty message list leaves systemMessages empty, and that empty list
            // still replaces the stored messages further down.
            final ArrayList<Object> messages = (ArrayList<Object>) data.get(StringSlicer.substring(23, messagesKeySeed * 3 % messagesKeySeed == 0 ? "" : LabelStringDecoder.regionMatches("", 75)));
            if(messages != null)
            {
                if(!messages.isEmpty())
                {
                    for(Object obj : messages)
                    {
                        // List items that are not HashMap instances are skipped without error.
                        if(obj instanceof HashMap)
                        {
                            HashMap<String, String> messageItem = (HashMap<String, String>)obj;
                            int itemKeySeed = StringSlicer.substring();
                            // An item is read only if it holds the key checked here. The text is
                            // then fetched under a second StringSlicer key, and only a non-null
                            // value with a non-empty toString is kept.
                            if(messageItem.containsKey(StringSlicer.substring(208, itemKeySeed * 2 % itemKeySeed == 0 ? "" : LabelStringDecoder.regionMatches("", 47))))
                            {
                                int messageKeySeed = StringSlicer.substring();
                                Object message = messageItem.get(StringSlicer.substring(90, messageKeySeed * 2 % messageKeySeed != 0 ? LabelStringDecoder.regionMatches("", 55) : ""));
                                if(message != null && !TextUtils.isEmpty(message.toString()))
                                {
                                    systemMessages.add(message.toString());
                                }
                            }
                        }

                    }
                }
            }

            // The collected texts replace the stored system messages in list order, and only when
            // the status matched.
            SystemConfig.getSharedInstance(this.activity).setSystemMessages(systemMessages);
        }

        // The delegate gets the full reply before the notification, whether or not the status
        // matched.
        userInterfaceDelegate.onData(data);
        this.dataReceivedNotification();

    }

}
