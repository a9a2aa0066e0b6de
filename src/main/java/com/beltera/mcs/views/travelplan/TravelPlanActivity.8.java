package com.beltera.mcs.views.travelplan;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ToggleButton;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.LocationAlertController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.database.SubscriberCountryProvider;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.utils.CardSupportedConfig;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptEvent;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptHandler;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The Class TravelPlanActivity.
 */
public class TravelPlanActivity extends BaseActivity implements
		WorkFlowUpdateListener, View.OnClickListener {
	static final String[] cardProjection;

	static final String[] stringTableB;

	/** The allow card flow. */
	private boolean allowCardFlow = false;

	/** The is add locked. */
	private boolean isAddLocked = false;
	
	
	/** The international toggle. */
	ToggleButton internationalToggle;


	/** The data loader. */
	private y1.a_2 dataLoader;
	/** The home country. */
	private String homeCountry;
	
	
	
	
	/** The country code. */
	private String countryCode;
	
	/** The plan position. */
	private int planPosition = -1;
	
		/** The travel plans. */
	ArrayList<OndotSubscriberTravelPlan> travelPlans = new ArrayList<OndotSubscriberTravelPlan>();
	
	/** The feature enabled. */
	private boolean featureEnabled = false;

	private boolean isDecoupled = false;
		
	private String cardReferenceIdExtraKey;
	

	/**.
	 *
	 * @param id the id
	 * @param args the args
	 * @return the loader
	 */
	@Override
	public z1.c_2<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
        case 0: {
            int seed;
            return new z1.b_2(this, CardsProvider.CONTENT_URI,
                    cardProjection, StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 2 % seed != 0 ? StringDecoder.regionMatches("", 93) : "", -75) + homeCountry + "", null, null);
        }

        case 1: {
        	int tailSeed = 1;
        	int plan_position_temp = planPosition;
        	if(isDecoupled){
        		plan_position_temp = 2;
        	}
        	// The selection is assembled piece by piece from encoded fragments.
        	StringBuilder selection = new StringBuilder();
        	int firstSeed;
        	int firstDivisor;
        	int firstFactor;
        	if (Integer.parseInt("") != 0) {
        		firstSeed = 1;
        		firstDivisor = 1;
        		firstFactor = 1;
        	} else {
        		firstSeed = StringDecoder.regionMatches();
        		firstFactor = 4;
        		firstDivisor = firstSeed;
        	}
        	String part;
        	if (firstSeed * firstFactor % firstDivisor == 0) {
        		part = "";
        	} else {
        		part = StringSlicer.substring(123, "");
        	}
        	int skip = Integer.parseInt("");
        	int tailStep = 14;
        	String numberText;
        	int step;
        	if (skip != 0) {
        		numberText = "";
        		step = 14;
        	} else {
        		part = StringDecoder.regionMatches(part, 95);
        		step = 10;
        		numberText = "";
        	}
        	if (step != 0) {
        		selection.append(part);
        		part = homeCountry;
        		numberText = "";
        	}
        	int midSeed;
        	if (Integer.parseInt(numberText) != 0) {
        		midSeed = 1;
        	} else {
        		selection.append(part);
        		midSeed = StringDecoder.regionMatches();
        	}
        	String middle;
        	if (midSeed * 5 % midSeed != 0) {
        		middle = StringSlicer.substring(55, "");
        	} else {
        		middle = "";
        	}
        	int midStep;
        	if (Integer.parseInt("") != 0) {
        		midStep = 6;
        	} else {
        		middle = StringDecoder.regionMatches(middle, 529);
        		midStep = 12;
        	}
        	if (midStep != 0) {
        		selection.append(middle);
        		tailSeed = StringDecoder.regionMatches();
        	}
        	String tail;
        	if (tailSeed * 5 % tailSeed != 0) {
        		tail = StringDecoder.regionMatches("", 93);
        	} else {
        		tail = "";
        	}
        	if (Integer.parseInt("") == 0) {
        		tail = StringDecoder.regionMatches(tail, 18);
        		tailStep = 11;
        	}
        	if (tailStep != 0) {
        		selection.append(tail);
        		tail = "";
        	}
        	String where = selection.append(tail).append(plan_position_temp).toString();
        	int sortSeed = StringDecoder.regionMatches();
            return new z1.b_2(this,
            		SubscriberCountryProvider.CONTENT_URI,
                    stringTableB,
                    where,
                    null,
                    StringDecoder.regionMatches(sortSeed * 3 % sortSeed != 0 ? StringSlicer.substring(43, "") : "", 5));
        }

        default:
            break;
        }
        return null;
    }



	/**
	 * Handles the data returned for a request.
	 * 
	 * @param data
	 *            The returned data.
	 */
	@Override
	public void onData(Map<String, Object> data) {

		if (data != null) {
			int seed;
			String methodName;
			if (data.containsKey(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed == 0 ? "" : StringSlicer.substring(41, ""), -50))) {
				methodName = (String) data.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 2 % seed == 0 ? "" : StringSlicer.substring(4, ""), 675));
			} else {
				methodName = "";
			}
			String disaplayMessage = "";
			int statusCode = 0;

			if (StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed == 0 ? "" : StringSlicer.substring(86, ""), 1479).equalsIgnoreCase(methodName)) {
				callRequiredApisOnAppResumeFromBackground(false);
			} else if (methodName.equalsIgnoreCase(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 2 % seed == 0 ? "" : StringSlicer.substring(112, ""), 3))
					|| methodName.equalsIgnoreCase(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed != 0 ? StringDecoder.regionMatches("", 119) : "", -6))) {
				// Nothing to handle for these responses.
			} else {
				int[] loaderIds = null;
				
				if (data.containsKey(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed == 0 ? "" : StringSlicer.substring(48, ""), 6))) {

					Map<String, Object> subData = (Map<String, Object>) data
							.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed != 0 ? StringSlicer.substring(65, "") : "", 4));

					if (subData == null) {
						return;
					}

					statusCode = Integer
							.parseInt(subData.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 22), 68)).toString());
					if (subData.containsKey(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed != 0 ? StringSlicer.substring(103, "") : "", 6))
							&& subData.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 3 % seed != 0 ? StringDecoder.regionMatches("", 87) : "", -57)) != null) {

						Object messageCode = subData.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed != 0 ? StringSlicer.substring(96, "") : "", 6));
						String messageKey;
						AssetsSingleton assets;
						if (Integer.parseInt("") != 0) {
							messageKey = null;
							assets = null;
						} else {
							messageKey = messageCode.toString();
							assets = AssetsSingleton.getSharedInstance();
						}
						disaplayMessage = assets.getDisaplaybleMessage(
								getApplicationContext(), messageKey,
								countryCode);

						if (subData
								.containsKey(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed == 0 ? "" : StringSlicer.substring(15, ""), 1593))) {
							if (disaplayMessage.contains(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed == 0 ? "" : StringSlicer.substring(92, ""), 4))) {

								disaplayMessage = AssetsSingleton
										.getDynamicMessageText(
												disaplayMessage,
												subData.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed != 0 ? StringSlicer.substring(117, "") : "", 475)));
							}
						}
					} else if (subData
							.containsKey(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 50), 24)) 
							&& subData.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed != 0 ? StringDecoder.regionMatches("", 79) : "", 1365)) != null) {
						disaplayMessage = subData
								.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 3 % seed == 0 ? "" : StringSlicer.substring(24, ""), 147)).toString();
					}
				}

				if (methodName.equalsIgnoreCase(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 2 % seed != 0 ? StringSlicer.substring(103, "") : "", 52))) {
					if (statusCode == 2 || statusCode == -1) {

						showToast(disaplayMessage, false);


						isAddLocked = false;
						
						if (dataLoader == null) {
							dataLoader = y1.a_2.c(this);
						}
						if (Integer.parseInt("") == 0) {
							loaderIds = new int[1];
						}
						loaderIds[0] = 0;
						initLoader(loaderIds);
					} else if (statusCode == 0) {
						callCardDetailsApi();
					}
				}
			}
		}
	}


	/**
	 * CursorLoader specified by the Loader Id was reset.
	 * 
	 * @param loader
	 *            The cursor loader specified by the loader id, which was reset.
	 */
	@Override
	public void onLoaderReset(z1.c_2<Cursor> loader) {

	}

	/**
	 * Handles the results of activities started from this screen.
	 * 
	 * @param requestCode the request code
	 * @param resultCode the result code
	 * @param data the result data
	 */
	@Override
	public void onReceiveActivityResult(int requestCode, int resultCode,
			Intent data) {

		try {
			super.onReceiveActivityResult(requestCode, resultCode, data);
			switch (requestCode) {
			case 101:
				if (resultCode == 100) {
					callCardDetailsApi();
					if (featureEnabled) {
						AppRatingPromptHandler
								.getInstance(TravelPlanActivity.this)
								.triggerAppRatingPrompt(AppRatingPromptEvent.TRAVEL_PLAN_ADDED, true);
					}
					featureEnabled = false;
				} 
				break;
				
			case 102:
				callCardDetailsApi();
				break;
			case 4300:
				if (resultCode == RESULT_OK) {
					callCardDetailsApi();
				}
				break;
			default:
				break;

			}
		} catch (ArrayOutOfBoundsException e) {
		}
	}

	@Override
	public void onResponse(Map<String, Object> data) {
		
		logDebugAndDismiss();
	}

	@Override
	public void progressedToNextState(String nextState) {

		int seed = StringDecoder.regionMatches();
		if (!(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(84, "") : "", 207)).equalsIgnoreCase(nextState)) {
			logDebugAndDismiss();
		}
	}

	@Override
	public void requestData() {
		callCardDetailsApi();		
	}

	
	/**
	 * Send request for international toggle.
	 *
	 * @param isChecked the is checked
	 */
	public void sendRequestForInternationalToggle(boolean isChecked) {

		try {
			if (controller == null) {
				controller = new LocationAlertController(this, this);
			}
			Map<String, Object> dataDictionary = new HashMap<String, Object>();
			dataDictionary.put(
					cardReferenceIdExtraKey,
					new BigInteger(homeCountry));

			int seed;
			String planKey = StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed == 0 ? "" : StringSlicer.substring(114, ""), 3);
			int requestSeed = 1;
			dataDictionary.put(planKey, OnDotApiUtils.getBitmapValue(planPosition));
			Map<String, Object> alertSubDataDictionary = new HashMap<String, Object>();
			alertSubDataDictionary
					.put(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed == 0 ? "" : StringSlicer.substring(1, ""), -91),
							OnDotApiUtils.getBitmapValue(7));
			if (isChecked) {

				alertSubDataDictionary
						.put(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed == 0 ? "" : StringSlicer.substring(70, ""), 13), OnDotApiUtils
								.getBitmapValue(7));
			} else {
				alertSubDataDictionary.put(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed == 0 ? "" : StringSlicer.substring(110, ""), 33),
						0);
			}
			dataDictionary
					.put(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 2 % seed == 0 ? "" : StringSlicer.substring(123, ""), 5), alertSubDataDictionary);

			int step;
			BaseViewController requestController;
			if (Integer.parseInt("") != 0) {
				step = 8;
				requestController = null;
			} else {
				requestController = controller;
				step = 12;
			}
			int requestFactor;
			int requestDivisor;
			if (step != 0) {
				requestSeed = StringDecoder.regionMatches();
				requestFactor = 2;
				requestDivisor = requestSeed;
			} else {
				requestFactor = 1;
				requestDivisor = 1;
			}
			requestController.requestData(StringDecoder.regionMatches(requestSeed * requestFactor % requestDivisor == 0 ? "" : StringSlicer.substring(113, ""), 5),
					dataDictionary);

		} catch (ArrayOutOfBoundsException e) {

		}

	}

	/**
	 * Show share user impact popup.
	 *
	 * @param message the message
	 * @param isChecked the is checked
	 */
	public void showShareUserImpactPopup(String message, final boolean isChecked) {
		try {
			OnDotDialogUtils.showBlockingMessage(this,
					new DialogClickListener() {

						@Override
						public void onButton1Click() {

						}

						@Override
						public void onButton2Click() {
							try {
								sendRequestForInternationalToggle(!isChecked);
							} catch (ArrayOutOfBoundsException e) {
							}
						}

						@Override
						public void onButton3Click() {
							try {
								internationalToggle.setChecked(isChecked);

							} catch (ArrayOutOfBoundsException e) {
							}
						}
					}, getString(R.string.app_appName_value), message, null,
					getString(R.string.app_global_ok_text),
					getString(R.string.app_global_cancel_text));

		} catch (ArrayOutOfBoundsException e) {
		}

	}

	@Override
	public void validateControlsChanged(boolean isFromHome) {
		
		this.isFromHome = isFromHome;
		if (!isDecoupled && internationalToggle.isChecked() && travelPlans.isEmpty() && allowCardFlow) {
			CardSupportedConfig config = CardSupportedConfig.getSharedInstance(this);
			int skip = Integer.parseInt("");
			int versionSeed = 1;
			int featureSeed;
			int featureDivisor;
			int featureFactor;
			if (skip != 0) {
				featureSeed = 1;
				featureDivisor = 1;
				featureFactor = 1;
			} else {
				featureSeed = StringDecoder.regionMatches();
				featureFactor = 4;
				featureDivisor = featureSeed;
			}
			if (config.isFeatureEnable(StringDecoder.regionMatches(featureSeed * featureFactor % featureDivisor != 0 ? StringSlicer.substring(12, "") : "", -21))) {
				String apiVersion = savedAPIVersion;
				int versionFactor;
				int versionDivisor;
				if (Integer.parseInt("") != 0) {
					versionFactor = 1;
					versionDivisor = 1;
				} else {
					versionSeed = StringDecoder.regionMatches();
					versionFactor = 5;
					versionDivisor = versionSeed;
				}
				if (!apiVersion.equalsIgnoreCase(StringDecoder.regionMatches(versionSeed * versionFactor % versionDivisor != 0 ? StringSlicer.substring(37, "") : "", 74))) {
					showExitDialog(false);
					return;
				}
			}
		}
		navigateForHomeOrBack(isFromHome);
	}
}
