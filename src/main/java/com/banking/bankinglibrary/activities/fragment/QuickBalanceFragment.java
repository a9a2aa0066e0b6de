package com.banking.bankinglibrary.activities.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.model.request.LoginStepRequest;
import com.banking.bankinglibrary.utils.PreferenceStore;
import com.banking.bankinglibrary.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;

/**
 * The content of QuickBalanceActivity. The balances come from the device's Quick Balance set-up
 * (done in the settings after login, which keeps the device's id as qb_enabled_id): the server
 * lists the accounts of the device's id, one line each; until it is set up on this device the
 * screen says so.
 */
public class QuickBalanceFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.quick_balance_fragment, container, false);
        TextView status = view.findViewById(R.id.quick_balance_status);
        if (!PreferenceStore.hasKey("qb_enabled_id")) {
            status.setText(R.string.qb_not_set_up);
        } else {
            new LoginStepRequest(Utils.getFormattedString(R.string.qb_balances_url, PreferenceStore.getString("qb_enabled_id")), null)
                    .sendAsync((ok, reply) -> {
                        status.setText(ok ? balances(reply.optJSONArray("accounts"))
                                : reply.optString("message", getString(R.string.AlertMessage_BackendServerError)));
                        return Unit.INSTANCE;
                    });
        }
        return view;
    }

    /** One line an account: its name, number and balance. */
    private String balances(JSONArray accounts) {
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.optJSONObject(i);
            lines.append(account.optString("title")).append(' ').append(account.optString("number"))
                    .append("   ").append(account.optString("balance")).append('\n');
        }
        return accounts.length() == 0 ? getString(R.string.qb_no_accounts) : lines.toString().trim();
    }
}
