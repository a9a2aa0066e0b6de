/*
 * Shows the rating prompt on a set-up activity and clicks its rate option. It checks that the
 * callback records only the rate choice and that the prompt is no longer showing.
 */
package com.beltera.mcs.views.appraterpompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.beltera.mcs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The app rating prompt: the rate option reaches the callback and the prompt closes.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRatingDialogTest {

    @Test
    public void rateOptionIsReportedAndClosesThePrompt() {
        // setup takes the activity through its lifecycle, so the dialog has a window to show in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> choices = new ArrayList<>();
        AppRatingDialog dialog = new AppRatingDialog(activity, new AppRatingPromptCallback() {
            @Override
            public void onRateOptionSelected() {
                choices.add("rate");
            }

            @Override
            public void onCancelOptionSelected() {
                choices.add("cancel");
            }
        });
        // The prompt is shown before the click, so isShowing can be checked to drop to false
        // afterwards.
        dialog.show();

        dialog.findViewById(R.id.option_rate).performClick();

        // Exactly one entry means the cancel path did not also fire.
        assertEquals(1, choices.size());
        assertEquals("rate", choices.get(0));
        assertFalse(dialog.isShowing());
    }
}
