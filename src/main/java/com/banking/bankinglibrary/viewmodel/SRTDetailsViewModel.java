/*
 * Builds a parcelable, display-ready summary of one scheduled transfer for a details, success or
 * error screen. The private constructor reads a ScheduledTransferViewModel and fills an
 * insertion-ordered map from string-resource ids to DataEntry rows, so the screen's row order
 * follows the order of the put calls. createLayoutDataView is the entry point: it runs that
 * constructor, then stores the configured success message and, for SUCCESS and ERROR modes, two
 * navigation button intents. The mode can change while rows are built, because an account that
 * cannot be found turns DETAILS into UNEDITABLE. writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.banking.bankinglibrary.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.AccountDetailActivity;
import com.banking.bankinglibrary.activities.SRTEditSubscriptionActivity;
import com.banking.bankinglibrary.components.IFSButton;
import com.banking.bankinglibrary.model.JSON.LocalizationLabel;
import com.banking.bankinglibrary.model.JSON.userConfiguration.TransferConfiguration;
import com.banking.bankinglibrary.model.datacontainer.SRTConfigurationData;
import com.banking.bankinglibrary.model.datacontainer.SRTEndConfigurationData;
import com.banking.bankinglibrary.model.datacontainer.common.Account;
import com.banking.bankinglibrary.model.datacontainer.intraFI.IntraFIRecipientsUtils;
import com.banking.bankinglibrary.model.datacontainer.subscription.SubscriptionFrequencyCondition;
import com.banking.bankinglibrary.utils.AccountLookup;
import com.banking.bankinglibrary.utils.AppConstants;
import com.banking.bankinglibrary.utils.TransferUtils;
import com.banking.bankinglibrary.utils.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

import app.config.ConfigLookup;

public class SRTDetailsViewModel implements Parcelable
{
    /**
     * Key under which the transfer configuration's success message is kept in the localized
     * message map.
     */
    private static final String TS_CUSTOM_MSG_KEY = "TS_CUSTOM_MSG_KEY";
    /**
     * Intent extra name that carries each button's IFSButton.ButtonStyle to whoever renders or
     * launches the button intents.
     */
    public static final String KEY_BUTTON_BACKGROUND_DRAWABLE = "BUTTON_BACKGROUND_DRAWABLE";

    /**
     * Starts as the requested mode but may be downgraded from DETAILS to UNEDITABLE while account
     * rows are built.
     */
    private AppConstants.SRTScreenMode mMode;
    private String mTitle;
    /**
     * Keyed by the string resource id that labels each row; LinkedHashMap keeps insertion order,
     * so rows appear in the order the constructor adds them, and putting an id again replaces its
     * value without moving the row.
     */
    private LinkedHashMap<Integer, DataEntry> mTransactionEntries = new LinkedHashMap<>();
    /**
     * Button label resource id mapped to the intent launched by that button; iteration order is
     * the order addButton was called.
     */
    private LinkedHashMap<Integer, Intent> mButtonEntries = new LinkedHashMap<>();
    private String mExistingSubscriptionID;
    private LinkedHashMap<String, LocalizationLabel> mLocalizedMessageEntries = new LinkedHashMap<>();

    private SRTDetailsViewModel(AppConstants.SRTScreenMode mode, ScheduledTransferViewModel srtvm)
    {
        mExistingSubscriptionID = srtvm.getId();
        mMode = mode;

        // Result screens share one fixed title, while the details screen is titled with the
        // transfer date string.
        mTitle = (AppConstants.SRTScreenMode.SUCCESS == mMode || AppConstants.SRTScreenMode.ERROR == mMode) ?
                Utils.getString(R.string.terminal_success_screen_title) : srtvm.getTransferDate();

        setAccountEntry(R.string.Transfer_from, srtvm.getFromAccountId());

        // A recipient id takes precedence over a to-account: that row shows only the recipient
        // nickname, with no extended value.
        if(null != srtvm.getRecipientId())
        {
            setRecipientEntry(R.string.Transfer_to, IntraFIRecipientsUtils.INSTANCE.getRecipientNickName(srtvm.getRecipientId()));
        }
        else
        {
            setAccountEntry(R.string.Transfer_to, srtvm.getToAccountId());
        }

        // The order of these calls fixes row order: from, to, amount, repeats, on, and, ends, next
        // date (result screens only), memo.
        setAmount(srtvm.getAmount());

        SubscriptionFrequencyCondition.RepeatFrequency frequency = srtvm.getFrequency();
        SRTConfigurationData configData = srtvm.getConfigData();
        SRTEndConfigurationData endConfigData = srtvm.getEndConfigData();

        setRepeats(frequency, configData);
        setEndConfiguration(endConfigData);

        // The next-date row appears only on result screens; the details screen already carries the
        // date in its title.
        if(AppConstants.SRTScreenMode.SUCCESS == mMode || AppConstants.SRTScreenMode.ERROR == mMode)
        {
            setNextDate(frequency, srtvm.getTransferDate());
        }

        setMemoText(srtvm.getMemoText());
    }

    /**
     * Flags SINGLE_TOP and REORDER_TO_FRONT make the button bring forward an existing instance of
     * the target activity instead of stacking a new one. Buttons are keyed by label, so adding the
     * same label twice keeps only the later intent.
     */
    private void addButton(Context context, int resourceID, IFSButton.ButtonStyle buttonStyle, Class clazz)
    {

        Intent i = new Intent(context, clazz);
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i.putExtra(KEY_BUTTON_BACKGROUND_DRAWABLE, buttonStyle);
        mButtonEntries.put(resourceID, i);
    }

    /**
     * Only a non-empty key with a non-empty label set is stored, so an unconfigured success
     * message leaves the map empty.
     */
    private void addLocalizedMessage(String key, LocalizationLabel message) {
        if (!key.isEmpty() && !message.isEmpty())
        {
            mLocalizedMessageEntries.put(key, message);
        }
    }

    /**
     * Entry point for callers: builds the rows, then adds the configured success message and, on
     * SUCCESS or ERROR, a primary button to account details and a secondary button to scheduled
     * transfers.
     */
    public static SRTDetailsViewModel createLayoutDataView(AppConstants.SRTScreenMode mode, ScheduledTransferViewModel srtvm)
    {
        SRTDetailsViewModel srtDetailsViewModel = new SRTDetailsViewModel(mode, srtvm);

        TransferConfiguration transferConfiguration = ConfigLookup.getConfiguration(TransferConfiguration.class);
        srtDetailsViewModel.addLocalizedMessage(TS_CUSTOM_MSG_KEY, transferConfiguration.getSuccessMessage());

        if(AppConstants.SRTScreenMode.SUCCESS == mode || AppConstants.SRTScreenMode.ERROR == mode)
        {
            srtDetailsViewModel.addButton(Utils.getAppContext(), R.string.Btn_GotoSummary, IFSButton.ButtonStyle.PRIMARY, AccountDetailActivity.class);
            srtDetailsViewModel.addButton(Utils.getAppContext(), R.string.btn_scheduled_transfers, IFSButton.ButtonStyle.SECONDARY, SRTEditSubscriptionActivity.class);
        }

        return srtDetailsViewModel;
    }

    public LinkedHashMap<Integer, Intent> getButtonEntries()
    {
        return mButtonEntries;
    }

    public String getExistingSubscriptionID()
    {
        return mExistingSubscriptionID;
    }

    public LinkedHashMap<String, LocalizationLabel> getLocalizedMessageEntries() {
        return mLocalizedMessageEntries;
    }

    public AppConstants.SRTScreenMode getMode()
    {
        return mMode;
    }

    /**
     * Returns the unknown-account text and, only when in DETAILS mode, switches to UNEDITABLE;
     * SUCCESS and ERROR modes are left unchanged.
     */
    private String handleMissingAccountName()
    {
        String alternateString = Utils.getString(R.string.unknown_account);
        if(AppConstants.SRTScreenMode.DETAILS == mMode)
        {
            mMode = AppConstants.SRTScreenMode.UNEDITABLE;
        }
        return alternateString;
    }

    public String getTitle()
    {
        return mTitle;
    }

    public LinkedHashMap<Integer, DataEntry> getTransactionEntries()
    {
        return mTransactionEntries;
    }

    /**
     * Row value is the account nickname and the extended value its display account number; when
     * the lookup finds nothing, the value becomes the unknown-account text and the extended value
     * stays null.
     */
    private void setAccountEntry(int id, String accountID)
    {
        Account account = AccountLookup.findAccount(accountID);
        String nickName, accountNumber;

        if(null != account)
        {
            nickName = account.getNickName();
            accountNumber = account.getDisplayAccNumber();
        }
        else
        {
            nickName = handleMissingAccountName();
            accountNumber = null;
        }

        mTransactionEntries.put(id, new DataEntry(nickName, accountNumber));
    }

    private void setAmount(String amount)
    {
        mTransactionEntries.put(R.string.Transfer_amount, new DataEntry(amount));
    }

    /**
     * Adds an ends row only for the end-date and number-of-transactions life types, compared by
     * exact string match; any other key, such as no end date, adds no row.
     */
    private void setEndConfiguration(SRTEndConfigurationData configData)
    {
        if(configData.getEndsConfigKey().equals(SubscriptionFrequencyCondition.RepeatFrequencyLifeType.SUBSCRIPTION_LIFETYPE_ENDDATE.toString()))
        {
            mTransactionEntries.put(R.string.srt_ts_ends_label, new DataEntry(configData.getEndsConfigValue()));
        }
        else if(configData.getEndsConfigKey().equals(SubscriptionFrequencyCondition.RepeatFrequencyLifeType.SUBSCRIPTION_LIFETYPE_TRANSACTIONS.toString()))
        {
            // The count is both the plural selector and the format argument, so a stored value of
            // "3" yields the plural text for quantity 3 with 3 inserted.
            int numberOfTransfers = Utils.parseInt(configData.getEndsConfigValue());
            String afterNumberOfTransfers = Utils.getQuantityString(R.plurals.srt_after_num_of_transfers_text, numberOfTransfers, numberOfTransfers);
            mTransactionEntries.put(R.string.srt_ts_ends_label, new DataEntry(afterNumberOfTransfers));
        }
    }

    private void setMemoText(String message)
    {
        if(!TextUtils.isEmpty(message))
        {
            mTransactionEntries.put(R.string.transfer_memo_label, new DataEntry(message));
        }
    }

    /**
     * A one-time transfer labels the row as its date; any repeating frequency labels it as the
     * next transfer.
     */
    private void setNextDate(SubscriptionFrequencyCondition.RepeatFrequency frequency, String nextDate)
    {
        int resourceID = (frequency == SubscriptionFrequencyCondition.RepeatFrequency.ONETIME) ? R.string.srt_date_label : R.string.srt_next_transfer_label;
        mTransactionEntries.put(resourceID, new DataEntry(nextDate));
    }

    private void setRecipientEntry(int id, String recipientName)
    {
        mTransactionEntries.put(id, new DataEntry(recipientName));
    }

    /**
     * The repeats row is always added. An "on" row follows for every frequency except ONETIME and
     * DAILY, and an "and" row holding the second day only for MONTHLYTWICE.
     */
    private void setRepeats(SubscriptionFrequencyCondition.RepeatFrequency frequency, SRTConfigurationData configData)
    {
        mTransactionEntries.put(R.string.srt_repeats_label, new DataEntry(TransferUtils.getFrequencyLabel(frequency)));

        if ((frequency != SubscriptionFrequencyCondition.RepeatFrequency.ONETIME)
            && (frequency != SubscriptionFrequencyCondition.RepeatFrequency.DAILY))
        {
            mTransactionEntries.put(R.string.srt_on_label, new DataEntry(TransferUtils.getOnLabel(configData)));
        }

        if (frequency == SubscriptionFrequencyCondition.RepeatFrequency.MONTHLYTWICE)
        {
            mTransactionEntries.put(R.string.srt_and_label, new DataEntry(configData.getRepeatsConfig().getRepeatsAndValue()));
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; each map arrives as a count
     * followed by that many entries.
     */
    private SRTDetailsViewModel(Parcel in)
    {
        mExistingSubscriptionID = in.readString();
        mTitle = in.readString();
        // The mode travels as its enum name, so renaming a constant breaks restoring older
        // parcels.
        mMode = AppConstants.SRTScreenMode.valueOf(in.readString());

        int iTransactionEntriesCount = in.readInt();
        for(int index = 0; index < iTransactionEntriesCount; ++index)
        {
            int key = in.readInt();
            DataEntry entry = in.readParcelable(getClass().getClassLoader());
            mTransactionEntries.put(key, entry);
        }

        int iButtonEntriesCount = in.readInt();
        for(int index = 0; index < iButtonEntriesCount; ++index)
        {
            int key = in.readInt();
            Intent entry = in.readParcelable(Intent.class.getClassLoader());
            mButtonEntries.put(key, entry);
        }

        int iLocalizedMessageEntriesCount = in.readInt();
        for (int index = 0; index < iLocalizedMessageEntriesCount; ++index) {
            String key = in.readString();
            // Each LocalizationLabel is rebuilt from its own count followed by key/value string
            // pairs.
            int infoMessagesLabelCount = in.readInt();
            LocalizationLabel infoMessageLabels = new LocalizationLabel();
            for (int i = 0; i < infoMessagesLabelCount; ++i) {
                String labelKey = in.readString();
                String labelValue = in.readString();
                infoMessageLabels.put(labelKey, labelValue);
            }
            mLocalizedMessageEntries.put(key, infoMessageLabels);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(mExistingSubscriptionID);
        dest.writeString(mTitle);
        dest.writeString(mMode.name());

        dest.writeInt(mTransactionEntries.size());
        for(Map.Entry<Integer, DataEntry> entry : mTransactionEntries.entrySet())
        {
            dest.writeInt(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }

        dest.writeInt(mButtonEntries.size());
        for(Map.Entry<Integer, Intent> entry : mButtonEntries.entrySet())
        {
            dest.writeInt(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }

        dest.writeInt(mLocalizedMessageEntries.size());
        for (Map.Entry<String, LocalizationLabel> entry : mLocalizedMessageEntries.entrySet()) {
            dest.writeString(entry.getKey());
            LocalizationLabel infoMessagesWriteLabels = entry.getValue();
            dest.writeInt(infoMessagesWriteLabels.size());
            for (Map.Entry<String, String> data : infoMessagesWriteLabels.entrySet()) {
                dest.writeString(data.getKey());
                dest.writeString(data.getValue());
            }
        }
    }

    public static final Creator<SRTDetailsViewModel> CREATOR = new Creator<SRTDetailsViewModel>()
    {
        @Override
        public SRTDetailsViewModel createFromParcel(Parcel in)
        {
            return new SRTDetailsViewModel(in);
        }

        @Override
        public SRTDetailsViewModel[] newArray(int size)
        {
            return new SRTDetailsViewModel[size];
        }
    };

    /**
     * One displayed row: the main text, plus an optional secondary line such as an account number
     * that is null when absent.
     */
    public static class DataEntry implements Parcelable
    {
        private String mValue;
        private String mExtendedValue;

        public DataEntry(String value, String extendedValue)
        {
            mValue = value;
            mExtendedValue = extendedValue;
        }

        public DataEntry(String value)
        {
            mValue = value;
            mExtendedValue = null;
        }

        /**
         * Reads value then extended value, matching writeToParcel below.
         */
        private DataEntry(Parcel in)
        {
            mValue = in.readString();
            mExtendedValue = in.readString();
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(mValue);
            dest.writeString(mExtendedValue);
        }

        public static final Creator<DataEntry> CREATOR = new Creator<DataEntry>()
        {
            @Override
            public DataEntry createFromParcel(Parcel in)
            {
                return new DataEntry(in);
            }

            @Override
            public DataEntry[] newArray(int size)
            {
                return new DataEntry[size];
            }
        };

        public String getExtendedValue()
        {
            return mExtendedValue;
        }

        public String getValue()
        {
            return mValue;
        }
    }
}
