/*
 * On each selection, replaces the text of the spinner's first child view with the chosen zone's
 * display name and sets a spoken description joining the time-zone label, a separator and that
 * name. It looks up timeZones by position, so the list must keep the adapter order set in
 * fillTimeZone.
 */
package com.beltera.mcs.views;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

class TimeZoneSelectionListener implements AdapterView.OnItemSelectedListener {

	final DonotDisturbActivity donotDisturbActivity;

	public TimeZoneSelectionListener(DonotDisturbActivity donotDisturbActivity) {
		this.donotDisturbActivity = donotDisturbActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The child can be null when the spinner has no laid-out child, and then the text, arrow
		// and description are left unchanged.
		TextView chosenItemTextView = (TextView) parent.getChildAt(0);
		String choosenItemName = donotDisturbActivity.timeZones.get(position).zoneName;
		if (chosenItemTextView != null) {
			donotDisturbActivity.timeZoneSpinner
					.setArrowDown(chosenItemTextView);
			chosenItemTextView.setText(choosenItemName);
			StringBuilder description = new StringBuilder();
			description.append(donotDisturbActivity
					.getString(R.string.app_dnd_timeZone_text));
			description.append(StringSlicer.decode(2065, ""));
			description.append(choosenItemName);
			chosenItemTextView.setContentDescription(description.toString());
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
