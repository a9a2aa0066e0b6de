package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.views.TransactionDetailActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;
import com.beltera.mcs.views.transaction.controller.FeedbackController;
import com.beltera.mcs.views.transaction.controller.MapController;
import de.hdodenhof.circleimageview.CircleImageView;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.beltera.mcs.utils.OndotDateUtils;
import android.view.Gravity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ListView;
import com.beltera.mcs.utils.OnDotAsyncTask;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Patterns;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.TextViewCompat;
import androidx.core.content.ContextCompat;
import org.apache.commons.text.WordUtils;
import android.content.res.Resources;
import android.view.inputmethod.InputMethodManager;
import com.beltera.mcs.utils.SystemConfig;
import android.content.Intent;
import android.net.Uri;
import com.beltera.mcs.model.transactionenrichment.MerchantHour;
import com.beltera.mcs.views.BaseActivity;
import androidx.constraintlayout.widget.ConstraintSet;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.model.transactionenrichment.CofStatus;
import android.view.KeyEvent;
import com.beltera.mcs.constants.ViewConstants;
import com.beltera.mcs.model.transactionenrichment.MerchantAddress;
import com.beltera.mcs.utils.OnDotDialogUtils;
import androidx.fragment.app.FragmentActivity;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.interfaces.CloudApiResponseListener;
import com.beltera.mcs.model.TransactionsCurrentValue;
import org.json.JSONObject;
import android.content.SharedPreferences;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkUiHandler;

