/*
 * Reacts to edits of an InternationalTravelPlan's country field. While the field has text, its
 * error and content description are cleared and the clear button is shown; when it becomes empty,
 * the button is hidden, focus returns to the field and an accessibility-focus event is sent for
 * it. Only onTextChanged acts, reaching the plan's views through static accessors on
 * InternationalTravelPlan.
 */
package com.beltera.mcs.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.beltera.mcs.utils.OnDotAppUtils;

class TravelPlanTextWatcher implements TextWatcher {
    final InternationalTravelPlan travelPlan;


    public TravelPlanTextWatcher(final InternationalTravelPlan travelPlan) {
        this.travelPlan = travelPlan;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The choice rests on the whole text after each edit, so deleting the last character, or
        // setting the text to empty, takes the else branch.
        if (s.length() > 0) {
            InternationalTravelPlan.getCountryInputLayout(travelPlan).setError(null);

            InternationalTravelPlan.getClearButton(travelPlan).setVisibility(View.VISIBLE);

            InternationalTravelPlan.getCountryEditText(travelPlan).setContentDescription(null);
        } else {
            InternationalTravelPlan.getClearButton(travelPlan).setVisibility(View.GONE);

            InternationalTravelPlan.getCountryEditText(travelPlan).requestFocus();
            InternationalTravelPlan.getCountryEditText(travelPlan).setFocusable(true);

            InternationalTravelPlan.getCountryEditText(travelPlan).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            OnDotAppUtils.sendAccessibilityEvent(InternationalTravelPlan.getCountryEditText(travelPlan), AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
