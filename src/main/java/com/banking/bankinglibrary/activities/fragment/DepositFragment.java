package com.banking.bankinglibrary.activities.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.CameraActivity;
import com.banking.bankinglibrary.controller.FragmentHost;

/**
 * The deposit tab of the check deposit screen: shows the error the screen was opened with
 * (argument "KEY_RDC_ERROR") and starts the check capture; when the capture returns, the screen
 * reloads its history tab.
 */
public class DepositFragment extends FragmentHost {

    /** The screen that shows this tab next to the deposit history. */
    public interface DepositFragmentListener {
        void refreshHistoryFragment();
    }

    private final ActivityResultLauncher<Intent> captureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> onCaptureReturned());

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rdc_deposit_tab_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String error = getArguments() == null ? null : getArguments().getString("KEY_RDC_ERROR");
        TextView errorView = view.findViewById(R.id.rdc_deposit_error);
        if (error != null) {
            errorView.setText(error);
            errorView.setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.rdc_deposit_check_button).setOnClickListener(
                button -> captureLauncher.launch(new Intent(requireContext(), CameraActivity.class)));
    }

    /** The capture has returned: the error no longer shows and the screen reloads its history. */
    protected void onCaptureReturned() {
        clearError();
        if (getActivity() instanceof DepositFragmentListener) {
            ((DepositFragmentListener) getActivity()).refreshHistoryFragment();
        }
    }

    /** Shows the deposit tab afresh: an error the screen was opened with no longer shows. */
    public void refreshDeposit() {
        clearError();
    }

    private void clearError() {
        if (getView() != null) {
            getView().findViewById(R.id.rdc_deposit_error).setVisibility(View.GONE);
        }
    }
}
