/*
 * Shows a form built from the current workflow state and lets the user cancel or submit it.
 * buildUserInterface reads the state model from the launching intent and inflates the layout.
 * onCreate then creates the controller and UI build engine, wires the two buttons, and turns each
 * state parameter into a view in the container layout. Submit validates the form, copies its
 * values back into the state model and asks PaymentPayoffViewController to advance the workflow.
 * Controller callbacks come back through the ViewInterfaceDelegate methods, which show or hide the
 * blocking loading dialog.
 */
package com.beltera.mcs.views.paymentpayoff;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowIntent;
import com.beltera.mcs.dynamicworkflow.views.FormToStateModelConverter;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.paymentpayoff.support.PaymentPayoffViewController;
import com.beltera.mcs.views.paymentpayoff.support.PayoffViewSupport;
import com.beltera.mcs.views.paymentpayoff.support.ViewInterfaceDelegate;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Represents payoff replace account
 */
public class PaymentPayoffReplaceAccount extends BaseWorkFlowActivity implements ViewInterfaceDelegate {

    public static final String CARD_REFERENCE_ID = "";
    /**
     * Holds the generated component views; it is assigned in setupButtons, so it is null until
     * that has run.
     */
    private LinearLayout containerLayout;
    private Button replaceButton;
    /**
     * Replaced by a new Form on each populateFormComponents call; until then it is null, and
     * onSubmit does nothing.
     */
    private Form form;

    /**
     * Each state parameter is first passed through PayoffViewSupport.modifyStateParams, and the
     * result is turned into a view by the build engine, so the views appear in parameter order. If
     * stateModel is null the form gets no component list; if the parameter list is null it gets an
     * empty one.
     */
    private void populateFormComponents() {
        BaseDynamicView tempView;
        form = new Form();

        StateParameterModel tmp;
        List<BaseDynamicView> components = new ArrayList<>();

        if (stateModel != null) {
            List<StateParameterModel> parameters = stateModel.getStateParameterList();

            if (parameters != null) {
                for (StateParameterModel param : parameters) {
                    tmp = null;
                    tempView = null;

                    // modify the state parameter
                    tmp = PayoffViewSupport.modifyStateParams(PaymentPayoffReplaceAccount.this, param);

                    // get the view
                    tempView = workFlowUiBuildEngine.getView(tmp);

                    if (tempView != null) {
                        addComponentView(tempView, tmp);
                    }
                    // Null views are added too, so the component list keeps one entry per
                    // parameter in the same positions; for three parameters where the second
                    // yields no view, the list is [view, null, view].
                    components.add(tempView);
                }
            }
            form.setComponents(components);
        }
    }

    /**
     * Also looks up the container layout, which populateFormComponents needs before it can add any
     * view.
     */
    private void setupButtons() {
        containerLayout = findViewById(R.id.container_layout);

        //CANCEL BUTTON
        Button tempButton = findViewById(R.id.buttonCancel);
        tempButton.setText(R.string.app_global_cancel_text);
        tempButton.setAllCaps(false);
        // The activity handles both buttons itself; onClick tells them apart by view id.
        tempButton.setOnClickListener(this);

        // SUBMIT BUTTON FOR REPLACE ACCOUNT
        this.replaceButton = findViewById(R.id.buttonSubmit);
        replaceButton.setText(R.string.app_text_replace_button );
        replaceButton.setAllCaps(false);
        replaceButton.setOnClickListener(this);
    }

    private void setupViews() {
        try {
            // Must come first because populateFormComponents adds views into the containerLayout
            // that setupButtons assigns.
            setupButtons();
            populateFormComponents();
        } catch (PaymentPayoffReplaceAccountException e) {
        }
    }

    private void initControllers() {
        try {
            // Existing instances are kept, so a repeated call does not replace the controller or
            // engine.
            if (paymentPayoffController == null) {
                // The activity is passed twice: once as the Activity the controller works with and
                // once as the delegate that gets its callbacks.
                paymentPayoffController = new PaymentPayoffViewController(this, this);
            }

            if (workFlowUiBuildEngine == null) {
                workFlowUiBuildEngine = new WorkFlowUiBuildEngine(PaymentPayoffReplaceAccount.this);
            }
        } catch (PaymentPayoffReplaceAccountException e) {
        }
    }

