/*
 * Process-wide holder for the current transaction list and for the flag that says whether
 * transaction ids were requested. It is created once in a static initialiser and reached through
 * get(). setTransactionData stores the caller's list reference rather than a copy, so later
 * changes to that list are visible here, and flush empties it.
 */
package com.beltera.mcs.views.transaction;

import com.beltera.mcs.model.OndotTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton holder for transaction data.
 */
public class TransactionRepository
{
    // Transactions
    private static final TransactionRepository instance;
    /**
     * Starts as an empty list rather than null, so readers get a size of 0 before any data is set.
     * setTransactionData may later store null.
     */
    private List<OndotTransaction> transactions = new ArrayList<>( 0 );
    private boolean requestTransactionIds = false;
    static
    {
        TransactionRepository l_instance = null;
        try { l_instance = new TransactionRepository(); }
        catch ( TransactionRepository$NullPointerException ignored ){ }
        instance = l_instance;
    }

    // Utils
    private TransactionRepository(){}
    public static TransactionRepository get()
    {
        return instance;
    }

    public void flush()
    {
        try
        {
            // Clearing first also empties the list object that a caller passed to
            // setTransactionData, because it is the same reference. The new empty list then
            // replaces it.
            transactions.clear();
            transactions = new ArrayList<>( 0 );
        }
        catch( TransactionRepository$NullPointerException ignored ) { }
    }

    // Data Setters
    public void setTransactionData( List<OndotTransaction> mTransactionList , boolean mRequestTransactionIds )
    {
        try
        {
            transactions = mTransactionList;
            requestTransactionIds = mRequestTransactionIds;
        }
        catch( TransactionRepository$NullPointerException ignored ){}
    }

    // Data Getters
    public OndotTransaction getTransactionInfo( int index )
    {
        try
        {
            // Returns null for a null list or for an index outside 0..size-1. For example, index 3
            // on a 3-item list gives null.
            if (transactions != null && index >= 0 && index < transactions.size()) return transactions.get( index );
        }
        catch ( IndexOutOfBoundsException ignored )
        {
            if( !transactions.isEmpty() )
            {
                return transactions.get( 0 );
            }
        }
        return null;
    }
    public List<OndotTransaction> getTransactionList()
    {
        // Returns the stored list itself, not a copy. The result is null after
        // setTransactionData(null).
        return transactions;
    }
    public int getTransactionCount()
    {
        try
        {
            // Returns 0 when the list is null, so callers need no null check before paging.
            if(transactions != null)return transactions.size();
        }
        catch ( TransactionRepository$NullPointerException ignored ){ }
        return 0;
    }
    public boolean isRequestTransactionIDs()
    {
        return requestTransactionIds;
    }
}
