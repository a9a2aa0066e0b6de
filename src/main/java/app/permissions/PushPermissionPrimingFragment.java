/*
 * Runs a two-step location permission priming screen: first an explanation with buttons for
 * foreground location, then, once that is granted, a second section for background location.
 * Button listeners call requestForegroundLocation or requestBackgroundLocation, which ask the
 * system through PermissionUtils. The answer returns to onRequestPermissionsResult, which either
 * advances to the background section or ends the flow. Each way out of the flow leads to
 * finishPriming, which runs the optional marketing and preference hooks and tells the hosting
 * activity the priming condition is handled. While shown, the fragment swaps the activity theme
 * and hides the action bar, restoring both when its view is destroyed.
 */
package app.permissions;

import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.analytics.IfsAppEvent;
import com.banking.bankinglibrary.analytics.IfsAppSection;
import com.banking.bankinglibrary.analytics.IfsAppState;
import com.banking.bankinglibrary.controller.BaseScreenFragment;
import com.banking.bankinglibrary.model.beans.PostLoginCondition;
import com.banking.bankinglibrary.utils.PermissionUtils;
import com.banking.bankinglibrary.utils.ThemeColors;
import com.banking.bankinglibrary.utils.Utils;
import tracking.AnalyticsTracker;
import actionbar.ActionBarListener;
import callbacks.PostLoginConditionListener;
import marketing.MarketingNotificationsManager;
import marketing.MarketingNotificationsProvider;
import pushsettings.PushPreferences;
import session.SessionManager;

public class PushPermissionPrimingFragment extends BaseScreenFragment {
    /**
     * Two distinct request codes let onRequestPermissionsResult tell the foreground answer from
     * the background one; any other code goes to the superclass.
     */
    private static final int LOCATION_PERMISSIONS_REQUEST = 2000;
    private static final int BACKGROUND_LOCATION_PERMISSIONS_REQUEST = 2001;

    public LinearLayout foregroundDetailsLayout, backgroundDetailsLayout;
    public ImageView foregroundPermissionImage, backgroundPermissionImage;

    public int permissionStep = 1;

    /**
     * Obtained in onCreate from MarketingNotificationsProvider, and only called when
     * Utils.isPulsateEnabled() returns true.
     */
    public MarketingNotificationsManager permissionHelper;

    @Override
    public int getScreenType() {
        return 7;
    }

    /**
     * The back key does not simply leave the screen; it ends priming the same way a decline does,
     * so the post-login condition is still reported as handled. Returning true marks the key as
     * consumed.
     */
    @Override
    public boolean onKeyDownEvent(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finishPriming();
            return true;
        }