public class TransactionDetailsFragment extends Fragment implements View.OnClickListener, FeedbackController.FeedbackCallback, MapController.OnMarkerVisibilityListener,
        AdapterView.OnItemClickListener, TextView.OnEditorActionListener, MapController.OnStreetViewAvailable {

    private TextView amountText;
    private ImageView tranImage;
    private TextView alertTypeText;
    private TextView cardText;
    private TextView titleView;
    private TextView dateSummaryView;
    private TextView descriptionText;
    private CircleImageView leftArrowButton;
    private TextView amountValue;
    private CircleImageView rightArrowButton;
    private TextView balanceText;
    private TextView verifiedText;
    private TextView timeText;
    private TextView dateText;
    private TextView addressText;
    private TextView addressText2;
    private TextView merchantName;
    private TextView cardNumber;
    private TextView emailView;
    private TextView atmSurchargeTitle1;
    private TextView merchantType;
    private TextView merchantCategory;
    private ImageView logoImage;
    private ShimmerFrameLayout shimmerIconContainer;
    private NestedScrollView contentScroll;
    private ShimmerFrameLayout amountShimmer;
    private ShimmerFrameLayout merchantShimmer;
    private ShimmerFrameLayout shimmerAlert;
    private ShimmerFrameLayout shimmerAccount;
    private EditText memoEditText;
    private LinearLayout transactionLayout;
    private ConstraintLayout additionalDetails;
    private OndotTransaction transaction;
    private RelativeLayout bottomRowLayout;
    private EnrichmentData enrichmentData;
    private FloatingActionButton fab;
    private String currency;
    private LinearLayout alertLayout;
    private Activity activity;
    private View divider;
    private LinearLayout bannerLayout;
    private LinearLayout footerList;
    private LinearLayout actionLayout;
    private ProgressBar loadingProgress;
    private ConstraintLayout cardLayout;
    private LinearLayout detailsContainer;
    private ViewGroup container;
    private LinearLayout contentLayout;
    private ViewGroup bottomSection;
    private LinearLayout contactLayout;
    protected MapController mMapController;
    private ConstraintLayout headerLayout;
    private LinearLayout dataLayout;
    private ImageView accountIcon;
    private RelativeLayout detailsPanel;
    private NestedScrollView scrollView;
    private RelativeLayout bottomListContainer;
    private TextView atmSurchargeValue1;
    private FeedbackController feedbackController;
    private TextView atmSurchargeTitle2;
    private TextView atmSurchargeValue2;
    boolean contentVisible;
    private TextView amountView;
    private TextView balanceIcon;
    private LinearLayout accountLayout;
    private TextView cardIcon;
    private PopupWindow popupWindow;
    private TextView accountFromPlaceholder;
    private TextView accountFrom;
    private View feedbackView;
    private TextView detailLabel;
    private RelativeLayout mapHolder;
    private TextView detailValue;
    private ImageView extraImage;
    private Map<String, View> viewCache = new HashMap<>();
    private Map<String, String> labelCache = new HashMap<>();
    private List<DynamicLinkPageGroup> dynamicLinkGroups = null;
    private int overrideTag = -1;
    private int selectedPosition = -1;
    private boolean loadingFlag = false;
    TransactionUtils transactionUtils = new TransactionUtils();
    private boolean mapReady = false;
    private int lastItemCount = 0;
    LinkedHashMap<String, String> detailsMap = new LinkedHashMap<>();
    private MCSLogger logger;


    public static ShimmerFrameLayout getShimmerMain(TransactionDetailsFragment tran) {
        return tran.shimmerIconContainer;
    }

    public static FeedbackController getFeedbackController(TransactionDetailsFragment tran) {
        return tran.feedbackController;
    }

    public static View getImageContainer(TransactionDetailsFragment tran) {
        return tran.shimmerIconContainer;
    }

    public static void setImageLoaded(TransactionDetailsFragment tran, boolean loaded) {
        tran.onLogoLoaded(loaded);
    }
    
    private void triggerRightSlider(View v) {
       
        if (this.activity != null) {
          
            TransactionDetailActivity activity = (TransactionDetailActivity)this.activity;
            activity.onRightSliderButtonClicked(this.rightArrowButton,this.leftArrowButton);
        }
    }

    private void setTransactionTypeText(boolean shouldDisplayTransactionDetailsAlerts) {
        String typeDisplay = "";
        if(!TextUtils.isEmpty(this.transaction.getTransactionTypeDisplay())){
            // the second argument is always "" and only hides the encoded constant
            int key = StringSlicer.substring();
            if(!this.transaction.gettranType().equalsIgnoreCase(StringSlicer.substring(36 + -29,
                    key * 2 % key != 0 ? StringSlicer.substring(84, "") : "")))
            {
            	typeDisplay = this.transaction.getTransactionTypeDisplay();
                merchantCategory.setText(typeDisplay);
            }
        }
        if(!TextUtils.isEmpty(this.transaction.getTransactionSubTypeDisplay())){
        	StringBuilder subtypeBuilder = new StringBuilder();
        	subtypeBuilder.append(typeDisplay);
        	//Building the description
        	typeDisplay =  subtypeBuilder.append(" ").append(this.transaction.getTransactionSubTypeDisplay()).toString();
        }
        if(isOffNetwork()) typeDisplay= "";
        merchantCategory.setText(typeDisplay.trim());

        if (this.shimmerAccount.isShimmerVisible()){
            this.shimmerAccount.setShimmer(null);
        }
    }

    private void updateMerchantInfo(boolean mayLoadMiniProfile) {
        
        if (this.transaction == null) return;
        if(this.transaction.getMerchantDisplayableType()!=null){
        String merchantDisplayType = this.transaction.getMerchantDisplayableType();
        if (merchantDisplayType.contains(" ")) {
        	merchantDisplayType = new StringBuilder().append(this.transaction.getMerchantDisplayableType().substring(0, 1).toUpperCase()).append(this.transaction.getMerchantDisplayableType().substring(1).toLowerCase()).toString();
         }
         else
        {
        	merchantDisplayType = toTitleCase(this.transaction.getMerchantDisplayableType());
        }
        merchantType.setText(toTitleCase(merchantDisplayType));
        }
        if(this.transaction.getMerchantType() != null){
            int key = StringSlicer.substring();
            if(this.transaction.getMerchantType().equalsIgnoreCase(StringSlicer.substring(1286 / 195,
                    key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 52)))){merchantType.setVisibility(View.GONE);}
       }
        if (this.shimmerAlert.isShimmerVisible()){
            this.shimmerAlert.setShimmer(null);
        }
    }

    private String resolveCurrency() {
        currency = this.getResources().getString(R.string.default_currency);
        if(transaction != null){
            if(transaction.gettranCurrency() != null && transaction.gettranCurrency().length() > 0){
                currency = transaction.gettranCurrency();
            }
        }
		return currency;
	}
    
	private String buildTypeLabel() {
	    
    	String type;
        if(transaction.gettranType() != null){
            int key = StringSlicer.substring();
            if(transaction.gettranType().equalsIgnoreCase(StringSlicer.substring(111 + 84,
                    key * 3 % key != 0 ? StringSlicer.substring(47, "") : ""))){
    	        type = transaction.getTransactionTypeDisplay() != null ? transaction.getTransactionTypeDisplay() : "";
                if(transaction.getTransactionSubTypeDisplay() != null && transaction.getTransactionSubTypeDisplay().trim().length() > 0){
                    if(type.trim().length() > 0){
                        type = (new StringBuilder().append(type).append(" ").append(transaction.getTransactionSubTypeDisplay()).toString());
                    }
                    else
                    {
                        type = transaction.getTransactionSubTypeDisplay();
                    }
                }
            }
            else
            {
                type = transaction.getTransactionAmountAttribute().getDisplayLabel();
            }
        }
        else
        {
            type = transaction.getTransactionAmountAttribute().getDisplayLabel();
        }
        if(TextUtils.isEmpty(type)){
            type = "";
        }
        return type;
	}

    private String resolveAlertText() {
    	
        AssetsSingleton assets = AssetsSingleton.getSharedInstance();
        int categoryKey = StringDecoder.regionMatches();
        String category = StringDecoder.regionMatches(
                categoryKey * 4 % categoryKey != 0 ? StringDecoder.regionMatches("", 63) : "", 4);
        int typeKey = StringDecoder.regionMatches();
        List<Object> alertTypeAssets = assets.getAssetsListForCategory(this.activity, category,
                StringDecoder.regionMatches(typeKey * 2 % typeKey == 0 ? "" : StringSlicer.substring(107, ""), 15),
                transaction.getTransactionGroupId());
        try{

        	String alertText = this.transactionUtils.getAlertText(alertTypeAssets, this.transaction.getalertGeneratedBitmap(), this.transaction.gettranType(), this.transaction.getMerchantType(), this.transaction.getTransactionGroupId(), this.getContext());
        	// drops the part after the last comma
        	return alertText.length() > 0 && alertText.lastIndexOf(',') != -1 ? alertText.substring(0, alertText.lastIndexOf(',')) : alertText;
        }
        catch(NumberFormatException ex){
            int logKey = StringDecoder.regionMatches();
            this.logger.debug(StringDecoder.regionMatches(
                    logKey * 3 % logKey != 0 ? StringSlicer.substring(14, "") : "", 451), ex.toString());
            return null;
        }
    }

    public static void setContentVisibleSafely(TransactionDetailsFragment tran, boolean visible) {
        try {
            tran.setContentVisible(visible);
        } catch (NullPointerException ignored) {

        }
    }

    public static void updateAlertSafely(TransactionDetailsFragment tran, boolean alertGenerated) {
        
        try {
            tran.setProgressVisible(alertGenerated);
        } catch (NullPointerException ignored) {

        }

    }

    private void setContentVisible(boolean visible) {
    	try{
        this.contentVisible = visible;
        if (visible) {
            this.contentScroll.setVisibility(View.VISIBLE);
        } else {
            this.contentScroll.setVisibility(View.GONE);
        }}
        catch(NullPointerException ex){}
        
    }
    
    private void triggerLeftSlider(View v) {
       
        if (this.activity != null) {
          
            TransactionDetailActivity activity = (TransactionDetailActivity)this.activity;
            activity.onLeftSliderButtonClicked(this.rightArrowButton,this.leftArrowButton);
        }
    }




    private void updateFromAccountText(boolean b) {
        this.accountFrom.setVisibility(View.GONE);
        
        if(transaction.getSecAccountNumberMask() != null &&
                !transaction.getSecAccountNumberMask().equalsIgnoreCase("")){
             this.accountFrom.setVisibility(View.VISIBLE);
            this.accountFrom.setText(this.getString(R.string.title_txn_from_account)+this.getString(R.string.app_text_transactionAccountplaceholderEndingIn_text)+this.transaction.getSecAccountNumberMask());
        }

    }

    private String toTitleCase(String input) {
        String[] words = input.split(" ");
        StringBuilder sb = new StringBuilder();
        if (words[0].length() > 0) {
            sb.append(Character.toUpperCase(words[0].charAt(0)) + words[0].subSequence(1, words[0].length()).toString().toLowerCase());
            for (int i = 1; i < words.length; i++) {
                sb.append(" ");
                sb.append(Character.toUpperCase(words[i].charAt(0)) + words[i].subSequence(1, words[i].length()).toString().toLowerCase());
            }
        }
        return sb.toString();
    }


    private void setDynamicLinkPages(String placementName, List dynamicLinkPageGroups, boolean mayLoadMiniProfile) {
        
        if (mayLoadMiniProfile) {
            int key = StringSlicer.substring();
            if (placementName.equalsIgnoreCase(StringSlicer.substring(1519,
                    key * 2 % key != 0 ? StringSlicer.substring(83, "") : ""))) {
                this.dynamicLinkGroups = dynamicLinkPageGroups;
                this.showDynamicLinkOnView();
            }
        }
    }

    private void updateDateLabels(boolean isAnimated) {
        if (transaction.getTransDateString() != null) {
            TextView dateView = cardText;
            Activity dateActivity = activity;
            long transDate = transaction.getTransDate();
            int key = StringDecoder.regionMatches();
            String dateFormat = key * 2 % key != 0
                    ? StringSlicer.substring(97, "1\u0002g`2v5,")
                    : "CBM%*FA@.kt=2jmlo";
            dateFormat = StringDecoder.regionMatches(dateFormat, 6);
            dateView.setText(OndotDateUtils.getLocaleDateFromUTCValue(dateActivity, transDate, dateFormat, true));

            View descriptionView = cardText;
            StringBuilder builder = new StringBuilder();
            int prefixKey = StringDecoder.regionMatches();
            String prefix = prefixKey * 3 % prefixKey == 0
                    ? "\u0001$66*;8(411 na`qwtbl)k\u007f\"-"
                    : StringDecoder.regionMatches("noiga6d2)6b3;$>iih#m#r\">$-ws/-))+x*(", 124);
            prefix = StringDecoder.regionMatches(prefix, 1525);
            builder.append(prefix);
            Activity descriptionActivity = activity;
            long descriptionDate = transaction.getTransDate();
            int descriptionKey = StringDecoder.regionMatches();
            String descriptionFormat = descriptionKey * 5 % descriptionKey != 0
                    ? StringDecoder.regionMatches("Tz uplqsc'kl*{`lg|yc2`}5rxma:~h=mv`\"*\"6(')<e", 30)
                    : "ZEDG/$HKJE)no -wvih";
            descriptionFormat = StringDecoder.regionMatches(descriptionFormat, 31);
            String localeDate = OndotDateUtils.getLocaleDateFromUTCValue(descriptionActivity, descriptionDate, descriptionFormat, true);
            descriptionView.setContentDescription(builder.append(localeDate).toString());

            TextView summaryView = this.dateSummaryView;
            Activity summaryActivity = activity;
            long summaryDate = transaction.getTransDate();
            int summaryKey = StringDecoder.regionMatches();
            summaryView.setText(OndotDateUtils.getLocaleDateFromUTCValue(summaryActivity, summaryDate,
                    StringDecoder.regionMatches(summaryKey * 5 % summaryKey == 0 ? "m<je)k"
                            : StringDecoder.regionMatches("66ffg9m8v:ojmmu#!wh\u007f\u007f.*gs)ty|1cccefb", 83), 5),
                    true));
        }

        if (isOffNetwork()) {
            dateSummaryView.setText("");
        }
    }

    private RelativeLayout actionLayout2;

    private TextView enrichMerchantName, isoMerchantName;

    private ImageView detailImage;

    private LinearLayout tagPanel;

    private TextView balanceSubtitleText, tagTitleText, tagValueText, callView, memoPlaceholder, amountTitle, websiteView, hoursView, moreDetailsText;

    private View cofFeedback;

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

    private TextView detailTextView;

    private LinearLayout linkLayout;

    private TextView infoTextView;

    private LinearLayout containerLayout;

    private void setCardNumber(boolean formatCard) {
        if (transaction.getCrdNoMask() != null) {
            OndotTransaction current = transaction;
            String outerFlag = "";
            int check = Integer.parseInt("");
            OndotTransaction cardTransaction = null;
            TextView descriptionTarget = null;
            String mask;
            String separator;
            if (check != 0) {
                mask = null;
                separator = null;
            } else {
                mask = current.getCrdNoMask();
                separator = "";
            }
            String cardNo = mask.replace(separator, "").trim();
            String cardType = transaction.getCardType();
            int multiplier = 3;
            int factor = 5;
            int base = 0;
            String innerFlag = "";
            int seed = 1;
            if (cardType != null) {
                TextView view = this.cardNumber;
                int step;
                String text;
                String flag;
                if (Integer.parseInt("") != 0) {
                    step = 13;
                    flag = "";
                    text = null;
                } else {
                    text = transaction.getCardType();
                    flag = "";
                    step = 9;
                }
                String prefix;
                int offset;
                if (step != 0) {
                    prefix = getString(R.string.app_card_number_prefix_text);
                    flag = "";
                    offset = 0;
                } else {
                    offset = step + 5;
                    prefix = null;
                }
                if (Integer.parseInt(flag) != 0) {
                    offset += 7;
                } else {
                    text = text.concat(prefix).concat(cardNo);
                    offset += 3;
                    flag = "";
                }
                if (offset != 0) {
                    view.setText(text);
                    view = this.cardNumber;
                    flag = "";
                    offset = 0;
                } else {
                    offset += 12;
                }
                StringBuilder builder;
                if (Integer.parseInt(flag) != 0) {
                    offset += 8;
                    builder = null;
                    innerFlag = flag;
                } else {
                    builder = new StringBuilder();
                    offset += 12;
                }
                if (offset != 0) {
                    base = 19;
                    innerFlag = "";
                } else {
                    factor = 1;
                }
                int key;
                int divisor;
                int index;
                if (Integer.parseInt(innerFlag) != 0) {
                    key = 1;
                    divisor = 1;
                    index = 1;
                } else {
                    key = StringSlicer.substring();
                    index = base * factor;
                    divisor = key;
                }
                String typeLabel = StringSlicer.substring(index,
                        key * 3 % divisor != 0
                        ? StringSlicer.substring(75, "")
                        : "");
                if (Integer.parseInt("") == 0) {
                    builder.append(typeLabel);
                    cardTransaction = transaction;
                }
                StringBuilder withType = builder.append(cardTransaction.getCardType());
                int suffixIndex;
                if (Integer.parseInt("") != 0) {
                    suffixIndex = 1;
                } else {
                    seed = StringSlicer.substring();
                    suffixIndex = 112;
                }
                view.setContentDescription(withType.append(StringSlicer.substring(suffixIndex,
                        seed * 4 % seed == 0 ? ""
                        : StringDecoder.regionMatches("", 92)))
                        .append(cardNo).toString());
            } else {
                TextView view = this.cardNumber;
                int step;
                String flag;
                String prefix;
                if (Integer.parseInt("") != 0) {
                    step = 14;
                    flag = "";
                    prefix = null;
                } else {
                    prefix = getString(R.string.app_card_number_prefix_text);
                    flag = "";
                    step = 6;
                }
                if (step != 0) {
                    view.setText(prefix.concat(cardNo));
                    flag = "";
                } else {
                    base = step + 11;
                }
                StringBuilder builder;
                if (Integer.parseInt(flag) != 0) {
                    base += 12;
                    builder = null;
                    innerFlag = flag;
                } else {
                    descriptionTarget = this.cardNumber;
                    builder = new StringBuilder();
                    base += 5;
                }
                int index;
                if (base != 0) {
                    index = 649;
                } else {
                    outerFlag = innerFlag;
                    index = 1;
                }
                int divisor;
                if (Integer.parseInt(outerFlag) != 0) {
                    divisor = 1;
                    multiplier = 1;
                } else {
                    seed = StringSlicer.substring();
                    divisor = seed;
                }
                descriptionTarget.setContentDescription(builder.append(StringSlicer.substring(index,
                        seed * multiplier % divisor == 0 ? ""
                        : StringSlicer.substring(24, ""))).append(cardNo).toString());
            }
        }
    }

    // Rebuilds the ordered label/value rows shown in the transaction details list.
    private void buildDetailsMap() {
        LinkedHashMap<String, String> details = detailsMap;
        int check = Integer.parseInt("");
        String flag = "";
        int multiplier = 5;
        String missingKey = null;
        int step;
        StringBuilder builder;
        String flagText;
        if (check != 0) {
            flagText = "";
            step = 5;
            builder = null;
        } else {
            details.clear();
            builder = new StringBuilder();
            step = 7;
            flagText = "";
        }
        int alertAdded = 0;
        if (step != 0) {
            builder.append(buildLocation());
            flagText = "";
            step = 0;
        } else {
            step += 15;
        }
        if (Integer.parseInt(flagText) != 0) {
            step += 12;
        } else {
            builder.append("\n");
            step += 4;
            flagText = "";
        }
        String statementText;
        int offset;
        if (step != 0) {
            statementText = getString(R.string.app_transaction_as_on_statement);
            flagText = "";
            offset = 0;
        } else {
            offset = step + 5;
            statementText = null;
        }
        String header;
        if (Integer.parseInt(flagText) != 0) {
            offset += 8;
            header = null;
            flag = flagText;
        } else {
            header = builder.append(statementText).toString();
            offset += 12;
        }
        if (offset != 0) {
            detailsMap.put(header, "");
            flag = "";
            offset = 0;
        } else {
            offset += 12;
        }
        int check2 = Integer.parseInt(flag);
        int factor = 6;
        if (check2 == 0) {
            populateDetails();
        }
        TransactionDetailsFragment fragment;
        if (offset + 6 != 0) {
            addBalanceDetails();
            fragment = this;
        } else {
            fragment = null;
        }
        fragment.addMerchantInfo();
        EnrichmentData data = this.enrichmentData;
        int seed = 1;
        if (data != null && data.getMerchant() != null) {
            int purchaseAdded;
            if (!TextUtils.isEmpty(this.enrichmentData.getMerchant().getPaymentServiceProvider())) {
                AbstractMap target = detailsMap;
                int labelStep;
                String label;
                if (Integer.parseInt("") != 0) {
                    labelStep = 5;
                    label = null;
                } else {
                    label = getString(R.string.title_payment_method);
                    labelStep = 6;
                }
                target.put(label, (labelStep != 0 ? this.enrichmentData.getMerchant() : null)
                        .getPaymentServiceProvider());
                purchaseAdded = 1;
            } else {
                purchaseAdded = 0;
            }
            if (!TextUtils.isEmpty(this.enrichmentData.getMerchant().getPurchasedService())) {
                AbstractMap target = detailsMap;
                int labelStep;
                String label;
                if (Integer.parseInt("") != 0) {
                    labelStep = 5;
                    label = null;
                } else {
                    label = getString(R.string.title_purchase_type);
                    labelStep = 6;
                }
                target.put(label, (labelStep != 0 ? this.enrichmentData.getMerchant() : null)
                        .getPurchasedService());
                purchaseAdded = 1;
            }
            if (purchaseAdded != 0) {
                AbstractMap target = detailsMap;
                int index;
                if (Integer.parseInt("") != 0) {
                    index = 1;
                } else {
                    index = 24;
                    factor = 2;
                }
                int key;
                int divisor;
                int times;
                if (factor != 0) {
                    key = StringSlicer.substring();
                    divisor = key;
                    times = 4;
                } else {
                    key = 1;
                    divisor = 1;
                    times = 1;
                }
                target.put(StringSlicer.substring(index,
                        key * times % divisor == 0 ? "" : StringDecoder.regionMatches("", 36)),
                        "");
            }
        }
        String deniedText = getDeniedReasonText();
        int deniedAdded;
        if (!TextUtils.isEmpty(deniedText)) {
            detailsMap.put(
                    Integer.parseInt("") != 0 ? null : getString(R.string.app_transactions_deniedCategory_text),
                    deniedText);
            deniedAdded = 1;
        } else {
            deniedAdded = 0;
        }
        if (deniedAdded != 0) {
            AbstractMap target = detailsMap;
            int index;
            int keyStep;
            if (Integer.parseInt("") != 0) {
                index = 1;
                keyStep = 4;
            } else {
                index = 2655;
                keyStep = 9;
            }
            int key;
            int times;
            int divisor;
            if (keyStep != 0) {
                key = StringSlicer.substring();
                times = 4;
                divisor = key;
            } else {
                key = 1;
                divisor = 1;
                times = 1;
            }
            target.put(StringSlicer.substring(index,
                    key * times % divisor != 0 ? StringSlicer.substring(19, "")
                    : ""), "");
        }
        String alertText = resolveAlertText();
        if (!TextUtils.isEmpty(alertText)) {
            detailsMap.put(
                    Integer.parseInt("") == 0 ? getString(R.string.app_transactions_alertCategory_text) : missingKey,
                    alertText);
            alertAdded = 1;
        }
        if (alertAdded != 0) {
            AbstractMap target = detailsMap;
            int keyStep;
            int index;
            if (Integer.parseInt("") != 0) {
                keyStep = 13;
                index = 1;
            } else {
                index = 14;
                keyStep = 5;
            }
            int divisor;
            if (keyStep != 0) {
                seed = StringSlicer.substring();
                divisor = seed;
            } else {
                divisor = 1;
                multiplier = 1;
            }
            target.put(StringSlicer.substring(index,
                    seed * multiplier % divisor != 0
                    ? StringDecoder.regionMatches("", 76)
                    : ""), "");
        }
    }

    private void submitFeedback(boolean feedback) {
        FeedbackController controller = new FeedbackController(transaction, this);
        int check = Integer.parseInt("");
        Context[] contexts = null;
        int step;
        if (check != 0) {
            step = 13;
            controller = null;
        } else {
            feedbackController = controller;
            step = 11;
        }
        int key;
        int times;
        int divisor;
        if (step != 0) {
            key = StringDecoder.regionMatches();
            times = 2;
            divisor = key;
        } else {
            key = 1;
            divisor = 1;
            times = 1;
        }
        FeedbackController typedController = controller.workType(StringDecoder.regionMatches(key * times
                % divisor != 0 ? StringDecoder.regionMatches("", 47) : "", 106));
        String usefulValue;
        if (feedback) {
            int usefulKey = StringDecoder.regionMatches();
            usefulValue = StringDecoder.regionMatches(usefulKey * 5 % usefulKey != 0
                    ? StringSlicer.substring(22, "") : "",
                    50);
        } else {
            int usefulKey = StringDecoder.regionMatches();
            usefulValue = StringDecoder.regionMatches(usefulKey * 3 % usefulKey == 0 ? ""
                    : StringSlicer.substring(101, ""), 25);
        }
        OnDotAsyncTask task = typedController.setIsUsefull(usefulValue);
        if (Integer.parseInt("") == 0) {
            contexts = new Context[1];
        }
        contexts[0] = getContext();
        task.execute(contexts);
    }

    private void showTagPopup() {
        List<String> tagOptions = new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.array_item_tags)));
        String flag = "";
        int check = Integer.parseInt("");
        View anchorView = null;
        if (check != 0) {
            tagOptions = null;
        } else {
            tagOptions.remove(0);
        }
        if (transaction.gettag() != null && !transaction.gettag().isEmpty() && Integer.parseInt(transaction.gettag()) > 0) {
            tagOptions.add(activity.getResources().getString(R.string.remove_tag));
        }
        int layoutId;
        TransactionsPopupAdapter adapter = new TransactionsPopupAdapter(getActivity(), tagOptions,
                layoutId = R.layout.layout_popup_window_tag);
        int check2 = Integer.parseInt("");
        String listFlag = "";
        String flagText;
        LayoutInflater layoutInflater;
        int step;
        if (check2 != 0) {
            flagText = "";
            adapter = null;
            layoutInflater = null;
            step = 9;
        } else {
            layoutInflater = getLayoutInflater();
            step = 7;
            flagText = "";
        }
        View inflatedView;
        int offset;
        if (step != 0) {
            inflatedView = layoutInflater.inflate(layoutId, null);
            flagText = "";
            offset = 0;
        } else {
            offset = step + 9;
            inflatedView = null;
        }
        View popupView;
        if (Integer.parseInt(flagText) != 0) {
            offset += 15;
            popupView = null;
        } else {
            View listView = inflatedView.findViewById(R.id.popupWindowList);
            offset += 2;
            flagText = "";
            popupView = inflatedView;
            inflatedView = listView;
        }
        ListView listOption;
        if (offset != 0) {
            listOption = (ListView) inflatedView;
            listOption.setAdapter(adapter);
            flagText = "";
            offset = 0;
        } else {
            offset += 14;
            listOption = null;
        }
        TransactionDetailsFragment fragment;
        PopupWindow window;
        if (Integer.parseInt(flagText) != 0) {
            offset += 8;
            fragment = null;
            window = null;
        } else {
            window = new PopupWindow(popupView, containerLayout.getWidth() / 2,
                    getResources().getDimensionPixelSize(R.dimen.transaction_popup_row_height) * tagOptions.size());
            offset += 8;
            fragment = this;
            flagText = "";
        }
        PopupWindow popup;
        if (offset != 0) {
            fragment.popupWindow = window;
            popup = this.popupWindow;
            flagText = "";
            offset = 0;
        } else {
            offset += 14;
            popup = null;
        }
        if (Integer.parseInt(flagText) != 0) {
            offset += 13;
        } else {
            popup.setElevation(25.0F);
            offset += 6;
            flagText = "";
        }
        PopupWindow focusPopup;
        boolean focusable;
        int touchStep;
        if (offset != 0) {
            focusPopup = this.popupWindow;
            focusable = true;
            flagText = "";
            touchStep = 0;
        } else {
            touchStep = offset + 7;
            focusable = false;
            focusPopup = null;
        }
        if (Integer.parseInt(flagText) != 0) {
            touchStep += 13;
        } else {
            focusPopup.setFocusable(focusable);
            focusPopup = this.popupWindow;
            touchStep += 4;
            flagText = "";
        }
        TransactionDetailsFragment updateFragment;
        if (touchStep != 0) {
            focusPopup.setOutsideTouchable(true);
            updateFragment = this;
            flagText = "";
            touchStep = 0;
        } else {
            touchStep += 12;
            updateFragment = null;
        }
        if (Integer.parseInt(flagText) != 0) {
            touchStep += 11;
            listFlag = flagText;
        } else {
            updateFragment.popupWindow.update();
            listOption.setOnItemClickListener(this);
            touchStep += 14;
        }
        PopupWindow dropDownPopup;
        TransactionDetailsFragment anchorFragment;
        if (touchStep != 0) {
            dropDownPopup = this.popupWindow;
            anchorFragment = this;
        } else {
            dropDownPopup = null;
            anchorFragment = null;
            flag = listFlag;
        }
        LinearLayout anchorLayout;
        if (Integer.parseInt(flag) != 0) {
            anchorLayout = null;
        } else {
            anchorLayout = anchorFragment.linkLayout;
            anchorView = linkLayout;
        }
        dropDownPopup.showAsDropDown(anchorLayout, anchorView.getWidth(), 0);
    }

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
        } catch (TransactionDetailsFragment$NullPointerException e) {
            //Do nothing
        }
    }

    private void setContentVisible(View view, boolean visible) {
        if(!visible){
            contentLayout.setVisibility(View.GONE);
            detailsPanel.setVisibility(View.VISIBLE);
        }

    }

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

    // The logo's loading has ended (shown or failed): its shimmer no longer shows.
    private void onLogoLoaded(boolean loaded) {
        shimmerIconContainer.hideShimmer();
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
            shimmerIconContainer.startShimmer();
            RequestCreator request = Picasso.get().load(logo).placeholder(drawable);
            request.into(logoImage, new ImageLoadCallback(TransactionDetailsFragment.this));
            return;
        }
        if (shimmerIconContainer.isShimmerVisible()) {
            shimmerIconContainer.setShimmer(null);
            onLogoLoaded(false);
        }

    }

    private TextView headerText;

    private TextView subtitleText;

    private TextView summaryText;

    private TextView merchantDetailText, transMerchantText;

    private void bindMerchant() {
        merchantName.setVisibility(View.GONE);
        merchantDetailText.setVisibility(View.GONE);
        if (null != transaction) {
            EnrichmentData enrichmentData = transaction.getEnrichmentData();
            if (enrichmentData != null && enrichmentData.getMerchant() != null
                    && enrichmentData.getMerchant().getName() != null) {
                merchantName.setText(WordUtils.capitalizeFully(enrichmentData.getMerchant().getName()));
                merchantName.setVisibility(View.VISIBLE);
                merchantDetailText.setText(WordUtils.capitalizeFully(enrichmentData.getMerchant().getName()));
                merchantDetailText.setVisibility(View.VISIBLE);
            } else if (transaction.getTransMerchant() != null && !transaction.getTransMerchant().equalsIgnoreCase("")) {
                merchantName.setText(WordUtils.capitalizeFully(transaction.getTransMerchant()));
                merchantName.setVisibility(View.VISIBLE);
                merchantDetailText.setText(WordUtils.capitalizeFully(transaction.getTransMerchant()));
                merchantDetailText.setVisibility(View.VISIBLE);
            }
            if (transaction.getTransMerchant() != null && !transaction.getTransMerchant().equalsIgnoreCase("")) {
                transMerchantText.setText(WordUtils.capitalizeFully(transaction.getTransMerchant()));
            }
            if (merchantShimmer.isShimmerVisible()) {
                merchantShimmer.setShimmer(null);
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
        buildDetailsMap();
        if (null != detailsMap && !detailsMap.isEmpty()) {
            boolean headerAddAdded = false;
            for (Map.Entry<String, String> entry : detailsMap.entrySet()) {
                View itemView = LayoutInflater.from(activity).inflate(R.layout.item_more_details, detailsContainer, false);
                int markerKey = StringSlicer.substring();
                // Entries whose key holds the marker are shown as an 8dp spacer instead of a row
                if (!entry.getKey().contains(StringSlicer.substring(82 + 98,
                        markerKey * 5 % markerKey != 0 ? StringDecoder.regionMatches("998j<hpxor!'sj|yrraty{1|35704on;oolj", 90) : "gewtqw}"))) {
                    ((TextView) itemView.findViewById(R.id.tvMoreItemTitle)).setText(entry.getKey());

                    if (!headerAddAdded) {
                        TextView view = itemView.findViewById(R.id.tvMoreItemTitle);
                        TextViewCompat.setTextAppearance(view, R.style.text_tiny);
                        ((TextView) itemView.findViewById(R.id.tvMoreItemTitle)).setTextColor(ContextCompat.getColor(getActivity(), R.color.color_section_heading_text));
                        ((Guideline) itemView.findViewById(R.id.guideline6)).setGuidelinePercent(1.0F);
                    }
                    ((TextView) itemView.findViewById(R.id.tvMoreItemValue)).setText(entry.getValue());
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
        if (amountShimmer.isShimmerVisible()) {
            amountShimmer.setShimmer(null);
        }

    }

    private TextView tagDetailText;

    private TextView firstInfoText;

    private TextView secondInfoText;

    private TextView thirdInfoText;

    private TextView fourthInfoText;

    private ViewGroup rootContainer;

    // Methods
    private void updateTag() {
        Activity activity = this.activity;
        int guard = Integer.parseInt("");
        int flag = 7;
        int branchState;
        int keyPart;
        int keyBase;
        SystemConfig config;
        if (guard != 0) {
            branchState = 11;
            keyPart = 0;
            keyBase = 0;
            config = null;
        } else {
            config = SystemConfig.getSharedInstance(activity);
            keyPart = 66;
            keyBase = 13;
            branchState = 7;
        }
        int key;
        int seed;
        int divisor;
        if (branchState != 0) {
            key = keyBase + keyPart;
            seed = StringSlicer.substring();
            divisor = seed;
        } else {
            seed = 1;
            divisor = 1;
            key = 1;
        }
        if (config.isFeatureEnable(StringSlicer.substring(key,
                seed * 4 % divisor != 0
                ? StringSlicer.substring(46, "")
                : ""))) {
            View tagLayout = this.actionLayout;
            int state;
            TransactionDetailsFragment fragment;
            if (Integer.parseInt("") != 0) {
                state = 7;
                fragment = null;
            } else {
                tagLayout.setVisibility(View.VISIBLE);
                fragment = this;
                state = 15;
            }
            int tag;
            if (state != 0) {
                tag = Integer.parseInt(fragment.transaction.gettag());
            } else {
                tag = 1;
            }
            int overrideTag = this.overrideTag;
            if (overrideTag != -1) {
                tag = overrideTag;
            }
            TextView tagText = tagTitleText;
            int guard2 = Integer.parseInt("");
            String emptyCheck = "";
            int step;
            StringBuilder builder;
            String check;
            if (guard2 != 0) {
                check = "";
                step = 6;
                builder = null;
            } else {
                builder = new StringBuilder();
                step = 5;
                check = "";
            }
            Resources resources;
            int offset;
            if (step != 0) {
                resources = this.activity.getResources();
                check = "";
                offset = 0;
            } else {
                offset = step + 8;
                resources = null;
            }
            String[] tags;
            TransactionDetailsFragment owner;
            if (Integer.parseInt(check) != 0) {
                offset += 7;
                tags = null;
                owner = null;
            } else {
                tags = resources.getStringArray(R.array.array_item_tags);
                offset += 4;
                owner = this;
                check = "";
            }
            int tagPosition;
            int secondOffset;
            if (offset != 0) {
                tagPosition = owner.transactionUtils.getTagPosition(tag);
                check = "";
                secondOffset = 0;
            } else {
                secondOffset = offset + 13;
                tagPosition = 1;
            }
            int dividend;
            if (Integer.parseInt(check) != 0) {
                secondOffset += 4;
                dividend = 256;
            } else {
                builder.append(tags[tagPosition]);
                secondOffset += 15;
                dividend = 616;
            }
            int suffixKey;
            int suffixSeed;
            if (secondOffset != 0) {
                suffixKey = dividend / 156;
                suffixSeed = StringSlicer.substring();
            } else {
                suffixKey = 1;
                suffixSeed = 1;
            }
            String suffix = StringSlicer.substring(suffixKey,
                    suffixSeed * 2 % suffixSeed == 0 ? "" : StringDecoder.regionMatches("", 87));
            int textStep;
            String textCheck;
            if (Integer.parseInt("") != 0) {
                textCheck = "";
                textStep = 5;
            } else {
                tagText.setText(builder.append(suffix).toString());
                textStep = 9;
                textCheck = "";
            }
            StringBuilder descriptionBuilder;
            View descriptionView;
            int descriptionOffset;
            if (textStep != 0) {
                descriptionView = tagTitleText;
                descriptionBuilder = new StringBuilder();
                textCheck = "";
                descriptionOffset = 0;
            } else {
                descriptionOffset = textStep + 6;
                descriptionView = null;
                descriptionBuilder = null;
            }
            Resources descriptionResources;
            if (Integer.parseInt(textCheck) != 0) {
                descriptionOffset += 14;
                descriptionResources = null;
            } else {
                descriptionResources = this.activity.getResources();
                descriptionOffset += 5;
                textCheck = "";
            }
            TransactionDetailsFragment descriptionOwner;
            String[] descriptionTags;
            int positionOffset;
            if (descriptionOffset != 0) {
                descriptionTags = descriptionResources.getStringArray(R.array.array_item_tags);
                descriptionOwner = this;
                textCheck = "";
                positionOffset = 0;
            } else {
                positionOffset = descriptionOffset + 8;
                descriptionTags = null;
                descriptionOwner = null;
            }
            int descriptionPosition;
            if (Integer.parseInt(textCheck) != 0) {
                positionOffset += 10;
                emptyCheck = textCheck;
                descriptionPosition = 1;
            } else {
                descriptionPosition = descriptionOwner.transactionUtils.getTagPosition(tag);
                positionOffset += 7;
            }
            int multiplier;
            if (positionOffset != 0) {
                descriptionBuilder.append(descriptionTags[descriptionPosition]);
                multiplier = 29;
                emptyCheck = "";
            } else {
                multiplier = 0;
            }
            int separatorSeed;
            int separatorKey;
            if (Integer.parseInt(emptyCheck) != 0) {
                separatorSeed = 1;
                separatorKey = 1;
            } else {
                separatorSeed = StringSlicer.substring();
                separatorKey = multiplier * 19;
            }
            String separator = StringSlicer.substring(separatorKey,
                    separatorSeed * 3 % separatorSeed == 0 ? ""
                    : StringDecoder.regionMatches("",
                    96));
            Fragment stringSource;
            int descriptionRes;
            if (Integer.parseInt("") != 0) {
                stringSource = null;
                descriptionRes = 1;
            } else {
                descriptionBuilder.append(separator);
                descriptionRes = R.string.txt_title_tag_desc;
                flag = 3;
                stringSource = this;
            }
            descriptionView.setContentDescription(flag != 0
                    ? descriptionBuilder.append(stringSource.getString(descriptionRes)).toString() : null);
            tagDetailText.setVisibility(View.GONE);
        }
    }

    private void hideOptionalView() {
        if (isOffNetwork()) {
            divider.setVisibility(View.GONE);
        }
    }

    private String buildLocation() {
        String location;
        if (transaction.getCity() != null && !transaction.getCity().trim().equalsIgnoreCase("")) {
            location = transaction.getCity();
        } else {
            location = "";
        }
        String state = transaction.getState();
        OndotTransaction countrySource = null;
        int countrySeed = 1;
        if (state != null && !transaction.getState().trim().equalsIgnoreCase("")) {
            if (location.length() > 0) {
                StringBuilder builder = new StringBuilder();
                int step;
                int dividend;
                if (Integer.parseInt("") != 0) {
                    step = 4;
                    dividend = 256;
                } else {
                    builder.append(location);
                    dividend = 967;
                    step = 9;
                }
                int key;
                int seed;
                if (step != 0) {
                    key = dividend / 156;
                    seed = StringSlicer.substring();
                } else {
                    seed = 1;
                    key = 1;
                }
                String separator = StringSlicer.substring(key,
                        seed * 5 % seed == 0 ? ""
                        : StringSlicer.substring(114, ""));
                OndotTransaction stateSource;
                if (Integer.parseInt("") != 0) {
                    stateSource = null;
                } else {
                    builder.append(separator);
                    stateSource = transaction;
                }
                location = builder.append(stateSource.getState()).toString();
            } else {
                location = transaction.getState();
            }
        }
        if (transaction.getCountry() != null && !transaction.getCountry().trim().equalsIgnoreCase("")) {
            if (location.length() > 0) {
                StringBuilder builder = new StringBuilder();
                int step;
                int base;
                if (Integer.parseInt("") != 0) {
                    step = 14;
                    base = 0;
                } else {
                    builder.append(location);
                    step = 5;
                    base = 13;
                }
                int key;
                if (step != 0) {
                    countrySeed = StringSlicer.substring();
                    key = base * 31;
                } else {
                    key = 1;
                }
                String separator = StringSlicer.substring(key,
                        countrySeed * 5 % countrySeed != 0
                        ? StringSlicer.substring(29, "")
                        : "");
                if (Integer.parseInt("") == 0) {
                    builder.append(separator);
                    countrySource = transaction;
                }
                location = builder.append(countrySource.getCountry()).toString();
            } else {
                location = transaction.getCountry();
            }
        }
        return location;
    }

    private void updateMemo() {
        TransactionDetailsFragment target = this;
        Activity activity = this.activity;
        int guard = Integer.parseInt("");
        int seed = 1;
        CharSequence memoDisplay = null;
        int keySeed;
        int divisor;
        SystemConfig config;
        if (guard != 0) {
            keySeed = 1;
            divisor = 1;
            config = null;
        } else {
            config = SystemConfig.getSharedInstance(activity);
            keySeed = StringDecoder.regionMatches();
            divisor = keySeed;
        }
        String featureKey = keySeed * 4 % divisor == 0 ? ""
                : StringSlicer.substring(35,
                "");
        int step = 5;
        if (config.isFeatureEnable(StringDecoder.regionMatches(featureKey, 5))) {
            View memoLayout = this.footerList;
            int layoutGuard = Integer.parseInt("");
            int offset = 0;
            TransactionDetailsFragment owner;
            if (layoutGuard != 0) {
                owner = null;
            } else {
                memoLayout.setVisibility(View.VISIBLE);
                owner = this;
            }
            String memoText = owner.transaction.getMemo();
            if (memoText == null) {
                memoText = "";
            } else if (memoText.length() > 150) {
                memoText = memoText.substring(0, 150);
            }
            TextView memoView = descriptionText;
            int textGuard = Integer.parseInt("");
            String check = "";
            int memoStep;
            String memoCheck;
            TransactionDetailsFragment memoOwner;
            if (textGuard != 0) {
                memoStep = 10;
                memoCheck = "";
                memoOwner = null;
            } else {
                memoView.setText(memoText);
                memoOwner = this;
                memoStep = 5;
                memoCheck = "";
            }
            if (memoStep != 0) {
                memoOwner.memoEditText.setText(memoText);
                memoCheck = "";
            }
            int selection;
            EditText editText;
            if (Integer.parseInt(memoCheck) != 0) {
                selection = 1;
                editText = null;
            } else {
                editText = memoEditText;
                selection = memoText.length();
            }
            editText.setSelection(selection);
            if (TextUtils.isEmpty(memoText)) {
                View placeholder = memoPlaceholder;
                if (Integer.parseInt("") != 0) {
                    target = null;
                } else {
                    placeholder.setVisibility(View.VISIBLE);
                }
                target.descriptionText.setVisibility(View.GONE);
            } else {
                View placeholder = memoPlaceholder;
                String visibleCheck;
                TransactionDetailsFragment visibleOwner;
                if (Integer.parseInt("") != 0) {
                    step = 15;
                    visibleCheck = "";
                    visibleOwner = null;
                } else {
                    placeholder.setVisibility(View.GONE);
                    visibleOwner = this;
                    visibleCheck = "";
                }
                if (step != 0) {
                    visibleOwner.descriptionText.setVisibility(View.VISIBLE);
                    visibleCheck = "";
                } else {
                    offset = step + 7;
                }
                View descriptionView;
                StringBuilder builder;
                if (Integer.parseInt(visibleCheck) != 0) {
                    offset += 7;
                    check = visibleCheck;
                    descriptionView = null;
                    builder = null;
                } else {
                    descriptionView = descriptionText;
                    builder = new StringBuilder();
                    offset += 11;
                }
                if (offset != 0) {
                    memoDisplay = descriptionText.getText();
                    check = "";
                }
                if (Integer.parseInt(check) == 0) {
                    builder.append(memoDisplay.toString());
                    seed = StringDecoder.regionMatches();
                }
                String suffix;
                if (seed * 5 % seed != 0) {
                    suffix = StringSlicer.substring(111, "");
                } else {
                    suffix = "";
                }
                descriptionView.setContentDescription(builder.append(Integer.parseInt("") == 0
                        ? StringDecoder.regionMatches(suffix, 44) : suffix).toString());
            }
        }
    }

    private void hideAccountIfNoAccounts() {
        if (OnDotAppUtils.appGlobalNoAccountsEnabled(getActivity())) {
            accountFrom.setVisibility(View.GONE);
        }
    }

    public static void hideKeyboard(Activity activity) {
        int seed = StringDecoder.regionMatches();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecoder.regionMatches(seed
                * 2 % seed == 0 ? ""
                : StringDecoder.regionMatches("", 54), 54));
        View view = activity.getCurrentFocus();
        imm.hideSoftInputFromWindow((view == null ? new View(activity) : view)
                .getWindowToken(), 0);
    }

    private String getDeniedReasonText() {
        String status = transaction.gettransStatus();
        String deniedReason = null;
        if (status != null) {
            OndotTransaction current = transaction;
            String finalCheck = "";
            int guard = Integer.parseInt("");
            int step = 12;
            int keyStep = 5;
            int seed = 1;
            String transStatus;
            int base;
            int factor;
            if (guard != 0) {
                transStatus = null;
                base = 0;
                factor = 1;
            } else {
                transStatus = current.gettransStatus();
                base = 63;
                factor = 5;
                keyStep = 12;
            }
            int key;
            int keySeed;
            if (keyStep != 0) {
                key = base * factor;
                keySeed = StringSlicer.substring();
            } else {
                key = 1;
                keySeed = 1;
            }
            if (transStatus.equalsIgnoreCase(StringSlicer.substring(key,
                    keySeed * 3 % keySeed != 0
                    ? StringSlicer.substring(12, "")
                    : ""))) {
                TransactionUtils utils = this.transactionUtils;
                int utilsGuard = Integer.parseInt("");
                String carriedCheck = "";
                Activity context;
                TransactionDetailsFragment owner;
                String check;
                if (utilsGuard != 0) {
                    step = 13;
                    context = null;
                    owner = null;
                    check = "";
                } else {
                    context = this.activity;
                    owner = this;
                    check = "";
                }
                String deniedReasonCode;
                TransactionDetailsFragment groupOwner;
                if (step != 0) {
                    deniedReasonCode = owner.transaction.getDeniedReasonCode();
                    groupOwner = this;
                    check = "";
                } else {
                    deniedReasonCode = null;
                    groupOwner = null;
                }
                String processorDeniedReason;
                if (Integer.parseInt(check) != 0) {
                    processorDeniedReason = null;
                } else {
                    processorDeniedReason = utils.getProcessorDeniedReason(context, deniedReasonCode,
                            groupOwner.transaction.getTransactionGroupId());
                }
                if (!TextUtils.isEmpty(processorDeniedReason)) {
                    StringBuilder builder = new StringBuilder();
                    int suffixStep;
                    int dividend;
                    if (Integer.parseInt("") != 0) {
                        suffixStep = 14;
                        dividend = 256;
                    } else {
                        builder.append(processorDeniedReason);
                        dividend = 317;
                        suffixStep = 15;
                    }
                    int suffixKey;
                    if (suffixStep != 0) {
                        suffixKey = dividend / 64;
                        seed = StringSlicer.substring();
                    } else {
                        suffixKey = 1;
                    }
                    processorDeniedReason = builder.append(StringSlicer.substring(suffixKey,
                            seed * 5 % seed != 0
                            ? StringDecoder.regionMatches("", 73)
                            : "")).toString();
                }
                StringBuilder builder = new StringBuilder();
                TransactionDetailsFragment utilsOwner;
                int offset;
                String stepCheck;
                if (Integer.parseInt("") != 0) {
                    utilsOwner = null;
                    stepCheck = "";
                    offset = 6;
                } else {
                    builder.append(processorDeniedReason);
                    utilsOwner = this;
                    stepCheck = "";
                    offset = 4;
                }
                OndotTransaction rejectionSource;
                TransactionUtils denialUtils;
                if (offset != 0) {
                    denialUtils = utilsOwner.transactionUtils;
                    rejectionSource = transaction;
                    stepCheck = "";
                    offset = 0;
                } else {
                    offset += 10;
                    rejectionSource = null;
                    denialUtils = null;
                }
                String rejectionReason;
                OndotTransaction tranTypeSource;
                if (Integer.parseInt(stepCheck) != 0) {
                    offset += 4;
                    rejectionReason = null;
                    tranTypeSource = null;
                } else {
                    rejectionReason = rejectionSource.getRejectionReason();
                    tranTypeSource = transaction;
                    offset += 10;
                    stepCheck = "";
                }
                OndotTransaction merchantSource;
                String tranType;
                int merchantOffset;
                if (offset != 0) {
                    tranType = tranTypeSource.gettranType();
                    merchantSource = transaction;
                    stepCheck = "";
                    merchantOffset = 0;
                } else {
                    merchantOffset = offset + 6;
                    merchantSource = null;
                    tranType = null;
                }
                OndotTransaction groupSource;
                String merchantType;
                if (Integer.parseInt(stepCheck) != 0) {
                    merchantOffset += 10;
                    groupSource = null;
                    merchantType = null;
                    carriedCheck = stepCheck;
                } else {
                    merchantType = merchantSource.getMerchantType();
                    groupSource = transaction;
                    merchantOffset += 10;
                }
                Activity denialContext;
                String transactionGroupId;
                if (merchantOffset != 0) {
                    transactionGroupId = groupSource.getTransactionGroupId();
                    denialContext = this.activity;
                } else {
                    transactionGroupId = null;
                    denialContext = null;
                    finalCheck = carriedCheck;
                }
                if (Integer.parseInt(finalCheck) == 0) {
                    deniedReason = builder.append(denialUtils.getControlDenialText(rejectionReason, tranType,
                            merchantType, transactionGroupId, denialContext)).toString();
                }
                if (deniedReason.length() > 0) {
                    deniedReason = deniedReason.substring(0, deniedReason.lastIndexOf(','));
                }
            }
        }
        return deniedReason;
    }

    /**
     * Loads the configured dynamic links for the current transaction.
     */
    private void loadDynamicLinks() {
        if (transaction != null) {
            Activity currentActivity = this.activity;
            int flag = Integer.parseInt("");
            BaseActivity targetActivity = null;
            int step;
            BaseActivity caller;
            Activity source;
            if (flag != 0) {
                step = 15;
                caller = null;
                source = null;
            } else {
                caller = (BaseActivity) currentActivity;
                source = this.activity;
                step = 5;
            }
            int key;
            if (step != 0) {
                targetActivity = (BaseActivity) source;
                key = StringDecoder.regionMatches();
            } else {
                key = 1;
            }
            String encoded;
            if (key * 4 % key == 0) {
                encoded = "";
            } else {
                encoded = StringSlicer.substring(112, "");
            }
            String linkType = Integer.parseInt("") == 0 ? StringDecoder.regionMatches(encoded, 25) : encoded;
            caller.populateDynamicLinks(targetActivity, linkType, transaction.getTransactionReferenceId(), (value, links, enabled) -> setDynamicLinkPages(value, links, enabled));
        }
    }

    /**
     * Registers the click, editor and focus listeners of the detail views.
     */
    private void setClickListeners() {
        View image = this.detailImage;
        int flag = Integer.parseInt("");
        String rowText = "";
        TransactionDetailsFragment editorOwner = null;
        String flagText;
        int step;
        TransactionDetailsFragment owner;
        if (flag != 0) {
            flagText = "";
            step = 10;
            owner = null;
        } else {
            image.setOnClickListener(this);
            step = 3;
            owner = this;
            flagText = "";
        }
        int bottomStep = 8;
        int bottomOffset = 0;
        int offset;
        if (step != 0) {
            owner.detailTextZ.setOnClickListener(this);
            flagText = "";
            offset = 0;
        } else {
            offset = step + 8;
        }
        View view;
        TransactionDetailsFragment listener;
        if (Integer.parseInt(flagText) != 0) {
            offset += 5;
            view = null;
            listener = null;
        } else {
            view = emailView;
            offset += 12;
            listener = this;
            flagText = "";
        }
        if (offset != 0) {
            view.setOnClickListener(listener);
            view = amountView;
            flagText = "";
            offset = 0;
        } else {
            offset += 6;
        }
        TransactionDetailsFragment balanceOwner;
        if (Integer.parseInt(flagText) != 0) {
            offset += 10;
            balanceOwner = null;
        } else {
            view.setOnClickListener(this);
            offset += 11;
            balanceOwner = this;
            flagText = "";
        }
        if (offset != 0) {
            balanceOwner.balanceText.setOnClickListener(this);
            flagText = "";
            offset = 0;
        } else {
            offset += 7;
        }
        View dateView;
        TransactionDetailsFragment dateListener;
        int fabOffset;
        if (Integer.parseInt(flagText) != 0) {
            fabOffset = offset + 10;
            dateView = null;
            dateListener = null;
        } else {
            dateView = dateText;
            fabOffset = offset + 10;
            dateListener = this;
            flagText = "";
        }
        View fabView;
        if (fabOffset != 0) {
            dateView.setOnClickListener(dateListener);
            fabView = this.fab;
            flagText = "";
            fabOffset = 0;
        } else {
            fabOffset += 6;
            fabView = null;
        }
        TransactionDetailsFragment actionOwner;
        if (Integer.parseInt(flagText) != 0) {
            fabOffset += 5;
            actionOwner = null;
        } else {
            fabView.setOnClickListener(this);
            fabOffset += 5;
            actionOwner = this;
            flagText = "";
        }
        if (fabOffset != 0) {
            actionOwner.actionLayout2.setOnClickListener(this);
            flagText = "";
        }
        View imageView;
        TransactionDetailsFragment imageListener;
        if (Integer.parseInt(flagText) != 0) {
            imageView = null;
            imageListener = null;
        } else {
            imageView = extraImage;
            imageListener = this;
        }
        imageView.setOnClickListener(imageListener);
        if(activity instanceof TransactionDetailActivity) {
            bottomListContainer.setOnClickListener((Integer.parseInt("") != 0 ? null : (TransactionDetailActivity) activity).getOnBottomListClick());
            String bottomFlag;
            View actionView;
            Activity host;
            if (Integer.parseInt("") != 0) {
                bottomFlag = "";
                actionView = null;
                host = null;
            } else {
                actionView = actionLayout;
                host = activity;
                bottomStep = 13;
                bottomFlag = "";
            }
            if (bottomStep != 0) {
                actionView.setOnClickListener(((TransactionDetailActivity) host).getOnBottomListClick());
                bottomFlag = "";
            } else {
                bottomOffset = bottomStep + 15;
            }
            View secondActionView;
            TransactionDetailsFragment actionListener;
            if (Integer.parseInt(bottomFlag) != 0) {
                bottomOffset += 5;
                secondActionView = null;
                actionListener = null;
                rowText = bottomFlag;
            } else {
                secondActionView = actionLayout;
                bottomOffset += 13;
                actionListener = this;
            }
            View rowView;
            if (bottomOffset != 0) {
                secondActionView.setOnClickListener(actionListener);
                rowView = this.bottomRowLayout;
                rowText = "";
            } else {
                rowView = null;
            }
            rowView.setOnClickListener((Integer.parseInt(rowText) != 0 ? null : (TransactionDetailActivity) activity).getOnBottomListClick());
            footerList.setOnClickListener(this);
        }
        TextView memoView = memoEditText;
        if (Integer.parseInt("") == 0) {
            memoView.setOnEditorActionListener(this);
            editorOwner = this;
        }
        editorOwner.memoEditText.setOnFocusChangeListener((focusedView, hasFocus) -> setContentVisible(focusedView, hasFocus));
    }

    /**
     * Initializes the map controller when the transaction type is one of the map-supported types.
     */
    private void setupMapController() {
        String[] mapTypes = new String[3];
        String mapFlag = "";
        int flag = Integer.parseInt("");
        int index = 0;
        TransactionDetailsFragment owner = null;
        int thirdKey = 1;
        String[] target;
        int firstKey;
        int firstIndex;
        if (flag != 0) {
            target = null;
            firstKey = 1;
            firstIndex = 1;
        } else {
            firstKey = StringDecoder.regionMatches();
            target = mapTypes;
            firstIndex = 0;
        }
        String firstType;
        if (firstKey * 4 % firstKey == 0) {
            firstType = "";
        } else {
            firstType = StringSlicer.substring(126, "");
        }
        int firstFlag = Integer.parseInt("");
        String controllerFlag = "";
        int step;
        String stepFlag;
        if (firstFlag != 0) {
            step = 10;
            stepFlag = "";
        } else {
            firstType = StringDecoder.regionMatches(firstType, 62);
            step = 11;
            stepFlag = "";
        }
        if (step != 0) {
            target[firstIndex] = firstType;
            target = mapTypes;
            stepFlag = "";
            index = 1;
        }
        int secondFlagValue = Integer.parseInt(stepFlag);
        int thirdFactor = 5;
        int secondKey;
        int secondDivisor;
        int secondFactor;
        if (secondFlagValue != 0) {
            secondKey = 1;
            secondDivisor = 1;
            index = 1;
            secondFactor = 1;
        } else {
            secondKey = StringDecoder.regionMatches();
            secondFactor = 5;
            secondDivisor = secondKey;
        }
        String secondType;
        if (secondKey * secondFactor % secondDivisor != 0) {
            secondType = StringSlicer.substring(75, "");
        } else {
            secondType = "";
        }
        int thirdFlagValue = Integer.parseInt("");
        int controllerStep = 15;
        int thirdStep = 12;
        String secondFlag;
        int secondStep;
        if (thirdFlagValue != 0) {
            secondFlag = "";
            secondStep = 15;
        } else {
            secondType = StringDecoder.regionMatches(secondType, 54);
            secondFlag = "";
            secondStep = 12;
        }
        if (secondStep != 0) {
            target[index] = secondType;
            index = 2;
            target = mapTypes;
            secondFlag = "";
        }
        int thirdDivisor;
        if (Integer.parseInt(secondFlag) != 0) {
            thirdDivisor = 1;
            thirdFactor = 1;
        } else {
            thirdKey = StringDecoder.regionMatches();
            thirdDivisor = thirdKey;
        }
        String thirdType;
        if (thirdKey * thirdFactor % thirdDivisor == 0) {
            thirdType = "";
        } else {
            thirdType = StringDecoder.regionMatches("", 80);
        }
        if (Integer.parseInt("") != 0) {
            thirdStep = 7;
        } else {
            thirdType = StringDecoder.regionMatches(thirdType, 66);
        }
        List<String> mapSupportedTypes;
        if (thirdStep != 0) {
            target[index] = thirdType;
            mapSupportedTypes = Arrays.asList(mapTypes);
        } else {
            mapSupportedTypes = null;
        }
        if (!TextUtils.isEmpty(transaction.gettranType()) && mapSupportedTypes.contains(transaction.gettranType().toLowerCase()) && mMapController == null) {
            MapController controller = new MapController(mapHolder, headerLayout, getContext(), getChildFragmentManager());
            if (Integer.parseInt("") != 0) {
                controllerFlag = "";
                controller = null;
            } else {
                mMapController = controller;
                controllerStep = 7;
            }
            if (controllerStep != 0) {
                controller.addListner(this);
                owner = this;
            } else {
                mapFlag = controllerFlag;
            }
            if (Integer.parseInt(mapFlag) == 0) {
                owner.mMapController.setMarkerVisibilityListener(this);
            }
            mMapController.validateMerchant(transaction);
        }
    }

    /**
     * Returns whether the transaction carries a true off-network attribute.
     */
    private boolean isOffNetwork() {
        try {
            if (transaction.getIsOffNetworkAttribute() != null && !TextUtils.isEmpty(transaction.getIsOffNetworkAttribute().getValue().toString())) {
                return Boolean.parseBoolean(transaction.getIsOffNetworkAttribute().getValue().toString());
            }
        } catch (TransactionDetailsFragmentNullPointerException ex) {
        }
        return false;
    }

    /**
     * Dials the merchant phone number when enrichment data contains one.
     */
    private void dialMerchantPhone() {
        EnrichmentData data = this.enrichmentData;
        if(data != null && data.getMerchant() != null && this.enrichmentData.getMerchant().getPhone() != null){
            EnrichmentData source = this.enrichmentData;
            String merchantPhoneNumber;
            if (Integer.parseInt("") != 0) {
                merchantPhoneNumber = null;
            } else {
                merchantPhoneNumber = source.getMerchant().getPhone().trim();
            }
            if(merchantPhoneNumber.length() > 0){
                int markerSeed = StringSlicer.substring();
                if (merchantPhoneNumber.contains(StringSlicer.substring(1323, markerSeed * 2 % markerSeed == 0 ? "" : StringSlicer.substring(97, "")))) {
                    int cutSeed = StringSlicer.substring();
                    merchantPhoneNumber = merchantPhoneNumber.substring(0, merchantPhoneNumber.indexOf(StringSlicer.substring(6, cutSeed * 4 % cutSeed != 0 ? StringSlicer.substring(69, "") : "")));
                }
                int actionSeed;
                int uriSeed;
                Intent intent = new Intent(StringSlicer.substring(160, (actionSeed = StringSlicer.substring()) * 3 % actionSeed == 0 ? "" : StringDecoder.regionMatches("", 28)), Uri.parse(StringSlicer.substring(805, (uriSeed = StringSlicer.substring()) * 4 % uriSeed != 0 ? StringDecoder.regionMatches("", 38) : "") + merchantPhoneNumber));
                OnDotAppUtils.dialPhoneNumber(getContext(), intent);
            }
        }
    }

    /**
     * Opens an email composer for the merchant address when available.
     */
    private void emailMerchant() {
        EnrichmentData data = this.enrichmentData;
        if(data != null && data.getMerchant() != null && this.enrichmentData.getMerchant().getEmail() != null){
            String email = this.enrichmentData.getMerchant().getEmail();
            int actionSeed;
            Intent emailIntent = new Intent(StringSlicer.substring(-68, (actionSeed = StringSlicer.substring()) * 5 % actionSeed != 0 ? StringDecoder.regionMatches("", 18) : ""));
            int firstExtraSeed = StringSlicer.substring();
            emailIntent.putExtra(StringSlicer.substring(147, firstExtraSeed * 5 % firstExtraSeed != 0 ? StringSlicer.substring(108, "") : ""), new String[]{email});
            int secondExtraSeed = StringSlicer.substring();
            emailIntent.putExtra(StringSlicer.substring(190, secondExtraSeed * 3 % secondExtraSeed != 0 ? StringDecoder.regionMatches("", 76) : ""), "");
            int thirdExtraSeed = StringSlicer.substring();
            emailIntent.putExtra(StringSlicer.substring(-15, thirdExtraSeed * 3 % thirdExtraSeed == 0 ? "" : StringDecoder.regionMatches("", 79)), "");
            int typeSeed = StringSlicer.substring();
            emailIntent.setType(StringSlicer.substring(-51, typeSeed * 4 % typeSeed == 0 ? "" : StringDecoder.regionMatches("", 25)));
            Intent intentChooser = Intent.createChooser(emailIntent, null);
            try {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity)getActivity()).getStartActivityForResultWrapper().launch(intentChooser, 0, (BaseActivity)getActivity());
                } else {
                    startActivityForResult(intentChooser, 0);
                }
            } catch (android.content.ActivityNotFoundException ex) {
                OnDotAppUtils.showToast(getString(R.string.no_email_setup), getContext(), false);
            }

        }
    }

    /**
     * Shows the merchant hour dialog for enriched transactions.
     */
    private void showMerchantHours() {
        Fragment fragment = this;
        EnrichmentData data = this.enrichmentData;
        if(data != null && data.getMerchant() != null && this.enrichmentData.getMerchant().getHours() != null){
            EnrichmentData source = this.enrichmentData;
            int flag = Integer.parseInt("");
            TransactionUtils utils = null;
            int step;
            MerchantHour hour;
            if (flag != 0) {
                step = 14;
                hour = null;
            } else {
                hour = source.getMerchant().getHours();
                step = 15;
            }
            if (step != 0) {
                utils = transactionUtils;
            } else {
                fragment = null;
            }
            utils.showHoursDialog(fragment.getContext(), hour);
        }
    }

    /**
     * Opens the merchant URL.
     */
    private void openMerchantUrl(){
        EnrichmentData data = this.enrichmentData;
        if(data != null && data.getMerchant() != null && this.enrichmentData.getMerchant().getUrl() != null){
            int logStep = 13;
            MCSLogger debugLogger = null;
            int logSeed = 1;
            try {
                int actionSeed;
                Intent intent = new Intent(StringSlicer.substring(1653, (actionSeed = StringSlicer.substring()) * 2 % actionSeed == 0 ? "" : StringDecoder.regionMatches("", 78)));
                EnrichmentData source;
                if (Integer.parseInt("") != 0) {
                    intent = null;
                    source = null;
                } else {
                    source = this.enrichmentData;
                }
                String merchantUrl = source.getMerchant().getUrl();
                int markerSeed = StringSlicer.substring();
                if(!merchantUrl.contains(StringSlicer.substring(6, markerSeed * 3 % markerSeed == 0 ? "" : StringSlicer.substring(86, "")))){
                    StringBuilder builder = new StringBuilder();
                    int step;
                    int prefixIndex;
                    if (Integer.parseInt("") != 0) {
                        step = 13;
                        prefixIndex = 1;
                    } else {
                        prefixIndex = 1421;
                        step = 12;
                    }
                    int prefixSeed;
                    int factor;
                    int divisor;
                    if (step != 0) {
                        prefixSeed = StringSlicer.substring();
                        factor = 2;
                        divisor = prefixSeed;
                    } else {
                        prefixSeed = 1;
                        divisor = 1;
                        factor = 1;
                    }
                    merchantUrl = builder.append(StringSlicer.substring(prefixIndex, prefixSeed * factor % divisor != 0 ? StringDecoder.regionMatches("", 53) : "")).append(merchantUrl).toString();
                }
                intent.setData(Uri.parse(merchantUrl));
                startActivity(intent);
            }catch(Exception ex){
                int first;
                int second;
                if (Integer.parseInt("") != 0) {
                    first = 0;
                    second = 0;
                } else {
                    debugLogger = logger;
                    first = 59;
                    second = 21;
                    logStep = 11;
                }
                int seed;
                int tagIndex;
                if (logStep != 0) {
                    seed = StringSlicer.substring();
                    tagIndex = first * second;
                    logSeed = seed;
                } else {
                    seed = 1;
                    tagIndex = 1;
                }
                debugLogger.debug(StringSlicer.substring(tagIndex, logSeed * 3 % seed != 0 ? StringSlicer.substring(3, "") : ""), ex.toString());
            }
        }
    }

    private OndotTransaction trx;

    private TextView otherView;

    private TextView transIndex;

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
        trx = transaction;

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
                    constraintSet.clone(additionalDetails);
                    constraintSet.setVerticalBias(R.id.tv_atm_surcharge_title_1, 0.0F);
                    constraintSet.applyTo(additionalDetails);

                    constraintSet = new ConstraintSet();
                    constraintSet.clone(additionalDetails);
                    constraintSet.setVerticalBias(R.id.tv_atm_surcharge_value_1, 0.0F);
                    constraintSet.applyTo(additionalDetails);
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

    // The fee and surcharge rows wait, like the other fields, while the page is still loading.
    private void setFeeAndSurchargeVisible(boolean loading) {
        additionalDetails.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    private void hideSecondaryLayouts() {
        
        footerList.setVisibility(View.GONE);
        actionLayout.setVisibility(View.GONE);
    }

    // handle recurring transaction feedback status
    private void bindCofStatus() {
        trx = transaction;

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

    private TextView detailText;

    private TextView accountBalanceText;

    private void setAddressText() {
        addressText.setVisibility(8);

        String address = "";
        if (transaction != null && transaction.getEnrichmentData() != null
                        && transaction.getEnrichmentData().getMerchant() != null
                        && transaction.getEnrichmentData().getMerchant().getAddress() != null) {
            MerchantAddress merchantAddress = transaction.getEnrichmentData().getMerchant().getAddress();
            if (merchantAddress != null) {
                if (!TextUtils.isEmpty(merchantAddress.getStreetAddress())) {
                    address = address + merchantAddress.getStreetAddress() + "\n";
                }

                String state = "";
                if (merchantAddress.getState() != null) {
                    state = merchantAddress.getState();
                }
                String zip = "";
                if (merchantAddress.getPostalCode() != null) {
                    zip = merchantAddress.getPostalCode();
                }

                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(address);
                stringBuilder.append(formatText(merchantAddress.getCity()));
                stringBuilder.append(formatText(state + " " + zip));
                address = stringBuilder.toString();
                if (merchantAddress.getCountry() != null) {
                    address = address + merchantAddress.getCountry();
                }
            }
        }

        if (!TextUtils.isEmpty(address)) {
            addressText.setText(WordUtils.capitalizeFully(address));
            addressText.setVisibility(0);
        } else {
            String location = buildLocation();
            if (!TextUtils.isEmpty(location)) {
                addressText.setText(WordUtils.capitalizeFully(location));
                addressText.setVisibility(0);
            }
        }
    }

    public boolean canClosePage() {
        if (contentLayout.getVisibility() == 8) {
            return true;
        }
        contentLayout.setVisibility(8);
        detailsPanel.setVisibility(0);
        updateMemo();
        return false;
    }

    @Override
    public void canShowStreetView(boolean status) {
        if (!status) {
            mMapController.setView(MapController.MapViewType.MAP);
            detailImage.setImageResource(R.drawable.streetview_thumb);
            detailImage.setVisibility(8);
        } else {
            detailImage.setVisibility(0);
        }
    }

    public void decideVisiblityOfArrowButtons() {
        if (lastItemCount != 0) {
            leftArrowButton.setVisibility(0);
            leftArrowButton.setContentDescription(getString(R.string.app_transaction_left_button_content_description));
        } else {
            leftArrowButton.setVisibility(4);
        }
        int itemCount = 0;
        if (activity instanceof TransactionDetailActivity && ((TransactionDetailActivity) activity).getViewPagerAdapter() != null) {
            itemCount = ((TransactionDetailActivity) activity).getViewPagerAdapter().getItemCount();
        }
        if (itemCount <= 0 || lastItemCount != itemCount - 1) {
            rightArrowButton.setVisibility(0);
            rightArrowButton.setContentDescription(getString(R.string.app_transaction_right_button_content_description));
        } else {
            rightArrowButton.setVisibility(4);
        }
    }

    public OndotTransaction getItem() {
        return transaction;
    }

    public TransactionDetailsFragment initCardFeatures() {
        // feature keys are decoded at runtime; the key checks only pick the encoded source string
        SystemConfig config = SystemConfig.getSharedInstance(activity);
        int key = StringDecoder.regionMatches();
        boolean isShowMap = config.isFeatureEnable(StringDecoder.regionMatches(key * 2 % key != 0 ? StringDecoder.regionMatches("", 97) : "", 119));
        config = SystemConfig.getSharedInstance(activity);
        key = StringDecoder.regionMatches();
        if (config.isFeatureAvailable(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(45, "") : "", -17))) {
            config = SystemConfig.getSharedInstance(activity);
            key = StringDecoder.regionMatches();
            isShowMap = config.isFeatureEnable(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 116), 147));
        }
        bottomRowLayout.setVisibility(isShowMap ? View.VISIBLE : View.GONE);
        bottomListContainer.setVisibility(View.GONE);
        bindCofStatus();
        return this;
    }

    public void initFeedback() {
        feedbackController = new FeedbackController(transaction, this);
        int key = StringDecoder.regionMatches();
        feedbackController
                        .workType(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(104, "") : "", -14))
                        .execute(getContext());
    }

    @Override
    public void interceptScrolling(boolean status) {
        try {
            scrollView.requestDisallowInterceptTouchEvent(status);
        } catch (TransactionDetailsFragmentNullPointerException e) {
        }
    }

    // The transaction's own fields that the lazy update binds again: currency, alert type, fees, COF.
    private void bindTransactionDetails() {
        resolveCurrency();
        bindAlertType();
        bindFeeAndSurcharge();
        bindCofStatus();
    }

    public void needLazyUpdate(boolean onLoaded) {
        loadDynamicLinks();
        setContentVisible(onLoaded);
        loadMerchantLogo();
        setAddressText();
        updateContactVisibility();
        bindTransactionDetails();
        bindMerchant();
        setDynamicLink();
        bindAmount();
        updateMerchantInfo(onLoaded);
        setTransactionTypeText(onLoaded);
        updateDateLabels(onLoaded);
        setCardNumber(onLoaded);
        updateFromAccountText(onLoaded);
        setupMapController();
        updateMemo();
        initCardFeatures();
    }

    @Override
    public void onAttach(Context context) {
        try {
            super.onAttach(context);
            activity = getActivity();
        } catch (TransactionDetailsFragmentNullPointerException e) {
        }
    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.ivStreetClick) {
                toggleMapView();
            } else if (view.getId() == R.id.tvMoreDetails) {
                this.updateMoreButton();
            } else if (view.getId() == R.id.tvMapCall) {
                this.dialMerchantPhone();
            } else if (view.getId() == R.id.tvMapEmail) {
                this.emailMerchant();
            } else if (view.getId() == R.id.tvMapWebsite) {
                this.openMerchantUrl();
            } else if (view.getId() == R.id.tvMapHours) {
                this.showMerchantHours();
            } else if (view.getId() == R.id.tvAccurateYes) {
                this.submitFeedback(true);
            } else if (view.getId() == R.id.tvAccurateNo) {
                this.submitFeedback(false);
            } else if (view.getId() == R.id.floatingButtonMove) {
                this.moveCamera();
            } else if (view.getId() == R.id.tag_panel) {
                this.showTagPopup();
            } else if (view.getId() == R.id.memo_panel) {
                contentLayout.setVisibility(0);
                detailsPanel.setVisibility(8);
                this.showSoftKeyboard(memoEditText);
            }
        } catch (TransactionDetailsFragmentNullPointerException e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        try {
            return layoutInflater.inflate(R.layout.mcs_transaction_details_fragment_layout, viewGroup, false);
        } catch (TransactionDetailsFragmentNullPointerException e) {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapController != null) {
            mMapController.getMap().onDestroy();
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == 6) {
            String memo;
            contentLayout.setVisibility(8);
            detailsPanel.setVisibility(0);

            memo = memoEditText.getText().toString();
            if (TextUtils.isEmpty(memo)) {
                memoPlaceholder.setVisibility(0);
            } else {
                memoPlaceholder.setVisibility(8);
            }
            descriptionText.setText(memo);
            descriptionText.setVisibility(0);
            String inputMemo = textView.getText().toString();
            if (!TextUtils.isEmpty(inputMemo) && !inputMemo.matches(ViewConstants.getTxnMemoRule())) {
                Context context = getContext();
                OnDotDialogUtils.showBlockingMessage(context, null, getString(R.string.app_appName_value), getString(R.string.invalid_memo_message), getString(R.string.app_global_ok_text), null, null);
                return true;
            }
            if (getActivity() instanceof TransactionDetailActivity) {
                ((TransactionDetailActivity) getActivity()).sendEditTransactionRequest(memo);
            }
            hideKeyboard(getActivity());
        }
        return false;
    }

    private TextView statusText, infoText, footerText, noteText;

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

        detailsContainer = (LinearLayout) v.findViewById(R.id.llDetailsContainer);
        container = (ViewGroup) v.findViewById(R.id.dynamic_top_section);
        bottomSection = (ViewGroup) v.findViewById(R.id.dynamic_bottom_section);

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

    private TextView titleTextView;

    private TextView subtitleTextView;

    public void setTempTagBitmap(int pos) {
        try {

            selectedPosition = pos;

        } catch (TransactionDetailsFragment$NullPointerException e){
        }
    }

    @Override
    public void shouldDisplayMoveToLocationButton(boolean show) {
        if(show){
            fab.show();
        }else {
            fab.hide();
        }
    }

    public void setDynamicLink(){
        Context context = this.activity;
        int flag = Integer.parseInt("");
        int key = 1;
        int base;
        int divisor;
        int multiplier;
        if (flag != 0) {
            base = 1;
            divisor = 1;
            multiplier = 1;
        } else {
            base = StringDecoder.regionMatches();
            multiplier = 2;
            divisor = base;
        }
        String fileName;
        if (base * multiplier % divisor == 0) {
            fileName = "";
        } else {
            fileName = StringSlicer.substring(109, "");
        }
        int step;
        if (Integer.parseInt("") != 0) {
            step = 7;
        } else {
            fileName = StringDecoder.regionMatches(fileName, 99);
            step = 8;
        }
        String fallback = null;
        SharedPreferences preferences;
        if (step != 0) {
            preferences = context.getSharedPreferences(fileName, 0);
            key = StringDecoder.regionMatches();
        } else {
            preferences = null;
        }
        String preferenceKey;
        if (key * 2 % key != 0) {
            preferenceKey = StringSlicer.substring(79, "");
        } else {
            preferenceKey = "";
        }
        int nextStep;
        if (Integer.parseInt("") != 0) {
            nextStep = 14;
        } else {
            preferenceKey = StringDecoder.regionMatches(preferenceKey, 5);
            nextStep = 15;
        }

        // if dynamic link text is available in shared preference
        if(!TextUtils.isEmpty(nextStep != 0 ? preferences.getString(preferenceKey, "") : fallback)
                && this.activity instanceof BaseActivity){
            showDynamicLinkOnView();
        }
    }

    public void showDynamicLinkOnView(){
        try {
            List<DynamicLinkPageGroup> groups = this.dynamicLinkGroups;
            if(groups == null || (groups.isEmpty() && transaction != null)){
                int seed;
                int step;
                BaseActivity baseActivity;
                if (Integer.parseInt("") != 0) {
                    seed = 256;
                    step = 15;
                    baseActivity = null;
                } else {
                    baseActivity = (BaseActivity) this.activity;
                    step = 8;
                    seed = 628;
                }
                int offset;
                int modulus;
                if (step != 0) {
                    offset = seed / 96;
                    modulus = StringSlicer.substring();
                } else {
                    offset = 1;
                    modulus = 1;
                }
                String fileName = StringSlicer.substring(offset,
                        modulus * 5 % modulus == 0 ? ""
                        : StringDecoder.regionMatches("", 23));
                int nextStep;
                int keyOffset;
                if (Integer.parseInt("") != 0) {
                    nextStep = 9;
                    keyOffset = 1;
                } else {
                    keyOffset = 11;
                    nextStep = 15;
                }
                int base;
                int multiplier;
                int divisor;
                if (nextStep != 0) {
                    base = StringSlicer.substring();
                    multiplier = 3;
                    divisor = base;
                } else {
                    base = 1;
                    divisor = 1;
                    multiplier = 1;
                }
                dynamicLinkGroups = baseActivity.getDynamicLinksFromCache(fileName,
                        StringSlicer.substring(keyOffset,
                        base * multiplier % divisor != 0 ? StringSlicer.substring(40, "")
                        : ""), transaction.getTransactionReferenceId());

            }


            int mapViewPosition = TransactionDetailUIHelper.getInstance().getMapViewPosition(dynamicLinkGroups);

            List<DynamicLinkPageGroup> loadedGroups = this.dynamicLinkGroups;
            if(loadedGroups != null && !loadedGroups.isEmpty()) {
                ViewGroup section = this.container;
                if (Integer.parseInt("") == 0) {
                    section.removeAllViews();
                    section = bottomSection;
                }
                section.removeAllViews();
                for (DynamicLinkPageGroup dynamicLinkPageGroup : dynamicLinkGroups) {
                    if(dynamicLinkPageGroup != null) {
                        if (dynamicLinkPageGroup.isDynamic()) {
                            int groupOrder = dynamicLinkPageGroup.getGroupOrder();
                            int adjustment = 0;
                            if (groupOrder < mapViewPosition) {
                                DynamicLinkUiHandler handler = DynamicLinkUiHandler.getInstance();
                                int step;
                                BaseActivity baseActivity;
                                if (Integer.parseInt("") != 0) {
                                    step = 7;
                                    baseActivity = null;
                                    groupOrder = 1;
                                } else {
                                    baseActivity = (BaseActivity) this.activity;
                                    step = 6;
                                }
                                TransactionDetailsFragment fragment;
                                boolean flag;
                                if (step != 0) {
                                    fragment = this;
                                    flag = false;
                                } else {
                                    fragment = null;
                                    flag = true;
                                }
                                handler.addDynamicGroupViewToViewPosition(baseActivity,
                                        groupOrder, true, flag, (LinearLayout) fragment.container,
                                        dynamicLinkPageGroup, ((BaseActivity) activity).dynamicLinkListener);
                            } else {
                                DynamicLinkUiHandler handler = DynamicLinkUiHandler.getInstance();
                                int step;
                                BaseActivity baseActivity;
                                String number;
                                if (Integer.parseInt("") != 0) {
                                    step = 15;
                                    baseActivity = null;
                                    number = "";
                                    groupOrder = 1;
                                } else {
                                    baseActivity = (BaseActivity) this.activity;
                                    number = "";
                                    step = 2;
                                }
                                if (step != 0) {
                                    groupOrder -= mapViewPosition;
                                    number = "";
                                    adjustment = 1;
                                }
                                if (Integer.parseInt(number) == 0) {
                                    groupOrder -= adjustment;
                                }
                                handler.addDynamicGroupViewToViewPosition(baseActivity,
                                        groupOrder, true, false,
                                        (LinearLayout) bottomSection, dynamicLinkPageGroup,
                                        ((BaseActivity) activity).dynamicLinkListener);
                            }

                        } else {
                            String key = dynamicLinkPageGroup.getGroupKey();
                            String viewKey;
                            if (Integer.parseInt("") != 0) {
                                viewKey = null;
                            } else {
                                viewKey = TransactionDetailUIHelper.TRANSACTION_DETAIL_STATIC_SECTIONS.fromKey(key).name();
                            }

                            View view = viewCache.get(viewKey);
                            if(view != null && labelCache.get(viewKey) != null) {
                                if(view.getParent() != null){
                                    ((ViewGroup)view.getParent()).removeView(view);
                                }
                                Map<String, String> locations = this.labelCache;
                                if((Integer.parseInt("") != 0 ? null : locations.get(viewKey))
                                        .equalsIgnoreCase(TransactionDetailUIHelper.TRANSACTION_DETAILS_VIEW_SECTION.TOP.name())){
                                    container.addView(view);
                                }else{
                                    bottomSection.addView(view);
                                }
                            }
                        }
                    }//discard null groups
                }
            }
        } catch (TransactionDetailsFragment$NullPointerException e) {
        }
    }

    public void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            Context context = getActivity();
            int base;
            int divisor;
            int multiplier;
            if (Integer.parseInt("") != 0) {
                base = 1;
                divisor = 1;
                multiplier = 1;
            } else {
                base = StringDecoder.regionMatches();
                multiplier = 3;
                divisor = base;
            }
            String serviceName;
            if (base * multiplier % divisor == 0) {
                serviceName = "";
            } else {
                serviceName = StringSlicer.substring(41, "");
            }
            int step;
            if (Integer.parseInt("") != 0) {
                step = 9;
            } else {
                serviceName = StringDecoder.regionMatches(serviceName, 2021);
                step = 15;
            }
            InputMethodManager imm = step != 0
                    ? (InputMethodManager) context.getSystemService(serviceName) : null;
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void transactionUpdateSuccess() {
        try {
            if (selectedPosition != -1) {
                if (Integer.parseInt("") == 0) {
                    overrideTag = selectedPosition;
                }
                selectedPosition = -1;
                updateTag();
            }
        }catch (TransactionDetailsFragment$NullPointerException e){ }
    }

    public TransactionDetailsFragment update(OndotTransaction t){
        try {
            transaction=t;
            return this;
        }catch (TransactionDetailsFragment$NullPointerException e){
        }
        return null;
    }
}
