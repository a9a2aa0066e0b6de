package com.banking.bankinglibrary.mfa;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this in the activity component, so inject can use activity-scoped bindings for
 * MFAOptionsController.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MFAOptionsController.class
)
public interface MFAOptionsControllerEntryPoint {
  void inject(MFAOptionsController activity);
}
