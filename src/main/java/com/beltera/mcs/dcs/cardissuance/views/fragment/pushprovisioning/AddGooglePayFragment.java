/*
 * Shows the page offering to add the card to Google Pay. newInstance builds a bare fragment with
 * no arguments, getPageTitleResId gives its title string resource, and onCreateView inflates the
 * layout and hands the add button's taps to the hosting activity.
 */
package com.beltera.mcs.dcs.cardissuance.views.fragment.pushprovisioning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.beltera.mcs.R;

/**
 * Offers to add the issued card to Google Pay; the tap goes to the screen's click listener.
 */
public class AddGooglePayFragment extends Fragment {

    public static AddGooglePayFragment newInstance() {
        return new AddGooglePayFragment();
    }

    public int getPageTitleResId() {
        return R.string.dcs_add_google_pay_title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dcs_add_google_pay, container, false);
        // If the host is not a click listener, or getActivity is still null, the check fails and
        // the button is left unwired instead of throwing ClassCastException.
        if (getActivity() instanceof View.OnClickListener) {
            view.findViewById(R.id.addToGooglePay).setOnClickListener((View.OnClickListener) getActivity());
        }
        return view;
    }
}
