/*
 * Shows two switches, one for weekly and one for monthly email notifications, and sends their
 * states to a server. On creation, loader 0 queries SubscriberProvider for three columns, and
 * onLoadFinished turns each non-empty column value into a boolean and applies it to the toggles
 * and their accessibility descriptions. Tapping a row flips one toggle locally; only the action
 * button sends the states, through saveSettings and the controller. requestData issues a separate
 * controller request, and onData passes the reply's status code and message to handleIntent.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.R;
import com.beltera.mcs.controller.DeviceSettingViewController;
import com.beltera.mcs.database.SubscriberProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class EmailNotificationSettings extends BaseActivity implements View.OnClickListener {

    /**
     * Column names for the subscriber query, decoded once when the class loads; onCreateLoader
     * passes them as the projection.
     */
    static final String[] PROJECTION = {StringDecoder.regionMatches("", 111), StringDecoder.regionMatches("", 3),
            StringDecoder.regionMatches("", -15)};
    private ToggleButton weeklyToggle;
    private ToggleButton monthlyToggle;
    private LinearLayout weeklyLayout;
    private LinearLayout monthlyLayout;
    private TextView weeklyTitle;
    private TextView monthlyTitle;
    /**
     * Start false and change only in onLoadFinished, so a row tap changes the toggle but not these
     * fields.
     */
    private boolean weeklyEnabled;
    private boolean monthlyEnabled;

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

        super.onLoadFinished(loader, cursor);

        // Only loader 0 is handled, which matches the single id that onCreate registers.
        if (cursor != null && loader.getId() == 0) {
            boolean itemCheckedState;
            String compareValue;
            // Each row reapplies the toggle states, so with several rows the last non-empty value
            // for each column wins.
            while (cursor.moveToNext()) {
                compareValue = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(4, "")));
                // A null or empty value keeps the previous state; any other text is true only if
                // it reads "true" ignoring case, so "yes" gives false.
                if (!StringUtils.isEmpty(compareValue)) {
                    itemCheckedState = Boolean.parseBoolean(compareValue);
                    weeklyEnabled = itemCheckedState;
                }
                compareValue = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(-66, "")));
                if (!StringUtils.isEmpty(compareValue)) {
                    itemCheckedState = Boolean.parseBoolean(compareValue);
                    monthlyEnabled = itemCheckedState;
                }

                updateToggleState(weeklyEnabled, monthlyEnabled);
            }
        }
    }

    private void saveSettings() {
        // This request sends a bitmap built from the single value 12, while requestData sends one
        // built from 0, 1 and 5.
        int bitmapValue = OnDotApiUtils.getBitmapValue(new int[]{12});
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> subscribers = new HashMap<>();

        // Payload shape: params holds the bitmap and a subscribers map, which holds statusMap with
        // the current checked state of each toggle.
        Map<String, Boolean> statusMap = new HashMap<>();
        statusMap.put(StringDecoder.regionMatches("", 6), weeklyToggle.isChecked());
        statusMap.put(StringDecoder.regionMatches("", 137), monthlyToggle.isChecked());
        subscribers.put(StringDecoder.regionMatches("", -92), statusMap);
        params.put(StringDecoder.regionMatches("", 217), bitmapValue);
        params.put(StringDecoder.regionMatches("", 175), subscribers);
        // The controller is created on first use here or in requestData, whichever runs first, and
        // is then reused.
        if (controller == null) {
            controller = new DeviceSettingViewController(this, this);
        }
        controller.requestData(StringDecoder.regionMatches("", 53), params);
    }

    /**
     * Dereferences the views found in buildUserInterface, so that method must have run before any
     * load result or click reaches here.
     */
    private void updateToggleState(boolean weekly, boolean monthly) {
        weeklyToggle.setChecked(weekly);
        String visibilityDescription = weekly ? getString(R.string.app_weekly_email_status_enabled_content_description) :
                getString(R.string.app_weekly_email_status_disabled_content_description);
        weeklyTitle.setContentDescription(visibilityDescription);

        visibilityDescription = monthly ? getString(R.string.app_monthly_email_status_enabled_content_description) :
                getString(R.string.app_monthly_email_status_disabled_content_description);
        monthlyTitle.setContentDescription(visibilityDescription);

        monthlyToggle.setChecked(monthly);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void buildUserInterface() {
        // The system service is cast to LayoutInflater, and the layout is inflated with no parent
        // before it becomes the main content.
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.regionMatches("", 5));
        View view = inflater.inflate(R.layout.layout_email_notification_settings, null);
        setMainContent(view);

        setTitleBar(true, true, false, getString(R.string.menu_email_notifications));
        // Title text takes focus and gets a focus event so screen readers start at the title.
        mTitlebarText.setFocusable(true);
        mTitlebarText.requestFocus();
        OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        mIconRight.setOnClickListener(null);
        // Reading order runs title text, then left icon, then right icon, whose click handler is
        // cleared.
        mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
        mIconRight.setAccessibilityTraversalAfter(R.id.titlebar_icon_left);

        weeklyToggle = (ToggleButton) findViewById(R.id.toggle_weekly_update);
        weeklyTitle = (TextView) findViewById(R.id.weekly_update_title);
        monthlyToggle = (ToggleButton) findViewById(R.id.toggle_monthly_update);
        monthlyTitle = (TextView) findViewById(R.id.monthly_update_title);

        weeklyLayout = (LinearLayout) findViewById(R.id.layout_weekly_update);
        weeklyLayout.setOnClickListener(this);

        monthlyLayout =  (LinearLayout) findViewById(R.id.layout_monthly_update);
        monthlyLayout.setOnClickListener(this);

        TextView headingLabel = (TextView) findViewById(R.id.card_activity_heading_label);
        // Appends the heading string after a space, e.g. label "Alerts" is read as "Alerts"
        // followed by that word.
        headingLabel.setContentDescription(headingLabel.getText() + " " + getString(R.string.heading));

        // The action button shares this listener; onClick tells it apart by its view id.
        mActionButton.setVisibility(View.VISIBLE);
        mActionButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.action_button) {
            saveSettings();
        } else if (view == weeklyLayout) {
            // A row tap inverts one toggle and keeps the other's current checked state, rather
            // than the loaded fields.
            updateToggleState(!weeklyToggle.isChecked(), monthlyToggle.isChecked());
        } else if (view == monthlyLayout) {
            updateToggleState(weeklyToggle.isChecked(), !monthlyToggle.isChecked());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers loader 0, whose query onCreateLoader builds.
        initLoader(new int[]{0});
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        Loader<Cursor> loader = null;

        // Any other id returns null.
        if (id == 0) {
            // No selection, arguments or sort order, so every row the provider returns reaches
            // onLoadFinished.
            loader = new CursorLoader(this, SubscriberProvider.CONTENT_URI, PROJECTION, null,
                    null, null);
        }

        return loader;
    }

    @Override
    public void onData(Map<String, Object> bundle) {
        if (bundle == null) {
            return;
        }

        Map<String, Object> data = getResponseData(bundle);

        // The reply is dropped when isValidSession returns true for the bundle's operation id.
        if (isValidSession(getOpId(bundle))) {
            return;
        }

        if (data == null) {
            return;
        }

        // Both values come from the response data, and the message is read with null as its second
        // argument.
        int code = getStatusCode(data);
        String message = getMessageContent(data, null);

        handleIntent(code, message);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

        // Nothing to do here
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Asks for title-bar focus again after resume, with a delay value of 1000.
        requestTitleBarFocus(1000L);
    }

    @Override
    public void requestData() {
        if (controller == null) {
            controller = new DeviceSettingViewController(this, this);
        }

        Map<String, Object> params = new HashMap<>();

        int [] intents = new int[3];
        intents[0] = 0;
        intents[1] = 1;
        intents[2] = 5;
        int bitmapValue = OnDotApiUtils.getBitmapValue(intents);

        params.put(StringSlicer.substring(-12, ""), bitmapValue);
        controller.requestData(StringSlicer.substring(168, ""), params);
    }
}
