/*
 * Checks that OndotJSONUtils.toMap turns a JSONObject into plain Java collections all the way
 * down: objects become maps, arrays become lists, and leaf values keep their number or string
 * form.
 */
package com.beltera.mcs.utils;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OndotJSONUtilsTest {

    @Test
    public void pushPayloadBecomesNestedMapsAndLists() throws Exception {
        JSONObject payload = new JSONObject(
                "{\"txn\":{\"amount\":12.5,\"merchant\":\"Cafe\"},\"buttons\":[{\"id\":\"yes\"},{\"id\":\"no\"}],\"count\":2}");

        Map<String, Object> map = OndotJSONUtils.toMap(payload);

        Map<?, ?> txn = (Map<?, ?>) map.get("txn");
        assertEquals("Cafe", txn.get("merchant"));
        // Numbers are read through Number, so the test does not depend on which numeric class the
        // conversion picks.
        assertEquals(12.5, ((Number) txn.get("amount")).doubleValue(), 0.0);
        List<?> buttons = (List<?>) map.get("buttons");
        assertEquals(2, buttons.size());
        // Objects inside arrays are converted as well, not left as JSONObject.
        assertEquals("no", ((Map<?, ?>) buttons.get(1)).get("id"));
        assertEquals(2, ((Number) map.get("count")).intValue());
    }
}
