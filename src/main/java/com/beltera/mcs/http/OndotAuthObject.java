/*
 * Holds authentication state for HTTP calls: an in-memory session id, one static CookieManager,
 * and helpers that read and store a session value in the user model. Header maps flow through in
 * both directions. addSessionCookie writes the in-memory session id into an outgoing header map.
 * setCookie reads response headers, persists one matching value and adds another to the cookie
 * store. getBasicAuthString builds a Base64 credential from two encrypted string resources. The
 * accept-all policy and the default handler registration happen only on the first
 * getSharedInstance call.
 */
package com.beltera.mcs.http;

import android.content.Context;
import android.util.Base64;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.RemoteLogSender;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.util.List;
import java.util.Map;

public class OndotAuthObject {

    public static final String ONDOT_SESSION_COOKIE = "";
    private static OndotAuthObject instance;
    /**
     * Created once in the static initializer and shared by all callers; cookies added by setCookie
     * and read by getCookie live here.
     */
    private static CookieManager cookieManager;

    /**
     * Starts empty, which addSessionCookie treats as no session and leaves the headers untouched.
     */
    String sessionId = "";

    static {
        try {
            cookieManager = new CookieManager();
        }
        catch(OndotAuthObject$ArrayOutOfBoundsException e)
        {

        }
    }

    private OndotAuthObject() {

    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        try {
            this.sessionId = sessionId;
        }
        catch(OndotAuthObject$ArrayOutOfBoundsException e)
        { }
    }

    /**
     * Reads the session value stored in the user model, not the in-memory sessionId field; the two
     * are set by different methods.
     */
    public static String getOndotCookie(Context context) {
        try {
            return MCSUserModel.getSharedInstance(context).getOndotSessionId();
        }
        catch(OndotAuthObject$ArrayOutOfBoundsException e)
        {
            return null;
        }
    }

    public static OndotAuthObject getSharedInstance() {
        // The first caller creates the instance and sets the accept-all cookie policy. Outside SDK
        // mode, or in SDK mode when the app_set_sdk_cookie_manager_as_default boolean resource is
        // true, it also installs the manager as the process-wide default CookieHandler.
        if (instance == null) {
            instance = new OndotAuthObject();
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

            if (!OnDotAppUtils.isSDKMode() || (OnDotAppUtils.isSDKMode() &&
                    MCSApplicationInstance.getInstance().getResources().getBoolean(R.bool.app_set_sdk_cookie_manager_as_default))) {
                CookieHandler.setDefault(
                        cookieManager);
            }
        }

        return instance;
    }


    public static void persistOndotCookie(String ondotCookie,Context context) {
        try {
            // The value is registered with RemoteLogSender for removal from logs before it is
            // stored, so it is masked in remote logs from then on.
            RemoteLogSender.getInstance().addStringToRemoveFromLogs(ondotCookie);
            MCSUserModel.getSharedInstance(context).setOndotSessionId(ondotCookie);
        }
        catch(OndotAuthObject$ArrayOutOfBoundsException e)
        {}
    }



    public final void addSessionCookie(Map<String, String> mapHeaders) {
        try {
            String sessionId = getSessionId();

            // An empty session id skips all header work, so the map comes back unchanged.
            if(sessionId.length() > 0) {
                StringBuilder builder = new StringBuilder();
                int guard = StringSlicer.substring();
                builder.append(StringSlicer.substring(48, guard * 5 % guard == 0 ? "" : StringSlicer.substring(55, "")));
                if (Integer.parseInt("") == 0) {
                    builder.append("");
                }
                builder.append(sessionId);

                guard = StringSlicer.substring();
                // When the map already holds this header, a separator and that header's existing
                // value are appended after the session id, so the earlier value is kept rather
                // than lost.
                if(mapHeaders.containsKey(StringSlicer.substring(-75, guard * 4 % guard == 0 ? "" : StringDecoder.regionMatches("", 94)))) {
                    guard = StringSlicer.substring();
                    builder.append(StringSlicer.substring(73, guard * 4 % guard != 0 ? StringDecoder.regionMatches("", 120) : ""));
                    guard = StringSlicer.substring();
                    builder.append(mapHeaders.get(StringSlicer.substring(52, guard * 5 % guard != 0 ? StringDecoder.regionMatches("", 90) : "")));
                }

                guard = StringSlicer.substring();
                // The combined prefix, session id and any carried-over value are written back
                // under one header name, replacing any earlier entry for that name.
                mapHeaders.put(StringSlicer.substring(3, guard * 5 % guard != 0 ? StringDecoder.regionMatches("", 9) : ""), builder.toString());
            }
        }
        catch(OndotAuthObject$ArrayOutOfBoundsException e)
        {}
    }

