/*
 * Lets the user pick travel destinations, which are countries or US states, up to a configured
 * limit, and returns the picks as the activity result. The user types in a search field that
 * filters a list of names. buildUserInterface binds the views and reads the limit, any preselected
 * destinations and an optional JSON map of exclusions from the intent. It then builds the filter
 * adapter from loadDestinationNames and renders an item view for each destination already
 * selected. selectedDestinations is the shared state: a tap on a list row adds to it and a delete
 * button removes from it. Each time, the adapter's updateGlobalDestinationList is told the label,
 * with false when the label is selected and true when it is removed. Save packs each selection
 * into a map keyed by state id or country id and finishes with RESULT_OK.
 */
package com.beltera.mcs.views.travelplan.workflow;

import androidx.core.content.ContextCompat;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.travelplan.TravelPlanDestination;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Handles the Save and Cancel buttons itself. List rows and delete buttons use the listener fields
 * built in the constructor.
 */
public class DestinationsPickerActivity extends com.beltera.mcs.views.BaseActivity implements View.OnClickListener
{
    private ListView destinationListView;
    private AppCompatAutoCompleteTextView searchField;
    private ImageButton clearButton;
    private LinearLayout destinationsContainer;
    private TextView selectedCountText;
    private RelativeLayout rootLayout;
    /**
     * Default limit. buildUserInterface overwrites it with the value from
     * TravelPlanHelper.getTravelPlansDefaults before the adapter is built.
     */
    private int maxDestinations = 15;
    /**
     * Sorted labels handed to the adapter. loadDestinationNames clears and refills this same list
     * instance on every call.
     */
    private List<String> destinationNames = new ArrayList<String>();
	/**
	 * Pool of pickable destinations that sits beside destinationNames. findDestinationByName maps
	 * a tapped label back to one of these by case-insensitive name.
	 */
	private List<TravelPlanDestination> allDestinations = new ArrayList<TravelPlanDestination>();
	/**
	 * buildUserInterface may replace it with the list passed in the intent extras. Every add and
	 * remove goes through this list.
	 */
	private List<TravelPlanDestination> selectedDestinations = new ArrayList<TravelPlanDestination>();
	DestinationsFilterAdaptor adapter;
    /**
     * Parsed JSON from the intent that holds the exclusion lists. It stays null when the extra is
     * absent, empty or fails to parse, and then nothing is excluded.
     */
    Map<String, Object> initialData;
    private String nameKey;
    private String idKey;
    /**
     * Starts true and is only ever set to true in this class, so Cancel shows the save-confirm
     * dialog every time it is pressed.
     */
    boolean hasChanges = true;
    private View.OnClickListener itemDeleteListener;
    AdapterView.OnItemClickListener itemClickListener;

    /**
     * These static accessors let SearchTextWatcher reach the private views it toggles.
     */
    public static ImageButton getClearButton(DestinationsPickerActivity activity) {
        return activity.clearButton;
    }

    public static AppCompatAutoCompleteTextView getSearchField(DestinationsPickerActivity activity) {
        return activity.searchField;
    }

    public static ListView getDestinationListView(DestinationsPickerActivity activity) {
        return activity.destinationListView;
    }

    public static LinearLayout getDestinationsContainer(DestinationsPickerActivity activity) {
        return activity.destinationsContainer;
    }

