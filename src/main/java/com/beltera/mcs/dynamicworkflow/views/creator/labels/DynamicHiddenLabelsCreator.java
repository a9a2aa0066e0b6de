/*
 * Turns a state parameter model into an invisible HiddenLabelField that holds the parameter's
 * value inside the view tree without showing it. The generic create casts the model and delegates
 * to the typed overload.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.labels;

import android.content.Context;
import android.view.View;

import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.HiddenLabelField;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;

public class DynamicHiddenLabelsCreator extends Creator
{
    private Context context;


    public DynamicHiddenLabelsCreator(Context context)
    {
        this.context = context;
    }

    @Override
    public BaseDynamicView create(DynamicViewModel model)
    {
        try {
            HiddenLabelField view = create((StateParameterModel) model);
            return view;
        } catch (HiddenLabelCreateException e) {
            // A HiddenLabelCreateException from the typed overload yields null instead of a view,
            // while a model that is not a StateParameterModel fails the cast and the exception
            // propagates.
            return null;
        }

    }

    public HiddenLabelField create(StateParameterModel model) {

        HiddenLabelField view = new HiddenLabelField(context);
        // GONE takes the field out of layout entirely, so it uses no space on the form.
        view.setVisibility(View.GONE);
        view.setTag(model);
        view.setValue(model.getValue());

        return view;

    }

    public class HiddenLabelCreateException extends RuntimeException {

    }
}
