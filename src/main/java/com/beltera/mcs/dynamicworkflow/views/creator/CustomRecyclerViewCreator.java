/*
 * Builds a list of selectable possible values for a state-parameter model, or null when the model
 * has none. It makes sure one value is selected and binds the values to an adapter headed by the
 * trimmed display label. It then uses a vertical layout manager whose canScrollVertically always
 * returns false. The generic create casts and delegates, returning null only if the caught
 * exception is raised.
 */
package com.beltera.mcs.dynamicworkflow.views.creator;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.views.adapters.PossibleValuesRecyclerAdapter;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.recyclerview.UserInputRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CustomRecyclerViewCreator extends Creator {
    private Context context;

    public CustomRecyclerViewCreator(Context context) {
        this.context = context;
    }

    @Override
    public BaseDynamicView create(DynamicViewModel viewModel){
        try {
            return create((StateParameterModel) viewModel);
        } catch (CustomRecyclerViewCreator$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    public UserInputRecyclerView create(StateParameterModel viewModel){
        String str = "0";
        try {
            UserInputRecyclerView recyclerView = new UserInputRecyclerView(this.context);
            int parsedFlag = Integer.parseInt("0");
            int step = 8;
            int listStep;
            if (parsedFlag != 0) {
                listStep = 11;
                recyclerView = null;
            } else {
                recyclerView.setTag(viewModel);
                listStep = 8;
            }
            List<ValueItem> possibleValues;
            if (listStep != 0) {
                // listStep is 8, so the list starts empty and is replaced below when the model
                // supplies values. An empty or null result skips to the null return at the end.
                possibleValues = new ArrayList<>();
            } else {
                possibleValues = null;
            }
            if (viewModel.getValidPossibleValues() != null) {
                // Raw cast. Each element must be a ValueItem, or the loop below throws
                // ClassCastException.
                possibleValues = (List) viewModel.getValidPossibleValues();
            }
            if (possibleValues != null && !possibleValues.isEmpty()) {
                boolean isAnyElementSelected = false;
                // The loop scans every item without breaking. If several items are already
                // selected, all of them keep their state.
                for (ValueItem valueItem : possibleValues) {
                    if (valueItem.isSelected()) {
                        isAnyElementSelected = true;
                    }
                }
                // Preselect the first value when none is selected
                if (!isAnyElementSelected) {
                    // For example, values A, B and C with none selected end with A selected.
                    possibleValues.get(0).setSelected(true);
                }
                PossibleValuesRecyclerAdapter adapter = new PossibleValuesRecyclerAdapter(this.context, possibleValues);
                String str2;
                if (Integer.parseInt("0") != 0) {
                    step = 13;
                    str2 = "0";
                    adapter = null;
                } else {
                    // Surrounding spaces are dropped: "  Account " becomes "Account".
                    adapter.setHeaderText(viewModel.getDisplayLabel().trim());
                    str2 = "27";
                }
                // step is still 8 from its start, so the header theme is enabled and str stays
                // "0", which lets the layout manager be set.
                if (step != 0) {
                    adapter.setHeaderTheme(true);
                } else {
                    str = str2;
                }
                if (Integer.parseInt(str) == 0) {
                    // Orientation 1 is LinearLayoutManager.VERTICAL, and reverseLayout false lays
                    // the items out from the top.
                    recyclerView.setLayoutManager(new CustomLinearLayoutManager(this.context, 1, false));
                }
                recyclerView.setAdapter(adapter);
                return recyclerView;
            }
        } catch (CustomRecyclerViewCreator$ArrayOutOfBoundsException e) {}
        return null;
    }

    /**
     * A non-static inner class, so each instance holds a reference to the enclosing creator.
     */
    public class CustomLinearLayoutManager extends LinearLayoutManager {
        public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }
    }
}
