package com.beltera.mcs.views.transaction;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.CofStatus;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.transaction.controller.FeedbackController;
import com.beltera.mcs.views.transaction.controller.MapController;
import java.util.HashMap;
import java.util.Map;

/*
* Responsible for populating transaction
* details UI
*/
public class TransactionDetailsFragment extends Fragment
        implements
        MapController.OnStreetViewAvailable,
        View.OnClickListener,
        FeedbackController.FeedbackCallback,
        MapController.OnMarkerVisibilityListener,
        AdapterView.OnItemClickListener,
        TextView.OnEditorActionListener {

    private ShimmerFrameLayout merchantShimmer;
    private int selectedPosition = -1;
    private String currency;
    private OndotTransaction trx;
    protected MapController mMapController;
    private NestedScrollView scrollView;
    private TextView dateSummaryView;
    private TextView cardNumber;
    private ImageView accountIcon;
    private TextView accountFrom;
    private TextView balanceIcon;
    private TextView titleView;
    private TextView otherView;
    private TextView addressText;
    private ImageView detailImage;
    private TextView amountValue;
    private TextView transIndex;
    private LinearLayout actionLayout;
    private LinearLayout alertLayout;
    private TextView alertTypeText;
    private LinearLayout footerList;
    private ConstraintLayout additionalDetails;
    private TextView atmSurchargeTitle1;
    private TextView atmSurchargeValue1;
    private TextView atmSurchargeTitle2;
    private TextView atmSurchargeValue2;
    private TextView addressText2;
    private Map<String, String> labelCache = new HashMap<String, String>();
    private TextView merchantCategory;
    private TextView merchantType;
    private TextView merchantName;
    private ConstraintLayout cardLayout;
    private TextView cardText;
    private TextView dateText;
    private View cofFeedback;

    private void updateMoreButton() {

        // Acts as a toggle: an open alert section is collapsed and the link text goes back to the
        // "more" label; any other state is handed to toggleMoreDetails().
        if (alertLayout.getVisibility() == View.VISIBLE) {
            alertLayout.setVisibility(View.GONE);
            dateText.setText(getString(R.string.app_text_more));
            dateText.setContentDescription(getString(R.string.app_text_more_desc));
        } else {
            toggleMoreDetails();
        }
    }

    private void moveCamera() {

        // The map controller can be null here, so the camera move is skipped rather than
        // attempted.
        if(mMapController!=null){
            mMapController.moveCameraToPosition();
        }

    }
    private void toggleMapView() {

        try {
            switch (mMapController.getActiveViewType()) {
                case STREET:
                    // toggle to map
                    mMapController.processMap(MapController.MapViewType.MAP);
                    // The thumbnail always previews the other mode: the map view shows the street
                    // view image, and the street view shows the map image.
                    detailImage.setImageResource(R.drawable.streetview_thumb);
                    break;
                case MAP:
                    // toggle to street view
                    mMapController.processMap(MapController.MapViewType.STREET);
                    detailImage.setImageResource(R.drawable.img_holder_map);
                    // In street view the move-to-location button is hidden.
                    shouldDisplayMoveToLocationButton(false);
                    break;
                default:
                    break;
            }
        } catch (NullPointerException npe) {
        }
    }

    /**
     * Returns true only when an amount attribute exists, after the label and amount have been made
     * visible.
     */
    private boolean bindAmount2() {
        // var to show or hide
        boolean status = false;

        // initialize
        if (trx.getTransactionAmountAttribute() != null) {
            String floatString = null;
            addressText.setText(buildTypeLabel());

            if (trx.getTransactionAmountAttribute().getValue() != null) {
                if (trx.getTransactionAmountAttribute().getValue().toString().length() > 0) {
                    // The minus sign is removed so the magnitude is shown, e.g. "-12.50" becomes
                    // "12.50".
                    floatString = trx.getTransactionAmountAttribute().getValue().toString().replace("-", "");
                }
            }

            // set text
            amountValue.setText(OnDotAppUtils.getAmount(getActivity(), Double.parseDouble(floatString), currency));
            addressText.setVisibility(View.VISIBLE);
            amountValue.setVisibility(View.VISIBLE);
            status = true;
        }

        return status;
    }

    private void bindFeeAndSurcharge() {

        bindAmount2();

        if (trx.getFeeAttribute() != null) {
            if (trx.getFeeAttribute().getValue() != null && trx.getFeeAttribute().getValue().toString().length() > 0) {
                atmSurchargeTitle1.setText(trx.getFeeAttribute().getDisplayLabel());

                // The sign is removed here as for the amount; the fee row is shown only for a
                // non-empty value.
                String dblString = trx.getFeeAttribute().getValue().toString().replace("-", "");
                atmSurchargeValue1.setText(OnDotAppUtils.getAmount(getActivity(),
                        Double.parseDouble(
                                dblString
                        ), currency));
                atmSurchargeTitle1.setVisibility(View.VISIBLE);
                atmSurchargeValue1.setVisibility(View.VISIBLE);
                // Runs only when a fee row is shown and there is no surcharge attribute; the title
                // and the value each get 0.0F in a separate pass over additionalDetails.
                if (trx.getSurchangeAttribute() == null) {

                    // no surcharge row: adjust the constraints of the fee row
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.p(additionalDetails);
                    constraintSet.U(R.id.tv_atm_surcharge_title_1, 0.0F);
                    constraintSet.i(additionalDetails);

                    constraintSet = new ConstraintSet();
                    constraintSet.p(additionalDetails);
                    constraintSet.U(R.id.tv_atm_surcharge_value_1, 0.0F);
                    constraintSet.i(additionalDetails);
                }
            }
        }

        // The surcharge row stays in its existing state unless the value is non-empty.
        if (trx.getSurchangeAttribute() != null) {
            if (trx.getSurchangeAttribute().getValue() != null && trx.getSurchangeAttribute().getValue().toString().length() > 0) {

                atmSurchargeTitle2.setText(trx.getSurchangeAttribute().getDisplayLabel());

                String dblString = trx.getSurchangeAttribute().getValue().toString().replace("-", "");
                atmSurchargeValue2.setText(OnDotAppUtils.getAmount(getActivity(), Double.parseDouble(dblString), currency));

                atmSurchargeTitle2.setVisibility(View.VISIBLE);
                atmSurchargeValue2.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideSecondaryLayouts() {
        
        footerList.setVisibility(View.GONE);
        actionLayout.setVisibility(View.GONE);
    }

    // handle recurring transaction feedback status
     private void bindCofStatus() {

        // A null transaction is handled the same way as a transaction with no COF status.
        CofStatus cofStatus = trx != null ? trx.getCofStatus() : null;
        if (cofStatus == null) {
            // disable feedback
            cofFeedback.setVisibility(View.GONE);
            return;
        }

        CofType cofType = CofType.fromString(cofStatus.getCofType()); // COF , RECURRING
        boolean isNeedCofFeedback = cofStatus.isNeedCofFeedback();
        boolean isSubscriptionActive = cofStatus.isActive();

        // An EMPTY COF type always hides the feedback view, whatever the active and feedback flags
        // are.
        if (cofType == CofType.EMPTY) {
            cofFeedback.setVisibility(View.GONE);
            return;
        }

        if (cofStatus.getStatusReason() != null) {
            // A status reason that matches this decoded label hides the feedback view before the
            // flags are checked.
            if (cofStatus.getStatusReason().equals(LabelStringDecoder.regionMatches("GJ@X]ZOYSKKJTSSP_JXX", 4))) {
                cofFeedback.setVisibility(View.GONE);
                return;
            }
        }

        // The view is hidden only when the subscription is inactive and no feedback is needed; an
        // inactive subscription that needs feedback still gets the question.
        if (!isSubscriptionActive && !isNeedCofFeedback) {
            cofFeedback.setVisibility(View.GONE);
            return;
        }

        cofFeedback.setVisibility(View.VISIBLE);
        // The inactive check comes before the type checks, so an inactive COF or recurring entry
        // shows the question with no card text.
        if (!isSubscriptionActive) {
            balanceIcon.setText(R.string.app_transaction_details_cof_question);
            accountIcon.setImageResource(R.drawable.my_merchant_icon);
            cardText.setVisibility(View.GONE);
        } else if (cofType == CofType.COF) {
            balanceIcon.setText(R.string.app_transaction_details_cof_card_on_file);
            accountIcon.setImageResource(R.drawable.my_merchant_icon);
            cardText.setVisibility(View.VISIBLE);
        } else if (cofType == CofType.RECURRING) {
            balanceIcon.setText(R.string.app_transaction_details_cof_recurring_payment);
             accountIcon.setImageResource(R.drawable.refresh_icon);
            cardText.setVisibility(View.VISIBLE);
        }

        if (trx.getCrdNoMask() != null) {
            // Only the unmasked digits are kept, e.g. "XXXX XXXX XXXX 1234" becomes "1234" after
            // the X characters are removed and the result is trimmed.
            String maskedPart = trx.getCrdNoMask().replace("X", "").trim();
            if (trx.getCardType() != null) {
                cardText.setText(trx.getCardType().concat(getString(R.string.app_card_number_prefix_text)).concat(maskedPart));
            } else {
                cardText.setText(getString(R.string.app_card_number_prefix_text).concat(maskedPart));
            }
        }
    }

    private void updateContentDescription() {

        StringBuilder sb = new StringBuilder();
        sb.append(merchantCategory.getText().toString()).append(" ");
        String bType = merchantType.getText().toString();
        // The category, type, merchant name and title are joined into one description, so the card
        // is read as a single item; the separators come from decoded labels.
        sb.append(bType).append(LabelStringDecoder.regionMatches("x-(:2.?<thmm$dr'", 120)).append(merchantName.getText().toString()).append(LabelStringDecoder.regionMatches("y<4.}", 1113))
                .append(titleView.getText().toString());
        cardLayout.setContentDescription(sb.toString());

        // accessibility traversal order
        if (OnDotAppUtils.isSDKMode()) {
            cardLayout.setAccessibilityTraversalAfter(R.id.titlebar_right_link);
        }
    }
}
