/*
 * Shows the result screen after a username-recovery request. It inflates its layout into the
 * StatusActivity main content and fills an email label, preferring the masked mail from the
 * workflow state over a plain intent extra. It then builds a "not your email / contact us" line.
 * When contact is enabled, that line is styled as a link and opens ContactUs; otherwise it is only
 * recolored. Both navigation helpers finish this activity after starting the next one, so Back
 * does not return here.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowIntent;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class ForgotUsernameStatusActivity extends com.beltera.mcs.views.StatusActivity {

    /**
     * Starts LoginActivity from the application context, then closes this screen.
     */
    private void openLogin(View view) {
        try {

            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
            finish();

        } catch (ForgotUsernameStatusException e) {}
    }

    /**
     * Opens ContactUs with an integer extra of 0, then closes this screen. The extra's key is
     * built by StringSlicer from one of two literals, picked by the seed test.
     */
    private void openContactUs(View view) {
        try {

            Intent intent = new Intent(this, ContactUs.class);
            int seed = StringSlicer.substring();
            intent.putExtra(StringSlicer.substring(585, seed * 3 % seed == 0 ? ":\"$; +!%" : StringDecoder.regionMatches("jkopn9/3:5+32", 123)), 0 );
            startActivity(intent);
            finish();

        } catch (ForgotUsernameStatusException e) {}
    }

    @Override
    public void buildUserInterface() {

        int seed = StringSlicer.substring();
        // The service name comes from StringSlicer, like the intent keys. It must resolve to a
        // LayoutInflater service, or the cast on the next line fails.
        String serviceName = StringSlicer.substring(1175, seed * 2 % seed == 0 ? "{y`unhBwqfmcwaw" : StringDecoder.regionMatches(" %!:'.9,,4))", 17));
        LayoutInflater inflater = (LayoutInflater) (Integer.parseInt("0") != 0 ? null : getSystemService(serviceName));
        // The view is inflated without a parent, so setMainContent attaches it. The same child is
        // used at the end to find the login button.
        View child = inflater.inflate(R.layout.activity_forgot_username_status, null);
        setMainContent(child);

        if(getIntent() != null && getIntent().getExtras() != null) {
            int extraSeed = StringSlicer.substring();
            // The extra key is built the same way as in openContactUs. Its value is the fallback
            // address when the workflow state has no masked mail.
            String extraKey = StringSlicer.substring(645, extraSeed * 4 % extraSeed != 0 ? StringDecoder.regionMatches("on:o7<;(p(%uq#--x)\"&,&y\"{qrrr|#*x}qy.,w", 41) : "HgtclnNalgc");
            String session = (Integer.parseInt("0") != 0 ? null : getIntent().getStringExtra(extraKey));

            StateModel state = WorkFlowIntent.getStateFromBundle(getIntent().getExtras());
            // A non-empty masked mail from the workflow state replaces the plain extra.
            if( state != null && !TextUtils.isEmpty( state.getMaskedMail() ) ) {
                session = state.getMaskedMail();
            }

            // If neither source gave an address, the label keeps its layout text. Otherwise the
            // address fills the placeholder of forgot_username_email_selected.
            if (!TextUtils.isEmpty(session)) {
                String message = (Integer.parseInt("0") != 0 ? null : getString(R.string.forgot_username_email_selected));
                message = (Integer.parseInt("0") != 0 ? null : String.format(message, session));
                ((TextView) (Integer.parseInt("0") != 0 ? null : findViewById(R.id.result_email_label))).setText(message);

            }
        }

        mContactUs = (TextView) (Integer.parseInt("0") != 0 ? null : findViewById(R.id.txt_contact_us));
        StringBuilder builder = (Integer.parseInt("0") != 0 ? null : new StringBuilder());
        String notYourEmailText = (Integer.parseInt("0") != 0 ? null : getString(R.string.app_not_your_email_text));
        // The trailing space separates the prefix from the contact text. The prefix length is then
        // the boundary for every span below.
        notYourEmailText = (Integer.parseInt("0") != 0 ? null : builder.append(notYourEmailText).append(" ").toString());
        String contactUs = (Integer.parseInt("0") != 0 ? null : getString(R.string.app_global_contactUs_text));
        SpannableString span = (Integer.parseInt("0") != 0 ? null : new SpannableString(notYourEmailText + contactUs));

        // When contact is enabled, the spans split the text at the prefix length. For example, a
        // 16-character prefix and 10-character contact text put the link color and underline on 16
        // to 26, and the plain text color on 0 to 16.
        if(isContactUsEnabled) {

            if(Integer.parseInt("0") == 0){
                // Apply navigation link colors
                span.setSpan(new ForegroundColorSpan(loadColorFromAttribRes(R.attr.color_attr_app_hyperlink)), notYourEmailText.length(), span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if(Integer.parseInt("0") == 0){

                //Declare color of the text
                span.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(this, R.color.color_app_text)), 0, notYourEmailText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if(Integer.parseInt("0") == 0){

                // Apply span to string
                span.setSpan(new UnderlineSpan(), notYourEmailText.length() , notYourEmailText.length() + contactUs.length(), 0);
            }

            if(Integer.parseInt("0") == 0){

                // Apply span to string
                mContactUs.setText(span, TextView.BufferType.SPANNABLE);
            }

            // Only the enabled case makes the line clickable.
            mContactUs.setOnClickListener(view -> openContactUs(view));

        } else {

            // Change CONTACT link color
            mContactUs.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.contact_us_info));
        }

        // In both branches the text is set from span. In the disabled branch no spans were added,
        // so only the contact_us_info color applies.
        mContactUs.setText(span);

        // Set title bar custom name
        setTitleBar(true, false, (Integer.parseInt("0") != 0 ? null : getString(R.string.app_forgot_forgotUsername_text)), null, null);

        //HOOKUPS
        Button loginButton = (Button) (Integer.parseInt("0") != 0 ? null : child.findViewById(R.id.button_landing_login));
        // The login button returns to LoginActivity through openLogin.
        loginButton.setOnClickListener(view -> openLogin(view));
    }
}
