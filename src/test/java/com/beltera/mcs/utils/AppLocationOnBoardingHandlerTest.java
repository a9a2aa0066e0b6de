/*
 * Counts onboarding events on the shared handler and checks that resetting the launch count leaves
 * the later count alone.
 */
package com.beltera.mcs.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The location onboarding counts logins and "later" answers; showing it starts the login count again. */
@RunWith(RobolectricTestRunner.class)
public class AppLocationOnBoardingHandlerTest {

    @Test
    public void loginsAndLaterAnswersAreCountedUntilTheOnboardingIsShown() {
        // getInstance hands back a shared handler, so the expected 5 and 1 assume that both
        // counters start at zero for this application.
        AppLocationOnBoardingHandler handler = AppLocationOnBoardingHandler.getInstance(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 5; i++) {
            handler.incrementCounter(AppLocationOnBoardingHandler.AppOnBoardingEvents.LOGIN_LAUNCH_ATTEMPT);
        }
        handler.incrementCounter(AppLocationOnBoardingHandler.AppOnBoardingEvents.LATER_ATTEMPT);
        assertEquals(5, handler.getLaunchCounter());
        assertEquals(1, handler.getLaterCounter());

        // Only the launch counter is cleared; the later counter keeps its 1.
        handler.resetLaunchCounter();
        assertEquals(0, handler.getLaunchCounter());
        assertEquals(1, handler.getLaterCounter());
    }
}
