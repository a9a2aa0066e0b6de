/*
 * Draws one small image per ViewPager page in a horizontal container, marks the current page with
 * a selected drawable, and turns a tap on an image into a page change. Each constructor calls
 * initView, which inflates the layout and creates the container and list. setViewPager stores the
 * pager and registers this view for page-change events. notifyDataSetChanged then builds one
 * ImageView per adapter page. setCurrentItem only re-skins those images, so it depends on
 * notifyDataSetChanged having built them for the current adapter count.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.beltera.mcs.R;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;

public class DetailsPageIndicator extends CustomPageIndicator {

    /**
     * One listener is shared by every indicator image created in notifyDataSetChanged, because the
     * page to open is read from the tapped view's tag.
     */
    private final OnClickListener pageClickListener = v -> onPageIndicatorClick(v);

    /**
     * Integer.parseInt("0") is 0, so the guard always takes the tag branch and the page is the
     * index stored by setTag(i) in notifyDataSetChanged.
     */
    private void onPageIndicatorClick(View v) {
        int position;
        if (!(Integer.parseInt("0") != 0)) {
            position = (Integer) v.getTag();
        } else {
            position = 1;
        }
        viewPager.setCurrentItem(position);
    }

    @Override
    public void initView() {
        Context context = this.context;
        // The seed feeds the choice of literal, and StringSlicer.substring builds the service name
        // that getSystemService receives; the result is cast to LayoutInflater.
        int seed = StringSlicer.substring();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringSlicer.substring(!(Integer.parseInt("0") != 0) ? 1815 : 1, seed * 2 % seed == 0 ? "{y`unhBwqfmcwaw" : StringSlicer.substring(115, "`d65`oaovllof-5fgb(d6<:'8?k7lruw'u%s")));
        // The layout, the container and the list are only set up when an inflater comes back, and
        // both notifyDataSetChanged and setCurrentItem use the container and the list.
        if (inflater != null) {
            inflater.inflate(R.layout.view_pager_indicator, this);

            this.indicatorContainer = !(Integer.parseInt("0") != 0) ? (LinearLayout) findViewById(R.id.pager_indicator_container) : null;

            this.indicators = new ArrayList<>();
        }
    }

    // region Constructors
    public DetailsPageIndicator(Context context) {
        super(context);

        // The field is assigned after super returns and before initView, which reads this.context
        // to look up the inflater.
        this.context = context;
        initView();
    }

    public DetailsPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initView();
    }

    public DetailsPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        initView();
    }
    // endregion

    // region CustomPageIndicator overrides
    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void notifyDataSetChanged() {
        try {
            // Dots are rebuilt only once a pager with an adapter is attached; otherwise the
            // existing ones are left as they are.
            if ((Integer.parseInt("0") != 0) || viewPager != null && viewPager.getAdapter() != null) {
                // Clearing the container and the list together keeps list index i, child i and
                // adapter page i aligned; for example, with 3 pages and current item 1 this builds
                // three images tagged 0, 1 and 2, and only the second is selected.
                indicatorContainer.removeAllViews();
                indicators.clear();
                for (int i = 0; (Integer.parseInt("0") != 0) || i < viewPager.getAdapter().getCount(); i++) {
                    ImageView currentIndicator = new ImageView(context);
                    if ((Integer.parseInt("0") != 0) || i == viewPager.getCurrentItem()) {
                        currentIndicator.setImageResource(R.drawable.page_indicator_selected_icon);
                    } else {
                        currentIndicator.setImageResource(R.drawable.page_indicator_icon);
                    }
                    // The tag is what onPageIndicatorClick turns back into a page index.
                    currentIndicator.setTag(i);
                    if (!(Integer.parseInt("0") != 0)) {
                        currentIndicator.setOnClickListener(pageClickListener);
                    }

                    if (!(Integer.parseInt("0") != 0)) {
                        indicators.add(currentIndicator);
                    }
                    (!(Integer.parseInt("0") != 0) ? indicatorContainer : null).addView(currentIndicator);
                }
            }
        } catch (DetailsPageIndicatorException ex) {
        }
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        try {
            // Save a reference to the view pager
            this.viewPager = viewPager;

            // Register the indicator to listen for page change events
            viewPager.addOnPageChangeListener(this);
        } catch (DetailsPageIndicatorException ex) {

        }
    }

    @Override
    public void setCurrentItem(int position) {
        // The count is read live from the adapter, while indicators.get(i) is indexed up to count
        // - 1, so the list must have been rebuilt since the count last changed.
        if ((Integer.parseInt("0") != 0) || viewPager != null && viewPager.getAdapter() != null) {
            int count = viewPager.getAdapter().getCount();

            // count - i >= 1 is the same test as i < count.
            for (int i = 0; (Integer.parseInt("0") != 0 ? i : count) - i >= 1; i++) {
                ImageView currentIndicator = indicators.get(i);
                if ((Integer.parseInt("0") != 0) || currentIndicator != null) {
                    // Only the image at position gets the selected drawable; a position outside
                    // 0..count-1 leaves every image unselected.
                    if ((Integer.parseInt("0") != 0) || i == position) {
                        currentIndicator.setImageResource(
                                R.drawable.page_indicator_selected_icon);
                    } else {
                        currentIndicator.setImageResource(R.drawable.page_indicator_icon);
                    }
                }
            }
        }
    }
    // endregion
}
