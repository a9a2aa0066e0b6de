/*
 * Uses an asymmetric key pair held in a key store to turn strings into Base64 ciphertext and back.
 * The constructor gets and loads the key store once, and generateSecureKey creates the key pair
 * only when its alias is absent. encryptData and decryptData both get their cipher from
 * createCipher, which uses the public key to encrypt and the private key to decrypt. Without a
 * stored key pair, createCipher returns null and nothing is encrypted or decrypted. Failures are
 * logged, not thrown, so encryptData returns null and decryptData returns an empty string.
 */
package com.beltera.mcs.keystore;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.text.TextUtils;
import android.util.Base64;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

public class SecureKeyStore {

    /**
     * Stays null if KeyStore.getInstance fails. createCipher and generateSecureKey check for null
     * before using it.
     */
    KeyStore keyStore;
    Context context;

    private final static String logTag = "";
    private static MCSLogger logger;
    static {
        try {
            // Static so that every instance shares one logger.
            logger = new MCSLogger();
        } catch (com.beltera.mcs.keystore.SecureKeyStore.Exception e) {}
    }

    /**
     * This nested class shadows java.lang.Exception inside SecureKeyStore. That is why the catch
     * blocks below spell out java.lang.Exception to catch everything.
     */
    public class Exception extends RuntimeException {
        private Exception (String message) {
            super(message);
        }
    }

    public SecureKeyStore(Context context) {
        this.context = context;

        try {
            keyStore = KeyStore.getInstance(
            StringDecoder.regionMatches(""
            ,2501));
            // A KeyStore must be loaded before containsAlias or getKey will work. A null stream
            // loads it without reading any file or password.
            keyStore.load(null);
        }
        catch (NoSuchAlgorithmException | CertificateException | IOException | KeyStoreException e) {
            logger.error(logTag, StringDecoder.regionMatches("", 3355), e);
        }
    }

    // Builds a cipher from the key pair stored under the given alias; returns null if the alias is missing or setup fails.
    private Cipher createCipher(String keyName, int mode, boolean noPadding) {
        // A null or empty name falls back to a default alias. encryptData relies on this by
        // passing null.
        if (TextUtils.isEmpty(keyName)) {
            keyName = StringSlicer.substring(9, "");
        }

        Cipher cipher = null;

        try {
            if (keyStore!=null && keyStore.containsAlias(keyName)) {
                PrivateKey privateKey = (PrivateKey) keyStore.getKey(keyName, null);
                Certificate certificate = keyStore.getCertificate(keyName);
                PublicKey publicKey = certificate.getPublicKey();

                String transformation = StringSlicer.substring(13, "");
                // The flag chooses between two transformation strings. Data must be decrypted with
                // the same flag value it was encrypted with.
                if (noPadding) {
                    transformation = StringSlicer.substring(1911,"");
                }

                cipher = Cipher.getInstance(transformation);
                // Only these two modes initialise the cipher. Every call in this class passes one
                // of them.
                if (mode == Cipher.ENCRYPT_MODE) {
                    cipher.init(mode, publicKey);
                }
                else if (mode == Cipher.DECRYPT_MODE) {
                    cipher.init(mode, privateKey);
                }
            }
        }
        catch(NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException |
             KeyStoreException | UnrecoverableEntryException e) {

            logger.error(
                    logTag,
                    StringSlicer.substring(413, "")
                    , e);
        }

        return cipher;
    }

    public String decryptData(String keyName, String encryptedData, boolean noPadding) {
        String plaintext = "";

        if (TextUtils.isEmpty(encryptedData))
            return "";

        try {
            Cipher cipher = createCipher(keyName, Cipher.DECRYPT_MODE, noPadding);
            if (cipher!=null) {
                // The CipherInputStream decrypts as it reads. Reading one byte at a time until -1
                // collects the whole plaintext, including the final block.
                CipherInputStream cipherInputStream = new CipherInputStream(new ByteArrayInputStream(
                        Base64.decode(encryptedData, Base64.DEFAULT)), cipher);
                ArrayList<Byte> values = new ArrayList<>();
                int nextByte;
                while ((nextByte = cipherInputStream.read()) != -1) {
                    values.add((byte) nextByte);
                }
                cipherInputStream.close();

                // The boxed list is copied into a primitive array because the String constructor
                // needs a byte[].
                byte[] bytes = new byte[values.size()];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = values.get(i);
                }

                // Decodes as UTF-8 to match the getBytes call in encryptData.
                plaintext = new String(bytes, 0, bytes.length, StandardCharsets.UTF_8);
            }
        }
        catch(java.lang.Exception e) {
            // Only the exception message is logged, not the stack trace.
            logger.error(logTag, StringDecoder.regionMatches("", 1239)+e.getMessage());
        }

        return plaintext;
    }

    public String encryptData(String plaintext) {
        String encryptedData = null;

        if (plaintext == null)
            return encryptedData;

        try {
            // The null name selects the default alias. The flag is always true, so callers must
            // decrypt this output with noPadding set to true.
            Cipher cipher = createCipher(null, Cipher.ENCRYPT_MODE, true);
            if (cipher!=null) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream,
                        cipher);
                cipherOutputStream.write(plaintext.getBytes(StandardCharsets.UTF_8));
                // Closing the stream finalises the cipher and writes the last block. toByteArray
                // must come after close, or the ciphertext is cut short.
                cipherOutputStream.close();
                byte[] bytes = outputStream.toByteArray();

                // Base64.DEFAULT inserts line breaks. decryptData decodes with the same flag.
                encryptedData = Base64.encodeToString(bytes, Base64.DEFAULT);

                // Every match of the pattern is removed from the encoded text before it is
                // returned.
                if (encryptedData !=null)
                    encryptedData = encryptedData.replaceAll(StringSlicer.substring(2695, ""), "");
            }
        }
        catch(java.lang.Exception e) {
            logger.error(logTag, StringSlicer.substring(671, "")+e.getMessage());
        }

        return encryptedData;
    }

    /**
     * Returns true only when a new pair was generated. It returns false when keyStore is null or
     * the alias already exists. Unlike the other methods, it passes key store and generator
     * exceptions to the caller.
     */
    public boolean generateSecureKey()
        throws KeyStoreException, NoSuchAlgorithmException,
        NoSuchProviderException, InvalidAlgorithmParameterException {

        boolean keyRetrieved = false;
        if (keyStore!=null) {
            String keyName = StringDecoder.regionMatches("", 40);
            if (!keyStore.containsAlias(keyName)) {

                Calendar startCal  = Calendar.getInstance();
                Calendar endCal = Calendar.getInstance();
                // The certificate is valid from the current moment until the same moment five
                // years later.
                endCal.add(Calendar.YEAR, 5);
                KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                        .setAlias(StringDecoder.regionMatches("", 6))
                        .setSubject(new X500Principal(StringDecoder.regionMatches("", 6)))
                        .setSerialNumber(BigInteger.ONE)
                        .setStartDate(startCal.getTime())
                        .setEndDate(endCal.getTime())
                        .build();

                KeyPairGenerator generator = KeyPairGenerator
                        .getInstance(StringDecoder.regionMatches("", -66),
                                StringDecoder.regionMatches("", 5));
                generator.initialize(spec);
                // The returned pair is not kept. createCipher later reads the keys back from
                // keyStore by alias.
                generator.generateKeyPair();

                keyRetrieved = true;
            }
        }

        return keyRetrieved;
    }
}
