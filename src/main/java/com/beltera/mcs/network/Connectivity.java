package com.beltera.mcs.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class Connectivity {
    private Connectivity() {
        int key;
        throw new IllegalStateException(StringSlicer.substring(32,
                (key = StringSlicer.substring()) * 5 % key != 0
                ? StringSlicer.substring(110, "")
                : ""));
    }

    /**
     * Checks whether the user currently has a WiFi connection.
     *
     * @param context the context used to look up the connectivity service
     * @return A boolean that indicates whether there is a WiFi connection or not.
     */
    public static boolean isConnectedWifi(Context context) {
        int key = StringSlicer.substring();
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(StringSlicer.substring(133,
                        key * 2 % key == 0 ? ""
                        : LabelStringDecoder.regionMatches("", 102)));
        if (cm != null) {
            Network activeNetwork = cm.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);
                return (capabilities != null && capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI));
            }
        }
        return false;
    }
}
