package zellesdk;

import android.app.Activity;
import android.content.Intent;

import zellecallback.ZelleSdkListener;

/**
 * STAND-IN for the bank-hosted Zelle payments SDK, which the app cannot have: start opens the
 * SDK's screen ({@link ZelleSdkActivity}) for the FI and the user's token, and cancel closes it.
 * No payment is made.
 */
public final class ZelleSdk {
    public static final String EXTRA_FI_ID = "zelle_fi_id";
    public static final String EXTRA_TOKEN = "zelle_token";
    public static final String EXTRA_SCREEN_TYPE = "zelle_screen_type";
    public static final String EXTRA_PARTNER_ID = "zelle_partner_id";
    public static final String EXTRA_ORIENTATION = "zelle_orientation";
    public static final String EXTRA_ENVIRONMENT_ID = "zelle_environment_id";

    private static ZelleSdkListener listener;

    private ZelleSdk() {
    }

    public static void start(Activity activity, String fiId, String token, String screenType,
                             ZelleSdkListener sdkListener, String partnerId, String orientation,
                             String environmentId) {
        listener = sdkListener;
        Intent intent = new Intent(activity, ZelleSdkActivity.class);
        intent.putExtra(EXTRA_FI_ID, fiId);
        intent.putExtra(EXTRA_TOKEN, token);
        intent.putExtra(EXTRA_SCREEN_TYPE, screenType);
        intent.putExtra(EXTRA_PARTNER_ID, partnerId);
        intent.putExtra(EXTRA_ORIENTATION, orientation);
        intent.putExtra(EXTRA_ENVIRONMENT_ID, environmentId);
        activity.startActivity(intent);
    }

    /** Ends the session: the SDK's screen closes. */
    public static void cancel() {
        ZelleSdkActivity.finishSession();
    }

    static void sessionEnded() {
        if (listener != null) {
            listener.onSessionEnded();
            listener = null;
        }
    }
}
