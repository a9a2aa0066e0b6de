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
import com.beltera.mcs.widgets.circleimageview.CircleImageView;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

        if (this.shimmerAccount.c()){
            this.shimmerAccount.d(null);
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
        if (this.shimmerAlert.c()){
            this.shimmerAlert.d(null);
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
}
