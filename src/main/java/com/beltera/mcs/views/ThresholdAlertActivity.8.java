package com.beltera.mcs.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;
import com.beltera.mcs.R;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.widgets.CustomEditText;

public class ThresholdAlertActivity extends BaseActivity implements View.OnClickListener
{
	private CustomEditText limitEdit;
	private LinearLayout lowInputLayout;
	
	private CustomEditText thresholdAmountInput;
	private LinearLayout firstRow;
	
	boolean firstSectionEnabled = false;
	
	private ToggleButton thresholdToggle;
	
	boolean highEnabled = false;
	
	
	private ToggleButton highAlertToggle;
	
	private int alertType = 0;
	
	boolean firstSectionSavedToggle = false;
	String firstSectionSavedValue = "";
	boolean loaded = false;
	String highText = "";
	
	DialogClickListener dialogListener;
	
	@Override
	public void validateControlsChanged(boolean isFromHome) 
	{
		this.isFromHome = isFromHome;
		
		String thresholdAmountGreaterThanZeroMsg = getString(R.string.app_alertpreferene_enterThresholdAmountGreaterThanZero_text) ;
		
		// With alertType 6, the control-preference wording is used instead.
		if(alertType == 6)
		{
			thresholdAmountGreaterThanZeroMsg = getString(R.string.app_controlpreferene_enterThresholdAmountGreaterThanZero_text);
		}
		
		String amountStr = this.thresholdAmountInput.getEditableText().toString();
		// Commas are stripped before parsing and comparing, so "1,250.50" parses as 1250.5, and a
		// saved value kept with commas never equals the edited text.
		amountStr = amountStr.replace(",", "");
		
		double amountVal = 0.0;
		try
		{
			amountVal = Double.parseDouble(amountStr);
		}
		catch(Exception e2)
		{
			// Empty or unparseable input counts as 0, so an enabled alert then gets the
			// greater-than-zero message.
			amountVal = 0.0;
		}
		
		if ((firstSectionEnabled) && (firstRow.getVisibility() == View.VISIBLE))
		{
			if (thresholdToggle.isChecked())
			{
				// The toggle was just switched on, so a positive amount is required before
				// offering to save.
				if (this.firstSectionSavedToggle != thresholdToggle.isChecked())
				{
					
					if (amountVal <= 0)
					{
						showBlockingMessage(null, this.getString(R.string.app_appName_value), thresholdAmountGreaterThanZeroMsg, this.getString(R.string.app_global_ok_text), null, null);
						return;
					}
					else
					{
						showBlockingMessage(dialogListener, this.getString(R.string.app_appName_value),this.getString(R.string.confirm_changes_save),this.getString(R.string.app_global_yes_text), this.getString(R.string.app_global_no_text), null);
						return; 
					}
				}
				else	//else switch has same value as before, it's not toggled, see if amount is still the same, if not prompt to save
				{
					String savedValue = this.firstSectionSavedValue;
					
					// The toggle is unchanged, so only an edited amount counts as a change.
					if (!savedValue.equalsIgnoreCase(amountStr))
					{
						if (amountVal <= 0)
						{
							showBlockingMessage(null, this.getString(R.string.app_appName_value), thresholdAmountGreaterThanZeroMsg, getString(R.string.app_global_ok_text), null, null);
							return;
						}
						else
						{
							showBlockingMessage(dialogListener, this.getString(R.string.app_appName_value),this.getString(R.string.confirm_changes_save),this.getString(R.string.app_global_yes_text), this.getString(R.string.app_global_no_text), null);
							return; 
						}
					}
				}
			}
			else if (this.firstSectionSavedToggle != thresholdToggle.isChecked())
			{
				// Switching the alert off needs no amount check, only a save prompt.
				showBlockingMessage(dialogListener, this.getString(R.string.app_appName_value),this.getString(R.string.confirm_changes_save),this.getString(R.string.app_global_yes_text), this.getString(R.string.app_global_no_text), null);
				return; 
			}
		}
		
		// The amount variables are reused for the second section, so both are reset before
		// parsing.
		amountStr = this.limitEdit.getEditableText().toString();
		amountStr = amountStr.replace(",", "");
		
		amountVal = 0.0;
		try
		{
			amountVal = Double.parseDouble(amountStr);
		}
		catch(Exception e2)
		{
			amountVal = 0.0;
		}
		
		if ((highEnabled) && (lowInputLayout.getVisibility() == View.VISIBLE))
		{
			if (highAlertToggle.isChecked())
			{
				// The loaded flag is compared as the saved state of the second toggle, as
				// firstSectionSavedToggle is for the first.
				if (this.loaded != highAlertToggle.isChecked())
				{
					
					if (amountVal <= 0)
					{
						showBlockingMessage(null, this.getString(R.string.app_appName_value), thresholdAmountGreaterThanZeroMsg, this.getString(R.string.app_global_ok_text), null, null);
						return;
					}
					else
					{
						showBlockingMessage(dialogListener, this.getString(R.string.app_appName_value),this.getString(R.string.confirm_changes_save),this.getString(R.string.app_global_yes_text), this.getString(R.string.app_global_no_text), null);
						return; 
					}
				}
				else
				{
					String savedValue = this.highText;
					
					if (!savedValue.equalsIgnoreCase(amountStr))
					{
						if (amountVal <= 0)
						{
							showBlockingMessage(null, this.getString(R.string.app_appName_value), thresholdAmountGreaterThanZeroMsg, getString(R.string.app_global_ok_text), null, null);
							return;
						}
						else
						{
							showBlockingMessage(dialogListener, this.getString(R.string.app_appName_value),this.getString(R.string.confirm_changes_save),this.getString(R.string.app_global_yes_text), this.getString(R.string.app_global_no_text), null);
							return; 
						}
					}
				}
			}
			else if (this.loaded != highAlertToggle.isChecked())
			{
				showBlockingMessage(dialogListener, this.getString(R.string.app_appName_value),this.getString(R.string.confirm_changes_save),this.getString(R.string.app_global_yes_text), this.getString(R.string.app_global_no_text), null);
				return; 
			}
		}
		
		navigateForHomeOrBack(isFromHome);
		
	}
}
