package com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews;

import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;
import com.beltera.mcs.dynamicworkflow.views.widgets.listener.OnNavigationViewClickListener;

/**
 * A row that leads to another screen and tells a listener when it is tapped.
 */
public interface NavigationRowField extends FormField {

    void setItemClickListener(OnNavigationViewClickListener listener);
}
