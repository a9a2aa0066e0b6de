/*
 * Checks that HybridLinkActionHandler, given a plain activity that is not a workflow screen, opens
 * the payment funding account list for the manage payment account link type.
 */
package com.beltera.mcs.handlers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.beltera.mcs.dynamicworkflow.common.constant.LinkType;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.views.paymentpayoff.PaymentFundingAccountListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The links of a hybrid link field on a screen that is not a work flow screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HybridLinkActionHandlerTest {

    @Test
    public void managePaymentAccountLinkOnAPlainScreenOpensTheAccountList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StateModel stateModel = new StateModel();
        // Only the card reference id is set on the state model, and it is the one field this link
        // path is given.
        stateModel.setCardReferenceId("card-1");

        // The first and last arguments are null, so the link type alone decides the action.
        new HybridLinkActionHandler(activity, stateModel).onLinkClick(null, LinkType.MANAGE_PAYMENT_ACCOUNT, null);

        assertEquals(PaymentFundingAccountListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
