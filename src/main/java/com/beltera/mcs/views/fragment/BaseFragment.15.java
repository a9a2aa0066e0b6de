package com.beltera.mcs.views.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.spendinsights.view.LandingScreenActivity;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.AccountManagement;
import com.beltera.mcs.views.AppHelpMenuActivity;
import com.beltera.mcs.views.AppSettingsActivity;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.ContactUs;
import com.beltera.mcs.views.DepositCheckRecentList;
import com.beltera.mcs.views.TransactionActivity;
import com.beltera.mcs.views.WebViewActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import callbacks.FragmentCallbacks;

abstract public class BaseFragment extends Fragment implements FragmentCallbacks.FragmentCallbackListener, UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener {
    protected Resources resources;
    Intent openApp;
    boolean isOtherTransaction = false;
    boolean hasCard = false;

    /**
     * <p>
     * Did click left drawer option .
     * </p>
     *
     * @param menuID
     *            the menu id
     */
    public boolean openDrawerOption(int menuID) {
        closeDrawer();
        if (menuID == R.id.item_home) {
            if (getActivity() instanceof LandingScreenActivity || (getActivity() instanceof CardDetailFragmentActivity && ((CardDetailFragment)this).fromLandingPageAsRedirect && !hasCard)) {
                return true;
            }
            if (!SystemConfig.getSharedInstance(getActivity()).isFeatureEnable(StringSlicer.substring(1419, ""))
                    && SystemConfig.getSharedInstance(getActivity()).isFeatureEnable(StringSlicer.substring(-16, ""))
                    && getActivity() instanceof CardDetailFragmentActivity) {
                return true;
            }
            startActivity(OnDotAppUtils.getLandingPageIntent(getContext()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else if (menuID == R.id.item_transactions) {
            if (getActivity() instanceof TransactionActivity && !isOtherTransaction)
            {
                closeDrawer();
                Intent intent = new Intent(StringSlicer.substring(3, ""));
                intent.setPackage(getContext().getPackageName());
                getActivity().sendBroadcast(intent, getContext().getPackageName() +
                        StringSlicer.substring(357, ""));
                return true;
            }
            startActivity(new Intent(getActivity(), TransactionActivity
                    .class));
            if (getActivity() instanceof TransactionActivity)
                finish();
        }else if (menuID == R.id.item_contact_us) {
            if (getActivity() instanceof ContactUs) {
                return true;
            }
            showContactUs(true);
        } else if (menuID == R.id.item_legal_and_help) {
            if (getActivity() instanceof AppHelpMenuActivity) {
                return true;
            }
            if (getActivity() instanceof WebViewActivity) {
                finish();
                return true;
            }
            startActivity(new Intent(getActivity(), AppHelpMenuActivity.class));
        } else if (menuID == R.id.item_manage_portfolio) {
            if (getActivity() instanceof AccountManagement) {
                return true;
            }
            startActivity(new Intent(getActivity(), AccountManagement.class));
        } else if (menuID == R.id.item_settings) {
            if (getActivity() instanceof AppSettingsActivity) {
                return true;
            }
            startActivity(new Intent(getActivity(), AppSettingsActivity.class));
        } else if (menuID == R.id.item_parentAppName_value) {
            String packageName = getString(R.string.app_parentAppPackageName_value);
            if (isAppInstalled(packageName)) {
                {
                    boolean isUniversalLinkEnable = this.resources
                            .getBoolean(R.bool.isUniversalLinkEnabledForParentApp);
                    String univeralLink = this.resources
                            .getString(R.string.app_parentApp_universal_link);

                    if (isUniversalLinkEnable
                            && !TextUtils.isEmpty(univeralLink)) {

                        StringBuilder universal = new StringBuilder();
                        universal.append(univeralLink);
                        universal
                                .append(StringSlicer.substring(-84, ""));
                        universal
                                .append(MCSUserModel.getSharedInstance(getContext()).getPageRef());
                        universal
                                .append(StringSlicer.substring(99, ""));
                        universal
                                .append(PushNavHander.getSharedInstance(getApplicationContext()).isLogoutWhileNavigating());
                        if (getResources().getBoolean(R.bool.app_auto_redirect_companion_enabled)) {
                            universal
                                    .append(StringSlicer.substring(4, ""));
                            universal
                                    .append(StringSlicer.substring(-42, ""));
                            universal
                                    .append(StringSlicer.substring(825, ""));
                            universal
                                    .append(OnDotAppUtils.getCCPageReferenceId(getContext()));
                            universal
                                    .append(getString(R.string.app_targetPage_parameter_value).length() > 0 ? StringSlicer.substring(-35, "")
                                            + getString(R.string.app_targetPage_parameter_value) : "");
                        } else {
                            universal
                                    .append(StringSlicer.substring(5, ""));
                            universal
                                    .append(OnDotAppUtils.getCCPageReferenceId(getContext()));
                        }
                        Intent openApp = new Intent(StringSlicer.substring(3, ""), Uri.parse(universal.toString()));
                        this.openApp = openApp;

                        if (openApp
                                .resolveActivity(getApplicationContext().getPackageManager()) == null) {
                            this.openApp = getActivity()
                                    .getPackageManager()
                                    .getLaunchIntentForPackage(
                                            packageName);

                        }
                    } else {
                        this.openApp = getActivity().getPackageManager()
                                .getLaunchIntentForPackage(packageName);
                    }
                } // End of Universal Link

                if (getResources().getBoolean(
                        R.bool.app_auto_redirect_companion_enabled)) {
                    this.openApp.putExtra(StringSlicer.substring(101, ""), "");
                    this.openApp
                            .putExtra(
                                    StringSlicer.substring(48, ""),
                                    OnDotAppUtils.getCCPageReferenceId(getContext()));
                    if (getString(R.string.app_targetPage_parameter_value)
                            .length() > 0) {
                        this.openApp.putExtra(
                                StringSlicer.substring(130, ""),
                                getString(R.string.app_targetPage_parameter_value));
                    }
                } else {
                    this.openApp
                            .putExtra(
                                    StringSlicer.substring(3843, ""),
                                    OnDotAppUtils.getCCPageReferenceId(getContext()));
                }
                this.openApp.putExtra(StringSlicer.substring(9, ""), MCSUserModel.getSharedInstance(getContext()).getPageRef());
                this.openApp.putExtra(StringSlicer.substring(6, ""), PushNavHander.getSharedInstance(getApplicationContext()).isLogoutWhileNavigating());
                this.openApp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(this.openApp);
                pringLogForParam(this.openApp);
            } else {
                OnDotDialogUtils.showBlockingMessage(getContext(), new StoreRedirectDialogListener(this),
                        getString(R.string.app_appName_value), String.format(getString(R.string.message_install_from_google_play), getString(R.string.app_parentAppName_value)), getString(R.string.install), null, null);
            }
        } else if (menuID == R.id.item_logout) {
            handleLogout(true, false, null, null);
        } else if (menuID == R.id.item_deposit_check) {
            if (getActivity() instanceof DepositCheckRecentList) {
                return true;
            }
            startActivity(new Intent(getContext(),
                    DepositCheckRecentList.class));
        } else if (menuID == R.id.item_get_new_card) {
            startDcsJourney();
        }
        return menuID != -1;
    }
}
