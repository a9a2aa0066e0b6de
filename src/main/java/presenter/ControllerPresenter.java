package presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Message;

import com.banking.nydig.network.models.response.InitialTransactionRequested;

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

    /**
     * Opens the profile-linking disclosure, which links the profile with the given consumer key
     * and secret once the user accepts it.
     */
    void showProfileLinkingDisclosure(Activity activity, String linkedProfileConsumerKey,
            String linkedProfileConsumerSecret);

    /** A profile was linked: the accounts open again with the linked profile's. */
    void onProfileLinked(Activity activity);

    /** The flow the activity belongs to (profile linking) is left: the accounts open again. */
    void closeFlow(Activity activity);

    /** The opened notification is the card app's (its extras are the card app's). */
    boolean isOnDotNotification(android.content.Intent intent);

    /** Opens what a card-app notification shows for the signed-in user. */
    void handleOnDotNotification(Activity activity);

    /**
     * A crypto screen goes back to the one that opened it (the caller finishes it); animate
     * slides it out, refresh has the screen below load its data again.
     */
    void goBack(Activity activity, boolean animate, boolean refresh);

    /** A crypto screen is dismissed (the caller finishes it); it fades out. */
    void dismiss(Activity activity);

    /**
     * The crypto registration created the user or found one: opens the trade screen (the caller
     * finishes the registration); shouldAnimate slides it in.
     */
    void navigate(Activity activity, boolean shouldAnimate);

    /** Opens the confirmation of the trade the user asked for on a buy or sell screen. */
    void openTransaction(Activity activity, InitialTransactionRequested transaction);
}
