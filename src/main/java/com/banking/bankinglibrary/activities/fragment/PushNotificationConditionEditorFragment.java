package com.banking.bankinglibrary.activities.fragment;

import com.banking.bankinglibrary.controller.BaseScreenFragment;

/**
 * Edits the conditions of a push notification (PushNotificationActivity,
 * fragment_condition_editor); editable only in edit mode, and it reports to the settings fragment.
 */
public class PushNotificationConditionEditorFragment extends BaseScreenFragment {
    public PushNotificationSettingsFragment settingsFragment;
    public boolean editMode;

    public void setSettingsFragment(PushNotificationSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
