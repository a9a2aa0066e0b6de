package com.banking.bankinglibrary.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.banking.bankinglibrary.controller.IFSActivityController;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The injecting base of PushNotificationLandingActivity, in the form of the Hilt_* bases: once the
 * context is available the activity component fills the screen's {@code @Inject} fields.
 */
public abstract class AppCleanup extends IFSActivityController {
  public AppCleanup() {
    registerContextListener();
  }

  public boolean injected = false;

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    if (injected) {
      return;
    }
    injected = true;
    PushNotificationLandingActivityEntryPoint c = (PushNotificationLandingActivityEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent();
    c.inject(UnsafeCasts.<PushNotificationLandingActivity>unsafeCast(this));
  }
}
