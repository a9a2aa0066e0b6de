/*
 * Injects the confirm-ID activity once it has a Context. The constructor registers a listener, and
 * the listener calls injectOnce. Using the injected flag to run only once, injectOnce hands this
 * instance to MFAConfirmIdActivityEntryPoint obtained from the activity's component.
 */
package com.banking.bankinglibrary.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.banking.bankinglibrary.controller.IFSActivityController;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MFAConfirmIdActivityBase extends IFSActivityController {
  public MFAConfirmIdActivityBase() {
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
    MFAConfirmIdActivityEntryPoint entryPoint =
      (MFAConfirmIdActivityEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
    // unsafeCast gives the entry point the concrete MFAConfirmIdActivity type that its inject
    // method takes.
    entryPoint.inject(UnsafeCasts.<MFAConfirmIdActivity> unsafeCast(this));
  }

  public boolean injected = false;
}
