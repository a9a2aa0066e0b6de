/*
 * Builds one tab of a card's settings as a list of tappable rows, whose text comes from
 * ControlAlertUtility, from the Type and ControlAlertData that newInstance puts in the arguments
 * bundle. onCreate reads the arguments, onCreateView inflates the layout and calls showData, and
 * onDataChanged swaps in new data and redraws when a view exists. For the ALERT type a radio group
 * shows the data's alert preference and reports the user's choice; the CONTROL type hides it and
 * shows four rows instead of five. Row taps and preference changes reach the hosting activity only
 * if it implements ControlAlertCallback.
 */
package com.beltera.mcs.views.controlsalerts;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.beltera.mcs.R;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertData;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertListItemData;

import java.util.ArrayList;

/**
 * One tab of the controls and alerts screen: the controls of a card, or its alerts with the
 * choice of no alerts, all alerts or custom alerts. Each row (location, merchant types,
 * transaction types, spend limits, additional alerts) shows what is set and opens its settings
 * through the screen.
 */
public class ControlsAlertsFragment extends Fragment {

    /**
     * Chooses which rows showData builds and whether the alert preference radio group is visible.
     */
    public enum Type {
        CONTROL,
        ALERT
    }

    /**
     * Sent back with each row tap so the screen knows which settings to open; ADDITIONAL_ALERTS
     * appears only on the ALERT tab.
     */
    public enum PreferenceRowType {
        LOCATION_CONTROL,
        LOCATION_ALERT,
        MERCHANT_CONTROL,
        MERCHANT_ALERT,
        TRANSACTION_CONTROL,
        TRANSACTION_ALERT,
        THRESHOLD_CONTROL,
        THRESHOLD_ALERT,
        ADDITIONAL_ALERTS
    }

    /**
     * Mapped from the checked radio button in onAlertPreferenceChecked, where any id other than
     * none or always becomes CUSTOM.
     */
    public enum AlertPreference {
        NONE,
        ALWAYS,
        CUSTOM
    }

    /**
     * The screen that holds the tabs: told which row was tapped and which alert preference was
     * chosen.
     */
    public interface ControlAlertCallback {
        void onRowClicked(Type type, PreferenceRowType rowType);

        void onAlertPreferenceChanged(AlertPreference preference);
    }

    private static final String ARG_TYPE = "controls_alerts_type";
    private static final String ARG_OWNER_KEY = "controls_alerts_owner_key";
    private static final String ARG_DATA = "controls_alerts_data";

    private Type type;
    private ControlAlertData controlAlertData;
    private LinearLayout rowsContainer;
    private RadioGroup alertPreferenceGroup;

