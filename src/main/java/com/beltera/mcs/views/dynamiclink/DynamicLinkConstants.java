/*
 * Holds the shared string constants for the dynamic link screens. These are map keys for link
 * payloads and action dialogs, page and group identifiers, intent extra names, browser choices,
 * tile identifiers and the query keywords used by pre and post actions. The class has no state and
 * no methods, so callers read each value directly. Its private constructor throws, so no instance
 * can be created.
 */
package com.beltera.mcs.views.dynamiclink;

import com.beltera.mcs.views.creditwellness.program.StringSlicer;

/**
 * Only static final String fields live here, so every value is a compile-time constant that gets
 * inlined into code that reads it.
 */
public class DynamicLinkConstants {
    /**
     * This is the payload key for an array of post parameters. It is separate from
     * KEY_POST_PARAMS, which holds the single-object form.
     */
    public static final String KEY_POST_ARRAY_PARAMS = "postParameterArray";
    /**
     * The constructor is private and always throws IllegalStateException, so even a reflective
     * call cannot produce an instance. The exception message is built by StringSlicer.
     */
    private DynamicLinkConstants() {
        int seed;
        throw new IllegalStateException(StringSlicer.substring(5, (seed = StringSlicer.substring()) * 2 % seed == 0 ? "" : StringSlicer.substring(8, "")));
    }

    /**
     * KEY_CODE names the result field, and the three constants after it are the values it can
     * carry: a plain failure, a version failure and a success.
     */
    public static final String KEY_CODE = "code";
    public static final String KEY_CODE_FAILURE = "FAILURE";
    public static final String KEY_CODE_FAILURE_VERSION = "FAILURE_VERSION";
    public static final String KEY_CODE_SUCCESS = "SUCCESS";
    public static final String KEY_ICON_BRANDABLE = "iconBrandable";
    public static final String KEY_LINK_URL = "linkUrl";
    public static final String KEY_STATUS = "status";
    public static final String KEY_OP_ID = "";
    public static final String KEY_NAV = "nav";
    public static final String KEY_PAGE_REFERENCE_ID = "pageReferenceId";
    /**
     * These four strings form one value set for an access state. Each value matches its constant's
     * name, so comparisons by name and by value agree.
     */
    public static final String NOT_DETERMINED = "NOT_DETERMINED";
    public static final String ALLOW_WHILE_IN_USE = "ALLOW_WHILE_IN_USE";
    public static final String ALLOW_ALL_THE_TIME = "ALLOW_ALL_THE_TIME";
    public static final String DENY = "DENY";
    /**
     * These are the keys of an action dialog payload. The spinner key does not follow the action
     * prefix of the others, so it is matched as "showSpinner" exactly.
     */
    public static final String KEY_ACTION_TITLE = "actionTitle";
    public static final String KEY_ACTION_DESC = "actionDescription";
    public static final String KEY_ACTION_POSITIVE_BTN_LBL = "actionPositiveButtonLabel";
    public static final String KEY_ACTION_NEGATIVE_BTN_LBL = "actionNegativeButtonLabel";
    public static final String KEY_ACTION_LINK_URL = "actionLinkURL";
    public static final String KEY_ACTION_SHOW_SPINNER = "showSpinner";

    /**
     * These are page identifiers; each value repeats its constant name. A new page needs a value
     * that is unique among them, or two pages would resolve to the same identifier.
     */
    public static final String PAGE_MAIN_MENU = "PAGE_MAIN_MENU";
    public static final String PAGE_PORTFOLIO = "PAGE_PORTFOLIO";
    public static final String PAGE_CARD_DETAILS = "PAGE_CARD_DETAILS";
    public static final String PAGE_TRANSACTION_LIST = "PAGE_TRANSACTION_LIST";
    public static final String PAGE_TRANSACTION_DETAILS = "PAGE_TRANSACTION_DETAILS";
    public static final String PAGE_MESSAGE_LIST = "PAGE_MESSAGE_LIST";
    public static final String PAGE_REPORT_LOST_STOLEN = "PAGE_REPORT_LOST_STOLEN";
    public static final String PAGE_FRAUD_ALERT = "PAGE_FRAUD_ALERT";
    public static final String PAGE_ACTIVATE_CARD = "PAGE_ACTIVATE_CARD";
    public static final String PAGE_REPLACE_CARD = "PAGE_REPLACE_CARD";
    public static final String PAGE_SETTINGS = "PAGE_SETTINGS";
    public static final String PAGE_MESSAGE_DETAILS = "PAGE_MESSAGE_DETAILS";
    public static final String PAGE_REVEAL_CARD = "PAGE_REVEAL_CARD";
    public static final String PAGE_PAYMENT_MANAGE_ACCOUNT = "PAGE_PAYMENT_MANAGE_ACCOUNT";
    public static final String PAGE_PAYMENT_PAYOFF = "PAGE_PAYMENT_PAYOFF";
    public static final String PAGE_SPEND_INSIGHT_WHAT = "PAGE_SPEND_INSIGHT_WHAT";
    public static final String PAGE_SPEND_INSIGHT_WHEN = "PAGE_SPEND_INSIGHT_WHEN";
    public static final String PAGE_SPEND_INSIGHT_WHERE = "PAGE_SPEND_INSIGHT_WHERE";
    public static final String PAGE_RECURRING_MERCHANT = "PAGE_RECURRING_MERCHANT";
    public static final String PAGE_COF_MERCHANT = "PAGE_COF_MERCHANT";
    public static final String PAGE_PUSH_PROVISIONING = "PAGE_PUSH_PROVISIONING";
    public static final String PAGE_SDK_HOME = "PAGE_SDK_HOME";

