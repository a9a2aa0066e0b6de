package biometricsupport;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * The cipher that a biometric sign-in unlocks: AES with a key of the Android key store that only
 * a biometric authentication may use and that a new enrolment invalidates.
 */
public class CipherProvider {

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String KEY_NAME = "card_app_biometric_key";

    /**
     * The cipher, ready to encrypt; null when the key store cannot give one.
     *
     * @throws InvalidKeyException when the key is no longer valid (a biometric was enrolled or
     *                             removed since it was made).
     */
    public Cipher getCipher() throws InvalidKeyException {
        try {
            KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
            keyStore.load(null);
            if (!keyStore.containsAlias(KEY_NAME)) {
                createKey();
            }
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher;
        } catch (InvalidKeyException e) {
            throw e;
        } catch (GeneralSecurityException | IOException e) {
            return null;
        }
    }

    private void createKey() throws GeneralSecurityException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setUserAuthenticationRequired(true)
                .setInvalidatedByBiometricEnrollment(true)
                .build());
        keyGenerator.generateKey();
    }
}
