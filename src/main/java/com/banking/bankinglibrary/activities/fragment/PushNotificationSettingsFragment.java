/*
 * Holds four references assigned through plain setters: a presenter typed as LoginIntentFactory,
 * the condition editor fragment, the activity callbacks and an edit-mode flag. The setters do no
 * checks. onCreateView inflates no layout and returns a blank View made from the inflater's
 * context.
 */
package com.banking.bankinglibrary.activities.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.banking.bankinglibrary.controller.BaseScreenFragment;
import com.banking.bankinglibrary.viewmodel.LoginIntentFactory;

import callbacks.PushNotificationCallbacks;

/**
 * The push notification settings of the user (PushNotificationActivity,
 * fragment_push_notification_settings), wired by the activity to its presenter, the condition
 * editor and the activity's callbacks.
 */
public class PushNotificationSettingsFragment extends BaseScreenFragment {
    /**
     * Null until setPresenter is called.
     */
    public LoginIntentFactory presenter;
    public PushNotificationConditionEditorFragment conditionEditorFragment;
    public PushNotificationCallbacks callbacks;
    /**
     * False until setEditMode is called.
     */
    public boolean editMode;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A bare View with no children, so there are no widgets to look up.
        return new View(inflater.getContext());
    }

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
