/*
 * A form field that lists fraud-alert transactions and returns the reference ids of the ones the
 * user checked. setValue takes a StateParameterModel, keeps it as the view's tag and builds a
 * FraudAlertsRecyclerAdapter over its valid possible values. getValue walks the adapter's list and
 * joins the selected ids with commas. When the rows show checkboxes and none is selected, getValue
 * shows a blocking dialog and returns null. When the rows show no checkboxes, it also returns
 * null.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.adapters.FraudAlertsRecyclerAdapter;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.fraudalert.FraudAlertTransaction;

import java.util.ArrayList;
import java.util.List;

public class FraudAlertsRecyclerView extends RecyclerView implements FormField {

    /**
     * Kept for loading strings and as the host of the blocking dialog.
     */
    private final Context context;

    public FraudAlertsRecyclerView(Context context) {
        super(context);
        this.context = context;
    }

    public FraudAlertsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FraudAlertsRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void setValue(Object value) {

        if (value == null) {
            return;
        }

        StateParameterModel stateParameterModel = (StateParameterModel) value;
        // The model stays available to other code through getTag.
        setTag(value);
        List tempList = new ArrayList<>();
        // Missing possible values give an adapter over an empty list rather than no adapter.
        if (stateParameterModel.getValidPossibleValues() != null) {
            tempList = (List) stateParameterModel.getValidPossibleValues();
        }

        setAdapter(new FraudAlertsRecyclerAdapter(tempList));

    }
    @Override
    public Object getValue() {
        StringBuilder accountReferenceIds = new StringBuilder();

        // Overwritten by each ordinary row, neither divider nor header, so the last such row
        // decides whether checkboxes count as visible.
        boolean checkBoxVisible = false;
        FraudAlertsRecyclerAdapter fraudAlertsRecyclerAdapter = (FraudAlertsRecyclerAdapter) getAdapter();
        if (fraudAlertsRecyclerAdapter != null) {
            List<FraudAlertTransaction> tempList = fraudAlertsRecyclerAdapter.getFraudAlertList();
            for (int i = 0; i < tempList.size(); i++) {
                if (!tempList.get(i).isDivider() && !tempList.get(i).isHeader()) {
                    checkBoxVisible = tempList.get(i).isCheckBoxVisible();
                }

                // Selection is checked on every row, headers and dividers included.
                if (tempList.get(i).isTransactionSelected()) {
                    accountReferenceIds.append(tempList.get(i).getFraudAlertTransactionReferenceId());
                    accountReferenceIds.append(",");
                }
            }
            // Rows with checkboxes but no selection produce the dialog instead of a value.
            if (checkBoxVisible && accountReferenceIds.length() <= 0) {
                showNoneSelectedDialog();
                return null;
            }
        }

        // Selected ids 101 and 205 build "101,205," and the substring returns "101,205".
        if (checkBoxVisible) {
            // Drop the trailing separator
            return accountReferenceIds.substring(0, accountReferenceIds.length() - 1);
        }

        return null;
    }

    @Override
    public View getView() {
        return this;
    }

    public void showNoneSelectedDialog() {
        // Every callback is empty, so the dialog button triggers no further action from this view.
        DialogClickListener listener = new DialogClickListener() {
            @Override
            public void onButton1Click() {

            }

            @Override
            public void onButton2Click() {

            }

            @Override
            public void onButton3Click() {

            }
        };
        String title = context.getString(R.string.app_fraud_alert_transaction_not_selected);
        String message = context.getString(R.string.app_fraud_alert_select_at_least_one_transaction);
        String okButtonText = context.getString(R.string.app_global_ok_text);
        // Only the OK text is supplied among the text arguments; the other slots get null.
        OnDotDialogUtils.showBlockingMessage(context, listener, title, message, null, okButtonText, null);
    }
}
