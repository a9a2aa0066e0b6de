package com.banking.bankinglibrary.activities.fragment;

import com.banking.bankinglibrary.controller.BaseScreenFragment;
import com.banking.bankinglibrary.viewmodel.LoginIntentFactory;

import callbacks.PushNotificationCallbacks;

/**
 * The push notification settings of the user (PushNotificationActivity,
 * fragment_push_notification_settings), wired by the activity to its presenter, the condition
 * editor and the activity's callbacks.
 */
public class PushNotificationSettingsFragment extends BaseScreenFragment {
    public LoginIntentFactory presenter;
    public PushNotificationConditionEditorFragment conditionEditorFragment;
    public PushNotificationCallbacks callbacks;
    public boolean editMode;

    public void setPresenter(LoginIntentFactory presenter) {
        this.presenter = presenter;
    }

    public void setConditionEditorFragment(PushNotificationConditionEditorFragment conditionEditorFragment) {
        this.conditionEditorFragment = conditionEditorFragment;
    }

    public void setCallbacks(PushNotificationCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