    /**
     * Decrypts a key and a value from string resources and joins them with a separator. The joined
     * text is Base64-encoded and placed after a prefix. When either decrypted part is null or
     * empty, the encoding step is skipped and the value assigned before decryption is returned.
     */
    public String getBasicAuthString(Context context) {
        String branchFlag = "";
        int branch = Integer.parseInt("");
        byte[] credentialBytes = null;
        String headersKey = "";
        int keyStage;
        String keyFlag;
        String base64EncodedCredentials;

        if(branch != 0)
        {
            keyStage = 9;
            keyFlag = "";
            base64EncodedCredentials = null;
        }
        else
        {
            headersKey = context.getString(R.string.app_authHeadersKey);
            keyFlag = "";
            base64EncodedCredentials = "";
            keyStage = 4;
        }

        int base64Flags = 1;
        if (keyStage != 0) {
            // The key resource goes through the same decryptData overload as the value resource
            // below.
            headersKey = OnDotCryptoUtils.decryptData(headersKey, context, true);
            keyFlag = "";
        }

        String encryptedValue;
        if (Integer.parseInt(keyFlag) != 0) {
            encryptedValue = headersKey;
            headersKey = null;
        } else {
            encryptedValue = context.getString(R.string.app_authHeadersValue);
        }
        String headersValue = OnDotCryptoUtils.decryptData(encryptedValue, context, true);

        // A credential is built only when both decrypted parts are non-empty.
        if (headersKey != null && headersKey.length() != 0 && headersValue != null
                && headersValue.length() != 0) {
            StringBuilder tempStr = new StringBuilder();

            int prefixSeed = Integer.parseInt("") != 0 ? 1 : -13;
            int guard = StringSlicer.substring();
            String prefix = StringSlicer.substring(prefixSeed, guard * 2 % guard == 0 ? "" : StringDecoder.regionMatches("", 35));
            int prefixStage;
            String pendingFlag;
            StringBuilder credentials;
            if (Integer.parseInt("") != 0) {
                prefixStage = 15;
                pendingFlag = "";
                credentials = null;
            } else {
                tempStr.append(prefix);
                credentials = new StringBuilder();
                pendingFlag = "";
                prefixStage = 6;
            }

            String separator;
            int credentialStage;
            if (prefixStage != 0) {
                credentials.append(headersKey);
                separator = "";
                credentialStage = 0;
            } else {
                credentialStage = prefixStage + 7;
                separator = null;
                branchFlag = pendingFlag;
            }

            int valueStage;
            if (Integer.parseInt(branchFlag) != 0) {
                valueStage = credentialStage + 6;
            } else {
                credentials.append(separator);
                credentials.append(headersValue);
                valueStage = credentialStage + 4;
            }

            if (valueStage != 0) {
                // The joined key, separator and value are encoded with the platform default
                // charset.
                credentialBytes = credentials.toString().getBytes();
                // Flag 2 is Base64.NO_WRAP, so the encoded result contains no line breaks and
                // stays on one line.
                base64Flags = 2;
            }

            // The prefix appended to tempStr earlier stays in front of the encoded credential.
            base64EncodedCredentials = tempStr.append(Base64.encodeToString(credentialBytes, base64Flags)).toString();
        }

        return base64EncodedCredentials;
    }

    /**
     * Returns null rather than an empty list when the store has no cookies, so callers must check
     * for null.
     */
    public List<HttpCookie> getCookie() {
        List<HttpCookie> cookies_tmp = null;
        if (!cookieManager.getCookieStore().getCookies().isEmpty()) {
            cookies_tmp = cookieManager.getCookieStore().getCookies();
        }
        return cookies_tmp;
    }

    public void setCookie(Map<String, String> headers, Context context) {
        if (headers != null) {
            int guard;
            // Each response header is checked against two header names obtained from StringDecoder
            // lookups, and a single header can match either check.
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String key;
                Map.Entry<String, String> entry_tmp = null;
                if(Integer.parseInt("") != 0)
                {
                    entry = null;
                    key = "";
                }
                else
                {
                    entry_tmp = entry;
                    key = entry_tmp.getKey();
                }
                String value = entry_tmp.getValue();

                // A null value skips persistence, but the header is still checked against the
                // second name below.
                if(value != null)
                {
                    guard = StringDecoder.regionMatches();
                    if(key.equalsIgnoreCase(
                            StringDecoder.regionMatches(guard * 3 % guard == 0 ? "" : StringSlicer.substring(22, ""), 60)))
                    {
                        persistOndotCookie(value, context);
                    }
                }
                guard = StringDecoder.regionMatches();
                if(StringDecoder.regionMatches(guard * 2 % guard == 0 ? "" : StringSlicer.substring(54, ""), 103).equalsIgnoreCase(key))
                {
                    // HttpCookie.parse throws IllegalArgumentException on malformed text. Only the
                    // first parsed cookie is kept, and it is stored with a null URI, so it is tied
                    // to no particular site.
                    cookieManager.getCookieStore().add(null, HttpCookie.parse(Integer.parseInt("") != 0 ? null : entry.getValue()).get(0));
                }
            }
        }
    }
}
