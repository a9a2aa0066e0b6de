/*
 * Builds the credit wellness user verification screen, where the fields come from the current
 * workflow state model. onCreate calls the base class first, then creates the controllers and the
 * UI build engine, then finds the buttons and the social security container, and finally builds
 * the form. buildForm needs both the engine and the container, so it must run after
 * initControllers and setupButtons. buildUserInterface inflates the screen layout, makes it the
 * main content and sets up the title bar for accessibility.
 */
package com.beltera.mcs.views.creditwellness.userverification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.CreditWellnessViewController;

import java.util.ArrayList;
import java.util.List;

public class CreditWellnessUserVerificationActivity extends BaseWorkFlowActivity {

    // views
    private LinearLayout socialSecurityContainer;



    // controllers

    private void initControllers(){

        // Both controllers get this activity twice: once as the source activity and once as the
        // delegate that receives their data.
        this.controller = new CreditWellnessUserVerificationController(this, this);
        this.creditWellnessViewController = new CreditWellnessViewController(this, this);
        this.workFlowUiBuildEngine = new WorkFlowUiBuildEngine(this);
    }

    /**
     * The views are looked up by id, so the layout holding them must already be the content view
     * when this runs.
     */
    private void setupButtons(){


        socialSecurityContainer = (LinearLayout)findViewById(R.id.socialSecurityInformationContainer);


        Button cancelButton = (Button)findViewById(R.id.buttonCancel);

        Button submitButton = (Button)findViewById(R.id.buttonSubmit);

        // Both buttons report to this activity, so one click handler has to tell them apart by
        // view.
        cancelButton.setOnClickListener(this);

        submitButton.setOnClickListener(this);
    }


    /**
     * Every parameter view goes into the form, in list order, but only the boxed-text SSN view is
     * attached to the social security container here. A null parameter list gives a form with no
     * components.
     */
    private void buildForm(){

        this.form = new Form();

        List<StateParameterModel> listOfStateParameters = stateModel.getStateParameterList();

        List<BaseDynamicView> viewList = new ArrayList<>();

        if(listOfStateParameters != null) {

            for (StateParameterModel stateParameterModel : listOfStateParameters) {

                String paramType = stateParameterModel.getParamType();

                StateParameterType stateParameterType = StateParameterType.get(paramType);

                String stateKey = stateParameterModel.getStateParamKey();

                StateParameterName stateParameterName = StateParameterName.get(stateKey);

                BaseDynamicView view = workFlowUiBuildEngine.getView(stateParameterModel);

                // Both the parameter type and its key must match; an SSN parameter of another type
                // is added to the form but is not placed in the container.
                if(stateParameterType == StateParameterType.BOXED_TEXT && stateParameterName == StateParameterName.SSN){

                    socialSecurityContainer.addView(view.getView());

                }

                viewList.add(view);

            }
        }


        this.form.setComponents(viewList);
        // This gets the same ordered list as the form, so the last entry here is the form's last
        // component.
        setImeOptionDoneForLastTextField(viewList);



    }

    @Override
    public void buildUserInterface() {

        int seed = StringDecoder.seed();
        String decodeKey;
        // The seed test chooses the key that is used to decode the system service name below.
        if (seed * 3 % seed != 0) {
            decodeKey = StringDecoder.decode("", 117);
        } else {
            decodeKey = "";
        }

        LayoutInflater inflater = (LayoutInflater) getSystemService(
                StringDecoder.decode(decodeKey, 799));

        // If the decoded name gives no inflater service, none of the layout, title bar or
        // accessibility setup runs.
        if (inflater != null) {

            // Inflating with a null parent leaves the view unattached until setMainContent places
            // it.
            View viewRef = inflater.inflate(R.layout.activity_credit_wellness_ssn_verification, null);

            setMainContent(viewRef); // sets the view from our layout

            // Build Title bar
            setTitleBar(
                    true,
                    false,
                    true,
                    this.getString(R.string.app_credit_score_enrollment_user_verification_title_text));

            // Make sure title is in focus for talkback
            mTitlebarText.setFocusable(true);
            // The title is made focusable first, because a view that cannot take focus ignores
            // requestFocus.
            mTitlebarText.requestFocus();

            OnDotAppUtils.sendAccessibilityEvent(mTitlebarText,
                    AccessibilityEvent.TYPE_VIEW_FOCUSED);

            // The title is marked important for accessibility so TalkBack reads it out after the
            // focus event sent above.
            mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            // Clear the right icon's click handler
            mIconRight.setOnClickListener(null);


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {



        // The base activity has to finish its own setup before the controllers and the form are
        // created.
        super.onCreate(savedInstanceState);

        initControllers();

        setupButtons();

        buildForm();

    }
}
