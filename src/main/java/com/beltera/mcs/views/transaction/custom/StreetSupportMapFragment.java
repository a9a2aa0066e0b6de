/*
 * Adds touch reporting to a Google Street View panorama fragment in the same way as the map
 * fragment. onCreateView writes a debug log entry, then lays a transparent, full-size
 * TouchableWrapper over the panorama view built by the superclass. The wrapper reports a press as
 * onTouch(true) and a release as onTouch(false) to the listener set through setListener, and
 * passes every event on so the panorama still responds.
 */
package com.beltera.mcs.views.transaction.custom;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.beltera.mcs.MCSApplication;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import androidx.core.content.ContextCompat;

/**Overlays the street view with a transparent view that reports touches to the listener*/
public class StreetSupportMapFragment extends SupportStreetViewPanoramaFragment {

    private OnTouchListener mTouchListener;
    private final MCSLogger logger = new MCSLogger();

    /**
     * Replaced on each onCreateView call and added last, so it lies above the panorama content.
     */
    TouchableWrapper mTouchableWrapper;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstance) {
        String tag = MCSApplication.TAG;
        int key = StringSlicer.substring();
        String message = StringSlicer.substring(153, key * 2 % key == 0
                ? "JniyxjLuqrlvqKfxOxjk`kad1}}Wgsvl|Lryj"
                : StringSlicer.substring(9, "\ud834\udf17"));
        logger.debug(tag, message);
        View mOriginalContentView = super.onCreateView(layoutInflater, viewGroup, savedInstance);
        mTouchableWrapper = new TouchableWrapper(getActivity());
        // requireContext throws IllegalStateException if the fragment is not attached.
        mTouchableWrapper.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
        ((ViewGroup) mOriginalContentView).addView(mTouchableWrapper,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mOriginalContentView;
    }

    public class TouchableWrapper extends FrameLayout {
        public TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            if (mTouchListener == null ) return super.dispatchTouchEvent(event);
            // Unmasked action codes mean only the first pointer down and the last pointer up are
            // reported, and a cancelled gesture sends no release.
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) mTouchListener.onTouch(true);
            else if (action == MotionEvent.ACTION_UP) mTouchListener.onTouch(false);
            return super.dispatchTouchEvent(event);
        }
    }

    /**
     * Setting null stops reports without blocking touches.
     */
    public void setListener(OnTouchListener listener) {
        try {
            mTouchListener = listener;
        } catch (StreetSupportMapFragment$NullPointerException e) {
        }
    }
}
