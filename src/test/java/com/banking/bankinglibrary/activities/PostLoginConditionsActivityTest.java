package com.banking.bankinglibrary.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.banking.bankinglibrary.utils.PostLoginConditionsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** With every post-login condition handled, the conditions screen opens the account screen. */
@RunWith(RobolectricTestRunner.class)
public class PostLoginConditionsActivityTest {
    @Test
    public void noPendingConditionOpensTheAccountScreen() {
        PostLoginConditionsHelper.setPostLoginConditions(null);
        ActivityController<PostLoginConditionsActivity> controller =
                Robolectric.buildActivity(PostLoginConditionsActivity.class).setup();
        PostLoginConditionsActivity activity = controller.get();

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("SHOW_LOADING_DIALOG", false));
        assertTrue(activity.isFinishing());
    }
}
