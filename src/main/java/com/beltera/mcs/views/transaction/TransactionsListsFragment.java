/*
 * Shows one page of transaction or fee rows in a ListView, where index 1 selects transaction
 * behaviour and any other index uses the fee filter flag for its empty-state text. newInstance
 * stores the index and filter flag in the arguments, onCreate reads them back, and onCreateView
 * builds the views, attaching a TransactionListAdaptor and a PagingScrollListener that reports
 * scrolling to the listener set through setTransactionScrollListener. The owner then pushes rows
 * through updateFragmentData, which toggles the empty-state panel and refreshes the adapter.
 * Clicking a tagged transaction row opens TransactionDetailActivity. Filter state is read from
 * TransactionsCurrentValue and search data from ViewConstants, both shared outside the fragment.
 */
package com.beltera.mcs.views.transaction;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.views.CardDetailsBackActivity;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.ViewConstants;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.TransactionView;
import com.beltera.mcs.model.FeesTransaction;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.TransactionsCurrentValue;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.TransactionActivity;
import com.beltera.mcs.views.TransactionDetailActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.text.WordUtils;

public class TransactionsListsFragment extends Fragment  implements AdapterView.OnItemClickListener {

    ListView listView;
    /**
     * Built in onCreateView over the initially empty listItems; updateFragmentData later hands it
     * the new list through onUpdate.
     */
    ListAdapter adapter;
    /**
     * After updateFragmentData this points to the same list as the adapter's items, since both
     * receive the caller's list by reference.
     */
    ArrayList<BaseActivity.ListItem> listItems;
    /**
     * Defaults to 1 until onCreate reads the arguments; it also decides click handling and which
     * filter flag drives the empty-state text.
     */
    private int index = 1;
    /**
     * Only when true do transaction rows show their card type label.
     */
    private boolean filterEnabled = false;
    /**
     * Read by PagingScrollListener on every scroll; while null, scroll events and page requests
     * are dropped.
     */
    private TransactionTypePagerAdapter.TransactionScrollListener scrollListener;
    /**
     * Null until onCreateView runs, which is why updateNoRecordFoundMessage returns early before
     * then.
     */
    private View layoutNoTransactionFound;

    private TextView titleView;

    private TextView descriptionView;


    /**
     * Puts the index and filter flag into the arguments under keys produced by
     * StringDecoder.regionMatches; onCreate reads them back with its own key computations.
     */
    public static TransactionsListsFragment newInstance(int index, boolean filterEnable) {
        TransactionsListsFragment f = new TransactionsListsFragment();
        // Supply index input as an argument.
        Bundle args = new Bundle();
        int check = StringDecoder.regionMatches();
        args.putInt(StringDecoder.regionMatches(check * 5 % check == 0
                ? "" : StringDecoder.regionMatches("", 88), 4), index);
        int check1 = StringDecoder.regionMatches();
        args.putBoolean(StringDecoder.regionMatches(check1 * 5 % check1 == 0
                ? "" : StringSlicer.substring(43, ""), 4), filterEnable);
        f.setArguments(args);
        return f;
    }

    /**
     * PagingScrollListener passes this value with each callback so the receiver can tell which
     * page scrolled.
     */
    public int getIndex() {
        return index;
    }


    public void setIndex(int index) {

        try {
            this.index = index;
        } catch (TransactionsListsFragment$Exception e) {
        }

    }

    /**
     * Set by the owner after creation; PagingScrollListener looks it up on each scroll rather than
     * caching it, so a later change takes effect at once.
     */
    public void setTransactionScrollListener(TransactionTypePagerAdapter.TransactionScrollListener scrollListener) {
        try {
            this.scrollListener = scrollListener;
        } catch (TransactionsListsFragment$Exception e) {
        }

    }

    /**
     * Static accessor so PagingScrollListener can read the private field; returns null while no
     * listener is set.
     */
    public static TransactionTypePagerAdapter.TransactionScrollListener getTransactionScrollListener(TransactionsListsFragment fragment) {
        return fragment.scrollListener;
    }

