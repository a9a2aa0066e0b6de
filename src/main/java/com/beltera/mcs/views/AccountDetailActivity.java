/*
 * Shows the user's accounts as swipeable pages, with one page per account and a header describing
 * the selected account, and routes taps to the threshold, fund transfer, recent transactions and
 * linked-card screens. onCreate starts loaders 0 and 1. onCreateLoader builds their queries, and
 * onLoadFinished turns loader 0 rows into OndotAccount objects and loader 1 rows into
 * account-to-card entries. For each account row, onLoadFinished runs several more content-provider
 * queries: message count, two attribute categories, attribute cache, threshold editability, mapped
 * cards and card details. updateAccountPager then pushes the list into AccountPagerAdapter and
 * copies the chosen account into the selected* fields, which handleClick reads when building
 * intents. updateAccountPager uses viewPager, pageIndicator and pagerAdapter, which
 * buildUserInterface assigns.
 */
package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beltera.mcs.views.fragment.BaseFragment;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.AccountDetailsViewController;
import com.beltera.mcs.database.AccountAttributeProvider;
import com.beltera.mcs.database.AccountProvider;
import com.beltera.mcs.database.CardAccountMappingProvider;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.database.MessageProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.DynamicAttribute;
import com.beltera.mcs.model.OndotAccount;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.spendinsights.utils.HashMapComparator;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDatabaseUtils;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CustomPageIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Displays info specific to the user's accounts, including the
 * account balances and the actions for account thresholds,
 * fund transfer, recent transactions and linked cards.
 */

public class AccountDetailActivity extends BaseActivity {

    /**
     * Request code for the fund transfer launch. onReceiveActivityResult matches it to show the
     * success dialog, and getRequestCodeFundTransfer exposes it to other classes.
     */
    private static final int FUND_TRANSFER_REQUEST_CODE = 90;

    /**
     * Final listener created in the constructor that forwards every click to handleClick. Each
     * pager page attaches it to its fund transfer button through getClickListener.
     */
    private final View.OnClickListener accountClickListener;
    public static final String INTENT_EXTRA_ACCOUNT_IDS_ARRAY = "";
    public static final String INTENT_EXTRA_ACCOUNT_REF_ID = "";
    /**
     * Column lists filled once in the static block and shared by all instances. ACCOUNT is the
     * projection of loader 0. MAPPINGCARDPROVIDER serves loader 1 and the per-account mapping
     * query. CARDS_RESULT serves createCardsCursor. Columns are later found by name with
     * getColumnIndex, which returns -1 for a name not in the projection.
     */
    static final String[] RDS_CURSOR_PROJECTION_ACCOUNT;
    static final String[] RDS_CURSOR_PROJECTION_MAPPINGCARDPROVIDER;
    static final String[] RDS_CURSOR_CARDS_RESULT;
    ViewPager viewPager;
    CustomPageIndicator pageIndicator;
    AccountPagerAdapter pagerAdapter;
    /**
     * Account list shared with the pager: buildUserInterface hands this same instance to
     * AccountPagerAdapter, onLoadFinished clears and refills it, and setCurrentSelectedAccountId
     * indexes into it.
     */
    ArrayList<OndotAccount> accounts;
    TextView accountStateText;
    TextView accountTypeNumberText;
    ImageView accountIcon;
    /**
     * Optional account id filter taken from the launching intent's extras in buildUserInterface.
     * When non-empty it becomes the selection of both loaders in onCreateLoader, and when non-null
     * it is added to the controller request in requestData.
     */
    ArrayList<String> filterIds;
    /**
     * The selected* fields mirror the account at selectedIndex. setCurrentSelectedAccountId copies
     * them, and handleClick sends them as extras. Until an account is selected they keep their
     * initial values, with the currency reset in onCreate.
     */
    private String selectedAccountId;
    private String selectedAccountMask = "";
    private String selectedAccountType = "";
    private String selectedAccountState = "";
    private String selectedCurrencySymbol = "";
    private String selectedAccountGroupId = "";
    /**
     * Copied from the selected account's isCommonCard flag. handleClick opens fund transfer only
     * when it is true and otherwise shows a toast.
     */
    private boolean commonCardSelected = false;
    /**
     * Per-account cache keyed by account reference id, each value a list of one-entry maps built
     * by cacheAccountAttributes. It is cleared at the start of every account load, so it only
     * holds accounts from the latest load.
     */
    private Map<String, List<Object>> attributesByAccount = new HashMap<>();
    /**
     * One single-entry map per loader 1 row, keyed by the mapping column value and holding the
     * card column value. getLinkedCards filters these entries by the selected account id.
     */
    List<Object> linkedCards;
    /**
     * Registered on pageIndicator in buildUserInterface, so page swipes reach it through the
     * indicator rather than directly from the ViewPager.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new AccountDetailActivity$PageChangeListener(this);
    /**
     * Index into accounts of the page to show. updateAccountPager may move it to the account named
     * in the launching intent and then scrolls the pager to it.
     */
    int selectedIndex = 0;
    /**
     * Starts true; while it stays true, every updateAccountPager call repeats the lookup of the
     * account id from the launching intent.
     */
    boolean initialSelectionPending = true;

