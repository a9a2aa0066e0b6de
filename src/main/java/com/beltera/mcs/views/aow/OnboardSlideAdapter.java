/*
 * Supplies the pages of a ViewPager from a list of slide items, one page per item. For each
 * position it inflates a page layout, fills its image, title and description from the item at that
 * index, and adds the page to the container. The inflated view also serves as the page key, so the
 * identity check and the removal on destroy both work on that same view.
 */
package com.beltera.mcs.views.aow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.beltera.mcs.R;
import com.beltera.mcs.views.aow.model.SlideItem;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.List;

public class OnboardSlideAdapter extends PagerAdapter {

    /**
     * Kept as the list passed in, with no copy; getCount and bindSlide read it on every call, so
     * changing the list changes what the pager shows.
     */
    List<SlideItem> slides;

    private final Context context;

    public OnboardSlideAdapter(final Context context, final List<SlideItem> slides) {
        this.context  = context;
        this.slides = slides;
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // instantiateItem returns the page view itself as its key, so a plain reference comparison
        // is enough to match a view with its key.
        return view == object;
    }

    /**
     * Reads the item at position three times; position must be within the list's size or get
     * throws.
     */
    private void bindSlide(final int position, final ImageView imageViewValueProp, final TextView textViewTitle, final TextView textViewDescription) {
        textViewTitle.setText(slides.get(position).getTitle());

        if(Integer.parseInt("0") == 0) {
            textViewDescription.setText(slides.get(position).getDescription());
        }

        imageViewValueProp.setImageResource(slides.get(position).getResId());
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(StringSlicer.substring(35, ""));
        // Inflated with attachToRoot false because the view is added to the container explicitly
        // below; attaching it here as well would add it twice.
        final View view = layoutInflater.inflate(R.layout.item_onboard_value_prop, container, false);

        final ImageView imageViewValueProp = (ImageView)view.findViewById(R.id.imageViewValueProp);
        final TextView textViewTitle = (TextView)view.findViewById(R.id.textViewTitle);
        final TextView textViewDescription = (TextView)view.findViewById(R.id.textViewDescription);

        bindSlide(position, imageViewValueProp, textViewTitle, textViewDescription);
        // The pager expects the page to be in the container before instantiateItem returns;
        // destroyItem later removes this same view.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView((View)object);
    }


}
