/*
 * Shows the remote deposit history. On each onStart, and on each call from a deposit screen, it
 * builds a remote deposits request for the TIN account selected for deposits and hands it to the
 * base class's handleResponse. When a message arrives, onMessage reads the parsed deposits from
 * SessionManager rather than from the message and lists them, one text row per deposit. Failures
 * and missing data go to the base class.
 */
package com.banking.bankinglibrary.activities.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvetec.rdcframework.views.AmountFormatter2;
import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.BaseScreenFragment;
import com.banking.bankinglibrary.model.datacontainer.RDC.RDCGetRemoteDepositsDataContainer;
import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccount;
import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccountsDataContainer;
import com.banking.bankinglibrary.model.request.RDCGetRemoteDepositsInfoObj;

import java.util.ArrayList;
import java.util.List;

import app.parser.BaseResponseParser;
import history.DepositHistory;
import session.SessionManager;

/**
 * The history tab of the check deposit screens: the checks deposited so far, as the remote
 * deposits request (RDCGetRemoteDepositsRequest, for the business location chosen for deposits)
 * gives them; it says that there are none when the reply lists none.
 */
public class CheckHistoryFragment extends BaseScreenFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rdc_check_history_tab_fragment, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asked on every start, so the list is current when the tab comes back into view.
        refreshHistory();
    }

    /** Asks for the history afresh (also after a deposit); it shows when the reply comes. */
    public void refreshHistory() {
        TINAccountsDataContainer tinAccounts = SessionManager.getInstance().getTinAccountsDataContainer();
        TINAccount location = tinAccounts != null ? tinAccounts.getSelectedTINAccountForRDC() : null;
        // With no TIN accounts or no selected account, the request is still built, with a null
        // product user guid, rather than skipped.
        handleResponse(new RDCGetRemoteDepositsInfoObj(location != null ? location.getProductUserGuid() : null), true);
    }

    @Override
    public void onMessage(Message msg) {
        RDCGetRemoteDepositsDataContainer remoteDeposits = SessionManager.getInstance().getRemoteDepositsDataContainer();
        // Both must hold: a success status and a deposits container already stored in the session.
        // Otherwise the base class handles the message.
        if (msg.arg1 == BaseResponseParser.STATUS_SUCCESS && remoteDeposits != null) {
            showHistory(remoteDeposits.getDeposits());
        } else {
            super.onMessage(msg);
        }
    }

    private void showHistory(@Nullable List<DepositHistory> deposits) {
        View view = getView();
        // The reply can come after the view is destroyed; it is then dropped.
        if (view == null) {
            return;
        }
        List<String> rows = new ArrayList<>();
        if (deposits != null) {
            for (DepositHistory deposit : deposits) {
                // Each row is the submitted value, two spaces, the amount formatted by
                // AmountFormatter2, two spaces, then the status.
                rows.add(deposit.getSubmitted() + "  " + AmountFormatter2.Companion.getInstance().amountFormat().format(deposit.getAmount())
                        + "  " + deposit.getStatus());
            }
        }
        ListView list = view.findViewById(R.id.rdc_check_history_list);
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
        // A null or empty deposits list gives no rows, so the empty label shows; any row hides it.
        view.findViewById(R.id.rdc_check_history_empty).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
