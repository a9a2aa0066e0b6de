package com.beltera.mcs.push.delegates;

/**
 * The host's part in the card app's push flow: it is told the new push token.
 */
public interface PushFlowNotificationInstance {

    void onTokenReceived(String token);
}
