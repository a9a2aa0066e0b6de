package com.banking.bankinglibrary.activities;

import static org.junit.Assert.assertNotNull;

import com.banking.bankinglibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The cardless cash screen opens on the app shell: the activity component injects its controller
 * and the screen shows its feature container.
 */
@RunWith(RobolectricTestRunner.class)
public class MCWServiceActivityTest {
    @Test
    public void opensInjectedWithItsFeatureContainer() {
        MCWServiceActivity activity = Robolectric.buildActivity(MCWServiceActivity.class).setup().get();
        assertNotNull(activity.controller);
        assertNotNull(activity.findViewById(R.id.fragment_feature));
    }
}
