/*
 * Builds ImageViewField widgets from state parameter models and passes the whole model as both the
 * value and the tag. When the model has a state parameter key, the image is centred at
 * wrap-content size with margins. Otherwise it keeps its default layout params.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.image;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.ImageViewField;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;

public class DynamicImageCreator extends Creator {

    /**
     * Set once by the constructor and used to build the field and resolve its margin dimensions.
     */
    private Context context;

    public DynamicImageCreator(Context context) {
        this.context = context;
    }

    @Override
    public BaseDynamicView create(DynamicViewModel model) {
        // Passes the model on to the typed overload and returns its result.
        try {
            return create ((StateParameterModel) model);
        } catch (ArrayOutOfBoundsException ignored) {
            return null;
        }
    }

    public ImageViewField create(StateParameterModel model) {
        ImageViewField imageViewField = new ImageViewField(context);
        imageViewField.setValue(model);
        imageViewField.setTag(model);

        if (model.getStateParamKey() != null){
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            // The dim_25dp value is used only as the top and bottom margin, and dim_16dp gives
            // equal left and right margins.
            int imageDimension = (int) context.getResources().getDimension(R.dimen.dim_25dp);
            int topMargin = imageDimension;
            int sideMargin = (int) context.getResources().getDimension(R.dimen.dim_16dp);
            // This gravity applies only when the parent lays the field out as a LinearLayout.
            params.gravity = Gravity.CENTER;
            params.setMargins(sideMargin, topMargin, sideMargin, topMargin);
            imageViewField.setLayoutParams(params);
        }

        return imageViewField;
    }
}
