package com.beltera.mcs.interfaces;

/**
 * Told when the user removes a PayPal account from the list.
 */
public interface PayPalListener {

    void onRemoveClick(int position);
}
