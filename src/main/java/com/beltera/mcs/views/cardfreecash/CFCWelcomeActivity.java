package com.beltera.mcs.views.cardfreecash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.model.cfc.CardFreeCashStatus;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

/**
 * Card Free Cash welcome screen with two buttons: "how it works" opens
 * the CFCEnrollActivity and "later" closes this screen.
 */
public class CFCWelcomeActivity extends BaseActivity implements View.OnClickListener {

    private String customerId;

    private String currencyCode;

    private String accountName;

    private CardFreeCashStatus cfcStatus;

    private Button howItWorksButton;

    private Button laterButton;
    
    ActivityResultLauncher<Intent> enrollLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onEnrollResult);

    /**
     * Sets the click listeners for the buttons, button 'how it works' redirects the user to
     * the 'enroll' screen, and the button 'later' closes this screen
     */
    private void setupButtons() {
        Button howItWorksButton_ = (Button) findViewById(R.id.button_how_it_works);
        howItWorksButton = howItWorksButton_;
        howItWorksButton.setOnClickListener(this);
        View view_ = findViewById(R.id.button_later);
        laterButton = ((Button) view_);
        laterButton.
                setOnClickListener(this);
    }

    /**
     * Launch the CFCEnrollActivity forwarding the necessary data
     */
    private void launchEnrollActivity() {
        enrollLauncher.launch(CFCEnrollActivity.getLaunchIntent(this, customerId, accountName, cfcStatus, currencyCode, false));
    }

    /**
     * Reads the launch extras into the fields
     * @param state The extras of the launch intent, may be null
     */
    private void restoreState(Bundle state) {
        if (
        state != null) {
            int string_seed = StringSlicer.substring();
            String customerId_attr_key = StringSlicer.substring(891,
                    string_seed * 2 % string_seed != 0 ? LabelStringDecoder.
                    regionMatches("", 95) : "");
            if (state.containsKey(customerId_attr_key)) {
                int string_seed5 = StringSlicer.substring();
                String customerId_key = StringSlicer.substring(2021,
                        string_seed5 * 4 % string_seed5 != 0 ? LabelStringDecoder.regionMatches("", 39) : "");
                customerId = state.getString(customerId_key);
            }
            int string_seed6 = StringSlicer.substring();
            String currencyCode_attr_key = StringSlicer.substring(9,
                    string_seed6 * 5 % string_seed6 != 0 ? StringSlicer.substring(6, "") : "");
            if (state.containsKey(currencyCode_attr_key)) {
                int string_seed7 = StringSlicer.substring();
                String currencyCode_key = StringSlicer.substring(6,
                        string_seed7 * 4 % string_seed7 != 0 ? StringSlicer.substring(34, "") : "");
                currencyCode = state.getString(currencyCode_key);
            }
            int string_seed8 = StringSlicer.substring();
            String accountName_attr_key = StringSlicer.substring(134,
                    string_seed8 * 4 % string_seed8 != 0 ? StringSlicer.substring(125, "") : "");
            if (state.containsKey(accountName_attr_key)) {
                int string_seed9 = StringSlicer.substring();
                String accountName_key = StringSlicer.substring(-23,
                        string_seed9 * 3 % string_seed9 != 0 ? LabelStringDecoder.regionMatches("", 22) : "");
                accountName = state.getString(accountName_key);
            }
            int string_seed10 = StringSlicer.substring();
            String cfcStatus_attr_key = StringSlicer.substring(6,
                    string_seed10 * 3 % string_seed10 != 0 ? LabelStringDecoder.regionMatches("", 9) : "");
            if (state.containsKey(cfcStatus_attr_key)) {
                int string_seed11 = StringSlicer.substring();
                String cfcStatus_key = StringSlicer.substring(169,
                        string_seed11 * 5 % string_seed11 != 0 ? LabelStringDecoder.regionMatches("", 30) : "");
                cfcStatus = (CardFreeCashStatus) state.getSerializable(cfcStatus_key);
            }
        }
    }

    /**
     * Handles the resulting status from the enroll activity.
     * Closes this screen when the enroll activity finished with RESULT_OK.
     * @param activityResult The result returned by the enroll activity
     */
    private void onEnrollResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == -1) {
            finish();
        }
    }

    /**
     * This method should be used by other classes in the application
     * to create the intent to launch this current activity
     * @param context The context to create the intent from
     * @param customerId The current customer id
     * @param accountNumber The current account
     * @param cfcStatus The current cfc status
     * @param currencyCode The currency code
     * @return An intent to launch this activity with the passed parameters
     */
    public static Intent getLaunchIntent(Context context, String customerId, String accountNumber, CardFreeCashStatus cfcStatus, String currencyCode) {
        Intent launchIntent = new Intent(context, CFCWelcomeActivity.class);
        int key1_string_seed = StringSlicer.substring();
        String key1 = StringSlicer.substring(42,
                key1_string_seed * 2 % key1_string_seed == 0 ? "" : StringSlicer.substring(2, ""));
        launchIntent.putExtra(key1, customerId);
        int key2_string_seed = StringSlicer.substring();
        String key2 = StringSlicer.substring(1,
                key2_string_seed * 2 % key2_string_seed == 0 ? "" :
                        LabelStringDecoder.regionMatches("", 95));
        launchIntent.putExtra(key2, accountNumber);
        int key3_string_seed = StringSlicer.substring();
        String key3 = StringSlicer.substring(3,
                key3_string_seed * 4 % key3_string_seed == 0 ? "" : LabelStringDecoder.regionMatches("", 91));
        launchIntent.putExtra(key3, cfcStatus);
        int key4_string_seed = StringSlicer.substring();
        String key4 = StringSlicer.substring(15,
                key4_string_seed * 4 % key4_string_seed == 0 ?
                        "" : LabelStringDecoder.regionMatches("", 98));
        launchIntent.putExtra(key4, currencyCode);
        return launchIntent;
    }

    @Override
    public void buildUserInterface() {
        int string_seed = LabelStringDecoder.regionMatches();
        String mInfServiceStr = string_seed * 3 % string_seed != 0
                ? LabelStringDecoder.regionMatches("", 68) : "";
        LayoutInflater mInflater = (LayoutInflater) getSystemService(LabelStringDecoder.regionMatches(mInfServiceStr, 6));
        View contentView = mInflater.inflate(R.layout.activity_cfc_welcome, null);
        setMainContent(contentView);
        restoreState(getIntent().getExtras());
        if (TextUtils.
                isEmpty(currencyCode)) {
            currencyCode = getString(R.string.default_currency);
        }
        setupButtons();
        setTitleBar(false, false, false, "");
    }

    @Override
    public void onClick(View v) {
        if (v == howItWorksButton) {
            launchEnrollActivity();
        } else if (v == laterButton) {
            finish();
        }
    }

    @Override
    public void requestData() {
    }
}
