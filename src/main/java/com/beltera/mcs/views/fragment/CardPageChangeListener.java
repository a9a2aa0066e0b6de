/*
 * Reacts to ViewPager paging on the card detail screen. Scroll states are collected in the
 * fragment's list and cleared when paging goes idle. onPageSelected logs the position, records it
 * as the selected position and card id, marks a user scroll when two states were gathered,
 * optionally refreshes items for the new card, then shows that card and refreshes the card views.
 * The last pixel offset from onPageScrolled decides whether a pending page scroll is handled.
 */
package com.beltera.mcs.views.fragment;

import androidx.viewpager.widget.ViewPager;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.List;

class CardPageChangeListener implements ViewPager.OnPageChangeListener {
    final CardDetailFragment fragment;
    /**
     * Holds the most recent positionOffsetPixels reported by onPageScrolled; a value above zero
     * means the pager was not resting on a page at the last callback.
     */
    int offsetPixels = 0;

    public CardPageChangeListener(CardDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        (Integer.parseInt("") != 0 ? null : CardDetailFragment.getScrollStates(this.fragment)).add((Integer.parseInt("") != 0 ? null : Integer.valueOf(state)));
        // State 0 is ViewPager.SCROLL_STATE_IDLE, so each gesture starts with an empty list of
        // recorded states.
        if (state == 0) {
            CardDetailFragment.getScrollStates(this.fragment).clear();
        }
    }

    @Override
    public void onPageSelected(int position) {
        MCSLogger logger = Integer.parseInt("") != 0 ? null : this.fragment.logger;
        int tagKey = StringSlicer.substring();
        String tag = StringSlicer.substring(-65 - 28, tagKey * 3 % tagKey == 0 ? "" : StringDecoder.regionMatches("", 55));
        StringBuilder builder = Integer.parseInt("") != 0 ? null : new StringBuilder();
        int messageKey = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
        String prefix = StringSlicer.substring(-15, messageKey * 5 % messageKey != 0 ? StringDecoder.regionMatches("", 82) : "");
        if (Integer.parseInt("") == 0) {
            builder.append(prefix);
            builder.append(position);
        }
        logger.debug(tag, builder.toString());
        if (Integer.parseInt("") == 0) {
            CardDetailFragment.setCurrentSelectedPosition(position);
        }
        // two recorded scroll states mean the page was changed by the user
        if (CardDetailFragment.getScrollStates(this.fragment).size() == 2) {
            this.fragment.userScrolled = true;
        }
        this.fragment.setCurrentSelectedCardId(position);
        if (CardDetailFragment.shouldUpdateItems(this.fragment)) {
            List<OndotCard> selectedCards = new ArrayList<>();
            if (Integer.parseInt("") != 0) {
                selectedCards = null;
            } else {
                // Position indexes the fragment's cards list, so that list needs an entry for
                // every pager page.
                selectedCards.add(CardDetailFragment.getCards(this.fragment).get(position));
            }
            CardDetailFragment.getItemsUpdater(this.fragment).updateItems(this.fragment.getApplicationContext(), selectedCards);
        }
        // When the last reported offset is positive, the page-scroll flag is reset to false before
        // handlePageScroll runs.
        if (this.offsetPixels > 0) {
            CardDetailFragment.setPageScrollFlag(this.fragment, false);
            CardDetailFragment.handlePageScroll(this.fragment);
        }
        // This is compared before setPreviousPosition overwrites the stored value; reselecting the
        // same page gives false, which is passed on to refreshCardViews.
        boolean positionChanged = CardDetailFragment.getPreviousPosition(this.fragment) != position;
        if (Integer.parseInt("") != 0) {
        } else {
            CardDetailFragment.setPreviousPosition(this.fragment, position);
        }
        OndotCard ondotCard = null;
        if (Integer.parseInt("") != 0) {
        } else {
            ondotCard = CardDetailFragment.getCards(this.fragment).get(position);
        }
        CardDetailFragment.showCard(this.fragment, ondotCard);
        CardDetailFragment.refreshCardViews(this.fragment, true, positionChanged);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        try {
            this.offsetPixels = positionOffsetPixels;
        } catch (CardDetailFragment.Exception e) {
        }
    }
}
