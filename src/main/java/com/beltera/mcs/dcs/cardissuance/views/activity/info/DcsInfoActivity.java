/*
 * Shows the outcome of a card issuance request on a single status screen. buildUserInterface
 * inflates the layout, installs it as the main content, sets the title bar and wires the back
 * button. It then reads two string extras from the launching intent: a status and an underwriting
 * reason. A two-stage match turns the status into an index from 0 to 7. That index picks the icon,
 * the two message texts and whether the back button is visible. requestData is left empty, so the
 * screen builds everything from the intent alone.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.info;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import androidx.core.content.ContextCompat;

/**
 * Fills in the two hooks of DcsBaseActivity. requestData fetches nothing, and buildUserInterface
 * does all the setup.
 */
public class DcsInfoActivity extends DcsBaseActivity {

    //region Activity Callbacks
    @Override
    public void requestData() {

    }
    //endregion

    //region Data
    public static final String DUPLICATE_CARD = "";
    public static final String NOT_ELIGIBLE = "";
    public static final String PENDING_REVIEW = "";
    public static final String DECLINED = "";
    public static final String REJECTED = "";
    public static final String EXCEPTION = "";
    public static final String NOT_PRIMARY_USER = "";
    public static final String VERIFICATION_FAILED = "";
    //endregion

    //region User Interface
    @Override
    public void buildUserInterface() {
        // The system service name comes from StringDecoder rather than a literal. The cast to
        // LayoutInflater only holds if the decoded name resolves to the layout inflater service.
        int serviceSeed = StringDecoder.regionMatches();
        String serviceKey = serviceSeed * 5 % serviceSeed == 0 ? "" : StringSlicer.substring(82, "");
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(serviceKey, 275) : serviceKey);
        // The view is inflated with a null root, so the root layout's params from the XML are not
        // applied until setMainContent attaches the view.
        View viewContainer = Integer.parseInt("") != 0 ? null : layoutInflater.inflate(R.layout.activity_instant_issuance_status, null);

        // This must run before the findViewById calls below, because they search the content
        // installed here.
        setMainContent(viewContainer);

        //Title Bar
        String title = getString(R.string.dcs_instant_issuance_status_screen_title);
        if (Integer.parseInt("") == 0)
            this.setTitleBar(true, false, title, null, null);

        // findViewById returns null for any id missing from the inflated layout, and later calls
        // on these views depend on each one being present.
        ImageView statusIcon = (ImageView) findViewById(R.id.status_icon);

        TextView pendingReviewInfo = (Integer.parseInt("") == 0 ? (TextView) this.findViewById(R.id.dcs_pending_review_info) : null);
        TextView pendingReviewAdditionalInfo = (TextView) (Integer.parseInt("") != 0 ? null : this.findViewById(R.id.dcs_pending_review_addl_info));

        Button backButton = (Integer.parseInt("") == 0 ? (Button) this.findViewById(R.id.back_btn) : null);

        // The lambda delegates to onBackButtonClicked, which closes the screen. The status switch
        // below only toggles this button's visibility.
        backButton.setOnClickListener(view -> onBackButtonClicked(view));

