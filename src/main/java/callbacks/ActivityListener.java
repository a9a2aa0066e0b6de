package callbacks;

import android.os.Bundle;

/** What a screen's fragments ask of their activity. */
public interface ActivityListener {
    void markActivityVisible();

    /** Shows the dialog with the code for the fragment named in the bundle ("Caller Fragment"). */
    void showCallerDialog(int code, Bundle bundle);

    void updateLogoutVisibility(int visibility);

    void setTitle2(String title);

    void setHeaderVisible(boolean visible);

    boolean isBackPressEnabled();

    /** Called by a fragment right before it starts an activity. */
    default void onBeforeStartActivity() {
    }

    /** Called by a fragment right after it started an activity. */
    default void onAfterStartActivity() {
    }
}
