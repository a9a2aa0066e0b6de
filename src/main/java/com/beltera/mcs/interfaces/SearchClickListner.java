package com.beltera.mcs.interfaces;

/**
 * Told when the search icon of a search field is tapped.
 */
public interface SearchClickListner {

    void searchIconClicked();
}
