package com.banking.bankinglibrary.activities.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.banking.bankinglibrary.controller.BaseScreenFragment;

/**
 * Edits the conditions of a push notification (PushNotificationActivity,
 * fragment_condition_editor); editable only in edit mode, and it reports to the settings fragment.
 */
public class PushNotificationConditionEditorFragment extends BaseScreenFragment {
    public PushNotificationSettingsFragment settingsFragment;
    public boolean editMode;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    public void setSettingsFragment(PushNotificationSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
