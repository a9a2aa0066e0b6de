/*
 * Hilt entry point in the fragment component whose inject method fills the members of a
 * ScreenFragment.
 */
package com.banking.bankinglibrary.activities.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = ScreenFragment.class
)
public interface ScreenInjector {
  void inject(ScreenFragment fragment);
}
