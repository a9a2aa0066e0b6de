package com.beltera.mcs.views;

import android.content.SharedPreferences;
import android.view.View;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.interfaces.LocationServiceHelpClickListener;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.OnboardingControl;
import com.beltera.mcs.model.OnboardingSettingItem;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnboardingSetupScreeen extends BaseActivity implements
		View.OnClickListener {

	private String accountNumber;
	private String cardNumber;
	private int authReadCapability;
	private int authWriteCapability;
	private int authEnabledBitmap;
	private int authTransactionTypeBitmap;
	private List<Object> assetsForCategory;
	private List<Object> pendingItems;

	SharedPreferences preferences;

	LocationServiceSettingHelp locationHelpDialog;

	private boolean initialized2 = false;
	private int currentCardIndex = 0;
	private int helpShowCount = 0;
	protected ArrayList<OnboardingSettingItem> aowSettingItem = new ArrayList<OnboardingSettingItem>();

	private LocationServiceHelpClickListener callNotNowListener;
	private MyLocationToggleListener locationToggleListener;

	private void showLocationHelp() {
		++helpShowCount;
		if (locationHelpDialog == null) {

			locationHelpDialog = new LocationServiceSettingHelp(this, false);
			this.locationHelpDialog.setCancelable(false);
			this.locationHelpDialog.setCanceledOnTouchOutside(false);
			this.locationHelpDialog
					.setMyLocationToggleListener(locationToggleListener);
			this.locationHelpDialog.callNotNowButtonClickListener(callNotNowListener);
		}

		if (!this.isFinishing()) {
			if (!locationHelpDialog.isShowing()) {
				this.locationHelpDialog.show();
			}
		}
	}

	private void submitSettings() {
		if (!aowSettingItem.isEmpty() && isStep3ControlEnabled()) {
			this.showLoadingDialog(this);
			Map<String, Object> params = new HashMap<>();
			params.put(StringSlicer.substring(217, ""), accountNumber);
			int[] statusPositions = { 6 };
			int onboardingStatus = OnDotApiUtils.getBitmapValue(statusPositions);
			params.put(StringSlicer.substring(-32, ""), onboardingStatus);
			int totalValue = 0;
			int checkTransactionValue = 0;
			Map<String, Object> aowConfigurations = new HashMap<>();
			for (OnboardingSettingItem item : aowSettingItem) {
				int controlValue = 0;
				if (item.getCurrentStep() == 0) {
					for (Object controlObject : item.getControls()) {
						OnboardingControl control = (OnboardingControl) controlObject;
						int controlValue2 = 0;
						int[] aowControls = { control.getBitPos() };
						controlValue2 = OnDotApiUtils.getBitmapValue(aowControls);

						controlValue += controlValue2;
						aowConfigurations.put(StringSlicer.substring(555, ""),
								control.isEnabled());

					}
				}

				if (item.getCurrentStep() == 1) {

					int[] aowControls = { 3 };
					int controlValue2 = OnDotApiUtils.getBitmapValue(aowControls);
					controlValue += controlValue2;
					int physicalCapability = this.authTransactionTypeBitmap;
					// set once any control of this step is enabled
					boolean hasCheckTransactionSupport = false;
					for (OnboardingControl control : item.getControls()) {
						if (control.isEnabled()) {
							int[] positions = { control.getBitPos() };
							physicalCapability = OnDotApiUtils.setFlagOff(physicalCapability, positions);
							hasCheckTransactionSupport = true;

						} else {
							int[] positions = { control.getBitPos() };
							physicalCapability = OnDotApiUtils.setFlagOn(physicalCapability, positions);
						}
					}
					aowConfigurations.put(StringSlicer.substring(5, ""),
							physicalCapability);
					if (hasCheckTransactionSupport) {
						int[] positions = { 3 };
						checkTransactionValue += OnDotApiUtils.getBitmapValue(positions);
					} else if (physicalCapability > 0) {
						int[] positions = { 3 };
						if (OnDotApiUtils.isFlagSet(this.authEnabledBitmap, 3)) {
							checkTransactionValue += OnDotApiUtils.getBitmapValue(positions);
						}
					}

				}

				totalValue += controlValue;

			}
			aowConfigurations.put(StringSlicer.substring(24, ""), totalValue);
			aowConfigurations
					.put(StringSlicer.substring(6, ""), checkTransactionValue);
			params.put(StringSlicer.substring(5, ""), aowConfigurations);
			if (this.controller == null) {
				this.controller = new CardsViewController(this, this);
			}
			this.controller.requestData(StringSlicer.substring(98, ""), params);
		} else {
			showNextCard();
		}
	}

	private void markCredentialsSaved() {
		SharedPreferences.Editor editor = preferences.edit();
		StringBuilder builder = new StringBuilder(StringSlicer.substring(
				2107, ""));

		builder.append(MCSUserModel.getSharedInstance(
				this).getUniqueSubscriberCredentials()).toString();

		editor.putBoolean(builder.toString(), true).apply();
	}

	public static String getSessionToken(OnboardingSetupScreeen onboardingSetupScreeen) {
		return onboardingSetupScreeen.cardNumber;
	}

	private boolean isReadableCapability(int category, int subCategory,
										 String deviceTypeId) {
		try {
			return isCapability(this.pendingItems, category, subCategory,
					deviceTypeId);
		} catch (Exception e1) {
			return false;
		}
	}

	private boolean isWritableCapability(int category, int subCategory,
										 String deviceType) {
		try {
			return isCapability(this.pendingItems, category, subCategory,
					deviceType);
		} catch (Exception e1) {
			return false;
		}
	}

	public static boolean isInitialized(OnboardingSetupScreeen onboardingSetupScreeen) {
		return onboardingSetupScreeen.initialized2;
	}

	public static List getAssetsForCategory(OnboardingSetupScreeen onboardingSetupScreeen) {
		return onboardingSetupScreeen.assetsForCategory;
	}

	public static int getRequestCount(OnboardingSetupScreeen onboardingSetupScreeen) {
		return onboardingSetupScreeen.currentCardIndex;
	}

	public static boolean isStateG(OnboardingSetupScreeen onboardingSetupScreeen) {
		return onboardingSetupScreeen.isStep2ControlEnabled();
	}

	public static boolean isStateI(OnboardingSetupScreeen onboardingSetupScreeen) {
		return onboardingSetupScreeen.isStep3ControlEnabled();
	}

	public static boolean isStateJ(OnboardingSetupScreeen onboardingSetupScreeen) {
		return onboardingSetupScreeen.isStep0ControlEnabled();
	}

	public static boolean isStateR(OnboardingSetupScreeen onboardingSetupScreeen) {
		return onboardingSetupScreeen.isStep1ControlEnabled();
	}

	/**
	 * Loads the two asset lists used by this screen from the shared assets
	 * singleton.
	 */
	public void loadAssetLists() {
		AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
		assetsForCategory = assetsSingleton
				.getAssetsListForCategory(getApplicationContext(),
						StringSlicer.substring(-11, ""), StringSlicer.substring(
								6, ""), null);
		assetsSingleton = AssetsSingleton.getSharedInstance();
		pendingItems = assetsSingleton
				.getAssetsListForCategory(getApplicationContext(),
						StringSlicer.substring(2419, ""), StringSlicer.substring(
								1705, ""), null);
	}

}
