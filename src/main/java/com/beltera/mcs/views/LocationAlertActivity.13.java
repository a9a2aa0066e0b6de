package com.beltera.mcs.views;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.database.SubscriberCountryProvider;
import com.beltera.mcs.database.SubscriberProvider;
import com.beltera.mcs.database.SubscriberRegionsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.model.OndotSubscriberRegion;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.utils.CardSupportedConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.travelplan.TravelPlanActivity;
import com.beltera.mcs.views.travelplan.workflow.TravelPlanHelper;
import java.util.ArrayList;

public class LocationAlertActivity extends BaseActivity implements View.OnClickListener, MyLocationToggleListener {

    static final String[] statusStrings;

    static final String[] regionStrings;

    static final String[] alertStrings;

    static final String[] subscriberRegionsProjection;

    private ArrayList<OndotSubscriberRegion> regions;

    private LinearLayout alertTypeLayout;
    private LinearLayout internationalAlertTypeLayout;
    private ArrayList<OndotSubscriberTravelPlan> travelPlans;
    private LinearLayout footerLayout;
    private String locationName;
    private int alertType;
    private String cardName;

    private ArrayList<String> countryNames;

    private boolean canReadAlerts = false;
    private boolean alertsEnabled = false;
    private boolean canReadTravelPlans = false;
    private boolean canWriteLocationMode = false;
    private boolean regionEnabled = false;
    private boolean internationalEnabled = false;

    private boolean cardDetailsPending = false;
    private boolean firstLaunch;
    boolean confirmationShown;

    @Override
    public void onClick(View view) {
        if(view.getId() == com.beltera.mcs.R.id.titlebar_icon_left) {
            confirmationShown = false;
            if(regionEnabled && isFeatureEnabled(alertTypeLayout, 2) && regions.isEmpty()) {
                showConfirmation(true, 2);
            } else if(isFeatureEnabled(internationalAlertTypeLayout, 1) && travelPlans.isEmpty() && alertType == 6 && internationalEnabled){
                CardSupportedConfig config = CardSupportedConfig.getSharedInstance(this);
                int step;
                int keyOffset;
                if (Integer.parseInt("") != 0) {
                    step = 13;
                    keyOffset = 1;
                } else {
                    keyOffset = 4;
                    step = 10;
                }
                int seed;
                int factor;
                int divisor;
                if (step != 0) {
                    seed = StringSlicer.substring();
                    factor = 5;
                    divisor = seed;
                } else {
                    seed = 1;
                    divisor = 1;
                    factor = 1;
                }
                if(config.isFeatureEnable(StringSlicer.substring(keyOffset,
                        seed * factor % divisor == 0 ? ""
                        : StringSlicer.substring(100, ""))) && !isCardFeatureEnabled()) {
                    showConfirmation(true, 1);
                } else {
                    openDrawer();
                }
            } else {
                openDrawer();
            }
        } else if(view == footerLayout){

            Intent intent = new Intent(getApplicationContext(), TravelPlanActivity.class);
            int locationSeed = StringSlicer.substring();
            intent.putExtra(StringSlicer.substring(1457,
                    locationSeed * 3 % locationSeed == 0 ? ""
                    : StringSlicer.substring(30, "")), locationName);
            int cardSeed = StringSlicer.substring();
            intent.putExtra(StringSlicer.substring(145,
                    cardSeed * 4 % cardSeed == 0 ? ""
                    : StringSlicer.substring(69, "")), cardName);
            startActivity(intent);
        }
    }

