/*
 * Links a BaseAuthFragment to Hilt so it can be injected as a LoginFragment. Attaching builds a
 * fragment-bound ContextWrapper once and injects members once. The overridden getContext and
 * onGetLayoutInflater expose wrapped contexts so injected lookups work from views and context.
 */
package com.banking.bankinglibrary.activities.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltLoginBaseFragment extends BaseAuthFragment {
    /**
     * Created on the first attach from the base context and kept for later calls.
     */
    public ContextWrapper contextWrapper;

    /**
     * Captured together with the wrapper. When true, a detached fragment still returns the wrapper
     * from getContext.
     */
    public boolean contextFixDisabled;

    /**
     * Prevents a second injection when both onAttach overloads run.
     */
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
        ContextWrapper wrapper = this.contextWrapper;
        // Throws from checkState if the fragment is attached again to a different activity than
        // its wrapper's.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override

    public Context getContext() {
        // Gives null when the base context is null and the fix is not disabled; in every other
        // case returns the lazily built wrapper.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override

    public void inject() {
        if (!this.injected) {
            // Marked before the component call, so a repeated inject is a no-op.
            this.injected = true;
            ((LoginFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((LoginFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a fragment context wrapper so inflated views reach the
        // fragment component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
