package com.banking.core.models.response;

/**
 * Error reported by a REST command: the HTTP or backend code as a number and as the raw string
 * the backend sent (for example "ERR-1234"), and the backend's message and localized message.
 */
public class ErrorResponse {
    private final Integer code;
    private final String message;
    private final String localizedMessage;
    private final String codeAsString;
    private final String xmlErrorCode;

    public ErrorResponse(Integer code, String message, String localizedMessage) {
        this(code, message, localizedMessage, null, null);
    }

    public ErrorResponse(Integer code, String message, String localizedMessage, String codeAsString) {
        this(code, message, localizedMessage, codeAsString, null);
    }

    public ErrorResponse(Integer code, String message, String localizedMessage, String codeAsString,
                         String xmlErrorCode) {
        this.code = code;
        this.message = message;
        this.localizedMessage = localizedMessage;
        this.codeAsString = codeAsString;
        this.xmlErrorCode = xmlErrorCode;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getLocalizedMessage() {
        return localizedMessage;
    }

    public String getCodeAsString() {
        return codeAsString;
    }

    public String getXmlErrorCode() {
        return xmlErrorCode;
    }
}
