package com.beltera.mcs.views;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.database.Cursor;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.Help;
import com.beltera.mcs.utils.LocationHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptEvent;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptHandler;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.Map;

// Activity that manages location alerts and location controls.
public class LocationAlertActivity extends BaseActivity implements
		View.OnClickListener, MyLocationToggleListener {

	/**
	 * 
	 * Represents the location services toggle row.
	 * 
	 */
	private LinearLayout alertTypeLayout;

	/**
	 * flag variable definition for updating - save process.
	 */
	private boolean isSaving = false;

	/**
	 * flag variable definition to hold id of Delete Locaiton
	 */
	private int pendingRemovalId = -1;

	/**
	 * flag variable definition to hold row index of Delete Locaiton in layout
	 */
	private int pendingRowIndex = -1;

	/**
	 * Card name
	 */
	private String cardName;

	/**
	 * Screen mode; 5 shows the alert help page, any other value the control help page.
	 */
	private int alertType;

	/**
	 * The parent linear layout that contains all the child alert views.
	 */
	private LinearLayout alertLayout;
	private boolean busy;
	private BroadcastReceiver locationReceiver;

	private boolean isSearchActive;

	private boolean enableGpsRequested;

	private boolean cardDetailsPending;

	private boolean cardDetailsNeeded;

	/**
	 * Process the response received from server.
	 * 
	 * 
	 */
	@Override
	public void onData(Map<String, Object> data) {
		//check for null data
		if (data == null) {
			return;
		}
		int parsed = Integer.parseInt("");
		LocationAlertActivity target = null;
		int[] loaderIds = null;

		//check for valid session
		String srvResp;
		if (parsed != 0) {
			srvResp = null;
		} else {
			srvResp = getOpId(data);
		}

		if (isValidSession(srvResp)) {
			return;
		}

		// keys are decoded at runtime
		int seed = StringDecoder.regionMatches();
		boolean hasResponseMap = data.containsKey(StringDecoder.regionMatches(seed * 2 % seed
				!= 0
				? StringDecoder.regionMatches("",
				65) : "", 31));
		int step = 8;
		int factor = 4;
		boolean removeFlag = false;
		String message = "";
		int responseCode;

		parseResponse: {
			if (hasResponseMap) {
				int seed1 = StringDecoder.regionMatches();
				@SuppressWarnings("unchecked")
				Map<String, Object> responseMap = (Map<String, Object>) data
						.get(StringDecoder.regionMatches(seed1 * 3 % seed1 == 0
								? "" : StringSlicer.substring(105, ""), -91));

				if (responseMap == null) {
					return;
				}

				//parse response and extract message and status
				int seed2 = StringDecoder.regionMatches();
				responseCode = Integer.parseInt(responseMap.get(StringDecoder.regionMatches(seed2 * 4
						% seed2 != 0 ? StringSlicer.substring(105, "")
						: "", 7)).toString());
				int seed3 = StringDecoder.regionMatches();
				if (responseMap.containsKey(StringDecoder.regionMatches(seed3 * 3 % seed3 == 0
						? "" : StringSlicer.substring(34, ""), -63))) {
					int seed4 = StringDecoder.regionMatches();
					if (responseMap.get(StringDecoder.regionMatches(seed4 * 2 % seed4 != 0
							? StringSlicer.substring(3, "")
							: "", -1)) != null) {
						int seed5 = StringDecoder.regionMatches();
						Object rawMessage = responseMap.get(StringDecoder.regionMatches(seed5 * 4 % seed5
								!= 0
								? StringSlicer.substring(117,
								"") : "", 9));
						String messageKey;
						AssetsSingleton singleton;
						if (Integer.parseInt("") != 0) {
							messageKey = null;
							singleton = null;
						} else {
							messageKey = rawMessage.toString();
							singleton = AssetsSingleton.getSharedInstance();
						}
						message = singleton.getDisaplaybleMessage(getApplicationContext(), messageKey, cardName);
						int seed6 = StringDecoder.regionMatches();
						if (responseMap.containsKey(StringDecoder.regionMatches(seed6 * 5 % seed6
								!= 0
								? StringDecoder.regionMatches("",
								43) : "", 4))) {
							int seed7 = StringDecoder.regionMatches();
							if (message.contains(StringDecoder.regionMatches(seed7 * 5 % seed7
									== 0 ? ""
									: StringSlicer.substring(54, ""), -74))) {
								//fill placeholders into the message
								int seed8 = StringDecoder.regionMatches();
								message = AssetsSingleton.getDynamicMessageText(message,
										responseMap.get(StringDecoder.regionMatches(seed8 * 2
										% seed8 != 0
										? StringDecoder.regionMatches("", 8)
										: "", -24)));
							}
						}
						break parseResponse;
					}
				}
				int seed4 = StringDecoder.regionMatches();
				if (responseMap.containsKey(StringDecoder.regionMatches(seed4 * 5 % seed4 != 0
						? StringDecoder.regionMatches("", 119) : "", 3))) {
					int seed5 = StringDecoder.regionMatches();
					if (responseMap.get(StringDecoder.regionMatches(seed5 * 5 % seed5 != 0
							? StringDecoder.regionMatches("", 86) : "", 127))
							!= null) {
						int seed6 = StringDecoder.regionMatches();
						message = responseMap.get(StringDecoder.regionMatches(seed6 * 3 % seed6 == 0
								? ""
								: StringSlicer.substring(23,
								""), 46)).toString();
					}
				}
			} else {
				responseCode = 0;
			}
		}

		String blank = "";
		int scale = 2;
		int count = 1;
		if (responseCode != -1 && responseCode != 2) {
			if (responseCode == 0) {
				int seed1 = StringDecoder.regionMatches();
				if (srvResp.equals(StringDecoder.regionMatches(seed1 * 2 % seed1 == 0
						? "" : StringSlicer.substring(25, ""), 2451))) {
					return;
				}
				int seed2 = StringDecoder.regionMatches();
				if (srvResp.equals(StringDecoder.regionMatches(seed2 * 4 % seed2 == 0
						? ""
						: StringSlicer.substring(43, ""), 210))) {
					//ask to enable location services when they are off
					if (!LocationHelper.isLocationServicesEnabled(this)
							&& enableGpsRequested) {
						showAlertToEnableGPS(this, 0, false,
								true);
						return;
					}
					sendRequestData(0, true);
					refreshUserData();
				}

				else {
					//update display on cards request response
					requestCardDetails();

					enableGpsRequested = false;
					int seed3 = StringDecoder.regionMatches();
					if (srvResp.equals(StringDecoder.regionMatches(seed3 * 5 % seed3 == 0
							? ""
							: StringSlicer.substring(8, ""), 38))
							&& isSaving) {
						isSaving = false;
					}
					//remove the pending entry from local data once the server confirmed it
					int seed4 = StringDecoder.regionMatches();
					if (srvResp.equals(StringDecoder.regionMatches(seed4 * 2 % seed4 == 0
							? ""
							: StringDecoder.regionMatches("", 82), 2013)) && pendingRemovalId != -1) {
						MCSLogger logger = this.logger;
						int divisor;
						if (Integer.parseInt("") != 0) {
							divisor = 1;
							factor = 1;
						} else {
							count = StringDecoder.regionMatches();
							divisor = count;
						}
						String tag;
						if (count * factor % divisor != 0) {
							tag = StringDecoder.regionMatches("", 106);
						} else {
							tag = "";
						}
						if (Integer.parseInt("") == 0) {
							tag = StringDecoder.regionMatches(tag, 126);
						}
						int seed5 = StringDecoder.regionMatches();
						String text;
						if (seed5 * 3 % seed5 != 0) {
							text = StringDecoder.regionMatches("", 76);
						} else {
							text = "";
						}
						logger.debug(tag,
								Integer.parseInt("") == 0 ? StringDecoder.regionMatches(text, 861) : text);
						if (Integer.parseInt("") == 0) {
							removeLocalData(false, pendingRemovalId);
						}
						pendingRemovalId = -1;

					} else {
						int seed5 = StringDecoder.regionMatches();
						if (srvResp.equals(StringDecoder.regionMatches(seed5 * 3 % seed5 != 0
								? StringSlicer.substring(12, "") : blank, 64)) && pendingRowIndex != -1) {
							MCSLogger logger = this.logger;
							int seedValue;
							int divisor;
							int multiplier;
							if (Integer.parseInt("") != 0) {
								seedValue = 1;
								divisor = 1;
								multiplier = 1;
							} else {
								seedValue = StringDecoder.regionMatches();
								divisor = seedValue;
								multiplier = 4;
							}
							String tag;
							if (seedValue * multiplier % divisor == 0) {
								tag = "";
							} else {
								tag = StringDecoder.regionMatches("", 70);
							}
							if (Integer.parseInt("") == 0) {
								tag = StringDecoder.regionMatches(tag, 55);
								step = 10;
							}
							int seed6;
							int divisor6;
							if (step != 0) {
								seed6 = StringDecoder.regionMatches();
								divisor6 = seed6;
							} else {
								seed6 = 1;
								divisor6 = 1;
								scale = 1;
							}
							String text;
							if (seed6 * scale % divisor6 != 0) {
								text = StringDecoder.regionMatches("", 119);
							} else {
								text = "";
							}
							if (Integer.parseInt("") == 0) {
								text = StringDecoder.regionMatches(text, 98);
								factor = 11;
							}
							if (factor != 0) {
								logger.debug(tag, text);
								target = this;
								removeFlag = true;
							}
							target.removeLocalData(removeFlag, pendingRowIndex);
							pendingRowIndex = -1;
						}
					}
				}
			}
		} else {
			showToast(message, false);
			if (Integer.parseInt("") == 0) {
				pendingRemovalId = -1;
			}
			pendingRowIndex = -1;
			//reload data when the failed request matches
			int seed1 = StringDecoder.regionMatches();
			if (srvResp.equalsIgnoreCase(StringDecoder.regionMatches(seed1 * 2 % seed1 != 0
					? StringSlicer.substring(71, "")
					: blank, 64))) {
				if (Integer.parseInt("") != 0) {
					step = 5;
					count = 0;
				} else {
					busy = false;
				}
				if (step != 0) {
					loaderIds = new int[count];
				}
				loaderIds[0] = 2;
				restartLoader(loaderIds, new Bundle());
			}
		}
	}

	/**
	 * Called when the activity will start interacting with the user.
	 */
	@Override
	public void onResume() {
		super.onResume();

		int titleId;
		if (alertType == 5)
			titleId = R.string.helpid_alert_location_preference;
		else
			titleId = R.string.helpid_control_location_preference;

		//set help file to activity when onResume
		Help.getSharedInstance().setOpId(getString(titleId));

		String numberText = "";
		int step;
		String emptyText;
		int[] slots;
		int[] loaderIds;
		if (Integer.parseInt("") != 0) {
			step = 6;
			emptyText = "";
			slots = null;
			loaderIds = null;
		} else {
			loaderIds = new int[3];
			emptyText = "";
			step = 10;
			slots = loaderIds;
		}
		int value = 0;
		if (step != 0) {
			slots[0] = 0;
			slots = loaderIds;
			step = 0;
		} else {
			step += 15;
			numberText = emptyText;
		}
		int parsed = Integer.parseInt(numberText);
		int index = 2;
		if (parsed != 0) {
			step += 12;
		} else {
			slots[1] = 3;
			step += 2;
		}
		int[] lastSlots;
		if (step != 0) {
			lastSlots = loaderIds;
			value = 1;
		} else {
			lastSlots = null;
			index = 1;
		}
		lastSlots[index] = value;
		restartLoader(loaderIds, null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		OnDotAppUtils.removeDrawables(alertLayout);
		if (locationReceiver != null) {
			unregisterReceiver(locationReceiver);
			locationReceiver = null;
		}
	}

	@Override
	public void onError() {
		int parsed = Integer.parseInt("");
		int rowValue = -1;
		int branch;
		int removalValue;
		if (parsed != 0) {
			branch = 14;
			removalValue = 1;
		} else {
			busy = false;
			branch = 7;
			removalValue = -1;
		}
		if (branch != 0) {
			pendingRemovalId = removalValue;
		} else {
			rowValue = removalValue;
		}
		pendingRowIndex = rowValue;
		super.onError();
	}

	/**
	 * Called when a previously created loader is being reset.
	 * 
	 * @param loader
	 *            loader
	 */
	@Override
	public void onLoaderReset(z1.c_2<Cursor> loader) {

	}

	@Override
	public void onMyLocationToggleUpdate(boolean isActive) {
		try {
			updateRow(alertTypeLayout, 0, isActive);
		} catch (LocationAlertActivity.IOException e) {

		}
	}

	@Override
	public void onPostResume() {
		try {
			super.onPostResume();
			super.requestTitleBarFocus(1000L);
		} catch (LocationAlertActivity.IOException e) {

		}
	}

	@Override
	public void onReceiveActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onReceiveActivityResult(requestCode, resultCode, data);
		int keyOffset = 0;
		switch (requestCode) {
		case 101:
			if (resultCode == 100) {
				cardDetailsNeeded = true;
				//reload card details
				requestCardDetails();
				if (isSearchActive) {
					// trigger the app rating prompt once a travel plan was added
					AppRatingPromptHandler.getInstance(this)
							.triggerAppRatingPrompt(
									AppRatingPromptEvent.TRAVEL_PLAN_ADDED,
									true);
				}
				isSearchActive = false;
			}
			break;
		case 100:
			if (resultCode == 111) {
				if (data.getExtras() != null) {
					BaseBundle extras = data.getExtras();
					int parsed = Integer.parseInt("");
					int steps = 7;
					int keyId;
					int branch;
					if (parsed != 0) {
						keyId = 1;
						branch = 7;
					} else {
						branch = 4;
						keyId = 629;
					}
					int seed;
					int multiplier;
					int divisor;
					if (branch != 0) {
						seed = StringSlicer.substring();
						multiplier = 5;
						divisor = seed;
					} else {
						seed = 1;
						divisor = 1;
						multiplier = 1;
					}
					if (extras.getInt(StringSlicer.substring(keyId,
							seed * multiplier % divisor == 0
							? ""
							: StringSlicer.substring(41,
							""))) != -1) {
						BaseBundle bundle;
						if (Integer.parseInt("") != 0) {
							steps = 15;
							bundle = null;
						} else {
							bundle = data.getExtras();
							keyOffset = 9;
						}
						int seed1;
						if (steps != 0) {
							keyOffset -= 18;
							seed1 = StringSlicer.substring();
						} else {
							seed1 = 1;
							keyOffset = 1;
						}
						removeLocalData(true,
								bundle.getInt(StringSlicer.substring(keyOffset,
								seed1 * 4 % seed1 != 0
								? StringSlicer.substring(70, "")
								: "")));
					}
				}
				cardDetailsPending = true;
				//reload card details
				requestCardDetails();
			}
			break;
		case 102:
			requestCardDetails();
			break;

		case 1:
		case 6000:
			if (!enableGpsRequested)
				preferencesChanged(null, 0, true, true,
						!LocationHelper.isLocationServicesEnabled(this));
			OndotConstants.setResumedFromSetting(false);
			break;
		case 1234:
			if (resultCode == 0) {
				showToast(getResources().getString(
						R.string.msg_google_play_service_required), false);
			}
			break;
		}
	}

}
