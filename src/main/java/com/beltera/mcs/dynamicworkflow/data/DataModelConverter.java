/*
 * Converts a data-layer State and its StateParameter list into the view-layer StateModel and
 * StateParameterModel. getStateModel copies each field across and joins the parameter order into
 * one string through buildParameterOrder. It converts each parameter through toParameterModel,
 * then rewrites that parameter's display label with replaceDisplayLabel, using the state's
 * additional-info map. The same map supplies the masked mail value when it holds the looked-up
 * key. Every method is static and keeps no state between calls.
 */
package com.beltera.mcs.dynamicworkflow.data;

import android.text.TextUtils;

import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataModelConverter {

    /**
     * Private so the class is used only through its static methods.
     */
    private DataModelConverter() {}

    //<editor-fold desc="Static Methods">
    public static final StateModel getStateModel(State state) {
        // state must be non-null because its getters are called at once; the parameter order,
        // parameter list and additional info are checked first and left unset on the model when
        // null.
        StateModel retModel = new StateModel();
        retModel.setStateId(state.getStateId());
        retModel.setStateName(state.getStateName());
        retModel.setStateToken(state.getStateToken());
        retModel.setDescription(state.getDescription());
        retModel.setOperationCompleted(state.isOperationCompleted());
        if(state.getParameterOrder() != null) {
            retModel.setParameterOrder(buildParameterOrder(state));
        }
        retModel.setPageReference(state.getPageReference());
        retModel.setPageTitle(state.getPageTitle());

        if(state.getStateParameterList() != null) {
            List<StateParameterModel> modelList = new ArrayList<>();
            // Each parameter is copied first, then its label has placeholders filled from the
            // state's additional info; a null map keeps the label as is, and a failed fill leaves
            // the label null.
            for(StateParameter parameter : state.getStateParameterList()) {
                StateParameterModel paramModel = toParameterModel(parameter);
                String label = paramModel.getDisplayLabel();
                paramModel.setDisplayLabel(replaceDisplayLabel(label, state.getAdditionalInfo()));
                modelList.add(paramModel);
            }
            retModel.setStateParameterList(modelList);
        }
        state.setFinalStatus(state.getFinalStatus());
        retModel.setCardReferenceId(state.getCardReferenceId());
        retModel.setOptionalParam(state.getOptionalParam());
        retModel.setFinalStatus(state.getFinalStatus());
        // The masked mail is set only when the map holds the key returned by StringSlicer; the
        // value is cast to String, so a non-String entry throws ClassCastException.
        if (state.getAdditionalInfo() != null) {
            // Lookup keys are stored encoded and resolved at runtime
            int seed = StringSlicer.substring();
            if (state.getAdditionalInfo().containsKey(StringSlicer.substring(41,
                    seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 99)))) {
                int mailSeed = StringSlicer.substring();
                retModel.setMaskedMail((String) state.getAdditionalInfo().get(StringSlicer.substring(-18,
                        mailSeed * 3 % mailSeed == 0 ? "" : StringSlicer.substring(123, ""))));
            }
        }
        return retModel;
    }

    /**
     * Returns toReplace unchanged when either argument is null. Otherwise, for each of two keys
     * found in map, the matching placeholder text is replaced by that entry's toString() and the
     * result trimmed. Last, a marker substring, if present, becomes a line break.
     */
    public static String replaceDisplayLabel(String toReplace, Map<String, Object> map) {
        if(toReplace == null || map == null) {
            return toReplace;
        }

        try {
            int seed = StringSlicer.substring();
            if (map.containsKey(StringSlicer.substring(1209,
                    seed * 2 % seed == 0 ? "" : StringSlicer.substring(46, "")))) {
                seed = StringSlicer.substring();
                String placeholder = StringSlicer.substring(1665,
                        seed * 5 % seed == 0 ? "" : StringSlicer.substring(53, ""));
                seed = StringSlicer.substring();
                toReplace = toReplace.replace(placeholder, map
                        .get(StringSlicer.substring(1749,
                                seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 117) : ""))
                        .toString()).trim();
            }
            seed = StringSlicer.substring();
            if (map.containsKey(StringSlicer.substring(114,
                    seed * 5 % seed != 0 ? StringSlicer.substring(64, "") : ""))) {
                seed = StringSlicer.substring();
                String placeholder = StringSlicer.substring(89,
                        seed * 4 % seed != 0 ? StringSlicer.substring(79, "") : "");
                seed = StringSlicer.substring();
                toReplace = toReplace.replace(placeholder, map
                        .get(StringSlicer.substring(57,
                                seed * 3 % seed != 0 ? StringSlicer.substring(59, "") : ""))
                        .toString()).trim();
            }
            seed = StringSlicer.substring();
            if (toReplace.contains(StringSlicer.substring(4,
                    seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 15)))) {
                seed = StringSlicer.substring();
                toReplace = toReplace.replace(StringSlicer.substring(34,
                        seed * 3 % seed != 0 ? StringSlicer.substring(123, "") : ""), "\n");
            }
        }
        catch (NullPointerException e) {
            // A null map value makes toString() throw, and the whole label is then reported as
            // null rather than half-replaced.
            return null;
        }

        return toReplace;
    }

    /**
     * Plain field-by-field copy; the display label is copied raw here and substituted afterwards
     * by getStateModel.
     */
    private static StateParameterModel toParameterModel(StateParameter parameter) {
        StateParameterModel retParameter = new StateParameterModel();
        retParameter.setStateParamId(parameter.getStateParamId());
        retParameter.setStateParamKey(parameter.getStateParamKey());
        retParameter.setParamType(parameter.getParamType());
        retParameter.setDisplayLabel(parameter.getDisplayLabel());
        retParameter.setHelpText(parameter.getHelpText());
        retParameter.setMinLength(parameter.getMinLength());
        retParameter.setMaxLength(parameter.getMaxLength());
        retParameter.setHasDefaultValue(parameter.isHasDefaultValue());
        retParameter.setValidPossibleValues(parameter.getValidPossibleValues());
        retParameter.setOptionalField(parameter.isOptionalField());
        retParameter.setValue(parameter.getValue());
        retParameter.setAssignValueToTarget(parameter.isAssignValueToTarget());
        retParameter.setTargetParamId(parameter.getTargetParamId());
        return retParameter;
    }

    /**
     * Appends every parameter-order entry followed by the separator ch, then cuts one separator
     * length off the end, so for entries a and b the result is a, ch, b. Each entry is cast to
     * String, so any other type throws ClassCastException.
     */
    private static String buildParameterOrder(State state) {
        StringBuilder builder = new StringBuilder();
        String ch = "";
        for(Object param : state.getParameterOrder()) {
            builder.append((String) param);
            builder.append(ch);
        }
        String parameterOrder = builder.toString();

        //Adjusting for length of separator
        if (!TextUtils.isEmpty(parameterOrder)) {
            // Skipped for an empty result, which has no trailing separator to remove.
            parameterOrder = parameterOrder.substring(0, parameterOrder.length() - ch.length());
        }

        return parameterOrder;
    }
}
