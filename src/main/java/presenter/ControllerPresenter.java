package presenter;

import android.app.Application;
import android.content.Context;
import android.os.Message;

/**
 * Presents the login controller and owns its session hooks; the singleton component provides it
 * (app.di.SingletonEntryPoint#getProvider) and injects it into the screens.
 */
public interface ControllerPresenter {
    /** Binds the presenter to the application when a screen starts a session. */
    void initialize(Application application);

    /** Opens the login screen; a non-null message carries the unsecured-config result. */
    void present(Context context, Message message);

    /** Drops the user data kept for the session. */
    void clear();
}
