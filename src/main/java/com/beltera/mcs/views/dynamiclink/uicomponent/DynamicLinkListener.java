package com.beltera.mcs.views.dynamiclink.uicomponent;

import com.beltera.mcs.views.dynamiclink.DynamicLink;

/**
 * Told when a dynamic link's view (action row, banner, overlay) is tapped, with the view that
 * shows it.
 */
public interface DynamicLinkListener {

    void onDynamicLinkViewClick(DynamicLink dynamicLink, Object component);
}
