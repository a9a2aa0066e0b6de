package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.CloudApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.TransactionsCurrentValue;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.TransactionDetailActivity;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;
import com.beltera.mcs.views.transaction.controller.FeedbackController;
import com.beltera.mcs.views.transaction.controller.MapController;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class TransactionDetailsFragment extends Fragment
        implements MapController.OnStreetViewAvailable,
        View.OnClickListener, FeedbackController.FeedbackCallback, MapController.OnMarkerVisibilityListener,
        AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    private Activity activity;
    private OndotTransaction transaction;
    private EnrichmentData enrichmentData;

    private String currency;
    private boolean mapReady = false;
    private int lastItemCount = 0;

    protected MapController mMapController;

    private LinearLayout detailsContainer;
    private ViewGroup container, bottomSection;

    private FeedbackController feedbackController;

    private Map<String, View> viewCache = new HashMap<>();
    private Map<String, String> labelCache = new HashMap<>();

    private TextView balanceText, dateSummaryView, statusText, infoText, summaryText, footerText, noteText,
            amountValue, atmSurchargeTitle1, amountView, cardNumber, accountFrom, emailView;

    private ImageView detailImage;
    private PopupWindow popupWindow;
    boolean contentVisible;

    private LinearLayout accountLayout;
    private List<DynamicLinkPageGroup> dynamicLinkGroups = null;
    private int overrideTag = -1;

    private MCSLogger logger;

    @Override
    public void onFeedbackRequestReady(JSONObject jsonObject) {

        String content = null;

        if (Integer.parseInt("") == 0) {
            setProgressVisible(false);
            content = jsonObject.toString();

        }

        MCSApiHandler mcsApiHandler = MCSApiHandler.getSharedInstance();
        FragmentActivity activity = getActivity();

        mcsApiHandler.cloudApiRequestFeedback(activity, content, new CloudApiResponseListener() {

            @Override
            public void onResponse(String response, Object responseObject) {
                try {
                    if (responseObject != null) {
                        FeedbackController feedbackController = TransactionDetailsFragment.this.feedbackController;
                        Fragment fragment = TransactionDetailsFragment.this;
                        if (Integer.parseInt("") != 0) {
                            fragment = null;
                            feedbackController = null;
                        }
                        feedbackController.updateFeedbackStatus(fragment.getContext());

                        onFeedbackValidated(false);
                    } else {
                        boolean isDataLoadedSuccess = true;
                        updateAlertSafely(TransactionDetailsFragment.this, isDataLoadedSuccess);
                    }
                } catch (NullPointerException e) {

                }
            }

            @Override
            public void onError(String errorCode, String errorDetails) {
                try {
                    boolean isDataLoadedSuccess = true;
                    updateAlertSafely(TransactionDetailsFragment.this, isDataLoadedSuccess);
                } catch (NullPointerException e) {

                }
            }
        });
    }

    @Override
    public void onFeedbackValidated(boolean isFeedbackRequired) {
        try {
            if (accountLayout != null) {
                accountLayout.setVisibility(isFeedbackRequired ? View.VISIBLE : View.GONE);
            }
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (getActivity() instanceof TransactionDetailActivity) {
            if (i == 3) {
                ((TransactionDetailActivity) getActivity()).validateTagAndSendRequest(0);
            } else {
                ((TransactionDetailActivity) getActivity()).validateTagAndSendRequest(i + 1);
            }
            popupWindow.dismiss();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapController != null) {
            mMapController.getMap().onLowMemory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapController != null) {
            mMapController.getMap().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapController != null) {
            mMapController.getMap().onResume();
        }
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        View contentView = getView();

        if (contentView == null) {
            logger.debug(StringDecoder.regionMatches("", 147), StringDecoder.regionMatches("", 245));
            return;
        }

        Bundle arguments = getArguments();

        if (arguments == null) {
            logger.debug(StringDecoder.regionMatches("", 1947), StringDecoder.regionMatches("", 3233));
            return;
        }

        detailsContainer = (LinearLayout) v.findViewById(R.ViewIds.llDetailsContainer);
        container = (ViewGroup) v.findViewById(R.ViewIds.dynamic_top_section);
        bottomSection = (ViewGroup) v.findViewById(R.ViewIds.dynamic_bottom_section);

        TransactionDetailUIHelper helper = TransactionDetailUIHelper.getInstance();

        helper.buildDefaultUiWithOrder(activity, container, bottomSection, viewCache, labelCache);

        if (arguments.containsKey(StringDecoder.regionMatches("", -16))) {
            lastItemCount = getArguments().getInt(StringDecoder.regionMatches("", 3));
            transaction = TransactionRepository.get().getTransactionInfo(lastItemCount);
            mapReady = TransactionRepository.get().isRequestTransactionIDs();

            if (transaction == null) return;
            feedbackController = new FeedbackController(transaction, TransactionDetailsFragment.this);
            enrichmentData = transaction.getEnrichmentData();
        }

        // Matches by transaction id or by reference id, depending on how the repository requested them
        boolean isDataLoadedSuccess = transaction != null
                && (mapReady
                ? TransactionsCurrentValue.getSharedInstance().getCurrentTransactionId().equalsIgnoreCase(transaction.getTransactionId())
                : TransactionsCurrentValue.getSharedInstance().getCurrentTransactionReferenceId().equalsIgnoreCase(transaction.getTransactionReferenceId()));

        if (isDataLoadedSuccess) {
            SystemConfig systemConfig = SystemConfig.getSharedInstance(getActivity());
            if (systemConfig.isFeatureEnable(StringDecoder.regionMatches("", -96)) && enrichmentData == null) {
                contentVisible = true;
            }
        }

        loadDynamicLinks();

        bindViews(getView());

        setClickListeners();


        resolveCurrency();
        loadMerchantLogo();
        setContentVisible(contentVisible);
        bindCofStatus();

        bindMerchant();
        setDynamicLink();

        bindAmount();
        setAddressText();
        updateMerchantInfo(contentVisible);
        setTransactionTypeText(contentVisible);
        bindAlertType();
        updateDateLabels(contentVisible);
        bindFeeAndSurcharge();
        setFeeAndSurchargeVisible(contentVisible);
        updateFromAccountText(contentVisible);
        hideAccountIfNoAccounts();
        updateContactVisibility();
        setupMapController();
        hideSecondaryLayouts();
        updateMemo();
        initCardFeatures();
        updateContentDescription();
        hideOptionalView();
    }

    public void setDataPosition(int position) {
        lastItemCount = position;
        transaction = TransactionRepository.get().getTransactionInfo(lastItemCount);
        mapReady = TransactionRepository.get().isRequestTransactionIDs();

        if (transaction != null) {
            feedbackController = new FeedbackController(transaction, TransactionDetailsFragment.this);
            enrichmentData = transaction.getEnrichmentData();
        }
    }
}
