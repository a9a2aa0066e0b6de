/*
 * Shared string keys, names and type codes for push notification handling, grouped as payload and
 * action names, short type codes, and intent extra names. Nothing is computed here, so a change to
 * any value changes what every reader of that constant matches or writes. A few constants share
 * one value: KEY_NOTIFICATION_CATEGORY and INTENT_EXTRA_CATEGORY are both "category", so they name
 * the same key wherever both are used. String comparison in Java with equals is case-sensitive, so
 * CARD_PROVISIONED ("USER_PORTFOLIO_CHANGE") and USER_PORTFOLIO_CHANGE ("user_portfolio_change")
 * never match each other.
 */
package com.beltera.mcs.push.constants;

public class PushNotificationConstants {
   /**
    * The private constructor stops instances from being created, since the class only holds static
    * constants.
    */
   private PushNotificationConstants() { }

   public static final String TAG                         = "FCMIntentService";
   /**
    * Two of these values carry a dotted prefix and the others are plain words, so code matching
    * them must use the exact full string.
    */
   public static final String LOCATION_MONITOR_RESET      = "com.beltera.RESET_LOCATION_MONITOR";
   public static final String LOCATION_UPDATE_INTERVAL    = "ONDOT_LOCATION_UPDATE_INTERVAL";
   public static final String GEOSTAMP_TRANSACTION        = "GeoStampTransaction";
   public static final String MDE_GEOSTAMP_TRANSACTION    = "CMGeoStampTransaction";
   public static final String KEY_NOTIFICATION_CATEGORY   = "category";
   /**
    * Same letters as USER_PORTFOLIO_CHANGE below but in upper case; an exact equals check tells
    * them apart.
    */
   public static final String CARD_PROVISIONED            = "USER_PORTFOLIO_CHANGE";
   public static final String INVALID_SESSION_RECEIVED    = "INVALID_SESSION_RECEIVED";
   public static final String SESSION_EXPIRATION          = "SESSION_EXPIRATION";
   public static final String OP_ID                       = "";
   public static final String TID                         = "";
   public static final String MID                         = "mid";
   public static final String CID                         = "";
   public static final String AID                         = "";
   public static final String SID                         = "";
   public static final String OP_CODE                     = "opCode";
   public static final String MESSAGE                     = "message";
   public static final String MESSAGE_HTML                = "messageHtml";
   public static final String TITLE                       = "title";
   public static final String BUTTON_ACTION               = "buttonAction";
   public static final String DYNAMIC_LINK                = "dynamicLink";
   public static final String OPAQUE_ALERT_ID             = "opaque_alert_id";
   public static final String OPAQUE_ALERT_TYPE           = "opaque_alert_type";
   public static final String ADDITIONAL_INFO             = "additionalInfo";
   public static final String MERCHANT_CLASS_ID           = "merchantClassId";
   public static final String USER_PORTFOLIO_CHANGE       = "user_portfolio_change";
   public static final String DEVICE_LOCATION             = "DEVICE_LOCATION";
   public static final String BRANDING_ASSETS_UPDATED     = "com.beltera.branding_assets_updated";
   public static final String SUPPRESS_PUSH_NOTIFICATION  = "suppressPushNotification";
   public static final String TRANSACTION_TIME            = "transactionTime";
   public static final String DELETED_CARDS               = "deletedCards";
   public static final String NEW_CARDS                   = "newCards";
   public static final String SUBSCRIBER_REF_ID           = "subscriberReferenceId";
   public static final String NEW_ACCOUNTS                = "newAccounts";
   public static final String GEO_STAMP_TKN               = "geoStampToken";
   public static final String COFID                       = "cofid";
   public static final String MERCHANT_TYPE_CODE          = "merchantTypeCode";
   public static final String MERCHANT_CLASS              = "merchantClass";
   public static final String NOTIFICATION_TYPE_POSTED    = "notification_type_posted";
   public static final String NOTIFICATION_UID            = "notificationUID";
   /**
    * Begins with a dot, so on its own it is not a complete permission name and reads as a suffix
    * joined to some other name.
    */
   public static final String PERMISSION_BROADCAST        = ".permission.BROADCAST";
   public static final String NOTIF_REPORT_LOST_STOLEN    = "report_lost_stolen";
   public static final String REMOTE_MESSAGE              = "remoteMessage";

   /**
    * Short type codes, kept apart from the longer payload keys above; a lookup must use these
    * exact strings.
    */
   public static final String TYPE_MSG             = "msg";
   public static final String TYPE_CARD            = "card";
   public static final String TYPE_ACT             = "act";
   public static final String TYPE_TXN             = "";
   public static final String TYPE_FRAUD_ALERT     = "fraudAlert";

   /**
    * Names under which values are put into or read from Intent extras; writer and reader must use
    * the same constant for a value to be found.
    */
   public static final String INTENT_EXTRA_ACCOUNT_REF_IDS              = "AccountRefIds";
   public static final String INTENT_EXTRA_ID                            = "";
   public static final String INTENT_EXTRA_PHONE_NUMBER                  = "phoneNumber";
   public static final String INTENT_EXTRA_BUTTON_DISPLAY_LABEL          = "buttonDisplayLabel";
   public static final String INTENT_EXTRA_ACTION_OP_ID                  = "actionOpId";
   public static final String INTENT_EXTRA_KEY                           = "key";
   public static final String INTENT_EXTRA_PAY_LOAD_DATA                 = "payLoadData";
   public static final String INTENT_EXTRA_NOTIFICATION_ID               = "notificationId";
   public static final String INTENT_EXTRA_IS_PUSH_ACTION_CLICKED        = "isPushActionClicked";
   public static final String INTENT_EXTRA_IS_LAUNCHED_FROM_PUSH         = "isLaunchedFromPush";
   public static final String INTENT_EXTRA_SEND_LOCATION                 = "sendLocation";
   public static final String INTENT_EXTRA_TRANSACTION                   = "transaction";
   /**
    * Holds the same value as KEY_NOTIFICATION_CATEGORY, so a payload key and this extra name are
    * interchangeable as strings.
    */
   public static final String INTENT_EXTRA_CATEGORY                      = "category";
}
