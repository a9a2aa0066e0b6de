package com.beltera.mcs.widgets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.List;

public class CustomPageIndicator extends LinearLayout implements OnPageChangeListener {

    public static final int MAX_COUNT = 4;

    public interface PagerIndicatrItemClickListener {
        void onPagerIndicatorItemClicked(int position);
    }

    Context context;

    ViewPager viewPager;
    OnPageChangeListener onPageChangeListener;

    LinearLayout indicatorContainer;
    List<ImageView> indicators;

    ImageView leftArrow;
    ImageView rightArrow;

    private boolean arrowVisible = false;

    private boolean itemDisableForADA = false;

    PagerIndicatrItemClickListener onItemClickListener;

    int unselectedIconResId = R.drawable.page_indicator_icon;
    int selectedIconResId = R.drawable.page_indicator_selected_icon;

    public CustomPageIndicator(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private OnClickListener itemClickHandler = new OnClickListener() {

        @Override
        public void onClick(View view) {
            onPageIndicatorClick(view);
        }
    };

    private void onPageIndicatorClick(View view){
        int selectedPosition = (int) view.getTag();
        if(null != onItemClickListener){
            onItemClickListener.onPagerIndicatorItemClicked(selectedPosition);
        }
        viewPager.setCurrentItem(selectedPosition % MAX_COUNT);
    }

    private void onPreviousClick(View v){
        try {
            int currentPosition = getViewPager().getCurrentItem();
            if(currentPosition > 0) {
                currentPosition = currentPosition - 1;
                getViewPager().setCurrentItem(currentPosition);
            }
            else if(currentPosition == 0){
                getViewPager().setCurrentItem(currentPosition);
            }
            if(null != onItemClickListener){
                onItemClickListener.onPagerIndicatorItemClicked(currentPosition);
            }
        }
        catch (CustomPageIndicatorException e){
        }
    }

    private void onNextClick(View v){
        int nextPosition = getViewPager().getCurrentItem() + 1;
        getViewPager().setCurrentItem(nextPosition);
        if(null != onItemClickListener){
            onItemClickListener.onPagerIndicatorItemClicked(nextPosition);
        }
    }

    public void initView() {
        // the service name is kept encoded
        int seed = StringSlicer.substring();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringSlicer.substring(114, seed * 2 % seed != 0 ? StringDecoder.regionMatches("\n\u00189ocT08", 126) : ">2-:##\u000704=0<*:r"));
        if(inflater != null) {
            inflater.inflate(R.layout.view_pager_indicator, this);

            indicatorContainer = (LinearLayout) findViewById(R.id.pager_indicator_container);

            rightArrow = (ImageView) findViewById(R.id.rightArrow);

            leftArrow = (ImageView) findViewById(R.id.leftArrow);

            if(context instanceof CardDetailFragmentActivity){
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.setMargins(0,0,0,0);
                findViewById(R.id.indicator_layout).setLayoutParams(params);
            }

            indicators = new ArrayList<>();
        }
    }

    public CustomPageIndicator(Context context, AttributeSet set){
        super(context, set);
        this.context = context;
        initView();
    }


    public CustomPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void updateArrows(int position){
        if(!arrowVisible){
            return;
        }
        leftArrow.setVisibility(VISIBLE);
        rightArrow.setVisibility(VISIBLE);
        if(position >= viewPager.getAdapter().getCount() - 1){
            rightArrow.setVisibility(INVISIBLE);
        }
        if(position <= 0){
            leftArrow.setVisibility(INVISIBLE);
        }
    }

    public OnPageChangeListener getOnPageChangeListener() {
        return onPageChangeListener;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void notifyDataSetChanged() {
        if(null != viewPager && null != viewPager.getAdapter()) {
            indicatorContainer.removeAllViews();
            indicators.clear();

            int count = MAX_COUNT;
            if(viewPager.getAdapter().getCount() <= MAX_COUNT){
                count = viewPager.getAdapter().getCount();
            }


            for(int i = 0; i < count; i++) {
                ImageView indicator = new ImageView(context);
                if( i < count - 1) {
                    indicator.setPadding(0,0,30,0);
                }
                indicator.setImageResource(unselectedIconResId);
                indicator.setTag(i);
                indicator.setOnClickListener(itemClickHandler);
                if(itemDisableForADA){
                    indicator.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
                }else{
                    indicator.setContentDescription(context.getString(R.string.of_page_for_page_indicator) + " " + (i + 1) + " " + getContext().getString(R.string.of_for_page_indicator) + " " + count);
                }
                indicators.add(indicator);
                if(viewPager.getAdapter().getCount()>1)
                indicatorContainer.addView(indicator);

            }

            if(!arrowVisible){
                leftArrow.setVisibility(INVISIBLE);
                rightArrow.setVisibility(INVISIBLE);
            }

            leftArrow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPreviousClick(v);
                }
            });

