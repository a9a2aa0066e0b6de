/*
 * ViewPager2 adapter that pages through the transactions held by the TransactionRepository
 * singleton, with one TransactionDetailsFragment per position. Each page's stable id is either the
 * transaction id or the reference id, chosen by useTransactionId and parsed as a long.
 * containsItem scans the same list using the same choice, so the ids stay consistent. The
 * repository must be filled before the pager asks for its count or ids.
 */
package com.beltera.mcs.views.transaction;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotTransaction;

import java.util.List;

public class TransactionPagerAdapter extends FragmentStateAdapter
{
    /**
     * True means page ids come from getTransactionId; false means they come from
     * getTransactionReferenceId.
     */
    private boolean useTransactionId;
    /**
     * Kept so that getFragment can reach the support FragmentManager.
     */
    private FragmentActivity activity;

    public TransactionPagerAdapter( FragmentActivity fragmentActivity, boolean UseTransactionId )
    {
        super(fragmentActivity);
        useTransactionId = UseTransactionId;
        activity = fragmentActivity;
    }

    @Override
    public Fragment createFragment( int i )
    {
        Fragment f = new TransactionDetailsFragment();
        Bundle bundle = new Bundle();
        int seed = StringDecoder.seed();
        String indexKey = StringDecoder.decode(seed * 3 % seed == 0 ? "" :
                StringDecoder.decode("", 42), 6);
        // Only the page index goes into the fragment arguments; this adapter passes no other input
        // to the fragment.
        bundle.putInt(indexKey, i);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Finds a fragment that has already been added, using a tag built around itemId.
     * findFragmentByTag returns null when no fragment carries that tag.
     */
    public TransactionDetailsFragment getFragment( String itemId )
    {
        FragmentActivity activity = this.activity;
        StringBuilder tag;
        int step;
        FragmentManager manager;
        if (Integer.parseInt("") != 0)
        {
            tag = null;
            step = 9;
            manager = null;
        }
        else
        {
            manager = activity.getSupportFragmentManager();
            tag = new StringBuilder();
            step = 15;
        }
        if (step != 0)
        {
            tag.append("");
        }
        return (TransactionDetailsFragment) manager.findFragmentByTag(tag.append(itemId).toString());
    }

    @Override
    public long getItemId(int position)
    {
        List<OndotTransaction> transactions = TransactionRepository.get().getTransactionList();
        OndotTransaction transaction;
        if (Integer.parseInt("") != 0)
        {
            transaction = null;
        }
        else
        {
            transaction = transactions.get(position);
        }
        // The chosen id must be a decimal number string, or Long.parseLong throws
        // NumberFormatException. For example, with useTransactionId true and id "1042", the page
        // id is 1042L.
        return Long.parseLong(useTransactionId ? transaction.getTransactionId() : transaction.getTransactionReferenceId());
    }

    @Override
    public boolean containsItem(long itemId)
    {
        try
        {
            // Linear scan over the list, so each call costs time in proportion to the list size.
            // It must derive ids exactly as getItemId does, because FragmentStateAdapter uses this
            // check to decide which saved pages to keep.
            for ( OndotTransaction transaction : TransactionRepository.get().getTransactionList() )
            {
                if (itemId == Long.parseLong(useTransactionId ? transaction.getTransactionId() : transaction.getTransactionReferenceId()))
                {
                    return true;
                }
            }
        }
        catch ( TransactionPagerAdapter$ParseException ignored ){ }
        return false;
    }

    @Override
    public int getItemCount()
    {
        int transactionCount = 0;
        try
        {
            // The count comes from the repository, which returns 0 when its list is null.
            transactionCount = TransactionRepository.get().getTransactionCount();
        }
        catch ( TransactionPagerAdapter$ParseException ignored ){ }
        return transactionCount;
    }
}
