package com.banking.bankinglibrary.controller;

import app.di.AppComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base of IFSActivityController (written by hand; no annotation processor runs): it holds
 * the activity component, made from the application's component on first use. The Hilt_* base of
 * each screen overrides {@link #inject()} to inject the screen through it.
 */
public abstract class Hilt_IFSActivityController extends BaseActivity
        implements GeneratedComponentManagerHolder {
    private volatile Object component;

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return this;
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    AppComponent app = (AppComponent)
                            ((GeneratedComponentManagerHolder) getApplication()).generatedComponent();
                    component = app.activityComponent();
                }
            }
        }
        return component;
    }

    /** Injects this screen's fields; the screens' Hilt_* bases override it. */
    public void inject() {
    }

    /** Injects once; the screens' Hilt_* bases override it where they guard against repeats. */
    public void injectOnce() {
        inject();
    }
}
