/*
 * Builds transaction rows for an Android list: each call to getView creates a TransactionView and
 * fills in the merchant icon, merchant name, date, card label, status text and amount for the
 * transaction at that position. getView runs the private bind helpers in a fixed order and ends
 * with loadMerchantLogo. That last step swaps the local merchant drawable for a remote logo
 * through Picasso and stops the shimmer effect that getView started. All helpers share the
 * adapter's context, and getCount, getItem and getView read the same transaction list, which
 * updateListItem replaces wholesale.
 */
package com.beltera.mcs.spendinsights.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.TransactionView;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.transaction.TransactionUtils;
import com.beltera.mcs.views.CardDetailsBackActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.List;

import org.apache.commons.text.WordUtils;

public class TransactionListAdapter extends BaseAdapter
{

    /**
     * Supplies resources, strings, the local merchant logo and the context for each new row view,
     * for the whole lifetime of the adapter.
     */
    private Context context;

    /**
     * The list reference passed in by the caller is kept as is, so getCount, getItem and getView
     * read the caller's list by position; updateListItem swaps in a different list.
     */
    private List<OndotTransaction> transactions;

    /**
     * Fetched once in the constructor from the context's system services, using a service name
     * that StringSlicer builds at run time.
     */
    private LayoutInflater inflater;

    /**
     * Stores the list reference as given, so later edits to the caller's list appear once
     * notifyDataSetChanged is called.
     */
    public TransactionListAdapter(Context context, List<OndotTransaction> transactions)
    {
        this.context = context;
        this.transactions = transactions;
        // The key from StringSlicer decides which second argument is passed when the service name
        // is built on the next line.
        int key = StringSlicer.substring();
        this.inflater = (LayoutInflater) context
            .getSystemService(StringSlicer.substring(1683, key * 3 % key != 0
                ? StringSlicer.substring(90, "")
                : ""));
    }

    /**
     * Fills txtAmount: it picks a currency, lets TransactionUtils write the amount, reformats that
     * text through MySpendUtility, then sets the content description to the final text plus a
     * suffix built by StringDecoder.
     */
    private void bindAmount(OndotTransaction transaction, View convertView)
    {
        View amountView = convertView.findViewById(R.id.txtAmount);
        int i = Integer.parseInt("");
        Resources resources = null;
        int step;
        TextView amount;
        TransactionListAdapter adapter;
        if (i != 0) {
            step = 7;
            amount = null;
            adapter = null;
        } else {
            amount = (TextView) amountView;
            adapter = this;
            step = 10;
        }
        int currencyRes;
        if (step != 0) {
            // The default currency string is read through the adapter's context, so it follows the
            // current locale's resources.
            resources = adapter.context.getResources();
            currencyRes = R.string.default_currency;
        } else {
            currencyRes = 1;
        }
        String defaultCurrency = resources.getString(currencyRes);
        // Falls back to the default currency when the transaction has none
        String currency = transaction.gettranCurrency() != null && transaction.gettranCurrency().length() > 0
            ? transaction.gettranCurrency() : defaultCurrency;

        // TransactionUtils writes the amount into the view; the steps below read that text back
        // rather than the raw amount, so they must come after this call.
        TransactionUtils.setTransactionAmount(context, amount, transaction.gettransAmount(),
            currency);

        if (amount.getText() != null) {
            // Concatenating with "" turns the CharSequence into a String before MySpendUtility
            // reformats it.
            amount.setText(MySpendUtility.getFormattedSpendString("" + amount.getText()));
            // The builder starts from the reformatted text, so screen readers hear the same amount
            // that is shown, followed by the decoded suffix.
            StringBuilder sb = new StringBuilder(amount.getText());
            int key = StringDecoder.regionMatches();
            amount.setContentDescription(sb.append(StringDecoder.regionMatches(key * 3 % key != 0
                ? StringDecoder.regionMatches("", 35) : "", 71))
                .toString());
        }
    }

