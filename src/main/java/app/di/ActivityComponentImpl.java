/*
 * Fills the injected fields of the banking screens, the MFA and crypto controllers and four
 * fragments, all from one AppComponent. Each screen's inject first calls injectController, which
 * sets the two fields shared by IFSActivityController subtypes. It then sets the screen's own
 * field, either through that screen's MembersInjector or by direct assignment. The fragment
 * injects set only their own field. Every value handed out is the singleton's single
 * ControllerPresenter or its single CacheManager, so all injected objects share those two
 * instances.
 */
package app.di;

import com.banking.bankinglibrary.activities.AccountDetailActivity;
import com.banking.bankinglibrary.activities.AccountDetailActivityEntryPoint;
import com.banking.bankinglibrary.activities.AppLinkActivity;
import com.banking.bankinglibrary.activities.AppLinkActivityEntryPoint;
import com.banking.bankinglibrary.activities.LoginActivity;
import com.banking.bankinglibrary.activities.LoginActivityEntryPoint;
import com.banking.bankinglibrary.activities.MCWQRSetupActivity;
import com.banking.bankinglibrary.activities.MCWQRSetupActivityEntryPoint;
import com.banking.bankinglibrary.activities.MCWQRSetupActivityMembersInjector;
import com.banking.bankinglibrary.activities.MCWServiceActivity;
import com.banking.bankinglibrary.activities.MCWServiceActivityEntryPoint;
import com.banking.bankinglibrary.activities.MCWServiceActivityMembersInjector;
import com.banking.bankinglibrary.activities.MFAAddChannelActivity;
import com.banking.bankinglibrary.activities.MFAAddChannelActivityEntryPoint;
import com.banking.bankinglibrary.activities.MFAConfirmIdActivity;
import com.banking.bankinglibrary.activities.MFAConfirmIdActivityEntryPoint;
import com.banking.bankinglibrary.activities.MFAPollStatusActivity;
import com.banking.bankinglibrary.activities.MFAPollStatusActivityEntryPoint;
import com.banking.bankinglibrary.activities.PostLoginConditionsActivity;
import com.banking.bankinglibrary.activities.PostLoginConditionsActivityEntryPoint;
import com.banking.bankinglibrary.activities.PostLoginConditionsActivityMembersInjector;
import com.banking.bankinglibrary.activities.ProfileLinkingDisclosureActivity;
import com.banking.bankinglibrary.activities.ProfileLinkingDisclosureActivityEntryPoint;
import com.banking.bankinglibrary.activities.ProfileLinkingDisclosureActivityMembersInjector;
import com.banking.bankinglibrary.activities.ProfileSwitchingDisclosureActivity;
import com.banking.bankinglibrary.activities.ProfileSwitchingDisclosureActivityEntryPoint;
import com.banking.bankinglibrary.activities.ProfileSwitchingDisclosureActivityMembersInjector;
import com.banking.bankinglibrary.activities.PushNotificationLandingActivity;
import com.banking.bankinglibrary.activities.PushNotificationLandingActivityEntryPoint;
import com.banking.bankinglibrary.activities.SettingsActivity;
import com.banking.bankinglibrary.activities.SettingsComponent;
import com.banking.bankinglibrary.activities.LinkPersonalProfileActivity;
import com.banking.bankinglibrary.activities.LinkPersonalProfileComponent;
import com.banking.bankinglibrary.activities.SplashActivity;
import com.banking.bankinglibrary.activities.SplashActivityMembersInjector;
import com.banking.bankinglibrary.activities.SplashComponent;
import com.banking.bankinglibrary.activities.fragment.P2PRegistrationFragment;
import com.banking.bankinglibrary.activities.fragment.P2PRegistrationFragmentInjector;
import com.banking.bankinglibrary.activities.fragment.P2PRegistrationFragmentMembersInjector;
import com.banking.bankinglibrary.activities.fragment.ProfileLinkingConfirmationFragment;
import com.banking.bankinglibrary.activities.fragment.ProfileLinkingConfirmationFragmentInjector;
import com.banking.bankinglibrary.activities.fragment.ProfileLinkingConfirmationFragmentMembersInjector;
import com.banking.bankinglibrary.activities.fragment.TransferDetailFragment;
import com.banking.bankinglibrary.activities.fragment.TransferDetailFragmentInjector;
import com.banking.bankinglibrary.activities.fragment.TransferDetailFragmentMembersInjector;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.mfa.MFAOptionsController;
import com.banking.bankinglibrary.mfa.MFAOptionsControllerEntryPoint;
import com.banking.bankinglibrary.mfa.MFAConfirmAddOrEditOptionController;
import com.banking.bankinglibrary.mfa.MFAConfirmAddOrEditOptionControllerEntryPoint;
import com.banking.bankinglibrary.mfa.MFAAddOptionController;
import com.banking.bankinglibrary.mfa.MFAAddOptionControllerEntryPoint;
import com.banking.bankinglibrary.mfa.MFAEditOptionsController;
import com.banking.bankinglibrary.mfa.MFAEditOptionsControllerEntryPoint;
import com.banking.bankinglibrary.mfa.MFAVerifyOTPController;
import com.banking.bankinglibrary.mfa.MFAVerifyOTPControllerEntryPoint;
import com.banking.bankinglibrary.mfa.VerifyOTPStateBinder;
import com.banking.bankinglibrary.mfa.MFAHelpController;
import com.banking.bankinglibrary.mfa.MFAHelpControllerEntryPoint;
import com.banking.nydig.flow.buy.controller.BuyControllerInjector;
import com.banking.nydig.flow.buy.controller.BuyControllerMembersInjector;
import com.banking.nydig.flow.buy.controller.CryptoBuyController;
import com.banking.nydig.flow.sell.controller.CryptoSellController;
import com.banking.nydig.flow.sell.controller.SellControllerInjector;
import com.banking.nydig.flow.sell.controller.SellControllerMembersInjector;
import com.banking.nydig.flow.registration.controller.CryptoRegistrationController;
import com.banking.nydig.flow.trade.controller.CryptoTradeController;
import com.banking.nydig.flow.trade.controller.TradeControllerInjector;
import com.banking.nydig.flow.trade.controller.TradeControllerMembersInjector;
import com.banking.nydig.flow.tradeconfirm.controller.CryptoTradeConfirmController;
import com.banking.nydig.flow.tradeconfirm.controller.TradeConfirmControllerInjector;
import com.banking.nydig.flow.tradeconfirm.controller.TradeConfirmControllerMembersInjector;
import com.banking.nydig.flow.welrelia.controller.CryptoWelreLiaFragmentController;
import com.banking.nydig.flow.welrelia.controller.WelreLiaFragmentInjector;
import com.banking.nydig.flow.welrelia.controller.WelreLiaFragmentMembersInjector;
import com.banking.nydig.flow.transactiondetail.controller.CryptoTransactionDetailController;
import com.banking.nydig.flow.transactiondetail.controller.TransactionDetailControllerInjector;
import com.banking.nydig.flow.transactiondetail.controller.TransactionDetailControllerMembersInjector;
import registration.RegistrationControllerInjector;

