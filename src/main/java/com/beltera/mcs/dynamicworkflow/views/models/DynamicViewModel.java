package com.beltera.mcs.dynamicworkflow.views.models;

/**
 * A model that a {@link com.beltera.mcs.dynamicworkflow.views.creator.Creator} turns into a view.
 */
public interface DynamicViewModel {
}
