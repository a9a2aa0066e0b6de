package com.banking.bankinglibrary.activities.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.p2p.P2PDataManager;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import presenter.ControllerPresenter;

/**
 * The pay-people screen of a user the payment service does not let pay yet: one who is not
 * enrolled, or who has not accepted the agreement (the status P2PDataManager reports, argument
 * "p2p_key_data_status"). It says which, and its button leaves the pay-people screen. Its
 * component is the host screen's.
 */
@AndroidEntryPoint
public class P2PRegistrationFragment extends HiltP2PRegistrationBaseFragment implements GeneratedComponentManagerHolder {
    public static final String KEY_DATA_STATUS = "p2p_key_data_status";

    @Inject
    public ControllerPresenter presenter;

    public static P2PRegistrationFragment newInstance(P2PDataManager.P2PDataStatus status) {
        P2PRegistrationFragment fragment = new P2PRegistrationFragment();
        Bundle args = new Bundle();
        args.putString(KEY_DATA_STATUS, status.name());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public GeneratedComponentManager<?> componentManager() {
        return this;
    }

    @Override
    public Object generatedComponent() {
        return ((GeneratedComponentManagerHolder) requireActivity()).generatedComponent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.p2p_registration_fragment, container, false);
        boolean agreementOpen = getArguments() != null && P2PDataManager.P2PDataStatus.REGISTERED_P2P_USER_TC_INCOMPLETE.name()
                .equals(getArguments().getString(KEY_DATA_STATUS));
        ((TextView) view.findViewById(R.id.p2p_registration_message)).setText(
                agreementOpen ? R.string.p2p_registration_agreement_message : R.string.p2p_registration_enroll_message);
        view.findViewById(R.id.p2p_registration_close).setOnClickListener(button -> requireActivity().finish());
        rootView = view;
        return view;
    }
}
