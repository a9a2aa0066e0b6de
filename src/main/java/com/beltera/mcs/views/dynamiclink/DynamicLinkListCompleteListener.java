package com.beltera.mcs.views.dynamiclink;

import java.util.List;

/**
 * Told when the dynamic link groups of a page have been read (from the database or the server).
 */
public interface DynamicLinkListCompleteListener {

    void onDynamicListFetchComplete(String pageName, List<DynamicLinkPageGroup> dynamicLinkPageGroups, boolean fromServer);
}
