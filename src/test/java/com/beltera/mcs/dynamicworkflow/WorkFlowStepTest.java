/*
 * Covers the dynamic workflow's data path and some of its widgets. A state machine answer map is
 * parsed with JsonUtils, a State is built from its next step and converted to a StateModel, and
 * StateMachineRequest.create turns that model back into the next request map. Other tests build
 * single widgets from StateParameterModel or ValueItem data and check what they show or report.
 * One test drives WorkFlowInteractor.onResponse with a success that has no step data and records
 * which listener calls follow.
 */
package com.beltera.mcs.dynamicworkflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.core.model.Page;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.AssetsInstance;
import com.beltera.mcs.dynamicworkflow.data.DataModelConverter;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateMachineRequest;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateMachineResponseData;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;
import com.beltera.mcs.dynamicworkflow.data.utils.JsonUtils;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.adapters.PossibleValueSpinnerAdapter;
import com.beltera.mcs.dynamicworkflow.views.creator.HavingTroubleViewCreator;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.HavingTroubleView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CardNumberView;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.travelplan.workflow.TravelPlanAddActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A state machine answer is parsed, its step turned into the screen model, and the filled-in
 * step turned into the next state request.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkFlowStepTest {

    @Test
    public void stepIsParsedAndItsValuesGoIntoTheNextRequest() {
        // toMap turns the raw JSON into nested maps, the same shape onResponse receives later in
        // this class.
        Map<String, Object> response = JsonUtils.toMap("{\"opId\":\"travelPlan\","
                + "\"responseStatus\":{\"responseCode\":0,\"messageCode\":\"OK\"},"
                + "\"responseData\":[{\"fiToken\":\"fi-1\",\"nextStateId\":3,\"operationCompleted\":false,"
                + "\"nextStateParams\":{\"11\":\"2026-12-24\"}}]}");

        // The response class and the data element class are passed separately so each entry of
        // responseData becomes a StateMachineResponseData.
        McsApiResponse<?> parsed = JsonUtils.parseResponse(response, McsApiResponse.class, StateMachineResponseData.class);
        StateMachineResponseData data = (StateMachineResponseData) parsed.getResponseDataList().get(0);
        assertEquals(0, parsed.getResponseStatus().getResponseCode());
        assertEquals(3, data.getNextStateId());

        State state = new State();
        state.setStateId(data.getNextStateId());
        state.setPageReference("TRAVEL_DATES");
        StateParameter startDate = new StateParameter();
        startDate.setStateParamId(11);
        startDate.setStateParamKey("PLAN_START_DATE");
        startDate.setDisplayLabel("Start date");
        // nextStateParams is keyed by the parameter id as a string, so "11" feeds the parameter
        // whose id is 11.
        startDate.setValue(data.getNextStateParams().get("11"));
        StateParameter summary = new StateParameter();
        summary.setStateParamId(12);
        summary.setStateParamKey("CARD_SUMMARY");
        summary.setValue("card 1234");
        state.setStateParameterList(Arrays.asList(startDate, summary));
        // The order lists parameter ids as strings, and the converted model keeps that order:
        // index 0 is the start date.
        state.setParameterOrder(Arrays.asList("11", "12"));

        StateModel step = DataModelConverter.getStateModel(state);
        assertEquals(3, step.getStateId());
        assertEquals("Start date", step.getStateParameterList().get(0).getDisplayLabel());

        // The extra map is a mutable HashMap, and its "channel" entry shows up unchanged in the
        // request.
        Map<String, Object> request = StateMachineRequest.create(step, "card-ref-7", new HashMap<>(Collections.singletonMap("channel", "mobile")));
        // containsValue is used because the test does not rely on the key names the request uses
        // for the card reference and state id.
        assertTrue(request.containsValue("card-ref-7"));
        assertTrue(request.containsValue(3));
        assertEquals("mobile", request.get("channel"));
        // The nested parameter map is found as the request value that is itself a Map; if several
        // were Maps, the last one seen would win.
        Map<?, ?> params = null;
        for (Object value : request.values()) {
            if (value instanceof Map) {
                params = (Map<?, ?>) value;
            }
        }
        assertEquals("2026-12-24", params.get("11"));
        // the card summary is always sent empty
        assertTrue(params.containsKey("12"));
        assertEquals(null, params.get("12"));
    }

    @Test
    public void cardNumberStepCountsTheDigitsTyped() {
        StateParameterModel parameter = new StateParameterModel();
        // Key and type are both CARD_NUMBER; the type picks the card number widget.
        parameter.setStateParamKey("CARD_NUMBER");
        parameter.setParamType("CARD_NUMBER");
        parameter.setDisplayLabel("Card number");
        parameter.setMinLength(16);
        // Equal min and max lengths of 16 make exactly 16 digits the only valid length.
        parameter.setMaxLength(16);

        // the card app's screens have a Material theme, which the field's layout needs
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        BaseDynamicView view = new WorkFlowUiBuildEngine(context).getView(parameter);

        assertTrue(view instanceof CardNumberView);
        CardNumberView cardNumber = (CardNumberView) view;
        EditText field = cardNumber.findViewById(R.id.customTextInputEditText);
        // Digits are appended one at a time so the field's formatting reacts to each keystroke as
        // typing would.
        for (char digit : "4111111111111".toCharArray()) {
            field.append(String.valueOf(digit));
        }
        // 13 digits, shown with their separators
        assertEquals("4111 1111 1111 1", field.getText().toString());
        // 13 digits fall short of the minimum of 16, so the field is not valid.
        assertFalse(cardNumber.isValid());
        // a scanned number is set whole, without separators
        cardNumber.setValue("4111111111111111");
        assertTrue(cardNumber.isValid());
        // getValue returns the bare digits, without the display separators.
        assertEquals("4111111111111111", cardNumber.getValue());
    }
    @Test
    public void aSuccessWithNoStepDataIsReportedBackToTheScreen() {
        // the operation id is one whose answer may carry a new FI token; the page mapping asset isn't here
        WorkFlowConfig config = new WorkFlowConfig.Builder(RuntimeEnvironment.getApplication()) {
            @Override
            public HashMap<String, Page> loadPageMapping() {
                return new HashMap<>();
            }
        }.moduleId("travel").opId("").groupId("group").appToken("app").fiToken("fi-1").resultPage(null).build();
        TravelPlanAddActivity screen = Robolectric.buildActivity(TravelPlanAddActivity.class).get();
        List<String> heard = new ArrayList<>();
        WorkFlowUpdateListener listener = new WorkFlowUpdateListener() {
            public void progressedToNextState(String pageReference) { heard.add("next"); }
            public void onError(McsApiResponse<?> response) { heard.add("error"); }
            public void onError(int code, String error) { heard.add("failure"); }
            public void onResponse(Map<String, Object> response) { heard.add("response"); }
        };
        // The request callback is a no-op, so nothing goes out. The null assets argument is cast
        // to pick the init overload that takes AssetsInstance.
        WorkFlowInteractor interactor = WorkFlowInteractor.init(RuntimeEnvironment.getApplication(), screen, config,
                (opId, request, answer) -> { }, (AssetsInstance) null, listener);

        // Status code 0 with an empty responseData list is the success-without-step case under
        // test.
        interactor.onResponse(JsonUtils.toMap("{\"opId\":\"travelPlan\","
                + "\"responseStatus\":{\"responseCode\":0,\"messageCode\":\"OK\"},\"responseData\":[]}"));

        // The listener first gets onError with the response, then the raw onResponse;
        // progressedToNextState never fires.
        assertEquals(Arrays.asList("error", "response"), heard);
        // clearInstance is the static counterpart of init and drops the instance built for this
        // test.
        WorkFlowInteractor.clearInstance();
    }

    @Test
    public void valuesWithoutADisplayOrderAreAllKept() {
        // The possible values come as a map keyed by value id instead of a list, and no entry has
        // a display order.
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("visa", new HashMap<>(Collections.singletonMap("displayLabel", "Visa")));
        values.put("debit", new HashMap<>(Collections.singletonMap("displayLabel", "Debit")));
        StateParameter cardType = new StateParameter();

        // The cast to Object picks the setter overload that accepts this untyped shape.
        cardType.setValidPossibleValues((Object) values);

        // Both entries survive conversion even though neither gives an order to sort by.
        assertEquals(2, cardType.getValidPossibleValues().size());
    }

    @Test
    public void theChosenValueShowsItsLabelWhenTheSpinnerIsClosed() {
        ValueItem checking = new ValueItem();
        checking.setKey("CHK");
        checking.setDisplayLabel("Checking");
        Context context = RuntimeEnvironment.getApplication();
        PossibleValueSpinnerAdapter adapter = new PossibleValueSpinnerAdapter(context, Arrays.asList(checking));

        // A null convertView makes the adapter inflate a new row; the FrameLayout is only the
        // parent for layout parameters.
        TextView shown = (TextView) adapter.getView(0, null, new FrameLayout(context));

        assertEquals("Checking", shown.getText().toString());
    }

    @Test
    public void theHavingTroubleLinkShowsAfterItsLeadingText() throws Exception {
        JSONObject link = new JSONObject();
        // The key comes from StringSlicer and is not spelled out in the test; the link text is
        // "Contact us".
        link.put(StringSlicer.substring(-5, "/9%*"), "Contact us");
        StateParameterModel parameter = new StateParameterModel();
        parameter.setStateParamKey("HAVING_TROUBLE");
        // The label is the plain leading text followed by the JSON object's text form.
        parameter.setDisplayLabel("Having trouble? " + link);

        HavingTroubleView view = new HavingTroubleViewCreator(RuntimeEnvironment.getApplication()).create(parameter);

        TextView shown = view.findViewById(R.id.txt_having_trouble);
        // The view replaces the JSON part with its link text after the leading words.
        assertEquals("Having trouble? Contact us", shown.getText().toString());
    }
}
