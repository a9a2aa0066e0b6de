/*
 * Covers how card issuance answers are parsed and acted on. Gson reads raw JSON into the answer
 * classes, and the status helpers decide success or give the user message. The no-UI controller,
 * on a rejected location, calls its journey and flow callbacks in a fixed order. Further tests
 * check that a push provisioning screen survives a failed wallet check and that the signature
 * screen's back image routes to onBackPressed. The last test checks that a card page still builds
 * its view after the shared card image list is cleared. Recording callbacks into a list lets one
 * string assertion check both which calls happen and their order.
 */
package com.beltera.mcs.dcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.api.ErrorHandler;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.ResponseStatusHandler;
import com.beltera.mcs.dcs.cardissuance.controller.DcsJourneyNoUiController;
import com.beltera.mcs.dcs.cardissuance.data.model.CardBase64Image;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditDecisioningResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.JourneyTypeResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.pushprovisioning.DcsPushProvisioningActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.signature.SignatureAgreementDetailsActivity;
import com.beltera.mcs.dcs.cardissuance.views.fragment.cardselection.DigitalCardTypeFragment;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.JourneyFlowManagerListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.NextJourneyCallBack;
import com.beltera.mcs.utils.PushProvisioningHelper;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Card issuance answers are read as the volley handler reads them (Gson, into the answer's
 * class), then judged by their status: a success goes on with its data, a failure gives the
 * message to show.
 */
@RunWith(RobolectricTestRunner.class)
public class DcsResponseHandlingTest {

    @Test
    public void creditDecisionIsReadAndJudgedByItsStatus() {
        Gson gson = new Gson();
        // A responseCode of 0 is the success case here; the single data entry carries the decision
        // and policy text.
        CreditDecisioningResponse approved = gson.fromJson("{\"responseStatus\":{\"responseCode\":0},"
                + "\"responseDataList\":[{\"decisionStatus\":\"APPROVED\",\"policyContentText\":\"Terms\"}]}",
                CreditDecisioningResponse.class);
        assertTrue(ResponseStatusHandler.isSuccess(approved));
        assertEquals("APPROVED", approved.getResponseDataList().get(0).getDecisionStatus());
        // A successful answer yields no user message, so callers can treat null as nothing to
        // show.
        assertNull(ErrorHandler.getUserMessage(approved));

        // Code 2 with a userMessage is the failure case, and the message is passed through word
        // for word.
        CreditDecisioningResponse failed = gson.fromJson("{\"responseStatus\":{\"responseCode\":2,"
                + "\"userMessage\":\"We could not check your credit\"}}", CreditDecisioningResponse.class);
        assertFalse(ResponseStatusHandler.isSuccess(failed));
        assertEquals("We could not check your credit", ErrorHandler.getUserMessage(failed));

        // A null answer, as from a failed or empty parse, counts as not successful rather than
        // throwing.
        assertFalse(ResponseStatusHandler.isSuccess(null));
    }

    @Test
    public void rejectedLocationStepsBackWithTheMessageInsteadOfGoingOn() throws Exception {
        // Each stub below appends a short tag, so the list records exactly which callbacks fired
        // and in what order.
        List<String> calls = new ArrayList<>();
        DcsJourneyFlowCallBack flowCallBack = new DcsJourneyFlowCallBack() {
            @Override public void showDcsLoadingView(Activity activity) { }
            @Override public void dismissDcsLoadingView() { calls.add("dismiss"); }
            @Override public void showDcsError(Activity activity, ErrorType errorType, String errorMessage, boolean displayDialog) { }
            @Override public void showDcsToast(Activity activity, String message, boolean duration) { calls.add("toast " + message); }
        };
        JourneyFlowManagerListener journey = new JourneyFlowManagerListener() {
            @Override public void startJourney(Activity currentActivity, NextJourneyCallBack nextJourneyCallBack) { }
            @Override public void moveToNextJourney(Activity activity, NextJourneyCallBack nextJourneyCallBack) { calls.add("next"); }
            @Override public void decideNextJourney(Activity activity, JourneyTypeResponse.Content content) { }
            @Override public void resetToPreviousJourney(Activity currentActivity) { calls.add("reset"); }
        };
        // the journey's loading view is dismissed through the flow manager, set up with the same call back
        Field managerCallBack = DcsJourneyFlowManager.class.getDeclaredField("flowCallBack");
        managerCallBack.setAccessible(true);
        // DcsJourneyFlowManager.get() returns a shared instance. Its private flowCallBack field is
        // set by reflection so the dismiss reaches this recording stub.
        managerCallBack.set(DcsJourneyFlowManager.get(), flowCallBack);
        try {
            DcsResponse rejected = new Gson().fromJson("{\"responseStatus\":{\"responseCode\":2,"
                    + "\"userMessage\":\"The address does not match your location\"}}", DcsResponse.class);
            // The controller gets a null activity; the stubs ignore the activity argument, so none
            // is needed for this path.
            new DcsJourneyNoUiController(null, flowCallBack, journey).validateLocationSuccess(rejected);
            // The expected order is step back first, then show the message, then dismiss loading.
            // Any call to moveToNextJourney would add "next" and fail the match.
            assertEquals("[reset, toast The address does not match your location, dismiss]", calls.toString());
        } finally {
            // Restored in finally so the shared manager does not keep this test's callback even
            // when the assertion fails.
            managerCallBack.set(DcsJourneyFlowManager.get(), null);
        }
    }

    @Test
    public void walletCheckOnResumeWithoutAWalletKeepsTheScreen() throws Exception {
        // The activity is only built, not created or resumed, so none of its lifecycle code runs
        // before the test calls the check directly.
        DcsPushProvisioningActivity activity = Robolectric.buildActivity(DcsPushProvisioningActivity.class).get();
        Field helper = DcsPushProvisioningActivity.class.getDeclaredField("provisioningHelper");
        helper.setAccessible(true);
        // The helper field is private and would otherwise be unset on a bare-built activity, so
        // reflection injects one bound to this activity.
        helper.set(activity, new PushProvisioningHelper(activity));

        // the device has no wallet: the wallet id request fails
        activity.checkWalletIdChanged();
        // Drains the main looper so any callback for the failed wallet id request has run before
        // the finishing state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backImageOfTheSignatureAgreementGoesBack() {
        List<String> calls = new ArrayList<>();
        // Made with new rather than through Robolectric, so it has no lifecycle. Overriding
        // onBackPressed records the back action instead of running the real one.
        SignatureAgreementDetailsActivity activity = new SignatureAgreementDetailsActivity() {
            @Override
            public void onBackPressed() {
                calls.add("back");
            }
        };
        // A view from a throwaway activity stands in for the clicked image; only its id matters to
        // onClick.
        View backImage = new View(Robolectric.buildActivity(Activity.class).get());
        backImage.setId(R.id.imageBack);
        activity.onClick(backImage);
        assertEquals("[back]", calls.toString());
    }

    @Test
    public void cardPageRestoredWithoutTheCardListStillShows() {
        // setup() takes the host through create, start and resume, so commitNow can attach the
        // fragment immediately.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the card list is cleared when the card selection screen goes, before its pages are restored
        CardBase64Image.getInstance().clearData();
        // Page index 0 is built while the card image list is empty, the state a restored page
        // meets.
        DigitalCardTypeFragment page = DigitalCardTypeFragment.newInstance(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // A non-null view shows onCreateView finished without the card data.
        assertTrue(page.getView() != null);
    }
}
