/*
 * Turns a server Subscription into a flat, parcelable view of one scheduled transfer. The public
 * constructor takes account, recipient, memo and amount from the first subscription action,
 * resolves account ids into display strings, and picks ACTIVE or EXPIRED and the shown date from
 * whether a next date is available. initializeData then reads the event conditions to fill
 * frequency, repeats, end and start-date configuration, and the frequency text is built afterwards
 * from that configuration. The Parcel constructor and writeToParcel must list fields in the same
 * order.
 */
package com.banking.bankinglibrary.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.model.datacontainer.SRTConfigurationData;
import com.banking.bankinglibrary.model.datacontainer.SRTEndConfigurationData;
import com.banking.bankinglibrary.model.datacontainer.SRTRepeatsConfigurationData;
import com.banking.bankinglibrary.model.datacontainer.common.Account;
import com.banking.bankinglibrary.model.datacontainer.subscription.Subscription;
import com.banking.bankinglibrary.model.datacontainer.subscription.SubscriptionAction;
import com.banking.bankinglibrary.model.datacontainer.subscription.SubscriptionFrequencyCondition;
import com.banking.bankinglibrary.utils.AccountLookup;
import com.banking.bankinglibrary.utils.DateFormatter;
import com.banking.bankinglibrary.utils.TransferUtils;
import com.banking.bankinglibrary.utils.Utils;

import java.util.Date;

public class ScheduledTransferViewModel extends BaseTransferViewModel implements Parcelable
{
    private final String mSubscriptionID;
    /**
     * Holds the ordinal of a ScheduleTransferType constant, so reordering that enum changes the
     * meaning of stored values, including those in parcels.
     */
    private final int mType;
    private final String mDate;
    private final String mToAccount;
    private final String mRecipientId;
    private final String mToAccountId;
    private final String mFromAccount;
    private final String mFromAccountId;
    /**
     * Not final because initializeData turns MONTHLY into MONTHLYTWICE when two days of the month
     * are present.
     */
    private SubscriptionFrequencyCondition.RepeatFrequency mFrequency;
    private final String mFrequencyText;
    private final String mMemoText;
    private final String mAmount;

    /**
     * Filled by initializeData, which attaches the frequency, the repeats data, the end data and
     * the formatted start date to it.
     */
    private SRTConfigurationData mConfigData = new SRTConfigurationData();
    private SRTRepeatsConfigurationData mRepeatsConfigData = new SRTRepeatsConfigurationData();
    private SRTEndConfigurationData mEndConfigData = new SRTEndConfigurationData();

    /**
     * Both flags are carried through the parcel; mShowRemove is changed through setShowRemove.
     */
    private boolean mShowRemove;
    private boolean mRemove;

    @Override
    public String getId()
    {
        return mSubscriptionID;
    }

    @Override
    public int getType()
    {
        return mType;
    }

    @Override
    public void setShowRemove(boolean show)
    {
        mShowRemove = show;
    }

    @Override
    public boolean isShowingRemove()
    {
        return mShowRemove;
    }

    @Override
    public boolean isMarkedForRemoval()
    {
        return mRemove;
    }

    @Override
    public String getTransferDate()
    {
        return mDate;
    }

    @Override
    public String getToAccount()
    {
        return mToAccount;
    }

    @Override
    public String getFromAccount()
    {
        return mFromAccount;
    }

    @Override
    public String getToAccountId()
    {
        return mToAccountId;
    }

    @Override
    public String getFromAccountId()
    {
        return mFromAccountId;
    }

    @Override
    public SubscriptionFrequencyCondition.RepeatFrequency getFrequency()
    {
        return mFrequency;
    }

    @Override
    public String getFrequencyText()
    {
        return mFrequencyText;
    }

    @Override
    public String getMemoText()
    {
        return mMemoText;
    }

    @Override
    public String getAmount()
    {
        return mAmount;
    }

    @Override
    public SRTConfigurationData getConfigData()
    {
        return mConfigData;
    }

    public SRTEndConfigurationData getEndConfigData() {
        return mEndConfigData;
    }

    @Override
    public String getRecipientId() {
        return mRecipientId;
    }

