package com.banking.bankinglibrary.model.datacontainer.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.banking.bankinglibrary.model.datacontainer.account.AccountNumber;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One of the user's accounts as the session holds it. It travels to the account's detail screen
 * as a parcel.
 */
public class Account implements Parcelable {

    public enum AccountTypeEnum {
        CHECKING
    }

    /** The order of the account lists: by the account's name, unnamed accounts last. */
    public static final Comparator<Account> accountsComparator = Comparator.comparing(
            Account::getNickName, Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));

    private AccountNumber accountNumber;
    private String routingNumber;
    private AccountTypeEnum accountType;
    private String nickName;
    private String id;
    /** An account at another institution, aggregated into the session's list. */
    private boolean mxAccount;
    private String hostValueHash;
    private String overdraftAccountHash;
    /** The account's details as label and value, in the server's order. */
    private final Map<String, String> details = new LinkedHashMap<>();

    public Account(AccountNumber accountNumber, String routingNumber, AccountTypeEnum accountType) {
        this.accountNumber = accountNumber;
        this.routingNumber = routingNumber;
        this.accountType = accountType;
    }

    public AccountNumber getAccountNumber() {
        return accountNumber;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public AccountTypeEnum getAccountType() {
        return accountType;
    }

    /** The name the user gave the account; null when none. */
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /** The account number as shown to the user: its last four digits after an asterisk. */
    public String getDisplayAccNumber() {
        String number = accountNumber != null ? accountNumber.getHostValue() : null;
        if (number == null) {
            return "";
        }
        return "*" + (number.length() > 4 ? number.substring(number.length() - 4) : number);
    }

    /** The account's id on the server (transfers name their accounts by it); null when unknown. */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isMxAccount() {
        return mxAccount;
    }

    public void setMxAccount(boolean mxAccount) {
        this.mxAccount = mxAccount;
    }

    /** Every account the session holds is one of the accounts summary's; no reply leaves one out. */
    public boolean isSummary() {
        return true;
    }

    /** The number of the account that covers this one's overdrafts; no reply names one. */
    public String getOverDraftAccountNumber() {
        return null;
    }

    public void setHostValueHash(String hostValueHash) {
        this.hostValueHash = hostValueHash;
    }

    public void setOverdraftAccountHash(String overdraftAccountHash) {
        this.overdraftAccountHash = overdraftAccountHash;
    }

    public Map<String, String> getDetails() {
        return details;
    }

    public void putDetail(String label, String value) {
        details.put(label, value);
    }

    protected Account(Parcel in) {
        String hostValue = in.readString();
        accountNumber = hostValue != null ? new AccountNumber(hostValue) : null;
        routingNumber = in.readString();
        String type = in.readString();
        accountType = type != null ? AccountTypeEnum.valueOf(type) : null;
        nickName = in.readString();
        id = in.readString();
        mxAccount = in.readInt() != 0;
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            details.put(in.readString(), in.readString());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountNumber != null ? accountNumber.getHostValue() : null);
        dest.writeString(routingNumber);
        dest.writeString(accountType != null ? accountType.name() : null);
        dest.writeString(nickName);
        dest.writeString(id);
        dest.writeInt(mxAccount ? 1 : 0);
        dest.writeInt(details.size());
        for (Map.Entry<String, String> detail : details.entrySet()) {
            dest.writeString(detail.getKey());
            dest.writeString(detail.getValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel in) {
            return new Account(in);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };
}
