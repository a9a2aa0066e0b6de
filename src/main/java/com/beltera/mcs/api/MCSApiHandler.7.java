package com.beltera.mcs.api;

import android.app.Activity;
import com.beltera.mcs.api.connector.ConnectorRequestModel;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.Map;

public class MCSApiHandler {
  private MCSLogger logger = new MCSLogger();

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
}
