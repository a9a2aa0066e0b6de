package com.banking.bankinglibrary.mfa;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this in the activity component, so inject can use activity-scoped bindings for
 * MFAVerifyOTPController.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MFAVerifyOTPController.class
)
public interface MFAVerifyOTPControllerEntryPoint {
  void inject(MFAVerifyOTPController activity);
}
