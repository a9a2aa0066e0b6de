/*
 * Binds the transaction detail content layout, whose root is a LinearLayout, to a progress
 * indicator and thirteen text views for the transaction's type, amounts, fee, date, account,
 * exchange rate, receipt id and totals. inflate builds the layout and passes its root to bind,
 * while the parent screen's binding calls bind on its view with id content. bind checks each id in
 * order and throws a NullPointerException naming the first missing one. It casts the root last, so
 * every field of a built binding is set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.banking.nydig.R;

/** View binding of layout/transaction_detail_content.xml (written by hand, as the build generates no bindings). */
public final class TransactionDetailContentBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, so getRoot hands callers a LinearLayout without a cast; bind supplies
     * it by casting the view it was given.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressIndicator;

    @NonNull
    public final TextView accountHolderInfo;

    @NonNull
    public final TextView transactionType;

    @NonNull
    public final TextView amountLabel;

    @NonNull
    public final TextView amountValue;

    @NonNull
    public final TextView proceedsLabel;

    @NonNull
    public final TextView totalBeforeFee;

    @NonNull
    public final TextView feeValue;

    @NonNull
    public final TextView dateValue;

    @NonNull
    public final TextView accountNumber;

    @NonNull
    public final TextView exchangeRateValue;

    @NonNull
    public final TextView receiptId;

    @NonNull
    public final TextView totalLabel;

    @NonNull
    public final TextView totalValue;

    /**
     * Only bind calls this, once all fourteen lookups have returned views.
     */
    private TransactionDetailContentBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressIndicator, @NonNull TextView accountHolderInfo, @NonNull TextView transactionType, @NonNull TextView amountLabel, @NonNull TextView amountValue, @NonNull TextView proceedsLabel, @NonNull TextView totalBeforeFee, @NonNull TextView feeValue, @NonNull TextView dateValue, @NonNull TextView accountNumber, @NonNull TextView exchangeRateValue, @NonNull TextView receiptId, @NonNull TextView totalLabel, @NonNull TextView totalValue) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
        this.accountHolderInfo = accountHolderInfo;
        this.transactionType = transactionType;
        this.amountLabel = amountLabel;
        this.amountValue = amountValue;
        this.proceedsLabel = proceedsLabel;
        this.totalBeforeFee = totalBeforeFee;
        this.feeValue = feeValue;
        this.dateValue = dateValue;
        this.accountNumber = accountNumber;
        this.exchangeRateValue = exchangeRateValue;
        this.receiptId = receiptId;
        this.totalLabel = totalLabel;
        this.totalValue = totalValue;
    }

    /**
     * Narrows the ViewBinding return type from View to LinearLayout; both return the same root
     * reference.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root has no parent layout params and stays detached until a
     * caller adds getRoot() to a view.
     */
    @NonNull
    public static TransactionDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the LinearLayout root, which bind must
        // receive. A true attachToParent then adds it with addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.transaction_detail_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById also matches rootView itself, so each id may sit on the root or on any
     * descendant. Lookups stop at the first absent id: with fee_value and total_value both
     * missing, the message names fee_value.
     */
    @NonNull
    public static TransactionDetailContentBinding bind(@NonNull View rootView) {
        ProgressBar progressIndicator = rootView.findViewById(R.id.progress_indicator);
        if (progressIndicator == null) {
            throw new NullPointerException("Missing required view with ID: progress_indicator");
        }
        TextView accountHolderInfo = rootView.findViewById(R.id.account_holder_info);
        if (accountHolderInfo == null) {
            throw new NullPointerException("Missing required view with ID: account_holder_info");
        }
        TextView transactionType = rootView.findViewById(R.id.transaction_type);
        if (transactionType == null) {
            throw new NullPointerException("Missing required view with ID: transaction_type");
        }
        // Each binding searches only the tree it is given, so amount_label and total_label can
        // also appear in other layouts' bindings without clashing.
        TextView amountLabel = rootView.findViewById(R.id.amount_label);
        if (amountLabel == null) {
            throw new NullPointerException("Missing required view with ID: amount_label");
        }
        TextView amountValue = rootView.findViewById(R.id.amount_value);
        if (amountValue == null) {
            throw new NullPointerException("Missing required view with ID: amount_value");
        }
        TextView proceedsLabel = rootView.findViewById(R.id.proceeds_label);
        if (proceedsLabel == null) {
            throw new NullPointerException("Missing required view with ID: proceeds_label");
        }
        TextView totalBeforeFee = rootView.findViewById(R.id.total_before_fee);
        if (totalBeforeFee == null) {
            throw new NullPointerException("Missing required view with ID: total_before_fee");
        }
        TextView feeValue = rootView.findViewById(R.id.fee_value);
        if (feeValue == null) {
            throw new NullPointerException("Missing required view with ID: fee_value");
        }
        TextView dateValue = rootView.findViewById(R.id.date_value);
        if (dateValue == null) {
            throw new NullPointerException("Missing required view with ID: date_value");
        }
        TextView accountNumber = rootView.findViewById(R.id.account_number);
        if (accountNumber == null) {
            throw new NullPointerException("Missing required view with ID: account_number");
        }
        TextView exchangeRateValue = rootView.findViewById(R.id.exchange_rate_value);
        if (exchangeRateValue == null) {
            throw new NullPointerException("Missing required view with ID: exchange_rate_value");
        }
        TextView receiptId = rootView.findViewById(R.id.receipt_id);
        if (receiptId == null) {
            throw new NullPointerException("Missing required view with ID: receipt_id");
        }
        TextView totalLabel = rootView.findViewById(R.id.total_label);
        if (totalLabel == null) {
            throw new NullPointerException("Missing required view with ID: total_label");
        }
        TextView totalValue = rootView.findViewById(R.id.total_value);
        if (totalValue == null) {
            throw new NullPointerException("Missing required view with ID: total_value");
        }
        // The LinearLayout cast comes after all lookups, so a root of another type passes every
        // null check and then throws ClassCastException here.
        return new TransactionDetailContentBinding((LinearLayout) rootView, progressIndicator, accountHolderInfo, transactionType, amountLabel, amountValue, proceedsLabel, totalBeforeFee, feeValue, dateValue, accountNumber, exchangeRateValue, receiptId, totalLabel, totalValue);
    }
}
