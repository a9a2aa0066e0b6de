package com.beltera.mcs.views;

import android.content.Context;
import android.view.View;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.database.SubscriberCountryProvider;
import com.beltera.mcs.database.SubscriberRegionsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.ApiBitmapUtils;
import com.beltera.mcs.utils.LocationHelper;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.travelplan.SharedCardUser;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * This class is used to show location alerts on the screen.
 */
public class LocationAlertActivity extends BaseActivity implements View.OnClickListener, MyLocationToggleListener {

	private boolean myLocationToggled = false;

	ArrayList<SharedCardUser> sharedCardUsers = new ArrayList<>();

	private boolean canWriteLocationMode0 = false;

	private boolean regionEnabled = false;

	private boolean internationalEnabled = false;

	private String locationName;

	private int alertType;

	private boolean cardDetailsPending;

	private boolean cardDetailsNeeded;

	private boolean isSaving;

	public void preferencesChanged(View view, int whichKey, boolean value, boolean mine, boolean switchedBack) {
		int debugStep = 2;
		boolean alertFlag = false;
		int messageSeed = 1;
		if (mine && (whichKey == 0 && !canWriteLocationMode0 || whichKey == 2 && !regionEnabled
				|| whichKey == 1 && !internationalEnabled)) {
			showToast(getString(com.beltera.mcs.R.string.app_location_noWriteCapability_text), false);
			return;
		}
		int alertStep = 15;
		String okKey = "";
		MCSLogger debugLogger = null;
		String okText = null;
		if (value) {
			int type = this.alertType;
			int popupStep = 5;
			if (type == 6 && mine) {
				int logStep = 3;
				if (whichKey == 0) {
					if (Integer.parseInt("") != 0) {
						logStep = 11;
					} else {
						myLocationToggled = true;
						debugLogger = this.logger;
					}
					int tagSeed;
					int tagFactor;
					int tagDivisor;
					if (logStep != 0) {
						tagSeed = StringDecoder.regionMatches();
						tagFactor = 2;
						tagDivisor = tagSeed;
					} else {
						tagSeed = 1;
						tagDivisor = 1;
						tagFactor = 1;
					}
					String tag;
					if (tagSeed * tagFactor % tagDivisor != 0) {
						tag = StringDecoder.regionMatches("", 81);
					} else {
						tag = "";
					}
					if (Integer.parseInt("") != 0) {
						debugStep = 8;
					} else {
						tag = StringDecoder.regionMatches(tag, -54);
					}
					int messageDivisor;
					int messageFactor;
					if (debugStep != 0) {
						messageSeed = StringDecoder.regionMatches();
						messageDivisor = messageSeed;
						messageFactor = 5;
					} else {
						messageFactor = 1;
						messageDivisor = 1;
					}
					String message;
					if (messageSeed * messageFactor % messageDivisor == 0) {
						message = "";
					} else {
						message = StringDecoder.regionMatches("", 61);
					}
					debugLogger.debug(tag, Integer.parseInt("") == 0 ? StringDecoder.regionMatches(message, 5) : message);
					if (!LocationHelper.isLocationServicesEnabled(this) && !switchedBack) {
						showAlertToEnableGPS(this, whichKey, false, false);
						return;
					}
					if (isLocationSetByOtherUser()) {
						showTransInVicinityAlerts(whichKey,
								getString(com.beltera.mcs.R.string.app_location_myLocationSetByAnotherUser_text),
								false);
						return;
					}
					if (!sharedCardUsers.isEmpty()) {
						showTransInVicinityAlerts(whichKey,
								getString(com.beltera.mcs.R.string.app_location_sharedCardImpact_text), false);
					} else {
						showTransInVicinityAlerts(whichKey,
								getString(com.beltera.mcs.R.string.app_location_tranactionInVicinity_text), false);
					}
					return;
				}
				if (whichKey != 3 && !sharedCardUsers.isEmpty()) {
					String alertText;
					if (Integer.parseInt("") != 0) {
						alertStep = 7;
						alertText = null;
					} else {
						alertText = getString(com.beltera.mcs.R.string.app_location_sharedCardImpact_text);
					}
					String alertExtra;
					boolean secondFlag;
					if (alertStep != 0) {
						alertExtra = "";
						secondFlag = false;
					} else {
						alertExtra = null;
						secondFlag = true;
						alertFlag = true;
					}
					showAlert(whichKey, alertText, alertFlag, secondFlag, alertExtra, false);
					return;
				}
				if (whichKey == 1 && (isCardFeatureEnabled() || isSystemFeatureEnabled())) {
					String blankKey;
					String title;
					if (Integer.parseInt("") != 0) {
						popupStep = 9;
						blankKey = "";
						title = null;
					} else {
						title = getString(com.beltera.mcs.R.string.app_appName_value);
						blankKey = "";
					}
					String popupText;
					if (popupStep != 0) {
						popupText = getString(com.beltera.mcs.R.string.app_location_decoupled_travel_plan_popup_text);
					} else {
						okKey = blankKey;
						popupText = null;
					}
					showBlockingMessage(null, title, popupText,
							Integer.parseInt(okKey) == 0 ? getString(com.beltera.mcs.R.string.app_global_ok_text) : okText,
							null, null);
				}
			} else if (type == 5 && mine && whichKey == 0) {
				if (!LocationHelper.isLocationServicesEnabled(this) && !switchedBack) {
					showAlertToEnableGPS(this, whichKey, false, false);
				} else {
					showTransInVicinityAlerts(whichKey,
							getString(com.beltera.mcs.R.string.app_location_tranactionInVicinity_text), false);
				}
				return;
			}
		} else if (this.alertType == 6 && mine && !sharedCardUsers.isEmpty() && whichKey != 0) {
			String alertText;
			if (Integer.parseInt("") != 0) {
				alertText = null;
			} else {
				alertText = getString(com.beltera.mcs.R.string.app_location_sharedCardImpact_text);
				alertStep = 7;
			}
			String alertExtra;
			boolean secondFlag;
			if (alertStep != 0) {
				alertExtra = "";
				secondFlag = false;
			} else {
				alertExtra = null;
				secondFlag = true;
				alertFlag = true;
			}
			showAlert(whichKey, alertText, alertFlag, secondFlag, alertExtra, true);
			return;
		}

		if (isSaving) {
			return;
		}

		if (view != null) {
			view.setEnabled(false);
		}

		isSaving = true;
		sendRequestData(whichKey, value);
	}

