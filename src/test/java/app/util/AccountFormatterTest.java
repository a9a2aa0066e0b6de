/*
 * Robolectric tests of top-level functions in AccountFormatterKtKt.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountFormatterTest {
    @Test
    public void labelShowsNameAndLastFourDigitsPadded() {
        // Short numbers are left-padded with zeros, so 123 gives 0123, and long ones keep their
        // last four digits.
        assertEquals("Checking *0123", AccountFormatterKtKt.formatAccountLabel("Checking", "123"));
        assertEquals("Savings *6789", AccountFormatterKtKt.formatAccountLabel("Savings", "123456789"));
    }

    @Test
    public void numberThatIsNoIntGivesNoMask() {
        // A dash and a value past the int range both give an empty mask.
        assertEquals("", AccountFormatterKtKt.maskAccountNumber("12-34"));
        assertEquals("", AccountFormatterKtKt.maskAccountNumber("99999999999"));
    }
}
