/*
 * Shows a help screen for the registration code step and hands the user's choice back to the
 * screen that opened it. buildUserInterface inflates the popup layout and reads a contact-us
 * feature flag from SystemConfig. It also reads three boolean extras from the launching intent,
 * then calls updateOtpViews. That method shows or hides six title and option text pairs, fills
 * their texts, tints "click here" parts with the hyperlink color and wires the click handlers. The
 * support phone number comes from string resources unless the theme assets from AssetsSingleton
 * supply one. Resend or restart taps finish with REQUEST_RESEND_OTP or REQUEST_RESET_REGISTRATION
 * as the result code, while contact taps open ContactUs.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TellMeMoreRegistration extends BaseActivity implements View.OnClickListener {

    /**
     * Result codes passed to setResult in onClick, so the opening screen can tell a resend request
     * from a restart request.
     */
    public static final int REQUEST_RESEND_OTP = 1001;
    public static final int REQUEST_RESET_REGISTRATION = 1002;

    /**
     * Title rows matching the otp_popup_title0 to otp_popup_title5 ids; each titleN is paired with
     * optionTextViewN below it.
     */
    TextView popupTitleView0;
    TextView popupTitleView1;
    TextView popupTitleView2;
    TextView popupTitleView3;
    TextView popupTitleView4;
    TextView popupTitleView5;

    /**
     * Option rows; rows 1, 2 and 5 report back through onClick, while rows 1, 3 and 4 may instead
     * open ContactUs when the contact-us feature is on.
     */
    TextView optionTextView0;
    TextView optionTextView1;
    TextView optionTextView2;
    TextView optionTextView3;
    TextView optionTextView4;
    TextView optionTextView5;

    /**
     * Set from intent extras in buildUserInterface before updateOtpViews reads them; each stays
     * false when its extra is missing.
     */
    boolean showResendToken = false;
    boolean hideOtpOptions= false;
    /**
     * Comes from SystemConfig rather than from the intent.
     */
    boolean contactUsFeatureEnabled = false;

    /**
     * Looks up all twelve views, then sets visibility and text in three layers: the isTokenExpired
     * branch, the hideOtpOptions override for row 5, and the showResendToken branch, which picks
     * either the resend layout or the phone-number help layout. Later steps overwrite earlier
     * ones, so their order decides what the user finally sees.
     */
    private void updateOtpViews(boolean isTokenExpired) {
        popupTitleView0 = (TextView) findViewById(R.id.otp_popup_title0);
        popupTitleView1 = (TextView) findViewById(R.id.otp_popup_title1);
        popupTitleView2 = (TextView) findViewById(R.id.otp_popup_title2);
        popupTitleView3 = (TextView)findViewById(R.id.otp_popup_title3);
        popupTitleView4 = (TextView)findViewById(R.id.otp_popup_title4);
        popupTitleView5 = (TextView)findViewById(R.id.otp_popup_title5);

        optionTextView0 = (TextView)findViewById(R.id.otp_popup_option0);
        optionTextView1 = (TextView)findViewById(R.id.otp_popup_option1);
        optionTextView2 = (TextView)findViewById(R.id.otp_popup_option2);
        optionTextView3 =findViewById(R.id.otp_popup_option3);
        optionTextView4 = findViewById(R.id.otp_popup_option4);
        optionTextView5 = (TextView) findViewById(R.id.otp_popup_option5);

        // Row 5 starts visible; only the hideOtpOptions check or the phone-number help branch
        // hides it again.
        popupTitleView5.setVisibility(View.VISIBLE);
        optionTextView5.setVisibility(View.VISIBLE);

        // An expired token forces row 3 visible; otherwise rows 0, 4 and 5 get the dtp texts and
        // rows 1 to 4 are hidden, so row 4's new text is set but not shown.
        if (isTokenExpired) {

            popupTitleView3.setVisibility(View.VISIBLE);
            optionTextView3.setVisibility(View.VISIBLE);

        } else {

            popupTitleView0.setText(getResources().getString(R.string.app_registration_dtpCodeExpired_text));
            optionTextView0.setText(getResources().getString(R.string.app_registration_dtpContactUserToResendCode_text));
            popupTitleView4.setText(getResources().getString(R.string.app_registration_dtpDonotReceivedEmail_text));
            optionTextView4.setText(getResources().getString(R.string.app_registration_dtpCheckYourJunk_text));
            popupTitleView5.setText(getResources().getString(R.string.app_registration_dtpHavingIssueRestartRegistration_text));
            optionTextView5.setText(getResources().getString(R.string.app_registration_dtpClickHereToRestart_text));

            popupTitleView1.setVisibility(View.GONE);
            optionTextView1.setVisibility(View.GONE);
            popupTitleView2.setVisibility(View.GONE);
            optionTextView2.setVisibility(View.GONE);
            popupTitleView3.setVisibility(View.GONE);
            optionTextView3.setVisibility(View.GONE);
            popupTitleView4.setVisibility(View.GONE);
            optionTextView4.setVisibility(View.GONE);
        }

        // Checked after the expiry branch so it overrides the VISIBLE set for row 5 above.
        if (this.hideOtpOptions) {
            popupTitleView5.setVisibility(View.GONE);
            optionTextView5.setVisibility(View.GONE);
        }

        // Default handlers route these rows to onClick; row 1's handler may be replaced by the
        // contact-us handler in the phone-number help branch.
        optionTextView1.setOnClickListener(this);
        optionTextView2.setOnClickListener(this);
        optionTextView5.setOnClickListener(this);

        // Theme assets are fetched for a category and subcategory under the app's default group
        // id; both keys are produced at runtime by StringSlicer.decode.
        AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
        String DEFAULT_GROUP_ID = getApplicationContext().getString(R.string.app_default_group_id);
        int seed = StringSlicer.seed();
        String category = StringSlicer.decode(3, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 11));
        seed = StringSlicer.seed();
        String subCategory = StringSlicer.decode(-16, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 80));
        Map<String, Object> themesData = assetsSingleton.getAssetsForCategory(this, category,
                subCategory, DEFAULT_GROUP_ID);
        // Default support number; it is kept whenever the theme data, or any key or value along
        // the nested path below, is absent.
        String supportPhoneNumber = getString(R.string.contact_no);

        // The support number from the theme assets replaces the default one when present
        if (themesData != null) {

            seed = StringSlicer.seed();
            if (themesData.containsKey(StringSlicer.decode(5, seed * 5 % seed == 0 ? "" : StringSlicer.decode(64, "")))) {

                seed = StringSlicer.seed();
                if(themesData.get(StringSlicer.decode(19, seed * 4 % seed != 0 ? StringDecoder.decode("", 74) : "")) != null) {

                    seed = StringSlicer.seed();
                    // The value under this key is cast to a list of maps, and the list must hold
                    // at least one map, since get(0) throws on an empty list; only the first map
                    // is read.
                    ArrayList<HashMap<String, Object>> listOfThemesData = (ArrayList<HashMap<String, Object>>) themesData.get(StringSlicer.decode(3, seed * 4 % seed == 0 ? "" : StringSlicer.decode(50, "")));
                    HashMap<String, Object> mapData = listOfThemesData.get(0);

                    if (mapData != null) {

                        seed = StringSlicer.seed();
                        if (mapData.containsKey(StringSlicer.decode(4, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 95)))) {

                            seed = StringSlicer.seed();
                            if(mapData.get(StringSlicer.decode(2835, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 18))) != null) {
                                seed = StringSlicer.seed();
                                // toString turns whatever type is stored there into the number
                                // string.
                                supportPhoneNumber = mapData.get(StringSlicer.decode(6, seed * 5 % seed != 0 ? StringDecoder.decode("", 125) : "")).toString();
                            }
                        }
                    }
                }
            }
        }


        // Resend layout: rows 1, 2 and 5 offer a new token or a restart, and the handling of rows
        // 3 and 4 depends on the contact-us flag.
        if(showResendToken == false) {

            if(contactUsFeatureEnabled == false) {

                // With contact-us off, rows 3 and 4 lose any click handler, so tapping them does
                // nothing.
                optionTextView3.setOnClickListener(null);
                optionTextView4.setOnClickListener(null);

                if (!optionTextView3.getText().toString().endsWith("")) {
                    optionTextView3.setText(new StringBuilder().append(optionTextView3.getText().toString()).append("").toString());
                }

                if(isTokenExpired){
                    optionTextView4.setText(new StringBuilder().append(optionTextView4.getText()).append("").toString());
                }
            }

            else {

                // With contact-us on, row 3 gets the support number as its tag and the ContactUs
                // handler; row 4 gets the same only when the token is expired.
                View.OnClickListener onTitleContactClickListener = view -> onTitleContactClick(view);

                optionTextView3.setTag(supportPhoneNumber);
                optionTextView3.setOnClickListener(onTitleContactClickListener);
                optionTextView3.setText(new StringBuilder().append(optionTextView3.getText().toString()).append("").toString());

                if(isTokenExpired){
                    optionTextView4.setTag(supportPhoneNumber);
                    optionTextView4.setOnClickListener(onTitleContactClickListener);
                    optionTextView4.setText(new StringBuilder().append(optionTextView4.getText().toString()).append("").toString());
                }
            }

            String otpSecurityTokenText = getString(R.string.app_registration_resendSecurityToken_text);

            SpannableString optionText1 = new SpannableString(otpSecurityTokenText);

            String clickHereForTokenText = getString(R.string.app_registration_send_text);

            // The tint covers the first N characters, N being the length of
            // app_registration_send_text. It is applied only when the full text is strictly
            // longer, so the span end stays inside it. For example, a 10-character send text
            // inside a 40-character option tints characters 0 to 9; equal lengths leave the text
            // untinted.
            if (otpSecurityTokenText.length() > clickHereForTokenText.length()) {

                int CLICK_HERE_START_INDEX = 0;
                int CLICK_HERE_END_INDEX = clickHereForTokenText.length();

                optionText1.setSpan(new ForegroundColorSpan(loadColorFromAttribRes(R.attr.color_attr_app_hyperlink)), CLICK_HERE_START_INDEX, CLICK_HERE_END_INDEX, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The spans only change color, so a tap on the row is handled by the view's click
            // listener set above.
            optionTextView1.setMovementMethod(LinkMovementMethod.getInstance());
            optionTextView1.setText(optionText1);

            // Row 2 gets the same resend text and prefix tint as row 1, from a fresh resource
            // lookup; the length check reuses the row 1 string, which comes from the same
            // resource.
            SpannableString optionText2 = new SpannableString(getString(R.string.app_registration_resendSecurityToken_text));
            if (otpSecurityTokenText.length() > clickHereForTokenText.length()) {
                int CLICK_HERE_START_INDEX = 0;
                int CLICK_HERE_END_INDEX = clickHereForTokenText.length();

                optionText2.setSpan(new ForegroundColorSpan(loadColorFromAttribRes(R.attr.color_attr_app_hyperlink)), CLICK_HERE_START_INDEX, CLICK_HERE_END_INDEX, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            optionTextView2.setMovementMethod(LinkMovementMethod.getInstance());
            optionTextView2.setText(optionText2);

            // For an expired token with contact-us on, rows 3 and 4 are tinted from the first
            // occurrence of one decoded marker up to a second marker's position plus the length of
            // a third decoded string. The start marker must appear in the text, because an indexOf
            // result of -1 makes setSpan throw.
            if(isTokenExpired && contactUsFeatureEnabled) {

                String option3PrePostText = optionTextView3.getText().toString();
                SpannableString option3Text = new SpannableString(option3PrePostText);

                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(loadColorFromAttribRes(R.attr.color_attr_app_hyperlink));

                seed = StringSlicer.seed();
                int option3StartIndex = option3PrePostText.indexOf(StringSlicer.decode(6, seed * 2 % seed == 0 ? "" : StringSlicer.decode(47, "")));
                seed = StringSlicer.seed();
                int option3EndIndex = option3PrePostText.indexOf(StringSlicer.decode(45, seed * 2 % seed != 0 ? StringDecoder.decode("", 4) : ""));
                seed = StringSlicer.seed();
                option3Text.setSpan(foregroundColorSpan, option3StartIndex,
                        option3EndIndex + StringSlicer.decode(-17, seed * 3 % seed != 0 ? StringDecoder.decode("", 32) : "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                optionTextView3.setText(option3Text);

                String option4PrePostText = optionTextView4.getText().toString();
                SpannableString option4Text = new SpannableString(option4PrePostText);

                ForegroundColorSpan foregroundColorSpanOption4 = new ForegroundColorSpan(loadColorFromAttribRes(R.attr.color_attr_app_hyperlink));

                seed = StringSlicer.seed();
                int option4StartIndex = option4PrePostText.indexOf(StringSlicer.decode(2135, seed * 3 % seed == 0 ? "" : StringSlicer.decode(88, "")));
                seed = StringSlicer.seed();
                int option4EndIndex = option4PrePostText.indexOf(StringSlicer.decode(3, seed * 2 % seed == 0 ? "" : StringSlicer.decode(77, "")));
                seed = StringSlicer.seed();
                option4Text.setSpan(foregroundColorSpanOption4, option4StartIndex,
                        option4EndIndex + StringSlicer.decode(27, seed * 4 % seed == 0 ? "" : StringSlicer.decode(83, "")).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                optionTextView4.setText(option4Text);
            }

            else {
                // Otherwise rows 3 and 4 keep their current text.
                optionTextView3.setText(optionTextView3.getText());
                optionTextView4.setText(optionTextView4.getText());
            }

            String clickHereToRestartText;

            // Row 5's restart text depends on token expiry; its tint uses the same send-text
            // length as rows 1 and 2.
            if(isTokenExpired)
                clickHereToRestartText = getString(R.string.app_registration_clickHereForNewToken_text);

            else
                clickHereToRestartText = getString(R.string.app_registration_dtpClickHereToRestart_text);


            SpannableString optionText3 = new SpannableString(clickHereToRestartText);

            if (clickHereToRestartText.length() > clickHereForTokenText.length()) {

                int CLICK_HERE_START_INDEX = 0;
                int CLICK_HERE_END_INDEX = clickHereForTokenText.length();

                optionText3.setSpan(new ForegroundColorSpan(loadColorFromAttribRes(R.attr.color_attr_app_hyperlink)), CLICK_HERE_START_INDEX, CLICK_HERE_END_INDEX, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            optionTextView5.setMovementMethod(LinkMovementMethod.getInstance());
            optionTextView5.setText(optionText3);
        }

        else {
            // Phone-number help layout: rows 0 and 1 get the phone-number texts, and row 2 keeps
            // its layout text with the prefix tint. Rows 3 and 5 are hidden, so the restart option
            // cannot be tapped here.
            optionTextView0.setText(getString(R.string.otp_help_checkoutthese));
            popupTitleView1.setText(getString(R.string.otp_help_phone_number_not_entered_correct));
            optionTextView1.setText(getString(R.string.otp_help_phone_number_incorrect_contact_card_issuer));

            SpannableString option5Text = new SpannableString(optionTextView2.getText());

            String clickHereForTokenText = getString(R.string.app_registration_send_text);

            // Same strictly-longer check as in the resend layout, here against row 2's current
            // layout text.
            if (optionTextView2.getText().length() > clickHereForTokenText.length()) {

                int CLICK_HERE_START_INDEX = 0;
                int CLICK_HERE_END_INDEX = clickHereForTokenText.length();
                option5Text.setSpan(new ForegroundColorSpan(loadColorFromAttribRes(R.attr.color_attr_app_hyperlink)), CLICK_HERE_START_INDEX, CLICK_HERE_END_INDEX, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            optionTextView2.setMovementMethod(LinkMovementMethod.getInstance());
            optionTextView2.setText(option5Text);

            popupTitleView3.setVisibility(View.GONE);
            optionTextView3.setVisibility(View.GONE);
            popupTitleView5.setVisibility(View.GONE);
            optionTextView5.setVisibility(View.GONE);

            // With contact-us on, row 1 switches from onClick to the ContactUs handler, so tapping
            // it no longer returns REQUEST_RESEND_OTP; row 4 gets the same handler and
            // support-number tag.
            if(contactUsFeatureEnabled) {

                View.OnClickListener onOptionContactClickListener = view -> onOptionContactClick(view);
                optionTextView1.setTag(supportPhoneNumber);

                optionTextView1.setOnClickListener(onOptionContactClickListener);

                String option1PrePostText = optionTextView1.getText().toString();
                SpannableString option1Text = new SpannableString(option1PrePostText);

                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(loadColorFromAttribRes(R.attr.color_attr_app_hyperlink));

                // Tint bounds follow the same marker scheme as rows 3 and 4 in the resend layout,
                // and the start marker must likewise be present in row 1's text.
                seed = StringSlicer.seed();
                int option1StartIndex = option1PrePostText.indexOf(StringSlicer.decode(549, seed * 3 % seed != 0 ? StringSlicer.decode(95, "") : ""));
                seed = StringSlicer.seed();
                int option1EndIndex = option1PrePostText.indexOf(StringSlicer.decode(377, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 17)));
                seed = StringSlicer.seed();
                option1Text.setSpan(foregroundColorSpan, option1StartIndex,
                        option1EndIndex + StringSlicer.decode(41, seed * 3 % seed == 0 ? "" : StringSlicer.decode(97, "")).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                optionTextView1.setText(option1Text);

                optionTextView4.setTag(supportPhoneNumber);

                optionTextView4.setOnClickListener(onOptionContactClickListener);

                optionTextView4.setText(new StringBuilder().append(optionTextView4.getText()).append("").toString());

                String option4PrePostText = optionTextView4.getText().toString();
                SpannableString option4Text = new SpannableString(option4PrePostText);

                ForegroundColorSpan foregroundColorSpanOption4 = new ForegroundColorSpan(loadColorFromAttribRes(R.attr.color_attr_app_hyperlink));

                seed = StringSlicer.seed();
                int option4StartIndex = option4PrePostText.indexOf(StringSlicer.decode(2385, seed * 2 % seed != 0 ? StringDecoder.decode("", 122) : ""));
                seed = StringSlicer.seed();
                int option4EndIndex = option4PrePostText.indexOf(StringSlicer.decode(6, seed * 3 % seed != 0 ? StringDecoder.decode("", 6) : ""));
                seed = StringSlicer.seed();
                option4Text.setSpan(foregroundColorSpanOption4, option4StartIndex,
                        option4EndIndex + StringSlicer.decode(-52, seed * 5 % seed != 0 ? StringDecoder.decode("", 7) : "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                optionTextView4.setText(option4Text);
            }
        }
    }

    /**
     * Both contact handlers ignore the tapped view and its tag and simply open ContactUs; any
     * exception from starting it is caught, so the help screen stays open.
     */
    private void onTitleContactClick(View view) {

        try{

            Intent contactUsIntent = new Intent(TellMeMoreRegistration.this, ContactUs.class);
            startActivity(contactUsIntent);
        }
        catch (Exception exception){}

    }

    /**
     * Same behavior as onTitleContactClick; this one is wired to rows 1 and 4 in the phone-number
     * help layout.
     */
    private void onOptionContactClick(View view) {

        try{

            Intent contactUsIntent = new Intent(TellMeMoreRegistration.this, ContactUs.class);
            startActivity(contactUsIntent);
        }
        catch (Exception exception){}
    }

    @Override
    public void requestData() {

    }

    @Override
    public void buildUserInterface() {

        int seed = StringSlicer.seed();
        // The system service name is decoded at runtime, and the returned service is cast to
        // LayoutInflater.
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringSlicer.decode(4, seed * 3 % seed != 0 ? StringSlicer.decode(20, "") : ""));
        // Inflated with no parent; the view is then handed to setMainContent before any
        // findViewById lookups in updateOtpViews.
        View view = inflater.inflate(R.layout.layout_user_reg_otp_popup,null);

        setMainContent(view);
        setTitleBar(true, false, false, getResources().getString(R.string.app_registration_havingTrouble_screen_title));

        SystemConfig systemConfig = SystemConfig.getSharedInstance(this);
        seed = StringSlicer.seed();
        // The feature flag must be read before updateOtpViews, which branches on it in both
        // layouts.
        contactUsFeatureEnabled = systemConfig.isFeatureEnable(StringSlicer.decode(5, seed * 3 % seed != 0 ? StringSlicer.decode(33, "") : ""));

        boolean isTokenExpired = false;

        // When there is no intent, all three flags keep their false defaults, and each missing
        // extra also falls back to false.
        if(getIntent() != null){

            Intent intent = getIntent();
            seed = StringSlicer.seed();
            isTokenExpired = intent.getBooleanExtra(StringSlicer.decode(104, seed * 2 % seed != 0 ? StringSlicer.decode(115, "") : ""), false);

            intent = getIntent();
            seed = StringSlicer.seed();
            showResendToken = intent.getBooleanExtra(StringSlicer.decode(2501, seed * 4 % seed == 0 ? "" : StringSlicer.decode(119, "")), false);

            intent = getIntent();
            seed = StringSlicer.seed();
            hideOtpOptions = intent.getBooleanExtra(StringSlicer.decode(2279, seed * 3 % seed != 0 ? StringSlicer.decode(70, "") : ""), false);
        }

        // Called last so every field and flag it reads has already been set.
        updateOtpViews(isTokenExpired);
    }

    /**
     * Only rows 1, 2 and 5 reach this method, through the listeners set in updateOtpViews, and row
     * 1 does so only when the contact-us handler has not replaced it. Each handled tap sets a
     * result code and closes the screen.
     */
    @Override
    public void onClick(View view)
    {
        if(view == optionTextView1 || view == optionTextView2) {
            setResult(REQUEST_RESEND_OTP,new Intent());
            this.finish();
        }

        else if(view == optionTextView5) {
            // The restart result carries no data intent, unlike the resend result above.
            setResult(REQUEST_RESET_REGISTRATION);
            this.finish();
        }
    }
}
