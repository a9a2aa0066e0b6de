/*
 * Turns a state parameter's value items into a vertical list of selectable Reason rows under a
 * header. Each non-null ValueItem is mapped to a Reason with code, name, subtitle and optional
 * display order. Selection comes from the items themselves for enrollment options and otherwise
 * defaults to the first row. ReasonAdapter gets the reasons plus the trimmed display label as
 * header, with a different header theme for card reissuance reasons.
 */
package com.beltera.mcs.dynamicworkflow.views.creator;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.recyclerview.CustomRecyclerView;
import com.beltera.mcs.views.reportloststolen.reportlostreason.Reason;
import com.beltera.mcs.views.reportloststolen.reportlostreason.ReasonAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReportLostRecyclerViewCreator extends Creator {

    private Context context;

    public ReportLostRecyclerViewCreator(Context context) {
        this.context = context;
    }

    @Override
    public BaseDynamicView create(DynamicViewModel dynamicViewModel) {
        return create((StateParameterModel) dynamicViewModel);
    }

    public CustomRecyclerView create(StateParameterModel stateParameterModel) {
        CustomRecyclerView reasonRecyclerView = new CustomRecyclerView(context);
        reasonRecyclerView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        reasonRecyclerView.setTag(stateParameterModel);
        List<Reason> reasons = new ArrayList<>();
        // Starting from an empty list means a missing value list yields an adapter with no rows
        // rather than a null view.
        List<ValueItem> allValueItems = new ArrayList<>();

        if (stateParameterModel.getValidPossibleValues() != null) {
            allValueItems = stateParameterModel.getValidPossibleValues();
        }

        for (int index = 0, size = allValueItems.size(); index < size; index++) {
            Reason rsnObj = new Reason();
            // instanceof is false for null, so null entries are skipped instead of causing a
            // NullPointerException, while every non-null element passes.
            if(allValueItems.get(index) instanceof ValueItem) {
                rsnObj.setReasonCode(allValueItems.get(index).getKey());
                rsnObj.setReasonName(allValueItems.get(index).getDisplayLabel());
                rsnObj.setReasonSubTitle(allValueItems.get(index).getSubTitle());
                // Display order is copied only when present, leaving Reason's own default
                // otherwise.
                if (allValueItems.get(index).getDisplayOrder() != null) {
                    rsnObj.setDisplayOrder(allValueItems.get(index).getDisplayOrder());
                }
                // For ENROLLMENT_OPTIONS each item's own selected flag is kept; for any other key
                // only index 0 is preselected, so with three reasons only the first starts
                // selected.
                if (StateParameterName.get(stateParameterModel.getStateParamKey()) == StateParameterName.ENROLLMENT_OPTIONS) {
                    rsnObj.setReasonSelected(allValueItems.get(index).isSelected());
                } else {
                    rsnObj.setReasonSelected(index == 0);
                }
                reasons.add(rsnObj);
            }
        }

        ReasonAdapter reasonAdapter = new ReasonAdapter(context, reasons);
        reasonAdapter.setHeaderText(stateParameterModel.getDisplayLabel().trim());

        // A CARD_RE_ISSUANCE_REASONS key switches the header to its alternate theme; a null key
        // skips the lookup and keeps the default theme.
        if ((stateParameterModel.getStateParamKey() != null &&
                StateParameterName.CARD_RE_ISSUANCE_REASONS == StateParameterName.get(stateParameterModel.getStateParamKey()))) {
            reasonAdapter.setHeaderTheme(true);
        }

        // A plain vertical, non-reversed LinearLayoutManager lays out the reasons top to bottom.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        reasonRecyclerView.setLayoutManager(mLayoutManager);
        reasonRecyclerView.setAdapter(reasonAdapter);
        return reasonRecyclerView;
    }
}
