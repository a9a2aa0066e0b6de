/*
 * Shows the pager position as "current/total" text between a left and a right arrow. initView,
 * called from each constructor, inflates the layout and looks up the arrows and the text view.
 * notifyDataSetChanged takes the page from the pager's current item, while setCurrentItem takes it
 * from its argument. Both clear the text, show both arrows, and then hide the left arrow on the
 * first page and the right arrow on the last.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;

public class DetailsPageNumberIndicator extends CustomPageIndicator {
    // region Constructors
    public DetailsPageNumberIndicator(Context context) {
        super(context);

        this.context = context;
        initView();
    }

    public DetailsPageNumberIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initView();
    }

    public DetailsPageNumberIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        initView();
    }
    // endregion

    TextView pageTextView;

    @Override
    public void initView() {
        Context context = this.context;
        // The seed selects the literal, and StringDecoder.regionMatches builds the service name
        // passed to getSystemService; the result is cast to LayoutInflater.
        int seed = !(Integer.parseInt("0") != 0) ? StringDecoder.regionMatches() : 1;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "ig~g|~Techcqewa" : StringDecoder.regionMatches(".wslrrkw\u007fxgxzx", 63), 261));

        if (inflater != null) {

            inflater.inflate(R.layout.view_pager_number_indicator, this);

            // Both local references resolve to this, so both arrows are looked up in this view's
            // own inflated layout.
            DetailsPageNumberIndicator viewPagerNumberIndicator;
            if (Integer.parseInt("0") != 0) {
                viewPagerNumberIndicator = null;
            } else {
                viewPagerNumberIndicator = this;
            }
            viewPagerNumberIndicator.rightArrow = (ImageView) findViewById(R.id.rightArrow);

            DetailsPageNumberIndicator viewPagerNumberIndicator2;
            if (Integer.parseInt("0") != 0) {
                viewPagerNumberIndicator = null;
                viewPagerNumberIndicator2 = null;
            } else {
                viewPagerNumberIndicator2 = this;
            }
            viewPagerNumberIndicator.leftArrow = (ImageView) viewPagerNumberIndicator2.findViewById(R.id.leftArrow);

            this.pageTextView = (TextView) (!(Integer.parseInt("0") != 0) ? this : null).findViewById(R.id.pagerText);
        }
    }

    // region CustomPageIndicator overrides
    @Override
    public void notifyDataSetChanged() {
        // The text is cleared first, so it stays empty when there is no pager, no adapter or no
        // pages.
        pageTextView.setText("");
        if ((Integer.parseInt("0") != 0) || viewPager != null && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 0) {
            (!(Integer.parseInt("0") != 0) ? leftArrow : null).setVisibility(View.VISIBLE);
            (Integer.parseInt("0") != 0 ? null : this).rightArrow.setVisibility(View.VISIBLE);


            (Integer.parseInt("0") != 0 ? null : pageTextView).setText((!(Integer.parseInt("0") != 0) ? new StringBuilder() : null).append((Integer.parseInt("0") != 0 ? 1 : (!(Integer.parseInt("0") != 0) ? viewPager.getCurrentItem() : 1) + 1) + "/").append(Integer.parseInt("0") != 0 ? null : viewPager.getAdapter().getCount()).toString());

            // For example, with item 0 of 5 the text is "1/5" and the left arrow is hidden, while
            // item 4 gives "5/5" with the right arrow hidden; with a single page both arrows are
            // hidden.
            if ((Integer.parseInt("0") != 0) || viewPager.getCurrentItem() == 0)
                (!(Integer.parseInt("0") != 0) ? leftArrow : null).setVisibility(View.INVISIBLE);
            if ((Integer.parseInt("0") != 0 ? 1 : (!(Integer.parseInt("0") != 0) ? viewPager.getCurrentItem() : 1)) == (!(Integer.parseInt("0") != 0) ? viewPager : null).getAdapter().getCount() - 1)
                rightArrow.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setCurrentItem(int position) {
        // This works like notifyDataSetChanged, but the text and arrows follow the position
        // argument even if it differs from the pager's current item.
        pageTextView.setText("");
        if ((Integer.parseInt("0") != 0) || viewPager != null && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 0) {
            (Integer.parseInt("0") != 0 ? null : leftArrow).setVisibility(View.VISIBLE);
            (Integer.parseInt("0") != 0 ? null : this).rightArrow.setVisibility(View.VISIBLE);

            // For example, position 2 with 3 pages gives "3/3" and hides only the right arrow.
            pageTextView.setText((!(Integer.parseInt("0") != 0) ? new StringBuilder() : null).append((Integer.parseInt("0") != 0 ? 1 : position + 1) + "/").append(Integer.parseInt("0") != 0 ? null : viewPager.getAdapter().getCount()).toString());
            if ((Integer.parseInt("0") != 0) || position == 0)
                leftArrow.setVisibility(View.INVISIBLE);
            if ((Integer.parseInt("0") != 0) || position == viewPager.getAdapter().getCount() - 1)
                rightArrow.setVisibility(View.INVISIBLE);
        }
    }
    // endregion
}
