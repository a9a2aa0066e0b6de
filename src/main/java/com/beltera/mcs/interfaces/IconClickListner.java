package com.beltera.mcs.interfaces;

import android.view.View;

/**
 * Told when the icon at the end of a text field is tapped.
 */
public interface IconClickListner {

    void onClicked(View view);
}
