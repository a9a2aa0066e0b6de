package listeners;

import android.os.Message;

/** Receives messages posted to a registered screen. */
public interface MessageListener {
    void onMessageReceived(Message msg);
}
