/*
 * Filters the owner adapter's countries by a case-insensitive name prefix for an autocomplete
 * dropdown. performFiltering rebuilds the owner's shared filtered list from its full copy of all
 * countries. publishResults then replaces the adapter's displayed items with that list, but only
 * when it is non-empty. The filter reads and writes lists that the owner holds, reached through
 * its static accessors, so the full copy stays intact for the next query.
 */
package com.beltera.mcs.widgets;

import android.annotation.SuppressLint;
import android.widget.Filter;

import androidx.annotation.Nullable;

import com.beltera.mcs.views.travelplan.TravelPlanCountry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class CountryFilter extends Filter {

    /**
     * Adapter whose allCountries and filteredCountries lists this filter reads and fills, and
     * whose displayed items it replaces.
     */
    final CountrynameFilterAdapter owner;

    public CountryFilter(CountrynameFilterAdapter owner) {
        super();
        this.owner = owner;
    }

    /**
     * Text placed in the field when the user picks a suggestion, which is the country's name.
     */
    @Override
    public CharSequence convertResultToString(Object resultValue) {
        try {
            String str = ((TravelPlanCountry) resultValue).getCountryName();
            return str;
        } catch (CountrynameFilterException e) {
            return null;
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public FilterResults performFiltering(@Nullable CharSequence charSequence) {
        // A null query returns empty results with count 0, so publishResults leaves the displayed
        // list as it is.
        if (charSequence != null) {
            // Cleared first so matches from the previous query do not pile up with the new ones.
            CountrynameFilterAdapter.getFilteredCountries(this.owner).clear();
            for (TravelPlanCountry usState : (List<TravelPlanCountry>) CountrynameFilterAdapter.getAllCountries(this.owner)) {
                // Both sides are lowercased in the English locale and only the start is compared,
                // so the query "ge" matches "Germany" but not "Niger"; null entries are skipped.
                if (usState != null && usState.getCountryName().toLowerCase(Locale.ENGLISH).startsWith(charSequence.toString().toLowerCase(Locale.ENGLISH))) {
                    CountrynameFilterAdapter.getFilteredCountries(owner).add(usState);
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = CountrynameFilterAdapter.getFilteredCountries(owner);
            filterResults.count = CountrynameFilterAdapter.getFilteredCountries(owner).size();
            return filterResults;
        } else {
            return new FilterResults();
        }
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        List<TravelPlanCountry> filteredList = (ArrayList<TravelPlanCountry>) filterResults.values;
        // With no matches the count is 0 and the adapter keeps showing its previous items.
        if (filterResults.count > 0) {
            this.owner.clear();
            for (TravelPlanCountry c : filteredList) {

                this.owner.add(c);
                this.owner.notifyDataSetChanged();
            }
        }
    }

}
