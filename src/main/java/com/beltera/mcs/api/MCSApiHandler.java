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

import org.apache.commons.lang3.g_2;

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
					createConnectorListener(context, listener));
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
				if(!g_2.j(m_sFITokenConfiguration)) {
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
							if(!g_2.j(subscriberCredentials)) {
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
		if(permanentApiId.equals(apiId) && g_2.j(subscriberCredentials)){
			String subscriberCredentialsNonVisa = MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentialsPermanent();
			if(subscriberCredentialsNonVisa != null) {
				try {
						if(!g_2.j(subscriberCredentialsNonVisa)) {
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

}
