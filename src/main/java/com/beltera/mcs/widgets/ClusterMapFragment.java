package com.beltera.mcs.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * The spend map inside a scrolling page: a touch on the map is told to the listener, which keeps
 * the page from taking the gesture away from the map.
 */
public class ClusterMapFragment extends SupportMapFragment {

    /** Told that the user touches the map. */
    public interface OnTouchListener {
        void onTouch();
    }

    private OnTouchListener listener;

    public void setListener(OnTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mapView = super.onCreateView(inflater, container, savedInstanceState);
        FrameLayout touchFrame = new FrameLayout(requireContext()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                int action = event.getActionMasked();
                if (listener != null && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
                    listener.onTouch();
                }
                return super.dispatchTouchEvent(event);
            }
        };
        touchFrame.addView(mapView);
        return touchFrame;
    }
}
