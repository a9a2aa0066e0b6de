package util;

import com.banking.bankinglibrary.utils.PreferenceStore;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Map;

import credentials.SecureVault;
import prefs.PreferenceKeyNames;
import vault.VaultManager;
import vault.VaultSessionProvider;
import vaultkeys.CredentialKeys;

/** The signed-in user's data kept on the device. */
public final class HashUtils {
    private HashUtils() {
    }

    /**
     * The user's feature flags as the server sent them (a JSON object; "user_new_feature" lists
     * the features new to the user), or an empty string.
     */
    public static String getUserFeatures() {
        return PreferenceStore.getStringForKey("userFeatures", "");
    }

    /**
     * Keeps the consumer key and secret the server issued for the signed-in session in that
     * session's vault. False when the vault is not open, so nothing could be saved.
     */
    public static boolean saveCredentials(String consumerKey, String consumerSecret) {
        SecureVault vault = VaultManager.getVault(VaultSessionProvider.current());
        if (!vault.isOpen()) {
            return false;
        }
        vault.put(CredentialKeys.consumerKeyAlias(), consumerKey);
        vault.put(CredentialKeys.consumerSecretAlias(), consumerSecret);
        return true;
    }

    /** The consumer key the server issued to this device for the signed-in session, or null. */
    public static String getDeviceId() {
        return VaultManager.getVault(VaultSessionProvider.current()).get(CredentialKeys.consumerKeyAlias());
    }

    /** The vaults' names by profile key: the signed-in profile's is the session's own vault. */
    public static Map<String, String> getVaultStorage() {
        return Collections.singletonMap(PreferenceKeyNames.getCurrentProfileKey(), VaultSessionProvider.current());
    }

    /** Drops the named vault and the credentials in it; false when there was no such vault. */
    public static boolean removeVault(String vaultName) {
        return VaultManager.remove(vaultName);
    }

    /** The SHA-256 hash of the value, as lower-case hex; the stand-in for an account number. */
    public static String hash(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
