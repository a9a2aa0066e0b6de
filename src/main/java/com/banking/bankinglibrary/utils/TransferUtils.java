package com.banking.bankinglibrary.utils;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.model.JSON.LocalizationLabel;
import com.banking.bankinglibrary.model.datacontainer.SRTConfigurationData;
import com.banking.bankinglibrary.model.datacontainer.common.Account;
import com.banking.bankinglibrary.model.datacontainer.subscription.Subscription;
import com.banking.bankinglibrary.model.datacontainer.subscription.SubscriptionFrequencyCondition;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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

    /** The row types of the scheduled transfers list (kept as ordinals). */
    public enum ScheduleTransferType {
        ACTIVE,
        EXPIRED,
        ACTIVE_HEADER,
        EXPIRED_HEADER
    }

    /** The date from one pattern into another; "" when it is empty or does not read. */
    public static String reformatDate(String date, String fromPattern, String toPattern) {
        return DateFormatter.formatDate(date, fromPattern, toPattern);
    }

    /** The date of a subscription's next transfer ("MM/dd/yyyy") as shown ("MMM dd, yyyy"). */
    public static String formatNextDate(String nextDate) {
        return reformatDate(nextDate, "MM/dd/yyyy", "MMM dd, yyyy");
    }

    /** The subscription's start date ("MM/dd/yyyy") in milliseconds; 0 when it has none. */
    public static long getStartMillis(Subscription subscription) {
        String startDate = subscription.getEventConditionEntry(
                SubscriptionFrequencyCondition.EventConditionKeyEnum.STARTDATE.toString());
        if (startDate == null) {
            return 0;
        }
        try {
            Date date = new SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(startDate);
            return date != null ? date.getTime() : 0;
        } catch (ParseException e) {
            return 0;
        }
    }

    /** How often the transfer runs, as shown (e.g. "Monthly"). */
    public static String getFrequencyLabel(SubscriptionFrequencyCondition.RepeatFrequency frequency) {
        switch (frequency) {
            case DAILY:
                return Utils.getString(R.string.srt_frequency_daily);
            case WEEKLY:
                return Utils.getString(R.string.srt_frequency_weekly);
            case BIWEEKLY:
                return Utils.getString(R.string.srt_frequency_biweekly);
            case EVERY4WEEKS:
                return Utils.getString(R.string.srt_frequency_every_4_weeks);
            case EVERY8WEEKS:
                return Utils.getString(R.string.srt_frequency_every_8_weeks);
            case MONTHLY:
                return Utils.getString(R.string.srt_frequency_monthly);
            case MONTHLYTWICE:
                return Utils.getString(R.string.srt_frequency_twice_monthly);
            case ONETIME:
            default:
                return Utils.getString(R.string.srt_frequency_onetime);
        }
    }

    /** The day the transfer runs on (a weekday or a day of the month), as shown. */
    public static String getOnLabel(SRTConfigurationData configData) {
        return configData.getRepeatsConfig() != null ? configData.getRepeatsConfig().getRepeatsOnValue() : null;
    }

    /**
     * The schedule in one line: how often, then the day it runs on and, twice a month, the second
     * day, e.g. "Twice a month on 1st and 15th".
     */
    public static String buildFrequencyText(SRTConfigurationData configData) {
        if (configData.getRepeatFrequency() == null) {
            return "";
        }
        StringBuilder text = new StringBuilder(getFrequencyLabel(configData.getRepeatFrequency()));
        String on = getOnLabel(configData);
        if (on != null && !on.isEmpty()) {
            text.append(' ').append(Utils.getString(R.string.srt_on_text)).append(' ').append(on);
            String and = configData.getRepeatsConfig().getRepeatsAndValue();
            if (configData.getRepeatFrequency() == SubscriptionFrequencyCondition.RepeatFrequency.MONTHLYTWICE
                    && and != null && !and.isEmpty()) {
                text.append(' ').append(Utils.getString(R.string.srt_and_text)).append(' ').append(and);
            }
        }
        return text.toString();
    }
}
