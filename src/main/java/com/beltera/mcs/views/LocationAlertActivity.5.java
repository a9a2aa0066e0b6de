package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.travelplan.TravelPlanDetailActivity;
import com.beltera.mcs.views.travelplan.workflow.TravelPlanHelper;
import java.util.ArrayList;
import java.util.Map;

public class LocationAlertActivity extends BaseActivity implements android.view.View.OnClickListener, com.beltera.mcs.interfaces.MyLocationToggleListener {

    private int alertType;
    private String locationName;
    private int countryId;
    private ArrayList<String> countryNames;
    private String cardName;
    private boolean alertEnabled;
    private boolean hasRegionUpdates;

    ActivityResultLauncher<Intent> activityLauncher;

    private void handleToggle(CompoundButton buttonView, boolean isChecked) {
        if(hasRegionUpdates) {
            int pushType = java.lang.Integer.parseInt(buttonView.getTag().toString());

            if (pushType == 2 || pushType == 1) {
                alertEnabled = true;
            } else {
                alertEnabled = false;
            }

            preferencesChanged(buttonView, pushType, isChecked, true, false);

            hasRegionUpdates = false;
        }
    }

    private void handleTravelPlanResult(ActivityResult result) {
        if (result.getResultCode() == android.app.Activity.RESULT_OK) {
            requestCardDetails();
        }
    }

    private void goToMyTravelPlan(OndotSubscriberTravelPlan _ondotSubscriberTravelPlan) {
        TravelPlanHelper.setNumberOfTravelPlan(this, 0);

        Intent i = new Intent(this, TravelPlanDetailActivity.class);
        // extra keys are decoded at runtime
        int keySeed = StringDecoder.regionMatches();
        i.putExtra(StringDecoder.regionMatches(keySeed * 5 % keySeed != 0
                ? StringSlicer.substring(101, "") : "", 135), alertType);
        int keySeed1 = StringDecoder.regionMatches();
        i.putExtra(StringDecoder.regionMatches(keySeed1 * 4 % keySeed1 != 0
                ? StringSlicer.substring(47, "") : "", -5), locationName);
        int keySeed2 = StringDecoder.regionMatches();
        i.putExtra(StringDecoder.regionMatches(keySeed2 * 2 % keySeed2 != 0
                ? StringDecoder.regionMatches("", 1) : "", 1769), countryId);
        int keySeed3 = StringDecoder.regionMatches();
        i.putExtra(StringDecoder.regionMatches(keySeed3 * 3 % keySeed3 != 0
                ? StringDecoder.regionMatches("", 21) : "", 4), false);
        int keySeed4 = StringDecoder.regionMatches();
        i.putExtra(StringDecoder.regionMatches(keySeed4 * 3 % keySeed4 != 0
                ? StringDecoder.regionMatches("", 43) : "", 3), cardName);

        LocationAlertActivity activity;
        if (Integer.parseInt("") != 0) {
            activity = null;
        } else {
            activity = this;
        }
        activity.countryNames = (ArrayList<String>) activity.removeDuplicates(countryNames);

        int keySeed5 = StringDecoder.regionMatches();
        i.putStringArrayListExtra(StringDecoder.regionMatches(keySeed5 * 2 % keySeed5 != 0
                ? StringDecoder.regionMatches("", 62) : "", 4), countryNames);
        int keySeed6 = StringDecoder.regionMatches();
        i.putExtra(StringDecoder.regionMatches(keySeed6 * 2 % keySeed6 != 0
                ? StringSlicer.substring(103, "") : "", 86), _ondotSubscriberTravelPlan);
        activityLauncher.launch(i);
    }

