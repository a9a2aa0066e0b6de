package com.beltera.mcs.dynamicworkflow.views.dynamicfieldflow;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CardNumberView;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.DynamicEditTextLayout;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.scancard.ICardDetailsDisplay;
import com.beltera.mcs.views.scancard.ScanCardManager;
import com.beltera.mcs.views.scancard.ScannedCardDetails;

import java.util.Map;

//! Dynamic Fields View Entry point
public class DynamicFieldsFlowActivity extends BaseWorkFlowActivity implements DynamicFieldsFlowFragment.DynamicFieldsFlowEventListener, ICardDetailsDisplay {

    DynamicFieldsFlowFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragment = DynamicFieldsFlowFragment.createInstance(stateModel);

        getSupportFragmentManager().beginTransaction()
                .replace(com.beltera.mcs.R.id.linearLayoutContainer, fragment, StringSlicer.substring(12, "ht`n}xqUftqz}wn"))
                .commit();
    }

    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
        super.onReceiveActivityResult(requestCode, resultCode, data);
        ScanCardManager scanCardManager = new ScanCardManager(this);
        scanCardManager.handleOnActivityResult(requestCode, data, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        for (BaseDynamicView widget : fragment.getForm().getComponents()){
            if (widget instanceof CardNumberView){
                ((CardNumberView) widget).getScanCardManager().handleOnRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    private static final String TAG = DynamicFieldsFlowActivity.class.getSimpleName();

    @Override
    public void progressedToNextState(String state) {
        dismissLoadingDialog();
    }

    @Override
    public void onCancelAction() {
        onFlowCanceled();
    }

    @Override
    public void onError(McsApiResponse<?> apiResponse) {
        logger.debug(StringDecoder.decode("jhBz{ey", 5), "");
        dismissLoadingDialog();
        onError();
    }

    @Override
    public void onError(int responseCode, String message) {
        logger.debug(StringDecoder.decode("jhBz{ey, .jbc}aWzrr", 5), responseCode + "");
        dismissLoadingDialog();
        onError();
    }

    @Override
    public void displayCardDetails(ScannedCardDetails scannedCardDetails) {
        try {
            for (BaseDynamicView widget : fragment.getForm().getComponents()){
                if (widget instanceof CardNumberView){
                    ((CardNumberView) widget).setValue(scannedCardDetails.getCrdNo());
                } else if (widget instanceof DynamicEditTextLayout && ((DynamicEditTextLayout) widget).getHint() != null){
                    if (((DynamicEditTextLayout) widget).getHint().toString().contains(StringSlicer.substring(104, "\u0005\u0004e\u0012\u0015"))){
                        ((DynamicEditTextLayout) widget).setValue(scannedCardDetails.getExpiryDate());
                    }
                }
            }
        }catch (Exception e) {
            logger.error(TAG, StringSlicer.substring(34, "G{g`vsafd+ec.kybb\u007fulUvj}^~h|ws3a") + e.getMessage());
        }
    }

    @Override
    public void onResponse(Map<String, Object> response) {
        logger.debug(StringDecoder.decode("kkTb{yee\u007fh", 4), "");
        dismissLoadingDialog();
        onData(response);
    }

    @Override
    public void setTitle(final String title) {
        try {
            updateTitleBar(title);
        } catch (DynamicFieldsFlowActivity$NullPointerException e) {
            //Do nothing
        }
    }

    private void updateTitleBar(String title) {
        setTitleBar(true, false, true, title);
        this.mTitlebarText.setFocusable(true);
        this.mTitlebarText.requestFocus();
        OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        this.mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        mIconRight.setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void buildUserInterface() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringSlicer.substring(5, "ig~g|~Techcqewa"));

        if (inflater != null) {
            setMainContent(inflater.inflate(com.beltera.mcs.R.layout.activity_dynamic_fields_flow, null));
        }
    }

    @Override
    public void onSubmitAction(StateModel stateModel) {
        if (WorkFlowInteractor.hasWorkFlowStarted()) {
            WorkFlowInteractor.getInstance(this, this).getNextState(stateModel);
            showLoadingDialog(this);
        }
    }

    @Override
    public void updateOTP(String value) {
        if(fragment!=null){
            fragment.updateOTP(value);
        }
        isOTPUpdated = true;
    }
}
