package com.beltera.mcs.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beltera.mcs.MCSApplicationInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnDotAppUtilsTest {

    @Test
    public void hostedCardAppRunsInSdkMode() {
        MCSApplicationInstance.init(RuntimeEnvironment.getApplication());
        assertTrue(OnDotAppUtils.isSDKMode());
    }

    @Test
    public void whereArgsGetTheUriSegmentAppended() {
        assertArrayEquals(new String[]{"a", "7"},
                OnDotAppUtils.addToStringArray(new String[]{"a"}, "7"));
        assertArrayEquals(new String[]{"7"}, OnDotAppUtils.addToStringArray(null, "7"));
    }

    @Test
    public void phoneNumbersAreShownInUsFormat() {
        assertEquals("+1 (555) 010-0199", OnDotAppUtils.formatPhoneNumber("15550100199", true));
        assertEquals("(555) 010-0199", OnDotAppUtils.formatPhoneNumber("555.010.0199", false));
    }

    @Test
    public void amountsShowCurrencyAndTwoDecimals() {
        assertEquals("$1,234.50",
                OnDotAppUtils.getAmount(RuntimeEnvironment.getApplication(), 1234.5, "$"));
        assertEquals("-$12.00",
                OnDotAppUtils.getAmount(RuntimeEnvironment.getApplication(), -12, "$"));
    }
}
