/*
 * Builds and parses the Base64-wrapped JSON payloads used for Google wallet push provisioning.
 * parseOPCResponse unwraps two layers: an outer Base64 JSON envelope, then the Base64 string that
 * envelope carries, which becomes an OPCResponse. generatePassThruFromApp goes the other way: it
 * serialises token data and card data separately, Base64-encodes each, wraps both in one object
 * and Base64-encodes that JSON again. Both paths share the private UTF-8 Base64 helpers, and
 * errors are logged and turned into null or an empty string.
 */
package com.beltera.mcs.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.pushprovisioning.GoogleWallet;
import com.beltera.mcs.model.pushprovisioning.OPCResponse;
import com.beltera.mcs.model.pushprovisioning.PassThruCardDataFromApp;
import com.beltera.mcs.model.pushprovisioning.PassThruFromApp;
import com.beltera.mcs.model.pushprovisioning.WalletResponse;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class IDIGoogleUtils {
    public final static String VISA ="";
    public final static String MASTERCARD ="";
    public final static String AMEX ="";
    public final static String DISCOVER ="";
    public final static String GOOGLE_PAY ="";

    private IDIGoogleUtils(){}

    /**
     * Any exception thrown while decoding or parsing either layer is caught here, logged, and
     * reported to the caller as null.
     */
    public static OPCResponse parseOPCResponse(String base64Response){
        try{
            Gson converter = new Gson();
            WalletResponse walletResponse= converter.fromJson(decodeBase64(base64Response), WalletResponse.class);
            //Converting from base64 string to object
            return new Gson().fromJson(decodeBase64(walletResponse.getForWalletSdk()), OPCResponse.class);
        }catch(Exception e){
            MCSLogger log = new MCSLogger();
            log.error(StringSlicer.substring(6, ""), e.getMessage());
            return null;
        }
    }

    public static String getPaymentNetwork(String brand){
        if(brand==null) return null;

        // Maps the upper-cased card brand to its payment network name
        String upperBrand = brand.toUpperCase(Locale.ENGLISH);
        if(upperBrand.equals(StringSlicer.substring(103, ""))) return StringSlicer.substring(6, "");
        if(upperBrand.equals(StringSlicer.substring(39, ""))) return StringSlicer.substring(5, "");
        if(upperBrand.equals(StringSlicer.substring(24, ""))) return StringSlicer.substring(5, "");
        if(upperBrand.equals(StringSlicer.substring(4, ""))) return StringSlicer.substring(-6, "");
        if(upperBrand.equals(StringSlicer.substring(5, ""))) return StringSlicer.substring(-6, "");

        return null;
    }

    /**
     * Output is Base64 of JSON whose two inner fields are themselves Base64 of JSON. Any exception
     * is logged and yields an empty string, not null.
     */
    public static String generatePassThruFromApp(String token, String tokenReferenceID, String cardExpiry, String cardHolderName, String cardNumber){
        String rtnData="";
        try{
            Gson converter = new Gson();
            GoogleWallet googleWallet = new GoogleWallet(token,tokenReferenceID);
            //use gson for obj to json string conversion
            String googleWalletJson = converter.toJson(googleWallet);

            //base64 encoding
            String base64encodedGoogleWalletJson = IDIGoogleUtils.encodeBase64(googleWalletJson);

            // Only the first segment of the holder name goes into the card data, and an empty name
            // becomes "".
            String firstName = IDIGoogleUtils.extractFirstValidName(cardHolderName);
            PassThruCardDataFromApp passThruCardDataFromApp = new PassThruCardDataFromApp(cardNumber, cardExpiry, firstName);
            //base64 encoding
            String base64encodedCardDepStr = IDIGoogleUtils.encodeBase64(converter.toJson(passThruCardDataFromApp));

            // The outer object pairs a fixed label with the two already-encoded inner strings.
            PassThruFromApp passThruFromApp = new PassThruFromApp(StringSlicer.substring(667, ""), base64encodedGoogleWalletJson, base64encodedCardDepStr);
            rtnData = converter.toJson(passThruFromApp);
            //base64 enc the whole thing again...
            rtnData = IDIGoogleUtils.encodeBase64(rtnData);
        }catch(Exception e){
            MCSLogger log = new MCSLogger();
            log.error(StringSlicer.substring(33, ""), e.getMessage());
            return "";
        }
        return rtnData;
    }

    /**
     * NO_WRAP keeps the encoded text free of line breaks, so it can sit inside a JSON string value
     * unchanged.
     */
    private static String encodeBase64(String rawStr){
        try{
            byte[] bytes = rawStr.getBytes(StandardCharsets.UTF_8);
            return Base64.encodeToString(bytes, Base64.NO_WRAP);

        }catch(IDIGoogleUtilsException e){
            return null;
        }
    }

    /**
     * DEFAULT decoding also accepts input that contains line breaks, so wrapped and unwrapped
     * Base64 both decode.
     */
    private static String decodeBase64(String b64Str){
        try{
            byte[] bytes = Base64.decode(b64Str, Base64.DEFAULT);
            return new String(bytes, StandardCharsets.UTF_8);

        }catch(IDIGoogleUtilsException e){
            return null;
        }
    }

    public static String extractFirstValidName(String name){
        return firstSegment(name, StringSlicer.substring(507, ""));
    }

    /**
     * An empty str returns "" and an empty sep returns str unchanged; otherwise the text before
     * the first separator match is returned.
     */
    private static String firstSegment(String str, String sep){
        try{
            if(TextUtils.isEmpty(str))
                return "";
            else if(TextUtils.isEmpty(sep))
                return str;

            // split treats sep as a regular expression, so for "A-B" with separator "-" the result
            // is "A".
            String[] arr = str.split(sep);
            return arr[0];
        }catch(IDIGoogleUtilsException e){
            return null;
        }
    }
}
