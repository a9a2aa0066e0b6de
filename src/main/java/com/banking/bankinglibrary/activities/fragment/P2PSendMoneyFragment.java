/*
 * Builds the form for paying the contact passed in the arguments: a header with the payee's name
 * and contact token, a spinner of the session's active accounts and a send button. sendMoney
 * checks the amount and the chosen account, then asks the hosting P2PActivity to run request 1036
 * with a bundle of ids, account name and amount. The activity reports back through
 * onPostNotification, which opens the confirmation screen, or onErrorNotification, which shows an
 * error. Both handlers ignore every other request code.
 */
package com.banking.bankinglibrary.activities.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.P2PActivity;
import com.banking.bankinglibrary.controller.BaseFragment2;
import com.banking.bankinglibrary.model.datacontainer.ErrorDataContainer;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PAccountsDataContainer;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PContactEntry;
import com.banking.bankinglibrary.utils.Utils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import session.SessionManager;

/**
 * Sending money to the payee the contact screen chose ("p2p_key_send_contact_entry"): the account
 * to pay from and the amount; the payment (request 1036) leads to P2PConfirmationFragment.
 */
public class P2PSendMoneyFragment extends BaseFragment2 {

    /**
     * The host, cast in onActivityCreated. requestService, finishRequest, showFragment and
     * showError all go through it, so this fragment works only inside a P2PActivity.
     */
    public P2PActivity activity;
    public P2PContactEntry payee;
    /**
     * Active accounts in spinner order, so the spinner position indexes this list in sendMoney. It
     * starts empty, so with no accounts container the bounds check blocks every send.
     */
    public List<JSONObject> accounts = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = getThemedInflater(inflater).inflate(R.layout.p2p_send_money, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (P2PActivity) getActivity();
        // The payee is used three times: in the header, in the payment bundle and in the
        // confirmation arguments.
        payee = getArguments().getParcelable("p2p_key_send_contact_entry");

        TextView payeeView = (TextView) rootView.findViewById(R.id.p2p_send_payee);
        // Name on the first line and the contact token info on the second, for example "Ann Lee"
        // over the token text.
        payeeView.setText(payee.getFirstName() + " " + payee.getLastName() + "\n" + payee.getContactTokenInfo());

        // The lookup is keyed by class name. When no container is stored, names and accounts stay
        // empty and the spinner shows nothing.
        P2PAccountsDataContainer accountsData = (P2PAccountsDataContainer) SessionManager.getInstance()
                .getDataContainer(P2PAccountsDataContainer.class.getName());
        List<String> names = new ArrayList<>();
        if (accountsData != null) {
            // Names are built from this same list in the same order, so spinner index i matches
            // accounts.get(i).
            accounts = accountsData.getActiveAccounts();
            for (JSONObject account : accounts) {
                names.add(account.optString("name"));
            }
        }
        Spinner fromAccount = (Spinner) rootView.findViewById(R.id.p2p_send_from_account);
        fromAccount.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, names));

        Button sendButton = (Button) rootView.findViewById(R.id.p2p_send_button);
        // The fragment itself is the listener; onClick dispatches on the view id.
        sendButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (R.id.p2p_send_button == view.getId()) {
            sendMoney();
        }
    }

    /** Sends the payment when an account is chosen and the amount is above zero. */
    public void sendMoney() {
        EditText amountView = (EditText) rootView.findViewById(R.id.p2p_send_amount);
        String amount = amountView.getText().toString().trim();
        int accountIndex = ((Spinner) rootView.findViewById(R.id.p2p_send_from_account)).getSelectedItemPosition();
        double value;
        // Empty or unparsable text becomes 0 and fails the check below. For example, "abc" gives 0
        // and shows the error, while "12.50" gives 12.5 and passes.
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        // An empty spinner reports position -1, which fails here. An account problem is also
        // reported on the amount field.
        if (value <= 0 || accountIndex < 0 || accountIndex >= accounts.size()) {
            amountView.setError(Utils.getString(R.string.p2p_send_money_invalid));
            return;
        }
        Bundle data = new Bundle();
        data.putString("p2p_key_contact_id", payee.getId());
        data.putString("p2p_key_contact_token_id", payee.getContactTokenId());
        data.putString("p2p_key_account_id", accounts.get(accountIndex).optString("id"));
        data.putString("p2p_key_account_name", accounts.get(accountIndex).optString("name"));
        // Sends the trimmed text, not the parsed double, so "12.50" stays "12.50".
        data.putString("p2p_key_amount", amount);
        activity.requestService(1036, data, true);
    }

    @Override
    public void onPostNotification(int whatMessage, Bundle data, boolean linkedAction) {
        if (1036 == whatMessage) {
            // Both the success path and the error path end request 1036 with the activity before
            // showing anything.
            activity.finishRequest(whatMessage);
            Bundle request = data.getBundle("p2p_key_request_bundle");
            Bundle args = new Bundle();
            // Account name and amount are read back from the bundle stored under
            // p2p_key_request_bundle. Payee names come from the field, and the confirmation number
            // and delivery speed come from the reply itself.
            args.putString("P2P_FROM_ACCOUNT", request.getString("p2p_key_account_name"));
            args.putString("P2P_TO_FIRSTNAME", payee.getFirstName());
            args.putString("P2P_TO_LASTNAME", payee.getLastName());
            args.putString("P2P_SENDMONEY_AMOUNT", request.getString("p2p_key_amount"));
            args.putString("P2P_CONFIRMATION", data.getString("p2p_key_confirmation_number"));
            args.putString("P2P_DELIVERY_SPEED", data.getString("p2p_key_delivery_speed"));
            activity.showFragment(Utils.getString(R.string.p2p_pay_tab_tag), P2PConfirmationFragment.class, args);
        }
    }

    @Override
    public void onErrorNotification(int whatMessage, Bundle data, int status) {
        if (1036 == whatMessage) {
            activity.finishRequest(whatMessage);
            // When the session holds no error for 1036, or its message is empty, a SYSTEM_ERROR
            // with the p2p_error_no_response text is shown instead.
            ErrorDataContainer error = SessionManager.getInstance().getErrorData(whatMessage);
            if (error == null || TextUtils.isEmpty(error.getErrorMessage())) {
                error = new ErrorDataContainer();
                error.setErrorType("SYSTEM_ERROR");
                error.setErrorMessage(Utils.getString(R.string.p2p_error_no_response));
            }
            activity.showError(error);
        }
    }
}
