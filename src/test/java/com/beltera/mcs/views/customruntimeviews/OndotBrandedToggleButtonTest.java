/*
 * Switches the branded toggle on and off and checks, through the Robolectric drawable shadow,
 * which drawable resource the background was loaded from in each state.
 */
package com.beltera.mcs.views.customruntimeviews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.beltera.mcs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The card app's branded on/off switch (the card on/off toggle): on shows the "on" background,
 * off the "off" one.
 */
@RunWith(RobolectricTestRunner.class)
public class OndotBrandedToggleButtonTest {

    @Test
    public void switchShowsTheBackgroundOfItsState() {
        // The AppCompat light theme wraps the application so the toggle has theme attributes to
        // resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light);
        OndotBrandedToggleButton toggle = new OndotBrandedToggleButton(context);

        toggle.setChecked(true);
        // getCreatedFromResId gives the resource id that Robolectric recorded when the drawable
        // was loaded.
        assertEquals(R.drawable.toggle_on, shadowOf(toggle.getBackground()).getCreatedFromResId());

        toggle.setChecked(false);
        // Switching back off must replace the background rather than keep the on drawable.
        assertEquals(R.drawable.toggle_off, shadowOf(toggle.getBackground()).getCreatedFromResId());
    }
}
