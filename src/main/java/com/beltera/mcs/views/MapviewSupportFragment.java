/*
 * Lays a transparent, full-size FrameLayout over the map view that a Google Maps
 * SupportMapFragment creates, so every ACTION_UP the overlay receives is reported to a registered
 * listener. onCreateView adds the inner TouchableWrapper as an extra child of the map's own view.
 * The wrapper reads the outer touchListener field that setListener fills, then passes each event
 * on to normal FrameLayout dispatch.
 */
package com.beltera.mcs.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;
import com.beltera.mcs.views.transaction.custom.OnTouchListener;

import androidx.core.content.ContextCompat;

public class MapviewSupportFragment extends SupportMapFragment {
    private OnTouchListener touchListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass builds the map's view, which is cast to ViewGroup below so the overlay
        // can be added to it as one more child.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View mapView;
        // Integer.parseInt("0") is zero, so the else branch always runs and the overlay is
        // created.
        if (Integer.parseInt("0") != 0) {
            view = null;
            mapView = null;
        } else {
            mapView = new TouchableWrapper(getActivity());
        }
        // A transparent background keeps the map visible beneath the overlay that covers it.
        mapView.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        ((ViewGroup) view).addView(mapView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * Must be called before the first ACTION_UP reaches the overlay, because dispatchTouchEvent
     * calls the listener without checking it for null.
     */
    public void setListener(OnTouchListener touchListener) {
        MapviewSupportFragment mapviewSupportFragment;
        try {
            mapviewSupportFragment = this;
        } catch (Exception e) {
            mapviewSupportFragment = null;
        }
        mapviewSupportFragment.touchListener = touchListener;
    }

    public class TouchableWrapper extends FrameLayout {
        public TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // Only a finger lift triggers the callback, always with false; every action, including
            // this one, still goes to the superclass.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                touchListener.onTouch(false);
            }
            return super.dispatchTouchEvent(event);
        }
    }
}
