/*
 * Keeps one shared set of Regions and static Street View API keys and endpoint URLs, filled from a
 * configuration map. setApikeyDetails reads the Regions values from the top-level map and the
 * Street View values from a nested map inside it. It then copies the Regions key into the
 * deployment configuration as its Google API key. Getters return null until a non-empty map has
 * been applied.
 */
package com.beltera.mcs.sdk;

import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;
import java.util.Map;

public class ApiKeyDetails {
    /**
     * Created lazily by getInstance, so every caller shares the values loaded here.
     */
    private static ApiKeyDetails instance;
    public static final String REGIONS_APIKEY = "";
    public static final String REGIONS_ENDPOINTURL = "";
    public static final String STATIC_STREETVIEW_APIKEY = "";
    public static final String STATIC_STREETVIEW_ENDPOINT_URL = "";

    public static final String GOOGLE_APIKEYS = "";

    private String regionsAPIKey;
    private String regionsEndPointUrl;
    private String staticStreetViewAPIKey;
    private String staticStreetViewEndPointUrl;
    private final MCSLogger logger = new MCSLogger();


    /**
     * Private, so the only way to get an instance is through getInstance.
     */
    private ApiKeyDetails(){

    }

    private void loadRegionsDetails(Map<String,Object> regionsMap){
        logger.debug(StringSlicer.substring(-16, ""), StringSlicer.substring(3, ""));
        // Map values are cast to String, so an absent entry yields null and a non-string entry
        // throws ClassCastException.
        regionsAPIKey = (String) regionsMap.get(StringSlicer.substring(-31, ""));
        regionsEndPointUrl = (String) regionsMap.get(StringSlicer.substring(901, ""));
    }

    /**
     * Receives the nested Street View map handed over by setApikeyDetails, not the top-level map.
     */
    private void loadStaticStreetViewDetails(Map<String,Object> regionsMap){
        logger.debug(StringSlicer.substring(621, ""), StringSlicer.substring(-14, ""));
        staticStreetViewAPIKey = (String) regionsMap.get(StringSlicer.substring(2773, ""));
        staticStreetViewEndPointUrl = (String) regionsMap.get(StringSlicer.substring(6, ""));
    }


    public static ApiKeyDetails getInstance(){
        if(instance==null){
            instance = new ApiKeyDetails();
        }
        return instance;
    }

    public String getRegionsAPIKey() {
        return regionsAPIKey;
    }

    public String getRegionsEndPointUrl() {
        return regionsEndPointUrl;
    }

    public String getStaticStreetViewAPIKey() {
        return staticStreetViewAPIKey;
    }

    public String getStaticStreetViewEndPointUrl() {
        return staticStreetViewEndPointUrl;
    }


    public void setApikeyDetails(Map<String, Object> apiDetails) {
        // A null or empty map leaves every field as it was and skips the Google key update.
        if (apiDetails != null && apiDetails.size() > 0) {
            loadRegionsDetails(apiDetails);
            HashMap<String, Object> staticStreetViewMap = (HashMap<String, Object>) apiDetails.get(StringSlicer.substring(4, ""));
            // A missing or empty nested map keeps the Street View values from any earlier call.
            if (staticStreetViewMap != null && !staticStreetViewMap.isEmpty()) {
                loadStaticStreetViewDetails(staticStreetViewMap);
            }
            // Runs after the Regions values are loaded, so the Google key is the Regions key just
            // read, which is null if the entry was absent.
            CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().setGoogleAPIKey(regionsAPIKey);
        }
    }
}
