package com.banking.bankinglibrary.mfa;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this in the activity component, so inject can use activity-scoped bindings for
 * MFAHelpController.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MFAHelpController.class
)
public interface MFAHelpControllerEntryPoint {
  void inject(MFAHelpController activity);
}
