package com.beltera.mcs.views.paymentpayoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.beltera.mcs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * The payment portfolio page (pay the card bill): its static sections are built in the default
 * order, each kept under its section so the server's link groups can place it.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentPortfolioUiHelperTest {

    @Test
    public void sectionsAreBuiltInOrderAndFoundByTheirGroupKey() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);
        Map<String, View> sections = new HashMap<>();

        PaymentPortfolioUiHelper.getInstance().buildDefaultUiWithOrder(activity, container, sections);

        assertEquals(3, container.getChildCount());
        assertSame(sections.get("BALANCE"), container.getChildAt(0));
        assertSame(sections.get("PAYMENT_HISTORY"), container.getChildAt(2));
        assertNotNull(sections.get("PAYMENT_OPTIONS").findViewById(R.id.layout_auto_pay));
        String section = PaymentPortfolioUiHelper.PAYMENT_PAYOFF_STATIC_SECTIONS.fromKey("payment_history").name();
        assertNotNull(sections.get(section).findViewById(R.id.payment_history_list));
    }
}
