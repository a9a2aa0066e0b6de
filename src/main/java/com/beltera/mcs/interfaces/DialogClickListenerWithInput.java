package com.beltera.mcs.interfaces;

/**
 * The buttons of a card app dialog that asks for a text; the tapped button gets the text entered.
 */
public interface DialogClickListenerWithInput {

    void onButton1Click(Object value);

    void onButton2Click(Object value);

    void onButton3Click(Object value);
}