    private Map<String, Object> putCardImages(Map<String, Object> cardImages,
                                              boolean isPlastic,
                                              int position) {
        if(alertType == 5) {
            int keySeed = StringSlicer.substring();
            cardImages.put(StringSlicer.substring(3, keySeed * 3 % keySeed == 0 ? ""
                    : StringSlicer.substring(29, "")), com.beltera.mcs.utils.OnDotApiUtils.getBitmapValue(position));

            if(isPlastic) {
                int keySeed1 = StringSlicer.substring();
                cardImages.put(StringSlicer.substring(38, keySeed1 * 4 % keySeed1 != 0
                        ? StringSlicer.substring(17, "") : ""), com.beltera.mcs.utils.OnDotApiUtils.getBitmapValue(position));
            } else {
                int keySeed1 = StringSlicer.substring();
                cardImages.put(StringSlicer.substring(1643, keySeed1 * 2 % keySeed1 == 0 ? ""
                        : StringDecoder.regionMatches("", 125)), 0);
            }
        } else {
            int keySeed = StringSlicer.substring();
            cardImages.put(StringSlicer.substring(171, keySeed * 2 % keySeed != 0
                    ? StringDecoder.regionMatches("", 12) : ""), com.beltera.mcs.utils.OnDotApiUtils.getBitmapValue(position));

            if(isPlastic) {
                int keySeed1 = StringSlicer.substring();
                cardImages.put(StringSlicer.substring(765, keySeed1 * 2 % keySeed1 != 0
                        ? StringDecoder.regionMatches("", 83) : ""), com.beltera.mcs.utils.OnDotApiUtils.getBitmapValue(position));
            } else {
                int keySeed1 = StringSlicer.substring();
                cardImages.put(StringSlicer.substring(3, keySeed1 * 5 % keySeed1 != 0
                        ? StringSlicer.substring(52, "") : ""), 0);
            }
        }

        return cardImages;
    }

    private void updateCardNumber(String cardTypeCode, String cardNumber,
                                  String issuer, String errorMessage) {
        if(cardNumber != null) {
            TextView txtCardNumber;
            String cardNumberWithoutSpaces = cardNumber.replace(" ", "");

            if(cardNumberWithoutSpaces.length() > 5)  {
                cardNumberWithoutSpaces = cardNumberWithoutSpaces.substring(cardNumberWithoutSpaces.length() - 4, cardNumberWithoutSpaces.length());
            }

            int txtCardNumberId = com.beltera.mcs.R.id.txtCardNumber;
            String marker = "";
            int guard = Integer.parseInt("");
            String marker1 = "";
            StringBuilder builder;
            String marker2;
            int step;
            // card number text: card type, prefix and last digits
            if (guard != 0) {
                step = 7;
                txtCardNumber = null;
                builder = null;
                marker2 = "";
            } else {
                txtCardNumber = (TextView) findViewById(txtCardNumberId);
                builder = new StringBuilder();
                marker2 = "";
                step = 13;
            }
            String cardType;
            if (step != 0) {
                cardType = AssetsSingleton.getCardType(getApplicationContext(), issuer, cardTypeCode);
                marker2 = "";
                step = 0;
            } else {
                step += 4;
                cardType = null;
            }
            int prefixResId;
            Context context;
            if (Integer.parseInt(marker2) != 0) {
                step += 11;
                prefixResId = 1;
                context = null;
            } else {
                builder.append(cardType);
                prefixResId = com.beltera.mcs.R.string.app_card_number_prefix_text;
                step += 11;
                context = this;
                marker2 = "";
            }
            if (step != 0) {
                builder.append(context.getString(prefixResId));
                builder.append(cardNumberWithoutSpaces);
                marker2 = "";
                step = 0;
            } else {
                step += 14;
            }
            AppCompatActivity activity;
            if (Integer.parseInt(marker2) != 0) {
                step += 8;
                activity = null;
                marker1 = marker2;
            } else {
                txtCardNumber.setText(builder.toString());
                step += 3;
                activity = this;
            }
            // content description: card type, "ending in" and the digits separated for accessibility
            View descriptionView;
            StringBuilder descriptionBuilder;
            int step1;
            if (step != 0) {
                descriptionView = activity.findViewById(txtCardNumberId);
                descriptionBuilder = new StringBuilder();
                step1 = 0;
            } else {
                step1 = step + 5;
                descriptionView = null;
                descriptionBuilder = null;
                marker = marker1;
            }
            String descriptionCardType;
            if (Integer.parseInt(marker) != 0) {
                step1 += 5;
                descriptionCardType = null;
            } else {
                descriptionCardType = AssetsSingleton.getCardType(getApplicationContext(), issuer, cardTypeCode);
                step1 += 10;
            }
            int endingInResId;
            Context context1;
            if (step1 != 0) {
                descriptionBuilder.append(descriptionCardType);
                endingInResId = com.beltera.mcs.R.string.app_global_placeholderEndingIn_text;
                context1 = this;
            } else {
                endingInResId = 1;
                context1 = null;
            }
            descriptionView.setContentDescription(descriptionBuilder.append(context1.getString(endingInResId))
                    .append(AtmCardEndingNumber.getCommaSeparatedString(cardNumberWithoutSpaces)).toString());
        }

        com.beltera.mcs.utils.OnDotAppUtils.animateCardHolderName((android.content.Context)this,
                errorMessage,
                (android.widget.ViewFlipper)this.findViewById(com.beltera.mcs.R.id.vfUserNames),
                null,
                true);
    }
}
