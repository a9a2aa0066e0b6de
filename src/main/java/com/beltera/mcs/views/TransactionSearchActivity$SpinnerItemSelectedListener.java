/*
 * Shows or hides rows of the search screen based on the spinner position: position 1 shows the
 * amount row, position 2 shows the date and time rows, and any other position hides all three.
 * When nothing is selected, all three are hidden.
 */
package com.beltera.mcs.views;

import android.view.View;
import android.widget.AdapterView;

class TransactionSearchActivity$SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final TransactionSearchActivity searchActivity;

    public TransactionSearchActivity$SpinnerItemSelectedListener(TransactionSearchActivity ctx){searchActivity =ctx;}

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // Each row's visibility is set independently, so switching from 2 to 1 hides date and time
        // while showing amount.
        searchActivity.setVisibility(position == 1, searchActivity.relativeAmount);
        searchActivity.setVisibility(position == 2,searchActivity.relativeDate);
        searchActivity.setVisibility(position == 2, searchActivity.relativeTime);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        searchActivity.setVisibility(false, searchActivity.relativeAmount);
        searchActivity.setVisibility(false, searchActivity.relativeDate);
        searchActivity.setVisibility(false, searchActivity.relativeTime);
    }
}
