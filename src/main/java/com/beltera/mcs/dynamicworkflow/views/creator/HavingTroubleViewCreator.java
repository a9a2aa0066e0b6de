/*
 * Builds a HavingTroubleView for a state parameter, tagged with the model and showing its display
 * label. The parameter key picks the link style: the HAVING_TROUBLE key keeps the view's default,
 * and any other key switches the view to the other link type.
 */
package com.beltera.mcs.dynamicworkflow.views.creator;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.HavingTroubleView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;

public class HavingTroubleViewCreator extends Creator {

    private Context context;

    public HavingTroubleViewCreator(Context context) {
        this.context = context;
    }

    @Override
    public BaseDynamicView create(DynamicViewModel dynamicViewModel) {
        return create((StateParameterModel) dynamicViewModel);
    }

    public HavingTroubleView create(StateParameterModel stateParameterModel) {
        HavingTroubleView havingTroubleView = new HavingTroubleView(context);
        havingTroubleView.setTag(stateParameterModel);
        StateParameterName stateParamName = StateParameterName.get(stateParameterModel.getStateParamKey());
        // For example, a key that maps to any StateParameterName other than HAVING_TROUBLE calls
        // setOtherLinkType(true); the flag is never set back to false here.
        if(!stateParamName.equals(StateParameterName.HAVING_TROUBLE)) {
            havingTroubleView.setOtherLinkType(true);
        }

        havingTroubleView.setValue(stateParameterModel.getDisplayLabel());
        return havingTroubleView;
    }
}
