package callbacks;

import android.app.Activity;

/** Told when the activity it was registered with is destroyed. */
public interface LifecycleCallback {
    void onActivityDestroyed(Activity activity);
}
