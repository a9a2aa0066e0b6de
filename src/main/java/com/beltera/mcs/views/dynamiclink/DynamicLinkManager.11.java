package com.beltera.mcs.views.dynamiclink;

import android.content.Context;
import android.content.res.AssetManager;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class DynamicLinkManager {
    private boolean landaRoInitializationSuccess = false;
    private String cachedPayload = "";

    private DynamicLinkListCompleteListener listCompleteListener;
    public boolean isSuccessResponse(String jsonData) {
        // Convert JSON data to a Map
        Map<String, Object> responseData = getResponseMap(jsonData);

        if (responseData != null) {
            String sectionKey = StringSlicer.substring(357 * 3, "");

            // Access the nested object
            Map<String, Object> sectionObject = (Map<String, Object>) responseData.get(sectionKey);

            if (sectionObject != null) {
                if (sectionObject.containsKey(StringSlicer.substring(225, ""))) {
                    Object value = sectionObject.get(StringSlicer.substring(385, ""));

                    String valueStr = value.toString();
                    String expected = StringSlicer.substring(473, "");

                    if (valueStr.equalsIgnoreCase(expected)) {
                        return true;
                    }
                }
            }
            // decoded message is not used
            StringSlicer.substring(4, "");
        } else {
            // decoded message is not used
            StringSlicer.substring(1265, "");
        }

        return false;
    }

    public boolean isVersionFailureResponse(String jsonData) {
        // Convert JSON data to a Map
        Map<String, Object> responseData = getResponseMap(jsonData);

        if (responseData != null) {
            String sectionKey = StringDecoder.regionMatches("", 225);

            // Access the nested object
            Map<String, Object> sectionObject = (Map<String, Object>) responseData.get(sectionKey);

            if (sectionObject != null) {
                if (sectionObject.containsKey(StringDecoder.regionMatches("", 122))) {
                    Object value = sectionObject.get(StringDecoder.regionMatches("", 759));
                    String valueStr = value.toString();

                    String expected = StringDecoder.regionMatches("", -114);
                    if (valueStr.equalsIgnoreCase(expected)) {
                        return true;
                    }
                }
            }
            // decoded message is not used
            StringDecoder.regionMatches("", -69);
        } else {
            // decoded message is not used
            StringDecoder.regionMatches("", 5);
        }
        return false;
    }

    public String loadJSONFromAsset(Context context) {
        String jsonString = null;
        InputStream is = null;
        try {
            AssetManager assetManager = context.getAssets();
            String jsonFile = StringDecoder.regionMatches("", 77);
            is = assetManager.open(jsonFile);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            jsonString = new String(buffer, java.nio.charset.StandardCharsets.UTF_8);
        } catch (IOException ex) {
            // decoded message is not used
            StringDecoder.regionMatches("", -7);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                    // decoded message is not used
                    StringDecoder.regionMatches("", -18);
                }
            }
        }
        return jsonString;
    }
}
