package com.beltera.mcs.views.cardfreecash;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.model.cfc.CardFreeCashStatus;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;

/**
 * Shows the member the card free cash access code that was issued for the chosen amount, to be
 * entered at the ATM before the code expires.
 */
public class ShowAccessCodeActivity extends BaseActivity implements View.OnClickListener {

    static final String EXTRA_ACCOUNT_ID = "cfc_account_id";
    static final String EXTRA_USER_NAME = "cfc_user_name";
    static final String EXTRA_STATUS = "cfc_status";
    static final String EXTRA_CURRENCY_CODE = "cfc_currency_code";

    /**
     * Builds the intent that launches the access code screen
     *
     * @param context the current activity context
     * @param accountId the account the cash is taken from
     * @param userName the member's name
     * @param status the issued access code with its amount and life span
     * @param currencyCode the currency of the amount
     * @return the intent to launch the activity
     */
    public static Intent getLaunchIntent(Context context, String accountId, String userName, CardFreeCashStatus status, String currencyCode) {
        Intent intent = new Intent(context, ShowAccessCodeActivity.class);
        intent.putExtra(EXTRA_ACCOUNT_ID, accountId);
        intent.putExtra(EXTRA_USER_NAME, userName);
        intent.putExtra(EXTRA_STATUS, status);
        intent.putExtra(EXTRA_CURRENCY_CODE, currencyCode);
        return intent;
    }

    @Override
    public void buildUserInterface() {
        View viewContent = LayoutInflater.from(this).inflate(R.layout.activity_cfc_show_access_code, null);
        setMainContent(viewContent);
        setTitleBar(false, false, false, "");

        Intent intent = getIntent();
        CardFreeCashStatus status = (CardFreeCashStatus) intent.getSerializableExtra(EXTRA_STATUS);
        String currencyCode = intent.getStringExtra(EXTRA_CURRENCY_CODE);

        TextView accessCodeText = findViewById(R.id.text_access_code);
        TextView amountText = findViewById(R.id.text_access_code_amount);
        if (status != null) {
            accessCodeText.setText(status.getAccessCode());
            amountText.setText(OnDotAppUtils.getAmount(this, status.getAmount(), currencyCode));
        }

        Button doneButton = findViewById(R.id.button_done);
        doneButton.setOnClickListener(this);
    }

    @Override
    public void requestData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_done) {
            finish();
        }
    }
}
