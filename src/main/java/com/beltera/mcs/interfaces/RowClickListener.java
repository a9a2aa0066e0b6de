package com.beltera.mcs.interfaces;

/**
 * Told when a row of a list is tapped: what was tapped and the data the row carries.
 */
public interface RowClickListener {

    void onItemClicked(Object item, Object data);
}
