/*
 * Shows the outcome of a fraud alert workflow step, built from the StateModel carried in the
 * launching intent. buildUserInterface inflates the layout and sets the title. It then caches the
 * views before bindStateParameters reads the state parameters into header, body and contact text.
 * configureActions and configureContactInfo choose which controls appear, and onClick sends each
 * one to the card detail screen, the ContactUs screen or closes the screen. Two fields are set
 * while binding and read when choosing controls: isSystemError and hasContactLink.
 */
package com.beltera.mcs.views.fraudalert;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowIntent;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.ContactUs;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Iterator;
import java.util.Objects;

import org.json.JSONObject;

public class FraudAlertStatusActivity extends BaseActivity implements View.OnClickListener {

	public final static String CARD_REFERENCE_ID = "";

	/**
	 * Sent to the card detail screen on back or card details click. It comes from the state model,
	 * or from the launching intent when there is no state model.
	 */
	private String cardReferenceId;
	/**
	 * Set by a FRAUD_CONTACT_LINK parameter with a value. Cleared again when the contact info is
	 * moved into the body text. Decides whether the contact views are shown.
	 */
	private boolean hasContactLink;
	/**
	 * Switches the screen to the error icon and OK button instead of the card details row.
	 */
	protected boolean isSystemError;
	private Button systemErrorOkButton;
	private ImageView statusImage;
	private LinearLayout cardDetailsLayout;
	private TextView contactUsText;
	private TextView contactInfoText;

