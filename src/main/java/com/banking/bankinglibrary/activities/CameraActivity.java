/*
 * Shows the camera screen for capturing checks to deposit, once the camera permission is held.
 * onCreate asks for the permission; if it is already granted the capture fragment is shown at
 * once, otherwise the answer comes back through onRequestPermissionsResult under request code 4. A
 * grant shows the capture fragment and a denial shows an explanation dialog instead. Showing it
 * hides the action bar, adds the camera layout and attaches the deposit fragment with the product
 * user id of the selected TIN account.
 */
package com.banking.bankinglibrary.activities;

import android.Manifest;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.fragment.RDCCheckDepositFragment;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccount;
import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccountsDataContainer;
import com.banking.bankinglibrary.utils.PermissionUtils;

import session.SessionManager;

public class CameraActivity extends IFSActivityController {

	@Override
	public void applyTheme() {
		// No theme is applied on the camera screen.
	}

    @Override
    public int getScreenType() {
        return 6;
    }

    public final void showCameraFragment() {
        // The action bar is hidden so the capture view fills the screen.
        actionBar.setActionBarVisibility(false);
        addContentLayout(R.layout.rdc_camera_activity, new int[] { R.id.fragment_rdccamera });
        // The checks are captured and submitted by the deposit framework, for the TIN account
        // chosen for deposits (none for a retail user).
        TINAccountsDataContainer tinAccounts = SessionManager.getInstance().getTinAccountsDataContainer();
        // Either a missing container or no selected account yields a null id for the fragment.
        TINAccount location = tinAccounts != null ? tinAccounts.getSelectedTINAccountForRDC() : null;
        Bundle arguments = new Bundle();
        arguments.putString(RDCCheckDepositFragment.PRODUCT_USERID_KEY, location != null ? location.getProductUserGuid() : null);
        RDCCheckDepositFragment capture = new RDCCheckDepositFragment();
        capture.setArguments(arguments);
        attachFragmentOptional(capture, R.id.fragment_rdccamera, false);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, which is why this precedes
        // super.onCreate and addContentLayout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// When this returns false no fragment is attached yet; the same request code 4 must be
		// matched in onRequestPermissionsResult or the screen would never appear after a grant.
		if (PermissionUtils.checkAndRequestPermission(this, Manifest.permission.CAMERA, 4)) {
			showCameraFragment();
		}
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
		switch (requestCode) {
			// camera permission request
			case 4: {
				if (PermissionUtils.isPermissionGranted(grantResults)) {
					showCameraFragment();
				} else {
					// On denial the capture fragment is not attached, and the dialog explains why
					// the camera is needed.
					PermissionUtils.showPermissionDeniedDialog(this, R.string.camera_permission_explanation_title, R.string.error_camera_permission_denied);
				}
				break;
			}
			default:
				// Request codes other than the camera one are left to the superclass.
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}

}
