/*
 * Abstract base for CryptoSellController that triggers Hilt member injection when a Context
 * becomes available. The constructor registers a listener that calls inject(). inject() looks up
 * the holder's component, casts it to SellControllerInjector and injects the concrete controller.
 * The injected flag limits this to one pass per instance.
 */
package com.banking.nydig.flow.sell.controller;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.banking.nydig.flow.base.controller.BaseController;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CryptoSellController extends BaseController {

    /**
     * Guards inject(); because it is set first, repeated context callbacks do not inject twice.
     */
    public boolean injected = false;

    public Hilt_CryptoSellController() {
        registerContextListener();
    }

    /**
     * Registers an OnContextAvailableListener that triggers hilt injection.
     */
    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_CryptoSellController.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!injected) {
            // A ClassCastException results if this object lacks a component holder or is not a
            // CryptoSellController.
            injected = true;
            ((SellControllerInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((CryptoSellController) UnsafeCasts.unsafeCast(this));
        }
    }
}
