package callbacks;

import android.os.Message;

/**
 * What the dialog factory and the session's network listeners call back on a screen: results of
 * its requests, the buttons of its dialogs and their dismissal.
 */
public interface FragmentCallback {
    /** A network or session message for the screen; arg1 carries the result code. */
    void onMessage(Message msg);

    /** The positive action of the dialog with the request code. */
    void onDialogAction(int reqCode);

    /** The screen's dialog is to be dismissed. */
    void dismissDialog();

    /** Cleans up after the screen's dialog was dismissed. */
    void onDismissCleanup();
}
