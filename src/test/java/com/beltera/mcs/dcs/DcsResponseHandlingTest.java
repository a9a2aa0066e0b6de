package com.beltera.mcs.dcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.beltera.mcs.dcs.api.ErrorHandler;
import com.beltera.mcs.dcs.api.ResponseStatusHandler;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditDecisioningResponse;
import com.google.gson.Gson;

import org.junit.Test;

/**
 * Card issuance answers are read as the volley handler reads them (Gson, into the answer's
 * class), then judged by their status: a success goes on with its data, a failure gives the
 * message to show.
 */
public class DcsResponseHandlingTest {

    @Test
    public void creditDecisionIsReadAndJudgedByItsStatus() {
        Gson gson = new Gson();
        CreditDecisioningResponse approved = gson.fromJson("{\"responseStatus\":{\"responseCode\":0},"
                + "\"responseDataList\":[{\"decisionStatus\":\"APPROVED\",\"policyContentText\":\"Terms\"}]}",
                CreditDecisioningResponse.class);
        assertTrue(ResponseStatusHandler.isSuccess(approved));
        assertEquals("APPROVED", approved.getResponseDataList().get(0).getDecisionStatus());
        assertNull(ErrorHandler.getUserMessage(approved));

        CreditDecisioningResponse failed = gson.fromJson("{\"responseStatus\":{\"responseCode\":2,"
                + "\"userMessage\":\"We could not check your credit\"}}", CreditDecisioningResponse.class);
        assertFalse(ResponseStatusHandler.isSuccess(failed));
        assertEquals("We could not check your credit", ErrorHandler.getUserMessage(failed));

        assertFalse(ResponseStatusHandler.isSuccess(null));
    }
}
