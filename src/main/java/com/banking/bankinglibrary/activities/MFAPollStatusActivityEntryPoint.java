/*
 * Entry point in Hilt's activity component with a single inject method that supplies an
 * MFAPollStatusActivity with its injected fields.
 */
package com.banking.bankinglibrary.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MFAPollStatusActivity.class
)
public interface MFAPollStatusActivityEntryPoint {
  void inject(MFAPollStatusActivity activity);
}
