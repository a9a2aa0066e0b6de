/*
 * Forwards each item event from the additional alerts list to a static handler on
 * AdditionalAlertsActivity, passing the held activity and the item index so that the activity
 * applies the change.
 */
package com.beltera.mcs.views.additionalalerts;

class AdditionalAlertsItemListener implements AdditionalAlertsAdapter.ItemListener {

    final AdditionalAlertsActivity activity;

    /**
     * Simple adapter for event handlers from the additional alert item UI.
     * @param activity The AdditionalAlertsActivity to inform of events.
     */
    public AdditionalAlertsItemListener(AdditionalAlertsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClicked(int index) {
        try {
            AdditionalAlertsActivity.onToggleExpanded(activity, index);
        } catch (AdditionalAlertsActivity$IOException ignore) {}
    }

    @Override
    public void onChanged(int index) {
        try {
            AdditionalAlertsActivity.onToggleEnabled(activity, index);
        } catch (AdditionalAlertsActivity$IOException ignore) {}
    }

    @Override
    public void onNumberSelection(int index, int valueType) {
        // Opens a number picker whose lower bound is fixed at 1. The upper bound and the starting
        // value are both read from the activity for this item and value type before the picker is
        // shown.
        AdditionalAlertsActivity.onShowNumberPicker(
                activity,
                index,
                valueType,
                1,
                AdditionalAlertsActivity.queryMaxValue(activity, index, valueType),
                AdditionalAlertsActivity.queryCurrentValue(activity, index, valueType));
    }
}
