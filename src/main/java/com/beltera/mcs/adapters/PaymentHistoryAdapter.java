/*
 * Shows a list of payment records in a RecyclerView, one row per PaymentHistoryModel, with a
 * summary line and an expandable details block. The list is handed in through setAccountData. Each
 * bind fills the summary labels, shows or hides each detail row depending on whether its model
 * value is empty, and wires the row's listeners. Tapping the row flips the details toggle, and the
 * toggle's checked-change listener then sets the details block's visibility. Tapping the
 * cancel-payment label forwards the model to the hosting Context, which must implement
 * RowClickListener.
 */
package com.beltera.mcs.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.interfaces.RowClickListener;
import com.beltera.mcs.model.paymentpayoff.PaymentHistoryModel;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.paymentpayoff.support.PayoffViewSupport;
import com.beltera.mcs.views.transaction.TransactionUtils;

import java.util.List;

/**
 * The Context given to the constructor is used to inflate rows, to resolve strings and as the
 * receiver for cancel requests.
 */
public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.HistoryViewHolder> {

    Context context;

    /**
     * Null until setAccountData is called; getItemCount reports 0 rows while it is null.
     */
    private List<PaymentHistoryModel> models;

    public PaymentHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        try {
            return models == null ? 0 : models.size();
        } catch (PaymentHistoryAdapter$ArrayOutOfBoundsException ex) {
            return 0;
        }

    }


    /**
     * Only replaces the list reference and sends no change notification, so the caller must notify
     * the adapter before the RecyclerView redraws.
     */
    public void setAccountData(List<PaymentHistoryModel> models) {
        try {
            this.models = models;
        } catch (PaymentHistoryAdapter$ArrayOutOfBoundsException ex) {

        }
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            // Inflates with attachToRoot false so the RecyclerView attaches the row itself while
            // parent still supplies the layout params.
            return new HistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_payment_history, parent, false));
        } catch (PaymentHistoryAdapter$ArrayOutOfBoundsException ex) {
            return null;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull PaymentHistoryAdapter.HistoryViewHolder holder, int position) {
        try {
            // Positions range over getItemCount, so they index into the same models list; a null
            // entry is skipped by bindDataToView.
            holder.bindDataToView(models.get(position));
        } catch (PaymentHistoryAdapter$ArrayOutOfBoundsException ex) {

        }

    }


    /****************************************************************************************************
     *                                HISTORY VIEW HOLDER                                               *
     ****************************************************************************************************/

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        // PRIMARY VIEWS
        private LinearLayout parentContainer;
        private ImageView paymentTypeIcon;
        private TextView dateLabel;
        private TextView memoLabel;
        private TextView amountLabel;
        private TextView statusLabel;
        private ToggleButton detailsToggle;

        // ADDITIONAL DETAILS VIEWS
        private LinearLayout additionalDetails;
        private LinearLayout paymentTypeContainer;
        private LinearLayout fiNameContainer;
        private LinearLayout accountNameContainer;
        private LinearLayout confirmationContainer;
        private LinearLayout cancelDateContainer;
        private LinearLayout postedDateContainer;

        private TextView cancelPaymentLabel;


        private TextView paymentTypeLabel;
        private TextView paymentTypeValue;
        private TextView fiNameLabel;
        private TextView fiNameValue;
        private TextView accountNameLabel;
        private TextView accountNameValue;
        private TextView confirmationLabel;
        private TextView confirmationValue;
        private TextView cancelDateLabel;
        private TextView cancelDateValue;
        private TextView postedDateLabel;
        private TextView postedDateValue;


        private HistoryViewHolder(View view) {
            super(view);

            parentContainer = view.findViewById(R.id.parent_container);

            paymentTypeIcon = view.findViewById(R.id.payment_type_icon);

            dateLabel = view.findViewById(R.id.label1);
            memoLabel = view.findViewById(R.id.label2);
            amountLabel = view.findViewById(R.id.label3);
            statusLabel = view.findViewById(R.id.label4);
            detailsToggle = view.findViewById(R.id.toggle);

            // ADDITIONAL DETAILS
            additionalDetails = view.findViewById(R.id.additional_details);
            paymentTypeContainer = view.findViewById(R.id.type_of_payment);
            fiNameContainer = view.findViewById(R.id.fi_name);
            accountNameContainer = view.findViewById(R.id.account_name);
            confirmationContainer = view.findViewById(R.id.confirmation_number);
            cancelDateContainer = view.findViewById(R.id.cancel_date);
            postedDateContainer = view.findViewById(R.id.posted_date);
            cancelPaymentLabel = view.findViewById(R.id.cancel_payment);

            // label1 and label2 are looked up inside each container rather than from the root
            // view, because the same ids also name the summary line's date and memo labels, which
            // a root lookup could return instead.
            paymentTypeLabel = paymentTypeContainer.findViewById(R.id.label1);
            paymentTypeValue = paymentTypeContainer.findViewById(R.id.label2);
            fiNameLabel = fiNameContainer.findViewById(R.id.label1);
            fiNameValue = fiNameContainer.findViewById(R.id.label2);
            accountNameLabel = accountNameContainer.findViewById(R.id.label1);
            accountNameValue = accountNameContainer.findViewById(R.id.label2);
            confirmationLabel = confirmationContainer.findViewById(R.id.label1);
            confirmationValue = confirmationContainer.findViewById(R.id.label2);
            cancelDateLabel = cancelDateContainer.findViewById(R.id.label1);
            cancelDateValue = cancelDateContainer.findViewById(R.id.label2);
            postedDateLabel = postedDateContainer.findViewById(R.id.label1);
            postedDateValue = postedDateContainer.findViewById(R.id.label2);

        }

        /**
         * Casts context to RowClickListener at click time, so a context that does not implement it
         * throws ClassCastException there.
         */
        private void notifyRowClicked(PaymentHistoryModel activityItemBottomSheetModel, View view) {
            try {
                ((RowClickListener) context).onItemClicked(view, activityItemBottomSheetModel);
            } catch (PaymentHistoryAdapter$ArrayOutOfBoundsException ex) {

            }

        }

        /**
         * Reached from the toggle's checked-change listener, so both user taps and setChecked
         * calls made while that listener is attached end up here.
         */
        private void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            try {
                this.setAdditionalDetailsVisible(isChecked);
            } catch (PaymentHistoryAdapter$ArrayOutOfBoundsException ex) {

            }

        }

        /**
         * toggle() changes the checked state and so fires the checked-change listener, which makes
         * a tap anywhere on the row expand or collapse the details just as a tap on the toggle
         * does.
         */
        private void onDetailsToggleClicked(View v) {
            try {
                this.detailsToggle.toggle();
            } catch (PaymentHistoryAdapter$ArrayOutOfBoundsException ex) {

            }

        }


        /**
         * The argument is the toggle's checked state rather than the wanted visibility; for
         * example, true ends with the block GONE.
         */
        public void setAdditionalDetailsVisible(boolean visible) {
            if (visible) { // a checked toggle hides the details
                additionalDetails.setVisibility(View.GONE);
            } else {
                additionalDetails.setVisibility(View.VISIBLE);
            }
        }

        public void bindDataToView(PaymentHistoryModel model) {

            // A null entry returns early, so the holder keeps showing whatever it last bound.
            if (model == null) return;

            if (!TextUtils.isEmpty(model.getPaymentScheduledDate())) {
                dateLabel.setVisibility(View.VISIBLE);
                // The stored date string is parsed as a long before formatting, so a non-numeric
                // value throws NumberFormatException; the format argument comes from
                // StringSlicer.substring.
                dateLabel.setText(OndotDateUtils.getDateStringByTimeZone(Long.parseLong(model.getPaymentScheduledDate()), StringSlicer.substring(5, "HKJ(mn',twvi"),""));
            } else {
                dateLabel.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(model.getPaymentMemo())) {
                memoLabel.setText(model.getPaymentMemo());
            } else {
                // Cleared rather than hidden, so a recycled row never keeps the previous payment's
                // memo and the label keeps its place in the row.
                memoLabel.setText("");
            }

            // Both the amount and the currency symbol are needed; if either is empty, the whole
            // amount label is hidden.
            if (!TextUtils.isEmpty(model.getPaymentAmount()) && !TextUtils.isEmpty(model.getCurrencySymbol())) {
                amountLabel.setVisibility(View.VISIBLE);
                TransactionUtils.setPaymentsTransactionAmount(context,amountLabel,model.getPaymentAmount(),model.getCurrencySymbol());
            } else {
                amountLabel.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(model.getPaymentStatus())) {
                statusLabel.setVisibility(View.VISIBLE);
                statusLabel.setText(PayoffViewSupport.getDisplayableStatus(context, model.getPaymentStatus()));
            } else {
                statusLabel.setVisibility(View.GONE);
            }

            // DETAILS
            paymentTypeIcon.setVisibility(View.GONE);
            // The icon is always hidden and the payment-type row is always shown, even when the
            // transaction type is empty; its text then depends only on
            // getDisplayableTransactionType.
            paymentTypeContainer.setVisibility(View.VISIBLE);
            paymentTypeLabel.setText(R.string.app_transaction_type_text);
            paymentTypeValue.setText(PayoffViewSupport.getDisplayableTransactionType(context, model.getPaymentTransactionType()));

            // fi name
            fiNameLabel.setText(R.string.app_text_account_fi_name_label);
            // Each detail row below follows the same rule: its caption is set, and the whole
            // container is hidden when its value is empty, so a missing value takes no space.
            if (!TextUtils.isEmpty(model.getFiName())) {
                fiNameContainer.setVisibility(View.VISIBLE);
                fiNameValue.setText(model.getFiName());
            } else {
                fiNameContainer.setVisibility(View.GONE);
            }

            // account name
            accountNameLabel.setText(R.string.app_text_payment_account_name);
            if (!TextUtils.isEmpty(model.getFundingAccountNickName())) {
                accountNameContainer.setVisibility(View.VISIBLE);
                accountNameValue.setText(model.getFundingAccountNickName());
            } else {
                accountNameContainer.setVisibility(View.GONE);
            }

            // confirmation number
            confirmationLabel.setText(R.string.app_text_confirmation_number);
            if (!TextUtils.isEmpty(model.getConfirmationNumber())) {
                confirmationContainer.setVisibility(View.VISIBLE);
                confirmationValue.setText(model.getConfirmationNumber());
            } else {
                confirmationContainer.setVisibility(View.GONE);
            }

            // posted date
            if (!TextUtils.isEmpty(model.getPaymentPostedDate())) {
                postedDateContainer.setVisibility(View.VISIBLE);
                postedDateLabel.setText(context.getString(R.string.app_text_payment_posted_date));
                // Posted and cancel dates are formatted with the same arguments, which differ from
                // the ones used for the scheduled date in the summary line.
                postedDateValue.setText(OndotDateUtils.getDateStringByTimeZone(Long.parseLong(model.getPaymentPostedDate()), StringSlicer.substring(6, "KJE)no -wvih"), ""));
            } else {
                postedDateContainer.setVisibility(View.GONE);
            }

            // cancellation date
            if (!TextUtils.isEmpty(model.getPaymentCancelDate())) {
                cancelDateContainer.setVisibility(View.VISIBLE);
                cancelDateLabel.setText(context.getString(R.string.app_text_cancel_date));
                cancelDateValue.setText(OndotDateUtils.getDateStringByTimeZone(Long.parseLong(model.getPaymentCancelDate()), StringSlicer.substring(6, "KJE)no -wvih"), ""));
            } else {
                cancelDateContainer.setVisibility(View.GONE);
            }

            // When cancelling is allowed, the details are opened so the cancel label shows at
            // once. The click lambda captures this model, so the callback receives this row's own
            // payment.
            if (model.getCancelPaymentAllowed()) {
                cancelPaymentLabel.setVisibility(View.VISIBLE);
                // On a reused holder, the listener from the previous bind is still attached and
                // reacts to this change; on a first bind none is attached yet, hence the explicit
                // visibility call after it.
                detailsToggle.setChecked(false);
                additionalDetails.setVisibility(View.VISIBLE);
                cancelPaymentLabel.setOnClickListener(v -> {
                    this.notifyRowClicked(model, v);
                });
            } else {
                cancelPaymentLabel.setVisibility(View.GONE);
                // Clearing the listener stops a recycled row from forwarding a cancel for a
                // payment that does not allow one.
                cancelPaymentLabel.setOnClickListener(null);
            }


            // set listener for toggle
            detailsToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
                this.onCheckedChanged(buttonView, isChecked);
            });
            // Listeners are set on every bind, and each set call replaces the previous listener,
            // so rebinding never stacks them.
            parentContainer.setOnClickListener(v -> {
                this.onDetailsToggleClicked(v);
            });

        }

    }

}
