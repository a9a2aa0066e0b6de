package com.banking.bankinglibrary.mfa;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this in the activity component, so inject can use activity-scoped bindings for
 * MFAAddOptionController.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MFAAddOptionController.class
)
public interface MFAAddOptionControllerEntryPoint {
  void inject(MFAAddOptionController activity);
}
