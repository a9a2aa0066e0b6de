/*
 * Builds the icon, title and subtitle shown on a card's control and alert preference rows from a
 * ControlAlertData. Each public builder reads one bitmap from the ControlAlertBitmap, the
 * alert-enabled bitmap for the alert variants and the auth-enabled bitmap for the control
 * variants. It tests fixed bit positions with OnDotApiUtils.isFlagSet and then picks either the
 * normal icon with a summary of the enabled options or the disabled icon with the "disabled"
 * string. The alert variants also ask alertMode whether that disabled text should show at all,
 * while merchant and transaction rows delegate to merchantTypeSummary and several rows combine
 * labels through join. All members are static and share no state.
 */
package com.beltera.mcs.views.controlsalerts;

import android.content.Context;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertBitmap;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertData;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertDynamicAttributeValue;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertListItemData;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ControlAlertUtility {

    /**
     * Private so the class is never instantiated; every member is used statically.
     */
    private ControlAlertUtility() {
        super();
    }

    /**
     * Alert preference mode.
     *
     * @return 0 when alerts are always on, 2 when alerts are off, 1 otherwise
     */
    private static int alertMode(ControlAlertData alertData) {
        // Starts at 0 for the always-on case. Because isAlertAlways is checked first, a record
        // where both isAlertAlways and isAlertNone are true still yields 0, not 2.
        int mode = 0;

        try {
            if (!alertData.isAlertAlways()) {
                if (alertData.isAlertNone())
                    mode = 2;
                else
                    mode = 1;
            }
        } catch (ControlAlertUtility$ArrayOutOfBoundsException e) {
        }
        return mode;
    }

    /**
     * Location alert preference summary value.
     */
    public static ControlAlertListItemData forLocationAlertPreference(Context context, ControlAlertData alertData) {
        // Only the alert-enabled bitmap is read here; the auth-enabled bitmap belongs to
        // forLocationControlPreference.
        ControlAlertBitmap controlAlertData = alertData.getControlAlertBitmap();

        int icon = R.drawable.location_preferences_icon;
        String title = context.getResources().getString(R.string.location_alert);

        // Bit positions 5, 2 and 7 feed myregion, myproximity and international; the control
        // variant tests the same positions on the auth-enabled bitmap.
        boolean myregion = OnDotApiUtils.isFlagSet(controlAlertData.getAlertEnabledBitmap(), 5);
        boolean myproximity = OnDotApiUtils.isFlagSet(controlAlertData.getAlertEnabledBitmap(), 2);
        boolean international = OnDotApiUtils.isFlagSet(controlAlertData.getAlertEnabledBitmap(), 7);

        String trueString = "";

        // With none of the three bits set the row shows the disabled icon, and the "disabled"
        // subtitle is kept only when alertMode returns 1. For example, an always-on record gives
        // mode 0, so the subtitle becomes empty while the icon stays disabled.
        if (!myregion && !myproximity && !international) {
            icon = R.drawable.location_preferences_disabeled_icon;
            trueString = context.getResources().getString(R.string.disabled);

            if (alertMode(alertData) != 1)
                trueString = "";

        } else {

            // Labels are added in a fixed order, proximity then region then international,
            // whatever the bit order. The region and international strings are trimmed and the
            // my_location string is not.
            List<String> summers = new ArrayList<String>();
            if (myproximity) {
                summers.add(context.getResources().getString(R.string.my_location));
            }
            if (myregion) {
                summers.add(context.getResources().getString(R.string.title_my_region).trim());
            }
            if (international) {
                summers.add(context.getResources().getString(R.string.title_block_international).trim());
            }
            // join puts the separator only between labels, so a single enabled option gives just
            // that label.
            trueString = join(StringDecoder.decode("", 112), summers);
        }

        return new ControlAlertListItemData(icon, title, trueString);
    }

    /**
     * Location control preference summary value.
     */
    public static ControlAlertListItemData forLocationControlPreference(Context context, ControlAlertData alertData) {
        ControlAlertBitmap controlAlertData = alertData.getControlAlertBitmap();

        int icon = R.drawable.location_preferences_icon;
        String title = context.getResources().getString(R.string.location_alert);
        String trueString = "";

        // Same bit positions as the alert variant, but taken from the auth-enabled bitmap.
        boolean myregion = OnDotApiUtils.isFlagSet(controlAlertData.getAuthEnabledBitmap(), 5);
        // The configured API version decides whether follow-me comes from the data or from the bitmap
        boolean myproximity = !context.getString(R.string.app_cbesAPIVersion_value).equalsIgnoreCase(StringSlicer.decode(22, "")) ? alertData.isFollowMeEnabled() : OnDotApiUtils.isFlagSet(controlAlertData.getAuthEnabledBitmap(), 2);
        boolean international = OnDotApiUtils.isFlagSet(controlAlertData.getAuthEnabledBitmap(), 7);

        // Unlike the alert variant, the disabled subtitle is shown without consulting alertMode.
        if (!myregion && !myproximity && !international) {
            icon = R.drawable.location_preferences_disabeled_icon;
            trueString = context.getResources().getString(R.string.disabled);
        } else {

            List<String> summers = new ArrayList<String>();
            if (myproximity) {
                summers.add(context.getResources().getString(R.string.my_location));
            }
            if (myregion) {
                summers.add(context.getResources().getString(R.string.title_my_region).trim());
            }
            if (international) {
                summers.add(context.getResources().getString(R.string.title_block_international).trim());
            }
            // The separator here comes from StringSlicer rather than StringDecoder as in
            // forLocationAlertPreference.
            trueString = join(StringSlicer.decode(5, ""), summers);
        }

        return new ControlAlertListItemData(icon, title, trueString);
    }

    /**
     * Merchant alert preference summary value.
     */
    public static ControlAlertListItemData forMerchantAlertPreference(Context context, ControlAlertData alertData, List<Object> merchantTypes) {
        ControlAlertBitmap controlAlertData = alertData.getControlAlertBitmap();

        int icon = R.drawable.merchant_preferences_icon;
        String title = context.getString(R.string.threshold_merchant_type);
        // Bit 4 of the alert-enabled bitmap gates the whole merchant-type summary.
        boolean authTransactionMerch = OnDotApiUtils.isFlagSet(controlAlertData.getAlertEnabledBitmap(), 4);
        String trueString = "";

        if (!authTransactionMerch) {
            icon = R.drawable.merchant_preferences_disabled_icon;
            trueString = context.getResources().getString(R.string.disabled);

            // Same rule as the location alert row: "disabled" shows only when alertMode is 1,
            // otherwise the subtitle is empty.
            if (alertMode(alertData) != 1)
                trueString = "";

        } else {
            // The subtitle lists the names of merchantTypes rows whose type bit is set in the
            // alert merchant-type bitmap, or the "none" string when no row matches.
            trueString = merchantTypeSummary(context, controlAlertData.getAlertMerchantTypeBitmap(), merchantTypes);
        }

        return new ControlAlertListItemData(icon, title, trueString);
    }

    /**
     * Merchant control preference summary value.
     */
    public static ControlAlertListItemData forMerchantControlPreference(Context context, ControlAlertData alertData, List<Object> merchantTypes) {
        ControlAlertBitmap controlAlertData = alertData.getControlAlertBitmap();

        int icon = R.drawable.merchant_preferences_icon;
        String title = context.getString(R.string.threshold_merchant_type);
        // Control variant: bit 4 is read from the auth-enabled bitmap and the disabled text is
        // never suppressed.
        boolean authTransactionMerch = OnDotApiUtils.isFlagSet(controlAlertData.getAuthEnabledBitmap(), 4);
        String trueString = "";

        if (!authTransactionMerch) {
            icon = R.drawable.merchant_preferences_disabled_icon;
            trueString = context.getResources().getString(R.string.disabled);
        } else {
            // Uses the auth merchant-type bitmap, so alert and control rows can list different
            // merchant types from the same merchantTypes list.
            trueString = merchantTypeSummary(context, controlAlertData.getAuthMerchantTypeBitmap(), merchantTypes);
        }

        return new ControlAlertListItemData(icon, title, trueString);
    }

    /**
     * Transaction type alert preference summary value.
     */
    public static ControlAlertListItemData forTransactionAlertPreference(Context context, ControlAlertData alertData, List<Object> transactionTypes) {
        ControlAlertBitmap controlAlertData = alertData.getControlAlertBitmap();

        int icon = R.drawable.transactions_preference_icon;
        String title = context.getString(R.string.threshold_transaction_type);
        // Bit 3 gates transaction types. merchantTypeSummary is reused because transactionTypes
        // rows are read with the same keys as merchant rows.
        boolean authTransactionType = OnDotApiUtils.isFlagSet(controlAlertData.getAlertEnabledBitmap(), 3);
        String trueString = "";

        if (!authTransactionType) {
            icon = R.drawable.transactions_preference_disabled_icon;
            trueString = context.getResources().getString(R.string.disabled);

            if (alertMode(alertData) != 1)
                trueString = "";

        } else {
            trueString = merchantTypeSummary(context, controlAlertData.getAlertTransactionTypeBitmap(), transactionTypes);
        }

        return new ControlAlertListItemData(icon, title, trueString);
    }

    /**
     * Transaction type control preference summary value.
     */
    public static ControlAlertListItemData forTransactionControlPreference(Context context, ControlAlertData alertData, List<Object> transactionTypes) {
        ControlAlertBitmap controlAlertData = alertData.getControlAlertBitmap();

        int icon = R.drawable.transactions_preference_icon;
        String title = context.getString(R.string.threshold_transaction_type);
        // Control variant of the transaction row, reading bit 3 of the auth-enabled bitmap.
        boolean authTransactionType = OnDotApiUtils.isFlagSet(controlAlertData.getAuthEnabledBitmap(), 3);
        String trueString = "";

        if (!authTransactionType) {
            icon = R.drawable.transactions_preference_disabled_icon;
            trueString = context.getResources().getString(R.string.disabled);
        } else {
            // Matches transactionTypes against the auth transaction-type bitmap.
            trueString = merchantTypeSummary(context, controlAlertData.getAuthTransactionTypeBitmap(), transactionTypes);
        }

        return new ControlAlertListItemData(icon, title, trueString);
    }

    /**
     * Spend alert preference summary value.
     */
    public static ControlAlertListItemData forThresholdAlertPreference(Context context, ControlAlertData alertData, boolean isFeatureLicenseEnabledJTI) {
        ControlAlertBitmap controlAlertData = alertData.getControlAlertBitmap();

        int icon = R.drawable.threshold_preferences_icon;
        String title = context.getString(R.string.control_spend_limits);

        // Bit 6 is the per-transaction threshold and bit 9 the monthly spend threshold.
        boolean isTransactionThresholdEnabled = OnDotApiUtils.isFlagSet(controlAlertData.getAlertEnabledBitmap(), 6);
        boolean isMonthlySpendThresholdEnabled = OnDotApiUtils.isFlagSet(controlAlertData.getAlertEnabledBitmap(), 9);
        String formatedValue = "";
        // Read before any branching, so getCardSummary must return a non-null value even when both
        // thresholds are off.
        String currencySymbol = alertData.getCardSummary().getCurrencySymbol();

        if (isTransactionThresholdEnabled || isMonthlySpendThresholdEnabled) {

            // Only the monthly bit is set but the license flag is off, so there is nothing to
            // show. Unlike the outer else branch, this "disabled" text is not passed through
            // alertMode.
            if (!isTransactionThresholdEnabled && !isFeatureLicenseEnabledJTI) {
                icon = R.drawable.threshold_preferences_disabled_icon;
                formatedValue = context.getResources().getString(R.string.disabled);
            } else {
                ControlAlertDynamicAttributeValue attrac = alertData.getDynamicAttributeValue();
                List<String> valuesToShow = new ArrayList<String>();
                if (isTransactionThresholdEnabled) {
                    // The per-transaction line uses the alert minimum transaction amount,
                    // formatted by OnDotAppUtils.getAmount with the card's currency symbol.
                    String formattedValue = context.getString(R.string.app_cards_TransactionPreference_text) + StringSlicer.decode(189, "") + OnDotAppUtils.getAmount(context, attrac.getAlertMinimumTransactionAmount(), currencySymbol);
                    valuesToShow.add(formattedValue);
                }

                // The monthly line needs both bit 9 and the license flag. If bit 9 is set without
                // the license and bit 6 is set, only the transaction line appears.
                if (isMonthlySpendThresholdEnabled && isFeatureLicenseEnabledJTI) {
                    String monthlSpendFormated = context.getString(R.string.app_cards_MonthlySepndLimitPreference_text) + StringSlicer.decode(25, "") + OnDotAppUtils.getAmount(context, attrac.getAlertMonthlySpend(), currencySymbol);
                    valuesToShow.add(monthlSpendFormated);
                }

                String join = StringSlicer.decode(4, "");
                // Two entries are joined with the separator; if only one is present, the subtitle
                // is that entry alone.
                formatedValue = join(join, valuesToShow);
            }

        } else {
            icon = R.drawable.threshold_preferences_disabled_icon;
            formatedValue = context.getResources().getString(R.string.disabled);

            // Neither threshold bit is set, so the alert-mode rule applies: "disabled" stays only
            // in mode 1.
            if (alertMode(alertData) != 1)
                formatedValue = "";

        }

        return new ControlAlertListItemData(icon, title, formatedValue);
    }

    /**
     * Spend control preference summary value.
     */
    public static ControlAlertListItemData forThresholdControlPreference(Context context, ControlAlertData alertData, boolean isFeatureLicenseEnabledJTI) {
        ControlAlertBitmap controlAlertData = alertData.getControlAlertBitmap();
        boolean isTransactionThresholdEnabled = OnDotApiUtils.isFlagSet(controlAlertData.getAuthEnabledBitmap(), 6);
        boolean isMonthlySpendThresholdEnabled = OnDotApiUtils.isFlagSet(controlAlertData.getAuthEnabledBitmap(), 9);
        int icon = R.drawable.threshold_preferences_icon;
        String title = context.getString(R.string.control_spend_limits);
        String formatedValue = "";

        // The condition reduces to "bit 6 set, or bit 9 set with the license on". For example, bit
        // 9 only with the license off falls to the disabled branch.
        if ((isTransactionThresholdEnabled || isMonthlySpendThresholdEnabled) && (isTransactionThresholdEnabled || isFeatureLicenseEnabledJTI)) {

            List<String> valuesToShow = new ArrayList<String>();
            if (isTransactionThresholdEnabled) {
                // The control row shows the auth maximum transaction amount rather than the alert
                // minimum amount.
                String formattedValue = context.getString(R.string.app_cards_TransactionPreference_text) + StringDecoder.decode("", 3) + OnDotAppUtils.getAmount(context, alertData.getDynamicAttributeValue().getAuthMaxTransactionAmount(), alertData.getCardSummary().getCurrencySymbol());
                valuesToShow.add(formattedValue);
            }

            if (isMonthlySpendThresholdEnabled && isFeatureLicenseEnabledJTI) {
                // Uses the auth monthly spend value. This line, like the transaction line,
                // dereferences getDynamicAttributeValue and getCardSummary only inside this
                // branch.
                String monthlSpendFormated = context.getString(R.string.app_cards_MonthlySepndLimitPreference_text) + StringDecoder.decode("", 98) + OnDotAppUtils.getAmount(context, alertData.getDynamicAttributeValue().getAuthMonthlySpend(), alertData.getCardSummary().getCurrencySymbol());
                valuesToShow.add(monthlSpendFormated);
            }

            String join = StringDecoder.decode("", 4);
            formatedValue = join(join, valuesToShow);

        } else {
            icon = R.drawable.threshold_preferences_disabled_icon;
            formatedValue = context.getResources().getString(R.string.disabled);
        }

        return new ControlAlertListItemData(icon, title, formatedValue);
    }

    /**
     * Returns icon 0, the toggle title and the inactive subtitle; no field of alertData is read.
     */
    public static ControlAlertListItemData forOneTimeAuthorizationAuthorizationControlPreference(Context context, ControlAlertData alertData) {

        String title = context.getString(R.string.app_control_ota_toggle_title);
        String singleScan = context.getString(R.string.app_control_ota_toggle_inactive_subtitle);

        return new ControlAlertListItemData(0, title, singleScan);
    }

    /**
     * Joins the names of all types whose bit is set in the given bitmap.
     */
    private static String merchantTypeSummary(Context context, int baseline, List<Object> merchantTypes) {
        StringBuilder summary = new StringBuilder();

        // A null or empty list leaves the builder empty, so the result falls through to the "none"
        // string.
        if (merchantTypes != null && !merchantTypes.isEmpty()) {

            // The list is cast to rows of string-keyed maps. A row of another type raises
            // ClassCastException, and a missing or non-numeric type value makes the parse below
            // throw.
            for (HashMap<String, Object> row : (List<HashMap<String, Object>>) (Object) merchantTypes) {
                int type = Integer.parseInt(row.get(StringSlicer.decode(-98, "")).toString());

                // The parsed type code is used directly as the bit position in the bitmap, and
                // each matching name is followed by a separator.
                if (OnDotApiUtils.isFlagSet(baseline, type)) {
                    summary.append(row.get(StringSlicer.decode(4, "")).toString());
                    summary.append(StringSlicer.decode(3087, ""));
                }
            }
        }

        String result;
        // A non-empty builder means at least one type matched.
        if (summary.length() > 0) {
            // Drop the trailing separator
            result = summary.substring(0, summary.lastIndexOf(StringSlicer.decode(3, "")));
        } else {
            // No matching type, or no list, gives the localized "none" text rather than an empty
            // subtitle.
            result = context.getResources().getString(R.string.none);
        }

        return result;
    }

    /**
     * Concatenates the items with joinStr between neighbours only. For example, ["A","B","C"] with
     * ", " gives "A, B, C", and a null or empty list gives "".
     */
    public static String join(String joinStr, List<String> list) {
        try {

            if (list != null && !list.isEmpty()) {
                StringBuilder join = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    join.append(list.get(i));
                    // Skipping the separator after the last index avoids a trailing joinStr, which
                    // merchantTypeSummary has to strip by hand.
                    if (i != list.size() - 1)
                        join.append(joinStr);
                }
                return join.toString();
            }
            return "";

        } catch (ControlAlertUtility$ArrayOutOfBoundsException e) {
        }
        return null;
    }

}
