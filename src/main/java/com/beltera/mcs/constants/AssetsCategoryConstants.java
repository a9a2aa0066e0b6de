/*
 * Collects the names of asset categories and of the entry types inside them as compile-time string
 * constants, so all code shares one spelling of each key. Mixed-case values such as "Global" or
 * "StateMachineParameters" sit beside lower camel-case values such as "cardType" or
 * "transactionTag". Any caller must match the exact value, including case. The class holds only
 * static fields, and its private constructor throws, so it cannot be instantiated.
 */
package com.beltera.mcs.constants;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class AssetsCategoryConstants {

    public static final String ASSET_CATEGORY_APP_LOCALIZABLE_STRING = "AppLocalizableStrings";
    public static final String ASSET_CATEGORY_GLOBAL = "Global";
    public static final String ASSET_CATEGORY_BRANDING_IMGAGE = "Branding";
    public static final String ASSET_CATEGORY_L2_BRANDING = "L2Branding";
    /**
     * Lower case unlike the other category names, so it must be matched with this exact casing.
     */
    public static final String ASSET_CATEGORY_L2_BRANDING_VERSIONS = "versions";
    /**
     * Value is all upper case and differs from ASSET_CATEGORY_CONTROL_RECOMMENDATION, which uses
     * mixed case for a similar name.
     */
    public static final String ASSET_FI_CONTROLRECOMMENDATIONREASONS = "CONTROLRECOMMENDATIONREASONS";
    public static final String ASSET_CATEGORY_DEPLOYMENT_CONFIGURATION = "DeploymentConfiguration";

    /**
     * Referenced by these exact constant names; the two values differ only by the trailing
     * "Groups".
     */
    public static final String ASSET_CAETGORY_DYNAMIC_ATTRIBUTES = "DynamicAttributes";
    public static final String ASSET_CAETGORY_DYNAMIC_ATTRIBUTES_GROUPS = "DynamicAttributeGroups";

    /**
     * Separate from ASSET_CATEGORY_STATE_MACHINE: this one holds "StateMachine" and the other
     * "StateMachineParameters".
     */
    public static final String ASSET_CATEGORY_STATE_MACHINE_LABEL = "StateMachine";

    /**
     * Category for State Machine parameters
     */
    public static final String ASSET_CATEGORY_STATE_MACHINE = "StateMachineParameters";
    /**
     * From here the values are lower camel-case entry type keys, covering alerts, cards,
     * transactions, accounts and merchants.
     */
    public static final String ASSET_ALERT_TYPE = "alertType";
    public static final String ASSET_ALERT_TYPES = "alertTypes";
    public static final String ASSET_ALERT_TYPE_GROUP = "alertTypeGroup";
    public static final String ASSET_COUNTRY_CODE = "countryCode";
    public static final String ASSET_CADR_TYPE = "cardType";
    public static final String ASSET_CARD_STATE = "cardState";
    public static final String ASSET_CARD_INSTRUMENT_TYPE = "cardInstrumentType";
    public static final String ASSET_US_STATE_CODE = "usStateCode";
    public static final String ASSET_TRANSACTION_TYPE = "transactionType";
    public static final String ASSET_TRANSACTION_DENIED_CODE = "transactionDeniedCode";
    public static final String ASSET_TRANSACTION_SUB_TYPE = "transactionSubType";
    public static final String ASSET_TRANSACTION_STATUS_TYPE = "transactionStatusType";
    public static final String ASSET_TRANSACTION_TAG = "transactionTag";
    public static final String ASSET_FRAUD_RESPONSE = "fraudResponse";
    public static final String ASSET_CHANNEL = "channel";
    public static final String ASSET_MERCHANT_TYPE = "merchantType";

    public static final String ASSET_ACCOUNT_STATE = "accountState";
    public static final String ASSET_ACCOUNT_TYPE = "accountType";
    public static final String ASSET_SHARED_CARD_USER_STATUS = "sharedCardUserStatus";
    public static final String ASSET_REMOTE_DEPOSIT_ACTIVITY_STATUS = "remoteDepositActivityStatus";

    public static final String ASSET_TRANSACTION_CONTROL_TYPE = "transactionControlType";
    public static final String ASSET_SDK = "SDK";
    public static final String AUTH_EXCEPTION_COUNTRY_STATUS = "AuthExceptionCountryStatus";
    public static final String ASSET_FI_CONTACT_DETAILS = "FIContactDetails";
    /**
     * Unlike its neighbours, this value uses underscores and a prefix.
     */
    public static final String ASSET_HOST_APP_INSTRUCTION = "app_linkedCardApp_hostAppInstruction";
    public static final String ASSET_CURRENCY_CODE = "currencyCode";
    public static final String ASSET_THEMES = "themes";
    public static final String ASSET_CATEGORY_MESSAGE_CODE = "MessageCodes";

    public static final String ASSET_CATEGORY_CONTROL_RECOMMENDATION = "ControlRecommendationReasons";
    public static final String ASSET_CATEGORY_FI_CONTACTS = "FIContacts";

    /**
     * Always throws IllegalStateException, with a message produced by StringSlicer, so no instance
     * can be created through this constructor.
     */
    private AssetsCategoryConstants() {
        int seed;
        throw new IllegalStateException(StringSlicer.substring(3, (seed = StringSlicer.substring()) * 2 % seed != 0 ? StringDecoder.regionMatches("", 8) : ""));
    }

}
