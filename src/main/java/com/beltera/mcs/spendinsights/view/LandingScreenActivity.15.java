package com.beltera.mcs.spendinsights.view;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.controller.AccountsViewController;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.spendinsights.adapter.MySpendInsightsPagerAdapter;
import com.beltera.mcs.spendinsights.controller.CardListManager;
import com.beltera.mcs.spendinsights.interfaces.CategoryGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.interfaces.ClusterListener;
import com.beltera.mcs.spendinsights.interfaces.GraphAnimationUpdate;
import com.beltera.mcs.spendinsights.interfaces.LandingScreenDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.MySpendDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.TrendGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.utils.ApiBitmapUtils;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.CreditWellnessUserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LandingScreenActivity extends BaseActivity implements View.OnClickListener , MySpendDatabaseCallback,
        LandingScreenDatabaseCallback, AdapterView.OnItemClickListener , TrendGraphValueSelectionCallback,
        ClusterListener, CategoryGraphValueSelectionCallback, CreditWellnessUserInterfaceDelegate,
        WorkFlowUpdateListener,
        ClickToCallManager.ClickToCallListener {
    private MySpendInsightsPagerAdapter mySpendPagerAdapter;
    private MySpendActivity.CardSelectionCallBack cardSelectionCallBack;
    private MySpendActivity.CardSelectionCallBack secondCardSelectionCallBack;
    private GraphAnimationUpdate graphAnimationUpdate;
    private CardListManager cardListManager;
    private ListView firstListView;
    private ListView secondListView;
    private ListView transactionListView;
    private String defaultTokenId;
    private ArrayList<String> transactionIds;
    private ShimmerFrameLayout shimmerLayout;
    private MySpendViewPager viewPager;
    private boolean isVisibleFlag = false;
    private boolean isCardsReady = false;
    private boolean contentShown = true;
    private boolean awaitingDataRefresh = false;
    private boolean categoryTabActive = false;
    private boolean isSpendLinkEnabled = false;
    protected boolean isFirstTimeAfterLoginForShimmer = false;
    private boolean awaitingData = false;
    private boolean isWalletOpen = false;

    @Override
    public void onUpdateComplete(String updateType) {
        int parseInt = Integer.parseInt("");
        int errorSeed = 1;
        int imageResource;
        int seed;
        int iconVisibility;
        int progressVisibility;
        if (parseInt != 0) {
            imageResource = 1;
            seed = 1;
            iconVisibility = 1;
            progressVisibility = 1;
        } else {
            imageResource = com.beltera.mcs.R.drawable.refresh_icon;
            seed = StringDecoder.regionMatches();
            iconVisibility = 4;
            progressVisibility = 0;
        }
        String title;
        if (seed * 2 % seed != 0) {
            title = StringSlicer.substring(107, "");
        } else {
            title = "";
        }
        int parseInt1 = Integer.parseInt("");
        String flagNumber = "";
        int step;
        String number;
        if (parseInt1 != 0) {
            step = 10;
            number = "";
        } else {
            title = StringDecoder.regionMatches(title, -37);
            number = "";
            step = 5;
        }
        MCSLogger errorLogger = null;
        LandingScreenActivity activity;
        if (step != 0) {
            setProgressBarVisibility(progressVisibility, iconVisibility, imageResource, title);
            activity = this;
            number = "";
        } else {
            activity = null;
        }
        if (Integer.parseInt(number) == 0) {
            categoryTabActive = activity.isSecondaryFeatureEnabled();
        }
        isSpendLinkEnabled = isSpendInsightsFeatureEnabled();
        MySpendInsightsPagerAdapter adapter = mySpendPagerAdapter;
        if (adapter != null) {
            Fragment fragment;
            if (Integer.parseInt("") != 0) {
                fragment = null;
            } else {
                fragment = adapter.getRegisteredFragment(0);
            }
            if (viewPager.getCurrentItem() == 0 && fragment != null) {
                ((MySpendCategoryFragment) fragment).setFirstTimeAfterLoginForShimmer(this.awaitingData);
            }
        }
        boolean tabActive = categoryTabActive;
        int branchStep = 13;
        if (!tabActive) {
            ShimmerFrameLayout shimmer = this.shimmerLayout;
            int shimmerStep;
            if (Integer.parseInt("") != 0) {
                shimmerStep = 9;
            } else {
                shimmer.f();
                shimmer = this.shimmerLayout;
                shimmerStep = 13;
            }
            LandingScreenActivity target;
            if (shimmerStep != 0) {
                shimmer.setVisibility(View.GONE);
                target = this;
            } else {
                target = null;
            }
            target.isFirstTimeAfterLoginForShimmer = false;
            contentShown = false;
        }
        mIconRight.setOnClickListener(this);
        if (updateType == null) {
            return;
        }
        try {
            int firstSeed = StringDecoder.regionMatches();
            if (updateType.equalsIgnoreCase(StringDecoder.regionMatches(firstSeed * 5 % firstSeed != 0
                    ? StringDecoder.regionMatches("", 117)
                    : "", 989))) {
                cardListManager.restartLoader(0);
            } else {
                int secondSeed = StringDecoder.regionMatches();
                if (updateType.equalsIgnoreCase(StringDecoder.regionMatches(secondSeed * 3 % secondSeed == 0
                        ? ""
                        : StringSlicer.substring(102, ""),
                        -3))) {
                    CardListManager manager = cardListManager;
                    int loaderStep;
                    LandingScreenActivity loaderTarget;
                    if (Integer.parseInt("") != 0) {
                        loaderStep = 12;
                        loaderTarget = null;
                    } else {
                        manager.restartLoader(1);
                        loaderStep = 14;
                        loaderTarget = this;
                    }
                    Handler handler;
                    if (loaderStep != 0) {
                        loaderTarget.awaitingDataRefresh = true;
                        handler = new Handler(Looper.getMainLooper());
                    } else {
                        handler = null;
                    }
                    LandingScreenActivity delayedTarget = this;
                    handler.postDelayed(() -> delayedTarget.checkCardsAndLoad(), 500L);
                } else {
                    int thirdSeed = StringDecoder.regionMatches();
                    if (StringDecoder.regionMatches(thirdSeed * 5 % thirdSeed != 0
                            ? StringSlicer.substring(104, "") : "", 5)
                            .equalsIgnoreCase(updateType)) {
                        boolean updated;
                        if (Integer.parseInt("") != 0) {
                            branchStep = 7;
                            flagNumber = "";
                            updated = false;
                        } else {
                            awaitingDataRefresh = false;
                            updated = true;
                        }
                        MySpendInsightsPagerAdapter pagerAdapter;
                        if (branchStep != 0) {
                            isWalletOpen = updated;
                            pagerAdapter = mySpendPagerAdapter;
                            flagNumber = "";
                        } else {
                            pagerAdapter = null;
                        }
                        Fragment fragment;
                        if (Integer.parseInt(flagNumber) != 0) {
                            fragment = null;
                        } else {
                            fragment = pagerAdapter.getRegisteredFragment(0);
                        }
                        if (viewPager.getCurrentItem() == 0 && fragment != null) {
                            ((MySpendCategoryFragment) fragment).setSpendInsightDataUpdatedFromServer(true);
                        }
                        if (categoryTabActive) {
                            loadSpendInsights();
                        }
                    }
                }
            }
        } catch (NullPointerException nupe) {
            if (Integer.parseInt("") == 0) {
                errorLogger = this.logger;
                errorSeed = StringDecoder.regionMatches();
            }
            errorLogger.error(StringDecoder.regionMatches(errorSeed * 3 % errorSeed != 0
                    ? StringDecoder.regionMatches("", 48) : "", 69),
                    nupe.getMessage());
        }
        LandingScreenActivity screen = this;
        runOnUiThread(() -> screen.refreshScreen());
    }

    @Override
    public void progressedToNextState(String state) {}

    @Override
    public void requestCallPhonePermission() {
        String number = "";
        int step;
        String pendingNumber;
        String[] permissionArr;
        if (Integer.parseInt("") != 0) {
            permissionArr = null;
            step = 4;
            pendingNumber = "";
        } else {
            permissionArr = new String[1];
            step = 11;
            pendingNumber = "";
        }
        int index;
        int key;
        if (step != 0) {
            index = 0;
            key = 1107;
        } else {
            index = 1;
            number = pendingNumber;
            key = 1;
        }
        int seed;
        int divisor;
        int factor;
        if (Integer.parseInt(number) != 0) {
            seed = 1;
            divisor = 1;
            factor = 1;
        } else {
            seed = StringSlicer.substring();
            factor = 2;
            divisor = seed;
        }
        permissionArr[index] = StringSlicer.substring(key,
                seed * factor % divisor != 0 ? StringDecoder.regionMatches("", 64)
                : "");
        ActivityCompat.requestPermissions(this, permissionArr, 1);
    }

    @Override
    public void requestCardTurnOff() {}

    @Override
    public void requestData() {
        if (OndotAuthObject.getOndotCookie(this).equalsIgnoreCase("")) {
            return;
        }
        if (this.controller == null) {
            this.controller = new AccountsViewController(this, this);
        }
        if (isVisibleFlag) {
            requestAccountsData();
            isVisibleFlag = false;
        } else {
            Intent intent = getIntent();
            int parseInt = Integer.parseInt("");
            int lastIndex = 3;
            int messageSeed = 1;
            int seed;
            int divisor;
            int factor;
            if (parseInt != 0) {
                seed = 1;
                divisor = 1;
                factor = 1;
            } else {
                seed = StringDecoder.regionMatches();
                divisor = seed;
                factor = 3;
            }
            String extraKey;
            if (seed * factor % divisor == 0) {
                extraKey = "";
            } else {
                extraKey = StringDecoder.regionMatches("", 111);
            }
            if (intent.getIntExtra(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(extraKey, -13) : extraKey, -1)
                    != 1) {

                //Get Card Details
                Map<String, Object> requestMap = new HashMap<>();
                int keySeed = StringDecoder.regionMatches();
                requestMap.put(StringDecoder.regionMatches(keySeed * 3 % keySeed == 0
                        ? ""
                        : StringDecoder.regionMatches("", 71), 187),
                        ApiBitmapUtils.getGetCardDetailsBitmap(getApplicationContext()));
                int parseInt1 = Integer.parseInt("");
                int historyFactor = 4;
                BaseViewController historyController = null;
                int cardStep;
                BaseViewController cardController;
                if (parseInt1 != 0) {
                    cardStep = 4;
                    cardController = null;
                } else {
                    cardController = this.controller;
                    cardStep = 12;
                }
                int cardSeed;
                int cardFactor;
                int cardDivisor;
                if (cardStep != 0) {
                    cardSeed = StringDecoder.regionMatches();
                    cardFactor = 3;
                    cardDivisor = cardSeed;
                } else {
                    cardSeed = 1;
                    cardDivisor = 1;
                    cardFactor = 1;
                }
                String cardRequest;
                if (cardSeed * cardFactor % cardDivisor == 0) {
                    cardRequest = "";
                } else {
                    cardRequest = StringDecoder.regionMatches("", 109);
                }
                cardController.requestData(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(cardRequest, -41) : cardRequest,
                        requestMap);

                //Get Account Details
                Map<String, Object> getAccountDetailsMap = new HashMap<>();
                int accountSeed = StringDecoder.regionMatches();
                getAccountDetailsMap.put(StringDecoder.regionMatches(accountSeed * 2 % accountSeed != 0
                        ? StringSlicer.substring(91, "")
                        : "", 58), ApiBitmapUtils.getAccountDetailsBitmap());
                if (!OnDotAppUtils.appGlobalNoAccountsEnabled(this)) {
                    SystemConfig systemConfig = SystemConfig.getSharedInstance(this);
                    int featureSeed;
                    int featureDivisor;
                    int featureFactor;
                    if (Integer.parseInt("") != 0) {
                        featureSeed = 1;
                        featureDivisor = 1;
                        featureFactor = 1;
                    } else {
                        featureSeed = StringDecoder.regionMatches();
                        featureFactor = 4;
                        featureDivisor = featureSeed;
                    }
                    if (systemConfig.isFeatureEnable(StringDecoder.regionMatches(featureSeed * featureFactor % featureDivisor != 0
                            ? StringSlicer.substring(111, "")
                            : "", 72))) {
                        BaseViewController accountController = this.controller;
                        int accountRequestSeed;
                        int accountRequestDivisor;
                        int accountRequestFactor;
                        if (Integer.parseInt("") != 0) {
                            accountRequestSeed = 1;
                            accountRequestDivisor = 1;
                            accountRequestFactor = 1;
                        } else {
                            accountRequestSeed = StringDecoder.regionMatches();
                            accountRequestDivisor = accountRequestSeed;
                            accountRequestFactor = 2;
                        }
                        accountController.requestData(StringDecoder.regionMatches(accountRequestSeed * accountRequestFactor % accountRequestDivisor == 0
                                ? ""
                                : StringDecoder.regionMatches("",
                                75), 15), getAccountDetailsMap);
                    }
                }

                if (isCardsReady) {
                    int parseInt2 = Integer.parseInt("");
                    int messageFactor = 5;
                    int configStep;
                    Context context;
                    if (parseInt2 != 0) {
                        configStep = 5;
                        context = null;
                    } else {
                        isCardsReady = false;
                        context = getApplicationContext();
                        configStep = 13;
                    }
                    SystemConfig config;
                    int configSeed;
                    int configDivisor;
                    if (configStep != 0) {
                        config = SystemConfig.getSharedInstance(context);
                        configSeed = StringDecoder.regionMatches();
                        configDivisor = configSeed;
                    } else {
                        configSeed = 1;
                        configDivisor = 1;
                        config = null;
                    }
                    if (config.isFeatureEnable(StringDecoder.regionMatches(configSeed * 5 % configDivisor
                            == 0 ? ""
                            : StringSlicer.substring(43, ""),
                            -19)) && !MCSUserModel.getSharedInstance(this).systemMessageAlreadyDisplayed()) {
                        BaseViewController messageController = this.controller;
                        int messageDivisor;
                        if (Integer.parseInt("") != 0) {
                            messageDivisor = 1;
                            messageFactor = 1;
                        } else {
                            messageSeed = StringDecoder.regionMatches();
                            messageDivisor = messageSeed;
                        }
                        messageController.requestData(StringDecoder.regionMatches(messageSeed * messageFactor % messageDivisor != 0
                                ? StringDecoder.regionMatches("", 84)
                                : "", -83), null);
                    } else {
                        Map<String, Object> transactionHistoryMap = new HashMap<>();
                        int parseInt3 = Integer.parseInt("");
                        String pendingNumber = "";
                        int historyStep = 8;
                        String number;
                        int stage;
                        int[] bitmapFields;
                        if (parseInt3 != 0) {
                            number = "";
                            stage = 12;
                            transactionHistoryMap = null;
                            bitmapFields = null;
                        } else {
                            bitmapFields = new int[4];
                            number = "";
                            stage = 8;
                        }
                        int offset;
                        int firstIndex;
                        int[] target;
                        if (stage != 0) {
                            offset = 0;
                            firstIndex = 0;
                            number = "";
                            target = bitmapFields;
                        } else {
                            offset = stage + 13;
                            firstIndex = 1;
                            target = null;
                        }
                        int position;
                        int secondIndex;
                        if (Integer.parseInt(number) != 0) {
                            position = offset + 12;
                            secondIndex = 0;
                            pendingNumber = number;
                        } else {
                            target[firstIndex] = 0;
                            position = offset + 12;
                            secondIndex = 1;
                            target = bitmapFields;
                        }
                        if (position != 0) {
                            target[secondIndex] = 1;
                            position = 0;
                            pendingNumber = "";
                            target = bitmapFields;
                        } else {
                            position += 6;
                        }
                        if (Integer.parseInt(pendingNumber) != 0) {
                            position += 5;
                        } else {
                            target[2] = 5;
                            position += 6;
                        }
                        int lastValue;
                        int[] lastTarget;
                        if (position != 0) {
                            lastValue = 11;
                            lastTarget = bitmapFields;
                        } else {
                            lastValue = 0;
                            lastIndex = 1;
                            lastTarget = null;
                        }
                        lastTarget[lastIndex] = lastValue;
                        int bitmapValue = OnDotApiUtils.getBitmapValue(bitmapFields);
                        int historySeed = StringDecoder.regionMatches();
                        transactionHistoryMap.put(StringDecoder.regionMatches(historySeed * 2 % historySeed == 0
                                ? ""
                                : StringDecoder.regionMatches("", 14), 405),
                                bitmapValue);
                        if (Integer.parseInt("") == 0) {
                            historyController = this.controller;
                            historyStep = 7;
                        }
                        int historyDivisor;
                        if (historyStep != 0) {
                            messageSeed = StringDecoder.regionMatches();
                            historyDivisor = messageSeed;
                        } else {
                            historyDivisor = 1;
                            historyFactor = 1;
                        }
                        historyController.requestData(StringDecoder.regionMatches(messageSeed * historyFactor % historyDivisor != 0
                                ? StringDecoder.regionMatches("",
                                101) : "", -70), transactionHistoryMap);
                    }
                    MCSUserModel.getSharedInstance(this).systemMessageAlreadyDisplayed(false);
                }
                loadTransactions();
            }
        }
    }

    @Override
    public void requestTrendTransactionData(MonthlyInsight monthlyInsight) {

    }

    public void setCardSelectionCallBackForCategory(MySpendActivity.CardSelectionCallBack cardSelectionCallback) {
        try {
            this.cardSelectionCallBack = cardSelectionCallback;
        } catch (ArrayOutOfBoundsException e) {}
    }

    public void setCardSelectionCallBackForLocationCluster(MySpendActivity.CardSelectionCallBack cardSelectionCallBack) {}

    public void setCardSelectionCallBackForTrend(MySpendActivity.CardSelectionCallBack cardSelectionCallBack) {
        try {
            this.secondCardSelectionCallBack = cardSelectionCallBack;
        } catch (ArrayOutOfBoundsException e) {}
    }

    public void setGraphAnimationUpdateCallback(GraphAnimationUpdate graphAnimationUpdate) {
        try {
            this.graphAnimationUpdate = graphAnimationUpdate;
        } catch (ArrayOutOfBoundsException e) {}
    }

    @Override
    public void showBlockingLoadingDialog() {
        try {
            showLoadingDialog(this);
        } catch (ArrayOutOfBoundsException e) {}
    }

    public void showSystemMessageDialog(final List<String> messageList, final String updateType) {
        for (int index = 0; index < messageList.size(); index++) {
            String number = "";
            int parseInt = Integer.parseInt("");
            String message = null;
            int step;
            String pendingNumber;
            RemoveMessageClickListener removeMessageClickListener;
            if (parseInt != 0) {
                step = 5;
                pendingNumber = "";
                removeMessageClickListener = null;
            } else {
                removeMessageClickListener = new RemoveMessageClickListener(this, messageList, index, updateType);
                pendingNumber = "";
                step = 13;
            }
            Context context;
            Context dialogContext;
            if (step != 0) {
                context = this;
                dialogContext = context;
            } else {
                context = null;
                removeMessageClickListener = null;
                number = pendingNumber;
                dialogContext = null;
            }
            String title;
            if (Integer.parseInt(number) != 0) {
                title = null;
            } else {
                title = context.getString(com.beltera.mcs.R.string.app_appName_value);
                message = messageList.get(index);
            }
            OnDotDialogUtils.showMessageDialog(dialogContext, title, message, removeMessageClickListener);
        }
    }

    public class DueDateSorter implements Comparator {
        @Override
        public int compare(Object leftObj, Object rightObj) {
            try {
                return compare((OndotCard) leftObj, (OndotCard) rightObj);
            } catch (ArrayOutOfBoundsException e) {
                return 0;
            }
        }

        public int compare(OndotCard o1, OndotCard o2) {
            int compareResult = 0;

            try {
                if (o1.getPaymentDueDate() != null && o2.getPaymentDueDate() != null) {
                    compareResult = o1.getPaymentDueDate().compareTo(o2.getPaymentDueDate());
                }
            } catch (ArrayOutOfBoundsException e) {
            }

            return compareResult;
        }
    }
}
