package com.beltera.mcs.views.travelplan;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.travelplan.workflow.TravelPlanHelper;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.apache.commons.lang3.g_2;

public class TravelPlanActivity extends BaseActivity implements
        WorkFlowUpdateListener, View.OnClickListener {

    List<Object> listCountry;
    private ArrayList<String> countriesName;
    private String countryCode;
    LinearLayout controlsLayout;
    LinearLayout contentLayout;
    LinearLayout internationalLayout;
    ToggleButton internationalToggle;
    RelativeLayout countryLayout;
    TextView countryNameText;
    ImageButton addButton;
    LinearLayout removeLayout;
    LinearLayout detailsLayout;
    RelativeLayout addPlanLayout;
    boolean toggleRequested = false;
    private boolean isAllowed = false;
    private boolean isAddPlanLockActive = false;
    ArrayList<SharedCardUser> sharedCardUsers = new ArrayList<>();
    private int planPosition = -1;
    private boolean isDecoupled = false;
    private int countryId = -1;
    private String homeCountry;
    private String carReferenceID;
    private String countryCodeWithCommaStr;
    private View.OnClickListener clickListener3;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    private void validateUserPrivileges(int featureFlags, int writeAcl, int readAcl, String label) {
        String writeMarker = "";
        if (Integer.parseInt("") == 0) {
            isAddPlanLockActive = true;
            loadAssetsList();
        }
        Resources appConfigResources = getResources();
        int readBitmapId = R.integer.app_supportedfeature_AuthReadCapabilityBitmap_value;
        int markerValue = Integer.parseInt("");
        TravelPlanActivity writeTarget = null;
        String pendingMarker = "";
        int authReadCapability;
        int step;
        BaseActivity resourceOwner;
        String marker;
        if (markerValue != 0) {
            marker = "";
            authReadCapability = 1;
            step = 7;
            resourceOwner = null;
        } else {
            authReadCapability = appConfigResources.getInteger(readBitmapId);
            resourceOwner = this;
            step = 13;
            marker = "";
        }
        int authWriteCapability;
        if (step != 0) {
            authWriteCapability = resourceOwner.getResources()
                    .getInteger(R.integer.app_supportedfeature_AuthWriteCapabilityBitmap_value);
            marker = "";
            step = 0;
        } else {
            step += 10;
            authWriteCapability = 1;
        }
        int readMarkerValue = Integer.parseInt(marker);
        int multiplier = 4;
        int nextStep;
        TravelPlanActivity readTarget;
        if (readMarkerValue != 0) {
            nextStep = step + 4;
            readTarget = null;
            readAcl = 1;
            authWriteCapability = 1;
        } else {
            readTarget = this;
            marker = "";
            nextStep = step + 9;
        }
        int dividend;
        int divisor;
        if (nextStep != 0) {
            dividend = 1396;
            divisor = 218;
            marker = "";
        } else {
            dividend = 256;
            authReadCapability = 1;
            divisor = 256;
        }
        int readKey;
        int readSeed;
        if (Integer.parseInt(marker) != 0) {
            readKey = 1;
            readSeed = 1;
        } else {
            readKey = dividend / divisor;
            readSeed = StringSlicer.substring();
        }
        boolean canReadTravelPlan = readTarget.isReadableCapability(readAcl, authReadCapability,
                StringSlicer.substring(readKey,
                readSeed * 5 % readSeed == 0 ? "" : StringSlicer.substring(5, "")));
        if (!isDecoupled && !canReadTravelPlan) {
            finish();
            return;
        }
        View contentView = this.contentLayout;
        String state;
        TravelPlanActivity layoutOwner;
        int phase;
        if (Integer.parseInt("") != 0) {
            phase = 6;
            state = "";
            layoutOwner = null;
        } else {
            contentView.setVisibility(View.VISIBLE);
            layoutOwner = this;
            state = "";
            phase = 9;
        }
        if (phase != 0) {
            layoutOwner.addPlanLayout.setVisibility(View.GONE);
            state = "";
            phase = 0;
        } else {
            phase += 15;
        }
        if (Integer.parseInt(state) != 0) {
            phase += 10;
            featureFlags = 1;
        } else {
            updateCountryOfResident();
            phase += 13;
            state = "";
        }
        boolean isDDIAllowed;
        int writePhase;
        if (phase != 0) {
            isDDIAllowed = OnDotApiUtils.isFlagSet(featureFlags, 7);
            state = "";
            writePhase = 0;
        } else {
            writePhase = phase + 4;
            isDDIAllowed = true;
        }
        int writeStep;
        if (Integer.parseInt(state) != 0) {
            pendingMarker = state;
            authWriteCapability = 1;
            writeStep = writePhase + 8;
            writeAcl = 1;
        } else {
            writeTarget = this;
            writeStep = writePhase + 9;
        }
        int writeKey;
        if (writeStep != 0) {
            writeKey = -53;
        } else {
            writeMarker = pendingMarker;
            writeKey = 1;
        }
        int writeSeed;
        int writeDivisor;
        if (Integer.parseInt(writeMarker) != 0) {
            writeSeed = 1;
            writeDivisor = 1;
            multiplier = 1;
        } else {
            writeSeed = StringSlicer.substring();
            writeDivisor = writeSeed;
        }
        if (!writeTarget.isWritableCapability(writeAcl, authWriteCapability,
                StringSlicer.substring(writeKey,
                writeSeed * multiplier % writeDivisor == 0 ? ""
                : StringDecoder.regionMatches("", 108)))) {
            OnDotAppUtils.enableDisableControlsWithAlpha(false, controlsLayout);
        }
        if (isDecoupled || isDDIAllowed) {
            // Decoupled mode or international usage allowed
            fillTravelPlanData();
        }
        updateInternationalToggle(isDDIAllowed);
        isAddPlanLockActive = false;
    }

    private void onTravelPlanSelected(OndotSubscriberTravelPlan plan) {
        if (isDecoupled) {
            String travelPlanId = plan.getTravelPlanId();
            if (!g_2.j(travelPlanId)) {
                int prefixSeed = StringDecoder.regionMatches();
                if (travelPlanId.startsWith(StringDecoder.regionMatches(prefixSeed * 2 % prefixSeed == 0
                        ? ""
                        : StringSlicer.substring(41, ""),
                        105))) {
                    int replaceSeed = StringDecoder.regionMatches();
                    startWorkFlow(travelPlanId.replace(StringDecoder.regionMatches(replaceSeed * 5 % replaceSeed != 0
                            ? StringSlicer.substring(51, "") : "", 4), ""));
                }
            }
        } else {
            Intent travelPlanDetailsIntent = new Intent(this,
                    TravelPlanDetailActivity.class);
            int seed = StringDecoder.regionMatches();
            travelPlanDetailsIntent.putExtra(StringDecoder.regionMatches(seed * 2 % seed == 0 ? ""
                    : StringSlicer.substring(59, ""), 903), planPosition);
            travelPlanDetailsIntent.putExtra(this.carReferenceID, this.homeCountry);
            seed = StringDecoder.regionMatches();
            String countryIdKey = seed * 3 % seed == 0 ? ""
                    : StringDecoder.regionMatches("", 103);
            int step = 5;
            travelPlanDetailsIntent.putExtra(StringDecoder.regionMatches(countryIdKey, 5), countryId);
            seed = StringDecoder.regionMatches();
            travelPlanDetailsIntent.putExtra(StringDecoder.regionMatches(seed * 2 % seed == 0
                    ? "" : StringDecoder.regionMatches("", 126),
                    3), false);
            if (Integer.parseInt("") != 0) {
                step = 14;
            } else {
                travelPlanDetailsIntent.putExtra(this.countryCodeWithCommaStr, countryCode);
            }
            TravelPlanActivity target;
            if (step != 0) {
                target = this;
            } else {
                target = null;
            }
            target.countriesName = target.removeDuplicates(countriesName);
            seed = StringDecoder.regionMatches();
            travelPlanDetailsIntent.putStringArrayListExtra(StringDecoder.regionMatches(seed * 5 % seed == 0
                    ? ""
                    : StringSlicer.substring(39, ""),
                    62), countriesName);
            seed = StringDecoder.regionMatches();
            travelPlanDetailsIntent.putExtra(StringDecoder.regionMatches(seed * 3 % seed == 0
                    ? ""
                    : StringSlicer.substring(110, ""), 40),
                    plan);
            getStartActivityForResultWrapper().launch(travelPlanDetailsIntent, 4300, this);
        }

    }

    private ArrayList<String> removeDuplicates(ArrayList<String> alList) {
        LinkedHashSet<String> set = new LinkedHashSet<>(alList);
        if (Integer.parseInt("") != 0) {
            set = null;
        } else {
            alList.clear();
        }
        alList.addAll(set);
        return alList;
    }

    private void onInternationalToggled(CompoundButton buttonView,
                                        boolean isChecked) {
        if (this.toggleRequested) {
            this.toggleRequested = false;
            if (!this.isAllowed) {
                showToast(getString(R.string.app_location_noWriteCapability_text), false);
                return;
            }
            if (!this.sharedCardUsers.isEmpty()) {
                showShareUserImpactPopup(getString(R.string.app_location_sharedCardImpact_text), !isChecked);
                return;
            }
            if (isAddPlanLockActive) {
                return;
            }
            View toggleView = this.internationalToggle;
            TravelPlanActivity target;
            if (Integer.parseInt("") != 0) {
                target = null;
            } else {
                toggleView.setEnabled(false);
                target = this;
            }
            target.isAddPlanLockActive = true;
            sendRequestForInternationalToggle(isChecked);
        }
    }

    public TravelPlanActivity() {
        int seed = StringDecoder.regionMatches();
        homeCountry = StringDecoder.regionMatches(seed * 4 % seed != 0
                ? StringSlicer.substring(35, "") : "", 47);
        seed = StringDecoder.regionMatches();
        carReferenceID = StringDecoder.regionMatches(seed * 2 % seed == 0
                ? "" : StringDecoder.regionMatches("", 21), -24);
        seed = StringDecoder.regionMatches();
        countryCodeWithCommaStr = StringDecoder.regionMatches(seed * 3 % seed == 0 ? ""
                : StringSlicer.substring(13, ""), 22);
        clickListener3 = view -> onTravelPlanClicked(view);
        checkedChangeListener = (compoundButton, isChecked) -> onInternationalToggled(compoundButton, isChecked);
    }

    private void logDebugAndDismiss() {
        MCSLogger logger = this.logger;
        int markerValue = Integer.parseInt("");
        int messageSeed = 1;
        int tagSeed;
        int tagDivisor;
        int tagMultiplier;
        if (markerValue != 0) {
            tagSeed = 1;
            tagDivisor = 1;
            tagMultiplier = 1;
        } else {
            tagSeed = StringDecoder.regionMatches();
            tagMultiplier = 3;
            tagDivisor = tagSeed;
        }
        String tag;
        if (tagSeed * tagMultiplier % tagDivisor == 0) {
            tag = "";
        } else {
            tag = StringSlicer.substring(67, "");
        }
        int step;
        if (Integer.parseInt("") != 0) {
            step = 5;
        } else {
            tag = StringDecoder.regionMatches(tag, -15);
            step = 9;
        }
        int messageMultiplier;
        int messageDivisor;
        if (step != 0) {
            messageSeed = StringDecoder.regionMatches();
            messageMultiplier = 2;
            messageDivisor = messageSeed;
        } else {
            messageMultiplier = 1;
            messageDivisor = 1;
        }
        String message;
        if (messageSeed * messageMultiplier % messageDivisor == 0) {
            message = "";
        } else {
            message = StringSlicer.substring(43, "");
        }
        logger.debug(tag, Integer.parseInt("") == 0 ? StringDecoder.regionMatches(message, 1107) : message);
        dismissLoadingDialog();
    }

    private int getDefaultPlanType() {
        try {
            int seed = StringDecoder.regionMatches();
            return TravelPlanHelper.getTravelPlansDefaults(this,
                    StringDecoder.regionMatches(seed * 5 % seed != 0
                    ? StringSlicer.substring(84, "")
                    : "", -6));
        } catch (ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    private int getDefaultPlanLimit() {
        try {
            int seed = StringDecoder.regionMatches();
            return TravelPlanHelper.getTravelPlansDefaults(this,
                    StringDecoder.regionMatches(seed * 5 % seed != 0
                    ? StringSlicer.substring(5, "")
                    : "",
                    437));
        } catch (ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    private void loadAssetsList() {
        AssetsSingleton sharedInstance = AssetsSingleton.getSharedInstance();
        int step;
        Context applicationContext;
        int categoryBase;
        if (Integer.parseInt("") != 0) {
            step = 15;
            applicationContext = null;
            categoryBase = 0;
        } else {
            applicationContext = getApplicationContext();
            categoryBase = 41;
            step = 5;
        }
        int typeSeed = 1;
        int categoryKey;
        int categorySeed;
        if (step != 0) {
            categoryKey = categoryBase * 39;
            categorySeed = StringSlicer.substring();
        } else {
            categorySeed = 1;
            categoryKey = 1;
        }
        String category = StringSlicer.substring(categoryKey,
                categorySeed * 3 % categorySeed == 0 ? ""
                : StringSlicer.substring(126, ""));
        int markerValue = Integer.parseInt("");
        int typeMultiplier = 2;
        int typeStep;
        int typeKey;
        if (markerValue != 0) {
            typeStep = 14;
            typeKey = 1;
        } else {
            typeKey = 135;
            typeStep = 2;
        }
        int typeDivisor;
        if (typeStep != 0) {
            typeSeed = StringSlicer.substring();
            typeDivisor = typeSeed;
        } else {
            typeDivisor = 1;
            typeMultiplier = 1;
        }
        listCountry = sharedInstance.getAssetsListForCategory(applicationContext, category,
                StringSlicer.substring(typeKey,
                typeSeed * typeMultiplier % typeDivisor != 0 ? StringDecoder.regionMatches("", 40)
                : ""), countryCode);
    }

    private void updateCountryOfResident() {
        if (TravelPlanHelper.canShowCountryOfResident(this)) {
            this.countryLayout.setVisibility(View.VISIBLE);
        }
        View layout = this.countryLayout;
        String marker = "";
        int markerValue = Integer.parseInt("");
        String pendingMarker = "";
        String descriptionFormat = null;
        TravelPlanActivity owner;
        String state;
        int step;
        if (markerValue != 0) {
            state = "";
            step = 9;
            owner = null;
        } else {
            layout.setOnClickListener(this);
            step = 2;
            owner = this;
            state = "";
        }
        if (step != 0) {
            owner.addButton.setOnClickListener(this);
            step = 0;
            state = "";
        } else {
            step += 13;
        }
        TravelPlanActivity nameOwner;
        int id;
        if (Integer.parseInt(state) != 0) {
            step += 13;
            nameOwner = null;
            id = 1;
        } else {
            id = countryId;
            step += 14;
            nameOwner = this;
            state = "";
        }
        String countryIdText;
        String code;
        if (step != 0) {
            countryIdText = String.valueOf(id);
            code = this.countryCode;
            state = "";
            step = 0;
        } else {
            step += 12;
            countryIdText = null;
            code = null;
        }
        String name;
        if (Integer.parseInt(state) != 0) {
            step += 14;
            name = null;
            pendingMarker = state;
        } else {
            name = OnDotAppUtils.getCountryNameById(nameOwner, countryIdText, code);
            step += 12;
            nameOwner = this;
        }
        if (step != 0) {
            nameOwner.countryNameText.setText(name);
            step = 0;
        } else {
            step += 14;
            marker = pendingMarker;
        }
        if (Integer.parseInt(marker) != 0) {
            step += 11;
        } else {
            descriptionFormat = getString(R.string.app_country_of_resident_layout_content_description);
            step += 9;
        }
        String countryNameTextContentDescription = step != 0 ? String.format(descriptionFormat, name) : descriptionFormat;
        this.countryLayout.setContentDescription(countryNameTextContentDescription);
    }

    public static boolean isOpenedFromHome(TravelPlanActivity activity) {
        return activity.isFromHome;
    }

    private void updateInternationalToggle(boolean isDDIAllowed) {
        if (isDecoupled) {
            return;
        }
        StringBuilder descriptionBuilder = new StringBuilder();
        String marker = "";
        int markerValue = Integer.parseInt("");
        int hiddenVisibility = View.GONE;
        TravelPlanActivity toggleOwner = null;
        int step;
        String controlName;
        if (markerValue != 0) {
            step = 8;
            controlName = null;
        } else {
            controlName = getString(R.string.international);
            step = 4;
        }
        int descriptionId = 1;
        int seed;
        if (step != 0) {
            descriptionBuilder.append(controlName);
            seed = StringDecoder.regionMatches();
        } else {
            seed = 1;
        }
        int toggleStep = 2;
        String separator;
        if (seed * 2 % seed == 0) {
            separator = "";
        } else {
            separator = StringSlicer.substring(67,
                    "");
        }
        int decodeStep;
        if (Integer.parseInt("") != 0) {
            decodeStep = 5;
        } else {
            separator = StringDecoder.regionMatches(separator, -16);
            decodeStep = 8;
        }
        Context context;
        if (decodeStep != 0) {
            descriptionBuilder.append(separator);
            descriptionId = R.string.control_international_description;
            context = this;
        } else {
            context = null;
        }
        String description = descriptionBuilder.append(context.getString(descriptionId)).toString();
        String contentDescription;
        if (isDDIAllowed) {
            StringBuilder accessibilityBuilder = new StringBuilder();
            Context stringSource;
            if (Integer.parseInt("") != 0) {
                stringSource = null;
            } else {
                accessibilityBuilder.append(description);
                stringSource = this;
            }
            contentDescription = accessibilityBuilder.append(stringSource.getString(R.string.app_accessibility_switch_on))
                    .toString();
        } else {
            StringBuilder accessibilityBuilder = new StringBuilder();
            Context stringSource;
            if (Integer.parseInt("") != 0) {
                stringSource = null;
            } else {
                accessibilityBuilder.append(description);
                stringSource = this;
            }
            contentDescription = accessibilityBuilder.append(stringSource.getString(R.string.app_accessibility_switch_off))
                    .toString();
        }
        View layout = this.internationalLayout;
        TravelPlanActivity layoutOwner;
        if (Integer.parseInt("") != 0) {
            layoutOwner = null;
        } else {
            layout.setContentDescription(contentDescription);
            layoutOwner = this;
        }
        ToggleButton toggle = layoutOwner.internationalToggle;
        boolean allowed = isAllowed;
        String toggleMarker;
        if (Integer.parseInt("") != 0) {
            toggleStep = 11;
            toggleMarker = "";
        } else {
            toggle.setEnabled(allowed);
            toggle = this.internationalToggle;
            toggleMarker = "";
        }
        // Detach the listener so that setting the state programmatically does not trigger a request
        if (toggleStep != 0) {
            toggle.setOnCheckedChangeListener(null);
            toggleOwner = this;
        } else {
            marker = toggleMarker;
        }
        if (Integer.parseInt(marker) == 0) {
            toggleOwner.internationalToggle.setChecked(isDDIAllowed);
        }
        this.removeLayout.setVisibility(isDDIAllowed ? View.VISIBLE : View.GONE);
        this.detailsLayout.setVisibility(isDDIAllowed ? View.VISIBLE : hiddenVisibility);
        this.internationalToggle.setOnCheckedChangeListener(checkedChangeListener);
    }
}
