package com.beltera.mcs.dcs.api;

import android.content.Context;

import com.beltera.mcs.dcs.api.volley.DcsMultipartRequest;
import com.beltera.mcs.dcs.api.volley.DcsVolleyRequestHandlerModel;
import com.beltera.mcs.dcs.cardissuance.data.storage.DcsPreference;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.http.OndotVolleyHttpHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds and sends the requests of the card issuance server through the card app's volley
 * handler: {@link #init()} starts a request, the header builder adds its headers, and the
 * request builder sets its body and sends it.
 */
public class DcsApiManager {

    private static final String HEADER_CONTENT_TYPE = "Content-Type";
    private static final String HEADER_APP_TOKEN = "appToken";
    private static final String HEADER_FI_TOKEN = "fiToken";
    private static final String HEADER_APPLICATION_ID = "applicationId";

    /**
     * How the body of a request is sent: none, the parameters form-encoded, a JSON request
     * model, or multipart data.
     */
    public enum RequestBodyType {
        DEFAULT,
        FORM_URL_ENCODED,
        REQUEST_MODEL,
        MULTIPART
    }

    private static DcsApiManager instance;

    private final Context context;
    private Map<String, String> headers = new HashMap<>();

    private DcsApiManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DcsApiManager get(Context context) {
        if (instance == null) {
            instance = new DcsApiManager(context);
        }
        return instance;
    }

    /**
     * Starts a new request: the headers of the previous one are dropped.
     */
    public void init() {
        headers = new HashMap<>();
    }

    public HeaderBuilder newHeaderBuilder() {
        return new HeaderBuilder();
    }

    public RequestBuilder newRequestBuilder() {
        return new RequestBuilder();
    }

    /**
     * Adds headers to the request being built.
     */
    public class HeaderBuilder {

        public HeaderBuilder addContentType(String contentType) {
            headers.put(HEADER_CONTENT_TYPE, contentType);
            return this;
        }

        public HeaderBuilder withAppToken() {
            headers.put(HEADER_APP_TOKEN, DcsPreference.getAppToken(context));
            return this;
        }

        public HeaderBuilder withFiToken() {
            headers.put(HEADER_FI_TOKEN, DcsPreference.getFiToken(context));
            return this;
        }

        public HeaderBuilder withApplicationId() {
            headers.put(HEADER_APPLICATION_ID, DcsManager.getInstance().getAppReferenceId(context));
            return this;
        }
    }

    /**
     * Sets the body of the request being built and sends it.
     */
    public class RequestBuilder {

        private RequestBodyType bodyType = RequestBodyType.DEFAULT;
        private String bodyContentType;
        private Map<String, String> requestParams;
        private String requestModel;
        private List<Map<String, DcsMultipartRequest.DataPart>> multipartData;

        public RequestBuilder setBodyType(RequestBodyType bodyType) {
            this.bodyType = bodyType;
            return this;
        }

        public RequestBuilder setBodyContentType(String bodyContentType) {
            this.bodyContentType = bodyContentType;
            return this;
        }

        public RequestBuilder setRequestParams(Map<String, String> requestParams) {
            this.requestParams = requestParams;
            return this;
        }

        /**
         * The request model, already written as JSON.
         */
        public RequestBuilder setRequestModel(String requestModel) {
            this.requestModel = requestModel;
            return this;
        }

        public RequestBuilder setMultipartData(List<Map<String, DcsMultipartRequest.DataPart>> multipartData,
                                               Map<String, String> requestParams) {
            this.multipartData = multipartData;
            this.requestParams = requestParams;
            return this;
        }

        /**
         * Sends the request with the given volley method to the URL; the answer is parsed into
         * the response class and handed to the listener.
         */
        public <T> void performRequest(Class<T> responseClass, int method, String url,
                                       DcsApiResListener.Listener<T> listener) {
            DcsVolleyRequestHandlerModel requestModelHolder = new DcsVolleyRequestHandlerModel(method, url, listener);
            OndotVolleyHttpHandler handler = OndotVolleyHttpHandler.getSharedInstance();
            switch (bodyType) {
                case REQUEST_MODEL:
                    handler.dcsHttpBodyRequestHandler(context, responseClass, requestModel, headers, requestModelHolder);
                    break;
                case MULTIPART:
                    handler.dcsMultipartRequestHandler(context, responseClass, multipartData, headers, requestParams,
                            requestModelHolder);
                    break;
                case FORM_URL_ENCODED:
                case DEFAULT:
                default:
                    handler.dcsHttpStringRequestHandler(context, responseClass, bodyContentType, headers, requestParams,
                            requestModelHolder);
                    break;
            }
        }
    }
}
