package com.banking.bankinglibrary.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injects AccountDetailActivity from the activity component (AccountDetailActivityBase casts the
 * component to this type).
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = AccountDetailActivity.class
)
public interface AccountDetailActivityEntryPoint {
  void inject(AccountDetailActivity activity);
}
