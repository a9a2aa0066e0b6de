/*
 * Builds the launch intent with the activity's own createIntent factory and checks that the
 * account id travels as an extra. It then starts the activity under Robolectric and checks that
 * its layout holds the check image container and the screen type it reports.
 */
package com.banking.bankinglibrary.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.banking.bankinglibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The check image screen of the older deposit screens opens on the account and image it is given. */
@RunWith(RobolectricTestRunner.class)
public class CheckImageDisplayActivityTest {
    @Test
    public void opensOnTheCheckImageContainer() {
        Intent intent = CheckImageDisplayActivity.createIntent("acct-1", 2, RuntimeEnvironment.getApplication());
        assertEquals("acct-1", intent.getStringExtra("KEY_ACCOUNT_ID"));

        // setup() drives create, start and resume, so the layout is inflated before the view
        // lookups below run.
        CheckImageDisplayActivity activity = Robolectric.buildActivity(CheckImageDisplayActivity.class, intent).setup().get();

        assertNotNull(activity.findViewById(R.id.fragment_checkimagedisplay));
        assertEquals(13, activity.getScreenType());
    }
}
