package com.beltera.mcs.views.dynamiclink.uicomponent;

import com.beltera.mcs.views.dynamiclink.DynamicLink;

/**
 * Told when the call of a dynamic link's action has finished, with the link.
 */
public interface DynamicLinkAPIActionListener {

    void DynamicLinkAPIActionListener(DynamicLink dynamicLink);
}
