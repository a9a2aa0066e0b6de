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
        AppStart start = new AppStart(System.out);
        // The family SDK's hosts are answered by its servers' stand-in, taking the bank's session
        // tokens, and the marketing SDK's host by its server's stand-in.
        try (FamilyHosts family = FamilyHosts.start(token -> start.server.state.userForToken(token) != null)) {
            start.run();
        }
    }
}
