/*
 * Checks that FundingAccountModel.processFundingAccounts turns one loosely typed account row into
 * a model. Numbers become strings, boolean fields accept both strings and real booleans, and a
 * field missing from the row reads as false.
 */
package com.beltera.mcs.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beltera.mcs.model.paymentpayoff.FundingAccountModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FundingAccountModelTest {

    @Test
    public void fundingAccountRowBecomesAModelTheOneTimePaymentScreenCanOffer() {
        Map<String, Object> row = new HashMap<>();
        // An integer id is given, and the model returns it as the string "4711".
        row.put("fundingAccountId", 4711);
        row.put("accountNickName", "Household checking");
        row.put("accountFIName", "First Bank");
        // oneTimePaymentSupported and pendingPaymentExists are the string "true" while
        // autoPaySupported is a real boolean, so both input forms are covered.
        row.put("oneTimePaymentSupported", "true");
        row.put("autoPaySupported", false);
        row.put("pendingPaymentExists", "true");

        FundingAccountModel account = FundingAccountModel.getInstance().processFundingAccounts(row);

        assertEquals("4711", account.getFundingAccountId());
        assertEquals("Household checking", account.getAccountNickName());
        assertEquals("First Bank", account.getAccountFIName());
        assertTrue(account.isOneTimePaymentSupported());
        assertFalse(account.isAutoPaySupported());
        assertTrue(account.getPendingPaymentExists());
        // The row has no usedInAutoPay entry, so the model reports false for it.
        assertFalse(account.getUsedInAutoPay());
    }
}
