/*
 * Shows a screen that prefills a name and address from the issued card info held by DcsManager,
 * and lets the user continue to the next journey step or open ContactUs. buildUserInterface
 * inflates the layout, sets the title from the launching intent, registers this activity as the
 * click listener and then fills the fields. A click on continue shows a loading view and asks
 * DcsJourneyFlowManager to advance, passing this activity as the NextJourneyCallBack whose success
 * callback hides that loading view. Part of the contact link text is recolored when a contact
 * number is found in app assets or resources.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UserDetails;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.NextJourneyCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.ContactUs;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GetPlasticCardActivity extends DcsBaseActivity implements View.OnClickListener, NextJourneyCallBack {

    @Override
    public void buildUserInterface() {
        // The service name comes from StringSlicer.decode, and the result is cast to
        // LayoutInflater, so that call must name the inflater service or the cast fails.
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringSlicer.decode(-55,""));
        View fragmentView = inflater.inflate(R.layout.plastic_card, null);
        Intent intent = getIntent();
        String title = intent.getStringExtra(StringSlicer.decode(162,""));
        // The main content is set before the title bar and the findViewById lookups below, which
        // search the views added here.
        setMainContent(fragmentView);
        setTitleBarWithCloseMenu(title, DCS_DISCARD_POPUP.EXIT_WITH_SAVE_LATER_OPTION);
        setEnableDcsScreenExitPopup(true);

        Button continueButton = (Button) findViewById(R.id.continue_button);
        continueButton.setOnClickListener(this);

        // Called last, after setMainContent, because it looks up the text views inside the
        // inflated layout.
        populateUserDetails();
    }

    /********************* method to prepopulate user details ***************/
    private void populateUserDetails() {
        /*********** populate the user details from the issued card info *************/
        TextView firstName = (TextView) findViewById(R.id.first_name);
        TextView lastName = (TextView) findViewById(R.id.last_name);
        TextView address = (TextView) findViewById(R.id.add_line_1);
        TextView city = (TextView) findViewById(R.id.city);
        TextView state = (TextView) findViewById(R.id.state);
        TextView zipCode = (TextView) findViewById(R.id.zip_code);
        TextView contactLink = (TextView) findViewById(R.id.contact_us_link);

        // When no issued card info is held, every field keeps the text it has in the layout.
        InstantCardInfoResponse.ResponseDataList cardInfo = DcsManager.getInstance().getIssuedCardInfo();
        if(cardInfo != null) {
            UserDetails details = cardInfo.getUserDetails();
            // Each field is set only when its value is non-empty, so a null or empty value leaves
            // that view's text unchanged.
            if(!TextUtils.isEmpty(details.getFirstName())) {
                firstName.setText(details.getFirstName());
            }
            if(!TextUtils.isEmpty(details.getLastName())) {
                lastName.setText(details.getLastName());
            }
            if(!TextUtils.isEmpty(details.getAddress())) {
                address.setText(details.getAddress());
            }
            if(!TextUtils.isEmpty(details.getCity())) {
                city.setText(details.getCity() + "");
            }
            if(!TextUtils.isEmpty(details.getState())) {
                state.setText(details.getState());
            }
            if(!TextUtils.isEmpty(details.getZip())) {
                zipCode.setText(details.getZip());
            }
        }

        /******** set on click listener for contact us link *****************/
        contactLink.setOnClickListener(this);

        // The accessible description is the visible link text, a decoded separator and the
        // R.string.link word, so screen readers hear that this text is a link.
        contactLink.setContentDescription(contactLink.getText() + StringSlicer.decode(2491,"")
                + getString(R.string.link));

        String contactNumber = getContactNumber();

        // The number is used only to decide whether to recolor the link text; it is never shown
        // here.
        if(contactNumber != null && !TextUtils.isEmpty(contactNumber)) {
            highlightText(StringSlicer.decode(6,""), contactLink);
        }
    }

    /**
     * Starts from the R.string.contact_no resource and overrides it with a value from the assets
     * map for the app's default group id when every lookup along the way is non-null.
     */
    private String getContactNumber() {
        String groupId = getString(R.string.app_default_group_id);
        AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
        Map<String, Object> hashMapAssets = assetsSingleton.getAssetsForCategory(this,
                StringDecoder.decode("", -17), StringDecoder.decode("", 1505), groupId);

        String contactNumber = getString(R.string.contact_no);

        if (hashMapAssets != null) {
            if (hashMapAssets.containsKey(StringDecoder.decode("", -90))) {
                if(hashMapAssets.get(StringDecoder.decode("", 1173)) != null) {
                    // The asset entry is cast to a list, and only its first element, itself cast
                    // to a map, is read; a non-list value would fail the cast.
                    HashMap<String, Object> contactNumberHashMap = (HashMap<String, Object>) ((ArrayList<Object>) hashMapAssets.get(StringDecoder.decode("", -39)))
                            .get(0);
                    if (contactNumberHashMap != null) {
                        if (contactNumberHashMap.containsKey(StringDecoder.decode("", 56))) {
                            if (contactNumberHashMap.get(StringDecoder.decode("", 6)) != null) {
                                // The stored value is turned into text with toString, so any
                                // non-string asset value is accepted.
                                contactNumber = contactNumberHashMap.get(
                                        StringDecoder.decode("", 1197)).toString();
                            }
                        }
                    }
                }
            }
        }
        return contactNumber;
    }

    /**********************************************************************************
     * Set different color to specified string in the given textview
     *********************************************************************************/
    private void highlightText(String source, TextView hyperLinkView) {
        // The span covers the first occurrence of source in the view's current text, from
        // indexOf(source) to that index plus source.length().
        String textToShow = hyperLinkView.getText().toString();
        SpannableString coloredText =
                new SpannableString(textToShow);
        // The color is read from the theme attribute color_attr_app_hyperlink, so the highlight
        // follows the active theme.
        coloredText.setSpan(new ForegroundColorSpan(
                loadColorFromAttribRes(R.attr.color_attr_app_hyperlink)), textToShow.indexOf(source),
                textToShow.indexOf(source) + source.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hyperLinkView.setText(coloredText);
    }

    @Override
    public void requestData() {
    }

    @Override
    public void onClick(View view) {
        try {
            // The same listener serves both the continue button and the contact link, told apart
            // by view id.
            if (view.getId() == R.id.continue_button) {
                // The loading view is shown before moving on; onNextJourneySuccess is where it is
                // dismissed.
                showDcsLoadingView(this);
                DcsJourneyFlowManager.get().moveToNextJourney(this, this);
            } else if (view.getId() == R.id.contact_us_link) {
                // Opens ContactUs on top of this activity without finishing it, so back returns
                // here.
                startActivity(new Intent(this, ContactUs.class));
            }
        } catch (ArrayOutOfBoundsException e) { /*Ignore this exception*/ }
    }

    @Override
    public void onNextJourneySuccess() {
        // Hides the loading view shown when continue was clicked, once the journey manager reports
        // success.
        dismissLoadingView();
    }
}
