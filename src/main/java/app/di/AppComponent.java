package app.di;

import android.app.Application;

import com.banking.core.commands.CacheManager;

import presenter.ControllerPresenter;

/**
 * The application's singleton component, written by hand in place of the one Hilt generates:
 * it owns the singletons and creates one activity component per activity.
 */
public final class AppComponent implements SingletonEntryPoint {
    private final ControllerPresenter controllerPresenter;
    private final CacheManager cacheManager = new CacheManager();

    public AppComponent(Application application) {
        this.controllerPresenter = new LoginControllerPresenter();
    }

    @Override
    public ControllerPresenter getProvider() {
        return controllerPresenter;
    }

    public CacheManager cacheManager() {
        return cacheManager;
    }

    public ActivityComponentImpl activityComponent() {
        return new ActivityComponentImpl(this);
    }
}
