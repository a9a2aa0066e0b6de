/*
 * Holds the accounts parsed from an "Accounts" XML element by the Simple XML framework, which
 * fills mAccountList from inline elements and then calls postProcess. That hook clears the
 * invalidated flag and stores hashes of each account's host value and overdraft account number on
 * the account itself. Callers then read the raw list, an in-place sorted view, copies split by
 * isMxAccount, or a cached list of summary accounts, each ordered by Account.accountsComparator
 * except the raw list before sorting. The invalidated and no-cache flags and the history handler
 * are only stored and returned here.
 */
package com.banking.bankinglibrary.model.datacontainer;

import android.text.TextUtils;

import com.banking.bankinglibrary.model.datacontainer.account.AccountNumber;
import com.banking.bankinglibrary.model.datacontainer.common.Account;
import com.banking.bankinglibrary.model.datacontainer.history.TransactionHistoryHandler;

import util.HashUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Commit;

@Root(name = "Accounts", strict = false)
public class AccountDetailsDataContainer extends BaseDataContainer {

    /**
     * required = false lets a response with no account elements still deserialize, leaving the
     * initial empty list in place.
     */
    @ElementList(inline = true, required = false)
    private List<Account> mAccountList = new ArrayList<>();

    private String fiAccountOwnerId;
    private boolean mIsInvalidated;
    private boolean mIsListSorted;
    /**
     * Built on the first getFilteredList call and reused afterward, so it reflects mAccountList as
     * it was at that moment.
     */
    private List<Account> mFilteredAccountList;
    private TransactionHistoryHandler mHistoryHandler;
    private Boolean isNoCacheEnabled = false;

    /**
     * Keeps only the accounts whose isSummary is true and sorts them into a new list; mAccountList
     * itself is not reordered.
     */
    private void createFilteredAccountList() {
        mFilteredAccountList = mAccountList.stream()
                .filter(Account::isSummary)
                .sorted(Account.accountsComparator)
                .collect(Collectors.toList());
    }

    public String getFiAccountOwnerId() {
        return fiAccountOwnerId;
    }

    public List<Account> getFilteredList() {
        if (null == mFilteredAccountList) {
            createFilteredAccountList();
        }

        return mFilteredAccountList;
    }

    public TransactionHistoryHandler getHistoryHandler() {
        return mHistoryHandler;
    }

    public final List<Account> getList() {
        return mAccountList;
    }

    /**
     * Sorts mAccountList in place at most once per instance, guarded by mIsListSorted. After that,
     * getList returns the same sorted list object.
     */
    public final List<Account> getSortedList() {
        if (!mIsListSorted) {
            mAccountList.sort(Account.accountsComparator);
            mIsListSorted = true;
        }

        return mAccountList;
    }

    /**
     * Calls getSortedList for its side effect, so the copy below inherits the comparator order. It
     * then keeps the accounts whose isMxAccount is true and returns an unmodifiable copy; callers
     * cannot add to it, but the Account objects inside are shared.
     */
    public List<Account> getSortedListOfExternalAccounts() {
        getSortedList();
        List<Account> externalAccounts = new ArrayList<>();

        for (Account account : mAccountList) {
            if (account.isMxAccount()) {
                externalAccounts.add(account);
            }
        }

        return Collections.unmodifiableList(externalAccounts);
    }

    /**
     * Works like the external variant with the test inverted, so every account lands in exactly
     * one of the two lists.
     */
    public List<Account> getSortedListOfInternalAccounts() {
        getSortedList();
        List<Account> internalAccounts = new ArrayList<>();

        for (Account account : mAccountList) {
            if (!account.isMxAccount()) {
                internalAccounts.add(account);
            }
        }

        return Collections.unmodifiableList(internalAccounts);
    }

    public void invalidate(boolean isInvalidated) {
        mIsInvalidated = isInvalidated;
    }

    public boolean isInvalidated() {
        return mIsInvalidated;
    }

    /**
     * This is a boxed Boolean that defaults to false. If setNoCacheEnabled is given null, this
     * method returns null, and a caller that unboxes it would throw.
     */
    public Boolean isNoCacheEnabled() {
        return isNoCacheEnabled;
    }

    /**
     * Simple XML invokes this once deserialization completes, so the hashes exist before any
     * caller reads the list.
     */
    @Commit
    public void postProcess() {
        mIsInvalidated = false;
        setHostValues();
    }

    public void setFiAccountOwnerId(String fiAccountOwnerId) {
        this.fiAccountOwnerId = fiAccountOwnerId;
    }

    public void setHistoryHandler(TransactionHistoryHandler historyHandler) {
        mHistoryHandler = historyHandler;
    }

    public void setNoCacheEnabled(Boolean noCacheEnabled) {
        isNoCacheEnabled = noCacheEnabled;
    }

    /**
     * For each account, hashes the account number's host value when the number is non-null and the
     * value is non-empty. It also hashes the overdraft account number when that is non-empty. An
     * account lacking either value keeps whatever hash it already had.
     */
    private void setHostValues() {
        for (Account account : mAccountList) {
            AccountNumber number = account.getAccountNumber();
            String overdraftAccountNumber = account.getOverDraftAccountNumber();

            if (null != number) {
                String hostValue = number.getHostValue();

                if (!TextUtils.isEmpty(hostValue)) {
                    account.setHostValueHash(HashUtils.hash(hostValue));
                }
            }

            if (!TextUtils.isEmpty(overdraftAccountNumber)) {
                account.setOverdraftAccountHash(HashUtils.hash(overdraftAccountNumber));
            }
        }
    }
}
