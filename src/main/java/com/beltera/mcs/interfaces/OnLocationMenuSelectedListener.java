package com.beltera.mcs.interfaces;

/**
 * A screen that edits a region: asked before a menu item leaves it whether its state has changed,
 * and then shows its pop-up for that menu item.
 */
public interface OnLocationMenuSelectedListener {

    boolean stateHasChanged();

    void showPopUp(int optionMenuId);
}
