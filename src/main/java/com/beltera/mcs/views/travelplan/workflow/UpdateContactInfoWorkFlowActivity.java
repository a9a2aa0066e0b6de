/*
 * Builds a workflow screen that shows a title, a description and a contact-us text from the
 * current workflow state, with a contact-us button and a back button. onCreate prepares the
 * controllers, then binds the views, then applies the state model, which writes labels into the
 * bound views. The contact-us button and the contact-us link both cancel the flow and then open
 * the ContactUs activity. The back button only cancels the flow. The payment-payoff controller
 * calls back into this activity through the delegate methods, which only dismiss the loading
 * dialog.
 */
package com.beltera.mcs.views.travelplan.workflow;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.LinkType;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.ContactUsView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.ContactUs;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.paymentpayoff.support.PaymentPayoffViewController;
import com.beltera.mcs.views.paymentpayoff.support.ViewInterfaceDelegate;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UpdateContactInfoWorkFlowActivity extends BaseWorkFlowActivity  implements ViewInterfaceDelegate {

    /**
     * Bound in initViews and written by applyStateModel, so initViews must run before any state is
     * applied.
     */
    TextView titleTextView;
    TextView descriptionTextView;
    ContactUsView contactUsView;

    /**
     * Goes through each state parameter, turns its key into a StateParameterName and routes its
     * display label to the matching view. A null model or parameter list changes nothing, and a
     * null label leaves the layout's text in place.
     */
    private void applyStateModel(StateModel stateModel) {

        if (stateModel != null) {
            if (!StringUtils.isEmpty(stateModel.getPageTitle())) {
                setPageTitle(stateModel.getPageTitle());
            }
            List<StateParameterModel> stateParameterList = stateModel.getStateParameterList();
            java.util.List<BaseDynamicView> views = new java.util.ArrayList<>();
            if (stateParameterList != null) {
                for (Object object : stateParameterList) {
                    StateParameterModel stateParameterModel = (StateParameterModel) object;
                    String stateParamKey = stateParameterModel.getStateParamKey();
                    StateParameterName stateParameterName = StateParameterName.get(stateParamKey);
                    // A view is built for every parameter, including parameters whose name matches
                    // none of the checks below.
                    BaseDynamicView baseDynamicView = this.workFlowUiBuildEngine.getView(stateParameterModel);
                    if (stateParameterName == StateParameterName.CONTACT_US_TITLE) {
                        if (stateParameterModel.getDisplayLabel() != null) {
                            titleTextView.setText(stateParameterModel.getDisplayLabel());
                        }
                    }
                    // Both names write to the same description view, so if both are present the
                    // one later in the list wins.
                    if (stateParameterName == StateParameterName.CONTACT_US_DESCRIPTION||stateParameterName == StateParameterName.NO_TENURE_DESCRIPTION) {
                        if (stateParameterModel.getDisplayLabel() != null) {
                            descriptionTextView.setText(stateParameterModel.getDisplayLabel());
                        }
                    }
                    // If both names appear, the later label replaces the earlier one and the link
                    // listener is attached again.
                    if (stateParameterName == StateParameterName.CONTACT_US_DESCRIPTION_2 || stateParameterName == StateParameterName.NO_TENURE_CONTACT_US) {
                        if (stateParameterModel.getDisplayLabel() != null) {
                            this.contactUsView.setNeedToHaveSingleTextViewWithContactUsLink(true);
                            contactUsView.setValue(stateParameterModel.getDisplayLabel());
                            contactUsView.setLinkViewClickListener((view, linkType, bundle) -> onContactUsLinkClicked(view, linkType, bundle));
                        }
                    }
                    views.add(baseDynamicView);
                }
            }
        }
    }

    /**
     * Runs the same cancel-then-open sequence as the contact-us button in onClick.
     */
    private void onContactUsLinkClicked(View view, LinkType linkType, Bundle bundle) {
        try {
            (Integer.parseInt("1") != 1 ? this : this).onFlowCanceled();
            openContactUsActivity();
        } catch (UpdateContactInfoWorkFlowActivity$NullPointerException e) {
        }
    }

    /**
     * Both buttons use this activity as their click listener, so their clicks arrive in onClick
     * and are told apart by view id.
     */
    private void initViews() {
        titleTextView = (TextView) findViewById(R.id.text_page_title);
        descriptionTextView = (TextView) findViewById(R.id.text_page_description);
        contactUsView = (ContactUsView) findViewById(R.id.text_page_description2);
        Button button = (Button) findViewById(R.id.button_contact_us);
        button.setText(R.string.app_global_contactUs_text);
        button.setAllCaps(false);
        button.setOnClickListener(this);
        SystemConfig systemConfig = SystemConfig.getSharedInstance(this);
        int keyBase = StringSlicer.substring();
        // The contact-us button is only shown when its feature flag is enabled.
        if (!systemConfig.isFeatureEnable(StringSlicer.substring(47 * 33, keyBase * 2 % keyBase == 0 ? "" : StringDecoder.regionMatches("", 1)))) {
            button.setVisibility(View.GONE);
        }
        Button button2 = (Button) findViewById(R.id.button_back);
        button2.setText(R.string.dcs_back_text);
        button2.setOnClickListener(this);
        button2.setAllCaps(false);
    }

    /**
     * Each object is created only when it is still null, so one already set keeps its value. The
     * controller gets this activity as its context and as its ViewInterfaceDelegate.
     */
    private void initControllers() {
        if (this.workFlowUiBuildEngine == null) {
            this.workFlowUiBuildEngine = new WorkFlowUiBuildEngine(this);
        }
        if ((Integer.parseInt("1") == 1 ? this : this).paymentPayoffController == null) {
            (Integer.parseInt("1") != 1 ? this : this).paymentPayoffController = new PaymentPayoffViewController(this, this);
        }
    }

    /**
     * Uses the application context, so the new activity is not tied to this screen's context.
     */
    private void openContactUsActivity() {
        try {
            startActivity(new Intent(getApplicationContext(), ContactUs.class));
        } catch (UpdateContactInfoWorkFlowActivity$NullPointerException e) {
        }
    }

    /**
     * Shows the title bar with the given text and moves focus to the title text. It sends an
     * accessibility event for the title. It also removes the right icon's click listener, so
     * tapping that icon does nothing on this screen.
     */
    private void setPageTitle(String str) {
        setTitleBar(true, false, true, str);
        this.mTitlebarText.setFocusable(true);
        this.mTitlebarText.requestFocus();
        OnDotAppUtils.sendAccessibilityEvent(this.mTitlebarText, 8);
        this.mTitlebarText.setImportantForAccessibility(1);
        this.mIconRight.setOnClickListener(null);
    }

    /**
     * Inflates the layout with no parent, installs it as the main content and sets a default
     * title. A non-empty page title from the state model later replaces it through setPageTitle.
     */
    @Override
    public void buildUserInterface() {
        int keyBase = StringSlicer.substring();
        String serviceName = StringSlicer.substring(13, keyBase * 5 % keyBase != 0 ? StringSlicer.substring(23, "") : "");
        // The service name comes from StringSlicer and is not a literal here.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(serviceName);
        View inflate = layoutInflater.inflate(R.layout.layout_update_contact_workflow, null);
        setMainContent(inflate);
        (Integer.parseInt("1") == 1 ? this : this).setPageTitle(getString(R.string.update_contact_page_title_text));
    }

    @Override
    public void hideBlockingLoadingDialog() {
        dismissLoadingDialog();
    }

    /**
     * Ignores its argument and does not navigate; it only dismisses the loading dialog, just as
     * hideBlockingLoadingDialog does.
     */
    @Override
    public void navigateToOtherView(Object obj) {
        super.dismissLoadingDialog();
    }

    /**
     * The contact-us button cancels the flow and then opens ContactUs, while back only cancels.
     * Clicks from any other view id are ignored.
     */
    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.button_contact_us) {
                (Integer.parseInt("1") == 1 ? this : null).onFlowCanceled();
                openContactUsActivity();
            } else if (view.getId() == R.id.button_back) {
                onFlowCanceled();
            }
        } catch (UpdateContactInfoWorkFlowActivity$NullPointerException e) {
        }
    }

    /**
     * The order matters: initControllers creates the engine that applyStateModel uses to build
     * views, and initViews binds the text views that applyStateModel writes into.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Integer.parseInt("1") == 1) {
            initControllers();
        }
        if (Integer.parseInt("1") == 1) {
            initViews();
        }
        if (Integer.parseInt("1") != 1) {
            applyStateModel(null);
        } else {
            applyStateModel(this.stateModel);
        }
    }

    /**
     * The flag is set before super.onStop(), so it is already false when the base class runs its
     * own stop handling.
     */
    @Override
    public void onStop() {
        try {
            (Integer.parseInt("1") == 1 ? this : this).canClearFieldOnStop = false;
            super.onStop();
        } catch (UpdateContactInfoWorkFlowActivity$NullPointerException e) {
        }
    }
}
