/*
 * Shows a custom rating prompt with a title, a scrolling message and two buttons, and reports the
 * tapped button to an AppRatingPromptCallback. The constructor applies a custom style and then
 * runs setupDialog, which inflates the layout, sizes the window, looks up the views, wires both
 * buttons to one shared click listener, and fills the title and message from string resources.
 * setTitle and setMessage write into views found during setup, so they work only after setupDialog
 * has run. Every button tap ends with dismiss(), whether or not a callback was supplied.
 */
package com.beltera.mcs.views.appraterpompt;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;

public class AppRatingDialog extends Dialog{

    TextView titleView, messageView;
    LinearLayout titleLayout;
    LinearLayout buttonsLayout;

    Button optionRateButton, optionCancelButton;


    /**
     * Receives the button choice. It may be null, in which case taps only dismiss the dialog.
     */
    AppRatingPromptCallback listener;
    View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {

            // The choice is picked by view id, so a view with any other id that used this listener
            // would only dismiss the dialog.
            if(listener != null && v.getId() == R.id.option_rate)
                listener.onRateOptionSelected();
            else if(listener != null && v.getId() == R.id.option_cancel)
                listener.onCancelOptionSelected();
            dismiss();
        }
	};
	
	public AppRatingDialog(Context context, AppRatingPromptCallback actionSelectedListener) {
        super(
                context,
                R.style.AlertDialogCustom);

        this.listener = actionSelectedListener;

        setupDialog(context);
    }



    private void setupDialog(Context context)
	{
        // Android requires window features to be requested before setContentView; reversing these
        // two calls throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
        setContentView(R.layout.layout_app_rating_prompt);
        
        // The current window attributes are copied first so that only width and height change and
        // the style's other attributes are kept.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(this.getWindow().getAttributes());
        
        Resources resources = context.getResources();
        int displayWidth = resources.getDisplayMetrics().widthPixels;
        // The width is 88% of the screen, truncated by the int cast; for example, 1080 px gives
        // 950.4, so the width is 950.
        double dialogWindowWidth = (double)displayWidth * 0.88;
        lp.width = (int) dialogWindowWidth;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(lp);

		titleLayout = (LinearLayout) findViewById(R.id.title_layout);
		// The title area starts hidden, but setTitle at the end of setup makes it visible again.
		titleLayout.setVisibility(View.GONE);
		buttonsLayout = (LinearLayout) findViewById(R.id.layout_buttons);
		titleView = (TextView) findViewById(R.id.title);
		messageView = (TextView) findViewById(R.id.message);
		// A ScrollingMovementMethod lets a long message scroll inside its own view, and click
		// handling on the message is turned off.
		messageView.setMovementMethod(new ScrollingMovementMethod());
		messageView.setClickable(false);
		messageView.setLongClickable(false);
        optionRateButton = (Button) findViewById(R.id.option_rate);
        optionRateButton.setVisibility(View.VISIBLE);
        optionRateButton.setOnClickListener(clickListener);
        optionCancelButton = (Button) findViewById(R.id.option_cancel);
        optionCancelButton.setVisibility(View.VISIBLE);
        optionCancelButton.setOnClickListener(clickListener);


        String title = context.getString(R.string.rate_app_promp_title);
		String appName = getAppName(context);
        // The app name is substituted into the title template from resources.
        title = String.format(title, appName);
        String message = context.getString(R.string.rate_app_promp_message);
			
		setTitle(title);
		setMessage(message);
	}
	
    public void setMessage(CharSequence message) {
    	try {
    	    messageView.setText(message);
    	    
    	} catch (AppRatingDialog$ArrayOutOfBoundsException e) {
    	}
    }
    
    @Override
    public void setTitle(CharSequence title) {
        // The title container is always shown, but only the text view inside it is hidden when the
        // title is null or empty.
        titleLayout.setVisibility(View.VISIBLE);
		if (title != null && title.length() > 0) {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(title);
		} else {
			titleView.setVisibility(View.GONE);
		}
    }

    /**
     * Returns the app-name string resource, or null if the catch branch runs.
     */
    private String getAppName(Context context)
	{
		try
		{
			String name = context.getString(R.string.app_appName_value);
			return name;
		}
		catch (AppRatingDialog$ArrayOutOfBoundsException e)
		{
		}
		return null;
	}
}
