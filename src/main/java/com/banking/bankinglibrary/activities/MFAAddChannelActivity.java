package com.banking.bankinglibrary.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.model.datacontainer.MFADataContainer;
import com.banking.bankinglibrary.model.request.LoginStepRequest;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;
import session.SessionManager;

/**
 * Second step of a login without one-time codes when the user has no phone number on file: the
 * user adds one (LoginFragment opens it). The numbers the reply lists then are confirmed as the
 * login reply's are (MFAConfirmIdActivity).
 */
@AndroidEntryPoint
public class MFAAddChannelActivity extends MFAAddChannelActivityBase {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar.setTitleId(R.string.mfa_add_channel_title);
        actionBar.enableActionBarUp(true);
        actionBar.setLogoutButtonVisibility(View.GONE);
        addContentLayout(R.layout.mfa_add_channel_activity, null);
        findViewById(R.id.mfa_add_channel_submit).setOnClickListener(v ->
                addNumber(((EditText) findViewById(R.id.mfa_add_channel_phone)).getText().toString()));
    }

    /** Adds the number to the user's; the numbers the reply lists are offered to confirm. */
    public void addNumber(String phoneNumber) {
        showLoadingDialog();
        new LoginStepRequest(getString(R.string.mfa_oob_destinations_url), new JSONObject(Collections.singletonMap("phoneNumber", phoneNumber)))
                .sendAsync((ok, reply) -> {
                    dismissLoadingDialog();
                    if (ok) {
                        List<String> numbers = new ArrayList<>();
                        for (int i = 0; i < reply.optJSONArray("displayNumberList").length(); i++) {
                            numbers.add(reply.optJSONArray("displayNumberList").optString(i));
                        }
                        ((MFADataContainer) SessionManager.getInstance().getDataContainer(MFADataContainer.class.getName()))
                                .setDisplayNumberList(numbers);
                        startActivity(new Intent(this, MFAConfirmIdActivity.class));
                        finish();
                    } else {
                        showSnackbar(reply.optString("message", getString(R.string.AlertMessage_BackendServerError)));
                    }
                    return Unit.INSTANCE;
                });
    }
}
