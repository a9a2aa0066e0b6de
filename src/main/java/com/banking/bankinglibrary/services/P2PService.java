/*
 * Sends batches of P2P gateway requests and hands their outcomes to the P2P data manager.
 * onStartCommand unpacks the request types and their argument bundles, and one worker thread runs
 * them in order through runRequest. runRequest builds each HTTP call in buildRequest, using
 * contactBody for contact bodies, then stores a success through keepReply or a failure through
 * keepError. deliver posts each outcome to the main thread, and a completion carrying the batch's
 * request id is posted after all of them. The headers of the latest reply replace those the
 * session keeps.
 */
package com.banking.bankinglibrary.services;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.model.datacontainer.ErrorDataContainer;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PAccountsDataContainer;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PContactDataContainer;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PContactEntry;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PContactTokenTypeEnum;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PContactsDataContainer;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PDataChangesContainer;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PFIDataContainer;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PUserDataContainer;
import com.banking.bankinglibrary.model.request.GatewayServiceRequest;
import com.banking.bankinglibrary.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import contacts.ContactUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import session.SessionManager;
import x5.P2PRequestListener;

/**
 * Runs the requests of the P2P screens against the banking gateway, one after the other off the
 * main thread, and keeps each reply in the session under its container's class name. Each result
 * goes to the listener registered under {@link #LISTENER_ID} (or waits in the session's P2P
 * message queue while none is), then the end of the call is reported with its request id.
 *
 * Requests (paths: R.string, relative to the gateway address; JSON bodies):
 * 1032 user, 1056 user reloaded ({@link P2PUserDataContainer}); 1033 the FI
 * ({@link P2PFIDataContainer}); 1034 accounts; 1035 contacts; 1043 data changes; 1039 add a
 * contact (POST), 1040 update a contact (PUT) — {"firstName", "lastName", "defaultToken",
 * "tokens": [token]} answered by the contact; 1036 send a payment (POST {"contactId", "tokenId",
 * "accountId", "amount"}) answered by {"confirmationNumber", "deliverySpeed"}. An error reply
 * carries {"errorCode", "errorMessage"}.
 */
public class P2PService extends Service {
    /**
     * The session listener id of the P2P data manager; negative, so that it is never the id of a
     * screen's request.
     */
    public static final long LISTENER_ID = -1032L;

