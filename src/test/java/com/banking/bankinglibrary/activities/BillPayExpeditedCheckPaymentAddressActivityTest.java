/*
 * Fills the overnight check address form in a Robolectric-built screen and taps done twice: first
 * with a four-digit zip, then with a nine-digit one. The screen's result code and result intent,
 * read from its shadow, show whether the form handed the address back, canceled after the first
 * tap and OK with a parcelled address after the second.
 */
package com.banking.bankinglibrary.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.model.beans.ExpeditedCheckPaymentAddress;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/**
 * The overnight check address form refuses a bad zip code and, once every field is valid, hands
 * the address back to the bill pay screen that asked for it.
 */
@RunWith(RobolectricTestRunner.class)
public class BillPayExpeditedCheckPaymentAddressActivityTest {
    @Test
    public void validAddressIsReturned() {
        BillPayExpeditedCheckPaymentAddressActivity activity =
                Robolectric.buildActivity(BillPayExpeditedCheckPaymentAddressActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.overnight_check_address_line1)).setText("1 Main St");
        ((EditText) activity.findViewById(R.id.overnight_check_address_city)).setText("Springfield");
        ((AutoCompleteTextView) activity.findViewById(R.id.overnight_check_address_state)).setText("IL", false);
        EditText zip = activity.findViewById(R.id.overnight_check_address_zip);
        // Four digits is the invalid case: the tap below is expected to put an error on the zip
        // layout and set no result.
        zip.setText("1234");
        ((EditText) activity.findViewById(R.id.overnight_check_address_phone)).setText("5551234567");

        activity.findViewById(R.id.overnight_check_address_done_button).performClick();
        TextInputLayout zipLayout = activity.findViewById(R.id.overnight_check_address_zip_layout);
        assertEquals("Enter a valid zip code", String.valueOf(zipLayout.getError()));
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // RESULT_CANCELED is an activity's result code until it sets one, so this shows the bad
        // zip set no OK result.
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());

        // Nine digits typed without a dash are shown as "62701-1234", so the field formats as the
        // text changes.
        zip.setText("627011234");
        assertEquals("62701-1234", zip.getText().toString());
        activity.findViewById(R.id.overnight_check_address_done_button).performClick();
        // A valid zip clears the layout's error to null, not to an empty string.
        assertNull(zipLayout.getError());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        // The address comes back as a Parcelable under "KEY_EXPEDITED_CHECK_PAYMENT_ADDRESS".
        ExpeditedCheckPaymentAddress address = result.getParcelableExtra("KEY_EXPEDITED_CHECK_PAYMENT_ADDRESS");
        assertNotNull(address);
        // The returned zip holds the digits only, without the dash the field shows.
        assertEquals("627011234", address.getZipCode());
        assertEquals("IL", address.getAddress().getState());
    }
}
