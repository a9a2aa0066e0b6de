/*
 * Runs the card-number step of the forgot-username workflow: the user types or scans a card number
 * and submits it to continue the flow. onCreate creates the build engine and login controller,
 * then turns each parameter of the inherited stateModel into a dynamic view held in a new Form,
 * placing the card-number widget and its branded front image into the layout. On submit, onClick
 * checks that a number is present, then that it meets the minimum length, then validates the whole
 * form, copies the values into stateModel and hands it to the login controller while a loading
 * dialog shows. Scan and permission results go through one lazily created ScanCardManager, which
 * fills the card field back through displayCardDetails.
 */
package com.beltera.mcs.views.forgotusername;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.views.FormToStateModelConverter;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CardEntryView;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.paymentpayoff.support.ViewInterfaceDelegate;
import com.beltera.mcs.views.scancard.ICardDetailsDisplay;
import com.beltera.mcs.views.scancard.ScanCardManager;
import com.beltera.mcs.views.scancard.ScannedCardDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The activity is passed to LoginViewController as both of its constructor arguments and to
 * ScanCardManager as the card-details display, so their callbacks land in the methods below.
 */
public class CardEntryActivity extends BaseWorkFlowActivity implements ViewInterfaceDelegate, ICardDetailsDisplay {

    /**
     * Used as the logger tag only in displayCardDetails.
     */
    private static final String logTag = "";
    /**
     * Created once in initDependencies; onClick continues the workflow through it.
     */
    private LoginViewController loginController2;
    /**
     * Taken from the card-number widget's own layout in configureFieldView and null until then;
     * loadCardImage sets no bitmap while it is null.
     */
    private ImageView cardFrontImage;
    /**
     * Built on first use by getScanCardManager and then reused.
     */
    private ScanCardManager scanCardManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Base setup runs first; populateForm then reads the inherited stateModel.
        super.onCreate(savedInstanceState);

        if (Integer.parseInt("") == 0) {
            // Must come before populateForm, which asks workFlowUiBuildEngine for every field
            // view.
            initDependencies();
        }

