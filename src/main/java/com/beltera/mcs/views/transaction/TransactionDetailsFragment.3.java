package com.beltera.mcs.views.transaction;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltera.mcs.R;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.views.transaction.controller.FeedbackController;
import com.beltera.mcs.views.transaction.controller.MapController;
import com.beltera.mcs.widgets.circleimageview.CircleImageView;

/**
 * The fragment is itself the listener for map, feedback, click, list item and editor events, so
 * these callbacks share its fields.
 */
public class TransactionDetailsFragment extends Fragment implements
        MapController.OnStreetViewAvailable,
        View.OnClickListener, FeedbackController.FeedbackCallback, MapController.OnMarkerVisibilityListener,
        AdapterView.OnItemClickListener,
        TextView.OnEditorActionListener {

    private MCSLogger logger;

    private TextView titleView;

    private TextView alertTypeText, cardText, accountFrom, dateSummaryView, cardNumber;

    private LinearLayout alertLayout;

    private ImageView extraImage;

    private NestedScrollView scrollView;

    private RelativeLayout actionLayout2;

    private TextView enrichMerchantName, isoMerchantName;

    private RelativeLayout mapHolder;

    private FloatingActionButton fab;

    private ImageView detailImage;

    private ShimmerFrameLayout shimmerIconContainer, merchantShimmer, amountShimmer;

    private LinearLayout detailsPanel;

    private RelativeLayout bottomRowLayout;

    private CircleImageView rightArrowButton, leftArrowButton;

    private OndotTransaction transaction;

    private ShimmerFrameLayout shimmerAccount, shimmerAlert;

    private EditText memoEditText;

    private ImageView accountIcon, logoImage;

    private NestedScrollView contentScroll;

    private LinearLayout contactLayout, footerList, bannerLayout, contentLayout, tagPanel;

    private TextView balanceText, balanceSubtitleText, tagTitleText, tagValueText, emailView, descriptionText, callView, merchantType, merchantName,
            merchantCategory, addressText2, amountValue, memoPlaceholder, amountTitle, websiteView, hoursView, moreDetailsText;

    private TextView atmSurchargeTitle1, atmSurchargeValue1, atmSurchargeTitle2, atmSurchargeValue2;

    private ConstraintLayout additionalDetails, cardLayout, headerLayout;

    private View divider, cofFeedback;

    private RelativeLayout bottomListContainer;

    /**
     * To bind elements
     *
     * @param view : Layout view
     */
    private void bindViews(View view) {
        // Fills every view field from the inflated layout. All of them stay null until this runs.
        cardLayout = (ConstraintLayout) view.findViewById(R.id.transaction_layout_header_container);
        mapHolder = (RelativeLayout) view.findViewById(R.id.mapView);
        fab = (FloatingActionButton) view.findViewById(R.id.floatingButtonMove);
        detailImage = (ImageView) view.findViewById(R.id.ivStreetClick);
        scrollView = (NestedScrollView) view.findViewById(R.id.nsvContainer);
        merchantName = view.findViewById(R.id.tvMerchantName);
        enrichMerchantName = view.findViewById(R.id.tvEnrichMerchantName);
        isoMerchantName = view.findViewById(R.id.tvISOMerchantName);
        headerLayout = view.findViewById(R.id.include_merchant_mapview_switch);
        cofFeedback = view.findViewById(R.id.id_cof_feedback);
        actionLayout2 = view.findViewById(R.id.feedback_row);
        extraImage = view.findViewById(R.id.feedback_img_arrow_right);
        accountIcon = view.findViewById(R.id.feedback_merchant_icon);
        balanceText = view.findViewById(R.id.cofFeedbackTxtTitle);
        balanceSubtitleText = view.findViewById(R.id.cofFeedbackTxtSubTitle);
        addressText2 = view.findViewById(R.id.tvMerchantAddress);
        shimmerIconContainer = view.findViewById(R.id.shimmerIconContainer);
        merchantShimmer = view.findViewById(R.id.shimmer_merchantName);
        amountShimmer = view.findViewById(R.id.shimmer_merchantAmount);
        shimmerAlert = view.findViewById(R.id.shimmer_MerchantType);
        shimmerAccount = view.findViewById(R.id.shimmer_merchantCategory);
        logoImage = view.findViewById(R.id.ivMerchantLogo);
        this.titleView = view.findViewById(R.id.tvMerchantAmount);
        alertTypeText = view.findViewById(R.id.tvMerchantStatus);
        cardText = view.findViewById(R.id.tvTransactionDate);
        dateSummaryView = view.findViewById(R.id.tvTransactionTime);
        cardNumber = (TextView) view.findViewById(R.id.tvTransactionCardNo);
        accountFrom = (TextView) view.findViewById(R.id.tvTransactionAccountFrom);
        merchantType = view.findViewById(R.id.tvMerchantType);
        merchantCategory = view.findViewById(R.id.tvMerchantCategory);
        amountTitle = view.findViewById(R.id.tv_atm_amount_title_1);
        amountValue = view.findViewById(R.id.tv_atm_amount_value_1);
        atmSurchargeTitle1 = view.findViewById(R.id.tv_atm_surcharge_title_1);
        atmSurchargeValue1 = view.findViewById(R.id.tv_atm_surcharge_value_1);
        atmSurchargeTitle2 = view.findViewById(R.id.tv_atm_surcharge_title_2);
        atmSurchargeValue2 = view.findViewById(R.id.tv_atm_surcharge_value_2);
        // Must be assigned before the four contact lookups below, which search only inside this
        // container; if the layout lacks it, those lookups throw a NullPointerException.
        contactLayout = view.findViewById(R.id.llMerchantContacts);
        // Merchant contact entries live inside the contacts container
        callView = contactLayout.findViewById(R.id.tvMapCall);
        emailView = contactLayout.findViewById(R.id.tvMapEmail);
        websiteView = contactLayout.findViewById(R.id.tvMapWebsite);
        hoursView = contactLayout.findViewById(R.id.tvMapHours);
        divider = view.findViewById(R.id.extra_details_container);
        alertLayout = view.findViewById(R.id.llMoreContainer);
        moreDetailsText = view.findViewById(R.id.tvMoreDetails);
        tagPanel = view.findViewById(R.id.tag_panel);
        bannerLayout = view.findViewById(R.id.llTagPanel);
        footerList = view.findViewById(R.id.memo_panel);
        bottomListContainer = view.findViewById(R.id.disputepanel);
        bottomRowLayout = view.findViewById(R.id.email_Panel);
        tagValueText = view.findViewById(R.id.tag_value);
        tagTitleText = view.findViewById(R.id.title_tag);
        descriptionText = view.findViewById(R.id.memo_value);
        memoPlaceholder = view.findViewById(R.id.txtMemo);
        memoEditText = view.findViewById(R.id.et_value_memo);
        detailsPanel = view.findViewById(R.id.ll_options);
        contentLayout = view.findViewById(R.id.ll_memo_value);
        additionalDetails = view.findViewById(R.id.additional_details);
        contentScroll = view.findViewById(R.id.shimmerWholeContainer);

        // This is the only view checked for null. The memo field and both arrow buttons are used
        // directly, so the inflated layout must contain them.
        if (balanceSubtitleText != null) {
            balanceSubtitleText.setVisibility(View.GONE);
        }

        // getString needs the fragment to be attached to a context, so this method may only run
        // while the fragment is attached; otherwise it throws IllegalStateException.
        memoEditText.setContentDescription(getString(R.string.txt_add_a_memo_edit_desc));
        // Turning horizontal scrolling off makes long memo text wrap onto new lines instead of
        // running off to the side.
        memoEditText.setHorizontallyScrolling(false);
        // Fixes the memo box at five lines tall, whether it is empty or full.
        memoEditText.setLines(5);
        // Keeps text pinned to the top leading corner of the five-line box. START follows layout
        // direction, so it sits on the right in right-to-left locales.
        memoEditText.setGravity(Gravity.TOP | Gravity.START);

        leftArrowButton = (CircleImageView) view.findViewById(R.id.left_nav);
        rightArrowButton = (CircleImageView) view.findViewById(R.id.right_nav);
        // Runs only after both arrow fields are assigned and before their click listeners are
        // attached.
        decideVisiblityOfArrowButtons();
        // Each arrow forwards the clicked view to its own slider handler.
        leftArrowButton.setOnClickListener(v -> triggerLeftSlider(v));
        rightArrowButton.setOnClickListener(v -> triggerRightSlider(v));
    }
}
