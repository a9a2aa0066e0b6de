package com.banking.bankinglibrary.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injects AppLinkActivity from the activity component (AppLinkActivityBase casts the component to
 * this type).
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = AppLinkActivity.class
)
public interface AppLinkActivityEntryPoint {
  void inject(AppLinkActivity activity);
}
