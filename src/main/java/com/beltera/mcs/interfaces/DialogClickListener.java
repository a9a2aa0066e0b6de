package com.beltera.mcs.interfaces;

/**
 * The buttons of a card app dialog; a dialog calls the one that was tapped. The listeners of the
 * card app extend it and override the buttons they handle.
 */
public abstract class DialogClickListener {

    public void onButton1Click() {
    }

    public void onButton2Click() {
    }

    public void onButton3Click() {
    }
}
