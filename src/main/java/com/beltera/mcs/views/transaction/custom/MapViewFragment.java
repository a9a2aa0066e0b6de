/*
 * Adds touch reporting to a Google map fragment. onCreateView lays a transparent, full-size
 * TouchableWrapper over the map view built by the superclass, so the wrapper sees each touch
 * before the map does. It reports presses and releases to the listener set through setListener,
 * then hands every event on so the map still pans and zooms.
 */
package com.beltera.mcs.views.transaction.custom;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;
import com.beltera.mcs.R;

import androidx.core.content.ContextCompat;

/**Overlays the map with a transparent view that reports touches to the listener*/
public class MapViewFragment extends SupportMapFragment {
    private OnTouchListener mListener;
    TouchableWrapper mTouchableWrapper;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstance) {
        View mOriginalContentView = super.onCreateView(layoutInflater, viewGroup, savedInstance);
        mTouchableWrapper = new TouchableWrapper(getActivity());
        mTouchableWrapper.setBackgroundColor(ContextCompat.getColor(getActivity(),android.R.color.transparent));
        mTouchableWrapper.setContentDescription(getResources().getString(R.string.app_google_map_description));
        mTouchableWrapper.setFocusable(true);
        // The overlay covers the map, so it gets the spoken label and focus and is ordered before
        // the tvEnrichMerchantName view in accessibility traversal.
        mTouchableWrapper.setAccessibilityTraversalBefore(R.id.tvEnrichMerchantName);
        ((ViewGroup) mOriginalContentView).addView(mTouchableWrapper,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mOriginalContentView;
    }

    /**
     * As an inner class, it reads the enclosing fragment's listener each time an event is
     * dispatched.
     */
    public class TouchableWrapper extends FrameLayout {

        public TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            if (mListener == null ) return super.dispatchTouchEvent(event);
            // The action is compared unmasked, so only the first finger down and the last finger
            // up match, while move, cancel and secondary-pointer events pass through unreported.
            int action = event.getAction();
            // Press reports true and release reports false.
            if (action == MotionEvent.ACTION_DOWN) mListener.onTouch(true);
            else if (action == MotionEvent.ACTION_UP) mListener.onTouch(false);
            return super.dispatchTouchEvent(event);
        }
    }

    /**
     * A null listener stops reports, but touches still reach the map.
     */
    public void setListener(OnTouchListener listener) {
        try {
            mListener = listener;
        } catch (MapViewFragment$ArrayOutOfBoundsException ex) {
        }
    }
}