/**
 * The activity component, written by hand in place of the one Hilt generates: the Hilt_* base of
 * each screen casts it to the screen's entry point and calls inject, which fills the screen's
 * {@code @Inject} fields (its own and IFSActivityController's) from the singleton component.
 */
public final class ActivityComponentImpl implements SplashComponent, LoginActivityEntryPoint,
        AccountDetailActivityEntryPoint, MFAConfirmIdActivityEntryPoint, MFAAddChannelActivityEntryPoint,
        AppLinkActivityEntryPoint, MFAPollStatusActivityEntryPoint, MFAOptionsControllerEntryPoint,
        MFAConfirmAddOrEditOptionControllerEntryPoint, MFAAddOptionControllerEntryPoint,
        MFAEditOptionsControllerEntryPoint, MFAVerifyOTPControllerEntryPoint, MFAHelpControllerEntryPoint,
        PostLoginConditionsActivityEntryPoint, SettingsComponent, LinkPersonalProfileComponent,
        PushNotificationLandingActivityEntryPoint, TransactionDetailControllerInjector,
        BuyControllerInjector, SellControllerInjector, TradeControllerInjector, TradeConfirmControllerInjector, RegistrationControllerInjector,
        WelreLiaFragmentInjector, ProfileLinkingDisclosureActivityEntryPoint, ProfileSwitchingDisclosureActivityEntryPoint,
        MCWServiceActivityEntryPoint, MCWQRSetupActivityEntryPoint,
        P2PRegistrationFragmentInjector, TransferDetailFragmentInjector,
        ProfileLinkingConfirmationFragmentInjector {
    /**
     * The single AppComponent every inject reads from. Its getProvider and cacheManager each
     * return one field, so every injected object gets the same two instances.
     */
    private final AppComponent singleton;

    /**
     * Package-private: instances are made by AppComponent.activityComponent, a new one per call,
     * all pointing at the same singleton. Nothing else is stored, so any instance injects exactly
     * like any other.
     */
    ActivityComponentImpl(AppComponent singleton) {
        this.singleton = singleton;
    }

    /**
     * The splash gets the shared fields, then the ControllerPresenter as its login launcher. That
     * is the same object whose present opens LoginActivity.
     */
    @Override
    public void inject(SplashActivity activity) {
        injectController(activity);
        SplashActivityMembersInjector.injectLoginLauncher(activity, singleton.getProvider());
    }

    @Override
    public void inject(PushNotificationLandingActivity activity) {
        injectController(activity);
        // This is plain assignment rather than a MembersInjector. It compiles from this package
        // only because controllerPresenter is public on PushNotificationLandingActivity.
        activity.controllerPresenter = singleton.getProvider();
    }

    /**
     * Both disclosure screens get the shared fields and then the ControllerPresenter as their
     * controller. ProfileLinkingDisclosureActivity is also the screen
     * LoginControllerPresenter.showProfileLinkingDisclosure starts by class name.
     */
    @Override
    public void inject(ProfileLinkingDisclosureActivity activity) {
        injectController(activity);
        ProfileLinkingDisclosureActivityMembersInjector.injectController(activity, singleton.getProvider());
    }

    @Override
    public void inject(ProfileSwitchingDisclosureActivity activity) {
        injectController(activity);
        ProfileSwitchingDisclosureActivityMembersInjector.injectController(activity, singleton.getProvider());
    }

    /**
     * The MCW service and QR setup screens are injected the same way: shared fields first, then
     * the ControllerPresenter as controller.
     */
    @Override
    public void inject(MCWServiceActivity activity) {
        injectController(activity);
        MCWServiceActivityMembersInjector.injectController(activity, singleton.getProvider());
    }

    @Override
    public void inject(MCWQRSetupActivity activity) {
        injectController(activity);
        MCWQRSetupActivityMembersInjector.injectController(activity, singleton.getProvider());
    }

    /**
     * Settings gets only the two IFSActivityController fields; no field of its own is set here.
     */
    @Override
    public void inject(SettingsActivity activity) {
        injectController(activity);
    }

    @Override
    public void inject(LinkPersonalProfileActivity activity) {
        injectController(activity);
    }

    /**
     * LoginActivity, like AccountDetail, AppLink and the three MFA activities that follow, needs
     * only the shared fields.
     */
    @Override
    public void inject(LoginActivity activity) {
        injectController(activity);
    }

    @Override
    public void inject(AccountDetailActivity activity) {
        injectController(activity);
    }

    @Override
    public void inject(AppLinkActivity activity) {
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

    /**
     * After the shared fields, the ControllerPresenter is set as the login helper.
     */
    @Override
    public void inject(PostLoginConditionsActivity activity) {
        injectController(activity);
        PostLoginConditionsActivityMembersInjector.injectLoginHelper(activity, singleton.getProvider());
    }

    /**
     * The parameter is named activity but is an MFA controller. Passing it to injectController
     * compiles only because it is an IFSActivityController, and the same holds for the other MFA
     * controllers here.
     */
    @Override
    public void inject(MFAOptionsController activity) {
        injectController(activity);
    }

    @Override
    public void inject(MFAConfirmAddOrEditOptionController activity) {
        injectController(activity);
    }

    @Override
    public void inject(MFAAddOptionController activity) {
        injectController(activity);
    }

    @Override
    public void inject(MFAEditOptionsController activity) {
        injectController(activity);
    }

    @Override
    public void inject(MFAVerifyOTPController activity) {
        injectController(activity);
        // Direct assignment, so router must be public. It receives the same ControllerPresenter as
        // every other screen.
        activity.router = singleton.getProvider();
        // attach is called last, once the shared fields and router are already set on the
        // controller.
        VerifyOTPStateBinder.attach(activity);
    }

    @Override
    public void inject(MFAHelpController activity) {
        injectController(activity);
    }

    /**
     * Each crypto controller is an IFSActivityController as well. It gets the shared fields first,
     * then the ControllerPresenter as its presenter through the matching MembersInjector.
     */
    @Override
    public void inject(CryptoTransactionDetailController controller) {
        injectController(controller);
        TransactionDetailControllerMembersInjector.injectPresenter(controller, singleton.getProvider());
    }

    @Override
    public void inject(CryptoBuyController controller) {
        injectController(controller);
        BuyControllerMembersInjector.injectPresenter(controller, singleton.getProvider());
    }

    @Override
    public void inject(CryptoSellController controller) {
        injectController(controller);
        SellControllerMembersInjector.injectPresenter(controller, singleton.getProvider());
    }

    @Override
    public void inject(CryptoTradeController controller) {
        injectController(controller);
        TradeControllerMembersInjector.injectPresenter(controller, singleton.getProvider());
    }

    @Override
    public void inject(CryptoRegistrationController controller) {
        injectController(controller);
        // The registration controller takes the ControllerPresenter in its public routerInterface
        // field rather than through a MembersInjector.
        controller.routerInterface = singleton.getProvider();
    }

    /**
     * The trade confirmation, which LoginControllerPresenter.openTransaction starts by class name,
     * gets its presenter the same way as the other crypto controllers.
     */
    @Override
    public void inject(CryptoTradeConfirmController controller) {
        injectController(controller);
        TradeConfirmControllerMembersInjector.injectPresenter(controller, singleton.getProvider());
    }

    /** The trade dashboard is injected from its host screen's component. */
    @Override
    public void inject(CryptoWelreLiaFragmentController fragment) {
        // Unlike the screens above, there is no injectController call; only the presenter field is
        // set.
        WelreLiaFragmentMembersInjector.injectPresenter(fragment, singleton.getProvider());
    }

    @Override
    public void inject(P2PRegistrationFragment fragment) {
        // Like the trade dashboard, this fragment gets just its presenter, and injectController is
        // not called for it.
        P2PRegistrationFragmentMembersInjector.injectPresenter(fragment, singleton.getProvider());
    }

    @Override
    public void inject(TransferDetailFragment fragment) {
        TransferDetailFragmentMembersInjector.injectPresenter(fragment, singleton.getProvider());
    }

    @Override
    public void inject(ProfileLinkingConfirmationFragment fragment) {
        // The confirmation fragment takes the ControllerPresenter as its router, through its
        // MembersInjector.
        ProfileLinkingConfirmationFragmentMembersInjector.injectRouter(fragment, singleton.getProvider());
    }

    /**
     * Called first by every inject except the four fragment ones. Both fields are assigned from
     * another package, so they are public on IFSActivityController.
     */
    private void injectController(IFSActivityController activity) {
        // The sessionManager field receives the ControllerPresenter, the same object getProvider
        // gives every other field set in this class.
        activity.sessionManager = singleton.getProvider();
        // commandRunner gets the one CacheManager that AppComponent created with itself, so every
        // screen runs commands against the same cache.
        activity.commandRunner = singleton.cacheManager();
    }
}
