/*
 * Plain record for one alert message shown to the user: identifiers, merchant details, fraud
 * status and response data, plus two view flags. Values are put in one at a time through setters
 * and read back through getters; most fields are strings stored as given. The constructor fills
 * merchantCode with a decoded default and creates the logger that setResponseReceived uses.
 * getSharedInstance hands out one common object, while callers that need separate messages can
 * still construct their own.
 */
package com.beltera.mcs.model;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

/**
 * stores various components of a model
 */
public class OndotMessage {
    private static final String TAG = "";
    /**
     * Backing slot for the shared object, null until getSharedInstance is first called.
     */
    private static OndotMessage messageItems = null;
    private String actId;
    private String alertType;
    private String alertTypeCode;
    private String cardId;
    private String fraudId;
    private String fraudStatusId;
    private String isRead;
    private String merchantClass;
    private String merchantClassId;
    private String msgDetail;
    private String msgGroupId;
    private String msgId;
    private String msgTime;
    private String refrenceId;
    private String responseCode;
    /**
     * Stored as a String although getResponseOptions returns it typed as Object.
     */
    private String responseOptions;
    /**
     * The only value converted on the way in: setResponseReceived turns its string argument into
     * this boolean.
     */
    private boolean responseReceived;
    private String transId;
    /**
     * Starts false; changed only through setExpanded, not by any of the data setters.
     */
    private boolean expanded = false;
    /**
     * Starts false; written by isMoreShown(boolean) and read by the no-argument isMoreShown.
     */
    private boolean isMoreShown = false;
    private String merchantCode;
    /**
     * Created once per object in the constructor and used only to report failures in
     * setResponseReceived.
     */
    private MCSLogger logger;