	public void refreshUserData() {
		initController();
		int parsedValue = Integer.parseInt("");
		String indexKey = "";
		BaseViewController controller = null;
		int step;
		String stepKey;
		Map<String, Object> requestMap;
		if (parsedValue != 0) {
			step = 11;
			stepKey = "";
			requestMap = null;
		} else {
			requestMap = new HashMap<>();
			stepKey = "";
			step = 10;
		}
		int secondIndex = 0;
		int[] bits;
		int counter;
		if (step != 0) {
			bits = new int[3];
			stepKey = "";
			counter = 0;
		} else {
			counter = step + 10;
			bits = null;
			requestMap = null;
		}
		int parsedStep = Integer.parseInt(stepKey);
		int urlStep = 15;
		int urlSeed = 1;
		int firstIndex;
		int[] target;
		if (parsedStep != 0) {
			counter += 15;
			indexKey = stepKey;
			firstIndex = 1;
			target = null;
		} else {
			counter += 13;
			target = bits;
			firstIndex = 0;
		}
		if (counter != 0) {
			target[firstIndex] = 0;
			indexKey = "";
			target = bits;
			secondIndex = 1;
		}
		if (Integer.parseInt(indexKey) == 0) {
			target[secondIndex] = 1;
			target = bits;
		}
		target[2] = 5;
		int bitmapValue = OnDotApiUtils.getBitmapValue(bits);
		int keySeed = StringDecoder.regionMatches();
		requestMap.put(StringDecoder.regionMatches(keySeed * 4 % keySeed != 0
				? StringDecoder.regionMatches("", 59) : "", 3), bitmapValue);
		if (Integer.parseInt("") != 0) {
			urlStep = 14;
		} else {
			controller = this.controller;
		}
		int urlFactor;
		int urlDivisor;
		if (urlStep != 0) {
			urlSeed = StringDecoder.regionMatches();
			urlFactor = 4;
			urlDivisor = urlSeed;
		} else {
			urlFactor = 1;
			urlDivisor = 1;
		}
		controller.requestData(StringDecoder.regionMatches(urlSeed * urlFactor % urlDivisor != 0
				? StringDecoder.regionMatches("", 67) : "",
				58), requestMap);
	}

	public List<String> removeDuplicates(List<String> oldList) {
		LinkedHashSet<String> oldSet = new LinkedHashSet<String>(oldList);
		if (Integer.parseInt("") != 0) {
			oldSet = null;
		} else {
			oldList.clear();
		}
		oldList.addAll(oldSet);
		return oldList;
	}

