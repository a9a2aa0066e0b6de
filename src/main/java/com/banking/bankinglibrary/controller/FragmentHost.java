package com.banking.bankinglibrary.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import callbacks.ActivityListener;
import dagger.hilt.android.EntryPointAccessors;
import p7.CacheManagerEntryPoint;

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

    /**
     * A screen gets the application's command cache (which logout clears) when it attaches; the
     * Hilt bases of injected screens then inject their fields.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this instanceof BaseScreenFragment && ((BaseScreenFragment) this).commandQueue == null) {
            ((BaseScreenFragment) this).commandQueue = EntryPointAccessors.fromApplication(context,
                    CacheManagerEntryPoint.class).cacheManager();
        }
    }

    /** Injects the fragment's fields; the Hilt bases of injected screens override it. */
    public void inject() {
    }

    // The host activity's members, as the screens call them.

    public Intent getIntent() {
        return requireActivity().getIntent();
    }

    public Window getWindow() {
        return requireActivity().getWindow();
    }

    public Context getApplicationContext() {
        return requireActivity().getApplicationContext();
    }

    /**
     * A view of this screen: in its own layout first (also while onCreateView builds it), else in
     * the activity's.
     */
    public View findViewById(int id) {
        View root = getView() != null ? getView()
                : this instanceof BaseScreenFragment ? ((BaseScreenFragment) this).rootView : null;
        View view = root != null ? root.findViewById(id) : null;
        return view != null ? view : requireActivity().findViewById(id);
    }

    public Object getSystemService(String name) {
        return requireActivity().getSystemService(name);
    }

    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Shows the activity's dialog with the code; the activity builds it through this fragment's
     * createDialogForCode (the bundle names the caller, as IFSActivityController.showCallerDialog
     * reads it).
     */
    public void showErrorDialogForCode(int code) {
        if (getActivity() instanceof ActivityListener) {
            Bundle bundle = new Bundle();
            bundle.putString("Caller Fragment", getClass().getName());
            ((ActivityListener) getActivity()).showCallerDialog(code, bundle);
        }
    }

    /** Removes the activity's dialog with the code, if one is shown. */
    @SuppressWarnings("deprecation")
    public void removeDialog(int code) {
        Activity activity = getActivity();
        if (activity != null && code != -1) {
            activity.removeDialog(code);
        }
    }

    /** Called before the screen starts a logout; nothing to prepare by default. */
    public void prepareForLogout() {
    }
}
