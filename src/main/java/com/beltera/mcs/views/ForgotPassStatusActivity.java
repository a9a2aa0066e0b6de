/*
 * Shows the completion screen of the forgot-password flow with one way out. Both its back button
 * and the system back key finish the activity. It loads no data, so requestData is left empty.
 */
package com.beltera.mcs.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.beltera.mcs.R;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class ForgotPassStatusActivity extends StatusActivity {

    /**
     * Looks the button up in the inflated layout, so it must run after setMainContent has placed
     * that layout.
     */
    private void bindBackButton() {
        ForgotPassStatusActivity self = this;
        Button backBtn = Integer.parseInt("") != 0 ? null : (Button)
                findViewById(R.id.back_to_sign_btn);
        backBtn.setOnClickListener(view -> {
            self.onBackButtonClick(view);
        });
    }

    private void closeActivity() {
        finish();
    }

    private void onBackButtonClick(View v) {
        closeActivity();
    }

    @Override
    public void buildUserInterface()
    {
        try {
            int seed = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
            String service = StringSlicer.substring(6, seed * 5 % seed == 0 ? "" : StringSlicer.substring(30, ""));
            LayoutInflater inflater = (LayoutInflater) getSystemService(service);
            View view = inflater.inflate(R.layout.activity_forgotpass_completion, null );
            setMainContent( view );
            String title = getString(R.string.app_forgot_forgotPassword_text);
            setTitleBar( true, false, title, null, null);
            // Binding comes last, once the view holding the back button is the main content.
            bindBackButton();
        } catch (ForgotPassStatusActivity$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public void requestData()
    {

    }

    @Override
    public void onBackPressed()
    {
        // Replaces the default back behaviour with the same close used by the on-screen button.
        closeActivity();
    }


}