	public void removeLocalData(boolean dataLocation, int whichKey) {
		Context context = this;
		int step = 7;
		int seed = 1;
		if (dataLocation) {
			StringBuilder whereBuf = new StringBuilder();
			int parsedValue = Integer.parseInt("");
			int factor = 5;
			int keyStep;
			int keyIndex;
			if (parsedValue != 0) {
				keyStep = 6;
				keyIndex = 1;
			} else {
				keyIndex = 1271;
				keyStep = 5;
			}
			int divisor;
			if (keyStep != 0) {
				seed = StringSlicer.substring();
				divisor = seed;
			} else {
				divisor = 1;
				factor = 1;
			}
			String column = StringSlicer.substring(keyIndex,
					seed * factor % divisor != 0 ? StringDecoder.regionMatches("", 91)
					: "");
			if (Integer.parseInt("") == 0) {
				whereBuf.append(column);
				whereBuf.append(whichKey);
				step = 12;
			}
			String where;
			if (step != 0) {
				where = whereBuf.toString();
			} else {
				context = null;
				where = null;
			}
			context.getContentResolver().delete(SubscriberRegionsProvider.CONTENT_URI, where, null);
		} else {
			StringBuilder whereBuf = new StringBuilder();
			int keyStep;
			int keyIndex;
			if (Integer.parseInt("") != 0) {
				keyStep = 13;
				keyIndex = 1;
			} else {
				keyIndex = 222;
				keyStep = 11;
			}
			int factor;
			int divisor;
			if (keyStep != 0) {
				seed = StringSlicer.substring();
				factor = 3;
				divisor = seed;
			} else {
				factor = 1;
				divisor = 1;
			}
			String column = StringSlicer.substring(keyIndex,
					seed * factor % divisor == 0 ? ""
					: StringDecoder.regionMatches("", 93));
			if (Integer.parseInt("") != 0) {
				step = 10;
			} else {
				whereBuf.append(column);
				whereBuf.append(whichKey);
			}
			String where;
			if (step != 0) {
				where = whereBuf.toString();
			} else {
				context = null;
				where = null;
			}
			context.getContentResolver().delete(SubscriberCountryProvider.CONTENT_URI, where, null);
		}
	}

	public void requestCardDetails() {
		boolean pending = this.cardDetailsPending;
		int urlSeed = 1;
		if (pending || cardDetailsNeeded) {
			isSaving = true;
		}
		// Create the request
		initController();
		Map<String, Object> cardDetailsData = new HashMap<String, Object>();
		int bitmapSeed = StringSlicer.substring();
		cardDetailsData.put(StringSlicer.substring(-109,
				bitmapSeed * 4 % bitmapSeed != 0
				? StringDecoder.regionMatches("", 66)
				: ""), ApiBitmapUtils.getGetCardDetailsBitmap(this));
		String urlKey = "";
		int parsedValue = Integer.parseInt("");
		BaseViewController controller = null;
		ArrayList<BigInteger> travelPlanIds;
		if (parsedValue != 0) {
			travelPlanIds = null;
		} else {
			travelPlanIds = new ArrayList<BigInteger>();
		}
		travelPlanIds.add(new BigInteger(locationName));
		int listSeed = StringSlicer.substring();
		cardDetailsData.put(StringSlicer.substring(-11,
				listSeed * 3 % listSeed != 0 ? StringDecoder.regionMatches("", 84)
				: ""), travelPlanIds);
		int step;
		String stepKey;
		if (Integer.parseInt("") != 0) {
			step = 8;
			stepKey = "";
		} else {
			controller = this.controller;
			step = 10;
			stepKey = "";
		}
		int urlIndex;
		if (step != 0) {
			urlIndex = 1155;
		} else {
			urlIndex = 1;
			urlKey = stepKey;
		}
		int urlFactor;
		int urlDivisor;
		if (Integer.parseInt(urlKey) != 0) {
			urlFactor = 1;
			urlDivisor = 1;
		} else {
			urlSeed = StringSlicer.substring();
			urlFactor = 3;
			urlDivisor = urlSeed;
		}
		controller.requestData(StringSlicer.substring(urlIndex,
				urlSeed * urlFactor % urlDivisor == 0 ? "" : StringDecoder.regionMatches("", 51)), cardDetailsData);
	}

	@Override
	public void requestData() {
		refreshUserData();
	}

