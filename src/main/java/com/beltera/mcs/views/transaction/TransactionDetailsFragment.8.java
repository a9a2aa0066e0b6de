package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.model.transactionenrichment.MerchantHour;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.TransactionDetailActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.transaction.controller.FeedbackController;
import com.beltera.mcs.views.transaction.controller.MapController;
import java.util.Arrays;
import java.util.List;

/**
 * Fragment that displays transaction details and provides transaction-level actions.
 */
public class TransactionDetailsFragment extends Fragment implements MapController.OnStreetViewAvailable,
        View.OnClickListener, FeedbackController.FeedbackCallback, MapController.OnMarkerVisibilityListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    protected MapController mMapController;
    private int selectedPosition = -1;
    private int overrideTag = -1;

    private TextView detailTextZ;
    private Activity activity;
    private ConstraintLayout headerLayout;
    private OndotTransaction transaction;
    private ImageView extraImage;
    private TextView balanceText;
    private TextView dateText;
    private TextView amountView;
    private TextView merchantName;
    private TextView emailView;
    private ImageView detailImage;
    private RelativeLayout mapHolder;
    private RelativeLayout actionLayout2;
    private ConstraintLayout cardLayout;
    private ViewGroup bottomSection;
    private LinearLayout footerList;
    private LinearLayout detailsContainer;
    private LinearLayout actionLayout;
    private TextView titleView;
    private FloatingActionButton fab;
    private EnrichmentData enrichmentData;
    private EditText memoEditText;
    private NestedScrollView scrollView;
    private RelativeLayout bottomListContainer;
    private RelativeLayout bottomRowLayout;
    private ViewGroup container;
    TransactionUtils transactionUtils = new TransactionUtils();

    private MCSLogger logger;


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

}
