/*
 * createView builds the form from the enrollment's tokens and keeps each field under its token id.
 * On submit, the typed values are written back into those same tokens before the enrollment is
 * handed to the listener. getSavedState and restoreState carry typed values across a rebuild,
 * keyed by token id. createView must run first, since it sets the enrollment and fills the field
 * map the other methods read.
 */
package com.banking.bankinglibrary.billpay;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.components.IFSButton;
import com.banking.bankinglibrary.model.datacontainer.billpay.EBillEnrollmentData;
import com.banking.bankinglibrary.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The e-bill enrollment shown as a form (EBillEnrollmentType.DYNAMIC_FORM): one labelled field per
 * token of the biller's enrollment, and a submit button that hands the entered values to the
 * listener.
 */
public class EBillEnrollmentForm implements EBillEnrollmentView {
    /**
     * Held weakly, so the form does not keep the listener alive; if the listener is gone by
     * submit, the entered values are written but not sent.
     */
    private final WeakReference<EBillEnrollmentListener> listenerRef;
    /**
     * Insertion order follows the tokens. A repeated token id keeps only the later field, so on
     * submit both tokens take that field's text.
     */
    private final Map<String, EditText> fields = new LinkedHashMap<>();
    private EBillEnrollmentData enrollment;

    public EBillEnrollmentForm(WeakReference<EBillEnrollmentListener> listenerRef) {
        this.listenerRef = listenerRef;
    }

    @Override
    public View createView(Activity activity, BillPayEBillEnrollmentData dataContainer) {
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        // Cleared so that a rebuilt view does not leave the previous view's fields behind.
        fields.clear();
        enrollment = dataContainer.getEnrollmentDataContainer().getEBillEnrollmentData();
        for (EBillEnrollmentData.Token token : enrollment.getTokens()) {
            TextView label = new TextView(activity);
            label.setText(token.getDisplayLabel());
            form.addView(label);
            EditText field = new EditText(activity);
            List<EBillEnrollmentData.Value> values = token.getResponseValue();
            // Only the first response value is prefilled; any later ones are not shown.
            if (values != null && !values.isEmpty()) {
                field.setText(values.get(0).getValue());
            }
            form.addView(field);
            fields.put(token.getTokenId(), field);
        }
        IFSButton submit = new IFSButton(activity);
        submit.setId(R.id.action_button);
        submit.setText(Utils.getString(R.string.ebill_enrollment_form_submit_button_label));
        submit.setOnClickListener(view -> onSubmit());
        form.addView(submit);
        return form;
    }

    private void onSubmit() {
        for (EBillEnrollmentData.Token token : enrollment.getTokens()) {
            EditText field = fields.get(token.getTokenId());
            EBillEnrollmentData.Value value = new EBillEnrollmentData.Value();
            // Each token's responses are replaced by a one-item list; a token with no field gets
            // an empty string.
            value.setValue(field != null ? field.getText().toString() : "");
            List<EBillEnrollmentData.Value> responses = new ArrayList<>();
            responses.add(value);
            token.setResponseValue(responses);
        }
        EBillEnrollmentListener listener = listenerRef.get();
        if (listener != null) {
            listener.onDataSubmitted(enrollment);
        }
    }

    /** The values entered so far, by token id. */
    @Override
    public Bundle getSavedState() {
        Bundle state = new Bundle();
        for (Map.Entry<String, EditText> field : fields.entrySet()) {
            state.putString(field.getKey(), field.getValue().getText().toString());
        }
        return state;
    }

    @Override
    public void restoreState(Activity activity, Bundle payARBill) {
        if (payARBill == null) {
            return;
        }
        for (Map.Entry<String, EditText> field : fields.entrySet()) {
            // Only keys present in the bundle are set, so a field missing from it keeps its
            // prefill.
            if (payARBill.containsKey(field.getKey())) {
                field.getValue().setText(payARBill.getString(field.getKey()));
            }
        }
    }
}
