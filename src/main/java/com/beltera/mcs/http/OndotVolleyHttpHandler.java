/*
 * Sends the app's HTTP calls through three lazily built Volley request queues: a cloud queue for
 * string API calls, a DCS queue for body, string and multipart requests, and a disk-cached queue
 * for JSON posts and image downloads. Each queue is built on an HTTP stack set up from the server
 * config's SSL mode and, under public-key pinning, from keys decrypted through the application's
 * data identifier. Nested listener classes turn Volley successes and errors into callbacks on the
 * caller's listeners. Connector calls also send package-restricted, permission-guarded broadcasts
 * named by the request tag. Downloaded images are saved under the app's files directory.
 */
package com.beltera.mcs.http;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.HurlStack;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.beltera.mcs.MCSApplicationInitializer;
import com.beltera.mcs.R;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.volley.DcsMultipartRequest;
import com.beltera.mcs.dcs.api.volley.DcsVolleyRequestBody;
import com.beltera.mcs.dcs.api.volley.DcsVolleyRequestHandlerModel;
import com.beltera.mcs.dcs.api.volley.DcsVolleyRequestString;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.hurlstack.HurlStackFactory;
import com.beltera.mcs.interfaces.CloudApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.sdk.internal.CardAppServerConfigManager;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OndotVolleyHttpHandler {


    /**
     * Created on the first getSharedInstance call; the queues below are static, so every instance
     * shares them anyway.
     */
    private static OndotVolleyHttpHandler sharedInstance;  //Volley Singleton object

    /**
     * Built on first use by getCloudRequestQueue and used only by httpCloudApiCall.
     */
    private static RequestQueue cloudRequestQueue;

    /**
     * Used by the three dcs* methods through addToDcsQueue; resetDcsRequestQueue nulls it so the
     * next DCS call builds a fresh queue.
     */
    private static RequestQueue dcsRequestQueue;

    /**
     * Disk-cached queue used by httpPostJsonData and httpImageData; cancelAllRequests and
     * cancellAll act only on this queue.
     */
    private static RequestQueue cacheRequestQueue;

    private static MCSLogger logger;

    static {
        // Created once in the static initializer so the static nested listener classes can log
        // through getLogger without an instance.
        logger = new MCSLogger();
    }

    public static MCSLogger getLogger() {
        return OndotVolleyHttpHandler.logger;
    }


    /**
     * Builds the queue on first call, using the context passed by that first caller; later calls
     * return the same queue.
     */
    private RequestQueue getCacheRequestQueue(Context context) {
        if(cacheRequestQueue == null)
            initCacheRequestQueue(context);
        return cacheRequestQueue;
    }

    private static HurlStack createHurlStack(Context context, int sslMode, String[] pinnedPublicKeys) {
        return new HurlStackFactory().getHurlStack(context, sslMode, pinnedPublicKeys);
    }

    /**
     * Returns decrypted pinning keys only when the configured SSL mode is AUTH_PUBLIC_KEY_PINNING
     * and stored keys exist, giving one decrypted key per stored key in the same order (two stored
     * keys give a two-element array). In every other case it returns an empty array, never null.
     */
    private static String[] getPinnedPublicKeys(Context context)
    {
        getLogger().debug("",
                StringDecoder.regionMatches(
                        ""
                        ,
                        89));

        HttpAuthModeEnum sslMode = CardAppServerConfigManager.getInstance().getSSLMode();

        // The modes are compared by their integer values, not by enum identity.
        if(sslMode.getValue() == HttpAuthModeEnum.AUTH_PUBLIC_KEY_PINNING.getValue())
        {
            String[] keys = CardAppServerConfigManager.getInstance().getPublicKeys();
            if(keys != null) {
                String[] realKeys = new String[keys.length];

                for (int i = 0; i < keys.length; i++) {
                    realKeys[i] = MCSApplicationInitializer.getInstance().getDataIdentifier(context.getApplicationContext()).decrypt(keys[i]);
                }
                return realKeys;
            }
        }

        // An empty array rather than null is handed to the stack factory when pinning is off or no
        // keys are stored.
        return new String[0];
    }

    /**
     * Gives each DCS request a single 30 000 ms attempt: zero retries and a backoff multiplier of
     * 1.0 leave the timeout unchanged. Response caching is turned off. Any exception while setting
     * up or enqueuing is only logged, so in that case the caller's listener receives no callback.
     */
    private void addToDcsQueue(Context context, Request request) {

        try {
            DefaultRetryPolicy mRetryPolicy = new DefaultRetryPolicy(
                    30000,
                    0,
                    /**
                     * Multiplier you want to use to calculate the next timeout (2.5, 1.5, etc.).
                     * Here 1 means no multiplication.
                     */
                    1.0F);

            request.setRetryPolicy(mRetryPolicy);
            request.setShouldCache(false);

            // prepare the Request
            getDcsRequestQueue(context).add(request);
        }
        catch(Exception ex)
        {
            logger.error(StringSlicer.substring(
                    100
                    ,
                    ""),
                    ex.getMessage());
        }
    }

    /**
     * Always true, so cancelAllRequests cancels every request held by the cache queue.
     */
    private static boolean matchAll(Request request) {
        return true;
    }

    private RequestQueue getCloudRequestQueue(Context context) {
        if(cloudRequestQueue == null)
            initCloudRequestQueue(context);
        return cloudRequestQueue;
    }

    private RequestQueue getDcsRequestQueue(Context context) {
        if(dcsRequestQueue == null)
            initDcsRequestQueue(context);
        return dcsRequestQueue;
    }

    /**
     * Private so instances come only from getSharedInstance.
     */
    private OndotVolleyHttpHandler(){

    }


    /**
     * The SSL mode and pinned keys are read only when the queue is built, so config changes later
     * do not affect an existing cloud queue.
     */
    private static void initCloudRequestQueue(Context context) {
        cloudRequestQueue = Volley.newRequestQueue(context, createHurlStack(context, CardAppServerConfigManager.getInstance().getSSLMode().getValue(), getPinnedPublicKeys(context)));
    }

    /**
     * Reads SSL settings at build time like the cloud queue; after resetDcsRequestQueue this runs
     * again and picks up the current settings.
     */
    private static void initDcsRequestQueue(Context context) {
        dcsRequestQueue = Volley.newRequestQueue(context, createHurlStack(context, CardAppServerConfigManager.getInstance().getSSLMode().getValue(), getPinnedPublicKeys(context)));
    }

    /**
     * Builds the queue by hand rather than through Volley.newRequestQueue: the disk cache sits in
     * a subdirectory of the app's cache directory and is capped at 1048576 bytes (1 MiB). A queue
     * built this way must be started explicitly.
     */
    private static void initCacheRequestQueue(Context context) {
        HurlStack httpStack = createHurlStack(context, CardAppServerConfigManager.getInstance().getSSLMode().getValue(), getPinnedPublicKeys(context));
        // Instantiate the cache
        DiskBasedCache cache1 = new DiskBasedCache(new File(context.getCacheDir(), StringSlicer.substring(
                18,
                ""))
                , 1048576);

        BasicNetwork network1 = new BasicNetwork(httpStack);

        // The third argument sets five network dispatcher threads; start() below launches them,
        // and without it queued requests would never be sent.
        cacheRequestQueue = new RequestQueue(cache1, network1, 5);
        cacheRequestQueue.start();
    }

    /**
     * Creates the single handler on first call and returns the same object after that.
     */
    public static OndotVolleyHttpHandler getSharedInstance () {
        if (sharedInstance ==null)
            sharedInstance = new OndotVolleyHttpHandler();
        return sharedInstance;
    }

    /**
     * Drops only the reference: requests already queued on the old DCS queue are not cancelled
     * here. The next DCS call rebuilds the queue with the current SSL mode and keys.
     */
    public static void resetDcsRequestQueue()
    {
        dcsRequestQueue = null;
    }

    /**
     * Acts only on the cache queue, which must already exist, so one of httpPostJsonData or
     * httpImageData must have run first.
     */
    public void cancelAllRequests() {
        cacheRequestQueue.cancelAll(r -> matchAll(r));
    }

    /**
     * Volley cancels the cache-queue requests whose tag equals key; httpPostJsonData tags its
     * requests with actionTag, so that value is what matches here.
     */
    public void cancellAll(String key) {
        cacheRequestQueue.cancelAll(key);
    }

    /**
     * Passes both the url argument and the model's URL to the request. The success listener parses
     * the body string into responseClass with Gson. Errors reach the model's listener as
     * ErrorType.NETWORK.
     */
    public <T> void dcsHttpBodyRequestHandler(Context context, Class<T> responseClass, String url, Map<String, String> customHeaders, DcsVolleyRequestHandlerModel dcsVolleyRequestModel) {
        DcsVolleyRequestBody mDcsVolleyRequestBody = new DcsVolleyRequestBody(dcsVolleyRequestModel.getMethod(),
                                                                            url, dcsVolleyRequestModel.getUrl(),
        customHeaders,
                                                                            new DcsHttpResponseListener(responseClass, dcsVolleyRequestModel.getListener()),
                                                                            new DcsVolleyErrorListener(dcsVolleyRequestModel.getListener()));
        addToDcsQueue(context, mDcsVolleyRequestBody);
    }

    /**
     * Like dcsHttpBodyRequestHandler, but it also carries customParams and uses the string-request
     * type; it goes through the same DCS queue and single-attempt policy.
     */
    public <T> void dcsHttpStringRequestHandler(Context context, Class<T> responseClass, String url, Map<String, String> customHeaders, Map<String, String> customParams, DcsVolleyRequestHandlerModel dcsVolleyRequestModel) {

        DcsVolleyRequestString dcsVolleyRequestString  = new DcsVolleyRequestString(dcsVolleyRequestModel.getMethod(),
                url,
                customHeaders,
                dcsVolleyRequestModel.getUrl(),
                customParams,
                new DcsHttpResponseListener(responseClass, dcsVolleyRequestModel.getListener()),
                new DcsVolleyErrorListener(dcsVolleyRequestModel.getListener()));
        addToDcsQueue(context, dcsVolleyRequestString);
    }


    /**
     * Uses only the model's URL. Its success listener receives the raw NetworkResponse, not a
     * string, and decodes the body bytes itself.
     */
    public <T> void dcsMultipartRequestHandler(Context context, Class<T> responseClass, List<Map<String, DcsMultipartRequest.DataPart>> byteData, Map<String, String> customHeaders, Map<String, String> customParams, DcsVolleyRequestHandlerModel dcsVolleyRequestModel) {
        DcsMultipartRequest mDcsVolleyMultipartRequest = new DcsMultipartRequest(dcsVolleyRequestModel.getMethod(),
                dcsVolleyRequestModel.getUrl(), byteData,customHeaders, customParams,
                new DcsMultipartResponseListener(responseClass, dcsVolleyRequestModel.getListener()),
                new DcsVolleyErrorListener(dcsVolleyRequestModel.getListener()));

        addToDcsQueue(context, mDcsVolleyMultipartRequest);
    }

    /**
     * Posts to urlPath on the cloud queue and logs the URL and tag first. The parsed body, or the
     * error message, reaches mListener along with requestTag.
     */
    public void httpCloudApiCall (Context mContext, String urlPath, String requestTag, CloudApiResponseListener mListener) {

        CloudApiResponseHandler mCloudApiResponseHandler = new CloudApiResponseHandler(mContext, urlPath, requestTag, mListener);
        CloudApiErrorListener mCloudApiErrorListener = new CloudApiErrorListener(mContext, urlPath, requestTag, mListener);

        getLogger().debug(StringSlicer.substring(
                46,
                ""),
                StringSlicer.substring(
                        68
                        ,
                        "") + urlPath + StringSlicer.substring(
                        5,
                        "") + requestTag);

        // Method 1 is Volley's Request.Method.POST.
        CloudVolleyStringRequest s1eCloudVolleyRequest = new CloudVolleyStringRequest(1,urlPath, mContext, requestTag, mCloudApiResponseHandler, mCloudApiErrorListener);

        // prepare the Request
        getCloudRequestQueue(mContext).add(s1eCloudVolleyRequest);
    }

    /**
     * Encodes params as a JSON string, sends it as a JsonNode request tagged actionTag on the
     * cache queue, and logs the tag and payload. intentActionName becomes the broadcast action
     * used by both the success handler and the error handler.
     */
    public void httpPostJsonData(Context context, Map<String, Object> params, String serverUrl, String actionTag, String intentActionName, ConnectorResponseListener connectorResponseListener) {
        ConnectorResponseHandler connectorResponseHandler = new ConnectorResponseHandler(context, intentActionName, connectorResponseListener, params);
        ConnectorErrorListener connectorErrorListener = new ConnectorErrorListener(context, intentActionName, connectorResponseListener);


        // The same encoded string is sent as the body and written to the debug log below.
        String jsonString = json.MapJsonEncoder.encode(params);
        Request<JsonNode> request = new OndotVolleyJsonRequest(jsonString, serverUrl, context, connectorResponseHandler, connectorErrorListener);
        request.setTag(actionTag);

        // A single 30 000 ms attempt with no retries, the same policy as addToDcsQueue.
        DefaultRetryPolicy mRetryPolicy = new DefaultRetryPolicy(
                30000,
                0,
                /**
                 * Multiplier you want to use to calculate the next timeout (2.5, 1.5, etc.).
                 * Here 1 means no multiplication.
                 */
                1.0F);

        request.setRetryPolicy(mRetryPolicy);
        request.setShouldCache(false);


        OndotVolleyHttpHandler.getLogger().debug(
                StringDecoder.regionMatches(
                        "",
                        23),
                StringDecoder.regionMatches(
                                "",
                                147) + actionTag + StringDecoder.regionMatches(
                                "",
                                78) + jsonString);
        // Goes to the disk-cached queue, but setShouldCache(false) above keeps this response out
        // of the cache.
        getCacheRequestQueue(context).add(request);
    }

    /**
     * Downloads serverUrl with method 0 (Volley's GET) and hands the bytes to ImageDataListener
     * for saving. actionTag is used only as the action of the error broadcast; unlike
     * httpPostJsonData, no tag is set on this request.
     */
    public void httpImageData(Context context, Map<String, Object> params, String serverUrl, String actionTag, ConnectorResponseListener connectorResponseListener) {

        ImageDataListener imageDataListener = new ImageDataListener(context, serverUrl, params);
        ConnectorErrorListener connectorErrorListener = new ConnectorErrorListener(context, actionTag, connectorResponseListener);


        InputStreamVolleyRequest request = new InputStreamVolleyRequest(0, serverUrl, context, null, imageDataListener, connectorErrorListener);

        getCacheRequestQueue(context).add(request);
    }

    /**
     * On success it sends a broadcast whose action is the request tag, then converts the JsonNode
     * to a map and passes it, together with the original request params, to the listener. The
     * broadcast goes out before the listener is called.
     */
    public static class ConnectorResponseHandler implements Response.Listener {

        private Context context;
        private String requestTag;
        private ConnectorResponseListener listener;
        private Map<String, Object> params;

        public ConnectorResponseHandler(Context context, String requestTag, ConnectorResponseListener listener, Map<String, Object> params) {
            this.params = new HashMap<String, Object>();
            this.context = context;
            this.requestTag = requestTag;
            this.listener = listener;
            this.params = params;
        }

        public void onResponse(JsonNode response) {
            Intent kernelResponse = new Intent(requestTag);
            // setPackage limits delivery to this app's own receivers, and the second sendBroadcast
            // argument is the permission each receiver must hold.
            kernelResponse.setPackage(context.getPackageName());
            kernelResponse.putExtra(StringDecoder.regionMatches(
                    "",
                    3),
                    "");
            context.sendBroadcast(kernelResponse, context.getPackageName() + StringDecoder.regionMatches(
                                    ""
                                    ,
                                    1595));


            // Exceptions from the map conversion or from the listener are logged at debug level
            // and swallowed, so they do not propagate into Volley's response delivery.
            try {
                listener.onResponse(params, OndotJSONUtils.toMap(response.toString()));
                getLogger().debug(StringDecoder.regionMatches(
                                "",
                                1617),StringDecoder.regionMatches(
                                "",
                                -100) +response.toString());
            }
            catch(Exception ex)
            {
                getLogger().debug(StringDecoder.regionMatches(
                                ""
                                ,
                                3),
                        ex.toString());
            }
        }

        @Override
        public void onResponse(Object response) {
            // Volley calls this raw-typed overload; the cast relies on OndotVolleyJsonRequest
            // being a Request<JsonNode>.
            onResponse((JsonNode) response);
        }
    }

    /**
     * On failure it logs the error and builds a two-field JSON object whose second field holds the
     * Volley message. It reports that object to the listener with code 440, then broadcasts it
     * under the request-tag action.
     */
    public static class ConnectorErrorListener implements Response.ErrorListener {

        private Context context;
        private String requestTag;
        private ConnectorResponseListener listener;

        public ConnectorErrorListener(Context context, String requestTag, ConnectorResponseListener listener) {
            this.context = context;
            this.requestTag = requestTag;
            this.listener = listener;
        }

        @Override
        public void onErrorResponse(VolleyError error) {

            OndotVolleyHttpHandler.getLogger().debug(StringDecoder.regionMatches(
                    "",
                    -3),StringDecoder.regionMatches(
                            ""
                            ,
                    6) + error, error);

            JSONObject errorResponse = new JSONObject();
            try {
                errorResponse.put(StringDecoder.regionMatches(
                        "",
                        77),"");
                errorResponse.put(StringDecoder.regionMatches(
                        ""
                        ,
                        68),error.getMessage());
                // The fixed code 440 is passed whatever the underlying VolleyError was.
                listener.onError(440 ,errorResponse.toString());

            } catch (JSONException e1) {

                // If building the JSON fails, the listener is not called, but the broadcast below
                // is still sent with whatever fields were already added.
                getLogger().error(StringDecoder.regionMatches(
                                        ""
                                        ,
                        5),
                                        new StringBuilder().append(StringDecoder.regionMatches(
                                                        "",
                                                        146))
                                                .append(error.getMessage()).toString(),
                                                e1);
            }


            // Runs on both the normal path and the JSONException path, restricted to this package
            // and guarded by the package-based permission.
            Intent kernelResponse = new Intent(requestTag);
            kernelResponse.setPackage(context.getPackageName());
            kernelResponse.putExtra(StringDecoder.regionMatches(
                            ""
                            ,
                            585),
                    errorResponse.toString());
            context.sendBroadcast(kernelResponse, context.getPackageName() + StringDecoder.regionMatches(
                    ""
                    ,
                    5));
        }
    }

    /**
     * Saves downloaded image bytes to a file named from the image URL. For card-front image URLs
     * it also notifies receivers that the photo is available.
     */
    public static class ImageDataListener implements Response.Listener<byte[]>{

        private Context context;
        Map<String, Object> params;
        String imageUrl;

        public ImageDataListener(Context context, String imageUrl, Map<String, Object> params) {
            this.context = context;
            this.params = params;
            this.imageUrl = imageUrl;
        }

        @Override
        public void onResponse (byte[] response){
            handleImageBytes (response);

        }


        public void handleImageBytes ( byte[] response){

            // A null body is ignored, so no file is written and nothing is broadcast.
            if (response != null) {
                try(InputStream inputStream = new ByteArrayInputStream(response)) {
                    // The folder is named by the app-name string resource under the app's files
                    // directory; mkdirs also creates any missing parents.
                    File imageFolderPath = new File(context.getFilesDir(), context.getResources().getString(R.string.app_appName_value));
                    if(!imageFolderPath.exists()) {
                        imageFolderPath.mkdirs();
                    }
                    writeToFile(inputStream, imageFolderPath);
                    // Broadcasts only when the URL contains either card-front resource string, and
                    // then sends two: a package-restricted, permission-guarded system broadcast
                    // and an in-process LocalBroadcastManager broadcast.
                    if (imageUrl.contains(context.getResources().getString(R.string.app_cards_cardImageFront_value)) || imageUrl.contains(context.getResources().getString(R.string.app_cards_cardImageFront_bin_type_prefix_value))) {
                        Intent showPhoto = new Intent(StringSlicer.substring(5
                                ,
                                ""));
                        showPhoto.setPackage(context.getPackageName());
                        showPhoto.putExtra(StringSlicer.substring(51
                                ,
                                ""),imageUrl);
                        context.sendBroadcast(showPhoto, context.getPackageName() + StringSlicer.substring(-43
                                ,
                                ""));


                        Intent localPhoto = new Intent(StringSlicer.substring(5
                                ,
                                ""));
                        localPhoto.putExtra(StringSlicer.substring(146
                                ,
                                ""),imageUrl);
                        // The local broadcast stays inside the app process, so it needs no package
                        // or permission restriction.
                        LocalBroadcastManager.getInstance(context).sendBroadcast(localPhoto);



                    }
                }
                catch (Exception ex) {
                    // failures while storing the image are ignored
                }
            }
        }

        /***
         * This method write the data to the specified file
         * @param inputStream - inputstream of data
         * @param rootFolder - file instance of rootFolder path
         */
        private void writeToFile(InputStream inputStream,
                                 File rootFolder) {
            // Copies the stream to the file in 1024-byte chunks; IOExceptions are swallowed, and
            // the finally block closes the input stream on every path.
            try (BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(buildCacheFile(rootFolder, imageUrl)))) {
                byte[] buffer = new byte[1024];
                int len;
                // read returns -1 at end of stream; only the len bytes actually read are written,
                // so a short final chunk is not padded.
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
                outputStream.flush();
            } catch (IOException e) {
                // write failures are ignored
            } finally {
                closeStream(inputStream);
            }
        }

        /***
         * Close the opened stream
         *
         * @param stream - particular stream basically here input stream.
         */
        private void closeStream(InputStream stream) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    // close failures are ignored
                }
            }
        }



        /***
         * for given folder path and file name it will return the file named after the hash of the file name.
         *
         * @param folder - folder path
         * @param fileName - file name
         * @return file instance
         */
        private File buildCacheFile(File folder, String fileName) {
            if (folder != null && fileName != null) {
                // The file is named by the decimal String.hashCode of the whole URL: "abc" gives
                // 97·31² + 98·31 + 99 = 96354, so the file is "96354". A negative hash keeps its
                // minus sign, and downloading the same URL again overwrites the same file.
                String newFileName = String.valueOf(fileName.hashCode());
                return new File(folder, newFileName);
            }

            // With a null folder or URL, null is returned.
            return null;
        }

    }

    /**
     * Volley DCS multipart response Listener
     */
    public class DcsMultipartResponseListener implements Response.Listener {

        /**
         * Inner, non-static class, so each instance holds a reference to the enclosing handler.
         */
        private DcsApiResListener.Listener listener;
        private Class responseClass;

        public DcsMultipartResponseListener(Class responseClass, DcsApiResListener.Listener listener) {
            this.listener = listener;
            this.responseClass = responseClass;
        }

        /**
         * A null response is ignored. Otherwise the body bytes are decoded with the platform
         * default charset and mapped onto responseClass with Gson before being passed to the
         * listener.
         */
        public void onResponse(NetworkResponse response) {
            if (response == null)
                return;

            Gson gson = new GsonBuilder().create();
            Object mResponse = gson.fromJson(new String(response.data), responseClass);
            listener.onResponse(mResponse);
        }

        @Override
        public void onResponse(Object response) {
            onResponse((NetworkResponse) response);
        }
    }


    /**
     * Volley DCS response listener
     */
    public class DcsHttpResponseListener implements Response.Listener {

        private DcsApiResListener.Listener listener;
        private Class responseClass;


        public DcsHttpResponseListener(Class responseClass, DcsApiResListener.Listener listener) {
            this.listener = listener;
            this.responseClass = responseClass;
        }

        /**
         * The whole response body is mapped onto responseClass, and the resulting object, typed
         * only as Object, is handed to the DCS listener.
         */
        public void onResponse(String response) {
            Gson gson = new GsonBuilder().create();
            Object mResponse = gson.fromJson(response, responseClass);
            listener.onResponse(mResponse);
        }

        @Override
        public void onResponse(Object response) {
            onResponse((String) response);
        }
    }

    /**
     * Volley DCS Error Listener
     *
     */
    public class DcsVolleyErrorListener implements Response.ErrorListener {

        private DcsApiResListener.Listener listener;

        public DcsVolleyErrorListener(DcsApiResListener.Listener listener) {
            this.listener = listener;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Every error is reported as ErrorType.NETWORK; a null message becomes an empty
            // string, so the listener never receives null text.
            listener.onErrorResponse(ErrorType.NETWORK, error.getMessage() != null ? error.getMessage() : "");
        }
    }

    /**
     * Parses the body with Gson's JsonParser and gives the listener a JsonArray, JsonObject,
     * Boolean, Number or String together with the request tag.
     */
    public static class CloudApiResponseHandler implements Response.Listener {
        Context context;
        String requestTag;
        CloudApiResponseListener listener;
        String url;

        /***
         * Instantiate resource
         */
        public CloudApiResponseHandler(Context context, String url, String requestTag, CloudApiResponseListener listener) {
            this.context = context;
            this.url = url;
            this.requestTag = requestTag;
            this.listener = listener;
        }


        /**
         * Handle response from server side
         */
        public void handleResponseString(String response) {
            getLogger().debug(StringSlicer.substring(
                    4
                    ,
                    ""),
                    response);
            JsonElement jElement = new JsonParser().parse(response);
            Object obj = null;
            // Examples: "[1]" yields a JsonArray and "true" yields Boolean.TRUE. A JSON null
            // matches no branch, so obj stays null.
            if(jElement.isJsonArray())
                obj = jElement.getAsJsonArray();
            else if(jElement.isJsonObject())
                obj = jElement.getAsJsonObject();
            else if(jElement.isJsonPrimitive())
            {
                if (jElement.getAsJsonPrimitive().isBoolean())
                    obj = jElement.getAsJsonPrimitive().getAsBoolean();
                else if(jElement.getAsJsonPrimitive().isNumber())
                    obj = jElement.getAsJsonPrimitive().getAsNumber();
                else if(jElement.getAsJsonPrimitive().isString())
                    obj = jElement.getAsJsonPrimitive().getAsString();
            }

            // When no listener was supplied, the parsed value is dropped.
            if(listener != null)
                listener.onResponse(requestTag, obj);
        }

        @Override
        public void onResponse (Object response) {
            handleResponseString ((String) response);
        }

    }

    /**
     * Forwards the Volley error message with the request tag; the message is passed as it is and
     * may be null.
     */
    public static class CloudApiErrorListener implements Response.ErrorListener {
        Context context;
        String requestTag;
        CloudApiResponseListener listener;
        String url;


        /***
         * Instantiate resource
         */
        public CloudApiErrorListener(Context context, String url, String requestTag, CloudApiResponseListener listener) {
            this.context = context;
            this.url = url;
            this.requestTag = requestTag;
            this.listener = listener;

        }


        /**
         * Forwards the error to the listener
         */
        @Override
        public void onErrorResponse(VolleyError error) {
            if(listener != null)
                listener.onError(requestTag, error.getMessage());
        }
    }
}
