/*
 * Shows the account deletion status screen: a thank-you title formatted with a group asset value,
 * plus a submit button that dials a contact number or, when none is configured, returns to the
 * landing page. buildUserInterface inflates the layout and calls setupViews, which resolves
 * contactNumber; onClick and hasContactNumber depend on that field. Both buttons finish the
 * activity after starting their next step.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class AccountDeletionActivity extends StatusActivity {

    /**
     * Empty until setupViews runs, so hasContactNumber reports false before then.
     */
    private String contactNumber;

    public AccountDeletionActivity() {

        contactNumber="";
    }


    /**
     * Scans the asset category's list of maps and returns the first non-empty value found; null
     * entries and entries lacking the key are skipped.
     */
    private String fetchContactNumber() {
        AccountDeletionActivity contextContactDetail = this;
        String displaySSS = getString(R.string.contact_no);
        String template = getString(R.string.app_default_group_id);
        AssetsSingleton assets = AssetsSingleton.getSharedInstance();
        Map<String, Object> SSSVal = assets.getAssetsForCategory(contextContactDetail,
                StringDecoder.regionMatches("", 125),
                StringDecoder.regionMatches("", 39),
                template );
        // Falls back to the bundled contact number when no asset provides one
        String assetMobileValue = displaySSS;
        if (SSSVal != null &&
                SSSVal.containsKey(StringDecoder.regionMatches("",87)) &&
                SSSVal.get(StringDecoder.regionMatches("",5)) != null) {

            ArrayList<HashMap<String, Object>> varData = (ArrayList<HashMap<String, Object>>) SSSVal.get(StringDecoder.regionMatches("",88));
            for(HashMap<String,Object> eachVal : varData){
                if (eachVal!=null) {
                    if(eachVal.containsKey(StringDecoder.regionMatches("",345))
                            && eachVal.get(StringDecoder.regionMatches("",609))!=null) {
                        // This overwrites the bundled default, so if every matching entry holds
                        // empty text the method returns an empty string rather than
                        // R.string.contact_no.
                        assetMobileValue = eachVal.get(StringDecoder.regionMatches("",3)).toString();
                        if(!TextUtils.isEmpty(assetMobileValue)) {
                            return assetMobileValue;
                        }
                    }
                }
            }
        }

        return assetMobileValue;

    }
    /**
     * Returns the string form of one value from an asset category, or an empty string when the map
     * or that value is missing.
     */
    private String fetchGroupAssetValue() {

        String template = getApplicationContext().getString(R.string.app_default_group_id);
        AssetsSingleton assets = AssetsSingleton.getSharedInstance();
        Map<String, Object> SSSVal = assets.getAssetsForCategory(getApplicationContext(),
                StringDecoder.regionMatches("", 5),
                StringDecoder.regionMatches("", 3),
                template );
        String assetMobileValue = "";
        if (SSSVal != null &&
                SSSVal.containsKey(StringDecoder.regionMatches("",103)) &&
                SSSVal.get(StringDecoder.regionMatches("",3)) != null) {
            assetMobileValue = SSSVal.get(StringDecoder.regionMatches("",3599)).toString();
        }

        return assetMobileValue;
    }
    /**
     * TextUtils.isEmpty treats both null and an empty string as no number.
     */
    private boolean hasContactNumber() {
        try {
            return !TextUtils.isEmpty(contactNumber);
        }
        catch (AccountDeletionActivityNullPointerException e) {
        }
        return false;
    }
    private void setupViews(){
        TextView title = findViewById(R.id.account_status_title);
        String temp = getString(R.string.account_deletion_thank);
        Object[] data = new Object[]{fetchGroupAssetValue()};
        String str = String.format(temp, data);
        title.setText(str);
        Button mSubmitButton = findViewById(R.id.buttonSubmit);

        Button mCancelButton = findViewById(R.id.buttonCancel);
        // Resolved here, before any click can arrive, so onClick sees the final number.
        contactNumber = fetchContactNumber();
        mSubmitButton.setOnClickListener(this);
        mCancelButton.setOnClickListener(this);
        // Without a number the screen offers a single done action; with one, cancel stays visible
        // as the way back.
        if(!hasContactNumber()) {
            mSubmitButton.setText(getString(R.string.app_text_done));
            mCancelButton.setVisibility(View.GONE);

        }
        else {
            mCancelButton.setVisibility(View.VISIBLE);
        }
    }

    private void dialContactNumber() {
        int actionKey;
        int uriKey;
        // The action and URI prefix come from StringDecoder, and the contact number is appended to
        // the prefix to form the dial target.
        Intent callIntent = new Intent(StringDecoder.regionMatches( (actionKey = StringDecoder.regionMatches()) * 4 % actionKey==0
                ?"": StringSlicer.substring( 27, ""), 92),
                Uri.parse(StringDecoder.regionMatches( (uriKey = StringDecoder.regionMatches()) * 2 % uriKey!=0
                                ?
                                StringSlicer.substring( 72, "") : "", 160)+contactNumber));
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        OnDotAppUtils.dialPhoneNumber(this, callIntent);
    }

    private void openLandingPage() {
        Intent intent = OnDotAppUtils.getLandingPageIntent(this);
        // CLEAR_TOP brings an existing landing page instance forward and removes activities
        // stacked above it instead of adding another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void buildUserInterface() {
        int serviceKey = StringSlicer.substring();
        String serviceName = StringSlicer.substring(93,
                serviceKey * 3 % serviceKey == 0 ? "" : StringSlicer.substring( 98, ""));
        LayoutInflater inflater =
                (LayoutInflater) getSystemService(serviceName);
        // Fails fast with NullPointerException if the system service lookup returns null.
        Objects.requireNonNull(inflater);
        View containerView =
                inflater.inflate(R.layout.activity_account_deletion, null);
        setMainContent ( containerView);
        setTitleBar(true, true, true, getString(R.string.delete_account));

        setupViews();
    }

    @Override
    public void onClick(View v) {
        // Submit dials when a number exists and otherwise acts like cancel; either way the
        // activity finishes so it is not left on the back stack.
        if (v.getId() == R.id.buttonSubmit) {
            if(hasContactNumber()){
                dialContactNumber();
            }
            else {

                openLandingPage();
            }
            finish();

        } else if (v.getId() == R.id.buttonCancel) {
            openLandingPage();
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        }
        catch (AccountDeletionActivityNullPointerException e) {
        }
    }
}
