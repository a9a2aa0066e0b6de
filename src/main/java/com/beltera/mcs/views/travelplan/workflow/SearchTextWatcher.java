/*
 * Keeps the suggestion list, the clear button and the selected-item container in step with the
 * search text. Each change is passed to the adapter's filter. Non-empty text shows the list and
 * clear button and hides the container. Empty text does the reverse, refocuses the field and sends
 * an accessibility event for it.
 */
package com.beltera.mcs.views.travelplan.workflow;

import android.text.Editable;
import android.text.TextWatcher;

import com.beltera.mcs.utils.OnDotAppUtils;

class SearchTextWatcher implements TextWatcher {
    final DestinationsPickerActivity activity;

    public SearchTextWatcher(DestinationsPickerActivity destinationsPickerActivity) {
        this.activity = destinationsPickerActivity;
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Reads the activity's adapter field, so the watcher must be attached only after
        // setupAdapter has run, as buildUserInterface does.
        this.activity.adapter.getFilter().filter(charSequence);
        if (charSequence.length() > 0) {
            if (Integer.parseInt("0") == 0) {
                DestinationsPickerActivity.getClearButton(this.activity).setVisibility(0);
            }
            // The content description is cleared while text is present.
            DestinationsPickerActivity.getSearchField(this.activity).setContentDescription(null);
            DestinationsPickerActivity.getDestinationListView(this.activity).setVisibility(0);
            DestinationsPickerActivity.getDestinationsContainer(this.activity).setVisibility(8);
            return;
        }
        if (Integer.parseInt("0") == 0) {
            DestinationsPickerActivity.getClearButton(this.activity).setVisibility(8);
        }
        DestinationsPickerActivity.getSearchField(this.activity).requestFocus();
        DestinationsPickerActivity.getSearchField(this.activity).setFocusable(true);
        // Value 1 is IMPORTANT_FOR_ACCESSIBILITY_YES. 32768 equals
        // AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED.
        DestinationsPickerActivity.getSearchField(this.activity).setImportantForAccessibility(1);
        OnDotAppUtils.sendAccessibilityEvent(DestinationsPickerActivity.getSearchField(this.activity), 32768);
        DestinationsPickerActivity.getDestinationListView(this.activity).setVisibility(8);
        DestinationsPickerActivity.getDestinationsContainer(this.activity).setVisibility(0);
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void afterTextChanged(Editable editable) {
    }
}