    public ScheduledTransferViewModel(Subscription subscription)
    {
        mSubscriptionID = subscription.getId();

        // Only the first action is read, so the subscription must have at least one action.
        SubscriptionAction action = subscription.getSubscriptionActions().get(0);

        // With a next date the transfer is ACTIVE and shows the formatted next fulfillment date;
        // otherwise it is EXPIRED and shows its start date, built from
        // TransferUtils.getStartMillis.
        if(subscription.isNextDateAvailable())
        {
            mType = TransferUtils.ScheduleTransferType.ACTIVE.ordinal();
            mDate = TransferUtils.formatNextDate(subscription.getFulfillment().getNextDate());
        }
        else
        {
            mType = TransferUtils.ScheduleTransferType.EXPIRED.ordinal();
            mDate = DateFormatter.format(new Date(TransferUtils.getStartMillis(subscription)));
        }

        mRecipientId = action.getAttribute(SubscriptionFrequencyCondition.TransferActionAttributeKeyEnum.RECIPIENTID.toString());

        mToAccountId = action.getAttribute(SubscriptionFrequencyCondition.TransferActionAttributeKeyEnum.TOACCT.toString());
        Account acct = AccountLookup.findAccount(mToAccountId);
        // An unknown account gives an empty string; a found one gives nickname, space, display
        // number, e.g. "Checking" and "1234" become "Checking 1234".
        mToAccount = (null == acct)? "" : acct.getNickName() + " " + acct.getDisplayAccNumber();

        mFromAccountId = action.getAttribute(SubscriptionFrequencyCondition.TransferActionAttributeKeyEnum.FROMACCT.toString());
        acct = AccountLookup.findAccount(mFromAccountId);
        mFromAccount = (null == acct)? "" : acct.getNickName() + " " + acct.getDisplayAccNumber();

        mMemoText = action.getAttribute(SubscriptionFrequencyCondition.TransferActionAttributeKeyEnum.MEMO.toString());

        String amount = action.getAttribute(SubscriptionFrequencyCondition.TransferActionAttributeKeyEnum.TXNAMOUNT.toString());
        // The raw amount attribute is formatted once here and kept only in display form.
        mAmount = Utils.formatAmount(amount);

        // Must run before the frequency text is built, because buildFrequencyText reads the
        // mConfigData filled here.
        initializeData(subscription);

        mFrequencyText = TransferUtils.buildFrequencyText(mConfigData);
    }

    private void initializeData(Subscription sub)
    {
        // All three condition values are read as strings; frequency must exactly match a
        // RepeatFrequency constant name or valueOf below throws IllegalArgumentException.
        String frequency = sub.getEventConditionEntry(SubscriptionFrequencyCondition.EventConditionKeyEnum.FREQUENCY.toString());
        String lifeType = sub.getEventConditionEntry(SubscriptionFrequencyCondition.EventConditionKeyEnum.LIFETYPE.toString());
        String startDate = sub.getEventConditionEntry(SubscriptionFrequencyCondition.EventConditionKeyEnum.STARTDATE.toString());

        mFrequency = SubscriptionFrequencyCondition.RepeatFrequency.valueOf(frequency);
        String formattedDate;

        // Life type is matched case-insensitively; a value matching none of the three branches
        // leaves the end data as newly constructed.
        if(SubscriptionFrequencyCondition.EventConditionValueEnum.NOENDDATE.toString().equalsIgnoreCase(lifeType))
        {
            mEndConfigData.setEndsConfigKey(SubscriptionFrequencyCondition.EventConditionValueEnum.NOENDDATE.toString());
            mEndConfigData.setEndsConfigValue(Utils.getString(R.string.srt_when_cancel_label));
        }
        else if(SubscriptionFrequencyCondition.EventConditionValueEnum.ENDDATE.toString().equalsIgnoreCase(lifeType))
        {
            mEndConfigData.setEndsConfigKey(SubscriptionFrequencyCondition.EventConditionValueEnum.ENDDATE.toString());
            // The end date is read from the condition entry named like the ENDDATE value and
            // reformatted from a numeric month/day/year pattern to an abbreviated-month pattern.
            String endDate = sub.getEventConditionEntry(SubscriptionFrequencyCondition.EventConditionValueEnum.ENDDATE.toString());

            mEndConfigData.setEndsConfigValue(TransferUtils.reformatDate(endDate, "MM/dd/yyyy", "MMM dd, yyyy"));
        }
        else if(SubscriptionFrequencyCondition.EventConditionValueEnum.NUMBEROFEXECUTIONS.toString().equalsIgnoreCase(lifeType))
        {
            mEndConfigData.setEndsConfigKey(SubscriptionFrequencyCondition.EventConditionValueEnum.NUMBEROFEXECUTIONS.toString());
            // An active subscription shows its remaining runs; an expired one falls back to the
            // originally configured execution count.
            String repaeats = (sub.isNextDateAvailable())?
                            sub.getFulfillment().getRemainingRuns():
                            sub.getEventConditionEntry(SubscriptionFrequencyCondition.EventConditionValueEnum.NUMBEROFEXECUTIONS.toString());
            mEndConfigData.setEndsConfigValue(repaeats);
        }

        switch(mFrequency)
        {
            case MONTHLY:

                String daysOfMonth = sub.getEventConditionEntry(SubscriptionFrequencyCondition.EventConditionKeyEnum.DAYSOFMONTH.toString());

                // A comma after the first character means two days, so the frequency becomes
                // MONTHLYTWICE; for "1,15" the split gives "1" and "15", which become the on and
                // and days, and any further parts are ignored.
                if(daysOfMonth.indexOf(",") > 0)
                {
                    mFrequency = SubscriptionFrequencyCondition.RepeatFrequency.MONTHLYTWICE;
                    // Twice a month, extract two days
                    String[] arDays = daysOfMonth.split(",");

                    String firstday = SubscriptionFrequencyCondition.dayOfMonthToString(Utils.parseInt(arDays[0]));
                    String secondDay = SubscriptionFrequencyCondition.dayOfMonthToString(Utils.parseInt(arDays[1]));

                    mRepeatsConfigData.setRepeatsOnValue(firstday);
                    mRepeatsConfigData.setRepeatsAndValue(secondDay);
                }
                else
                {
                    mRepeatsConfigData.setRepeatsOnValue(SubscriptionFrequencyCondition.dayOfMonthToString(Utils.parseInt(daysOfMonth)));
                }
                break;
            case WEEKLY:
            case BIWEEKLY:
            case EVERY4WEEKS:
            case EVERY8WEEKS:
                // Every week-based frequency reads the single day-of-week condition and stores the
                // matching DayOfWeek name as the on value.
                String dayOfWeek = sub.getEventConditionEntry(SubscriptionFrequencyCondition.EventConditionKeyEnum.DAYOFWEEK.toString());
                String weekDay = SubscriptionFrequencyCondition.DayOfWeek.dayFromValue(dayOfWeek).toString();

                mRepeatsConfigData.setRepeatsOnValue(weekDay);

                break;
            // ONETIME, DAILY and any other frequency store no repeats day.
            case ONETIME:
            default:
                break;
        }

        // Stored after the switch so a MONTHLY subscription rewritten to MONTHLYTWICE is recorded
        // with its final frequency.
        mConfigData.setRepeatFrequency(mFrequency);
        mConfigData.setEndConfig(mEndConfigData);
        mConfigData.setRepeatsConfig(mRepeatsConfigData);

        // The start date gets the same month/day/year to abbreviated-month reformatting as the end
        // date.
        formattedDate = TransferUtils.reformatDate(startDate, "MM/dd/yyyy", "MMM dd, yyyy");
        mConfigData.setStartDate(formattedDate);
    }

