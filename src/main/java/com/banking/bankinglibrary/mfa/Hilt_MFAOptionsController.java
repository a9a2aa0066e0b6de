/*
 * Wires MFAOptionsController into Hilt. The constructor adds a context-available listener, and the
 * listener calls inject(). inject() reads MFAOptionsControllerEntryPoint from the generated
 * component and injects this instance, at most once, as the injected flag records.
 */
package com.banking.bankinglibrary.mfa;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.banking.bankinglibrary.controller.IFSActivityController;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MFAOptionsController extends IFSActivityController {
  public Hilt_MFAOptionsController() {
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
    // This guard makes the call idempotent, because either the listener or a direct caller may
    // reach inject().
    if (injected) {
      return;
    }
    injected = true;
    MFAOptionsControllerEntryPoint c = (MFAOptionsControllerEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent();
    // The class is abstract; the cast assumes this instance is a MFAOptionsController.
    MFAOptionsController activity = UnsafeCasts.<MFAOptionsController>unsafeCast(this);
    c.inject(activity);
  }
}
