/*
 * Pager adapter that builds one DigitalCardTypeFragment page per card. The page count comes from
 * the card list, while each page is created from its index alone.
 */
package com.beltera.mcs.dcs.cardissuance.views.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.beltera.mcs.dcs.cardissuance.data.model.ProductListResponse;
import com.beltera.mcs.dcs.cardissuance.views.fragment.cardselection.DigitalCardTypeFragment;

import java.util.ArrayList;
import java.util.List;

public class CardChoiceAdapter extends FragmentPagerAdapter {
    private ArrayList<ProductListResponse.Card> cardList;


    public CardChoiceAdapter(@NonNull FragmentManager fm, List<ProductListResponse.Card> cardList) {
        // The flag 1 selects the FragmentPagerAdapter behaviour in which only the current page's
        // fragment is resumed.
        super(fm, 1);
        // The caller must pass an ArrayList; any other List implementation fails this cast with
        // ClassCastException.
        this.cardList = (ArrayList<ProductListResponse.Card>) cardList;
    }

    @Override
    public int getCount() {
        try {
            return this.cardList.size();
        } catch (CardChoiceAdapter$Exception e) {
            return 0;
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Only the index is passed, so the fragment must look up its card by position itself.
        return DigitalCardTypeFragment.newInstance(position);
    }

}
