/*
 * Hashes strings with a MAC keyed by the device UUID, and encrypts or decrypts strings through
 * stores held by MCSApplicationInitializer. validatePasscode hashes a value and compares the
 * Base64 result with a stored passcode. The alias-based decryptData asks the secure key store
 * twice, with its flag true and then false. If both give nothing, it falls back to a local cipher
 * keyed from the package name, running buildKeyMaterial, then deriveSecretKey, then
 * decryptBase64String. The public helpers catch exceptions, log them and return an empty string
 * instead of throwing.
 */
package com.beltera.mcs.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.beltera.mcs.MCSApplicationInitializer;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class OnDotCryptoUtils {
    /**
     * Shared by every static method to log caught exceptions; the static block creates it before
     * any call.
     */
    private static MCSLogger logger;

    static {
        logger = new MCSLogger();
    }

    /**
     * Throws so the utility class can never be instantiated, even through reflection.
     */
    private OnDotCryptoUtils() {
        throw new IllegalStateException(StringSlicer.substring(-49, ""));
    }

    /**
     * The key is the UTF-8 bytes of the device UUID string, and the MAC runs over the UTF-8 bytes
     * of data. isCompressed only appears in the log message.
     */
    public static String encryptHmacSha1(String data, boolean isCompressed, Context context) {
        String finalData;
        try {
            // Null or empty input returns at once without reading the device UUID or resources.
            if (TextUtils.isEmpty(data)) {
                return "";
            }

            DeviceUuidFactory uuid = new DeviceUuidFactory(context);
            byte[] salt = uuid.getDeviceUuid().toString().getBytes(StandardCharsets.UTF_8);
            // The one resource name sets both the key spec algorithm and the Mac instance, so they
            // cannot disagree.
            String algorithm = context.getResources().getString(R.string.encr_algorithm);

            SecretKey secretKey = new SecretKeySpec(salt, algorithm);

            Mac mac = Mac.getInstance(algorithm);
            mac.init(secretKey);

            byte[] raw = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));

            // Base64.DEFAULT ends the text with a newline, and trim removes it. A 20-byte MAC
            // gives 28 characters, with no inner line break.
            finalData = Base64.encodeToString(raw, Base64.DEFAULT).trim();

        } catch (Exception e) {

            logger.debug(StringSlicer.substring(343, ""), isCompressed + e.getMessage());
            finalData = "";
        }
        return finalData;
    }

    public static boolean validatePasscode(Context context, String passcode, String toDecrypt) {
        boolean isValidPasscode = false;
        // The hash is compared ignoring case. When hashing fails it yields an empty string, which
        // is what gets compared.
        toDecrypt = encryptHmacSha1(toDecrypt, true, context);
        if (toDecrypt.equalsIgnoreCase(passcode)) {
            isValidPasscode = true;
        }

        return isValidPasscode;
    }

    public static String encryptData(String data, Context context) {
        String retData = "";
        try {
            // Returns an empty string when there is no store or data is empty, leaving the store
            // untouched.
            if (MCSApplicationInitializer.getInstance().getSecureKeyStore(context) != null) {
                if (!TextUtils.isEmpty(data))
                    retData = MCSApplicationInitializer.getInstance().getSecureKeyStore(context).encryptData(data);
            }
        } catch (Exception e) {
            logger.debug(StringDecoder.regionMatches("", -28),
                    context + StringDecoder.regionMatches("", -42) + e.getMessage());

        }
        return retData;
    }

    public static String decryptData(String alias, String data, Context context) {

        String retData = "";
        try {
            if (MCSApplicationInitializer.getInstance().getSecureKeyStore(context) != null) {
                if (!TextUtils.isEmpty(data)) {
                    retData = MCSApplicationInitializer.getInstance().getSecureKeyStore(context).decryptData(alias, data, true);
                    if (TextUtils.isEmpty(retData)) {
                        // Runs only when the first attempt returned null or empty.
                        retData = MCSApplicationInitializer.getInstance().getSecureKeyStore(context).decryptData(alias, data, false);
                    }
                    // Fall back to local decryption with a key derived from the package name
                    if (TextUtils.isEmpty(retData)) {
                        byte[] keyMaterial = buildKeyMaterial(context, false);
                        SecretKey derivedKey = deriveSecretKey(keyMaterial, context);
                        retData = decryptBase64String(data, derivedKey, context);
                    }
                }
            }
        } catch (Exception e) {
            logger.debug(StringSlicer.substring(6, ""),
                    context + e.getMessage());
        }
        return retData;
    }

    public static String decryptData(String data,
                                     Context context,
                                     boolean isCompressed) {
        String retData = "";
        try {
            // isCompressed plays no part in decryption and only reaches the log line.
            if (MCSApplicationInitializer.getInstance().getDataIdentifier(context) != null) {
                if (!TextUtils.isEmpty(data))
                    retData = MCSApplicationInitializer.getInstance().getDataIdentifier(context).decrypt(data);
            }
        } catch (Exception e) {
            logger.debug(StringDecoder.regionMatches("", 80),
                    StringDecoder.regionMatches("", 85) + isCompressed + e.getMessage());

        }
        return retData;
    }

    /**
     * Builds key material from the package name bytes followed by a fixed suffix.
     *
     * @param context application context
     * @param isCompressed unused
     * @return key material
     */
    private static byte[] buildKeyMaterial(Context context, boolean isCompressed) {
        String packageName = context.getApplicationContext().getPackageName();
        byte[] packageBytes = toUtf8Bytes(packageName.toCharArray());
        // KEY_SUFFIX_PLACEHOLDER: fill suffix[0..26] with the 27 key suffix bytes
        byte[] suffix = new byte[27];

        // Package name bytes come first, then the suffix. For a 3-byte name the result is 30
        // bytes: indexes 0 to 2 hold the name and 3 to 29 the suffix.
        int totalLen = packageBytes.length + suffix.length;
        byte[] result = new byte[totalLen];

        for (int i = 0; i < totalLen; i++) {
            if (i < packageBytes.length) {
                result[i] = packageBytes[i];
            } else {
                result[i] = suffix[i - packageBytes.length];
            }
        }
        return result;
    }

    /**
     * Encodes without building an intermediate String.
     */
    private static byte[] toUtf8Bytes(char[] chars) {
        CharBuffer cb = CharBuffer.wrap(chars);
        ByteBuffer bb = StandardCharsets.UTF_8.encode(cb);
        // The encoder's backing array can be longer than its content, so only position to limit is
        // copied.
        byte[] result = Arrays.copyOfRange(bb.array(),
                bb.position(),
                bb.limit());
        // Clears the encoder's buffer, so the returned array is the only one left holding the
        // bytes.
        Arrays.fill(bb.array(), (byte) 0);
        return result;
    }

    /**
     * Returns null when an exception is caught; the later cipher init then fails and decryption
     * yields an empty string.
     */
    private static SecretKey deriveSecretKey(byte[] secretMaterial, Context context) {
        SecretKey key = null;
        try {
            byte[] key256 = new byte[32];
            Arrays.fill(key256, (byte) 0);
            // Copies at most 32 bytes. 40 bytes of material are cut to the first 32, while 20
            // bytes fill indexes 0 to 19 and leave 20 to 31 zero.
            System.arraycopy(secretMaterial,
                    0, key256,
                    0,
                    secretMaterial.length < key256.length ? secretMaterial.length : key256.length
            );

            String algorithm = context.getResources().getString(R.string.algorithm);
            key =  new SecretKeySpec(key256, algorithm);

        } catch (Exception e) {
            logger.debug(StringDecoder.regionMatches("", 103),
                    e.getMessage());

        }
        return key;
    }

    /**
     * Decrypts bytes with the configured cipher and a zero IV.
     * @param data to decrypt
     * @param secretKey to decrypt
     * @param iv unused
     * @param context local context
     * @return decrypted value
     */
    private static String decryptWithCipher(byte[] data, SecretKey secretKey, byte[] iv, Context context) {
        String retData;
        try {
            String algorithm = context.getResources().getString(R.string.cipher_algorithm);
            Cipher cipher = Cipher.getInstance(algorithm);
            byte[] zeroIV = new byte[16];  // Fixed zero IV
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(zeroIV));

            // Padding or key errors land in the catch, giving an empty string rather than an
            // exception.
            byte[] decryptedBytes = cipher.doFinal(data);
            retData =  new String(decryptedBytes, StandardCharsets.UTF_8);

        } catch (Exception e) {
            logger.debug(StringDecoder.regionMatches("", 160),
                    e.getMessage());
            retData = "";
        }
        return retData;
    }

    private static String decryptBase64String(String base64Cipher, SecretKey secretKey, Context context) {
        // Malformed Base64 throws IllegalArgumentException here, outside decryptWithCipher's try,
        // so the calling decryptData catches it.
        return decryptWithCipher(decodeBase64(base64Cipher), secretKey, null, context);
    }


    private static byte[] decodeBase64(String base64) {
        return Base64.decode(base64, Base64.NO_WRAP);
    }
}
