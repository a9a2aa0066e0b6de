package com.banking.bankinglibrary.mfa;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this in the activity component, so inject can use activity-scoped bindings for
 * MFAConfirmAddOrEditOptionController.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MFAConfirmAddOrEditOptionController.class
)
public interface MFAConfirmAddOrEditOptionControllerEntryPoint {
  void inject(MFAConfirmAddOrEditOptionController activity);
}
