/*
 * Handles the two buttons of a dialog for OnboardingSetupScreeen and steers the screen through its
 * static helpers. Button 1 marks the screen to redirect to landing. It then refreshes card info,
 * refreshes the device list, moves to the next device or shows a blocking quit message, depending
 * on the pending request count and which setup steps are pending. Button 2 refreshes card info.
 */
package com.beltera.mcs.views;

import android.content.Context;

import com.beltera.mcs.R;
import com.beltera.mcs.interfaces.DialogClickListener;

class DialogButtonListener extends DialogClickListener {

	final OnboardingSetupScreeen screen;

	public DialogButtonListener(OnboardingSetupScreeen screen) {
		this.screen = screen;
	}

	@Override
	public void onButton1Click() {
		try {
			screen.redirectToLanding = true;
			// With no requests outstanding, finished device and card setup means only card info
			// needs refreshing; a mandatory pending location setup returns to page 0 before the
			// quit message.
			if (OnboardingSetupScreeen.getRequestCount(screen) == 0) {
				if (!OnboardingSetupScreeen.isDeviceSetupPending(screen) && !OnboardingSetupScreeen.isCardSetupPending(screen)) {
					OnboardingSetupScreeen.refreshCardInfo(screen);
				} else if (OnboardingSetupScreeen.isLocationSetupPending(screen) && OnboardingSetupScreeen.isLocationSetupMandatory(screen)) {
					OnboardingSetupScreeen.showPage(screen, 0);
					showQuitConfirmation();
				} else {
					OnboardingSetupScreeen.showNextDevice(screen);
				}
			} else {
				// While requests are still outstanding, a mandatory pending location still blocks;
				// otherwise allStepsComplete decides between reloading the device list and moving
				// to the next device.
				if (OnboardingSetupScreeen.isLocationSetupPending(screen) && OnboardingSetupScreeen.isLocationSetupMandatory(screen)) {
					showQuitConfirmation();
				} else {
					
					if(screen.allStepsComplete){
						OnboardingSetupScreeen.refreshDeviceList(screen);
					}else{
						OnboardingSetupScreeen.showNextDevice(screen);
					}
				}
			}
		} catch (OnboardingSetupScreeen$Exception e) {

		}
	}

	/**
	 * The message uses a QuitSetupDialogListener built around this listener, and it has only an OK
	 * button.
	 */
	private void showQuitConfirmation() {
		Context context = screen;
		QuitSetupDialogListener listener = new QuitSetupDialogListener(this);
		screen.showBlockingMessage(listener, context.getString(R.string.app_appName_value)
    			, screen.getString(R.string.onboarding_my_location_quit_setup)
				,screen.getString(R.string.app_global_ok_text), null, null);
	}

	@Override
	public void onButton2Click() {
		try {
			OnboardingSetupScreeen.refreshCardInfo(screen);
		} catch (OnboardingSetupScreeen$Exception e) {

		}
	}

}
