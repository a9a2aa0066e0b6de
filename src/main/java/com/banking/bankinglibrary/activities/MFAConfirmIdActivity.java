package com.banking.bankinglibrary.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.model.datacontainer.MFADataContainer;
import com.banking.bankinglibrary.model.request.LoginStepRequest;

import org.json.JSONObject;

import java.util.Collections;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;
import session.SessionManager;

/**
 * Second step of a login without one-time codes: the user confirms the phone number the
 * verification goes to (LoginFragment opens it when the login reply lists numbers). The chosen
 * number has the check started there; MFAPollStatusActivity then waits for the answer. A user who
 * cannot use these numbers adds one (MFAAddChannelActivity).
 */
@AndroidEntryPoint
public class MFAConfirmIdActivity extends MFAConfirmIdActivityBase {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar.setTitleId(R.string.mfa_confirm_id_title);
        actionBar.enableActionBarUp(true);
        actionBar.setLogoutButtonVisibility(View.GONE);
        addContentLayout(R.layout.approval_oob_initiate_fragment, null);
        MFADataContainer mfa = (MFADataContainer) SessionManager.getInstance().getDataContainer(MFADataContainer.class.getName());
        LinearLayout rows = findViewById(R.id.number_row_layout);
        for (String number : mfa.getDisplayNumberList()) {
            Button row = new Button(this);
            row.setText(number);
            row.setOnClickListener(v -> startCheck(number));
            rows.addView(row);
        }
        findViewById(R.id.oob_cannot_access_numbers).setOnClickListener(v -> {
            startActivity(new Intent(this, MFAAddChannelActivity.class));
            finish();
        });
    }

    /** Has the check started at the number; the status screen then waits for the user's answer. */
    public void startCheck(String number) {
        showLoadingDialog();
        new LoginStepRequest(getString(R.string.mfa_oob_initiate_url), new JSONObject(Collections.singletonMap("displayNumber", number)))
                .sendAsync((ok, reply) -> {
                    dismissLoadingDialog();
                    if (ok) {
                        Intent poll = new Intent(this, MFAPollStatusActivity.class);
                        poll.putExtra("trnxid_key", reply.optString("trnxId"));
                        poll.putExtra("oob_phone_number_key", number);
                        startActivity(poll);
                        finish();
                    } else {
                        showSnackbar(reply.optString("message", getString(R.string.AlertMessage_BackendServerError)));
                    }
                    return Unit.INSTANCE;
                });
    }
}
