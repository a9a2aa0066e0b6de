package com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews;

import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;
import com.beltera.mcs.dynamicworkflow.views.widgets.listener.OnLinkViewClickListener;

/**
 * A field that shows a link and tells a listener when it is tapped.
 */
public interface HybridLinkField extends FormField {

    void setLinkViewClickListener(OnLinkViewClickListener linkViewClickListener);
}
