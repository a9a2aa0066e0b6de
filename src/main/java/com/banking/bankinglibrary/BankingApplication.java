package com.banking.bankinglibrary;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Configuration;

import app.di.AppComponent;
import com.banking.bankinglibrary.lifecycle.AppLifecycleObserver;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import startup.AppInitializer;

/**
 * The banking app's Application. It initialises the app-wide state before the launcher screen
 * runs and configures WorkManager on demand (the pre-login config and logout workers run
 * through it). As the Hilt application it holds the singleton component ({@link AppComponent},
 * made on first use): the screens' Hilt bases and the entry points reach it through
 * {@link #generatedComponent()}.
 */
public class BankingApplication extends Application implements Configuration.Provider,
        GeneratedComponentManagerHolder {

    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return new AppComponent(BankingApplication.this);
                }
            });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.init(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver());
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
