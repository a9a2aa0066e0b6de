package com.banking.bankinglibrary.activities.fragment;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ProfileLinkingConfirmationFragment (written by hand; no annotation processor
 * runs): once attached, its fields are injected through the host screen's component
 * (ProfileLinkingConfirmationFragmentInjector). The cast in inject() means only a
 * ProfileLinkingConfirmationFragment may extend it.
 */
public abstract class Hilt_ProfileLinkingConfirmationFragment extends BaseFragment {
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so repeated onAttach calls inject only once.
            injected = true;
            ((ProfileLinkingConfirmationFragmentInjector) ((GeneratedComponentManagerHolder) requireActivity())
                    .generatedComponent()).inject(UnsafeCasts.<ProfileLinkingConfirmationFragment>unsafeCast(this));
        }
    }
}
