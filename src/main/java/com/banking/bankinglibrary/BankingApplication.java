package com.banking.bankinglibrary;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import startup.AppInitializer;

/**
 * The banking app's Application. It initialises the app-wide state before the launcher screen
 * runs and configures WorkManager on demand (the pre-login config and logout workers run
 * through it).
 */
public class BankingApplication extends Application implements Configuration.Provider {

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.init(this);
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