    // Resets the alert flags, creates the country list and registers this activity as location toggle listener.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String zeroText = "";
        int branchFlag = Integer.parseInt("");
        String pendingText = "";
        String flagText;
        int step;
        if (branchFlag != 0) {
            flagText = "";
            step = 8;
        } else {
            canWriteLocationMode = false;
            step = 13;
            flagText = "";
        }
        int counter;
        if (step != 0) {
            isHomeButtonValidationNeeded = true;
            flagText = "";
            counter = 0;
        } else {
            counter = step + 8;
        }
        if (Integer.parseInt(flagText) != 0) {
            counter += 13;
        } else {
            regionEnabled = false;
            counter += 11;
            flagText = "";
        }
        if (counter != 0) {
            internationalEnabled = false;
            flagText = "";
            counter = 0;
        } else {
            counter += 5;
        }
        if (Integer.parseInt(flagText) != 0) {
            counter += 11;
        } else {
            canReadAlerts = false;
            counter += 4;
            flagText = "";
        }
        if (counter != 0) {
            alertsEnabled = false;
            flagText = "";
            counter = 0;
        } else {
            counter += 4;
        }
        int nextCounter;
        if (Integer.parseInt(flagText) != 0) {
            nextCounter = counter + 8;
        } else {
            canReadTravelPlans = false;
            nextCounter = counter + 13;
            flagText = "";
        }
        if (nextCounter != 0) {
            cardDetailsPending = false;
            flagText = "";
            nextCounter = 0;
        } else {
            nextCounter += 5;
        }
        if (Integer.parseInt(flagText) != 0) {
            nextCounter += 11;
            pendingText = flagText;
        } else {
            firstLaunch = true;
            nextCounter += 6;
        }
        LocationAlertActivity listener = null;
        ArrayList<String> list;
        LocationAlertActivity target;
        if (nextCounter != 0) {
            list = new ArrayList<>();
            target = this;
        } else {
            list = null;
            target = null;
            zeroText = pendingText;
        }
        if (Integer.parseInt(zeroText) == 0) {
            target.countryNames = list;
            listener = this;
            target = listener;
        }
        target.setMyLocationToggleListener(listener);
        TravelPlanHelper.setNumberOfTravelPlan(this, 0);
    }

    // Builds the cursor loader for the requested loader id.
    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        String tailText = "";
        int scale = 13;
        int offset = 24;
        String checkText = "";
        int regionFactor = 2;
        int countryFactor = 5;
        int base = 0;
        int value = 1;
        switch (i) {
            case 0: {
                StringBuilder builder = new StringBuilder();
                int seedFlag;
                int keyOffset;
                if (Integer.parseInt("") != 0) {
                    seedFlag = 7;
                    keyOffset = 1;
                } else {
                    keyOffset = 4;
                    seedFlag = 8;
                }
                int seed;
                if (seedFlag != 0) {
                    seed = StringSlicer.substring();
                } else {
                    regionFactor = 1;
                    seed = 1;
                }
                String part = StringSlicer.substring(keyOffset,
                        seed * regionFactor % seed == 0 ? ""
                        : StringSlicer.substring(1, ""));
                if (Integer.parseInt("") != 0) {
                    checkText = "";
                    countryFactor = 8;
                } else {
                    builder.append(part);
                    part = locationName;
                }
                int shift;
                int delta;
                if (countryFactor != 0) {
                    builder.append(part);
                    shift = -36;
                    delta = -14;
                    checkText = "";
                } else {
                    delta = 0;
                    shift = 0;
                }
                int divisor;
                int nameOffset;
                if (Integer.parseInt(checkText) != 0) {
                    divisor = 1;
                    nameOffset = 1;
                } else {
                    divisor = StringSlicer.substring();
                    nameOffset = delta - shift;
                    value = divisor;
                }
                String separator = StringSlicer.substring(nameOffset,
                        value * 3 % divisor == 0 ? "" : StringSlicer.substring(110, ""));
                if (Integer.parseInt("") != 0) {
                    scale = 0;
                } else {
                    builder.append(separator);
                    base = 61;
                }
                int typeOffset = base * scale;
                int typeSeed = StringSlicer.substring();
                String typeKey = StringSlicer.substring(typeOffset,
                        typeSeed * 3 % typeSeed != 0 ? StringSlicer.substring(24, "")
                        : "");
                if (Integer.parseInt("") != 0) {
                    tailText = typeKey;
                } else {
                    builder.append(typeKey);
                }
                String selection = builder.append(tailText).append(alertType).toString();
                int orderSeed;
                return new CursorLoader(this, SubscriberRegionsProvider.CONTENT_URI,
                        subscriberRegionsProjection,
                        selection,
                        null,
                        StringSlicer.substring(3,
                        (orderSeed = StringSlicer.substring()) * 4 % orderSeed == 0
                        ? ""
                        : StringSlicer.substring(50, "")));
            }

            case 1:
                return new CursorLoader(this, SubscriberProvider.CONTENT_URI, regionStrings, null, null, null);

            case 2: {
                int cardSeed;
                return new CursorLoader(this, CardsProvider.CONTENT_URI,
                        statusStrings,
                        new StringBuilder()
                        .append(StringSlicer.substring(741,
                        (cardSeed = StringSlicer.substring()) * 5 % cardSeed == 0
                        ? "" : StringSlicer.substring(19, "")))
                        .append(locationName).append("").toString(),
                        null,
                        null);
            }

            case 3: {
                StringBuilder builder = new StringBuilder();
                int branchFlag = Integer.parseInt("");
                int appendFlag = 11;
                int countFlag = 12;
                int keyOffset;
                int seedFlag;
                if (branchFlag != 0) {
                    keyOffset = 1;
                    seedFlag = 11;
                } else {
                    keyOffset = 1953;
                    seedFlag = 12;
                }
                int seed;
                if (seedFlag != 0) {
                    seed = StringSlicer.substring();
                } else {
                    countryFactor = 1;
                    seed = 1;
                }
                String part = StringSlicer.substring(keyOffset,
                        seed * countryFactor % seed == 0 ? ""
                        : StringSlicer.substring(18, ""));
                if (Integer.parseInt("") != 0) {
                    checkText = "";
                } else {
                    builder.append(part);
                    part = locationName;
                    appendFlag = 6;
                }
                int delta;
                if (appendFlag != 0) {
                    builder.append(part);
                    delta = -4;
                    checkText = "";
                } else {
                    offset = 0;
                    delta = 0;
                }
                int separatorSeed;
                int nameOffset;
                if (Integer.parseInt(checkText) != 0) {
                    separatorSeed = 1;
                    nameOffset = 1;
                } else {
                    nameOffset = delta + offset;
                    separatorSeed = StringSlicer.substring();
                }
                String separator = StringSlicer.substring(nameOffset,
                        separatorSeed * 3 % separatorSeed != 0
                        ? StringSlicer.substring(1, "") : "");
                int shift;
                if (Integer.parseInt("") != 0) {
                    shift = 0;
                    countFlag = 6;
                } else {
                    builder.append(separator);
                    base = 31;
                    shift = -42;
                }
                int typeOffset;
                int typeSeed;
                int typeDivisor;
                if (countFlag != 0) {
                    typeOffset = base - shift;
                    typeSeed = StringSlicer.substring();
                    typeDivisor = typeSeed;
                } else {
                    typeSeed = 1;
                    typeDivisor = 1;
                    typeOffset = 1;
                }
                String typeKey = StringSlicer.substring(typeOffset,
                        typeSeed * 3 % typeDivisor == 0 ? ""
                        : StringDecoder.regionMatches("", 4));
                if (Integer.parseInt("") != 0) {
                    tailText = typeKey;
                } else {
                    builder.append(typeKey);
                    scale = 4;
                }
                if (scale != 0) {
                    builder.append(tailText);
                    value = alertType;
                }
                String selection = builder.append(value).toString();
                int orderSeed;
                return new CursorLoader(this, SubscriberCountryProvider.CONTENT_URI,
                        alertStrings, selection,
                        null,
                        StringSlicer.substring(203,
                        (orderSeed = StringSlicer.substring()) * 5 % orderSeed != 0
                        ? StringSlicer.substring(63, "")
                        : ""));
            }
        }

        return null;
    }

}
