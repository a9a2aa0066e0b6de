package com.beltera.mcs.database;

/**
 * The tables of the card app database. A table is named like its constant, as onUpgrade drops
 * each table by the constant's text.
 */
public enum OndotTables {
    ACCOUNTS,
    ACCOUNT_ATTRIBUTE,
    ALERT_CARD_REGION_MAPPING,
    ALERT_CHANNEL_MAPPING,
    ALERT_GROUP_CHANNEL_MAPPING,
    ATTACHMENTS,
    AUTH_CARD_REGIONS_MAPPING,
    CARDS,
    CARDS_SHARED_USERS,
    CARD_ACCOUNT_MAPPING,
    CARD_ATTRIBUTE,
    CLICK_TO_CALL,
    CUST_INFO,
    DYNAMIC_LINKS,
    DYNAMIC_LINKS_PAGE_STRUCTURE,
    FEES_AND_ADJUSTMENT_DATA,
    FI_ASSET_ID,
    FRAUD_TRANSACTIONS,
    FUND_TRANSFER,
    GOOGLE_PAY_PUSH_PROVISIONING,
    MERCHANT_TYPE_INSIGHTS,
    MESSAGES,
    MONTHLY_INSIGHTS,
    OFW_TRANSACTIONS,
    PASSCODE,
    PAYMENT_HISTORY,
    PAYMENT_PORTFOLIO,
    REWARDS_POINTS,
    SUBSCRIBER,
    SUBSCRIBER_COUNTRY,
    SUBSCRIBER_REGION,
    SUBSCRIBER_SUMMARY,
    TRANSACTIONS,
    TRANSACTION_ATTRIBUTE,
    TRANSACTION_DETAIL_DATA,
    TRANSACTION_ENRICHMENT_DATA,
    TRANSACTION_GEO_STAMPING_DATA,
    TRAVEL_DESTINATION,
    USER_CHANNELS;

    final String tableName;

    OndotTables() {
        this.tableName = name();
    }

    public String getName() {
        return tableName;
    }
}
