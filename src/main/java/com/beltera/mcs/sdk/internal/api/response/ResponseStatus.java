package com.beltera.mcs.sdk.internal.api.response;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

/**
 * Holds the (response) status information.
 */
public class ResponseStatus
{
    /**
     * Response code of the request.
     */
    private int    responseCode;

    /**
     * Message code for further information of the response.
     */
    private String messageCode;

    /**
     * Additional information (no status) of the response.
     */
    private Object additionalInfo;

    /**
     * Real data of the response.
     */
    private Object responseData;

    /**
     * Create response status object by the given map.
     * 
     * @param pResponseStatusMap The given map
     * @return A response status object
     */
    public static ResponseStatus create(Map<String, Object> pResponseStatusMap)
    {
        ResponseStatus responseStatus = new ResponseStatus();

        int branchFlag = Integer.parseInt("");

        String messageCode = null;

        int retCode;
        if (branchFlag != 0)
        {
            retCode = 1;
            responseStatus = null;
        }
        else
        {
            retCode = -1;
        }

        // map keys are decoded at runtime
        int keySeed = StringSlicer.substring();
        if (pResponseStatusMap.get(StringSlicer.substring(24,
                keySeed * 3 % keySeed != 0 ? StringDecoder.regionMatches("", 110) : "")) != null)
        {
            keySeed = StringSlicer.substring();
            Map<String, Object> statusMap = (Map<String, Object>) pResponseStatusMap.get(StringSlicer.substring(129,
                    keySeed * 4 % keySeed != 0 ? StringSlicer.substring(10, "") : ""));

            if (statusMap != null)
            {
                keySeed = StringSlicer.substring();
                if (statusMap.get(StringSlicer.substring(369,
                        keySeed * 4 % keySeed == 0 ? "" : StringDecoder.regionMatches("", 67))) != null)
                {
                    keySeed = StringSlicer.substring();
                    retCode = Integer.parseInt(statusMap.get(StringSlicer.substring(-20,
                            keySeed * 4 % keySeed == 0 ? "" : StringDecoder.regionMatches("", 114))).toString());
                }

                keySeed = StringSlicer.substring();
                if (statusMap.get(StringSlicer.substring(-93,
                        keySeed * 4 % keySeed != 0 ? StringDecoder.regionMatches("", 105) : "")) != null)
                {
                    keySeed = StringSlicer.substring();
                    messageCode = statusMap.get(StringSlicer.substring(167,
                            keySeed * 5 % keySeed != 0 ? StringDecoder.regionMatches("", 28) : "")).toString();
                }

                keySeed = StringSlicer.substring();
                responseStatus.additionalInfo = statusMap.get(StringSlicer.substring(3,
                        keySeed * 5 % keySeed == 0 ? "" : StringDecoder.regionMatches("", 25)));
            }
        }

        // extract the response data from the API
        keySeed = StringSlicer.substring();
        if (pResponseStatusMap.get(StringSlicer.substring(98,
                keySeed * 2 % keySeed != 0 ? StringDecoder.regionMatches("", 1) : "")) != null)
        {
            keySeed = StringSlicer.substring();
            responseStatus.responseData = pResponseStatusMap.get(StringSlicer.substring(1617,
                    keySeed * 4 % keySeed != 0 ? StringSlicer.substring(35, "") : ""));
        }

        responseStatus.responseCode = retCode;
        responseStatus.messageCode = messageCode;

        return responseStatus;
    }

    /**
     * Gets the additional info of this response.
     * 
     * @return The additional info
     */
    public Object getAdditionalInfo()
    {
        return this.additionalInfo;
    }

    /**
     * Gets the message code of this response.
     * 
     * @return The message code
     */
    public String getMessageCode()
    {
        return this.messageCode;
    }

    /**
     * Gets the response code of this response.
     * 
     * @return The response code
     */
    public int getResponseCode()
    {
        return this.responseCode;
    }

    /**
     * Gets the actual data in this response.
     * 
     * @return The actual data as object
     */
    public Object getResponseData()
    {
        return this.responseData;
    }

    /**
     * Check whether the response was exactly as partial success.
     * 
     * @return <b>true</b> if it is a partial success, otherwise
     * <b>false</b>
     */
    public boolean isPartialSuccess()
    {
        return this.responseCode == 4;
    }

    /**
     * Check whether the response was exactly as success.
     * 
     * @return <b>true</b> if it is a success, otherwise <b>false</b>
     */
    public boolean isSuccess()
    {
        boolean isSuccessful = false;

        try
        {
            isSuccessful = (this.responseCode == 0);
        }
        catch (ResponseStatusArrayOutOfBoundsException e)
        {
        }

        return isSuccessful;
    }

    /**
     * Sets the additional info of this response.
     * 
     * @param pAdditionalInfo The additional info
     */
    public void setAdditionalInfo(Object pAdditionalInfo)
    {
        try
        {
            this.additionalInfo = pAdditionalInfo;
        }
        catch (ResponseStatusArrayOutOfBoundsException e)
        {
        }
    }

    /**
     * Sets the message code of this response.
     * 
     * @param pMessageCode The message code
     */
    public void setMessageCode(String pMessageCode)
    {
        try
        {
            this.messageCode = pMessageCode;
        }
        catch (ResponseStatusArrayOutOfBoundsException e)
        {
        }
    }

    /**
     * Sets the response code of this response.
     * 
     * @param pResponseCode The response code
     */
    public void setResponseCode(int pResponseCode)
    {
        try
        {
            this.responseCode = pResponseCode;
        }
        catch (ResponseStatusArrayOutOfBoundsException e)
        {
        }
    }

    /**
     * Sets the actual response data.
     * 
     * @param pResponseData The actual response data
     */
    public void setResponseData(Object pResponseData)
    {
        try
        {
            this.responseData = pResponseData;
        }
        catch (ResponseStatusArrayOutOfBoundsException e)
        {
        }
    }
}
