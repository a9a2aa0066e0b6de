/*
 * Builds the flat map sent as a state-machine request from a state, an optional card reference and
 * extra caller entries. The card reference goes in first, then the caller's entries, then the
 * state id and a nested map of parameter values keyed by parameter id. Because later puts replace
 * earlier ones, a caller entry whose key equals one of the state keys is overwritten.
 */
package com.beltera.mcs.dynamicworkflow.data.model.statemachine;

import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;
import java.util.Map;

public class StateMachineRequest {

    public static final String KEY_STATE_ID = "stateId";

    public static final String KEY_STATE_PARAMS = "requestParams";

    public static final String KEY_CARD_REFERENCE_ID = "cardReferenceId";

    private StateMachineRequest() {

    }

    /**
     * Any argument may be null and is then skipped, so an all-null call returns an empty, mutable
     * HashMap. Each key is computed by a StringSlicer.substring call whose input is picked by a
     * check on a value from StringSlicer.substring().
     */
    public static Map<String, Object> create(StateModel state, String cardReferenceId,
        Map<String, Object> request) {
      Map<String, Object> requestMapObject = new HashMap<>();

      if (cardReferenceId != null) {
        int cipherKey = StringSlicer.substring();
        requestMapObject.put(StringSlicer.substring(144,
                cipherKey * 2 % cipherKey == 0
                        ? "sp`wFpprj|txyTz"
                        : StringDecoder.regionMatches("#u!\u007fx,,~3|!r{np#w$e(\u007f)~`+xgaa5fgg`9i", 54)), cardReferenceId);
      }
      if (request != null) {
        requestMapObject.putAll(request);
      }

      if (state != null) {
        int cipherKey = StringSlicer.substring();
        requestMapObject.put(StringSlicer.substring(1829,
                cipherKey * 4 % cipherKey == 0
                        ? "vrf|lCo"
                        : StringSlicer.substring(121, "hcirlhg.67-642")), state.getStateId());
        // Parameter ids become string keys, e.g. id 12 gives "12". Two parameters with the same id
        // leave only the later value. Card summary parameters are always sent with a null value
        // instead of their stored one.
        Map<String, Object> requestParams = new HashMap<>();
        if (state.getStateParameterList() != null) {
          for (StateParameterModel parameter : state.getStateParameterList()) {
            if (StateParameterName.CARD_SUMMARY == StateParameterName.get(parameter.getStateParamKey())) {
              requestParams.put(String.valueOf(parameter.getStateParamId()), null);
            } else {
              requestParams.put(String.valueOf(parameter.getStateParamId()), parameter.getValue());
            }
          }
        }

        int paramsCipherKey = StringSlicer.substring();
        requestMapObject.put(StringSlicer.substring(28,
                paramsCipherKey * 3 % paramsCipherKey != 0
                        ? StringSlicer.substring(39, "5n8:2in6\"ups&9!.t 4{.,,3+yyps&'q$*y,")
                        : "nxojervSewgj{"), requestParams);
      }
      return requestMapObject;
    }

}
