package com.banking.bankinglibrary.activities.fragment;

import android.os.Bundle;

import com.banking.bankinglibrary.controller.BaseScreenFragment;

/**
 * A terms-and-conditions or policy page. Its BioCatch context (argument "bioCatchContext") is
 * reported while the page is shown.
 */
public class PolicyFragment extends BaseScreenFragment {
    public static final String ARG_BIOCATCH_CONTEXT = "bioCatchContext";

    /** The BioCatch context name of the page, or null when it has none. */
    public String getBioCatchContextName() {
        Bundle arguments = getArguments();
        return arguments != null ? arguments.getString(ARG_BIOCATCH_CONTEXT) : null;
    }
}