    private void onCancel() {
        onFlowCanceled();
    }

    /**
     * Runs only when the form exists and every field passes validation; otherwise the state model
     * is left unchanged and no request is made.
     */
    private void onSubmit() {
        if (form != null) {
            form.validateFields();
            if (form.areFieldsValid()) {
                hideKeyBoard();

                // Values are copied into the state model before continuing, so the next-state
                // request carries what the user entered.
                FormToStateModelConverter.assignValuesToStateModel(form, stateModel);
                // The controller does nothing unless a workflow has started; when it proceeds, it
                // also shows the blocking loading dialog.
                paymentPayoffController.continueWorkFlow(stateModel);
            }
        }
    }

    /**
     * The object argument is not used; this only closes the loading dialog.
     */
    @Override
    public void navigateToOtherView(Object object) {
        dismissLoadingDialog();
    }

    private void addComponentView(BaseDynamicView tempView, StateParameterModel param) {
        //currently containerLayout is set to LinearLayout
        // if we need to change this we need to use RelativeLayout or ConstraintLayout
        // which holds params to position the view accordingly
        if (tempView != null) {
            // A LinearLayout stacks children in the order they are added, which is why the
            // on-screen order follows the parameter order.
            containerLayout.addView(tempView.getView());
        }
    }

    /**
     * Sets Title bar text
     *
     * @param title Title bar text
     */
    private void setTitleBarText(String title) {
        try {
            setTitleBar(true, false, true, title);
        } catch (PaymentPayoffReplaceAccountException e) {
        }
    }

    @Override
    public void requestData() {

    }

    /**
     * Sets stateModel, which populateFormComponents reads, and installs the inflated layout whose
     * ids setupButtons looks up.
     */
    @Override
    public void buildUserInterface() {
        //Set the state model.
        stateModel = WorkFlowIntent.getStateFromIntent(getIntent());

        // decode the name of the inflater system service
        int key = StringSlicer.substring();
        String serviceName = StringSlicer.substring(23, key * 3 % key != 0 ? StringSlicer.substring(91, "") : "");
        LayoutInflater inflater = (LayoutInflater) getSystemService(serviceName);
        // Fails with a NullPointerException before any inflation if no service is returned for
        // that name.
        Objects.requireNonNull(inflater);

        // Inflated without a parent; setMainContent then places it as the main content.
        View contentView = inflater.inflate(R.layout.layout_payment_replace_account, null);
        setMainContent(contentView);
        setTitleBarText(getString(R.string.app_text_one_time_payment_option));
    }

    @Override
    public void hideBlockingLoadingDialog() {
        dismissLoadingDialog();
    }

    @Override
    public void onClick(View view) {
        try {
            // Ids other than the two buttons are ignored.
            if (view.getId() == R.id.buttonCancel) {
                onCancel();
            } else if (view.getId() == R.id.buttonSubmit) {
                onSubmit();
            }
        } catch (PaymentPayoffReplaceAccountException e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Controllers are created before views because populateFormComponents calls
            // workFlowUiBuildEngine.getView.
            super.onCreate(savedInstanceState);
            //initialize the class members
            initControllers();
            setupViews();
        } catch (PaymentPayoffReplaceAccountException e) {
        }
    }

    @Override
    public void onPostResume() {
        try {
            super.onPostResume();

            // send focus to page title
            super.requestTitleBarFocus(1500L);
        } catch (PaymentPayoffReplaceAccountException e) {
        }
    }

    @Override
    public void onStop() {
        try {
            super.onStop();

            // clear the form fields
            WorkFlowUiBuildEngine.clearFormFields(form);
        } catch (PaymentPayoffReplaceAccountException e) {
        }
    }

    @Override
    public void showBlockingLoadingDialog() {
        try {
            // Called by the controller when it starts a next-state or data request.
            showLoadingDialog(PaymentPayoffReplaceAccount.this);
        } catch (PaymentPayoffReplaceAccountException e) {
        }
    }
}
