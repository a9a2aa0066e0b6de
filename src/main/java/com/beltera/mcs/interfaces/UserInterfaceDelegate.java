package com.beltera.mcs.interfaces;

import java.util.Map;

/**
 * The screen a view controller reports to.
 */
public interface UserInterfaceDelegate {

    void onData(Map<String, Object> data);

    void onError();

    void onNetworkError(String message);

    void onReady();

    void onQuit();

    void onUpdateComplete(String tag);

    void onUpdateProgress();

    void updateApplicationInfo();

    /** Asks the user for the phone state permission where the screen needs it. */
    default void requestPhoneStatePermissions() {
    }
}
