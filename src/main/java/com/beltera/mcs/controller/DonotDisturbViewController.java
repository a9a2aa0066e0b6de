package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class DonotDisturbViewController extends UserInfoViewController
{
    /**
     * See documentation at {@link UserInfoViewController}
     *
     * @param activity -
     *            {@link android.app.Activity} activity
     * @param ui -
     *            {@link UserInterfaceDelegate} delegate
     */
    public DonotDisturbViewController(Activity activity, UserInterfaceDelegate ui)
    {
        super(
		        activity,
		        ui,
		        StringSlicer.decode(-2, StringSlicer.seed() * 3 % StringSlicer.seed() != 0 ? StringSlicer.decode(79, "") : "")
        );
    }

    @Override
    public void onOperationComplete(String operation)
    {
        // no-op
    }
}
