/*
 * Decides which manage-card options and links to show for a selected card, and fills in the
 * matching sections of a card screen. A maintainer should first call initManageCardUiSection with
 * an activity and root view, because the config lookups use the stored activity and
 * populateControlAndAlertsUi uses the stored view. The doShow methods return visibility decisions,
 * and each populate method hides its link container first, then shows it when the card's dynamic
 * link sections contain the link key and the feature checks pass. Feature checks combine the
 * system and card-supported config singletons, click-to-call data and capability bit flags;
 * cleanUp releases the stored references.
 */
package com.beltera.mcs.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.clicktocall.ClickToCallModel;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkUiHandler;
import com.beltera.mcs.views.travelplan.SharedCardUser;
import com.beltera.mcs.views.travelplan.TravelPlanUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One lazily created instance is shared by all callers, so the activity and root view set here are
 * visible to every caller until cleanUp or the next initManageCardUiSection replaces them.
 */
public class ManageCardUiHelper {

    /**
     * Passed to every config and click-to-call lookup, so it must be set by
     * initManageCardUiSection before any check or populate method runs.
     */
    private Activity activity;

    /**
     * Only populateControlAndAlertsUi reads this view, to find the control preference icon and
     * title.
     */
    private View rootView;

    /**
     * Held statically, so whatever activity and view it references stay reachable until cleanUp
     * clears them.
     */
    private static ManageCardUiHelper instance;

    /**
     * Synchronized so that two threads calling it at once cannot each create an instance and end
     * up holding different stored state.
     */
    public synchronized static ManageCardUiHelper getInstance() {
        if (instance == null) {
            instance = new ManageCardUiHelper();
        }

        return instance;
    }

    /**
     * Call this method to clean up all references
     */
    public void cleanUp() {
        // Clearing both fields lets the activity and its view tree be garbage collected even
        // though the singleton itself lives on; any check run afterwards passes a null activity to
        // the config lookups.
        try {
            activity = null;
            rootView = null;
        } catch (ManageCardUiHelper$NullPointerException e) {
        }
    }

    /**
     * Returns true when the card is PayPal eligible or the card free cash checks pass; the PayPal
     * check runs first, so the config lookups are skipped for eligible cards. If the named
     * exception type is thrown, the section is treated as hidden.
     */
    public boolean doShowDigitalWalletSection(OndotCard card, boolean hideAopFeatures) {
        try {
            if (card.isPayPalEligible() || isCardFreeCashFeatureAvailable(hideAopFeatures)) {
                return true;
            } else {
                return false;
            }
        } catch (ManageCardUiHelper$NullPointerException e) {
            return false;
        }
    }

    public boolean doShowManageCardOption(OndotCard card, List<Object> featureList, List<ClickToCallModel> clickToCallList) {
        // The OR chain stops at the first true check, so later lookups are skipped once an earlier
        // one passes. The card's primary value is passed on as the priority tested by
        // isFeatureFlagEnabled, where only 0 or 1 can pass.
        boolean flag =
                hasAuthOrAlertCapability(card, featureList) || isCardSupportedFeatureEnabled()
                || isCardAndSystemPinFeatureEnabled() || isCardAndSystemFeatureEnabled()
                || isFeatureFlagEnabled(card.getPrimary())
                || hasClickToCallForCard(card.getcardId(), clickToCallList) || isTravelPlanFeatureEnabled();
        return flag;
    }

    /**
     * Must run before the other methods, since they read these two fields; calling it again for a
     * new screen replaces the earlier references.
     */
    public void initManageCardUiSection(Activity activity, View rootView) {
        try {
            this.activity = activity;
            this.rootView = rootView;
        } catch (ManageCardUiHelper$NullPointerException e) {
        }
    }

    public boolean isCardFreeCashFeatureAvailable(boolean hideAopFeatures) {

        // The hide flag wins over all configuration: when it is true the method returns false
        // without reading either config.
        if (hideAopFeatures) {
            return false;
        }

        SystemConfig systemConfig = null;
        int systemKeyIndex = 0;
        if (Integer.parseInt("") == 0) {
            systemConfig = SystemConfig.getSharedInstance(activity);
            systemKeyIndex = 14 + 68;
        }
        int systemSeed = StringSlicer.substring();
        // Both configs must enable their feature: a disabled system feature returns false here
        // before the card-supported config is read.
        if (!systemConfig.isFeatureEnable(StringSlicer.substring(systemKeyIndex, systemSeed * 3 % systemSeed == 0 ? "" : StringDecoder.regionMatches("", 60)))) {
            return false;
        }

        CardSupportedConfig cardSupportedConfig = null;
        int cardKeyIndex = 0;
        if (Integer.parseInt("") == 0) {
            cardSupportedConfig = CardSupportedConfig.getSharedInstance(activity);
            cardKeyIndex = -33 - 32;
        }
        int cardSeed = StringSlicer.substring();
        // Reached only after the system feature is on, so the result is true just when both the
        // system and the card-supported configs enable their keys.
        if (cardSupportedConfig.isFeatureEnable(StringSlicer.substring(cardKeyIndex, cardSeed * 5 % cardSeed != 0 ? StringSlicer.substring(103, "") : ""))) {
            return true;
        }

        return false;
    }

