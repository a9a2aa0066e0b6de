/*
 * Turns a state parameter's list of value items into a vertical recycler of fraud-alert
 * transaction rows. The DynamicViewModel entry point casts to StateParameterModel and delegates to
 * the typed create. The typed create builds one FraudAlertTransaction per ValueItem by mapping
 * item fields onto transaction fields, then hands the list to FraudAlertsRecyclerAdapter. The view
 * is tagged with its model, and null is returned instead of a view when there are no items.
 */
package com.beltera.mcs.dynamicworkflow.views.creator;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.views.adapters.FraudAlertsRecyclerAdapter;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.recyclerview.FraudAlertsRecyclerView;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.fraudalert.FraudAlertTransaction;

import java.util.ArrayList;
import java.util.List;

public class FraudAlertsViewCreator extends Creator {

    private final Context context;

    public FraudAlertsViewCreator(Context context) {
        this.context = context;
    }

    @Override
    public BaseDynamicView create(DynamicViewModel dynamicViewModel) {
        // The cast throws ClassCastException for any model that is not a StateParameterModel, so
        // only such models may be routed to this creator.
        return create((StateParameterModel) dynamicViewModel);
    }

    public FraudAlertsRecyclerView create(StateParameterModel stateParameterModel) {

        FraudAlertsRecyclerView recyclerView = new FraudAlertsRecyclerView(context);
        // Only the container is excluded from accessibility; NO does not hide descendants, so the
        // rows stay reachable.
        recyclerView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        recyclerView.setTag(stateParameterModel);

        List<FraudAlertTransaction> fraudAlertTransactions = new ArrayList<>();
        List<ValueItem> allValueItems = new ArrayList<>();

        if (stateParameterModel.getValidPossibleValues() != null) {
            allValueItems = stateParameterModel.getValidPossibleValues();
        }

        // With no items the method returns null instead of an empty list view, and so does the
        // overridden create, so callers must handle a null view.
        if (allValueItems == null || allValueItems.isEmpty()) {
            return null;
        }

        for (int index = 0, size = allValueItems.size(); index < size; index++) {
            FraudAlertTransaction fraudAlertTransaction = new FraudAlertTransaction();
            // Several ValueItem fields are reused for transaction data: key becomes the alert
            // reference, minValue carries the timestamp, inputError the transaction reference,
            // inputType the merchant URL and symbol the currency code.
            fraudAlertTransaction.setFraudAlertTransactionReferenceId(allValueItems.get(index).getKey());
            fraudAlertTransaction.setMerchantName(allValueItems.get(index).getDisplayLabel());
            fraudAlertTransaction.setMerchantPlace(allValueItems.get(index).getSubTitle());
            fraudAlertTransaction.setTransactionAmount(allValueItems.get(index).getValue());
            fraudAlertTransaction.setFraudAlertTransactionTime(allValueItems.get(index).getMinValue());
            // minValue must be a numeric string; a null or non-numeric value makes Long.parseLong
            // throw NumberFormatException, which escapes create.
            long utcValue = Long.parseLong(allValueItems.get(index).getMinValue());
            int decodeKey = StringSlicer.substring();
            // The same timestamp is formatted into a date string by OndotDateUtils, with the
            // format argument produced through StringSlicer.substring.
            fraudAlertTransaction.setTransactionDate(OndotDateUtils.getLocaleDateFromUTCValue(context, utcValue, StringSlicer.substring(180, decodeKey * 4 % decodeKey == 0 ? "YX[7|}6;edgf" : LabelStringDecoder.regionMatches("`6>;?j=kso4`2.0`34%ho9> o:vpsvr$\"#|-", 118)), true));
            fraudAlertTransaction.setTransactionTime(allValueItems.get(index).getOptionalValue());
            fraudAlertTransaction.setEnriched(allValueItems.get(index).isSelected());
            fraudAlertTransaction.setTransactionReferenceId(allValueItems.get(index).getInputError());
            fraudAlertTransaction.setEnrichedMerchantUrl(allValueItems.get(index).getInputType());
            fraudAlertTransaction.setTransactionCurrencyCode(allValueItems.get(index).getSymbol());
            // Checkbox visibility follows the parameter's optional flag, so it is the same for
            // every row.
            fraudAlertTransaction.setCheckBoxVisible(stateParameterModel.isOptionalField());

            fraudAlertTransactions.add(fraudAlertTransaction);
        }

        FraudAlertsRecyclerAdapter recyclerAdapter = new FraudAlertsRecyclerAdapter(fraudAlertTransactions);
        // Stable ids are declared before setAdapter below because RecyclerView.Adapter throws
        // IllegalStateException if this changes once observers are registered.
        recyclerAdapter.setHasStableIds(true);
        // The layout manager is an inner class, so a CustomRecyclerViewCreator instance is built
        // only to host it.
        recyclerView.setLayoutManager(new CustomRecyclerViewCreator(context).new CustomLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // A null item animator turns off add, remove and change animations for the rows.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(recyclerAdapter);

        return recyclerView;
    }
}