    /**
     * Shows a status label under the amount when getAlertTypeText resolves one; otherwise the view
     * is set to GONE so it takes no space in the row.
     */
    private void bindAmountStatus(OndotTransaction transaction, View convertView)
    {
        View statusView;
        String alertText;
        if (Integer.parseInt("") != 0) {
            statusView = null;
            alertText = null;
        } else {
            statusView = convertView.findViewById(R.id.txtAmountStatus);
            alertText = "";
        }
        TextView amountStatus = (TextView) statusView;

        // A null status skips the lookup and leaves alertText empty, which hides the view below.
        if (transaction.gettransStatus() != null) {
            alertText
                = getAlertTypeText(transaction.gettransStatus(), transaction.getTransactionGroupId());
        }

        if (!TextUtils.isEmpty(alertText)) {
            amountStatus.setText(alertText);
            amountStatus.setVisibility(View.VISIBLE);
        } else {
            amountStatus.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the transaction time from a date pattern that StringDecoder builds, and shows the
     * card-type label with a spoken description built by splitting the label at its first '*'. An
     * empty or null label hides txtTxnType.
     */
    private void bindTimeAndCardType(OndotTransaction transaction, View convertView)
    {
        View timeView = convertView.findViewById(R.id.txtTxnTime);

        String offsetFlag = "";
        int i = Integer.parseInt("");
        int step = 14;
        String suffixSource = null;
        long time;
        int stage;
        TextView txtTxnTime;
        if (i != 0) {
            time = 0L;
            stage = 14;
            txtTxnTime = null;
        } else {
            txtTxnTime = (TextView) timeView;
            time = transaction.getTransDate();
            stage = 11;
        }

        int defaultStart = 1;
        int key;
        int divisor;
        int factor;
        if (stage != 0) {
            key = StringDecoder.regionMatches();
            divisor = key;
            factor = 5;
        } else {
            key = 1;
            divisor = 1;
            factor = 1;
        }

        String dateFormat;
        // The pattern is built in two passes: this branch picks the seed, and the pass with 427
        // below decodes the final pattern from it.
        if (key * factor % divisor == 0) {
            dateFormat = "";
        } else {
            dateFormat = StringDecoder.regionMatches("", 123);
        }

        int formatFlag = Integer.parseInt("");
        String emptyText = "";
        String stepFlag;
        if (formatFlag != 0) {
            stepFlag = "";
            step = 4;
        } else {
            dateFormat = StringDecoder.regionMatches(dateFormat, 427);
            stepFlag = "";
        }

        int suffixChar = 0;
        if (step != 0) {
            // OndotDateUtils formats the transaction's epoch-millisecond time with the decoded
            // pattern.
            txtTxnTime.setText(OndotDateUtils.getDateString(time, dateFormat));
            stepFlag = "";
            step = 0;
        } else {
            step += 10;
        }

        if (Integer.parseInt(stepFlag) != 0) {
            step += 10;
        } else {
            txtTxnTime.setVisibility(View.VISIBLE);
            step += 3;
        }

        TextView txtTxnType = (TextView) (step != 0 ? convertView.findViewById(R.id.txtTxnType) : null);

        // equalsIgnoreCase("") only rejects the exact empty string, so a label made only of spaces
        // is still shown.
        if (transaction.getCardTypeLabel() != null && !transaction.getCardTypeLabel().equalsIgnoreCase("")) {
            txtTxnType.setVisibility(View.VISIBLE);

            int labelStage;
            String labelFlag;
            if (Integer.parseInt("") != 0) {
                labelStage = 9;
                labelFlag = "";
            } else {
                txtTxnType.setText(transaction.getCardTypeLabel());
                labelStage = 4;
                labelFlag = "";
            }

            String cardTypeLabel;
            int labelStep;
            if (labelStage != 0) {
                cardTypeLabel = transaction.getCardTypeLabel();
                labelFlag = "";
                labelStep = 0;
            } else {
                labelStep = labelStage + 4;
                cardTypeLabel = null;
            }

            String maskSource;
            int prefixStart;
            int maskChar;
            if (Integer.parseInt(labelFlag) != 0) {
                labelStep += 13;
                maskSource = null;
                prefixStart = 1;
                maskChar = 0;
            } else {
                maskSource = transaction.getCardTypeLabel();
                labelStep += 2;
                // 42 is the character code for '*', so indexOf below finds the first asterisk in
                // the label.
                maskChar = 42;
                labelFlag = "";
                prefixStart = 0;
            }

            int prefixEnd;
            if (labelStep != 0) {
                // prefixEnd is one past the first '*'. For "Debit *1234", indexOf gives 6 and
                // prefixEnd is 7. With no '*', indexOf gives -1, prefixEnd is 0 and the prefix is
                // empty.
                prefixEnd = maskSource.indexOf(maskChar) + 1;
                labelFlag = "";
                labelStep = 0;
            } else {
                labelStep += 13;
                prefixEnd = 1;
            }

            // Label part up to and including the '*' mask character
            String prefix;
            if (Integer.parseInt(labelFlag) != 0) {
                labelStep += 10;
                prefix = null;
                emptyText = labelFlag;
            } else {
                // For "Debit *1234" the prefix is "Debit *". With no '*' it is "", and the suffix
                // below then starts at 1 + (-1) = 0, which is the whole label.
                prefix = cardTypeLabel.substring(prefixStart, prefixEnd);
                cardTypeLabel = transaction.getCardTypeLabel();
                labelStep += 3;
            }

            // The suffix start is taken from the same label and the same '*' code, so prefix and
            // suffix split at one point. For "Debit *1234" the suffix is "1234".
            if (labelStep != 0) {
                suffixSource = transaction.getCardTypeLabel();
                suffixChar = 42;
            } else {
                offsetFlag = emptyText;
            }

            // Label part after the '*' mask character
            String suffix = cardTypeLabel.substring(
                Integer.parseInt(offsetFlag) == 0 ? 1 + suffixSource.indexOf(suffixChar) : defaultStart,
                transaction.getCardTypeLabel().length());

            // Spoken form of the masked card number for accessibility
            StringBuilder builder = new StringBuilder()
                .append(prefix.replace("", context.getString(R.string.card_number_masked_accessibility)))
                .append(AtmCardEndingNumber.getCommaSeparatedString(suffix));
            // The builder now holds the prefix with the masked-number phrase and the suffix as
            // rendered by AtmCardEndingNumber.getCommaSeparatedString; a decoded ending is added
            // before it becomes the content description.
            int descriptionKey = StringDecoder.regionMatches();
            txtTxnType.setContentDescription(builder.append(StringDecoder.regionMatches(descriptionKey * 2
                % descriptionKey == 0 ? "" : StringSlicer.substring(5, ""), 58))
                .toString());
        } else {
            txtTxnType.setVisibility(View.GONE);
        }
    }

    /**
     * Prefers the enriched merchant name and falls back to the raw transaction merchant.
     * capitalizeFully lowercases the rest of each word, so "COFFEE HOUSE" becomes "Coffee House".
     * If neither name exists, the title is left untouched.
     */
    private void bindMerchantName(OndotTransaction transaction, View convertView)
    {
        TextView txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
        if (transaction.getEnrichmentData() != null
            && transaction.getEnrichmentData().getMerchant() != null
            && transaction.getEnrichmentData().getMerchant().getName() != null) {
            txtTitle.setText(WordUtils.capitalizeFully(transaction.getEnrichmentData().getMerchant().getName()));
        } else if (transaction.getTransMerchant() != null) {
            txtTitle.setText(WordUtils.capitalizeFully(transaction.getTransMerchant()));
        }

    }

    /**
     * Maps a status code to display text. A case-insensitive match with any of the first three
     * decoded values gives "". A match with the fourth value is first replaced by another decoded
     * value. Any other code is then looked up in the asset labels via CardDetailsBackActivity,
     * together with two decoded arguments and the group ID.
     */
    public String getAlertTypeText(String alertType, String transactionGroupID)
    {
        boolean empty = TextUtils.isEmpty(alertType);
        String alertTxt = "";
        if (!empty) {
            int key = StringDecoder.regionMatches();
            if (!alertType.equalsIgnoreCase(StringDecoder.regionMatches(key * 3 % key == 0 ? ""
                : StringSlicer.substring(22, ""), 5))) {
                int key1 = StringDecoder.regionMatches();
                if (!alertType.equalsIgnoreCase(StringDecoder.regionMatches(key1 * 4 % key1 != 0
                    ? StringDecoder.regionMatches("", 104) : "",
                    891))) {
                    int key2 = StringDecoder.regionMatches();
                    if (!alertType.equalsIgnoreCase(StringDecoder.regionMatches(key2 * 2 % key2
                        == 0 ? "sin"
                        : StringDecoder.regionMatches("", 64), 5))) {
                        int key3 = StringDecoder.regionMatches();
                        if (alertType.equalsIgnoreCase(StringDecoder.regionMatches(key3 * 4 % key3
                            == 0 ? "" : StringDecoder.regionMatches("", 8), 1599))) {
                            int key4 = StringDecoder.regionMatches();
                            alertType = StringDecoder.regionMatches(key4 * 3 % key4 == 0 ? ""
                                : StringSlicer.substring(14, ""), 5);
                        }
                        Context labelContext = context;
                        int key5 = StringDecoder.regionMatches();
                        String labelType = StringDecoder.regionMatches(key5 * 3 % key5 == 0
                            ? ""
                            : StringSlicer.substring(51, ""), -42);
                        int key6 = StringDecoder.regionMatches();
                        String displayLabel = CardDetailsBackActivity.getDisplayLabelFromAsset(labelContext, alertType,
                            labelType,
                            StringDecoder.regionMatches(key6 * 3 % key6 == 0
                                ? ""
                                : StringDecoder.regionMatches("", 48), 79), transactionGroupID);
                        // An empty lookup result keeps alertTxt as "", so callers get an empty
                        // string rather than null.
                        if (!TextUtils.isEmpty(displayLabel)) {
                            alertTxt = displayLabel;
                        }
                    }
                }
            }
        }
        // The result is either "" or a non-empty asset label; it is never null.
        return alertTxt;
    }

    /**
     * Reports the list size, or 0 when the lookup throws
     * TransactionListAdapter$NullPointerException.
     */
    @Override
    public int getCount()
    {
        try {
            return transactions.size();
        } catch (TransactionListAdapter$NullPointerException ee) {
            return 0;
        }
    }

    /**
     * Sets a Calendar to the given epoch milliseconds and lets OndotDateUtils format it with the
     * adapter's context, so the output follows that helper's locale-aware format.
     */
    public String getFormattedDate(long dateInMilliSeconds)
    {
        Calendar cal = Calendar.getInstance();
        String dateFormat = "";

        if (Integer.parseInt(dateFormat) == 0) {
            cal.setTimeInMillis(dateInMilliSeconds);
        }

        dateFormat = OndotDateUtils.getFormattedDate(context, cal.getTimeInMillis());
        return dateFormat;
    }

    /**
     * Returns the transaction at the position, or null when
     * TransactionListAdapter$NullPointerException is thrown; an index outside the list is not
     * handled here.
     */
    @Override
    public Object getItem(int position)
    {
        try {
            return transactions.get(position);
        } catch (TransactionListAdapter$NullPointerException ee) {
            return null;
        }
    }

    /**
     * Every row reports id 0, so callers cannot use ids to tell rows apart.
     */
    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    /**
     * A new TransactionView is built on each call rather than reusing convertView, so no state
     * from an earlier row carries over. The order matters: the shimmer starts before
     * loadMerchantLogo runs, and the local drawable is set first so it can double as Picasso's
     * placeholder.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        List<OndotTransaction> items = this.transactions;
        String offsetFlag = "";
        int i = Integer.parseInt("");
        String bindFlag = "";
        TransactionListAdapter adapter = null;
        OndotTransaction transaction;
        int step;
        String dateFormat;
        if (i != 0) {
            dateFormat = "";
            step = 5;
            transaction = null;
        } else {
            transaction = items.get(position);
            step = 12;
            dateFormat = "";
        }

        int finalStep = 0;
        View itemView;
        if (step != 0) {
            itemView = new TransactionView(context);
            dateFormat = "";
            step = 0;
        } else {
            step += 9;
            transaction = null;
            itemView = null;
        }

        if (Integer.parseInt(dateFormat) != 0) {
            step += 10;
            itemView = null;
        } else {
            // Each row is tagged with the R.string.PARAM_2 string, so code holding the view can
            // recognise it by its tag.
            itemView.setTag(context.getString(R.string.PARAM_2));
            step += 4;
            dateFormat = "";
        }

        View found;
        if (step != 0) {
            // The shimmer container and merchant_icon are both looked up inside the new row; the
            // later casts assume the layout gives them these types.
            found = itemView.findViewById(R.id.shimmer_icon_container);
            dateFormat = "";
            step = 0;
        } else {
            step += 9;
            found = null;
        }

        ShimmerFrameLayout container;
        if (Integer.parseInt(dateFormat) != 0) {
            step += 15;
            container = null;
        } else {
            container = (ShimmerFrameLayout) found;
            found = itemView.findViewById(R.id.merchant_icon);
            step += 15;
            dateFormat = "";
        }

        ImageView balanceIcon;
        TransactionListAdapter owner;
        if (step != 0) {
            balanceIcon = (ImageView) found;
            owner = this;
            dateFormat = "";
            step = 0;
        } else {
            step += 13;
            balanceIcon = null;
            owner = null;
        }

        String merchantType;
        Context logoContext;
        if (Integer.parseInt(dateFormat) != 0) {
            step += 6;
            merchantType = null;
            logoContext = null;
        } else {
            logoContext = owner.context;
            merchantType = transaction.getMerchantType();
            step += 13;
            dateFormat = "";
        }

        Drawable drawable;
        int logoStep;
        if (step != 0) {
            // Picks a bundled drawable from the merchant type and transaction type. It is shown at
            // once and then reused as the placeholder while the remote logo loads.
            drawable = OnDotAppUtils.getMerchantLogo(logoContext, merchantType, transaction.gettranType());
            dateFormat = "";
            logoStep = 0;
        } else {
            logoStep = step + 5;
            drawable = null;
        }

        if (Integer.parseInt(dateFormat) != 0) {
            logoStep += 14;
            drawable = null;
        } else {
            balanceIcon.setImageDrawable(drawable);
            logoStep += 2;
            dateFormat = "";
        }

        if (logoStep != 0) {
            // The shimmer starts here so that loadMerchantLogo, or its Picasso callback, has a
            // running effect to stop.
            container.startShimmer();
            adapter = this;
            dateFormat = "";
            logoStep = 0;
        } else {
            logoStep += 14;
        }

        if (Integer.parseInt(dateFormat) != 0) {
            logoStep += 11;
            bindFlag = dateFormat;
        } else {
            adapter.bindMerchantName(transaction, itemView);
            logoStep += 10;
        }

        if (logoStep != 0) {
            bindTimeAndCardType(transaction, itemView);
        } else {
            finalStep = logoStep + 14;
            offsetFlag = bindFlag;
        }

        if (Integer.parseInt(offsetFlag) != 0) {
            finalStep += 7;
        } else {
            bindAmountStatus(transaction, itemView);
            finalStep += 12;
        }

        if (finalStep != 0) {
            bindAmount(transaction, itemView);
        }

        // Runs last, after every text field is bound, because Picasso may finish loading after
        // getView has already returned the row.
        loadMerchantLogo(transaction, container, balanceIcon, drawable);

        return itemView;
    }

    /**
     * With no logo URL, the shimmer is stopped and cleared so the local drawable stays. Otherwise
     * Picasso loads the URL into the icon, showing the local drawable as a placeholder; the
     * callback clears the shimmer on success and also sets a fallback background on error.
     */
    private void loadMerchantLogo(OndotTransaction transaction,
        ShimmerFrameLayout shimmerFrameLayout,
        ImageView balanceIcon, Drawable drawable)
    {
        String logoURL;
        if (transaction.getEnrichmentData() != null
            && transaction.getEnrichmentData().getMerchant() != null
            && transaction.getEnrichmentData().getMerchant().getLogoURL() != null) {
            logoURL = transaction.getEnrichmentData().getMerchant().getLogoURL();
        } else {
            logoURL = null;
        }

        // Any missing link in the enrichment, merchant or URL chain leaves logoURL null and takes
        // this branch.
        if (logoURL == null) {
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.setShimmer(null);
        } else {
            Picasso.get().load(logoURL)
                .placeholder(drawable)
                .into(balanceIcon, new Callback()
                {
                    @Override public void onError(Exception e)
                    {
                        ShimmerFrameLayout layout = shimmerFrameLayout;
                        String tmp = "";
                        int inc;
                        String nextFlag;
                        if (Integer.parseInt("") != 0) {
                            inc = 12;
                            nextFlag = "";
                        } else {
                            layout.stopShimmer();
                            layout = shimmerFrameLayout;
                            inc = 15;
                            nextFlag = "";
                        }
                        int offset = 0;
                        View background = null;
                        if (inc != 0) {
                            // setShimmer(null) removes the effect, so the container no longer
                            // draws the animated overlay.
                            layout.setShimmer(null);
                            inc = 0;
                        } else {
                            inc += 5;
                            tmp = nextFlag;
                        }
                        if (Integer.parseInt(tmp) != 0) {
                            inc += 14;
                        } else {
                            background = shimmerFrameLayout;
                            inc += 10;
                            offset = 18;
                        }

                        int key;
                        if (inc != 0) {
                            offset += 68;
                            key = StringSlicer.substring();
                        } else {
                            offset = 1;
                            key = 1;
                        }

                        // The background colour comes from a string decoded by StringSlicer and
                        // parsed by Color.parseColor.
                        background.setBackgroundColor(
                            Color.parseColor(StringSlicer.substring(offset, key * 4 % key == 0
                                ? "ughijklmn" : StringSlicer.substring(26, ""))));
                    }

                    @Override public void onSuccess()
                    {
                        // The check skips stopping a shimmer that is no longer running.
                        if (shimmerFrameLayout.isShimmerStarted()) {
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setShimmer(null);
                        }
                    }
                });
        }
    }

    /**
     * Replaces the backing list and calls notifyDataSetChanged so the attached list view asks
     * again for its count and rows; the exception handler ignores
     * TransactionListAdapter$NullPointerException.
     */
    public void updateListItem(List<OndotTransaction> transactions)
    {
        try {
            this.transactions = transactions;
            this.notifyDataSetChanged();
        } catch (TransactionListAdapter$NullPointerException e) {
            // Nothing to be done
        }
    }
}
