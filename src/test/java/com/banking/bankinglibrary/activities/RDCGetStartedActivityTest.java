package com.banking.bankinglibrary.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import com.alvetec.rdcframework.activities.DepositFragment;
import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.fragment.RDCCheckDepositFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import kotlin.Pair;

/**
 * The check deposit screen comes up, and the hand-off the TIN selection makes (RDCCheckDepositFragment
 * with the chosen user, attached into rdc_alvetec_fragment_container) shows the deposit framework's
 * deposit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RDCGetStartedActivityTest {
    @Test
    public void handOffShowsTheDepositScreen() {
        RDCGetStartedActivity activity = Robolectric.buildActivity(RDCGetStartedActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.fragment_rdcgetstarted));

        RDCCheckDepositFragment fragment = new RDCCheckDepositFragment();
        fragment.setArguments(BundleKt.bundleOf(new Pair<>("PRODUCT_USERID_KEY", "user-1")));
        assertTrue(activity.attachNamedFragment(fragment, R.id.rdc_alvetec_fragment_container, "RDCCheckDepositFragment"));
        ShadowLooper.idleMainLooper();

        assertEquals("user-1", fragment.getProductUserId());
        Fragment deposit = fragment.getChildFragmentManager().findFragmentByTag("DepositFragment");
        assertTrue(deposit instanceof DepositFragment);
        assertNotNull(deposit.getView());
    }
}
