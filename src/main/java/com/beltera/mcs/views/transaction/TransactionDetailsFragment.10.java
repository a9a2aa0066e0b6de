package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import com.beltera.mcs.R;
import com.beltera.mcs.constants.ViewConstants;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.MerchantAddress;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.TransactionDetailActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.transaction.controller.FeedbackController;
import com.beltera.mcs.views.transaction.controller.MapController;
import com.beltera.mcs.widgets.circleimageview.CircleImageView;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.text.c_2;

public class TransactionDetailsFragment extends Fragment implements MapController.OnStreetViewAvailable,
        View.OnClickListener, FeedbackController.FeedbackCallback, MapController.OnMarkerVisibilityListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

  private OndotTransaction transaction;
  private TextView titleView;
  private NestedScrollView scrollView;

  private Activity activity;
  protected MapController mMapController;
  private MCSLogger logger;

  private TextView amountView;
  private ImageView detailImage;
  private TextView detailText;

  //memo controls
  private LinearLayout detailsPanel;
  private TextView memoPlaceholder;
  private TextView descriptionText;

  private CircleImageView leftArrowButton;
  private CircleImageView rightArrowButton;
  private FeedbackController feedbackController;
  private int overrideTag  = -1;
  private EditText memoEditText;
  private LinearLayout contentLayout;
  private RelativeLayout bottomListContainer;
  private Map<String, View> viewCache = new HashMap<>();
  private Map<String, String> labelCache = new HashMap<>();
  private TextView detailLabel;
  private TextView alertTypeText;
  private ConstraintLayout cardLayout;
  private TextView amountValue;
  private TextView addressText;
  private int selectedPosition  = -1;
  private TextView merchantName;
  private ViewGroup container;

  private RelativeLayout bottomRowLayout;
  private int lastItemCount  = 0;
  private String currency;
  private TextView accountFrom;
  private TextView accountBalanceText;
  private TextView balanceText;

  private TextView emailView;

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
      addressText.setText(c_2.a(address));
      addressText.setVisibility(0);
    } else {
      String location = buildLocation();
      if (!TextUtils.isEmpty(location)) {
        addressText.setText(c_2.a(location));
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
    updateCardDetails(onLoaded);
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
        this.sendAccuracyFeedback(true);
      } else if (view.getId() == R.id.tvAccurateNo) {
        this.sendAccuracyFeedback(false);
      } else if (view.getId() == R.id.floatingButtonMove) {
        this.moveCamera();
      } else if (view.getId() == R.id.tag_panel) {
        this.showTagPanel();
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
}
