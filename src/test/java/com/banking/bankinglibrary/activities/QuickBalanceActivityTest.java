package com.banking.bankinglibrary.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.banking.bankinglibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Quick Balance (opened from the login screen) shows its fragment; not set up, it says so. */
@RunWith(RobolectricTestRunner.class)
public class QuickBalanceActivityTest {
    @Test
    public void showsThatQuickBalanceIsNotSetUp() {
        QuickBalanceActivity activity = Robolectric.buildActivity(QuickBalanceActivity.class).setup().get();

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(activity.fragmentTag));
        TextView status = activity.findViewById(R.id.quick_balance_status);
        assertEquals(activity.getString(R.string.qb_not_set_up), status.getText().toString());
    }
}
