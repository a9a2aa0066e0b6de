/*
 * Abstract base for CryptoBuyController that performs Hilt member injection once a Context becomes
 * available. The constructor registers a context listener, and the listener calls inject().
 * inject() takes the component from this object as a GeneratedComponentManagerHolder, casts it to
 * BuyControllerInjector and injects the concrete controller.
 */
package com.banking.nydig.flow.buy.controller;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.banking.nydig.flow.base.controller.BaseController;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CryptoBuyController extends BaseController {

    /**
     * Set before the component call, so later inject() calls return without injecting again.
     */
    public boolean injected = false;

    public Hilt_CryptoBuyController() {
        registerContextListener();
    }

    /**
     * Registers an OnContextAvailableListener that triggers hilt injection.
     */
    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_CryptoBuyController.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        // The cast to GeneratedComponentManagerHolder throws ClassCastException if the runtime
        // object does not implement it.
        if (!injected) {
            injected = true;
            ((BuyControllerInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((CryptoBuyController) UnsafeCasts.unsafeCast(this));
        }
    }
}
