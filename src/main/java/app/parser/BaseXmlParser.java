package app.parser;

import app.network.ApiResponse;
import app.parsers.ResponseParser;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

/**
 * Parser of an XML reply; subclasses read the body with {@link #serializer}.
 */
public abstract class BaseXmlParser extends ResponseParser {

    /** HTTP 423 Locked: the account the request is about is locked out. */
    private static final int HTTP_LOCKED = 423;

    protected final Serializer serializer = new Persister();

    /** True when the reply says the account is locked out. */
    public boolean isLockedOut(ApiResponse response) {
        return response != null && response.getStatusCode() == HTTP_LOCKED;
    }
}
