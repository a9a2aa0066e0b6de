package com.beltera.mcs.spendinsights.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.AccountsViewController;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.creditwellness.CreditScoreStatus;
import com.beltera.mcs.spendinsights.interfaces.CategoryGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.interfaces.ClusterListener;
import com.beltera.mcs.spendinsights.interfaces.LandingScreenDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.MySpendDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.TrendGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.model.CentroidRequest;
import com.beltera.mcs.spendinsights.model.MerchantTypeInsight;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.LandingPageActivity;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.CreditWellnessUserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.creditwellness.viewcreditscore.ViewCreditScoreActivity;
import java.util.ArrayList;
import java.util.List;

public class LandingScreenActivity extends BaseActivity implements View.OnClickListener, MySpendDatabaseCallback,
        LandingScreenDatabaseCallback, AdapterView.OnItemClickListener, TrendGraphValueSelectionCallback, ClusterListener,
        CategoryGraphValueSelectionCallback, CreditWellnessUserInterfaceDelegate, WorkFlowUpdateListener, ClickToCallManager.ClickToCallListener {

    private FrameLayout contentFrame;
    private ShimmerFrameLayout shimmerLayout;
    ArrayList<OndotCard> cards;

    private ListView listView;
    private CardView creditWellnessCard;
    private CardView secondaryCard;
    private boolean isVisible = false;
    private boolean isCardsReady = false;
    private boolean awaitingCards = false;
    private boolean firstTimeAfterLogin = false;
    private boolean cardsPending = false;
    private boolean deviceAlertEnabled = true;
    private boolean categoryTabActive = false;
    private boolean isSpendLinkEnabled = false;
    protected boolean isFirstTimeAfterLoginForShimmer = false;
    private boolean awaitingData = false;


    @Override
    public void buildUserInterface() {
        setMainContent(((LayoutInflater) getSystemService(StringSlicer.substring(224, StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches("", 45)))).inflate(R.layout.activity_landing_screen, null));

        if (getIntent() != null && getIntent().getExtras() != null) {
            isVisible = getIntent().getExtras().getBoolean(StringSlicer.substring(35, StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("", 30) : ""), false);
        }

        if (getIntent().getBooleanExtra(StringSlicer.substring(833, StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches("", 20)), false)) {
            openDrawer();
        }

        contentFrame = findViewById(R.id.landing_screen_nested_scroll);
        if (getIntent().getBooleanExtra(StringSlicer.substring(45, StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(70, "")), false)) {
            isCardsReady = true;
            awaitingCards = true;
        }

        if (getIntent().getBooleanExtra(StringSlicer.substring(62, StringSlicer.substring() * 5 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches("", 123)), false)) {
            firstTimeAfterLogin = true;
            SharedPreferences preferences = getSharedPreferences(StringSlicer.substring(1431, StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches("", 75)), MODE_PRIVATE);
            int counter = preferences.getInt(StringSlicer.substring(33, StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringSlicer.substring(39, "") : "") + MCSUserModel.getSharedInstance(LandingScreenActivity.this).getUniqueSubscriberCredentials(), 0);
            SharedPreferences.Editor editor = preferences.edit();
            String str = StringSlicer.substring(121, StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("", 53) : "");
            editor.putInt(((new StringBuilder()).append(str)
                    .append(MCSUserModel.getSharedInstance(LandingScreenActivity.this)
                            .getUniqueSubscriberCredentials())
                    .toString()), counter + 1).apply();
        }

        if (getIntent().getBooleanExtra(StringSlicer.substring(-77, StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches("", 36)), false)) {
            cardsPending = true;
        }
        contentFrame.setOnTouchListener((view, motionEvent) -> isInteractive(view, motionEvent));
        shimmerLayout = findViewById(R.id.spend_insight_shimmer_container);
        setTitleBar(true, true, true, getString(R.string.app_appName_value));
        isSpendLinkEnabled = isSpendInsightsFeatureEnabled();

        initViews();
        if (firstTimeAfterLogin) {
            isFirstTimeAfterLoginForShimmer = true;
            awaitingData = true;
            resetContentView();
        }

        initRemainingViews();

        if (!categoryTabActive) {
            shimmerLayout.findViewById(R.id.spend_graph_shimmer_container).setVisibility(View.GONE);
        }

    }

    /**
     * Shows the primary device dialog unless the given number belongs to the current device
     * or the stored value matches; otherwise requests the data and the fraud alert.
     **/
    public void checkAndShowPrimaryDeviceAlert(String phoneNumber) {
        if (!isFinishing()
                && null != cards && !cards.isEmpty()) {
            deviceAlertEnabled = false;
            SharedPreferences preferences = getSharedPreferences(StringSlicer.substring(86, StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("", 109) : ""), MODE_PRIVATE);
            String ANI = preferences.getString(StringSlicer.substring(3, StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("", 111) : "") +
                    preferences.getString(StringSlicer.substring(273, StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringSlicer.substring(118, "") : ""), ""), "");
            if (!isCurrentDevice(phoneNumber)
                    && !ANI.equalsIgnoreCase(StringSlicer.substring(6, StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("", 17) : ""))) {
                showPrimaryDeviceDialog();
            } else {
                if (null != controller) {
                    controller.requestData(StringSlicer.substring(5, StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringSlicer.substring(119, "") : ""), null);
                }
                requestFraudAlert();
            }
        }
    }

    @Override
    public void hideBlockingLoadingDialog() {
        dismissLoadingDialog();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MCSApplicationInstance.setAppRunning(false);
        if (OnDotAppUtils.isSDKMode()) {
            validateHomeButtonClicked();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.image_main_top_bar_right_button) {
            isActivityRestart = false;
            requestAccountsData();
        } else if (view.getId() == R.id.dcs_journey_layout) {
            startDcsJourney();
        }
    }

    @Override
    public void onClusterDataRequested(boolean isVisible, List<CentroidRequest> list, int lastPosition) {

    }

    @Override
    public void onCategoryGraphMonthValueSelected(boolean b, MonthlyInsight monthlyInsight) {
        updateMonthlyInsight(monthlyInsight);
        if (b) {
            loadMonthlyTransactions(monthlyInsight);
        }
    }

    @Override
    public void onCategoryGraphValueSelected(MerchantTypeInsight merchantTypeInsight) {

    }

    /**
     * Logs out, clears the local data and returns to the landing page.
     */
    public void logout(boolean goToLoginScreen, boolean shallLogout, String forgotPinSecretQuestion,
                       String forgotPinSecretAnswer) {
        if(null == controller){
            controller = new AccountsViewController(this, this);
        }
        //Log out on the server when a session cookie exists
        String loginHash = OndotAuthObject.getOndotCookie(LandingScreenActivity.this);
        if (!loginHash.equalsIgnoreCase("") && shallLogout) {
            controller.requestData(StringDecoder.regionMatches(StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() != 0 ? StringDecoder.regionMatches("", 39) : "", 6), null);
        }

        //Reset the Model values
        MCSUserModel userModel = MCSUserModel.getSharedInstance(LandingScreenActivity.this);
        userModel.resetValues();

        clearLocalData();
        //Navigate to landing screen
        Intent visitLandingPage = new Intent(LandingScreenActivity.this, LandingPageActivity.class);
        visitLandingPage.putExtra(StringDecoder.regionMatches(StringDecoder.regionMatches() * 5 % StringDecoder.regionMatches() != 0 ? StringDecoder.regionMatches("", 97) : "", -40), BaseActivity.appIsCompanionAppEnabled);
        visitLandingPage.putExtra(StringDecoder.regionMatches(StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() != 0 ? StringSlicer.substring(65, "") : "",
                -43), 404);
        visitLandingPage.putExtra(StringDecoder.regionMatches(StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() != 0 ? StringSlicer.substring(104, "") : "",
                4), goToLoginScreen);
        if (null != forgotPinSecretQuestion) {
            visitLandingPage.putExtra(StringDecoder.regionMatches(StringDecoder.regionMatches() * 4 % StringDecoder.regionMatches() != 0 ? StringSlicer.substring(84, "") : "",
                    200), forgotPinSecretQuestion);
        }
        if (null != forgotPinSecretAnswer) {
            visitLandingPage.putExtra(StringDecoder.regionMatches(StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() != 0 ? StringSlicer.substring(119, "") : "",
                    6), forgotPinSecretAnswer);
        }
        this.startActivity(visitLandingPage);
        LandingScreenActivity.this.finish();
    }

    @Override
    public void navigateToViewCreditScore(CreditScoreStatus creditScoreStatus) {
        try {
            startActivity(ViewCreditScoreActivity.getLaunchIntent(LandingScreenActivity.this, creditScoreStatus));
        } catch (ArrayOutOfBoundsException e) {
        }
    }
}