    /**
     * These are group identifiers for sections within a page, and each is prefixed with the page
     * it belongs to, such as PORTFOLIO or CARD_DETAILS.
     */
    public static final String GROUP_MAIN_MENU= "GROUP_MAIN_MENU";
    public static final String GROUP_PORTFOLIO_CARDS= "GROUP_PORTFOLIO_CARDS";
    public static final String GROUP_PORTFOLIO_ACCOUNTS = "GROUP_PORTFOLIO_ACCOUNTS";
    public static final String GROUP_PORTFOLIO_DONUT = "GROUP_PORTFOLIO_DONUT";
    public static final String GROUP_PORTFOLIO_DIGITAL_WALLET = "GROUP_PORTFOLIO_DIGITAL_WALLET";
    public static final String GROUP_PORTFOLIO_RECENT_TRANSACTIONS = "GROUP_PORTFOLIO_RECENT_TRANSACTIONS";
    public static final String GROUP_PORTFOLIO_CREDIT_SCORE = "GROUP_PORTFOLIO_CREDIT_SCORE";
    public static final String GROUP_CARD_DETAILS_ACTIVITY_OVERVIEW = "GROUP_CARD_DETAILS_ACTIVITY_OVERVIEW";
    public static final String GROUP_CARD_DETAILS_CURRENT_BALANCE = "GROUP_CARD_DETAILS_CURRENT_BALANCE";
    public static final String GROUP_CARD_DETAILS_DIGITAL_WALLET = "GROUP_CARD_DETAILS_DIGITAL_WALLET";
    public static final String GROUP_CARD_DETAILS_RECENT_TRANSACTIONS = "GROUP_CARD_DETAILS_RECENT_TRANSACTIONS";
    public static final String GROUP_CARD_DETAILS_MANAGE_CARD= "GROUP_CARD_DETAILS_MANAGE_CARD";
    public static final String GROUP_CARD_DETAILS_TILE = "GROUP_CARD_DETAILS_TILE";

    //intent constants for dynamic link
    public static final String INTENT_DYNAMIC_LINK = "dynamicLink";
    /**
     * INTENT_LINK_URL has the same value as KEY_LINK_URL, and INTENT_POST_PARAMS has the same
     * value as KEY_POST_PARAMS. A change to one of a pair makes the payload key and the intent
     * extra name diverge.
     */
    public static final String INTENT_LINK_ACTION ="linkAction";
    public static final String INTENT_LINK_URL = "linkUrl";
    public static final String INTENT_PAGE_TITLE = "pageTitle";
    public static final String INTENT_CLOSE_LABEL = "closeLabel";
    public static final String INTENT_SHOW_TITLE_BAR = "showTitleBar";
    public static final String INTENT_POST_PARAMS = "postParams";
    public static final String INTENT_OPEN_NAVIGATION_DRAWER = "openNavigationDrawer";

    //page defined parameters
    public static final String PARAM_CARD_REFERENCE_ID = "PARAM_CARD_REFERENCE_ID";
    /**
     * These are parameter names defined per page, which carry the reference id of a card or a
     * transaction into that page.
     */
    public static final String PARAM_TRANSACTION_REFERENCE_ID = "PARAM_TRANSACTION_REFERENCE_ID";

    public static final String DYNAMIC_LINK_JS_INTERFACE_NAME = "android";
    public static final String LOGGING_TAG = "DynamicLinkProfile";

    /**
     * These are the two browser choice values; a link request names one of them to pick how the
     * URL opens.
     */
    public static final String CUSTOM_BROWSER = "customBrowser";
    public static final String REGULAR_BROWSER = "regularBrowser";

    public static final String CARD_HUB_WEB = "landaro";
    public static final String WEB_VIEW = "WebView";
    public static final String LOAD_URL = "loadUrl";
    public static final String KEY_DL_PUSH_PARAMS = "params";

    public static final String CAROUSEL_TILE = "CarouselTile";
    public static final String TILE_DYNAMIC_LINK_REWARDS = "app_dynamiclinks_rewards";
    public static final String TILE_DYNAMIC_LINK_TEEN_CARD = "teencard_tile_section";

    /**
     * The fragment has a slash on both sides, so a substring search only matches it as a whole
     * path segment, for example in "/app/test/page" but not in "/contest".
     */
    public static final String TEST_PAGE_IDENTIFIER = "/test/";
    public static final String KEY_WEB_APP_BASE_URL = "webAppBaseURL";
    public static final String KEY_WEB_ENCODE_ENABLED = "webEncodeEnabled";
    public static final String JSON_FETCH = "jsonFetch";
    public static final String REQUEST_ID = "requestId";

    //pre/post actions
    public static final String KEY_PRE_ACTION = "preAction";
    public static final String KEY_POST_ACTION = "postAction";
    public static final String KEY_POST_PARAMS = "postParams";
    /**
     * These are the keys describing a query inside a pre or post action: its column fields, its
     * type and the query text itself.
     */
    public static final String KEY_COLUMN_NAME_FIELD = "columnFields";
    public static final String KEY_QUERY_TYPE = "queryType";
    public static final String KEY_QUERY = "query";
    public static final String BLOCKS = "Blocks";
    public static final String LINKS = "Links";
    /**
     * These are the query type keywords, written in upper case. Any check against them with equals
     * is case-sensitive.
     */
    public static final String SELECT = "SELECT";
    public static final String DELETE = "DELETE";
    public static final String CREATE = "CREATE";
    public static final String INSERT = "INSERT";

}
