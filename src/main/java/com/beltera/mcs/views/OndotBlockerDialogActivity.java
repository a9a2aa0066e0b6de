package com.beltera.mcs.views;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.MCSCustomDialog;

/**
 * Activity that shows a blocking dialog for a detected device condition.
 */
public class OndotBlockerDialogActivity extends Activity {

    /**
     * Show a dialog
     *
     * @param dialogTitle    The title of the dialog
     * @param dialogMessage  The message in the dialog
     * @param ok1Text        The text to show on OK button 1 (or null to not show)
     * @param cancel2Text    The text to show on cancel button 2 (or null to not show)
     * @param neutral3Text   The text to show on neutral button 3 (or null to not show)
     */
    private void showBlockingDialog(final String dialogTitle, final String dialogMessage,
                                    final String ok1Text, final String cancel2Text, final String neutral3Text) {
        // Build the dialog that will be presented
        final MCSCustomDialog dialog = new MCSCustomDialog(this, ok1Text, cancel2Text, neutral3Text);
        dialog.setCancelable(false);
        dialog.setTitle(dialogTitle);
        dialog.setMessage(dialogMessage);
        dialog.setIcon(R.drawable.alert_icon);
        if (ok1Text != null) {
            dialog.setButton1(ok1Text.intern(), view -> onPositiveClick(dialog, view));
        }
        if (cancel2Text != null) {
            dialog.setButton2(cancel2Text.intern(), view -> onDismissClick(dialog, view));
        }
        if (neutral3Text != null) {
            dialog.setButton3(neutral3Text.intern(), view -> onNeutralClick(dialog, view));
        }
        dialog.setOnKeyListener((dialog12, keyCode, event) -> onDialogKey(dialog12, keyCode, event));
        // Show the dialog on the UI thread
        final String popupMessage = dialogMessage;
        runOnUiThread(() -> showDialogIfActive(dialog, popupMessage));
    }


    private static void onDismissClick(MCSCustomDialog dialog, View v) {
        dialog.dismiss();
    }

    private static void onNeutralClick(MCSCustomDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Get the blocking dialog message given the blocking error code.
     *
     * @param blockingErrorCode A {@link OnDotAppUtils.BlockingErrorCode} code
     * @return A dialog message string
     */
    private String getBlockingMessage(int blockingErrorCode) {
        final OnDotAppUtils.BlockingErrorCode blockingError = OnDotAppUtils.BlockingErrorCode.get(blockingErrorCode);
        if (OnDotAppUtils.BlockingErrorCode.UNLOCKED_DEVICE == blockingError) {
            return getString(R.string.rooted_device_check_message);
        } else if (OnDotAppUtils.BlockingErrorCode.EMULATOR_MODE == blockingError) {
            return getString(R.string.emulator_check_message);
        } else if (OnDotAppUtils.BlockingErrorCode.DEBUG_MODE == blockingError) {
            return getString(R.string.developer_option_enabled);
        } else if (OnDotAppUtils.BlockingErrorCode.HOOK_MODE == blockingError) {
            return getString(R.string.hook_mode_check_message);
        } else {
            final int key = StringDecoder.key();
            return StringDecoder.decode(key * 2 % key != 0 ? StringSlicer.decode(64, "") : "", 1323);
        }
    }

    /**
     * Dismiss the dialog, send the intent and close the activity
     */
    private void onPositiveClick(MCSCustomDialog dialog, View whatever) {
        try {
            // After the user confirms the dialog, send the intent and close
            dialog.dismiss();
            sendActionIntent();
            finish();
        } catch (OndotBlockerDialogActivity$IOException ignored){
        }
    }

    private static boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event){
        try {
            return keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0;
        } catch (OndotBlockerDialogActivity$IOException ignored) {
            return false;
        }
    }

    /**
     * Show the dialog, if this activity is still active (UI thread)
     *
     * @param dialogData The dialog message; the dialog is only shown if it is non-empty
     * @param dialog     The dialog to show
     */
    private void showDialogIfActive(MCSCustomDialog dialog, String dialogData) {
        if (!isFinishing() && dialog != null &&
                dialogData != null && dialogData.length() > 0) {
            dialog.show();
        }
    }

    /**
     * Get the title of the blocking dialog given the blocking error code.
     *
     * @param blockingErrorCode A {@link OnDotAppUtils.BlockingErrorCode} code
     * @return A dialog title string
     */
    private String getBlockingTitle(int blockingErrorCode) {
        final OnDotAppUtils.BlockingErrorCode blockingError = OnDotAppUtils.BlockingErrorCode.get(blockingErrorCode);
        if (OnDotAppUtils.BlockingErrorCode.UNLOCKED_DEVICE == blockingError) {
            return getString(R.string.rooted_device_check_header);
        } else if (OnDotAppUtils.BlockingErrorCode.EMULATOR_MODE == blockingError) {
            return getString(R.string.emulator_check_header);
        } else if (OnDotAppUtils.BlockingErrorCode.DEBUG_MODE == blockingError) {
            return getString(R.string.app_appName_value);
        } else if (OnDotAppUtils.BlockingErrorCode.HOOK_MODE == blockingError) {
            return getString(R.string.hook_mode_check_header);
        } else {
            final int key = StringDecoder.key();
            return StringDecoder.decode(key * 4 % key == 0 ? "" : StringDecoder.decode("", 114), 209);
        }
    }

    /**
     * Send an intent with a decoded action through the intent dispatcher
     */
    private void sendActionIntent() {
        final int key = StringDecoder.key();
        final Intent launchIntent = new Intent(StringDecoder.decode(key * 5 % key == 0 ? ""
                : StringSlicer.decode(25, ""), 6));
        final LocalBroadcastManager dispatcher = LocalBroadcastManager.getInstance(this);
        dispatcher.sendBroadcast(launchIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Let the Activity do what it normally does
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        final int key = StringSlicer.key();
        final String extraName = StringSlicer.decode(1239,
                key * 2 % key == 0 ? "" : StringSlicer.decode(25, ""));
        final int blockingErrorCode = intent.getIntExtra(extraName, 0);
        showBlockingDialog(getBlockingTitle(blockingErrorCode), getBlockingMessage(blockingErrorCode),
                getString(R.string.app_global_ok_text), null, null);
    }
}
