package com.beltera.mcs.views.travelplan;

import static org.junit.Assert.assertEquals;

import com.beltera.mcs.views.travelplan.workflow.DestinationsFilterAdaptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The destination picker of a travel plan: typing narrows the destinations to those that start
 * with the typed text, whatever its case.
 */
@RunWith(RobolectricTestRunner.class)
public class DestinationsFilterAdaptorTest {

    @Test
    public void typedTextNarrowsTheDestinations() throws InterruptedException {
        DestinationsFilterAdaptor adaptor = new DestinationsFilterAdaptor(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList("Canada", "Cambodia", "Mexico", "Spain")));

        boolean[] published = {false};
        // the filter runs on its own thread and publishes on the main looper
        adaptor.getFilter().filter("ca", count -> published[0] = true);
        for (int i = 0; i < 400 && !published[0]; i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(2, adaptor.getCount());
        assertEquals("Canada", adaptor.getItem(0));
        assertEquals("Cambodia", adaptor.getItem(1));
    }
}