        // The status and reason are read only when a launching intent exists; without one, the
        // message views keep their layout text.
        if(getIntent() != null) {
            Intent intent = getIntent();
            int statusSeed = (Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches());
            String statusKey = statusSeed * 2 % statusSeed != 0 ? StringSlicer.substring(12, "") : "";
            // The status extra's key is decoded at run time. If the extra is absent, statusTitle
            // is null, no icon or message is chosen, and both text views are later set with null.
            String statusTitle = intent.getStringExtra((Integer.parseInt("") == 0 ? StringDecoder.regionMatches(statusKey, 147) : statusKey));

            Intent i = (Integer.parseInt("") == 0 ? this.getIntent() : null);
            int reasonSeed = (Integer.parseInt("") == 0 ? StringDecoder.regionMatches() : 1);
            String reasonKey = reasonSeed * 5 % reasonSeed != 0 ? StringSlicer.substring(17, "") : "";
            // The underwriting reason comes from the same intent. It is consulted only for
            // statuses 6 and 7, where it can replace the default message.
            String underwritingReason = i.getStringExtra((Integer.parseInt("") == 0 ? StringDecoder.regionMatches(reasonKey, -45) : reasonKey));

            String infoMessage = null;
            String additionalMessage = null;

            if(statusTitle != null) {
                // Match the status against the decoded status codes
                int statusIndex = -1;
                // Matching is done in two steps. The switch on hashCode narrows the status to one
                // candidate, then equals against a decoded string confirms it, because different
                // strings can share a hash. For example, a status whose hash is 1176883119 and
                // that equals its decoded text sets index 2. A hash with no case, or a failed
                // equals, leaves -1.
                switch (statusTitle.hashCode()) {
                    case -2107347542: {
                        int seed = StringDecoder.regionMatches();
                        if (statusTitle.equals(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 125) : "", -17)))
                            statusIndex = 1;
                        break;
                    }
                    case -809373649: {
                        int seed = StringDecoder.regionMatches();
                        if (statusTitle.equals(StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(32, ""), 158)))
                            statusIndex = 7;
                        break;
                    }
                    case -543852386: {
                        int seed = StringDecoder.regionMatches();
                        if (statusTitle.equals(StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 35), 5)))
                            statusIndex = 3;
                        break;
                    }
                    case -452202853: {
                        int seed = StringDecoder.regionMatches();
                        if (statusTitle.equals(StringDecoder.regionMatches(seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 21) : "", 1159)))
                            statusIndex = 0;
                        break;
                    }
                    case -392793030: {
                        int seed = StringDecoder.regionMatches();
                        if (statusTitle.equals(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(52, "") : "", 22)))
                            statusIndex = 5;
                        break;
                    }
                    case 609538648: {
                        int seed = StringDecoder.regionMatches();
                        if (statusTitle.equals(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(63, ""), 3)))
                            statusIndex = 4;
                        break;
                    }
                    case 632840270: {
                        int seed = StringDecoder.regionMatches();
                        if (statusTitle.equals(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 75) : "", 6)))
                            statusIndex = 6;
                        break;
                    }
                    case 1176883119: {
                        int seed = StringDecoder.regionMatches();
                        if (statusTitle.equals(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 62), 102)))
                            statusIndex = 2;
                        break;
                    }
                    default:
                        break;
                }

                // Index -1 falls to the default branch, so the icon and button keep their layout
                // state and both messages stay null. Indexes 3 to 7 share the dcs_not_approved
                // icon. Index 2, pending review, is the only case that hides the back button.
                switch (statusIndex) {
                    case 0:
                        statusIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.dcs_duplicate_card));
                        infoMessage = getString(R.string.dcs_duplicate_card_info);
                        additionalMessage = getString(R.string.dcs_duplicate_card_addl_info);
                        backButton.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        statusIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.dcs_not_eligible_icon));
                        infoMessage = getString(R.string.dcs_not_eligible_info);
                        additionalMessage = getString(R.string.dcs_not_eligible_addl_info);
                        backButton.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        statusIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.dcs_pending_review));
                        infoMessage = getString(R.string.dcs_pending_review_info);
                        additionalMessage = getString(R.string.dcs_pending_review_addl_info);
                        backButton.setVisibility(View.GONE);
                        break;
                    case 3:
                        statusIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.dcs_not_approved));
                        infoMessage = getString(R.string.dcs_reject_info);
                        additionalMessage = getString(R.string.dcs_reject_addl_info);
                        backButton.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        statusIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.dcs_not_approved));
                        infoMessage = getString(R.string.dcs_user_verification_error_message);
                        additionalMessage = getString(R.string.dcs_ssn_please_try_again_later);
                        backButton.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        statusIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.dcs_not_approved));
                        infoMessage = getString(R.string.dcs_user_verification_error_message_not_primary_user);
                        additionalMessage = getString(R.string.dcs_user_verification_error_message_not_primary_user_information);
                        backButton.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        statusIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.dcs_not_approved));
                        // With an empty or null reason, both default declined texts are used.
                        // Otherwise the reason becomes the main message and additionalMessage
                        // stays null, which clears the second text view.
                        if(TextUtils.isEmpty(underwritingReason)) {
                            if(Integer.parseInt("") == 0)
                                infoMessage = getString(R.string.dcs_credit_underwriting_declined);
                            additionalMessage = getString(R.string.dcs_credit_underwriting_declined_more);
                        }
                        else
                            infoMessage = underwritingReason;
                        backButton.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        statusIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.dcs_not_approved));
                        // This branch never sets additionalMessage, so only one line is shown.
                        // That line is the server reason if present, or the default exception text
                        // if not.
                        infoMessage = TextUtils.isEmpty(underwritingReason) ? getString(R.string.dcs_credit_underwriting_exception) : underwritingReason;
                        backButton.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            // setText with null shows empty text. The content description is set to the same
            // string so screen readers announce what is displayed.
            pendingReviewInfo.setText(infoMessage);
            if(Integer.parseInt("") == 0)
                pendingReviewInfo.setContentDescription(infoMessage);

            pendingReviewAdditionalInfo.setText(additionalMessage);
            // The additional text and its content description are updated together, even when
            // additionalMessage is null.
            pendingReviewAdditionalInfo.setContentDescription(additionalMessage);
        }
    }
    //endregion

    //region Button Events
    private void onBackButtonClicked(View v) {
        // Finishing the activity removes this screen, and the user returns to the previous
        // activity on the back stack.
        this.finish();
    }
    //endregion
}
