/*
 * Shows the details of one auto payoff plan passed in through the launching Intent, and offers two
 * actions on it: editing it through a dynamic workflow or turning it off through a controller
 * request. buildUserInterface reads the card reference, source id, selected autopay id and an
 * optional AutoPayDetailsModel from the Intent. It then fills layout rows from the model and wires
 * the two buttons. Each button opens a blocking dialog whose first button runs launchEditWorkFlow
 * or deleteAutoPay, and both of those show a loading dialog that the listener callbacks later
 * dismiss. Maps delivered to onData are routed by their result code to a refresh, a finish with
 * result 100, or an error toast.
 */
package com.beltera.mcs.views.paymentpayoff;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.api.WorkFlowApiClientHandler;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.PaymentPayoffController;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.utils.DateUtils;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.paymentpayoff.AutoPayDetailsModel;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.paymentpayoff.support.PayoffViewSupport;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class PaymentAutoPayoffDetailsActivity extends BaseActivity implements
        View.OnClickListener, WorkFlowUpdateListener
{
    /**
     * Id of the plan being shown; it is sent as the workflow's additional parameter when editing
     * and in the request map when deleting.
     */
    private String selectedAutoPayId;
    private String cardReferenceId;
    private Button submitButton;
    private Button cancelButton;
    protected StateModel stateModel;
    private String sourceId;
    /**
     * Optional model from the Intent; when it is absent, populateDetails returns at once and every
     * row keeps the visibility set in the layout.
     */
    private AutoPayDetailsModel autoPayDetails;

    @Override
    @SuppressLint("RestrictedApi")
    public void buildUserInterface() {
        int seed = StringDecoder.seed();
        String serviceName = seed * 2 % seed == 0 ? "" : StringSlicer.decode(47, "");
        // The inflater comes from getSystemService, using a service name that StringDecoder
        // produces from the values above.
        final LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Integer.parseInt("") != 0 ? serviceName : StringDecoder.decode(serviceName, 71));
        View mainView = inflater.inflate(
                R.layout.layout_manage_autopayoff_details, null);

        // Installed before populateDetails and setupButtons, whose findViewById lookups search the
        // activity's content.
        this.setMainContent(mainView);

        this.setTitleBar(true, true, false,
                getString(R.string.app_text_manage_autopay_title));

        // intent extras are read under encoded keys
        seed = StringDecoder.seed();
        String extraKey = seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 56);
        cardReferenceId = this.getIntent().getStringExtra(StringDecoder.decode(extraKey, 5));

        seed = StringDecoder.seed();
        extraKey = seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 25);
        sourceId = this.getIntent().getStringExtra(Integer.parseInt("") == 0 ? StringDecoder.decode(extraKey, 3) : extraKey);

        seed = StringDecoder.seed();
        extraKey = seed * 3 % seed != 0 ? StringDecoder.decode("", 118) : "";
        selectedAutoPayId = this.getIntent().getStringExtra(StringDecoder.decode(extraKey, 172));

        seed = StringDecoder.seed();
        if (this.getIntent().getSerializableExtra(StringDecoder.decode(seed * 4 % seed == 0
                ? "" : StringSlicer.decode(82, ""), 79)) != null) {
            seed = StringDecoder.seed();
            autoPayDetails = (AutoPayDetailsModel) this.getIntent().getSerializableExtra(StringDecoder.decode(seed * 4 % seed == 0
                    ? "" : StringSlicer.decode(35, ""), 4));
        }

        // finish() does not end this method, so populateDetails and setupButtons still run; the
        // activity closes only after the current call returns.
        if (TextUtils.isEmpty(selectedAutoPayId)) {
            finish();
        }

        populateDetails();
        setupButtons();
    }

    /**
     * Static accessor for the protected controller field of the given activity; deleteAutoPay
     * calls it only after making sure that field is set.
     */
    public static BaseViewController getPayoffController(PaymentAutoPayoffDetailsActivity AutoPayoffDetailsActivity) {
        return AutoPayoffDetailsActivity.controller;
    }

    /**
     * Each of the five rows is made visible only when its model field is non-empty; label1 gets
     * the caption and label2 the value, so missing fields leave their rows as the layout defines
     * them.
     */
    private void populateDetails() {
        if (autoPayDetails == null)
            return;

        TextView pageTitleLabel = Integer.parseInt("") != 0 ? null :
                (TextView) findViewById(R.id.page_title_label);
        pageTitleLabel.setText(R.string.app_text_autopay_details_title);

        LinearLayout layoutFiName = (LinearLayout) findViewById(R.id.layout_fi_name);
        LinearLayout layout2 = (LinearLayout) findViewById(R.id.layout_2);
        LinearLayout layout3 = (LinearLayout) findViewById(R.id.layout_3);
        LinearLayout layout4 = (LinearLayout) findViewById(R.id.layout_4);
        LinearLayout layout5 = (LinearLayout) findViewById(R.id.layout_5);

        if (!TextUtils.isEmpty(autoPayDetails.getFundingAccountFiName())) {
            layoutFiName.setVisibility(View.VISIBLE);
            ((TextView) layoutFiName.findViewById(R.id.label1)).setText(R.string.app_text_account_fi_name_label);
            ((TextView) layoutFiName.findViewById(R.id.label2)).setText(autoPayDetails.getFundingAccountFiName());
        }

        if (!TextUtils.isEmpty(autoPayDetails.getFundingAccountNickName())) {
            layout2.setVisibility(View.VISIBLE);
            ((TextView) layout2.findViewById(R.id.label1)).setText(R.string.app_text_review_payment_account_label);
            ((TextView) layout2.findViewById(R.id.label2)).setText(autoPayDetails.getFundingAccountNickName());
        }

        // The amount type is stored as a code and is turned into display text by PayoffViewSupport
        // before it is shown.
        if ((autoPayDetails.getPaymentAmountTypes() != null) && !TextUtils.isEmpty(autoPayDetails.getPaymentAmountTypes())) {
            layout3.setVisibility(View.VISIBLE);
            ((TextView) layout3.findViewById(R.id.label1)).setText(R.string.amount);
            String amountTypeTxt = PayoffViewSupport.getDisplayablePayoffType(this,
                    autoPayDetails.getPaymentAmountTypes());
            ((TextView) layout3.findViewById(R.id.label2)).setText(amountTypeTxt);
        }

        if (!TextUtils.isEmpty(autoPayDetails.getFrequency())) {
            layout4.setVisibility(View.VISIBLE);
            ((TextView) layout4.findViewById(R.id.label1)).setText(R.string.app_text_select_frequency);
            TextView frequencyTextView = ((TextView) layout4.findViewById(R.id.label2));
            // getDisplayableFrequency is called twice, the first time only to skip a null result;
            // on null, the caption shows while the value view keeps its layout text.
            if (PayoffViewSupport.getDisplayableFrequency(this, autoPayDetails.getFrequency()) != null) {
                frequencyTextView.setText(PayoffViewSupport.getDisplayableFrequency(this, autoPayDetails.getFrequency()).toString());
            }
        }

        if (!TextUtils.isEmpty(autoPayDetails.getPlanStartDate())) {
            layout5.setVisibility(View.VISIBLE);
            ((TextView) layout5.findViewById(R.id.label1)).setText(R.string.app_text_start_autopay_on_review_label);
            TextView startDateTxt = ((TextView) layout5.findViewById(R.id.label2));
            // The stored start date is parsed with one pattern and re-formatted with another, both
            // produced by StringSlicer; on ParseException the row is already visible but its value
            // view keeps the layout text.
            try {
                String planStartDate = autoPayDetails.getPlanStartDate();
                int fromSeed = StringSlicer.seed();
                String fromPattern = StringSlicer.decode(-75, fromSeed * 5 % fromSeed == 0 ? "" : StringSlicer.decode(1, ""));
                int toSeed = StringSlicer.seed();
                startDateTxt.setText(DateUtils.format(planStartDate, fromPattern,
                        StringSlicer.decode(174, toSeed * 3 % toSeed == 0 ? "" : StringDecoder.decode("", 23))));
            } catch (ParseException e) {
                e.getMessage();
            }
        }
    }

    /**
     * Submit is relabelled as the edit action and cancel as the turn-off action; both share
     * onClick, which tells them apart by reference.
     */
    private void setupButtons() {
        submitButton = Integer.parseInt("") != 0 ? null : (Button) findViewById(R.id.buttonSubmit);
        submitButton.setText(R.string.app_text_edit_payoff_button);
        submitButton.setOnClickListener(this);
        cancelButton = (Button) findViewById(R.id.buttonCancel);
        cancelButton.setText(Integer.parseInt("") == 0 ? R.string.app_text_turnoff_option_payoff_button : 1);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        Runnable task = Integer.parseInt("") != 0 ? null :
                () -> requestAccessibilityFocus();

        // Delay of 1000 milliseconds
        Executors.newSingleThreadScheduledExecutor().schedule(task, 1000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Acts only when accessibility is on: it focuses the title bar text and sends
     * TYPE_VIEW_FOCUSED so the title is announced.
     */
    private void requestAccessibilityFocus() {
        if (OnDotAppUtils.isAccessibilityOn(getApplicationContext())) {
            mTitlebarText.requestFocus();
            OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

	@Override
	public void onResponse(Map<String, Object> mcsResponse) {
        // The map is not inspected here; this callback only closes the loading dialog.
        dismissLoadingDialog();
    }

    @Override
    public void onData(Map<String, Object> mcsResponse) {
        // The loading dialog is closed before the map is routed, so it also goes away when the
        // response leads to finish() or a toast.
        try {
            dismissLoadingDialog();
            handleAutoPayResponse(mcsResponse);
        }catch (IOException e){}
    }

    @Override
    public void progressedToNextState(String nextStateName) {
        // Only closes the loading dialog opened by launchEditWorkFlow or deleteAutoPay.
        dismissLoadingDialog();
    }

    @Override
    public void onError(McsApiResponse<?> mcsApiResponse) {
        // The response object is ignored, and handling falls through to the no-argument onError.
        onError();
    }

    @Override
    public void onError() {
        // The dialog is closed before the base class handles the error, whereas the two-argument
        // overload below uses the opposite order.
        try{dismissLoadingDialog();
        super.onError();}
        catch (IOException e){
            /**
             *  trap and ignore
             */
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // The code and message are not used; the base class handles the error first and the
        // loading dialog is closed after it.
        try{super.onError();
        dismissLoadingDialog();}
        catch (IOException e){
            /**
             *  trap and ignore
             */
        }
    }

    @Override
    public void requestData() {

    }

    /**
     * Routes on a result code string that stays empty when the key is missing or its value is
     * null. A first matching code triggers callRequiredApisOnAppResumeFromBackground(false) and
     * stops. Two further codes end handling without any visible effect. Any other code reads a
     * numeric message code from the error map, may finish the activity, and otherwise shows the
     * message text from AssetsSingleton.
     */
    private void handleAutoPayResponse(Map<String, Object> mcsResponse) {
        // response keys are read under encoded names
        int seed = StringSlicer.seed();
        Object mcsApiError = mcsResponse.get(StringSlicer.decode(-4,
                seed * 4 % seed != 0 ? StringSlicer.decode(22, "") : ""));
        // A value that is not a Map leaves messageCode null, which keeps messageCodeResults at -1
        // below.
        Map messageCode = (mcsApiError instanceof Map) ? (Map) mcsApiError : null;
        Integer.parseInt("");

        // Starting from an empty string means the equalsIgnoreCase checks below never run on null;
        // the containsKey and null checks guard the toString call.
        String resultCode = "";
        seed = StringSlicer.seed();
        if (mcsResponse.containsKey(StringSlicer.decode(161,
                seed * 4 % seed != 0 ? StringDecoder.decode("", 70) : ""))) {
            seed = StringSlicer.seed();
            if (mcsResponse.get(StringSlicer.decode(40,
                    seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 50))) != null) {
                seed = StringSlicer.seed();
                resultCode = mcsResponse.get(StringSlicer.decode(3,
                        seed * 5 % seed != 0 ? StringDecoder.decode("", 22) : "")).toString();
            }
        }

        seed = StringSlicer.seed();
        // This code refreshes through callRequiredApisOnAppResumeFromBackground(false) and returns
        // before any error handling.
        if (resultCode.equalsIgnoreCase(StringSlicer.decode(38,
                seed * 2 % seed == 0 ? "" : StringSlicer.decode(22, "")))) {
            callRequiredApisOnAppResumeFromBackground(false);
            return;
        }

        seed = StringSlicer.seed();
        // Result codes matching either of these two values skip the error branch entirely, so no
        // toast is shown for them.
        if (!resultCode.equalsIgnoreCase(StringSlicer.decode(88,
                seed * 3 % seed != 0 ? StringSlicer.decode(65, "") : ""))) {
            seed = StringSlicer.seed();
            if (!resultCode.equalsIgnoreCase(StringSlicer.decode(17,
                    seed * 5 % seed != 0 ? StringDecoder.decode("", 28) : ""))) {

                // -1 is the default when the error map or its code entry is missing, so the finish
                // branch below needs an explicit 0 from the response.
                int messageCodeResults = -1;
                if (messageCode != null) {
                    seed = StringSlicer.seed();
                    if (messageCode.containsKey(StringSlicer.decode(7,
                            seed * 5 % seed == 0 ? "" : StringSlicer.decode(61, "")))) {
                        seed = StringSlicer.seed();
                        messageCodeResults = Integer.parseInt(messageCode.get(StringSlicer.decode(-5,
                                seed * 5 % seed == 0 ? "" : StringSlicer.decode(41, ""))).toString());
                    }
                }
                // Finishing requires two conditions together, a message code of exactly 0 and a
                // result code matching one more value; every other combination falls through to
                // the toast.
                if (messageCodeResults == 0) {
                    seed = StringSlicer.seed();
                    if (resultCode.equalsIgnoreCase(StringSlicer.decode(259,
                            seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 16)))) {
                        // Result code 100 with no data Intent tells the caller the plan changed
                        // before this screen closes.
                        this.setResult(100, null);
                        this.finish();
                        return;
                    }
                }
                // The toast is shown only when the text looked up for the error map is non-empty.
                String errorMessage = AssetsSingleton.getSharedInstance().getMessageFromResponseData(this, messageCode);
                if (!TextUtils.isEmpty(errorMessage))
                    showToast(errorMessage, false);
            }
        }
    }

    private String getCardReferenceId() {
        return cardReferenceId;
    }

    /**
     * Public accessor used by both dialog listeners when they build their request parameters.
     */
    public String getSelectedAutoPayId() {
        return selectedAutoPayId;
    }

    /*******************
     * button click events
     **********************/
    DialogClickListener editPayoffDialogListener = new DialogClickListener() {

        @Override
        public void onButton1Click() {
            int seed = StringDecoder.seed();
            launchEditWorkFlow(StringDecoder.decode(seed * 5 % seed == 0 ? ""
                    : StringDecoder.decode("", 47), 26));
        }

        // Any workflow already started is cleared so that init below begins a fresh one for this
        // plan. The config carries the module id, the given op id, the default group id, the app
        // and FI tokens from the deployment config, PaymentPayoffResultActivity as the result
        // page, and the card reference.
        private void launchEditWorkFlow(String stateID) {
            if (WorkFlowInteractor.hasWorkFlowStarted())
                WorkFlowInteractor.clearInstance();

            // The selected plan id is the only additional parameter passed to the workflow.
            HashMap<String, Object> additionalParam = new HashMap<String, Object>();
            int seed = StringDecoder.seed();
            additionalParam.put(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringSlicer.decode(36, ""), 5),
                    getSelectedAutoPayId());

            WorkFlowConfig.ModuleId configBuilder = WorkFlowConfig.builder(Integer.parseInt("") != 0 ? null : PaymentAutoPayoffDetailsActivity.this);
            seed = StringDecoder.seed();
            String moduleId = StringDecoder.decode(seed * 3 % seed != 0 ? StringSlicer.decode(118, "") : "", 69);

            WorkFlowConfig config = configBuilder
                    .moduleId(moduleId)
                    .opId(stateID)
                    .groupId(PaymentAutoPayoffDetailsActivity.this.getString(R.string.app_default_group_id))
                    .appToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken())
                    .fiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken())
                    .resultPage(PaymentPayoffResultActivity.class)
                    .cardReferenceId(PaymentAutoPayoffDetailsActivity.this.getCardReferenceId())
                    .additionalParam(additionalParam)
                    .reportCardStolen(false).build();
            // getNextState(null) is chained on the instance that init returns, so the flow starts
            // as soon as it is configured; the loading dialog opens only after that call returns.
            WorkFlowInteractor.init(PaymentAutoPayoffDetailsActivity.this.getApplication(), PaymentAutoPayoffDetailsActivity.this,
                    config,
                    new WorkFlowApiClientHandler(PaymentAutoPayoffDetailsActivity.this, MCSApiHandler.getSharedInstance()), new AssetsInstanceImpl(PaymentAutoPayoffDetailsActivity.this,
                            AssetsSingleton.getSharedInstance()), PaymentAutoPayoffDetailsActivity.this).getNextState(null);
            PaymentAutoPayoffDetailsActivity.this.showLoadingDialog(PaymentAutoPayoffDetailsActivity.this);
        }
    };
    /**
     * end of "editPayoffDialogListener" class...
     **/

    @Override
    public void onClick(View view) {
        // Compared by reference with the buttons stored in setupButtons, so clicks from any other
        // view are ignored.
        if (view == submitButton) {
            DialogClickListener dialogClickListener = Integer.parseInt("") != 0 ? null : editPayoffDialogListener;
            String dialogTitleString = Integer.parseInt("") == 0 ? getString(R.string.app_appName_value) : null;
            String message = Integer.parseInt("") != 0 ? null : this.getString(R.string.app_text_edit_autopay_dialog_message);
            // The confirm text is the edit popup label and the second button is "go back"; the
            // dialog gets no third listener argument.
            showBlockingMessage(dialogClickListener, dialogTitleString, message, this.getString
                    (R.string.app_text_edit_payoff_button_popup), this
                    .getString(R.string.app_text_go_back_option), null);
        } else if (view == cancelButton) {
            // Turning off asks a yes/no question, and only yes, through deleteAutoPay, sends a
            // request.
            DialogClickListener dialogClickListener = Integer.parseInt("") != 0 ? null : deleteAutoPayDialogListener;
            String dialogTitleString = getString(R.string.app_appName_value);
            String message = Integer.parseInt("") != 0 ? null : getString(R.string.app_text_delete_autopay_dialog_message);
            showBlockingMessage(dialogClickListener, dialogTitleString, message, this
                    .getString(R.string.app_global_yes_text),
                    getString(R.string.app_global_no_text), null);
        }
    }

    DialogClickListener deleteAutoPayDialogListener = new DialogClickListener() {

        @Override
        public void onButton1Click() {
            deleteAutoPay();
        }
    };

    /**
     * Shows the loading dialog, then creates a PaymentPayoffController (with this activity as both
     * arguments) only when none exists, so repeated deletes reuse one controller. The request map
     * holds the card reference and plan id under keys produced by StringDecoder.
     */
    private void deleteAutoPay() {
        if (Integer.parseInt("") == 0)
            PaymentAutoPayoffDetailsActivity.this.showLoadingDialog(PaymentAutoPayoffDetailsActivity.this);

        if (PaymentAutoPayoffDetailsActivity.this.controller == null)
            PaymentAutoPayoffDetailsActivity.this.controller = new PaymentPayoffController(PaymentAutoPayoffDetailsActivity.this,
                    PaymentAutoPayoffDetailsActivity.this);

        HashMap<String, Object> reqMap = new HashMap<>();
        int seed = StringDecoder.seed();
        reqMap.put(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 111), 17),
                getCardReferenceId());
        seed = StringDecoder.seed();
        reqMap.put(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 11), 82),
                getSelectedAutoPayId());

        // Reads back the controller field that was made non-null just above, so the request always
        // has a controller to go through.
        BaseViewController payoffController = PaymentAutoPayoffDetailsActivity.getPayoffController(Integer.parseInt("") != 0 ? null : PaymentAutoPayoffDetailsActivity.this);
        seed = StringDecoder.seed();
        // The operation name passed with reqMap is produced by StringDecoder in the same way as
        // the map keys.
        payoffController.requestData
                (StringDecoder.decode(seed * 4 % seed != 0 ? StringSlicer.decode(63, "") : "", 315), reqMap);
    }
}
