package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;
import com.beltera.mcs.views.transaction.controller.FeedbackController;
import com.beltera.mcs.views.transaction.controller.MapController;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.LinkedHashMap;
import java.util.List;

public class TransactionDetailsFragment extends Fragment implements MapController.OnStreetViewAvailable, View.OnClickListener, FeedbackController.FeedbackCallback, MapController.OnMarkerVisibilityListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {


    private ImageView logoImage;


    private TextView amountView;
    private TextView addressText;
    private ShimmerFrameLayout shimmerIconContainer;


    private String currency;

    private OndotTransaction transaction;
    private EnrichmentData enrichmentData;
    private TextView titleView;


    private Activity activity;

    private LinearLayout detailsContainer;


    private List<DynamicLinkPageGroup> dynamicLinkGroups = null;
    private int selectedPosition = -1;
    private ProgressBar loadingProgress;
    private LinearLayout dataLayout;
    private MCSLogger logger;
    LinkedHashMap<String, String> detailsMap = new LinkedHashMap<>();
    private LinearLayout contentLayout;



    public TransactionDetailsFragment() {
        setArguments(new Bundle());
        logger = new MCSLogger();
    }

    private void setProgressVisible(boolean loading) {
        try {
            if (dataLayout != null)
                dataLayout.setVisibility(loading ? View.VISIBLE : View.GONE);

            if (loadingProgress != null)
                loadingProgress.setVisibility(loading ? View.GONE : View.VISIBLE);
        } catch (TransactionDetailsFragment.NullPointerException e) {
            //Do nothing
        }
    }


    private void setContentVisible(View view, boolean visible) {
        if(!visible){
            contentLayout.setVisibility(View.GONE);
            detailsPanel.setVisibility(View.VISIBLE);
        }

    }

    private LinearLayout contactLayout;
    private LinearLayout detailsPanel;
    private TextView emailView;
    private TextView balanceText;
    private TextView cardText;
    private TextView detailTextZ;

    private String formatText(String text) {
        return text !=null &&  !TextUtils.isEmpty(text.trim()) ? new StringBuilder().append(text).append(StringSlicer.substring(104, "")).toString() : "";
    }

    private void addBalanceDetails() {
        if (transaction.getBalance1Attribute() != null || transaction.getBalance2Attribute() != null) {

            boolean hasBalance = false;
            if (transaction.getBalance1Attribute() != null && transaction.getBalance1Attribute().getValue() != null){
                hasBalance = true;
                detailsMap.put(transaction.getBalance1Attribute().getDisplayLabel(), OnDotAppUtils.getAmount(getActivity(), Double.parseDouble(transaction.getBalance1Attribute().getValue().toString().replace("","")), ""));
            }

            if (transaction.getBalance2Attribute() != null && transaction.getBalance2Attribute().getValue() != null){
                hasBalance = true;
                detailsMap.put(transaction.getBalance2Attribute().getDisplayLabel(), OnDotAppUtils.getAmount(getActivity(), Double.parseDouble(transaction.getBalance2Attribute().getValue().toString().replace("","")), ""));
            }


            if(hasBalance){
                detailsMap.put(StringDecoder.regionMatches("", 113), "");
            }
        }
    }
    private void populateDetails() {
        detailsMap.clear();


        StringBuilder header=new StringBuilder();
        header.append(buildLocation());
        header.append("\n");
        header.append(getString(R.string.app_transaction_as_on_statement));
        detailsMap.put(header.toString(),"");



        if (transaction.gettranType() != null && transaction.gettranType().equalsIgnoreCase(StringSlicer.substring(837, ""))) {

            boolean hasDetails = false;


            if (!TextUtils.isEmpty(transaction.getTerminalId())) {
                hasDetails = true;
                detailsMap.put(getString(R.string.title_atm_id),transaction.getTerminalId());
            }

            if (!TextUtils.isEmpty(transaction.getTraceId())) {
                hasDetails = true;
                detailsMap.put(getString(R.string.title_tracing_id),transaction.getTraceId());
            }
            if(hasDetails){
                detailsMap.put(StringSlicer.substring(4, ""), "");

            }

        }
    }
    private void addMerchantInfo() {
        boolean hasDetails = false;

        if (transaction.gettranType() != null && !transaction.gettranType().equalsIgnoreCase(StringSlicer.substring(40, "")) && !TextUtils.isEmpty(transaction.getTerminalId())) {
            hasDetails = true;
            detailsMap.put(getString(R.string.title_merchant_terminal_id),new StringBuilder().append("").append(transaction.getTerminalId()).toString());
        }
        if(enrichmentData!=null && enrichmentData.getMerchant()!=null){

            if (!TextUtils.isEmpty(enrichmentData.getMerchant().getStoreNumber())) {
                hasDetails = true;
                detailsMap.put(getString(R.string.title_merchant_store_no),enrichmentData.getMerchant().getStoreNumber());
            }

            if(hasDetails){
                detailsMap.put(StringSlicer.substring(101, ""), "");
            }
        }
    }



    private void updateContactVisibility() {
        detailTextZ.setVisibility(View.GONE);
        emailView.setVisibility(View.GONE);
        balanceText.setVisibility(View.GONE);
        amountView.setVisibility(View.GONE);
        contactLayout.setVisibility(View.GONE);
        if (enrichmentData != null && enrichmentData.getMerchant() != null) {
            if (OnDotAppUtils.isValidPhone(enrichmentData.getMerchant().getPhone())) {
                detailTextZ.setVisibility(View.VISIBLE);
                contactLayout.setVisibility(View.VISIBLE);
            }
            if (OnDotAppUtils.isValidEmail(enrichmentData.getMerchant().getEmail())) {
                emailView.setVisibility(View.VISIBLE);
                contactLayout.setVisibility(View.VISIBLE);
            }

            if(enrichmentData.getMerchant().getUrl()!=null && Patterns.WEB_URL.matcher(enrichmentData.getMerchant().getUrl()).matches()){
                balanceText.setVisibility(View.VISIBLE);
                contactLayout.setVisibility(View.VISIBLE);
            }

            if((enrichmentData.getMerchant().getHours()!=null && !TransactionUtils.getDisplayHours(getActivity(),enrichmentData.getMerchant().getHours()).isEmpty())){
                amountView.setVisibility(View.VISIBLE);
                contactLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadMerchantLogo() {
        Drawable drawable = null;
        if (transaction != null && transaction.getMerchantType() != null && transaction.gettranType() != null) {
            drawable = OnDotAppUtils.getMerchantLogo(getActivity(), transaction.getMerchantType(), transaction.gettranType());
        }
        logoImage.setImageDrawable(drawable);
        String logo = transaction != null && transaction.getEnrichmentData() != null && transaction.getEnrichmentData().getMerchant() != null && transaction.getEnrichmentData().getMerchant().getLogoURL() != null
                ? transaction.getEnrichmentData().getMerchant().getLogoURL() : null;
        if (!TextUtils.isEmpty(logo)) {
            shimmerIconContainer.e();
            RequestCreator request = Picasso.get().load(logo).h(drawable);
            request.into(logoImage, new ImageLoadCallback(TransactionDetailsFragment.this));
            return;
        }
        if (shimmerIconContainer.c()) {
            shimmerIconContainer.d(null);
            onLogoLoaded(false);
        }

    }
}
