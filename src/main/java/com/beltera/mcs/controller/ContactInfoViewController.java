/*
 * Configures the contact-info screen controller: all request and response handling comes from
 * UserInfoViewController, and this class only supplies the activity, the delegate and its own
 * decoded label to that constructor.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class ContactInfoViewController extends UserInfoViewController
{
    /**
     * @param activity -
     *            {@link android.app.Activity} activity
     * @param ui -
     *            {@link UserInterfaceDelegate} delegate
     */
    public ContactInfoViewController(Activity activity, UserInterfaceDelegate ui)
    {
        super(
		        activity,
		        ui,
		        StringSlicer.decode(
		        		-36,
				        StringSlicer.seed() * 2 % StringSlicer.seed() != 0 ? StringDecoder.decode("", 33) : ""
		        )
        );
    }
    
}
