/*
 * Shows the terms and conditions for a credit-score workflow step in an embedded web view, then
 * lets the user accept or decline them. onCreate sets the title bar and swaps in a
 * WebViewFragment, and buildUserInterface inflates the layout with the accept and decline buttons
 * hidden. When the fragment reports it was added, the base URL and the HTML taken from the state
 * parameters are loaded; the buttons appear only after the page finishes loading. Accept asks
 * WorkFlowInteractor for the next state behind a loading dialog, and every response or error
 * callback closes that dialog.
 */
package com.beltera.mcs.views.creditwellness.termsandconditions;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.webview.WebViewFragment;

import java.util.List;
import java.util.Map;

/**
 * This class is used to Display the Terms and Conditions for CreditScore.
 */
public class DisplayTermsActivity extends BaseWorkFlowActivity implements WebViewFragment.WebViewEventsListener {

	private WebViewFragment webViewFragment;
	private LinearLayout buttonLayout;


	/**
	 * This method is used to set-up the Title Bar
	 */
	private void initTitleBar() {
		// The empty title is the fallback when no state model is present.
		String title = "";
		if (stateModel != null) {
			title = stateModel.getPageTitle();
		}
		setTitleBar(true, false, false, title);
	}

	/**
	 * This method is used to add the WebViewFragment to your display
	 */
	private void addWebViewFragment() {
		webViewFragment = new WebViewFragment();
		// The transaction commits asynchronously, so the page load waits for the onFragmentAdded
		// callback instead of running here.
		getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, webViewFragment).commit();
	}

	/**
	 * This method is used to get the Terms and conditions HTML
	 *
	 * @return is Html code or NULL
	 */
	private String getTermsAndConditionsHtml() {
		try {
			if (stateModel != null) {
				List<StateParameterModel> paramList = stateModel.getStateParameterList();

				if (paramList != null) {
					for (StateParameterModel paramModel : paramList) {
						String paramType = paramModel.getParamType();
						StateParameterType stateParameterType = StateParameterType.get(paramType);
						StateParameterName stateParameterName = StateParameterName.get(paramModel.getStateParamKey());
						// The first parameter that is both HTML_CONTENT and TERMS_AND_CONDITIONS
						// with a non-null value is returned; a match with a null value lets the
						// loop keep searching.
						if (stateParameterType == StateParameterType.HTML_CONTENT) {
							if (stateParameterName == StateParameterName.TERMS_AND_CONDITIONS) {
								if (paramModel.getValue() != null) {
									return (String) paramModel.getValue();
								}
							}
						}
					}
				}
			}
		} catch (DisplayTermsException ex) {
		}
		// Reached when there is no state model, no parameter list, or no matching parameter.
		return null;
	}

	/**
	 * Method to hide the button lay out
	 */
	private void hideButtonLayout() {
		try {
			buttonLayout.setVisibility(View.GONE);
		} catch (DisplayTermsException ex) {
		}
	}

	/**
	 * This method is used to initialize the UI components
	 */
	private void initViews() {
		LayoutInflater mInflate = (LayoutInflater) getSystemService(StringDecoder.decode("", 6));
		if (mInflate != null) {
			View mContentView = mInflate.inflate(R.layout.activity_display_terms, null);
			setMainContent(mContentView);
			buttonLayout = (LinearLayout) findViewById(R.id.buttonLayout);

			((Button) findViewById(R.id.buttonAccept)).setOnClickListener(this);
			((Button) findViewById(R.id.buttonDecline)).setOnClickListener(this);

			// The buttons stay hidden until onPageLoadFinished, so they cannot be pressed before
			// the terms have rendered.
			hideButtonLayout();
		}
	}

	@Override
	public void buildUserInterface() {
		initViews();
	}

	@Override
	public void onClick(View v) {
		// Accept advances the workflow, decline cancels it, and clicks on any other view do
		// nothing.
		if (v.getId() == R.id.buttonAccept) {
			proceedToNextState();
		} else if (v.getId() == R.id.buttonDecline) {
			cancelFlow3();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		logger.debug(StringDecoder.decode("", 5), "");

		super.onCreate(savedInstanceState);

		initTitleBar();
		addWebViewFragment();
	}

	@Override
	public void onFragmentAdded() {
		StringBuilder sb = new StringBuilder();
		sb.append(getBaseURL());
		// If no HTML is found, StringBuilder appends the text "null", so the loaded string becomes
		// the base URL followed by "null".
		sb.append(getTermsAndConditionsHtml());
		final String htmlData = sb.toString();
		webViewFragment.loadUrl(htmlData);
	}

	@Override
	public void onPageLoadFinished(String url) {
		setProgressBarVisibility(8, 8, 0, null);
		// Once the page has loaded, the buttons are revealed and focus moves to the title bar.
		showButtonLayout();
		mTitlebarText.requestFocus();
	}

	@Override
	public void onPageLoadStarted(String url) {
		try {
			setProgressBarVisibility(8, 0, 0, null);
		} catch (DisplayTermsException ex) {
		}
	}

	@Override
	public void onPostResume() {
		super.onPostResume();

		Handler handler = new Handler(Looper.getMainLooper());
		// Focus is posted to the main looper 2000 ms later, and focusTitleBar acts only when
		// accessibility is on.
		handler.postDelayed(() -> {
			focusTitleBar();
		}, 2000);
	}

	@Override
	public void progressedToNextState(String nextStateCode)
	 {
		// Closes the loading dialog that proceedToNextState opened.
		dismissLoadingDialog();
	}

	private void focusTitleBar() {
		if (OnDotAppUtils.isAccessibilityOn(this.getApplicationContext())) {
			mTitlebarText.requestFocus();
			OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
		}
	}

	/**
	 * This method is used to proceed to the next state of the work flow
	 */
	private void proceedToNextState() {
		// Without a started workflow, accept does nothing and no loading dialog appears.
		if (!WorkFlowInteractor.hasWorkFlowStarted()) return;

		// request Get Next state
		WorkFlowInteractor workFlowInteractor = WorkFlowInteractor.getInstance(this, this);
		workFlowInteractor.getNextState(stateModel);
		// The dialog is closed later by progressedToNextState, onError or onResponse.
		showLoadingDialog(this);
	}

	/**
	 * Method to cancel the current flow
	 */
	private void cancelFlow3() {
		onFlowCanceled();
	}

	/**
	 * Method to show the button layout
	 */
	private void showButtonLayout() {
		try {
			buttonLayout.setVisibility(View.VISIBLE);
		} catch (DisplayTermsException ex) {
		}
	}

	@Override
	public void requestData() {
		// intentionally blank
	}

	@Override
	public void onError(int errorCode, String errorMessage) {
			// The error code and message are ignored here; only the dialog is closed.
			dismissLoadingDialog();
	}

	@Override
	public void showError(String errorMessage) {
		try {
			showToast(errorMessage, false);
		} catch (DisplayTermsException ex) {
		}
	}

	@Override
	public void onError(McsApiResponse<?> response) {
		try {
			dismissLoadingDialog();
			onError();
		} catch (DisplayTermsException ex) {
		}
	}

	@Override
	public void onResponse(Map<String, Object> responseObject) {
		try {
			dismissLoadingDialog();
			// The dialog is dismissed before the response is handed to onData.
			onData(responseObject);
		} catch (DisplayTermsException ex) {
		}
	}

	@Override
	public void onResume() {
		try {
			super.onResume();
			// Calling it here schedules the delayed title-bar focus on each resume.
			onPostResume();
		} catch (DisplayTermsException ex) {
		}
	}

}