    /**
     * Static accessor used by the inner adapter when deciding whether to show the card label.
     */
    public static boolean isFilterEnabled(TransactionsListsFragment fragment) {
        return fragment.filterEnabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults (index 1, filter off) stay. If arguments exist but lack
        // the int key, Bundle.getInt yields 0, so index becomes 0, not 1; the boolean falls back
        // to false.
        if (getArguments() != null) {
            int intCheck = StringDecoder.regionMatches();
            String intKey = intCheck * 2 % intCheck != 0 ? StringDecoder.regionMatches("", 83) : "";
            index = getArguments().getInt(StringDecoder.regionMatches(intKey, -14));
            int boolCheck = StringDecoder.regionMatches();
            String boolKey = boolCheck * 3 % boolCheck == 0 ? "" : StringSlicer.substring(44, "");
            filterEnabled = getArguments().getBoolean(StringDecoder.regionMatches(boolKey, -7), false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Items are inflated here; the panel children are looked up inside
        // layoutNoTransactionFound, so the layout must nest the title and description within it.
        View tmpView = inflater.inflate(R.layout.layout_transaction_list_items, container, false);
        layoutNoTransactionFound = tmpView.findViewById(R.id.layout_no_transaction_found);
        titleView = layoutNoTransactionFound.findViewById(R.id.text_page_title);
        descriptionView = layoutNoTransactionFound.findViewById(R.id.text_page_description);
        listView = tmpView.findViewById(R.id.translistview);
        // Only the index-1 page registers item clicks and clears the shared temporary transaction
        // id list; other pages' rows open nothing.
        if (1 == getIndex()) {
            listView.setOnItemClickListener(this);
            ViewConstants.getTmpTransactionIds().clear();
        }
        // Hides the empty panel until data arrives, as updateFragmentData decides visibility from
        // the item count.
        updateNoRecordFoundMessage(false);
        listItems = new ArrayList<>();
        adapter = new TransactionListAdaptor(getContext(), listItems);

        listView.setAdapter(adapter);
        // Affects only the ListView itself, not its rows, which carry their own content
        // descriptions set in getView.
        listView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // A new listener is made each time the view is created and holds a reference to this
        // fragment for index and listener lookups.
        listView.setOnScrollListener(new PagingScrollListener(this));
        return tmpView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        // Only transaction rows get the PARAM_2 tag (set in getView), so taps on headers, fee rows
        // and separators are ignored.
        if (view != null && (view.getTag(R.string.PARAM_2)) != null) {
            // The extras carry the reference id, the transaction date and, under keyF, a fixed
            // string value produced by StringDecoder.regionMatches.
            Intent intent = new Intent(getActivity(), TransactionDetailActivity.class);
            OndotTransaction transaction = (OndotTransaction) view.getTag(R.string.PARAM_2);
            int checkT = StringDecoder.regionMatches();
            intent.putExtra(StringDecoder.regionMatches(checkT * 5 % checkT == 0 ? "" :
                    StringSlicer.substring(24, ""), -35), transaction.getTransactionReferenceId());
            int checkD = StringDecoder.regionMatches();
            intent.putExtra(StringDecoder.regionMatches(checkD * 4 % checkD == 0 ? "" :
                    StringDecoder.regionMatches("", 61), 115), transaction.getTransDate());
            int checkF = StringDecoder.regionMatches();
            String keyF = StringDecoder.regionMatches(checkF * 5 % checkF == 0 ? "" :
                    StringSlicer.substring(79, ""), 15);
            int checkV = StringDecoder.regionMatches();
            intent.putExtra(keyF, StringDecoder.regionMatches(checkV * 4 % checkV == 0 ? "" :
                    StringDecoder.regionMatches("", 58), 54));
            // On the transaction page with filtering active, the current search list copy and a
            // false flag are also passed on.
            if (index == 1 && TransactionsCurrentValue.getSharedInstance().isFilteringTransaction()) {
                int checkE = StringDecoder.regionMatches();
                intent.putExtra(StringDecoder.regionMatches(checkE * 2 % checkE == 0 ? ""
                        : StringSlicer.substring(126, ""), 315), getSearchListCopy());
                int checkIsF = StringDecoder.regionMatches();
                intent.putExtra(StringDecoder.regionMatches(checkIsF * 4 % checkIsF == 0 ? "" :
                        StringSlicer.substring(63, ""), 3111), false);
            }
            startActivity(intent);
        }
    }

    /**
     * Returns a new list so the intent holds its own copy of the shared search list; returns null
     * when there is none, and that null is put as the extra.
     */
    private ArrayList<String> getSearchListCopy() {
        if (ViewConstants.getTmpSearchList() != null) {
            return new ArrayList<>(ViewConstants.getTmpSearchList());
        }
        return null;
    }

    /**
     * Needs a non-null list whose runtime type is ArrayList, or the cast throws
     * ClassCastException; it also needs onCreateView to have run, since listView is used. An empty
     * list shows the empty-state panel.
     */
    public void updateFragmentData(List<BaseActivity.ListItem> items) {
        listItems = (ArrayList<BaseActivity.ListItem>) items;
        updateNoRecordFoundMessage(items.isEmpty());
        ((TransactionListAdaptor) listView.getAdapter()).onUpdate(items);
    }

    /**
     * Shows or hides the empty-state panel. When showing, the search wording is used if the filter
     * flag for this page type is on, otherwise the plain no-transactions wording.
     */
    public void updateNoRecordFoundMessage(boolean isVisible) {
        if (layoutNoTransactionFound == null) return;
        if (isVisible) {
            layoutNoTransactionFound.setVisibility(View.VISIBLE);
            String displayableErrorMessageFromAsset = "";
            // Index 1 checks the transaction filter flag; any other index checks the fee filter
            // flag.
            if (getIndex() == 1 ? TransactionsCurrentValue.getSharedInstance().isFilteringTransaction() : TransactionsCurrentValue.getSharedInstance().isFilteringFee()) {
                int checkD = StringDecoder.regionMatches();
                // The message comes from the asset store by key; the local string resource is only
                // the fallback.
                displayableErrorMessageFromAsset = AssetsSingleton.getSharedInstance().getDisaplaybleMessage(MCSApplicationInstance.getInstance().getApplicationContext(), StringDecoder.regionMatches(checkD * 4 % checkD == 0 ?
                        "" :
                        StringSlicer.substring(125, ""), 4),
                        null);
                // An empty asset message, or one equal to the generic error text ignoring case, is
                // replaced by the local search description.
                if (TextUtils.isEmpty(displayableErrorMessageFromAsset) || getString(R.string.app_global_something_went_wrong_text).equalsIgnoreCase(displayableErrorMessageFromAsset)) {
                    displayableErrorMessageFromAsset = getString(R.string.transaction_no_records_search_description);
                }
                titleView.setText(R.string.transaction_no_records_search_title);
            } else {
                int checkD = StringDecoder.regionMatches();
                displayableErrorMessageFromAsset = AssetsSingleton.getSharedInstance().getDisaplaybleMessage(MCSApplicationInstance.getInstance().getApplicationContext(), StringDecoder.regionMatches(checkD * 5 % checkD == 0 ?
                                "" :
                                StringSlicer.substring(70, ""), -5),
                        null);
                // Same fallback rule as the search branch, using the plain no-records description.
                if (TextUtils.isEmpty(displayableErrorMessageFromAsset) || getString(R.string.app_global_something_went_wrong_text).equalsIgnoreCase(displayableErrorMessageFromAsset)) {
                    displayableErrorMessageFromAsset = getString(R.string.transaction_no_records_transaction_description);
                }
                titleView.setText(R.string.transaction_no_records_transaction_title);
            }
            descriptionView.setText(displayableErrorMessageFromAsset);

        } else {
            layoutNoTransactionFound.setVisibility(View.GONE);
        }
    }

    /**
     * Renders headers, fee rows, transaction rows and separators. getItem returns null and
     * getItemId returns 0, so clicks must rely on view tags rather than adapter lookups; rows are
     * built fresh on each call and the recycled view is ignored.
     */
    public class TransactionListAdaptor extends BaseAdapter {

        Context context;
        List<BaseActivity.ListItem> items;
        LayoutInflater inflater;

        public TransactionListAdaptor(Context context, List<BaseActivity.ListItem> items) {

            this.context = context;
            // Kept by reference; onUpdate swaps in a new list.
            this.items = items;
            int checkLi = StringDecoder.regionMatches();
            inflater = (LayoutInflater)
                    context.getSystemService(StringDecoder.regionMatches(checkLi * 2 % checkLi == 0 ? "" :
                            StringDecoder.regionMatches("", 104), -46));
        }

        @Override
        public int getCount() {
            try {
                return items.size();
            } catch (TransactionsListsFragment$Exception e) {
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View contentView, ViewGroup viewGroup) {
            // Header is checked first, then divider; anything else is drawn as a TransactionView.
            BaseActivity.ListItem i = items.get(position);
            if (i.isHeader()) {

                TransactionActivity.TransactionHeader header = (TransactionActivity.TransactionHeader) i;
                // The header's own view is returned as is, so the same instance is reused each
                // time this row is drawn.
                View tmpVw = header.getView();

                // Headers must not respond to taps or long presses.
                tmpVw.setOnClickListener(null);
                tmpVw.setOnLongClickListener(null);
                tmpVw.setClickable(false);
                tmpVw.setLongClickable(false);

                // The delegate clears clickable again whenever an accessibility event is
                // populated, so the header cannot turn actionable later.
                ViewCompat.setAccessibilityDelegate(tmpVw, new AccessibilityDelegateCompat() {
                    @Override
                    public void onPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
                        try {
                            view.setClickable(false);
                        } catch (TransactionsListsFragment$TransactionListAdaptor$ParseException e) {
                        }
                    }
                });
                return tmpVw;
            } else if (false == i.isDivider()) {

                // A new row view is built on every call; nothing is recycled.
                TransactionView transactionView = new TransactionView(context);
                transactionView.setPadding(20, 0, 0, 0);
                ShimmerFrameLayout shimmerLayout = transactionView.findViewById(R.id.shimmer_icon_container);
                ImageView downArrov = transactionView.findViewById(R.id.arrow_group_indicator);
                ImageView merchantIcon = transactionView.findViewById(R.id.merchant_icon);
                TextView txtMerchantName = transactionView.findViewById(R.id.txtTitle);
                TextView txtCardType = transactionView.findViewById(R.id.txtTxnType);
                TextView txtAmount = transactionView.findViewById(R.id.txtAmount);
                // Used as the fee currency and as the fallback when a transaction has no currency.
                String currency = getResources().getString(R.string.default_currency);
                TextView txtAmountStatus = transactionView.findViewById(R.id.txtAmountStatus);
                TextView txtTxnTime = transactionView.findViewById(R.id.txtTxnTime);
                // Fee rows show a two-line description and hide status, card type and shimmer; the
                // arrow becomes INVISIBLE so it keeps its space.
                if (i instanceof TransactionActivity.FeesItem) {
                    TransactionActivity.FeesItem item = (TransactionActivity.FeesItem) i;
                    TransactionUtils.setTransactionAmount(MCSApplicationInstance.getInstance().getApplicationContext(), txtAmount, "" + item.getFeeTransaction().getAmount(), currency);
                    txtMerchantName.setSingleLine(false);
                    txtMerchantName.setMaxLines(2);
                    if (!TextUtils.isEmpty(item.getFeeTransaction().getTransactionDescription())) {
                        // A blank description leaves the title text unset.
                        txtMerchantName.setText(WordUtils.capitalizeFully(item.getFeeTransaction().getTransactionDescription()).trim());
                    }
                    txtAmountStatus.setVisibility(View.GONE);
                    txtCardType.setVisibility(View.GONE);
                    shimmerLayout.setVisibility(View.GONE);
                    downArrov.setVisibility(View.INVISIBLE);
                    // Date is converted between two formats given by StringDecoder.regionMatches;
                    // any exception hides the time field instead of failing the row.
                    try {
                        FeesTransaction feesTransaction = item.getFeeTransaction();
                        String string = feesTransaction.getTransactionDate();
                        int checkDate = StringDecoder.regionMatches();
                        String inputFormat = StringDecoder.regionMatches(checkDate * 4 % checkDate == 0 ? ""
                                : StringSlicer.substring(60, ""), 116);
                        int checkDisplay = StringDecoder.regionMatches();
                        String strDate = OndotDateUtils.convertDateDisplayFormat(string, inputFormat,
                                StringDecoder.regionMatches(checkDisplay * 2 % checkDisplay == 0 ? ""
                                        : StringSlicer.substring(31, ""), -82));
                        txtTxnTime.setText(strDate);
                        txtTxnTime.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        txtTxnTime.setVisibility(View.GONE);
                    }
                } else if (i instanceof TransactionActivity.TransactionItem) {
                    TransactionActivity.TransactionItem item = (TransactionActivity.TransactionItem) i;

                    // The local logo is drawn first and later serves as Picasso's placeholder
                    // while a remote logo loads.
                    Drawable merchantIcons   = OnDotAppUtils.getMerchantLogo(context, item.getTransaction().getMerchantType(), item.getTransaction().gettranType());
                    merchantIcon.setImageDrawable(merchantIcons);
                    // Shimmer runs from here until the logo URL is found missing or Picasso
                    // reports back.
                    shimmerLayout.startShimmer();
                    // Prefers the enriched merchant name, then the plain merchant field; if both
                    // are null the title stays unset.
                    if (item.getTransaction().getEnrichmentData() != null && item.getTransaction().getEnrichmentData().getMerchant() != null && item.getTransaction().getEnrichmentData().getMerchant().getName() != null)
                        txtMerchantName.setText(WordUtils.capitalizeFully(item.getTransaction().getEnrichmentData().getMerchant().getName()));
                    else if (item.getTransaction().getTransMerchant() != null)
                        txtMerchantName.setText(WordUtils.capitalizeFully(item.getTransaction().getTransMerchant()));

                    long transDate = item.getTransaction().getTransDate();
                    int checkStr = StringDecoder.regionMatches();
                    String dateFormat = StringDecoder.regionMatches(checkStr * 5 % checkStr == 0 ? ""
                            : StringSlicer.substring(122, ""), 1);
                    txtTxnTime.setText(OndotDateUtils.getDateString(transDate, dateFormat));
                    txtTxnTime.setVisibility(View.VISIBLE);

                    // The card label is shown only with filtering enabled and a non-empty label.
                    if (isFilterEnabled(TransactionsListsFragment.this) && item.getTransaction().getCardTypeLabel() != null
                            && !item.getTransaction().getCardTypeLabel().equalsIgnoreCase("")) {
                        txtCardType.setVisibility(View.VISIBLE);
                        txtCardType.setText(item.getTransaction().getCardTypeLabel());
                        String lable = item.getTransaction().getCardTypeLabel();
                        // Splits at the first '*': "Visa *1234" gives postTag "Visa *" and
                        // cardNumber "1234"; with no '*', indexOf is -1, so postTag is empty and
                        // cardNumber is the whole label.
                        String postTag = lable.substring(0, item.getTransaction().getCardTypeLabel().indexOf('*') + 1);
                        String cardNumber = item.getTransaction().getCardTypeLabel().substring(item.getTransaction().getCardTypeLabel().indexOf('*') + 1, item.getTransaction().getCardTypeLabel().length());
                        String des = postTag.replace("", context.getString(R.string.card_number_masked_accessibility));
                        int checkSuffix = StringDecoder.regionMatches();
                        // The spoken description is the masked-card text, the card digits made
                        // comma-separated by AtmCardEndingNumber, then a suffix from
                        // StringDecoder.regionMatches.
                        String descriptions = des + AtmCardEndingNumber.getCommaSeparatedString(cardNumber)
                                + StringDecoder.regionMatches(checkSuffix * 5 % checkSuffix == 0 ? ""
                                : StringSlicer.substring(54, ""), -38);
                        txtCardType.setContentDescription(descriptions);
                    } else {
                        txtCardType.setVisibility(View.GONE);
                    }
                    String statusNew = "";
                    // A null status leaves the label empty; getAlertTypeText also returns empty
                    // for blank or excluded statuses.
                    if (item.getTransaction().gettransStatus() != null) {
                        statusNew = getAlertTypeText(item.getTransaction().gettransStatus(), item.getTransaction().getTransactionGroupId());
                    }
                    // The status label is shown when the transaction is disputable, or the dispute
                    // info is blank or equals the N/A text; otherwise the dispute info takes its
                    // place.
                    if (item.getTransaction().isDisputable() || TextUtils.isEmpty(item.getTransaction().getDisputableInfo()) || item.getTransaction().getDisputableInfo().equalsIgnoreCase(getString(R.string.app_text_na))) {
                        if (!TextUtils.isEmpty(statusNew)) {
                            txtAmountStatus.setText(statusNew);
                            txtAmountStatus.setVisibility(View.VISIBLE);
                        } else
                            txtAmountStatus.setVisibility(View.GONE);
                    } else {
                        txtAmountStatus.setText(item.getTransaction().getDisputableInfo());
                        txtAmountStatus.setVisibility(View.VISIBLE);
                    }

                    // An empty or null transaction currency falls back to the default currency.
                    String currencyT = item.getTransaction().gettranCurrency() != null && item.getTransaction().gettranCurrency().length() > 0 ? item.getTransaction().gettranCurrency() : currency;
                    TransactionUtils.setTransactionAmount(MCSApplicationInstance.getInstance().getApplicationContext(), txtAmount, item.getTransaction().gettransAmount(), currencyT);
                    int checkTxt = StringDecoder.regionMatches();
                    String separatorTxt = StringDecoder.regionMatches(checkTxt * 3 % checkTxt == 0 ? ""
                            : StringSlicer.substring(125, ""), 206);
                    int checkAmount = StringDecoder.regionMatches();
                    String separatorAmount = StringDecoder.regionMatches(checkAmount * 5 % checkAmount == 0 ? ""
                            : StringSlicer.substring(48, ""), 1197);
                    int checkTile = StringDecoder.regionMatches();
                    String separatorTile = StringDecoder.regionMatches(checkTile * 2 % checkTile == 0 ? ""
                            : StringDecoder.regionMatches("", 5), 3);
                    int checkItem = StringDecoder.regionMatches();
                    String separatorItem = StringDecoder.regionMatches(checkItem * 3 % checkItem == 0 ? ""
                            : StringSlicer.substring(44, ""), 101);
                    // Joins name, status, amount, row position and list size with separator
                    // strings; position is zero-based and counts header and separator rows too.
                    transactionView.setContentDescription(txtMerchantName.getText() + separatorTxt
                            + statusNew + separatorAmount + txtAmount.getText()
                            + separatorTile + position + separatorItem
                            + items.size());
                    // onItemClick reads this tag to find the transaction to open.
                    transactionView.setTag(R.string.PARAM_2, item.getTransaction());

                    String logoUrl = null;

                    if (item.getTransaction().getEnrichmentData() != null && item.getTransaction().getEnrichmentData().getMerchant() != null && item.getTransaction().getEnrichmentData().getMerchant().getLogoURL() != null)
                        logoUrl = item.getTransaction().getEnrichmentData().getMerchant().getLogoURL();

                    final ShimmerFrameLayout shimmerHolder = shimmerLayout;
                    // Without a logo URL the shimmer stops at once and the local icon stays.
                    if (logoUrl == null) {
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setShimmer(null);
                    } else {
                        // Picasso loads the logo asynchronously into merchantIcon; the callback
                        // ends the shimmer on both success and failure.
                        Picasso.get().load(logoUrl).placeholder(merchantIcons).into(merchantIcon, new Callback() {
                            @Override
                            public void onSuccess() {
                                // Stops only if still running, so a shimmer already ended is not
                                // reset twice.
                                if (shimmerHolder.isShimmerStarted()) {
                                    shimmerHolder.stopShimmer();
                                    shimmerHolder.setShimmer(null);
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                // On failure the shimmer ends and the container gets a background
                                // colour parsed from the StringDecoder.regionMatches result;
                                // Color.parseColor throws if that string is not a valid colour.
                                shimmerHolder.stopShimmer();
                                shimmerHolder.setShimmer(null);
                                int checkColor = StringDecoder.regionMatches();
                                shimmerHolder.setBackgroundColor(Color.parseColor(StringDecoder.regionMatches(checkColor * 3 % checkColor == 0 ? "&6789:;<=" :
                                        StringSlicer.substring(73, ""), 5)));
                            }
                        });
                    }
                } else {
                    // Rows that are neither fee nor transaction items keep an empty view and only
                    // lose the shimmer if it shows.
                    if (shimmerLayout.isShimmerVisible())
                        shimmerLayout.setShimmer(null);
                }

                return transactionView;
            } else {
                // Dividers are assumed to be SeparatorItem; any other divider type throws
                // ClassCastException here.
                return ((TransactionActivity.SeparatorItem) i).getView();
            }
        }

        /**
         * Returns the display label for a transaction status, or an empty string when none is shown.
         */
        public String getAlertTypeText(String s1, String s2) {
            // After the blank and excluded checks, the label is looked up through
            // CardDetailsBackActivity.getDisplayLabelFromAsset with the status, a label type, a
            // second key and s2, which getView passes as the transaction group id; an empty lookup
            // result gives an empty string.
            String statusText = "";
            if (TextUtils.isEmpty(s1)) {
                return statusText;
            }

            // Statuses matched here get no label
            int checkRe = StringSlicer.substring();
            // Each comparison ignores case, so a status differing only in letter case still gets
            // no label.
            if (s1.equalsIgnoreCase(StringSlicer.substring(1155, checkRe * 5 % checkRe == 0 ? ""
                    : StringSlicer.substring(14, "")))) {
                return statusText;
            }
            int checkS = StringSlicer.substring();
            if (s1.equalsIgnoreCase(StringSlicer.substring(731, checkS * 3 % checkS == 0 ? ""
                    : StringDecoder.regionMatches("", 4)))) {
                return statusText;
            }
            int checkDe = StringSlicer.substring();
            if (s1.equalsIgnoreCase(StringSlicer.substring(-8, checkDe * 4 % checkDe == 0 ? ""
                    : StringDecoder.regionMatches("", 76)))) {
                return statusText;
            }
            int checkCa = StringSlicer.substring();
            if (s1.equalsIgnoreCase(StringSlicer.substring(90, checkCa * 5 % checkCa == 0 ? ""
                    : StringSlicer.substring(56, "")))) {
                return statusText;
            }
            int checkW = StringSlicer.substring();
            String labelType = StringSlicer.substring(70, checkW * 4 % checkW == 0 ? ""
                    : StringDecoder.regionMatches("", 10));
            int checkLe = StringSlicer.substring();
            // getActivity() is passed as the context, so the lookup runs against the host activity
            // of this fragment.
            String statusTextT = CardDetailsBackActivity.getDisplayLabelFromAsset(getActivity(), s1, labelType,
                    StringSlicer.substring(43, checkLe * 5 % checkLe == 0 ? "" : StringSlicer.substring(98, "")), s2);
            if (!TextUtils.isEmpty(statusTextT)) {
                statusText = statusTextT;
            }
            return statusText;
        }

        /**
         * A null list becomes an empty one so getCount returns 0 and getView is not called;
         * otherwise the caller's list is used by reference. notifyDataSetChanged makes the
         * ListView redraw its rows through getView.
         */
        public void onUpdate(List<BaseActivity.ListItem> updatedItems) {
            try {
                if (updatedItems == null) {
                    items = new ArrayList<>();
                } else {
                    items = updatedItems;
                }
                notifyDataSetChanged();
            } catch (TransactionsListsFragment$Exception e) {
            }
        }

    }
}
