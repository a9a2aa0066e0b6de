package com.beltera.mcs.sdk.internal.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * The utility class for API generated response manipulations
 */
public final class ApiUtils
{

    private ApiUtils()
    {
    }

    /**
     * Get the actual response data for display as expected.
     * 
     * @param pResponseData The response data expected from the API
     * @return The actual expected HashMap<String, Object> from the response data
     */
    public static HashMap<String, Object> getResponseData(Object pResponseData)
    {

        HashMap<String, Object> responseDataMap = null;
        try
        {
            List<?> data = null;

            if (pResponseData != null && pResponseData.getClass().isArray())
            {
                data = Arrays.asList((Object[]) pResponseData);
            }
            else if (pResponseData instanceof Collection<?>)
            {
                data = new ArrayList<Object>((Collection<?>) pResponseData);
            }

            if (data != null)
            {
                HashMap<String, Object> lastMap = null;

                for (Object item : data)
                {
                    lastMap = (HashMap<String, Object>) item;
                }

                responseDataMap = lastMap;
            }
        }
        catch (ApiUtilsIOException e)
        {
            // Ignored; null is returned
        }
        return responseDataMap;
    }
}
