package com.beltera.mcs.widgets;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

/** Container for a view pager which translates touch events inside the view pager to keep center */
public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener
{

	/**
	 * Set in onFinishInflate. It is null before inflation finishes.
	 */
	private ViewPager pager;

	boolean scrolling = false;

	private Point centerPoint = new Point();
	private Point touchDownPoint = new Point();

	public PagerContainer(Context context) {
		super(context);
		init();
	}

	public PagerContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PagerContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
        try {
            //Disable clipping of children so non-selected pages are visible
            setClipChildren(false);
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } catch (PagerContainer$IOException ex) {}
	}

	public ViewPager getViewPager() {
		return pager;
	}

	@Override
	public void onFinishInflate() {
        try {
            // The first child must be the ViewPager. Any failure here aborts inflation with an
            // IllegalStateException.
            pager = (ViewPager) getChildAt(0);
            pager.addOnPageChangeListener(this);
        } catch (Exception ex) {
            int key = StringDecoder.regionMatches();
            throw new IllegalStateException(StringDecoder.regionMatches(key * 5 % key == 0
                ? "Qnb({edx-mgy}v3{s6Gy~\u007fi_rpkahlfv%kr{}*ii-o/FxwdDtqrj"
                : StringSlicer.substring(28, "Hr>wes\"oaq&r{)mj~aoatb2qf|xp6"), 261));
        }
		super.onFinishInflate();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
        try {
            // Both dragging and settling count as scrolling. Only the idle state clears the flag.
            scrolling = (state != ViewPager.SCROLL_STATE_IDLE);
        } catch (PagerContainer$IOException ex) {}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if(scrolling) {
			//the views need to be redrawn while the pager is scrolling
			invalidate();
		}
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The target point is half the width and a third of the height. For example, 1080x600
		// gives (540, 200).
		centerPoint.x = w / ( Integer.parseInt("0") != 0 ? 1 : 2);
		centerPoint.y = h / 3;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		//translate current touch event to simulate touching in the center of the screen
		//this is important to keep both side of the view pager clickable
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			// Recorded only on ACTION_DOWN, so every later event in the gesture is shifted by the
			// same offset.
			touchDownPoint.x = (int)event.getX();
			touchDownPoint.y = (int)event.getY();
		}
		// With the down point at (100, 50) and the centre at (540, 200), a move to (120, 60) is
		// delivered at (560, 210).
		event.offsetLocation(centerPoint.x - touchDownPoint.x, centerPoint.y - touchDownPoint.y);
		return pager.dispatchTouchEvent(event);
	}

}
