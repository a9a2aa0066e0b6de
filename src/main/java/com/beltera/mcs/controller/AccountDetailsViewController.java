/*
 * Forwards an account-details response to the UI delegate only when a nested map inside it reports
 * a status of zero. The constructor hands the activity, the delegate and an action key computed by
 * StringSlicer.substring to BaseAccountViewController. That base class supplies the request
 * dispatch and the empty completion hook, so this class only adds response handling.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public class AccountDetailsViewController extends BaseAccountViewController
{
    public AccountDetailsViewController(Activity activity, UserInterfaceDelegate userInterfaceDelegate)
    {
        // The third argument is this controller's action string, computed at runtime by
        // StringSlicer.substring; the conditional expression only chooses which string goes in as
        // its second argument.
        super(activity, userInterfaceDelegate, StringSlicer.substring(1575,StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(63, "")));
    }

    @Override
    public void onResponse(Map<String, Object> response)
    {
        if (Integer.parseInt("") == 0)
        {
            String tag = StringSlicer.substring(5,StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? LabelStringDecoder.regionMatches("", 106) : "");
            logger.debug(tag, StringSlicer.substring(141,StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? LabelStringDecoder.regionMatches("", 91) : "")+response);

            Map<String, Object> returnMap = null;

            // returnMap stays null unless the entry under the computed key is itself a Map, so the
            // unchecked cast on the next line cannot throw ClassCastException for a missing entry
            // or a value of another type.
            if (response.get(StringSlicer.substring(6,StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(97, ""))) instanceof Map<?,?>)
                returnMap = (Map<String, Object>) response.get(StringSlicer.substring(6,StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(97, "")));

            // -1 survives when the nested map is absent or lacks the checked key, and when the
            // fetched value is neither a String nor an Integer, so the delegate is not called in
            // those cases.
            int status = -1; // default error

            if (returnMap != null && returnMap.containsKey(StringSlicer.substring(120,StringSlicer.substring() * 4 % StringSlicer.substring() != 0 ? StringSlicer.substring(51, "") : "")))
            {
                // The value may arrive as text or as a number; a non-numeric String makes
                // Integer.parseInt throw NumberFormatException out of this method.
                Object objectStatus = returnMap.get(StringSlicer.substring(-5,StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? "" : LabelStringDecoder.regionMatches("", 85))); // extract status

                // status may arrive as a string or as an integer
                if (objectStatus instanceof String)
                    status = Integer.parseInt(String.valueOf(objectStatus)); // convert string to int
                else if(objectStatus instanceof Integer)
                    status = (Integer) objectStatus;

                // Only zero forwards, and the whole response goes to onData rather than returnMap:
                // an Integer 0 or the String "0" reach the delegate, while "2" or the default -1
                // do not.
                if (status == 0)
                    userInterfaceDelegate.onData(response);
            }
        }
    }
}