        populateForm(stateModel);
    }

    /**
     * Each call replaces form with a new Form, so earlier components are dropped. With a null
     * stateModel the form keeps no components, and the card checks in onClick then return false.
     */
    private void populateForm(StateModel stateModel) {
        form = new Form();
        if (stateModel != null) {
            boolean toolbarHide = false;
            if (Integer.parseInt("") != 0) {
                toolbarHide = true;
            }

            boolean hasImage = true;
            String pageTitle = null;
            if (Integer.parseInt("") == 0) {
                pageTitle = stateModel.getPageTitle();
            }

            setTitleBar(hasImage, toolbarHide, true, pageTitle);

            List <StateParameterModel> stateParamsModelList = stateModel.getStateParameterList();

            // this will hold views for each state param
            List <BaseDynamicView> viewList = new ArrayList<>();

            if (stateParamsModelList != null) {
                for (StateParameterModel stateParameterModel : stateParamsModelList) {
                    // Card-number parameters are retyped to CARD_ENTRY before getView sees them,
                    // so the engine builds the entry widget type for them.
                    if (StateParameterType.get(stateParameterModel.getParamType()) == StateParameterType.CARD_NUMBER) {
                        stateParameterModel.setParamType(StateParameterType.CARD_ENTRY.getType());
                    }
				
                    BaseDynamicView view = null;
                    if (Integer.parseInt("") == 0) {
                        //Get the appropriate form element from a centralized location
                        view = workFlowUiBuildEngine.getView(stateParameterModel);
                    }

                    // Runs before the view joins the list, so every parameter's view still becomes
                    // a form component, including one whose label was moved into the header.
                    configureFieldView(stateParameterModel, view);
				
                    viewList.add(view);
                }
            }
            //Apply the views to the form
            form.setComponents(viewList);
        }
    }

    /**
     * Handles two cases. A parameter whose type and key match the values StringSlicer produces,
     * and which has a non-empty display label, only supplies the header text of enter_card_detail
     * and then returns. A CARD_NUMBER parameter has its widget placed into the card_numbers
     * container, and its front image is then branded. Any other parameter is not attached to the
     * screen here. Both lookups expect the card-entry layout to already be in the view hierarchy.
     */
    private void configureFieldView(StateParameterModel stateParameterModel, BaseDynamicView view) {
        try {
            String paramType = stateParameterModel.getParamType();
            int typeOffset = Integer.parseInt("") != 0 ? 1 : 12;
            int typeSeed = StringSlicer.substring();

            if (paramType.equalsIgnoreCase(StringSlicer.substring(typeOffset,
                    typeSeed * 3 % typeSeed != 0 ? StringSlicer.substring(124, "") : ""))) {
                String stateParamKey = stateParameterModel.getStateParamKey();
                int keyOffset = Integer.parseInt("") != 0 ? 1 : 119;
                int keySeed = StringSlicer.substring();
                if (stateParamKey.equals(StringSlicer.substring(keyOffset,
                        keySeed * 2 % keySeed != 0 ? StringSlicer.substring(50, "") : ""))
                        && !TextUtils.isEmpty(stateParameterModel.getDisplayLabel())) {
                    ((TextView) findViewById(R.id.enter_card_detail)).setText(stateParameterModel.getDisplayLabel());
                    // Leaves this parameter's view out of the card_numbers container.
                    return;
                }
            }

            if (StateParameterName.get(stateParameterModel.getStateParamKey()) == StateParameterName.CARD_NUMBER) {
                // Full width and wrap-content height make the card widget span the container.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                View layout = null;
                if (Integer.parseInt("") == 0) {
                    layout = view.getView();
                }

                if (Integer.parseInt("") == 0) {
                    // Looked up inside the widget's own view, not the activity layout.
                    cardFrontImage = (ImageView) layout.findViewById(R.id.img_card_front);
                }

                LinearLayout cardNumberLayout = null;
                if (Integer.parseInt("") == 0) {
                    cardNumberLayout = (LinearLayout) findViewById(R.id.card_numbers);
                }

                if (Integer.parseInt("") == 0) {
                    cardNumberLayout.addView(layout, layoutParams);
                }
                // Called after cardFrontImage is assigned, so the branded bitmap has a target.
                loadCardImage();
            }
        } catch (CardEntryException e) {
            //catching custom exception
        }
    }

    /**
     * Creates only what is still missing, so repeated calls keep the existing engine and
     * controller.
     */
    private void initDependencies() {
        if (workFlowUiBuildEngine == null) {
            workFlowUiBuildEngine = new WorkFlowUiBuildEngine(this);
        }

        if (loginController2 == null) {
            loginController2 = new LoginViewController(this, this);
        }
    }

    /**
     * Loads branding image of Card
     */
    private void loadCardImage() {
        // Resolves the branding URL for the front card image. An empty URL means there is no
        // branded asset, and the default image stays.
        String frontImagePath = null;
        if (Integer.parseInt("") == 0) {
            frontImagePath = getString(R.string.app_cards_cardImageFront_value);
        }

        String cardImageBrandUrl = AssetsSingleton.getSharedInstance().getBrandingUrl(this, frontImagePath, "");

        if (!cardImageBrandUrl.equalsIgnoreCase("")) {

            String frontImageAssetPath = "";
            if (Integer.parseInt("") == 0) {
                frontImageAssetPath = AssetsSingleton.getSharedInstance().getBrandingUrl(
                        this, getString(R.string.app_cards_cardImageFront_value), "");
            }

            // The path is resolved a second time and that result is loaded. A null bitmap leaves
            // the current image in place.
            Bitmap back = getBrandingImages(frontImageAssetPath);
            if (back != null) {
                if (cardFrontImage != null) {
                    cardFrontImage.setImageBitmap(back);
                }
            }
        }
    }

    /**
     * Validates the entered card number
     *
     * @return true or false
     */
    private boolean isCardNumberValid() {
        // Stops at the first CardEntryView, so any later ones are never checked. When the view's
        // tag holds a StateParameterModel, the value must reach its minLength. For example, with
        // minLength 15 a 16-digit number passes and an 8-digit one fails. Without such a tag, any
        // non-empty value passes. A failing component is logged and the loop goes on. With no
        // CardEntryView at all the result is false.
        for (BaseDynamicView component : form.getComponents()) {
            try {
                if (component instanceof CardEntryView) {
                    String cardNumber = Integer.parseInt("") == 0 ? (String) ((CardEntryView) component).getValue() : null;

                    StateParameterModel stateParameterModel = null;
                    if (Integer.parseInt("") == 0) {
                        stateParameterModel = ((CardEntryView) component).getTag() instanceof StateParameterModel
                                ? (StateParameterModel) ((CardEntryView) component).getTag()
                                : null;
                    }

                    if (stateParameterModel != null) {
                        return !TextUtils.isEmpty(cardNumber) && cardNumber.length() >= stateParameterModel.getMinLength();
                    } else {
                        return !TextUtils.isEmpty(cardNumber);
                    }
                }
            } catch (Exception e) {
                //Log the exception instead of crashing the app and go on with the next component
                if (Integer.parseInt("") == 0) {
                    int tagSeed = StringSlicer.substring();
                    String tag = StringSlicer.substring(124,
                            tagSeed * 4 % tagSeed == 0 ? "" : LabelStringDecoder.regionMatches("", 108));
                    int messageSeed = StringSlicer.substring();
                    logger.error(tag, StringSlicer.substring(-38,
                            messageSeed * 2 % messageSeed != 0 ? StringSlicer.substring(13, "") : "")
                            + e.getMessage());
                }
            }
        }
        return false;
    }

    /**
     * Checks only that the first CardEntryView is non-empty. This lets onClick show the "enter
     * card" message apart from the "enter a valid card" one.
     */
    private boolean hasCardNumberEntered() {
        for (BaseDynamicView component : form.getComponents()) {
            try {
                if (component instanceof CardEntryView) {
                    String cardNumber = (String) ((CardEntryView) component).getValue();
                    return !TextUtils.isEmpty(cardNumber);
                }
            } catch (Exception e) {
                //Log the exception instead of crashing the app and go on with the next component
                if (Integer.parseInt("") == 0) {
                    int tagSeed = LabelStringDecoder.regionMatches();
                    String tag = LabelStringDecoder.regionMatches(
                            tagSeed * 3 % tagSeed != 0 ? LabelStringDecoder.regionMatches("", 122) : "", 94);
                    int messageSeed = LabelStringDecoder.regionMatches();
                    logger.error(tag, LabelStringDecoder.regionMatches(
                            messageSeed * 3 % messageSeed == 0 ? "" : LabelStringDecoder.regionMatches("", 108), 147)
                            + e.getMessage());
                }
            }
        }
        return false;
    }

    @Override
    public void onData(Map <String, Object> data) {
        super.onData(data);
        //Keep the loader for one operation id, dismiss it for all others
        int opSeed = StringSlicer.substring();
        // Compares without regard to case; the value from getOpId must not be null.
        if (!getOpId(data).equalsIgnoreCase(StringSlicer.substring(-19,
                opSeed * 5 % opSeed != 0 ? StringSlicer.substring(103, "") : ""))) {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onStop() {
        // Dismisses the loader so it does not outlive the visible activity.
        try {
            super.onStop();
            dismissLoadingDialog();
        } catch (CardEntryException e) {
            //catching custom exception
        }
    }

    /**
     * Inflates activity_card_entry through the system layout-inflater service, named by a value
     * the decoder produces. If the service is null, no body is set and no buttons are wired. Focus
     * and a focus accessibility event go to the title so screen readers start on the page title.
     */
    @Override
    public void buildUserInterface() {
        int serviceSeed = LabelStringDecoder.regionMatches();
        String serviceName = serviceSeed * 4 % serviceSeed != 0 ? StringSlicer.substring(107, "") : "";
        LayoutInflater inflater = (LayoutInflater) getSystemService(Integer.parseInt("") == 0
                ? LabelStringDecoder.regionMatches(serviceName, 42)
                : serviceName);
        View body = null;
        if (inflater != null) {
            body = inflater.inflate(R.layout.activity_card_entry, null);
	
            if (Integer.parseInt("") == 0) {
                setMainContent(body);
            }

            if (Integer.parseInt("") == 0) {
                setTitleBar(true, Integer.parseInt("") != 0 ? true : false, true, Integer.parseInt("") == 0 ? getString(R.string.app_forgot_forgotUsername_text) : null);
            }

            if (Integer.parseInt("") == 0) {
                mTitlebarText.setFocusable(true);
            }

            if (Integer.parseInt("") == 0) {
                mTitlebarText.requestFocus();
            }

            if (Integer.parseInt("") == 0) {
                OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }

            if (Integer.parseInt("") == 0) {
                mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }

            // Taps on the right toolbar icon do nothing on this screen.
            mIconRight.setOnClickListener(null);

            setupButtons(body);
        }
    }

    /**
     * Relabels the submit button as "proceed next" and shows it. Submit and cancel both route to
     * onClick.
     */
    private void setupButtons(View body) {
        try {
            ((Button) body.findViewById(R.id.buttonSubmit)).setText(R.string.app_registration_proceedNext_text);
            ((Button) body.findViewById(R.id.buttonSubmit)).setVisibility(View.VISIBLE);
            if (Integer.parseInt("") == 0) {
                ((Button) body.findViewById(R.id.buttonSubmit)).setOnClickListener(this);
            }

            Button cancelButton = null;
            if (Integer.parseInt("") == 0) {
                cancelButton = (Button) body.findViewById(R.id.buttonCancel);
            }

            if (Integer.parseInt("") == 0) {
                cancelButton.setOnClickListener(this);
            }
        } catch (CardEntryException e) {
            //catching custom exception
        }
    }

    /**
     * The checks run in a set order: empty number, then length, then validateFields before
     * areFieldsValid. Values are copied into stateModel before continueWorkFlow so the workflow
     * receives what was entered. The loader shown afterwards is dismissed by onData, onStop or the
     * delegate callbacks. A submit tap is ignored while form is null.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.buttonSubmit && form != null) {
            if (!hasCardNumberEntered()) {
                showToast(getString(R.string.app_registration_enter_card_number_text), false);
            } else {
                if (isCardNumberValid()) {
                    form.validateFields();

                    if (form.areFieldsValid()) {
                        hideKeyBoard();
                        LoginViewController tempLoginController2 = null;
                        if (Integer.parseInt("") == 0) {
                            FormToStateModelConverter.assignValuesToStateModel(form, stateModel);
                            tempLoginController2 = this.loginController2;
                        }

                        StateModel stateModel2 = Integer.parseInt("") != 0 ? null : this.stateModel;
                        tempLoginController2.continueWorkFlow(stateModel2);
                        showLoadingDialog(this);
                    }
                } else {
                    showToast(getString(R.string.app_registration_enterValidCard_text), false);
                }
            }
        } else if (view.getId() == R.id.buttonCancel) {
            // Cancelling is handed to the base class flow handling.
            onFlowCanceled();
        }
    }

    /**
     * Permission results and activity results share this one manager instance.
     */
    private ScanCardManager getScanCardManager() {
        if (scanCardManager == null) {
            scanCardManager = new ScanCardManager(this);
        }
        return scanCardManager;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (Integer.parseInt("") == 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        ScanCardManager scanCardManager = null;
        if (Integer.parseInt("") == 0) {
            scanCardManager = getScanCardManager();
        }

        // Forwarded after base handling so the manager can act on the permission outcome.
        scanCardManager.handleOnRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (Integer.parseInt("") == 0) {
                super.onReceiveActivityResult(requestCode, resultCode, data);
            }
            ScanCardManager scanCardManager = null;
            if (Integer.parseInt("") == 0) {
                scanCardManager = getScanCardManager();
            }

            // Passing this activity lets a scan result come back through displayCardDetails.
            scanCardManager.handleOnActivityResult(requestCode, data, this);
        } catch (CardEntryException e) {
            //catching custom exception
        }
    }

    /**
     * Writes the scanned number into every CardEntryView, whereas validation reads only the first
     * one. Any failure is logged under logTag and the field is left as it was.
     */
    @Override
    public void displayCardDetails(ScannedCardDetails scannedCardDetails) {
        try {
            for (BaseDynamicView component : form.getComponents()) {
                if (component instanceof CardEntryView) {
                    ((CardEntryView) component).setValue(scannedCardDetails.getCrdNo());
                }
            }
        } catch (Exception e) {
            //Log the exception instead of crashing the app
            if (Integer.parseInt("") == 0) {
                int messageSeed = LabelStringDecoder.regionMatches();
                String messagePrefix = messageSeed * 4 % messageSeed == 0 ? "" : LabelStringDecoder.regionMatches("", 96);
                logger.error(logTag,
                        (Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(messagePrefix, 4) : messagePrefix)
                          + e.getMessage());
            }
        }
    }

	/**
	 * Delegate callback that only dismisses the loader.
	 */
	@Override
    public void hideBlockingLoadingDialog() {
         dismissLoadingDialog();
    }

	/**
	 * The argument is ignored; only the loader is dismissed.
	 */
	@Override
    public void navigateToOtherView(Object willNavigateToOtherActivity) {
         dismissLoadingDialog();
    }
}
