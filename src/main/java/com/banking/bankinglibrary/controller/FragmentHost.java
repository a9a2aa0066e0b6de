package com.banking.bankinglibrary.controller;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

/**
 * A fragment hosted by IFSActivityController: the activity registers it under its container id
 * and passes on the lifecycle, key, dialog and session events. The defaults do nothing and
 * report the event as not handled.
 */
public abstract class FragmentHost extends Fragment {

    /** Receives interactions with the action views of the host. */
    public interface ActionViewListener {
        boolean onActionViewInteraction(int id, Object object);
    }

    /** Orientation this screen wants; UNSPECIFIED keeps the activity's default. */
    public int getPreferredOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    public void pauseFragment() {
    }

    public void resumeFragment() {
    }

    public void refreshFragment() {
    }

    public void handleNewIntent(Intent intent) {
    }

    public boolean onKeyDownEvent(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean handleKeyEvent(KeyEvent event) {
        return false;
    }

    public boolean handleSessionTimeout(int sessionTimeoutType) {
        return false;
    }

    /** True when the fragment consumed the back press that resets navigation. */
    public boolean onBackPressedCheck() {
        return false;
    }

    public Dialog createDialogForCode(int code) {
        return null;
    }

    public void onDialogShown(int code, Dialog dialog) {
    }
}