    static {
        // Builds each projection entry once at class initialization by passing a conditional
        // argument and an int to StringDecoder.regionMatches. The arrays are then used by
        // reference, so changing an entry changes the columns every later query asks for.
        int key;
        String[] accountProjection = new String[11];
        accountProjection[0] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 36), 100);
        accountProjection[1] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key != 0 ? StringDecoder.regionMatches("", 83) : "", 68);
        accountProjection[2] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key != 0 ? StringSlicer.substring(1, "") : "", -35);
        accountProjection[3] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key != 0 ? StringDecoder.regionMatches("", 98) : "", 735);
        accountProjection[4] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 48), 99);
        accountProjection[5] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 78), 6);
        accountProjection[6] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key != 0 ? StringDecoder.regionMatches("", 80) : "", 4);
        accountProjection[7] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key == 0 ? "" : StringSlicer.substring(65, ""), -39);
        accountProjection[8] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key == 0 ? "" : StringSlicer.substring(111, ""), 5);
        accountProjection[9] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key != 0 ? StringDecoder.regionMatches("", 52) : "", 93);
        accountProjection[10] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 13), 9);
        RDS_CURSOR_PROJECTION_ACCOUNT = accountProjection;
        String[] mappingProjection = new String[2];
        mappingProjection[0] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key != 0 ? StringSlicer.substring(44, "") : "", 2209);
        mappingProjection[1] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key != 0 ? StringDecoder.regionMatches("", 100) : "", 6);
        RDS_CURSOR_PROJECTION_MAPPINGCARDPROVIDER = mappingProjection;
        String[] cardsProjection = new String[7];
        cardsProjection[0] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key != 0 ? StringDecoder.regionMatches("", 47) : "", 615);
        cardsProjection[1] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key == 0 ? "" : StringSlicer.substring(26, ""), -10);
        cardsProjection[2] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 114), 385);
        cardsProjection[3] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key != 0 ? StringSlicer.substring(81, "") : "", 825);
        cardsProjection[4] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key != 0 ? StringSlicer.substring(37, "") : "", 5);
        cardsProjection[5] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 99), 102);
        cardsProjection[6] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 21), -19);
        RDS_CURSOR_CARDS_RESULT = cardsProjection;
    }

    /**
     * Static access to the instance listener, used by the pager adapter so each page's button ends
     * up in this activity's handleClick.
     */
    public static View.OnClickListener getClickListener(AccountDetailActivity activity) {
        return activity.accountClickListener;
    }

    /**
     * Turns every attribute row into a one-entry map from the value of one column to the value of
     * another, closes the cursor, and stores the list under accountId, replacing any earlier list.
     * A null cursor still stores an empty list, so the account always gets an entry.
     */
    private void cacheAccountAttributes(final String accountId, final Cursor cursor) {
        List<Object> accountAttributes = new ArrayList<>();
        if (null != cursor) {
            while (cursor.moveToNext()) {
                HashMap<String, String> map = new HashMap<>();
                int key;
                map.put(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(20, (key = StringSlicer.substring()) * 2 % key != 0 ? StringSlicer.substring(122, "") : ""))),
                        cursor.getString(cursor.getColumnIndex(StringSlicer.substring(189, (key = StringSlicer.substring()) * 3 % key != 0 ? StringDecoder.regionMatches("", 8) : ""))));
                accountAttributes.add(map);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        attributesByAccount.put(accountId, accountAttributes);
    }


    /**
     * Dispatches on loader id: 0 rebuilds the account list and refreshes the pager, and 1 rebuilds
     * linkedCards. A null cursor skips both, leaving the previous lists and pages as they were.
     */
    @Override
    public void onLoadFinished(final Loader<Cursor> loader,
                               final Cursor data) {

        super.onLoadFinished(loader, data);

        if (null != data) {
            int key;
            switch (loader.getId()) {
                case 0:
                    // Reuses the existing list instead of replacing it, so the instance held by
                    // pagerAdapter stays the same one that is refilled below.
                    if (accounts == null) {
                        accounts = new ArrayList<>();
                    }
                    accounts.clear();
                    if (attributesByAccount == null) {
                        attributesByAccount = new HashMap<>();
                    }
                    attributesByAccount.clear();

                    // Each account row becomes one OndotAccount. For every row this loop issues
                    // about eight more content-provider queries on this thread, so the time it
                    // takes grows with the number of accounts.
                    while (data.moveToNext()) {
                        final String accountRefId = data
                                .getString(data.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key == 0 ? "" : StringSlicer.substring(13, ""), 72)));
                        String accountNbr = data.getString(data
                                .getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key != 0 ? StringSlicer.substring(104, "") : "", 2709)));
                        String accountTypeValue = data
                                .getString(data.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key == 0 ? "" : StringSlicer.substring(80, ""), 146)));
                        String accountStateValue = data
                                .getString(data.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key != 0 ? StringDecoder.regionMatches("", 7) : "", 174)));
                        String accountCurrency = data
                                .getString(data.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 10), 100)));
                        String holderName = data
                                .getString(data.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 23), 7)));
                        String accountProductId = data
                                .getString(data.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 45), 175)));

                        // Raw type and state codes are turned into display labels from assets,
                        // looked up per product id. The same raw value can therefore show
                        // different text for accounts of different products.
                        String accountType = CardDetailsBackActivity
                                .getDisplayLabelFromAsset(getApplicationContext(), accountTypeValue,
                                        StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key == 0 ? "" : StringSlicer.substring(24, ""), 3),
                                        StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key != 0 ? StringDecoder.regionMatches("", 117) : "", 107),
                                        accountProductId);
                        String accountState = CardDetailsBackActivity
                                .getDisplayLabelFromAsset(getApplicationContext(), accountStateValue,
                                        StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 71), 4),
                                        StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key == 0 ? "" : StringSlicer.substring(67, ""), 141),
                                        accountProductId);

                        // The currency text stored on the account comes from an asset lookup keyed
                        // by the raw currency value and product id. It becomes the currency symbol
                        // passed to formatAmount on the pager pages.
                        String accountBalanceMain = OnDotAppUtils.getDisplayCurrencyFromAsset(getApplicationContext(), accountCurrency, accountProductId);

                        // The message query URI is MessageProvider.CONTENT_URI, a separator and
                        // the account reference id. Only the number of rows matters: getAlertCount
                        // steps through and closes the cursor, returning 0 when the query gives
                        // null.
                        String[] messageCountProjection = new String[1];
                        messageCountProjection[0] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key != 0 ? StringSlicer.substring(79, "") : "", 24);
                        StringBuilder query = new StringBuilder().append(MessageProvider.CONTENT_URI)
                                .append(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key != 0 ? StringSlicer.substring(8, "") : "", 4))
                                .append(accountRefId);
                        Uri uri = Uri.parse(query.toString());

                        int alertCount = getAlertCount(this.getCursor(uri, messageCountProjection, null, null, null));

                        // Fetch attributes
                        String[] attributeProjection = new String[2];
                        // The same two-column projection and attribute URI
                        // (AccountAttributeProvider.CONTENT_URI followed by the reference id) are
                        // reused by the four attribute queries below.
                        attributeProjection[0] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 66), 615);
                        attributeProjection[1] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 84), 5);
                        Uri attributeUri = Uri.parse(new StringBuilder().append(AccountAttributeProvider.CONTENT_URI)
                                .append("").append(accountRefId).toString());

                        // A fresh cursor is needed for each consumer, because getAccountAttributes
                        // reads its cursor to the end and closes it.
                        Cursor attributeCursor = this.getCursor(attributeUri, attributeProjection, null, null, null);

                        Map<String, DynamicAttribute> attributes = this
                                .getAccountAttributes(attributeCursor, StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key != 0 ? StringSlicer.substring(26, "") : "", -17), accountProductId);

                        // getAccountAttributes returns early without reading or closing the cursor
                        // when no asset definitions exist for the product. This check closes the
                        // cursor in that case.
                        if (attributeCursor != null && !attributeCursor.isClosed()) {
                            attributeCursor.close();
                        }

                        // The cursor is read to its end and closed by the first lookup
                        Cursor thresholdCursor = this.getCursor(attributeUri, attributeProjection, null, null, null);

                        // Same rows read against a second category, giving the threshold
                        // attributes. The result is null when the product has no asset
                        // definitions.
                        Map<String, DynamicAttribute> thresholdAttributes = this
                                .getAccountAttributes(thresholdCursor, StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key != 0 ? StringSlicer.substring(22, "") : "", 567), accountProductId);

                        if (thresholdCursor != null && !thresholdCursor.isClosed()) {
                            thresholdCursor.close();
                        }

                        // Third and fourth queries over the same URI: one fills the attribute
                        // cache and one decides whether thresholds are editable. Each consumer
                        // closes the cursor it is handed.
                        this.cacheAccountAttributes(accountRefId,
                                this.getCursor(attributeUri, attributeProjection, null, null, null));

                        boolean isAccountThresholdEditable = this.isThresholdCategoryEditableForAccount(
                                this.getCursor(attributeUri, attributeProjection, null, null, null), accountProductId);

                        String lastUpdateTime = data
                                .getString(data.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key != 0 ? StringSlicer.substring(87, "") : "", 100)));

                        // parseLastUpdateTime turns the stored text into a long. For example
                        // "12345" gives 12345L, and the pager later formats that value through
                        // OndotDateUtils.
                        long lastUpdateTimeParsedValues = this.parseLastUpdateTime(lastUpdateTime);
                        // init runs before the setters, so the values below are the final state.
                        // Name, issuer, balances and enabled flags are fixed values here rather
                        // than data from the row.
                        OndotAccount account = new OndotAccount();
                        account.init();
                        account.setAccountReferenceId(accountRefId);
                        account.setactName("");
                        account.setactState(accountState);
                        account.setactNumber(accountNbr);
                        account.setIssuerName("");
                        account.setactType(accountType);
                        account.setactHolderName(holderName);
                        account.setAccountBalance("");
                        account.setCurrentBalance("");
                        account.setCurrencySymbol(accountBalanceMain);
                        account.setisActEnabled(false);
                        account.setAlertEnabled(false);
                        account.setLastUpdateTime(lastUpdateTimeParsedValues);
                        account.setActGroupId(accountProductId);
                        account.setAlertCount(alertCount);
                        account.setAttribute(attributes);
                        account.setThresholdAttribute(thresholdAttributes);

                        // Mapping URI is CardAccountMappingProvider.CONTENT_URI, a separator and
                        // the number 3. The selection is built by concatenating the account
                        // reference id into the text rather than passing it as an argument.
                        // getMappingCards appends one column value per matching row and closes the
                        // cursor.
                        ArrayList<String> cardList = new ArrayList<>();
                        Uri mappingUri = Uri.parse(new StringBuilder().append(CardAccountMappingProvider.CONTENT_URI)
                                .append(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key == 0 ? "" : StringSlicer.substring(1, ""), 5))
                                .append(3).toString());
                        String mappingSelection = new StringBuilder()
                                .append(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key == 0 ? "" : StringSlicer.substring(112, ""), 46))
                                .append(accountRefId).toString();
                        Cursor cardCursor = this.getCursor(mappingUri, RDS_CURSOR_PROJECTION_MAPPINGCARDPROVIDER, mappingSelection, null, null);
                        this.getMappingCards(cardList, cardCursor);

                        // Must run before the loop's next moveToNext, because
                        // enableAccountThresholdStatusEditable reads the common-card flag from
                        // data's current row. It also loads the mapped cards onto the account when
                        // cardList is non-empty.
                        this.enableAccountThresholdStatusEditable(cardList, data, account);
                        account.setAccountThresholdStatusEditable(isAccountThresholdEditable);
                        // Accounts keep the loader's row order. That order decides the page order
                        // and the index that selectedIndex refers to.
                        accounts.add(account);
                    }
                    // Update pager with accounts
                    updateAccountPager();
                    break;
                case 1:
                    // Each row becomes its own single-entry map, so several cards mapped to one
                    // account stay as separate entries, and getLinkedCards returns all of them.
                    if (linkedCards == null) {
                        linkedCards = new ArrayList<>();
                    }
                    linkedCards.clear();

                    while (data.moveToNext()) {
                        String cardNbr = data
                                .getString(data.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key == 0 ? "" : StringSlicer.substring(65, ""), 6)));
                        String cardAccountMap = data.getString(data.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key != 0 ? StringSlicer.substring(92, "") : "", 176)));
                        Map<String, String> m1 = new HashMap<>();
                        m1.put(cardAccountMap, cardNbr);
                        linkedCards.add(m1);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The listener is built here because the field is final. It captures this instance so the
     * lambda can call the private handleClick.
     */
    public AccountDetailActivity() {
        AccountDetailActivity activity = this;
        accountClickListener = view -> activity.handleClick(view);
    }

    /**
     * Needs pageIndicator to be assigned already. buildUserInterface calls this only after finding
     * the indicator, and both the indicator and the empty-state text start hidden until
     * updateAccountPager decides.
     */
    private void bindHeaderViews() {

        // Bind view objects
        accountStateText = (TextView) findViewById(com.beltera.mcs.R.id.txtAccountState);

        accountTypeNumberText = (TextView) findViewById(com.beltera.mcs.R.id.txtAccountTypeNumber);

        accountIcon = (ImageView) findViewById(com.beltera.mcs.R.id.account_icon);
        // Hide page indicator initially
        pageIndicator.setVisibility(View.GONE);
        findViewById(com.beltera.mcs.R.id.txtNoMessages)
                .setVisibility(View.GONE);

    }

    /**
     * Refreshes pages and visibility after a load. With no accounts, the row is hidden and
     * txtNoMessages is shown. With one account, the indicator is hidden. With three accounts and
     * an intent id matching the second, selectedIndex becomes 1 and the header shows that account.
     */
    private void updateAccountPager() {

        pagerAdapter.setAccounts(accounts);

        pageIndicator.notifyDataSetChanged();
        if (accounts.isEmpty()) {
            pageIndicator.setVisibility(View.GONE);
            findViewById(com.beltera.mcs.R.id.layout_account_row).setVisibility(View.GONE);
            findViewById(com.beltera.mcs.R.id.txtNoMessages).setVisibility(View.VISIBLE);
        } else {
            pageIndicator.setVisibility(View.VISIBLE);
            findViewById(com.beltera.mcs.R.id.layout_account_row).setVisibility(View.VISIBLE);
            findViewById(com.beltera.mcs.R.id.txtNoMessages).setVisibility(View.GONE);
        }

        // Runs after the branch above, so a single account hides the indicator even though the
        // else branch has just made it visible.
        if (accounts.size() <= 1) {
            pageIndicator.setVisibility(View.GONE);
        }

        int key;

        // Matching ignores case. When no reference id matches, selectedIndex keeps its earlier
        // value, 0 on the first load, so the first account is shown.
        if (getIntent().getStringExtra(StringSlicer.substring(2397, (key = StringSlicer.substring()) * 4 % key != 0 ? StringDecoder.regionMatches("", 11) : "")) != null && initialSelectionPending) {
            String accountId = getIntent().getStringExtra(StringSlicer.substring(3, (key = StringSlicer.substring()) * 3 % key != 0 ? StringSlicer.substring(56, "") : ""));

            for (int i = 0; i < accounts.size(); ++i) {
                if (accounts.get(i).getAccountReferenceId().equalsIgnoreCase(accountId)) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        // The adapter is notified before setCurrentItem so the pager knows the new page count.
        // Scrolling to an index beyond the old count could otherwise be clamped.
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(selectedIndex, false);

        // Copies the shown account into the selected* fields and redraws the header. Without this,
        // handleClick would send stale or empty values.
        setCurrentSelectedAccountId(selectedIndex);
    }

    /**
     * Parses the stored decimal text into a long. If parsing ends in
     * AccountDetailActivity$IOException the result is 0, which the pager then formats like any
     * other time value.
     */
    private long parseLastUpdateTime(final String lastUpdateTimeString) {
        try {
            if (null != lastUpdateTimeString) {
                return Long.parseLong(lastUpdateTimeString);
            } else {
                return Long.parseLong("");
            }
        } catch (AccountDetailActivity$IOException e) {
            return 0;
        }
    }

    /**
     * Chooses the target screen by the clicked view's id. Every branch reads the selected* fields
     * rather than the page that was tapped, so it relies on setCurrentSelectedAccountId having run
     * for the visible page.
     */
    private void handleClick(View v) {

        int key;

        if (v.getId() == com.beltera.mcs.R.id.account_thresholds) {
            Intent i = new Intent(getApplicationContext(), AccountThresholdActivity.class);
            i.putExtra(StringSlicer.substring(63, (key = StringSlicer.substring()) * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 95)), getSelectedAccountId());
            i.putExtra(StringSlicer.substring(-65, (key = StringSlicer.substring()) * 5 % key != 0 ? StringSlicer.substring(17, "") : ""), getSelectedAccountGroupId());
            startActivity(i);
        } else if (v.getId() == com.beltera.mcs.R.id.accounts_fund_transfer) {
            // Fund transfer is offered only for an account whose common-card flag was set from its
            // loader row. Any other account gets a toast and no navigation.
            if (commonCardSelected) {
                Intent i = new Intent(getApplicationContext(), FundTransferActivity.class);
                // Send accountId along with fund transfer intent
                i.putExtra(StringSlicer.substring(47, (key = StringSlicer.substring()) * 3 % key == 0 ? "" : StringSlicer.substring(125, "")), getSelectedAccountId());
                i.putExtra(StringSlicer.substring(-9, (key = StringSlicer.substring()) * 5 % key != 0 ? StringDecoder.regionMatches("", 61) : ""), getSelectedAccountMask());
                i.putExtra(StringSlicer.substring(-35, (key = StringSlicer.substring()) * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 115)), getSelectedAccountType());
                i.putExtra(StringSlicer.substring(188, (key = StringSlicer.substring()) * 2 % key != 0 ? StringDecoder.regionMatches("", 87) : ""), getSelectedAccountState());
                i.putExtra(StringSlicer.substring(1221, (key = StringSlicer.substring()) * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 120)), selectedCurrencySymbol);
                i.putExtra(StringSlicer.substring(6, (key = StringSlicer.substring()) * 2 % key == 0 ? "" : StringSlicer.substring(121, "")), getSelectedAccountGroupId());
                // Launched through the result wrapper with FUND_TRANSFER_REQUEST_CODE, so a result
                // of -1 comes back to onReceiveActivityResult and shows the success dialog.
                getStartActivityForResultWrapper().launch(i, FUND_TRANSFER_REQUEST_CODE, this);
            } else {
                showToast(getString(com.beltera.mcs.R.string.app_accounts_noFundTransferAvailable_text), false);
            }

        } else if (v.getId() == com.beltera.mcs.R.id.accounts_recent_transactions) {

            // The first extra is a constant pair built from StringSlicer. The rest pass the
            // selected account's id, mask, type, state and group id to TransactionActivity.
            Intent i = new Intent(getApplicationContext(), TransactionActivity.class);
            i.putExtra(StringSlicer.substring(-93, (key = StringSlicer.substring()) * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 23)),
                    StringSlicer.substring(6, (key = StringSlicer.substring()) * 5 % key != 0 ? StringSlicer.substring(103, "") : ""));
            i.putExtra(StringSlicer.substring(146, (key = StringSlicer.substring()) * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 33)), getSelectedAccountId());
            i.putExtra(StringSlicer.substring(1947, (key = StringSlicer.substring()) * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 78)), getSelectedAccountMask());
            i.putExtra(StringSlicer.substring(105, (key = StringSlicer.substring()) * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 110)), getSelectedAccountType());
            i.putExtra(StringSlicer.substring(133, (key = StringSlicer.substring()) * 2 % key != 0 ? StringDecoder.regionMatches("", 15) : ""), getSelectedAccountState());
            i.putExtra(StringSlicer.substring(-29, (key = StringSlicer.substring()) * 5 % key != 0 ? StringDecoder.regionMatches("", 28) : ""), getSelectedAccountGroupId());
            startActivity(i);
        } else if (v.getId() == com.beltera.mcs.R.id.accounts_linked_card) {
            // getLinkedCards returns null when no account is selected or no mapping rows were
            // loaded, so the card screen may receive a null list. Otherwise the list holds only
            // the cards mapped to the selected account.
            Intent i = new Intent(getApplicationContext(), CardDetailFragmentActivity.class);
            i.putExtra(StringSlicer.substring(208, (key = StringSlicer.substring()) * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 69)), (ArrayList<String>) getLinkedCards());
            i.putExtra(StringSlicer.substring(-100, (key = StringSlicer.substring()) * 3 % key == 0 ? "" : StringSlicer.substring(63, "")), getSelectedAccountGroupId());
            startActivity(i);
        }

    }

    /**
     * Lets other classes compare a result's request code with the one used for fund transfer
     * without seeing the private constant.
     */
    public static int getRequestCodeFundTransfer() {
        return FUND_TRANSFER_REQUEST_CODE;
    }

    /**
     * Builds the screen: inflates the layout through the inflater system service, creates an empty
     * accounts list and the adapter that shares it, wires pager and indicator, and sets title-bar
     * accessibility. It finishes with bindHeaderViews, which depends on pageIndicator having been
     * assigned above.
     */
    @Override
    public void buildUserInterface() {
        int key;

        Object systemService = getSystemService(StringSlicer.substring(3213, (key = StringSlicer.substring()) * 2 % key != 0 ? StringDecoder.regionMatches("", 22) : ""));
        final LayoutInflater inflater = (LayoutInflater) systemService;
        final View mainView = inflater.inflate(com.beltera.mcs.R.layout.layout_account_detail, null);

        setMainContent(mainView);

        // A new empty list shared with the adapter created below. Any accounts loaded earlier are
        // dropped until the next onLoadFinished refills this list.
        accounts = new ArrayList<>();

        // filterIds is set only when the extras contain the key. The value is cast to
        // ArrayList<String> without checking, so an extra of another type fails here.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras()
                    .containsKey(StringSlicer.substring(123, (key = StringSlicer.substring()) * 2 % key == 0 ? "" : StringSlicer.substring(72, "")))) {
                filterIds = (ArrayList<String>) getIntent().getExtras().get(StringSlicer.substring(2597, (key = StringSlicer.substring()) * 2 % key != 0 ? StringDecoder.regionMatches("", 25) : ""));
            }
        }

        viewPager = (ViewPager) findViewById(com.beltera.mcs.R.id.myViewPager);
        pageIndicator = (CustomPageIndicator) findViewById(com.beltera.mcs.R.id.page_indicator);
        pagerAdapter = new AccountPagerAdapter(this, accounts);
        viewPager.setAdapter(pagerAdapter);
        pageIndicator.setViewPager(viewPager);
        pageIndicator.setOnPageChangeListener(pageChangeListener);
        pageIndicator.setArrowVisible(true);
        pageIndicator.setIsItemDisableForADA(true);
        setTitleBar(true, true, true, getString(com.beltera.mcs.R.string.label_account_details));

        // Moves accessibility focus to the title, removes the right icon from focus and clicks,
        // and orders the left icon after the title so screen readers announce the title first.
        mTitlebarText.setFocusable(true);
        mTitlebarText.requestFocus();
        OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        mIconRight.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        mIconRight.setClickable(false);
        mIconRight.setFocusable(false);

        bindHeaderViews();

        mIconLeft.setAccessibilityTraversalAfter(com.beltera.mcs.R.id.titlebar_text);
    }

    /**
     * Loads card details for the given card group ids. The selection wraps one placeholder per id
     * from BaseFragment.makePlaceholders, and the ids are passed as selection arguments. If
     * building the text throws a RuntimeException, selection stays null. getCards then attaches
     * the result to the account.
     */
    public void createCardsCursor(OndotAccount account, ArrayList<String> cardGroupIds) {
        ArrayList<OndotCard> cardList = new ArrayList<>();
        String[] colIdArray = cardGroupIds.toArray(new String[cardGroupIds.size()]);
        String selection = null;
        try {
            int key;
            StringBuilder str = new StringBuilder();
            str.append(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key != 0 ? StringDecoder.regionMatches("", 90) : "", 425));
            str.append(BaseFragment.makePlaceholders(colIdArray.length));
            str.append(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key != 0 ? StringDecoder.regionMatches("", 94) : "", -61));
            selection = str.toString();
        } catch (RuntimeException iSE) {}

        getCards(account, cardList,
                getCursor(CardsProvider.CONTENT_URI, RDS_CURSOR_CARDS_RESULT, selection, colIdArray, null));
    }

    /**
     * With a non-empty card list, attaches the matching card objects to the account. It then reads
     * an int column from data's current row: any nonzero value, for example 1, marks a common
     * card, and 0 clears the mark.
     */
    public void enableAccountThresholdStatusEditable(ArrayList<String> linkedCards, Cursor data,
                                                     OndotAccount account) {

        if ((null != linkedCards) && !linkedCards.isEmpty()) {
            createCardsCursor(account, linkedCards);
        }

        int key;
        boolean isCommonCard;
        isCommonCard = (data.getInt(data.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key != 0 ? StringSlicer.substring(42, "") : "", 101))) != 0);

        account.isCommonCard(isCommonCard);
    }

    /**
     * Returns up to two attributes of categoryId that have a stored value, keyed "0" and "1".
     * Definitions come from assets for the product, and values come from the cursor. It returns
     * null, leaving the cursor open, when the product has no definitions. Example: three matching
     * definitions with values, after sorting, fill "0" and "1", and the third is dropped.
     */
    public Map<String, DynamicAttribute> getAccountAttributes(final Cursor cursor,
                                                              final String categoryId, final String actGroupId) {

        AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
        Context appContext = getApplicationContext();
        int key = StringDecoder.regionMatches();
        Map attributeMap = assetsSingleton.getAssetsForCategoryWithGroupId(appContext,
                StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 67), 11), actGroupId);

        if (null == attributeMap) {
            return null;
        }

        List<HashMap> attributeList = new ArrayList<>();
        HashMap<String, String> attributeValues = new HashMap<>();
        // The cursor must be non-null here. Every row records its id and value, but only ids that
        // have an asset definition add that definition to the list that is sorted below.
        while (cursor.moveToNext()) {
            String attributeId = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key != 0 ? StringDecoder.regionMatches("", 99) : "", -52)));
            String attributeValue = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 46), 5)));
            attributeValues.put(attributeId, attributeValue);
            if (attributeMap.containsKey(attributeId)) {
                attributeList.add((HashMap) attributeMap.get(attributeId));
            }
        }
        cursor.close();

        // Sorting happens before filtering, so the two attributes kept are the first qualifying
        // ones in HashMapComparator order, not in cursor order.
        Collections.sort(attributeList, new HashMapComparator(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key != 0 ? StringDecoder.regionMatches("", 9) : "", -46), true));
        HashMap<String, DynamicAttribute> result = new HashMap<>();
        int counter = 0;
        // A null definition is skipped; containsKey can be true while the stored value is null.
        for (HashMap hashMap : attributeList) {
            if (null == hashMap) {
                continue;
            }
            // The definition fields are cast directly. A field of another type throws
            // ClassCastException, and a missing Integer field throws NullPointerException when
            // unboxed.
            int attributeId = (Integer) hashMap.get(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key != 0 ? StringDecoder.regionMatches("", 103) : "", 4));
            String groupId;
            if (hashMap.containsKey(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key == 0 ? "" : StringSlicer.substring(7, ""), 4))) {
                groupId = (String) hashMap.get(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 59), 5));
            } else {
                groupId = "";
            }
            String attributeCategoryCode = (String) hashMap.get(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key == 0 ? "" : StringSlicer.substring(70, ""), 4));
            int attributeDisplayOrder = (Integer) hashMap.get(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key != 0 ? StringSlicer.substring(49, "") : "", 5));
            // Only attributes of the requested category, at most two of them
            if (!categoryId.equalsIgnoreCase(attributeCategoryCode) || counter >= 2 || attributeDisplayOrder < 0) {
                continue;
            }
            DynamicAttribute attribute = new DynamicAttribute().withDynamicAttrId(attributeId)
                    .withDescription((String) hashMap.get(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key == 0 ? "" : StringSlicer.substring(47, ""), 6)))
                    .withGroupId(groupId)
                    .withListDisplayOrder((Integer) hashMap.get(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key != 0 ? StringDecoder.regionMatches("", 21) : "", 3)))
                    .withNullable((Boolean) hashMap.get(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 5), -31)))
                    .withCategoryCode(attributeCategoryCode)
                    .withType((String) hashMap.get(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key == 0 ? "" : StringSlicer.substring(10, ""), 66)))
                    .withDetailDisplayOrder(attributeDisplayOrder)
                    .withEditable((Boolean) hashMap.get(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key != 0 ? StringDecoder.regionMatches("", 109) : "", 1715)))
                    .withDisplayLabel((String) hashMap.get(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key != 0 ? StringSlicer.substring(105, "") : "", 54)));
            // Set the cached value to the attribute
            if (attributeValues.containsKey(String.valueOf(attributeId))) {
                attribute.setValue(attributeValues.get(String.valueOf(attributeId)));

                result.put(String.valueOf(counter), attribute);
                ++counter;
            }
        }
        return result;
    }

    /**
     * Counts rows by stepping through the cursor, then closes it. A null cursor counts as 0 and an
     * empty one also gives 0.
     */
    public int getAlertCount(Cursor cur) {
        int msgCount = 0;

        if (cur != null) {
            while (cur.moveToNext()) {
                msgCount++;
            }

            if (!cur.isClosed()) {
                cur.close();
            }
        }

        return msgCount;
    }

    /**
     * Builds one OndotCard per row. isCardOn is one of two StringDecoder values, chosen by a
     * case-insensitive comparison of the status column. setLinkedCard runs even when data is null,
     * so the account then gets the list as passed in, here always empty.
     */
    public void getCards(OndotAccount account, ArrayList<OndotCard> cardsList, Cursor data) {

        if (data != null) {
            int key;
            while (data.moveToNext()) {
                String cardId = data
                        .getString(data.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key != 0 ? StringSlicer.substring(78, "") : "", -92)));
                String cardNumber = data.getString(data.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key != 0 ? StringSlicer.substring(35, "") : "", 987)));

                String cardUserName = data
                        .getString(data.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key == 0 ? "" : StringSlicer.substring(66, ""), -44)));

                String cardType = data.getString(data.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key != 0 ? StringDecoder.regionMatches("", 67) : "", 159)));

                String cardOnStatus = data.getString(data.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key == 0 ? "" : StringSlicer.substring(126, ""), 28)));

                String isCardOn;
                if (cardOnStatus.equalsIgnoreCase("")) {
                    isCardOn = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 68), 24);
                } else {
                    isCardOn = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 79), 5);
                }
                String cardState = data.getString(data.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key != 0 ? StringDecoder.regionMatches("", 42) : "", 175)));
                String cardGroupId = data.getString(data.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key != 0 ? StringSlicer.substring(73, "") : "", 5)));

                OndotCard card = new OndotCard();

                card.init();
                card.setcardId(cardId);
                card.setCardNumber(cardNumber);
                card.setcardType(cardType);
                card.setCrdNoTkn("");
                card.setCardState(cardState);
                card.setcardUserName(cardUserName);
                card.setCardEnabled(false);
                card.setAlertEnabled(false);
                card.setIsCardOn(isCardOn);
                card.setAuthEnabled(false);
                card.setCardGroupId(cardGroupId);
                cardsList.add(card);
            }
            if (!data.isClosed()) {
                data.close();
            }
        }
        account.setLinkedCard(cardsList);
    }

    /**
     * Wraps ContentResolver.query. AccountDetailActivity$IOException becomes a null return, and
     * query itself may return null, so callers such as getAlertCount, getCards and getMappingCards
     * check for null before reading.
     */
    public Cursor getCursor(Uri contentUri, String[] projection, String selection,
                            String[] selectionArgs, String sortOrder) {
        Cursor cur = null;
        try {
            cur = getContentResolver().query(contentUri, projection, selection, selectionArgs,
                    sortOrder);
        } catch (AccountDetailActivity$IOException e) {
            return null;
        }
        return cur;
    }

    /**
     * Collects the card values whose map key equals the selected account id, using an exact,
     * case-sensitive HashMap lookup. For entries {A:c1}, {B:c2}, {A:c3} with A selected, the
     * result is [c1, c3]. It returns null when nothing is selected or no entries were loaded.
     */
    public List<String> getLinkedCards() {

        ArrayList<String> cardGroupIds = null;
        if ((null != selectedAccountId) && (null != linkedCards) && !linkedCards.isEmpty()) {
            cardGroupIds = new ArrayList<>();
            for (Object mC : linkedCards) {
                HashMap m = (HashMap) mC;

                if (m.containsKey(String.valueOf(selectedAccountId))) {
                    cardGroupIds.add((String) m.get(String.valueOf(selectedAccountId)));
                }
            }
        }

        return cardGroupIds;
    }

    /**
     * Appends one column value per row to cardGroupIds and closes the cursor. A null cursor leaves
     * the list unchanged, so the account then skips createCardsCursor.
     */
    public void getMappingCards(ArrayList<String> cardGroupIds, Cursor dataAdapter) {

        if (dataAdapter != null) {
            int key;
            while (dataAdapter.moveToNext()) {
                cardGroupIds.add(dataAdapter.getString(dataAdapter.getColumnIndex(StringSlicer.substring(1, (key = StringSlicer.substring()) * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 10)))));
            }
            if (!dataAdapter.isClosed()) {
                dataAdapter.close();
            }
        }
    }

    public String getSelectedAccountGroupId() {
        return selectedAccountGroupId;
    }

    public String getSelectedAccountId() {
        return selectedAccountId;
    }

    public String getSelectedAccountMask() {
        return selectedAccountMask;
    }

    public String getSelectedAccountState() {
        return selectedAccountState;
    }

    public String getSelectedAccountType() {
        return selectedAccountType;
    }

    /**
     * Reports the flag copied from the currently selected account, not a value for any other page.
     */
    public boolean isCommonCard() {
        return commonCardSelected;
    }

    /**
     * True when any asset definition whose id appears in the cursor has a field equal, ignoring
     * case, to a StringDecoder value and an editable flag of 1. The first such definition ends the
     * search. A null definition map returns false without reading or closing the cursor.
     */
    public boolean isThresholdCategoryEditableForAccount(final Cursor cursor,
                                                         final String productId) {

        try {
            Boolean result = Boolean.FALSE;
            int key;

            AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
            Context appContext = getApplicationContext();
            key = StringDecoder.regionMatches();
            Map attributeMap = assetsSingleton.getAssetsForCategoryWithGroupId(appContext,
                    StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 55) : "", 137), productId);
            if (null == attributeMap) {
                return result;
            }
            List<HashMap> attributeArray = new ArrayList<>();
            Map<String, String> attributesToCache = new HashMap<>();
            while (cursor.moveToNext()) {
                String categoryId = cursor.getString(cursor
                        .getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 101), 45)));
                String value = cursor.getString(cursor
                        .getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key != 0 ? StringDecoder.regionMatches("", 97) : "", 97)));

                attributesToCache.put(categoryId, value);
                if (attributeMap.containsKey(categoryId)) {
                    attributeArray.add((HashMap) attributeMap.get(categoryId));
                }
            }

            // The cursor is closed here after the read loop, so callers must pass a fresh cursor
            // that is not shared with any other reader.
            if (!cursor.isClosed()) {
                cursor.close();
            }

            for (HashMap attr : attributeArray) {

                if (null == attr) {
                    continue;
                }

                String categoryValue = "";
                if (attr.containsKey(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key != 0 ? StringSlicer.substring(45, "") : "", 19))) {
                    if (null != attr.get(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key != 0 ? StringSlicer.substring(119, "") : "", 143))) {
                        categoryValue = attr.get(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key != 0 ? StringSlicer.substring(114, "") : "", 22)).toString();
                    }
                }
                // The flag field is cast to Integer and unboxed, so a definition missing it throws
                // NullPointerException. That exception is not AccountDetailActivity$IOException
                // and is not caught by the handler below.
                int editableFlag = (Integer) attr.get(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key != 0 ? StringSlicer.substring(75, "") : "", 5));
                if (StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key != 0 ? StringDecoder.regionMatches("", 49) : "", 11).equalsIgnoreCase(categoryValue)
                        && editableFlag == 1) {
                    result = Boolean.TRUE;
                    break;
                }
            }
            return result;
        } catch (AccountDetailActivity$IOException e) {
            return false;
        }
    }

    /**
     * The notification flow handling runs before super.onBackPressed, while the activity is still
     * active. If it throws AccountDetailActivity$IOException, the default back behavior is skipped
     * too.
     */
    @Override
    public void onBackPressed() {
        try {
            handleBackPressForNotificationFlow();
            super.onBackPressed();
        } catch (AccountDetailActivity$IOException e) {}
    }

    /**
     * Resets the mask and takes the default currency from resources before any account is
     * selected. It then starts loaders 0 and 1, matching the cases in onCreateLoader and
     * onLoadFinished, and hands the intent to the push landing route.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        selectedAccountMask = "";
        selectedCurrencySymbol = getString(com.beltera.mcs.R.string.default_currency);

        initLoader(new int[] {0, 1});

        routeToPushLandingPage(getIntent());
    }

    /**
     * Builds loader queries. With a non-empty filterIds, the selection uses
     * OnDotDatabaseUtils.makeQueryPlaceHolder with one placeholder per id. The arguments are
     * derived from filterIds.toString() through replace, replaceAll and split, so their count must
     * equal the placeholders. The same selection applies to both loaders, and any unknown id gets
     * null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int actionId, Bundle actionArgus) {
        int key;
        String selection = null;
        String[] selectionArgs = null;

        if ((null != filterIds) && !filterIds.isEmpty()) {
            StringBuilder str = new StringBuilder();
            str.append(StringSlicer.substring(2067, (key = StringSlicer.substring()) * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 45)));
            str.append(OnDotDatabaseUtils.makeQueryPlaceHolder(filterIds.size()));
            str.append("");
            selection = str.toString();
            String ids = filterIds.toString();
            ids = ids.replace("", "");
            ids = ids.replace("", "");
            String pattern = StringSlicer.substring(8, (key = StringSlicer.substring()) * 2 % key != 0 ? StringSlicer.substring(1, "") : "");
            selectionArgs = replaceAll(ids, pattern, "").split("");
        }
        switch (actionId) {
            default:
                return null;
            case 1:
                return new CursorLoader(this, CardAccountMappingProvider.CONTENT_URI,
                        RDS_CURSOR_PROJECTION_MAPPINGCARDPROVIDER, selection, selectionArgs, null);

            // A customer reference id in the intent is appended to AccountProvider.CONTENT_URI to
            // narrow the query. Without it the loader reads the base URI.
            case 0: {
                Intent appMessagesIntent = getIntent();
                String customerReferenceId = appMessagesIntent
                        .getStringExtra(StringSlicer.substring(62, (key = StringSlicer.substring()) * 2 % key != 0 ? StringDecoder.regionMatches("", 97) : ""));
                Uri uri;
                if (customerReferenceId != null) {
                    StringBuilder query = new StringBuilder();
                    query.append(AccountProvider.CONTENT_URI);
                    query.append("");
                    query.append(customerReferenceId);
                    uri = Uri.parse(query.toString());
                } else {
                    uri = AccountProvider.CONTENT_URI;
                }
                return new CursorLoader(this, uri,
                        RDS_CURSOR_PROJECTION_ACCOUNT, selection, selectionArgs, null);
            }
        }
    }

    /**
     * Left empty because onLoadFinished copies every row into accounts or linkedCards, so no view
     * keeps a reference to the loader's cursor.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * After the default resume handling, asks the base class to refocus the title bar with the
     * value 950. A failure with AccountDetailActivity$IOException is ignored.
     */
    @Override
    public void onPostResume() {
        try {
            super.onPostResume();
            super.requestTitleBarFocus(950L);
        } catch (AccountDetailActivity$IOException e) {}
    }

    /**
     * Requires a non-null result intent with extras when the code matches and resultCode is -1,
     * the platform's RESULT_OK value. The message extra from the fund transfer screen becomes the
     * body of a blocking success dialog.
     */
    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onReceiveActivityResult(requestCode, resultCode, dataIntent);

        if ((requestCode == FUND_TRANSFER_REQUEST_CODE) && (resultCode == -1)) {

            Bundle data = dataIntent.getExtras();
            // Blocking dialog for showing success message
            int key;
            String message = data.getString(StringSlicer.substring(559, (key = StringSlicer.substring()) * 4 % key == 0 ? "" : StringSlicer.substring(24, "")));
            showBlockingMessage(null, getString(com.beltera.mcs.R.string.app_fundtransfer_successTitle_text),
                    message, getString(com.beltera.mcs.R.string.app_global_ok_text), null, null);
        }
    }

    /**
     * After the base progress update, forces both progress views to GONE, so this screen never
     * shows a progress bar.
     */
    @Override
    public void onUpdateProgress() {
        super.onUpdateProgress();
        setProgressBarVisibility(View.GONE, View.GONE, 0, null);
    }

    /**
     * The controller is created once and reused. The request mask comes from
     * OnDotApiUtils.getBitmapValue over indices 0 to 4, and filterIds is added only when present,
     * so an unfiltered request omits that key entirely.
     */
    @Override
    public void requestData() {

        int key;

        if (controller == null) {
            controller = new AccountDetailsViewController(this, this);
        }

        Map<String, Object> requestArgumentsMap = new HashMap<>();
        int[] colIdArray = new int[5];
        colIdArray[0] = 0;
        colIdArray[1] = 1;
        colIdArray[2] = 2;
        colIdArray[3] = 3;
        colIdArray[4] = 4;

        int requestMaskBitValue = OnDotApiUtils.getBitmapValue(colIdArray);

        requestArgumentsMap.put(StringSlicer.substring(675, (key = StringSlicer.substring()) * 4 % key != 0 ? StringDecoder.regionMatches("", 19) : ""), requestMaskBitValue);

        if (filterIds != null) {
            requestArgumentsMap.put(StringSlicer.substring(265, (key = StringSlicer.substring()) * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 26)), filterIds);
        }
        controller.requestData(StringSlicer.substring(27, (key = StringSlicer.substring()) * 2 % key != 0 ? StringSlicer.substring(99, "") : ""), requestArgumentsMap);
    }

    /**
     * Copies the account at accountIndex into the selected* fields and redraws the header. An
     * out-of-range index keeps the old fields but still redraws. The mask loses spaces and keeps
     * its last four characters when it has five or more: "1234 5678" becomes "5678", while "123"
     * stays "123".
     */
    public void setCurrentSelectedAccountId(int accountIndex) {

        int key;

        if (null != accounts && (accounts.size() > accountIndex)) {
            OndotAccount account = accounts.get(accountIndex);

            selectedAccountId = (account.getAccountReferenceId());

            selectedCurrencySymbol = accounts.get(accountIndex).getcurrencySymbol();
            selectedAccountMask = accounts.get(accountIndex).getactNumber();

            selectedAccountType = accounts.get(accountIndex).getactType();

            selectedAccountState = accounts.get(accountIndex).getactState();
            // to enable fund transfer
            commonCardSelected = accounts.get(accountIndex).isCommonCard();

            selectedAccountGroupId = accounts.get(accountIndex).getActGroupId();
        }

        if (selectedAccountMask != null) {
            String accountMask = selectedAccountMask.replace(" ", "");
            if (accountMask.length() >= 5) {
                accountMask = accountMask
                        .substring(accountMask.length() - 4);
            }
            StringBuilder str = new StringBuilder();

            str.append(selectedAccountType);
            str.append(getString(com.beltera.mcs.R.string.app_card_number_prefix_text));
            str.append(accountMask);
            accountStateText.setText(str.toString());

            // The spoken text ends with the last four characters of the mask, or the whole mask if
            // it is shorter. AtmCardEndingNumber.getCommaSeparatedString separates them so a
            // screen reader announces each digit.
            String lastDigits = accountMask.length() >= 4
                    ? accountMask.substring(accountMask.length() - 4) : accountMask;
            StringBuilder accessibilityMessage = new StringBuilder();
            // set account number description per wcag requirement
            accessibilityMessage.append(selectedAccountType)
                    .append(" ")
                    .append(getString(com.beltera.mcs.R.string.account_number_masked_accessibility))
                    .append(" ")
                    .append(AtmCardEndingNumber.getCommaSeparatedString(lastDigits));
            accountStateText.setContentDescription(accessibilityMessage);
        }
        accountTypeNumberText.setText(selectedAccountState);

        // The checking icon is used only when the type equals a StringSlicer value, ignoring case.
        // Every other type, including an empty one, gets the savings icon.
        if (!TextUtils.isEmpty(selectedAccountType)
                && selectedAccountType.equalsIgnoreCase(StringSlicer.substring(3, (key = StringSlicer.substring()) * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 21)))) {
            accountIcon.setImageResource(com.beltera.mcs.R.drawable.account_type_checking_icon);
        } else {

            accountIcon.setImageResource(com.beltera.mcs.R.drawable.account_type_saving_icon);
        }
    }

    /**
     * One page per account. Each page is inflated fresh in instantiateItem and removed in
     * destroyItem, and isViewFromObject matches pages by identity because instantiateItem returns
     * the view itself.
     */
    public class AccountPagerAdapter extends PagerAdapter {
        Context context;
        List<OndotAccount> accounts;

        /**
         * Only swaps the reference. updateAccountPager calls notifyDataSetChanged afterwards,
         * because the ViewPager does not learn about the new count otherwise.
         */
        public void setAccounts(List<OndotAccount> accounts) {
            try {
                this.accounts = accounts;
            } catch (AccountDetailActivity$IOException mCE) {}
        }

        /**
         * Fills two balance rows from attributeMap. The first goes through formatAttributeAmount.
         * The second is formatted inline, with negative values shown as their absolute amount
         * behind a prefix. A missing attribute or value hides both title and value of its row.
         */
        public void bindBalances(OndotAccount account, TextView txtBalance1Title,
                                 TextView txtBalance1Value, TextView txtBalance2Title,
                                 TextView txtBalance2Value, Map<String, DynamicAttribute> attributeMap) {

            DynamicAttribute attrBalance1 = attributeMap.get("");

            if (null != attrBalance1) {
                txtBalance1Title.setText(attrBalance1.getDisplayLabel());
                formatAttributeAmount(attrBalance1, account, txtBalance1Value, txtBalance1Title);
            } else {
                txtBalance1Title.setVisibility(View.GONE);
                txtBalance1Value.setVisibility(View.GONE);
            }

            DynamicAttribute attrBalance2 = attributeMap.get("");
            if (null != attrBalance2) {
                txtBalance2Title.setText(attrBalance2.getDisplayLabel());
                if (null != attrBalance2.getValue()) {
                    txtBalance2Title.setVisibility(View.VISIBLE);
                    // Double.valueOf needs numeric text. Text such as "12.50" parses, and
                    // non-numeric text throws NumberFormatException, which is not caught in this
                    // method.
                    double value = Double.valueOf(attrBalance2.getValue().toString());

                    if (value < 0) {
                        txtBalance2Value.setText(MySpendUtility
                                .getFormattedSpendString(""
                                        + formatAmount(Math.abs(value), account.getcurrencySymbol())));
                    } else {
                        txtBalance2Value.setText(MySpendUtility.getFormattedSpendString(formatAmount(value, account.getcurrencySymbol())));
                    }
                } else {
                    txtBalance2Title.setVisibility(View.GONE);
                    txtBalance2Value.setVisibility(View.GONE);
                    txtBalance2Value.setContentDescription(getString(com.beltera.mcs.R.string.app_noAmountAvailable_value_desc));
                }
            } else {
                txtBalance2Title.setVisibility(View.GONE);
                txtBalance2Title.setContentDescription(getString(com.beltera.mcs.R.string.app_noAmountAvailable_value_desc));
                txtBalance2Value.setVisibility(View.GONE);
                txtBalance2Value.setContentDescription(getString(com.beltera.mcs.R.string.app_noAmountAvailable_value_desc));
            }
        }

        /**
         * Shows the attribute's amount and returns the number shown. "-25.5" displays and returns
         * 25.5, while a null value hides the row and returns 0.0. An
         * AccountDetailActivity$IOException also leaves the return value at 0.0.
         */
        private double formatAttributeAmount(DynamicAttribute attribute, OndotAccount account,
                                             TextView valueText, TextView titleText) {
            double value = 0.0;
            try {
                if (null != attribute.getValue()) {
                    titleText.setVisibility(View.VISIBLE);
                    value = Double.valueOf(attribute.getValue().toString());
                    if (value < 0) {
                        value = Math.abs(value);
                        valueText.setText(MySpendUtility
                                .getFormattedSpendString(""
                                        + formatAmount(value, account.getcurrencySymbol())));
                    } else {
                        valueText.setText(MySpendUtility.getFormattedSpendString(formatAmount(value, account.getcurrencySymbol())));
                    }
                } else {
                    titleText.setVisibility(View.GONE);
                    valueText.setVisibility(View.GONE);
                    valueText.setContentDescription(getString(com.beltera.mcs.R.string.app_noAmountAvailable_value_desc));
                }
            } catch (AccountDetailActivity$IOException e) {}
            return value;
        }

        /**
         * Delegates currency formatting to OnDotAppUtils.getAmount with the account's currency
         * text. An AccountDetailActivity$IOException yields null, which the callers then pass to
         * MySpendUtility.
         */
        private String formatAmount(double amount, String currencySymbol) {
            try {
                return OnDotAppUtils
                        .getAmount(getApplicationContext(), amount, currencySymbol);
            } catch (AccountDetailActivity$IOException e) {
                return null;
            }
        }

        public AccountPagerAdapter(Context context, ArrayList<OndotAccount> accounts) {
            this.context = context;
            this.accounts = accounts;
        }

        /**
         * Removes the view that instantiateItem returned for this position; object is always that
         * view.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                container.removeView((View) object);
            } catch (AccountDetailActivity$IOException mCE) {}
        }

        /**
         * The page count follows whatever list setAccounts last received.
         */
        @Override
        public int getCount() {

            try {
                return accounts.size();
            } catch (AccountDetailActivity$IOException mCE) {
                return 0;
            }
        }

        /**
         * Builds the page for index. If the account has no attributes, it queries the attribute
         * provider again on this thread. It then binds balances or placeholder text, prepares the
         * last-update line, sets fund transfer visibility, and adds the view to the container.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int index) {

            OndotAccount account = accounts.get(index);

            int key;
            String serviceCtx = StringSlicer.substring(297, (key = StringSlicer.substring()) * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 7));
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(serviceCtx);

            View mainView = inflater.inflate(com.beltera.mcs.R.layout.item_account_detail, null);

            mainView.setTag(index);

            if (null != account) {

                TextView txtBalance1 = (TextView) mainView.findViewById(com.beltera.mcs.R.id.txtBalance1Title);
                TextView accountBalance1 = (TextView) mainView.findViewById(com.beltera.mcs.R.id.txtBalance1Value);
                TextView txtBalance2 = (TextView) mainView.findViewById(com.beltera.mcs.R.id.txtBalance2Title);
                TextView accountBalance2 = (TextView) mainView
                        .findViewById(com.beltera.mcs.R.id.txtBalance2Value);

                Map<String, DynamicAttribute> attributeMap = account.getAttributes();

                int attributeCount = 0;
                if ((null != attributeMap) && (attributeMap.size() > 0)) {
                    attributeCount = attributeMap.size();
                }

                // A null or empty map both give a count of 0, which triggers the fallback query. A
                // fallback that finds no asset definitions returns null and leads to the
                // placeholder branch.
                if (attributeCount <= 0) {

                    String[] colArray = new String[2];
                    colArray[0] = StringSlicer.substring(-15, (key = StringSlicer.substring()) * 3 % key == 0 ? "" : StringSlicer.substring(11, ""));
                    colArray[1] = StringSlicer.substring(2773, (key = StringSlicer.substring()) * 2 % key == 0 ? "" : StringSlicer.substring(2, ""));
                    StringBuilder str = new StringBuilder();

                    str.append(AccountAttributeProvider.CONTENT_URI)
                            .append("")
                            .append(account.getAccountReferenceId());
                    Uri uri = Uri.parse(str.toString());
                    Cursor cursor = getCursor(uri, colArray, null, null, null);

                    attributeMap = getAccountAttributes(cursor,
                            StringSlicer.substring(705, (key = StringSlicer.substring()) * 3 % key != 0 ? StringSlicer.substring(58, "") : ""), account
                                    .getActGroupId());
                }

                if ((attributeMap != null) && (attributeMap.size() > 0)) {

                    bindBalances(account, txtBalance1, accountBalance1, txtBalance2, accountBalance2,
                        attributeMap);

                } else {
                    txtBalance1.setText(getString(com.beltera.mcs.R.string.app_noAmountAvailable_value));
                    txtBalance1.setContentDescription(getString(com.beltera.mcs.R.string.app_noAmountAvailable_value_desc));

                    accountBalance1.setText(getString(com.beltera.mcs.R.string.app_noAmountAvailable_value));
                    accountBalance1.setContentDescription(getString(com.beltera.mcs.R.string.app_noAmountAvailable_value_desc));

                    txtBalance2.setText(getString(com.beltera.mcs.R.string.app_noAmountAvailable_value));
                    txtBalance2.setContentDescription(getString(com.beltera.mcs.R.string.app_noAmountAvailable_value_desc));
                }

                // The last-update text is built with OndotDateUtils even though the view is set to
                // GONE, so it stays hidden unless made visible elsewhere.
                TextView updateTime = (TextView) mainView.findViewById(com.beltera.mcs.R.id.txtLastUpdate);
                updateTime.setVisibility(View.GONE);
                StringBuilder str = new StringBuilder();
                str.append(getString(com.beltera.mcs.R.string.last_update)).append(" ");
                str.append(OndotDateUtils.getLocaleDateFromUTCValue(getApplicationContext(), account
                        .getlastUpdateTime(), StringSlicer.substring(5, (key = StringSlicer.substring()) * 2 % key == 0 ? "" : StringSlicer.substring(42, "")), true));

                updateTime.setText(str.toString());

                // bind btn actions
                RelativeLayout fundTransferButton =
                    (RelativeLayout) mainView.findViewById(com.beltera.mcs.R.id.accounts_fund_transfer);

                // The fund transfer button appears only when the feature is enabled in
                // SystemConfig and this page's account is a common card. In every other case it is
                // GONE.
                SystemConfig config = SystemConfig.getSharedInstance(getOuterActivity().getApplicationContext());

                if (config.isFeatureEnable(StringSlicer.substring(3, (key = StringSlicer.substring()) * 5 % key == 0 ? "" : StringSlicer.substring(44, "")))) {
                    fundTransferButton.setVisibility(account.isCommonCard() ? View.VISIBLE : View.GONE);
                } else {
                    fundTransferButton.setVisibility(View.GONE);
                }

                // The shared listener sends taps to handleClick, which uses the selected account's
                // fields rather than this page's account.
                fundTransferButton.setOnClickListener(getClickListener(AccountDetailActivity.this));
            }
            // Adds the page at child index 0. The ViewPager arranges pages itself, so this index
            // does not decide where the page appears.
            container.addView(mainView, 0);
            return mainView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity check, valid because instantiateItem returns the page view itself as the
            // key object.
            return view == object;
        }

        /**
         * Gives the adapter the enclosing activity, whose application context is used for the
         * SystemConfig lookup.
         */
        private AccountDetailActivity getOuterActivity() {
            return AccountDetailActivity.this;
        }
    }

}
