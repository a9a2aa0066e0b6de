/*
 * Injects the dependencies of an MCWActivity subclass once its Context exists. The listener
 * registered in the constructor calls injectOnce, which returns if already injected. Otherwise it
 * marks the flag and injects this instance through MCWServiceActivityEntryPoint from its Hilt
 * component.
 */
package com.banking.bankinglibrary.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MCWServiceActivityBase extends MCWActivity {
  public MCWServiceActivityBase() {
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
    MCWServiceActivityEntryPoint entryPoint =
      (MCWServiceActivityEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
    entryPoint.inject(UnsafeCasts.<MCWServiceActivity> unsafeCast(this));
  }

  /**
   * Field initializers run before the constructor body, so this is false by the time the listener
   * is added.
   */
  public boolean injected = false;
}
