package listeners;

import android.os.Message;

/**
 * A screen of the profile-linking flow, told how the session that links the profile ends.
 */
public interface ProfileLinkingListener {
    /** Linking failed; the session of the profile being linked ends. */
    void onLinkingErrorMessage(Message msg);

    /** The session of the profile being linked logged out (arg1 2005 when it did). */
    void onLogoutMessage(Message msg);

    /** Nothing to do. */
    void onNoOp();
}
