package com.beltera.mcs.dynamicworkflow.data;

import java.util.Map;

/**
 * The workflow assets of one group: its states, state parameters, asset categories and card summary.
 */
public interface AssetsInstance {

    Map<String, Object> getAssetsByCategory(String category, String groupId);

    Object getCrdSummary(String cardToken, String forGroup);

    Map<String, Object> getStateParameters(String groupId);

    Map<String, Object> getStates(String groupId);
}
