/*
 * Wraps a state parameter in a NavigationRowView whose text is the parameter's display label and
 * whose tag is the model itself, so handlers can read the model back from the view.
 */
package com.beltera.mcs.dynamicworkflow.views.creator;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.NavigationRowView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;

public class NavigationViewCreator extends Creator {

    private Context context;

    public NavigationViewCreator(Context context) {
        this.context = context;
    }

    @Override
    public BaseDynamicView create(DynamicViewModel dynamicViewModel) {
        // Inputs that are not a StateParameterModel fail at this cast with ClassCastException.
        return create((StateParameterModel) dynamicViewModel);
    }

    public NavigationRowView create(StateParameterModel stateParameterModel) {
        NavigationRowView navigationRowView =
                new NavigationRowView(context);

        // The tag holds the whole model, not just its key.
        navigationRowView.setTag(stateParameterModel);
        navigationRowView.setValue(stateParameterModel.getDisplayLabel());
        return navigationRowView;
    }
}
