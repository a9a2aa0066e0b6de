package com.banking.bankinglibrary.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.banking.bankinglibrary.controller.IFSActivityController;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of PostLoginConditionsActivity: injects it through its entry point once a context is
 * available, and routes the action bar's items through onActionBarItemClicked.
 */
public abstract class BasePostLoginConditionsActivity extends IFSActivityController {
  public BasePostLoginConditionsActivity() {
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
    PostLoginConditionsActivityEntryPoint entryPoint =
      (PostLoginConditionsActivityEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
    entryPoint.inject(UnsafeCasts.<PostLoginConditionsActivity> unsafeCast(this));
  }

  public boolean injected = false;

  /** Up goes back only on screens that allow it; other items as on every screen. */
  public boolean onActionBarItemClicked(int itemId) {
    if (android.R.id.home == itemId && !isBackEnabled()) {
      return true;
    }
    return super.onActionBarItemClicked(itemId);
  }

  public boolean isBackEnabled() {
    return false;
  }
}
