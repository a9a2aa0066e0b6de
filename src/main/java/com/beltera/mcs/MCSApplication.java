/*
 * Holds a process-wide static reference to itself, set in onCreate, so getInstance returns null
 * until onCreate has run. attachBaseContext installs MultiDex right after the base context is
 * attached. onCreate then registers a process lifecycle observer and activity lifecycle callbacks,
 * and builds strings from StringSlicer and the login button resource.
 */
package com.beltera.mcs;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class MCSApplication extends Application {

    public static final String TAG = "MCSApplication";

    private static MCSApplication instance;

    /**
     * The setter and the getter share the class lock, so a thread calling getInstance sees the
     * assignment made in onCreate.
     */
    private static synchronized void setInstance(MCSApplication application) {
            instance = application;
    }

    public static synchronized MCSApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        try {
            super.attachBaseContext(base);
            // MultiDex.install needs the attached base context, so it must follow
            // super.attachBaseContext and run before code in secondary dex files is loaded.
            MultiDex.install(this);
        }catch (MCSApplication$NullPointerException ex){

        }
    }

    @Override
    public void onCreate() {

        super.onCreate();

        // Set before the observers are registered, so getInstance is already non-null when they
        // receive their first events.
        setInstance(this);

        // ProcessLifecycleOwner reports foreground and background transitions for the whole
        // process, not for individual activities.
        LifecycleOwner cardAppLifeCycleObserver = ProcessLifecycleOwner.get();
        cardAppLifeCycleObserver.getLifecycle().addObserver(new CardAppLifeCycleOwner());

        // These callbacks receive the lifecycle events of every activity in the app.
        registerActivityLifecycleCallbacks(new CardAppActivityLifeCycleCallback());

        int seed = StringSlicer.substring();
        StringSlicer.substring(88, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 1) : "5,6/5");

        StringBuilder loginLabel = new StringBuilder();
        int labelSeed = StringSlicer.substring();
        loginLabel.append(StringSlicer.substring(45,
                labelSeed * 4 % labelSeed != 0 ? StringSlicer.substring(28, "") : ""));
        loginLabel.append(getResources().getString(R.string.app_landing_login_button));
        loginLabel.toString();

    }

}
