package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.transaction.controller.FeedbackController;
import com.beltera.mcs.views.transaction.controller.MapController;

import app.listeners.ColorCompat;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.text.c_2;

public class TransactionDetailsFragment extends Fragment implements MapController.OnStreetViewAvailable,
        View.OnClickListener, FeedbackController.FeedbackCallback,
        MapController.OnMarkerVisibilityListener,
        AdapterView.OnItemClickListener, TextView.OnEditorActionListener {


    private ImageView detailImage;
    private TextView headerText;
    private TextView dateText;
    private TextView subtitleText;
    private TextView summaryText;
    private TextView alertTypeText, merchantDetailText, transMerchantText;
    private TextView merchantName;
    private LinearLayout alertLayout;

    private TextView titleView;
    private String currency;

    private Activity activity;

    private LinearLayout detailsContainer;
    private ViewGroup bottomSection;
    private OndotTransaction transaction;

    private ShimmerFrameLayout merchantShimmer, amountShimmer;

    private int selectedPosition = -1;
    private boolean loadingFlag = false;
    TransactionUtils transactionUtils = new TransactionUtils();
    LinkedHashMap<String, String> detailsMap = new LinkedHashMap<>();
    private MCSLogger logger;


    private void bindMerchant() {
        merchantName.setVisibility(View.GONE);
        merchantDetailText.setVisibility(View.GONE);
        if (null != transaction) {
            EnrichmentData enrichmentData = transaction.getEnrichmentData();
            if (enrichmentData != null && enrichmentData.getMerchant() != null
                    && enrichmentData.getMerchant().getName() != null) {
                merchantName.setText(c_2.a(enrichmentData.getMerchant().getName()));
                merchantName.setVisibility(View.VISIBLE);
                merchantDetailText.setText(c_2.a(enrichmentData.getMerchant().getName()));
                merchantDetailText.setVisibility(View.VISIBLE);
            } else if (transaction.getTransMerchant() != null && !transaction.getTransMerchant().equalsIgnoreCase("")) {
                merchantName.setText(c_2.a(transaction.getTransMerchant()));
                merchantName.setVisibility(View.VISIBLE);
                merchantDetailText.setText(c_2.a(transaction.getTransMerchant()));
                merchantDetailText.setVisibility(View.VISIBLE);
            }
            if (transaction.getTransMerchant() != null && !transaction.getTransMerchant().equalsIgnoreCase("")) {
                transMerchantText.setText(c_2.a(transaction.getTransMerchant()));
            }
            if (merchantShimmer.c()) {
                merchantShimmer.d(null);
            }
        }
    }

    private void toggleMoreDetails() {
        if (isOffNetwork()) {
            alertLayout.setVisibility(View.GONE);
            return;
        }
        if (loadingFlag) {
            alertLayout.setVisibility(View.VISIBLE);
            dateText.setText(getString(R.string.app_text_less));
            dateText.setContentDescription(getString(R.string.app_text_less_desc));
            return;
        }
        populateDetailsMap();
        if (null != detailsMap && !detailsMap.isEmpty()) {
            boolean headerAddAdded = false;
            for (Map.Entry<String, String> entry : detailsMap.entrySet()) {
                View itemView = LayoutInflater.from(activity).inflate(R.layout.item_more_details, detailsContainer, false);
                int markerKey = StringSlicer.substring();
                // Entries whose key holds the marker are shown as an 8dp spacer instead of a row
                if (!entry.getKey().contains(StringSlicer.substring(82 + 98,
                        markerKey * 5 % markerKey != 0 ? StringDecoder.regionMatches("998j<hpxor!'sj|yrraty{1|35704on;oolj", 90) : "gewtqw}"))) {
                    ((TextView) itemView.findViewById(R.ViewIds.tvMoreItemTitle)).setText(entry.getKey());

                    if (!headerAddAdded) {
                        TextView view = itemView.findViewById(R.ViewIds.tvMoreItemTitle);
                        TextViewCompat.setTextAppearance(view, R.style.text_tiny);
                        ((TextView) itemView.findViewById(R.ViewIds.tvMoreItemTitle)).setTextColor(ColorCompat.getColor(getActivity(), R.color.color_section_heading_text));
                        ((Guideline) itemView.findViewById(R.ViewIds.guideline6)).setGuidelinePercent(1.0F);
                    }
                    ((TextView) itemView.findViewById(R.ViewIds.tvMoreItemValue)).setText(entry.getValue());
                    int separatorKey = StringSlicer.substring();
                    itemView.setContentDescription(entry.getKey() + StringSlicer.substring(1365,
                            separatorKey * 4 % separatorKey != 0 ? StringDecoder.regionMatches("\u000b\u0007VmKDtiO@Fph8gjmWF}[TlyunZp{LJh}fBuXPF7gP^|PCF{laAvHD rLP!`xLZhz\\7|", 126) : "{v") + entry.getValue());
                } else {
                    itemView = new View(getActivity());
                    itemView.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            OnDotAppUtils.getPixelFromDP(8, getActivity())));
                }
                alertLayout.addView(itemView);
                if (!headerAddAdded && detailsMap.size() > 1) {
                    View view = LayoutInflater.from(activity).inflate(R.layout.separator_list_views, detailsContainer, false);
                    alertLayout.addView(view);
                    headerAddAdded = true;
                }
            }
            loadingFlag = true;
            alertLayout.setVisibility(View.VISIBLE);
            dateText.setText(getString(R.string.app_text_less));
            dateText.setContentDescription(getString(R.string.app_text_less_desc));
            return;
        }
        int emptyKey = StringSlicer.substring();
        StringSlicer.substring(-29 - (-33),
                emptyKey * 2 % emptyKey != 0
                        ? StringDecoder.regionMatches("fe;f>aba>3924=4?#)w)$p \"\"!-\"~')~wrx q}w", 32)
                        : "Jj&ci}k+m{of|pp\u007fq");
    }

    private void bindAlertType() {
        String alertTypeTextStr = transactionUtils.getAlertTypeText(transaction.gettransStatus(), transaction.getTransactionGroupId(),
                activity);

        alertTypeText.setText(alertTypeTextStr);
        int descriptionKey = StringSlicer.substring();
        alertTypeText.setContentDescription(StringSlicer.substring(72,
                descriptionKey * 2 % descriptionKey == 0 ? ";=+?9>`o"
                        : StringDecoder.regionMatches("% &#}y/)rv/x+4k76beld`k;amjl=zu qp\u007fuv\u007f-", 67)) + alertTypeTextStr);
    }

    private void bindAmount() {

        TransactionUtils.setTransactionAmount(getActivity(), titleView, transaction.gettransAmount(), currency);
        if (amountShimmer.c()) {
            amountShimmer.d(null);
        }

    }

}
