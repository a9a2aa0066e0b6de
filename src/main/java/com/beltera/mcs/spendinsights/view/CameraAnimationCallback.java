/*
 * Runs when a map camera animation ends, whether it finished or was cancelled, and applies the
 * bounds collected by the owning bounds callback to the map. Both outcomes take the same path, so
 * the fragment's saved zoom, zoom limits and camera bounds are refreshed either way.
 */
package com.beltera.mcs.spendinsights.view;

import com.google.android.gms.maps.GoogleMap;

class CameraAnimationCallback implements GoogleMap.CancelableCallback {

    final MySpendLocationClusterFragment.BoundsMapLoadedCallback boundsCallback;

    public CameraAnimationCallback(MySpendLocationClusterFragment.BoundsMapLoadedCallback boundsCallback) {
        this.boundsCallback = boundsCallback;
    }

    @Override
    public void onCancel() {
        animateCameraToBounds();
    }

    @Override
    public void onFinish() {
        animateCameraToBounds();
    }

    /**
     * The zoom must be saved before updateZoomLimits reads it back, so a camera zoom of 12 passes
     * 11.5. The builder is built twice: once to limit the camera target and once for the bounds
     * stored on the fragment.
     */
    private void animateCameraToBounds() {
        MySpendLocationClusterFragment.getGoogleMap(boundsCallback.fragment)
                .setLatLngBoundsForCameraTarget(MySpendLocationClusterFragment.BoundsMapLoadedCallback.getBoundsBuilder(boundsCallback).build());

        MySpendLocationClusterFragment.setSavedZoom(boundsCallback.fragment, MySpendLocationClusterFragment.getGoogleMap(boundsCallback.fragment).getCameraPosition().zoom);

        MySpendLocationClusterFragment.BoundsMapLoadedCallback.updateZoomLimits(boundsCallback, MySpendLocationClusterFragment.getSavedZoom(boundsCallback.fragment) - .5f);
        MySpendLocationClusterFragment.setCameraBounds(boundsCallback.fragment, MySpendLocationClusterFragment.BoundsMapLoadedCallback.getBoundsBuilder(boundsCallback).build());
    }
}
