package com.beltera.mcs.spendinsights.view;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.AccountsViewController;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.TransactionViewController;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.spendinsights.adapter.DigitalWalletListAdapter;
import com.beltera.mcs.spendinsights.adapter.MySpendInsightsPagerAdapter;
import com.beltera.mcs.spendinsights.interfaces.CategoryGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.interfaces.ClusterListener;
import com.beltera.mcs.spendinsights.interfaces.LandingScreenDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.MySpendDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.TrendGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.model.DigitalWalletModel;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.utils.PushProvisioningHelper;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.CreditWellnessUserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.transaction.TransactionUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LandingScreenActivity extends BaseActivity implements View.OnClickListener,
        MySpendDatabaseCallback, LandingScreenDatabaseCallback,
        AdapterView.OnItemClickListener, TrendGraphValueSelectionCallback, ClusterListener,
        CategoryGraphValueSelectionCallback, CreditWellnessUserInterfaceDelegate, WorkFlowUpdateListener, ClickToCallManager.ClickToCallListener {


    private TextView firstLabel;
    private ListView transactionListView;
    private ListView digitalWalletListView;
    private ListView secondListView;
    private TextView cardNoDataLabel;
    private TextView digitalWalletNoDataLabel;
    private CardView digitalWalletCardView;
    private CardView accountSection;

    TransactionViewController transactionController;

    private MySpendInsightsPagerAdapter mySpendPagerAdapter;
    private TextView accountSectionTitle;
    private ShimmerFrameLayout shimmerLayout;
    private MySpendViewPager viewPager;
    private TabLayout tabLayout;

    private boolean ignoreTabSelection = false;
    ArrayList<OndotCard> cards;
    private DigitalWalletListAdapter digitalWalletAdapter;
    private boolean isSpendLinkEnabled = false;
    private boolean awaitingData = false;

    private void loadTransactions(){
        if (OndotAuthObject.getOndotCookie(this).equalsIgnoreCase("")) {
            return;
        }

        if (transactionController == null) {
            transactionController = new TransactionViewController(this, this);
        }
        // Request parameter keys and values are decoded at runtime
        Map<String, Object> parameters = new HashMap<>();
        int seed = StringDecoder.regionMatches();
        String firstKey = StringDecoder.regionMatches(seed * 5 % seed == 0 ? ""
                : StringSlicer.substring(91, ""), 25);
        int seed1 = StringDecoder.regionMatches();
        parameters.put(firstKey,
                StringDecoder.regionMatches(seed1 * 3 % seed1 != 0
                ? StringDecoder.regionMatches("", 93) : "", 1479));
        int seed2 = StringDecoder.regionMatches();
        parameters.put(StringDecoder.regionMatches(seed2 * 5 % seed2 != 0
                ? StringDecoder.regionMatches("", 22) : "", 6), 0);
        int seed3 = StringDecoder.regionMatches();
        parameters.put(StringDecoder.regionMatches(seed3 * 4 % seed3 != 0
                ? StringSlicer.substring(67, "") : "", -46),
                0);
        int seed4 = StringDecoder.regionMatches();
        parameters.put(StringDecoder.regionMatches(seed4 * 3 % seed4 == 0
                ? "" : StringSlicer.substring(55, ""), 107), 2);
        int parseInt = Integer.parseInt("");
        TransactionViewController controller = null;
        int requestSeed = 1;
        LandingScreenActivity activity;
        int defaultsSeed;
        if (parseInt != 0) {
            activity = null;
            defaultsSeed = 1;
        } else {
            defaultsSeed = StringDecoder.regionMatches();
            activity = this;
        }
        String encodedDefaultsKey;
        if (defaultsSeed * 2 % defaultsSeed != 0) {
            encodedDefaultsKey = StringSlicer.substring(27, "");
        } else {
            encodedDefaultsKey = "";
        }
        String defaultsKey = Integer.parseInt("") == 0
                ? StringDecoder.regionMatches(encodedDefaultsKey, 7) : encodedDefaultsKey;
        int seed5 = StringDecoder.regionMatches();
        int transactionDefaults = TransactionUtils.getTransactionDefaults(activity, defaultsKey,
                StringDecoder.regionMatches(seed5 * 2 % seed5 != 0
                ? StringSlicer.substring(94, "") : "", 179));
        int seed6 = StringDecoder.regionMatches();
        parameters.put(StringDecoder.regionMatches(seed6 * 3 % seed6 != 0
                ? StringSlicer.substring(116, "")
                : "", 5), OndotDateUtils.startTransactionDateTime(transactionDefaults));
        int seed7 = StringDecoder.regionMatches();
        parameters.put(StringDecoder.regionMatches(seed7 * 5 % seed7 != 0
                ? StringDecoder.regionMatches("", 26) : "", 1037),
                OndotDateUtils.endTransactionDateTime());
        int step;
        if (Integer.parseInt("") != 0) {
            step = 11;
        } else {
            controller = transactionController;
            step = 9;
        }
        int multiplier;
        int divisor;
        if (step != 0) {
            requestSeed = StringDecoder.regionMatches();
            multiplier = 3;
            divisor = requestSeed;
        } else {
            multiplier = 1;
            divisor = 1;
        }
        controller.requestData(StringDecoder.regionMatches(requestSeed * multiplier % divisor != 0
                ? StringSlicer.substring(24, "") : "", 71), parameters);
    }

    private void refreshScreen(){
        try{
            updateSpendLinkVisibility(true);
            updateCreditWellnessCard();
        }catch (ArrayOutOfBoundsException exception){

        }
    }

    private void selectFirstTab() {
        try{
            TabLayout layout = this.tabLayout;
            float offset;
            int position;
            boolean updateSelected;
            if (Integer.parseInt("") != 0) {
                offset = 1.0F;
                position = 1;
                updateSelected = false;
            } else {
                offset = 0.0F;
                updateSelected = true;
                position = 0;
            }
            layout.setScrollPosition(position, offset, updateSelected);
            TabLayout firstTabLayout;
            if (Integer.parseInt("") != 0) {
                firstTabLayout = null;
            } else {
                ignoreTabSelection = true;
                firstTabLayout = this.tabLayout;
            }
            firstTabLayout.B(0).l();
        }catch (ArrayOutOfBoundsException exception){

        }

    }

    private void setTabDescriptions(){
        ViewGroup layout = this.tabLayout;
        String marker = "";
        int parseInt = Integer.parseInt("");
        String pendingMarker = "";
        int stepAfterWhen = 0;
        String whenDescription = null;
        int step;
        String currentMarker;
        ViewGroup tabContainer;
        if (parseInt != 0) {
            step = 10;
            currentMarker = "";
            tabContainer = null;
        } else {
            tabContainer = (ViewGroup) layout.getChildAt(0);
            currentMarker = "";
            step = 6;
        }
        View tabView;
        if (step != 0) {
            tabView = tabContainer.getChildAt(0);
            currentMarker = "";
            step = 0;
        } else {
            step += 5;
            tabView = null;
            tabContainer = null;
        }
        String whatDescription;
        if (Integer.parseInt(currentMarker) != 0) {
            step += 5;
            pendingMarker = currentMarker;
            whatDescription = null;
        } else {
            whatDescription = getString(R.string.tab_land_spend_what_content_desc);
            step += 9;
        }
        if (step != 0) {
            tabView.setContentDescription(whatDescription);
            tabView = tabContainer.getChildAt(1);
        } else {
            stepAfterWhen = step + 13;
            marker = pendingMarker;
        }
        if (Integer.parseInt(marker) != 0) {
            stepAfterWhen += 14;
        } else {
            whenDescription = getString(R.string.tab_land_spend_when_content_desc);
            stepAfterWhen += 6;
        }
        if (stepAfterWhen != 0) {
            tabView.setContentDescription(whenDescription);
            tabView = tabContainer.getChildAt(2);
        }
        tabView.setContentDescription(getString(R.string.tab_land_spend_where_content_desc));

    }

    private void maybeBuildWallet(){
        if(cards != null && !cards.isEmpty()
                && PushProvisioningHelper.isGooglePayAppInstalled(this) && isSpendLinkEnabled ){

            buildWalletModels();
        }
    }

    private void buildWalletModels(){
        try{
            ArrayList<DigitalWalletModel> models = new ArrayList<>();
            int i = 0;
            LandingScreenActivity activity;
            while (true) {
                int size = cards.size();
                String cardTypeWithNumber = null;
                activity = null;
                String marker = "";
                if (i >= size) {
                    break;
                }
                ArrayList<OndotCard> cardList = cards;
                OndotCard card;
                if (Integer.parseInt("") != 0) {
                    card = null;
                } else {
                    card = cardList.get(i);
                }

                if(card.isEligibleWallet()){
                    DigitalWalletModel model = new DigitalWalletModel();
                    if(card.getCrdNo() != null) {
                        String crdNo = card.getCrdNo();
                        String target;
                        String replacement;
                        if (Integer.parseInt("") != 0) {
                            target = null;
                            replacement = null;
                        } else {
                            target = " ";
                            replacement = "";
                        }
                        String cardNumber = crdNo.replace(target, replacement);
                        if (cardNumber != null && cardNumber.length() > 5) {
                            cardNumber = cardNumber.substring((cardNumber.length() - 4), cardNumber.length());
                        }
                        StringBuilder builder = new StringBuilder();
                        int parseInt = Integer.parseInt("");
                        String pendingMarker = "";
                        Context context;
                        String type;
                        String currentMarker;
                        int step;
                        if (parseInt != 0) {
                            step = 7;
                            context = null;
                            type = null;
                            currentMarker = "";
                        } else {
                            context = getApplicationContext();
                            type = card.getcardType();
                            currentMarker = "";
                            step = 6;
                        }
                        String cardType;
                        if (step != 0) {
                            cardType = AssetsSingleton.getCardType(context, type, card.getCardGroupId());
                            step = 0;
                            currentMarker = "";
                        } else {
                            step += 13;
                            cardType = null;
                        }
                        int prefixResId;
                        Context prefixContext;
                        if (Integer.parseInt(currentMarker) != 0) {
                            step += 8;
                            prefixResId = 1;
                            prefixContext = null;
                        } else {
                            builder.append(cardType);
                            prefixResId = R.string.app_card_number_prefix_text;
                            step += 14;
                            prefixContext = this;
                            currentMarker = "";
                        }
                        if (step != 0) {
                            builder.append(prefixContext.getString(prefixResId));
                            builder.append(cardNumber);
                            step = 0;
                            currentMarker = "";
                        } else {
                            step += 11;
                        }
                        if (Integer.parseInt(currentMarker) != 0) {
                            step += 13;
                        } else {
                            cardTypeWithNumber = builder.toString();
                            model.setcardId(card.getcardId());
                            step += 3;
                            currentMarker = "";
                        }
                        if (step != 0) {
                            model.setCardNumber(card.getCrdNo());
                            step = 0;
                            currentMarker = "";
                        } else {
                            step += 11;
                        }
                        if (Integer.parseInt(currentMarker) != 0) {
                            step += 8;
                        } else {
                            model.setCardTypeWithNumber(cardTypeWithNumber);
                            step += 11;
                            currentMarker = "";
                        }
                        if (step != 0) {
                            model.setcardType(card.getcardType());
                            step = 0;
                            currentMarker = "";
                        } else {
                            step += 11;
                        }
                        if (Integer.parseInt(currentMarker) != 0) {
                            step += 4;
                            pendingMarker = currentMarker;
                        } else {
                            model.setcardUserName(card.getcardUserName());
                            step += 8;
                        }
                        if (step != 0) {
                            model.setCardGroupId(card.getCardGroupId());
                        } else {
                            marker = pendingMarker;
                        }
                        if (Integer.parseInt(marker) == 0) {
                            model.setPno(card.getPno());
                        }
                        models.add(model);
                    }
                }
                i++;
            }
            if(models.isEmpty()){
                digitalWalletCardView.setVisibility(View.GONE);
                return;
            }
            DigitalWalletListAdapter adapter = digitalWalletAdapter;
            if (Integer.parseInt("") == 0) {
                adapter.setDigitalWalletModels(models);
                activity = this;
            }
            activity.requestWalletTokens(digitalWalletAdapter.getDigitalWalletModels());
            return;
        }catch (ArrayOutOfBoundsException exception){

        }


    }


    private void setupTabs(){
        TabLayout.Tab whereTab = null;
        MySpendInsightsPagerAdapter adapter = new MySpendInsightsPagerAdapter(this, null,
                this, this, this, true, null);
        String marker = "";
        if (Integer.parseInt("") != 0) {
            adapter = null;
        } else {
            mySpendPagerAdapter = adapter;
        }
        int stepAfterWhere = 0;
        adapter.setFromCardDetails(false);
        int parseInt = Integer.parseInt("");
        String pendingMarker = "";
        ViewPager pager;
        MySpendInsightsPagerAdapter pagerAdapter;
        String currentMarker;
        int step;
        if (parseInt != 0) {
            currentMarker = "";
            pager = null;
            pagerAdapter = null;
            step = 6;
        } else {
            pager = viewPager;
            pagerAdapter = mySpendPagerAdapter;
            step = 4;
            currentMarker = "";
        }
        TabLayout layout;
        if (step != 0) {
            pager.setAdapter(pagerAdapter);
            layout = this.tabLayout;
            currentMarker = "";
            step = 0;
        } else {
            step += 5;
            layout = null;
        }
        TabLayout.Tab whatTab;
        if (Integer.parseInt(currentMarker) != 0) {
            step += 8;
            whatTab = null;
        } else {
            whatTab = this.tabLayout.E();
            step += 2;
            currentMarker = "";
        }
        String whatText;
        if (step != 0) {
            whatText = getString(R.string.tab_spend_what);
            currentMarker = "";
            step = 0;
        } else {
            step += 7;
            whatText = null;
        }
        LandingScreenActivity activity;
        if (Integer.parseInt(currentMarker) != 0) {
            step += 10;
            activity = null;
        } else {
            layout.i(whatTab.r(whatText));
            step += 6;
            activity = this;
            currentMarker = "";
        }
        TabLayout whenLayout;
        TabLayout whenTabSource;
        int whenStep;
        if (step != 0) {
            whenLayout = activity.tabLayout;
            whenTabSource = this.tabLayout;
            currentMarker = "";
            whenStep = 0;
        } else {
            whenStep = step + 6;
            whenLayout = null;
            whenTabSource = null;
        }
        Context context;
        int whenResId;
        TabLayout.Tab whenTab;
        if (Integer.parseInt(currentMarker) != 0) {
            whenStep += 14;
            context = null;
            whenResId = 1;
            whenTab = null;
        } else {
            whenTab = whenTabSource.E();
            whenResId = R.string.tab_spend_when;
            whenStep += 7;
            context = this;
            currentMarker = "";
        }
        int whereStep;
        if (whenStep != 0) {
            whenLayout.i(whenTab.r(context.getString(whenResId)));
            currentMarker = "";
            whereStep = 0;
        } else {
            whereStep = whenStep + 4;
        }
        TabLayout whereLayout;
        LandingScreenActivity whereActivity;
        if (Integer.parseInt(currentMarker) != 0) {
            whereStep += 15;
            whereLayout = null;
            whereActivity = null;
            pendingMarker = currentMarker;
        } else {
            whereLayout = this.tabLayout;
            whereStep += 2;
            whereActivity = this;
        }
        Context whereContext;
        if (whereStep != 0) {
            whereTab = whereActivity.tabLayout.E();
            whereContext = this;
        } else {
            stepAfterWhere = whereStep + 7;
            whereContext = null;
            marker = pendingMarker;
        }
        if (Integer.parseInt(marker) != 0) {
            stepAfterWhere += 10;
        } else {
            whereTab = whereTab.r(whereContext.getString(R.string.tab_spend_where));
            stepAfterWhere += 2;
        }
        if (stepAfterWhere != 0) {
            whereLayout.i(whereTab);
            setTabDescriptions();
        }

        this.tabLayout.h(new TabLayout.d_2() {

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                try {
                    LandingScreenActivity.openMySpend(LandingScreenActivity.this, tab.g());
                }catch (ArrayOutOfBoundsException exception){

                }

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Ignore taps that arrive within a second of the previous one
                if (SystemClock.elapsedRealtime() - LandingScreenActivity.getLastUpdateTime(LandingScreenActivity.this) < 1000L) {

                    LandingScreenActivity.onInsightsTap(LandingScreenActivity.this);

                    return;
                }
                LandingScreenActivity activity = LandingScreenActivity.this;
                if (Integer.parseInt("") == 0) {
                    LandingScreenActivity.setLastUpdateTime(activity, SystemClock.elapsedRealtime());
                }
                LandingScreenActivity.openMySpend(LandingScreenActivity.this, tab.g());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    private void loadPrimaryDeviceAccounts() {
        Map<String, Object> params = getPrimaryDevicePostData();
        if (controller == null)
            controller = new AccountsViewController(LandingScreenActivity.this, LandingScreenActivity.this);
        BaseViewController accountsController = this.controller;
        int parseInt = Integer.parseInt("");
        int seed = 1;
        int step;
        int offset;
        if (parseInt != 0) {
            step = 8;
            offset = 1;
        } else {
            offset = 105;
            step = 15;
        }
        int multiplier;
        int divisor;
        if (step != 0) {
            seed = StringSlicer.substring();
            multiplier = 3;
            divisor = seed;
        } else {
            multiplier = 1;
            divisor = 1;
        }
        accountsController.requestData(StringSlicer.substring(offset,
                seed * multiplier % divisor == 0 ? "" : StringSlicer.substring(84, "")),
                params);
    }
}