            rightArrow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNextClick(v);
                }
            });
            updateArrows(viewPager.getCurrentItem());
            setCurrentItem(viewPager.getCurrentItem());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if(null != onPageChangeListener) {
            onPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if(null != onPageChangeListener) {
            onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);

        updateArrows(position);

        if(null != onPageChangeListener) {
            onPageChangeListener.onPageSelected(position);
        }
    }
    public void setArrowVisible(boolean isVisible){
        try {
            arrowVisible = isVisible;
        }catch (CustomPageIndicatorException ex){
        }
    }

    public void setCurrentItem(int position) {
        if(null != viewPager && null != viewPager.getAdapter()) {
            int count = MAX_COUNT;
            if (position < MAX_COUNT) {
                if(viewPager.getAdapter().getCount() <=  MAX_COUNT){
                    count = viewPager.getAdapter().getCount();
                }
                for(int i = 0; i < count; i++) {
                    ImageView iv = indicators.get(i);
                    if (null != iv) {
                        if (i == position) {
                            iv.setImageResource(selectedIconResId);
                            iv.setColorFilter(ContextCompat.getColor(context,R.color.color_app_icon_image), PorterDuff.Mode.SRC_IN);
                        } else {
                            iv.setImageResource(unselectedIconResId);
                            iv.setColorFilter(ContextCompat.getColor(context,R.color.color_tools_image), PorterDuff.Mode.SRC_IN);
                        }
                    }
                }
            } else {
                try{
                    for(int i = 0; i < count - 1; i++) {
                        ImageView other = indicators.get(i);
                        if (null != other) {
                            other.setImageResource(unselectedIconResId);
                            other.setColorFilter(ContextCompat.getColor(context,R.color.color_tools_image), PorterDuff.Mode.SRC_IN);
                        }
                    }
                    ImageView iv = indicators.get(count -1);
                    if (null != iv) {
                        iv.setImageResource(selectedIconResId);
                        iv.setColorFilter(ContextCompat.getColor(context,R.color.color_app_icon_image), PorterDuff.Mode.SRC_IN);
                    }
                }catch (Exception e){
                    MCSLogger logger = new MCSLogger();
                    int tagSeed = StringDecoder.regionMatches();
                    String tag = StringDecoder.regionMatches(tagSeed * 3 % tagSeed == 0 ? "d}mYnno{q4\b6&)mo" : StringSlicer.substring(44, "AYG<\\{SfYV\"o"), -73);
                    StringBuilder builder = new StringBuilder();
                    int messageSeed = StringDecoder.regionMatches();
                    String prefix = messageSeed * 3 % messageSeed != 0 ? StringSlicer.substring(77, "=\u000ekt&b!0") : "075Sejvh!<";
                    logger.error(tag, builder.append(StringDecoder.regionMatches(prefix, 147)).append(e.getMessage()).toString());
                }
            }
        }
    }

    public void setIsItemDisableForADA(boolean isDisabled) {
        try {
            itemDisableForADA = isDisabled;
        }catch (CustomPageIndicatorException ex){
        }
    }

    public void setOnItemClickListener(PagerIndicatrItemClickListener onItemClickListener) {
        try{
            this.onItemClickListener = onItemClickListener;
        }catch (CustomPageIndicatorException e){
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        try{
            this.onPageChangeListener = onPageChangeListener;
        }catch (CustomPageIndicatorException e){
        }
    }

    public void setViewPager(ViewPager mViewPager) {
        try {
            viewPager = mViewPager;
            mViewPager.addOnPageChangeListener(this);
        }catch (CustomPageIndicatorException ex){
        }
    }
}
