package com.beltera.mcs.spendinsights.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.WalletToken;
import com.beltera.mcs.model.paymentpayoff.PaymentProfileModel;
import com.beltera.mcs.spendinsights.adapter.DigitalWalletListAdapter;
import com.beltera.mcs.spendinsights.adapter.TransactionListAdapter;
import com.beltera.mcs.spendinsights.interfaces.CategoryGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.interfaces.ClusterListener;
import com.beltera.mcs.spendinsights.interfaces.LandingScreenDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.MySpendDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.TrendGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.model.AggregatedInsights;
import com.beltera.mcs.spendinsights.model.DigitalWalletModel;
import com.beltera.mcs.spendinsights.model.MerchantTypeInsight;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.PerCardInsight;
import com.beltera.mcs.spendinsights.model.SpendInsightResponse;
import com.beltera.mcs.spendinsights.model.SpendInsightsResponseDataList;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.PushProvisioningHelper;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.GooglePayActivity;
import com.beltera.mcs.views.UserRegistrationActivity;
import com.beltera.mcs.views.carousel.CarouselManager;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.CreditWellnessUserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandingScreenActivity extends BaseActivity implements View.OnClickListener, MySpendDatabaseCallback, LandingScreenDatabaseCallback, AdapterView.OnItemClickListener, TrendGraphValueSelectionCallback, ClusterListener, CategoryGraphValueSelectionCallback, CreditWellnessUserInterfaceDelegate, WorkFlowUpdateListener, ClickToCallManager.ClickToCallListener {

    private PushProvisioningHelper pushProvisioningHelper;
    private List<PerCardInsight> perCardInsights;
    private AggregatedInsights aggregatedInsights;
    private TransactionListAdapter transactionListAdapter;
    private DigitalWalletListAdapter digitalWalletAdapter;
    private ListView transactionListView;
    private ListView digitalWalletListView;
    private TextView digitalWalletNoDataLabel;
    private CardView digitalWalletCardView;

    private String defaultTokenId;

    private String cardType, cardNumber = "", cardScheme;

    private boolean awaitingData = false;

    private void startInAppProvision(DigitalWalletModel digitalWalletModel) {

        cardType = digitalWalletModel.getcardType();
        cardScheme = digitalWalletModel.getCardGroupId();

        cardNumber = digitalWalletModel.getCrdNo();

        Intent intent = new Intent(this, GooglePayActivity.class);
        // Extra keys are decoded at runtime
        int key = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(4, key * 3 % key == 0 ? "" : StringSlicer.substring(69, "")),
                UserRegistrationActivity.RegistrationState.IN_APP_PROVISION);

        key = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(23, key * 2 % key == 0 ? "" : StringSlicer.substring(61, "")),
                digitalWalletModel.getcardId());

        key = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(37, key * 3 % key != 0 ? StringSlicer.substring(116, "") : ""),
                cardNumber);

        key = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(2067, key * 4 % key != 0 ? StringSlicer.substring(77, "") : ""),
                cardType);

        key = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(3, key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 55)),
                digitalWalletModel.getcardUserName());

        key = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(555, key * 3 % key == 0 ? "" : StringSlicer.substring(96, "")),
                cardScheme);

        key = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(4, key * 2 % key != 0 ? StringDecoder.regionMatches("", 60) : ""),
                digitalWalletModel.getPno());

        getStartActivityForResultWrapper().launch(intent, 200, this);

        key = StringSlicer.substring();
        String tag = StringSlicer.substring(107, key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 89));
        key = StringSlicer.substring();
        String prefix = StringSlicer.substring(27, key * 4 % key != 0 ? StringDecoder.regionMatches("", 12) : "");
        this.logger.debug(tag, new StringBuilder().append(prefix)
                .append(digitalWalletModel.getcardId())
                .append(" ")
                .append(digitalWalletModel.getcardType())
                .append(" ")
                .append(digitalWalletModel.getCardGroupId())
                .toString());
    }

    private void requestWalletTokens(List<DigitalWalletModel> digitalWalletModels) {
        try {
            if (isDestroyed() || isFinishing()) {
                return;
            }
            if (digitalWalletModels == null) {
                digitalWalletModels = new ArrayList<>();
            }
            ArrayList<String[]> cardNumbers = new ArrayList<>();
            for (int i = 0; i < digitalWalletModels.size(); i++) {
                DigitalWalletModel info = digitalWalletModels.get(i);
                String[] cardDetails = new String[2];
                cardDetails[0] = info.getCrdNo();
                cardDetails[1] = info.getPno();
                cardNumbers.add(cardDetails);
            }

            List<DigitalWalletModel> models = digitalWalletModels;
            pushProvisioningHelper.listTokens(cardNumbers, (success, exception, walletTokens) -> onTokensListed(models, success, exception, walletTokens));
        } catch (ArrayOutOfBoundsException ignored) {
        }
    }

    private void onTokensListed(List<DigitalWalletModel> digitalWalletModels, boolean success, Exception exception, List<WalletToken> walletTokens) {
        try {
            updateDigitalWalletCards(success, exception, walletTokens, digitalWalletModels);
        } catch (ArrayOutOfBoundsException ignored) {
        }
    }

    private void updateDigitalWalletCards(boolean success, Exception exception, List<WalletToken> walletTokens, List<DigitalWalletModel> digitalWalletModels) {

        if (success) {
            if (walletTokens != null && digitalWalletModels != null) {

                for (int i = 0; i < digitalWalletModels.size(); i++) {
                    String cardKey = null, cardNumber = null;
                    DigitalWalletModel info = digitalWalletModels.get(i);
                    cardNumber = info.getCrdNo();
                    cardKey = PushProvisioningHelper.getPaymentKey(cardNumber);

                    WalletToken selectedWalletToken = PushProvisioningHelper.findWalletToken(walletTokens, cardKey);

                    boolean isCardOnWallet = selectedWalletToken != null && selectedWalletToken.getTokenState() != 1;

                    if (isCardOnWallet && !selectedWalletToken.isDefaultToken() && TextUtils.equals(defaultTokenId, selectedWalletToken.getIssuerTokenId())) {

                        pushProvisioningHelper.requestDefaultCard(defaultTokenId, selectedWalletToken.getTokenServiceProvider(), this);
                        defaultTokenId = null;
                    }
                    info.setCardCanAddToPush(!isCardOnWallet);
                    CarouselManager.getInstance().updateItems(!isCardOnWallet, cardNumber);
                }

                digitalWalletAdapter.setDigitalWalletModels(digitalWalletModels);
            }
        }

        if (digitalWalletModels != null && digitalWalletAdapter.getVisibleItemsCount() == digitalWalletModels.size() && digitalWalletCardView.getVisibility() == View.VISIBLE) {
            digitalWalletAdapter.notifyDataSetChanged();

            return;
        }

        digitalWalletCardView.setVisibility(View.VISIBLE);
        refreshListWithEmptyMessage(digitalWalletListView, digitalWalletNoDataLabel);
        if (null != digitalWalletModels)
            digitalWalletAdapter.setVisibleItemsCount(digitalWalletModels.size());
    }

    private void loadMonthlyTransactions(MonthlyInsight monthlyInsight) {
        if (monthlyInsight == null || monthlyInsight.getInsights() == null) {
            return;
        }
        ArrayList<Long> transactionIds = new ArrayList<>();
        if (monthlyInsight.getMerchantTypeInsights() != null && !monthlyInsight.getMerchantTypeInsights().isEmpty()) {
            for (MerchantTypeInsight merchantTypeInsight : monthlyInsight.getMerchantTypeInsights()) {
                if (null != merchantTypeInsight && merchantTypeInsight.getInsights() != null)
                    transactionIds.addAll(merchantTypeInsight.getInsights().getTransactionIds());
            }
        }
        requestTransactionDetail(monthlyInsight, transactionIds);
    }

    private void onSpendInsightsResponse(int requestCode, Object response, int errorCode, String errorMsg) {
        if (100 == requestCode) {

            SpendInsightResponse spendInsightResponse = (SpendInsightResponse) response;
            if (spendInsightResponse != null) {
                List<SpendInsightsResponseDataList> spendInsightsResponseDataLists = spendInsightResponse.getResponseDataList();
                if (spendInsightsResponseDataLists != null && !spendInsightsResponseDataLists.isEmpty()) {
                    SpendInsightsResponseDataList spendInsightsResponseDataList = spendInsightsResponseDataLists.get(0);
                    perCardInsights = spendInsightsResponseDataList.getPerCardInsights();
                    aggregatedInsights = spendInsightsResponseDataLists.get(0).getAggregatedInsights();
                }
            }

            if (!isDestroyed()) {
                onDataLoaded();
            }
        }
    }

    private void onPaymentProfileResponse(Object response) {

        try {
            PaymentProfileModel.getInstance().parseResponseDataList((HashMap) response);
            openPaymentPortfolio();

        } catch (ArrayOutOfBoundsException ignored) {
        }
    }

    private void refreshListWithEmptyMessage(ListView listView, TextView emptyLable) {
        Adapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        emptyLable.setVisibility(View.GONE);

        if (listAdapter.getCount() == 0) {
            listView.setVisibility(View.GONE);
            if (listView.equals(transactionListView)) {
                AssetsSingleton assets = AssetsSingleton.getSharedInstance();
                Context context = MCSApplicationInstance.getInstance().getApplicationContext();
                // Message key is decoded at runtime
                int key = StringDecoder.regionMatches();
                String encodedKey = key * 2 % key != 0 ? StringSlicer.substring(103, "") : "";
                String message = assets.getDisaplaybleMessage(context, StringDecoder.regionMatches(encodedKey, 49), null);
                if (!TextUtils.isEmpty(message) && !getString(com.beltera.mcs.R.string.app_global_something_went_wrong_text).equalsIgnoreCase(message)) {
                    emptyLable.setText(OnDotApiUtils.getHtmlText(message));
                }
                emptyLable.setVisibility(View.VISIBLE);
            }

        } else {
            listView.setVisibility(View.VISIBLE);
        }
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            view = listAdapter.getView(i, view, listView);
            if (i == 0) {
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

            totalHeight += view.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();

        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));

        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
