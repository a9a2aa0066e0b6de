/*
 * Abstract fragment base that gives CryptoWelreLiaFragmentController Hilt injection and a
 * Hilt-aware Context. Both onAttach overloads create the context wrapper first and then inject,
 * and the injected flag limits injection to one pass even when both overloads run. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views resolve against the
 * fragment component.
 */
package com.banking.nydig.flow.welrelia.controller;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.banking.bankinglibrary.controller.BaseScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltWelreLiaFragmentController extends BaseScreenFragment {

    public ContextWrapper contextWrapper;

    /**
     * Read once with the wrapper; while it is false, getContext returns null whenever the fragment
     * is detached.
     */
    public boolean getContextFixDisabled;

    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Blocks reattachment to a different activity: a wrapper kept from an earlier attach must
        // resolve to this same activity, or checkState throws with the message below.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        inject();
    }

    private void ensureContextWrapper() {
        // The wrapper is built once and reused on every later attach, which is why the check above
        // compares its activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While detached, null is returned unless the getContext fix is disabled
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        // Reached while attached, or while detached with the fix disabled; in that second case the
        // wrapper from the last attach is returned.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((WelreLiaFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((CryptoWelreLiaFragmentController) UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater in a new context so views inflated for this fragment resolve
        // dependencies through the fragment's Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
