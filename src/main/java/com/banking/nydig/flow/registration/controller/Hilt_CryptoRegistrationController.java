/*
 * Abstract base for CryptoRegistrationController that runs Hilt member injection when a Context
 * becomes available. The constructor adds a listener that calls inject(). inject() casts this
 * object's component to RegistrationControllerInjector, which is imported from the registration
 * package, and injects the concrete controller, at most once per instance.
 */
package com.banking.nydig.flow.registration.controller;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.banking.nydig.flow.base.controller.BaseController;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import registration.RegistrationControllerInjector;

public abstract class Hilt_CryptoRegistrationController extends BaseController {

    /**
     * Flipped to true before injecting; any later listener or direct call to inject() then does
     * nothing.
     */
    public boolean injected = false;

    public Hilt_CryptoRegistrationController() {
        registerContextListener();
    }

    /**
     * Registers an OnContextAvailableListener that triggers hilt injection.
     */
    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_CryptoRegistrationController.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!injected) {
            // Both casts assume this object is really a CryptoRegistrationController whose
            // component implements RegistrationControllerInjector; otherwise a ClassCastException
            // is thrown here.
            injected = true;
            ((RegistrationControllerInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((CryptoRegistrationController) UnsafeCasts.unsafeCast(this));
        }
    }
}
