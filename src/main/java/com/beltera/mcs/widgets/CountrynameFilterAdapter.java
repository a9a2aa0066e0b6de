/*
 * Supplies country rows to an autocomplete dropdown and filters them by name prefix through a
 * CountryFilter built with it. The constructor keeps the caller's list as the displayed list,
 * copies it into allCountries as the unfiltered source, and starts an empty filteredCountries that
 * the filter refills on each query. getView inflates a dropdown row and adds a labelled click
 * action for accessibility. It then writes the country name into the row's text view, prefixed by
 * the flag text when showFlag is set.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.travelplan.TravelPlanCountry;

import java.util.ArrayList;
import java.util.List;

public class CountrynameFilterAdapter extends ArrayAdapter<TravelPlanCountry> {

    /**
     * Single filter instance reused across queries and returned by getFilter.
     */
    Filter filter;
    private Context context;
    int layoutResource;
    int textViewResource;
    /**
     * Holds the list reference the caller passed, which is also handed to the superclass; getView
     * reads rows from it by position.
     */
    private List<TravelPlanCountry> countries;

    /**
     * Unfiltered snapshot made at construction, so every query searches the full set even after
     * the displayed list has been cleared.
     */
    private List<TravelPlanCountry> allCountries;


    /**
     * Working list that CountryFilter clears and refills on each non-null query.
     */
    private List<TravelPlanCountry> filteredCountries;


    /**
     * When true, each row shows the flag text before the name.
     */
    boolean showFlag = false;

    public CountrynameFilterAdapter(@NonNull Context context, int resource, int textViewResourceId, @NonNull List<TravelPlanCountry> objectsArrayList, boolean showFlag) {
        super(context, resource, textViewResourceId, objectsArrayList);
        this.filter = new CountryFilter(this);
        this.context = context;
        this.layoutResource = resource;
        this.textViewResource = textViewResourceId;
        this.countries = objectsArrayList;
        // Copied so that clearing the adapter while filtering does not empty the source that later
        // queries search.
        allCountries = new ArrayList<TravelPlanCountry>(objectsArrayList);
        filteredCountries = new ArrayList<>();
        this.showFlag = showFlag;
    }


    @NonNull
    @Override
    public Filter getFilter() {
        return filter;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A new row is inflated only when no recycled view is supplied; the inflater comes from a
        // system service whose name is computed here.
        if (convertView == null) {
            int seed = 1;
            int factor = 1;
            if (Integer.parseInt("") == 0) {
                seed = StringDecoder.regionMatches();
                factor = 4;
            }
            String serviceName = seed * factor % seed == 0 ? "" : StringDecoder.regionMatches("", 98);
            if (Integer.parseInt("") == 0) {
                serviceName = StringDecoder.regionMatches(serviceName, 693);
            }
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(serviceName);
            convertView = inflater.inflate(R.layout.app_dropdown_text, parent, false);
        }

        // A new delegate is set on every bind, including recycled rows, replacing any earlier one.
        convertView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(@NonNull View v, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(v, info);
                int seed = 1;
                int factor = 1;
                if (Integer.parseInt("") == 0) {
                    seed = StringDecoder.regionMatches();
                    factor = 5;
                }
                String actionLabel = seed * factor % seed != 0 ? StringSlicer.substring(123, "") : "";
                if (Integer.parseInt("") == 0) {
                    actionLabel = StringDecoder.regionMatches(actionLabel, 3);
                }
                // Announces the standard click action with a custom label for accessibility
                // services.
                info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK.getId(), actionLabel));
            }
        });

        String country_name = null;
        String country_flag = null;
        if (Integer.parseInt("") == 0) {
            // The position indexes the displayed list, so it must be below that list's current
            // size.
            country_name = countries.get(position).getCountryName();
        }
        if (Integer.parseInt("") == 0) {
            country_flag = countries.get(position).getCountryFlag();
        }
        // A null name leaves whatever text a recycled row already held.
        if (country_name != null) {
            TextView textView = convertView.findViewById(R.id.text1);
            if (textView != null) {
                if (showFlag) {
                    int seed = StringDecoder.regionMatches();
                    String separator = StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 25), 108);
                    // Row text is the flag, then a computed separator, then the name.
                    textView.setText(country_flag + separator + country_name);
                } else {
                    textView.setText(country_name);
                }
            }
        }
        return convertView;
    }

    /**
     * Static accessors let CountryFilter reach the private lists; they return the adapter's own
     * list objects.
     */
    public static List getAllCountries(CountrynameFilterAdapter filterAdapter) {
        return filterAdapter.allCountries;
    }

    public static List getFilteredCountries(CountrynameFilterAdapter filterAdapter) {
        return filterAdapter.filteredCountries;
    }

}
