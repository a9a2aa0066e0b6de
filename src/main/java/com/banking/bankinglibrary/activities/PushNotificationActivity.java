/*
 * Hosts the push notification settings fragment and the condition editor fragment, wires them
 * together with a presenter and an edit-mode flag, and finishes with a result on two error paths.
 * Errors go through ActivityHandler on the main looper. checkGooglePlayServices posts
 * GOOGLE_PLAY_ERROR with the availability code, which ends in result 1001. onNotificationEvent
 * posts SERVICE_UNAVAILABLE, which shows a dialog once; dismissing that dialog finishes with
 * RESULT_OK. The constructor registers an attach listener, so the fragments are captured before
 * onCreate wires them, and localEditMode and dialogOpen survive recreation through the saved
 * state.
 */
package com.banking.bankinglibrary.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.fragment.PushNotificationConditionEditorFragment;
import com.banking.bankinglibrary.activities.fragment.PushNotificationSettingsFragment;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.utils.AlertDialogHelper;
import com.banking.bankinglibrary.utils.Utils;
import com.banking.bankinglibrary.viewmodel.LoginIntentFactory;
import com.banking.bankinglibrary.viewmodel.SecondaryLoginIntentFactory;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import session.SessionManager;

import java.lang.ref.WeakReference;

public class PushNotificationActivity extends IFSActivityController
        implements callbacks.PushNotificationCallbacks, FragmentOnAttachListener {

    /**
     * Starts true in onCreate, may be replaced by the saved value, and is forced false when Play
     * services are unavailable; both fragments receive it.
     */
    public boolean localEditMode;

    /**
     * Set by onAttachFragment from the fragment's container id; stays null until that fragment
     * attaches.
     */
    public PushNotificationSettingsFragment settingsFragment;
    public PushNotificationConditionEditorFragment conditionEditorFragment;
    /**
     * Chosen in onCreate by session mode, and saved, restored and destroyed along with this
     * activity.
     */
    public LoginIntentFactory presenter;

    // Supported message codes.
    private static final int GOOGLE_PLAY_ERROR = 1;
    /**
     * Values carried in Message.what and dispatched in ActivityHandler.handleMessage.
     */
    private static final int SERVICE_UNAVAILABLE = 2;

    /**
     * Keeps a second service-unavailable dialog from stacking on an open one; saved and restored
     * across recreation.
     */
    public boolean dialogOpen;

    /**
     * Cleared in onPause and created again in onResume, in onCreate or on demand in
     * onNotificationEvent.
     */
    public ActivityHandler handler;

    /**
     * Static helpers take the activity explicitly so the static handler and listener classes can
     * call into it through their weak references.
     */
    public static void onGooglePlayError(final PushNotificationActivity activity, final int errorCode) {
        activity.finishWithErrorCode(errorCode);
    }

    /**
     * Holds the activity weakly, so a queued message does not keep a destroyed activity alive; a
     * message that arrives after the activity is collected is dropped. Using the main looper runs
     * every message on the UI thread.
     */
    public static class ActivityHandler extends Handler {

        public final WeakReference<PushNotificationActivity> activityRef;

        public ActivityHandler(final PushNotificationActivity parentActivity) {
            super(Looper.getMainLooper());
            activityRef = new WeakReference<>(parentActivity);
        }

        @Override
        public void handleMessage(final Message msg) {
            final PushNotificationActivity activity = activityRef.get();
            if (activity != null) {
                // Codes other than the two supported ones are ignored.
                switch (msg.what) {
                    case GOOGLE_PLAY_ERROR:
                        onGooglePlayError(activity, msg.arg1);
                        break;
                    case SERVICE_UNAVAILABLE:
                        onServiceUnavailable(activity);
                        break;
                }
            }
        }
    }
    public static void onServiceUnavailable(final PushNotificationActivity activity) {
        activity.showServiceUnavailableDialog();
    }

    /**
     * Dialog button listener that clears the open flag and then finishes the activity with
     * success, holding the activity only weakly.
     */
    public static class DialogClickListener2 implements DialogInterface.OnClickListener {

        public final WeakReference<PushNotificationActivity> activityRef;

        public DialogClickListener2(final PushNotificationActivity parent) {
            activityRef = new WeakReference<>(parent);
        }

        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            final PushNotificationActivity activity = activityRef.get();
            if (activity != null) {
                // Set our dialog flag to false as a result of the dialog dismissal.
                setDialogOpen(activity, false);

                // Delegate to the parent activity.
                onDialogDismissed(activity);
            }
        }
    }

    /**
     * Returns result code 1001 with the Play services availability code in
     * GOOGLE_PLAY_ERROR_CODE_KEY, then closes.
     */
    public final void finishWithErrorCode(final int errorCode) {
        final Intent intent = new Intent();
        intent.putExtra("GOOGLE_PLAY_ERROR_CODE_KEY", errorCode);
        setResult(1001, intent);
        finish();
    }

    /**
     * Support callback for the push notification fragment implementation.
     */
    @Override
    public void onNotificationEvent(final String eventName, final String eventValue) {
        // Each call posts SERVICE_UNAVAILABLE, whatever the event name and value; the handler is
        // created here if onPause cleared it.
        final Message message = new Message();
        message.what = SERVICE_UNAVAILABLE;
        if (handler == null) {
            handler = new ActivityHandler(this);
        }
        handler.sendMessage(message);
    }

    /**
     * A dialog is shown only when none is flagged open, and the flag is then set so repeated
     * events show nothing more.
     */
    public final void showServiceUnavailableDialog() {
        if (!dialogOpen) {
            AlertDialogHelper.showDialog(this, R.string.error_dialog_title,
                    R.string.notification_service_unavailable, new DialogClickListener2(this));
            dialogOpen = true;
        }
    }

    /**
     * Dismissing the service-unavailable dialog ends the activity with RESULT_OK.
     */
    public static void onDialogDismissed(final PushNotificationActivity activity) {
        activity.finishWithSuccess();
    }

    public final void finishWithSuccess() {
        dialogOpen = false;
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Support callback for when the push notification settings have been updated.
     */
    @Override
    public void onSettingsUpdated() {
    }

    @Override
    public void onAttachFragment(final FragmentManager fm, final Fragment f) {
        // Caches the two fragments by container id; fragments with any other id are ignored.
        if (R.id.fragment_push_notification_settings == f.getId()) {
            settingsFragment = (PushNotificationSettingsFragment) f;
        } else if (R.id.fragment_condition_editor == f.getId()) {
            conditionEditorFragment = (PushNotificationConditionEditorFragment) f;
        }
    }

    public PushNotificationActivity() {
        super();
        // Registered in the constructor so that fragments inflated by addContentLayout in onCreate
        // are already cached when the wiring step runs.
        getSupportFragmentManager().addFragmentOnAttachListener(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentLayout(R.layout.push_notification_activity,
                new int[] {R.id.fragment_push_notification_settings, R.id.fragment_condition_editor});

        actionBar.setTitleId(R.string.notifications_screen_title);

        // show log out button in action bar
        updateLogoutVisibility(View.VISIBLE);

        dialogOpen = false;
        localEditMode = true;

        // Set up our message handler.
        if (handler == null) {
            handler = new ActivityHandler(this);
        }

        // Set up presenter.
        if (!SessionManager.getInstance().isSecondaryMode()) {
            presenter = new LoginIntentFactory();
        } else {
            presenter = new SecondaryLoginIntentFactory();
        }

        // Restore previous data if available
        if (savedInstanceState != null) {
            localEditMode = savedInstanceState.getBoolean("LOCAL_EDIT_MODE");
            dialogOpen = savedInstanceState.getBoolean("LOCAL_DIALOG_OPEN");
            presenter.restoreInstanceState(savedInstanceState);
        }

        // Runs after the restore, so missing Play services turn edit mode off even if the saved
        // value was true; the check also queues a finish with the error code.
        if (checkGooglePlayServices() != ConnectionResult.SUCCESS) {
            localEditMode = false;
        }

        // Wire up the fragments and pass in the mode variable.
        if (conditionEditorFragment != null && settingsFragment != null) {
            conditionEditorFragment.setEditMode(localEditMode);
            conditionEditorFragment.setSettingsFragment(settingsFragment);

            settingsFragment.setPresenter(presenter);
            settingsFragment.setConditionEditorFragment(conditionEditorFragment);
            settingsFragment.setCallbacks(this);
            settingsFragment.setEditMode(localEditMode);
        }
        // MUI mode hides logout and uses the MUI title, replacing the visibility and title set
        // earlier in this method.
        if (Utils.isMuiMode()) {
            updateLogoutVisibility(View.GONE);
            actionBar.setTitleId(R.string.notifications_screen_title_mui);
        } else {
            updateLogoutVisibility(View.VISIBLE);
            actionBar.setTitleId(R.string.notifications_screen_title);
        }
    }

    @Override
    public void onDestroy() {
        // Clean up...
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Drops the handler reference while paused; onResume or onNotificationEvent creates a new
        // one when needed.
        handler = null;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-initialize the handler if we have been through the life-cycle.
        if (handler == null) {
            handler = new ActivityHandler(this);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys match the ones read back in onCreate.
        outState.putBoolean("LOCAL_EDIT_MODE", localEditMode);
        outState.putBoolean("LOCAL_DIALOG_OPEN", dialogOpen);
        if (presenter != null) {
            presenter.saveInstanceState(outState);
        }
    }

    /**
     * Checks Google Play Services availability.
     */
    public final int checkGooglePlayServices() {
        // A non-success code is also queued to the handler, which later calls finishWithErrorCode;
        // the code is returned so onCreate can turn edit mode off. The handler must be non-null
        // here.
        final int googleResult =
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (googleResult != ConnectionResult.SUCCESS) {
            final Message message = new Message();
            message.what = GOOGLE_PLAY_ERROR;
            message.arg1 = googleResult;
            handler.sendMessage(message);
        }
        return googleResult;
    }

    /**
     * This is a helper method that will set the dialog open flag.
     */
    public static boolean setDialogOpen(final PushNotificationActivity activity, final boolean dialogOpen) {
        // Returns the value just stored.
        activity.dialogOpen = dialogOpen;
        return activity.dialogOpen;
    }
}
