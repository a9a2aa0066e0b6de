package com.beltera.mcs.views.travelplan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.model.travelplan.TravelPlanDestination;
import com.beltera.mcs.utils.CardSupportedConfig;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import support.FragmentCallbacks;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.g_2;

public class TravelPlanActivity extends BaseActivity
        implements WorkFlowUpdateListener, View.OnClickListener {

    // onCreate
    private FragmentCallbacks dataLoader;

    LinearLayout internationalLayout;
    ToggleButton internationalToggle;
    RelativeLayout countryLayout;

    // set when the user taps the international layout to flip the toggle button
    boolean toggleRequested = false;

    private ArrayList<String> countryNames;

    ImageButton addButton;
    RelativeLayout addPlanLayout;

    private String countryCode;

    boolean hasRestrictedSharedCardUser = false;

    private boolean allowCardFlow = false;

    private boolean isAddLocked = false;

    private boolean featureEnabled2 = false;

    ArrayList<OndotSubscriberTravelPlan> travelPlans = new ArrayList<OndotSubscriberTravelPlan>();

    // is decoupled experience?
    private boolean isDecoupled = false;

    // time zone, String version
    private String timeZone = null;

    // home coutnry
    private String homeCountry;

    private View.OnClickListener clickListener3;

    /**
     * Builds the list row view for one travel plan.
     */
    public View getTravelPlanItem(final OndotSubscriberTravelPlan dataPackage) {
        int inflaterKey = StringSlicer.substring();
        LayoutInflater lf = (LayoutInflater) getSystemService(StringSlicer.substring(527, inflaterKey * 4 % inflaterKey != 0 ? StringDecoder.regionMatches("", 103) : ""));
        View convertView = lf.inflate(R.layout.item_travel_plan, null);
        TextView txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);

        if (!isDecoupled)
            txtTitle.setText(dataPackage.getDestinations().get(0).getCountryName());
        else {
            int size = dataPackage.getDestinations() != null ? dataPackage.getDestinations().size() : 0;
            String title = String.format(getString(R.string.decoupled_travel_plan_list_item_total_destinations), size);
            if (size == 1) {
                title = String.format(getString(R.string.decoupled_travel_plan_list_item_total_destination), size);
            }
            txtTitle.setText(title);
        }

        TextView txtSubTitle = (TextView) convertView.findViewById(R.id.txt_subtitle);
        txtSubTitle.setVisibility(View.GONE);

        if (isDecoupled) {
            StringBuilder str = new StringBuilder();
            List<TravelPlanDestination> ds = dataPackage.getDestinations();
            if (ds != null && !dataPackage.getDestinations().isEmpty()) {
                for (TravelPlanDestination t : dataPackage.getDestinations()) {
                    if (!TextUtils.isEmpty(t.getStateName())) {
                        int key = StringSlicer.substring();
                        str.append(t.getStateName() + StringSlicer.substring(6, key * 4 % key != 0 ? StringSlicer.substring(90, "") : ""));
                    } else if (!TextUtils.isEmpty(t.getCountryName())) {
                        int key = StringSlicer.substring();
                        str.append(t.getCountryName() + StringSlicer.substring(3, key * 4 % key != 0 ? StringSlicer.substring(107, "") : ""));
                    }
                }
            }
            if (str.length() > 0) {
                int key = StringSlicer.substring();
                str.delete(str.lastIndexOf(StringSlicer.substring(1827, key * 5 % key != 0 ? StringDecoder.regionMatches("", 46) : "")), str.length() - 1);
            }
            txtSubTitle.setText(str);
            txtSubTitle.setVisibility(View.VISIBLE);
        }

        TextView travelDate = convertView.findViewById(R.id.travel_date);
        TextView textCountryIcon = convertView.findViewById(R.id.textCountryIcon);

        if (isDecoupled) {
            textCountryIcon.setVisibility(View.GONE);
        } else {
            List<TravelPlanDestination> dd = dataPackage.getDestinations();
            String country = OnDotAppUtils.getCountryCodeById(this, dd.get(0).getCountryId(), countryCode);
            textCountryIcon.setText(OnDotAppUtils.getCountryEmoji(country));
        }

        // dates shown in the row
        String formatStart = "";
        String formatEnd = "";
        // dates used for the content description
        String spokenStart = "";
        String spokenEnd = "";
        String dateDescription = "";

        if (isDecoupled) {
            try {
                String start = dataPackage.getStartDate();
                int key = StringSlicer.substring();
                String startInputFormat = StringSlicer.substring(1599, key * 5 % key != 0 ? StringSlicer.substring(85, "") : "");
                key = StringSlicer.substring();
                spokenStart = OndotDateUtils.convertDateDisplayFormat(start, startInputFormat, StringSlicer.substring(1829, key * 4 % key != 0 ? StringSlicer.substring(109, "") : ""));
                formatStart = spokenStart;
                String end = dataPackage.getEndDate();
                key = StringSlicer.substring();
                String endInputFormat = StringSlicer.substring(899, key * 3 % key == 0 ? "" : StringSlicer.substring(88, ""));
                key = StringSlicer.substring();
                spokenEnd = OndotDateUtils.convertDateDisplayFormat(end, endInputFormat, StringSlicer.substring(-41, key * 4 % key != 0 ? StringSlicer.substring(119, "") : ""));
                formatEnd = spokenEnd;
            } catch (Exception ex) {
                // dates that can't be converted stay empty
            }
        } else {
            if (featureEnabled2) {
                if (dataPackage.getStartDate() != null) {
                    long timeStart = (long) Double.parseDouble(dataPackage.getStartDate());
                    int key = StringSlicer.substring();
                    String format = StringSlicer.substring(5, key * 4 % key == 0 ? "" : StringSlicer.substring(73, ""));
                    formatStart = OndotDateUtils.getDateStringByTimeZone(timeStart, format, timeZone);
                    key = StringSlicer.substring();
                    spokenStart = OndotDateUtils.getDateStringByTimeZone(timeStart, StringSlicer.substring(315, key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 78)), timeZone);
                }
                if (dataPackage.getEndDate() != null) {
                    long timeEnd = (long) Double.parseDouble(dataPackage.getEndDate());
                    int key = StringSlicer.substring();
                    String format = StringSlicer.substring(147, key * 5 % key != 0 ? StringSlicer.substring(39, "") : "");
                    formatEnd = OndotDateUtils.getDateStringByTimeZone(timeEnd, format, timeZone);
                    key = StringSlicer.substring();
                    spokenEnd = OndotDateUtils.getDateStringByTimeZone(timeEnd, StringSlicer.substring(2537, key * 4 % key != 0 ? StringDecoder.regionMatches("", 63) : ""), timeZone);
                }
            }
        }

        if (!g_2.j(formatStart) && !g_2.j(formatEnd)) {
            int key = StringSlicer.substring();
            travelDate.setText(formatStart + StringSlicer.substring(-24, key * 2 % key == 0 ? "" : StringSlicer.substring(23, "")) + formatEnd);
            key = StringSlicer.substring();
            dateDescription = spokenStart + StringSlicer.substring(3, key * 3 % key != 0 ? StringDecoder.regionMatches("", 9) : "") + spokenEnd;
            travelDate.setVisibility(View.VISIBLE);
        }

        if (!isDecoupled && dataPackage.getStatus() != null && dataPackage.getStatus().length() > 0
                && getResources().getBoolean(R.bool.app_travelPlanStatusShouldShow_enabled)) {
            txtSubTitle.setText(dataPackage.getStatus());
            txtSubTitle.setVisibility(View.VISIBLE);
        }

        convertView.setTag(dataPackage);
        convertView.setOnClickListener(clickListener3);
        convertView.setContentDescription(String.format(getString(R.string.app_travel_plan_item_content_description), txtTitle.getText(), txtSubTitle.getText(), dateDescription));
        return convertView;
    }

    @Override
    public void onBackPressed() {
        try {
            validateControlsChanged(false);
        } catch (ArrayOutOfBoundsException ex) {
            // ignored
        }
    }

    @Override
    public void onClick(View v) {
        if (internationalLayout == v) {
            toggleRequested = true;
            internationalToggle.setChecked(!internationalToggle.isChecked());
        } else if (addPlanLayout == v) {
            if (!isAddLocked) {
                if (isDecoupled)
                    startWorkFlow(null);
                else
                    addNewTravelPlan();
            }
        } else if (countryLayout == v || addButton == v) {
            TravelPlanUtility.editHomeCountry(this, homeCountry, hasRestrictedSharedCardUser);
        } else if (v.getId() == R.id.titlebar_icon_left) {
            // nav bar
            if (!isDecoupled && internationalToggle.isChecked() && travelPlans.isEmpty() && allowCardFlow) {
                CardSupportedConfig config = CardSupportedConfig.getSharedInstance(this);
                int key = StringDecoder.regionMatches();
                if (config.isFeatureEnable(StringDecoder.regionMatches(key * 3 % key != 0 ? StringSlicer.substring(51, "") : "", 6))) {
                    showExitDialog(true);
                    return;
                }
            }

            openDrawer();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        countryNames = new ArrayList<String>();
        // dataloader
        dataLoader = FragmentCallbacks.getInstance(this);
        isHomeButtonValidationNeeded = true;
        initLoader(new int[]{
                1
        });
    }

}