        return super.onKeyDownEvent(keyCode, event);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Content setup waits until here so the view lookups run after onCreateView has inflated
        // the layout.
        super.onActivityCreated(savedInstanceState);
        setupContent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen theme and hidden action bar are undone in onDestroyView. The two steps
        // must stay paired, or the host activity keeps the wrong look after this screen closes.
        getActivity().setTheme(R.style.FullscreenTheme);
        if (getActivity() instanceof ActionBarListener) {
            ((ActionBarListener) getActivity()).setActionBarVisible(false);
        }
        permissionHelper = MarketingNotificationsProvider.getManager();
        // The helper is told the priming screen appeared only when that flag is on; the same guard
        // surrounds every other permissionHelper call in this class.
        if (Utils.isPulsateEnabled()) {
            permissionHelper.onPrimingShown();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        inflater = wrapLayoutInflater(inflater);
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        rootView = inflater.inflate(R.layout.activity_push_permission_priming, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the application theme that onCreate replaced.
        getActivity().setTheme(R.style.applicationTheme);
        if (getActivity() instanceof ActionBarListener) {
            ((ActionBarListener) getActivity()).setActionBarVisible(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        // For the foreground answer, a grant moves on to the background section without finishing.
        // A denial records location as not granted and ends priming.
        if (LOCATION_PERMISSIONS_REQUEST == requestCode) {
            // An empty result array means the request was interrupted, which is treated as a
            // denial.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showBackgroundSection();
            } else {
                PermissionUtils.setLocationPermissionGranted(false);
                finishPriming();
            }
        } else if (BACKGROUND_LOCATION_PERMISSIONS_REQUEST == requestCode) {
            // The background answer always ends priming. The stored flag is true only when the
            // first result is a grant, so a cancelled request with an empty array stores false.
            PermissionUtils.setLocationPermissionGranted(
                    grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
            finishPriming();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.trackSection(IfsAppSection.PUSH_MARKETING);
        AnalyticsTracker.trackState(IfsAppState.TRACK_PUSH_MARKETING_PERMISSION_PRIMING);
    }

    /**
     * Initial state, set by setupContent: the background section is hidden and the foreground
     * animation starts.
     */
    public final void showForegroundSection() {
        backgroundDetailsLayout.setVisibility(View.GONE);
        foregroundDetailsLayout.setVisibility(View.VISIBLE);
        startAnimation(foregroundPermissionImage);
    }

    public final void showBackgroundSection() {
        // assume foreground has been requested already
        foregroundDetailsLayout.setVisibility(View.GONE);
        backgroundDetailsLayout.setVisibility(View.VISIBLE);
        startAnimation(backgroundPermissionImage);
    }

    /**
     * The cast holds only because the setup methods give both images the animation drawable
     * resources; any other drawable, or calling this before setup, makes it throw.
     */
    public final void startAnimation(ImageView permissionAnimationImage) {
        ((AnimationDrawable) permissionAnimationImage.getDrawable()).start();
    }

    /**
     * Second step of the flow. It is reached from the background accept button, or directly from
     * requestForegroundLocation when fine location is already granted.
     */
    public final void requestBackgroundLocation() {
        if (Utils.isPulsateEnabled()) {
            permissionHelper.onPermissionRequested();
        }
        // With LandaRo enabled, priming is recorded as handled before the system prompt appears.
        // finishPriming records it again.
        if (Utils.isLandaRoEnabled()) {
            PushPreferences.setLocationPrimingHandled(true);
        }

        // true when the permission is already granted, otherwise it has been requested
        if (PermissionUtils.checkOrRequestPermission(
                this, "android.permission.ACCESS_BACKGROUND_LOCATION", BACKGROUND_LOCATION_PERMISSIONS_REQUEST)) {
            finishPriming();
        }
    }

    public final void requestForegroundLocation() {
        if (Utils.isPulsateEnabled()) {
            permissionHelper.onPermissionRequested();
        }
        // When fine location is already granted, no result callback follows, so the flow goes
        // straight to the background request here. Otherwise onRequestPermissionsResult continues
        // it.
        if (PermissionUtils.checkOrRequestPermission(this, "android.permission.ACCESS_FINE_LOCATION", LOCATION_PERMISSIONS_REQUEST)) {
            requestBackgroundLocation();
        }
    }

    /**
     * Ends priming. The marketing hook receives the current session user id, the priming
     * preference is set when its flag is on, and a listening host activity marks
     * PERMISSION_PRIMING as HANDLED. This method does not itself remove the fragment.
     */
    public final void finishPriming() {

        if (Utils.isPulsateEnabled()) {
            permissionHelper.onPrimingFinished(SessionManager.getInstance().getUserId());
        }

        if (Utils.isLandaRoEnabled()) {
            PushPreferences.setLocationPrimingHandled(true);
        }

        if (getActivity() instanceof PostLoginConditionListener) {
            ((PostLoginConditionListener) getActivity())
                    .updateConditionStatus(PostLoginCondition.PostLoginConditionType.PERMISSION_PRIMING,
                            PostLoginCondition.PostLoginConditionStatus.HANDLED);
        }
    }

    /**
     * Text and background colours come from ThemeColors. Both sections are built before
     * showForegroundSection runs, so their views and images exist when shown.
     */
    public final void setupContent() {
        int textColor = ThemeColors.INSTANCE.getForegroundColor();

        LinearLayout content = (LinearLayout) findViewById(R.id.permission_priming_content);
        content.setBackgroundColor(ThemeColors.INSTANCE.getBackgroundColor());

        TextView titleLabel = (TextView) findViewById(R.id.locations_prompt_title);
        titleLabel.setTextColor(textColor);
        titleLabel.setText(Utils.getString(R.string.locations_prompt_title_label));

        foregroundDetailsLayout = (LinearLayout) findViewById(R.id.foreground_location_details_layout);
        backgroundDetailsLayout = (LinearLayout) findViewById(R.id.background_location_details_layout);

        setupForegroundSection();
        setupBackgroundSection();

        showForegroundSection();
    }

    public final void setupForegroundSection() {
        foregroundPermissionImage = (ImageView) findViewById(R.id.foreground_permission_priming_image);
        foregroundPermissionImage.setImageResource(R.drawable.permission_priming_foreground_location_animation);
        foregroundPermissionImage.setColorFilter(ThemeColors.INSTANCE.getForegroundColor());

        // set some text content
        TextView locationUsageTitle = (TextView) findViewById(R.id.foreground_location_access_usage);
        locationUsageTitle.setTextColor(ThemeColors.INSTANCE.getForegroundColor());
        locationUsageTitle.setText(Utils.getString(R.string.foreground_location_access_usage_title_label));

        Button giveBtn = (Button) findViewById(R.id.give_foreground_location_access_button);
        giveBtn.setText(Utils.getString(R.string.provide_foreground_location_access_button_label));
        giveBtn.setTextColor(ThemeColors.INSTANCE.getForegroundColor());

        giveBtn.setOnClickListener(new AcceptForegroundListener());

        Button refuseBtn = (Button) findViewById(R.id.refuse_foreground_location_access_button);
        refuseBtn.setTextColor(ThemeColors.INSTANCE.getForegroundColor());
        refuseBtn.setText(Utils.getString(R.string.refuse_foreground_location_access_button_label));

        refuseBtn.setOnClickListener(new DeclineForegroundListener());
    }

    public final void setupBackgroundSection() {
        backgroundPermissionImage = (ImageView) findViewById(R.id.background_permission_priming_image);
        backgroundPermissionImage.setImageResource(R.drawable.permission_priming_background_location_animation);
        backgroundPermissionImage.setColorFilter(ThemeColors.INSTANCE.getForegroundColor());

        TextView locationUsageDetails = (TextView) findViewById(R.id.location_access_usage_info);
        locationUsageDetails.setTextColor(ThemeColors.INSTANCE.getForegroundColor());
        String detailsText;
        // Picks one of four explanation strings from the two feature flags (both on, only the
        // first, only the second, or neither), each formatted with the app name.
        if (Utils.isPulsateEnabled() && Utils.isLandaRoEnabled()) {
            detailsText = Utils.getFormattedString(R.string.location_access_usage_pulsate_landaro_info_text, Utils.getString(R.string.app_name));
        } else if (Utils.isPulsateEnabled()) {
            detailsText = Utils.getFormattedString(R.string.location_access_usage_pulsate_info_text, Utils.getString(R.string.app_name));
        } else if (Utils.isLandaRoEnabled()) {
            detailsText = Utils.getFormattedString(R.string.location_access_usage_landaro_info_text, Utils.getString(R.string.app_name));
        } else {
            detailsText = Utils.getFormattedString(R.string.location_access_usage_standard_info_text, Utils.getString(R.string.app_name));
        }
        // The formatted text is parsed as HTML, so markup in the string resources is rendered in
        // the label.
        locationUsageDetails.setText(Html.fromHtml(detailsText));

        Button giveBtn = (Button) findViewById(R.id.give_background_location_access_button);
        giveBtn.setTextColor(ThemeColors.INSTANCE.getForegroundColor());
        // Unlike the foreground buttons, no label text is set for these two buttons, so they show
        // whatever the layout provides.
        giveBtn.setOnClickListener(new AcceptBackgroundListener());

        Button refuseBtn = (Button) findViewById(R.id.refuse_background_location_access_button);
        refuseBtn.setTextColor(ThemeColors.INSTANCE.getForegroundColor());
        refuseBtn.setOnClickListener(new DeclineBackgroundListener());
    }

    /**
     * Declining at the foreground step ends priming at once, then reports a negative marketing
     * choice and a declined event.
     */
    public class DeclineForegroundListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finishPriming();
            if (Utils.isPulsateEnabled()) {
                permissionHelper.onMarketingChoice(false);
            }
            AnalyticsTracker.trackEvent(IfsAppEvent.PUSH_MARKETING_DECLINED);
        }
    }

    /**
     * Accepting only starts the foreground request; no marketing choice or event is recorded until
     * the background step.
     */
    public class AcceptForegroundListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            requestForegroundLocation();
        }
    }

    public class AcceptBackgroundListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The request comes first. If background location is already granted, priming finishes
            // inside that call, and the choice and accepted event are still recorded afterwards.
            requestBackgroundLocation();
            if (Utils.isPulsateEnabled()) {
                permissionHelper.onMarketingChoice(true);
            }
            AnalyticsTracker.trackEvent(IfsAppEvent.PUSH_MARKETING_ACCEPTED);
        }
    }

    /**
     * Shown only after foreground location was granted, so declining here refuses just background
     * access. The priming end and the reported events match the foreground decline.
     */
    public class DeclineBackgroundListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finishPriming();
            if (Utils.isPulsateEnabled()) {
                permissionHelper.onMarketingChoice(false);
            }
            AnalyticsTracker.trackEvent(IfsAppEvent.PUSH_MARKETING_DECLINED);
        }
    }

}
