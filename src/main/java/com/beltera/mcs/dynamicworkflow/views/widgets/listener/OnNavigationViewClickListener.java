package com.beltera.mcs.dynamicworkflow.views.widgets.listener;

import android.os.Bundle;
import android.view.View;

import com.beltera.mcs.dynamicworkflow.common.constant.NavigationType;

/**
 * Told when a navigation row in a workflow screen is tapped.
 */
public interface OnNavigationViewClickListener {

    void onLinkClick(View view, NavigationType navigationType, Bundle properties);
}
