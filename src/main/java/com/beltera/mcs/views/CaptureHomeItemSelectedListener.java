/*
 * Handles a selection in an adapter view for DepositCheckCaptureHome. The entry at the chosen
 * position in the home's item list is recorded as the selected item. Only when it differs from the
 * previous item is the operation confirmation id reset to empty and the home's change handler run.
 */
package com.beltera.mcs.views;

import android.view.View;
import android.widget.AdapterView;

class CaptureHomeItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final DepositCheckCaptureHome home;

    public CaptureHomeItemSelectedListener(DepositCheckCaptureHome outerClassInstance) {
        home = outerClassInstance;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
        // Negative positions are ignored, such as AdapterView.INVALID_POSITION (-1).
        if (index >= 0) {
            if (0 == 0) {
                DepositCheckCaptureHome.setSelectedItem(home, (String) DepositCheckCaptureHome.getItemList(home).get(index));
            }
            // Picking the same item again keeps the existing confirmation id.
            if (!DepositCheckCaptureHome.getSelectedItem(home).equals(DepositCheckCaptureHome.getPreviousItem(home))) {
                DepositCheckCaptureHome.setOperationConfirmationId("");
                DepositCheckCaptureHome.onSelectedItemChanged(home);
            }
        }
    }

    /**
     * Clearing the selection changes nothing.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
