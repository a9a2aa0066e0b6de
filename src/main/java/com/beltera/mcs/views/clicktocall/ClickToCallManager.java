package com.beltera.mcs.views.clicktocall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.R;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.clicktocall.ClickToCallModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.List;

/**
 * Click to call: for the features that the issuer serves by phone (activate card, report a card
 * lost or stolen, set the PIN) it says whether the feature is served by phone, finds the number
 * of a card's feature, opens the info screen of the feature and then places the call (asking for
 * the call permission first).
 */
public class ClickToCallManager {

    /**
     * The features served by phone; the name is the code of the feature in a card's
     * click-to-call numbers.
     */
    public enum FEATURE_TYPE {
        ACTIVATE_CARD,
        REPORT_CARD_LOST_STOLEN,
        SET_PIN
    }

    /**
     * The screen that starts a call: it asks for the call permission and turns the card off when
     * the info screen asks for it.
     */
    public interface ClickToCallListener {
        void requestCallPhonePermission();

        void requestCardTurnOff();
    }

    private static ClickToCallManager instance;

    private Activity activity;
    private ClickToCallListener listener;
    private String phoneNumber;

    private ClickToCallManager() {
    }

    public static synchronized ClickToCallManager getInstance() {
        if (instance == null) {
            instance = new ClickToCallManager();
        }
        return instance;
    }

    /**
     * @return whether the issuer serves the feature by phone
     */
    public boolean isClickToCallEnabledForFeature(Context context, FEATURE_TYPE featureType) {
        if (context == null || featureType == null) {
            return false;
        }
        switch (featureType) {
            case ACTIVATE_CARD:
                return context.getResources().getBoolean(R.bool.click_to_call_activate_card_enabled);
            case REPORT_CARD_LOST_STOLEN:
                return context.getResources().getBoolean(R.bool.click_to_call_report_lost_stolen_enabled);
            case SET_PIN:
                return context.getResources().getBoolean(R.bool.click_to_call_set_pin_enabled);
            default:
                return false;
        }
    }

    /**
     * @return whether the feature is served by phone for the card; with no card, as for the
     * feature
     */
    public boolean isClickToCallEnabledAtCardLevel(Context context, OndotCard card, FEATURE_TYPE featureType) {
        return isClickToCallEnabledForFeature(context, featureType);
    }

    /**
     * @return whether the click-to-call numbers are to be fetched, that is whether any feature is
     * served by phone
     */
    public boolean doFetchClickToCallNumbers(Context context) {
        for (FEATURE_TYPE featureType : FEATURE_TYPE.values()) {
            if (isClickToCallEnabledForFeature(context, featureType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the click-to-call numbers of the card with the given id, or null
     */
    public ClickToCallModel getClickToCallNumbersForCard(String cardId, List<ClickToCallModel> clickToCallList) {
        if (cardId == null || clickToCallList == null) {
            return null;
        }
        for (ClickToCallModel model : clickToCallList) {
            if (model != null && cardId.equals(model.getCardReferenceId())) {
                return model;
            }
        }
        return null;
    }

    /**
     * @return the phone number of the feature among the card's numbers, or null
     */
    public String getPhoneNumberForFeature(ClickToCallModel clickToCallModel, FEATURE_TYPE featureType) {
        if (clickToCallModel == null || featureType == null || clickToCallModel.getClickToCallItemList() == null) {
            return null;
        }
        for (ClickToCallModel.ClickToCallItem item : clickToCallModel.getClickToCallItemList()) {
            if (item != null && featureType.name().equalsIgnoreCase(item.getCode())) {
                return item.getNumber();
            }
        }
        return null;
    }

    /**
     * Opens the info screen of the feature for the card; its confirm button places the call.
     *
     * @param cardActive whether the card is on (a lost or stolen card is turned off first)
     */
    public void initPhoneCall(Activity activity, FEATURE_TYPE featureType, boolean cardActive,
                              ClickToCallModel clickToCallModel, ClickToCallListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.phoneNumber = getPhoneNumberForFeature(clickToCallModel, featureType);

        Intent intent = new Intent(activity, ClickToCallInfoActivity.class);
        intent.putExtra("" + StringSlicer.substring(155, ""),
                clickToCallModel != null ? clickToCallModel.getCardReferenceId() : null);
        intent.putExtra("" + StringSlicer.substring(3, ""), featureType.toString());
        intent.putExtra("" + StringSlicer.substring(2491, ""), cardActive);
        activity.startActivity(intent);
    }

    /**
     * Places the call once the info screen is confirmed.
     */
    public void initPhoneCallFromInfoScreen() {
        if (activity == null || phoneNumber == null) {
            return;
        }
        new CallToPhoneHelper(activity, phoneNumber, listener).checkCallPhonePermission();
    }

    public void onPermissionGranted() {
        if (activity != null && phoneNumber != null) {
            new CallToPhoneHelper(activity, phoneNumber, listener).doPhoneCall();
        }
    }

    public void onPermissionTemporarilyDenied() {
        phoneNumber = null;
    }

    public void onPermissionPermanentlyDenied() {
        phoneNumber = null;
    }

    /**
     * The card was turned off before reporting it lost or stolen: the call goes on.
     */
    public void onCardTurnOffCompleted() {
        initPhoneCallFromInfoScreen();
    }

    /**
     * The card could not be turned off: no call is placed.
     */
    public void onCardTurnOffException() {
        phoneNumber = null;
    }
}
