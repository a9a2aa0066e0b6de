/*
 * Set the listener and delay, then execute posts one callback to the main thread that calls
 * onWaitComplete once the delay has passed.
 */
package p6;

import android.os.Handler;
import android.os.Looper;

import x5.P2PRequestListener;

/**
 * Waits the delay (milliseconds) and then tells the listener, on the main thread.
 */
public class DelayTask {
    private P2PRequestListener listener;
    private int delay;

    public void setListener(P2PRequestListener listener) {
        this.listener = listener;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void execute() {
        // Read here, so a later setListener leaves a posted callback unchanged; with no listener
        // set, the callback does nothing.
        final P2PRequestListener target = listener;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onWaitComplete();
                }
            }
        }, delay);
    }
}
