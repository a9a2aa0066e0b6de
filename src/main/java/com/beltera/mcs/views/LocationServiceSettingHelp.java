/*
 * Displays a dialog that walks the user through four steps for enabling location access and offers
 * to open the system settings page for this app. The window is sized to 95% of the screen width,
 * and each step row gets an icon, a title and a description. In three of the descriptions, a
 * trailing part of the text is set in bold. The settings button records that the app is leaving
 * for settings, notifies an optional toggle listener and can also finish the hosting activity. The
 * other button forwards a "not now" event only when both listeners are set. Either button closes
 * the dialog.
 */
package com.beltera.mcs.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;

import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.LocationServiceHelpClickListener;
import com.beltera.mcs.interfaces.MyLocationToggleListener;

public class LocationServiceSettingHelp extends Dialog implements View.OnClickListener {
    private MyLocationToggleListener toggleListener;
    private LocationServiceHelpClickListener clickListener;
    private BaseActivity activity;
    /**
     * When true, choosing settings also finishes the activity that opened this dialog.
     */
    private boolean finishActivityOnSettings;

    public LocationServiceSettingHelp(Context context, boolean finishActivityOnSettings) {
        super(context);
        // The context must be a BaseActivity; any other context type makes this cast throw
        // ClassCastException.
        this.activity = (BaseActivity) context;
        this.finishActivityOnSettings = finishActivityOnSettings;
    }

    private void populateSteps() {
        LinearLayout stepsOne = (LinearLayout) findViewById(R.id.ll_steps_1);
        LinearLayout stepsTwo = (LinearLayout) findViewById(R.id.ll_steps_2);
        LinearLayout stepsThree = (LinearLayout) findViewById(R.id.ll_steps_3);
        LinearLayout stepsFour = (LinearLayout) findViewById(R.id.ll_steps_4);

        ((ImageView) stepsOne.findViewById(R.id.icon)).setImageResource(R.drawable.location_permission_lock_icon);
        ((TextView) stepsOne.findViewById(R.id.title)).setText(R.string.app_text_location_service_step_1_title);
        TextView descView = (TextView) stepsOne.findViewById(R.id.description);
        SpannableStringBuilder str1 = new SpannableStringBuilder(getContext().getString(R.string.app_text_location_service_step_1_step));
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // Bold runs from index 4 to the end, so the string resource must have at least 4
        // characters; for example, a 20-character text bolds characters 4 through 19.
        str1.setSpan(boldSpan, 4, str1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        descView.setText(str1);
        ((ImageView) stepsTwo.findViewById(R.id.icon)).setImageResource(R.drawable.location_permission_precise_icon);
        ((TextView) stepsTwo.findViewById(R.id.title)).setText(R.string.app_text_location_service_step_2_title);
        descView = (TextView) stepsTwo.findViewById(R.id.description);
        str1 = new SpannableStringBuilder(getContext().getString(R.string.app_text_location_service_step_2_step));
        boldSpan = new StyleSpan(Typeface.BOLD);
        str1.setSpan(boldSpan, 4, str1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        descView.setText(str1);
        ((ImageView) stepsThree.findViewById(R.id.icon)).setImageResource(R.drawable.location_permission_checkmark_icon);
        ((TextView) stepsThree.findViewById(R.id.title)).setText(R.string.app_text_location_service_step_3_title);
        descView = (TextView) stepsThree.findViewById(R.id.description);

        str1 = new SpannableStringBuilder(getContext().getString(R.string.app_text_location_service_step_3_step));
        boldSpan = new StyleSpan(Typeface.BOLD);
        // The third step's bold region starts at index 6 instead of 4, so this string must have at
        // least 6 characters.
        str1.setSpan(boldSpan, 6, str1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        descView.setText(str1);

        ((ImageView) stepsFour.findViewById(R.id.icon)).setImageResource(R.drawable.return_to_app);
        ((TextView) stepsFour.findViewById(R.id.title)).setText(R.string.app_text_location_service_step_4_title);
        ((TextView) stepsFour.findViewById(R.id.description)).setText(
                getContext().getString(R.string.app_text_location_service_step_4_step));
    }

    public void callNotNowButtonClickListener(LocationServiceHelpClickListener listener) {
        this.clickListener = listener;
    }

    public void navigateToSettings() {
        // Set before launching so other code can tell that the next resume comes from the settings
        // screen.
        OndotConstants.setResumedFromSetting(true);
        int seed = StringDecoder.seed();
        String action = StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 28), 189);
        seed = StringDecoder.seed();
        // The URI is a decoded prefix followed by this app's package name, so the target settings
        // page is specific to this app.
        Intent intent = new Intent(action, Uri.parse(new StringBuilder()
                .append(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 108), 6))
                .append(activity.getPackageName()).toString()));

        seed = StringDecoder.seed();
        intent.addCategory(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 91) : "", 891));
        // NEW_TASK makes the settings screen start in its own task rather than on top of this
        // app's back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Launched through the activity's result wrapper with request code 1009, which the
        // activity can use to recognise the return from settings.
        activity.getStartActivityForResultWrapper().launch(intent, 1009, activity);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.button_option_1) {
            navigateToSettings();
            if(toggleListener != null) {
                toggleListener.onMyLocationToggleUpdate(true);
            }
            // Finishing happens after the settings intent is handed off, so the launch still goes
            // through the activity that owns the wrapper.
            if(finishActivityOnSettings) {
                activity.finish();
            }
        } else if(v.getId() == R.id.button_option_2) {
            // The "not now" callback fires only when a toggle listener is also registered; with
            // only a click listener set, this button just dismisses.
            if(toggleListener != null) {
                if(clickListener != null) {
                    clickListener.callNotNowButtonClickListener(true);
                }
            }
        }
        // Reached for every click delivered here, so both buttons always close the dialog.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be removed before setContentView; requesting it afterwards
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(com.beltera.mcs.R.layout.layout_location_service_help_settings);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // For example, a 1080-pixel-wide display gives a dialog width of 1026 pixels; the height
        // follows the content.
        int dialogWindowWidth = (int) (displayMetrics.widthPixels * 0.95);
        lp.width = dialogWindowWidth;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        Button button = (Button) findViewById(R.id.button_option_1);
        button.setOnClickListener(this);
        Button button1 = (Button) findViewById(R.id.button_option_2);
        button1.setOnClickListener(this);
        // Runs after setContentView because the step rows are looked up in the inflated layout.
        populateSteps();
    }

    public void setMyLocationToggleListener(MyLocationToggleListener l) {
        this.toggleListener = l;
    }
}