    /**
     * The link container ends up visible only when the card's dynamic link sections contain the
     * link and the free cash checks pass; the hide flag therefore also hides it.
     */
    public void populateCardFreeCashUi(OndotCard selectedCard, LinearLayout parentContainer, LinearLayout linkContainer, boolean hideAopFeatures) {

        // Starting hidden means every path that does not explicitly show the container leaves it
        // gone, even if it was visible from an earlier card.
        linkContainer.setVisibility(View.GONE);

        int keyIndex = Integer.parseInt("") != 0 ? 1 : 73;
        int seed = StringSlicer.substring();
        boolean doShowCardFreeCash = DynamicLinkUiHandler.isLinkAvailableInDynamicPage(StringSlicer.substring(keyIndex, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 106) : ""), selectedCard.getDynamicLinkSections());
        if (doShowCardFreeCash && isCardFreeCashFeatureAvailable(hideAopFeatures)) {
            linkContainer.setVisibility(View.VISIBLE);
        }
        // Receives the link-presence flag, not the final visibility, so a container whose link
        // exists but whose feature is off can still be handed on while staying gone.
        DynamicLinkUiHandler.getInstance().addRemoveStaticElement(doShowCardFreeCash, parentContainer, linkContainer);
    }

    /**
     * Shows the control and alerts entry and picks its icon, title and content description from
     * the card's alert and auth capability flags; it reads the stored root view and activity, so
     * init must have run.
     */
    public void populateControlAndAlertsUi(OndotCard selectedCard, LinearLayout parentContainer, LinearLayout linkContainer, List<Object> featureList) {
        ImageView iconImage = null;
        if (Integer.parseInt("") == 0) {
            iconImage = (ImageView) rootView.findViewById(R.id.card_control_preferences_icon);
        }
        TextView textView = null;
        if (Integer.parseInt("") == 0) {
            textView = (TextView) rootView.findViewById(R.id.control_preference_title);
        }
        // The combined controls-and-alerts icon and text set next are the default, kept when both
        // alert and auth flags are set.
        linkContainer.setVisibility(View.GONE);
        if (Integer.parseInt("") == 0) {
            iconImage.setImageResource(R.drawable.control_preference_icon);
        }
        textView.setText(activity.getString(R.string.app_cards_controlsAndAlertPreference_text));
        if (Integer.parseInt("") == 0) {
            textView.setContentDescription(activity.getString(R.string.app_cards_controlsAndAlertPreference_content_description));
        }
        int seed = 1;
        int factor = 1;
        if (Integer.parseInt("") == 0) {
            seed = StringSlicer.substring();
            factor = 3;
        }
        // Presence of the link in the card's dynamic sections decides whether the entry is offered
        // at all; the capability check below then decides whether it becomes visible.
        boolean doShowCardControlAndAlert = DynamicLinkUiHandler.isLinkAvailableInDynamicPage(StringSlicer.substring(69, seed * factor % seed != 0 ? StringDecoder.regionMatches("", 65) : ""), selectedCard.getDynamicLinkSections());
        if (doShowCardControlAndAlert && hasAuthOrAlertCapability(selectedCard, featureList)) {
            linkContainer.setVisibility(View.VISIBLE);
            // get the flag
            int alertPreferenceFlagsEnabled = selectedCard.getAlertReadCapability();
            String[] alertFlags = new String[7];
            int flagSeed = StringSlicer.substring();
            alertFlags[0] = StringSlicer.substring(735, flagSeed * 3 % flagSeed == 0 ? "" : StringDecoder.regionMatches("", 2));
            flagSeed = StringSlicer.substring();
            alertFlags[1] = StringSlicer.substring(216, flagSeed * 2 % flagSeed == 0 ? "" : StringSlicer.substring(54, ""));
            flagSeed = StringSlicer.substring();
            alertFlags[2] = StringSlicer.substring(5, flagSeed * 3 % flagSeed != 0 ? StringDecoder.regionMatches("", 95) : "");
            flagSeed = StringSlicer.substring();
            alertFlags[3] = StringSlicer.substring(689, flagSeed * 3 % flagSeed != 0 ? StringDecoder.regionMatches("", 34) : "");
            flagSeed = StringSlicer.substring();
            alertFlags[4] = StringSlicer.substring(-32, flagSeed * 3 % flagSeed == 0 ? "" : StringSlicer.substring(119, ""));
            flagSeed = StringSlicer.substring();
            alertFlags[5] = StringSlicer.substring(259, flagSeed * 5 % flagSeed == 0 ? "" : StringDecoder.regionMatches("", 8));
            flagSeed = StringSlicer.substring();
            alertFlags[6] = StringSlicer.substring(6, flagSeed * 4 % flagSeed == 0 ? "" : StringDecoder.regionMatches("", 71));
            // True when at least one of the seven alert keys has a value in the feature list whose
            // bit is set in the card's alert capability.
            boolean isAlertFlagsEnabled = hasAnyFlagSetForKeys(
                    alertPreferenceFlagsEnabled,
                    featureList,
                    alertFlags
            );
            // With no alert flag set the entry is relabelled as controls only; the auth flags are
            // not examined on this path.
            if (!isAlertFlagsEnabled) {
                iconImage.setImageResource(R.drawable.control_preference_icon);
                if (Integer.parseInt("") == 0)
                    textView.setText(activity.getString(R.string.app_cards_controlsPreference_text));
                textView.setContentDescription(activity.getString(R.string.app_cards_controlsPreference_content_description));
            } else {
                // get the flag
                int authPreferenceFlagsEnabled = selectedCard.getAuthReadCapability();
                String[] authFlags = new String[7];
                flagSeed = StringSlicer.substring();
                authFlags[0] = StringSlicer.substring(13, flagSeed * 3 % flagSeed != 0 ? StringSlicer.substring(96, "") : "");
                flagSeed = StringSlicer.substring();
                authFlags[1] = StringSlicer.substring(891, flagSeed * 2 % flagSeed != 0 ? StringSlicer.substring(105, "") : "");
                flagSeed = StringSlicer.substring();
                authFlags[2] = StringSlicer.substring(5, flagSeed * 2 % flagSeed != 0 ? StringSlicer.substring(23, "") : "");
                flagSeed = StringSlicer.substring();
                authFlags[3] = StringSlicer.substring(1395, flagSeed * 5 % flagSeed != 0 ? StringSlicer.substring(40, "") : "");
                flagSeed = StringSlicer.substring();
                authFlags[4] = StringSlicer.substring(102, flagSeed * 5 % flagSeed != 0 ? StringDecoder.regionMatches("", 113) : "");
                flagSeed = StringSlicer.substring();
                authFlags[5] = StringSlicer.substring(21, flagSeed * 4 % flagSeed != 0 ? StringDecoder.regionMatches("", 72) : "");
                flagSeed = StringSlicer.substring();
                authFlags[6] = StringSlicer.substring(127, flagSeed * 5 % flagSeed != 0 ? StringSlicer.substring(110, "") : "");
                boolean isAuthFlagsEnabled = hasAnyFlagSetForKeys(
                        authPreferenceFlagsEnabled,
                        featureList,
                        authFlags
                );
                if (!isAuthFlagsEnabled) {
                    iconImage.setImageResource(R.drawable.alert_prefernce_icon);
                    textView.setText(activity.getString(R.string.app_cards_card_control_text));
                    textView.setContentDescription(activity.getString(R.string.app_cards_alertsPreference_content_description));
                }
            }

        }

        // As in the other populate methods, the link-presence flag is passed here rather than the
        // capability result.
        DynamicLinkUiHandler.getInstance().addRemoveStaticElement(doShowCardControlAndAlert, parentContainer, linkContainer);
    }

    /**
     * Visible only when the link is present and the card reports PayPal eligibility; otherwise the
     * container stays gone.
     */
    public void populatePayPalUi(OndotCard selectedCard, LinearLayout parentContainer, LinearLayout linkContainer) {

        linkContainer.setVisibility(View.GONE);

        int keyIndex = Integer.parseInt("") != 0 ? 1 : 153;
        int seed = StringSlicer.substring();
        boolean doShowPayPal = DynamicLinkUiHandler.isLinkAvailableInDynamicPage(StringSlicer.substring(keyIndex, seed * 5 % seed == 0 ? "" : StringSlicer.substring(125, "")), selectedCard.getDynamicLinkSections());

        if (doShowPayPal && selectedCard.isPayPalEligible()) {
            linkContainer.setVisibility(View.VISIBLE);
        }
        DynamicLinkUiHandler.getInstance().addRemoveStaticElement(doShowPayPal, parentContainer, linkContainer);
    }

    /**
     * The container is shown when the replace card link is present and both the card-supported and
     * system configs enable their keys, as checked by isCardAndSystemFeatureEnabled.
     */
    public void populateReplaceCardUi(OndotCard selectedCard, LinearLayout parentContainer, LinearLayout linkContainer) {

        try {
            linkContainer.setVisibility(View.GONE);
            int seed = 1;
            int factor = 1;
            if (Integer.parseInt("") == 0) {
                seed = StringDecoder.regionMatches();
                factor = 3;
            }
            String linkKey = seed * factor % seed != 0 ? StringDecoder.regionMatches("", 39) : "";
            boolean doShowReplaceCard = DynamicLinkUiHandler.isLinkAvailableInDynamicPage(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(linkKey, 146) : linkKey, selectedCard.getDynamicLinkSections());
            // The two-config check runs only when the link is present, because of the
            // short-circuit AND.
            if (doShowReplaceCard && isCardAndSystemFeatureEnabled()) {
                linkContainer.setVisibility(View.VISIBLE);
            }
            DynamicLinkUiHandler.getInstance().addRemoveStaticElement(doShowReplaceCard, parentContainer, linkContainer);
        } catch (ManageCardUiHelper$NullPointerException e) {
        }
    }

    /**
     * Shows the report lost or stolen entry when its link is present and either click-to-call
     * support for this card or the card-supported feature is available.
     */
    public void populateReportLostStolenUi(OndotCard selectedCard, List<ClickToCallModel> clickToCallList, LinearLayout parentContainer, LinearLayout linkContainer) {

        linkContainer.setVisibility(View.GONE);

        ClickToCallManager numbersManager = null;
        String cardId = null;
        if (Integer.parseInt("") == 0) {
            numbersManager = ClickToCallManager.getInstance();
            cardId = selectedCard.getcardId();
        }
        // Finds the click-to-call numbers that belong to this card within the supplied list; the
        // result is used only for the phone number lookup below.
        ClickToCallModel clickToCallModel = numbersManager.getClickToCallNumbersForCard(cardId, clickToCallList);

        ClickToCallManager featureManager = null;
        Activity featureActivity = null;
        if (Integer.parseInt("") == 0) {
            featureManager = ClickToCallManager.getInstance();
            featureActivity = activity;
        }
        // The feature-level click-to-call switch for reporting a card lost or stolen, read through
        // the stored activity.
        boolean isEnabledForFeature = featureManager.isClickToCallEnabledForFeature(featureActivity, ClickToCallManager.FEATURE_TYPE.REPORT_CARD_LOST_STOLEN);

        ClickToCallManager cardLevelManager = null;
        Activity cardLevelActivity = null;
        if (Integer.parseInt("") == 0) {
            cardLevelManager = ClickToCallManager.getInstance();
            cardLevelActivity = activity;
        }
        // The card-level switch is queried with null as its second argument, so no card-specific
        // value is passed to it.
        boolean isEnabledAtCardLevel = cardLevelManager.isClickToCallEnabledAtCardLevel(cardLevelActivity, null, ClickToCallManager.FEATURE_TYPE.REPORT_CARD_LOST_STOLEN);

        // All three conditions must hold: feature switch on, card-level switch on, and a phone
        // number for this feature in the card's click-to-call data.
        boolean isReportLostStolenClickToCallEnable = isEnabledForFeature
                && isEnabledAtCardLevel
                && ClickToCallManager.getInstance().getPhoneNumberForFeature(clickToCallModel, ClickToCallManager.FEATURE_TYPE.REPORT_CARD_LOST_STOLEN) != null;

        int seed = 1;
        int keyIndex = 1;
        if (Integer.parseInt("") == 0) {
            seed = StringSlicer.substring();
            keyIndex = 90;
        }
        boolean doShowReportLost = DynamicLinkUiHandler.isLinkAvailableInDynamicPage(StringSlicer.substring(keyIndex, seed * 5 % seed != 0 ? StringSlicer.substring(40, "") : ""), selectedCard.getDynamicLinkSections());

        // Either route is enough, so a card without a click-to-call number still shows the entry
        // when the card-supported config enables its key.
        if (doShowReportLost && (isReportLostStolenClickToCallEnable || isCardSupportedFeatureEnabled())) {
            linkContainer.setVisibility(View.VISIBLE);
        }
        DynamicLinkUiHandler.getInstance().addRemoveStaticElement(doShowReportLost, parentContainer, linkContainer);
    }

    /**
     * Shows the shared card users entry when its link is present, but hides it again when the
     * system feature is off and the card has no shared users.
     */
    public void populateSharedCardUsersUi(Context context, OndotCard selectedCard, LinearLayout parentContainer, LinearLayout linkContainer) {
        try {
            linkContainer.setVisibility(View.GONE);
            int linkSeed = 1;
            int linkFactor = 1;
            if (Integer.parseInt("") == 0) {
                linkSeed = StringDecoder.regionMatches();
                linkFactor = 5;
            }
            String linkKey = linkSeed * linkFactor % linkSeed == 0 ? "" : StringSlicer.substring(99, "");
            boolean doShowSharedCardUsers = DynamicLinkUiHandler.isLinkAvailableInDynamicPage(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(linkKey, 65) : linkKey, selectedCard.getDynamicLinkSections());
            // Visibility is set here from the link alone and may be reversed by the shared-user
            // check below.
            if (doShowSharedCardUsers) {
                linkContainer.setVisibility(View.VISIBLE);
            }
            ArrayList<SharedCardUser> sharedUsers = new ArrayList<>();
            if (Integer.parseInt("") != 0) {
                sharedUsers = null;
            } else {
                // Fills the empty list passed in with the card's shared users read through the
                // given context, so its size afterwards decides the hide rule below.
                TravelPlanUtility.getSharedUSerData(context, selectedCard.getcardId(), sharedUsers, false);
            }

            SystemConfig systemConfig = SystemConfig.getSharedInstance(activity);
            int featureSeed = 1;
            int featureFactor = 5;
            if (Integer.parseInt("") != 0) {
                featureFactor = 1;
            } else {
                featureSeed = StringDecoder.regionMatches();
            }

            // Hide the section when the feature is disabled and the card has no shared users
            if (!systemConfig.isFeatureEnable(StringDecoder.regionMatches(featureSeed * featureFactor % featureSeed != 0 ? StringSlicer.substring(49, "") : "", 64)) && sharedUsers.isEmpty()) {
                linkContainer.setVisibility(View.GONE);
            }

            // The link-presence flag is passed even when the container was hidden by the
            // shared-user rule.
            DynamicLinkUiHandler.getInstance().addRemoveStaticElement(doShowSharedCardUsers, parentContainer, linkContainer);
        } catch (ManageCardUiHelper$NullPointerException e) {
        }
    }

    /**
     * Visible only when the set PIN link is present and set PIN click-to-call is enabled at
     * feature and card level with a phone number for this card.
     */
    public void populateSetPinUi(OndotCard selectedCard, List<ClickToCallModel> clickToCallList, LinearLayout parentContainer, LinearLayout linkContainer) {

        linkContainer.setVisibility(View.GONE);

        ClickToCallManager clickToCallManager = null;
        String cardId = null;
        if (Integer.parseInt("") == 0) {
            clickToCallManager = ClickToCallManager.getInstance();
            cardId = selectedCard.getcardId();
        }
        ClickToCallModel clickToCallModel = clickToCallManager.getClickToCallNumbersForCard(cardId, clickToCallList);
        int keyIndex = Integer.parseInt("") != 0 ? 1 : 28;
        int seed = StringSlicer.substring();
        boolean doShowSetPin = DynamicLinkUiHandler.isLinkAvailableInDynamicPage(StringSlicer.substring(keyIndex, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 113) : ""), selectedCard.getDynamicLinkSections());
        // The card's click-to-call model is looked up before the link check, so that lookup runs
        // even when the link is absent.
        if (doShowSetPin && isSetPinClickToCallEnabled(clickToCallModel)) {
            linkContainer.setVisibility(View.VISIBLE);
        }
        DynamicLinkUiHandler.getInstance().addRemoveStaticElement(doShowSetPin, parentContainer, linkContainer);
    }

    /**
     * Visible when the link is present and both the system and card-supported configs enable their
     * keys; the parameter order here differs from the other populate methods.
     */
    public void populateTravelPlanUi(LinearLayout parentContainer, LinearLayout linkContainer, OndotCard selectedCard) {

        linkContainer.setVisibility(View.GONE);

        int seed = 1;
        int factor = 1;
        if (Integer.parseInt("") == 0) {
            seed = StringDecoder.regionMatches();
            factor = 5;
        }
        String linkKey = seed * factor % seed != 0 ? StringDecoder.regionMatches("", 31) : "";
        boolean doShowTravelPlan = DynamicLinkUiHandler.isLinkAvailableInDynamicPage(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(linkKey, 19) : linkKey, selectedCard.getDynamicLinkSections());
        // isTravelPlanFeatureEnabled checks the system config first and reads the card-supported
        // config only when that passes.
        if (doShowTravelPlan && isTravelPlanFeatureEnabled()) {
            linkContainer.setVisibility(View.VISIBLE);
        }
        DynamicLinkUiHandler.getInstance().addRemoveStaticElement(doShowTravelPlan, parentContainer, linkContainer);
    }

    /**
     * Unlike the other populate methods, this one neither hides the container at the start nor
     * calls addRemoveStaticElement, so without the link the container keeps whatever visibility it
     * had.
     */
    public void populateWalletUi(OndotCard selectedCard, LinearLayout parentContainer, LinearLayout linkContainer, boolean hideAOPFeatures) {

        int seed = 1;
        int keyIndex = 1;
        if (Integer.parseInt("") == 0) {
            seed = StringSlicer.substring();
            keyIndex = 4;
        }
        boolean doShowWallet = DynamicLinkUiHandler.isLinkAvailableInDynamicPage(StringSlicer.substring(keyIndex, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 107)), selectedCard.getDynamicLinkSections());

        if (doShowWallet) {
            // The hide flag overrides a present link: the container is hidden rather than shown.
            if (hideAOPFeatures) {
                linkContainer.setVisibility(View.GONE);
            } else {
                linkContainer.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Builds a map from feature names to numeric flag values out of the feature list, then returns
     * true as soon as one requested key has a value whose bit is set in flagsEnabled. A null or
     * empty list, or keys absent from the map, give false.
     */
    private static boolean hasAnyFlagSetForKeys(int flagsEnabled, List<Object> dataList, String... flags) {

        // Entries with the same name overwrite each other, so the last one in the list decides
        // that name's value.
        HashMap<String, Integer> disabledFlagMap = new HashMap<>();
        if (dataList != null && !dataList.isEmpty()) {
            // Each list element is treated as a raw Map, since the list arrives typed as List of
            // Object.
            for (Map feature : (List<Map>) (List) dataList) {

                int typeSeed = StringSlicer.substring();
                // The string check on one entry picks which pair of keys holds the name and value
                // for this feature.
                if (feature.get(StringSlicer.substring(4, typeSeed * 4 % typeSeed == 0 ? "" : StringDecoder.regionMatches("", 66))).toString().contains("")) {
                    int valueSeed = StringSlicer.substring();
                    // Parsed as a double and truncated, so a value written like 4.0 becomes 4.
                    int flagValue = (int) Double.parseDouble(feature.get(StringSlicer.substring(6, valueSeed * 5 % valueSeed != 0 ? StringSlicer.substring(125, "") : "")).toString());
                    int nameSeed = StringSlicer.substring();
                    disabledFlagMap.put(feature.get(StringSlicer.substring(143, nameSeed * 2 % nameSeed != 0 ? StringSlicer.substring(112, "") : "")).toString(), flagValue);
                } else {
                    int nameSeed = StringSlicer.substring();
                    String flagName = feature.get(StringSlicer.substring(4, nameSeed * 2 % nameSeed != 0 ? StringDecoder.regionMatches("", 4) : "")).toString();
                    int valueSeed = StringSlicer.substring();
                    // This branch uses Integer.valueOf, which accepts only whole-number text such
                    // as 4; a value like 4.0 would throw NumberFormatException here.
                    disabledFlagMap.put(flagName, Integer.valueOf(feature.get(StringSlicer.substring(22, valueSeed * 5 % valueSeed == 0 ? "" : StringSlicer.substring(120, ""))).toString()));
                }
            }
            // Keys are tried in array order and the first hit returns; for example, a map value of
            // 4 with flagsEnabled 6 returns true if isFlagSet reports bit 4 as set in 6.
            for (String flag : flags) {
                if (disabledFlagMap.get(flag) != null && OnDotApiUtils.isFlagSet(flagsEnabled, disabledFlagMap.get(flag))) {
                    return true;
                }
            }
        }
        // Also the result when the list is null or empty, whatever keys were requested.
        return false;
    }

    /*
     * Returns true when any auth or alert preference flag of the card is set
     */

    private boolean hasAuthOrAlertCapability(OndotCard card, List<Object> featureList) {
        // The card's auth capability bit field, tested first against seven auth keys.
        int authPreferenceFlagsEnabled = card.getAuthReadCapability();

        String[] authFlags = new String[7];
        int flagSeed = StringDecoder.regionMatches();
        authFlags[0] = StringDecoder.regionMatches(flagSeed * 4 % flagSeed == 0 ? "" : StringSlicer.substring(24, ""), 6);
        flagSeed = StringDecoder.regionMatches();
        authFlags[1] = StringDecoder.regionMatches(flagSeed * 5 % flagSeed == 0 ? "" : StringDecoder.regionMatches("", 85), 3);
        flagSeed = StringDecoder.regionMatches();
        authFlags[2] = StringDecoder.regionMatches(flagSeed * 3 % flagSeed == 0 ? "" : StringDecoder.regionMatches("", 11), 114);
        flagSeed = StringDecoder.regionMatches();
        authFlags[3] = StringDecoder.regionMatches(flagSeed * 3 % flagSeed == 0 ? "" : StringSlicer.substring(77, ""), 63);
        flagSeed = StringDecoder.regionMatches();
        authFlags[4] = StringDecoder.regionMatches(flagSeed * 4 % flagSeed == 0 ? "" : StringSlicer.substring(98, ""), 4);
        flagSeed = StringDecoder.regionMatches();
        authFlags[5] = StringDecoder.regionMatches(flagSeed * 4 % flagSeed != 0 ? StringSlicer.substring(104, "") : "", 141);
        flagSeed = StringDecoder.regionMatches();
        authFlags[6] = StringDecoder.regionMatches(flagSeed * 4 % flagSeed == 0 ? "" : StringSlicer.substring(40, ""), 200);
        // True when any of the seven auth keys has a set bit in the card's auth capability.
        boolean isAuthFlagsEnabled = hasAnyFlagSetForKeys(
                authPreferenceFlagsEnabled,
                featureList,
                authFlags
        );
        // The alert flags are read only when no auth flag matched, so one matching auth flag is
        // enough to return true.
        if (!isAuthFlagsEnabled) {
            int alertPreferenceFlagsEnabled = card.getAlertReadCapability();
            String[] alertFlags = new String[7];
            flagSeed = StringDecoder.regionMatches();
            alertFlags[0] = StringDecoder.regionMatches(flagSeed * 5 % flagSeed != 0 ? StringSlicer.substring(93, "") : "", 125);
            flagSeed = StringDecoder.regionMatches();
            alertFlags[1] = StringDecoder.regionMatches(flagSeed * 4 % flagSeed == 0 ? "" : StringSlicer.substring(27, ""), 301);
            flagSeed = StringDecoder.regionMatches();
            alertFlags[2] = StringDecoder.regionMatches(flagSeed * 2 % flagSeed != 0 ? StringSlicer.substring(93, "") : "", 405);
            flagSeed = StringDecoder.regionMatches();
            alertFlags[3] = StringDecoder.regionMatches(flagSeed * 2 % flagSeed != 0 ? StringDecoder.regionMatches("", 113) : "", 77);
            flagSeed = StringDecoder.regionMatches();
            alertFlags[4] = StringDecoder.regionMatches(flagSeed * 2 % flagSeed == 0 ? "" : StringSlicer.substring(54, ""), 31);
            flagSeed = StringDecoder.regionMatches();
            alertFlags[5] = StringDecoder.regionMatches(flagSeed * 5 % flagSeed != 0 ? StringSlicer.substring(8, "") : "", 1539);
            flagSeed = StringDecoder.regionMatches();
            alertFlags[6] = StringDecoder.regionMatches(flagSeed * 2 % flagSeed == 0 ? "" : StringDecoder.regionMatches("", 74), 97);
            boolean isAlertFlagsEnabled = hasAnyFlagSetForKeys(
                    alertPreferenceFlagsEnabled,
                    featureList,
                    alertFlags
            );
            // False only when neither the auth nor the alert capability has a matching flag.
            if (!isAlertFlagsEnabled) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requires the system config key first, then the card-supported config key; both must be
     * enabled.
     */
    private boolean isTravelPlanFeatureEnabled() {
        SystemConfig systemConfig = null;
        int systemSeed = 1;
        if (Integer.parseInt("") == 0) {
            systemConfig = SystemConfig.getSharedInstance(activity);
            systemSeed = StringDecoder.regionMatches();
        }
        if (systemConfig.isFeatureEnable(StringDecoder.regionMatches(systemSeed * 2 % systemSeed != 0 ? StringDecoder.regionMatches("", 23) : "", 4))) {
            CardSupportedConfig cardSupportedConfig = null;
            int cardSeed = 1;
            if (Integer.parseInt("") == 0) {
                cardSupportedConfig = CardSupportedConfig.getSharedInstance(activity);
                cardSeed = StringDecoder.regionMatches();
            }
            if (cardSupportedConfig.isFeatureEnable(StringDecoder.regionMatches(cardSeed * 4 % cardSeed == 0 ? "" : StringSlicer.substring(31, ""), 5))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads a single card-supported config key; if the named exception type is thrown, the result
     * is false.
     */
    private boolean isCardSupportedFeatureEnabled() {
        try {
            CardSupportedConfig cardSupportedConfig = null;
            int seed = 1;
            if (Integer.parseInt("") == 0) {
                cardSupportedConfig = CardSupportedConfig.getSharedInstance(activity);
                seed = StringDecoder.regionMatches();
            }
            return cardSupportedConfig.isFeatureEnable(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 45), 162));
        } catch (ManageCardUiHelper$NullPointerException e) {
        }
        return false;
    }

    /**
     * Same three-part test as the inline check in populateReportLostStolenUi: feature switch,
     * card-level switch with a null second argument, and a phone number for this feature in the
     * given model.
     */
    private boolean isReportLostStolenClickToCallEnabled(ClickToCallModel clickToCallModel) {
        try {
            boolean isReportLostStolenClickToCallEnable = ClickToCallManager.getInstance().isClickToCallEnabledForFeature(activity, ClickToCallManager.FEATURE_TYPE.REPORT_CARD_LOST_STOLEN)
                    && ClickToCallManager.getInstance().isClickToCallEnabledAtCardLevel(activity, null, ClickToCallManager.FEATURE_TYPE.REPORT_CARD_LOST_STOLEN)
                    && ClickToCallManager.getInstance().getPhoneNumberForFeature(clickToCallModel, ClickToCallManager.FEATURE_TYPE.REPORT_CARD_LOST_STOLEN) != null;
            if (isReportLostStolenClickToCallEnable) {
                return true;
            }
        } catch (ManageCardUiHelper$NullPointerException e) {
        }

        return false;
    }

    /**
     * Set PIN counterpart of the report lost or stolen check; all three parts must hold, and the
     * named exception type yields false.
     */
    private boolean isSetPinClickToCallEnabled(ClickToCallModel clickToCallModel) {
        try {
            boolean isSetPinClickToCallEnable = ClickToCallManager.getInstance().isClickToCallEnabledForFeature(activity, ClickToCallManager.FEATURE_TYPE.SET_PIN)
                    && ClickToCallManager.getInstance().isClickToCallEnabledAtCardLevel(activity, null, ClickToCallManager.FEATURE_TYPE.SET_PIN)
                    && ClickToCallManager.getInstance().getPhoneNumberForFeature(clickToCallModel, ClickToCallManager.FEATURE_TYPE.SET_PIN) != null;
            return isSetPinClickToCallEnable;

        } catch (ManageCardUiHelper$NullPointerException e) {
        }

        return false;
    }

    /**
     * True when the card's click-to-call data supports either report lost or stolen or set PIN;
     * the set PIN check runs only if the first fails.
     */
    private boolean hasClickToCallForCard(String cardId, List<ClickToCallModel> clickToCallList) {

        ClickToCallModel clickToCallModel = ClickToCallManager.getInstance().getClickToCallNumbersForCard(cardId, clickToCallList);
        return isReportLostStolenClickToCallEnabled(clickToCallModel) || isSetPinClickToCallEnabled(clickToCallModel);
    }

    /**
     * Reads the card-supported config before the system config, the reverse of
     * isTravelPlanFeatureEnabled; both keys must be enabled.
     */
    private boolean isCardAndSystemPinFeatureEnabled() {
        CardSupportedConfig cardSupportedConfig = null;
        int cardSeed = 1;
        if (Integer.parseInt("") == 0) {
            cardSupportedConfig = CardSupportedConfig.getSharedInstance(activity);
            cardSeed = StringDecoder.regionMatches();
        }
        if (cardSupportedConfig.isFeatureEnable(StringDecoder.regionMatches(cardSeed * 2 % cardSeed == 0 ? "" : StringSlicer.substring(26, ""), -7))) {
            SystemConfig systemConfig = null;
            int systemSeed = 1;
            if (Integer.parseInt("") == 0) {
                systemConfig = SystemConfig.getSharedInstance(activity);
                systemSeed = StringDecoder.regionMatches();
            }
            if (systemConfig.isFeatureEnable(StringDecoder.regionMatches(systemSeed * 4 % systemSeed == 0 ? "" : StringDecoder.regionMatches("", 107), -9))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Used by populateReplaceCardUi and doShowManageCardOption; the card-supported key is read
     * first and the system key only if it is enabled.
     */
    private boolean isCardAndSystemFeatureEnabled() {
        CardSupportedConfig cardSupportedConfig = null;
        int cardKeyIndex = 0;
        if (Integer.parseInt("") == 0) {
            cardSupportedConfig = CardSupportedConfig.getSharedInstance(activity);
            cardKeyIndex = 112 - 106;
        }
        int cardSeed = StringSlicer.substring();
        if (cardSupportedConfig.isFeatureEnable(StringSlicer.substring(cardKeyIndex, cardSeed * 3 % cardSeed == 0 ? "" : StringDecoder.regionMatches("", 119)))) {
            SystemConfig systemConfig = null;
            int systemKeyIndex = 0;
            if (Integer.parseInt("") == 0) {
                systemConfig = SystemConfig.getSharedInstance(activity);
                systemKeyIndex = 57 + 91;
            }
            int systemSeed = StringSlicer.substring();
            if (systemConfig.isFeatureEnable(StringSlicer.substring(systemKeyIndex, systemSeed * 5 % systemSeed != 0 ? StringDecoder.regionMatches("", 76) : ""))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Combines one system config key with the card's priority value, which must be 0 or 1.
     */
    private boolean isFeatureFlagEnabled(int CardPriority) {

        SystemConfig systemConfig;
        int keyIndex;
        if (Integer.parseInt("") != 0) {
            systemConfig = null;
            keyIndex = 256 / 256;
        } else {
            systemConfig = SystemConfig.getSharedInstance(activity);
            keyIndex = 1368 / 228;
        }
        int seed = StringSlicer.substring();
        // Both parts must hold: with the system feature on, a priority of 2 still gives false, and
        // with it off, 0 or 1 gives false.
        if (systemConfig.isFeatureEnable(StringSlicer.substring(keyIndex, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 15) : "")) && (CardPriority == 0 || CardPriority == 1)) {
            return true;
        }
        return false;
    }
}
