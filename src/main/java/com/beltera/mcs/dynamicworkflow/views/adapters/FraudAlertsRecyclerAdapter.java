/*
 * Shows fraud-alert transactions in a RecyclerView, regrouped at construction so that each
 * distinct transaction date gives a divider row, then a header row carrying the date, then that
 * date's transactions in their input order. Each row's view type comes from its header and divider
 * flags, and the type picks both the inflated layout and which child views the holder looks up.
 * Binding fills transaction rows with merchant details and may load an icon with Picasso behind a
 * shimmer. Each row is then set up either for selection, with a check box, or for detail, with an
 * arrow. In selection mode a tap flips the row's selected flag and rebinds the whole list;
 * otherwise a tap opens TransactionDetailActivity. The selected flags live on the
 * FraudAlertTransaction objects in the grouped list, and getFraudAlertList hands out that same
 * list.
 */
package com.beltera.mcs.dynamicworkflow.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.TransactionDetailActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedCheckBox;
import com.beltera.mcs.views.fraudalert.FraudAlertTransaction;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FraudAlertsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The grouped list built once in the constructor, including synthetic divider and header
     * entries, so every adapter position counts those rows too.
     */
    private final List<FraudAlertTransaction> transactions;

    /**
     * One holder class serves all three row kinds; only the fields for its kind are assigned, and
     * the rest stay null because those views are not in that layout.
     */
    public class FraudAlertViewHolder extends RecyclerView.ViewHolder {

        private TextView headerText;

        private TextView merchantNameView;

        private TextView merchantPlaceView;

        private TextView amountView;

        private TextView dateView;

        private TextView timeView;

        private RelativeLayout parentLayout;

        private OndotBrandedCheckBox selectionCheckBox;

        private ShimmerFrameLayout shimmerLayout;

        private ImageView merchantIcon;

        private ImageView arrowIcon;

        /**
         * The two flags come from the view type in onCreateViewHolder, so at most one is true.
         * Listeners are attached once per holder and read the position only when an event fires,
         * so a recycled holder acts on whatever item it currently shows.
         */
        public FraudAlertViewHolder(View view, boolean isHeaderView, boolean isSeparatorView) {
            super(view);

            if (isHeaderView) {
                headerText = view.findViewById(R.id.title_header_text);
                view.setClickable(false);
            } else if (isSeparatorView) {
                view.setClickable(false);
            } else {
                parentLayout = view.findViewById(R.id.fraud_alert_parent_layout);
                merchantNameView = view.findViewById(R.id.tv_merchant_name);
                merchantPlaceView = view.findViewById(R.id.tv_merchant_place);
                amountView = view.findViewById(R.id.tv_transaction_amount);
                dateView = view.findViewById(R.id.tv_transaction_date);
                timeView = view.findViewById(R.id.tv_transaction_time);
                selectionCheckBox = view.findViewById(R.id.item_selection);

                view.setOnClickListener(v -> onItemClick(v));

                shimmerLayout = view.findViewById(R.id.shimmer_icon_container);
                merchantIcon = view.findViewById(R.id.merchant_icon);
                arrowIcon = view.findViewById(R.id.arrow_icon);

                selectionCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    onSelectionChanged(buttonView, isChecked);
                });
            }
        }

        private void onItemClick(View view) {
            // NO_POSITION is reported while the adapter is mid-update or the item has been
            // removed; returning here avoids indexing the list with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            // When the check box is visible, a tap toggles the selected flag instead of opening
            // details, e.g. false becomes true. Otherwise only a transaction with a non-null
            // reference id opens the detail screen.
            if (getTransactionSafely(FraudAlertsRecyclerAdapter.this, getAdapterPosition()).isCheckBoxVisible()) {
                getTransactionSafely(FraudAlertsRecyclerAdapter.this, getAdapterPosition()).setTransactionSelected(!FraudAlertsRecyclerAdapter.this.getTransactionSafely(FraudAlertsRecyclerAdapter.this, FraudAlertViewHolder.this.getAdapterPosition()).isTransactionSelected());
                // A full rebind is what makes the check box show the new flag, because
                // onBindViewHolder calls setChecked from the transaction.
                notifyDataSetChanged();
            } else if (getTransactionSafely(FraudAlertsRecyclerAdapter.this, getAdapterPosition()).getTransactionReferenceId() != null) {

                openDetail(getTransactionSafely(FraudAlertsRecyclerAdapter.this, getAdapterPosition()), view.getContext());
            }
        }

        /**
         * Keeps the transaction's selected flag equal to the check box, so tapping the box or the
         * row ends in the same state. When onBindViewHolder calls setChecked, this writes back the
         * value it was just read from.
         */
        private void onSelectionChanged(CompoundButton buttonView, boolean isChecked) {
            try {
                getTransactionSafely(FraudAlertsRecyclerAdapter.this, getAdapterPosition()).setTransactionSelected(isChecked);
            } catch (FraudAlertsRecyclerAdapter$IOException unused) {
            }
        }

        /**
         * Sends two extras under keys computed at run time by StringSlicer: the reference id, and
         * the alert time parsed to a long. The time text must be a decimal number within long
         * range, as Long.parseLong rejects anything else.
         */
        private void openDetail(FraudAlertTransaction fraudAlertTransaction, Context context) {
            try {
                Intent intent = new Intent(context, TransactionDetailActivity.class);
                int value = StringSlicer.substring();
                intent.putExtra(StringSlicer.substring(32, value * 2 % value == 0 ? "110" : StringDecoder.regionMatches(",*/x  ! hp!x|g\u007f)(+bhbjcym42lnn:9;?lp", 61)), fraudAlertTransaction.getTransactionReferenceId());
                int timeValue = StringSlicer.substring();
                intent.putExtra(StringSlicer.substring(78, timeValue * 5 % timeValue != 0 ? StringDecoder.regionMatches("T_<gi{03", 39) : ":=1?!27!?86\r369"), Long.parseLong(fraudAlertTransaction.getFraudAlertTransactionTime()));
                context.startActivity(intent);
            } catch (FraudAlertsRecyclerAdapter$IOException unused) {
            }
        }

        /**
         * These static getters, used by onBindViewHolder, return null for views not looked up for
         * the holder's row kind.
         */
        public static TextView getHeaderText(FraudAlertViewHolder fraudAlertViewHolder) {
            return fraudAlertViewHolder.headerText;
        }

        public static TextView getMerchantNameView(FraudAlertViewHolder fraudAlertViewHolder) {
            return fraudAlertViewHolder.merchantNameView;
        }

        public static RelativeLayout getParentLayout(FraudAlertViewHolder fraudAlertViewHolder) {
            return fraudAlertViewHolder.parentLayout;
        }

        public static TextView getMerchantPlaceView(FraudAlertViewHolder fraudAlertViewHolder) {
            return fraudAlertViewHolder.merchantPlaceView;
        }

        public static TextView getAmountView(FraudAlertViewHolder fraudAlertViewHolder) {
            return fraudAlertViewHolder.amountView;
        }

        public static TextView getDateView(FraudAlertViewHolder fraudAlertViewHolder) {
            return fraudAlertViewHolder.dateView;
        }

        public static ShimmerFrameLayout getShimmerContainer(FraudAlertViewHolder fraudAlertViewHolder) {
            return fraudAlertViewHolder.shimmerLayout;
        }

        public static ImageView getMerchantIcon(FraudAlertViewHolder fraudAlertViewHolder) {
            return fraudAlertViewHolder.merchantIcon;
        }

        public static TextView getTimeView(FraudAlertViewHolder fraudAlertViewHolder) {
            return fraudAlertViewHolder.timeView;
        }

        public static OndotBrandedCheckBox getSelectionCheckBox(FraudAlertViewHolder fraudAlertViewHolder) {
            return fraudAlertViewHolder.selectionCheckBox;
        }

        public static ImageView getArrowIcon(FraudAlertViewHolder fraudAlertViewHolder) {
            return fraudAlertViewHolder.arrowIcon;
        }
    }

    // Every date group becomes a divider row, a header row with the date, then its transactions.
    private List<FraudAlertTransaction> groupByDate(List<FraudAlertTransaction> transactions) {
        // LinkedHashMap keeps groups in the order each date first appears: input dates A, B, A
        // gives A=[t1, t3] then B=[t2].
        Map<String, List<FraudAlertTransaction>> transactionGroupedByDate = new LinkedHashMap<>();
        List<FraudAlertTransaction> transactionList = new ArrayList<>();

        for (FraudAlertTransaction transaction : transactions) {
            // Dates are grouped by String equality, so the same day written two ways forms two
            // groups; a null date is accepted as its own key.
            String dateString = transaction.getTransactionDate();

            if (transactionGroupedByDate.containsKey(dateString)) {
                // The key was just found present, so requireNonNull only satisfies the nullable
                // return of get.
                Objects.requireNonNull(transactionGroupedByDate.get(dateString)).add(transaction);
            } else {
                List<FraudAlertTransaction> listContainingTransactions = new ArrayList<>();
                listContainingTransactions.add(transaction);
                transactionGroupedByDate.put(dateString, listContainingTransactions);
            }
        }

        // For the A, B, A example the result is divider, header A, t1, t3, divider, header B, t2:
        // seven rows from three transactions. An empty input gives an empty list.
        for (Map.Entry<String, List<FraudAlertTransaction>> entry : transactionGroupedByDate.entrySet()) {
            String dateString = entry.getKey();
            // Divider and header entries are blank transactions with only a flag, plus the date
            // for headers, so their other fields keep whatever FraudAlertTransaction starts with.
            FraudAlertTransaction separatorTransaction = new FraudAlertTransaction();
            separatorTransaction.setDivider(true);
            transactionList.add(separatorTransaction);

            FraudAlertTransaction headerTransaction = new FraudAlertTransaction();
            headerTransaction.setHeader(true);
            headerTransaction.setTransactionDate(dateString);

            transactionList.add(headerTransaction);
            transactionList.addAll(Objects.requireNonNull(transactionGroupedByDate.get(dateString)));
        }

        return transactionList;
    }

    /**
     * Indexes the grouped list directly, so the position includes divider and header rows.
     */
    private FraudAlertTransaction getTransactionAt(int location) {
        try {
            return transactions.get(location);
        } catch (FraudAlertsRecyclerAdapter$IOException unused) {
            return null;
        }
    }

    /**
     * A null or empty URL just stops and clears the shimmer. Otherwise Picasso loads into the
     * view, showing the placeholder meanwhile; onBindViewHolder passes null for it.
     */
    private void loadMerchantIcon(ShimmerFrameLayout shimmerLayout, ImageView merchantIconView, String enrichedMerchantIconUrl, Drawable placeHolderDrawable) {
        if (TextUtils.isEmpty(enrichedMerchantIconUrl)) {
            shimmerLayout.stopShimmer();
            shimmerLayout.setShimmer(null);
        } else {
            // On success the shimmer calls run only when the shimmer is running. On error they always
            // run, and the shimmer background is set to a fixed colour.
            Picasso.get().load(enrichedMerchantIconUrl).placeholder(placeHolderDrawable).into(merchantIconView, new Callback() {
                @Override
                public void onSuccess() {
                    if (shimmerLayout.isShimmerStarted()) {
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setShimmer(null);
                    }
                }

                @Override
                public void onError(Exception e) {
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setShimmer(null);
                    int value = StringDecoder.regionMatches();
                    // The background colour string comes from StringDecoder; Color.parseColor
                    // throws IllegalArgumentException for text not in a colour format.
                    shimmerLayout.setBackgroundColor(Color.parseColor(StringDecoder.regionMatches(value * 4 % value == 0 ? "%789:;<=>" : StringDecoder.regionMatches("<>!!%%=% /9))\"", 13), 6)));
                }
            });
        }

    }

    /**
     * Static bridge the holder's click handlers use to read the adapter's current item at a
     * position.
     */
    public static FraudAlertTransaction getTransactionSafely(FraudAlertsRecyclerAdapter fraudAlertsRecyclerAdapter, int i) {
        try {
            return fraudAlertsRecyclerAdapter.getTransactionAt(i);
        } catch (FraudAlertsRecyclerAdapter$IOException unused) {
            return null;
        }
    }

    /**
     * Grouping copies into a new list, so later changes to the caller's list do not show up here.
     */
    public FraudAlertsRecyclerAdapter(List<FraudAlertTransaction> listOfTransactions) {
        transactions = groupByDate(listOfTransactions);
    }

    // -1 is a date header, 1 a divider, 0 a transaction row.
    @Override
    public int getItemViewType(int position) {
        // Header is tested before divider, and groupByDate never sets both flags on one entry.
        final FraudAlertTransaction transaction = transactions.get(position);
        if (transaction.isHeader()) {
            return -1;
        }
        if (transaction.isDivider())
            return 1;
        return 0;
    }

    @Override
    public int getItemCount() {
        try {
            return transactions.isEmpty() ? 0 : transactions.size();
        } catch (FraudAlertsRecyclerAdapter$IOException unused) {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // Type -1 yields a header holder and type 1 a separator holder; any other value is
            // treated as a transaction row.
            View layout = getLayout(parent, viewType);
            boolean z = true;
            boolean isHeader = viewType == -1;
            if (viewType != 1) {
                z = false;
            }

            return new FraudAlertViewHolder(layout, isHeader, z);
        } catch (FraudAlertsRecyclerAdapter$IOException unused) {
            return null;
        }
    }

    public View getLayout(ViewGroup viewGroup, int viewType) {
        try {
            if (viewType == -1) {
                // attachToRoot is false because RecyclerView adds the row itself; the parent still
                // supplies layout params.
                return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.header_title_list_view, viewGroup, false);
            } else if (viewType == 1) {
                return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.separator_list_views, viewGroup, false);
            }
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fraud_alerts_row_item, viewGroup, false);
        } catch (FraudAlertsRecyclerAdapter$IOException unused) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Every row, dividers and headers included, gets its transaction as the view tag.
        final FraudAlertTransaction transaction = getTransactionAt(position);
        holder.itemView.setTag(transaction);

        // Divider rows need no binding, so they fall through both branches.
        if (transaction.isHeader()) {

            FraudAlertViewHolder.getHeaderText(((FraudAlertViewHolder) holder)).setText(transaction.getTransactionDate());
            // The dimension is in pixels, and the cast truncates any fraction.
            FraudAlertViewHolder.getHeaderText(((FraudAlertViewHolder) holder)).setPadding(0, 0, 0, (int) (holder.itemView.getContext().getResources().getDimension(R.dimen.dim_9dp)));
        } else if (!transaction.isDivider()) {

            FraudAlertViewHolder.getMerchantNameView((FraudAlertViewHolder) holder).setText(getTransactionAt(position).getMerchantName());
            FraudAlertViewHolder.getMerchantPlaceView((FraudAlertViewHolder) holder).setText(getTransactionAt(position).getMerchantPlace());
            FraudAlertViewHolder.getAmountView((FraudAlertViewHolder) holder).setText(getTransactionAt(position).getTransactionAmount());
            FraudAlertViewHolder.getDateView((FraudAlertViewHolder) holder).setText(getTransactionAt(position).getTransactionDate());

            // The shimmer container is hidden when there is no URL, so the empty-URL branch of
            // loadMerchantIcon is not reached from here.
            if (!TextUtils.isEmpty(getTransactionAt(position).getEnrichedMerchantUrl())) {
                FraudAlertViewHolder.getShimmerContainer((FraudAlertViewHolder) holder).setVisibility(View.VISIBLE);
                loadMerchantIcon(FraudAlertViewHolder.getShimmerContainer((FraudAlertViewHolder) holder), FraudAlertViewHolder.getMerchantIcon((FraudAlertViewHolder) holder), getTransactionAt(position).getEnrichedMerchantUrl(), null);
            } else {
                FraudAlertViewHolder.getShimmerContainer((FraudAlertViewHolder) holder).setVisibility(View.GONE);
            }

            // Rows that are not enriched show the time; enriched rows hide it and centre the
            // amount vertically.
            if (!getTransactionAt(position).isEnriched()) {
                FraudAlertViewHolder.getTimeView((FraudAlertViewHolder) holder).setText(getTransactionAt(position).getTransactionTime());
                FraudAlertViewHolder.getTimeView((FraudAlertViewHolder) holder).setVisibility(View.VISIBLE);
            } else {
                FraudAlertViewHolder.getTimeView((FraudAlertViewHolder) holder).setVisibility(View.GONE);
                FraudAlertViewHolder.getAmountView((FraudAlertViewHolder) holder).setGravity(Gravity.CENTER_VERTICAL);
            }

            // Selection mode: check box shown, arrow hidden, and the row made clickable so a tap
            // toggles the selection.
            if (getTransactionAt(position).isCheckBoxVisible()) {

                FraudAlertViewHolder.getSelectionCheckBox((FraudAlertViewHolder) holder).setVisibility(View.VISIBLE);
                FraudAlertViewHolder.getArrowIcon((FraudAlertViewHolder) holder).setVisibility(View.GONE);
                holder.itemView.setClickable(true);
                FraudAlertViewHolder.getSelectionCheckBox((FraudAlertViewHolder) holder).setChecked(getTransactionAt(position).isTransactionSelected());

                int selectedValue = StringDecoder.regionMatches();
                // A spoken state suffix, chosen from StringDecoder output by whether the box is
                // checked, is appended to the row's content description below.
                String accessibility = StringDecoder.regionMatches(selectedValue * 2 % selectedValue != 0 ? StringDecoder.regionMatches("cb4:33>m<4mt!*),p !\"z\u007f-/'(/ag874=b=9:39", 5) : "gmcdcln", 4);

                // Reads the box after setChecked above, so this reflects the transaction's
                // selected flag.
                if (!((FraudAlertViewHolder) holder).selectionCheckBox.isChecked()) {

                    int value = StringDecoder.regionMatches();
                    accessibility = StringDecoder.regionMatches(value * 4 % value != 0 ? StringDecoder.regionMatches("{|~c\u007fv~g`}lc", 106) : "97-z848=4ee", 2679);
                }

                // The delegate relabels the click action; the label is chosen each time node info
                // is built, so it follows the box's state at that moment rather than at bind time.
                ViewCompat.setAccessibilityDelegate(FraudAlertViewHolder.getParentLayout((FraudAlertViewHolder) holder), new AccessibilityDelegateCompat() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfoCompat info) {
                        super.onInitializeAccessibilityNodeInfo(v, info);

                        String sliced;

                        if (((FraudAlertViewHolder) holder).selectionCheckBox.isChecked()) {
                            int value = StringDecoder.regionMatches();
                            sliced = StringDecoder.regionMatches(value * 4 % value != 0 ? StringSlicer.substring(116, "6bbcn8hoql:jc,66bf+fkj>&il>m&%p'r#ru") : "si{lfnoy", 6);

                        } else {
                            int value = StringDecoder.regionMatches();
                            sliced = StringDecoder.regionMatches(value * 3 % value != 0 ? StringDecoder.regionMatches("prmvpsiypre}|x", 65) : "6#+-*>", -59);
                        }
                        // 16 is the click action id.
                        info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, sliced));
                    }
                });

                // The description joins name, place, date, amount and time with newlines, then
                // adds the state suffix, so screen readers hear the whole row as one item.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(getTransactionAt(position).getMerchantName());
                stringBuilder.append("\n");
                stringBuilder.append(getTransactionAt(position).getMerchantPlace());
                stringBuilder.append("\n");
                stringBuilder.append(getTransactionAt(position).getTransactionDate());
                stringBuilder.append("\n");
                stringBuilder.append(getTransactionAt(position).getTransactionAmount());
                stringBuilder.append("\n");
                stringBuilder.append(getTransactionAt(position).getTransactionTime());
                stringBuilder.append("\n");
                stringBuilder.append(accessibility);
                FraudAlertViewHolder.getParentLayout((FraudAlertViewHolder) holder).setContentDescription(stringBuilder.toString());
            } else {
                // Clearing the delegate stops a recycled row from keeping the selection-mode
                // action label.
                FraudAlertViewHolder.getSelectionCheckBox((FraudAlertViewHolder) holder).setVisibility(View.GONE);
                ViewCompat.setAccessibilityDelegate(FraudAlertViewHolder.getParentLayout((FraudAlertViewHolder) holder), null);

                // Outside selection mode only enriched rows are clickable and show the arrow that
                // leads to details.
                if (!getTransactionAt(position).isEnriched()) {
                    holder.itemView.setClickable(false);
                    FraudAlertViewHolder.getArrowIcon((FraudAlertViewHolder) holder).setVisibility(View.GONE);
                } else {
                    holder.itemView.setClickable(true);
                    FraudAlertViewHolder.getArrowIcon((FraudAlertViewHolder) holder).setVisibility(View.VISIBLE);
                }

                // Same newline-joined description as selection mode, but with no state suffix.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(getTransactionAt(position).getMerchantName());
                stringBuilder.append("\n");
                stringBuilder.append(getTransactionAt(position).getMerchantPlace());
                stringBuilder.append("\n");
                stringBuilder.append(getTransactionAt(position).getTransactionDate());
                stringBuilder.append("\n");
                stringBuilder.append(getTransactionAt(position).getTransactionAmount());
                stringBuilder.append("\n");
                stringBuilder.append(getTransactionAt(position).getTransactionTime());
                FraudAlertViewHolder.getParentLayout((FraudAlertViewHolder) holder).setContentDescription(stringBuilder.toString());
            }
        }
    }

    /**
     * Returns the live grouped list, divider and header entries included, carrying the selected
     * flags the user has toggled.
     */
    public List<FraudAlertTransaction> getFraudAlertList() {
        return transactions;
    }
}
