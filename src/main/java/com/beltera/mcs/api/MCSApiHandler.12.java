package com.beltera.mcs.api;

import android.app.Activity;
import android.content.Context;
import com.beltera.mcs.api.connector.ConnectorRequestModel;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.Map;

public class MCSApiHandler {

	private MCSLogger logger = new MCSLogger();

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
}
