package com.banking.bankinglibrary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.FamilyHosts;

/**
 * Starts the app under Robolectric and prints each screen (see {@link AppStart}). Not a test
 * (the name keeps it out of the normal test run); run it with
 * {@code mvn -B -o test -Dtest=AppStartRun}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartRun {
    @Test
    public void start() throws Exception {
        // The family SDK's hosts are answered by its servers' stand-in.
        try (FamilyHosts family = FamilyHosts.start()) {
            new AppStart(System.out).run();
        }
    }
}
