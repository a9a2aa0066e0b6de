package com.banking.bankinglibrary.utils;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.model.JSON.LocalizationLabel;
import com.banking.bankinglibrary.model.datacontainer.common.Account;

/** Transfer settings of the FI. */
public final class TransferUtils {
    private TransferUtils() {
    }

    /** "recurringTransfer": transfers can repeat on a schedule. */
    public static boolean isRecurringTransferEnabled() {
        return PreferenceStore.getBoolean("recurringTransfer", false);
    }

    /**
     * How a payment above the amount due on a loan is applied; the confirmation shows the option
     * (its label) when it is not the regular one.
     */
    public enum LoanOverpaymentDisplayOption {
        REGULAR(R.string.transfer_loan_overpayment_regular),
        PRINCIPAL(R.string.transfer_loan_overpayment_principal);

        private final int labelId;

        LoanOverpaymentDisplayOption(int labelId) {
            this.labelId = labelId;
        }

        @Override
        public String toString() {
            return Utils.getString(labelId);
        }
    }

    /** The least and the most that may be moved from or to an account; null when unknown. */
    public static class TransferLimits {
        private final String minimum;
        private final String maximum;

        public TransferLimits(String minimum, String maximum) {
            this.minimum = minimum;
            this.maximum = maximum;
        }

        public String getMinimum() {
            return minimum;
        }

        public String getMaximum() {
            return maximum;
        }
    }

    /** The account as a transfer names it: its nickname, else its type. */
    public static String getAccountDescription(Account account) {
        if (account.getNickName() != null && !account.getNickName().isEmpty()) {
            return account.getNickName();
        }
        return account.getAccountType() != null ? account.getAccountType().name() : "";
    }

    /**
     * The FI's message shown in the transfer confirmation ("transferConfirmationMessage"); empty
     * when the FI configured none.
     */
    public static String getConfirmationMessage() {
        LocalizationLabel label = Utils.getLocalizationLabel("transferConfirmationMessage");
        return label != null && label.getString() != null ? label.getString() : "";
    }
}