    /**
     * Resolves the map keys used to read names and ids from asset entries. It also wraps the
     * delete and row-click handlers once, so the same listener instances can be attached to every
     * item view and to the list.
     */
    public DestinationsPickerActivity() {
        int nameSeed = StringDecoder.regionMatches();
        this.nameKey = StringDecoder.regionMatches(nameSeed * 5 % nameSeed != 0 ? StringSlicer.substring(105, "") : "", 121);
        int idSeed = StringDecoder.regionMatches();
        this.idKey = StringDecoder.regionMatches(idSeed * 4 % idSeed != 0 ? StringDecoder.regionMatches("", 61) : "", 6);
        this.hasChanges = true;
        this.itemDeleteListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteClicked(v);
            }
        };
        this.itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onDestinationPicked(parent, view, position, id);
            }
        };
    }

    /**
     * Adds one item view per selected destination to the container and reports each label to the
     * adapter with false. It does not clear the container, so onDeleteClicked removes all views
     * before calling it. The count text is refreshed even when nothing is selected.
     */
    private void renderSelectedDestinations() {
        if (this.selectedDestinations != null && !this.selectedDestinations.isEmpty()) {
            Iterator iterator = this.selectedDestinations.iterator();

            while(iterator.hasNext()) {
                Object next = iterator.next();
                TravelPlanDestination value = Integer.parseInt("") != 0 ? null : (TravelPlanDestination)next;
                View item = this.getDestinationItem(value);
                if (Integer.parseInt("") == 0) {
                    this.destinationsContainer.addView(item);
                }
                this.adapter.updateGlobalDestinationList(this.getDestinationLabel(value), false);
            }
        }

        this.updateSelectedCount();
    }

    /**
     * Rebuilds the pool from two sources: the country assets for the app's default group, then the
     * US state list from TravelPlanHelper. Countries already selected, listed in the excluded
     * countries, or with id 840 are left out. States must have a non-empty value under the checked
     * key and must not be in the excluded states. Every accepted entry adds its label to
     * destinationNames and a matching TravelPlanDestination to allDestinations, so a label can
     * later be mapped back by name.
     */
    private List<String> loadDestinationNames() {
        List<String> excludedCountries = new ArrayList<String>();
        List<String> excludedStates;
        if (Integer.parseInt("") != 0) {
            excludedStates = excludedCountries;
            excludedCountries = null;
        } else {
            excludedStates = new ArrayList<String>();
        }
        int seed;
        // Without initialData both exclusion lists stay empty, so every country and state is a
        // candidate.
        if (this.initialData != null) {
            seed = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
            if (this.initialData.containsKey(StringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(79, "") : "", 36))) {
                seed = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
                String key = seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 110);
                // The value is cast to ArrayList, so a non-list value under this key throws
                // ClassCastException.
                excludedCountries = (ArrayList)this.initialData.get(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(key, 183) : key);
            }

            seed = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
            if (this.initialData.containsKey(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 31) : "", 2597))) {
                seed = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
                excludedStates = (ArrayList)this.initialData.get(StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 13), 56));
            }
        }

        String defaultGroupId = Integer.parseInt("") != 0 ? null : this.getApplicationContext().getString(R.string.app_default_group_id);
        if (Integer.parseInt("") == 0) {
            this.allDestinations.clear();
        }
        this.destinationNames.clear();
        AssetsSingleton assets = AssetsSingleton.getSharedInstance();
        Context assetsContext = null;
        seed = 1;
        if (Integer.parseInt("") == 0) {
            assetsContext = this.getApplicationContext();
            seed = StringDecoder.regionMatches();
        }
        String category = seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 108);
        if (Integer.parseInt("") == 0) {
            category = StringDecoder.regionMatches(category, 4);
        }
        seed = StringDecoder.regionMatches();
        String subCategory = seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 98) : "";

        for (Object value : assets.getAssetsListForCategory(assetsContext, category, Integer.parseInt("") == 0 ? StringDecoder.regionMatches(subCategory, 6) : subCategory, defaultGroupId)) {
            if (value instanceof HashMap) {
                HashMap item = (HashMap)value;
                Object idValue = Integer.parseInt("") != 0 ? null : item.get(this.idKey);
                // The id must be numeric text. A non-numeric value throws NumberFormatException
                // before the entry is checked.
                int id = Integer.parseInt(idValue.toString());
                boolean canAdd = true;
                for (TravelPlanDestination selectedDestination : this.selectedDestinations) {
                    // A country that is already picked is left out, so it cannot be offered and
                    // added a second time.
                    if (!selectedDestination.isUSState() && item.get(this.idKey).toString().equalsIgnoreCase(selectedDestination.getCountryId())) {
                        canAdd = false;
                    }
                }

                // 840 is left out here; the US is offered by its states below
                if (id == 840 || excludedCountries.contains(item.get(this.idKey).toString())) {
                    canAdd = false;
                }

                if (canAdd) {
                    Object name = Integer.parseInt("") != 0 ? null : item.get(this.nameKey);
                    // The country name is stored both as the label and as the destination's
                    // countryName, which is what findDestinationByName compares against.
                    this.destinationNames.add(name.toString());
                    TravelPlanDestination dest = Integer.parseInt("") != 0 ? null : new TravelPlanDestination();
                    dest.setCountryId(item.get(this.idKey).toString());
                    if (Integer.parseInt("") == 0) {
                        dest.setCountryName(item.get(this.nameKey).toString());
                    }

                    this.allDestinations.add(dest);
                }
            }
        }

        for (Object value : TravelPlanHelper.getUsaStateList(this)) {
            if (value instanceof HashMap) {
                HashMap item = (HashMap)value;
                TravelPlanDestination dest = Integer.parseInt("") != 0 ? null : new TravelPlanDestination();
                boolean canAdd = true;
                for (TravelPlanDestination selectedDestination : this.selectedDestinations) {
                    if (selectedDestination.isUSState()) {
                        seed = StringDecoder.regionMatches();
                        if (item.get(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 93), 6)).toString().equalsIgnoreCase(dest.getStateId())) {
                            canAdd = false;
                        }
                    }
                }

                seed = StringDecoder.regionMatches();
                if (item.containsKey(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(114, ""), 3))) {
                    seed = StringDecoder.regionMatches();
                    if (!StringUtils.isEmpty(item.get(StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 9) : "", 7)).toString())) {
                        seed = StringDecoder.regionMatches();
                        if (!excludedStates.contains(item.get(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 86) : "", 1113)).toString()) && canAdd) {
                            seed = StringDecoder.regionMatches();
                            String stateName = item.get(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(34, "") : "", 5)).toString();
                            if (!StringUtils.isEmpty(stateName)) {
                                // A non-empty state name gets a suffix appended. The suffixed text
                                // becomes both the list label and the stored stateName, so tapping
                                // that label finds this entry.
                                StringBuilder builder = new StringBuilder();
                                int suffixSeed = 1;
                                if (Integer.parseInt("") == 0) {
                                    builder.append(stateName);
                                    suffixSeed = StringDecoder.regionMatches();
                                }
                                String suffix = suffixSeed * 4 % suffixSeed == 0 ? "" : StringSlicer.substring(30, "");
                                if (Integer.parseInt("") == 0) {
                                    suffix = StringDecoder.regionMatches(suffix, 13);
                                }
                                stateName = builder.append(suffix).toString();
                            }

                            this.destinationNames.add(stateName);
                            seed = StringDecoder.regionMatches();
                            dest.setStateId(item.get(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 105), -54)).toString());
                            if (Integer.parseInt("") == 0) {
                                dest.setStateName(stateName);
                            }

                            this.allDestinations.add(dest);
                        }
                    }
                }
            }
        }

        // Sorts the labels without regard to case, so "brazil" and "Albania" sort as Albania,
        // brazil. allDestinations keeps its insertion order, which is fine because lookups there
        // are by name.
        Collections.sort(this.destinationNames, Integer.parseInt("") != 0 ? null : new Comparator<String>() {
            public int compareStrings(String o1, String o2) {
                try {
                    return o1.compareToIgnoreCase(o2);
                } catch (DestinationsPickerActivity$IOException error) {
                }
                return 0;
            }

            public int compare(String o1, String o2) {
                try {
                    return this.compareStrings(o1, o2);
                } catch (DestinationsPickerActivity$IOException error) {
                }
                return 0;
            }
        });
        return this.destinationNames;
    }

    /**
     * Estimates the keyboard height as the root view height minus the height of the visible window
     * frame. For example, a root of 2000 px with a visible frame from 0 to 1200 gives 800 px. If
     * 200 dp converts to 600 px, that hides the buttons.
     */
    private void updateBottomButtonsVisibility() {
        Rect rect = new Rect();
        if (Integer.parseInt("") == 0) {
            this.rootLayout.getWindowVisibleDisplayFrame(rect);
        }

        float screenHeight = (float)(Integer.parseInt("") != 0 ? 1 : this.rootLayout.getRootView().getHeight());
        float keypadHeight = screenHeight - (float)(Integer.parseInt("") != 0 ? 1 : rect.bottom - rect.top);
        // the bottom buttons are hidden while the soft keyboard covers more than 200dp
        if ((double)keypadHeight > (double)BaseActivity.dpToPx(this, Integer.parseInt("") != 0 ? 1.0F : 200.0F)) {
            if (Integer.parseInt("") == 0) {
                this.rootLayout.scrollTo(0, 0);
            }

            // Visibility 8 is View.GONE and 0 is View.VISIBLE.
            this.findViewById(R.id.layout_bottom_buttons).setVisibility(8);
        } else {
            if (Integer.parseInt("") == 0) {
                this.rootLayout.scrollTo(0, 0);
            }

            this.findViewById(R.id.layout_bottom_buttons).setVisibility(0);
        }

    }

    /**
     * Turns each selection into a one-entry map, with the state id under one key for states and
     * the country id under another for countries. The list goes into the result intent, and -1 is
     * Activity.RESULT_OK. With nothing selected, an empty list is returned.
     */
    private void returnSelectedDestinations() {
        try {
            ArrayList<HashMap<String, Object>> selectedObjects = new ArrayList<HashMap<String, Object>>();
            if (this.selectedDestinations != null && !this.selectedDestinations.isEmpty()) {
                for (Object object : this.selectedDestinations) {
                    TravelPlanDestination dest = null;
                    HashMap<String, Object> item = null;
                    if (Integer.parseInt("") == 0) {
                        dest = (TravelPlanDestination)object;
                        item = new HashMap<String, Object>();
                    }

                    // The map's key and value both depend on isUSState, so a state never carries a
                    // country id here.
                    if (dest.isUSState()) {
                        int stateSeed = StringSlicer.substring();
                        item.put(StringSlicer.substring(116, stateSeed * 4 % stateSeed == 0 ? "" : StringSlicer.substring(55, "")), dest.getStateId());
                    } else {
                        int countrySeed = StringSlicer.substring();
                        item.put(StringSlicer.substring(3, countrySeed * 2 % countrySeed == 0 ? "" : StringSlicer.substring(91, "")), dest.getCountryId());
                    }

                    selectedObjects.add(item);
                }
            }

            Intent returnIntent = new Intent();
            int resultSeed = StringSlicer.substring();
            returnIntent.putExtra(StringSlicer.substring(451, resultSeed * 3 % resultSeed == 0 ? "" : StringDecoder.regionMatches("", 113)), selectedObjects);
            this.setResult(Integer.parseInt("") != 0 ? 1 : -1, returnIntent);
            this.finish();
        } catch (DestinationsPickerActivity$IOException error) {
        }

    }

    /**
     * Builds a new adapter from freshly loaded names on each call. This is how a country freed by
     * a delete comes back into the list. It is called at start-up and after every delete.
     */
    private void setupAdapter() {
        DestinationsFilterAdaptor adapter = new DestinationsFilterAdaptor(this, this.loadDestinationNames());
        ListView listView = null;
        if (Integer.parseInt("") == 0) {
            this.adapter = adapter;
            listView = this.destinationListView;
        }

        listView.setAdapter(this.adapter);
    }

    private void registerLayoutListener() {
        try {
            // A global layout pass also runs when the soft keyboard opens or closes, so the bottom
            // buttons follow the keyboard.
            this.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    DestinationsPickerActivity.this.updateBottomButtonsVisibility();
                }
            });
        } catch (DestinationsPickerActivity$IOException error) {
        }

    }

    /**
     * Fills the message template with the current limit, for example 15.
     */
    private void showMaxDestinationsDialog() {
        String title = Integer.parseInt("") != 0 ? null : this.getString(R.string.dtp_max_destination_popup_title);
        String template = this.getString(R.string.dtp_max_destination_popup_text);
        Object[] formatArgs = new Object[1];
        formatArgs[0] = this.maxDestinations;
        String message = Integer.parseInt("") != 0 ? null : String.format(template, formatArgs);
        OnDotDialogUtils.showBlockingMessage(this, null, title, message, this.getString(R.string.app_global_ok_text), null, null);
    }

    /**
     * Yes saves exactly as the Save button does. No finishes without calling setResult, so the
     * caller gets the default RESULT_CANCELED. The third button does nothing.
     */
    private void confirmDiscardChanges() {
        try {
            OnDotDialogUtils.showBlockingMessage(this, new DialogClickListener() {
                public void onButton1Click() {
                    try {
                        DestinationsPickerActivity.this.returnSelectedDestinations();
                    } catch (DestinationsPickerActivity$IOException error) {
                    }

                }

                public void onButton2Click() {
                    try {
                        DestinationsPickerActivity.this.finish();
                    } catch (DestinationsPickerActivity$IOException error) {
                    }

                }

                public void onButton3Click() {
                }
            }, null, this.getString(R.string.confirm_changes_save), this.getString(R.string.app_global_yes_text), this.getString(R.string.app_global_no_text), null);
        } catch (DestinationsPickerActivity$IOException error) {
        }

    }

    /**
     * The format string gets two arguments: the selected count first, then the limit.
     */
    private void updateSelectedCount() {
        String format = Integer.parseInt("") != 0 ? null : this.getString(R.string.decoupled_travel_plan_destination_picker_count);
        Object[] args = new Object[2];
        args[0] = this.selectedDestinations.size();
        args[1] = this.maxDestinations;
        this.selectedCountText.setText(String.format(format, args));
    }

    /**
     * Returns the first destination whose country name or state name equals the label, ignoring
     * case. It returns null when the pool is empty or nothing matches, and if names repeat, the
     * earliest entry wins.
     */
    private TravelPlanDestination findDestinationByName(String name) {
        if (this.allDestinations != null && !this.allDestinations.isEmpty()) {
            for (TravelPlanDestination destination : this.allDestinations) {
                if ((destination.getCountryName() != null && destination.getCountryName().equalsIgnoreCase(name))
                        || (destination.getStateName() != null && destination.getStateName().equalsIgnoreCase(name))) {
                    return destination;
                }
            }
        }

        return null;
    }

    /**
     * The tag holds the same object that getDestinationItem put there from selectedDestinations,
     * so remove finds it. The container and adapter are then rebuilt from the reduced selection.
     * Last, the removed label is reported with true, after the remaining labels were reported with
     * false.
     */
    private void onDeleteClicked(View v) {
        if (v.getTag() instanceof TravelPlanDestination) {
            TravelPlanDestination dest = Integer.parseInt("") != 0 ? null : (TravelPlanDestination)v.getTag();
            this.selectedDestinations.remove(dest);

            if (Integer.parseInt("") == 0) {
                this.destinationsContainer.removeAllViews();
                this.setupAdapter();
            }

            if (Integer.parseInt("") == 0) {
                this.renderSelectedDestinations();
            }

            this.hasChanges = true;
            String destinationLabel = this.getDestinationLabel(dest);
            this.adapter.updateGlobalDestinationList(destinationLabel, true);
        }

    }

    /**
     * Inflates one selected-item row. The delete button carries the destination as its tag for
     * onDeleteClicked, and its content description is the delete text followed by the label, for
     * screen readers. An empty label leaves the layout's own text in place.
     */
    public View getDestinationItem(TravelPlanDestination destinationItem) {
        int seed = StringDecoder.regionMatches();
        String serviceName = seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 8) : "";
        if (Integer.parseInt("") == 0) {
            serviceName = StringDecoder.regionMatches(serviceName, 18);
        }
        LayoutInflater inflater = (LayoutInflater)this.getSystemService(serviceName);
        View result = Integer.parseInt("") != 0 ? null : inflater.inflate(R.layout.item_destination_picker_list, (ViewGroup)null);
        TextView itemView = (TextView)result.findViewById(R.id.txtDestination);
        ImageView deleteBtn = Integer.parseInt("") != 0 ? null : (ImageView)result.findViewById(R.id.delete);
        String itemLabel = this.getDestinationLabel(destinationItem);
        if (!TextUtils.isEmpty(itemLabel)) {
            itemView.setText(itemLabel);
        }

        deleteBtn.setTag(destinationItem);
        if (Integer.parseInt("") == 0) {
            deleteBtn.setContentDescription(this.getString(R.string.app_global_delete_text) + " " + itemView.getText());
        }

        deleteBtn.setOnClickListener(this.itemDeleteListener);
        return result;
    }

    /**
     * Countries use their name unchanged. A state name that already contains the checked marker is
     * returned as is, otherwise a suffix is appended. A state with no name gives an empty label.
     */
    private String getDestinationLabel(TravelPlanDestination dest) {
        String label;
        if (dest.isUSState()) {
            if (!TextUtils.isEmpty(dest.getStateName())) {
                String stateName = dest.getStateName();
                int seed = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
                if (stateName.contains(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 71) : "", 35))) {
                    label = dest.getStateName();
                } else {
                    StringBuilder builder = new StringBuilder();
                    if (Integer.parseInt("") == 0) {
                        builder.append(dest.getStateName());
                    }
                    int suffixSeed = StringDecoder.regionMatches();
                    String suffix = suffixSeed * 3 % suffixSeed == 0 ? "" : StringDecoder.regionMatches("", 3);
                    label = builder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 68) : suffix).toString();
                }
            } else {
                label = "";
            }
        } else {
            label = dest.getCountryName();
        }

        return label;
    }

    /**
     * States are compared by state id and countries by country id, ignoring case. A state never
     * matches a country. It returns false for an empty selection.
     */
    private boolean isAlreadySelected(TravelPlanDestination itemDestination) {
        boolean result = false;

        try {
            if (this.selectedDestinations != null && !this.selectedDestinations.isEmpty()) {
                Iterator<TravelPlanDestination> iterator = this.selectedDestinations.iterator();

                while(iterator.hasNext()) {
                    TravelPlanDestination destination = iterator.next();
                    if ((itemDestination.isUSState() && destination.isUSState() && itemDestination.getStateId().equalsIgnoreCase(destination.getStateId()))
                            || (!itemDestination.isUSState() && !destination.isUSState() && itemDestination.getCountryId().equalsIgnoreCase(destination.getCountryId()))) {
                        result = true;
                        break;
                    }
                }
            }
        } catch (DestinationsPickerActivity$IOException error) {
        }

        return result;
    }

    /**
     * Hides the keyboard and clears the search text, which makes SearchTextWatcher swap the list
     * back for the container. The limit is checked before anything else. For example, with a limit
     * of 15 and 15 selected, only the dialog is shown. Otherwise the row's tag is read as the
     * label, and the destination is added only if the label resolves and is not already selected.
     */
    private void onDestinationPicked(AdapterView<?> adapterView, View view, int i, long l) {
        this.hideKeyBoard();
        this.searchField.setText(Integer.parseInt("") != 0 ? null : "");
        if (Integer.parseInt("") == 0) {
            this.destinationListView.setVisibility(8);
        }
        if (Integer.parseInt("") == 0) {
            this.destinationsContainer.setVisibility(0);
        }
        if (this.selectedDestinations.size() >= this.maxDestinations) {
            this.showMaxDestinationsDialog();
        } else if (view.getTag() != null) {
            String selectedDestinationName = Integer.parseInt("") != 0 ? null : view.getTag().toString();
            TravelPlanDestination destinationSelected = this.findDestinationByName(selectedDestinationName);
            if (destinationSelected != null && !this.isAlreadySelected(destinationSelected)) {
                if (Integer.parseInt("") == 0) {
                    this.selectedDestinations.add(destinationSelected);
                    this.hasChanges = true;
                }

                if (Integer.parseInt("") == 0) {
                    this.destinationsContainer.addView(this.getDestinationItem(destinationSelected));
                }

                this.updateSelectedCount();
                this.adapter.updateGlobalDestinationList(selectedDestinationName, false);
            }
        }

    }

    /**
     * Setting empty text runs SearchTextWatcher's empty branch, which hides the clear button and
     * the list.
     */
    private void clearSearchText(View v) {
        try {
            this.searchField.setText("");
        } catch (DestinationsPickerActivity$IOException error) {
        }

    }

    /**
     * The order matters. rootLayout must be bound before the layout listener is registered. The
     * limit, the preselected list and initialData must all be read before setupAdapter, because
     * loadDestinationNames filters on them. The adapter must exist before
     * renderSelectedDestinations and the text watcher use it.
     */
    @Override
    @SuppressLint({"RestrictedApi"})
    public void buildUserInterface() {
        int seed = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
        String serviceName = StringSlicer.substring(seed == 1 && Integer.parseInt("") != 0 ? 1 : 6, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 98));
        LayoutInflater inflater = Integer.parseInt("") != 0 ? null : (LayoutInflater)this.getSystemService(serviceName);
        View rootView = Integer.parseInt("") != 0 ? null : inflater.inflate(R.layout.layout_destination_picker_activity, (ViewGroup)null);
        if (Integer.parseInt("") == 0) {
            this.setMainContent(rootView);
        }

        if (Integer.parseInt("") == 0) {
            this.setTitleBar(true, true, false, this.getString(R.string.dtp_destinations_picker_screen_title));
            // The title bar's right link is hidden. Accessibility value 2 is
            // IMPORTANT_FOR_ACCESSIBILITY_NO.
            this.mTitleBarRightLink = (TextView)this.findViewById(R.id.titlebar_right_link);
            this.mTitleBarRightLink.setVisibility(8);
            this.mTitleBarRightLink.setImportantForAccessibility(2);
        }

        if (Integer.parseInt("") == 0) {
            this.rootLayout = (RelativeLayout)this.findViewById(R.id.destination_picker_root_layout);
            this.destinationListView = (ListView)this.findViewById(R.id.destination_list);
            this.registerLayoutListener();
            this.searchField = (AppCompatAutoCompleteTextView)this.findViewById(R.id.country_name);
            this.clearButton = (ImageButton)this.findViewById(R.id.clear_text);
            if (Integer.parseInt("") == 0) {
                this.clearButton.setContentDescription(this.getString(R.string.app_global_clear_text));
            }

            if (Integer.parseInt("") == 0) {
                this.clearButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        DestinationsPickerActivity.this.clearSearchText(v);
                    }
                });
            }

            this.selectedCountText = (TextView)this.findViewById(R.id.text_selected_destination_count);
            this.destinationsContainer = (LinearLayout)this.findViewById(R.id.destinations_item_container);
            Button submitButton = (Button)this.findViewById(R.id.button_submit);
            submitButton.setText(this.getString(R.string.app_global_save_text));
            submitButton.setOnClickListener(this);
            ((Button)this.findViewById(R.id.button_cancel)).setOnClickListener(this);
        }

        int defaultsSeed = StringSlicer.substring();
        String keyName = StringSlicer.substring(-1, defaultsSeed * 5 % defaultsSeed != 0 ? StringDecoder.regionMatches("", 42) : "");
        if (Integer.parseInt("") == 0) {
            this.maxDestinations = TravelPlanHelper.getTravelPlansDefaults(this, keyName);
        }

        Bundle extras = Integer.parseInt("") != 0 ? null : this.getIntent().getExtras();
        int extrasSeed = StringSlicer.substring();
        if (extras.getSerializable(StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 51, extrasSeed * 5 % extrasSeed == 0 ? "" : StringDecoder.regionMatches("", 112))) != null) {
            Bundle bundle = Integer.parseInt("") != 0 ? null : this.getIntent().getExtras();
            int bundleSeed = StringSlicer.substring();
            // Replaces the empty default with the list passed by the caller, so those destinations
            // show as already selected.
            this.selectedDestinations = (ArrayList)bundle.getSerializable(StringSlicer.substring(279, bundleSeed * 4 % bundleSeed != 0 ? StringDecoder.regionMatches("", 70) : ""));
        }

        Intent intent = this.getIntent();
        int extraSeed = StringSlicer.substring();
        if (intent.hasExtra(StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 931, extraSeed * 4 % extraSeed == 0 ? "" : StringSlicer.substring(65, "")))) {
            int stringSeed = StringSlicer.substring();
            String initialDataStr = this.getIntent().getStringExtra(StringSlicer.substring(Integer.parseInt("") == 0 ? 84 : 1, stringSeed * 3 % stringSeed != 0 ? StringSlicer.substring(27, "") : ""));
            if (!StringUtils.isEmpty(initialDataStr)) {
                try {
                    // Any parse error is swallowed and initialData stays null, which means no
                    // exclusions.
                    this.initialData = OndotJSONUtils.toMap(initialDataStr);
                } catch (Exception error) {
                }
            }
        }

        this.setupAdapter();
        if (Integer.parseInt("") == 0) {
            this.destinationListView.setOnItemClickListener(this.itemClickListener);
        }
        if (Integer.parseInt("") == 0) {
            this.searchField.addTextChangedListener(new SearchTextWatcher(this));
        }
        // Shows the clear button if the field already holds text, because the watcher only reacts
        // to later changes.
        if (this.searchField.getText().toString().length() > 0) {
            this.clearButton.setVisibility(0);
        }

        this.renderSelectedDestinations();
        ColorStateList tintList = Integer.parseInt("") != 0 ? null : ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_edittext_box));
        if (Integer.parseInt("") == 0) {
            this.searchField.setSupportBackgroundTintList(tintList);
        }

        OnDotAppUtils.setCursorColor(this.searchField, ContextCompat.getColor(this, R.color.color_edittext_box));
    }

    /**
     * Hides the keyboard for either button. Cancel acts only when hasChanges is true, and a click
     * on any other view just hides the keyboard.
     */
    @Override
    public void onClick(View view) {
        int seed = StringDecoder.regionMatches();
        String serviceName = seed * 3 % seed != 0 ? StringSlicer.substring(21, "") : "";
        if (Integer.parseInt("") == 0) {
            serviceName = StringDecoder.regionMatches(serviceName, 58);
        }
        InputMethodManager imm = (InputMethodManager)this.getSystemService(serviceName);
        if (Integer.parseInt("") == 0) {
            imm.hideSoftInputFromWindow(this.searchField.getWindowToken(), 0);
        }

        if (view.getId() == R.id.button_submit) {
            this.returnSelectedDestinations();
        } else if (view.getId() == R.id.button_cancel && this.hasChanges) {
            this.confirmDiscardChanges();
        }

    }

    /**
     * Left empty. No data is exchanged through these hooks.
     */
    @Override
    public void onData(Map<String, Object> map) {
    }

    @Override
    public void requestData() {
    }
}
