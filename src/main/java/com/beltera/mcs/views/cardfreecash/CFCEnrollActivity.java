/*
 * Shows the card-free-cash enrollment offer and sends the user to the terms page.
 * buildUserInterface inflates the layout, loads the launch intent's extras through restoreState,
 * then sets up the buttons and their click handling. Enroll opens WebViewActivity for a result
 * with request code 10. When it returns, a RESULT_OK is passed on to this activity's caller, and
 * the screen closes whatever the result. Cancel closes the screen without setting a result.
 */
package com.beltera.mcs.views.cardfreecash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.cfc.CardFreeCashStatus;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.WebViewActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public class CFCEnrollActivity extends BaseActivity implements View.OnClickListener
{
	private String productId;
	private String cardId;
	private String referenceId;
	private CardFreeCashStatus cashStatus;
	/**
	 * False unless the launch extras carry its key; when true, the enroll button is hidden.
	 */
	private boolean alreadyEnrolled;
	
	private Button enrollButton;
	private Button cancelButton;
	
	public CFCEnrollActivity()
	{
		super();
		
		this.alreadyEnrolled = false;
	}
	
	private void setupEnrollListeners()
	{
		this.enrollButton.setOnClickListener(this);
		this.cancelButton.setOnClickListener(this);
	}
	
	/**
	 * Needs the layout already set as main content so findViewById can find both buttons, and
	 * restoreState already run so alreadyEnrolled is known.
	 */
	private void setupButtons()
	{
		this.enrollButton = (Button)findViewById(R.id.buttonEnroll);
		this.cancelButton = (Button)findViewById(R.id.button_cancel);
		
		// When already enrolled, only the cancel button stays and keeps its label; otherwise the
		// same button is relabeled "Not Now".
		if (this.alreadyEnrolled)
		{
			this.enrollButton.setVisibility(View.GONE);
		}
		else
		{
			// "Not Now" button
			Button notNowButton = cancelButton;
			notNowButton.setText(R.string.app_text_button_not_now);
		}
	}
	
	/**
	 * Takes the page path from the asset map for the default group and appends it to getBaseURL.
	 * If the map is null or lacks the checked key, it falls back to getBaseURLBuilt.
	 */
	private void openTermsWebView()
	{
        Context context = this.getApplicationContext();
		
		String defaultGroupId = context.getString(R.string.app_default_group_id);
		Map map = AssetsSingleton.getSharedInstance().getAssetsForCategoryWithGroupId(context, StringSlicer.decode(102, ""), defaultGroupId);
		
		String baseURL = null;
		
		if ((map != null) && (map.containsKey(StringSlicer.decode(1161, ""))))
		{
			baseURL = this.getBaseURL() + map.get(StringSlicer.decode(87, "")).toString();
		}
		
		if (baseURL == null)
		{
			baseURL = getBaseURLBuilt(StringSlicer.decode(5, ""));
		}
		
		Intent intent = WebViewActivity.getLaunchIntent(CFCEnrollActivity.this, baseURL, getString(R.string.app_terms_termsAndConditionTitle_text), this.productId, this.cardId, this.cashStatus, this.referenceId);
		// Request code 10 is the value onReceiveActivityResult matches to close this screen when
		// the terms page returns.
		getStartActivityForResultWrapper().launch(intent, 10, CFCEnrollActivity.this);
	}
	
	/**
	 * A null bundle changes nothing, and each field is overwritten only when its key is present.
	 * Missing extras keep the defaults: null for the strings and status, false for
	 * alreadyEnrolled.
	 */
	private void restoreState(Bundle bundle)
	{
		if (bundle == null)
		{
			return;
		}
		
		if (bundle.containsKey(StringSlicer.decode(3, "")))
		{
			this.productId = bundle.getString(StringSlicer.decode(121, ""));
		}
		
		if (bundle.containsKey(StringSlicer.decode(28, "")))
		{
			this.referenceId = bundle.getString(StringSlicer.decode(48, ""));
		}
		
		if (bundle.containsKey(StringSlicer.decode(114, "")))
		{
			this.cardId = bundle.getString(StringSlicer.decode(196, ""));
		}
		
		if (bundle.containsKey(StringSlicer.decode(1891, "")))
		{
			this.cashStatus = (CardFreeCashStatus)bundle.getSerializable(StringSlicer.decode(31, ""));
		}
		
		if (bundle.containsKey(StringSlicer.decode(50, "")))
		{
			this.alreadyEnrolled = bundle.getBoolean(StringSlicer.decode(-39, ""));
		}
	}
	
	/**
	 * Packs all five values as extras; the status goes in through putExtra, and restoreState reads
	 * it back with getSerializable.
	 */
	public static Intent getLaunchIntent(Context context, String productId, String cardId, CardFreeCashStatus status, String referenceId, boolean cardAlreadyEnrolled)
	{
		Intent i = new Intent(context, CFCEnrollActivity.class);
		i.putExtra(StringDecoder.decode("", 483), productId);
		i.putExtra(StringDecoder.decode("", 22), cardId);
		i.putExtra(StringDecoder.decode("", 455), status);
		i.putExtra(StringDecoder.decode("", 121), cardAlreadyEnrolled);
		i.putExtra(StringDecoder.decode("", 98), referenceId);
		
		return i;
	}

	/**
	 * Empty, because the screen is built entirely from the launch extras.
	 */
	@Override
	public void requestData()
	{
		
	}

	@Override
	public void buildUserInterface()
	{
		LayoutInflater inflater = (LayoutInflater)getSystemService(StringDecoder.decode("", 245));
		
		View content = inflater.inflate(R.layout.activity_enroll_card_free_cash, null);
		setMainContent(content);
		
		Intent intent = getIntent();
		// Must come before setupButtons, because which buttons show depends on alreadyEnrolled.
		restoreState(intent.getExtras());
		
		setupButtons();
		setupEnrollListeners();
		
		this.setTitleBar(false, false, false, getString(R.string.cfc_title));
	}

	@Override
	public void onClick(View v)
	{
		// Chooses by view id; clicks from any other view do nothing.
		try
		{
			if (v.getId() == R.id.buttonEnroll)
			{
				this.openTermsWebView();
			}
			else if (v.getId() == R.id.button_cancel)
			{
				// No result is set here, so the caller sees Android's default RESULT_CANCELED.
				this.finish();
			}
		}
		catch (CFCEnrollActivity$ParseException e)
		{
		}
	}
	
	@Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data)
	{
        super.onReceiveActivityResult(requestCode, resultCode, data);

        // Only the terms page's return is handled; a non-OK result still closes the screen, so
        // coming back from the terms page always ends enrollment.
        if (requestCode == 10)
        {
            if (resultCode == RESULT_OK)
            {
                this.setResult(RESULT_OK);
            }

            this.finish();
        }
    }
}