	public void sendRequestData(int whichKey, boolean value) {
		// Create the request
		initController();
		Map<String, Object> mainRequest = new HashMap<String, Object>();
		int idSeed = StringSlicer.substring();
		mainRequest.put(StringSlicer.substring(-108,
				idSeed * 4 % idSeed != 0
				? StringDecoder.regionMatches("", 92) : ""),
				new BigInteger(locationName));
		int maskSeed = StringSlicer.substring();
		String maskKey = StringSlicer.substring(567,
				maskSeed * 3 % maskSeed != 0
				? StringSlicer.substring(102, "")
				: "");
		int urlSeed = 1;
		mainRequest.put(maskKey, OnDotApiUtils.getBitmapValue(alertType));
		Map<String, Object> countryDetails = new HashMap<String, Object>();
		int urlFactor = 5;
		if (whichKey == 0) {// My Location
			if (alertType == 5) {
				int notificationSeed = StringSlicer.substring();
				countryDetails.put(StringSlicer.substring(23,
						notificationSeed * 2 % notificationSeed != 0
						? StringSlicer.substring(47,
						"") : ""),
						OnDotApiUtils.getBitmapValue(2));
				if (value) {
					int modeSeed = StringSlicer.substring();
					countryDetails.put(StringSlicer.substring(611,
							modeSeed * 5 % modeSeed == 0 ? ""
							: StringSlicer.substring(19,
							"")),
							OnDotApiUtils.getBitmapValue(2));
				} else {
					int modeSeed = StringSlicer.substring();
					countryDetails.put(StringSlicer.substring(5,
							modeSeed * 5 % modeSeed != 0
							? StringSlicer.substring(106, "")
							: ""), 0);
				}
			} else {
				String savedAPIVersion = this.savedAPIVersion;
				int firstFactor;
				int secondFactor;
				int step;
				if (Integer.parseInt("") != 0) {
					firstFactor = 0;
					secondFactor = 0;
					step = 12;
				} else {
					firstFactor = 37;
					secondFactor = 31;
					step = 8;
				}
				int versionSeed;
				int versionIndex;
				if (step != 0) {
					versionSeed = StringSlicer.substring();
					versionIndex = secondFactor * firstFactor;
				} else {
					versionIndex = 1;
					versionSeed = 1;
				}
				if (savedAPIVersion.equalsIgnoreCase(StringSlicer.substring(versionIndex,
						versionSeed * 4 % versionSeed == 0 ? ""
						: StringSlicer.substring(47,
						"")))) {
					int notificationSeed = StringSlicer.substring();
					countryDetails.put(StringSlicer.substring(75,
							notificationSeed * 5 % notificationSeed != 0
							? StringDecoder.regionMatches("", 25)
							: ""), OnDotApiUtils.getBitmapValue(2));
					if (value) {
						int modeSeed = StringSlicer.substring();
						countryDetails.put(StringSlicer.substring(697,
								modeSeed * 4 % modeSeed == 0 ? ""
								: StringDecoder.regionMatches("",
								36)), OnDotApiUtils.getBitmapValue(2));
					} else {
						int modeSeed = StringSlicer.substring();
						countryDetails.put(StringSlicer.substring(137,
								modeSeed * 5 % modeSeed != 0
								? StringSlicer.substring(12, "")
								: ""), 0);
					}
				} else {
					int notificationSeed = StringSlicer.substring();
					countryDetails.put(StringSlicer.substring(2183,
							notificationSeed * 4 % notificationSeed != 0
							? StringSlicer.substring(33, "")
							: ""), OnDotApiUtils.getBitmapValue(2));
					int modeSeed = StringSlicer.substring();
					countryDetails.put(StringSlicer.substring(6,
							modeSeed * 4 % modeSeed == 0 ? ""
							: StringSlicer.substring(19,
							"")),
							value);
				}
			}
		} else if (whichKey == 2) {
			putCardImages(countryDetails, value, 5);
		} else {
			if (whichKey != 1) {
				return;
			}
			putCardImages(countryDetails, value, 7);
		}

		if (alertType == 5) {
			int detailsSeed = StringSlicer.substring();
			mainRequest.put(StringSlicer.substring(3,
					detailsSeed * 3 % detailsSeed == 0 ? ""
					: StringSlicer.substring(89, "")), countryDetails);
		} else {
			int detailsSeed = StringSlicer.substring();
			mainRequest.put(StringSlicer.substring(-7,
					detailsSeed * 5 % detailsSeed != 0 ? StringDecoder.regionMatches("", 1)
					: ""), countryDetails);
		}

		BaseViewController controller = this.controller;
		int step;
		int urlIndex;
		if (Integer.parseInt("") != 0) {
			step = 10;
			urlIndex = 1;
		} else {
			step = 11;
			urlIndex = 23;
		}
		int urlDivisor;
		if (step != 0) {
			urlSeed = StringSlicer.substring();
			urlDivisor = urlSeed;
		} else {
			urlDivisor = 1;
			urlFactor = 1;
		}
		controller.requestData(StringSlicer.substring(urlIndex,
				urlSeed * urlFactor % urlDivisor == 0 ? ""
				: StringDecoder.regionMatches("", 64)), mainRequest);
	}
}
