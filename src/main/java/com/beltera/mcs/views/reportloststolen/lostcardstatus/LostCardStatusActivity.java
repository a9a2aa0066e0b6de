/*
 * Shows the status page of a card reported lost or stolen. buildUserInterface inflates the layout,
 * binds the text views and buttons, and reads the card reference id from the intent. requestData
 * sends that id to a LostCardStatusController, and onData turns the returned map into a
 * LostCardStatus through fromResponse. showStatus then hides every view whose text is empty or
 * whose flag is off. onData needs buildUserInterface to have run first, because showStatus writes
 * into the views it binds.
 */
package com.beltera.mcs.views.reportloststolen.lostcardstatus;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.ContactUs;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.viewdigitalcard.ViewDigitalCardActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the status of a card that was reported lost or stolen: the status message, what happens
 * next, the address the replacement card is sent to, and the ways on (view the digital card,
 * contact us).
 */
public class LostCardStatusActivity extends BaseActivity implements View.OnClickListener {

    private LostCardStatusController controller;
    private String cardReferenceId;

    private TextView statusMessageText;
    private TextView message1Text;
    private TextView message2Text;
    private TextView addressHeaderText;
    private TextView addressText;
    private TextView footerText;
    private Button viewDigitalCardButton;
    private Button contactUsButton;

    @Override
    public void buildUserInterface() {
        View content = LayoutInflater.from(this).inflate(R.layout.activity_lost_card_status, null);
        setMainContent(content);
        setTitleBar(true, true, false, getString(R.string.app_manage_card_option_report_lost_title));

        statusMessageText = findViewById(R.id.lost_card_status_message);
        message1Text = findViewById(R.id.lost_card_message_1);
        message2Text = findViewById(R.id.lost_card_message_2);
        addressHeaderText = findViewById(R.id.lost_card_address_header);
        addressText = findViewById(R.id.lost_card_address);
        footerText = findViewById(R.id.lost_card_footer_message);
        viewDigitalCardButton = findViewById(R.id.lost_card_view_digital_card);
        contactUsButton = findViewById(R.id.lost_card_contact_us);
        viewDigitalCardButton.setOnClickListener(this);
        contactUsButton.setOnClickListener(this);

        // The same extra key is used again in onClick to pass the id on to
        // ViewDigitalCardActivity; if the intent lacks the extra, the id is null and is sent as
        // null.
        cardReferenceId = getIntent().getStringExtra(StringSlicer.substring(72, ""));
    }

    @Override
    public void requestData() {
        // The controller is created once, on the first request, and reused on every later refresh
        // of the page.
        if (controller == null) {
            controller = new LostCardStatusController(this, this);
        }
        Map<String, Object> params = new HashMap<>();
        params.put(StringSlicer.substring(3, ""), cardReferenceId);
        controller.requestData(LabelStringDecoder.regionMatches("", 187), params);
    }

    @Override
    public void onData(Map<String, Object> data) {
        // A null answer leaves the views as the layout drew them.
        if (data == null) {
            return;
        }
        showStatus(fromResponse(data));
    }

    /**
     * Reads the lost card status out of the server's answer.
     */
    static LostCardStatus fromResponse(Map<String, Object> data) {
        // Every field goes through text(), so a key missing from the answer leaves that field null
        // rather than failing.
        LostCardStatus status = new LostCardStatus();
        status.setStatusCode(text(data, LostCardStatus.STATUS_CODE));
        status.setStatusMessage(text(data, LostCardStatus.STATUS_MESSAGE));
        status.setMessage1(text(data, LostCardStatus.MESSAGE_1));
        status.setMessage2(text(data, LostCardStatus.MESSAGE_2));
        status.setAddressHeader(text(data, LostCardStatus.ADDRESS_HEADER));
        status.setViewDigitalCardMessage(text(data, LostCardStatus.VIEW_DIGITAL_CARD_MESSAGE));
        // Boolean.parseBoolean is true only for "true" in any case, so a missing flag, a null one
        // or a value such as "yes" all turn the feature off.
        status.setViewDigitalCardEnabled(Boolean.parseBoolean(text(data, LostCardStatus.VIEW_DIGITAL_CARD_ENABLED)));
        status.setShowAddress(Boolean.parseBoolean(text(data, LostCardStatus.SHOW_ADDRESS)));
        status.setShowContactUs(Boolean.parseBoolean(text(data, LostCardStatus.SHOW_CONTACT_US)));
        status.setFooterMessage(text(data, LostCardStatus.FOOTER_MESSAGE));
        // The address lines may come nested in a map under the details key; if that entry is
        // missing or is not a map, the same keys are read from the top-level answer instead.
        Object details = data.get(LostCardStatus.ADDRESS_DETAILS);
        Map<?, ?> address = details instanceof Map ? (Map<?, ?>) details : data;
        status.setAddressLine1(text(address, LostCardStatus.ADDRESS_LINE_1));
        status.setAddressLine2(text(address, LostCardStatus.ADDRESS_LINE_2));
        status.setCity(text(address, LostCardStatus.ADDRESS_CITY));
        status.setState(text(address, LostCardStatus.ADDRESS_STATE));
        status.setCountry(text(address, LostCardStatus.ADDRESS_COUNTRY));
        status.setPostalCode(text(address, LostCardStatus.ADDRESS_POSTAL_CODE));
        status.setPhoneNumber(text(address, LostCardStatus.ADDRESS_PHONE_NUMBER));
        return status;
    }

    /**
     * Returns null for a missing key or a null value, and converts any other value with toString;
     * for example, the number 12 becomes "12".
     */
    private static String text(Map<?, ?> map, String key) {
        Object value = map.get(key);
        return value != null ? value.toString() : null;
    }

    private void showStatus(LostCardStatus status) {
        setText(statusMessageText, status.getStatusMessage());
        setText(message1Text, status.getMessage1());
        setText(message2Text, status.getMessage2());
        // The address shows only when the answer asks for it and the status reports it available;
        // otherwise both the header and the address are hidden, even if they hold text.
        if (status.getShowAddress() && status.isAddressAvailable()) {
            setText(addressHeaderText, status.getAddressHeader());
            setText(addressText, status.getDisplayAddress());
        } else {
            addressHeaderText.setVisibility(View.GONE);
            addressText.setVisibility(View.GONE);
        }
        setText(footerText, status.getFooterMessage());
        if (status.isViewDigitalCardEnabled()) {
            viewDigitalCardButton.setVisibility(View.VISIBLE);
            // Without a message from the answer, the button keeps the label from the layout.
            if (status.getViewDigitalCardMessage() != null) {
                viewDigitalCardButton.setText(status.getViewDigitalCardMessage());
            }
        } else {
            viewDigitalCardButton.setVisibility(View.GONE);
        }
        contactUsButton.setVisibility(status.getShowContactUs() ? View.VISIBLE : View.GONE);
    }

    /**
     * Empty or null text hides the view, and non-empty text makes it visible again, so a later
     * answer can bring back a view that an earlier one hid.
     */
    private static void setText(TextView view, String text) {
        if (text == null || text.isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the click is routed by view id.
        if (v.getId() == R.id.lost_card_view_digital_card) {
            Intent intent = new Intent(this, ViewDigitalCardActivity.class);
            intent.putExtra(StringSlicer.substring(72, ""), cardReferenceId);
            startActivity(intent);
        } else if (v.getId() == R.id.lost_card_contact_us) {
            startActivity(new Intent(this, ContactUs.class));
        }
    }
}