    /**
     * Reads in the exact order writeToParcel writes, including to-account id before its display
     * string and recipient id after it.
     */
    private ScheduledTransferViewModel(Parcel in)
    {
        mSubscriptionID = in.readString();
        mType = in.readInt();

        mDate = in.readString();

        mToAccountId = in.readString();
        mToAccount = in.readString();
        mRecipientId = in.readString();

        mFromAccountId = in.readString();
        mFromAccount = in.readString();

        // Frequency travels as its enum name, so the restored value is MONTHLYTWICE where
        // initializeData set it.
        mFrequency = SubscriptionFrequencyCondition.RepeatFrequency.valueOf(in.readString());
        mFrequencyText = in.readString();
        mMemoText = in.readString();

        mAmount = in.readString();
        mConfigData = in.readParcelable(SRTConfigurationData.class.getClassLoader());
        mRepeatsConfigData = in.readParcelable(SRTRepeatsConfigurationData.class.getClassLoader());
        mEndConfigData = in.readParcelable(SRTEndConfigurationData.class.getClassLoader());

        // Booleans travel as single bytes, with any non-zero byte read as true.
        mShowRemove = in.readByte() != 0;
        mRemove = in.readByte() != 0;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(mSubscriptionID);
        dest.writeInt(mType);
        dest.writeString(mDate);
        dest.writeString(mToAccountId);
        dest.writeString(mToAccount);
        dest.writeString(mRecipientId);
        dest.writeString(mFromAccountId);
        dest.writeString(mFromAccount);
        dest.writeString(mFrequency.name());
        dest.writeString(mFrequencyText);
        dest.writeString(mMemoText);
        dest.writeString(mAmount);
        dest.writeParcelable(mConfigData, flags);
        dest.writeParcelable(mRepeatsConfigData, flags);
        dest.writeParcelable(mEndConfigData, flags);
        dest.writeByte((byte) (mShowRemove ? 1 : 0));
        dest.writeByte((byte) (mRemove ? 1 : 0));
    }

    /**
     * Rebuilds instances through the private Parcel constructor, so a restored object never
     * re-reads a Subscription or repeats account lookups.
     */
    public static final Parcelable.Creator<ScheduledTransferViewModel> CREATOR = new Parcelable.Creator<ScheduledTransferViewModel>()
    {
        @Override
        public ScheduledTransferViewModel createFromParcel(Parcel in)
        {
            return new ScheduledTransferViewModel(in);
        }

        @Override
        public ScheduledTransferViewModel[] newArray(int size)
        {
            return new ScheduledTransferViewModel[size];
        }
    };
}
