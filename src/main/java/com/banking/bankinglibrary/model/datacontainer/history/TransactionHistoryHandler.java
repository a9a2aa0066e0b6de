package com.banking.bankinglibrary.model.datacontainer.history;

/**
 * The transaction history of the accounts, kept with the account list that
 * AccountDetailsDataContainer holds.
 */
public class TransactionHistoryHandler {
}