	/**
	 * May be null; then the default title is used, no parameters are bound and the card reference
	 * comes from the intent extra.
	 */
	protected StateModel stateModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			// buildUserInterface reads the state again from the same intent, so that later read is
			// the one the screen uses.
			stateModel = WorkFlowIntent.getStateFromIntent(getIntent());
		} catch (ParseException e) {
		}
	}

	/**
	 * An empty or null body hides the detail view, so no blank gap remains under the header.
	 */
	private void showStatus(String headerText, String bodyText) {
		TextView headingText = findViewById(R.id.fraud_alert_status_title);
		TextView txtDetails = findViewById(R.id.fraud_alert_status_detail_text);
		headingText.setText(headerText);
		txtDetails.setText(bodyText);

		if (TextUtils.isEmpty(bodyText)) {
			txtDetails.setVisibility(View.GONE);
		}
	}

	/**
	 * This method will be called when feature enable and contact info is contain
	 * link
	 */
	private void applyLinkStyle(String linkText, SpannableString spannableString) {
		// Both spans cover positions 0 to linkText.length(), so the spannable must be at least
		// that long. When the spannable is linkText followed by more text, only the leading link
		// part is styled.
		try {
			spannableString.setSpan(new CustomUnderLineSpan(this.getColor(R.color.color_hyperlinks_text), 0, linkText.length()), 0, linkText.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new ForegroundColorSpan(loadColorFromAttribRes(R.attr.color_attr_app_hyperlink)), 0, linkText.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} catch (ParseException e) {
		}
	}

	/**
	 * bindStateParameters may later replace this title with the alert title when a system error
	 * parameter is found.
	 */
	private void configureTitleBar() {
		try {
			if (stateModel != null && stateModel.getPageTitle() != null) {
				setTitleBar(true, true, true, stateModel.getPageTitle());
			} else {
				setTitleBar(true, true, true, getString(R.string.app_fraud_alert_status_page_title));
			}
		} catch (ParseException exception) {
		}
	}

	/**
	 * Walks the parameters once, then renders. Each recognised parameter ends its pass with
	 * continue, so it matches one branch only. A repeated key overwrites the earlier value. It
	 * must run after the view fields are assigned, because the image and configureActions use
	 * them.
	 */
	private void bindStateParameters() {
		if (stateModel != null && stateModel.getStateParameterList() != null) {

			// Empty defaults let showStatus hide the body when no body parameter arrives.
			String headerText = "";
			String bodyTextToSet = "";
			String contactInfo = "";
			boolean isContactUs = false;
			for (Iterator<StateParameterModel> iterator = stateModel.getStateParameterList().iterator(); iterator.hasNext();) {

				StateParameterModel parameterModel = iterator.next();
				StateParameterName stateParameterName = StateParameterName.get(parameterModel.getStateParamKey());

				if (parameterModel.getValue() != null && stateParameterName != null
						&& stateParameterName.equals(StateParameterName.FRAUD_CONFIRM_SCREEN_HEADER_TEXT)) {
					headerText = parameterModel.getValue().toString();
					continue;
				}

				// Set system title as Alert
				if (StateParameterType.get(parameterModel.getParamType()) == StateParameterType.HIDDEN && parameterModel.getValue() != null
						&& parameterModel.getValue().equals(StringDecoder.regionMatches("", 4))) {

					// Sets the title at once, replacing the one from configureTitleBar.
					isSystemError = true;
					setTitleBar(true, true, true, getString(R.string.app_fraud_alert_title));
					continue;
				}

				if (stateParameterName != null && stateParameterName.equals(StateParameterName.FRAUD_CONTACT_LINK)) {

					// A contact link parameter with a null value is consumed without setting
					// anything.
					if (parameterModel.getValue() != null) {
						hasContactLink = true;
						contactInfo = parameterModel.getValue().toString();
					}

					continue;
				}

				if (parameterModel.getValue() != null && stateParameterName != null
						&& stateParameterName.equals(StateParameterName.FRAUD_CONFIRM_SCREEN_CARD_ADDRESSED_TEXT)) {
					bodyTextToSet = parameterModel.getValue().toString();
					continue;
				}

				// Called on the decoded string, so a null parameter value gives false instead of
				// throwing.
				if (StringDecoder.regionMatches("", 34).equals(parameterModel.getValue())) {
					isContactUs = true;
				}
			}

			// When this check fails, the contact info is not shown as a link. The flag is cleared
			// and the text is appended to the body after a decoded string.
			if (!contactInfo.contains("")) {
				hasContactLink = false;
				bodyTextToSet = bodyTextToSet + StringDecoder.regionMatches("", 16) + contactInfo;
			}

			if (isContactUs) {
				statusImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fraud_phone));
			}

			showStatus(headerText, bodyTextToSet);

			// Passed even when empty; it is used only if hasContactLink is still set.
			configureActions(contactInfo);
		}
	}

	private void configureActions(String contactInfo) {
		if (!isSystemError) {
			cardDetailsLayout.setVisibility(View.VISIBLE);
			cardDetailsLayout.setOnClickListener(this);
		} else {
			// Removes the normal background so only the error icon shows.
			statusImage.setBackground(null);
			statusImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_system_erro));
			systemErrorOkButton.setVisibility(View.VISIBLE);
			systemErrorOkButton.setOnClickListener(this);
		}
		if (hasContactLink) {
			contactUsText.setVisibility(View.VISIBLE);
			contactInfoText.setVisibility(View.VISIBLE);
			contactUsText.setOnClickListener(this);
			contactInfoText.setOnClickListener(this);
			configureContactInfo(contactInfo);
		}
	}

	/**
	 * This method is to configure the contact us info , firstly get the info and
	 * then check for the feature enable property if feature is enable then set link
	 * with contactInfo else apply only contact us information feature.
	 */
	private void configureContactInfo(final String contactInfo) {
		if (contactInfo != null) {
			TextView contactInfoTextView = findViewById(R.id.txt_contact_info);
			TextView contactUsTextView = findViewById(R.id.txt_contact_us);
			// Chooses between two layouts of contactInfo. In one, the whole string is JSON holding
			// the link text. In the other, JSON starts partway in, and the text before it goes to
			// the info view.
			boolean isContactInfoContainLink = contactInfo.startsWith("");
			boolean isFeatureEnable = SystemConfig.getSharedInstance(FraudAlertStatusActivity.this)
                    .isFeatureEnable(StringSlicer.substring(6, ""));
			try {
				if (isContactInfoContainLink) {
					JSONObject jsonObject = new JSONObject(contactInfo);
					String linkText = jsonObject.optString(StringSlicer.substring(119, ""), "");

					SpannableString spannableString = new SpannableString(linkText);
					if (isFeatureEnable) {
						applyLinkStyle(linkText, spannableString);
					}
					// Text after the marker goes to the contact us view. That view loses its click
					// handler, so only the info view opens ContactUs.
					String text = contactInfo.substring(contactInfo.indexOf("") + 1);
					contactUsTextView.setText(text);
					contactUsTextView.setOnClickListener(null);
					contactInfoTextView.setText(spannableString);
					// The content description adds the link word so screen readers announce it as
					// a link.
					contactInfoTextView.setContentDescription(spannableString + getString(R.string.link));
					contactInfoTextView.setOnClickListener(this);
					contactInfoTextView.setTextColor(ContextCompat.getColor(this, R.color.contact_us_info));
				} else {
					// Everything from the marker to the end is parsed as JSON.
					JSONObject jsonObject = new JSONObject(
							contactInfo.substring(contactInfo.indexOf("")));
					String linkText = jsonObject.optString(StringSlicer.substring(6, ""), "");

					SpannableString spannableString = new SpannableString(
							linkText + contactInfo.substring(contactInfo.indexOf("") + 1));

					if (isFeatureEnable) {
						applyLinkStyle(linkText, spannableString);
					}
					String contactInfoText = contactInfo.substring(0, contactInfo.indexOf(""));
					contactInfoTextView.setText(contactInfoText);
					contactInfoTextView.setOnClickListener(null);
					contactUsTextView.setTextColor(ContextCompat.getColor(this, R.color.contact_us_info));
					contactUsTextView.setText(spannableString);
					contactUsTextView.setContentDescription(spannableString + getString(R.string.link));
					// Here the roles swap: the contact us view carries the link and the click, and
					// the info view is plain.
					contactUsTextView.setOnClickListener(this);

					if (!isFeatureEnable) {
						// With the feature off, no spans are applied and the link text is shown
						// lower-cased.
						contactUsTextView
								.setText(new StringBuilder().append(linkText.toLowerCase())
                                        .append(
										contactInfo.substring(contactInfo.indexOf("") + 1)).toString());
					}
				}
				// With the feature off, both click handlers are dropped and both views get the
				// same colour, overriding the branch setup. Content descriptions fall back to the
				// plain text without the link word.
				if (!isFeatureEnable) {
					contactUsTextView.setTextColor(ContextCompat.getColor(this, R.color.contact_us_info));
					contactUsTextView.setOnClickListener(null);
					contactUsTextView.setContentDescription(contactUsTextView.getText());
					contactInfoTextView.setTextColor(ContextCompat.getColor(this, R.color.contact_us_info));
					contactInfoTextView.setContentDescription(contactInfoTextView.getText());
					contactInfoTextView.setOnClickListener(null);
				}
			} catch (Exception exception) {
				// A malformed JSON part or a bad substring index lands here. It is only logged,
				// and the views stay as far as they were set.
				logger.debug(StringSlicer.substring(-26 - 37, ""), exception.getMessage());
			}
		}
	}

	/**
	 * Nothing to fetch; the screen renders only from the intent's state.
	 */
	@Override
	public void requestData() {
	}

	@Override
	public void onBackPressed() {
		// Back leads to the card detail screen rather than the previous screen.
		startCardDetailActivity();
	}

	/**
	 * Uses SDK navigation when supported. Otherwise it starts CardDetailFragmentActivity with
	 * CLEAR_TOP, which removes activities above an existing instance. This screen finishes in both
	 * cases.
	 */
	private void startCardDetailActivity() {
		if (CardAppSDK.isNavigationSupported()) {

			CardAppScreenParams cardAppScreenParams = new CardAppScreenParams(1);
			cardAppScreenParams.addParams(StringDecoder.regionMatches("", 49), cardReferenceId);
			LandingPageDecider.handleNextFragment(cardAppScreenParams);
		} else {
			final Intent intent = new Intent(FraudAlertStatusActivity.this, CardDetailFragmentActivity.class);
			intent.putExtra(StringDecoder.regionMatches("", 6), cardReferenceId);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		this.finish();
	}

	private void startContactUsActivity() {
		try {
			final Intent intent = new Intent(FraudAlertStatusActivity.this, ContactUs.class);
			// Passes an integer extra of 1. This screen stays in the back stack under ContactUs.
			intent.putExtra(StringDecoder.regionMatches("", 92), 1);
			startActivity(intent);
		} catch (ParseException e) {
		}
	}

	/**
	 * Order matters: content is set before the views are looked up, and the lookups come before
	 * bindStateParameters, which uses them. The card reference is read last, as it is only needed
	 * for navigation.
	 */
	@Override
	public void buildUserInterface() {
		logger.debug(StringSlicer.substring(4, ""), "");
		stateModel = WorkFlowIntent.getStateFromIntent(getIntent());
		LayoutInflater factory = (LayoutInflater) this.getSystemService(StringSlicer.substring(-48, ""));
		// requireNonNull turns a missing inflater into an immediate NullPointerException instead
		// of a later failure.
		View viewToLoad = Objects.requireNonNull(factory)
				.inflate(R.layout.app_fraud_alert_status, (ViewGroup) null);
		setMainContent(viewToLoad);

		configureTitleBar();

		cardDetailsLayout = findViewById(R.id.view_card_details);
		contactUsText = findViewById(R.id.txt_contact_us);
		contactInfoText = findViewById(R.id.txt_contact_info);
		systemErrorOkButton = findViewById(R.id.system_error_ok);
		statusImage = findViewById(R.id.status_image);
		bindStateParameters();

		if (stateModel != null) {
			cardReferenceId = stateModel.getCardReferenceId();
		} else {
			cardReferenceId = getIntent().getStringExtra(StringSlicer.substring(86, ""));

		}
		LinearLayout linearLayout = findViewById(R.id.dynamic_link_section);
	}

	/**
	 * Matches by identity against the cached fields; clicks on any other view do nothing.
	 */
	@Override
	public void onClick(View v) {

		if (v == cardDetailsLayout) {
			startCardDetailActivity();
		} else if (v == contactUsText || v == contactInfoText) {

			startContactUsActivity();
		} else if (v == systemErrorOkButton) {
			// On a system error, OK only closes the screen, unlike back, which goes to card
			// detail.
			this.finish();
		}
	}
}
