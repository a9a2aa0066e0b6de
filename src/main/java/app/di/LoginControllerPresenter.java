package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.banking.bankinglibrary.activities.LoginActivity;

import com.banking.bankinglibrary.utils.AccountNavigation;
import com.banking.cardhub.LandaRoConfigurator;
import com.banking.nydig.flow.trade.controller.CryptoTradeController;
import com.banking.nydig.network.models.response.InitialTransactionRequested;

import presenter.ControllerPresenter;
import session.SessionManager;

/**
 * The app's ControllerPresenter: opens the login screen, as the splash does, and drops the
 * session's user data on clear.
 */
public final class LoginControllerPresenter implements ControllerPresenter {
    private Application application;

    @Override
    public void initialize(Application application) {
        this.application = application;
    }

    @Override
    public void present(Context context, Message message) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("CanGoBackToPreLogin", false);
        // 2002 is success; any other result goes along as the unsecured-config error.
        if (message != null && message.arg1 != 2002) {
            intent.putExtra("KEY_ERROR_ON_UNSECURED_CONFIG", message);
        }
        context.startActivity(intent);
    }

    @Override
    public void clear() {
        SessionManager.getInstance().clear(null);
    }

    /**
     * The disclosure screen (activities.ProfileLinkingDisclosureActivity) is named by class name:
     * it reads the profile's key and secret from its extras.
     */
    @Override
    public void showProfileLinkingDisclosure(Activity activity, String linkedProfileConsumerKey,
            String linkedProfileConsumerSecret) {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.banking.bankinglibrary.activities.ProfileLinkingDisclosureActivity");
        intent.putExtra("LINKED_PROFILE_CONSUMER_KEY", linkedProfileConsumerKey);
        intent.putExtra("LINKED_PROFILE_CONSUMER_SECRET", linkedProfileConsumerSecret);
        activity.startActivity(intent);
    }

    @Override
    public void onProfileLinked(Activity activity) {
        AccountNavigation.reloadAccounts(this, activity, null, true);
    }

    @Override
    public void closeFlow(Activity activity) {
        AccountNavigation.openAccounts(this, activity, null);
    }

    /**
     * A card-app notification carries its data under the extra LandaRoConfigurator reads, which
     * keeps it for the card app's next launch.
     */
    @Override
    public boolean isOnDotNotification(Intent intent) {
        return LandaRoConfigurator.INSTANCE.extractNotificationData(intent);
    }

    /** The card app is launched on the kept notification's screen. */
    @Override
    public void handleOnDotNotification(Activity activity) {
        LandaRoConfigurator.INSTANCE.launch(activity);
    }

    /** Back from a crypto screen: slides it out when animated; the screen below reloads on resume. */
    @Override
    public void goBack(Activity activity, boolean animate, boolean refresh) {
        if (animate) {
            activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    @Override
    public void dismiss(Activity activity) {
        activity.overridePendingTransition(0, android.R.anim.fade_out);
    }

    /** The registered crypto user goes on to the trade screen; without animation it opens at once. */
    @Override
    public void navigate(Activity activity, boolean shouldAnimate) {
        activity.startActivity(new Intent(activity, CryptoTradeController.class));
        if (!shouldAnimate) {
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * The trade confirmation (nydig CryptoTradeConfirmController) is named by class name: it
     * reads the requested trade from its extras.
     */
    @Override
    public void openTransaction(Activity activity, InitialTransactionRequested transaction) {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.banking.nydig.flow.tradeconfirm.controller.CryptoTradeConfirmController");
        intent.putExtra("INITIAL_TRANSACTION_REQUESTED", transaction);
        activity.startActivity(intent);
    }
}
