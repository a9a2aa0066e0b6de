/*
 * Shows the app help tour screen. It inflates the tour layout into the base activity's main
 * content area, sets the background color and fills the label with a welcome message that includes
 * the app name. Pressing Cancel finishes the activity, and there is no data to load, so
 * requestData is empty.
 */
package com.beltera.mcs.views;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

/**
 * The Class AppTourActivity.
 */
public class AppTourActivity extends BaseActivity {



	/*
	 * @see com.beltera.mcs.views.BaseActivity#buildUserInterface()
	 */
	@Override
	public void buildUserInterface() {
		// The system service name is decoded at runtime.
		int serviceKey = StringSlicer.substring();
		// The service name passed to getSystemService comes from StringSlicer.substring; the
		// key-based modulo test only chooses which text is given as its second argument.
		LayoutInflater inflater = (LayoutInflater) getSystemService(StringSlicer.substring(21,
				serviceKey * 4 % serviceKey != 0 ? StringDecoder.regionMatches("", 99) : ""));
		// With a null parent, the layout root's own layout params are not applied until
		// setMainContent attaches the view.
		View view = inflater.inflate(R.layout.layout_app_help_tour, null);

		setMainContent(view);
		// The background color is decoded at runtime.
		int colorKey = StringSlicer.substring();
		// Color.parseColor throws IllegalArgumentException for text it cannot parse, so the built
		// string must stay a valid color spec.
		setLayoutBackground(Color.parseColor(StringSlicer.substring(25 * 43,
				colorKey * 5 % colorKey != 0 ? StringDecoder.regionMatches("", 51) : "")));


		String text = getResources().getString(R.string.app_landingpage_userWelcomeMessage_text);
		Object[] arg2 = new Object[1];
		arg2[0] = getResources().getString(R.string.app_appName_value);
		// The welcome text is a format pattern whose first placeholder gets the app name, so a
		// "%s" in the string is replaced by that name.
		String welcomeMessage = String.format(text, arg2);

		TextView tv  = (TextView) findViewById(R.id.label);
		tv.setText(welcomeMessage);
		
		Button button_cancel = (Button) findViewById(R.id.button_cancel);
		// The button gets the field listener below, which sends the click to onCancelClick.
		button_cancel.setOnClickListener(cancelListener2);

	}


	/**
	 * OnClickListener for Cancel button.
	 */
	View.OnClickListener cancelListener2
	=   (View view) -> {
		onCancelClick(view);
	};


	/**
	 * The onCancelClick method called when cancel button clicked.
	 */
	private void onCancelClick(View view) {
		// The id check means only the cancel button closes the tour; clicks from any other view do
		// nothing.
		int id = view.getId();
		if (id == R.id.button_cancel) {
			finish();
		}
	}

	/*
	 * @see com.beltera.mcs.views.BaseActivity#requestData()
	 */
	@Override
	public void requestData() {


	}


}
