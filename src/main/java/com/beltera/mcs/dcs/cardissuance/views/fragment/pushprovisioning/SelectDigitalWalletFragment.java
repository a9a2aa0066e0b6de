/*
 * Inflates the wallet choice page and keeps the visibility of its two wallet rows in fields, so a
 * caller can set it before or after the view exists. Each setter stores the value and applies it
 * at once if the row is already inflated. onCreateView applies the stored values, so a setting
 * made before inflation is not lost. Both rows start hidden.
 */
package com.beltera.mcs.dcs.cardissuance.views.fragment.pushprovisioning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.beltera.mcs.R;

/**
 * The wallets the issued card can be added to, each shown once the screen finds the card eligible
 * for it. A tap on a wallet goes to the screen's click listener.
 */
public class SelectDigitalWalletFragment extends Fragment {

    private View googleLayout;
    private View samsungLayout;
    /**
     * Both defaults are GONE, so a wallet row stays hidden unless a setter shows it.
     */
    private int googleLayoutVisibility = View.GONE;
    private int samsungLayoutVisibility = View.GONE;

    public static SelectDigitalWalletFragment newInstance() {
        return new SelectDigitalWalletFragment();
    }

    public int getPageTitleResId() {
        return R.string.dcs_select_digital_wallet_title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dcs_select_digital_wallet, container, false);
        googleLayout = view.findViewById(R.id.layoutGooglePay);
        samsungLayout = view.findViewById(R.id.layoutSamsungPay);
        // Taps reach the host activity only if it implements View.OnClickListener; otherwise the
        // rows are shown with no click listener.
        if (getActivity() instanceof View.OnClickListener) {
            googleLayout.setOnClickListener((View.OnClickListener) getActivity());
            samsungLayout.setOnClickListener((View.OnClickListener) getActivity());
        }
        googleLayout.setVisibility(googleLayoutVisibility);
        samsungLayout.setVisibility(samsungLayoutVisibility);
        return view;
    }

    public void setGoogleLayoutVisibility(int visibility) {
        googleLayoutVisibility = visibility;
        // The row is null until onCreateView has run, so in that case only the stored value
        // changes.
        if (googleLayout != null) {
            googleLayout.setVisibility(visibility);
        }
    }

    public void setSamsungLayoutVisibility(int visibility) {
        samsungLayoutVisibility = visibility;
        if (samsungLayout != null) {
            samsungLayout.setVisibility(visibility);
        }
    }
}
