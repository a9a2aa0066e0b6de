/*
 * A screen that shows a line of text with the value passed under ZelleSdk.EXTRA_FI_ID, and keeps
 * its live instance in a static field so finishSession can close it without a reference. onDestroy
 * clears that field and calls ZelleSdk.sessionEnded().
 */
package zellesdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * STAND-IN screen of the Zelle payments SDK: it shows the FI the session was started for.
 */
public class ZelleSdkActivity extends Activity {
    private static ZelleSdkActivity current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        TextView text = new TextView(this);
        text.setText("Zelle (" + getIntent().getStringExtra(ZelleSdk.EXTRA_FI_ID) + ")");
        setContentView(text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already have replaced current; clearing it only when it is still
        // this one keeps finishSession able to reach the newer screen.
        if (current == this) {
            current = null;
        }
        ZelleSdk.sessionEnded();
    }

    static void finishSession() {
        if (current != null) {
            current.finish();
        }
    }
}
