/*
 * Configures the device-settings screen controller by passing the activity, the delegate and a
 * decoded label to UserInfoViewController, which supplies all of its behaviour; this class adds no
 * methods of its own.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class DeviceSettingViewController extends UserInfoViewController
{
    /**
     * See documentation at {@link UserInfoViewController}
     *
     * @param activity -
     *            {@link android.app.Activity} activity
     * @param ui -
     *            {@link UserInterfaceDelegate} delegate
     */
    public DeviceSettingViewController(Activity activity, UserInterfaceDelegate ui)
    {
        super(
		        activity,
		        ui,
		        StringDecoder.decode(
				        StringDecoder.seed() * 5 % StringDecoder.seed() != 0 ?
						        StringSlicer.decode(98, "") : "",
				        437
		        )
        );
    }
}
