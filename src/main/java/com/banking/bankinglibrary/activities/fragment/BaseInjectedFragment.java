package com.banking.bankinglibrary.activities.fragment;

import android.content.Context;
import android.os.Message;

import com.banking.bankinglibrary.controller.BaseScreenFragment;

import app.di.SingletonEntryPoint;
import dagger.hilt.android.EntryPointAccessors;

/**
 * Base of the scheduled transfer screen, in the place of its Hilt base: once attached, the
 * screen's {@code @Inject} field is filled from the singleton component. The cast in inject()
 * means only an SRTViewFragment may extend it. A command of the screen that succeeds ends the
 * request like a legacy one: {@link #onPendingResume()} follows.
 */
public abstract class BaseInjectedFragment extends BaseScreenFragment {

    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((SRTViewFragment) this).eventTracker = EntryPointAccessors
                    .fromApplication(requireContext().getApplicationContext(), SingletonEntryPoint.class).getProvider();
        }
    }

    /** An event of the session; the screens treat every one as its expiry. */
    public void onSessionEvent(Message event) {
        onSessionExpired();
    }

    /** The screen's command succeeded. */
    public void onCommandSuccess() {
        onBackNavigate(true);
    }
}
