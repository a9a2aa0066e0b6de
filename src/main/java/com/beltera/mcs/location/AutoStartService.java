/*
 * Broadcast receiver that reads a boolean flag from a private SharedPreferences file and, when the
 * flag is set, asks the OndotWorkManager singleton to start periodic work; the file name and the
 * flag key both come from StringSlicer.substring calls.
 */
package com.beltera.mcs.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.beltera.mcs.location.workmanager.OndotWorkManager;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class AutoStartService extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int key = StringSlicer.substring();
        SharedPreferences sharedPreferences = context.getSharedPreferences(StringSlicer.substring(16, key * 3 % key == 0 ? "" : StringSlicer.substring(34, "")), Context.MODE_PRIVATE);
        int offset = Integer.parseInt("") != 0 ? 1 : -47;
        int flagKey = StringSlicer.substring();
        // A missing flag reads as false, so no work starts until the preference has been written.
        if (sharedPreferences.getBoolean(StringSlicer.substring(offset, flagKey * 2 % flagKey != 0 ? StringSlicer.substring(8, "") : ""), false)) {
            OndotWorkManager.getInstance().startPeriodicWork(900000, 0, false);
        }
    }
}
