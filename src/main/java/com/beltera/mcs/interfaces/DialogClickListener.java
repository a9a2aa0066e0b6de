package com.beltera.mcs.interfaces;

/**
 * The buttons of a card app dialog; a dialog calls the one that was tapped.
 */
public interface DialogClickListener {

    default void onButton1Click() {
    }

    default void onButton2Click() {
    }

    default void onButton3Click() {
    }
}
