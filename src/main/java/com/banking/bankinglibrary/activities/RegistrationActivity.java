/*
 * Hosts the sign-up fragment. It takes its title from the string stored under the key "SignUp" and
 * hides the keyboard on up navigation.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.utils.Utils;

public class RegistrationActivity extends IFSActivityController
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

        String registrationTitle = Utils.getStringForKey("SignUp");
        // The title is set without an empty check, unlike the screens that keep their default
        // title when the lookup is empty.
        actionBar.setTitleStr(registrationTitle);

        addContentLayout(R.layout.registration_activity_layout,
                         new int[] { R.id.fragment_registration });

	}

    @Override
    public boolean onActionItemSelected(int itemId)
    {
        // Hides the keyboard before the base class handles the home item, then returns whatever
        // the base class returns.
        if (android.R.id.home == itemId) {
            hideKeyboard();
        }
        return super.onActionItemSelected(itemId);
    }

}
