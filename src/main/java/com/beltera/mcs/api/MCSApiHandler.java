package com.beltera.mcs.api;

import android.app.Activity;
import android.content.Context;
import com.beltera.mcs.R;
import com.beltera.mcs.api.connector.CbesConnector;
import com.beltera.mcs.api.connector.ConnectorId;
import com.beltera.mcs.api.connector.ConnectorRequestModel;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.exception.OndotConnectorIdNullException;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.multilingual.LanguageHelper;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import android.content.ContentValues;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.MCSConstants;
import com.beltera.mcs.controller.LandingPageViewController;
import com.beltera.mcs.controller.PaymentPayoffController;
import com.beltera.mcs.database.SubscriberProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.push.actions.ActionablePushReceiver;
import com.beltera.mcs.sdk.ApiKeyDetails;
import com.beltera.mcs.sdk.internal.CardAppSDKAPIManager;
import com.beltera.mcs.sdk.internal.CardAppSessionHelper;
import com.beltera.mcs.sdk.internal.api.request.RegisterDeviceRequest;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.utils.OndotCheckSessionUtil;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.views.dynamiclink.DynamicLinkAssetHandler;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageDataUtils;
import com.beltera.mcs.views.reportloststolen.lostcardstatus.LostCardStatusController;
import java.util.Iterator;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Intent;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.http.OndotVolleyHttpHandler;
import com.beltera.mcs.sdk.internal.CardAppServerConfigManager;
import com.beltera.mcs.interfaces.CloudApiResponseListener;
import com.beltera.mcs.constants.ViewConstants;
import android.text.TextUtils;
import com.beltera.mcs.api.connector.DatabaseOperationNavigator;

public class MCSApiHandler {

	private static MCSApiHandler sharedInstance;
	private MCSLogger logger = new MCSLogger();

	public static void executeRequest(MCSApiHandler handler, Map data, Map response, MCSApiResponseListener listener, Context context){
		try {
			handler.processResponse(data, response, listener, context);
		} catch (IOException e) {}
	}

	// Every key below feeds the string decoder; the alternate branch of each check only serves as filler.
	public void forgotUsername(String callBackId,Activity activity, MCSApiResponseListener listener, Map<String, Object> data) {
		int key = StringDecoder.key();
		String apiId = StringDecoder.decode(key * 2 % key == 0 ? "" : StringSlicer.slice(95, ""), 1485);
		key = StringDecoder.key();
		String moduleId = StringDecoder.decode(key * 2 % key == 0 ? "" : StringDecoder.decode("", 119), 855);

		ConnectorRequestModel requestModel = buildRequestModel(apiId, moduleId, callBackId, data, activity);
		String apiUrl = buildApiUrl(activity);
		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append(apiUrl);
		key = StringDecoder.key();
		urlBuilder.append(StringDecoder.decode(key * 5 % key != 0 ? StringDecoder.decode("", 38) : "", 585));
		key = StringDecoder.key();
		urlBuilder.append(StringDecoder.decode(key * 2 % key == 0 ? "" : StringDecoder.decode("", 71), 1431));
		String url = urlBuilder.toString();

		key = StringDecoder.key();
		sendConnectorRequest(requestModel, url, activity, listener,
				StringDecoder.decode(key * 3 % key == 0 ? "" : StringSlicer.slice(6, ""), 165));
	}

	private void sendConnectorRequest(ConnectorRequestModel requestModel, String url, Context context, MCSApiResponseListener listener, String logTag) {
		try {
			CbesConnector connector = CbesConnector.getSharedInstance();
			int key = StringSlicer.key();
			connector.performRequest(requestModel, url, context,
					StringSlicer.slice(13, key * 3 % key == 0 ? "" : StringSlicer.slice(104, "")),
					createConnectorResponseListener(context, listener));
		} catch (OndotConnectorIdNullException e) {
			StringBuilder messageBuilder = new StringBuilder();
			int key = StringSlicer.key();
			logger.error(logTag, messageBuilder.append(StringSlicer.slice(42, key * 4 % key == 0 ? "" : StringSlicer.slice(77, "")))
					.append(e.getMessage()).toString(), e);
		}
	}

	private void sendActivityRequest(String callBackId, String moduleId,String apiId,Activity activity,MCSApiResponseListener listener,
			Map<String, Object> data){
		ConnectorRequestModel requestModel = buildRequestModel(apiId, moduleId, callBackId, data, activity);
		String apiUrl = buildApiUrl(activity);
		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append(apiUrl);
		int key = StringDecoder.key();
		urlBuilder.append(StringDecoder.decode(key * 4 % key == 0 ? "" : StringSlicer.slice(18, ""), 116));
		urlBuilder.append(apiId);
		String url = urlBuilder.toString();

		key = StringDecoder.key();
		sendConnectorRequest(requestModel, url, activity, listener,
				StringDecoder.decode(key * 2 % key != 0 ? StringSlicer.slice(97, "") : "", -98));

	}

	/**
	 * The start of the card app API URLs: the configured server with its deployment path.
	 */
	private String buildApiUrl(Context context) {
		return OnDotAppUtils.getCBESBaseUrl(context);
	}

	private ConnectorRequestModel buildRequestModel(String apiId, String moduleId, String callBackId,Map<String, Object> data,Context context) {
		Map<String, Object> dataMap = new HashMap<String, Object>();

		MCSUserModel sharedInstance = MCSUserModel.getSharedInstance(context);
		String fiToken = sharedInstance.getFiToken();
		int key = StringDecoder.key();
		if(fiToken.equals(StringDecoder.decode(key * 3 % key != 0 ? StringDecoder.decode("", 19) : "", 120))) {
			key = StringDecoder.key();
			dataMap.put(StringDecoder.decode(key * 3 % key != 0 ? StringSlicer.slice(112, "") : "", 4), null);
		} else {
			key = StringDecoder.key();
			if(StringDecoder.decode(key * 4 % key != 0 ? StringDecoder.decode("", 3) : "", 3).equals(apiId)){
				String m_sFITokenConfiguration = CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken().trim();
				if(!StringUtils.isEmpty(m_sFITokenConfiguration)) {
					key = StringDecoder.key();
					if(!m_sFITokenConfiguration.equalsIgnoreCase(StringDecoder.decode(key * 5 % key != 0 ? StringSlicer.slice(114, "") : "", 5))){
						key = StringDecoder.key();
						dataMap.put(StringDecoder.decode(key * 2 % key != 0 ? StringDecoder.decode("", 124) : "", -84),MCSUserModel.getSharedInstance(context).getFiToken());
					}
				}
			}else{
				key = StringDecoder.key();
				dataMap.put(StringDecoder.decode(key * 3 % key != 0 ? StringDecoder.decode("", 93) : "", 6), MCSUserModel.getSharedInstance(context).getFiToken());
			}
		}

		key = StringDecoder.key();
		dataMap.put(StringDecoder.decode(key * 4 % key == 0 ? "" : StringSlicer.slice(63, ""), 136), OnDotApiUtils.getDeviceUniqueId(context));
		key = StringDecoder.key();
		dataMap.put(StringDecoder.decode(key * 5 % key != 0 ? StringDecoder.decode("", 86) : "", 94), OnDotApiUtils.getAppToken(context));
		key = StringDecoder.key();
		if(!apiId.equalsIgnoreCase(StringDecoder.decode(key * 5 % key == 0 ? "" : StringSlicer.slice(96, ""), 143))){
			key = StringDecoder.key();
			dataMap.put(StringDecoder.decode(key * 2 % key == 0 ? "" : StringSlicer.slice(67, ""), -30), context.getString(R.string.app_version));
		}

		String subscriberCredentials = MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials();
		if(subscriberCredentials != null) {
			key = StringDecoder.key();
			if(!apiId.equalsIgnoreCase(StringDecoder.decode(key * 4 % key != 0 ? StringSlicer.slice(118, "") : "", 6))) {
				key = StringDecoder.key();
				if(!StringDecoder.decode(key * 5 % key != 0 ? StringDecoder.decode("", 39) : "", -23).equals(apiId)) {
					key = StringDecoder.key();
					String excludedApiId = StringDecoder.decode(key * 3 % key == 0 ? "" : StringDecoder.decode("", 48), 663);
					if(!excludedApiId.equals(apiId)) {
						try {
							if(!StringUtils.isEmpty(subscriberCredentials)) {
								key = StringDecoder.key();
								subscriberCredentials = URLDecoder.decode(subscriberCredentials,
										StringDecoder.decode(key * 3 % key == 0 ? "" : StringSlicer.slice(107, ""), 137));
							}
						} catch (Exception e) {
							key = StringDecoder.key();
							logger.error(StringDecoder.decode(key * 2 % key == 0 ? "" : StringSlicer.slice(53, ""), 57), e.getMessage());
						}
						key = StringDecoder.key();
						dataMap.put(StringDecoder.decode(key * 3 % key != 0 ? StringSlicer.slice(74, "") : "", 149), subscriberCredentials);
					}
				}
			}
		}

		key = StringDecoder.key();
		String permanentApiId = StringDecoder.decode(key * 3 % key != 0 ? StringDecoder.decode("", 59) : "", 819);
		if(permanentApiId.equals(apiId) && StringUtils.isEmpty(subscriberCredentials)){
			String subscriberCredentialsNonVisa = MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentialsPermanent();
			if(subscriberCredentialsNonVisa != null) {
				try {
						if(!StringUtils.isEmpty(subscriberCredentialsNonVisa)) {
							key = StringDecoder.key();
							subscriberCredentialsNonVisa = URLDecoder.decode(subscriberCredentialsNonVisa,
									StringDecoder.decode(key * 5 % key == 0 ? "" : StringSlicer.slice(73, ""), 6));
						}
				} catch (Exception e) {
					key = StringDecoder.key();
					logger.error(StringDecoder.decode(key * 5 % key == 0 ? "" : StringSlicer.slice(73, ""), 44), e.getMessage());
				}
			}
			key = StringDecoder.key();
			dataMap.put(StringDecoder.decode(key * 2 % key != 0 ? StringSlicer.slice(78, "") : "", 5), subscriberCredentialsNonVisa);
		}

		key = StringDecoder.key();
		dataMap.put(StringDecoder.decode(key * 3 % key != 0 ? StringSlicer.slice(108, "") : "", 1275), LanguageHelper.getLanguageHelper().getLanguageFromPref(context) );

		if(data != null) {
			decodeNestedValues(data);
			for (Map.Entry<String, Object> dataEntry : data.entrySet()) {
				dataMap.put(dataEntry.getKey(), dataEntry.getValue());
			}
		}

		ConnectorRequestModel requestModel = new ConnectorRequestModel();
		requestModel.setApiId(apiId);
		requestModel.setModuleId(moduleId);
		requestModel.setCallBackId(callBackId);

		String [] arr = context.getResources().getStringArray(R.array.app_stubDataApiList_value);
		List<String> arrayList = new ArrayList<String>(Arrays.asList(arr));
		if(context.getResources().getBoolean(R.bool.app_isStubData_enabled) && arrayList.contains(apiId)) {
			requestModel.setConnectorId(ConnectorId.STUB);
		} else {
			requestModel.setConnectorId(ConnectorId.SERVER);
		}
		requestModel.setData(dataMap);
		return requestModel;
	}

	//region METHOD: forgotUsername

	public void forgotUsername(String identifier, Context context, MCSApiResponseListener listener, Map<String, Object> params) {
		int flag = Integer.parseInt("");
		int separatorFactor = 45;
		int suffixKey = 1;
		int nameKey;
		int nameOffset;
		if (flag != 0) {
			nameKey = 1;
			nameOffset = 1;
		} else {
			nameKey = StringSlicer.substring();
			nameOffset = 45;
		}
		String modelName = StringSlicer.substring(nameOffset,
				nameKey * 3 % nameKey != 0 ? StringSlicer.substring(32, "") : "");

		int actionFlag = Integer.parseInt("");
		int step = 14;
		int actionOffset;
		int actionStage;
		if (actionFlag != 0) {
			actionOffset = 1;
			actionStage = 14;
		} else {
			actionStage = 8;
			actionOffset = 5;
		}
		int actionKey;
		int actionDivisor;
		int actionFactor;
		if (actionStage != 0) {
			actionKey = StringSlicer.substring();
			actionDivisor = actionKey;
			actionFactor = 3;
		} else {
			actionKey = 1;
			actionDivisor = 1;
			actionFactor = 1;
		}
		String modelAction = StringSlicer.substring(actionOffset,
				actionKey * actionFactor % actionDivisor != 0
				? StringDecoder.regionMatches("", 114)
				: "");

		// Build the request model
		int modelFlag = Integer.parseInt("");
		String check = "";
		String apiUrl = null;
		String pending;
		ConnectorRequestModel requestModel;
		if (modelFlag != 0) {
			pending = "";
			requestModel = null;
		} else {
			requestModel = buildRequestModel(modelName, modelAction, identifier, params, context);
			step = 8;
			pending = "";
		}

		// Will contain the full connector method url
		int suffixBase = 0;
		StringBuilder builder;
		int counter;
		if (step != 0) {
			builder = new StringBuilder();
			pending = "";
			counter = 0;
		} else {
			counter = step + 5;
			builder = null;
			requestModel = null;
		}
		if (Integer.parseInt(pending) != 0) {
			counter += 5;
			check = pending;
		} else {
			apiUrl = buildApiUrl(context);
			counter += 11;
		}
		int separatorMultiplier;
		if (counter != 0) {
			builder.append(apiUrl);
			separatorMultiplier = 39;
			check = "";
		} else {
			separatorFactor = 0;
			separatorMultiplier = 0;
		}
		int separatorOffset;
		int separatorKey;
		if (Integer.parseInt(check) != 0) {
			separatorOffset = 1;
			separatorKey = 1;
		} else {
			separatorOffset = separatorFactor * separatorMultiplier;
			separatorKey = StringSlicer.substring();
		}
		String separator = StringSlicer.substring(separatorOffset,
				separatorKey * 5 % separatorKey != 0
				? StringDecoder.regionMatches("",
				18) : "");
		int suffixStage;
		int suffixShift;
		if (Integer.parseInt("") != 0) {
			suffixStage = 12;
			suffixShift = 0;
		} else {
			builder.append(separator);
			suffixBase = 17;
			suffixShift = 121;
			suffixStage = 7;
		}
		int suffixDivisor;
		int suffixOffset;
		if (suffixStage != 0) {
			suffixDivisor = StringSlicer.substring();
			suffixOffset = suffixBase + suffixShift;
			suffixKey = suffixDivisor;
		} else {
			suffixDivisor = 1;
			suffixOffset = 1;
		}
		String methodUrl = builder.append(StringSlicer.substring(suffixOffset,
				suffixKey * 3 % suffixDivisor == 0 ? ""
				: StringSlicer.substring(99, ""))).toString();

		int requestKey = StringSlicer.substring();
		sendConnectorRequest(requestModel, methodUrl, context, listener,
				StringSlicer.substring(-13,
				requestKey * 4 % requestKey != 0 ? StringDecoder.regionMatches("", 91)
				: ""));
	}

	//endregion

	//region PRIVATE METHOD: decodeNestedValues

	/*
		Decode nested dictionary values
	*/
	private void decodeNestedValues(Map<String, Object> params) {
		// Loop through the dictionary
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			if (entry.getValue() instanceof Map) { // The Value contains a nested Dictionary
				decodeNestedValues((Map<String, Object>) entry.getValue());
				continue;
			}
			Object key = entry.getKey();
			int flag = Integer.parseInt("");
			MCSLogger activeLogger = null;
			int logStage = 14;
			int dividend;
			int divisor;
			String keyName;
			int keyStage;
			if (flag != 0) {
				dividend = 256;
				divisor = 256;
				keyName = null;
				keyStage = 14;
			} else {
				keyName = (String) key;
				divisor = 192;
				keyStage = 11;
				dividend = 942;
			}
			int logKey = 1;
			int keyOffset;
			int keyFactor;
			if (keyStage != 0) {
				keyOffset = dividend / divisor;
				keyFactor = StringSlicer.substring();
			} else {
				keyOffset = 1;
				keyFactor = 1;
			}
			if (!keyName.equalsIgnoreCase(StringSlicer.substring(keyOffset,
					keyFactor * 5 % keyFactor == 0 ? ""
					: StringSlicer.substring(2, "")))) {
				continue;
			}
			Object value = entry.getValue();
			if (value != null) { // Make sure a value was supplied
				int logFactor = 13;
				try {
					if (value.toString().length() > 0) {
						String rawValue = value.toString();
						int charsetStage;
						int charsetOffset;
						if (Integer.parseInt("") != 0) {
							charsetStage = 6;
							charsetOffset = 1;
						} else {
							charsetOffset = 84;
							charsetStage = 13;
						}
						int charsetKey;
						int charsetFactor;
						int charsetDivisor;
						if (charsetStage != 0) {
							charsetKey = StringSlicer.substring();
							charsetFactor = 4;
							charsetDivisor = charsetKey;
						} else {
							charsetKey = 1;
							charsetDivisor = 1;
							charsetFactor = 1;
						}
						value = URLDecoder.decode(rawValue,
								StringSlicer.substring(charsetOffset,
								charsetKey * charsetFactor % charsetDivisor == 0 ? ""
								: StringDecoder.regionMatches("",
								87)));
					}
				} catch (Exception ex) {
					// Log URL decode exception
					int logOffset;
					if (Integer.parseInt("") != 0) {
						logStage = 8;
						logFactor = 0;
						logOffset = 1;
					} else {
						activeLogger = logger;
						logOffset = 3;
					}
					if (logStage != 0) {
						logOffset *= logFactor;
						logKey = StringSlicer.substring();
					}
					activeLogger.error(StringSlicer.substring(logOffset,
							logKey * 5 % logKey == 0 ? ""
							: StringDecoder.regionMatches("", 30)),
							ex.getMessage());
				}
			}
			// Only the first matching key is decoded
			params.put(entry.getKey(), value);
			break;
		}
	}

	//endregion

	private void processResponse(final Map<String, Object> payload, final Map<String, Object> data, final MCSApiResponseListener apiMCSApiResponseListener,
								 final Context context) {

		if (data == null) {
			return;
		}

		// Response keys and request paths are kept encoded and decoded at runtime.
		int seed = LabelStringDecoder.regionMatches();
		Object headersObject = data.get(LabelStringDecoder.regionMatches(seed * 4 % seed == 0
				? "" : LabelStringDecoder.regionMatches("", 85), 63));
		if (headersObject instanceof Map) {
			Map responseHeaders = (Map) headersObject;
			int errorCode;
			try {
				int seed1 = LabelStringDecoder.regionMatches();
				errorCode = Integer.parseInt(responseHeaders.get(LabelStringDecoder.regionMatches(seed1 * 2
						% seed1 == 0 ? "" : LabelStringDecoder.regionMatches("", 69), 3)).toString());
			} catch (ClassCastException ex) {
				int seed1 = LabelStringDecoder.regionMatches();
				errorCode = (Integer) responseHeaders.get(LabelStringDecoder.regionMatches(seed1 * 5 % seed1
						== 0 ? "" : StringSlicer.substring(94, ""), 235));
			}
			if (data.size() > 0) {
				int seed1 = LabelStringDecoder.regionMatches();
				if (data.containsKey(LabelStringDecoder.regionMatches(seed1 * 4 % seed1 != 0
						? StringSlicer.substring(13, "") : "", 73))) {
					int seed2 = LabelStringDecoder.regionMatches();
					String requestPath = (String) data.get(LabelStringDecoder.regionMatches(seed2 * 3
							% seed2 == 0 ? "" : StringSlicer.substring(12, ""), -17));
					if (apiMCSApiResponseListener instanceof OndotCheckSessionUtil) {
						apiMCSApiResponseListener.onResponse(data);
						return;
					}
					int logFactor = 5;
					statusHandled: {
						if (errorCode != 0) {
							if (errorCode == 1) {
								int seed3 = LabelStringDecoder.regionMatches();
								String messageCode;
								if (responseHeaders.containsKey(LabelStringDecoder.regionMatches(seed3 * 4
										% seed3 == 0 ? "" : LabelStringDecoder.regionMatches("", 6), -23))) {
									int seed4 = LabelStringDecoder.regionMatches();
									if (responseHeaders.get(LabelStringDecoder.regionMatches(seed4 * 2
											% seed4 == 0 ? "" : LabelStringDecoder.regionMatches("", 24), 215)) != null) {
										int seed5 = LabelStringDecoder.regionMatches();
										messageCode = responseHeaders.get(LabelStringDecoder.regionMatches(seed5 * 4
												% seed5 != 0 ? StringSlicer.substring(15, "") : "", 68)).toString();
									} else {
										messageCode = null;
									}
								} else {
									messageCode = null;
								}
								String displayableMessage = AssetsSingleton.getSharedInstance()
										.getDisaplaybleMessage(context, messageCode,
										context.getString(R.string.app_default_group_id));
								String dynamicMessageText;
								if (displayableMessage != null) {
									int seed4 = LabelStringDecoder.regionMatches();
									dynamicMessageText = AssetsSingleton.getDynamicMessageText(displayableMessage,
											responseHeaders.get(LabelStringDecoder.regionMatches(seed4 * 4
											% seed4 != 0 ? LabelStringDecoder.regionMatches("", 44) : "", 7)));
								} else {
									dynamicMessageText = null;
								}
								int seed4 = LabelStringDecoder.regionMatches();
								if (!LabelStringDecoder.regionMatches(seed4 * 4 % seed4 == 0 ? ""
										: StringSlicer.substring(9, ""), 90).equalsIgnoreCase(messageCode)) {
									int seed5 = LabelStringDecoder.regionMatches();
									if (!LabelStringDecoder.regionMatches(seed5 * 5 % seed5 == 0 ? ""
											: StringSlicer.substring(55, ""), 60).equalsIgnoreCase(messageCode)) {
										int seed6 = LabelStringDecoder.regionMatches();
										if (!LabelStringDecoder.regionMatches(seed6 * 3 % seed6 == 0 ? ""
												: StringSlicer.substring(3, ""), -69).equalsIgnoreCase(messageCode)) {
											int seed7 = LabelStringDecoder.regionMatches();
											if (!LabelStringDecoder.regionMatches(seed7 * 4 % seed7 != 0
													? LabelStringDecoder.regionMatches("", 12) : "", -46)
													.equalsIgnoreCase(messageCode)) {
												int seed8 = LabelStringDecoder.regionMatches();
												if (!LabelStringDecoder.regionMatches(seed8 * 4 % seed8 != 0
														? StringSlicer.substring(75, "") : "", 31).equals(requestPath)) {
													broadcastFlaggedMessage(context, dynamicMessageText);
												}
												break statusHandled;
											}
										}
									}
								}
								cancelRequestsAndBroadcast(context, dynamicMessageText);
								apiMCSApiResponseListener.onResponse(data);
								return;
							}
							if (errorCode == 2) {
								int seed3 = LabelStringDecoder.regionMatches();
								String messageCode;
								if (responseHeaders.containsKey(LabelStringDecoder.regionMatches(seed3 * 5
										% seed3 == 0 ? "" : StringSlicer.substring(32, ""), 50))) {
									int seed4 = LabelStringDecoder.regionMatches();
									if (responseHeaders.get(LabelStringDecoder.regionMatches(seed4 * 5
											% seed4 != 0 ? LabelStringDecoder.regionMatches("", 95) : "", 2379)) != null) {
										int seed5 = LabelStringDecoder.regionMatches();
										messageCode = responseHeaders.get(LabelStringDecoder.regionMatches(seed5 * 5
												% seed5 == 0 ? "" : StringSlicer.substring(63, ""), 6)).toString();
									} else {
										messageCode = null;
									}
								} else {
									messageCode = null;
								}
								if (messageCode != null) {
									int seed4 = LabelStringDecoder.regionMatches();
									if (!messageCode.equalsIgnoreCase(LabelStringDecoder.regionMatches(seed4 * 4
											% seed4 != 0 ? LabelStringDecoder.regionMatches("", 49) : "", 2))) {
										int seed5 = LabelStringDecoder.regionMatches();
										if (!messageCode.equalsIgnoreCase(LabelStringDecoder.regionMatches(seed5 * 2
												% seed5 == 0 ? "" : LabelStringDecoder.regionMatches("", 38), 105))) {
											int seed6 = LabelStringDecoder.regionMatches();
											if (!messageCode.equalsIgnoreCase(LabelStringDecoder.regionMatches(seed6 * 2
													% seed6 == 0 ? "" : LabelStringDecoder.regionMatches("", 74), 5))) {
												break statusHandled;
											}
										}
									}
									MCSUserModel userModel = MCSUserModel.getSharedInstance(context);
									int configStep;
									String numberText;
									String fiToken;
									if (Integer.parseInt("") != 0) {
										configStep = 13;
										numberText = "";
										fiToken = null;
									} else {
										fiToken = CardAppDeploymentConfigManager.getInstance()
												.getCardAppDeploymentConfiguration().getFiToken();
										numberText = "";
										configStep = 4;
									}
									SystemConfig systemConfig;
									if (configStep != 0) {
										userModel.setFiToken(fiToken);
										systemConfig = SystemConfig.getSharedInstance(context);
										numberText = "";
									} else {
										systemConfig = null;
									}
									int seedValue;
									int seedFactor;
									int seedDivisor;
									if (Integer.parseInt(numberText) != 0) {
										seedValue = 1;
										seedFactor = 1;
										seedDivisor = 1;
									} else {
										seedValue = LabelStringDecoder.regionMatches();
										seedDivisor = seedValue;
										seedFactor = 3;
									}
									if (systemConfig.isFeatureEnable(LabelStringDecoder.regionMatches(seedValue * seedFactor
											% seedDivisor != 0 ? StringSlicer.substring(35, "") : "", 140))) {
										MCSUserModel.getSharedInstance(context).setFingerPrintAuthToken(null);
									}
									int seed5 = LabelStringDecoder.regionMatches();
									if (!LabelStringDecoder.regionMatches(seed5 * 3 % seed5 != 0
											? StringSlicer.substring(4, "") : "", -2).equals(requestPath)) {
										String displayableMessage = AssetsSingleton.getSharedInstance()
												.getDisaplaybleMessage(context, messageCode, null);
										if (displayableMessage != null && displayableMessage.length() > 0) {
											int seed6 = LabelStringDecoder.regionMatches();
											if (responseHeaders.containsKey(LabelStringDecoder.regionMatches(seed6 * 3
													% seed6 != 0 ? LabelStringDecoder.regionMatches("", 5) : "", 1519))) {
												int seed7 = LabelStringDecoder.regionMatches();
												if (displayableMessage.contains(LabelStringDecoder.regionMatches(seed7 * 3
														% seed7 == 0 ? "" : LabelStringDecoder.regionMatches("", 109), 189))) {
													int seed8 = LabelStringDecoder.regionMatches();
													displayableMessage = AssetsSingleton.getDynamicMessageText(displayableMessage,
															responseHeaders.get(LabelStringDecoder.regionMatches(seed8 * 3
															% seed8 == 0 ? "" : LabelStringDecoder.regionMatches("", 51), 5)));
												}
											}
										}
										broadcastFlaggedMessage(context, displayableMessage);
									}
								}
								break statusHandled;
							}
							if (errorCode == 3) {
								break statusHandled;
							}
							if (errorCode != 4) {
								// Codes 50 to 53 are reported as errors and broadcast before the path handling.
								switch (errorCode) {
									case 50:
										apiMCSApiResponseListener.onError(-1, "");
										broadcastDeprecatedApi(50, context);
										break;
									case 51:
										apiMCSApiResponseListener.onError(-1, "");
										broadcastDeprecatedApi(51, context);
										break;
									case 52:
										apiMCSApiResponseListener.onError(-1, "");
										broadcastDeprecatedApi(52, context);
										break;
									case 53:
										apiMCSApiResponseListener.onError(-1, "");
										broadcastDeprecatedApi(53, context);
										break;
									default:
										if (apiMCSApiResponseListener != null) {
											apiMCSApiResponseListener.onResponse(data);
										}
										return;
								}
								break statusHandled;
							}
						}
						if (OnDotAppUtils.isSDKMode()) {
							CardAppSessionHelper.getInstance().sendSessionExtendEvent();
						}
					}
					int seed3 = LabelStringDecoder.regionMatches();
					boolean isLoginPath = LabelStringDecoder.regionMatches(seed3 * 2 % seed3 == 0
							? "" : StringSlicer.substring(72, ""), 12).equals(requestPath);
					int tokenStep = 14;
					if (isLoginPath) {
						if (errorCode == 0) {
							int seed4 = LabelStringDecoder.regionMatches();
							Iterator iterator = ((ArrayList) data.get(LabelStringDecoder.regionMatches(seed4 * 4
									% seed4 == 0 ? "" : StringSlicer.substring(80, ""), 75))).iterator();
							HashMap responseItem = null;
							while (iterator.hasNext()) {
								responseItem = (HashMap) iterator.next();
							}
							Object uniqueSubCredentials;
							if (responseItem != null) {
								MCSUserModel userModel = MCSUserModel.getSharedInstance(context);
								int seed5 = LabelStringDecoder.regionMatches();
								userModel.setFiToken((String) responseItem.get(LabelStringDecoder.regionMatches(seed5
										* 3 % seed5 == 0 ? "" : StringSlicer.substring(70, ""), 81)));
								int seed6 = LabelStringDecoder.regionMatches();
								Object initialLogin = responseItem.get(LabelStringDecoder.regionMatches(seed6 * 2
										% seed6 != 0 ? LabelStringDecoder.regionMatches("", 11) : "", -23));
								if (initialLogin instanceof Boolean) {
									MCSUserModel.getSharedInstance(context)
											.setInitialLogin(Boolean.valueOf(initialLogin.toString()));
								}
								int seed7 = LabelStringDecoder.regionMatches();
								uniqueSubCredentials = responseItem.get(LabelStringDecoder.regionMatches(seed7 * 5 % seed7
										!= 0 ? StringSlicer.substring(117, "") : "", 5));
								if (uniqueSubCredentials != null) {
									MCSUserModel.getSharedInstance(context)
											.setUniqueSubscriberCredentials(uniqueSubCredentials.toString());
									int seed8 = LabelStringDecoder.regionMatches();
									SharedPreferences prefs = context.getSharedPreferences(LabelStringDecoder.regionMatches(seed8
											* 3 % seed8 == 0 ? "" : LabelStringDecoder.regionMatches("", 100), 989), 0);
									SharedPreferences.Editor editor;
									int editStep;
									if (Integer.parseInt("") != 0) {
										editor = null;
										editStep = 7;
									} else {
										editor = prefs.edit();
										editStep = 2;
									}
									int seedValue;
									int seedDivisor;
									int seedFactor;
									if (editStep != 0) {
										seedValue = LabelStringDecoder.regionMatches();
										seedDivisor = seedValue;
										seedFactor = 3;
									} else {
										seedDivisor = 1;
										seedValue = 1;
										seedFactor = 1;
									}
									String key;
									if (seedValue * seedFactor % seedDivisor == 0) {
										key = "";
									} else {
										key = LabelStringDecoder.regionMatches("", 81);
									}
									String value;
									if (Integer.parseInt("") != 0) {
										value = null;
									} else {
										key = LabelStringDecoder.regionMatches(key, -52);
										value = uniqueSubCredentials.toString();
									}
									editor.putString(key, OnDotCryptoUtils.encryptData(value, context)).commit();
								}
							} else {
								uniqueSubCredentials = null;
							}
							ContentValues values = new ContentValues();
							if (uniqueSubCredentials != null) {
								int seed5 = LabelStringDecoder.regionMatches();
								values.put(LabelStringDecoder.regionMatches(seed5 * 4 % seed5 != 0
										? StringSlicer.substring(61, "") : "", 41), uniqueSubCredentials.toString());
							}
							if (responseItem != null) {
								int seed5 = LabelStringDecoder.regionMatches();
								if (responseItem.get(LabelStringDecoder.regionMatches(seed5 * 5 % seed5
										== 0 ? "" : LabelStringDecoder.regionMatches("", 124), 3)) != null) {
									int seed6 = LabelStringDecoder.regionMatches();
									String column = LabelStringDecoder.regionMatches(seed6 * 3 % seed6
											== 0 ? "" : StringSlicer.substring(35, ""), 5);
									int seed7 = LabelStringDecoder.regionMatches();
									values.put(column,
											(String) responseItem.get(LabelStringDecoder.regionMatches(seed7 * 5
											% seed7 != 0 ? LabelStringDecoder.regionMatches("", 14) : "", -73)));
								}
							}
							context.getContentResolver().insert(SubscriberProvider.CONTENT_URI, values);
						}
						if (apiMCSApiResponseListener != null) {
							apiMCSApiResponseListener.onResponse(data);
						}
						return;
					}
					int seed4 = LabelStringDecoder.regionMatches();
					if (LabelStringDecoder.regionMatches(seed4 * 5 % seed4 != 0
							? StringSlicer.substring(41, "") : "", 2257).equals(requestPath)) {
						if (errorCode == 0) {
							int seed5 = LabelStringDecoder.regionMatches();
							Iterator iterator = ((ArrayList) data.get(LabelStringDecoder.regionMatches(seed5
									* 5 % seed5 != 0 ? LabelStringDecoder.regionMatches("", 98) : "", 3))).iterator();
							HashMap responseItem = null;
							while (iterator.hasNext()) {
								responseItem = (HashMap) iterator.next();
							}
							if (responseItem != null) {
								int seed6 = LabelStringDecoder.regionMatches();
								if (responseItem.get(LabelStringDecoder.regionMatches(seed6 * 2 % seed6 != 0
										? StringSlicer.substring(34, "") : "", 71)) != null) {
									int seed7 = LabelStringDecoder.regionMatches();
									if (responseItem.get(LabelStringDecoder.regionMatches(seed7 * 3 % seed7 != 0
											? StringSlicer.substring(88, "") : "", 323)).toString().length() > 0) {
										int seed8 = LabelStringDecoder.regionMatches();
										String fiToken = (String) responseItem.get(LabelStringDecoder.regionMatches(seed8
												* 3 % seed8 == 0 ? "" : LabelStringDecoder.regionMatches("", 22), 13));
										if (!fiToken.equalsIgnoreCase(MCSUserModel.getSharedInstance(context).getFiToken())) {
											MCSUserModel.getSharedInstance(context).systemMessageAlreadyDisplayed(false);
											int seed9 = LabelStringDecoder.regionMatches();
											data.put(LabelStringDecoder.regionMatches(seed9 * 5 % seed9 != 0
													? LabelStringDecoder.regionMatches("", 27) : "", 861), Boolean.TRUE);
										}
										MCSUserModel.getSharedInstance(context).setFiToken(fiToken);
									}
								}
							}
							Object uniqueSubCredentials;
							if (responseItem != null) {
								int seed6 = LabelStringDecoder.regionMatches();
								uniqueSubCredentials = responseItem.get(LabelStringDecoder.regionMatches(seed6 * 4 % seed6
										== 0 ? "" : StringSlicer.substring(1, ""), 79));
							} else {
								uniqueSubCredentials = null;
							}
							if (responseItem != null) {
								int seed6 = LabelStringDecoder.regionMatches();
								if (responseItem.containsKey(LabelStringDecoder.regionMatches(seed6 * 5
										% seed6 == 0 ? "" : StringSlicer.substring(6, ""), 2457))) {
									int seed7 = LabelStringDecoder.regionMatches();
									if (responseItem.get(LabelStringDecoder.regionMatches(seed7 * 5
											% seed7 == 0 ? "" : LabelStringDecoder.regionMatches("", 82), 529)) != null) {
										int seed8 = LabelStringDecoder.regionMatches();
										Object multiStepValue = responseItem.get(LabelStringDecoder.regionMatches(seed8 * 5
												% seed8 == 0 ? "" : LabelStringDecoder.regionMatches("", 49), 6));
										String multiStepText;
										int seedValue;
										int seedDivisor;
										if (Integer.parseInt("") != 0) {
											multiStepText = null;
											seedValue = 1;
											seedDivisor = 1;
										} else {
											multiStepText = multiStepValue.toString();
											seedValue = LabelStringDecoder.regionMatches();
											seedDivisor = seedValue;
										}
										if (multiStepText.equalsIgnoreCase(LabelStringDecoder.regionMatches(seedValue * 4
												% seedDivisor == 0 ? "" : StringSlicer.substring(75, ""), 3127))) {
											MCSUserModel.getSharedInstance(context).setLoginMultiStepCompleted(true);
										}
									}
								}
							}
							if (uniqueSubCredentials != null) {
								MCSUserModel.getSharedInstance(context).setUniqueSubscriberCredentials(uniqueSubCredentials.toString());
								int seed6 = LabelStringDecoder.regionMatches();
								SharedPreferences prefs = context.getSharedPreferences(LabelStringDecoder.regionMatches(seed6
										* 4 % seed6 == 0 ? "" : LabelStringDecoder.regionMatches("", 26), 21), 0);
								int editStep;
								SharedPreferences.Editor editor;
								if (Integer.parseInt("") != 0) {
									editStep = 6;
									editor = null;
								} else {
									editor = prefs.edit();
									editStep = 10;
								}
								int seedValue;
								int seedDivisor;
								int seedFactor;
								if (editStep != 0) {
									seedValue = LabelStringDecoder.regionMatches();
									seedDivisor = seedValue;
									seedFactor = 2;
								} else {
									seedValue = 1;
									seedFactor = 1;
									seedDivisor = 1;
								}
								String key;
								if (seedValue * seedFactor % seedDivisor != 0) {
									key = StringSlicer.substring(1, "");
								} else {
									key = "";
								}
								String value;
								if (Integer.parseInt("") != 0) {
									value = null;
								} else {
									key = LabelStringDecoder.regionMatches(key, 6);
									value = uniqueSubCredentials.toString();
								}
								editor.putString(key, OnDotCryptoUtils.encryptData(value, context)).commit();
							}
							if (responseItem != null) {
								int seed6 = LabelStringDecoder.regionMatches();
								if (responseItem.get(LabelStringDecoder.regionMatches(seed6 * 5 % seed6
										!= 0 ? LabelStringDecoder.regionMatches("", 120) : "", 191)) != null) {
									int seed7 = LabelStringDecoder.regionMatches();
									if (responseItem.get(LabelStringDecoder.regionMatches(seed7 * 4 % seed7 != 0
											? StringSlicer.substring(6, "") : "", 34)).toString().length() > 0) {
										MCSUserModel userModel = MCSUserModel.getSharedInstance(context);
										int seed8 = LabelStringDecoder.regionMatches();
										Object authToken = responseItem.get(LabelStringDecoder.regionMatches(seed8 * 3
												% seed8 == 0 ? "" : StringSlicer.substring(93, ""), 12));
										if (Integer.parseInt("") == 0) {
											userModel.setFingerPrintAuthToken((String) authToken);
											userModel = MCSUserModel.getSharedInstance(context);
											tokenStep = 2;
										}
										userModel.setFingerPrintForSub(tokenStep != 0
												? MCSUserModel.getSharedInstance(context)
												.getUniqueSubscriberCredentials() : null);
										MCSUserModel.getSharedInstance(context).shouldFingerprintOptionEnabled(true);
									}
								}
							}
							ContentValues values = new ContentValues();
							if (uniqueSubCredentials != null) {
								int seed6 = LabelStringDecoder.regionMatches();
								values.put(LabelStringDecoder.regionMatches(seed6 * 3 % seed6 == 0
										? "" : StringSlicer.substring(28, ""), 5), uniqueSubCredentials.toString());
							}
							if (responseItem != null) {
								int seed6 = LabelStringDecoder.regionMatches();
								if (responseItem.get(LabelStringDecoder.regionMatches(seed6 * 4 % seed6
										!= 0 ? StringSlicer.substring(106, "") : "", 4)) != null) {
									int seed7 = LabelStringDecoder.regionMatches();
									String column = LabelStringDecoder.regionMatches(seed7 * 3 % seed7
											!= 0 ? StringSlicer.substring(109, "") : "", 28);
									int seed8 = LabelStringDecoder.regionMatches();
									values.put(column,
											(String) responseItem.get(LabelStringDecoder.regionMatches(seed8 * 2
											% seed8 == 0 ? "" : StringSlicer.substring(109, ""), 75)));
								}
							}
							if (values.size() > 0) {
								context.getContentResolver().insert(SubscriberProvider.CONTENT_URI, values);
							}
						}
						deliverResponse(apiMCSApiResponseListener, data);
						return;
					}
					// Paths in this chain are answered directly with the response.
					int seed5 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed5 * 4 % seed5 != 0
							? LabelStringDecoder.regionMatches("", 90) : "", 437).equals(requestPath)) {
					int seed6 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed6 * 3 % seed6 != 0
							? LabelStringDecoder.regionMatches("", 25) : "", 147).equals(requestPath)) {
					int seed7 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed7 * 2 % seed7 == 0
							? "" : StringSlicer.substring(9, ""), 833).equals(requestPath)) {
					int seed8 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed8 * 5 % seed8 == 0
							? "" : StringSlicer.substring(12, ""), 3).equals(requestPath)) {
					int seed9 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed9 * 4 % seed9 != 0
							? LabelStringDecoder.regionMatches("", 22) : "", 4).equals(requestPath)) {
					int seed10 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed10 * 3 % seed10 == 0
							? "" : LabelStringDecoder.regionMatches("", 66), 5).equals(requestPath)) {
					int seed11 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed11 * 3 % seed11 == 0
							? "" : LabelStringDecoder.regionMatches("", 59), -12).equals(requestPath)) {
					int seed12 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed12 * 4 % seed12 != 0
							? LabelStringDecoder.regionMatches("", 42) : "", 3969).equals(requestPath)) {
					int seed13 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed13 * 2 % seed13 == 0
							? "" : LabelStringDecoder.regionMatches("", 117), 1891).equals(requestPath)) {
					int seed14 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed14 * 4 % seed14 == 0
							? "" : StringSlicer.substring(63, ""), 1197).equals(requestPath)) {
					int seed15 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed15 * 5 % seed15 == 0
							? "" : LabelStringDecoder.regionMatches("", 66), 6).equals(requestPath)) {
					int seed16 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed16 * 5 % seed16 != 0
							? LabelStringDecoder.regionMatches("", 43) : "", -47).equals(requestPath)) {
					int seed17 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed17 * 4 % seed17 == 0
							? "" : StringSlicer.substring(27, ""), 174).equals(requestPath)) {
					int seed18 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed18 * 2 % seed18 == 0
							? "" : StringSlicer.substring(88, ""), 6).equals(requestPath)) {
					int seed19 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed19 * 4 % seed19 != 0
							? StringSlicer.substring(82, "") : "", 1113).equals(requestPath)) {
					int seed20 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed20 * 4 % seed20 == 0
							? "" : StringSlicer.substring(88, ""), 98).equals(requestPath)) {
					int seed21 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed21 * 5 % seed21 == 0
							? "" : LabelStringDecoder.regionMatches("", 30), 86).equals(requestPath)) {
					int seed22 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed22 * 2 % seed22 == 0
							? "" : StringSlicer.substring(14, ""), 1029).equals(requestPath)) {
					int seed23 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed23 * 5 % seed23 == 0
							? "" : LabelStringDecoder.regionMatches("", 125), 11).equals(requestPath)) {
					int seed24 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed24 * 4 % seed24 != 0
							? StringSlicer.substring(92, "") : "", 5).equals(requestPath)) {
					int seed25 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed25 * 4 % seed25 != 0
							? StringSlicer.substring(116, "") : "", -95).equals(requestPath)) {
					int seed26 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed26 * 2 % seed26 == 0
							? "" : StringSlicer.substring(45, ""), 203).equals(requestPath)) {
					int seed27 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed27 * 3 % seed27 != 0
							? StringSlicer.substring(108, "") : "", 5).equals(requestPath)) {
					int seed28 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed28 * 4 % seed28 == 0
							? "" : LabelStringDecoder.regionMatches("", 91), 120).equals(requestPath)) {
					int seed29 = LabelStringDecoder.regionMatches();
					String pathText;
					if (seed29 * 3 % seed29 != 0) {
						pathText = StringSlicer.substring(16, "");
					} else {
						pathText = "";
					}
					if (!(Integer.parseInt("") == 0
							? LabelStringDecoder.regionMatches(pathText, 35) : pathText).equals(requestPath)) {
					int seed30 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed30 * 2 % seed30 != 0
							? StringSlicer.substring(97, "") : "", 3025).equals(requestPath)) {
					int seed31 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed31 * 3 % seed31 != 0
							? StringSlicer.substring(85, "") : "", 3249).equals(requestPath)) {
					int seed32 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed32 * 4 % seed32 != 0
							? StringSlicer.substring(26, "") : "", 6).equals(requestPath)) {
					int seed33 = LabelStringDecoder.regionMatches();
					if (LabelStringDecoder.regionMatches(seed33 * 2 % seed33 != 0
							? LabelStringDecoder.regionMatches("", 21) : "", 51).equals(requestPath)) {
						if (errorCode == 0) {
							int seed34 = LabelStringDecoder.regionMatches();
							Iterator iterator = ((ArrayList) data.get(LabelStringDecoder.regionMatches(seed34
									* 4 % seed34 != 0 ? LabelStringDecoder.regionMatches("", 119) : "", 85)))
									.iterator();
							HashMap apikeyDetails = null;
							while (iterator.hasNext()) {
								apikeyDetails = (HashMap) iterator.next();
							}
							if (apikeyDetails != null) {
								ApiKeyDetails.getInstance().setApikeyDetails(apikeyDetails);
							}
						}
						deliverResponse(apiMCSApiResponseListener, data);
						return;
					}
					int seed34 = LabelStringDecoder.regionMatches();
					pathHandled: {
					int factor;
					// Paths of this chain end up in the shared preferences handling below.
					preferencePaths: {
					if (!LabelStringDecoder.regionMatches(seed34 * 3 % seed34 == 0
							? "" : StringSlicer.substring(40, ""), 4).equals(requestPath)) {
					int seed35 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed35 * 4 % seed35 == 0
							? "" : StringSlicer.substring(79, ""), 3).equals(requestPath)) {
					int seed36 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed36 * 3 % seed36 != 0
							? LabelStringDecoder.regionMatches("", 22) : "", 6).equals(requestPath)) {
					int seed37 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed37 * 3 % seed37 == 0
							? "" : StringSlicer.substring(6, ""), 6).equals(requestPath)) {
					int seed38 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed38 * 2 % seed38 == 0
							? "" : LabelStringDecoder.regionMatches("", 123), 5).equals(requestPath)) {
					int seed39 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed39 * 3 % seed39 == 0
							? "" : StringSlicer.substring(1, ""), 210).equals(requestPath)) {
					int seed40 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed40 * 3 % seed40 != 0
							? StringSlicer.substring(68, "") : "", -68).equals(requestPath)) {
					int seed41 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed41 * 3 % seed41 == 0
							? "" : LabelStringDecoder.regionMatches("", 68), 98).equals(requestPath)) {
					int seed42 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed42 * 5 % seed42 != 0
							? StringSlicer.substring(7, "") : "", 121).equals(requestPath)) {
					int seed43 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed43 * 4 % seed43 != 0
							? StringSlicer.substring(14, "") : "", 129).equals(requestPath)) {
					int seed44 = LabelStringDecoder.regionMatches();
					String pathText2;
					if (seed44 * 2 % seed44 == 0) {
						pathText2 = "";
					} else {
						pathText2 = StringSlicer.substring(102, "");
					}
					if (!(Integer.parseInt("") == 0
							? LabelStringDecoder.regionMatches(pathText2, 146) : pathText2).equals(requestPath)) {
					int seed45 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed45 * 2 % seed45 == 0
							? "" : StringSlicer.substring(36, ""), 3).equals(requestPath)) {
					int seed46 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed46 * 3 % seed46 == 0
							? "" : LabelStringDecoder.regionMatches("", 4), -40).equals(requestPath)) {
					int seed47 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed47 * 5 % seed47 != 0
							? LabelStringDecoder.regionMatches("", 61) : "", 3).equals(requestPath)) {
					int seed48 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed48 * 5 % seed48 != 0
							? LabelStringDecoder.regionMatches("", 11) : "", 39).equals(requestPath)
							&& !(apiMCSApiResponseListener instanceof ActionablePushReceiver)) {
					int seed49 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed49 * 5 % seed49 == 0
							? "" : StringSlicer.substring(14, ""), 2021).equals(requestPath)) {
					int seed50 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed50 * 3 % seed50 != 0
							? LabelStringDecoder.regionMatches("", 29) : "", 127).equals(requestPath)) {
					int seed51 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed51 * 2 % seed51 != 0
							? LabelStringDecoder.regionMatches("", 101) : "", 105).equals(requestPath)) {
					int seed52 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed52 * 2 % seed52 != 0
							? StringSlicer.substring(47, "") : "", -29).equals(requestPath)) {
					int seed53 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed53 * 3 % seed53 == 0
							? "" : LabelStringDecoder.regionMatches("", 83), 675).equals(requestPath)) {
					int seed54 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed54 * 4 % seed54 == 0
							? "" : StringSlicer.substring(65, ""), 27).equals(requestPath)) {
					int seed55 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed55 * 4 % seed55 != 0
							? LabelStringDecoder.regionMatches("", 30) : "", -90).equals(requestPath)) {
					int seed56 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed56 * 3 % seed56 == 0
							? "" : LabelStringDecoder.regionMatches("", 65), 66).equals(requestPath)) {
					int seed57 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed57 * 3 % seed57 != 0
							? StringSlicer.substring(31, "") : "", 50).equals(requestPath)) {
					int seed58 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed58 * 2 % seed58 == 0
							? "" : StringSlicer.substring(79, ""), 19).equals(requestPath)) {
					int seed59 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed59 * 4 % seed59 != 0
							? LabelStringDecoder.regionMatches("", 43) : "", -85).equals(requestPath)) {
					int seed60 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed60 * 2 % seed60 == 0
							? "" : LabelStringDecoder.regionMatches("", 31), 567).equals(requestPath)) {
					int seed61 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed61 * 5 % seed61 == 0
							? "" : StringSlicer.substring(6, ""), 214).equals(requestPath)) {
					int seed62 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed62 * 3 % seed62 == 0
							? "" : StringSlicer.substring(39, ""), 345).equals(requestPath)) {
					int seed63 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed63 * 4 % seed63 == 0
							? "" : StringSlicer.substring(42, ""), 1035).equals(requestPath)) {
					int seed64 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed64 * 2 % seed64 != 0
							? StringSlicer.substring(31, "") : "", 6).equals(requestPath)) {
					int seed65 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed65 * 4 % seed65 == 0
							? "" : StringSlicer.substring(29, ""), 5).equals(requestPath)) {
					int seed66 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed66 * 3 % seed66 == 0
							? "" : LabelStringDecoder.regionMatches("", 41), 4).equals(requestPath)) {
					int seed67 = LabelStringDecoder.regionMatches();
					String pathText3;
					if (seed67 * 5 % seed67 == 0) {
						pathText3 = "";
					} else {
						pathText3 = LabelStringDecoder.regionMatches("", 8);
					}
					if (!(Integer.parseInt("") == 0
							? LabelStringDecoder.regionMatches(pathText3, 43) : pathText3).equals(requestPath)) {
					int seed68 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed68 * 3 % seed68 == 0
							? "" : LabelStringDecoder.regionMatches("", 11), 3).equals(requestPath)) {
					int seed69 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed69 * 2 % seed69 == 0
							? "" : LabelStringDecoder.regionMatches("", 71), 64).equals(requestPath)) {
					int seed70 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed70 * 3 % seed70 != 0
							? StringSlicer.substring(88, "") : "", 295).equals(requestPath)) {
					int seed71 = LabelStringDecoder.regionMatches();
					String pathText4;
					if (seed71 * 2 % seed71 == 0) {
						pathText4 = "";
					} else {
						pathText4 = LabelStringDecoder.regionMatches("", 72);
					}
					if (!(Integer.parseInt("") == 0
							? LabelStringDecoder.regionMatches(pathText4, 1081) : pathText4).equals(requestPath)) {
					int seed72 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed72 * 2 % seed72 != 0
							? LabelStringDecoder.regionMatches("", 79) : "", 3).equals(requestPath)) {
					int seed73 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed73 * 2 % seed73 != 0
							? StringSlicer.substring(51, "") : "", 6).equals(requestPath)) {
					int seed74 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed74 * 3 % seed74 == 0
							? "" : LabelStringDecoder.regionMatches("", 126), 6).equals(requestPath)) {
					int seed75 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed75 * 2 % seed75 != 0
							? StringSlicer.substring(117, "") : "", 131).equals(requestPath)) {
					int seed76 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed76 * 2 % seed76 == 0
							? "" : LabelStringDecoder.regionMatches("", 21), 5).equals(requestPath)) {
					int seed77 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed77 * 5 % seed77 != 0
							? LabelStringDecoder.regionMatches("", 55) : "", 969).equals(requestPath)) {
					int seed78 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed78 * 4 % seed78 != 0
							? StringSlicer.substring(115, "") : "", 4).equals(requestPath)) {
					int seed79 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed79 * 3 % seed79 != 0
							? StringSlicer.substring(66, "") : "", 72).equals(requestPath)) {
					int seed80 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed80 * 3 % seed80 != 0
							? LabelStringDecoder.regionMatches("", 66) : "", 16).equals(requestPath)) {
					int seed81 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed81 * 2 % seed81 != 0
							? LabelStringDecoder.regionMatches("", 8) : "", 48).equals(requestPath)) {
					int seed82 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed82 * 3 % seed82 != 0
							? LabelStringDecoder.regionMatches("", 52) : "", 49).equals(requestPath)) {
					int seed83 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed83 * 3 % seed83 == 0
							? "" : StringSlicer.substring(83, ""), 4).equals(requestPath)) {
					int seed84 = LabelStringDecoder.regionMatches();
					String pathText5;
					if (seed84 * 2 % seed84 == 0) {
						pathText5 = "";
					} else {
						pathText5 = LabelStringDecoder.regionMatches("", 59);
					}
					if (!(Integer.parseInt("") == 0
							? LabelStringDecoder.regionMatches(pathText5, 69) : pathText5).equals(requestPath)) {
					int seed85 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed85 * 4 % seed85 != 0
							? StringSlicer.substring(26, "") : "", 325).equals(requestPath)) {
					int seed86 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed86 * 4 % seed86 == 0
							? "" : StringSlicer.substring(82, ""), 124).equals(requestPath)) {
					int seed87 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed87 * 4 % seed87 == 0
							? "" : LabelStringDecoder.regionMatches("", 88), 5).equals(requestPath)) {
					int seed88 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed88 * 3 % seed88 == 0
							? "" : StringSlicer.substring(101, ""), -18).equals(requestPath)) {
					int seed89 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed89 * 4 % seed89 == 0
							? "" : StringSlicer.substring(58, ""), 3).equals(requestPath)) {
					int seed90 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed90 * 5 % seed90 == 0
							? "" : LabelStringDecoder.regionMatches("", 48), 17).equals(requestPath)) {
					int seed91 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed91 * 2 % seed91 == 0
							? "" : LabelStringDecoder.regionMatches("", 116), 115).equals(requestPath)) {
					int seed92 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed92 * 4 % seed92 != 0
							? StringSlicer.substring(44, "") : "", 575).equals(requestPath)) {
					int seed93 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed93 * 4 % seed93 == 0
							? "" : StringSlicer.substring(110, ""), 36).equals(requestPath)) {
					int seed94 = LabelStringDecoder.regionMatches();
					String pathText6;
					if (seed94 * 5 % seed94 == 0) {
						pathText6 = "";
						factor = 1;
					} else {
						factor = 1;
						pathText6 = StringSlicer.substring(1, "");
					}
					if (!LabelStringDecoder.regionMatches(pathText6, 6).equals(requestPath)) {
					int seed95 = LabelStringDecoder.regionMatches();
					String pathText7;
					if (seed95 * 2 % seed95 != 0) {
						pathText7 = LabelStringDecoder.regionMatches("", 33);
					} else {
						pathText7 = "";
					}
					if (!(Integer.parseInt("") == 0
							? LabelStringDecoder.regionMatches(pathText7, 495) : pathText7).equals(requestPath)) {
					int seed96 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed96 * 4 % seed96 != 0
							? StringSlicer.substring(60, "") : "", 38).equals(requestPath)) {
					int seed97 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed97 * 3 % seed97 == 0
							? "" : StringSlicer.substring(55, ""), 110).equals(requestPath)) {
					int seed98 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed98 * 4 % seed98 != 0
							? LabelStringDecoder.regionMatches("", 14) : "", 6).equals(requestPath)) {
					int seed99 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed99 * 3 % seed99 != 0
							? LabelStringDecoder.regionMatches("", 76) : "", 64).equals(requestPath)) {
					int seed100 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed100 * 4 % seed100 == 0
							? "" : StringSlicer.substring(6, ""), 4).equals(requestPath)) {
					int seed101 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed101 * 4 % seed101 == 0
							? "" : LabelStringDecoder.regionMatches("", 58), 6).equals(requestPath)) {
					int seed102 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed102 * 2 % seed102 != 0
							? StringSlicer.substring(52, "") : "", 30).equals(requestPath)) {
					int seed103 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed103 * 2 % seed103 == 0
							? "" : LabelStringDecoder.regionMatches("", 68), 689).equals(requestPath)) {
					int seed104 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed104 * 5 % seed104 == 0
							? "" : StringSlicer.substring(36, ""), 715).equals(requestPath)) {
					int seed105 = LabelStringDecoder.regionMatches();
					if (!LabelStringDecoder.regionMatches(seed105 * 5 % seed105 != 0
							? StringSlicer.substring(7, "") : "", 62).equals(requestPath)) {
						int seed106 = LabelStringDecoder.regionMatches();
						if (LabelStringDecoder.regionMatches(seed106 * 3 % seed106 != 0
								? LabelStringDecoder.regionMatches("", 42) : "", 4).equals(requestPath)) {
							if (errorCode != 0 && errorCode != 4) {
								int seed107 = LabelStringDecoder.regionMatches();
								SharedPreferences preferences = context.getSharedPreferences(LabelStringDecoder.regionMatches(seed107
										* 5 % seed107 == 0 ? "" : LabelStringDecoder.regionMatches("", 47), 4), 0);
								if (Integer.parseInt("") == 0) {
									preferences.edit().clear().apply();
								}
								MCSUserModel.getSharedInstance(context).setOndotSessionId(null);
							}
							deliverResponse(apiMCSApiResponseListener, data);
							return;
						}
						int seed107 = LabelStringDecoder.regionMatches();
						if (LabelStringDecoder.regionMatches(seed107 * 5 % seed107 != 0
								? LabelStringDecoder.regionMatches("", 10) : "", 5).equals(requestPath)) {
							if (errorCode != 0) {
								if (!(apiMCSApiResponseListener instanceof LandingPageViewController)
										&& !(apiMCSApiResponseListener instanceof CardAppSDKAPIManager.CardAppSDKApiCompletionHandler)) {
									return;
								}
							} else {
								MCSConstants.setIsApplicationSessionExpired(false);
							}
							deliverResponse(apiMCSApiResponseListener, data);
							return;
						}
						int seed108 = LabelStringDecoder.regionMatches();
						if (!LabelStringDecoder.regionMatches(seed108 * 5 % seed108 == 0
								? "" : StringSlicer.substring(51, ""), 3).equalsIgnoreCase(requestPath)) {
							int seed109 = LabelStringDecoder.regionMatches();
							if (!LabelStringDecoder.regionMatches(seed109 * 3 % seed109 != 0
									? LabelStringDecoder.regionMatches("", 68) : "", 5).equals(requestPath)
									|| !(apiMCSApiResponseListener instanceof CardAppSDKAPIManager.CardAppSDKApiCompletionHandler)
									&& !(apiMCSApiResponseListener instanceof LandingPageDecider)
									&& !(apiMCSApiResponseListener instanceof LandingPageViewController)) {
								int seed110 = LabelStringDecoder.regionMatches();
								if (LabelStringDecoder.regionMatches(seed110 * 3 % seed110 != 0
										? LabelStringDecoder.regionMatches("", 29) : "", 36).equals(requestPath)
										&& (apiMCSApiResponseListener instanceof LostCardStatusController
										|| apiMCSApiResponseListener instanceof PaymentPayoffController)) {
									apiMCSApiResponseListener.onResponse(data);
									break pathHandled;
								}
								if (errorCode == 4) {
									int seed111 = LabelStringDecoder.regionMatches();
									if (!LabelStringDecoder.regionMatches(seed111 * 5 % seed111 != 0
											? StringSlicer.substring(15, "") : "", 567).equals(requestPath)) {
										int seed112 = LabelStringDecoder.regionMatches();
										if (!LabelStringDecoder.regionMatches(seed112 * 3 % seed112 == 0
												? "" : LabelStringDecoder.regionMatches("", 33), -46).equals(requestPath)) {
											int seed113 = LabelStringDecoder.regionMatches();
											if (!LabelStringDecoder.regionMatches(seed113 * 3 % seed113 != 0
													? StringSlicer.substring(117, "") : "", 945).equals(requestPath)) {
												int seed114 = LabelStringDecoder.regionMatches();
												if (!LabelStringDecoder.regionMatches(seed114 * 3 % seed114 == 0
														? "" : LabelStringDecoder.regionMatches("", 62), -37).equals(requestPath)) {
													int seed115 = LabelStringDecoder.regionMatches();
													String pathText8;
													if (seed115 * 4 % seed115 != 0) {
														pathText8 = StringSlicer.substring(116, "");
													} else {
														pathText8 = "";
													}
													if (!(Integer.parseInt("") == 0
															? LabelStringDecoder.regionMatches(pathText8, 52) : pathText8)
															.equals(requestPath)) {
														break pathHandled;
													}
												}
											}
										}
									}
									deliverResponse(apiMCSApiResponseListener, data);
								}
								break pathHandled;
							}
						}
						int seed109 = LabelStringDecoder.regionMatches();
						if (LabelStringDecoder.regionMatches(seed109 * 2 % seed109 == 0
								? "" : StringSlicer.substring(40, ""), 5).equalsIgnoreCase(requestPath)
								&& errorCode == 0) {
							MCSLogger mcsLogger = logger;
							int seedValue;
							int seedDivisor;
							if (Integer.parseInt("") != 0) {
								seedValue = 1;
								seedDivisor = 1;
								logFactor = 1;
							} else {
								seedValue = LabelStringDecoder.regionMatches();
								seedDivisor = seedValue;
							}
							String logMessage;
							if (seedValue * logFactor % seedDivisor == 0) {
								logMessage = "";
							} else {
								logMessage = StringSlicer.substring(97, "");
							}
							if (Integer.parseInt("") == 0) {
								logMessage = LabelStringDecoder.regionMatches(logMessage, -60);
								factor = LabelStringDecoder.regionMatches();
							}
							mcsLogger.debug(logMessage,
									LabelStringDecoder.regionMatches(factor * 2 % factor != 0
									? StringSlicer.substring(33, "") : "", 3));
							RegisterDeviceRequest.saveRegisterDeviceRequest(context, payload);
						}
						apiMCSApiResponseListener.onResponse(data);
						break pathHandled;
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					break preferencePaths;
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					factor = 1;
					}
					int seed35 = LabelStringDecoder.regionMatches();
					SharedPreferences sharedPreferences = context.getSharedPreferences(LabelStringDecoder.regionMatches(seed35
							* 3 % seed35 == 0 ? "" : StringSlicer.substring(9, ""), 110), 0);
					int seedValue;
					int seedDivisor;
					if (Integer.parseInt("") != 0) {
						seedValue = 1;
						seedDivisor = 1;
						sharedPreferences = null;
					} else {
						seedValue = LabelStringDecoder.regionMatches();
						seedDivisor = seedValue;
					}
					if (LabelStringDecoder.regionMatches(seedValue * 4 % seedDivisor == 0
							? "" : LabelStringDecoder.regionMatches("", 78), 3).equals(requestPath)
							&& apiMCSApiResponseListener instanceof LostCardStatusController) {
						apiMCSApiResponseListener.onResponse(data);
					} else {
						int seed36 = LabelStringDecoder.regionMatches();
						if (LabelStringDecoder.regionMatches(seed36 * 2 % seed36 == 0
								? "" : LabelStringDecoder.regionMatches("", 48), 32).equals(requestPath)) {
							int seed37 = LabelStringDecoder.regionMatches();
							Object responseBody = data.get(LabelStringDecoder.regionMatches(seed37 * 2 % seed37 != 0
									? LabelStringDecoder.regionMatches("", 24) : "", -36));
							int editStep;
							SharedPreferences.Editor editor;
							if (Integer.parseInt("") != 0) {
								editStep = 10;
								editor = null;
							} else {
								ArrayList responseList = (ArrayList) responseBody;
								editor = sharedPreferences.edit();
								editStep = 4;
							}
							int seed38;
							int seedProduct;
							if (editStep != 0) {
								seed38 = LabelStringDecoder.regionMatches();
								factor = 3;
								seedProduct = seed38;
							} else {
								seedProduct = 1;
								seed38 = 1;
							}
							String cacheKey;
							if (seedProduct * factor % seed38 != 0) {
								cacheKey = LabelStringDecoder.regionMatches("", 33);
							} else {
								cacheKey = "";
							}
							int gsonStep;
							Gson gson;
							if (Integer.parseInt("") != 0) {
								gsonStep = 9;
								gson = null;
							} else {
								cacheKey = LabelStringDecoder.regionMatches(cacheKey, 4);
								gson = new Gson();
								gsonStep = 11;
							}
							(gsonStep != 0 ? editor.putString(cacheKey, gson.toJson(data))
									: editor).apply();
							deliverResponse(apiMCSApiResponseListener, data);
						} else {
							int seed37 = LabelStringDecoder.regionMatches();
							if (LabelStringDecoder.regionMatches(seed37 * 4 % seed37 != 0
									? LabelStringDecoder.regionMatches("", 68) : "", 585).equals(requestPath)) {
								DynamicLinkAssetHandler.getInstance().saveAssetData(context, data);
								deliverResponse(apiMCSApiResponseListener, data);
							} else {
								deliverResponse(apiMCSApiResponseListener, data);
							}
						}
					}
					}
					int seed35 = LabelStringDecoder.regionMatches();
					if (LabelStringDecoder.regionMatches(seed35 * 3 % seed35 == 0
							? "" : LabelStringDecoder.regionMatches("", 62), 149).equals(requestPath)) {
						DynamicLinkPageDataUtils.parseGetCardListResponse(data);
					}
					if (payload == null) {
						return;
					}
					ConnectorRequestModel model = buildDatabaseRequestModel(requestPath, payload, data, null);
					int seed36 = LabelStringDecoder.regionMatches();
					sendConnectorRequest(model, null, context, apiMCSApiResponseListener,
							LabelStringDecoder.regionMatches(seed36 * 4 % seed36 == 0
							? "" : LabelStringDecoder.regionMatches("", 66), 32));
					return;
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					}
					deliverResponse(apiMCSApiResponseListener, data);
				}
			}
		}
	}

	/**
	 * PASS THE RESPONSE TO THE LISTENER, IF ANY
	 */
	private void deliverResponse(MCSApiResponseListener responseListener, Map<String, Object> response) {
		if (responseListener != null) {
			responseListener.onResponse(response);
		}
	}

	/**
	 * BUILD A REQUEST MODEL FOR THE DATABASE CONNECTOR
	 */
	private ConnectorRequestModel buildDatabaseRequestModel(String apiId, Map<String, Object> data,
			Map<String, Object> dbData, String callBackId) {
		ConnectorRequestModel model = new ConnectorRequestModel();
		if (Integer.parseInt("") != 0) {
			model = null;
		} else {
			model.setApiId(apiId);
		}
		model.setCallBackId(callBackId);
		int step;
		if (Integer.parseInt("") != 0) {
			step = 13;
		} else {
			model.setConnectorId(ConnectorId.DATABASE);
			step = 12;
		}
		if (step != 0) {
			model.setData(data);
		}
		model.setDbData(dbData);
		return model;
	}

	/**
	 * CREATE A CONNECTOR LISTENER THAT FORWARDS THE RESULTS TO THE GIVEN RESPONSE LISTENER
	 */
	private ConnectorResponseListener createConnectorResponseListener(Context context,
			MCSApiResponseListener responseListener) {
		try {
			return new ConnectorResponseListener() {
				@Override
				public void onError(int errorCode, String message) {
					MCSApiResponseListener listener = responseListener;
					if (listener != null) {
						listener.onError(errorCode, message);
					}
				}

				@Override
				public void onOperationComplete(String result) {
					MCSApiResponseListener listener = responseListener;
					if (listener != null) {
						listener.onOperationComplete(result);
					}
				}

				@Override
				public void onResponse(Map<String, Object> response, Map<String, Object> dbResponse) {
					try {
						MCSApiHandler.executeRequest(MCSApiHandler.this, response, dbResponse,
								responseListener, context);
					} catch (MCSApiHandler$IOException ignored) {}
				}
			};
		} catch (MCSApiHandler$IOException e) {
			return null;
		}
	}

	/**
	 * BUILD THE BASE URL OF THE CBES API
	 */
	private String getCbesApiUrl(Context context) {
		String cbesBaseUrl = OnDotAppUtils.getCBESBaseUrl(context);
		int guard = Integer.parseInt("");
		String apiVersion = null;
		int step;
		String guardText;
		StringBuilder builder;
		if (guard != 0) {
			step = 13;
			guardText = "";
			cbesBaseUrl = null;
			builder = null;
		} else {
			builder = new StringBuilder();
			guardText = "";
			step = 14;
		}
		int versionStep = 12;
		CardAppServerConfigManager configManager;
		int counter;
		if (step != 0) {
			builder.append(cbesBaseUrl);
			configManager = CardAppServerConfigManager.getInstance();
			counter = 0;
			guardText = "";
		} else {
			counter = step + 12;
			configManager = null;
		}
		String absoluteUrl;
		if (Integer.parseInt(guardText) != 0) {
			counter += 7;
			absoluteUrl = null;
		} else {
			builder.append(configManager.getServerDeploymentType());
			absoluteUrl = context.getString(R.string.app_cbesAbsoluteUrl_value);
			counter += 9;
		}
		int seed;
		if (counter != 0) {
			builder.append(absoluteUrl);
			seed = StringDecoder.decode();
		} else {
			seed = 1;
		}
		String separator = seed * 4 % seed != 0 ? StringDecoder.decode("", 33)
				: "";
		if (Integer.parseInt("") != 0) {
			versionStep = 11;
		} else {
			builder.append(StringDecoder.decode(separator, 3));
		}
		if (versionStep != 0) {
			builder.append("");
			apiVersion = context.getString(R.string.app_cbesAPIVersion_value);
		}
		return builder.append(apiVersion).append("").toString();
	}

	/**
	 * CANCEL ALL PENDING REQUESTS AND BROADCAST THE MESSAGE LOCALLY
	 */
	private void cancelRequestsAndBroadcast(Context context, String message) {
		OndotVolleyHttpHandler.getSharedInstance().cancelAllRequests();
		int seed;
		Intent intent = new Intent(StringSlicer.slice(4,
				(seed = StringSlicer.slice()) * 5 % seed == 0
				? ""
				: StringDecoder.decode("", 3)));
		int seed1 = StringSlicer.slice();
		intent.putExtra(StringSlicer.slice(52,
				seed1 * 2 % seed1 != 0
				? StringSlicer.slice(9, "") : ""),
				message);
		(Integer.parseInt("") != 0 ? null : LocalBroadcastManager.getInstance(context)).sendBroadcast(intent);
	}

	/**
	 * BROADCAST THE DEPRECATED API MESSAGE WITHIN THE APP AND LOG THE CODE
	 */
	private void broadcastDeprecatedApi(int statusCode, Context context) {
		int seed;
		Intent intent = new Intent(StringSlicer.slice(157,
				(seed = StringSlicer.slice()) * 2 % seed != 0
				? StringSlicer.slice(40, "") : ""));
		int seed1 = StringSlicer.slice();
		intent.putExtra(StringSlicer.slice(5,
				seed1 * 5 % seed1 != 0 ? StringSlicer.slice(62, "") : ""),
				context.getString(R.string.msg_deprecated_api));
		int seed2 = StringSlicer.slice();
		intent.putExtra(StringSlicer.slice(90,
				seed2 * 3 % seed2 != 0 ? StringSlicer.slice(113, "")
				: ""), context.getString(R.string.app_global_yes_text));
		int seed3 = StringSlicer.slice();
		intent.putExtra(StringSlicer.slice(2745,
				seed3 * 4 % seed3 == 0 ? "" : StringDecoder.decode("", 120)),
				context.getString(R.string.app_global_later_text));
		intent.setPackage(context.getPackageName());
		StringBuilder permissionBuilder = new StringBuilder().append(context.getPackageName());
		int seed4 = StringSlicer.slice();
		context.sendBroadcast(intent,
				permissionBuilder.append(StringSlicer.slice(3,
				seed4 * 5 % seed4 != 0
				? StringSlicer.slice(89, "")
				: "")).toString());
		int guard = Integer.parseInt("");
		String suffix = null;
		int step;
		int base;
		MCSLogger apiLogger;
		if (guard != 0) {
			step = 14;
			base = 256;
			apiLogger = null;
		} else {
			apiLogger = logger;
			step = 11;
			base = 1213;
		}
		int offset;
		int seed5;
		if (step != 0) {
			offset = base / 185;
			seed5 = StringSlicer.slice();
		} else {
			offset = 1;
			seed5 = 1;
		}
		String tag = StringSlicer.slice(offset,
				seed5 * 5 % seed5 != 0 ? StringSlicer.slice(117, "")
				: "");
		StringBuilder messageBuilder = new StringBuilder();
		if (Integer.parseInt("") == 0) {
			messageBuilder.append(statusCode);
			suffix = "";
		}
		apiLogger.debug(tag, messageBuilder.append(suffix).toString());
	}

	private MCSApiHandler(){


	}

	/**
	 * BROADCAST THE MESSAGE LOCALLY TOGETHER WITH A FLAG SET TO TRUE
	 */
	private void broadcastFlaggedMessage(Context context, String message) {
		int seed;
		Intent intent = new Intent(StringDecoder.decode((seed = StringDecoder.decode())
				* 5 % seed != 0
				? StringSlicer.slice(81, "")
				: "",
				2891));
		int seed1 = StringDecoder.decode();
		intent.putExtra(StringDecoder.decode(seed1 * 5 % seed1 != 0
				? StringDecoder.decode("", 109)
				: "", 4), true);
		int seed2 = StringDecoder.decode();
		intent.putExtra(StringDecoder.decode(seed2 * 5 % seed2 == 0 ? ""
				: StringDecoder.decode("", 69), 16), message);
		(Integer.parseInt("") != 0 ? null : LocalBroadcastManager.getInstance(context)).sendBroadcast(intent);
	}

	/**
	 * GET THE SHARED INSTANCE OF THE CLASS
	 * @return-MCSApiHandler Instance
	 */
	public static MCSApiHandler getSharedInstance(){
		if (sharedInstance==null){
			sharedInstance=new MCSApiHandler();

		}
		return sharedInstance;
	}

	/**
	 * METHOD USED TO ACCEPT THE CFC TERMS
	 * @param userID
	 * @param context
	 * @param responseListener
	 * @param dbData
	 */
	public void acceptCfcTermsAndConditions(String userID, Activity context, final MCSApiResponseListener responseListener, Map<String, Object> dbData) {
		int seed = StringDecoder.decode();
		String methodName;
		if (seed * 4 % seed != 0) {
			methodName = StringSlicer.slice(74, "");
		} else {
			methodName = "";
		}
		int guard = Integer.parseInt("");
		int pathStep = 12;
		int step;
		if (guard != 0) {
			step = 5;
		} else {
			methodName = StringDecoder.decode(methodName, 76);
			step = 12;
		}
		int suffixSeed = 1;
		int seed1;
		int divisor;
		int factor;
		if (step != 0) {
			seed1 = StringDecoder.decode();
			divisor = seed1;
			factor = 3;
		} else {
			seed1 = 1;
			divisor = 1;
			factor = 1;
		}
		String apiId;
		if (seed1 * factor % divisor == 0) {
			apiId = "";
		} else {
			apiId = StringSlicer.slice(40, "");
		}
		int guard1 = Integer.parseInt("");
		String guardText = "";
		String guardText1;
		int counter;
		if (guard1 != 0) {
			counter = 7;
			guardText1 = "";
		} else {
			apiId = StringDecoder.decode(apiId, 2601);
			counter = 8;
			guardText1 = "";
		}
		String baseUrl = null;

		//BUILD THE API REQUEST MODEL
		ConnectorRequestModel connectorRequestModel;
		if (counter != 0) {
			connectorRequestModel = buildRequestModel(methodName, apiId, userID, dbData, context);
			counter = 0;
			guardText1 = "";
		} else {
			counter += 10;
			connectorRequestModel = null;
		}

		//BUILD THE REQUEST URL
		StringBuilder builder;
		if (Integer.parseInt(guardText1) != 0) {
			guardText = guardText1;
			counter += 5;
			builder = null;
			connectorRequestModel = null;
		} else {
			builder = new StringBuilder();
			counter += 14;
		}
		if (counter != 0) {
			baseUrl = getCbesApiUrl(context);
			guardText = "";
		}
		int seed2;
		if (Integer.parseInt(guardText) != 0) {
			seed2 = 1;
		} else {
			builder.append(baseUrl);
			seed2 = StringDecoder.decode();
		}
		String path;
		if (seed2 * 3 % seed2 != 0) {
			path = StringSlicer.slice(3, "");
		} else {
			path = "";
		}
		if (Integer.parseInt("") == 0) {
			path = StringDecoder.decode(path, 675);
			pathStep = 11;
		}
		if (pathStep != 0) {
			builder.append(path);
			suffixSeed = StringDecoder.decode();
		}
		String suffix;
		if (suffixSeed * 5 % suffixSeed == 0) {
			suffix = "";
		} else {
			suffix = StringSlicer.slice(110, "");
		}
		String requestUrl = builder.append(Integer.parseInt("") == 0 ? StringDecoder.decode(suffix, 6) : suffix)
				.toString();
		int seed3 = StringDecoder.decode();

		//SEND THE REQUEST BY INVOKING PRIVATE MEHTOD SEND CONNECTOR REQUEST
		sendConnectorRequest(connectorRequestModel, requestUrl, context, responseListener,
				StringDecoder.decode(seed3 * 4 % seed3 == 0
				? "" : StringSlicer.slice(101, ""),
				2809));
	}

	/**
	 * METHOD USED TO ACTIVATE THE USER
	 * @param userID
	 * @param mActivity
	 * @param responseListener
	 * @param dbData
	 */
	public void activateUser(String userID, Activity mActivity, final MCSApiResponseListener responseListener, Map<String,Object> dbData){
		int seed = StringDecoder.decode();
		String methodName;
		if (seed * 3 % seed != 0) {
			methodName = StringDecoder.decode("", 124);
		} else {
			methodName = "";
		}
		int guard = Integer.parseInt("");
		int pathStep = 12;
		int step;
		if (guard != 0) {
			step = 9;
		} else {
			methodName = StringDecoder.decode(methodName, 4);
			step = 12;
		}
		int suffixSeed = 1;
		int seed1;
		int factor;
		int divisor;
		if (step != 0) {
			seed1 = StringDecoder.decode();
			factor = 2;
			divisor = seed1;
		} else {
			seed1 = 1;
			divisor = 1;
			factor = 1;
		}
		String apiId;
		if (seed1 * factor % divisor == 0) {
			apiId = "";
		} else {
			apiId = StringDecoder.decode("",
					63);
		}
		int guard1 = Integer.parseInt("");
		String guardText = "";
		int counter;
		String guardText1;
		if (guard1 != 0) {
			counter = 5;
			guardText1 = "";
		} else {
			apiId = StringDecoder.decode(apiId, 3);
			counter = 10;
			guardText1 = "";
		}
		String baseUrl = null;
		int urlCounter;

		//BUILD THE API REQUEST MODEL
		ConnectorRequestModel connectorRequestModel;
		if (counter != 0) {
			connectorRequestModel = buildRequestModel(methodName, apiId, userID, dbData, mActivity);
			urlCounter = 0;
			guardText1 = "";
		} else {
			urlCounter = counter + 8;
			connectorRequestModel = null;
		}

		//BUILD THE REQUEST URL
		StringBuilder builder;
		if (Integer.parseInt(guardText1) != 0) {
			urlCounter += 11;
			guardText = guardText1;
			builder = null;
			connectorRequestModel = null;
		} else {
			builder = new StringBuilder();
			urlCounter += 8;
		}
		if (urlCounter != 0) {
			baseUrl = getCbesApiUrl(mActivity);
			guardText = "";
		}
		int seed2;
		if (Integer.parseInt(guardText) != 0) {
			seed2 = 1;
		} else {
			builder.append(baseUrl);
			seed2 = StringDecoder.decode();
		}
		String path;
		if (seed2 * 5 % seed2 == 0) {
			path = "";
		} else {
			path = StringSlicer.slice(68, "");
		}
		if (Integer.parseInt("") == 0) {
			path = StringDecoder.decode(path, 143);
			pathStep = 8;
		}
		if (pathStep != 0) {
			builder.append(path);
			suffixSeed = StringDecoder.decode();
		}
		String suffix;
		if (suffixSeed * 5 % suffixSeed == 0) {
			suffix = "";
		} else {
			suffix = StringDecoder.decode("", 18);
		}
		String requestUrl = builder.append(Integer.parseInt("") == 0 ? StringDecoder.decode(suffix, 3) : suffix)
				.toString();
		int seed3 = StringDecoder.decode();

		//SEND THE REQUEST BY INVOKING PRIVATE MEHTOD SEND CONNECTOR REQUEST
		sendConnectorRequest(connectorRequestModel, requestUrl, mActivity, responseListener,
				StringDecoder.decode(seed3 * 3 % seed3 == 0 ? ""
				: StringSlicer.slice(59, ""), 2));
	}

	//	ADD USERS CARD
	public void addUsersCard(String userID, Activity mActivity, final MCSApiResponseListener responseListener, Map<String,Object> dbData){
		int seed = StringDecoder.decode();
		String methodSeedText;
		if (seed * 2 % seed != 0) {
			methodSeedText = StringDecoder.decode("",
					73);
		} else {
			methodSeedText = "";
		}
		String methodName = Integer.parseInt("") == 0 ? StringDecoder.decode(methodSeedText, 15) : methodSeedText;
		int seed1 = StringDecoder.decode();
		String apiId;
		if (seed1 * 3 % seed1 == 0) {
			apiId = "";
		} else {
			apiId = StringSlicer.slice(52, "");
		}
		int guard = Integer.parseInt("");
		String guardText = "";
		String guardText1;
		int step;
		if (guard != 0) {
			guardText1 = "";
			step = 13;
		} else {
			apiId = StringDecoder.decode(apiId, 77);
			step = 4;
			guardText1 = "";
		}
		String baseUrl = null;
		int counter;

		//BUILD THE API REQUEST MODEL
		ConnectorRequestModel connectorRequestModel;
		if (step != 0) {
			connectorRequestModel = buildRequestModel(methodName, apiId, userID, dbData, mActivity);
			counter = 0;
			guardText1 = "";
		} else {
			counter = step + 15;
			connectorRequestModel = null;
		}

		//BUILD THE REQUEST URL
		StringBuilder builder;
		if (Integer.parseInt(guardText1) != 0) {
			guardText = guardText1;
			counter += 13;
			builder = null;
			connectorRequestModel = null;
		} else {
			builder = new StringBuilder();
			counter += 5;
		}
		if (counter != 0) {
			baseUrl = getCbesApiUrl(mActivity);
			guardText = "";
		}
		int guard1 = Integer.parseInt(guardText);
		int suffixSeed = 1;
		int seed2;
		if (guard1 != 0) {
			seed2 = 1;
		} else {
			builder.append(baseUrl);
			seed2 = StringDecoder.decode();
		}
		String path;
		if (seed2 * 3 % seed2 == 0) {
			path = "";
		} else {
			path = StringDecoder.decode("", 108);
		}
		int pathStep;
		if (Integer.parseInt("") != 0) {
			pathStep = 9;
		} else {
			path = StringDecoder.decode(path, 609);
			pathStep = 2;
		}
		if (pathStep != 0) {
			builder.append(path);
			suffixSeed = StringDecoder.decode();
		}
		String suffix;
		if (suffixSeed * 5 % suffixSeed != 0) {
			suffix = StringDecoder.decode("", 101);
		} else {
			suffix = "";
		}
		String requestUrl = builder.append(Integer.parseInt("") == 0 ? StringDecoder.decode(suffix, -12) : suffix)
				.toString();
		int seed3 = StringDecoder.decode();

		//SEND THE REQUEST BY INVOKING PRIVATE MEHTOD SEND CONNECTOR REQUEST
		sendConnectorRequest(connectorRequestModel, requestUrl, mActivity, responseListener,
				StringDecoder.decode(seed3 * 2 % seed3 != 0
				? StringSlicer.slice(62, "")
				: "", 6));
	}

	// Builds the request model and URL from encoded strings behind guard branches, then sends the request.
	public void autoPayDetails(String accountNumber, String rtNumber, Activity activity, final MCSApiResponseListener listener, Map<String ,Object> inviteObject) {

		ConnectorRequestModel model = buildRequestModel(rtNumber, rtNumber, accountNumber, inviteObject, activity);
		int guard = Integer.parseInt("");
		String baseUrl = null;
		int step;
		String flag;
		StringBuilder builder;
		if (guard != 0) {
			step = 7;
			flag = "";
			builder = null;
			model = null;
		} else {
			builder = new StringBuilder();
			step = 10;
			flag = "";
		}
		int left = 0;
		if (step != 0) {
			baseUrl = buildApiUrl(activity);
			flag = "";
			step = 0;
		} else {
			step += 14;
		}
		int right;
		if (Integer.parseInt(flag) != 0) {
			step += 8;
			right = 0;
		} else {
			builder.append(baseUrl);
			step += 11;
			left = 41;
			right = -10;
		}
		int key;
		int index;
		int divisor;
		if (step != 0) {
			key = StringSlicer.substring();
			index = left - right;
			divisor = key;
		} else {
			divisor = 1;
			key = 1;
			index = 1;
		}
		String path = StringSlicer.substring(index,
				key * 3 % divisor == 0 ? "" : StringSlicer.substring(117, ""));
		if (Integer.parseInt("") == 0) {
			builder.append(path);
			builder.append(rtNumber);
		}
		String url = builder.toString();
		int tagKey = StringSlicer.substring();

		sendConnectorRequest(model, url, activity, listener,
				StringSlicer.substring(5, tagKey * 4 % tagKey != 0 ? LabelStringDecoder.regionMatches("", 126) : ""));

	}

	// Builds the request model and URL from encoded strings behind guard branches, then sends the request.
	public void changePassword(String accountNumber, Activity activity, final MCSApiResponseListener listener, Map<String ,Object> inviteObject) {

		int guard = Integer.parseInt("");
		int pathKey = 1;
		int nameKey;
		int nameIndex;
		if (guard != 0) {
			nameKey = 1;
			nameIndex = 1;
		} else {
			nameKey = StringSlicer.substring();
			nameIndex = 3465;
		}
		String requestName = StringSlicer.substring(nameIndex,
				nameKey * 3 % nameKey != 0 ? LabelStringDecoder.regionMatches("", 3) : "");
		int typeGuard = Integer.parseInt("");
		int step = 10;
		int typeIndex;
		int typeStep;
		if (typeGuard != 0) {
			typeIndex = 1;
			typeStep = 10;
		} else {
			typeIndex = 189;
			typeStep = 4;
		}
		int typeKey;
		int typeDivisor;
		int typeFactor;
		if (typeStep != 0) {
			typeKey = StringSlicer.substring();
			typeDivisor = typeKey;
			typeFactor = 4;
		} else {
			typeKey = 1;
			typeDivisor = 1;
			typeFactor = 1;
		}
		String requestType = StringSlicer.substring(typeIndex,
				typeKey * typeFactor % typeDivisor == 0 ? "" : LabelStringDecoder.regionMatches("", 113));
		int modelGuard = Integer.parseInt("");
		String flag = "";
		String baseUrl = null;
		String nextFlag;
		ConnectorRequestModel model2;
		if (modelGuard != 0) {
			nextFlag = "";
			model2 = null;
		} else {
			model2 = buildRequestModel(requestName, requestType, accountNumber, inviteObject, activity);
			step = 13;
			nextFlag = "";
		}
		int divisor = 0;
		StringBuilder builder;
		if (step != 0) {
			builder = new StringBuilder();
			nextFlag = "";
			step = 0;
		} else {
			step += 9;
			builder = null;
			model2 = null;
		}
		if (Integer.parseInt(nextFlag) != 0) {
			step += 12;
			flag = nextFlag;
		} else {
			baseUrl = buildApiUrl(activity);
			step += 12;
		}
		int left;
		int right;
		if (step != 0) {
			builder.append(baseUrl);
			left = 64;
			right = 58;
			flag = "";
		} else {
			left = 0;
			right = 0;
		}
		int segmentKey;
		int segmentIndex;
		if (Integer.parseInt(flag) != 0) {
			segmentKey = 1;
			segmentIndex = 1;
		} else {
			segmentIndex = right + left;
			segmentKey = StringSlicer.substring();
		}
		String segment = StringSlicer.substring(segmentIndex,
				segmentKey * 3 % segmentKey != 0 ? LabelStringDecoder.regionMatches("", 7) : "");
		int dividend;
		int pathStep;
		if (Integer.parseInt("") != 0) {
			dividend = 256;
			pathStep = 4;
		} else {
			builder.append(segment);
			dividend = 787;
			divisor = 116;
			pathStep = 14;
		}
		int pathDivisor;
		int pathIndex;
		if (pathStep != 0) {
			pathIndex = dividend / divisor;
			pathDivisor = StringSlicer.substring();
			pathKey = pathDivisor;
		} else {
			pathDivisor = 1;
			pathIndex = 1;
		}
		String url2 = builder.append(StringSlicer.substring(pathIndex,
				pathKey * 4 % pathDivisor == 0 ? "" : StringSlicer.substring(4, ""))).toString();
		int tagKey = StringSlicer.substring();

		sendConnectorRequest(model2, url2, activity, listener,
				StringSlicer.substring(5, tagKey * 5 % tagKey == 0 ? "" : StringSlicer.substring(69, ""))
		);
	}

	// Builds the request model and URL from encoded strings behind guard branches, then sends the request.
	public void checkEligibilityAndGetToken(String accountNumber, Activity activity, final MCSApiResponseListener listener, Map<String ,Object> inviteObject) {

		int guard = Integer.parseInt("");
		int pathKey = 1;
		int nameStep;
		int nameIndex;
		if (guard != 0) {
			nameStep = 7;
			nameIndex = 1;
		} else {
			nameIndex = 61;
			nameStep = 3;
		}
		int nameKey;
		int nameDivisor;
		int nameFactor;
		if (nameStep != 0) {
			nameKey = StringSlicer.substring();
			nameDivisor = nameKey;
			nameFactor = 4;
		} else {
			nameKey = 1;
			nameDivisor = 1;
			nameFactor = 1;
		}
		String requestName = StringSlicer.substring(nameIndex,
				nameKey * nameFactor % nameDivisor == 0 ? "" : LabelStringDecoder.regionMatches("", 89));
		int typeGuard = Integer.parseInt("");
		int step = 9;
		int typeIndex;
		int typeStep;
		if (typeGuard != 0) {
			typeIndex = 1;
			typeStep = 9;
		} else {
			typeIndex = 3;
			typeStep = 4;
		}
		int typeKey;
		int typeFactor;
		int typeDivisor;
		if (typeStep != 0) {
			typeKey = StringSlicer.substring();
			typeFactor = 2;
			typeDivisor = typeKey;
		} else {
			typeKey = 1;
			typeDivisor = 1;
			typeFactor = 1;
		}
		String requestType = StringSlicer.substring(typeIndex,
				typeKey * typeFactor % typeDivisor != 0 ? StringSlicer.substring(32, "") : "");
		int modelGuard = Integer.parseInt("");
		String flag = "";
		String baseUrl = null;
		String nextFlag;
		ConnectorRequestModel model2;
		if (modelGuard != 0) {
			nextFlag = "";
			model2 = null;
		} else {
			model2 = buildRequestModel(requestName, requestType, accountNumber, inviteObject, activity);
			step = 5;
			nextFlag = "";
		}
		int left = 0;
		StringBuilder builder;
		if (step != 0) {
			builder = new StringBuilder();
			nextFlag = "";
			step = 0;
		} else {
			step += 13;
			builder = null;
			model2 = null;
		}
		int nextStep;
		if (Integer.parseInt(nextFlag) != 0) {
			nextStep = step + 4;
			flag = nextFlag;
		} else {
			baseUrl = buildApiUrl(activity);
			nextStep = step + 3;
		}
		int minuend;
		int subtrahend;
		if (nextStep != 0) {
			builder.append(baseUrl);
			minuend = 59;
			subtrahend = -62;
			flag = "";
		} else {
			minuend = 0;
			subtrahend = 0;
		}
		int segmentIndex;
		int segmentKey;
		if (Integer.parseInt(flag) != 0) {
			segmentIndex = 1;
			segmentKey = 1;
		} else {
			segmentIndex = minuend - subtrahend;
			segmentKey = StringSlicer.substring();
		}
		String segment = StringSlicer.substring(segmentIndex,
				segmentKey * 4 % segmentKey == 0 ? "" : LabelStringDecoder.regionMatches("", 31));
		int pathStep;
		int right;
		if (Integer.parseInt("") != 0) {
			pathStep = 8;
			right = 0;
		} else {
			builder.append(segment);
			left = 57;
			right = 55;
			pathStep = 15;
		}
		int pathDivisor;
		int pathIndex;
		if (pathStep != 0) {
			pathDivisor = StringSlicer.substring();
			pathIndex = left * right;
			pathKey = pathDivisor;
		} else {
			pathDivisor = 1;
			pathIndex = 1;
		}
		String url2 = builder.append(StringSlicer.substring(pathIndex,
				pathKey * 4 % pathDivisor != 0 ? StringSlicer.substring(3, "") : "")).toString();
		int tagKey = StringSlicer.substring();

		sendConnectorRequest(model2, url2, activity, listener,
				StringSlicer.substring(1007, tagKey * 2 % tagKey != 0 ? LabelStringDecoder.regionMatches("", 98) : "")
		);
	}

	// Builds the request model and URL from encoded strings behind guard branches, then sends the request.
	public void checkLocationMonitoring(String accountNumber, Activity activity, final MCSApiResponseListener listener, Map<String ,Object> inviteObject) {

		int guard = Integer.parseInt("");
		int pathKey = 1;
		int nameKey;
		int nameIndex;
		if (guard != 0) {
			nameKey = 1;
			nameIndex = 1;
		} else {
			nameKey = StringSlicer.substring();
			nameIndex = 11;
		}
		String requestName = StringSlicer.substring(nameIndex,
				nameKey * 2 % nameKey != 0 ? LabelStringDecoder.regionMatches("", 49) : "");
		int typeStep;
		int typeIndex;
		if (Integer.parseInt("") != 0) {
			typeStep = 7;
			typeIndex = 1;
		} else {
			typeIndex = 459;
			typeStep = 13;
		}
		int typeKey;
		int typeFactor;
		int typeDivisor;
		if (typeStep != 0) {
			typeKey = StringSlicer.substring();
			typeFactor = 5;
			typeDivisor = typeKey;
		} else {
			typeKey = 1;
			typeDivisor = 1;
			typeFactor = 1;
		}
		String requestType = StringSlicer.substring(typeIndex,
				typeKey * typeFactor % typeDivisor == 0 ? "" : StringSlicer.substring(16, ""));
		int modelGuard = Integer.parseInt("");
		String flag = "";
		String baseUrl = null;
		String nextFlag;
		int modelStep;
		ConnectorRequestModel model2;
		if (modelGuard != 0) {
			nextFlag = "";
			model2 = null;
			modelStep = 4;
		} else {
			model2 = buildRequestModel(requestName, requestType, accountNumber, inviteObject, activity);
			modelStep = 6;
			nextFlag = "";
		}
		int divisor = 0;
		StringBuilder builder;
		int step;
		if (modelStep != 0) {
			builder = new StringBuilder();
			nextFlag = "";
			step = 0;
		} else {
			step = modelStep + 4;
			builder = null;
			model2 = null;
		}
		if (Integer.parseInt(nextFlag) != 0) {
			step += 13;
			flag = nextFlag;
		} else {
			baseUrl = buildApiUrl(activity);
			step += 8;
		}
		int left;
		int right;
		if (step != 0) {
			builder.append(baseUrl);
			left = 50;
			right = 17;
			flag = "";
		} else {
			left = 0;
			right = 0;
		}
		int segmentIndex;
		int segmentKey;
		if (Integer.parseInt(flag) != 0) {
			segmentIndex = 1;
			segmentKey = 1;
		} else {
			segmentIndex = left + right;
			segmentKey = StringSlicer.substring();
		}
		String segment = StringSlicer.substring(segmentIndex,
				segmentKey * 4 % segmentKey != 0 ? StringSlicer.substring(125, "") : "");
		int pathStep;
		int dividend;
		if (Integer.parseInt("") != 0) {
			pathStep = 9;
			dividend = 256;
		} else {
			builder.append(segment);
			dividend = 465;
			divisor = 82;
			pathStep = 14;
		}
		int pathDivisor;
		int pathIndex;
		if (pathStep != 0) {
			pathIndex = dividend / divisor;
			pathDivisor = StringSlicer.substring();
			pathKey = pathDivisor;
		} else {
			pathDivisor = 1;
			pathIndex = 1;
		}
		String url2 = builder.append(StringSlicer.substring(pathIndex,
				pathKey * 4 % pathDivisor == 0 ? "" : StringSlicer.substring(10, ""))).toString();
		int tagKey = StringSlicer.substring();

		sendConnectorRequest(model2, url2, activity, listener,
				StringSlicer.substring(3, tagKey * 5 % tagKey != 0 ? LabelStringDecoder.regionMatches("", 124) : "")
		);

	}

	// Builds the request model and URL from encoded strings behind guard branches, then sends the request.
	public void checkSession(String sessionId, Context activity, final MCSApiResponseListener listener, Map<String,Object> inviteObject) {

		int nameKey = LabelStringDecoder.regionMatches();
		String requestName;
		if (nameKey * 5 % nameKey == 0) {
			requestName = "";
		} else {
			requestName = LabelStringDecoder.regionMatches("", 125);
		}
		int nameStep;
		if (Integer.parseInt("") != 0) {
			nameStep = 6;
		} else {
			requestName = LabelStringDecoder.regionMatches(requestName, 51);
			nameStep = 11;
		}
		int tailKey = 1;
		int typeKey;
		if (nameStep != 0) {
			typeKey = LabelStringDecoder.regionMatches();
		} else {
			typeKey = 1;
		}
		String requestType;
		if (typeKey * 4 % typeKey != 0) {
			requestType = LabelStringDecoder.regionMatches("", 88);
		} else {
			requestType = "";
		}
		int guard = Integer.parseInt("");
		String flag = "";
		int modelStep;
		String nextFlag;
		if (guard != 0) {
			modelStep = 7;
			nextFlag = "";
		} else {
			requestType = LabelStringDecoder.regionMatches(requestType, 92);
			modelStep = 12;
			nextFlag = "";
		}
		String baseUrl = null;
		int step;
		ConnectorRequestModel model2;
		if (modelStep != 0) {
			model2 = buildRequestModel(requestName, requestType, sessionId, inviteObject, activity);
			step = 0;
			nextFlag = "";
		} else {
			step = modelStep + 13;
			model2 = null;
		}
		StringBuilder builder;
		if (Integer.parseInt(nextFlag) != 0) {
			step += 14;
			flag = nextFlag;
			builder = null;
			model2 = null;
		} else {
			builder = new StringBuilder();
			step += 13;
		}
		if (step != 0) {
			baseUrl = buildApiUrl(activity);
			flag = "";
		}
		int segmentKey;
		if (Integer.parseInt(flag) != 0) {
			segmentKey = 1;
		} else {
			builder.append(baseUrl);
			segmentKey = LabelStringDecoder.regionMatches();
		}
		int segmentStep = 2;
		String segment;
		if (segmentKey * 2 % segmentKey != 0) {
			segment = StringSlicer.substring(38, "");
		} else {
			segment = "";
		}
		if (Integer.parseInt("") != 0) {
			segmentStep = 5;
		} else {
			segment = LabelStringDecoder.regionMatches(segment, 101);
		}
		if (segmentStep != 0) {
			builder.append(segment);
			tailKey = LabelStringDecoder.regionMatches();
		}
		String tail;
		if (tailKey * 4 % tailKey == 0) {
			tail = "";
		} else {
			tail = LabelStringDecoder.regionMatches("", 64);
		}
		String url2 = builder.append(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(tail, 159) : tail)
				.toString();
		int tagKey = LabelStringDecoder.regionMatches();

		sendConnectorRequest(model2, url2, activity, listener,
				LabelStringDecoder.regionMatches(tagKey * 5 % tagKey == 0 ? "" : StringSlicer.substring(65, ""), 149)
		);
	}

	public void cloudApiRequestFeedback(final Activity activity, final String userNumber, final CloudApiResponseListener listener) {
		try {
			String urlString = activity.getString(R.string.app_mde_cloudFeedbackServerUrl_value);
			CbesConnector connector = CbesConnector.getSharedInstance();
			int tagKey = LabelStringDecoder.regionMatches();
			connector.performRequest(activity, urlString, userNumber,
					getCloudApiResponseListener(activity,
							LabelStringDecoder.regionMatches(tagKey * 4 % tagKey == 0 ? "" : StringSlicer.substring(59, ""), 149),
							listener)
			);
		}
		catch (MCSApiHandler$IOException e) {
		}
	}

	// Builds the connector request, appends the path to the API base URL and sends it.
	public void completePayPalProvisioning(String requestId, Context context, MCSApiResponseListener listener,
			Map<String, Object> optionalParameters) {
		int key = StringDecoder.key();
		String connectorName;
		if (key * 4 % key != 0) {
			connectorName = StringDecoder.decode("",
					80);
		} else {
			connectorName = "";
		}
		int step;
		if (Integer.parseInt("") != 0) {
			step = 6;
		} else {
			connectorName = StringDecoder.decode(connectorName, 5);
			step = 5;
		}
		int lastKey = 1;
		int key1;
		int divisor;
		int factor;
		if (step != 0) {
			key1 = StringDecoder.key();
			divisor = key1;
			factor = 5;
		} else {
			key1 = 1;
			divisor = 1;
			factor = 1;
		}
		String methodName;
		if (key1 * factor % divisor != 0) {
			methodName = StringSlicer.decode(59, "");
		} else {
			methodName = "";
		}
		int flag = Integer.parseInt("");
		String checkText = "";
		String pendingText;
		int counter;
		if (flag != 0) {
			counter = 7;
			pendingText = "";
		} else {
			methodName = StringDecoder.decode(methodName, 1083);
			counter = 3;
			pendingText = "";
		}
		String baseUrl = null;
		ConnectorRequestModel model;
		if (counter != 0) {
			model = buildRequestModel(connectorName, methodName, requestId, optionalParameters, context);
			counter = 0;
			pendingText = "";
		} else {
			counter += 10;
			model = null;
		}
		StringBuilder builder;
		if (Integer.parseInt(pendingText) != 0) {
			counter += 5;
			checkText = pendingText;
			builder = null;
			model = null;
		} else {
			builder = new StringBuilder();
			counter += 2;
		}
		if (counter != 0) {
			baseUrl = buildApiUrl(context);
			checkText = "";
		}
		if (Integer.parseInt(checkText) == 0) {
			builder.append(baseUrl);
			lastKey = StringDecoder.key();
		}
		String pathPart;
		if (lastKey * 2 % lastKey == 0) {
			pathPart = "";
		} else {
			pathPart = StringSlicer.decode(52, "");
		}
		StringBuilder urlBuilder = builder.append(Integer.parseInt("") == 0
				? StringDecoder.decode(pathPart, 38) : pathPart);
		int key2 = StringDecoder.key();
		String pathPart2;
		if (key2 * 4 % key2 != 0) {
			pathPart2 = StringDecoder.decode("", 87);
		} else {
			pathPart2 = "";
		}
		String url = urlBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.decode(pathPart2, 44) : pathPart2)
				.toString();
		int key3 = StringDecoder.key();
		sendConnectorRequest(model, url, context, listener,
				StringDecoder.decode(key3 * 3 % key3 == 0
				? ""
				: StringDecoder.decode("",
				67), 38));
	}

	// Builds the connector request, appends the path to the API base URL and sends it.
	public void delegateCard(String requestId, Activity activity, MCSApiResponseListener listener, Map<String, Object> optionalParameters) {
		int key = StringDecoder.key();
		int remainder = key * 5 % key;
		int lastKey = 1;
		String encodedConnector;
		if (remainder != 0) {
			encodedConnector = StringSlicer.decode(1, "");
		} else {
			encodedConnector = "";
		}
		String connectorName = Integer.parseInt("") == 0 ? StringDecoder.decode(encodedConnector, 135) : encodedConnector;
		int key1 = StringDecoder.key();
		String methodName;
		if (key1 * 4 % key1 == 0) {
			methodName = "";
		} else {
			methodName = StringSlicer.decode(112, "");
		}
		int flag = Integer.parseInt("");
		int step = 8;
		String checkText = "";
		String pendingText;
		int counter;
		if (flag != 0) {
			pendingText = "";
			counter = 8;
		} else {
			methodName = StringDecoder.decode(methodName, -24);
			counter = 4;
			pendingText = "";
		}
		String baseUrl = null;
		ConnectorRequestModel model;
		if (counter != 0) {
			model = buildRequestModel(connectorName, methodName, requestId, optionalParameters, activity);
			counter = 0;
			pendingText = "";
		} else {
			counter += 14;
			model = null;
		}
		StringBuilder builder;
		if (Integer.parseInt(pendingText) != 0) {
			counter += 5;
			checkText = pendingText;
			builder = null;
			model = null;
		} else {
			builder = new StringBuilder();
			counter += 15;
		}
		if (counter != 0) {
			baseUrl = buildApiUrl(activity);
			checkText = "";
		}
		int key2;
		if (Integer.parseInt(checkText) != 0) {
			key2 = 1;
		} else {
			builder.append(baseUrl);
			key2 = StringDecoder.key();
		}
		String pathPart;
		if (key2 * 2 % key2 != 0) {
			pathPart = StringDecoder.decode("", 16);
		} else {
			pathPart = "";
		}
		if (Integer.parseInt("") == 0) {
			pathPart = StringDecoder.decode(pathPart, 3);
			step = 13;
		}
		if (step != 0) {
			builder.append(pathPart);
			lastKey = StringDecoder.key();
		}
		String pathPart2;
		if (lastKey * 2 % lastKey != 0) {
			pathPart2 = StringSlicer.decode(76, "");
		} else {
			pathPart2 = "";
		}
		String url = builder.append(Integer.parseInt("") == 0 ? StringDecoder.decode(pathPart2, -86) : pathPart2)
				.toString();
		int key3 = StringDecoder.key();
		sendConnectorRequest(model, url, activity, listener,
				StringDecoder.decode(key3 * 3 % key3 == 0 ? ""
				: StringSlicer.decode(32, ""), 107));
	}

	// Builds the connector request, appends the path to the API base URL and sends it.
	public void deleteFundingAccounts(String requestId, Activity activity, MCSApiResponseListener listener,
			Map<String, Object> optionalParameters) {
		int flag = Integer.parseInt("");
		int lastKey = 1;
		int key;
		int shift;
		if (flag != 0) {
			key = 1;
			shift = 1;
		} else {
			key = StringSlicer.key();
			shift = 4;
		}
		String connectorName = StringSlicer.decode(shift,
				key * 4 % key != 0
				? StringDecoder.decode("", 59)
				: "");
		int flag1 = Integer.parseInt("");
		int addend = 0;
		int step;
		int shift1;
		int multiplier;
		if (flag1 != 0) {
			step = 11;
			shift1 = 1;
			multiplier = 0;
		} else {
			shift1 = 5;
			step = 8;
			multiplier = 37;
		}
		int key1;
		if (step != 0) {
			shift1 *= multiplier;
			key1 = StringSlicer.key();
		} else {
			key1 = 1;
		}
		String methodName = StringSlicer.decode(shift1,
				key1 * 4 % key1 != 0 ? StringSlicer.decode(40, "")
				: "");
		int flag2 = Integer.parseInt("");
		String baseUrl = null;
		ConnectorRequestModel model = flag2 != 0 ? null : buildRequestModel(connectorName, methodName, requestId, optionalParameters, activity);
		StringBuilder builder = new StringBuilder();
		String checkText;
		int step1;
		if (Integer.parseInt("") != 0) {
			checkText = "";
			step1 = 15;
		} else {
			baseUrl = buildApiUrl(activity);
			step1 = 14;
			checkText = "";
		}
		int offset;
		if (step1 != 0) {
			builder.append(baseUrl);
			addend = 61;
			offset = -50;
			checkText = "";
		} else {
			offset = 0;
		}
		int shift2;
		int key2;
		if (Integer.parseInt(checkText) != 0) {
			shift2 = 1;
			key2 = 1;
		} else {
			shift2 = addend + offset;
			key2 = StringSlicer.key();
		}
		String pathPart = StringSlicer.decode(shift2,
				key2 * 3 % key2 != 0
				? StringSlicer.decode(7,
				"") : "");
		int dividend;
		int step2;
		int divisor;
		if (Integer.parseInt("") != 0) {
			dividend = 256;
			step2 = 4;
			divisor = 256;
		} else {
			builder.append(pathPart);
			dividend = 522;
			divisor = 143;
			step2 = 12;
		}
		int key3;
		int shift3;
		if (step2 != 0) {
			shift3 = dividend / divisor;
			key3 = StringSlicer.key();
			lastKey = key3;
		} else {
			key3 = 1;
			shift3 = 1;
		}
		String url = builder.append(StringSlicer.decode(shift3,
				lastKey * 2 % key3 != 0
				? StringDecoder.decode("", 69)
				: "")).toString();
		int key4 = StringSlicer.key();
		sendConnectorRequest(model, url, activity, listener,
				StringSlicer.decode(15,
				key4 * 5 % key4 != 0 ? StringSlicer.decode(74, "")
				: ""));
	}

	// Builds the connector request, appends the path to the API base URL and sends it.
	public void deleteTransactionReceipts(String requestId, Activity activity, MCSApiResponseListener listener,
			Map<String, Object> optionalParameters) {
		int key = StringDecoder.key();
		String connectorName;
		if (key * 2 % key != 0) {
			connectorName = StringDecoder.decode("", 4);
		} else {
			connectorName = "";
		}
		int step;
		if (Integer.parseInt("") != 0) {
			step = 9;
		} else {
			connectorName = StringDecoder.decode(connectorName, -69);
			step = 4;
		}
		int lastKey = 1;
		int key1;
		int divisor;
		int factor;
		if (step != 0) {
			key1 = StringDecoder.key();
			divisor = key1;
			factor = 2;
		} else {
			key1 = 1;
			divisor = 1;
			factor = 1;
		}
		String methodName;
		if (key1 * factor % divisor != 0) {
			methodName = StringDecoder.decode("", 10);
		} else {
			methodName = "";
		}
		int flag = Integer.parseInt("");
		String checkText = "";
		int counter;
		String pendingText;
		if (flag != 0) {
			counter = 14;
			pendingText = "";
		} else {
			methodName = StringDecoder.decode(methodName, 153);
			pendingText = "";
			counter = 12;
		}
		String baseUrl = null;
		int offset;
		ConnectorRequestModel model;
		if (counter != 0) {
			model = buildRequestModel(connectorName, methodName, requestId, optionalParameters, activity);
			offset = 0;
			pendingText = "";
		} else {
			offset = 4 + counter;
			model = null;
		}
		int counter2;
		StringBuilder builder;
		if (Integer.parseInt(pendingText) != 0) {
			counter2 = offset + 6;
			checkText = pendingText;
			builder = null;
			model = null;
		} else {
			builder = new StringBuilder();
			counter2 = offset + 12;
		}
		if (counter2 != 0) {
			baseUrl = buildApiUrl(activity);
			checkText = "";
		}
		int key2;
		if (Integer.parseInt(checkText) != 0) {
			key2 = 1;
		} else {
			builder.append(baseUrl);
			key2 = StringDecoder.key();
		}
		String pathPart;
		if (key2 * 2 % key2 != 0) {
			pathPart = StringSlicer.decode(20, "");
		} else {
			pathPart = "";
		}
		int step2;
		if (Integer.parseInt("") != 0) {
			step2 = 8;
		} else {
			pathPart = StringDecoder.decode(pathPart, 6);
			step2 = 7;
		}
		if (step2 != 0) {
			builder.append(pathPart);
			lastKey = StringDecoder.key();
		}
		String pathPart2;
		if (lastKey * 5 % lastKey == 0) {
			pathPart2 = "";
		} else {
			pathPart2 = StringDecoder.decode("", 45);
		}
		String url = builder.append(Integer.parseInt("") == 0 ? StringDecoder.decode(pathPart2, 2679) : pathPart2)
				.toString();
		int key3 = StringDecoder.key();
		sendConnectorRequest(model, url, activity, listener,
				StringDecoder.decode(key3 * 4 % key3 != 0
				? StringDecoder.decode("", 81)
				: "", -109));
	}

	// Builds the connector request, appends the path to the API base URL and sends it.
	public void disputeTransactions(String requestId, Activity activity, MCSApiResponseListener listener,
			Map<String, Object> optionalParameters) {
		int flag = Integer.parseInt("");
		int lastKey = 1;
		int key;
		int shift;
		if (flag != 0) {
			key = 1;
			shift = 1;
		} else {
			key = StringSlicer.key();
			shift = 3;
		}
		String connectorName = StringSlicer.decode(shift,
				key * 5 % key != 0 ? StringSlicer.decode(56, "")
				: "");
		int flag1 = Integer.parseInt("");
		int step2 = 5;
		int shift1;
		int step;
		if (flag1 != 0) {
			shift1 = 1;
			step = 9;
		} else {
			shift1 = 693;
			step = 5;
		}
		int key1;
		int factor;
		int divisor;
		if (step != 0) {
			key1 = StringSlicer.key();
			factor = 4;
			divisor = key1;
		} else {
			key1 = 1;
			divisor = 1;
			factor = 1;
		}
		String methodName = StringSlicer.decode(shift1,
				key1 * factor % divisor == 0 ? "" : StringDecoder.decode("", 36));
		int flag2 = Integer.parseInt("");
		String checkText = "";
		String baseUrl = null;
		String pendingText;
		int counter;
		ConnectorRequestModel model;
		if (flag2 != 0) {
			pendingText = "";
			counter = 13;
			model = null;
		} else {
			model = buildRequestModel(connectorName, methodName, requestId, optionalParameters, activity);
			counter = 12;
			pendingText = "";
		}
		int minuend = 0;
		StringBuilder builder;
		if (counter != 0) {
			builder = new StringBuilder();
			pendingText = "";
			counter = 0;
		} else {
			counter += 6;
			builder = null;
			model = null;
		}
		int counter2;
		if (Integer.parseInt(pendingText) != 0) {
			counter2 = counter + 13;
			checkText = pendingText;
		} else {
			baseUrl = buildApiUrl(activity);
			counter2 = counter + 9;
		}
		int dividend;
		int divisor1;
		if (counter2 != 0) {
			builder.append(baseUrl);
			dividend = 505;
			divisor1 = 86;
			checkText = "";
		} else {
			dividend = 256;
			divisor1 = 0;
		}
		int shift2;
		int key2;
		if (Integer.parseInt(checkText) != 0) {
			shift2 = 1;
			key2 = 1;
		} else {
			shift2 = dividend / divisor1;
			key2 = StringSlicer.key();
		}
		String pathPart = StringSlicer.decode(shift2,
				key2 * 3 % key2 == 0 ? ""
				: StringSlicer.decode(65,
				""));
		int subtrahend;
		if (Integer.parseInt("") != 0) {
			step2 = 10;
			subtrahend = 0;
		} else {
			builder.append(pathPart);
			minuend = -16;
			subtrahend = -31;
		}
		int key3;
		int shift3;
		if (step2 != 0) {
			key3 = StringSlicer.key();
			shift3 = minuend - subtrahend;
			lastKey = key3;
		} else {
			key3 = 1;
			shift3 = 1;
		}
		String url = builder.append(StringSlicer.decode(shift3,
				lastKey * 2 % key3 == 0 ? ""
				: StringSlicer.decode(91,
				"")))
				.toString();
		int key4 = StringSlicer.key();
		sendConnectorRequest(model, url, activity, listener,
				StringSlicer.decode(-88,
				key4 * 4 % key4 != 0
				? StringSlicer.decode(62, "") : ""));
	}

	/**
	 *
	 * Used for editing a transaction
	 *
	 */
	public void editTransaction(String transactionType, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
		int controllerSeed = StringDecoder.regionMatches();
		String controller;
		if (controllerSeed * 5 % controllerSeed != 0) {
			controller = StringDecoder.regionMatches("", 72);
		} else {
			controller = "";
		}
		int step;
		if (Integer.parseInt("") != 0) {
			step = 10;
		} else {
			controller = StringDecoder.regionMatches(controller, -16);
			step = 4;
		}
		int suffixSeed = 1;
		int actionSeed;
		int multiplier;
		int divisor;
		if (step != 0) {
			actionSeed = StringDecoder.regionMatches();
			multiplier = 5;
			divisor = actionSeed;
		} else {
			actionSeed = 1;
			divisor = 1;
			multiplier = 1;
		}
		String actionAlias;
		if (actionSeed * multiplier % divisor != 0) {
			actionAlias = StringDecoder.regionMatches("", 45);
		} else {
			actionAlias = "";
		}
		int flag = Integer.parseInt("");
		String flagText = "";
		int nextStep;
		String stepText;
		if (flag != 0) {
			nextStep = 7;
			stepText = "";
		} else {
			actionAlias = StringDecoder.regionMatches(actionAlias, 74);
			stepText = "";
			nextStep = 3;
		}
		int pathStep = 14;
		String baseUrl = null;
		int offset;
		ConnectorRequestModel request;
		if (nextStep != 0) {
			request = buildRequestModel(controller, actionAlias, transactionType, params, activity);
			offset = 0;
			stepText = "";
		} else {
			offset = nextStep + 14;
			request = null;
		}
		StringBuilder builder;
		if (Integer.parseInt(stepText) != 0) {
			flagText = stepText;
			offset += 4;
			builder = null;
			request = null;
		} else {
			builder = new StringBuilder();
			offset += 8;
		}
		if (offset != 0) {
			baseUrl = buildApiUrl(activity);
			flagText = "";
		}
		int pathSeed;
		if (Integer.parseInt(flagText) != 0) {
			pathSeed = 1;
		} else {
			builder.append(baseUrl);
			pathSeed = StringDecoder.regionMatches();
		}
		String pathPart;
		if (pathSeed * 4 % pathSeed == 0) {
			pathPart = "";
		} else {
			pathPart = StringSlicer.substring(82, "");
		}
		if (Integer.parseInt("") != 0) {
			pathStep = 15;
		} else {
			pathPart = StringDecoder.regionMatches(pathPart, 3);
		}
		if (pathStep != 0) {
			builder.append(pathPart);
			suffixSeed = StringDecoder.regionMatches();
		}
		String suffix;
		if (suffixSeed * 4 % suffixSeed == 0) {
			suffix = "";
		} else {
			suffix = StringDecoder.regionMatches("", 118);
		}
		String url = builder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 67) : suffix)
						.toString();
		int processSeed = StringDecoder.regionMatches();
		sendConnectorRequest(request, url, activity, listener,
						StringDecoder.regionMatches(processSeed * 2 % processSeed == 0 ? ""
						: StringSlicer.substring(15, ""), 67));
	}

	/**
	 *
	 * Used for emailing a transaction
	 *
	 */
	public void emailTransaction(String transactionType, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
		int flag = Integer.parseInt("");
		int suffixFactor = 1;
		int controllerSeed;
		int controllerKey;
		if (flag != 0) {
			controllerSeed = 1;
			controllerKey = 1;
		} else {
			controllerSeed = StringSlicer.substring();
			controllerKey = 437;
		}
		String controller = StringSlicer.substring(controllerKey,
						controllerSeed * 4 % controllerSeed != 0 ? StringSlicer.substring(122, "")
						: "");
		int actionFlag = Integer.parseInt("");
		int suffixBase = 9;
		int actionKey;
		int step;
		if (actionFlag != 0) {
			actionKey = 1;
			step = 9;
		} else {
			actionKey = 5;
			step = 4;
		}
		int actionSeed;
		int divisor;
		int multiplier;
		if (step != 0) {
			actionSeed = StringSlicer.substring();
			divisor = actionSeed;
			multiplier = 5;
		} else {
			actionSeed = 1;
			divisor = 1;
			multiplier = 1;
		}
		String actionAlias = StringSlicer.substring(actionKey,
						actionSeed * multiplier % divisor == 0 ? ""
						: StringSlicer.substring(39, ""));
		int requestFlag = Integer.parseInt("");
		String flagText = "";
		String baseUrl = null;
		String stepText;
		int nextStep;
		ConnectorRequestModel request;
		if (requestFlag != 0) {
			stepText = "";
			nextStep = 8;
			request = null;
		} else {
			request = buildRequestModel(controller, actionAlias, transactionType, params, activity);
			nextStep = 2;
			stepText = "";
		}
		StringBuilder builder;
		int offset;
		if (nextStep != 0) {
			builder = new StringBuilder();
			stepText = "";
			offset = 0;
		} else {
			offset = nextStep + 8;
			builder = null;
			request = null;
		}
		if (Integer.parseInt(stepText) != 0) {
			offset += 12;
			flagText = stepText;
		} else {
			baseUrl = buildApiUrl(activity);
			offset += 5;
		}
		int pathKeyPart;
		int pathKeyRest;
		if (offset != 0) {
			builder.append(baseUrl);
			pathKeyPart = 116;
			pathKeyRest = 80;
			flagText = "";
		} else {
			pathKeyPart = 0;
			pathKeyRest = 0;
		}
		int pathKey;
		int pathSeed;
		if (Integer.parseInt(flagText) != 0) {
			pathKey = 1;
			pathSeed = 1;
		} else {
			pathKey = pathKeyPart + pathKeyRest;
			pathSeed = StringSlicer.substring();
		}
		String pathPart = StringSlicer.substring(pathKey,
						pathSeed * 4 % pathSeed == 0 ? "" : StringSlicer.substring(103, ""));
		if (Integer.parseInt("") != 0) {
			suffixBase = 0;
		} else {
			builder.append(pathPart);
			suffixFactor = 3;
		}
		int suffixKey = suffixBase * suffixFactor;
		int suffixSeed = StringSlicer.substring();
		String url = builder.append(StringSlicer.substring(suffixKey,
						suffixSeed * 3 % suffixSeed != 0 ? StringSlicer.substring(29, "")
						: "")).toString();
		int processSeed = StringSlicer.substring();
		sendConnectorRequest(request, url, activity, listener,
						StringSlicer.substring(171,
						processSeed * 4 % processSeed != 0
						? StringSlicer.substring(6, "") : ""));
	}

	/**
	 *
	 * Used for enrolling for a card statement
	 *
	 */
	public void enrollCardStatement(String transactionType, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
		int controllerSeed = StringDecoder.regionMatches();
		String controller;
		if (controllerSeed * 3 % controllerSeed != 0) {
			controller = StringSlicer.substring(2, "");
		} else {
			controller = "";
		}
		int step;
		if (Integer.parseInt("") != 0) {
			step = 12;
		} else {
			controller = StringDecoder.regionMatches(controller, 163);
			step = 10;
		}
		int suffixSeed = 1;
		int actionSeed;
		int multiplier;
		int divisor;
		if (step != 0) {
			actionSeed = StringDecoder.regionMatches();
			multiplier = 4;
			divisor = actionSeed;
		} else {
			actionSeed = 1;
			divisor = 1;
			multiplier = 1;
		}
		String actionAlias;
		if (actionSeed * multiplier % divisor == 0) {
			actionAlias = "";
		} else {
			actionAlias = StringDecoder.regionMatches("", 47);
		}
		int flag = Integer.parseInt("");
		int pathStep = 13;
		String flagText = "";
		String stepText;
		int offset;
		if (flag != 0) {
			offset = 13;
			stepText = "";
		} else {
			actionAlias = StringDecoder.regionMatches(actionAlias, 32);
			offset = 7;
			stepText = "";
		}
		String baseUrl = null;
		ConnectorRequestModel request;
		if (offset != 0) {
			request = buildRequestModel(controller, actionAlias, transactionType, params, activity);
			offset = 0;
			stepText = "";
		} else {
			offset += 9;
			request = null;
		}
		StringBuilder builder;
		if (Integer.parseInt(stepText) != 0) {
			offset += 11;
			flagText = stepText;
			builder = null;
			request = null;
		} else {
			builder = new StringBuilder();
			offset += 8;
		}
		if (offset != 0) {
			baseUrl = buildApiUrl(activity);
			flagText = "";
		}
		int pathSeed;
		if (Integer.parseInt(flagText) != 0) {
			pathSeed = 1;
		} else {
			builder.append(baseUrl);
			pathSeed = StringDecoder.regionMatches();
		}
		String pathPart;
		if (pathSeed * 4 % pathSeed == 0) {
			pathPart = "";
		} else {
			pathPart = StringSlicer.substring(31, "");
		}
		if (Integer.parseInt("") == 0) {
			pathPart = StringDecoder.regionMatches(pathPart, 5);
			pathStep = 3;
		}
		if (pathStep != 0) {
			builder.append(pathPart);
			suffixSeed = StringDecoder.regionMatches();
		}
		String suffix;
		if (suffixSeed * 5 % suffixSeed == 0) {
			suffix = "";
		} else {
			suffix = StringDecoder.regionMatches("", 126);
		}
		String url = builder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 31) : suffix)
						.toString();
		int processSeed = StringDecoder.regionMatches();
		sendConnectorRequest(request, url, activity, listener,
						StringDecoder.regionMatches(processSeed * 4 % processSeed == 0
						? ""
						: StringDecoder.regionMatches("", 26), 2745));
	}

	/**
	 *
	 * Requests a forgotten password
	 *
	 */
	public void forgotPassword(String transactionType, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
		int controllerSeed = StringDecoder.regionMatches();
		String controller;
		if (controllerSeed * 2 % controllerSeed != 0) {
			controller = StringSlicer.substring(44, "");
		} else {
			controller = "";
		}
		int step;
		if (Integer.parseInt("") != 0) {
			step = 7;
		} else {
			controller = StringDecoder.regionMatches(controller, 3213);
			step = 3;
		}
		int suffixSeed = 1;
		int actionSeed;
		int multiplier;
		int divisor;
		if (step != 0) {
			actionSeed = StringDecoder.regionMatches();
			multiplier = 2;
			divisor = actionSeed;
		} else {
			actionSeed = 1;
			divisor = 1;
			multiplier = 1;
		}
		String actionAlias;
		if (actionSeed * multiplier % divisor != 0) {
			actionAlias = StringDecoder.regionMatches("", 80);
		} else {
			actionAlias = "";
		}
		int flag = Integer.parseInt("");
		String flagText = "";
		String stepText;
		int offset;
		if (flag != 0) {
			offset = 15;
			stepText = "";
		} else {
			actionAlias = StringDecoder.regionMatches(actionAlias, -28);
			stepText = "";
			offset = 5;
		}
		String baseUrl = null;
		ConnectorRequestModel request;
		if (offset != 0) {
			request = buildRequestModel(controller, actionAlias, transactionType, params, activity);
			offset = 0;
			stepText = "";
		} else {
			offset += 8;
			request = null;
		}
		int builderFlag = Integer.parseInt(stepText);
		int pathStep = 9;
		StringBuilder builder;
		if (builderFlag != 0) {
			offset += 4;
			flagText = stepText;
			builder = null;
			request = null;
		} else {
			builder = new StringBuilder();
			offset += 9;
		}
		if (offset != 0) {
			baseUrl = buildApiUrl(activity);
			flagText = "";
		}
		int pathSeed;
		if (Integer.parseInt(flagText) != 0) {
			pathSeed = 1;
		} else {
			builder.append(baseUrl);
			pathSeed = StringDecoder.regionMatches();
		}
		String pathPart;
		if (pathSeed * 5 % pathSeed != 0) {
			pathPart = StringDecoder.regionMatches("", 46);
		} else {
			pathPart = "";
		}
		if (Integer.parseInt("") == 0) {
			pathPart = StringDecoder.regionMatches(pathPart, 1449);
			pathStep = 11;
		}
		if (pathStep != 0) {
			builder.append(pathPart);
			suffixSeed = StringDecoder.regionMatches();
		}
		String suffix;
		if (suffixSeed * 5 % suffixSeed != 0) {
			suffix = StringDecoder.regionMatches("", 88);
		} else {
			suffix = "";
		}
		String url = builder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, -11) : suffix)
						.toString();
		int processSeed = StringDecoder.regionMatches();
		sendConnectorRequest(request, url, activity, listener,
						StringDecoder.regionMatches(processSeed * 4 % processSeed != 0
						? StringSlicer.substring(63, "")
						: "", 193));
	}

	/**
	 *
	 * Requests a forgotten password in multiple steps
	 *
	 */
	public void forgotPasswordMultiStep(String transactionType, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
		int flag = Integer.parseInt("");
		int suffixMultiplier = 1;
		int controllerSeed;
		int controllerKey;
		if (flag != 0) {
			controllerSeed = 1;
			controllerKey = 1;
		} else {
			controllerSeed = StringSlicer.substring();
			controllerKey = 1457;
		}
		int controllerCheck = controllerSeed * 4 % controllerSeed;
		int suffixKeyFactor = 27;
		String controller = StringSlicer.substring(controllerKey,
						controllerCheck == 0 ? ""
						: StringSlicer.substring(27, ""));
		int actionFlag = Integer.parseInt("");
		int suffixStep = 12;
		int actionKey;
		int step;
		if (actionFlag != 0) {
			actionKey = 1;
			step = 12;
		} else {
			actionKey = 897;
			step = 14;
		}
		int actionSeed;
		int divisor;
		int multiplier;
		if (step != 0) {
			actionSeed = StringSlicer.substring();
			divisor = actionSeed;
			multiplier = 2;
		} else {
			actionSeed = 1;
			divisor = 1;
			multiplier = 1;
		}
		String actionAlias = StringSlicer.substring(actionKey,
						actionSeed * multiplier % divisor != 0 ? StringDecoder.regionMatches("", 54)
						: "");
		int requestFlag = Integer.parseInt("");
		String flagText = "";
		String baseUrl = null;
		int offset;
		String stepText;
		ConnectorRequestModel request;
		if (requestFlag != 0) {
			offset = 7;
			stepText = "";
			request = null;
		} else {
			request = buildRequestModel(controller, actionAlias, transactionType, params, activity);
			offset = 2;
			stepText = "";
		}
		int suffixKeyBase = 0;
		StringBuilder builder;
		if (offset != 0) {
			builder = new StringBuilder();
			stepText = "";
			offset = 0;
		} else {
			offset += 6;
			builder = null;
			request = null;
		}
		if (Integer.parseInt(stepText) != 0) {
			offset += 6;
			flagText = stepText;
		} else {
			baseUrl = buildApiUrl(activity);
			offset += 5;
		}
		int pathKeyDividend;
		int pathKeyDivisor;
		if (offset != 0) {
			builder.append(baseUrl);
			pathKeyDividend = 1246;
			pathKeyDivisor = 190;
			flagText = "";
		} else {
			pathKeyDividend = 256;
			pathKeyDivisor = 256;
		}
		int pathKey;
		int pathSeed;
		if (Integer.parseInt(flagText) != 0) {
			pathKey = 1;
			pathSeed = 1;
		} else {
			pathKey = pathKeyDividend / pathKeyDivisor;
			pathSeed = StringSlicer.substring();
		}
		String pathPart = StringSlicer.substring(pathKey,
						pathSeed * 2 % pathSeed != 0 ? StringDecoder.regionMatches("", 88)
						: "");
		if (Integer.parseInt("") != 0) {
			suffixKeyFactor = 0;
		} else {
			builder.append(pathPart);
			suffixKeyBase = 51;
			suffixStep = 11;
		}
		int suffixSeed;
		int suffixKey;
		if (suffixStep != 0) {
			suffixSeed = StringSlicer.substring();
			suffixKey = suffixKeyBase * suffixKeyFactor;
			suffixMultiplier = suffixSeed;
		} else {
			suffixSeed = 1;
			suffixKey = 1;
		}
		String url = builder.append(StringSlicer.substring(suffixKey,
						suffixMultiplier * 4 % suffixSeed != 0 ? StringSlicer.substring(60, "")
						: ""))
						.toString();
		int processSeed = StringSlicer.substring();
		sendConnectorRequest(request, url, activity, listener,
						StringSlicer.substring(1113,
						processSeed * 2 % processSeed != 0
						? StringSlicer.substring(42, "")
						: ""));
	}

	public void fundTransfer(String _transactionDetaialId, Context _context, MCSApiResponseListener _listener, Map<String, Object> paramHashMap) {
		int check = Integer.parseInt("");
		int multiplier = 1;
		int seed;
		int key;
		if (check != 0) {
			seed = 1;
			key = 1;
		} else {
			seed = StringSlicer.substring();
			key = 2809;
		}
		String part1 = StringSlicer.substring(key,
				seed * 5 % seed != 0
				? StringDecoder.regionMatches("",
				91) : "");
		int check1 = Integer.parseInt("");
		int step = 8;
		int key1;
		int counter;
		if (check1 != 0) {
			key1 = 1;
			counter = 8;
		} else {
			key1 = 1247;
			counter = 2;
		}
		int seed1;
		int factor;
		int divisor;
		if (counter != 0) {
			seed1 = StringSlicer.substring();
			factor = 3;
			divisor = seed1;
		} else {
			seed1 = 1;
			divisor = 1;
			factor = 1;
		}
		String part2 = StringSlicer.substring(key1,
				seed1 * factor % divisor == 0 ? ""
				: StringDecoder.regionMatches("", 84));
		int check2 = Integer.parseInt("");
		String flagStr = "";
		int base = 9;
		String apiUrl = null;
		String flagStr2;
		int stage;
		ConnectorRequestModel requestModel;
		if (check2 != 0) {
			flagStr2 = "";
			stage = 9;
			requestModel = null;
		} else {
			requestModel = buildRequestModel(part1, part2, _transactionDetaialId, paramHashMap, _context);
			flagStr2 = "";
			stage = 6;
		}
		int offset = 0;
		StringBuilder apiUrlAndEndPointBuilder;
		int stage1;
		if (stage != 0) {
			apiUrlAndEndPointBuilder = new StringBuilder();
			flagStr2 = "";
			stage1 = 0;
		} else {
			stage1 = stage + 8;
			apiUrlAndEndPointBuilder = null;
			requestModel = null;
		}
		int stage2;
		if (Integer.parseInt(flagStr2) != 0) {
			stage2 = stage1 + 8;
			flagStr = flagStr2;
		} else {
			apiUrl = buildApiUrl(_context);
			stage2 = stage1 + 9;
		}
		int keyPart1;
		int keyPart2;
		if (stage2 != 0) {
			apiUrlAndEndPointBuilder.append(apiUrl);
			keyPart1 = 69;
			keyPart2 = 25;
			flagStr = "";
		} else {
			keyPart1 = 0;
			keyPart2 = 0;
		}
		int key2;
		int seed2;
		if (Integer.parseInt(flagStr) != 0) {
			key2 = 1;
			seed2 = 1;
		} else {
			key2 = keyPart1 + keyPart2;
			seed2 = StringSlicer.substring();
		}
		String pathPart = StringSlicer.substring(key2,
				seed2 * 2 % seed2 != 0 ? StringSlicer.substring(31, "") : "");
		if (Integer.parseInt("") != 0) {
			base = 0;
		} else {
			apiUrlAndEndPointBuilder.append(pathPart);
			offset = 90;
			step = 6;
		}
		int seed3;
		int key3;
		if (step != 0) {
			seed3 = StringSlicer.substring();
			key3 = base + offset;
			multiplier = seed3;
		} else {
			seed3 = 1;
			key3 = 1;
		}
		String requestUrl = apiUrlAndEndPointBuilder.append(StringSlicer.substring(key3,
				multiplier * 2 % seed3 == 0
				? ""
				: StringSlicer.substring(113,
				"")))
				.toString();
		int seed4 = StringSlicer.substring();

		//send the fund transfer request
		sendConnectorRequest(requestModel, requestUrl, _context, _listener,
				StringSlicer.substring(81,
				seed4 * 4 % seed4 != 0
				? StringDecoder.regionMatches("", 23)
				: ""));
	}

	public void generateNewToken(String api_username, Activity _applicationContext, MCSApiResponseListener _listener, Map<String, Object> paramHashMap) {
		int seed = StringDecoder.regionMatches();
		String part1;
		if (seed * 5 % seed == 0) {
			part1 = "";
		} else {
			part1 = StringSlicer.substring(78, "");
		}
		int check = Integer.parseInt("");
		int stage = 13;
		int step = 4;
		if (check == 0) {
			part1 = StringDecoder.regionMatches(part1, 4);
			step = 13;
		}
		int multiplier = 1;
		int stage2 = 5;
		int seed1;
		int factor;
		int divisor;
		if (step != 0) {
			seed1 = StringDecoder.regionMatches();
			factor = 5;
			divisor = seed1;
		} else {
			seed1 = 1;
			divisor = 1;
			factor = 1;
		}
		String part2;
		if (seed1 * factor % divisor == 0) {
			part2 = "";
		} else {
			part2 = StringSlicer.substring(9, "");
		}
		int check1 = Integer.parseInt("");
		String flagStr = "";
		String flagStr2;
		if (check1 != 0) {
			flagStr2 = "";
		} else {
			part2 = StringDecoder.regionMatches(part2, 211);
			flagStr2 = "";
			stage = 6;
		}
		String apiUrl = null;
		ConnectorRequestModel requestModel;
		if (stage != 0) {
			requestModel = buildRequestModel(part1, part2, api_username, paramHashMap, _applicationContext);
			stage = 0;
			flagStr2 = "";
		} else {
			stage += 14;
			requestModel = null;
		}
		int stage1;
		StringBuilder apiUrlAndEndPointBuilder;
		if (Integer.parseInt(flagStr2) != 0) {
			stage1 = stage + 8;
			flagStr = flagStr2;
			apiUrlAndEndPointBuilder = null;
			requestModel = null;
		} else {
			apiUrlAndEndPointBuilder = new StringBuilder();
			stage1 = stage + 6;
		}
		if (stage1 != 0) {
			apiUrl = buildApiUrl(_applicationContext);
			flagStr = "";
		}
		int seed2;
		if (Integer.parseInt(flagStr) != 0) {
			seed2 = 1;
		} else {
			apiUrlAndEndPointBuilder.append(apiUrl);
			seed2 = StringDecoder.regionMatches();
		}
		String pathPart;
		if (seed2 * 2 % seed2 != 0) {
			pathPart = StringDecoder.regionMatches("",
					113);
		} else {
			pathPart = "";
		}
		if (Integer.parseInt("") != 0) {
			stage2 = 8;
		} else {
			pathPart = StringDecoder.regionMatches(pathPart, 174);
		}
		if (stage2 != 0) {
			apiUrlAndEndPointBuilder.append(pathPart);
			multiplier = StringDecoder.regionMatches();
		}
		String suffix;
		if (multiplier * 5 % multiplier == 0) {
			suffix = "";
		} else {
			suffix = StringDecoder.regionMatches("", 83);
		}
		String requestUrl = apiUrlAndEndPointBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 12) : suffix)
				.toString();
		int seed3 = StringDecoder.regionMatches();

		//send the generate new token request
		sendConnectorRequest(requestModel, requestUrl, _applicationContext, _listener,
				StringDecoder.regionMatches(seed3 * 4 % seed3 != 0
				? StringSlicer.substring(89, "")
				: "", 16));
	}

	public void getAccountsList(String _api_username, Activity _context, MCSApiResponseListener _listener, Map<String, Object> paramHashMap) {
		int check = Integer.parseInt("");
		int multiplier = 1;
		int seed;
		int key;
		if (check != 0) {
			seed = 1;
			key = 1;
		} else {
			seed = StringSlicer.substring();
			key = 595;
		}
		String part1 = StringSlicer.substring(key,
				seed * 2 % seed == 0
				? ""
				: StringSlicer.substring(26, ""));
		int key1;
		int counter;
		if (Integer.parseInt("") != 0) {
			key1 = 1;
			counter = 8;
		} else {
			key1 = 144;
			counter = 15;
		}
		int seed1;
		int divisor;
		int factor;
		if (counter != 0) {
			seed1 = StringSlicer.substring();
			divisor = seed1;
			factor = 2;
		} else {
			seed1 = 1;
			divisor = 1;
			factor = 1;
		}
		String part2 = StringSlicer.substring(key1,
				seed1 * factor % divisor == 0 ? ""
				: StringSlicer.substring(29, ""));
		int check1 = Integer.parseInt("");
		String flagStr = "";
		String apiUrl = null;
		String flagStr2;
		int stage;
		ConnectorRequestModel requestModel;
		if (check1 != 0) {
			flagStr2 = "";
			stage = 6;
			requestModel = null;
		} else {
			requestModel = buildRequestModel(part1, part2, _api_username, paramHashMap, _context);
			stage = 2;
			flagStr2 = "";
		}
		int offset = 0;
		StringBuilder apiUrlAndEndPointBuilder;
		if (stage != 0) {
			apiUrlAndEndPointBuilder = new StringBuilder();
			flagStr2 = "";
			stage = 0;
		} else {
			stage += 4;
			apiUrlAndEndPointBuilder = null;
			requestModel = null;
		}
		if (Integer.parseInt(flagStr2) != 0) {
			stage += 8;
			flagStr = flagStr2;
		} else {
			apiUrl = buildApiUrl(_context);
			stage += 3;
		}
		int step = 14;
		int keyPart1;
		int keyPart2;
		if (stage != 0) {
			apiUrlAndEndPointBuilder.append(apiUrl);
			keyPart1 = 64;
			flagStr = "";
			keyPart2 = 14;
		} else {
			keyPart1 = 0;
			keyPart2 = 0;
		}
		int seed2;
		int divisor2;
		int key2;
		if (Integer.parseInt(flagStr) != 0) {
			seed2 = 1;
			divisor2 = 1;
			key2 = 1;
		} else {
			seed2 = StringSlicer.substring();
			key2 = keyPart2 + keyPart1;
			divisor2 = seed2;
		}
		String pathPart = StringSlicer.substring(key2,
				seed2 * 2 % divisor2 != 0
				? StringDecoder.regionMatches("", 66)
				: "");
		int adjust;
		if (Integer.parseInt("") != 0) {
			adjust = 0;
		} else {
			apiUrlAndEndPointBuilder.append(pathPart);
			offset = 55;
			adjust = -2;
			step = 5;
		}
		int seed3;
		int key3;
		if (step != 0) {
			seed3 = StringSlicer.substring();
			key3 = offset + adjust;
			multiplier = seed3;
		} else {
			seed3 = 1;
			key3 = 1;
		}
		String requestUrl = apiUrlAndEndPointBuilder.append(StringSlicer.substring(key3,
				multiplier * 5 % seed3 == 0 ? ""
				: StringSlicer.substring(6, ""))).toString();
		int seed4 = StringSlicer.substring();

		//send the getAccountList request
		sendConnectorRequest(requestModel, requestUrl, _context, _listener,
				StringSlicer.substring(5,
				seed4 * 3 % seed4 == 0 ? ""
				: StringDecoder.regionMatches("", 122)));
	}

	/**
	 * GET API KEYS
	 * @param _tokenStr
	 * @param _context
	 * @param _listener
	 * @param paramHashMap
	 */
	public void getApiKeys(String _tokenStr, Context _context, MCSApiResponseListener _listener, Map<String, Object> paramHashMap) {
		Map<String, Object> params;
		if (paramHashMap == null) {
			params = new HashMap<>();
		} else {
			params = paramHashMap;
		}
		int seed = StringDecoder.regionMatches();
		String paramKey = StringDecoder.regionMatches(seed * 3 % seed == 0 ? ""
				: StringDecoder.regionMatches("", 54), 242);
		int seed1 = StringDecoder.regionMatches();
		params.put(paramKey,
				StringDecoder.regionMatches(seed1 * 3 % seed1 != 0
				? StringSlicer.substring(40, "") : "", 3));
		int check = Integer.parseInt("");
		String apiUrl = null;
		int multiplier = 1;
		MCSApiHandler handler;
		int seed2;
		if (check != 0) {
			handler = null;
			seed2 = 1;
		} else {
			seed2 = StringDecoder.regionMatches();
			handler = this;
		}
		int remainder = seed2 * 2 % seed2;
		String part2 = "";
		String part1;
		if (remainder != 0) {
			part1 = StringDecoder.regionMatches("",
					50);
		} else {
			part1 = "";
		}
		int counter;
		if (Integer.parseInt("") != 0) {
			counter = 12;
		} else {
			part1 = StringDecoder.regionMatches(part1, 134);
			counter = 4;
		}
		int seed3;
		int divisor;
		int factor;
		if (counter != 0) {
			seed3 = StringDecoder.regionMatches();
			divisor = seed3;
			factor = 2;
		} else {
			seed3 = 1;
			divisor = 1;
			factor = 1;
		}
		if (seed3 * factor % divisor != 0) {
			part2 = StringDecoder.regionMatches("", 122);
		}
		int check1 = Integer.parseInt("");
		String flagStr = "";
		String flagStr2;
		int stage;
		if (check1 != 0) {
			stage = 11;
			flagStr2 = "";
		} else {
			part2 = StringDecoder.regionMatches(part2, 6);
			stage = 13;
			flagStr2 = "";
		}
		int stage1;
		ConnectorRequestModel requestModel;
		if (stage != 0) {
			requestModel = handler.buildRequestModel(part1, part2, _tokenStr, params, _context);
			stage1 = 0;
			flagStr2 = "";
		} else {
			stage1 = stage + 14;
			requestModel = null;
		}
		StringBuilder apiUrlAndEndPointBuilder;
		if (Integer.parseInt(flagStr2) != 0) {
			stage1 += 9;
			flagStr = flagStr2;
			apiUrlAndEndPointBuilder = null;
			requestModel = null;
		} else {
			apiUrlAndEndPointBuilder = new StringBuilder();
			stage1 += 3;
		}
		if (stage1 != 0) {
			apiUrl = buildApiUrl(_context);
			flagStr = "";
		}
		if (Integer.parseInt(flagStr) == 0) {
			apiUrlAndEndPointBuilder.append(apiUrl);
			multiplier = StringDecoder.regionMatches();
		}
		String pathPart;
		if (multiplier * 2 % multiplier == 0) {
			pathPart = "";
		} else {
			pathPart = StringSlicer.substring(68, "");
		}
		StringBuilder urlBuilder = apiUrlAndEndPointBuilder.append(Integer.parseInt("") == 0
				? StringDecoder.regionMatches(pathPart, 46) : pathPart);
		int seed4 = StringDecoder.regionMatches();
		String suffix;
		if (seed4 * 4 % seed4 != 0) {
			suffix = StringDecoder.regionMatches("", 48);
		} else {
			suffix = "";
		}
		String requestUrl = urlBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 5) : suffix)
				.toString();
		int seed5 = StringDecoder.regionMatches();
		sendConnectorRequest(requestModel, requestUrl, _context, _listener,
				StringDecoder.regionMatches(seed5 * 4 % seed5 == 0 ? ""
				: StringDecoder.regionMatches("", 87), 3));
	}

	/**
	 * GET APPLICATION INFO
	 * @param _tokenStr
	 * @param _context
	 * @param _listener
	 * @param paramHashMap
	 */
	public void getApplicationInfo(String _tokenStr, Context _context, MCSApiResponseListener _listener, Map<String, Object> paramHashMap) {
		int seed = StringDecoder.regionMatches();
		String part1;
		if (seed * 3 % seed == 0) {
			part1 = "";
		} else {
			part1 = StringSlicer.substring(53, "");
		}
		int check = Integer.parseInt("");
		int stage = 10;
		int counter;
		if (check != 0) {
			counter = 10;
		} else {
			part1 = StringDecoder.regionMatches(part1, 6);
			counter = 2;
		}
		int multiplier = 1;
		int seed1;
		int factor;
		int divisor;
		if (counter != 0) {
			seed1 = StringDecoder.regionMatches();
			factor = 2;
			divisor = seed1;
		} else {
			seed1 = 1;
			divisor = 1;
			factor = 1;
		}
		String part2;
		if (seed1 * factor % divisor != 0) {
			part2 = StringDecoder.regionMatches("", 100);
		} else {
			part2 = "";
		}
		int check1 = Integer.parseInt("");
		String flagStr = "";
		int step = 7;
		String flagStr2;
		int stage1;
		if (check1 != 0) {
			flagStr2 = "";
			stage1 = 6;
		} else {
			part2 = StringDecoder.regionMatches(part2, 3);
			flagStr2 = "";
			stage1 = 7;
		}
		ConnectorRequestModel requestModel;
		if (stage1 != 0) {
			requestModel = buildRequestModel(part1, part2, _tokenStr, paramHashMap, _context);
			stage1 = 0;
			flagStr2 = "";
		} else {
			stage1 += 8;
			requestModel = null;
		}
		int stage2;
		StringBuilder apiUrlAndEndPointBuilder;
		if (Integer.parseInt(flagStr2) != 0) {
			stage2 = stage1 + 5;
			flagStr = flagStr2;
			apiUrlAndEndPointBuilder = null;
			requestModel = null;
		} else {
			apiUrlAndEndPointBuilder = new StringBuilder();
			stage2 = stage1 + 6;
		}
		String apiUrl;
		if (stage2 != 0) {
			apiUrl = buildApiUrl(_context);
			flagStr = "";
		} else {
			apiUrl = null;
		}
		int seed2;
		if (Integer.parseInt(flagStr) != 0) {
			seed2 = 1;
		} else {
			apiUrlAndEndPointBuilder.append(apiUrl);
			seed2 = StringDecoder.regionMatches();
		}
		String pathPart;
		if (seed2 * 4 % seed2 != 0) {
			pathPart = StringSlicer.substring(81, "");
		} else {
			pathPart = "";
		}
		if (Integer.parseInt("") == 0) {
			pathPart = StringDecoder.regionMatches(pathPart, 925);
			step = 12;
		}
		if (step != 0) {
			apiUrlAndEndPointBuilder.append(pathPart);
			multiplier = StringDecoder.regionMatches();
		}
		String suffix;
		if (multiplier * 4 % multiplier != 0) {
			suffix = StringDecoder.regionMatches("", 47);
		} else {
			suffix = "";
		}
		if (Integer.parseInt("") != 0) {
			stage = 5;
		} else {
			suffix = StringDecoder.regionMatches(suffix, 119);
		}
		String requestUrl = stage != 0 ? apiUrlAndEndPointBuilder.append(suffix).toString() : null;
		ViewConstants.setTempAssetsListOfRequest(null);
		int seed3 = StringDecoder.regionMatches();

		//get application info request.
		sendConnectorRequest(requestModel, requestUrl, _context, _listener,
				StringDecoder.regionMatches(seed3 * 2 % seed3 == 0 ? ""
				: StringSlicer.substring(43,
				""),
				3));
	}

	/**
	 * Requests the asset lists (labels, branding, images) whose versions the data gives; the
	 * assets database operation stores what comes back.
	 */
	public void getAssets(String callBackId, Context context, final MCSApiResponseListener listener, Map<String, Object> dataMap) {
		ConnectorRequestModel connectorRequestModel = buildRequestModel(StringDecoder.decode("", 75), StringDecoder.decode("", 2),
				callBackId, dataMap, context);
		StringBuilder url = new StringBuilder();
		url.append(buildApiUrl(context))
				.append(StringDecoder.decode("", 116))
				.append(StringDecoder.decode("", 75));
		sendConnectorRequest(connectorRequestModel, url.toString(), context, listener, StringDecoder.decode("", 6));
	}

	/**
	 * Requests the user's cards with their controls and alerts; the card list database operation stores them.
	 */
	public void getCardList(String callBackId, Context context, final MCSApiResponseListener listener, Map<String, Object> dataMap) {
		ConnectorRequestModel connectorRequestModel = buildRequestModel(StringDecoder.decode("", 34), StringDecoder.decode("", 3),
				callBackId, dataMap, context);
		StringBuilder url = new StringBuilder();
		url.append(buildApiUrl(context))
				.append(StringDecoder.decode("", 116))
				.append(StringDecoder.decode("", 34));
		sendConnectorRequest(connectorRequestModel, url.toString(), context, listener, StringDecoder.decode("", 6));
	}

	/**
	 * Requests one statement of the card.
	 */
	public void getCardStatementDetail(String callBackId, Context context, final MCSApiResponseListener listener, Map<String, Object> dataMap) {
		ConnectorRequestModel connectorRequestModel = buildRequestModel(StringDecoder.decode("", 46), StringDecoder.decode("", 3),
				callBackId, dataMap, context);
		StringBuilder url = new StringBuilder();
		url.append(buildApiUrl(context))
				.append(StringDecoder.decode("", 116))
				.append(StringDecoder.decode("", 46));
		sendConnectorRequest(connectorRequestModel, url.toString(), context, listener, StringDecoder.decode("", 6));
	}

	/**
	 * Requests the list of the card's statements.
	 */
	public void getCardStatementList(String callBackId, Context context, final MCSApiResponseListener listener, Map<String, Object> dataMap) {
		ConnectorRequestModel connectorRequestModel = buildRequestModel(StringDecoder.decode("", 41), StringDecoder.decode("", 3),
				callBackId, dataMap, context);
		StringBuilder url = new StringBuilder();
		url.append(buildApiUrl(context))
				.append(StringDecoder.decode("", 116))
				.append(StringDecoder.decode("", 41));
		sendConnectorRequest(connectorRequestModel, url.toString(), context, listener, StringDecoder.decode("", 6));
	}

	/**
	 * Requests the spend location clusters (their centroids) for the data's card and period.
	 */
	public void getCentroid(String callBackId, Activity activity, final MCSApiResponseListener listener, Map<String, Object> dataMap) {
		ConnectorRequestModel connectorRequestModel = buildRequestModel(StringDecoder.decode("", 65), StringDecoder.decode("", 3),
				callBackId, dataMap, activity);
		StringBuilder url = new StringBuilder();
		url.append(buildApiUrl(activity))
				.append(StringDecoder.decode("", 116))
				.append(StringDecoder.decode("", 65));
		sendConnectorRequest(connectorRequestModel, url.toString(), activity, listener, StringDecoder.decode("", 6));
	}

	/**
	 * Requests the phone numbers the click-to-call page offers; the click-to-call database operation stores them.
	 */
	public void getClickToCallPhoneNumbers(String callBackId, Context context, final MCSApiResponseListener listener, Map<String, Object> dataMap) {
		ConnectorRequestModel connectorRequestModel = buildRequestModel(StringDecoder.decode("", 47), StringDecoder.decode("", 3),
				callBackId, dataMap, context);
		StringBuilder url = new StringBuilder();
		url.append(buildApiUrl(context))
				.append(StringDecoder.decode("", 116))
				.append(StringDecoder.decode("", 47));
		sendConnectorRequest(connectorRequestModel, url.toString(), context, listener, StringDecoder.decode("", 6));
	}

	public CloudApiResponseListener getCloudApiResponseListener(final Context context, final String jsonEntryView,
																final CloudApiResponseListener cloudApiResponseListener) {
		try {
			return new CloudApiResponseListener() {
				@Override
				public void onError(String errorCode, String errorMessage) {
					if (cloudApiResponseListener != null) {
						cloudApiResponseListener.onError(errorCode, errorMessage);
					}
				}

				@Override
				public void onResponse(String jsonTag, Object object) {
					if (cloudApiResponseListener != null) {
						cloudApiResponseListener.onResponse(jsonTag, object);
					}
					if (!TextUtils.isEmpty(jsonEntryView)) {
						String entryView = jsonEntryView;
						int flag = Integer.parseInt("");
						int seed = 1;
						int next;
						int key;
						if (flag != 0) {
							next = 6;
							key = 1;
						} else {
							key = 43;
							next = 7;
						}
						int factor;
						int divisor;
						if (next != 0) {
							seed = StringSlicer.substring();
							factor = 4;
							divisor = seed;
						} else {
							factor = 1;
							divisor = 1;
						}
						// only enrichment responses for the matching entry view are stored
						if (entryView.equalsIgnoreCase(StringSlicer.substring(key,
								seed * factor % divisor == 0 ? ""
								: StringDecoder.regionMatches("", 39)))) {
							DatabaseOperationNavigator.getSharedInstance().insertEnrichmentDataToDatabase(context, jsonTag, object);
						}
					}
				}
			};
		} catch (MCSApiHandler$IOException e) {
			return null;
		}
	}

	/**
	 * Request the Credit Score
	 */
	public void getCreditScore(String jsonTag, Activity activity, final MCSApiResponseListener mcsApiResponseListener, Map<String, Object> formAnswers) {
		int moduleSeed = StringDecoder.regionMatches();
		final String ConnectModule = StringDecoder.regionMatches(moduleSeed * 5 % moduleSeed == 0
				? ""
				: StringSlicer.substring(126, ""), 86);
		int methodSeed = StringDecoder.regionMatches();
		final String method = StringDecoder.regionMatches(methodSeed * 3 % methodSeed == 0 ? ""
				: StringDecoder.regionMatches("", 66), 46);
		sendActivityRequest(jsonTag, ConnectModule, method, activity, mcsApiResponseListener, formAnswers);
	}

	/**
	 * Request the Customer Information
	 */
	public void getCustInfo(String jsonTag, Context context, MCSApiResponseListener mcsApiResponseListener, Map<String, Object> formAnswers) {
		int moduleSeed = StringDecoder.regionMatches();
		String ConnectModule;
		if (moduleSeed * 4 % moduleSeed != 0) {
			ConnectModule = StringDecoder.regionMatches("", 88);
		} else {
			ConnectModule = "";
		}
		int flag = Integer.parseInt("");
		int step = 6;
		int next;
		if (flag != 0) {
			next = 15;
		} else {
			ConnectModule = StringDecoder.regionMatches(ConnectModule, 5);
			next = 6;
		}
		int suffixSeed = 1;
		int methodSeed;
		int factor;
		int divisor;
		if (next != 0) {
			methodSeed = StringDecoder.regionMatches();
			factor = 3;
			divisor = methodSeed;
		} else {
			methodSeed = 1;
			divisor = 1;
			factor = 1;
		}
		String method;
		if (methodSeed * factor % divisor == 0) {
			method = "";
		} else {
			method = StringDecoder.regionMatches("", 16);
		}
		int flag1 = Integer.parseInt("");
		String marker = "";
		String pending;
		int state;
		if (flag1 != 0) {
			state = 11;
			pending = "";
		} else {
			method = StringDecoder.regionMatches(method, 1075);
			state = 10;
			pending = "";
		}
		String baseUrl = null;
		ConnectorRequestModel connectorRequestModel;
		if (state != 0) {
			connectorRequestModel = buildRequestModel(ConnectModule, method, jsonTag, formAnswers, context);
			state = 0;
			pending = "";
		} else {
			state += 9;
			connectorRequestModel = null;
		}
		StringBuilder sb;
		if (Integer.parseInt(pending) != 0) {
			marker = pending;
			state += 15;
			sb = null;
			connectorRequestModel = null;
		} else {
			sb = new StringBuilder();
			state += 7;
		}
		if (state != 0) {
			baseUrl = buildApiUrl(context);
			marker = "";
		}
		int pathSeed;
		if (Integer.parseInt(marker) != 0) {
			pathSeed = 1;
		} else {
			sb.append(baseUrl);
			pathSeed = StringDecoder.regionMatches();
		}
		String path;
		if (pathSeed * 2 % pathSeed != 0) {
			path = StringDecoder.regionMatches("", 122);
		} else {
			path = "";
		}
		if (Integer.parseInt("") == 0) {
			path = StringDecoder.regionMatches(path, 157);
			step = 2;
		}
		if (step != 0) {
			sb.append(path);
			suffixSeed = StringDecoder.regionMatches();
		}
		String suffix;
		if (suffixSeed * 5 % suffixSeed == 0) {
			suffix = "";
		} else {
			suffix = StringSlicer.substring(50, "");
		}
		String initCustInfoUrl = sb.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 91) : suffix)
				.toString();
		int tagSeed = StringDecoder.regionMatches();
		sendConnectorRequest(connectorRequestModel, initCustInfoUrl, context, mcsApiResponseListener,
				StringDecoder.regionMatches(tagSeed * 3 % tagSeed != 0
				? StringDecoder.regionMatches("", 33) : "", 975));
	}

	/**
	 * Get Delivery address
	 */
	public void getDeliveryAddress(String jsonTag, Activity activity, MCSApiResponseListener mcsApiResponseListener, Map<String, Object> formAnswers) {
		int moduleSeed = StringDecoder.regionMatches();
		String ConnectModule;
		if (moduleSeed * 2 % moduleSeed == 0) {
			ConnectModule = "";
		} else {
			ConnectModule = StringDecoder.regionMatches("", 82);
		}
		int flag = Integer.parseInt("");
		int step = 7;
		int next;
		if (flag != 0) {
			next = 9;
		} else {
			ConnectModule = StringDecoder.regionMatches(ConnectModule, 40);
			next = 7;
		}
		int state = 4;
		int suffixSeed = 1;
		int methodSeed;
		int factor;
		int divisor;
		if (next != 0) {
			methodSeed = StringDecoder.regionMatches();
			factor = 4;
			divisor = methodSeed;
		} else {
			methodSeed = 1;
			divisor = 1;
			factor = 1;
		}
		String method;
		if (methodSeed * factor % divisor != 0) {
			method = StringSlicer.substring(76, "");
		} else {
			method = "";
		}
		ConnectorRequestModel connectorRequestModel = buildRequestModel(ConnectModule,
				Integer.parseInt("") == 0 ? StringDecoder.regionMatches(method, 6) : method, jsonTag, formAnswers, activity);
		int flag1 = Integer.parseInt("");
		String baseUrl = null;
		String marker;
		StringBuilder sb;
		if (flag1 != 0) {
			state = 14;
			marker = "";
			sb = null;
			connectorRequestModel = null;
		} else {
			sb = new StringBuilder();
			marker = "";
		}
		if (state != 0) {
			baseUrl = buildApiUrl(activity);
			marker = "";
		}
		int pathSeed;
		if (Integer.parseInt(marker) != 0) {
			pathSeed = 1;
		} else {
			sb.append(baseUrl);
			pathSeed = StringDecoder.regionMatches();
		}
		String path;
		if (pathSeed * 2 % pathSeed == 0) {
			path = "";
		} else {
			path = StringSlicer.substring(100, "");
		}
		if (Integer.parseInt("") != 0) {
			step = 5;
		} else {
			path = StringDecoder.regionMatches(path, 5);
		}
		if (step != 0) {
			sb.append(path);
			suffixSeed = StringDecoder.regionMatches();
		}
		String suffix;
		if (suffixSeed * 5 % suffixSeed != 0) {
			suffix = StringDecoder.regionMatches("", 74);
		} else {
			suffix = "";
		}
		String getDeliveryAddressUrl = sb.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 1715) : suffix)
				.toString();
		int tagSeed = StringDecoder.regionMatches();
		sendConnectorRequest(connectorRequestModel, getDeliveryAddressUrl, activity, mcsApiResponseListener,
				StringDecoder.regionMatches(tagSeed * 3 % tagSeed != 0
				? StringDecoder.regionMatches("", 46) : "", 55));
	}

	/**
	 * Get Deposit CheckList
	 */
	public void getDepositCheckList(String jsonTag, Activity activity, MCSApiResponseListener mcsApiResponseListener, Map<String, Object> formAnswers) {
		int flag = Integer.parseInt("");
		int suffixFactorBase = 1;
		int moduleSeed;
		int moduleKey;
		if (flag != 0) {
			moduleSeed = 1;
			moduleKey = 1;
		} else {
			moduleSeed = StringSlicer.substring();
			moduleKey = 6;
		}
		String ConnectModule = StringSlicer.substring(moduleKey,
				moduleSeed * 5 % moduleSeed != 0 ? StringDecoder.regionMatches("", 27)
				: "");
		int flag1 = Integer.parseInt("");
		int state = 8;
		int methodKey;
		int next;
		if (flag1 != 0) {
			methodKey = 1;
			next = 8;
		} else {
			methodKey = -46;
			next = 4;
		}
		int methodSeed;
		int factor;
		int divisor;
		if (next != 0) {
			methodSeed = StringSlicer.substring();
			factor = 2;
			divisor = methodSeed;
		} else {
			methodSeed = 1;
			divisor = 1;
			factor = 1;
		}
		String method = StringSlicer.substring(methodKey,
				methodSeed * factor % divisor != 0
				? StringDecoder.regionMatches("", 105) : "");
		int flag2 = Integer.parseInt("");
		String marker = "";
		String baseUrl = null;
		String pending;
		ConnectorRequestModel connectorRequestModel;
		if (flag2 != 0) {
			state = 13;
			pending = "";
			connectorRequestModel = null;
		} else {
			connectorRequestModel = buildRequestModel(ConnectModule, method, jsonTag, formAnswers, activity);
			pending = "";
		}
		int suffixDivisor = 0;
		StringBuilder sb;
		if (state != 0) {
			sb = new StringBuilder();
			pending = "";
			state = 0;
		} else {
			state += 11;
			sb = null;
			connectorRequestModel = null;
		}
		if (Integer.parseInt(pending) != 0) {
			state += 7;
			marker = pending;
		} else {
			baseUrl = buildApiUrl(activity);
			state += 3;
		}
		int pathFactorA;
		int pathFactorB;
		if (state != 0) {
			sb.append(baseUrl);
			pathFactorA = 25;
			pathFactorB = 29;
			marker = "";
		} else {
			pathFactorA = 0;
			pathFactorB = 0;
		}
		int pathKey;
		int pathSeed;
		if (Integer.parseInt(marker) != 0) {
			pathKey = 1;
			pathSeed = 1;
		} else {
			pathKey = pathFactorA * pathFactorB;
			pathSeed = StringSlicer.substring();
		}
		String path = StringSlicer.substring(pathKey,
				pathSeed * 3 % pathSeed != 0
				? StringDecoder.regionMatches("", 76)
				: "");
		int next1;
		int suffixDividend;
		if (Integer.parseInt("") != 0) {
			next1 = 14;
			suffixDividend = 256;
		} else {
			sb.append(path);
			suffixDividend = 231;
			suffixDivisor = 52;
			next1 = 10;
		}
		int suffixSeed;
		int suffixKey;
		if (next1 != 0) {
			suffixKey = suffixDividend / suffixDivisor;
			suffixSeed = StringSlicer.substring();
			suffixFactorBase = suffixSeed;
		} else {
			suffixSeed = 1;
			suffixKey = 1;
		}
		String getDepositChecklistUrl = sb.append(StringSlicer.substring(suffixKey,
				suffixFactorBase * 4 % suffixSeed != 0 ? StringDecoder.regionMatches("", 27)
				: "")).toString();
		int tagSeed = StringSlicer.substring();
		sendConnectorRequest(connectorRequestModel, getDepositChecklistUrl, activity, mcsApiResponseListener,
				StringSlicer.substring(6,
				tagSeed * 2 % tagSeed != 0
				? StringSlicer.substring(21, "")
				: ""));
	}

	/**
	 * get First Time Provision Status
	 */
	public void getFirstTimeProvisionStatus(String jsonTag, Context context, MCSApiResponseListener mcsApiResponseListener, Map<String, Object> formAnswers) {
		int flag = Integer.parseInt("");
		int pathFactorBase = 1;
		int moduleSeed;
		int moduleKey;
		if (flag != 0) {
			moduleSeed = 1;
			moduleKey = 1;
		} else {
			moduleSeed = StringSlicer.substring();
			moduleKey = 4;
		}
		String ConnectModule = StringSlicer.substring(moduleKey,
				moduleSeed * 3 % moduleSeed != 0
				? StringSlicer.substring(79, "")
				: "");
		int methodKey;
		int next;
		if (Integer.parseInt("") != 0) {
			methodKey = 1;
			next = 11;
		} else {
			methodKey = -35;
			next = 4;
		}
		int methodSeed;
		int divisor;
		int factor;
		if (next != 0) {
			methodSeed = StringSlicer.substring();
			divisor = methodSeed;
			factor = 2;
		} else {
			methodSeed = 1;
			divisor = 1;
			factor = 1;
		}
		String method = StringSlicer.substring(methodKey,
				methodSeed * factor % divisor != 0 ? StringSlicer.substring(96, "")
				: "");
		int flag1 = Integer.parseInt("");
		String marker = "";
		String baseUrl = null;
		String pending;
		int state;
		ConnectorRequestModel connectorRequestModel;
		if (flag1 != 0) {
			pending = "";
			state = 4;
			connectorRequestModel = null;
		} else {
			connectorRequestModel = buildRequestModel(ConnectModule, method, jsonTag, formAnswers, context);
			state = 11;
			pending = "";
		}
		int suffixDivisor = 0;
		StringBuilder sb;
		if (state != 0) {
			sb = new StringBuilder();
			pending = "";
			state = 0;
		} else {
			state += 8;
			sb = null;
			connectorRequestModel = null;
		}
		if (Integer.parseInt(pending) != 0) {
			state += 7;
			marker = pending;
		} else {
			baseUrl = buildApiUrl(context);
			state += 11;
		}
		int suffixDividend = 256;
		int pathDividend;
		int pathDivisor;
		if (state != 0) {
			sb.append(baseUrl);
			pathDividend = 199;
			pathDivisor = 34;
			marker = "";
		} else {
			pathDividend = 256;
			pathDivisor = 0;
		}
		int pathSeed;
		int pathKey;
		if (Integer.parseInt(marker) != 0) {
			pathSeed = 1;
			pathKey = 1;
		} else {
			pathKey = pathDividend / pathDivisor;
			pathSeed = StringSlicer.substring();
			pathFactorBase = pathSeed;
		}
		String path = StringSlicer.substring(pathKey,
				pathFactorBase * 2 % pathSeed != 0 ? StringDecoder.regionMatches("", 124) : "");
		if (Integer.parseInt("") == 0) {
			sb.append(path);
			suffixDividend = 462;
			suffixDivisor = 88;
		}
		int suffixKey = suffixDividend / suffixDivisor;
		int suffixSeed = StringSlicer.substring();
		String initCustInfoUrl = sb.append(StringSlicer.substring(suffixKey,
				suffixSeed * 5 % suffixSeed == 0 ? ""
				: StringDecoder.regionMatches("", 84))).toString();
		int tagSeed = StringSlicer.substring();
		sendConnectorRequest(connectorRequestModel, initCustInfoUrl, context, mcsApiResponseListener,
				StringSlicer.substring(4,
				tagSeed * 4 % tagSeed != 0
				? StringDecoder.regionMatches("", 51)
				: ""));
	}

	public void getFraudTransactions(String callBackId, Activity context, MCSApiResponseListener responseListener,
			Map<String, Object> params) {
		// Request parts and the request path are decoded at runtime through opaque branches.
		int parsed = Integer.parseInt("");
		int seed = 1;
		int key;
		int offset;
		if (parsed != 0) {
			key = 1;
			offset = 1;
		} else {
			key = StringSlicer.substring();
			offset = 385;
		}
		String part1 = StringSlicer.substring(offset,
				key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 103));
		int state;
		int secondOffset;
		if (Integer.parseInt("") != 0) {
			state = 11;
			secondOffset = 1;
		} else {
			secondOffset = -6;
			state = 7;
		}
		int guard = 5;
		int secondKey;
		int secondDivisor;
		int secondFactor;
		if (state != 0) {
			secondKey = StringSlicer.substring();
			secondDivisor = secondKey;
			secondFactor = 5;
		} else {
			secondKey = 1;
			secondDivisor = 1;
			secondFactor = 1;
		}
		String part2 = StringSlicer.substring(secondOffset,
				secondKey * secondFactor % secondDivisor == 0 ? ""
				: StringDecoder.regionMatches("", 80));
		int parsedAgain = Integer.parseInt("");
		String numberText = "";
		String baseUrl = null;
		String zeroText;
		int step;
		ConnectorRequestModel requestModel;
		if (parsedAgain != 0) {
			zeroText = "";
			step = 8;
			requestModel = null;
		} else {
			requestModel = buildRequestModel(part1, part2, callBackId, params, context);
			step = 14;
			zeroText = "";
		}
		int multiplier = 0;
		StringBuilder url;
		int counter;
		if (step != 0) {
			url = new StringBuilder();
			zeroText = "";
			counter = 0;
		} else {
			counter = step + 8;
			url = null;
			requestModel = null;
		}
		if (Integer.parseInt(zeroText) != 0) {
			counter += 8;
			numberText = zeroText;
		} else {
			baseUrl = buildApiUrl(context);
			counter += 9;
		}
		int left;
		int right;
		if (counter != 0) {
			url.append(baseUrl);
			left = 31;
			right = 19;
			numberText = "";
		} else {
			right = 0;
			left = 0;
		}
		int thirdKey;
		int thirdDivisor;
		int thirdOffset;
		if (Integer.parseInt(numberText) != 0) {
			thirdKey = 1;
			thirdDivisor = 1;
			thirdOffset = 1;
		} else {
			thirdKey = StringSlicer.substring();
			thirdOffset = right * left;
			thirdDivisor = thirdKey;
		}
		String pathPart = StringSlicer.substring(thirdOffset,
				thirdKey * 5 % thirdDivisor == 0 ? "" : StringSlicer.substring(83, ""));
		int multiplicand;
		if (Integer.parseInt("") != 0) {
			multiplicand = 1;
		} else {
			url.append(pathPart);
			multiplier = 53;
			guard = 12;
			multiplicand = 3;
		}
		int fourthKey;
		int fourthOffset;
		if (guard != 0) {
			fourthKey = StringSlicer.substring();
			fourthOffset = multiplier * multiplicand;
			seed = fourthKey;
		} else {
			fourthKey = 1;
			fourthOffset = 1;
		}
		String requestUrl = url.append(StringSlicer.substring(fourthOffset,
				seed * 3 % fourthKey != 0 ? StringSlicer.substring(18, "")
				: "")).toString();
		int lastKey = StringSlicer.substring();
		sendConnectorRequest(requestModel, requestUrl, context, responseListener,
				StringSlicer.substring(3,
				lastKey * 4 % lastKey != 0
				? StringSlicer.substring(112, "")
				: ""));
	}

	public void getFundingAccountDetails(String callBackId, Activity context, MCSApiResponseListener responseListener,
			Map<String, Object> params) {
		// Request parts and the request path are decoded at runtime through opaque branches.
		int key = StringDecoder.regionMatches();
		String part1;
		if (key * 3 % key != 0) {
			part1 = StringDecoder.regionMatches("", 59);
		} else {
			part1 = "";
		}
		int parsed = Integer.parseInt("");
		int guard = 15;
		int step;
		if (parsed != 0) {
			step = 15;
		} else {
			part1 = StringDecoder.regionMatches(part1, 5);
			step = 8;
		}
		int fourthKey = 1;
		int secondKey;
		int secondDivisor;
		int secondFactor;
		if (step != 0) {
			secondKey = StringDecoder.regionMatches();
			secondDivisor = secondKey;
			secondFactor = 4;
		} else {
			secondKey = 1;
			secondDivisor = 1;
			secondFactor = 1;
		}
		String part2;
		if (secondKey * secondFactor % secondDivisor == 0) {
			part2 = "";
		} else {
			part2 = StringSlicer.substring(14, "");
		}
		int parsedAgain = Integer.parseInt("");
		String numberText = "";
		String zeroText;
		int counter;
		if (parsedAgain != 0) {
			zeroText = "";
			counter = 5;
		} else {
			part2 = StringDecoder.regionMatches(part2, 19);
			counter = 12;
			zeroText = "";
		}
		String baseUrl = null;
		ConnectorRequestModel requestModel;
		if (counter != 0) {
			requestModel = buildRequestModel(part1, part2, callBackId, params, context);
			counter = 0;
			zeroText = "";
		} else {
			counter += 9;
			requestModel = null;
		}
		StringBuilder url;
		if (Integer.parseInt(zeroText) != 0) {
			numberText = zeroText;
			counter += 8;
			url = null;
			requestModel = null;
		} else {
			url = new StringBuilder();
			counter += 7;
		}
		if (counter != 0) {
			baseUrl = buildApiUrl(context);
			numberText = "";
		}
		int thirdKey;
		if (Integer.parseInt(numberText) != 0) {
			thirdKey = 1;
		} else {
			url.append(baseUrl);
			thirdKey = StringDecoder.regionMatches();
		}
		String pathPart;
		if (thirdKey * 5 % thirdKey != 0) {
			pathPart = StringSlicer.substring(23, "");
		} else {
			pathPart = "";
		}
		if (Integer.parseInt("") != 0) {
			guard = 13;
		} else {
			pathPart = StringDecoder.regionMatches(pathPart, 3);
		}
		if (guard != 0) {
			url.append(pathPart);
			fourthKey = StringDecoder.regionMatches();
		}
		String suffix;
		if (fourthKey * 4 % fourthKey != 0) {
			suffix = StringSlicer.substring(11, "");
		} else {
			suffix = "";
		}
		String requestUrl = url.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, -8) : suffix)
				.toString();
		int lastKey = StringDecoder.regionMatches();
		sendConnectorRequest(requestModel, requestUrl, context, responseListener,
				StringDecoder.regionMatches(lastKey * 5 % lastKey == 0
				? "" : StringSlicer.substring(66, ""), 6));
	}

	public void getFundingAccounts(String callBackId, Activity context, MCSApiResponseListener responseListener,
			Map<String, Object> params) {
		// Request parts and the request path are decoded at runtime through opaque branches.
		int parsed = Integer.parseInt("");
		int seed = 1;
		int key;
		int offset;
		if (parsed != 0) {
			key = 1;
			offset = 1;
		} else {
			key = StringSlicer.substring();
			offset = 2457;
		}
		int remainder = key * 5 % key;
		int left = 63;
		String part1 = StringSlicer.substring(offset,
				remainder != 0 ? StringDecoder.regionMatches("", 63)
				: "");
		int parsedAgain = Integer.parseInt("");
		int guard = 6;
		int secondOffset;
		int state;
		if (parsedAgain != 0) {
			secondOffset = 1;
			state = 6;
		} else {
			secondOffset = 1683;
			state = 9;
		}
		int secondKey;
		int secondFactor;
		int secondDivisor;
		if (state != 0) {
			secondKey = StringSlicer.substring();
			secondFactor = 2;
			secondDivisor = secondKey;
		} else {
			secondKey = 1;
			secondDivisor = 1;
			secondFactor = 1;
		}
		String part2 = StringSlicer.substring(secondOffset,
				secondKey * secondFactor % secondDivisor == 0 ? ""
				: StringDecoder.regionMatches("", 85));
		int parsedThird = Integer.parseInt("");
		String numberText = "";
		int lastGuard = 12;
		String baseUrl = null;
		String zeroText;
		ConnectorRequestModel requestModel;
		if (parsedThird != 0) {
			zeroText = "";
			guard = 12;
			requestModel = null;
		} else {
			requestModel = buildRequestModel(part1, part2, callBackId, params, context);
			zeroText = "";
		}
		int minuend = 0;
		StringBuilder url;
		int counter;
		if (guard != 0) {
			url = new StringBuilder();
			zeroText = "";
			counter = 0;
		} else {
			counter = guard + 12;
			url = null;
			requestModel = null;
		}
		if (Integer.parseInt(zeroText) != 0) {
			counter += 14;
			numberText = zeroText;
		} else {
			baseUrl = buildApiUrl(context);
			counter += 7;
		}
		int right;
		if (counter != 0) {
			url.append(baseUrl);
			right = 35;
			numberText = "";
		} else {
			left = 0;
			right = 0;
		}
		int thirdOffset;
		int thirdKey;
		if (Integer.parseInt(numberText) != 0) {
			thirdOffset = 1;
			thirdKey = 1;
		} else {
			thirdOffset = left * right;
			thirdKey = StringSlicer.substring();
		}
		String pathPart = StringSlicer.substring(thirdOffset,
				thirdKey * 4 % thirdKey == 0 ? ""
				: StringSlicer.substring(122, ""));
		int subtrahend;
		if (Integer.parseInt("") != 0) {
			lastGuard = 8;
			subtrahend = 0;
		} else {
			url.append(pathPart);
			minuend = 39;
			subtrahend = 27;
		}
		int fourthKey;
		int fourthOffset;
		if (lastGuard != 0) {
			fourthKey = StringSlicer.substring();
			fourthOffset = minuend - subtrahend;
			seed = fourthKey;
		} else {
			fourthKey = 1;
			fourthOffset = 1;
		}
		String requestUrl = url.append(StringSlicer.substring(fourthOffset,
				seed * 5 % fourthKey != 0
				? StringDecoder.regionMatches("", 17)
				: "")).toString();
		int lastKey = StringSlicer.substring();
		sendConnectorRequest(requestModel, requestUrl, context, responseListener,
				StringSlicer.substring(5,
				lastKey * 3 % lastKey != 0
				? StringDecoder.regionMatches("", 10)
				: ""));
	}

	public void getGeoCode(String callBackId, Activity context, MCSApiResponseListener responseListener, Map<String, Object> params) {
		// Request parts and the request path are decoded at runtime through opaque branches.
		int key = StringDecoder.regionMatches();
		String part1;
		if (key * 2 % key != 0) {
			part1 = StringSlicer.substring(103, "");
		} else {
			part1 = "";
		}
		int step;
		if (Integer.parseInt("") != 0) {
			step = 6;
		} else {
			part1 = StringDecoder.regionMatches(part1, 4);
			step = 9;
		}
		int fourthKey = 1;
		int secondKey;
		int secondFactor;
		int secondDivisor;
		if (step != 0) {
			secondKey = StringDecoder.regionMatches();
			secondFactor = 5;
			secondDivisor = secondKey;
		} else {
			secondKey = 1;
			secondDivisor = 1;
			secondFactor = 1;
		}
		String part2;
		if (secondKey * secondFactor % secondDivisor != 0) {
			part2 = StringDecoder.regionMatches("", 38);
		} else {
			part2 = "";
		}
		int parsed = Integer.parseInt("");
		String numberText = "";
		String zeroText;
		int state;
		if (parsed != 0) {
			zeroText = "";
			state = 7;
		} else {
			part2 = StringDecoder.regionMatches(part2, 106);
			state = 13;
			zeroText = "";
		}
		String baseUrl = null;
		int counter;
		ConnectorRequestModel requestModel;
		if (state != 0) {
			requestModel = buildRequestModel(part1, part2, callBackId, params, context);
			counter = 0;
			zeroText = "";
		} else {
			counter = state + 7;
			requestModel = null;
		}
		StringBuilder url;
		if (Integer.parseInt(zeroText) != 0) {
			counter += 14;
			numberText = zeroText;
			url = null;
			requestModel = null;
		} else {
			url = new StringBuilder();
			counter += 15;
		}
		if (counter != 0) {
			baseUrl = buildApiUrl(context);
			numberText = "";
		}
		int thirdKey;
		if (Integer.parseInt(numberText) != 0) {
			thirdKey = 1;
		} else {
			url.append(baseUrl);
			thirdKey = StringDecoder.regionMatches();
		}
		String pathPart;
		if (thirdKey * 4 % thirdKey == 0) {
			pathPart = "";
		} else {
			pathPart = StringDecoder.regionMatches("", 16);
		}
		int guard;
		if (Integer.parseInt("") != 0) {
			guard = 10;
		} else {
			pathPart = StringDecoder.regionMatches(pathPart, 108);
			guard = 5;
		}
		if (guard != 0) {
			url.append(pathPart);
			fourthKey = StringDecoder.regionMatches();
		}
		String suffix;
		if (fourthKey * 5 % fourthKey == 0) {
			suffix = "";
		} else {
			suffix = StringDecoder.regionMatches("", 49);
		}
		String requestUrl = url.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 1887) : suffix)
				.toString();
		int lastKey = StringDecoder.regionMatches();
		sendConnectorRequest(requestModel, requestUrl, context, responseListener,
				StringDecoder.regionMatches(lastKey * 2 % lastKey != 0
				? StringDecoder.regionMatches("",
				110) : "", 79));
	}

	public void getImageFromServer(String callBackId, Context context, MCSApiResponseListener responseListener, String imageUrl,
			Map<String, Object> params) {
		ConnectorRequestModel requestModel = new ConnectorRequestModel();
		int step;
		if (Integer.parseInt("") != 0) {
			step = 7;
			requestModel = null;
		} else {
			requestModel.setCallBackId(callBackId);
			step = 13;
		}
		if (step != 0) {
			requestModel.setConnectorId(ConnectorId.IMAGE);
		}
		requestModel.setData(params);
		int key = StringDecoder.regionMatches();
		sendConnectorRequest(requestModel, imageUrl, context, responseListener,
				StringDecoder.regionMatches(key * 3 % key != 0
				? StringSlicer.substring(24, "")
				: "", 43));
	}

	public void getLoadAtLaunch(String callBackId, Context context, MCSApiResponseListener responseListener, Map<String, Object> params) {
		// Request parts and the request path are decoded at runtime through opaque branches.
		int parsed = Integer.parseInt("");
		int seed = 1;
		int key;
		int offset;
		if (parsed != 0) {
			key = 1;
			offset = 1;
		} else {
			key = StringSlicer.substring();
			offset = -18;
		}
		String part1 = StringSlicer.substring(offset,
				key * 5 % key != 0 ? StringSlicer.substring(54, "")
				: "");
		int parsedAgain = Integer.parseInt("");
		int guard = 5;
		int state;
		int secondOffset;
		if (parsedAgain != 0) {
			state = 13;
			secondOffset = 1;
		} else {
			state = 9;
			secondOffset = 5;
		}
		int secondKey;
		int secondFactor;
		int secondDivisor;
		if (state != 0) {
			secondKey = StringSlicer.substring();
			secondFactor = 4;
			secondDivisor = secondKey;
		} else {
			secondKey = 1;
			secondDivisor = 1;
			secondFactor = 1;
		}
		String part2 = StringSlicer.substring(secondOffset,
				secondKey * secondFactor % secondDivisor != 0 ? StringSlicer.substring(81, "")
				: "");
		int parsedThird = Integer.parseInt("");
		String numberText = "";
		String baseUrl = null;
		int counter;
		String zeroText;
		ConnectorRequestModel requestModel;
		if (parsedThird != 0) {
			counter = 15;
			zeroText = "";
			requestModel = null;
		} else {
			requestModel = buildRequestModel(part1, part2, callBackId, params, context);
			zeroText = "";
			counter = 7;
		}
		int left = 0;
		StringBuilder url;
		if (counter != 0) {
			url = new StringBuilder();
			zeroText = "";
			counter = 0;
		} else {
			counter += 11;
			url = null;
			requestModel = null;
		}
		int nextCounter;
		if (Integer.parseInt(zeroText) != 0) {
			nextCounter = counter + 5;
			numberText = zeroText;
		} else {
			baseUrl = buildApiUrl(context);
			nextCounter = counter + 2;
		}
		int right;
		if (nextCounter != 0) {
			url.append(baseUrl);
			numberText = "";
			left = 41;
			right = 25;
		} else {
			right = 0;
		}
		int thirdKey;
		int thirdOffset;
		if (Integer.parseInt(numberText) != 0) {
			thirdKey = 1;
			thirdOffset = 1;
		} else {
			thirdOffset = left * right;
			thirdKey = StringSlicer.substring();
		}
		String pathPart = StringSlicer.substring(thirdOffset,
				thirdKey * 4 % thirdKey != 0
				? StringDecoder.regionMatches("", 51) : "");
		int dividend;
		int divisor;
		if (Integer.parseInt("") != 0) {
			dividend = 256;
			divisor = 256;
		} else {
			url.append(pathPart);
			dividend = 560;
			divisor = 135;
			guard = 2;
		}
		int fourthKey;
		int fourthOffset;
		if (guard != 0) {
			fourthOffset = dividend / divisor;
			fourthKey = StringSlicer.substring();
			seed = fourthKey;
		} else {
			fourthKey = 1;
			fourthOffset = 1;
		}
		String requestUrl = url.append(StringSlicer.substring(fourthOffset,
				seed * 3 % fourthKey == 0 ? ""
				: StringSlicer.substring(89, ""))).toString();
		int lastKey = StringSlicer.substring();
		sendConnectorRequest(requestModel, requestUrl, context, responseListener,
				StringSlicer.substring(45,
				lastKey * 4 % lastKey != 0
				? StringDecoder.regionMatches("", 86)
				: ""));
	}

	// Request names, paths and tags are decoded at run time through StringDecoder and StringSlicer.
  /*****************************************************************************************************************

													  LOGIN

   ****************************************************************************************************************/

	public void getLoginPage(
			String endpoint,
			Activity activity,
			MCSApiResponseListener listener,
			Map<String, Object> parameters
	){
		try {
			int modelState = 15;
			if(parameters != null) {
				int nameKey = StringDecoder.regionMatches();
				String parameterName = StringDecoder.regionMatches(nameKey * 4 % nameKey != 0
						? StringDecoder.regionMatches("", 61) : "", 2);
				int valueKey = StringDecoder.regionMatches();
				parameters.put(parameterName,
						StringDecoder.regionMatches(valueKey * 5 % valueKey != 0
						? StringDecoder.regionMatches("", 71) : "",
						15));
			}
			int groupKey = StringDecoder.regionMatches();
			String requestGroup;
			if(groupKey * 5 % groupKey != 0) {
				requestGroup = StringDecoder.regionMatches("", 119);
			} else {
				requestGroup = "";
			}
			int groupFlag = Integer.parseInt("");
			int nameState = 6;
			if(groupFlag == 0) {
				requestGroup = StringDecoder.regionMatches(requestGroup, 6);
				nameState = 9;
			}
			int suffixKey = 1;
			int requestNameKey;
			int nameDivisor;
			int nameFactor;
			if(nameState != 0) {
				requestNameKey = StringDecoder.regionMatches();
				nameDivisor = requestNameKey;
				nameFactor = 4;
			} else {
				requestNameKey = 1;
				nameDivisor = 1;
				nameFactor = 1;
			}
			String requestName;
			if(requestNameKey * nameFactor % nameDivisor == 0) {
				requestName = "";
			} else {
				requestName = StringSlicer.substring(70, "");
			}
			int nameFlag = Integer.parseInt("");
			String flagText = "";
			int pathState = 5;
			String modelFlagText;
			if(nameFlag != 0) {
				modelFlagText = "";
			} else {
				requestName = StringDecoder.regionMatches(requestName, 84);
				modelFlagText = "";
				modelState = 5;
			}
			String baseURL = null;
			int urlState;
			ConnectorRequestModel requestModel;
			if(modelState != 0) {
				requestModel = buildRequestModel(requestGroup, requestName, endpoint, parameters, activity);
				urlState = 0;
				modelFlagText = "";
			} else {
				urlState = modelState + 14;
				requestModel = null;
			}
			StringBuilder requestUrlBuilder;
			if(Integer.parseInt(modelFlagText) != 0) {
				urlState += 13;
				flagText = modelFlagText;
				requestUrlBuilder = null;
				requestModel = null;
			} else {
				requestUrlBuilder = new StringBuilder();
				urlState += 7;
			}
			if(urlState != 0) {
				baseURL = getCbesApiUrl(activity);
				flagText = "";
			}
			int pathKey;
			if(Integer.parseInt(flagText) != 0) {
				pathKey = 1;
			} else {
				requestUrlBuilder.append(baseURL);
				pathKey = StringDecoder.regionMatches();
			}
			String path;
			if(pathKey * 4 % pathKey != 0) {
				path = StringDecoder.regionMatches("", 78);
			} else {
				path = "";
			}
			if(Integer.parseInt("") == 0) {
				path = StringDecoder.regionMatches(path, 969);
				pathState = 10;
			}
			if(pathState != 0) {
				requestUrlBuilder.append(path);
				suffixKey = StringDecoder.regionMatches();
			}
			String suffix;
			if(suffixKey * 2 % suffixKey != 0) {
				suffix = StringDecoder.regionMatches("", 38);
			} else {
				suffix = "";
			}
			String requestUrl = requestUrlBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, -26) : suffix)
					.toString();

			int tagKey = StringDecoder.regionMatches();
			String tag = StringDecoder.regionMatches(tagKey * 5 % tagKey == 0
					? ""
					: StringDecoder.regionMatches("", 14), 118);
			sendConnectorRequest(requestModel,requestUrl,activity,listener,tag);
		} catch (IOException e) {
			// ignored
		}
	}

	public void getLostCardStatus(
			String endpoint,
			Activity activity,
			MCSApiResponseListener listener,
			Map<String, Object> parameters
	){
		int groupFlag = Integer.parseInt("");
		int suffixValue = 1;
		int groupKey;
		int groupShift;
		if(groupFlag != 0) {
			groupKey = 1;
			groupShift = 1;
		} else {
			groupKey = StringSlicer.substring();
			groupShift = 114;
		}
		int groupCheck = groupKey * 5 % groupKey;
		int nameShift = 59;
		String requestGroup = StringSlicer.substring(groupShift,
				groupCheck == 0 ? ""
				: StringSlicer.substring(59, ""));
		int nameState;
		if(Integer.parseInt("") != 0) {
			nameShift = 1;
			nameState = 4;
		} else {
			nameState = 8;
		}
		int nameKey;
		int nameDivisor;
		int nameFactor;
		if(nameState != 0) {
			nameKey = StringSlicer.substring();
			nameDivisor = nameKey;
			nameFactor = 4;
		} else {
			nameKey = 1;
			nameDivisor = 1;
			nameFactor = 1;
		}
		String requestName = StringSlicer.substring(nameShift,
				nameKey * nameFactor % nameDivisor != 0
				? StringSlicer.substring(2, "")
				: "");
		int modelFlag = Integer.parseInt("");
		int suffixState = 14;
		String flagText = "";
		String baseURL = null;
		String modelFlagText;
		int urlState;
		ConnectorRequestModel requestModel;
		if(modelFlag != 0) {
			modelFlagText = "";
			urlState = 14;
			requestModel = null;
		} else {
			requestModel = buildRequestModel(requestGroup, requestName, endpoint, parameters, activity);
			urlState = 6;
			modelFlagText = "";
		}
		int suffixBase = 0;
		StringBuilder requestUrlBuilder;
		if(urlState != 0) {
			requestUrlBuilder = new StringBuilder();
			modelFlagText = "";
			urlState = 0;
		} else {
			urlState += 9;
			requestUrlBuilder = null;
			requestModel = null;
		}
		if(Integer.parseInt(modelFlagText) != 0) {
			urlState += 4;
			flagText = modelFlagText;
		} else {
			baseURL = getCbesApiUrl(activity);
			urlState += 15;
		}
		int pathShift;
		int pathOffset;
		if(urlState != 0) {
			requestUrlBuilder.append(baseURL);
			pathShift = 127;
			pathOffset = 16;
			flagText = "";
		} else {
			pathShift = 0;
			pathOffset = 0;
		}
		int pathCode;
		int pathKey;
		if(Integer.parseInt(flagText) != 0) {
			pathCode = 1;
			pathKey = 1;
		} else {
			pathCode = pathShift + pathOffset;
			pathKey = StringSlicer.substring();
		}
		String path = StringSlicer.substring(pathCode,
				pathKey * 4 % pathKey == 0 ? ""
				: StringSlicer.substring(51, ""));
		if(Integer.parseInt("") == 0) {
			requestUrlBuilder.append(path);
			suffixBase = 43;
			suffixState = 12;
		}
		int suffixKey;
		int suffixCode;
		if(suffixState != 0) {
			suffixKey = StringSlicer.substring();
			suffixCode = suffixBase * suffixBase;
			suffixValue = suffixKey;
		} else {
			suffixKey = 1;
			suffixCode = 1;
		}
		String requestUrl = requestUrlBuilder.append(StringSlicer.substring(suffixCode,
				suffixValue * 4 % suffixKey != 0
				? StringSlicer.substring(95, "")
				: "")).toString();

		int tagKey = StringSlicer.substring();
		String tag = StringSlicer.substring(-11,
				tagKey * 5 % tagKey == 0 ? ""
				: StringDecoder.regionMatches("", 47));
		sendConnectorRequest(requestModel,requestUrl,activity,listener,tag);
	}

	public void getMRDCEligibleAccountList(
			String endpoint,
			Activity activity,
			MCSApiResponseListener listener,
			Map<String, Object> parameters
	){
		int groupKey = StringDecoder.regionMatches();
		int groupCheck = groupKey * 4 % groupKey;
		String suffix = "";
		String requestGroup;
		if(groupCheck == 0) {
			requestGroup = "";
		} else {
			requestGroup = StringDecoder.regionMatches("", 56);
		}
		int groupFlag = Integer.parseInt("");
		int modelState = 9;
		int pathState = 12;
		int nameState;
		if(groupFlag != 0) {
			nameState = 9;
		} else {
			requestGroup = StringDecoder.regionMatches(requestGroup, 5);
			nameState = 12;
		}
		int suffixKey = 1;
		int nameKey;
		int nameFactor;
		int nameDivisor;
		if(nameState != 0) {
			nameKey = StringDecoder.regionMatches();
			nameFactor = 3;
			nameDivisor = nameKey;
		} else {
			nameKey = 1;
			nameDivisor = 1;
			nameFactor = 1;
		}
		String requestName;
		if(nameKey * nameFactor % nameDivisor != 0) {
			requestName = StringDecoder.regionMatches("", 62);
		} else {
			requestName = "";
		}
		int nameFlag = Integer.parseInt("");
		String flagText = "";
		String modelFlagText;
		if(nameFlag != 0) {
			modelState = 14;
			modelFlagText = "";
		} else {
			requestName = StringDecoder.regionMatches(requestName, 50);
			modelFlagText = "";
		}
		String baseURL = null;
		ConnectorRequestModel requestModel;
		if(modelState != 0) {
			requestModel = buildRequestModel(requestGroup, requestName, endpoint, parameters, activity);
			modelState = 0;
			modelFlagText = "";
		} else {
			modelState += 11;
			requestModel = null;
		}
		StringBuilder requestUrlBuilder;
		if(Integer.parseInt(modelFlagText) != 0) {
			modelState += 11;
			flagText = modelFlagText;
			requestUrlBuilder = null;
			requestModel = null;
		} else {
			requestUrlBuilder = new StringBuilder();
			modelState += 13;
		}
		if(modelState != 0) {
			baseURL = getCbesApiUrl(activity);
			flagText = "";
		}
		int pathKey;
		if(Integer.parseInt(flagText) != 0) {
			pathKey = 1;
		} else {
			requestUrlBuilder.append(baseURL);
			pathKey = StringDecoder.regionMatches();
		}
		String path;
		if(pathKey * 5 % pathKey == 0) {
			path = "";
		} else {
			path = StringDecoder.regionMatches("", 97);
		}
		if(Integer.parseInt("") == 0) {
			path = StringDecoder.regionMatches(path, -27);
			pathState = 10;
		}
		if(pathState != 0) {
			requestUrlBuilder.append(path);
			suffixKey = StringDecoder.regionMatches();
		}
		if(suffixKey * 4 % suffixKey != 0) {
			suffix = StringSlicer.substring(67, "");
		}
		String requestUrl = requestUrlBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 5) : suffix)
				.toString();

		int tagKey = StringDecoder.regionMatches();
		String tag = StringDecoder.regionMatches(tagKey * 3 % tagKey == 0
				? ""
				: StringSlicer.substring(108, ""), 6);
		sendConnectorRequest(requestModel,requestUrl,activity,listener,tag);
	}

  /*****************************************************************************************************************

												   MERCHANTS

   ****************************************************************************************************************/

	public void getMerchantTransactions(
			String endpoint,
			Activity activity,
			MCSApiResponseListener listener,
			Map<String, Object> parameters
	){
		int groupKey = StringDecoder.regionMatches();
		String requestGroup;
		if(groupKey * 3 % groupKey == 0) {
			requestGroup = "";
		} else {
			requestGroup = StringDecoder.regionMatches("", 111);
		}
		int nameState;
		if(Integer.parseInt("") != 0) {
			nameState = 6;
		} else {
			requestGroup = StringDecoder.regionMatches(requestGroup, 1071);
			nameState = 14;
		}
		int suffixKey = 1;
		int nameKey;
		int nameFactor;
		int nameDivisor;
		if(nameState != 0) {
			nameKey = StringDecoder.regionMatches();
			nameFactor = 2;
			nameDivisor = nameKey;
		} else {
			nameKey = 1;
			nameDivisor = 1;
			nameFactor = 1;
		}
		String requestName;
		if(nameKey * nameFactor % nameDivisor == 0) {
			requestName = "";
		} else {
			requestName = StringSlicer.substring(99, "");
		}
		int nameFlag = Integer.parseInt("");
		String flagText = "";
		String modelFlagText;
		int modelState;
		if(nameFlag != 0) {
			modelState = 15;
			modelFlagText = "";
		} else {
			requestName = StringDecoder.regionMatches(requestName, 3);
			modelFlagText = "";
			modelState = 4;
		}
		String baseURL = null;
		ConnectorRequestModel requestModel;
		if(modelState != 0) {
			requestModel = buildRequestModel(requestGroup, requestName, endpoint, parameters, activity);
			modelState = 0;
			modelFlagText = "";
		} else {
			modelState += 10;
			requestModel = null;
		}
		int urlState;
		StringBuilder requestUrlBuilder;
		if(Integer.parseInt(modelFlagText) != 0) {
			urlState = modelState + 6;
			flagText = modelFlagText;
			requestUrlBuilder = null;
			requestModel = null;
		} else {
			requestUrlBuilder = new StringBuilder();
			urlState = modelState + 6;
		}
		if(urlState != 0) {
			baseURL = getCbesApiUrl(activity);
			flagText = "";
		}
		int pathKey;
		if(Integer.parseInt(flagText) != 0) {
			pathKey = 1;
		} else {
			requestUrlBuilder.append(baseURL);
			pathKey = StringDecoder.regionMatches();
		}
		String path;
		if(pathKey * 3 % pathKey == 0) {
			path = "";
		} else {
			path = StringDecoder.regionMatches("", 75);
		}
		int pathState;
		if(Integer.parseInt("") != 0) {
			pathState = 9;
		} else {
			path = StringDecoder.regionMatches(path, 4);
			pathState = 7;
		}
		if(pathState != 0) {
			requestUrlBuilder.append(path);
			suffixKey = StringDecoder.regionMatches();
		}
		String suffix;
		if(suffixKey * 3 % suffixKey == 0) {
			suffix = "";
		} else {
			suffix = StringSlicer.substring(78, "");
		}
		String requestUrl = requestUrlBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 34) : suffix)
				.toString();

		int tagKey = StringDecoder.regionMatches();
		String tag = StringDecoder.regionMatches(tagKey * 4 % tagKey == 0
				? ""
				: StringDecoder.regionMatches("", 18), -17);
		sendConnectorRequest(requestModel,requestUrl,activity,listener,tag);
	}

  /*****************************************************************************************************************

													MESSAGES

   ****************************************************************************************************************/


	public void getMessages(
			String endpoint,
			Activity activity,
			MCSApiResponseListener listener,
			Map<String, Object> parameters
	){
		int groupKey = StringDecoder.regionMatches();
		String requestGroup;
		if(groupKey * 3 % groupKey == 0) {
			requestGroup = "";
		} else {
			requestGroup = StringSlicer.substring(113, "");
		}
		int nameState;
		if(Integer.parseInt("") != 0) {
			nameState = 10;
		} else {
			requestGroup = StringDecoder.regionMatches(requestGroup, 33);
			nameState = 13;
		}
		int suffixKey = 1;
		int nameKey;
		int nameFactor;
		int nameDivisor;
		if(nameState != 0) {
			nameKey = StringDecoder.regionMatches();
			nameFactor = 3;
			nameDivisor = nameKey;
		} else {
			nameKey = 1;
			nameDivisor = 1;
			nameFactor = 1;
		}
		String requestName;
		if(nameKey * nameFactor % nameDivisor == 0) {
			requestName = "";
		} else {
			requestName = StringSlicer.substring(57, "");
		}
		int nameFlag = Integer.parseInt("");
		String flagText = "";
		int modelState;
		String modelFlagText;
		if(nameFlag != 0) {
			modelState = 5;
			modelFlagText = "";
		} else {
			requestName = StringDecoder.regionMatches(requestName, 6);
			modelState = 15;
			modelFlagText = "";
		}
		String baseURL = null;
		int urlState;
		ConnectorRequestModel requestModel;
		if(modelState != 0) {
			requestModel = buildRequestModel(requestGroup, requestName, endpoint, parameters, activity);
			urlState = 0;
			modelFlagText = "";
		} else {
			urlState = modelState + 5;
			requestModel = null;
		}
		StringBuilder requestUrlBuilder;
		if(Integer.parseInt(modelFlagText) != 0) {
			urlState += 14;
			flagText = modelFlagText;
			requestUrlBuilder = null;
			requestModel = null;
		} else {
			requestUrlBuilder = new StringBuilder();
			urlState += 10;
		}
		if(urlState != 0) {
			baseURL = getCbesApiUrl(activity);
			flagText = "";
		}
		int pathKey;
		if(Integer.parseInt(flagText) != 0) {
			pathKey = 1;
		} else {
			requestUrlBuilder.append(baseURL);
			pathKey = StringDecoder.regionMatches();
		}
		String path;
		if(pathKey * 2 % pathKey == 0) {
			path = "";
		} else {
			path = StringDecoder.regionMatches("", 57);
		}
		int pathState;
		if(Integer.parseInt("") != 0) {
			pathState = 8;
		} else {
			path = StringDecoder.regionMatches(path, -47);
			pathState = 4;
		}
		if(pathState != 0) {
			requestUrlBuilder.append(path);
			suffixKey = StringDecoder.regionMatches();
		}
		String suffix;
		if(suffixKey * 4 % suffixKey == 0) {
			suffix = "";
		} else {
			suffix = StringSlicer.substring(68, "");
		}
		String requestUrl = requestUrlBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 5) : suffix)
				.toString();

		int tagKey = StringDecoder.regionMatches();
		String tag = StringDecoder.regionMatches(tagKey * 3 % tagKey == 0 ? ""
				: StringSlicer.substring(37, ""), 122);
		sendConnectorRequest(requestModel,requestUrl,activity,listener,tag);
	}

	public void getMultiStepLoginPage(String sfAppName, Context context,
			MCSApiResponseListener responseListener, Map<String, Object> queryParams) {
		int seed = StringDecoder.regionMatches();
		String stepName;
		if (seed * 2 % seed != 0) {
			stepName = StringSlicer.substring(82, "");
		} else {
			stepName = "";
		}
		int flag = Integer.parseInt("");
		int state = 15;
		int stepState;
		if (flag != 0) {
			stepState = 15;
		} else {
			stepName = StringDecoder.regionMatches(stepName, 148);
			stepState = 13;
		}
		int suffixSeed = 1;
		int contentSeed;
		int multiplier;
		int divisor;
		if (stepState != 0) {
			contentSeed = StringDecoder.regionMatches();
			multiplier = 2;
			divisor = contentSeed;
		} else {
			contentSeed = 1;
			divisor = 1;
			multiplier = 1;
		}
		String contentType;
		if (contentSeed * multiplier % divisor != 0) {
			contentType = StringDecoder.regionMatches("", 47);
		} else {
			contentType = "";
		}
		int contentFlag = Integer.parseInt("");
		String numberText = "";
		int appendState = 8;
		String modelText;
		if (contentFlag != 0) {
			modelText = "";
		} else {
			contentType = StringDecoder.regionMatches(contentType, 1209);
			modelText = "";
			state = 8;
		}
		String baseUrl = null;
		ConnectorRequestModel requestModel;
		if (state != 0) {
			requestModel = buildRequestModel(stepName, contentType, sfAppName, queryParams, context);
			state = 0;
			modelText = "";
		} else {
			state += 14;
			requestModel = null;
		}
		StringBuilder builder;
		if (Integer.parseInt(modelText) != 0) {
			state += 6;
			numberText = modelText;
			builder = null;
			requestModel = null;
		} else {
			builder = new StringBuilder();
			state += 11;
		}
		if (state != 0) {
			baseUrl = buildApiUrl(context);
			numberText = "";
		}
		int pathSeed;
		if (Integer.parseInt(numberText) != 0) {
			pathSeed = 1;
		} else {
			builder.append(baseUrl);
			pathSeed = StringDecoder.regionMatches();
		}
		String pathPart;
		if (pathSeed * 5 % pathSeed != 0) {
			pathPart = StringSlicer.substring(70, "");
		} else {
			pathPart = "";
		}
		if (Integer.parseInt("") != 0) {
			appendState = 10;
		} else {
			pathPart = StringDecoder.regionMatches(pathPart, 19);
		}
		if (appendState != 0) {
			builder.append(pathPart);
			suffixSeed = StringDecoder.regionMatches();
		}
		String suffix;
		if (suffixSeed * 4 % suffixSeed != 0) {
			suffix = StringSlicer.substring(125, "");
		} else {
			suffix = "";
		}
		String resourceId = builder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 98) : suffix)
				.toString();
		int tagSeed = StringDecoder.regionMatches();
		sendConnectorRequest(requestModel, resourceId, context, responseListener,
				StringDecoder.regionMatches(tagSeed * 4 % tagSeed != 0
				? StringDecoder.regionMatches("", 112)
				: "", 295));
	}

	public void getMyMerchant(String sfAppName, Activity context,
			MCSApiResponseListener responseListener, Map<String, Object> queryParams) {
		int seed = StringDecoder.regionMatches();
		int check = seed * 4 % seed;
		int appendState = 7;
		String stepName;
		if (check == 0) {
			stepName = "";
		} else {
			stepName = StringDecoder.regionMatches("", 7);
		}
		int flag = Integer.parseInt("");
		int state = 11;
		int stepState;
		if (flag != 0) {
			stepState = 11;
		} else {
			stepName = StringDecoder.regionMatches(stepName, 3233);
			stepState = 12;
		}
		int suffixSeed = 1;
		int contentSeed;
		int multiplier;
		int divisor;
		if (stepState != 0) {
			contentSeed = StringDecoder.regionMatches();
			multiplier = 2;
			divisor = contentSeed;
		} else {
			contentSeed = 1;
			divisor = 1;
			multiplier = 1;
		}
		String contentType;
		if (contentSeed * multiplier % divisor == 0) {
			contentType = "";
		} else {
			contentType = StringSlicer.substring(117, "");
		}
		int contentFlag = Integer.parseInt("");
		String numberText = "";
		String modelText;
		if (contentFlag != 0) {
			modelText = "";
		} else {
			contentType = StringDecoder.regionMatches(contentType, 287);
			state = 4;
			modelText = "";
		}
		String baseUrl = null;
		ConnectorRequestModel requestModel;
		if (state != 0) {
			requestModel = buildRequestModel(stepName, contentType, sfAppName, queryParams, context);
			state = 0;
			modelText = "";
		} else {
			state += 9;
			requestModel = null;
		}
		StringBuilder builder;
		if (Integer.parseInt(modelText) != 0) {
			state += 6;
			numberText = modelText;
			builder = null;
			requestModel = null;
		} else {
			builder = new StringBuilder();
			state += 10;
		}
		if (state != 0) {
			baseUrl = buildApiUrl(context);
			numberText = "";
		}
		int pathSeed;
		if (Integer.parseInt(numberText) != 0) {
			pathSeed = 1;
		} else {
			builder.append(baseUrl);
			pathSeed = StringDecoder.regionMatches();
		}
		String pathPart;
		if (pathSeed * 5 % pathSeed != 0) {
			pathPart = StringSlicer.substring(67, "");
		} else {
			pathPart = "";
		}
		if (Integer.parseInt("") != 0) {
			appendState = 15;
		} else {
			pathPart = StringDecoder.regionMatches(pathPart, 697);
		}
		if (appendState != 0) {
			builder.append(pathPart);
			suffixSeed = StringDecoder.regionMatches();
		}
		String suffix;
		if (suffixSeed * 2 % suffixSeed != 0) {
			suffix = StringDecoder.regionMatches("", 102);
		} else {
			suffix = "";
		}
		String resourceId = builder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, -73) : suffix)
				.toString();
		int tagSeed = StringDecoder.regionMatches();
		sendConnectorRequest(requestModel, resourceId, context, responseListener,
				StringDecoder.regionMatches(tagSeed * 5 % tagSeed != 0
				? StringDecoder.regionMatches("", 92)
				: "", -49));
	}

	public void getNextState(String sfAppName, String linkStr,
			Activity context, MCSApiResponseListener responseListener, Map<String, Object> queryParams) {
		ConnectorRequestModel requestModel = buildRequestModel(linkStr, sfAppName, sfAppName, queryParams, context);
		int flag = Integer.parseInt("");
		String baseUrl = null;
		int state;
		String numberText;
		StringBuilder builder;
		if (flag != 0) {
			state = 10;
			numberText = "";
			builder = null;
			requestModel = null;
		} else {
			builder = new StringBuilder();
			state = 11;
			numberText = "";
		}
		int keyFactor = 0;
		if (state != 0) {
			baseUrl = buildApiUrl(context);
			numberText = "";
			state = 0;
		} else {
			state += 6;
		}
		int keyMultiplier;
		if (Integer.parseInt(numberText) != 0) {
			state += 5;
			keyMultiplier = 0;
		} else {
			builder.append(baseUrl);
			state += 4;
			keyFactor = 31;
			keyMultiplier = 21;
		}
		int seed;
		int key;
		int divisor;
		if (state != 0) {
			seed = StringSlicer.substring();
			key = keyFactor * keyMultiplier;
			divisor = seed;
		} else {
			divisor = 1;
			seed = 1;
			key = 1;
		}
		String pathPart = StringSlicer.substring(key,
				seed * 2 % divisor == 0 ? ""
				: StringSlicer.substring(43, ""));
		if (Integer.parseInt("") == 0) {
			builder.append(pathPart);
			builder.append(linkStr);
		}
		String resourceId = builder.toString();
		int tagSeed = StringSlicer.substring();
		sendConnectorRequest(requestModel, resourceId, context, responseListener,
				StringSlicer.substring(529,
				tagSeed * 3 % tagSeed == 0 ? ""
				: StringSlicer.substring(126, "")));
	}

	public void getOffNetworkTransList(String sfAppName, Activity context,
			MCSApiResponseListener responseListener, Map<String, Object> queryParams) {
		int flag = Integer.parseInt("");
		int suffixSeed = 1;
		int seed;
		int stepKey;
		if (flag != 0) {
			seed = 1;
			stepKey = 1;
		} else {
			seed = StringSlicer.substring();
			stepKey = 5;
		}
		String stepName = StringSlicer.substring(stepKey,
				seed * 3 % seed != 0
				? StringSlicer.substring(19, "")
				: "");
		int contentKey;
		int contentState;
		if (Integer.parseInt("") != 0) {
			contentKey = 1;
			contentState = 4;
		} else {
			contentState = 11;
			contentKey = 3;
		}
		int contentSeed;
		int divisor;
		int multiplier;
		if (contentState != 0) {
			contentSeed = StringSlicer.substring();
			divisor = contentSeed;
			multiplier = 4;
		} else {
			contentSeed = 1;
			divisor = 1;
			multiplier = 1;
		}
		String contentType = StringSlicer.substring(contentKey,
				contentSeed * multiplier % divisor != 0
				? StringDecoder.regionMatches("", 23)
				: "");
		int modelFlag = Integer.parseInt("");
		String baseUrl = null;
		ConnectorRequestModel requestModel = modelFlag != 0 ? null
				: buildRequestModel(stepName, contentType, sfAppName, queryParams, context);
		StringBuilder builder = new StringBuilder();
		String numberText;
		int state;
		if (Integer.parseInt("") != 0) {
			numberText = "";
			state = 14;
		} else {
			baseUrl = buildApiUrl(context);
			numberText = "";
			state = 4;
		}
		int suffixBase = 0;
		int dividend;
		int pathDivisor;
		if (state != 0) {
			builder.append(baseUrl);
			dividend = 363;
			pathDivisor = 116;
			numberText = "";
		} else {
			dividend = 256;
			pathDivisor = 0;
		}
		int pathKey;
		int pathSeed;
		if (Integer.parseInt(numberText) != 0) {
			pathKey = 1;
			pathSeed = 1;
		} else {
			pathKey = dividend / pathDivisor;
			pathSeed = StringSlicer.substring();
		}
		String pathPart = StringSlicer.substring(pathKey,
				pathSeed * 4 % pathSeed == 0 ? ""
				: StringSlicer.substring(120, ""));
		int suffixState;
		int suffixOffset;
		if (Integer.parseInt("") != 0) {
			suffixState = 6;
			suffixOffset = 0;
		} else {
			builder.append(pathPart);
			suffixBase = -19;
			suffixOffset = -3;
			suffixState = 12;
		}
		int suffixDivisor;
		int suffixKey;
		if (suffixState != 0) {
			suffixDivisor = StringSlicer.substring();
			suffixKey = suffixBase - suffixOffset;
			suffixSeed = suffixDivisor;
		} else {
			suffixDivisor = 1;
			suffixKey = 1;
		}
		String resourceId = builder.append(StringSlicer.substring(suffixKey,
				suffixSeed * 3 % suffixDivisor != 0 ? StringSlicer.substring(113, "")
				: ""))
				.toString();
		int tagSeed = StringSlicer.substring();
		sendConnectorRequest(requestModel, resourceId, context, responseListener,
				StringSlicer.substring(3,
				tagSeed * 5 % tagSeed != 0
				? StringSlicer.substring(53, "")
				: ""));
	}

	public void getOfwTransactions(String sfAppName, Activity context,
			MCSApiResponseListener responseListener, Map<String, Object> queryParams) {
		int flag = Integer.parseInt("");
		int suffixSeed = 1;
		int seed;
		int stepKey;
		if (flag != 0) {
			seed = 1;
			stepKey = 1;
		} else {
			seed = StringSlicer.substring();
			stepKey = 5;
		}
		String stepName = StringSlicer.substring(stepKey,
				seed * 2 % seed == 0 ? ""
				: StringSlicer.substring(27, ""));
		int contentKey;
		int contentState;
		if (Integer.parseInt("") != 0) {
			contentKey = 1;
			contentState = 4;
		} else {
			contentKey = 157;
			contentState = 9;
		}
		int contentSeed;
		int multiplier;
		int divisor;
		if (contentState != 0) {
			contentSeed = StringSlicer.substring();
			multiplier = 3;
			divisor = contentSeed;
		} else {
			contentSeed = 1;
			divisor = 1;
			multiplier = 1;
		}
		String contentType = StringSlicer.substring(contentKey,
				contentSeed * multiplier % divisor == 0 ? ""
				: StringDecoder.regionMatches("", 64));
		int modelFlag = Integer.parseInt("");
		String baseUrl = null;
		ConnectorRequestModel requestModel = modelFlag != 0 ? null
				: buildRequestModel(stepName, contentType, sfAppName, queryParams, context);
		StringBuilder builder = new StringBuilder();
		String numberText;
		int state;
		if (Integer.parseInt("") != 0) {
			numberText = "";
			state = 9;
		} else {
			baseUrl = buildApiUrl(context);
			state = 7;
			numberText = "";
		}
		int dividend;
		int pathDivisor;
		if (state != 0) {
			builder.append(baseUrl);
			dividend = 962;
			pathDivisor = 192;
			numberText = "";
		} else {
			dividend = 256;
			pathDivisor = 256;
		}
		int pathKey;
		int pathSeed;
		if (Integer.parseInt(numberText) != 0) {
			pathKey = 1;
			pathSeed = 1;
		} else {
			pathKey = dividend / pathDivisor;
			pathSeed = StringSlicer.substring();
		}
		String pathPart = StringSlicer.substring(pathKey,
				pathSeed * 5 % pathSeed == 0 ? ""
				: StringDecoder.regionMatches("", 65));
		int suffixBase;
		int suffixOffset;
		int suffixState;
		if (Integer.parseInt("") != 0) {
			suffixBase = 0;
			suffixOffset = 0;
			suffixState = 4;
		} else {
			builder.append(pathPart);
			suffixState = 10;
			suffixBase = 52;
			suffixOffset = 10;
		}
		int suffixDivisor;
		int suffixKey;
		if (suffixState != 0) {
			suffixDivisor = StringSlicer.substring();
			suffixKey = suffixBase + suffixOffset;
			suffixSeed = suffixDivisor;
		} else {
			suffixDivisor = 1;
			suffixKey = 1;
		}
		String resourceId = builder.append(StringSlicer.substring(suffixKey,
				suffixSeed * 4 % suffixDivisor != 0
				? StringDecoder.regionMatches("", 74)
				: ""))
				.toString();
		int tagSeed = StringSlicer.substring();
		sendConnectorRequest(requestModel, resourceId, context, responseListener,
				StringSlicer.substring(507,
				tagSeed * 2 % tagSeed == 0 ? ""
				: StringDecoder.regionMatches("", 76)));
	}

	public void getPaymentHistory(String login_token, Activity activity, MCSApiResponseListener listener, Map<String, Object> params)
	{
		int guard = Integer.parseInt("");
		int suffixFactor = 1;
		int actionSeed;
		int actionKey;
		if (guard != 0)
		{
			actionSeed = 1;
			actionKey = 1;
		}
		else
		{
			actionSeed = StringSlicer.substring();
			actionKey = -7;
		}
		String action = StringSlicer.substring(actionKey,
				actionSeed * 5 % actionSeed == 0 ? "" : StringDecoder.regionMatches("", 7));
		int queryKey;
		int queryStep;
		if (Integer.parseInt("") != 0)
		{
			queryKey = 1;
			queryStep = 15;
		}
		else
		{
			queryStep = 9;
			queryKey = 4;
		}
		int querySeed;
		int queryDivisor;
		int queryFactor;
		if (queryStep != 0)
		{
			querySeed = StringSlicer.substring();
			queryDivisor = querySeed;
			queryFactor = 3;
		}
		else
		{
			querySeed = 1;
			queryDivisor = 1;
			queryFactor = 1;
		}
		String queryString = StringSlicer.substring(queryKey,
				querySeed * queryFactor % queryDivisor != 0 ? StringDecoder.regionMatches("", 9) : "");
		int modelGuard = Integer.parseInt("");
		int suffixStep = 6;
		String segmentText = "";
		String baseUrl = null;
		String urlText;
		int modelStep;
		ConnectorRequestModel requestModel;
		if (modelGuard != 0)
		{
			urlText = "";
			modelStep = 6;
			requestModel = null;
		}
		else
		{
			requestModel = this.buildRequestModel(action, queryString, login_token, params, activity);
			modelStep = 12;
			urlText = "";
		}
		int subtrahend = 10;
		int suffixBase = 0;
		StringBuilder urlBuilder;
		int urlStep;
		if (modelStep != 0)
		{
			urlBuilder = new StringBuilder();
			urlText = "";
			urlStep = 0;
		}
		else
		{
			urlStep = modelStep + 10;
			urlBuilder = null;
			requestModel = null;
		}
		int baseStep;
		if (Integer.parseInt(urlText) != 0)
		{
			baseStep = urlStep + 10;
			segmentText = urlText;
		}
		else
		{
			baseUrl = this.buildApiUrl(activity);
			baseStep = urlStep + 15;
		}
		int minuend;
		if (baseStep != 0)
		{
			urlBuilder.append(baseUrl);
			minuend = 21;
			segmentText = "";
		}
		else
		{
			minuend = 0;
			subtrahend = 0;
		}
		int segmentKey;
		int segmentSeed;
		if (Integer.parseInt(segmentText) != 0)
		{
			segmentKey = 1;
			segmentSeed = 1;
		}
		else
		{
			segmentKey = minuend - subtrahend;
			segmentSeed = StringSlicer.substring();
		}
		String segment = StringSlicer.substring(segmentKey,
				segmentSeed * 3 % segmentSeed != 0 ? StringDecoder.regionMatches("", 13) : "");
		int suffixOffset;
		if (Integer.parseInt("") != 0)
		{
			suffixStep = 11;
			suffixOffset = 0;
		}
		else
		{
			urlBuilder.append(segment);
			suffixBase = 20;
			suffixOffset = -39;
		}
		int suffixSeed;
		int suffixKey;
		if (suffixStep != 0)
		{
			suffixSeed = StringSlicer.substring();
			suffixKey = suffixBase - suffixOffset;
			suffixFactor = suffixSeed;
		}
		else
		{
			suffixSeed = 1;
			suffixKey = 1;
		}
		String apiUrl = urlBuilder.append(StringSlicer.substring(suffixKey,
				suffixFactor * 5 % suffixSeed != 0 ? StringDecoder.regionMatches("", 45) : "")).toString();
		int tagSeed = StringSlicer.substring();
		this.sendConnectorRequest(requestModel, apiUrl, activity, listener,
				StringSlicer.substring(4, tagSeed * 4 % tagSeed == 0 ? "" : StringDecoder.regionMatches("", 82)));
	}

	public void getPaymentProfile(String login_token, Activity activity, MCSApiResponseListener listener, Map<String, Object> params)
	{
		int actionSeed = StringDecoder.regionMatches();
		String action;
		if (actionSeed * 2 % actionSeed != 0)
		{
			action = StringSlicer.substring(47, "");
		}
		else
		{
			action = "";
		}
		int actionStep;
		if (Integer.parseInt("") != 0)
		{
			actionStep = 4;
		}
		else
		{
			action = StringDecoder.regionMatches(action, 81);
			actionStep = 7;
		}
		int suffixSeed = 1;
		int querySeed;
		int queryDivisor;
		int queryFactor;
		if (actionStep != 0)
		{
			querySeed = StringDecoder.regionMatches();
			queryDivisor = querySeed;
			queryFactor = 2;
		}
		else
		{
			querySeed = 1;
			queryDivisor = 1;
			queryFactor = 1;
		}
		String queryString;
		if (querySeed * queryFactor % queryDivisor == 0)
		{
			queryString = "";
		}
		else
		{
			queryString = StringSlicer.substring(118, "");
		}
		int queryGuard = Integer.parseInt("");
		String segmentText = "";
		int segmentStep = 14;
		String urlText;
		int urlStep;
		if (queryGuard != 0)
		{
			urlStep = 5;
			urlText = "";
		}
		else
		{
			queryString = StringDecoder.regionMatches(queryString, 14);
			urlStep = 9;
			urlText = "";
		}
		String baseUrl = null;
		ConnectorRequestModel requestModel;
		if (urlStep != 0)
		{
			requestModel = this.buildRequestModel(action, queryString, login_token, params, activity);
			urlStep = 0;
			urlText = "";
		}
		else
		{
			urlStep += 15;
			requestModel = null;
		}
		StringBuilder urlBuilder;
		if (Integer.parseInt(urlText) != 0)
		{
			urlStep += 13;
			segmentText = urlText;
			urlBuilder = null;
			requestModel = null;
		}
		else
		{
			urlBuilder = new StringBuilder();
			urlStep += 3;
		}
		if (urlStep != 0)
		{
			baseUrl = this.buildApiUrl(activity);
			segmentText = "";
		}
		int segmentSeed;
		if (Integer.parseInt(segmentText) != 0)
		{
			segmentSeed = 1;
		}
		else
		{
			urlBuilder.append(baseUrl);
			segmentSeed = StringDecoder.regionMatches();
		}
		String segment;
		if (segmentSeed * 2 % segmentSeed == 0)
		{
			segment = "";
		}
		else
		{
			segment = StringDecoder.regionMatches("", 16);
		}
		if (Integer.parseInt("") != 0)
		{
			segmentStep = 6;
		}
		else
		{
			segment = StringDecoder.regionMatches(segment, 6);
		}
		if (segmentStep != 0)
		{
			urlBuilder.append(segment);
			suffixSeed = StringDecoder.regionMatches();
		}
		String suffix;
		if (suffixSeed * 5 % suffixSeed != 0)
		{
			suffix = StringSlicer.substring(87, "");
		}
		else
		{
			suffix = "";
		}
		String apiUrl = urlBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 1075) : suffix)
				.toString();
		int tagSeed = StringDecoder.regionMatches();
		this.sendConnectorRequest(requestModel, apiUrl, activity, listener,
				StringDecoder.regionMatches(tagSeed * 2 % tagSeed != 0 ? StringSlicer.substring(21, "") : "", -74));
	}

	public void getRewardsPoints(String login_token, Activity activity, MCSApiResponseListener listener, Map<String, Object> params)
	{
		int guard = Integer.parseInt("");
		int suffixFactor = 1;
		int actionSeed;
		int actionKey;
		if (guard != 0)
		{
			actionSeed = 1;
			actionKey = 1;
		}
		else
		{
			actionSeed = StringSlicer.substring();
			actionKey = -34;
		}
		String action = StringSlicer.substring(actionKey,
				actionSeed * 5 % actionSeed == 0 ? "" : StringSlicer.substring(28, ""));
		int queryKey;
		int queryStep;
		if (Integer.parseInt("") != 0)
		{
			queryKey = 1;
			queryStep = 7;
		}
		else
		{
			queryKey = 15;
			queryStep = 14;
		}
		int suffixStep = 5;
		int querySeed;
		int queryDivisor;
		int queryFactor;
		if (queryStep != 0)
		{
			querySeed = StringSlicer.substring();
			queryDivisor = querySeed;
			queryFactor = 5;
		}
		else
		{
			querySeed = 1;
			queryDivisor = 1;
			queryFactor = 1;
		}
		String queryString = StringSlicer.substring(queryKey,
				querySeed * queryFactor % queryDivisor != 0 ? StringSlicer.substring(5, "") : "");
		int modelGuard = Integer.parseInt("");
		String segmentText = "";
		String baseUrl = null;
		int modelStep;
		String urlText;
		ConnectorRequestModel requestModel;
		if (modelGuard != 0)
		{
			modelStep = 6;
			urlText = "";
			requestModel = null;
		}
		else
		{
			requestModel = this.buildRequestModel(action, queryString, login_token, params, activity);
			urlText = "";
			modelStep = 12;
		}
		int suffixBase = 0;
		StringBuilder urlBuilder;
		int urlStep;
		if (modelStep != 0)
		{
			urlBuilder = new StringBuilder();
			urlText = "";
			urlStep = 0;
		}
		else
		{
			urlStep = modelStep + 12;
			urlBuilder = null;
			requestModel = null;
		}
		if (Integer.parseInt(urlText) != 0)
		{
			urlStep += 7;
			segmentText = urlText;
		}
		else
		{
			baseUrl = this.buildApiUrl(activity);
			urlStep += 2;
		}
		int minuend;
		int subtrahend;
		if (urlStep != 0)
		{
			urlBuilder.append(baseUrl);
			minuend = 31;
			subtrahend = -20;
			segmentText = "";
		}
		else
		{
			minuend = 0;
			subtrahend = 0;
		}
		int segmentKey;
		int segmentSeed;
		if (Integer.parseInt(segmentText) != 0)
		{
			segmentKey = 1;
			segmentSeed = 1;
		}
		else
		{
			segmentKey = minuend - subtrahend;
			segmentSeed = StringSlicer.substring();
		}
		String segment = StringSlicer.substring(segmentKey,
				segmentSeed * 2 % segmentSeed != 0 ? StringDecoder.regionMatches("", 69) : "");
		int suffixOffset;
		if (Integer.parseInt("") != 0)
		{
			suffixStep = 10;
			suffixOffset = 0;
		}
		else
		{
			urlBuilder.append(segment);
			suffixOffset = 94;
			suffixBase = 66;
		}
		int suffixSeed;
		int suffixKey;
		if (suffixStep != 0)
		{
			suffixSeed = StringSlicer.substring();
			suffixKey = suffixBase + suffixOffset;
			suffixFactor = suffixSeed;
		}
		else
		{
			suffixSeed = 1;
			suffixKey = 1;
		}
		String apiUrl = urlBuilder.append(StringSlicer.substring(suffixKey,
				suffixFactor * 3 % suffixSeed == 0 ? "" : StringSlicer.substring(66, ""))).toString();
		int tagSeed = StringSlicer.substring();
		this.sendConnectorRequest(requestModel, apiUrl, activity, listener,
				StringSlicer.substring(767, tagSeed * 5 % tagSeed == 0 ? "" : StringSlicer.substring(52, "")));
	}

	public void getSpendInsights(String login_token, Activity activity, MCSApiResponseListener listener, Map<String, Object> params)
	{
		try
		{
			int guard = Integer.parseInt("");
			int suffixFactor = 1;
			int actionSeed;
			int actionKey;
			if (guard != 0)
			{
				actionSeed = 1;
				actionKey = 1;
			}
			else
			{
				actionSeed = StringSlicer.substring();
				actionKey = 741;
			}
			String action = StringSlicer.substring(actionKey,
					actionSeed * 2 % actionSeed == 0 ? "" : StringSlicer.substring(41, ""));
			int queryKey;
			int queryStep;
			if (Integer.parseInt("") != 0)
			{
				queryKey = 1;
				queryStep = 12;
			}
			else
			{
				queryKey = 627;
				queryStep = 6;
			}
			int querySeed;
			int queryFactor;
			int queryDivisor;
			if (queryStep != 0)
			{
				querySeed = StringSlicer.substring();
				queryFactor = 3;
				queryDivisor = querySeed;
			}
			else
			{
				querySeed = 1;
				queryDivisor = 1;
				queryFactor = 1;
			}
			String queryString = StringSlicer.substring(queryKey,
					querySeed * queryFactor % queryDivisor != 0 ? StringSlicer.substring(105, "") : "");
			int modelGuard = Integer.parseInt("");
			String segmentText = "";
			String baseUrl = null;
			int modelStep;
			String urlText;
			ConnectorRequestModel requestModel;
			if (modelGuard != 0)
			{
				modelStep = 11;
				urlText = "";
				requestModel = null;
			}
			else
			{
				requestModel = this.buildRequestModel(action, queryString, login_token, params, activity);
				urlText = "";
				modelStep = 8;
			}
			int suffixBase = 0;
			StringBuilder urlBuilder;
			int urlStep;
			if (modelStep != 0)
			{
				urlBuilder = new StringBuilder();
				urlText = "";
				urlStep = 0;
			}
			else
			{
				urlStep = modelStep + 12;
				urlBuilder = null;
				requestModel = null;
			}
			int urlGuard = Integer.parseInt(urlText);
			int suffixStep = 15;
			if (urlGuard != 0)
			{
				urlStep += 10;
				segmentText = urlText;
			}
			else
			{
				baseUrl = this.buildApiUrl(activity);
				urlStep += 15;
			}
			int dividend;
			int divisor;
			if (urlStep != 0)
			{
				urlBuilder.append(baseUrl);
				dividend = 469;
				divisor = 103;
				segmentText = "";
			}
			else
			{
				dividend = 256;
				divisor = 0;
			}
			int segmentKey;
			int segmentSeed;
			if (Integer.parseInt(segmentText) != 0)
			{
				segmentKey = 1;
				segmentSeed = 1;
			}
			else
			{
				segmentKey = dividend / divisor;
				segmentSeed = StringSlicer.substring();
			}
			String segment = StringSlicer.substring(segmentKey,
					segmentSeed * 4 % segmentSeed == 0 ? "" : StringDecoder.regionMatches("", 76));
			int suffixMultiplier;
			if (Integer.parseInt("") != 0)
			{
				suffixMultiplier = 0;
				suffixStep = 4;
			}
			else
			{
				urlBuilder.append(segment);
				suffixBase = 17;
				suffixMultiplier = 17;
			}
			int suffixSeed;
			int suffixKey;
			if (suffixStep != 0)
			{
				suffixSeed = StringSlicer.substring();
				suffixKey = suffixBase * suffixMultiplier;
				suffixFactor = suffixSeed;
			}
			else
			{
				suffixSeed = 1;
				suffixKey = 1;
			}
			String apiUrl = urlBuilder.append(StringSlicer.substring(suffixKey,
					suffixFactor * 4 % suffixSeed != 0 ? StringDecoder.regionMatches("", 38) : "")).toString();
			int tagSeed = StringSlicer.substring();
			this.sendConnectorRequest(requestModel, apiUrl, activity, listener,
					StringSlicer.substring(88, tagSeed * 2 % tagSeed != 0 ? StringSlicer.substring(71, "") : ""));
		}
		catch (MCSApiHandler$IOException e) { }
	}

	public void getSubscriberRefresh(String login_token, Activity activity, MCSApiResponseListener listener, Map<String, Object> params)
	{
		int guard = Integer.parseInt("");
		int suffixFactor = 1;
		int actionSeed;
		int actionKey;
		if (guard != 0)
		{
			actionSeed = 1;
			actionKey = 1;
		}
		else
		{
			actionSeed = StringSlicer.substring();
			actionKey = 819;
		}
		String action = StringSlicer.substring(actionKey,
				actionSeed * 5 % actionSeed != 0 ? StringDecoder.regionMatches("", 76) : "");
		int queryKey;
		int queryStep;
		if (Integer.parseInt("") != 0)
		{
			queryKey = 1;
			queryStep = 9;
		}
		else
		{
			queryKey = 6;
			queryStep = 11;
		}
		int querySeed;
		int queryFactor;
		int queryDivisor;
		if (queryStep != 0)
		{
			querySeed = StringSlicer.substring();
			queryFactor = 2;
			queryDivisor = querySeed;
		}
		else
		{
			querySeed = 1;
			queryDivisor = 1;
			queryFactor = 1;
		}
		String queryString = StringSlicer.substring(queryKey,
				querySeed * queryFactor % queryDivisor != 0 ? StringDecoder.regionMatches("", 16) : "");
		int modelGuard = Integer.parseInt("");
		String segmentText = "";
		String baseUrl = null;
		int modelStep;
		String urlText;
		ConnectorRequestModel requestModel;
		if (modelGuard != 0)
		{
			modelStep = 13;
			urlText = "";
			requestModel = null;
		}
		else
		{
			requestModel = this.buildRequestModel(action, queryString, login_token, params, activity);
			urlText = "";
			modelStep = 15;
		}
		int suffixStep = 8;
		int minuend = 0;
		StringBuilder urlBuilder;
		int urlStep;
		if (modelStep != 0)
		{
			urlBuilder = new StringBuilder();
			urlText = "";
			urlStep = 0;
		}
		else
		{
			urlStep = modelStep + 8;
			urlBuilder = null;
			requestModel = null;
		}
		if (Integer.parseInt(urlText) != 0)
		{
			urlStep += 9;
			segmentText = urlText;
		}
		else
		{
			baseUrl = this.buildApiUrl(activity);
			urlStep += 12;
		}
		int subtrahend;
		if (urlStep != 0)
		{
			urlBuilder.append(baseUrl);
			minuend = 25;
			subtrahend = -36;
			segmentText = "";
		}
		else
		{
			subtrahend = 0;
		}
		int segmentSeed;
		int segmentDivisor;
		int segmentKey;
		if (Integer.parseInt(segmentText) != 0)
		{
			segmentSeed = 1;
			segmentDivisor = 1;
			segmentKey = 1;
		}
		else
		{
			segmentSeed = StringSlicer.substring();
			segmentKey = minuend - subtrahend;
			segmentDivisor = segmentSeed;
		}
		String segment = StringSlicer.substring(segmentKey,
				segmentSeed * 4 % segmentDivisor != 0 ? StringSlicer.substring(59, "") : "");
		int dividend;
		int divisor;
		if (Integer.parseInt("") != 0)
		{
			dividend = 256;
			suffixStep = 14;
			divisor = 256;
		}
		else
		{
			urlBuilder.append(segment);
			dividend = 1273;
			divisor = 235;
		}
		int suffixSeed;
		int suffixKey;
		if (suffixStep != 0)
		{
			suffixKey = dividend / divisor;
			suffixSeed = StringSlicer.substring();
			suffixFactor = suffixSeed;
		}
		else
		{
			suffixSeed = 1;
			suffixKey = 1;
		}
		String apiUrl = urlBuilder.append(StringSlicer.substring(suffixKey,
				suffixFactor * 4 % suffixSeed != 0 ? StringSlicer.substring(110, "") : "")).toString();
		int tagSeed = StringSlicer.substring();
		this.sendConnectorRequest(requestModel, apiUrl, activity, listener,
				StringSlicer.substring(1705, tagSeed * 2 % tagSeed == 0 ? "" : StringDecoder.regionMatches("", 124)));
	}

	/**
	 * Logger used by this handler
	 */
	private MCSLogger log = new MCSLogger();

	/**
	 * Builds the subscriber summary request and hands it on for sending.
	 * @param provider value passed on to the request model
	 * @param activity the calling activity
	 * @param responseListener the listener that is awaiting on the response
	 * @param parameters the parameters to add to the request when sending
	 */
	public void getSubscriberSummary(String provider, Activity activity, MCSApiResponseListener responseListener,
			Map<String, Object> parameters) {
		int guard = Integer.parseInt("");
		int multiplier = 1;
		int seed;
		int key;
		if (guard != 0) {
			seed = 1;
			key = 1;
		} else {
			seed = StringSlicer.substring();
			key = 945;
		}
		String requestType = StringSlicer.substring(key,
				seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 7) : "");
		int actionKey = Integer.parseInt("") != 0 ? 1 : 7;
		int actionSeed = StringSlicer.substring();
		String requestAction = StringSlicer.substring(actionKey,
				actionSeed * 3 % actionSeed != 0
				? StringDecoder.regionMatches("", 117)
				: "");
		int modelGuard = Integer.parseInt("");
		String checkText = "";
		String baseUrl = null;
		int state;
		String stateText;
		ConnectorRequestModel requestModel;
		if (modelGuard != 0) {
			state = 15;
			stateText = "";
			requestModel = null;
		} else {
			requestModel = buildRequestModel(requestType, requestAction, provider, parameters, activity);
			stateText = "";
			state = 2;
		}
		int suffixBase = 0;
		StringBuilder urlBuilder;
		if (state != 0) {
			urlBuilder = new StringBuilder();
			stateText = "";
			state = 0;
		} else {
			state += 11;
			urlBuilder = null;
			requestModel = null;
		}
		if (Integer.parseInt(stateText) != 0) {
			state += 13;
			checkText = stateText;
		} else {
			baseUrl = buildApiUrl(activity);
			state += 2;
		}
		int pathKeyLow;
		int pathKeyHigh;
		if (state != 0) {
			urlBuilder.append(baseUrl);
			pathKeyLow = 29;
			pathKeyHigh = 123;
			checkText = "";
		} else {
			pathKeyLow = 0;
			pathKeyHigh = 0;
		}
		int pathSeed;
		int pathKey;
		if (Integer.parseInt(checkText) != 0) {
			pathSeed = 1;
			pathKey = 1;
		} else {
			pathKey = pathKeyHigh + pathKeyLow;
			pathSeed = StringSlicer.substring();
		}
		String pathPart = StringSlicer.substring(pathKey,
				pathSeed * 4 % pathSeed != 0 ? StringDecoder.regionMatches("", 30)
				: "");
		int nextState;
		int suffixOffset;
		if (Integer.parseInt("") != 0) {
			nextState = 6;
			suffixOffset = 0;
		} else {
			urlBuilder.append(pathPart);
			nextState = 3;
			suffixBase = -54;
			suffixOffset = 34;
		}
		int suffixSeed;
		int suffixKey;
		if (nextState != 0) {
			suffixSeed = StringSlicer.substring();
			suffixKey = suffixBase - suffixOffset;
			multiplier = suffixSeed;
		} else {
			suffixSeed = 1;
			suffixKey = 1;
		}
		String url = urlBuilder.append(StringSlicer.substring(suffixKey,
				multiplier * 4 % suffixSeed == 0 ? ""
				: StringSlicer.substring(74, "")))
				.toString();
		int tagSeed = StringSlicer.substring();
		sendConnectorRequest(requestModel, url, activity, responseListener,
				StringSlicer.substring(171,
				tagSeed * 4 % tagSeed != 0
				? StringSlicer.substring(53, "")
				: ""));
	}

	public void getSystemMessages(String provider, Activity activity, MCSApiResponseListener responseListener, Map<String, Object> parameters) {
		int guard = Integer.parseInt("");
		int multiplier = 1;
		int seed;
		int key;
		if (guard != 0) {
			seed = 1;
			key = 1;
		} else {
			seed = StringSlicer.substring();
			key = 5;
		}
		String requestType = StringSlicer.substring(key,
				seed * 2 % seed == 0 ? ""
				: StringDecoder.regionMatches("", 124));
		int actionState;
		int actionKey;
		if (Integer.parseInt("") != 0) {
			actionState = 8;
			actionKey = 1;
		} else {
			actionKey = -11;
			actionState = 7;
		}
		int actionSeed;
		int actionFactor;
		int actionDivisor;
		if (actionState != 0) {
			actionSeed = StringSlicer.substring();
			actionFactor = 3;
			actionDivisor = actionSeed;
		} else {
			actionSeed = 1;
			actionDivisor = 1;
			actionFactor = 1;
		}
		String requestAction = StringSlicer.substring(actionKey,
				actionSeed * actionFactor % actionDivisor == 0 ? "" : StringDecoder.regionMatches("", 69));
		int modelGuard = Integer.parseInt("");
		String checkText = "";
		int nextState = 12;
		String baseUrl = null;
		int modelState;
		String stateText;
		ConnectorRequestModel requestModel;
		if (modelGuard != 0) {
			modelState = 4;
			stateText = "";
			requestModel = null;
		} else {
			requestModel = buildRequestModel(requestType, requestAction, provider, parameters, activity);
			stateText = "";
			modelState = 12;
		}
		int suffixBase = 0;
		StringBuilder urlBuilder;
		int builderState;
		if (modelState != 0) {
			urlBuilder = new StringBuilder();
			stateText = "";
			builderState = 0;
		} else {
			builderState = modelState + 7;
			urlBuilder = null;
			requestModel = null;
		}
		int baseState;
		if (Integer.parseInt(stateText) != 0) {
			baseState = builderState + 5;
			checkText = stateText;
		} else {
			baseUrl = buildApiUrl(activity);
			baseState = builderState + 5;
		}
		int pathKeyHigh;
		int pathKeyLow;
		if (baseState != 0) {
			urlBuilder.append(baseUrl);
			pathKeyHigh = 37;
			checkText = "";
			pathKeyLow = 12;
		} else {
			pathKeyHigh = 0;
			pathKeyLow = 0;
		}
		int pathKey;
		int pathSeed;
		if (Integer.parseInt(checkText) != 0) {
			pathKey = 1;
			pathSeed = 1;
		} else {
			pathKey = pathKeyHigh - pathKeyLow;
			pathSeed = StringSlicer.substring();
		}
		String pathPart = StringSlicer.substring(pathKey,
				pathSeed * 2 % pathSeed != 0
				? StringDecoder.regionMatches("", 66) : "");
		int suffixOffset;
		if (Integer.parseInt("") != 0) {
			suffixOffset = 0;
		} else {
			urlBuilder.append(pathPart);
			suffixBase = -37;
			suffixOffset = -64;
			nextState = 13;
		}
		int suffixSeed;
		int suffixKey;
		if (nextState != 0) {
			suffixSeed = StringSlicer.substring();
			suffixKey = suffixBase - suffixOffset;
			multiplier = suffixSeed;
		} else {
			suffixSeed = 1;
			suffixKey = 1;
		}
		String url = urlBuilder.append(StringSlicer.substring(suffixKey,
				multiplier * 5 % suffixSeed == 0 ? ""
				: StringDecoder.regionMatches("", 87))).toString();
		int tagSeed = StringSlicer.substring();
		sendConnectorRequest(requestModel, url, activity, responseListener,
				StringSlicer.substring(57,
				tagSeed * 3 % tagSeed == 0 ? ""
				: StringSlicer.substring(84, "")));
	}

	public void getTransactionDetails(String provider, Activity activity, MCSApiResponseListener responseListener, Map<String, Object> parameters) {
		int guard = Integer.parseInt("");
		int modelState = 6;
		int multiplier = 1;
		int seed;
		int key;
		if (guard != 0) {
			seed = 1;
			key = 1;
		} else {
			seed = StringSlicer.substring();
			key = 6;
		}
		String requestType = StringSlicer.substring(key,
				seed * 5 % seed == 0 ? ""
				: StringSlicer.substring(77, ""));
		int actionState;
		int actionKey;
		if (Integer.parseInt("") != 0) {
			actionState = 6;
			actionKey = 1;
		} else {
			actionKey = 1271;
			actionState = 11;
		}
		int actionSeed;
		int actionDivisor;
		int actionFactor;
		if (actionState != 0) {
			actionSeed = StringSlicer.substring();
			actionDivisor = actionSeed;
			actionFactor = 3;
		} else {
			actionSeed = 1;
			actionDivisor = 1;
			actionFactor = 1;
		}
		String requestAction = StringSlicer.substring(actionKey,
				actionSeed * actionFactor % actionDivisor != 0 ? StringSlicer.substring(101, "")
				: "");
		int modelGuard = Integer.parseInt("");
		String checkText = "";
		String baseUrl = null;
		String stateText;
		ConnectorRequestModel requestModel;
		if (modelGuard != 0) {
			stateText = "";
			requestModel = null;
		} else {
			requestModel = buildRequestModel(requestType, requestAction, provider, parameters, activity);
			modelState = 4;
			stateText = "";
		}
		int suffixBase = 0;
		StringBuilder urlBuilder;
		int builderState;
		if (modelState != 0) {
			urlBuilder = new StringBuilder();
			stateText = "";
			builderState = 0;
		} else {
			builderState = modelState + 11;
			urlBuilder = null;
			requestModel = null;
		}
		int baseState;
		if (Integer.parseInt(stateText) != 0) {
			baseState = builderState + 11;
			checkText = stateText;
		} else {
			baseUrl = buildApiUrl(activity);
			baseState = builderState + 11;
		}
		int pathKeyHigh;
		int pathKeyLow;
		if (baseState != 0) {
			urlBuilder.append(baseUrl);
			pathKeyHigh = 67;
			pathKeyLow = 27;
			checkText = "";
		} else {
			pathKeyHigh = 0;
			pathKeyLow = 0;
		}
		int pathKey;
		int pathSeed;
		if (Integer.parseInt(checkText) != 0) {
			pathKey = 1;
			pathSeed = 1;
		} else {
			pathKey = pathKeyHigh + pathKeyLow;
			pathSeed = StringSlicer.substring();
		}
		String pathPart = StringSlicer.substring(pathKey,
				pathSeed * 5 % pathSeed != 0
				? StringDecoder.regionMatches("", 59)
				: "");
		int nextState;
		int suffixFactor;
		if (Integer.parseInt("") != 0) {
			nextState = 10;
			suffixFactor = 0;
		} else {
			urlBuilder.append(pathPart);
			suffixBase = 15;
			suffixFactor = 51;
			nextState = 12;
		}
		int suffixSeed;
		int suffixKey;
		if (nextState != 0) {
			suffixSeed = StringSlicer.substring();
			suffixKey = suffixBase * suffixFactor;
			multiplier = suffixSeed;
		} else {
			suffixSeed = 1;
			suffixKey = 1;
		}
		String url = urlBuilder.append(StringSlicer.substring(suffixKey,
				multiplier * 2 % suffixSeed != 0
				? StringSlicer.substring(104, "")
				: "")).toString();
		int tagSeed = StringSlicer.substring();
		sendConnectorRequest(requestModel, url, activity, responseListener,
				StringSlicer.substring(3,
				tagSeed * 4 % tagSeed == 0 ? ""
				: StringSlicer.substring(35, "")));
	}

	public void getTransactionReceipts(String provider, Activity activity, MCSApiResponseListener responseListener, Map<String, Object> parameters) {
		int seed = StringDecoder.regionMatches();
		String requestType;
		if (seed * 2 % seed != 0) {
			requestType = StringDecoder.regionMatches("", 79);
		} else {
			requestType = "";
		}
		int typeState;
		if (Integer.parseInt("") != 0) {
			typeState = 11;
		} else {
			requestType = StringDecoder.regionMatches(requestType, 146);
			typeState = 4;
		}
		int pathSeed = 1;
		int actionSeed;
		int actionFactor;
		int actionDivisor;
		if (typeState != 0) {
			actionSeed = StringDecoder.regionMatches();
			actionFactor = 5;
			actionDivisor = actionSeed;
		} else {
			actionSeed = 1;
			actionDivisor = 1;
			actionFactor = 1;
		}
		String requestAction;
		if (actionSeed * actionFactor % actionDivisor == 0) {
			requestAction = "";
		} else {
			requestAction = StringSlicer.substring(68, "");
		}
		int guard = Integer.parseInt("");
		String checkText = "";
		String stateText;
		int actionState;
		if (guard != 0) {
			stateText = "";
			actionState = 15;
		} else {
			requestAction = StringDecoder.regionMatches(requestAction, -42);
			actionState = 11;
			stateText = "";
		}
		String baseUrl = null;
		int state;
		ConnectorRequestModel requestModel;
		if (actionState != 0) {
			requestModel = buildRequestModel(requestType, requestAction, provider, parameters, activity);
			state = 0;
			stateText = "";
		} else {
			state = 11 + actionState;
			requestModel = null;
		}
		StringBuilder urlBuilder;
		if (Integer.parseInt(stateText) != 0) {
			state += 10;
			checkText = stateText;
			urlBuilder = null;
			requestModel = null;
		} else {
			urlBuilder = new StringBuilder();
			state += 13;
		}
		if (state != 0) {
			baseUrl = buildApiUrl(activity);
			checkText = "";
		}
		if (Integer.parseInt(checkText) == 0) {
			urlBuilder.append(baseUrl);
			pathSeed = StringDecoder.regionMatches();
		}
		String pathPart;
		if (pathSeed * 3 % pathSeed == 0) {
			pathPart = "";
		} else {
			pathPart = StringDecoder.regionMatches("", 81);
		}
		StringBuilder pathBuilder = urlBuilder.append(Integer.parseInt("") == 0
				? StringDecoder.regionMatches(pathPart, 15) : pathPart);
		int suffixSeed = StringDecoder.regionMatches();
		String suffix;
		if (suffixSeed * 5 % suffixSeed == 0) {
			suffix = "";
		} else {
			suffix = StringSlicer.substring(105, "");
		}
		String url = pathBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 117) : suffix)
				.toString();
		int tagSeed = StringDecoder.regionMatches();
		sendConnectorRequest(requestModel, url, activity, responseListener,
				StringDecoder.regionMatches(tagSeed * 5 % tagSeed == 0
				? "" : StringDecoder.regionMatches("", 106), -8));
	}

	public void getTransactions(String provider, Activity activity, MCSApiResponseListener responseListener, Map<String, Object> parameters) {
		int seed = StringDecoder.regionMatches();
		String requestType;
		if (seed * 2 % seed == 0) {
			requestType = "";
		} else {
			requestType = StringSlicer.substring(19, "");
		}
		int guard = Integer.parseInt("");
		int pathState = 11;
		int typeState;
		if (guard != 0) {
			typeState = 11;
		} else {
			requestType = StringDecoder.regionMatches(requestType, 3);
			typeState = 3;
		}
		int suffixSeed = 1;
		int actionSeed;
		int actionFactor;
		int actionDivisor;
		if (typeState != 0) {
			actionSeed = StringDecoder.regionMatches();
			actionFactor = 3;
			actionDivisor = actionSeed;
		} else {
			actionSeed = 1;
			actionDivisor = 1;
			actionFactor = 1;
		}
		String requestAction;
		if (actionSeed * actionFactor % actionDivisor == 0) {
			requestAction = "";
		} else {
			requestAction = StringDecoder.regionMatches("", 114);
		}
		int actionGuard = Integer.parseInt("");
		String checkText = "";
		String stateText;
		int state;
		if (actionGuard != 0) {
			state = 14;
			stateText = "";
		} else {
			requestAction = StringDecoder.regionMatches(requestAction, 391);
			state = 12;
			stateText = "";
		}
		String baseUrl = null;
		ConnectorRequestModel requestModel;
		if (state != 0) {
			requestModel = buildRequestModel(requestType, requestAction, provider, parameters, activity);
			state = 0;
			stateText = "";
		} else {
			state += 7;
			requestModel = null;
		}
		StringBuilder urlBuilder;
		if (Integer.parseInt(stateText) != 0) {
			state += 9;
			checkText = stateText;
			urlBuilder = null;
			requestModel = null;
		} else {
			urlBuilder = new StringBuilder();
			state += 7;
		}
		if (state != 0) {
			baseUrl = buildApiUrl(activity);
			checkText = "";
		}
		int pathSeed;
		if (Integer.parseInt(checkText) != 0) {
			pathSeed = 1;
		} else {
			urlBuilder.append(baseUrl);
			pathSeed = StringDecoder.regionMatches();
		}
		String pathPart;
		if (pathSeed * 5 % pathSeed == 0) {
			pathPart = "";
		} else {
			pathPart = StringSlicer.substring(121, "");
		}
		if (Integer.parseInt("") != 0) {
			pathState = 9;
		} else {
			pathPart = StringDecoder.regionMatches(pathPart, 4);
		}
		if (pathState != 0) {
			urlBuilder.append(pathPart);
			suffixSeed = StringDecoder.regionMatches();
		}
		String suffix;
		if (suffixSeed * 2 % suffixSeed == 0) {
			suffix = "";
		} else {
			suffix = StringSlicer.substring(22, "");
		}
		String url = urlBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 765) : suffix)
				.toString();
		int tagSeed = StringDecoder.regionMatches();
		sendConnectorRequest(requestModel, url, activity, responseListener,
				StringDecoder.regionMatches(tagSeed * 3 % tagSeed == 0
				? "" : StringDecoder.regionMatches("", 112),
				132));
	}

	/** get the channels for a user; the method name, path and URL parts are decoded at run time */
	public void getUserChannels(String customerApiToken,
								Context ctx,
								MCSApiResponseListener responseListener,
								Map<String, Object> urlParameters) {
		int key = StringDecoder.seed();
		String methodName;
		if (key * 4 % key == 0) {
			methodName = "";
		} else {
			methodName = StringSlicer.decode(40, "");
		}
		int flag = Integer.parseInt("");
		int counter = 13;
		int stage = 12;
		int step;
		if (flag != 0) {
			step = 12;
		} else {
			methodName = StringDecoder.decode(methodName, 351);
			step = 13;
		}
		int lastKey = 1;
		int urlKey;
		int urlDivisor;
		int urlFactor;
		if (step != 0) {
			urlKey = StringDecoder.seed();
			urlDivisor = urlKey;
			urlFactor = 3;
		} else {
			urlKey = 1;
			urlDivisor = 1;
			urlFactor = 1;
		}
		String url;
		if (urlKey * urlFactor % urlDivisor != 0) {
			url = StringDecoder.decode("", 120);
		} else {
			url = "";
		}
		int urlFlag = Integer.parseInt("");
		String numberText = "";
		String stepText;
		if (urlFlag != 0) {
			stepText = "";
		} else {
			url = StringDecoder.decode(url, 2915);
			counter = 12;
			stepText = "";
		}
		String baseUrl = null;
		int offset;
		ConnectorRequestModel requestModel;
		if (counter != 0) {
			requestModel = buildRequestModel(methodName, url, customerApiToken, urlParameters, ctx);
			offset = 0;
			stepText = "";
		} else {
			offset = counter + 12;
			requestModel = null;
		}
		StringBuilder sb;
		if (Integer.parseInt(stepText) != 0) {
			offset += 10;
			numberText = stepText;
			sb = null;
			requestModel = null;
		} else {
			sb = new StringBuilder();
			offset += 9;
		}
		if (offset != 0) {
			baseUrl = buildApiUrl(ctx);
			numberText = "";
		}
		int suffixKey;
		if (Integer.parseInt(numberText) != 0) {
			suffixKey = 1;
		} else {
			sb.append(baseUrl);
			suffixKey = StringDecoder.seed();
		}
		String separator;
		if (suffixKey * 3 % suffixKey == 0) {
			separator = "";
		} else {
			separator = StringDecoder.decode("", 89);
		}
		if (Integer.parseInt("") != 0) {
			stage = 5;
		} else {
			separator = StringDecoder.decode(separator, 1769);
		}
		if (stage != 0) {
			sb.append(separator);
			lastKey = StringDecoder.seed();
		}
		String endpoint;
		if (lastKey * 4 % lastKey == 0) {
			endpoint = "";
		} else {
			endpoint = StringDecoder.decode("", 48);
		}
		String fullUrl = sb.append(Integer.parseInt("") == 0 ? StringDecoder.decode(endpoint, 3) : endpoint)
				.toString();
		int tagKey = StringDecoder.seed();
		sendConnectorRequest(requestModel, fullUrl, ctx, responseListener,
				StringDecoder.decode(tagKey * 4 % tagKey != 0
				? StringDecoder.decode("", 84)
				: "", 4));
	}

	/**
	 * Requests the information of a user; the result is passed to the listener.
	 */
	public void getUserInfo(String customerApiToken,
							Context ctx,
							MCSApiResponseListener responseListener,
							Map<String, Object> urlParameters) {
		int flag = Integer.parseInt("");
		int lastKey = 1;
		int methodKey;
		int methodOffset;
		if (flag != 0) {
			methodKey = 1;
			methodOffset = 1;
		} else {
			methodKey = StringSlicer.seed();
			methodOffset = 25;
		}
		String methodName = StringSlicer.decode(methodOffset,
				methodKey * 4 % methodKey == 0 ? ""
				: StringSlicer.decode(25, ""));
		int urlFlag = Integer.parseInt("");
		int stage = 15;
		int step;
		int urlOffset;
		if (urlFlag != 0) {
			step = 14;
			urlOffset = 1;
		} else {
			urlOffset = 4;
			step = 15;
		}
		int urlKey;
		int urlFactor;
		int urlDivisor;
		if (step != 0) {
			urlKey = StringSlicer.seed();
			urlFactor = 3;
			urlDivisor = urlKey;
		} else {
			urlKey = 1;
			urlDivisor = 1;
			urlFactor = 1;
		}
		String url = StringSlicer.decode(urlOffset,
				urlKey * urlFactor % urlDivisor == 0 ? ""
				: StringSlicer.decode(31, ""));
		int modelFlag = Integer.parseInt("");
		String baseUrl = null;
		ConnectorRequestModel requestModel = modelFlag != 0 ? null
				: buildRequestModel(methodName, url, customerApiToken, urlParameters, ctx);
		StringBuilder sb = new StringBuilder();
		String numberText;
		if (Integer.parseInt("") != 0) {
			stage = 12;
			numberText = "";
		} else {
			baseUrl = buildApiUrl(ctx);
			numberText = "";
		}
		int delta = 0;
		int divisor;
		int dividend;
		if (stage != 0) {
			sb.append(baseUrl);
			divisor = 123;
			dividend = 836;
			numberText = "";
		} else {
			dividend = 256;
			divisor = 0;
		}
		int suffixKey;
		int suffixDivisor;
		int separatorOffset;
		if (Integer.parseInt(numberText) != 0) {
			suffixKey = 1;
			suffixDivisor = 1;
			separatorOffset = 1;
		} else {
			separatorOffset = dividend / divisor;
			suffixKey = StringSlicer.seed();
			suffixDivisor = suffixKey;
		}
		int phase = 5;
		String separator = StringSlicer.decode(separatorOffset,
				suffixKey * 5 % suffixDivisor == 0 ? ""
				: StringSlicer.decode(37, ""));
		int endpointOffset;
		if (Integer.parseInt("") != 0) {
			phase = 6;
			endpointOffset = 1;
		} else {
			sb.append(separator);
			delta = -41;
			endpointOffset = 2;
		}
		if (phase != 0) {
			endpointOffset -= delta;
			lastKey = StringSlicer.seed();
		}
		String fullUrl = sb.append(StringSlicer.decode(endpointOffset,
				lastKey * 2 % lastKey != 0 ? StringDecoder.decode("", 22) : "")).toString();
		int tagKey = StringSlicer.seed();
		sendConnectorRequest(requestModel, fullUrl, ctx, responseListener,
				StringSlicer.decode(132,
				tagKey * 4 % tagKey == 0 ? ""
				: StringDecoder.decode("", 32)));
	}

	/**
	 * Requests the user registration content (V2); the result is passed to the listener.
	 */
	public void getUserRegistrationContentV2(String audience,
											 Activity activity,
											 MCSApiResponseListener responseListener,
											 Map<String, Object> urlParameters) {
		int key = StringDecoder.seed();
		int remainder = key * 4 % key;
		int stage = 8;
		String methodName;
		if (remainder == 0) {
			methodName = "";
		} else {
			methodName = StringSlicer.decode(8, "");
		}
		int step;
		if (Integer.parseInt("") != 0) {
			step = 7;
		} else {
			methodName = StringDecoder.decode(methodName, 4);
			step = 5;
		}
		int lastKey = 1;
		int urlKey;
		int urlDivisor;
		int urlFactor;
		if (step != 0) {
			urlKey = StringDecoder.seed();
			urlDivisor = urlKey;
			urlFactor = 5;
		} else {
			urlKey = 1;
			urlDivisor = 1;
			urlFactor = 1;
		}
		String url;
		if (urlKey * urlFactor % urlDivisor != 0) {
			url = StringSlicer.decode(32, "");
		} else {
			url = "";
		}
		int urlFlag = Integer.parseInt("");
		String numberText = "";
		String stepText;
		int offset;
		if (urlFlag != 0) {
			offset = 5;
			stepText = "";
		} else {
			url = StringDecoder.decode(url, 51);
			offset = 2;
			stepText = "";
		}
		String baseUrl = null;
		ConnectorRequestModel requestModel;
		if (offset != 0) {
			requestModel = buildRequestModel(methodName, url, audience, urlParameters, activity);
			offset = 0;
			stepText = "";
		} else {
			offset += 9;
			requestModel = null;
		}
		StringBuilder sb;
		if (Integer.parseInt(stepText) != 0) {
			offset += 9;
			numberText = stepText;
			sb = null;
			requestModel = null;
		} else {
			sb = new StringBuilder();
			offset += 5;
		}
		if (offset != 0) {
			baseUrl = buildApiUrl(activity);
			numberText = "";
		}
		int suffixKey;
		if (Integer.parseInt(numberText) != 0) {
			suffixKey = 1;
		} else {
			sb.append(baseUrl);
			suffixKey = StringDecoder.seed();
		}
		String separator;
		if (suffixKey * 4 % suffixKey == 0) {
			separator = "";
		} else {
			separator = StringDecoder.decode("", 48);
		}
		if (Integer.parseInt("") == 0) {
			separator = StringDecoder.decode(separator, 4);
			stage = 11;
		}
		if (stage != 0) {
			sb.append(separator);
			lastKey = StringDecoder.seed();
		}
		String endpoint;
		if (lastKey * 5 % lastKey == 0) {
			endpoint = "";
		} else {
			endpoint = StringDecoder.decode("", 96);
		}
		String fullUrl = sb.append(Integer.parseInt("") == 0 ? StringDecoder.decode(endpoint, 121) : endpoint)
				.toString();
		int tagKey = StringDecoder.seed();
		sendConnectorRequest(requestModel, fullUrl, activity, responseListener,
				StringDecoder.decode(tagKey * 2 % tagKey == 0
				? ""
				: StringSlicer.decode(45, ""), 83));
	}

	/**
	 * Requests the in-app provisioning state; the result is passed to the listener.
	 */
	public void handleInAppProvisioningState(String audience,
											 Context ctx,
											 MCSApiResponseListener responseListener,
											 Map<String, Object> urlParameters) {
		int flag = Integer.parseInt("");
		int lastKey = 1;
		int methodKey;
		int methodOffset;
		if (flag != 0) {
			methodKey = 1;
			methodOffset = 1;
		} else {
			methodKey = StringSlicer.seed();
			methodOffset = 5;
		}
		String methodName = StringSlicer.decode(methodOffset,
				methodKey * 5 % methodKey == 0 ? ""
				: StringDecoder.decode("", 82));
		int step;
		int urlOffset;
		if (Integer.parseInt("") != 0) {
			step = 11;
			urlOffset = 1;
		} else {
			urlOffset = 168;
			step = 9;
		}
		int urlKey;
		int urlDivisor;
		int urlFactor;
		if (step != 0) {
			urlKey = StringSlicer.seed();
			urlDivisor = urlKey;
			urlFactor = 5;
		} else {
			urlKey = 1;
			urlDivisor = 1;
			urlFactor = 1;
		}
		String url = StringSlicer.decode(urlOffset,
				urlKey * urlFactor % urlDivisor == 0 ? ""
				: StringDecoder.decode("", 5));
		int modelFlag = Integer.parseInt("");
		String numberText = "";
		int stage = 8;
		String baseUrl = null;
		int modelStep;
		String stepText;
		ConnectorRequestModel requestModel;
		if (modelFlag != 0) {
			modelStep = 6;
			stepText = "";
			requestModel = null;
		} else {
			requestModel = buildRequestModel(methodName, url, audience, urlParameters, ctx);
			stepText = "";
			modelStep = 8;
		}
		int addend = 0;
		StringBuilder sb;
		int offset;
		if (modelStep != 0) {
			sb = new StringBuilder();
			stepText = "";
			offset = 0;
		} else {
			offset = modelStep + 15;
			sb = null;
			requestModel = null;
		}
		if (Integer.parseInt(stepText) != 0) {
			offset += 13;
			numberText = stepText;
		} else {
			baseUrl = buildApiUrl(ctx);
			offset += 13;
		}
		int factor;
		int multiplier;
		if (offset != 0) {
			sb.append(baseUrl);
			factor = 55;
			multiplier = 47;
			numberText = "";
		} else {
			factor = 0;
			multiplier = 0;
		}
		int separatorOffset;
		int suffixKey;
		if (Integer.parseInt(numberText) != 0) {
			separatorOffset = 1;
			suffixKey = 1;
		} else {
			separatorOffset = factor * multiplier;
			suffixKey = StringSlicer.seed();
		}
		String separator = StringSlicer.decode(separatorOffset,
				suffixKey * 2 % suffixKey == 0 ? ""
				: StringDecoder.decode("", 94));
		int augend;
		if (Integer.parseInt("") != 0) {
			augend = 0;
		} else {
			sb.append(separator);
			addend = 53;
			augend = 92;
			stage = 15;
		}
		int endpointKey;
		int endpointOffset;
		if (stage != 0) {
			endpointKey = StringSlicer.seed();
			endpointOffset = addend + augend;
			lastKey = endpointKey;
		} else {
			endpointKey = 1;
			endpointOffset = 1;
		}
		String fullUrl = sb.append(StringSlicer.decode(endpointOffset,
				lastKey * 3 % endpointKey == 0 ? ""
				: StringDecoder.decode("", 84))).toString();
		int tagKey = StringSlicer.seed();
		sendConnectorRequest(requestModel, fullUrl, ctx, responseListener,
				StringSlicer.decode(4,
				tagKey * 5 % tagKey != 0 ? StringDecoder.decode("", 61)
				: ""));
	}

	/**
	 * Requests a resend of the in-app provisioning OTP token; the result is passed to the listener.
	 */
	public void inAppProvisionResendOtpToken(String audience,
											 Context ctx,
											 MCSApiResponseListener responseListener,
											 Map<String, Object> urlParameters) {
		int step;
		int methodOffset;
		if (Integer.parseInt("") != 0) {
			step = 15;
			methodOffset = 1;
		} else {
			methodOffset = 2773;
			step = 3;
		}
		int methodKey;
		int methodFactor;
		int methodDivisor;
		if (step != 0) {
			methodKey = StringSlicer.seed();
			methodFactor = 3;
			methodDivisor = methodKey;
		} else {
			methodKey = 1;
			methodDivisor = 1;
			methodFactor = 1;
		}
		String methodName = StringSlicer.decode(methodOffset,
				methodKey * methodFactor % methodDivisor != 0 ? StringDecoder.decode("", 51)
				: "");
		int urlFlag = Integer.parseInt("");
		int offset = 5;
		int urlStep;
		int urlOffset;
		if (urlFlag != 0) {
			urlStep = 11;
			urlOffset = 1;
		} else {
			urlOffset = 693;
			urlStep = 5;
		}
		int urlKey;
		int urlDivisor;
		int urlFactor;
		if (urlStep != 0) {
			urlKey = StringSlicer.seed();
			urlDivisor = urlKey;
			urlFactor = 5;
		} else {
			urlKey = 1;
			urlDivisor = 1;
			urlFactor = 1;
		}
		String url = StringSlicer.decode(urlOffset,
				urlKey * urlFactor % urlDivisor != 0 ? StringSlicer.decode(28, "")
				: "");
		int modelFlag = Integer.parseInt("");
		String numberText = "";
		String baseUrl = null;
		String stepText;
		ConnectorRequestModel requestModel;
		if (modelFlag != 0) {
			stepText = "";
			requestModel = null;
		} else {
			requestModel = buildRequestModel(methodName, url, audience, urlParameters, ctx);
			offset = 14;
			stepText = "";
		}
		int multiplicand = 0;
		StringBuilder sb;
		if (offset != 0) {
			sb = new StringBuilder();
			stepText = "";
			offset = 0;
		} else {
			offset += 8;
			sb = null;
			requestModel = null;
		}
		if (Integer.parseInt(stepText) != 0) {
			offset += 7;
			numberText = stepText;
		} else {
			baseUrl = buildApiUrl(ctx);
			offset += 15;
		}
		int minuend;
		int subtrahend;
		if (offset != 0) {
			sb.append(baseUrl);
			minuend = -33;
			subtrahend = -61;
			numberText = "";
		} else {
			minuend = 0;
			subtrahend = 0;
		}
		int separatorOffset;
		int suffixKey;
		if (Integer.parseInt(numberText) != 0) {
			separatorOffset = 1;
			suffixKey = 1;
		} else {
			separatorOffset = minuend - subtrahend;
			suffixKey = StringSlicer.seed();
		}
		String separator = StringSlicer.decode(separatorOffset,
				suffixKey * 4 % suffixKey == 0 ? "" : StringSlicer.decode(82, ""));
		int stage;
		int multiplier;
		if (Integer.parseInt("") != 0) {
			stage = 12;
			multiplier = 0;
		} else {
			sb.append(separator);
			multiplicand = 27;
			multiplier = 59;
			stage = 2;
		}
		int endpointOffset;
		int endpointKey;
		int endpointDivisor;
		if (stage != 0) {
			endpointOffset = multiplicand * multiplier;
			endpointKey = StringSlicer.seed();
			endpointDivisor = endpointKey;
		} else {
			endpointKey = 1;
			endpointDivisor = 1;
			endpointOffset = 1;
		}
		String fullUrl = sb.append(StringSlicer.decode(endpointOffset,
				endpointKey * 3 % endpointDivisor == 0
				? ""
				: StringSlicer.decode(1, ""))).toString();
		int tagKey = StringSlicer.seed();
		sendConnectorRequest(requestModel, fullUrl, ctx, responseListener,
				StringSlicer.decode(139,
				tagKey * 5 % tagKey == 0 ? ""
				: StringDecoder.decode("", 85)));
	}

	/**
	 * Resets the in-app provisioning registration so that it starts over.
	 */
	public void inAppProvisionResetRegistrationState(String callBackId, Activity activity, final MCSApiResponseListener listener, Map<String, Object> dataMap) {
		ConnectorRequestModel connectorRequestModel = buildRequestModel(StringDecoder.decode("", 32), StringDecoder.decode("", 3),
				callBackId, dataMap, activity);
		StringBuilder url = new StringBuilder();
		url.append(buildApiUrl(activity))
				.append(StringDecoder.decode("", 116))
				.append(StringDecoder.decode("", 32));
		sendConnectorRequest(connectorRequestModel, url.toString(), activity, listener, StringDecoder.decode("", 6));
	}

	/**
	 * Requests the address of the rewards site for the card.
	 */
	public void invokeRewardsUrl(String callBackId, Context context, final MCSApiResponseListener listener, Map<String, Object> dataMap) {
		ConnectorRequestModel connectorRequestModel = buildRequestModel(StringDecoder.decode("", 28), StringDecoder.decode("", 3),
				callBackId, dataMap, context);
		StringBuilder url = new StringBuilder();
		url.append(buildApiUrl(context))
				.append(StringDecoder.decode("", 116))
				.append(StringDecoder.decode("", 28));
		sendConnectorRequest(connectorRequestModel, url.toString(), context, listener, StringDecoder.decode("", 6));
	}

	/**
	 * Requests the single sign-on address for the card's linked site.
	 */
	public void invokeSSLUrl(String callBackId, Context context, final MCSApiResponseListener listener, Map<String, Object> dataMap) {
		ConnectorRequestModel connectorRequestModel = buildRequestModel(StringDecoder.decode("", 29), StringDecoder.decode("", 3),
				callBackId, dataMap, context);
		StringBuilder url = new StringBuilder();
		url.append(buildApiUrl(context))
				.append(StringDecoder.decode("", 116))
				.append(StringDecoder.decode("", 29));
		sendConnectorRequest(connectorRequestModel, url.toString(), context, listener, StringDecoder.decode("", 6));
	}

	/**
	 * Ends the user's session on the server.
	 */
	public void logout(String callBackId, Context context, final MCSApiResponseListener listener, Map<String, Object> dataMap) {
		ConnectorRequestModel connectorRequestModel = buildRequestModel(StringDecoder.decode("", 30), StringDecoder.decode("", 3),
				callBackId, dataMap, context);
		StringBuilder url = new StringBuilder();
		url.append(buildApiUrl(context))
				.append(StringDecoder.decode("", 116))
				.append(StringDecoder.decode("", 30));
		sendConnectorRequest(connectorRequestModel, url.toString(), context, listener, StringDecoder.decode("", 6));
	}

	/**
	 * Changes the card-on-file state of the card at a merchant.
	 */
	public void manageCofMerchant(String callBackId, Context context, final MCSApiResponseListener listener, Map<String, Object> dataMap) {
		ConnectorRequestModel connectorRequestModel = buildRequestModel(StringDecoder.decode("", 31), StringDecoder.decode("", 3),
				callBackId, dataMap, context);
		StringBuilder url = new StringBuilder();
		url.append(buildApiUrl(context))
				.append(StringDecoder.decode("", 116))
				.append(StringDecoder.decode("", 31));
		sendConnectorRequest(connectorRequestModel, url.toString(), context, listener, StringDecoder.decode("", 6));
	}

	/**
	 * Sends one of the card payment operations (the API the payoff controller names) with its data.
	 */
	public void managePayments(String callBackId, String apiId, Activity activity, final MCSApiResponseListener listener, Map<String, Object> dataMap) {
		sendActivityRequest(callBackId, StringDecoder.decode("", 3), apiId, activity, listener, dataMap);
	}

	public void manageSession(String sessionId, Context context, MCSApiResponseListener listener, Map<String, Object> additionalParams) {
		int guard = StringDecoder.regionMatches();
		String modelName;
		if (guard * 5 % guard == 0) {
			modelName = "";
		} else {
			modelName = StringSlicer.substring(16, "");
		}
		int stage;
		if (Integer.parseInt("") != 0) {
			stage = 14;
		} else {
			modelName = StringDecoder.regionMatches(modelName, 4);
			stage = 3;
		}
		int lastGuard = 1;
		int keyGuard;
		int keyFactor;
		int keyDivisor;
		if (stage != 0) {
			keyGuard = StringDecoder.regionMatches();
			keyFactor = 2;
			keyDivisor = keyGuard;
		} else {
			keyGuard = 1;
			keyDivisor = 1;
			keyFactor = 1;
		}
		String modelKey;
		if (keyGuard * keyFactor % keyDivisor == 0) {
			modelKey = "";
		} else {
			modelKey = StringSlicer.substring(35, "");
		}
		int parsed = Integer.parseInt("");
		String numberText = "";
		String stepText;
		int step;
		if (parsed != 0) {
			step = 6;
			stepText = "";
		} else {
			modelKey = StringDecoder.regionMatches(modelKey, 27);
			step = 5;
			stepText = "";
		}
		String mApiUrl = null;
		ConnectorRequestModel connectorRequestModel;
		if (step != 0) {
			connectorRequestModel = buildRequestModel(modelName, modelKey, sessionId, additionalParams, context);
			step = 0;
			stepText = "";
		} else {
			step += 11;
			connectorRequestModel = null;
		}
		StringBuilder urlBuilder;
		if (Integer.parseInt(stepText) != 0) {
			step += 9;
			numberText = stepText;
			urlBuilder = null;
			connectorRequestModel = null;
		} else {
			urlBuilder = new StringBuilder();
			step += 10;
		}
		if (step != 0) {
			mApiUrl = buildApiUrl(context);
			numberText = "";
		}
		int middleGuard;
		if (Integer.parseInt(numberText) != 0) {
			middleGuard = 1;
		} else {
			urlBuilder.append(mApiUrl);
			middleGuard = StringDecoder.regionMatches();
		}
		String urlMiddle;
		if (middleGuard * 4 % middleGuard == 0) {
			urlMiddle = "";
		} else {
			urlMiddle = StringDecoder.regionMatches("", 125);
		}
		int middleStage;
		if (Integer.parseInt("") != 0) {
			middleStage = 15;
		} else {
			urlMiddle = StringDecoder.regionMatches(urlMiddle, 101);
			middleStage = 13;
		}
		if (middleStage != 0) {
			urlBuilder.append(urlMiddle);
			lastGuard = StringDecoder.regionMatches();
		}
		String urlEnd;
		if (lastGuard * 2 % lastGuard == 0) {
			urlEnd = "";
		} else {
			urlEnd = StringSlicer.substring(116, "");
		}
		String manageSessionUrl = urlBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(urlEnd, 24) : urlEnd)
				.toString();
		int tagGuard = StringDecoder.regionMatches();
		sendConnectorRequest(connectorRequestModel, manageSessionUrl, context, listener,
				StringDecoder.regionMatches(tagGuard * 2 % tagGuard != 0
				? StringDecoder.regionMatches("", 102) : "", 31));
	}

	public void manageSingleSignOn(String sessionId, Context context, MCSApiResponseListener listener, Map<String, Object> additionalParams) {
		int guard = StringDecoder.regionMatches();
		String modelName;
		if (guard * 5 % guard != 0) {
			modelName = StringDecoder.regionMatches("", 71);
		} else {
			modelName = "";
		}
		int stage;
		if (Integer.parseInt("") != 0) {
			stage = 5;
		} else {
			modelName = StringDecoder.regionMatches(modelName, 4);
			stage = 2;
		}
		int lastGuard = 1;
		int keyGuard;
		int keyFactor;
		int keyDivisor;
		if (stage != 0) {
			keyGuard = StringDecoder.regionMatches();
			keyFactor = 3;
			keyDivisor = keyGuard;
		} else {
			keyGuard = 1;
			keyDivisor = 1;
			keyFactor = 1;
		}
		String modelKey;
		if (keyGuard * keyFactor % keyDivisor != 0) {
			modelKey = StringSlicer.substring(80, "");
		} else {
			modelKey = "";
		}
		int parsed = Integer.parseInt("");
		String numberText = "";
		String stepText;
		int step;
		if (parsed != 0) {
			step = 7;
			stepText = "";
		} else {
			modelKey = StringDecoder.regionMatches(modelKey, 1537);
			step = 4;
			stepText = "";
		}
		String mApiUrl = null;
		ConnectorRequestModel connectorRequestModel;
		if (step != 0) {
			connectorRequestModel = buildRequestModel(modelName, modelKey, sessionId, additionalParams, context);
			step = 0;
			stepText = "";
		} else {
			step += 8;
			connectorRequestModel = null;
		}
		StringBuilder urlBuilder;
		if (Integer.parseInt(stepText) != 0) {
			step += 10;
			numberText = stepText;
			urlBuilder = null;
			connectorRequestModel = null;
		} else {
			urlBuilder = new StringBuilder();
			step += 4;
		}
		if (step != 0) {
			mApiUrl = buildApiUrl(context);
			numberText = "";
		}
		int middleGuard;
		if (Integer.parseInt(numberText) != 0) {
			middleGuard = 1;
		} else {
			urlBuilder.append(mApiUrl);
			middleGuard = StringDecoder.regionMatches();
		}
		String urlMiddle;
		if (middleGuard * 4 % middleGuard != 0) {
			urlMiddle = StringDecoder.regionMatches("", 64);
		} else {
			urlMiddle = "";
		}
		int middleStage;
		if (Integer.parseInt("") != 0) {
			middleStage = 6;
		} else {
			urlMiddle = StringDecoder.regionMatches(urlMiddle, 79);
			middleStage = 13;
		}
		if (middleStage != 0) {
			urlBuilder.append(urlMiddle);
			lastGuard = StringDecoder.regionMatches();
		}
		String urlEnd;
		if (lastGuard * 2 % lastGuard == 0) {
			urlEnd = "";
		} else {
			urlEnd = StringSlicer.substring(27, "");
		}
		String manageSessionUrl = urlBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(urlEnd, 117) : urlEnd)
				.toString();
		int tagGuard = StringDecoder.regionMatches();
		sendConnectorRequest(connectorRequestModel, manageSessionUrl, context, listener,
				StringDecoder.regionMatches(tagGuard * 4 % tagGuard == 0 ? ""
				: StringSlicer.substring(66, ""), 5));
	}

	public void onboardPaypalProvisioning(String sessionId, Context context, MCSApiResponseListener listener, Map<String, Object> additionalParams) {
		int guard = StringDecoder.regionMatches();
		String modelName;
		if (guard * 5 % guard == 0) {
			modelName = "";
		} else {
			modelName = StringSlicer.substring(92, "");
		}
		int parsed = Integer.parseInt("");
		int step = 15;
		int stage;
		if (parsed != 0) {
			stage = 15;
		} else {
			modelName = StringDecoder.regionMatches(modelName, 176);
			stage = 11;
		}
		int lastGuard = 1;
		int keyGuard;
		int keyDivisor;
		int keyFactor;
		if (stage != 0) {
			keyGuard = StringDecoder.regionMatches();
			keyDivisor = keyGuard;
			keyFactor = 5;
		} else {
			keyGuard = 1;
			keyDivisor = 1;
			keyFactor = 1;
		}
		String modelKey;
		if (keyGuard * keyFactor % keyDivisor == 0) {
			modelKey = "";
		} else {
			modelKey = StringSlicer.substring(93, "");
		}
		int parsedKey = Integer.parseInt("");
		String numberText = "";
		String stepText;
		if (parsedKey != 0) {
			stepText = "";
		} else {
			modelKey = StringDecoder.regionMatches(modelKey, -2);
			step = 5;
			stepText = "";
		}
		String mApiUrl = null;
		ConnectorRequestModel connectorRequestModel;
		if (step != 0) {
			connectorRequestModel = buildRequestModel(modelName, modelKey, sessionId, additionalParams, context);
			step = 0;
			stepText = "";
		} else {
			step += 4;
			connectorRequestModel = null;
		}
		int parsedStep = Integer.parseInt(stepText);
		int middleStage = 8;
		StringBuilder urlBuilder;
		if (parsedStep != 0) {
			step += 8;
			numberText = stepText;
			urlBuilder = null;
			connectorRequestModel = null;
		} else {
			urlBuilder = new StringBuilder();
			step += 4;
		}
		if (step != 0) {
			mApiUrl = buildApiUrl(context);
			numberText = "";
		}
		int middleGuard;
		if (Integer.parseInt(numberText) != 0) {
			middleGuard = 1;
		} else {
			urlBuilder.append(mApiUrl);
			middleGuard = StringDecoder.regionMatches();
		}
		String urlMiddle;
		if (middleGuard * 5 % middleGuard != 0) {
			urlMiddle = StringSlicer.substring(125, "");
		} else {
			urlMiddle = "";
		}
		if (Integer.parseInt("") == 0) {
			urlMiddle = StringDecoder.regionMatches(urlMiddle, 3);
			middleStage = 12;
		}
		if (middleStage != 0) {
			urlBuilder.append(urlMiddle);
			lastGuard = StringDecoder.regionMatches();
		}
		String urlEnd;
		if (lastGuard * 3 % lastGuard == 0) {
			urlEnd = "";
		} else {
			urlEnd = StringSlicer.substring(73, "");
		}
		String manageSessionUrl = urlBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(urlEnd, 957) : urlEnd)
				.toString();
		int tagGuard = StringDecoder.regionMatches();
		sendConnectorRequest(connectorRequestModel, manageSessionUrl, context, listener,
				StringDecoder.regionMatches(tagGuard * 3 % tagGuard != 0
				? StringDecoder.regionMatches("", 108) : "", 130));
	}

	public void optOutFromCreditScore(String sessionId, Activity activity, MCSApiResponseListener listener, Map<String, Object> additionalParams) {
		int guard = StringSlicer.substring();
		String requestName = StringSlicer.substring(49,
				guard * 3 % guard == 0 ? ""
				: StringDecoder.regionMatches("", 40));
		int tagGuard = StringSlicer.substring();
		sendActivityRequest(sessionId, requestName, StringSlicer.substring(989,
				tagGuard * 3 % tagGuard != 0
				? StringSlicer.substring(7, "")
				: ""),
				activity, listener, additionalParams);
	}

	public void overrideCardTransaction(String sessionId, Context context, MCSApiResponseListener listener, Map<String, Object> additionalParams) {
		int parsed = Integer.parseInt("");
		int stage = 6;
		int lastGuard = 1;
		int guard;
		int nameIndex;
		if (parsed != 0) {
			guard = 1;
			nameIndex = 1;
		} else {
			guard = StringSlicer.substring();
			nameIndex = 6;
		}
		String modelName = StringSlicer.substring(nameIndex,
				guard * 5 % guard == 0 ? ""
				: StringDecoder.regionMatches("", 50));
		int parsedKey = Integer.parseInt("");
		int endTerm = 0;
		int keyStage;
		int keyAddend;
		int keyBase;
		if (parsedKey != 0) {
			keyStage = 10;
			keyAddend = 0;
			keyBase = 0;
		} else {
			keyAddend = 88;
			keyStage = 8;
			keyBase = 41;
		}
		int keyIndex;
		int keyGuard;
		int keyDivisor;
		if (keyStage != 0) {
			keyIndex = keyBase + keyAddend;
			keyGuard = StringSlicer.substring();
			keyDivisor = keyGuard;
		} else {
			keyGuard = 1;
			keyDivisor = 1;
			keyIndex = 1;
		}
		String modelKey = StringSlicer.substring(keyIndex,
				keyGuard * 5 % keyDivisor == 0 ? ""
				: StringSlicer.substring(112, ""));
		int parsedModel = Integer.parseInt("");
		String mApiUrl = null;
		ConnectorRequestModel connectorRequestModel = parsedModel != 0 ? null : buildRequestModel(modelName, modelKey, sessionId, additionalParams, context);
		StringBuilder urlBuilder = new StringBuilder();
		String numberText;
		if (Integer.parseInt("") != 0) {
			stage = 11;
			numberText = "";
		} else {
			mApiUrl = buildApiUrl(context);
			numberText = "";
		}
		int middleBase;
		if (stage != 0) {
			urlBuilder.append(mApiUrl);
			middleBase = 57;
			numberText = "";
		} else {
			middleBase = 0;
		}
		int middleIndex;
		int middleGuard;
		if (Integer.parseInt(numberText) != 0) {
			middleIndex = 1;
			middleGuard = 1;
		} else {
			middleIndex = middleBase * middleBase;
			middleGuard = StringSlicer.substring();
		}
		String urlMiddle = StringSlicer.substring(middleIndex,
				middleGuard * 4 % middleGuard != 0 ? StringSlicer.substring(97, "") : "");
		int endStage;
		int endFactor;
		if (Integer.parseInt("") != 0) {
			endStage = 12;
			endFactor = 0;
		} else {
			urlBuilder.append(urlMiddle);
			endTerm = 35;
			endFactor = 29;
			endStage = 5;
		}
		int endGuard;
		int endIndex;
		if (endStage != 0) {
			endGuard = StringSlicer.substring();
			endIndex = endTerm * endFactor;
			lastGuard = endGuard;
		} else {
			endGuard = 1;
			endIndex = 1;
		}
		String overrideTransactionsUrl = urlBuilder.append(StringSlicer.substring(endIndex,
				lastGuard * 5 % endGuard != 0 ? StringSlicer.substring(52, "")
				: "")).toString();
		int tagGuard = StringSlicer.substring();
		sendConnectorRequest(connectorRequestModel, overrideTransactionsUrl, context, listener,
				StringSlicer.substring(14,
				tagGuard * 2 % tagGuard != 0 ? StringSlicer.substring(90, "")
				: ""));
	}

	public void overrideTransaction(String sessionId, Activity activity, MCSApiResponseListener listener, Map<String, Object> additionalParams) {
		int parsed = Integer.parseInt("");
		int stage = 3;
		int lastGuard = 1;
		int guard;
		int nameIndex;
		if (parsed != 0) {
			guard = 1;
			nameIndex = 1;
		} else {
			guard = StringSlicer.substring();
			nameIndex = 3;
		}
		int guardRest = guard * 5 % guard;
		int keyStage = 8;
		String modelName = StringSlicer.substring(nameIndex,
				guardRest != 0 ? StringDecoder.regionMatches("", 8) : "");
		int keyIndex;
		if (Integer.parseInt("") != 0) {
			keyIndex = 1;
		} else {
			keyIndex = -32;
			keyStage = 3;
		}
		int keyGuard;
		int keyDivisor;
		int keyFactor;
		if (keyStage != 0) {
			keyGuard = StringSlicer.substring();
			keyDivisor = keyGuard;
			keyFactor = 3;
		} else {
			keyGuard = 1;
			keyDivisor = 1;
			keyFactor = 1;
		}
		String modelKey = StringSlicer.substring(keyIndex,
				keyGuard * keyFactor % keyDivisor == 0 ? "" : StringSlicer.substring(19, ""));
		int parsedKey = Integer.parseInt("");
		String numberText = "";
		String stepText;
		ConnectorRequestModel connectorRequestModel;
		if (parsedKey != 0) {
			stage = 10;
			stepText = "";
			connectorRequestModel = null;
		} else {
			connectorRequestModel = buildRequestModel(modelName, modelKey, sessionId, additionalParams, activity);
			stepText = "";
		}
		int endTerm = 0;
		StringBuilder urlBuilder;
		if (stage != 0) {
			urlBuilder = new StringBuilder();
			stepText = "";
			stage = 0;
		} else {
			stage += 7;
			urlBuilder = null;
			connectorRequestModel = null;
		}
		int parsedStep = Integer.parseInt(stepText);
		int endStage = 14;
		String mApiUrl;
		if (parsedStep != 0) {
			stage += 14;
			mApiUrl = null;
			numberText = stepText;
		} else {
			mApiUrl = buildApiUrl(activity);
			stage += 12;
		}
		int middleBase;
		int middleFactor;
		if (stage != 0) {
			urlBuilder.append(mApiUrl);
			middleBase = 51;
			middleFactor = 45;
			numberText = "";
		} else {
			middleBase = 0;
			middleFactor = 0;
		}
		int middleGuard;
		int middleIndex;
		if (Integer.parseInt(numberText) != 0) {
			middleGuard = 1;
			middleIndex = 1;
		} else {
			middleIndex = middleFactor * middleBase;
			middleGuard = StringSlicer.substring();
		}
		String urlMiddle = StringSlicer.substring(middleIndex,
				middleGuard * 4 % middleGuard != 0 ? StringDecoder.regionMatches("", 126)
				: "");
		int endOffset;
		if (Integer.parseInt("") != 0) {
			endStage = 15;
			endOffset = 0;
		} else {
			urlBuilder.append(urlMiddle);
			endTerm = 78;
			endOffset = -70;
		}
		int endGuard;
		int endIndex;
		if (endStage != 0) {
			endGuard = StringSlicer.substring();
			endIndex = endTerm + endOffset;
			lastGuard = endGuard;
		} else {
			endGuard = 1;
			endIndex = 1;
		}
		String manageSessionUrl = urlBuilder.append(StringSlicer.substring(endIndex,
				lastGuard * 2 % endGuard != 0 ? StringSlicer.substring(117, "")
				: "")).toString();
		int tagGuard = StringSlicer.substring();
		sendConnectorRequest(connectorRequestModel, manageSessionUrl, activity, listener,
				StringSlicer.substring(4,
				tagGuard * 2 % tagGuard != 0 ? StringDecoder.regionMatches("", 33)
				: ""));
	}

	// Each request below decodes its route strings, builds the request model and the
	// full URL, and hands both to sendConnectorRequest. The seed/flag checks are
	// constant and always take the same branch.
	public void removePaypalAccount(String accessToken, final Context context, final MCSApiResponseListener responseListener, Map<String, Object> data) {
		int seed = StringDecoder.regionMatches();
		String routeText;
		if (seed * 4 % seed == 0) {
			routeText = "";
		} else {
			routeText = StringSlicer.substring(9, "88888");
		}
		String url = Integer.parseInt("") == 0 ? StringDecoder.regionMatches(routeText, 187) : routeText;
		int seed2 = StringDecoder.regionMatches();
		String method;
		if (seed2 * 2 % seed2 == 0) {
			method = "";
		} else {
			method = StringSlicer.substring(37, "");
		}
		int flag = Integer.parseInt("");
		String numberText = "";
		int state;
		String stateText;
		if (flag != 0) {
			state = 11;
			stateText = "";
		} else {
			method = StringDecoder.regionMatches(method, 4);
			stateText = "";
			state = 4;
		}
		String baseUrl = null;
		int state2;
		ConnectorRequestModel connectorRequestModel;
		if (state != 0) {
			connectorRequestModel = buildRequestModel(url, method, accessToken, data, context);
			state2 = 0;
			stateText = "";
		} else {
			state2 = state + 10;
			connectorRequestModel = null;
		}
		StringBuilder stringBuilder;
		if (Integer.parseInt(stateText) != 0) {
			state2 += 4;
			numberText = stateText;
			stringBuilder = null;
			connectorRequestModel = null;
		} else {
			stringBuilder = new StringBuilder();
			state2 += 5;
		}
		if (state2 != 0) {
			baseUrl = buildApiUrl(context);
			numberText = "";
		}
		int flag2 = Integer.parseInt(numberText);
		int seed4 = 1;
		int seed3;
		if (flag2 != 0) {
			seed3 = 1;
		} else {
			stringBuilder.append(baseUrl);
			seed3 = StringDecoder.regionMatches();
		}
		String pathPart;
		if (seed3 * 4 % seed3 == 0) {
			pathPart = "";
		} else {
			pathPart = StringSlicer.substring(62, "");
		}
		int state3;
		if (Integer.parseInt("") != 0) {
			state3 = 6;
		} else {
			pathPart = StringDecoder.regionMatches(pathPart, 84);
			state3 = 8;
		}
		if (state3 != 0) {
			stringBuilder.append(pathPart);
			seed4 = StringDecoder.regionMatches();
		}
		String suffix;
		if (seed4 * 2 % seed4 != 0) {
			suffix = StringSlicer.substring(38, "");
		} else {
			suffix = "";
		}
		String finalUrlPath = stringBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 73) : suffix)
				.toString();
		int seed5 = StringDecoder.regionMatches();
		sendConnectorRequest(connectorRequestModel, finalUrlPath, context, responseListener,
				StringDecoder.regionMatches(seed5 * 2 % seed5 != 0
				? StringSlicer.substring(73, "") : "", 4));
	}

	public void requestProvision(String accountId, final Context context, final MCSApiResponseListener responseListener, Map<String, Object> data) {
		int flag = Integer.parseInt("");
		int seedB = 1;
		int offset = 5;
		int seed;
		int key;
		if (flag != 0) {
			seed = 1;
			key = 5;
		} else {
			seed = StringSlicer.substring();
			key = -40;
		}
		String url = StringSlicer.substring(key,
				seed * 3 % seed != 0
				? StringDecoder.regionMatches("", 43)
				: "");
		int flag2 = Integer.parseInt("");
		int factor = 4;
		int state;
		if (flag2 != 0) {
			state = 8;
			offset = 1;
		} else {
			state = 4;
		}
		int seed2;
		int divisor;
		int multiplier;
		if (state != 0) {
			seed2 = StringSlicer.substring();
			divisor = seed2;
			multiplier = 4;
		} else {
			seed2 = 1;
			divisor = 1;
			multiplier = 1;
		}
		String method = StringSlicer.substring(offset,
				seed2 * multiplier % divisor == 0 ? ""
				: StringDecoder.regionMatches("", 13));
		int flag3 = Integer.parseInt("");
		String numberText = "";
		String baseUrl = null;
		int state2;
		String stateText;
		ConnectorRequestModel connectorRequestModel;
		if (flag3 != 0) {
			state2 = 6;
			stateText = "";
			connectorRequestModel = null;
		} else {
			connectorRequestModel = buildRequestModel(url, method, accountId, data, context);
			stateText = "";
			state2 = 9;
		}
		int partA = 0;
		StringBuilder stringBuilder;
		if (state2 != 0) {
			stringBuilder = new StringBuilder();
			stateText = "";
			state2 = 0;
		} else {
			state2 += 11;
			stringBuilder = null;
			connectorRequestModel = null;
		}
		if (Integer.parseInt(stateText) != 0) {
			state2 += 14;
			numberText = stateText;
		} else {
			baseUrl = buildApiUrl(context);
			state2 += 14;
		}
		int partB;
		if (state2 != 0) {
			stringBuilder.append(baseUrl);
			partB = 94;
			numberText = "";
		} else {
			factor = 1;
			partB = 0;
		}
		int key2;
		int seed3;
		if (Integer.parseInt(numberText) != 0) {
			key2 = 1;
			seed3 = 1;
		} else {
			key2 = partB + factor;
			seed3 = StringSlicer.substring();
		}
		int state3 = 3;
		String pathPart = StringSlicer.substring(key2,
				seed3 * 3 % seed3 == 0 ? "" : StringDecoder.regionMatches("", 46));
		int partC;
		if (Integer.parseInt("") != 0) {
			state3 = 15;
			partC = 0;
		} else {
			stringBuilder.append(pathPart);
			partA = 72;
			partC = 34;
		}
		int seed4;
		int key3;
		if (state3 != 0) {
			seed4 = StringSlicer.substring();
			key3 = partA + partC;
			seedB = seed4;
		} else {
			seed4 = 1;
			key3 = 1;
		}
		String finalUrlPath = stringBuilder.append(StringSlicer.substring(key3,
				seedB * 2 % seed4 == 0
				? ""
				: StringSlicer.substring(2, "")))
				.toString();
		int seed5 = StringSlicer.substring();
		sendConnectorRequest(connectorRequestModel, finalUrlPath, context, responseListener,
				StringSlicer.substring(183,
				seed5 * 3 % seed5 != 0 ? StringDecoder.regionMatches("", 48)
				: ""));
	}

	public void resendOTPToken(String endPoint, final Activity activity, final MCSApiResponseListener responseListener, Map<String, Object> data) {
		int seed = StringDecoder.regionMatches();
		int remainder = seed * 4 % seed;
		String suffix = "";
		String url;
		if (remainder != 0) {
			url = StringDecoder.regionMatches("", 38);
		} else {
			url = "";
		}
		int flag = Integer.parseInt("");
		int state3 = 15;
		int state;
		if (flag != 0) {
			state = 13;
		} else {
			url = StringDecoder.regionMatches(url, 3);
			state = 15;
		}
		int seed4 = 1;
		int seed2;
		int divisor;
		int multiplier;
		if (state != 0) {
			seed2 = StringDecoder.regionMatches();
			divisor = seed2;
			multiplier = 5;
		} else {
			seed2 = 1;
			divisor = 1;
			multiplier = 1;
		}
		String method;
		if (seed2 * multiplier % divisor == 0) {
			method = "";
		} else {
			method = StringSlicer.substring(78, "");
		}
		int flag2 = Integer.parseInt("");
		String numberText = "";
		String stateText;
		int state2;
		if (flag2 != 0) {
			stateText = "";
			state2 = 5;
		} else {
			method = StringDecoder.regionMatches(method, 140);
			state2 = 10;
			stateText = "";
		}
		String baseUrl = null;
		ConnectorRequestModel connectorRequestModel;
		if (state2 != 0) {
			connectorRequestModel = buildRequestModel(url, method, endPoint, data, activity);
			state2 = 0;
			stateText = "";
		} else {
			state2 += 14;
			connectorRequestModel = null;
		}
		int state4;
		StringBuilder stringBuilder;
		if (Integer.parseInt(stateText) != 0) {
			numberText = stateText;
			state4 = state2 + 13;
			stringBuilder = null;
			connectorRequestModel = null;
		} else {
			stringBuilder = new StringBuilder();
			state4 = state2 + 3;
		}
		if (state4 != 0) {
			baseUrl = buildApiUrl(activity);
			numberText = "";
		}
		int seed3;
		if (Integer.parseInt(numberText) != 0) {
			seed3 = 1;
		} else {
			stringBuilder.append(baseUrl);
			seed3 = StringDecoder.regionMatches();
		}
		String pathPart;
		if (seed3 * 2 % seed3 != 0) {
			pathPart = StringDecoder.regionMatches("", 44);
		} else {
			pathPart = "";
		}
		if (Integer.parseInt("") != 0) {
			state3 = 8;
		} else {
			pathPart = StringDecoder.regionMatches(pathPart, 5);
		}
		if (state3 != 0) {
			stringBuilder.append(pathPart);
			seed4 = StringDecoder.regionMatches();
		}
		if (seed4 * 4 % seed4 != 0) {
			suffix = StringDecoder.regionMatches("", 35);
		}
		String finalUrlPath = stringBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 3) : suffix)
				.toString();
		int seed5 = StringDecoder.regionMatches();
		sendConnectorRequest(connectorRequestModel, finalUrlPath, activity, responseListener,
				StringDecoder.regionMatches(seed5 * 5 % seed5 == 0
				? "" : StringSlicer.substring(35, ""),
				-68));
	}

	public void resetRegistrationState(String endPoint, Activity activity, final MCSApiResponseListener responseListener,
			Map<String, Object> data) {
		int flag = Integer.parseInt("");
		int seedB = 1;
		int seed;
		int key;
		if (flag != 0) {
			seed = 1;
			key = 1;
		} else {
			seed = StringSlicer.substring();
			key = 779;
		}
		String url = StringSlicer.substring(key,
				seed * 3 % seed != 0 ? StringSlicer.substring(56, "")
				: "");
		int state;
		int key2;
		if (Integer.parseInt("") != 0) {
			state = 9;
			key2 = 1;
		} else {
			key2 = -5;
			state = 7;
		}
		int key4 = 5;
		int seed2;
		int divisor;
		int multiplier;
		if (state != 0) {
			seed2 = StringSlicer.substring();
			divisor = seed2;
			multiplier = 5;
		} else {
			seed2 = 1;
			divisor = 1;
			multiplier = 1;
		}
		String method = StringSlicer.substring(key2,
				seed2 * multiplier % divisor == 0 ? ""
				: StringSlicer.substring(16, ""));
		int flag2 = Integer.parseInt("");
		String numberText = "";
		String baseUrl = null;
		int state2;
		String stateText;
		ConnectorRequestModel connectorRequestModel;
		if (flag2 != 0) {
			state2 = 11;
			stateText = "";
			connectorRequestModel = null;
		} else {
			connectorRequestModel = buildRequestModel(url, method, endPoint, data, activity);
			stateText = "";
			state2 = 2;
		}
		int partA = 0;
		StringBuilder stringBuilder;
		if (state2 != 0) {
			stringBuilder = new StringBuilder();
			stateText = "";
			state2 = 0;
		} else {
			state2 += 14;
			stringBuilder = null;
			connectorRequestModel = null;
		}
		int flag3 = Integer.parseInt(stateText);
		int state4 = 13;
		int state3;
		if (flag3 != 0) {
			state3 = state2 + 13;
			numberText = stateText;
		} else {
			baseUrl = buildApiUrl(activity);
			state3 = state2 + 4;
		}
		int partB;
		int partC;
		if (state3 != 0) {
			stringBuilder.append(baseUrl);
			partB = 55;
			partC = 122;
			numberText = "";
		} else {
			partB = 0;
			partC = 0;
		}
		int key3;
		int seed3;
		if (Integer.parseInt(numberText) != 0) {
			key3 = 1;
			seed3 = 1;
		} else {
			key3 = partB + partC;
			seed3 = StringSlicer.substring();
		}
		String pathPart = StringSlicer.substring(key3,
				seed3 * 5 % seed3 == 0 ? "" : StringSlicer.substring(105, ""));
		if (Integer.parseInt("") != 0) {
			key4 = 1;
		} else {
			stringBuilder.append(pathPart);
			partA = 61;
			state4 = 4;
		}
		if (state4 != 0) {
			key4 -= partA;
			seedB = StringSlicer.substring();
		}
		String finalUrlPath = stringBuilder.append(StringSlicer.substring(key4,
				seedB * 4 % seedB == 0
				? ""
				: StringSlicer.substring(39, ""))).toString();
		int seed4 = StringSlicer.substring();
		sendConnectorRequest(connectorRequestModel, finalUrlPath, activity, responseListener,
				StringSlicer.substring(-15,
				seed4 * 3 % seed4 == 0 ? ""
				: StringDecoder.regionMatches("", 48)));
	}

	public void sendNotificationResponse(String notificationId, final Context context, final MCSApiResponseListener responseListener,
			Map<String, Object> data) {
		int flag = Integer.parseInt("");
		int seedB = 1;
		int seed;
		int key;
		if (flag != 0) {
			seed = 1;
			key = 1;
		} else {
			seed = StringSlicer.substring();
			key = 399;
		}
		String requestPath = StringSlicer.substring(key,
				seed * 3 % seed == 0 ? "" : StringSlicer.substring(86, ""));
		int seed2 = StringSlicer.substring();
		int remainder = seed2 * 3 % seed2;
		int partB = 91;
		// The value read from the map is used for the request and appended to the URL.
		String responseValue = data.get(StringSlicer.substring(69,
				remainder == 0 ? ""
				: StringSlicer.substring(91, "")))
				.toString();
		int seed3 = StringSlicer.substring();
		data.remove(StringSlicer.substring(1029,
				seed3 * 5 % seed3 == 0 ? ""
				: StringDecoder.regionMatches("", 121)));
		int flag2 = Integer.parseInt("");
		String numberText = "";
		String baseUrl = null;
		String stateText;
		int state;
		ConnectorRequestModel connectorRequestModel;
		if (flag2 != 0) {
			stateText = "";
			connectorRequestModel = null;
			state = 5;
		} else {
			connectorRequestModel = buildRequestModel(responseValue, requestPath, notificationId, data, context);
			state = 7;
			stateText = "";
		}
		int partA = 15;
		StringBuilder stringBuilder;
		int state2;
		if (state != 0) {
			stringBuilder = new StringBuilder();
			state2 = 0;
			stateText = "";
		} else {
			state2 = state + 15;
			stringBuilder = null;
			connectorRequestModel = null;
		}
		if (Integer.parseInt(stateText) != 0) {
			state2 += 6;
			numberText = stateText;
		} else {
			baseUrl = buildApiUrl(context);
			state2 += 5;
		}
		if (state2 != 0) {
			stringBuilder.append(baseUrl);
			numberText = "";
		} else {
			partA = 0;
			partB = 0;
		}
		int seed4;
		int key2;
		if (Integer.parseInt(numberText) != 0) {
			seed4 = 1;
			key2 = 1;
		} else {
			seed4 = StringSlicer.substring();
			key2 = partA + partB;
			seedB = seed4;
		}
		String pathPart = StringSlicer.substring(key2,
				seedB * 5 % seed4 != 0 ? StringDecoder.regionMatches("", 48) : "");
		if (Integer.parseInt("") == 0) {
			stringBuilder.append(pathPart);
			stringBuilder.append(responseValue);
		}
		String finalUrlPath = stringBuilder.toString();
		int seed5 = StringSlicer.substring();
		sendConnectorRequest(connectorRequestModel, finalUrlPath, context, responseListener,
				StringSlicer.substring(16,
				seed5 * 3 % seed5 == 0 ? ""
				: StringDecoder.regionMatches("",
				50)));
	}

	public void sendProvisionResult(String subjectCode, final Context applicationContext, final MCSApiResponseListener mcsApiResponseListener, Map<String, Object> dataMap){
		ConnectorRequestModel connectorRequestModel = buildRequestModel(StringDecoder.decode("", 38), StringDecoder.decode("", 2), subjectCode, dataMap, applicationContext);
		StringBuilder url = new StringBuilder();
		url.append(buildApiUrl(applicationContext))
				.append(StringDecoder.decode("", 3))
				.append(StringDecoder.decode("", 275));

		sendConnectorRequest(connectorRequestModel,url.toString(),applicationContext,mcsApiResponseListener,StringDecoder.decode("", 6));
	}

	public void setAccountPolicy(String policyLabel, Activity activity,final MCSApiResponseListener mcsApiResponseListener, Map<String, Object> dataMap) {
		ConnectorRequestModel connectorRequestModel = buildRequestModel(StringDecoder.decode("", 1769), StringDecoder.decode("", -45),
				policyLabel, dataMap, activity);
		StringBuilder stringBuilder = new StringBuilder();
		String uri = stringBuilder
				.append(buildApiUrl(activity))
				.append(StringDecoder.decode("", 637))
				.append(StringDecoder.decode("", 3))
				.toString();
		sendConnectorRequest(connectorRequestModel,uri,activity,mcsApiResponseListener,StringDecoder.decode("", 4));
	}

	public boolean setApplicationInfo(String subjectCode, Context applicationContext, final MCSApiResponseListener mcsApiResponseListener, Map<String, Object> dataMap) {
		boolean  isRequestSent = false;
		ConnectorRequestModel connectorRequestModel = buildRequestModel(StringSlicer.decode(621, ""), StringSlicer.decode(186, ""), subjectCode, dataMap, applicationContext);
		boolean dataChangedFromLastRequestSent = RegisterDeviceRequest.isDataChangedFromLastRequestSent(applicationContext, connectorRequestModel.getData());
		if(dataChangedFromLastRequestSent) {
			isRequestSent = true;
			StringBuilder url = new StringBuilder();
			url.append(buildApiUrl(applicationContext))
					.append(StringSlicer.decode(66, ""))
					.append(StringSlicer.decode(4, ""));
			sendConnectorRequest(connectorRequestModel, url.toString(), applicationContext, mcsApiResponseListener, StringSlicer.decode(88, ""));
		}else{
			logger.debug(StringSlicer.decode(88, ""), StringSlicer.decode(32, ""));
		}
		return isRequestSent;
	}

	public void setCardPolicy(String policyLabel, Activity activity,final MCSApiResponseListener mcsApiResponseListener, Map<String, Object> dataMap) {
		ConnectorRequestModel connectorRequestModel = buildRequestModel(StringDecoder.decode("", 945), StringDecoder.decode("", 3),
				policyLabel, dataMap, activity);
		StringBuilder stringBuilder = new StringBuilder();
		String uri = stringBuilder
				.append(buildApiUrl(activity))
				.append(StringDecoder.decode("", 35))
				.append(StringDecoder.decode("", 49))
				.toString();
		sendConnectorRequest(connectorRequestModel,uri,activity,mcsApiResponseListener,StringDecoder.decode("", 138));
	}

	public void setFraudTransactions(String policyLabel, Activity activity,final MCSApiResponseListener mcsApiResponseListener, Map<String, Object> dataMap) {
		ConnectorRequestModel connectorRequestModel = buildRequestModel(StringSlicer.decode(25, ""), StringSlicer.decode(3, ""),
				policyLabel, dataMap, activity);
		StringBuilder stringBuilder = new StringBuilder();
		String uri = stringBuilder
				.append(buildApiUrl(activity))
				.append(StringSlicer.decode(51, ""))
				.append(StringSlicer.decode(1377, ""))
				.toString();
		sendConnectorRequest(connectorRequestModel,uri,activity,mcsApiResponseListener,StringSlicer.decode(45, ""));
	}

	/*
	 * Function names, request URLs and modes are obfuscated strings that are
	 * decoded at runtime through StringDecoder and StringSlicer.
	 */
	public void setItsNotMe(String userId, Activity context, MCSApiResponseListener apiResponseListener, Map<String, Object> functionParameters) {
		int seed = StringDecoder.regionMatches();
		String function;
		if (seed * 3 % seed == 0) {
			function = "";
		} else {
			function = StringDecoder.regionMatches("", 16);
		}
		int step;
		if (Integer.parseInt("") != 0) {
			step = 5;
		} else {
			function = StringDecoder.regionMatches(function, 6);
			step = 3;
		}
		int tailSeed = 1;
		int subSeed;
		int subFactor;
		int subDivisor;
		if (step != 0) {
			subSeed = StringDecoder.regionMatches();
			subFactor = 5;
			subDivisor = subSeed;
		} else {
			subSeed = 1;
			subDivisor = 1;
			subFactor = 1;
		}
		String subFunction;
		if (subSeed * subFactor % subDivisor == 0) {
			subFunction = "";
		} else {
			subFunction = StringDecoder.regionMatches("", 93);
		}
		int flag = Integer.parseInt("");
		String numberText = "";
		String pendingText;
		int counter;
		if (flag != 0) {
			counter = 7;
			pendingText = "";
		} else {
			subFunction = StringDecoder.regionMatches(subFunction, 141);
			counter = 9;
			pendingText = "";
		}
		String urlString_part1 = null;
		ConnectorRequestModel functionRequestContainer;
		if (counter != 0) {
			functionRequestContainer = buildRequestModel(function, subFunction, userId, functionParameters, context);
			counter = 0;
			pendingText = "";
		} else {
			counter += 10;
			functionRequestContainer = null;
		}
		int requestFlag = Integer.parseInt(pendingText);
		int suffixState = 11;
		int builderState;
		StringBuilder functionRequestBuilder;
		if (requestFlag != 0) {
			builderState = counter + 11;
			numberText = pendingText;
			functionRequestBuilder = null;
			functionRequestContainer = null;
		} else {
			functionRequestBuilder = new StringBuilder();
			builderState = counter + 11;
		}
		if (builderState != 0) {
			urlString_part1 = buildApiUrl(context);
			numberText = "";
		}
		int pathSeed;
		if (Integer.parseInt(numberText) != 0) {
			pathSeed = 1;
		} else {
			functionRequestBuilder.append(urlString_part1);
			pathSeed = StringDecoder.regionMatches();
		}
		String urlString_part2;
		if (pathSeed * 4 % pathSeed == 0) {
			urlString_part2 = "";
		} else {
			urlString_part2 = StringDecoder.regionMatches("", 25);
		}
		if (Integer.parseInt("") != 0) {
			suffixState = 15;
		} else {
			urlString_part2 = StringDecoder.regionMatches(urlString_part2, 126);
		}
		if (suffixState != 0) {
			functionRequestBuilder.append(urlString_part2);
			tailSeed = StringDecoder.regionMatches();
		}
		String urlString_part3;
		if (tailSeed * 4 % tailSeed == 0) {
			urlString_part3 = "";
		} else {
			urlString_part3 = StringSlicer.substring(38, "");
		}
		String fetchURL = functionRequestBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(urlString_part3, 1575) : urlString_part3)
				.toString();
		int modeSeed = StringDecoder.regionMatches();
		String mode = StringDecoder.regionMatches(modeSeed * 5 % modeSeed != 0
				? StringSlicer.substring(84, "")
				: "", 649);

		sendConnectorRequest(functionRequestContainer, fetchURL, context, apiResponseListener, mode);
	}

	public void setManageAccounts(String userId, Activity context, MCSApiResponseListener apiResponseListener, Map<String, Object> functionParameters) {
		int flag = Integer.parseInt("");
		int pathFactor = 1;
		int seed;
		int offset;
		if (flag != 0) {
			seed = 1;
			offset = 1;
		} else {
			seed = StringSlicer.substring();
			offset = 273;
		}
		String function = StringSlicer.substring(offset,
				seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 117)
				: "");
		int subFlag = Integer.parseInt("");
		int counter = 10;
		int subOffset;
		int step;
		if (subFlag != 0) {
			subOffset = 1;
			step = 10;
		} else {
			subOffset = 36;
			step = 12;
		}
		int subSeed;
		int subFactor;
		int subDivisor;
		if (step != 0) {
			subSeed = StringSlicer.substring();
			subFactor = 5;
			subDivisor = subSeed;
		} else {
			subSeed = 1;
			subDivisor = 1;
			subFactor = 1;
		}
		String subFunction = StringSlicer.substring(subOffset,
				subSeed * subFactor % subDivisor != 0
				? StringDecoder.regionMatches("", 67) : "");
		int requestFlag = Integer.parseInt("");
		String numberText = "";
		String urlString_part1 = null;
		String pendingText;
		ConnectorRequestModel functionRequestContainer;
		if (requestFlag != 0) {
			pendingText = "";
			functionRequestContainer = null;
		} else {
			functionRequestContainer = buildRequestModel(function, subFunction, userId, functionParameters, context);
			pendingText = "";
			counter = 2;
		}
		int tailBase = 0;
		StringBuilder functionRequestBuilder;
		if (counter != 0) {
			functionRequestBuilder = new StringBuilder();
			pendingText = "";
			counter = 0;
		} else {
			counter += 4;
			functionRequestBuilder = null;
			functionRequestContainer = null;
		}
		if (Integer.parseInt(pendingText) != 0) {
			counter += 6;
			numberText = pendingText;
		} else {
			urlString_part1 = buildApiUrl(context);
			counter += 6;
		}
		int minuend;
		int subtrahend;
		if (counter != 0) {
			functionRequestBuilder.append(urlString_part1);
			minuend = -16;
			subtrahend = -28;
			numberText = "";
		} else {
			minuend = 0;
			subtrahend = 0;
		}
		int pathSeed;
		int pathOffset;
		if (Integer.parseInt(numberText) != 0) {
			pathSeed = 1;
			pathOffset = 1;
		} else {
			pathSeed = StringSlicer.substring();
			pathOffset = minuend - subtrahend;
			pathFactor = pathSeed;
		}
		String urlString_part2 = StringSlicer.substring(pathOffset,
				pathFactor * 2 % pathSeed != 0 ? StringDecoder.regionMatches("", 8)
				: "");
		int tailMultiplier;
		if (Integer.parseInt("") != 0) {
			tailMultiplier = 0;
		} else {
			functionRequestBuilder.append(urlString_part2);
			tailBase = 35;
			tailMultiplier = 55;
		}
		int tailOffset = tailBase * tailMultiplier;
		int tailSeed = StringSlicer.substring();
		String fetchURL = functionRequestBuilder.append(StringSlicer.substring(tailOffset,
				tailSeed * 4 % tailSeed == 0 ? ""
				: StringSlicer.substring(18, ""))).toString();
		int modeSeed = StringSlicer.substring();
		String mode = StringSlicer.substring(195,
				modeSeed * 3 % modeSeed == 0 ? ""
				: StringSlicer.substring(89, ""));

		sendConnectorRequest(functionRequestContainer, fetchURL, context, apiResponseListener, mode);
	}

	public void setManageCards(String userId, Activity context, MCSApiResponseListener apiResponseListener, Map<String, Object> functionParameters) {
		int seed = StringDecoder.regionMatches();
		String function;
		if (seed * 3 % seed != 0) {
			function = StringSlicer.substring(104, "");
		} else {
			function = "";
		}
		int flag = Integer.parseInt("");
		int counter = 14;
		int step;
		if (flag != 0) {
			step = 14;
		} else {
			function = StringDecoder.regionMatches(function, 4);
			step = 12;
		}
		int tailSeed = 1;
		int subSeed;
		int subFactor;
		int subDivisor;
		if (step != 0) {
			subSeed = StringDecoder.regionMatches();
			subFactor = 5;
			subDivisor = subSeed;
		} else {
			subSeed = 1;
			subDivisor = 1;
			subFactor = 1;
		}
		String subFunction;
		if (subSeed * subFactor % subDivisor != 0) {
			subFunction = StringDecoder.regionMatches("", 43);
		} else {
			subFunction = "";
		}
		int subFlag = Integer.parseInt("");
		int suffixState = 8;
		String numberText = "";
		String pendingText;
		if (subFlag != 0) {
			pendingText = "";
			counter = 8;
		} else {
			subFunction = StringDecoder.regionMatches(subFunction, 21);
			pendingText = "";
		}
		String urlString_part1 = null;
		int builderState;
		ConnectorRequestModel functionRequestContainer;
		if (counter != 0) {
			functionRequestContainer = buildRequestModel(function, subFunction, userId, functionParameters, context);
			builderState = 0;
			pendingText = "";
		} else {
			builderState = counter + 12;
			functionRequestContainer = null;
		}
		StringBuilder functionRequestBuilder;
		if (Integer.parseInt(pendingText) != 0) {
			builderState += 6;
			numberText = pendingText;
			functionRequestBuilder = null;
			functionRequestContainer = null;
		} else {
			functionRequestBuilder = new StringBuilder();
			builderState += 15;
		}
		if (builderState != 0) {
			urlString_part1 = buildApiUrl(context);
			numberText = "";
		}
		int pathSeed;
		if (Integer.parseInt(numberText) != 0) {
			pathSeed = 1;
		} else {
			functionRequestBuilder.append(urlString_part1);
			pathSeed = StringDecoder.regionMatches();
		}
		String urlString_part2;
		if (pathSeed * 4 % pathSeed == 0) {
			urlString_part2 = "";
		} else {
			urlString_part2 = StringDecoder.regionMatches("", 68);
		}
		if (Integer.parseInt("") == 0) {
			urlString_part2 = StringDecoder.regionMatches(urlString_part2, 3591);
			suffixState = 11;
		}
		if (suffixState != 0) {
			functionRequestBuilder.append(urlString_part2);
			tailSeed = StringDecoder.regionMatches();
		}
		String urlString_part3;
		if (tailSeed * 2 % tailSeed == 0) {
			urlString_part3 = "";
		} else {
			urlString_part3 = StringDecoder.regionMatches("", 24);
		}
		String fetchURL = functionRequestBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(urlString_part3, 3) : urlString_part3)
				.toString();
		int modeSeed = StringDecoder.regionMatches();
		String mode = StringDecoder.regionMatches(modeSeed * 4 % modeSeed != 0
				? StringDecoder.regionMatches("", 111) : "", 17);

		sendConnectorRequest(functionRequestContainer, fetchURL, context, apiResponseListener, mode);
	}

	public void setMessageRead(String userId, Context context, MCSApiResponseListener apiResponseListener, Map<String, Object> functionParameters) {
		int flag = Integer.parseInt("");
		int tailFactor = 1;
		int seed;
		int offset;
		if (flag != 0) {
			seed = 1;
			offset = 1;
		} else {
			seed = StringSlicer.substring();
			offset = 20;
		}
		String function = StringSlicer.substring(offset,
				seed * 5 % seed == 0 ? ""
				: StringSlicer.substring(103,
				""));
		int subFlag = Integer.parseInt("");
		int tailState = 11;
		int step;
		int subOffset;
		if (subFlag != 0) {
			step = 13;
			subOffset = 1;
		} else {
			subOffset = 6;
			step = 11;
		}
		int subSeed;
		int subDivisor;
		int subFactor;
		if (step != 0) {
			subSeed = StringSlicer.substring();
			subDivisor = subSeed;
			subFactor = 3;
		} else {
			subSeed = 1;
			subDivisor = 1;
			subFactor = 1;
		}
		String subFunction = StringSlicer.substring(subOffset,
				subSeed * subFactor % subDivisor != 0
				? StringSlicer.substring(113, "")
				: "");
		int requestFlag = Integer.parseInt("");
		String urlString_part1 = null;
		ConnectorRequestModel functionRequestContainer = requestFlag != 0 ? null : buildRequestModel(function, subFunction, userId, functionParameters, context);
		StringBuilder functionRequestBuilder = new StringBuilder();
		String numberText;
		int counter;
		if (Integer.parseInt("") != 0) {
			numberText = "";
			counter = 15;
		} else {
			urlString_part1 = buildApiUrl(context);
			counter = 2;
			numberText = "";
		}
		int tailDividend = 256;
		int pathDividend;
		int pathDivisor;
		if (counter != 0) {
			functionRequestBuilder.append(urlString_part1);
			pathDividend = 730;
			pathDivisor = 217;
			numberText = "";
		} else {
			pathDividend = 256;
			pathDivisor = 256;
		}
		int pathOffset;
		int pathSeed;
		if (Integer.parseInt(numberText) != 0) {
			pathOffset = 1;
			pathSeed = 1;
		} else {
			pathOffset = pathDividend / pathDivisor;
			pathSeed = StringSlicer.substring();
		}
		String urlString_part2 = StringSlicer.substring(pathOffset,
				pathSeed * 5 % pathSeed != 0
				? StringSlicer.substring(92, "")
				: "");
		int tailDivisor;
		if (Integer.parseInt("") != 0) {
			tailDivisor = 256;
		} else {
			functionRequestBuilder.append(urlString_part2);
			tailDividend = 1075;
			tailDivisor = 184;
			tailState = 3;
		}
		int tailSeed;
		int tailOffset;
		if (tailState != 0) {
			tailOffset = tailDividend / tailDivisor;
			tailSeed = StringSlicer.substring();
			tailFactor = tailSeed;
		} else {
			tailSeed = 1;
			tailOffset = 1;
		}
		String fetchURL = functionRequestBuilder.append(StringSlicer.substring(tailOffset,
				tailFactor * 5 % tailSeed == 0 ? ""
				: StringDecoder.regionMatches("", 75))).toString();
		int modeSeed = StringSlicer.substring();
		String mode = StringSlicer.substring(168,
				modeSeed * 3 % modeSeed == 0 ? ""
				: StringSlicer.substring(121,
				""));

		sendConnectorRequest(functionRequestContainer, fetchURL, context, apiResponseListener, mode);
	}

	public void setTouchDisable(String userId, Activity context, MCSApiResponseListener apiResponseListener, Map<String, Object> functionParameters) {
		int flag = Integer.parseInt("");
		int tailFactor = 1;
		int seed;
		int offset;
		if (flag != 0) {
			seed = 1;
			offset = 1;
		} else {
			seed = StringSlicer.substring();
			offset = 5;
		}
		String function = StringSlicer.substring(offset,
				seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 120));
		int step;
		int subOffset;
		if (Integer.parseInt("") != 0) {
			step = 15;
			subOffset = 1;
		} else {
			subOffset = 106;
			step = 7;
		}
		int subSeed;
		int subDivisor;
		int subFactor;
		if (step != 0) {
			subSeed = StringSlicer.substring();
			subDivisor = subSeed;
			subFactor = 5;
		} else {
			subSeed = 1;
			subDivisor = 1;
			subFactor = 1;
		}
		String subFunction = StringSlicer.substring(subOffset,
				subSeed * subFactor % subDivisor == 0 ? ""
				: StringSlicer.substring(107, ""));
		int requestFlag = Integer.parseInt("");
		String numberText = "";
		String urlString_part1 = null;
		String pendingText;
		int counter;
		ConnectorRequestModel functionRequestContainer;
		if (requestFlag != 0) {
			pendingText = "";
			counter = 14;
			functionRequestContainer = null;
		} else {
			functionRequestContainer = buildRequestModel(function, subFunction, userId, functionParameters, context);
			counter = 11;
			pendingText = "";
		}
		int tailAddend = 0;
		StringBuilder functionRequestBuilder;
		if (counter != 0) {
			functionRequestBuilder = new StringBuilder();
			pendingText = "";
			counter = 0;
		} else {
			counter += 6;
			functionRequestBuilder = null;
			functionRequestContainer = null;
		}
		int builderState;
		if (Integer.parseInt(pendingText) != 0) {
			builderState = counter + 14;
			numberText = pendingText;
		} else {
			urlString_part1 = buildApiUrl(context);
			builderState = counter + 5;
		}
		int minuend;
		int subtrahend;
		if (builderState != 0) {
			functionRequestBuilder.append(urlString_part1);
			minuend = 53;
			subtrahend = 54;
			numberText = "";
		} else {
			minuend = 0;
			subtrahend = 0;
		}
		int pathOffset;
		int pathSeed;
		if (Integer.parseInt(numberText) != 0) {
			pathOffset = 1;
			pathSeed = 1;
		} else {
			pathOffset = minuend - subtrahend;
			pathSeed = StringSlicer.substring();
		}
		String urlString_part2 = StringSlicer.substring(pathOffset,
				pathSeed * 2 % pathSeed != 0 ? StringSlicer.substring(17, "") : "");
		int tailState;
		int tailBase;
		if (Integer.parseInt("") != 0) {
			tailState = 10;
			tailBase = 0;
		} else {
			functionRequestBuilder.append(urlString_part2);
			tailAddend = 21;
			tailBase = 66;
			tailState = 13;
		}
		int tailSeed;
		int tailOffset;
		if (tailState != 0) {
			tailSeed = StringSlicer.substring();
			tailOffset = tailAddend + tailBase;
			tailFactor = tailSeed;
		} else {
			tailSeed = 1;
			tailOffset = 1;
		}
		String fetchURL = functionRequestBuilder.append(StringSlicer.substring(tailOffset,
				tailFactor * 5 % tailSeed == 0
				? ""
				: StringDecoder.regionMatches("", 50))).toString();
		int modeSeed = StringSlicer.substring();
		String mode = StringSlicer.substring(3,
				modeSeed * 5 % modeSeed == 0 ? ""
				: StringSlicer.substring(91, ""));

		sendConnectorRequest(functionRequestContainer, fetchURL, context, apiResponseListener, mode);
	}

	private MCSLogger mLogger = new MCSLogger();

	// Builds the connector request from runtime-decoded string pieces and sends it.
	public void setTouchLoginEnable(String pUuid, Activity pActivity, MCSApiResponseListener pResponseListener,
			Map<String, Object> pData) {
		int firstCheck = Integer.parseInt("");
		int tailSeed = 1;
		int firstSeed;
		int firstKey;
		if (firstCheck != 0) {
			firstSeed = 1;
			firstKey = 1;
		} else {
			firstSeed = StringSlicer.seed();
			firstKey = 4;
		}
		String firstPart = StringSlicer.decode(firstKey,
				firstSeed * 2 % firstSeed != 0 ? StringSlicer.decode(94, "") : "");
		int secondCheck = Integer.parseInt("");
		int urlDelta = 15;
		int secondKey;
		int secondStep;
		if (secondCheck != 0) {
			secondKey = 1;
			secondStep = 15;
		} else {
			secondStep = 2;
			secondKey = 42;
		}
		int secondSeed;
		int secondDivisor;
		int secondFactor;
		if (secondStep != 0) {
			secondSeed = StringSlicer.seed();
			secondDivisor = secondSeed;
			secondFactor = 4;
		} else {
			secondSeed = 1;
			secondDivisor = 1;
			secondFactor = 1;
		}
		String secondPart = StringSlicer.decode(secondKey,
				secondSeed * secondFactor % secondDivisor == 0 ? ""
				: StringSlicer.decode(95, ""));
		int modelCheck = Integer.parseInt("");
		String checkText = "";
		String baseUrl = null;
		int step;
		String stepText;
		ConnectorRequestModel model;
		if (modelCheck != 0) {
			step = 8;
			stepText = "";
			model = null;
		} else {
			model = buildRequestModel(firstPart, secondPart, pUuid, pData, pActivity);
			stepText = "";
			step = 13;
		}
		int tailOffset = 0;
		StringBuilder builder;
		if (step != 0) {
			builder = new StringBuilder();
			stepText = "";
			step = 0;
		} else {
			step += 10;
			builder = null;
			model = null;
		}
		int baseCheck = Integer.parseInt(stepText);
		int tailStep = 9;
		int baseStep;
		if (baseCheck != 0) {
			baseStep = step + 13;
			checkText = stepText;
		} else {
			baseUrl = buildApiUrl(pActivity);
			baseStep = step + 9;
		}
		int urlBase;
		if (baseStep != 0) {
			builder.append(baseUrl);
			urlBase = -62;
			checkText = "";
		} else {
			urlBase = 0;
			urlDelta = 0;
		}
		int middleKey;
		int middleSeed;
		if (Integer.parseInt(checkText) != 0) {
			middleKey = 1;
			middleSeed = 1;
		} else {
			middleKey = urlBase - urlDelta;
			middleSeed = StringSlicer.seed();
		}
		String middlePart = StringSlicer.decode(middleKey,
				middleSeed * 3 % middleSeed == 0 ? "" : StringDecoder.decode("", 31));
		int tailKey;
		if (Integer.parseInt("") != 0) {
			tailStep = 11;
			tailKey = 1;
		} else {
			builder.append(middlePart);
			tailOffset = 65;
			tailKey = 4;
		}
		if (tailStep != 0) {
			tailKey += tailOffset;
			tailSeed = StringSlicer.seed();
		}
		String requestUrl = builder.append(StringSlicer.decode(tailKey,
				tailSeed * 4 % tailSeed == 0 ? ""
				: StringSlicer.decode(27, ""))).toString();
		int callerSeed = StringSlicer.seed();
		sendConnectorRequest(model, requestUrl, pActivity, pResponseListener,
				StringSlicer.decode(123,
				callerSeed * 5 % callerSeed != 0 ? StringDecoder.decode("", 32)
				: ""));
	}

	// Builds the connector request from runtime-decoded string pieces and sends it.
	public void setUserChannels(String pUuid, Context pContext, MCSApiResponseListener pResponseListener,
			Map<String, Object> pData) {
		int firstSeed = StringDecoder.seed();
		String firstPart;
		if (firstSeed * 5 % firstSeed == 0) {
			firstPart = "";
		} else {
			firstPart = StringSlicer.decode(21, "");
		}
		int firstStep;
		if (Integer.parseInt("") != 0) {
			firstStep = 9;
		} else {
			firstPart = StringDecoder.decode(firstPart, 75);
			firstStep = 4;
		}
		int tailSeed = 1;
		int secondSeed;
		int secondDivisor;
		int secondFactor;
		if (firstStep != 0) {
			secondSeed = StringDecoder.seed();
			secondDivisor = secondSeed;
			secondFactor = 5;
		} else {
			secondSeed = 1;
			secondDivisor = 1;
			secondFactor = 1;
		}
		String secondPart;
		if (secondSeed * secondFactor % secondDivisor == 0) {
			secondPart = "";
		} else {
			secondPart = StringDecoder.decode("", 113);
		}
		int secondCheck = Integer.parseInt("");
		String checkText = "";
		String stepText;
		int secondStep;
		if (secondCheck != 0) {
			stepText = "";
			secondStep = 14;
		} else {
			secondPart = StringDecoder.decode(secondPart, 5);
			stepText = "";
			secondStep = 2;
		}
		String baseUrl = null;
		int step;
		ConnectorRequestModel model;
		if (secondStep != 0) {
			model = buildRequestModel(firstPart, secondPart, pUuid, pData, pContext);
			step = 0;
			stepText = "";
		} else {
			step = secondStep + 5;
			model = null;
		}
		StringBuilder builder;
		if (Integer.parseInt(stepText) != 0) {
			step += 13;
			checkText = stepText;
			builder = null;
			model = null;
		} else {
			builder = new StringBuilder();
			step += 14;
		}
		if (step != 0) {
			baseUrl = buildApiUrl(pContext);
			checkText = "";
		}
		int middleSeed;
		if (Integer.parseInt(checkText) != 0) {
			middleSeed = 1;
		} else {
			builder.append(baseUrl);
			middleSeed = StringDecoder.seed();
		}
		String middlePart;
		if (middleSeed * 2 % middleSeed != 0) {
			middlePart = StringDecoder.decode("", 102);
		} else {
			middlePart = "";
		}
		int middleStep;
		if (Integer.parseInt("") != 0) {
			middleStep = 6;
		} else {
			middlePart = StringDecoder.decode(middlePart, 585);
			middleStep = 8;
		}
		if (middleStep != 0) {
			builder.append(middlePart);
			tailSeed = StringDecoder.seed();
		}
		String lastPart;
		if (tailSeed * 5 % tailSeed != 0) {
			lastPart = StringDecoder.decode("", 90);
		} else {
			lastPart = "";
		}
		String requestUrl = builder.append(Integer.parseInt("") == 0 ? StringDecoder.decode(lastPart, 999) : lastPart)
				.toString();
		int callerSeed = StringDecoder.seed();
		sendConnectorRequest(model, requestUrl, pContext, pResponseListener,
				StringDecoder.decode(callerSeed * 4 % callerSeed != 0
				? StringSlicer.decode(93, "") : "", 64));
	}

	// Builds the connector request from runtime-decoded string pieces and sends it.
	public void setUserInfo(String pUuid, Context pContext, MCSApiResponseListener pResponseListener,
			Map<String, Object> pData) {
		int firstSeed = StringDecoder.seed();
		String firstPart;
		if (firstSeed * 2 % firstSeed != 0) {
			firstPart = StringSlicer.decode(72, "");
		} else {
			firstPart = "";
		}
		int firstStep;
		if (Integer.parseInt("") != 0) {
			firstStep = 4;
		} else {
			firstPart = StringDecoder.decode(firstPart, -22);
			firstStep = 8;
		}
		int tailSeed = 1;
		int secondSeed;
		int secondFactor;
		int secondDivisor;
		if (firstStep != 0) {
			secondSeed = StringDecoder.seed();
			secondFactor = 2;
			secondDivisor = secondSeed;
		} else {
			secondSeed = 1;
			secondDivisor = 1;
			secondFactor = 1;
		}
		String secondPart;
		if (secondSeed * secondFactor % secondDivisor == 0) {
			secondPart = "";
		} else {
			secondPart = StringDecoder.decode("", 47);
		}
		int secondCheck = Integer.parseInt("");
		int middleStep = 7;
		String checkText = "";
		String stepText;
		int step;
		if (secondCheck != 0) {
			stepText = "";
			step = 7;
		} else {
			secondPart = StringDecoder.decode(secondPart, -119);
			stepText = "";
			step = 3;
		}
		String baseUrl = null;
		ConnectorRequestModel model;
		if (step != 0) {
			model = buildRequestModel(firstPart, secondPart, pUuid, pData, pContext);
			step = 0;
			stepText = "";
		} else {
			step += 14;
			model = null;
		}
		int baseStep;
		StringBuilder builder;
		if (Integer.parseInt(stepText) != 0) {
			baseStep = step + 10;
			checkText = stepText;
			builder = null;
			model = null;
		} else {
			builder = new StringBuilder();
			baseStep = step + 12;
		}
		if (baseStep != 0) {
			baseUrl = buildApiUrl(pContext);
			checkText = "";
		}
		int middleSeed;
		if (Integer.parseInt(checkText) != 0) {
			middleSeed = 1;
		} else {
			builder.append(baseUrl);
			middleSeed = StringDecoder.seed();
		}
		String middlePart;
		if (middleSeed * 3 % middleSeed != 0) {
			middlePart = StringSlicer.decode(10, "");
		} else {
			middlePart = "";
		}
		if (Integer.parseInt("") != 0) {
			middleStep = 12;
		} else {
			middlePart = StringDecoder.decode(middlePart, 9);
		}
		if (middleStep != 0) {
			builder.append(middlePart);
			tailSeed = StringDecoder.seed();
		}
		String lastPart;
		if (tailSeed * 4 % tailSeed == 0) {
			lastPart = "";
		} else {
			lastPart = StringSlicer.decode(48, "");
		}
		String requestUrl = builder.append(Integer.parseInt("") == 0 ? StringDecoder.decode(lastPart, 155) : lastPart)
				.toString();
		int callerSeed = StringDecoder.seed();
		sendConnectorRequest(model, requestUrl, pContext, pResponseListener,
				StringDecoder.decode(callerSeed * 5 % callerSeed != 0
				? StringSlicer.decode(57, "") : "", 4));
	}

	// Builds the connector request from runtime-decoded string pieces and sends it.
	public void setUserLocation(String pUuid, Context pContext, MCSApiResponseListener pResponseListener,
			Map<String, Object> pData) {
		int firstCheck = Integer.parseInt("");
		int tailSeed = 1;
		int firstSeed;
		int firstKey;
		if (firstCheck != 0) {
			firstSeed = 1;
			firstKey = 1;
		} else {
			firstSeed = StringSlicer.seed();
			firstKey = -10;
		}
		String firstPart = StringSlicer.decode(firstKey,
				firstSeed * 2 % firstSeed == 0 ? ""
				: StringSlicer.decode(103, ""));
		int secondCheck = Integer.parseInt("");
		int tailStep = 5;
		int secondKey;
		int secondStep;
		if (secondCheck != 0) {
			secondKey = 1;
			secondStep = 5;
		} else {
			secondKey = 11;
			secondStep = 15;
		}
		int secondSeed;
		int secondFactor;
		int secondDivisor;
		if (secondStep != 0) {
			secondSeed = StringSlicer.seed();
			secondFactor = 3;
			secondDivisor = secondSeed;
		} else {
			secondSeed = 1;
			secondDivisor = 1;
			secondFactor = 1;
		}
		String secondPart = StringSlicer.decode(secondKey,
				secondSeed * secondFactor % secondDivisor != 0 ? StringSlicer.decode(43, "") : "");
		int modelCheck = Integer.parseInt("");
		String checkText = "";
		String baseUrl = null;
		int step;
		String stepText;
		ConnectorRequestModel model;
		if (modelCheck != 0) {
			step = 4;
			stepText = "";
			model = null;
		} else {
			model = buildRequestModel(firstPart, secondPart, pUuid, pData, pContext);
			stepText = "";
			step = 8;
		}
		int tailDivisor = 0;
		StringBuilder builder;
		if (step != 0) {
			builder = new StringBuilder();
			stepText = "";
			step = 0;
		} else {
			step += 9;
			builder = null;
			model = null;
		}
		if (Integer.parseInt(stepText) != 0) {
			step += 15;
			checkText = stepText;
		} else {
			baseUrl = buildApiUrl(pContext);
			step += 10;
		}
		int urlBase;
		int urlDelta;
		if (step != 0) {
			builder.append(baseUrl);
			urlBase = 31;
			urlDelta = -13;
			checkText = "";
		} else {
			urlBase = 0;
			urlDelta = 0;
		}
		int middleSeed;
		int middleKey;
		if (Integer.parseInt(checkText) != 0) {
			middleSeed = 1;
			middleKey = 1;
		} else {
			middleKey = urlDelta + urlBase;
			middleSeed = StringSlicer.seed();
		}
		String middlePart = StringSlicer.decode(middleKey,
				middleSeed * 4 % middleSeed != 0 ? StringSlicer.decode(100, "") : "");
		int tailDividend;
		if (Integer.parseInt("") != 0) {
			tailStep = 6;
			tailDividend = 256;
		} else {
			builder.append(middlePart);
			tailDividend = 131;
			tailDivisor = 41;
		}
		int tailModulus;
		int tailKey;
		if (tailStep != 0) {
			tailKey = tailDividend / tailDivisor;
			tailModulus = StringSlicer.seed();
			tailSeed = tailModulus;
		} else {
			tailModulus = 1;
			tailKey = 1;
		}
		String requestUrl = builder.append(StringSlicer.decode(tailKey,
				tailSeed * 2 % tailModulus == 0 ? ""
				: StringDecoder.decode("", 56))).toString();
		int callerSeed = StringSlicer.seed();
		sendConnectorRequest(model, requestUrl, pContext, pResponseListener,
				StringSlicer.decode(187,
				callerSeed * 5 % callerSeed == 0 ? ""
				: StringDecoder.decode("", 113)));
	}

	// Builds the connector request from runtime-decoded string pieces and sends it.
	public void unsubscribeUser(String pUuid, Activity pActivity, MCSApiResponseListener pResponseListener,
			Map<String, Object> pData) {
		int firstSeed = StringDecoder.seed();
		String firstPart;
		if (firstSeed * 4 % firstSeed == 0) {
			firstPart = "";
		} else {
			firstPart = StringSlicer.decode(88, "");
		}
		int firstCheck = Integer.parseInt("");
		int step = 3;
		int firstStep;
		if (firstCheck != 0) {
			firstStep = 12;
		} else {
			firstPart = StringDecoder.decode(firstPart, 3);
			firstStep = 9;
		}
		int tailSeed = 1;
		int secondSeed;
		int secondDivisor;
		int secondFactor;
		if (firstStep != 0) {
			secondSeed = StringDecoder.seed();
			secondDivisor = secondSeed;
			secondFactor = 3;
		} else {
			secondSeed = 1;
			secondDivisor = 1;
			secondFactor = 1;
		}
		String secondPart;
		if (secondSeed * secondFactor % secondDivisor != 0) {
			secondPart = StringDecoder.decode("", 36);
		} else {
			secondPart = "";
		}
		int secondCheck = Integer.parseInt("");
		String checkText = "";
		String stepText;
		if (secondCheck != 0) {
			stepText = "";
			step = 4;
		} else {
			secondPart = StringDecoder.decode(secondPart, 152);
			stepText = "";
		}
		String baseUrl = null;
		ConnectorRequestModel model;
		if (step != 0) {
			model = buildRequestModel(firstPart, secondPart, pUuid, pData, pActivity);
			step = 0;
			stepText = "";
		} else {
			step += 8;
			model = null;
		}
		int baseStep;
		StringBuilder builder;
		if (Integer.parseInt(stepText) != 0) {
			baseStep = step + 9;
			checkText = stepText;
			builder = null;
			model = null;
		} else {
			builder = new StringBuilder();
			baseStep = step + 12;
		}
		if (baseStep != 0) {
			baseUrl = buildApiUrl(pActivity);
			checkText = "";
		}
		int middleSeed;
		if (Integer.parseInt(checkText) != 0) {
			middleSeed = 1;
		} else {
			builder.append(baseUrl);
			middleSeed = StringDecoder.seed();
		}
		String middlePart;
		if (middleSeed * 4 % middleSeed == 0) {
			middlePart = "";
		} else {
			middlePart = StringSlicer.decode(18, "");
		}
		int middleStep;
		if (Integer.parseInt("") != 0) {
			middleStep = 5;
		} else {
			middlePart = StringDecoder.decode(middlePart, 4);
			middleStep = 13;
		}
		if (middleStep != 0) {
			builder.append(middlePart);
			tailSeed = StringDecoder.seed();
		}
		String lastPart;
		if (tailSeed * 5 % tailSeed == 0) {
			lastPart = "";
		} else {
			lastPart = StringSlicer.decode(64, "");
		}
		String requestUrl = builder.append(Integer.parseInt("") == 0 ? StringDecoder.decode(lastPart, 62) : lastPart)
				.toString();
		int callerSeed = StringDecoder.seed();
		sendConnectorRequest(model, requestUrl, pActivity, pResponseListener,
				StringDecoder.decode(callerSeed * 4 % callerSeed != 0
				? StringDecoder.decode("", 59)
				: "", 1701));
	}

	public void uploadDepositCheckImages(String mcsToken, Activity activity, MCSApiResponseListener responseListener, Map<String, Object> parameters) {
		// Request names and path parts are decoded from obfuscated strings behind arithmetic guards.
		int key = StringDecoder.regionMatches();
		String action;
		if (key * 2 % key != 0) {
			action = StringSlicer.substring(104, "");
		} else {
			action = "";
		}
		int step;
		if (Integer.parseInt("") != 0) {
			step = 11;
		} else {
			action = StringDecoder.regionMatches(action, 5);
			step = 5;
		}
		int finalKey = 1;
		int methodKey;
		int multiplier;
		int divisor;
		if (step != 0) {
			methodKey = StringDecoder.regionMatches();
			multiplier = 2;
			divisor = methodKey;
		} else {
			methodKey = 1;
			divisor = 1;
			multiplier = 1;
		}
		String method;
		if (methodKey * multiplier % divisor == 0) {
			method = "";
		} else {
			method = StringDecoder.regionMatches("", 58);
		}
		int parsed = Integer.parseInt("");
		String flag = "";
		String modelFlag;
		int counter;
		if (parsed != 0) {
			counter = 8;
			modelFlag = "";
		} else {
			method = StringDecoder.regionMatches(method, 765);
			modelFlag = "";
			counter = 4;
		}
		String baseUrl = null;
		ConnectorRequestModel connectorRequestModel;
		if (counter != 0) {
			connectorRequestModel = buildRequestModel(action, method, mcsToken, parameters, activity);
			counter = 0;
			modelFlag = "";
		} else {
			counter += 14;
			connectorRequestModel = null;
		}
		StringBuilder stringBuilder;
		if (Integer.parseInt(modelFlag) != 0) {
			flag = modelFlag;
			counter += 4;
			stringBuilder = null;
			connectorRequestModel = null;
		} else {
			stringBuilder = new StringBuilder();
			counter += 13;
		}
		if (counter != 0) {
			baseUrl = buildApiUrl(activity);
			flag = "";
		}
		int pathKey;
		if (Integer.parseInt(flag) != 0) {
			pathKey = 1;
		} else {
			stringBuilder.append(baseUrl);
			pathKey = StringDecoder.regionMatches();
		}
		String pathPart;
		if (pathKey * 5 % pathKey == 0) {
			pathPart = "";
		} else {
			pathPart = StringDecoder.regionMatches("", 104);
		}
		int pathStep;
		if (Integer.parseInt("") != 0) {
			pathStep = 6;
		} else {
			pathPart = StringDecoder.regionMatches(pathPart, 343);
			pathStep = 4;
		}
		if (pathStep != 0) {
			stringBuilder.append(pathPart);
			finalKey = StringDecoder.regionMatches();
		}
		String suffix;
		if (finalKey * 4 % finalKey != 0) {
			suffix = StringDecoder.regionMatches("", 101);
		} else {
			suffix = "";
		}
		String requestUrl = stringBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 95) : suffix)
				.toString();
		int sendKey = StringDecoder.regionMatches();
		sendConnectorRequest(connectorRequestModel, requestUrl, activity, responseListener,
				StringDecoder.regionMatches(sendKey * 3 % sendKey != 0
				? StringDecoder.regionMatches("", 65) : "", 79));
	}

	public void uploadTransactionRepeits(String mcsToken, Activity activity, MCSApiResponseListener responseListener, Map<String, Object> parameters) {
		int parsed = Integer.parseInt("");
		int finalKey = 1;
		int actionKey;
		int actionOffset;
		if (parsed != 0) {
			actionKey = 1;
			actionOffset = 3;
		} else {
			actionKey = StringSlicer.substring();
			actionOffset = 81;
		}
		String action = StringSlicer.substring(actionOffset,
				actionKey * 3 % actionKey != 0 ? StringSlicer.substring(114, "")
				: "");
		int parsedMethod = Integer.parseInt("");
		int factor = 7;
		int methodOffset;
		int step;
		if (parsedMethod != 0) {
			methodOffset = 1;
			step = 7;
		} else {
			methodOffset = 403;
			step = 8;
		}
		int methodKey;
		int divisor;
		int multiplier;
		if (step != 0) {
			methodKey = StringSlicer.substring();
			divisor = methodKey;
			multiplier = 4;
		} else {
			methodKey = 1;
			divisor = 1;
			multiplier = 1;
		}
		String method = StringSlicer.substring(methodOffset,
				methodKey * multiplier % divisor == 0 ? ""
				: StringDecoder.regionMatches("", 35));
		int parsedModel = Integer.parseInt("");
		String flag = "";
		int branch = 6;
		String baseUrl = null;
		int counter;
		String modelFlag;
		ConnectorRequestModel connectorRequestModel;
		if (parsedModel != 0) {
			counter = 9;
			modelFlag = "";
			connectorRequestModel = null;
		} else {
			connectorRequestModel = buildRequestModel(action, method, mcsToken, parameters, activity);
			modelFlag = "";
			counter = 6;
		}
		int addend = 0;
		StringBuilder stringBuilder;
		if (counter != 0) {
			stringBuilder = new StringBuilder();
			modelFlag = "";
			counter = 0;
		} else {
			counter += 10;
			stringBuilder = null;
			connectorRequestModel = null;
		}
		int urlCounter;
		if (Integer.parseInt(modelFlag) != 0) {
			urlCounter = counter + 4;
			flag = modelFlag;
		} else {
			baseUrl = buildApiUrl(activity);
			urlCounter = counter + 6;
		}
		int dividend;
		int quotientDivisor;
		if (urlCounter != 0) {
			stringBuilder.append(baseUrl);
			dividend = 754;
			quotientDivisor = 113;
			flag = "";
		} else {
			dividend = 256;
			quotientDivisor = 0;
		}
		int pathOffset;
		int pathKey;
		if (Integer.parseInt(flag) != 0) {
			pathOffset = 1;
			pathKey = 1;
		} else {
			pathOffset = dividend / quotientDivisor;
			pathKey = StringSlicer.substring();
		}
		String pathPart = StringSlicer.substring(pathOffset,
				pathKey * 3 % pathKey != 0
				? StringDecoder.regionMatches("",
				97) : "");
		if (Integer.parseInt("") != 0) {
			branch = 5;
			factor = 0;
		} else {
			stringBuilder.append(pathPart);
			addend = 41;
		}
		int suffixKey;
		int suffixOffset;
		if (branch != 0) {
			suffixKey = StringSlicer.substring();
			suffixOffset = factor * addend;
			finalKey = suffixKey;
		} else {
			suffixKey = 1;
			suffixOffset = 1;
		}
		String requestUrl = stringBuilder.append(StringSlicer.substring(suffixOffset,
				finalKey * 5 % suffixKey != 0
				? StringDecoder.regionMatches("",
				124) : "")).toString();
		int sendKey = StringSlicer.substring();
		sendConnectorRequest(connectorRequestModel, requestUrl, activity, responseListener,
				StringSlicer.substring(11,
				sendKey * 5 % sendKey == 0 ? ""
				: StringSlicer.substring(59, "")));
	}

	public void validateMergeProccesorUser(String mcsToken, Activity activity, MCSApiResponseListener responseListener, Map<String, Object> parameters) {
		int parsed = Integer.parseInt("");
		int finalKey = 1;
		int actionKey;
		int actionOffset;
		if (parsed != 0) {
			actionKey = 1;
			actionOffset = 1;
		} else {
			actionKey = StringSlicer.substring();
			actionOffset = 113;
		}
		String action = StringSlicer.substring(actionOffset,
				actionKey * 2 % actionKey != 0
				? StringSlicer.substring(73, "")
				: "");
		int methodOffset;
		int step;
		if (Integer.parseInt("") != 0) {
			methodOffset = 1;
			step = 4;
		} else {
			step = 12;
			methodOffset = 3;
		}
		int urlBranch = 5;
		int methodKey;
		int divisor;
		int multiplier;
		if (step != 0) {
			methodKey = StringSlicer.substring();
			divisor = methodKey;
			multiplier = 5;
		} else {
			methodKey = 1;
			divisor = 1;
			multiplier = 1;
		}
		String method = StringSlicer.substring(methodOffset,
				methodKey * multiplier % divisor == 0 ? ""
				: StringSlicer.substring(2, ""));
		int parsedModel = Integer.parseInt("");
		String baseUrl = null;
		ConnectorRequestModel connectorRequestModel = parsedModel != 0 ? null : buildRequestModel(action, method, mcsToken, parameters, activity);
		StringBuilder stringBuilder = new StringBuilder();
		int parsedUrl = Integer.parseInt("");
		int suffixBranch = 9;
		String flag;
		if (parsedUrl != 0) {
			flag = "";
			urlBranch = 9;
		} else {
			baseUrl = buildApiUrl(activity);
			flag = "";
		}
		int base = 0;
		int pathBase;
		if (urlBranch != 0) {
			stringBuilder.append(baseUrl);
			pathBase = 35;
			flag = "";
		} else {
			pathBase = 0;
		}
		int pathKey;
		int pathDivisor;
		int pathOffset;
		if (Integer.parseInt(flag) != 0) {
			pathKey = 1;
			pathDivisor = 1;
			pathOffset = 1;
		} else {
			pathKey = StringSlicer.substring();
			pathOffset = pathBase + 1;
			pathDivisor = pathKey;
		}
		String pathPart = StringSlicer.substring(pathOffset,
				pathKey * 4 % pathDivisor == 0 ? "" : StringDecoder.regionMatches("", 12));
		int addend;
		if (Integer.parseInt("") != 0) {
			addend = 0;
		} else {
			stringBuilder.append(pathPart);
			suffixBranch = 7;
			addend = 51;
			base = 9;
		}
		int suffixKey;
		int suffixOffset;
		if (suffixBranch != 0) {
			suffixKey = StringSlicer.substring();
			suffixOffset = base + addend;
			finalKey = suffixKey;
		} else {
			suffixKey = 1;
			suffixOffset = 1;
		}
		String requestUrl = stringBuilder.append(StringSlicer.substring(suffixOffset,
				finalKey * 3 % suffixKey == 0
				? ""
				: StringSlicer.substring(108, ""))).toString();
		int sendKey = StringSlicer.substring();
		sendConnectorRequest(connectorRequestModel, requestUrl, activity, responseListener,
				StringSlicer.substring(475,
				sendKey * 5 % sendKey != 0
				? StringDecoder.regionMatches("", 109)
				: ""));
	}

	public void viewDigitalCard(String mcsToken, Context context, MCSApiResponseListener responseListener, Map<String, Object> parameters) {
		int key = StringDecoder.regionMatches();
		String action;
		if (key * 4 % key == 0) {
			action = "";
		} else {
			action = StringDecoder.regionMatches("", 103);
		}
		int step;
		if (Integer.parseInt("") != 0) {
			step = 11;
		} else {
			action = StringDecoder.regionMatches(action, 5);
			step = 2;
		}
		int finalKey = 1;
		int methodKey;
		int divisor;
		int multiplier;
		if (step != 0) {
			methodKey = StringDecoder.regionMatches();
			divisor = methodKey;
			multiplier = 4;
		} else {
			methodKey = 1;
			divisor = 1;
			multiplier = 1;
		}
		String method;
		if (methodKey * multiplier % divisor == 0) {
			method = "";
		} else {
			method = StringDecoder.regionMatches("", 110);
		}
		int parsed = Integer.parseInt("");
		String flag = "";
		String modelFlag;
		int counter;
		if (parsed != 0) {
			modelFlag = "";
			counter = 7;
		} else {
			method = StringDecoder.regionMatches(method, 46);
			modelFlag = "";
			counter = 14;
		}
		String baseUrl = null;
		int builderCounter;
		ConnectorRequestModel connectorRequestModel;
		if (counter != 0) {
			connectorRequestModel = buildRequestModel(action, method, mcsToken, parameters, context);
			builderCounter = 0;
			modelFlag = "";
		} else {
			builderCounter = 4 + counter;
			connectorRequestModel = null;
		}
		int urlCounter;
		StringBuilder stringBuilder;
		if (Integer.parseInt(modelFlag) != 0) {
			urlCounter = builderCounter + 7;
			flag = modelFlag;
			stringBuilder = null;
			connectorRequestModel = null;
		} else {
			stringBuilder = new StringBuilder();
			urlCounter = builderCounter + 14;
		}
		if (urlCounter != 0) {
			baseUrl = buildApiUrl(context);
			flag = "";
		}
		int pathKey;
		if (Integer.parseInt(flag) != 0) {
			pathKey = 1;
		} else {
			stringBuilder.append(baseUrl);
			pathKey = StringDecoder.regionMatches();
		}
		String pathPart;
		if (pathKey * 3 % pathKey == 0) {
			pathPart = "";
		} else {
			pathPart = StringDecoder.regionMatches("", 114);
		}
		int pathStep;
		if (Integer.parseInt("") != 0) {
			pathStep = 8;
		} else {
			pathPart = StringDecoder.regionMatches(pathPart, 5);
			pathStep = 13;
		}
		if (pathStep != 0) {
			stringBuilder.append(pathPart);
			finalKey = StringDecoder.regionMatches();
		}
		String suffix;
		if (finalKey * 3 % finalKey == 0) {
			suffix = "";
		} else {
			suffix = StringSlicer.substring(117, "");
		}
		String requestUrl = stringBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 3) : suffix)
				.toString();
		int sendKey = StringDecoder.regionMatches();
		sendConnectorRequest(connectorRequestModel, requestUrl, context, responseListener,
				StringDecoder.regionMatches(sendKey * 4 % sendKey != 0
				? StringSlicer.substring(19,
				"") : "", 5));
	}

}
