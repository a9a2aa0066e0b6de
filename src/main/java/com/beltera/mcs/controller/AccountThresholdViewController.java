/*
 * Adds no behavior of its own. It only passes an action key computed at runtime to
 * BaseAccountViewController, so its requests and its completion follow that class's handling.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class AccountThresholdViewController extends BaseAccountViewController
{
    public AccountThresholdViewController(Activity activity, UserInterfaceDelegate userInterfaceDelegate)
    {
        super(activity, userInterfaceDelegate, LabelStringDecoder.regionMatches(LabelStringDecoder.regionMatches() * 2 % LabelStringDecoder.regionMatches() != 0 ? StringSlicer.substring(64, "") : "", 4));
    }
}