    /**
     * Every new message, the shared one included, starts with merchantCode taken from a decoded
     * value; setMerchantCode later replaces it.
     */
    public OndotMessage() {
        int key = StringSlicer.substring();
        this.merchantCode = StringSlicer.substring(195,
                key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 120));
        this.logger = new MCSLogger();
    }

    /**
     * Setter overload of isMoreShown; the boolean argument is what selects it over the no-argument
     * getter.
     */
    public void isMoreShown(boolean isMoreShown) {
        try {
            this.isMoreShown = isMoreShown;
        } catch (OndotMessageException e) {
        }
    }

    public boolean isMoreShown() {
        return this.isMoreShown;
    }

    /**
     * Creates the object on the first call and returns that same object afterwards, so every
     * caller of this method shares one set of values.
     */
    public static OndotMessage getSharedInstance() {
        if (messageItems == null) {
            messageItems = new OndotMessage();
        }
        return messageItems;
    }

    public String getActId() {
        return this.actId;
    }

    public String getAlertType() {
        return this.alertType;
    }

    public String getAlertTypeCode() {
        return this.alertTypeCode;
    }

    public String getCardId() {
        return this.cardId;
    }

    public boolean getExpanded() {
        return this.expanded;
    }

    public String getFraudId() {
        return this.fraudId;
    }

    public String getMerchantClass() {
        return this.merchantClass;
    }

    public String getMerchantClassId() {
        return this.merchantClassId;
    }

    public String getMerchantCode() {
        return this.merchantCode;
    }

    public String getMsgDetail() {
        return this.msgDetail;
    }

    public String getMsgGroupId() {
        return this.msgGroupId;
    }

    public String getMsgId() {
        return this.msgId;
    }

    public String getMsgTime() {
        return this.msgTime;
    }

    public String getRefrenceId() {
        return this.refrenceId;
    }

    public String getResponseCode() {
        return this.responseCode;
    }

    /**
     * Returns the String stored by setResponseOptions, typed as Object.
     */
    public Object getResponseOptions() {
        return this.responseOptions;
    }

    public boolean getResponseReceived() {
        return this.responseReceived;
    }

    /**
     * Reads fraudStatusId, the value written by setStatusId.
     */
    public String getStatusId() {
        return this.fraudStatusId;
    }

    public String getTransId() {
        return this.transId;
    }

    /**
     * Returns the stored string as is; despite the name it is not a boolean test.
     */
    public String isRead() {
        return this.isRead;
    }

    public void setActId(String actId) {
        try {
            this.actId = actId;
        } catch (OndotMessageException e) {
        }
    }

    public void setAlertType(String alertType) {
        try {
            this.alertType = alertType;
        } catch (OndotMessageException e) {
        }
    }

    public void setAlertTypeCode(String alertTypeCode) {
        try {
            this.alertTypeCode = alertTypeCode;
        } catch (OndotMessageException e) {
        }
    }

    /**
     * Writes msgDetail, which getMsgDetail returns.
     */
    public void setDesc(String msgDetail) {
        try {
            this.msgDetail = msgDetail;
        } catch (OndotMessageException e) {
        }
    }

    public void setExpanded(boolean expanded) {
        try {
            this.expanded = expanded;
        } catch (OndotMessageException e) {
        }
    }

    public void setFraudId(String fraudId) {
        try {
            this.fraudId = fraudId;
        } catch (OndotMessageException e) {
        }
    }

    public void setMerchantClass(String merchantClass) {
        try {
            this.merchantClass = merchantClass;
        } catch (OndotMessageException e) {
        }
    }

    public void setMerchantClassId(String merchantClassId) {
        try {
            this.merchantClassId = merchantClassId;
        } catch (OndotMessageException e) {
        }
    }

    public void setMerchantCode(String merchantCode) {
        try {
            this.merchantCode = merchantCode;
        } catch (OndotMessageException e) {
        }
    }

    public void setMsgGroupId(String msgGroupId) {
        try {
            this.msgGroupId = msgGroupId;
        } catch (OndotMessageException e) {
        }
    }

    public void setMsgId(String msgId) {
        try {
            this.msgId = msgId;
        } catch (OndotMessageException e) {
        }
    }

    public void setMsgTime(String msgTime) {
        try {
            this.msgTime = msgTime;
        } catch (OndotMessageException e) {
        }
    }

    public void setRead(String isRead) {
        try {
            this.isRead = isRead;
        } catch (OndotMessageException e) {
        }
    }

    public void setRefrenceId(String refrenceId) {
        try {
            this.refrenceId = refrenceId;
        } catch (OndotMessageException e) {
        }
    }

    public void setResponseCode(String responseCode) {
        try {
            this.responseCode = responseCode;
        } catch (OndotMessageException e) {
        }
    }

    public void setResponseOptions(String responseOptions) {
        try {
            this.responseOptions = responseOptions;
        } catch (OndotMessageException e) {
        }
    }

    /**
     * Converts the flag with Boolean.parseBoolean: "true" in any letter case gives true, so "TRUE"
     * becomes true while "yes", "1" or null become false.
     */
    public void setResponseReceived(String str) {
        try {
            this.responseReceived = Boolean.parseBoolean(str);
        } catch (Exception e) {
            int key;
            MCSLogger logger;
            if (Integer.parseInt("") != 0) {
                key = 1;
                logger = null;
            } else {
                logger = this.logger;
                key = StringDecoder.regionMatches();
            }
            // Logs through the logger the constructor created, passing the exception message and
            // the exception itself.
            logger.debug(StringDecoder.regionMatches(key * 4 % key == 0 ? ""
                    : StringDecoder.regionMatches("", 124), -69), e.getMessage(), e);
        }
    }

    /**
     * Writes fraudStatusId; getStatusId reads it back.
     */
    public void setStatusId(String fraudStatusId) {
        try {
            this.fraudStatusId = fraudStatusId;
        } catch (OndotMessageException e) {
        }
    }

    /**
     * Writes transId, read back by getTransId.
     */
    public void setTxnId(String transId) {
        try {
            this.transId = transId;
        } catch (OndotMessageException e) {
        }
    }

    /**
     * Writes cardId, read back by getCardId.
     */
    public void setcardId(String cardId) {
        try {
            this.cardId = cardId;
        } catch (OndotMessageException e) {
        }
    }
}
