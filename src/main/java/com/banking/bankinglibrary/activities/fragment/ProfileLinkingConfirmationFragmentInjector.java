package com.banking.bankinglibrary.activities.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the fragment component that the Hilt base uses to inject ProfileLinkingConfirmationFragment.
 */
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = ProfileLinkingConfirmationFragment.class
)
public interface ProfileLinkingConfirmationFragmentInjector {
  void inject(ProfileLinkingConfirmationFragment fragment);
}
