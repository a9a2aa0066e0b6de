/*
 * Hosts a street view panorama inside a transaction item. onCreateView writes a debug log entry,
 * inflates the street view layout, then looks up the StreetSupportMapFragment child by id and
 * keeps it, so callers can reach it through getStreetView once the view exists.
 */
package com.beltera.mcs.views.transaction.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.beltera.mcs.MCSApplication;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class CustomStreetViewFragment extends Fragment {
    public static final String TAG = "CustomStreetViewFragment";
    private StreetSupportMapFragment streetView;
    private final MCSLogger logger = new MCSLogger();

    /**
     * Attaches an empty argument bundle, and no arguments are read back in this class.
     */
    public static CustomStreetViewFragment newInstance() {

        Bundle args = new Bundle();
        CustomStreetViewFragment fragment = new CustomStreetViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null until onCreateView has run, and also when no child fragment carries that id.
     */
    public StreetSupportMapFragment getStreetView() {
        return streetView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String tag = MCSApplication.TAG;
        int key = StringDecoder.regionMatches();
        String message = StringDecoder.regionMatches(key * 5 % key == 0
                ? "@qvrheZ~yihzYyteUftqz}wn;ss]me`vfRlcp"
                : StringSlicer.substring(87, "faktjjepnxplr}r"), 3);
        logger.debug(tag, message);
        View view = inflater.inflate(R.layout.transaction_item_streetview, container, false);
        // Runs after inflation so the child fragment manager can resolve the id, and a fragment of
        // another type there throws ClassCastException.
        streetView = (StreetSupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fragmentStreetView);
        return view;
    }
}
