/*
 * Declares, for Hilt's activity component, the inject method through which a LoginActivity
 * instance receives its field dependencies.
 */
package com.banking.bankinglibrary.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = LoginActivity.class
)
public interface LoginActivityEntryPoint {
  void inject(LoginActivity activity);
}
