/*
 * StartActivityForResultWrapper wraps the AndroidX Activity Result API behind a callback that
 * takes a request code, a result code and data. register creates the launcher for an activity or a
 * fragment. launch stores the listener and request code and then starts the intent. The registered
 * callback hands the result, with the stored request code, to that listener.
 */
package com.beltera.mcs.utils;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.activity.result.contract.ActivityResultContracts;

public class StartActivityForResultWrapper {
    ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
    ActivityResultLauncher<Intent> activityLauncher;
    ActivityResultListener listener;
    /**
     * Holds only the code of the latest launch. A second launch before the first result returns
     * overwrites this and the listener, so the earlier result is reported with the later code.
     */
    int requestCode;

    /**
     * AndroidX requires registration before the host reaches the started state, so this belongs in
     * creation code. launch needs one of the register methods to have run first, because
     * activityLauncher is set only there.
     */
    public void register(FragmentActivity activity) {
        try {
            activityLauncher = activity.registerForActivityResult(contract, StartActivityForResultWrapper.this::onActivityResultFromActivity);
        } catch (StartActivityForResultWrapper$ArrayOutOfBoundsException aoobe) {
        }
    }

    public void register(Fragment fragment) {
        try {
            activityLauncher = fragment.registerForActivityResult(contract, this::onActivityResultFromFragment);
        } catch (StartActivityForResultWrapper$ArrayOutOfBoundsException aoobe) {
        }
    }

    /**
     * The listener and request code are stored before launching so they are in place when the
     * callback fires.
     */
    public void launch(Intent intent, int requestCode, ActivityResultListener listener) {
        try {
            this.listener = listener;
            this.requestCode = requestCode;
            // Launch the activity by sending the desired spec
            activityLauncher.launch(intent);
        } catch (StartActivityForResultWrapper$ArrayOutOfBoundsException aoobe) {
        }
    }


    /**
     * A null listener drops the result silently. onActivityResultFromActivity below forwards
     * results the same way for activity registrations.
     */
    private void onActivityResultFromFragment(ActivityResult activityResult) {
        Intent data = activityResult.getData();
        // Forward the request code, result code and data to our listener
        if (listener != null)
            listener.onReceiveActivityResult(this.requestCode, activityResult.getResultCode(), data);
    }

    private void onActivityResultFromActivity(ActivityResult activityResult) {
        Intent data = activityResult.getData();
        // Forward the request code, result code and data to our listener
        if (listener != null)
            listener.onReceiveActivityResult(this.requestCode, activityResult.getResultCode(), data);
    }

    public interface ActivityResultListener {
        // Receives the forwarded request code, result code and data
        public void onReceiveActivityResult(int requestCode, int resultCode, Intent data);

    }
}