    private static final MediaType JSON = MediaType.parse("application/json");
    /**
     * One client serves every instance and every call, so its connection pool is reused. Each call
     * gets its own headers from buildRequest.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * A single worker thread makes batches from separate starts queue behind each other, so
     * requests never overlap and results keep start order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A service restarted without an intent has nothing to run.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        // The arguments for request i are the bundle stored under i written as a decimal string,
        // for example "0" for the first type. A missing types array gives an empty batch, which
        // still reports completion.
        final int[] requestTypes = intent.getIntArrayExtra("p2p_service_requesttypes");
        // A missing request id makes the completion report 0.
        final long requestId = intent.getLongExtra("p2p_service_requestid", 0L);
        final Bundle[] requestArgs = new Bundle[requestTypes != null ? requestTypes.length : 0];
        for (int i = 0; i < requestArgs.length; i++) {
            requestArgs[i] = intent.getBundleExtra(Integer.toString(i));
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // requestTypes is non-null whenever this loop runs, because the array length is
                // zero otherwise.
                for (int i = 0; i < requestArgs.length; i++) {
                    deliver(runRequest(requestTypes[i], requestArgs[i]));
                }
                // This is posted after every deliver of the batch on the same handler, so the
                // completion reaches the listener only after all of the batch's results.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        P2PRequestListener listener = SessionManager.getInstance().getP2PListener(LISTENER_ID);
                        if (listener != null) {
                            listener.onRequestProcessingComplete(requestId);
                        }
                    }
                });
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // shutdownNow drops batches still queued and interrupts the one that is running.
        executor.shutdownNow();
        super.onDestroy();
    }

    /** Hands the result to the listener on the main thread, or queues it while there is none. */
    private void deliver(final Message message) {
        // The listener is looked up on the main thread at delivery time. A result that arrives
        // while no listener is registered waits in the session's P2P message queue.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                P2PRequestListener listener = SessionManager.getInstance().getP2PListener(LISTENER_ID);
                if (listener != null) {
                    listener.onServiceMessage(message);
                } else {
                    SessionManager.getInstance().getP2PMessageQueue().add(message);
                }
            }
        });
    }

    /** Sends one request and keeps its reply; the message says how it went. */
    public Message runRequest(int requestType, Bundle args) {
        Bundle data = new Bundle();
        // The data bundle echoes the type and the original arguments, so the listener can tell
        // which request a result answers.
        data.putInt("p2p_key_request_type", requestType);
        data.putBundle("p2p_key_request_bundle", args);
        Message message = Message.obtain();
        // arg2 carries the type as well. arg1 becomes 2001 on success and 2002 on any failure.
        message.arg2 = requestType;
        message.setData(data);
        int status;
        String body;
        try {
            Response response = CLIENT.newCall(buildRequest(requestType, args)).execute();
            try {
                status = response.code();
                // The body must be read before close. A missing body counts as empty.
                body = response.body() != null ? response.body().string() : "";
                // The session's header map is cleared and refilled here, so it holds only the
                // headers of the latest reply received. A call that throws before any reply leaves
                // the previous headers in place.
                SessionManager.getInstance().getResponseHeaders().clear();
                for (String name : response.headers().names()) {
                    SessionManager.getInstance().getResponseHeaders().put(name, response.header(name));
                }
            } finally {
                response.close();
            }
            // Only 2xx counts as success. For example, a 201 with an empty body is parsed as {}
            // and passed to keepReply.
            if (status >= 200 && status < 300) {
                keepReply(requestType, new JSONObject(body.isEmpty() ? "{}" : body), data);
                message.arg1 = 2001;
                return message;
            }
            // A non-2xx reply keeps its status. A 404 gives arg1 2002, p2p_key_request_error 404,
            // and error data built from the body.
            keepError(requestType, status, body);
        } catch (Exception e) {
            Utils.log("P2PService", "request " + requestType + " failed: " + e);
            // Any exception reports status 0 with an empty body. This includes an unknown type
            // from buildRequest, a failed cast in contactBody, or a 2xx body that is not JSON.
            // keepError then falls back to the no-response text, because "" is not JSON.
            status = 0;
            keepError(requestType, 0, "");
        }
        message.arg1 = 2002;
        data.putInt("p2p_key_request_error", status);
        return message;
    }

    public Request buildRequest(int requestType, Bundle args) throws JSONException {
        String base = GatewayServiceRequest.getBaseUrl();
        Request.Builder builder = new Request.Builder();
        // Each call gets a fresh random UUID under the header named by R.string.di_tid. The
        // session's headers are added after it, and because header() replaces, a session entry
        // with the same name would override the UUID.
        builder.header(Utils.getStringForId(R.string.di_tid), UUID.randomUUID().toString());
        for (java.util.Map.Entry<String, String> header : SessionManager.getDataStore().getHeaderMap().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        switch (requestType) {
            case 1032:
                return builder.url(base + Utils.getStringForId(R.string.p2p_user_url)).get().build();
            case 1056:
                // Same as 1032, with the reload query added.
                return builder.url(base + Utils.getStringForId(R.string.p2p_user_url) + "?reload=true").get().build();
            case 1033:
                return builder.url(base + Utils.getStringForId(R.string.p2p_fi_url)).get().build();
            case 1034:
                return builder.url(base + Utils.getStringForId(R.string.p2p_accounts_url)).get().build();
            case 1035:
                return builder.url(base + Utils.getStringForId(R.string.p2p_contacts_url)).get().build();
            case 1043:
                return builder.url(base + Utils.getStringForId(R.string.p2p_data_changes_url)).get().build();
            case 1039:
                return builder.url(base + Utils.getStringForId(R.string.p2p_contacts_url))
                        .post(RequestBody.create(contactBody(args).toString(), JSON)).build();
            case 1040:
                // The contact id from the bundle is appended as a path segment of the contacts
                // URL.
                return builder.url(base + Utils.getStringForId(R.string.p2p_contacts_url) + "/" + args.getString("p2p_key_contact_id"))
                        .put(RequestBody.create(contactBody(args).toString(), JSON)).build();
            case 1036:
                // Every payment field, the amount included, is sent as the bundle's string.
                // JSONObject.put with a null value removes the key, so a missing field is left out
                // of the body.
                JSONObject payment = new JSONObject();
                payment.put("contactId", args.getString("p2p_key_contact_id"));
                payment.put("tokenId", args.getString("p2p_key_contact_token_id"));
                payment.put("accountId", args.getString("p2p_key_account_id"));
                payment.put("amount", args.getString("p2p_key_amount"));
                return builder.url(base + Utils.getStringForId(R.string.p2p_payments_url))
                        .post(RequestBody.create(payment.toString(), JSON)).build();
            default:
                // runRequest catches this and reports the request with status 0.
                throw new IllegalArgumentException("unknown P2P request " + requestType);
        }
    }

    /** The contact of an add or update request: the names and the tokens of the bundle. */
    public static JSONObject contactBody(Bundle args) throws JSONException {
        JSONObject contact = new JSONObject();
        contact.put("firstName", args.getString("p2p_key_contact_firstname"));
        contact.put("lastName", args.getString("p2p_key_contact_lastname"));
        String defaultToken = args.getString("p2p_key_contact_default_token");
        // The default token is normalized only when its type name equals PHONE_TOKEN. Other types
        // are sent as given.
        contact.put("defaultToken", P2PContactTokenTypeEnum.PHONE_TOKEN.name().equals(args.getString("p2p_key_contact_default_token_type"))
                ? ContactUtils.normalizePhoneNumber(defaultToken) : defaultToken);
        JSONArray tokens = new JSONArray();
        Parcelable[] entries = args.getParcelableArray("p2p_key_contact_tokens");
        // A missing tokens array gives an empty "tokens" list rather than an error.
        for (int i = 0; entries != null && i < entries.length; i++) {
            // Each element must be a P2PContactEntry. Otherwise the cast throws and the request is
            // reported with status 0.
            P2PContactEntry entry = (P2PContactEntry) entries[i];
            JSONObject token = new JSONObject();
            token.put("id", entry.getContactTokenId());
            token.put("type", entry.getType().value());
            // Phone numbers go as their digits, as the service stores them.
            token.put("value", P2PContactTokenTypeEnum.PHONE_TOKEN == entry.getType()
                    ? ContactUtils.normalizePhoneNumber(entry.getContactTokenInfo()) : entry.getContactTokenInfo());
            // routingNumber is added only for entries that have extended info.
            if (entry.getExtendedContactTokenInfo() != null) {
                token.put("routingNumber", entry.getExtendedContactTokenInfo());
            }
            tokens.put(token);
        }
        contact.put("tokens", tokens);
        return contact;
    }

    /** Keeps the reply of the request type in the session (a payment's result goes in the data). */
    public void keepReply(int requestType, JSONObject reply, Bundle data) {
        SessionManager session = SessionManager.getInstance();
        // 1032 and 1056 both store under the user container's name, so a reload replaces the
        // earlier user. Add and update likewise share the contact container.
        switch (requestType) {
            case 1032:
            case 1056:
                session.putDataContainer(P2PUserDataContainer.class.getName(), P2PUserDataContainer.fromJson(reply));
                break;
            case 1033:
                session.putDataContainer(P2PFIDataContainer.class.getName(), P2PFIDataContainer.fromJson(reply));
                break;
            case 1034:
                session.putDataContainer(P2PAccountsDataContainer.class.getName(), P2PAccountsDataContainer.fromJson(reply));
                break;
            case 1035:
                session.putDataContainer(P2PContactsDataContainer.class.getName(), P2PContactsDataContainer.fromJson(reply));
                break;
            case 1043:
                session.putDataContainer(P2PDataChangesContainer.class.getName(), P2PDataChangesContainer.fromJson(reply));
                break;
            case 1039:
            case 1040:
                session.putDataContainer(P2PContactDataContainer.class.getName(), P2PContactDataContainer.fromJson(reply));
                break;
            case 1036:
                // A payment's reply is not stored in the session. The confirmation goes into the
                // message's data bundle, and optString gives "" for an absent field.
                data.putString("p2p_key_confirmation_number", reply.optString("confirmationNumber"));
                data.putString("p2p_key_delivery_speed", reply.optString("deliverySpeed"));
                break;
            default:
                break;
        }
    }

    /** Keeps the error of the request type in the session, for the screen to show. */
    public void keepError(int requestType, int status, String body) {
        ErrorDataContainer error = new ErrorDataContainer();
        error.setHttpStatusCode(status);
        // Every error is typed SYSTEM_ERROR, whether it came from an HTTP status or from an
        // exception.
        error.setErrorType("SYSTEM_ERROR");
        try {
            JSONObject reply = new JSONObject(body);
            // The null fallback leaves the code and the message null when the JSON body lacks
            // them.
            error.setErrorCode(reply.optString("errorCode", null));
            error.setErrorMessage(reply.optString("errorMessage", null));
        } catch (JSONException e) {
            // A body that is not JSON, such as the empty one passed after an exception, gets the
            // no-response text and no error code.
            error.setErrorMessage(Utils.getStringForId(R.string.p2p_error_no_response));
        }
        // The error is stored under the request type, the same number the message carries in arg2.
        SessionManager.getInstance().putErrorData(requestType, error);
    }
}
