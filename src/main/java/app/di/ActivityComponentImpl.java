package app.di;

import com.banking.bankinglibrary.activities.AccountDetailActivity;
import com.banking.bankinglibrary.activities.AccountDetailActivityEntryPoint;
import com.banking.bankinglibrary.activities.LoginActivity;
import com.banking.bankinglibrary.activities.LoginActivityEntryPoint;
import com.banking.bankinglibrary.activities.MFAAddChannelActivity;
import com.banking.bankinglibrary.activities.MFAAddChannelActivityEntryPoint;
import com.banking.bankinglibrary.activities.MFAConfirmIdActivity;
import com.banking.bankinglibrary.activities.MFAConfirmIdActivityEntryPoint;
import com.banking.bankinglibrary.activities.MFAPollStatusActivity;
import com.banking.bankinglibrary.activities.MFAPollStatusActivityEntryPoint;
import com.banking.bankinglibrary.activities.SplashActivity;
import com.banking.bankinglibrary.activities.SplashActivityMembersInjector;
import com.banking.bankinglibrary.activities.SplashComponent;
import com.banking.bankinglibrary.controller.IFSActivityController;

/**
 * The activity component, written by hand in place of the one Hilt generates: the Hilt_* base of
 * each screen casts it to the screen's entry point and calls inject, which fills the screen's
 * {@code @Inject} fields (its own and IFSActivityController's) from the singleton component.
 */
public final class ActivityComponentImpl implements SplashComponent, LoginActivityEntryPoint,
        AccountDetailActivityEntryPoint, MFAConfirmIdActivityEntryPoint, MFAAddChannelActivityEntryPoint,
        MFAPollStatusActivityEntryPoint {
    private final AppComponent singleton;

    ActivityComponentImpl(AppComponent singleton) {
        this.singleton = singleton;
    }

    @Override
    public void inject(SplashActivity activity) {
        injectController(activity);
        SplashActivityMembersInjector.injectLoginLauncher(activity, singleton.getProvider());
    }

    @Override
    public void inject(LoginActivity activity) {
        injectController(activity);
    }

    @Override
    public void inject(AccountDetailActivity activity) {
        injectController(activity);
    }

    @Override
    public void inject(MFAConfirmIdActivity activity) {
        injectController(activity);
    }

    @Override
    public void inject(MFAAddChannelActivity activity) {
        injectController(activity);
    }

    @Override
    public void inject(MFAPollStatusActivity activity) {
        injectController(activity);
    }

    private void injectController(IFSActivityController activity) {
        activity.sessionManager = singleton.getProvider();
        activity.commandRunner = singleton.cacheManager();
    }
}