    /**
     * Values go through the arguments bundle rather than fields so they are restored when the
     * system recreates the fragment; putSerializable means ControlAlertData must be Serializable.
     */
    public static ControlsAlertsFragment newInstance(Type type, String ownerKey, ControlAlertData controlAlertData) {
        ControlsAlertsFragment fragment = new ControlsAlertsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_TYPE, type);
        args.putString(ARG_OWNER_KEY, ownerKey);
        args.putSerializable(ARG_DATA, controlAlertData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments, type and data stay null, and showData then leaves the list empty.
        if (args != null) {
            type = (Type) args.getSerializable(ARG_TYPE);
            controlAlertData = (ControlAlertData) args.getSerializable(ARG_DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_controls_alerts, container, false);
        rowsContainer = view.findViewById(R.id.preference_rows);
        alertPreferenceGroup = view.findViewById(R.id.alert_preference_group);
        alertPreferenceGroup.setVisibility(type == Type.ALERT ? View.VISIBLE : View.GONE);
        // The listener is set before showData so later user taps are reported; showData detaches
        // it while it checks a button from the data itself.
        alertPreferenceGroup.setOnCheckedChangeListener((group, checkedId) -> onAlertPreferenceChecked(checkedId));
        showData();
        return view;
    }

    /**
     * Shows the card's new settings.
     */
    public void onDataChanged(ControlAlertData data) {
        this.controlAlertData = data;
        // Before onCreateView or after the view is gone, only the data is kept; onCreateView shows
        // it later through showData.
        if (getView() != null) {
            showData();
        }
    }

    private void showData() {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        rowsContainer.removeAllViews();
        if (controlAlertData == null) {
            return;
        }
        Context context = requireContext();
        if (type == Type.ALERT) {
            // NONE wins over ALWAYS: if both flags are true the none button is checked, and if
            // neither is true the custom button is.
            int checkedId = controlAlertData.isAlertNone() ? R.id.radio_alert_none
                    : controlAlertData.isAlertAlways() ? R.id.radio_alert_always : R.id.radio_alert_custom;
            // The listener is removed only around this programmatic check, so a change that came
            // from the data is not reported back to the screen as a user choice.
            if (alertPreferenceGroup.getCheckedRadioButtonId() != checkedId) {
                alertPreferenceGroup.setOnCheckedChangeListener(null);
                alertPreferenceGroup.check(checkedId);
                alertPreferenceGroup.setOnCheckedChangeListener((group, id) -> onAlertPreferenceChecked(id));
            }
            addRow(ControlAlertUtility.forLocationAlertPreference(context, controlAlertData), PreferenceRowType.LOCATION_ALERT);
            addRow(ControlAlertUtility.forMerchantAlertPreference(context, controlAlertData, new ArrayList<>()), PreferenceRowType.MERCHANT_ALERT);
            addRow(ControlAlertUtility.forTransactionAlertPreference(context, controlAlertData, new ArrayList<>()), PreferenceRowType.TRANSACTION_ALERT);
            addRow(ControlAlertUtility.forThresholdAlertPreference(context, controlAlertData, false), PreferenceRowType.THRESHOLD_ALERT);
            // Icon 0 and an empty summary make addRow hide both, leaving only the title on this
            // row.
            addRow(new ControlAlertListItemData(0, context.getString(R.string.app_additional_alerts_title), ""), PreferenceRowType.ADDITIONAL_ALERTS);
        } else {
            addRow(ControlAlertUtility.forLocationControlPreference(context, controlAlertData), PreferenceRowType.LOCATION_CONTROL);
            addRow(ControlAlertUtility.forMerchantControlPreference(context, controlAlertData, new ArrayList<>()), PreferenceRowType.MERCHANT_CONTROL);
            addRow(ControlAlertUtility.forTransactionControlPreference(context, controlAlertData, new ArrayList<>()), PreferenceRowType.TRANSACTION_CONTROL);
            addRow(ControlAlertUtility.forThresholdControlPreference(context, controlAlertData, false), PreferenceRowType.THRESHOLD_CONTROL);
        }
    }

    private void addRow(ControlAlertListItemData itemData, PreferenceRowType rowType) {
        View row = LayoutInflater.from(requireContext()).inflate(R.layout.item_control_alert_row, rowsContainer, false);
        ImageView icon = row.findViewById(R.id.row_icon);
        TextView title = row.findViewById(R.id.row_title);
        TextView summary = row.findViewById(R.id.row_summary);
        // Zero stands for no icon resource, so the image view is hidden instead of set.
        if (itemData.getIcon() != 0) {
            icon.setImageResource(itemData.getIcon());
        } else {
            icon.setVisibility(View.GONE);
        }
        title.setText(itemData.getTitle());
        summary.setText(itemData.getSummary());
        // A null or empty summary hides the view so the row shows just its title.
        summary.setVisibility(itemData.getSummary() == null || itemData.getSummary().isEmpty() ? View.GONE : View.VISIBLE);
        row.setOnClickListener(v -> onRowTapped(rowType));
        rowsContainer.addView(row);
    }

    private void onRowTapped(PreferenceRowType rowType) {
        // If the fragment is detached, getActivity returns null and the instanceof test fails, so
        // the tap is ignored.
        if (getActivity() instanceof ControlAlertCallback) {
            ((ControlAlertCallback) getActivity()).onRowClicked(type, rowType);
        }
    }

    private void onAlertPreferenceChecked(int checkedId) {
        AlertPreference preference;
        if (checkedId == R.id.radio_alert_none) {
            preference = AlertPreference.NONE;
        } else if (checkedId == R.id.radio_alert_always) {
            preference = AlertPreference.ALWAYS;
        } else {
            preference = AlertPreference.CUSTOM;
        }
        // Reported on every user change of the radio group; checks made inside showData are not
        // reported because the listener is off then.
        if (getActivity() instanceof ControlAlertCallback) {
            ((ControlAlertCallback) getActivity()).onAlertPreferenceChanged(preference);
        }
    }
}
