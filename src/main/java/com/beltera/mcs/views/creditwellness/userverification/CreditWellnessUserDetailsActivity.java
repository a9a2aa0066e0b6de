package com.beltera.mcs.views.creditwellness.userverification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.CreditWellnessViewController;

import java.util.ArrayList;
import java.util.List;

/**
 * Define the data holder views and other UI elements of the application
 *
 */
public class CreditWellnessUserDetailsActivity extends BaseWorkFlowActivity {

	private TextView userInfoSectionTitle;
	private TextView contactInfoSectionTitle;
	private TextView securityInfoSectionTitle;
	private LinearLayout userInfoContainer;
	private LinearLayout contactInfoContainer;
	private LinearLayout securityInfoContainer;


	/**
	 * This method is used to add the form layouts.
	 *
	 * @param stateModel the <tt>StateModel</tt> containing the parameters to be displayed to the user
	 */
	private void buildForm(StateModel stateModel) {
		form = new Form();
		if (stateModel != null) {
			List<StateParameterModel> paramList = stateModel.getStateParameterList();
			List<BaseDynamicView> componentList = new ArrayList<>();
			if (paramList != null) {
				for (StateParameterModel paramModel : paramList) {
					StateParameterType stateParameterType = StateParameterType.get(paramModel.getParamType());
					StateParameterName stateParameterName = StateParameterName.get(paramModel.getStateParamKey());
					BaseDynamicView view = workFlowUiBuildEngine.getView(paramModel);

					componentList.add(view);
					addViewToContainer(stateParameterType, stateParameterName, view);
				}
			}
			form.setComponents(componentList);
			setImeOptionDoneForLastTextField(componentList);
		}
		setSectionVisibility(userInfoContainer, userInfoSectionTitle);
		setSectionVisibility(contactInfoContainer, contactInfoSectionTitle);
		setSectionVisibility(securityInfoContainer, securityInfoSectionTitle);
	}

	/**
	 * Method to add views to their respective container
	 *
	 * @param parameterType  The type of the parameter
	 * @param parameterName  The name of the parameter
	 * @param dynamicElement the dynamic element.
	 */
	private void addViewToContainer(StateParameterType parameterType, StateParameterName parameterName, BaseDynamicView dynamicElement) {
		try {
			if ((parameterType == StateParameterType.TEXT) && (parameterName != null)) {
				switch (parameterName) {
					case FIRST_NAME:
					case MIDDLE_NAME:
					case LAST_NAME:
					case EMAIL:
					case DOB:
						userInfoContainer.addView(dynamicElement.getView());
						break;
					case CITY:
					case STATE:
					case ZIP:
					case ADDRESS_LINE1:
					case ADDRESS_LINE2:
						contactInfoContainer.addView(dynamicElement.getView());
						break;
					case SSN:
					case FULL_SSN:
						securityInfoContainer.addView(dynamicElement.getView());
						break;
				}
			} else if ((parameterType == StateParameterType.BOXED_TEXT) && (parameterName == StateParameterName.SSN || parameterName == StateParameterName.FULL_SSN)) {
				securityInfoContainer.addView(dynamicElement.getView());
			}
		} catch (CreditWellnessUserDetailsException ex) {

		}
	}

	/**
	 * Method to set the visibility of section and its title
	 * <br>
	 * If the container is empty then hide it.
	 *
	 * @param layoutContainer the container
	 * @param title           the title
	 */
	private void setSectionVisibility(LinearLayout layoutContainer, TextView title) {
		if (layoutContainer.getChildCount() > 0) {
			layoutContainer.setVisibility(View.VISIBLE);
			title.setVisibility(View.VISIBLE);
		} else {
			layoutContainer.setVisibility(View.GONE);
			title.setVisibility(View.GONE);
		}
	}

	/**
	 * This method instantiates and initializes this class' controllers
	 */
	private void initController() {
		controller = new CreditWellnessUserVerificationController(this, this);

		// initialize the view controller
		creditWellnessViewController = new CreditWellnessViewController(this, this);

		//Initialize WorkFlow Build Engine
		workFlowUiBuildEngine = new WorkFlowUiBuildEngine(this);
	}

	/**
	 * Obtain references to the views in our layout XML file
	 */
	private void bindViews() {
		userInfoSectionTitle = findViewById(R.id.textViewSectionUserInformation);
		contactInfoSectionTitle = findViewById(R.id.textViewSectionContactInformation);
		securityInfoSectionTitle = findViewById(R.id.textViewSectionSecurityInformation);
		contactInfoContainer = findViewById(R.id.linearLayoutContactInformationContainer);
		userInfoContainer = findViewById(R.id.linearLayoutUserInformationContainer);
		securityInfoContainer = findViewById(R.id.linearLayoutSecurityInformationContainer);

		Button mCancel = findViewById(R.id.buttonCancel);
		Button mSubmit = findViewById(R.id.buttonSubmit);

		//set button on-click listeners here
		mCancel.setOnClickListener(this);
		mSubmit.setOnClickListener(this);
	}

	@Override
	public void buildUserInterface() {
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(StringDecoder.decode("", 129));
		if (inflater != null){
			View mContentView = inflater.inflate(R.layout.activity_credit_wellness_user_details, null);
			setMainContent(mContentView);

			setTitleBar(true, false, true, getString(R.string.app_credit_score_enrollment_user_verification_title_text));
			mTitlebarText.setFocusable(true);
			mTitlebarText.requestFocus();
			OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);

			mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
			mIconRight.setOnClickListener(null);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initController();
		bindViews();
		buildForm(stateModel);
	}

}
