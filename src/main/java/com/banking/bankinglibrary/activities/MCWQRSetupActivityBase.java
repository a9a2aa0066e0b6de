/*
 * Defers member injection of an MCWActivity subclass until the activity has a Context. The
 * constructor's listener calls injectOnce, which checks the injected flag, then gets the component
 * from this instance and injects it via MCWQRSetupActivityEntryPoint.
 */
package com.banking.bankinglibrary.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MCWQRSetupActivityBase extends MCWActivity {
  public MCWQRSetupActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  /** Injects this activity's dependencies on the first call only. */
  @Override
  public void injectOnce() {
    if (injected) {
      return;
    }

    injected = true;
    // The cast throws ClassCastException if this instance is not a
    // GeneratedComponentManagerHolder.
    MCWQRSetupActivityEntryPoint entryPoint =
      (MCWQRSetupActivityEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
    entryPoint.inject(UnsafeCasts.<MCWQRSetupActivity> unsafeCast(this));
  }

  public boolean injected = false;
}
