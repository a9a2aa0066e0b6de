/*
 * Lets the user pick a circular map area, either to create a new region or to edit or delete an
 * existing one passed in the intent extras, and sends each change as a nested request map through
 * a LocationAlertController. buildUserInterface reads the extras and wires the views. onStart then
 * runs setupMapFragment, whose async callback runs setupMap; that call moves to a country, starts
 * the LocationManager and finally loadInitialLocation, which centres on the stored region or on
 * the device position. Width-based "radius" values are read from the visible map projection, so
 * whatever the camera shows when saving becomes the region size. Save, delete and search replies
 * all come back through onData, which either repositions the map or finishes with result code 111.
 * The cameraMovedProgrammatically and cameraMovedByUser flags, together with region being
 * non-null, decide whether leaving the screen asks to save.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.controller.LocationAlertController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.DialogClickListenerWithInput;
import com.beltera.mcs.interfaces.SearchClickListner;
import com.beltera.mcs.model.OndotSubscriberRegion;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CustomEditText;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives map clicks, camera-idle events, keyboard search actions and search-icon clicks, and
 * turns each into a camera move, a server search or a save; the class-level TextWatcher methods
 * are empty, and the clear-button logic uses a separate anonymous watcher.
 */
public class AddRegionActivity extends BaseMapActivity implements
        View.OnClickListener,
        TextView.OnEditorActionListener,
        TextWatcher,
        GoogleMap.OnMapClickListener,
        GoogleMap.OnCameraIdleListener,
        SearchClickListner {

    /**
     * Passed to requestPermissionAccess in onStart and matched again in
     * onRequestPermissionsResult, so both places must use this same value.
     */
    public static final int REQUEST_LOCATION_PERMISSION_ACCESS = 2001;
    /**
     * Centre of the region to save. Camera idle, moves, search results and map clicks all
     * overwrite it, and hasValidLocation rejects it when it is null or either coordinate is
     * exactly zero.
     */
    private LatLng selectedLatLng;
    /**
     * Visible map width in meters from getCurrentRadiusInMeters, or the stored radius of the
     * region being edited; NaN or zero makes moveToLocationWithZoom measure it again.
     */
    private double radiusInMeters;
    private LocationManager locationManager;
    private String bestProvider;
    /**
     * Latest fix recorded by locationListener; loadInitialLocation falls back to the provider's
     * last known location when this is still null.
     */
    private Location lastLocation;
    /**
     * Non-null only when the intent carries a region to edit. It switches the title bar, the
     * overflow menu, the progress handling of the right icon and the save prompt on back.
     */
    private OndotSubscriberRegion region;
    /**
     * Set by deleteRegion so that a successful reply in onData puts the region id into the result
     * intent.
     */
    private boolean regionDeleted;
    private String languageCode;
    /**
     * Read from the extras; the value 5 selects a different set of request keys in saveRegion and
     * deleteRegion, and getInt yields 0 when the extra is absent.
     */
    private int regionType;
    private CustomEditText searchEditText;
    private ImageButton clearTextButton;
    private LinearLayout infoLayout;
    private TextView infoText;
    private ImageView infoIcon;
    private Dialog progressDialog;
    private CustomEditText nameEditText;
    private GoogleMap googleMap = null;
    /**
     * True once the user clicks the map or pans it; in edit mode it makes validateControlsChanged
     * ask before leaving.
     */
    private boolean cameraMovedByUser = false;
    /**
     * Set before code-driven camera moves so that the next onCameraIdle clears both flags instead
     * of treating the move as a user change; each setting covers only one idle event.
     */
    boolean cameraMovedProgrammatically = false;
    /**
     * Replaced in buildUserInterface and later parsed with new BigInteger, so it must hold only
     * digits or saving and deleting throw NumberFormatException.
     */
    private String subscriberIdText = StringDecoder.regionMatches("", 117);
    /**
     * Stays 0 for a new region; set from the edited region in loadInitialLocation and again in the
     * name-edit branch of saveRegion.
     */
    private int regionId = 0;
    /**
     * Chosen from the overflow menu. When true, handleSave skips the name dialog and saves the
     * current map position under the existing name.
     */
    private boolean isEditingLocation = false;
    /**
     * Regular expression that the whole region name must match in saveRegion before any request is
     * built.
     */
    private String regionNamePattern = StringDecoder.regionMatches("", 1643);
    /**
     * Counts onStart passes after a permission request; see onStart for how it lets the map setup
     * run on later starts.
     */
    int permissionRequestCount = 0;

    @SuppressLint("RestrictedApi")
    @Override
    public void buildUserInterface() {
        // The base setup runs first; the title bar, action button and icon fields used below are
        // fields of the base class.
        super.buildUserInterface();

        if (controller == null) {
            controller = new LocationAlertController(this, this);
        }


        // getExtras() is used without a null check, so the launching intent must carry extras, and
        // this call and the regionType read below both depend on that.
        subscriberIdText = getIntent().getExtras().getString(StringDecoder.regionMatches("", 1813));


        // languageCode stays null unless this extra is present; a null code is still passed to the
        // message and country lookups below.
        if (getIntent().hasExtra(StringDecoder.regionMatches("", 4)) && getIntent().getStringExtra(StringDecoder.regionMatches("", -18)) != null) {
            languageCode = getIntent().getExtras().getString(StringDecoder.regionMatches("", 50));

        }
        regionType = getIntent().getExtras().getInt(StringDecoder.regionMatches("", 6));


        LayoutInflater inflater = (LayoutInflater) this.getSystemService(StringDecoder.regionMatches("", -21));
        View addLocationView = inflater.inflate(R.layout.layout_add_region, null);
        setMainContent(addLocationView);

        // The same text_search view is looked up again further down and also stored as
        // nameEditText, so searchEditText and nameEditText refer to one widget.
        final CustomEditText searchText = (CustomEditText) findViewById(R.id.text_search);
        searchEditText = searchText;
        clearTextButton = (ImageButton) findViewById(R.id.clear_text);

        mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
        searchEditText.setOnEditorActionListener(this);

        mActionButton.setVisibility(View.VISIBLE);
        mActionButton.setImageResource(R.drawable.save_action_icon);
        mActionButton.setOnClickListener(this);


        setTitleBar(true, true, false, getString(R.string.app_region_RegionTitle_text));
        mIconRight.setImageResource(R.drawable.sub_menu);
        mTitlebarText.setFocusable(true);
        mTitlebarText.requestFocus();

        OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        mIconRight.setOnClickListener(view -> onOverflowClick(view));

        isHomeButtonValidationNeeded = true;
        clearTextButton.setAccessibilityTraversalAfter(R.id.text_search);
        // Shows the clear button only while the search field holds text; the empty before/after
        // callbacks are required by the interface.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setVisibility(s.length() > 0, clearTextButton);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        clearTextButton.setOnClickListener(view -> clearSearchText(view));

        TextView titlebarText = (TextView) findViewById(R.id.titlebar_text);
        final CustomEditText editText = (CustomEditText) findViewById(R.id.text_search);

        nameEditText = editText;

        // The hint comes from the assets message table and is applied only when non-empty, so
        // otherwise the hint from the layout stays.
        String s = AssetsSingleton.getSharedInstance().getDisaplaybleMessage(getApplicationContext(), StringDecoder.regionMatches("", 165), languageCode);
        if (!TextUtils.isEmpty(s))
            editText.setHint(s);

        ImageView infoIconImg = (ImageView) findViewById(R.id.iv_info);
        infoIcon = infoIconImg;
        TextView infoTextView = (TextView) findViewById(R.id.tv_info);
        infoText = infoTextView;
        LinearLayout infoLayout = (LinearLayout) findViewById(R.id.ll_info);
        this.infoLayout = infoLayout;
        // Clicks on the info row reach onClick, which toggles the info text and swaps the icon.
        infoLayout.setOnClickListener(this);
        mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
        titlebarText.setAccessibilityTraversalAfter(R.id.action_button);
        setAccessibilityOrder();
    }

    /**
     * Sets screen-reader order: when the right icon is visible it comes after the left icon and
     * the field comes after it; otherwise the field follows the left icon directly. It runs again
     * each time the icon's visibility changes.
     */
    private void setAccessibilityOrder() {
        if (mIconRight.getVisibility() == View.VISIBLE) {
            mIconRight.setAccessibilityTraversalAfter(R.id.titlebar_icon_left);
            nameEditText.setAccessibilityTraversalAfter(R.id.image_main_top_bar_right_button);
        } else {
            nameEditText.setAccessibilityTraversalAfter(R.id.titlebar_icon_left);
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        requestTitleBarFocus(1500L);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Worked trace: on the first start without permission the request is sent and the count
        // becomes 1, and setupMapFragment still runs. The next onStart takes the else branch, the
        // count becomes 2, and the block below runs setup again; later starts keep counting and
        // keep running it. With permission granted the count stays 0, so every start takes this
        // first branch.
        if (this.permissionRequestCount <= 0) {
            this.permissionRequestCount = 0;
            if (ContextCompat.checkSelfPermission((Context) this, StringDecoder.regionMatches("", 33)) != PackageManager.PERMISSION_GRANTED) {
                this.requestPermissionAccess(REQUEST_LOCATION_PERMISSION_ACCESS,
                        new String[]{StringDecoder.regionMatches("", 429)});
                this.permissionRequestCount++;
            }

            try {
                setupMapFragment();
            } catch (Exception e) {
                // Setup failures such as a missing map fragment are only logged, so the screen
                // stays open without a map.
                logger.error(StringDecoder.regionMatches("", 14), e.getMessage());
            }
        } else {
            this.permissionRequestCount++;
        }

        if (this.permissionRequestCount >= 2) {
            try {
                setupMapFragment();
            } catch (Exception e) {
                logger.error(StringDecoder.regionMatches("", 3), e.getMessage());
            }
        }

    }

    /**
     * On a grant, dismisses any dialog the base class shows in customDialog, always clears the
     * reference, and runs the map setup again; failures from that setup are ignored here.
     */
    @SuppressLint("Override")
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_LOCATION_PERMISSION_ACCESS: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        if (this.customDialog != null && this.customDialog.isShowing())
                            this.customDialog.dismiss();
                    } catch (Exception e) {
                        logger.error(StringSlicer.substring(-49, ""), e.getMessage());
                    } finally {
                        this.customDialog = null;
                    }

                    try {
                        setupMapFragment();
                    } catch (Exception e) {
                    }
                }
                break;
            }
        }
    }

    /**
     * Keeps the map, registers this activity for clicks and camera idle, and turns on the
     * my-location layer only when one of two permission checks passes. The country view is set
     * first; setupLocationManager then leads to loadInitialLocation, which moves the camera again
     * over it.
     */
    private void setupMap(GoogleMap map) {
        googleMap = map;
        googleMap.setOnMapClickListener(this);
        googleMap.setOnCameraIdleListener(this);

        if (ContextCompat.checkSelfPermission((Context) AddRegionActivity.this, StringSlicer.substring(79, "")) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        } else {
            int permissionCheck = ContextCompat.checkSelfPermission(this,
                    StringSlicer.substring(82, ""));
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                googleMap.setMyLocationEnabled(true);
            }
        }

        googleMap.getUiSettings().setMyLocationButtonEnabled(true);

        UiSettings settings = googleMap.getUiSettings();
        settings.setZoomControlsEnabled(false);


        moveToCountryLocation();
        setupLocationManager();
    }

    /**
     * selectedLatLng is read before the animation starts, so it still holds the old centre until
     * onCameraIdle stores the new target. The radius is also measured from the projection as it is
     * at call time, before the zoom-3 animation changes it.
     */
    private void animateToLocation(LatLng location) {
        if (googleMap != null && location != null) {
            selectedLatLng = googleMap.getCameraPosition().target;
            googleMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(location, 3));
        }
        radiusInMeters = getCurrentRadiusInMeters();
    }

    /**
     * Measures the distance between the far-left and far-right corners of the visible region,
     * which is the full top-edge width, not half of it, and converts meters to miles. For example,
     * 3218.68 m gives 2.0 miles. Without a map it returns 0.
     */
    public double getCurrentRadiusInMiles() {
        double radius = 0;

        if (googleMap != null) {
            VisibleRegion visibleRegion = googleMap.getProjection().getVisibleRegion();
            float[] results = new float[3];
            Location.distanceBetween(visibleRegion.farLeft.latitude, visibleRegion.farLeft.longitude, visibleRegion.farRight.latitude, visibleRegion.farRight.longitude, results);
            radius = results[0];
        }

        if (radius != 0) {
            radius = radius / 1609.34;
        }
        return radius;
    }

    /**
     * Converts the miles value back by the same factor, so it returns the visible top-edge width
     * in meters, or 0 when no map is set.
     */
    public double getCurrentRadiusInMeters() {
        return (getCurrentRadiusInMiles() * 1609.34);
    }

    /**
     * Finds a zoom level from the usable window width in pixels. On API 30 and later,
     * navigation-bar and cutout insets are removed; earlier versions use the display size.
     * Starting at level 1 with 24914.594875 per pixel, it halves that value per level until value
     * times width is at most distance. Worked example: width 1080 and distance 500 give about
     * 26,907,762 at level 1; 16 halvings bring it to about 410.6, so the result is 17. Results
     * above 21 are clamped to 21.
     */
    public static byte zoomLevel(double distance, Activity activity) {
        int width;

        if (Build.VERSION.SDK_INT >= 30) {
            final WindowMetrics end = activity.getWindowManager().getCurrentWindowMetrics();
            final WindowInsets insets = end.getWindowInsets();
            final Rect bounds = end.getBounds();
            final Insets stableBarsInsets = insets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() | WindowInsets.Type.displayCutout());
            width = bounds.width() - (stableBarsInsets.left + stableBarsInsets.right);
        } else {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            width = size.x;
        }

        double widthInFeet = (double) width;

        double widthInMeters = widthInFeet;

        double metersPerPixel = 24914.594875;
        byte zoomLevel = 1;
        while ((metersPerPixel * widthInMeters) > distance) {
            metersPerPixel /= 2;
            ++zoomLevel;
        }
        if (zoomLevel > 21)
            return 21;
        if (zoomLevel < 1)
            return 1;
        return zoomLevel;
    }

    /**
     * Offsets the centre by radius/√2 toward 45° and 225°, which places the corners radius/2 north
     * and east and radius/2 south and west. The box is therefore one radius wide: 2000 m gives
     * about 1414.2 m diagonals and a 2000 m square. With radius holding a full visible width, this
     * restores the stored view. googleMap must already be set.
     */
    private void fitCircleBounds(double radiusInMeters, LatLng center) {

        double radius = radiusInMeters / Math.sqrt(2);
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        LatLng northEast;
        LatLng southWest;


        northEast = com.google.maps.android.SphericalUtil.computeOffset(center, radius, 45);
        boundsBuilder.include(northEast);


        southWest = com.google.maps.android.SphericalUtil.computeOffset(center, radius, 225);
        LatLngBounds bounds = boundsBuilder.include(southWest).build();

        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 0);
        googleMap.moveCamera(cu);
    }

    /**
     * Both the title-bar click and the edit-mode icon click open the same three-item menu anchored
     * on the right icon.
     */
    private void onOverflowClick(View v) {
        showOverflowMenu(mIconRight);
    }

    private void onIconRightClick(View v) {
        showOverflowMenu(mIconRight);
    }

    /**
     * The items are added in group 1 with orders 0, 1 and 2, and onMenuItemSelected handles them
     * by id.
     */
    private void showOverflowMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(this, anchor, Gravity.END);
        Menu menu = popupMenu.getMenu();
        menu.add(1, R.id.menu_edit_location, 0, getString(R.string.menu_edit_location));
        popupMenu.getMenu().add(1, R.id.menu_edit_region, 1, getString(R.string.menu_edit_region_name));
        popupMenu.getMenu().add(1, R.id.menu_delete_location, 2, getString(R.string.menu_delete_location));
        popupMenu.setOnMenuItemClickListener(item -> onMenuItemSelected(item));
        popupMenu.show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Menu opens the drawer. Back closes an open drawer, or otherwise goes through
        // validateControlsChanged, which may ask to save. Both keys are consumed so the default
        // back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            openDrawer();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawer.isDrawerOpen(Gravity.START))
                closeDrawer();
            else
                validateControlsChanged(false);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Delete sends the request at once. "Edit region name" hides the save button and calls
     * handleSave(true), which with isEditingLocation false opens the name dialog prefilled with
     * the current name. "Edit location" shows the save button so that its click reaches
     * handleSave(false) with the flag set, and the current map position is saved under the
     * existing name.
     */
    private boolean onMenuItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_delete_location) {
            deleteRegion();
            isEditingLocation = false;
        } else if (item.getItemId() == R.id.menu_edit_region) {
            showHideActionButton(View.GONE);
            isEditingLocation = false;
            handleSave(true);
        } else if (item.getItemId() == R.id.menu_edit_location) {
            showHideActionButton(View.VISIBLE);
            isEditingLocation = true;
        }
        return true;
    }

    /**
     * The getMapAsync callback runs setupMap later. Meanwhile a child view found by tag is moved
     * down by dim_80dp, with its top alignment cleared, and any failure there is only logged. The
     * flag set at the end makes the first camera idle after setup count as a code-driven move.
     */
    private void setupMapFragment() {
        final SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(googleMap -> {
            setupMap(googleMap);
        });

        try {
            final String mapContainerTag = StringSlicer.substring(58, "");
            final View container = mapFragment.getView().findViewWithTag(mapContainerTag);

            if ((container != null)) {

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                float dimensionInDp = getResources().getDimension(R.dimen.dim_80dp);

                params.setMargins(0, (int) dimensionInDp, 0, 0);
            }
        } catch (Exception e) {
            logger.debug("", StringSlicer.substring(9, "") + e.getMessage(), e);
        }
        cameraMovedProgrammatically = true;
    }

    private void loadInitialLocation() {
        // Marks the coming camera move as code-driven and stops location updates, so the
        // listener's fix is used once and is not updated afterwards.
        cameraMovedProgrammatically = true;
        locationManager.removeUpdates(locationListener);
        LatLng initialLocation = null;

        if (lastLocation != null) {
            initialLocation = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        } else if (bestProvider != null) {
            // If both permission checks fail, it returns before the edit/new branch, leaving the
            // camera on the country view and the title bar as buildUserInterface set it.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), StringDecoder.regionMatches("", 105)) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), StringDecoder.regionMatches("", -17)) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            lastLocation = locationManager.getLastKnownLocation(bestProvider);

            if (lastLocation != null) {
                initialLocation = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            }
        }

        // Check if we are editing region and set control accordingly
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        // An edit request carries the region object. The save button is hidden until "Edit
        // location" is chosen, and the camera is fitted to the stored centre and radius.
        if (extras.getSerializable(StringDecoder.regionMatches("", 969)) != null) {
            showHideActionButton(View.GONE);
            region = (OndotSubscriberRegion) getIntent().getExtras().getSerializable(StringDecoder.regionMatches("", 197));

            double latitude = 0;
            double longitude = 0;

            // Only a NullPointerException is caught here; after one, the zero defaults remain and
            // the camera centres on 0,0.
            try {
                latitude = Double.parseDouble(region.getLatitude());
                longitude = Double.parseDouble(region.getLongitude());
                radiusInMeters = Float.parseFloat(region.getRadiusOfCircle());
                regionId = region.getRegionId();
            } catch (NullPointerException e) {
                logger.error(StringDecoder.regionMatches("", 21), e.getMessage());
            }

            initialLocation = new LatLng(latitude, longitude);
            moveToLocation(initialLocation, radiusInMeters);

            // Edit mode shows the region name as the title and makes the right icon open the
            // overflow menu.
            setTitleBar(true, true, true, region.getName());
            mIconRight.setImageResource(R.drawable.sub_menu);
            setAccessibilityOrder();
            mTitlebarText.setFocusable(true);
            mTitlebarText.requestFocus();
            OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
            mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            mIconRight.setOnClickListener(view -> onIconRightClick(view));

        } else {
            setTitleBar(true, true, false, getString(R.string.app_region_RegionTitle_text));
            // A new region has no menu, so the right icon is hidden before the accessibility order
            // is set.
            mIconRight.setVisibility(View.GONE);
            setAccessibilityOrder();
            mTitlebarText.setFocusable(true);
            mTitlebarText.requestFocus();
            OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
            mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            try {
                String address;
                if (initialLocation != null) {
                    Geocoder geocoder = new Geocoder(AddRegionActivity.this, Locale.getDefault());
                    List<Address> lstaddress = geocoder.getFromLocation(initialLocation.latitude, initialLocation.longitude, 1);
                    StringBuilder addressBuilder = new StringBuilder();

                    addressBuilder.append(lstaddress.get(0).getLocality()).append("");

                    addressBuilder.append(lstaddress.get(0).getAdminArea()).append("");

                    addressBuilder.append(lstaddress.get(0).getCountryName());

                    address = addressBuilder.toString();

                    if (address.isEmpty()) {
                        address = lstaddress.get(0).getAddressLine(1);
                    }

                    if (!address.isEmpty()) {
                        searchAddress(address);
                    } else {
                        moveToLocationWithZoom(initialLocation, zoomLevel(getResources().getInteger(R.integer.app_locationpreference_minRegionRadius_value), AddRegionActivity.this));
                    }
                } else {
                    moveToLocationWithZoom(initialLocation, zoomLevel(getResources().getInteger(R.integer.app_locationpreference_minRegionRadius_value), AddRegionActivity.this));
                }
            } catch (Exception e) {
                moveToLocationWithZoom(initialLocation, zoomLevel(getResources().getInteger(R.integer.app_locationpreference_minRegionRadius_value), AddRegionActivity.this));
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears drawables under the container and unregisters the base class's notification
        // receiver once, nulling it so the call is not repeated.
        OnDotAppUtils.removeDrawables(findViewById(R.id.location_alert_container));

        if (notificationBroadcastReciever != null) {
            unregisterReceiver(notificationBroadcastReciever);
            notificationBroadcastReciever = null;
        }
    }

    /**
     * Centres the map at once, then posts the bounds fit through a view so that it runs after the
     * current layout pass; newLatLngBounds with padding needs the map to have been laid out.
     */
    private void moveToLocation(LatLng latLng, double radius) {
        selectedLatLng = latLng;
        if (googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
        mIconRight.post(() -> fitCircleBounds(radius, latLng));
    }

    private void moveToLocationWithZoom(LatLng latLng, int zoomLevel) {
        final LatLng[] destLatLng = new LatLng[1];
        destLatLng[0] = latLng;
        // With no position, the default coordinates come from string resources divided by 1E6, so
        // a value of 40712800 becomes 40.7128 degrees. A valid country extra replaces them. The
        // camera animates to the default zoom over 1000 ms and a "no location found" message is
        // shown.
        if (latLng == null) {
            LatLng latLongLocation = new LatLng(Double.parseDouble(getString(R.string.app_findus_defaultLatitude_value)) / 1E6, Double.parseDouble(getString(R.string.app_findus_defaultLongitude_value)) / 1E6);
            int countryId = getIntent().getIntExtra(StringSlicer.substring(4, ""), -1);

            if (countryId != -1) {
                LatLng countryLatLng = OnDotAppUtils.getCountryLatLongById(AddRegionActivity.this, countryId, languageCode);
                if (countryLatLng != null)
                    latLongLocation = countryLatLng;
            }
            destLatLng[0] = latLongLocation;

            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLongLocation, OndotConstants.MAP_DEFAULT_ZOOM_LEVEL), 1000, null);
            showBlockingMessage(null, AddRegionActivity.this.getString(R.string.app_appName_value), AddRegionActivity.this.getString(R.string.app_findus_noLocationFound_text), AddRegionActivity.this.getString(R.string.app_global_ok_text), null, null);
        } else {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel), 1000, null);
        }
        // The chosen destination is stored at once, although the camera reaches it only when the
        // animation ends.
        selectedLatLng = destLatLng[0];
        // The radius is measured only when it is unset (NaN or 0), using the projection from
        // before the animation finishes.
        if (Double.isNaN(radiusInMeters) || radiusInMeters == 0) {
            radiusInMeters = getCurrentRadiusInMeters();
        }
    }

    private void moveToCountryLocation() {

        // A country id of -1 means no country extra; an unknown id yields a null point and the
        // camera is left where it is.
        int countryId = getIntent().getIntExtra(StringDecoder.regionMatches("", 49), -1);

        if (countryId != -1) {
            LatLng countryLatLng = OnDotAppUtils.getCountryLatLongById(AddRegionActivity.this, countryId, languageCode);
            if (countryLatLng != null)
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(countryLatLng, OndotConstants.MAP_DEFAULT_ZOOM_LEVEL));
        }
    }

    private void loadLocationOnUiThread() {
        // The map callback runs on the main thread, and runOnUiThread runs the action immediately
        // on that thread, so the initial location loads within setupMap.
        this.runOnUiThread(() -> loadInitialLocation());
    }

    /**
     * Asks for the best enabled provider with low power, no altitude or bearing, and cost allowed.
     * When a provider exists and neither permission check passes, it returns before loading the
     * initial location; with no provider it skips updates and loads straight away.
     */
    private void setupLocationManager() {
        locationManager = (LocationManager) this.getSystemService(StringDecoder.regionMatches("", -104));

        Criteria criteria = new Criteria();
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);

        bestProvider = locationManager.getBestProvider(criteria, true);

        if (bestProvider != null) {
            if (ContextCompat.checkSelfPermission(this, StringDecoder.regionMatches("", -54)) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, StringDecoder.regionMatches("", 1323)) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Zero minimum time and distance deliver every fix to locationListener, until
            // loadInitialLocation removes it.
            locationManager.requestLocationUpdates(bestProvider, 0, 0, locationListener);
        }

        loadLocationOnUiThread();
    }

    /**
     * Only records each fix in lastLocation; the provider callbacks are left empty.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            lastLocation = location;
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    private boolean hasValidLocation() {
        // A point exactly on the equator or the prime meridian is treated as invalid, the same as
        // null.
        return !(selectedLatLng == null || selectedLatLng.longitude == 0 || selectedLatLng.latitude == 0);
    }

    /**
     * Uses mLocationAlertController, a different field from the controller used for save and
     * search. regionDeleted is set before the request so the reply can return the id. Body keys
     * depend on regionType 5. The region entry and body are attached only when region is non-null;
     * otherwise only the subscriber id and type are sent.
     */
    private void deleteRegion() {
        if (mLocationAlertController == null) {
            mLocationAlertController = new LocationAlertController(this, this);
        }

        regionDeleted = true;
        Map<String, Object> request = new HashMap<>();
        request.put(StringSlicer.substring(891, ""), new BigInteger(subscriberIdText));
        request.put(StringSlicer.substring(6, ""), OnDotApiUtils.getBitmapValue(regionType));

        Map<String, Object> bodyRequestMap = new HashMap<String, Object>();
        ArrayList<Map<String, Object>> locationObjectList = new ArrayList<>();
        if (regionType == 5) {
            bodyRequestMap.put(StringSlicer.substring(84, ""), OnDotApiUtils.getBitmapValue(5));
            bodyRequestMap.put(StringSlicer.substring(90, ""), OnDotApiUtils.getBitmapValue(5));
        } else {
            bodyRequestMap.put(StringSlicer.substring(70, ""), OnDotApiUtils.getBitmapValue(5));
            bodyRequestMap.put(StringSlicer.substring(135, ""), OnDotApiUtils.getBitmapValue(5));
        }
        Map<String, Object> locationObjectMap = new HashMap<>();

        if (region != null) {
            locationObjectMap.put(StringSlicer.substring(4, ""), region.getRegionId());
            locationObjectMap.put(StringSlicer.substring(20, ""), StringSlicer.substring(129, ""));
            locationObjectList.add(locationObjectMap);
            bodyRequestMap.put(StringSlicer.substring(43, ""), locationObjectList);
            if (regionType == 5) {
                request.put(StringSlicer.substring(60, ""), bodyRequestMap);
            } else {
                request.put(StringSlicer.substring(667, ""), bodyRequestMap);
            }
        }
        mLocationAlertController.requestData(StringSlicer.substring(4, ""), request);
    }

    /**
     * Three paths: location edit saves directly under the existing name; a name edit opens the
     * dialog prefilled with that name; a new region opens the dialog prefilled with the search
     * text.
     */
    private void handleSave(boolean isEditRegionName) {
        String name;
        if (region != null) {
            name = region.getName();
        } else {
            name = null;
        }
        if (isEditingLocation) {
            saveRegion(name, isEditRegionName);
        } else if (isEditRegionName) {
            regionNameChange(isEditRegionName, name);
        } else {
            regionNameChange(isEditRegionName, searchEditText.getText().toString());
        }
    }

    /**
     * The name must fully match regionNamePattern, or a blocking message is shown and nothing is
     * sent. Pattern.matcher throws on a null name, so callers must pass text.
     */
    private void saveRegion(String name, boolean isEditRegionName) {
        Pattern locationNamePattern = Pattern.compile(regionNamePattern);

        Matcher locationNameMatcher = locationNamePattern.matcher(name);
        if (locationNameMatcher.matches()) {
            if (controller == null) {
                controller = new LocationAlertController(this, this);
            }

            Map<String, Object> request = new HashMap<String, Object>();
            request.put(StringDecoder.regionMatches("", 95), new BigInteger(subscriberIdText));
            request.put(StringDecoder.regionMatches("", 69), OnDotApiUtils.getBitmapValue(regionType));

            Map<String, Object> bodyRequestMap = new HashMap<String, Object>();
            ArrayList<Map<String, Object>> locationObjectList = new ArrayList<>();
            if (regionType == 5) {
                bodyRequestMap.put(StringDecoder.regionMatches("", 114), OnDotApiUtils.getBitmapValue(5));
                bodyRequestMap.put(StringDecoder.regionMatches("", -68), OnDotApiUtils.getBitmapValue(5));
            } else {
                bodyRequestMap.put(StringDecoder.regionMatches("", 3), OnDotApiUtils.getBitmapValue(5));
                bodyRequestMap.put(StringDecoder.regionMatches("", 43), OnDotApiUtils.getBitmapValue(5));
            }
            Map<String, Object> locationObjectMap = new HashMap<>();

            // A name-only edit sends the region's stored coordinates and radius with the new name,
            // and copies them into radiusInMeters and regionId; a parse failure is logged and
            // zeros are sent.
            if (isEditRegionName) {
                double latitude = 0;
                double longitude = 0;

                try {
                    latitude = Double.parseDouble(region.getLatitude());
                    longitude = Double.parseDouble(region.getLongitude());
                    radiusInMeters = Float.parseFloat(region.getRadiusOfCircle());
                    regionId = region.getRegionId();
                } catch (NumberFormatException | NullPointerException e) {
                    logger.error(StringDecoder.regionMatches("", 1575), e.getMessage());
                }

                locationObjectMap.put(StringDecoder.regionMatches("", 555), regionId);
                locationObjectMap.put(StringDecoder.regionMatches("", 5), StringDecoder.regionMatches("", 629));
                locationObjectMap.put(StringDecoder.regionMatches("", 24), "");
                locationObjectMap.put(StringDecoder.regionMatches("", 105), name);
                locationObjectMap.put(StringDecoder.regionMatches("", 89), latitude);
                locationObjectMap.put(StringDecoder.regionMatches("", 58), longitude);
                locationObjectMap.put(StringDecoder.regionMatches("", 11), radiusInMeters); // meters

                locationObjectList.add(locationObjectMap);

                bodyRequestMap.put(StringDecoder.regionMatches("", 37), locationObjectList);

            } else if (selectedLatLng != null) {
                // A position with a zero coordinate shows a toast and returns before the action
                // button is disabled.
                if (!hasValidLocation()) {
                    showToast(getString(R.string.app_region_unableToSearch_text), false, false);
                    return;
                }

                double longitude = selectedLatLng.longitude;
                double latitude = selectedLatLng.latitude;
                double radius = this.getCurrentRadiusInMeters();

                // A view whose width is at or below the minimum region radius resource is
                // rejected; with a minimum of 500, a 400 m wide view fails. The dialog's OK shows
                // the save button again.
                if (radius <= getResources().getInteger(R.integer.app_locationpreference_minRegionRadius_value)) {
                    OnDotDialogUtils.showBlockingMessage(this, new DialogClickListener() {
                        @Override
                        public void onButton1Click() {
                            showHideActionButton(View.VISIBLE);
                        }
                    }, getString(R.string.app_appName_value), getString(R.string.app_region_minRadius_text), getString(R.string.app_global_ok_text), null, null);
                    return;
                }
                if (regionType == 5) {
                    bodyRequestMap.put(StringDecoder.regionMatches("", 3), OnDotApiUtils.getBitmapValue(5));

                    bodyRequestMap.put(StringDecoder.regionMatches("", 235), OnDotApiUtils.getBitmapValue(5));
                } else {
                    bodyRequestMap.put(StringDecoder.regionMatches("", -88), OnDotApiUtils.getBitmapValue(5));

                    bodyRequestMap.put(StringDecoder.regionMatches("", 51), OnDotApiUtils.getBitmapValue(5));
                }

                locationObjectMap.put(StringDecoder.regionMatches("", 66), regionId);
                locationObjectMap.put(StringDecoder.regionMatches("", 210), StringDecoder.regionMatches("", 4));
                locationObjectMap.put(StringDecoder.regionMatches("", -45), "");
                locationObjectMap.put(StringDecoder.regionMatches("", 47), name);
                locationObjectMap.put(StringDecoder.regionMatches("", 56), latitude);
                locationObjectMap.put(StringDecoder.regionMatches("", 93), longitude);
                locationObjectMap.put(StringDecoder.regionMatches("", 6), radius); // meters

                locationObjectList.add(locationObjectMap);

                bodyRequestMap.put(StringDecoder.regionMatches("", 4), locationObjectList);
            }

            // The button stays disabled until onData or onError enables it again, which blocks
            // double submission while the request is pending.
            if (mActionButton != null)
                mActionButton.setEnabled(false);

            // When neither branch above ran, for example with no selected position, the body is
            // still attached, only without a location list.
            if (regionType == 5) {
                request.put(StringDecoder.regionMatches("", 5), bodyRequestMap);
            } else {
                request.put(StringDecoder.regionMatches("", 56), bodyRequestMap);
            }

            controller.requestData(StringDecoder.regionMatches("", 3), request);

        } else {
            showBlockingMessage(null, getString(R.string.app_appName_value), getString(R.string.app_region_enterCorrectRegionName_text), getString(R.string.app_global_ok_text), null, null);
        }
    }

    /**
     * During a request, edit mode hides the right icon unless isSDKMode is on, and shows the
     * progress bar; the accessibility order then follows the icon's new visibility.
     */
    @Override
    public void onUpdateProgress() {
        if (mIconRight != null && region != null && !OnDotAppUtils.isSDKMode()) {
            mIconRight.setVisibility(View.GONE);
        }

        if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);
        setAccessibilityOrder();
    }

    @Override
    public void onUpdateComplete(String message) {
        // Restores the right icon only in edit mode, hides the bar with INVISIBLE so the layout
        // keeps its space, and reorders accessibility.
        if (mIconRight != null && region != null) {
            mIconRight.setVisibility(View.VISIBLE);
        }

        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.INVISIBLE);
        }
        setAccessibilityOrder();
    }

    @Override
    public void onClick(View view) {
        // The action button saves through the same path as answering Yes to the leave prompt; the
        // info row toggles between the info icon and the delete icon.
        if (view.getId() == R.id.titlebar_icon_left) {
            openDrawer();
        } else if (view.getId() == R.id.action_button) {
            handleSave(false);
        } else if (view.getId() == R.id.ll_info) {
            if (infoText.getVisibility() == View.VISIBLE) {
                infoText.setVisibility(View.GONE);
                infoIcon.setImageResource(R.drawable.info_icon);
            } else {
                infoText.setVisibility(View.VISIBLE);
                infoIcon.setImageResource(R.drawable.delete_icon_edit_text);
            }
        }
    }

    @Override
    public void onData(Map<String, Object> responseMap) {
        if (responseMap == null)
            return;

        // type stays 0 and message stays empty when the reply has no error block, which counts as
        // success below. The error text is either given directly or looked up by id, with dynamic
        // values put in when the looked-up text contains a marker.
        int type = 0;
        String message = "";
        if (isKeyValueExist(responseMap, StringSlicer.substring(5, ""))) {
            Map<String, Object> errorMap = (Map<String, Object>) responseMap.get(StringSlicer.substring(45, ""));
            type = Integer.parseInt(errorMap.get(StringSlicer.substring(3233, "")).toString());

            if (isKeyValueExist(errorMap, StringSlicer.substring(2331, ""))
                    && errorMap.get(StringSlicer.substring(1419, "")).toString().length() > 0) {
                message = errorMap.get(StringSlicer.substring(14, "")).toString();
            } else if (isKeyValueExist(errorMap, StringSlicer.substring(220, ""))) {
                String messageId = errorMap.get(StringSlicer.substring(275, "")).toString();
                message = AssetsSingleton.getSharedInstance().getDisaplaybleMessage(getApplicationContext(), messageId, languageCode);

                if (errorMap.containsKey(StringSlicer.substring(2331, ""))) {
                    if (message.contains(StringSlicer.substring(184, ""))) {
                        message = AssetsSingleton.getDynamicMessageText(message, errorMap.get(StringSlicer.substring(73, "")));
                    }
                }
            }
        }
        String action = "";
        if (isKeyValueExist(responseMap, StringSlicer.substring(6, ""))) {
            action = responseMap.get(StringSlicer.substring(561, "")).toString();
        }

        // One action reruns the resume APIs and two others are ignored; none of these three
        // re-enables the action button.
        if (action.equalsIgnoreCase(StringSlicer.substring(3, ""))) {
            callRequiredApisOnAppResumeFromBackground(false);
        } else if (!action.equalsIgnoreCase(StringSlicer.substring(-120, "")) && !action.equalsIgnoreCase(StringSlicer.substring(4, ""))) {
            // Types -1 and 2 close the progress dialog and show the error text as a toast. Type 0
            // is success. Any other type only re-enables the action button.
            if (type != -1 && type != 2) {
                if (type == 0) {
                    if (action.equalsIgnoreCase(StringSlicer.substring(3, ""))) {
                        dismissProgressDialog();
                        // Each result entry is serialised with Gson and parsed back into a
                        // JSONObject for setSearchedLocationGeoPoint, so with several entries the
                        // last one positions the map. A null entry or one without the key ends the
                        // whole loop.
                        ArrayList<HashMap<String, Object>> searchedLocationList = (ArrayList<HashMap<String, Object>>) responseMap.get(StringSlicer.substring(-32, ""));
                        for (HashMap<String, Object> map : searchedLocationList) {
                            if (map == null || map.get(StringSlicer.substring(119, "")) == null)
                                return;

                            new JSONObject(map);
                            try {
                                com.google.gson.Gson gson = new com.google.gson.Gson();
                                String json = gson.toJson(map);

                                setSearchedLocationGeoPoint(new JSONObject(json));
                            } catch (Exception e) {
                                logger.error(StringSlicer.substring(3, ""), e.getMessage());
                            }
                        }
                    } else {
                        // A successful save or delete either goes through home navigation or
                        // returns result code 111, with the region id added only after a delete of
                        // a region whose id is not -1.
                        Intent resultIntent = new Intent();
                        if (regionDeleted && region != null && region.getRegionId() != -1)
                            resultIntent.putExtra(StringSlicer.substring(6, ""), region.getRegionId());
                        if (isFromHome) {
                            navigateForHomeOrBack(isFromHome);
                        } else {
                            setResult(111, resultIntent);
                            finish();
                        }
                    }
                }
            } else {
                dismissProgressDialog();
                showToast(message, false, false);
            }
            if (mActionButton != null)
                mActionButton.setEnabled(true);
        }
    }

    @Override
    public void onQuit() {

    }

    /**
     * Ignored once the activity is finishing, stopped or destroyed. Any missing nested key throws
     * JSONException, which onData catches and logs.
     */
    public void setSearchedLocationGeoPoint(JSONObject geo) throws JSONException {
        if (this.isFinishing() || this.isStopped() || this.isDestroyed())
            return;

        double startLatitude = ((JSONObject) geo.get(StringSlicer.substring(27, "")))
                .getJSONObject(StringSlicer.substring(649, ""))
                .getDouble(StringSlicer.substring(105, ""));
        double startLongitude = ((JSONObject) geo.get(StringSlicer.substring(58, "")))
                .getJSONObject(StringSlicer.substring(36, ""))
                .getDouble(StringSlicer.substring(6, ""));
        double firstCornerLatitude = ((JSONObject) geo.get(StringSlicer.substring(63, "")))
                .getJSONObject(StringSlicer.substring(-44, ""))
                .getJSONObject(StringSlicer.substring(115, ""))
                .getDouble(StringSlicer.substring(88, ""));
        double firstCornerLongitude = ((JSONObject) geo.get(StringSlicer.substring(46, "")))
                .getJSONObject(StringSlicer.substring(115, ""))
                .getJSONObject(StringSlicer.substring(5, ""))
                .getDouble(StringSlicer.substring(132, ""));
        double secondCornerLatitude = ((JSONObject) geo.get(StringSlicer.substring(23, "")))
                .getJSONObject(StringSlicer.substring(37, ""))
                .getJSONObject(StringSlicer.substring(37, ""))
                .getDouble(StringSlicer.substring(90, ""));
        double secondCornerLongitude = ((JSONObject) geo.get(StringSlicer.substring(209, "")))
                .getJSONObject(StringSlicer.substring(441, ""))
                .getJSONObject(StringSlicer.substring(1581, ""))
                .getDouble(StringSlicer.substring(26, ""));


        LatLng firstCorner = new LatLng(firstCornerLatitude, firstCornerLongitude);
        LatLng secondCorner = new LatLng(secondCornerLatitude, secondCornerLongitude);
        LatLng start = new LatLng(startLatitude, startLongitude);

        // Centres on the start point, fits the two corners and measures the width. If the width is
        // at or below the minimum, it zooms one level wider than zoomLevel gives: a 300 m width on
        // a 1080-pixel screen yields level 18, so 17 is used. Otherwise the corners are fitted
        // again.
        selectedLatLng = start;
        if (googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(selectedLatLng));
            LatLng[] latLngs = new LatLng[2];
            latLngs[0] = firstCorner;
            latLngs[1] = secondCorner;
            zoomMapToBounds(latLngs);
            radiusInMeters = getCurrentRadiusInMeters();

            if (radiusInMeters <= getResources().getInteger(R.integer.app_locationpreference_minRegionRadius_value)) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(start, zoomLevel(radiusInMeters, AddRegionActivity.this) - 1));
            } else {
                LatLng[] latLngsa = new LatLng[2];

                latLngsa[0] = firstCorner;
                latLngsa[1] = secondCorner;
                zoomMapToBounds(latLngsa);
            }
        }
    }

    /**
     * Returns on a null or empty array because LatLngBounds.Builder.build throws when no point was
     * included; the camera then jumps without animation and without padding.
     */
    public void zoomMapToBounds(LatLng... pts) {

        if (pts == null) {
            return;
        }
        if (pts.length <= 0) {
            return;
        }
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (LatLng point : pts) {
            boundsBuilder.include(point);
        }

        LatLngBounds bounds = boundsBuilder.build();

        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 0);

        googleMap.moveCamera(cameraUpdate);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Marks the map as changed by the user before animating, so leaving an edited region will
        // ask to save.
        cameraMovedByUser = true;
        animateToLocation(latLng);
    }

    @Override
    public void onCameraIdle() {
        // The target is always stored. A code-driven move only clears the flags, while any other
        // move marks the map as changed and measures the width again.
        selectedLatLng = googleMap.getCameraPosition().target;
        if (cameraMovedProgrammatically) {
            cameraMovedByUser = false;
            cameraMovedProgrammatically = false;
        } else {
            cameraMovedByUser = true;
            radiusInMeters = getCurrentRadiusInMeters();
        }
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the search action is handled. Empty text shows a message and consumes the event;
        // after a search it returns false, so default editor handling also runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String address = view.getText().toString();

            if (TextUtils.isEmpty(address)) {
                showBlockingMessage(null, getString(R.string.app_appName_value), getString(R.string.app_region_enterSearchString_text), getString(R.string.app_global_ok_text), null, null);
                return true;
            } else {
                hideKeyboard(view);
                searchAddress(address);
            }
        }
        return false;
    }

    private void searchAddress(String address) {
        // The progress dialog opens before the request and is closed in onData on success or error
        // replies.
        showProgressDialog();
        if (controller == null) {
            controller = new LocationAlertController(this, this);
        }

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put(StringSlicer.substring(2501, ""), address);

        controller.requestData(StringSlicer.substring(-46, ""), params);
    }

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(StringSlicer.substring(5, ""));
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Empties the field, hides the clear button and sends accessibility focus back to the search
     * field.
     */
    private void clearSearchText(View view) {
        searchEditText.setText("");
        clearTextButton.setVisibility(View.GONE);
        searchEditText.requestFocus();
        searchEditText.setFocusable(true);
        searchEditText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        OnDotAppUtils.sendAccessibilityEvent(searchEditText, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Same checks as the keyboard search, but the keyboard is hidden through the base class
     * helper.
     */
    @Override
    public void searchIconClicked() {
        String address = searchEditText.getText().toString();
        if (address.isEmpty()) {
            showBlockingMessage(null, getString(R.string.app_appName_value), getString(R.string.app_region_enterSearchString_text), getString(R.string.app_global_ok_text), null, null);
        } else {
            hideKeyBoardView(searchEditText);
            searchAddress(address);
        }
    }

    @Override
    public void onError() {
        // Restores the same controls as a completed update and enables the action button again,
        // then leaves the rest to the base class.
        if (mIconRight != null && region != null) {
            mIconRight.setVisibility(View.VISIBLE);
        }
        if (mActionButton != null)
            mActionButton.setEnabled(true);
        setAccessibilityOrder();
        super.onError();
    }

    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
        super.onReceiveActivityResult(requestCode, resultCode, data);
        // A cancel for request code 1234 shows a toast saying play services are required; other
        // codes are left to the base class.
        if (requestCode == 1234) {
            if (resultCode == Activity.RESULT_CANCELED) {
                showToast(getResources().getString(R.string.msg_google_play_service_required), false, false);
            }
        }
    }

    public void regionNameChange(final boolean isEditRegionName, String regionName) {
        // Save passes the dialog text to saveRegion with the same name-edit flag; Cancel does
        // nothing and the third button is unused.
        DialogClickListenerWithInput dialogListener = new DialogClickListenerWithInput() {
            @Override
            public void onButton1Click(Object value) {
                hideKeyBoardView(searchEditText);
                saveRegion(value.toString(), isEditRegionName);
            }

            @Override
            public void onButton2Click(Object value) {
            }

            @Override
            public void onButton3Click(Object value) {
            }
        };

        String message = getString(R.string.app_region_enterRegionName_text);
        String hint = getString(R.string.app_region_RegionNameHint_text);
        String[] buttons = new String[3];
        buttons[0] = getString(R.string.app_global_save_text);
        buttons[1] = getString(R.string.app_global_cancel_text);
        buttons[2] = null;

        // The buttons array leaves the third entry null, and the dialog is prefilled with
        // regionName.
        showBlockingMessageWithInput(dialogListener, message, null, hint, regionName, buttons);
    }

    @SuppressLint("RestrictedApi")
    public void showHideActionButton(int visibility) {
        mActionButton.setVisibility(visibility);
    }

    public void showProgressDialog() {
        // Any earlier dialog is closed first so two never stack. The new dialog cannot be
        // cancelled by the user, so only dismissProgressDialog closes it.
        dismissProgressDialog();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.progress_dialog, null);
        ProgressBar progressBar = dialogView.findViewById(R.id.progress_dialog);
        Drawable drawable = progressBar.getIndeterminateDrawable();

        int iconColor = ContextCompat.getColor(this, R.color.color_primary_button_background);
        drawable.setTint(iconColor);
        TextView loadingMessage = dialogView.findViewById(R.id.loading_msg);
        loadingMessage.setText(getString(R.string.msg_add_region_location_search_dialog));
        builder.setView(dialogView);
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        progressDialog = alertDialog;
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // The reference is cleared only for a dialog that is showing; a hidden one stays
        // referenced until the next call.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onReady() {

    }

    @Override
    public void validateControlsChanged(boolean isFromHome) {
        DialogClickListener changeListener = new DialogClickListener() {
            @Override
            public void onButton1Click() {
                handleSave(false);
            }

            @Override
            public void onButton2Click() {
                navigateForHomeOrBack(isFromHome);
            }
        };
        // A new region always asks before leaving, even when untouched; an edited region asks only
        // after a user camera move. Yes saves and No navigates away.
        if (region == null) {
            OnDotDialogUtils.showBlockingMessage(AddRegionActivity.this, changeListener, getString(R.string.app_appName_value),
                    getString(R.string.confirm_changes_save), getString(R.string.app_global_yes_text), getString(R.string.app_global_no_text), null);
        } else if (cameraMovedByUser) {
            OnDotDialogUtils.showBlockingMessage(AddRegionActivity.this, changeListener, getString(R.string.app_appName_value),
                    getString(R.string.confirm_changes_save), getString(R.string.app_global_yes_text), getString(R.string.app_global_no_text), null);
        } else {
            navigateForHomeOrBack(isFromHome);
        }
    }
}
