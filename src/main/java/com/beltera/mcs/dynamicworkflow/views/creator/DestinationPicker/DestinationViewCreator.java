package com.beltera.mcs.dynamicworkflow.views.creator.DestinationPicker;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.destinationselector.DestinationSelectField;

public class DestinationViewCreator extends Creator {
    private Context context;

    public DestinationViewCreator(Context context) {
        this.context = context;
    }

    @Override
    public BaseDynamicView create(DynamicViewModel model) {
        try {
            return create ((StateParameterModel) model);
        } catch (ArrayOutOfBoundsException ignored) {
            return null;
        }
    }

    /**
     * Create the destination selection field.
     * The value of this field will be set to the provided model value and the field tag will be the model itself
     * @param model Model that holds the configuration info and value of this field
     * @return Formatted destination picker field
     */
    public DestinationSelectField create(StateParameterModel model) {
        DestinationSelectField destField = new DestinationSelectField(context);
        destField.setTag(model);
        destField.setValue(model.getValue());

        boolean optional = model.isOptionalField();
        destField.setOptional(optional);

        destField.setFocusable(true);

        return destField;
    }
}
