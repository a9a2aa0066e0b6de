/*
 * Shows a transaction merchant's place in a map fragment or a street view fragment placed in
 * mapHolder. validateMerchant picks the position, trying the transaction's coordinates first and
 * then its postal code's. If neither is set, it hides the holder and header; otherwise it shows
 * the map. setView swaps the fragment, and the async ready callbacks draw the stored position.
 * Touches from either fragment are passed on as interceptScrolling. User gestures on the map ask
 * for the move-to-location button, and street view changes report whether a panorama is there.
 */
package com.beltera.mcs.views.transaction.controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.views.transaction.custom.MapViewFragment;
import com.beltera.mcs.views.transaction.custom.StreetSupportMapFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The map of a transaction's merchant on the transaction details page: finds where the merchant
 * is (the transaction's own position, else its postal code's), shows it on the map with a marker,
 * and switches between the map and the street view of the place when one is there.
 */
public class MapController {

    public enum MapViewType {
        MAP,
        STREET
    }

    /**
     * Told whether the move-to-location button is to show and whether the page is to let the map
     * take the scrolling gesture.
     */
    public interface OnMarkerVisibilityListener {
        void shouldDisplayMoveToLocationButton(boolean show);

        void interceptScrolling(boolean status);
    }

    /**
     * Told whether a street view of the merchant's place is there.
     */
    public interface OnStreetViewAvailable {
        void canShowStreetView(boolean status);
    }

    /**
     * The zoom is used both for the first view of the place and when moveCameraToPosition returns
     * to it.
     */
    private static final float ZOOM = 15f;

    private final ViewGroup mapHolder;
    private final View headerLayout;
    private final Context context;
    private final FragmentManager fragmentManager;

    private final MapViewFragment mapFragment;
    /**
     * Created on the first switch to street view and reused on later switches.
     */
    private StreetSupportMapFragment streetFragment;
    /**
     * Stays null until the map is ready; until then, moveCameraToPosition only hides the button.
     */
    private GoogleMap googleMap;
    private LatLng position;
    /**
     * Records the last view asked for, even before its fragment is ready.
     */
    private MapViewType activeViewType = MapViewType.MAP;

    private OnStreetViewAvailable streetViewListener;
    private OnMarkerVisibilityListener markerVisibilityListener;

    public MapController(ViewGroup mapHolder, View headerLayout, Context context, FragmentManager fragmentManager) {
        this.mapHolder = mapHolder;
        this.headerLayout = headerLayout;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.mapFragment = new MapViewFragment();
        this.mapFragment.setListener(touched -> onMapTouched(touched));
    }

    public void addListner(OnStreetViewAvailable listener) {
        this.streetViewListener = listener;
    }

    public void setMarkerVisibilityListener(OnMarkerVisibilityListener listener) {
        this.markerVisibilityListener = listener;
    }

    public MapViewFragment getMap() {
        return mapFragment;
    }

    public MapViewType getActiveViewType() {
        return activeViewType;
    }

    /**
     * Shows the merchant's place when the transaction has one, or hides the map.
     */
    public void validateMerchant(OndotTransaction transaction) {
        // Example: empty transaction coordinates with postal code "40.7" and "-74.0" give a
        // position from the postal code.
        position = positionOf(transaction.getTransactionLatitude(), transaction.getTransactionLongitude());
        if (position == null) {
            position = positionOf(transaction.getPostalCodeLatitude(), transaction.getPostalCodeLongitude());
        }
        if (position == null) {
            mapHolder.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
            return;
        }
        mapHolder.setVisibility(View.VISIBLE);
        headerLayout.setVisibility(View.VISIBLE);
        setView(MapViewType.MAP);
    }

    /**
     * Returns null for empty text, text that does not parse, or exactly 0,0; for example, "0","0"
     * gives null, while "0","12.5" gives a valid position.
     */
    static LatLng positionOf(String latitude, String longitude) {
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return null;
        }
        try {
            double lat = Double.parseDouble(latitude);
            double lng = Double.parseDouble(longitude);
            if (lat == 0d && lng == 0d) {
                return null;
            }
            return new LatLng(lat, lng);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Switches to the map or to the street view.
     */
    public void processMap(MapViewType viewType) {
        setView(viewType);
    }

    public void setView(MapViewType viewType) {
        activeViewType = viewType;
        if (viewType == MapViewType.STREET) {
            if (streetFragment == null) {
                streetFragment = new StreetSupportMapFragment();
                streetFragment.setListener(touched -> onMapTouched(touched));
            }
            // commitAllowingStateLoss does not throw after the activity state is saved, but that
            // swap can be lost when the state is restored.
            fragmentManager.beginTransaction().replace(mapHolder.getId(), streetFragment).commitAllowingStateLoss();
            // The panorama is asked for on each switch, so it is set to the current position
            // again.
            streetFragment.getStreetViewPanoramaAsync(this::onStreetViewReady);
            if (markerVisibilityListener != null) {
                // The button only moves the map camera, so it is hidden in street view.
                markerVisibilityListener.shouldDisplayMoveToLocationButton(false);
            }
        } else {
            fragmentManager.beginTransaction().replace(mapHolder.getId(), mapFragment).commitAllowingStateLoss();
            // onMapReady runs on every switch back to the map, which redraws the marker each time.
            mapFragment.getMapAsync(this::onMapReady);
        }
    }

    /**
     * Moves the map back to the merchant's place.
     */
    public void moveCameraToPosition() {
        if (googleMap != null && position != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, ZOOM));
        }
        if (markerVisibilityListener != null) {
            markerVisibilityListener.shouldDisplayMoveToLocationButton(false);
        }
    }

    private void onMapReady(GoogleMap map) {
        googleMap = map;
        if (position == null) {
            return;
        }
        // clear removes the marker from an earlier call, so returning to the map does not stack
        // markers.
        map.clear();
        map.addMarker(new MarkerOptions().position(position));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, ZOOM));
        map.setOnCameraMoveStartedListener(reason -> onCameraMoved(reason));
    }

    private void onCameraMoved(int reason) {
        // Only user gestures show the button; camera moves made by this class through moveCamera
        // and animateCamera report a different reason.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE && markerVisibilityListener != null) {
            markerVisibilityListener.shouldDisplayMoveToLocationButton(true);
        }
    }

    private void onStreetViewReady(StreetViewPanorama panorama) {
        if (position == null) {
            return;
        }
        panorama.setPosition(position);
        panorama.setOnStreetViewPanoramaChangeListener(location -> {
            if (streetViewListener != null) {
                // A null location, meaning no panorama near the position, or one without links
                // counts as no street view.
                streetViewListener.canShowStreetView(location != null && location.links != null);
            }
        });
    }

    /**
     * Both fragments report touches here, so the page stops scrolling while either one is pressed.
     */
    private void onMapTouched(boolean touched) {
        if (markerVisibilityListener != null) {
            markerVisibilityListener.interceptScrolling(touched);
        }
    }
}
