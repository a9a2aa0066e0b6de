/*
 * Builds one pager page per entry in the slide list, showing that slide's image and text. The
 * pager calls instantiateItem to inflate a page, fill it through bindSlide and add it to the
 * container. The page view itself is the key it gets back, which isViewFromObject matches and
 * destroyItem removes.
 */
package com.beltera.mcs.views.creditwellness.program;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.beltera.mcs.R;
import com.beltera.mcs.utils.TextViewUtils;
import com.beltera.mcs.views.creditwellness.program.model.SlideModel;

import java.util.List;

/**
 * class that we use to generate a sliding pager
 */
public class CreditWellnessSlideAdapter extends PagerAdapter {
    private Context context;

    /**
     * The constructor stores the caller's list reference as given, so getCount always reflects
     * that list's current size.
     */
    List<SlideModel> slides;

    public CreditWellnessSlideAdapter(Context context, List<SlideModel> slides) {
        this.context = context;
        this.slides = slides;
    }

    @Override
    public int getCount() {
        try {
            return this.slides.size();
        } catch (CreditWellnessSlideAdapterArrayOutOfBoundsException e) {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough
        // to match a page to its key.
        return (view == o);
    }

    /**
     * This method should create the page for the given position passed to it as an argument.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int random = Integer.parseInt("0") != 0 ? 1 : StringSlicer.substring();
        // StringSlicer.substring() returns 1 to 75, so random * 5 is always a multiple of random
        // and the first string is used. For example, with 3 the check is 15 % 3 == 0. The name it
        // yields is passed to getSystemService.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringSlicer.substring(39,
                random * 5 % random == 0 ? "kipe~xRgav}sgqg"
                        : StringSlicer.substring(99, "r}whv~qd~}cx\u007f")));
        View view = null;
        ImageView imageView = null;
        TextView text = null;
        if (Integer.parseInt("0") == 0) {
            // attachToRoot is false because the view is added explicitly below. A view that
            // already has a parent cannot be added again.
            view = inflater.inflate(R.layout.item_credit_wellness_programs_slide, container, false);
        }
        if (Integer.parseInt("0") == 0) {
            imageView = view.findViewById(R.id.im_slider);
        }
        if (Integer.parseInt("0") == 0) {
            text = view.findViewById(R.id.slide_description_textView);
        }
        if (Integer.parseInt("0") == 0) {
            this.bindSlide(position, imageView, text);
        }
        container.addView(view);
        return view;
    }

    /**
     * This method should remove the page that is on the specific position passed to it as an argument.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        try {
            container.removeView((View) object);
        } catch (CreditWellnessSlideAdapterArrayOutOfBoundsException e) {
        }
    }

    /**
     * This method will bind the data (image and text on runtime)
     */
    private void bindSlide(int position, ImageView imageView, TextView text) {
        try {
            // The position indexes the shared slide list. The registered-mark string is set as
            // superscript after the slide's text.
            TextViewUtils.setSuperScript(text, slides.get(position).getText(), context.getString(R.string.app_credit_scrore_fico_score_registered));
            imageView.setImageResource(slides.get(position).getImageResId());
        } catch (CreditWellnessSlideAdapterArrayOutOfBoundsException e) {
        }
    }
}
