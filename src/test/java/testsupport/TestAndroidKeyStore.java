/*
 * Registers a security provider named AndroidKeyStore whose KeyStore and AES KeyGenerator services
 * share one static in-memory PKCS12 key store. install must run before either service is
 * requested. AesKeyGenerator stores each key it makes under the alias from its
 * KeyGenParameterSpec, and Store reads, lists and deletes entries in that same key store. As a
 * result, a key generated through the AndroidKeyStore provider is later found through
 * KeyStore.getInstance("AndroidKeyStore"). Certificates are never kept.
 */
package testsupport;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Date;
import java.util.Enumeration;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * The device's "AndroidKeyStore" for tests on the JVM, which has none: AES keys generated for an
 * alias (KeyGenParameterSpec) are kept in an in-memory key store, so that encrypted preferences
 * can make and use their master key.
 */
public final class TestAndroidKeyStore {
    /**
     * Every entry is written and read with this empty password, whatever password a caller passes,
     * so reads always match writes.
     */
    private static final char[] NO_PASSWORD = new char[0];
    /**
     * Shared by the generator and the store; null until install creates it.
     */
    private static KeyStore keys;

    private TestAndroidKeyStore() {
    }

    public static synchronized void install() {
        // A second call finds the provider registered and returns, keeping the existing key store
        // and its keys.
        if (Security.getProvider("AndroidKeyStore") != null) {
            return;
        }
        try {
            keys = KeyStore.getInstance("PKCS12");
            // Loading with a null stream initializes an empty key store; a KeyStore can't be used
            // before load.
            keys.load(null, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // The empty anonymous subclass is needed because Provider's constructors are protected.
        Provider provider = new Provider("AndroidKeyStore", "1.0", "in-memory key store for tests") {
        };
        // Each entry maps type.algorithm to a class name that the JCA instantiates by reflection,
        // so Store and AesKeyGenerator must stay public with no-argument constructors.
        provider.put("KeyStore.AndroidKeyStore", Store.class.getName());
        provider.put("KeyGenerator.AES", AesKeyGenerator.class.getName());
        // addProvider puts the provider last in preference order, so a plain request for AES still
        // resolves to an earlier provider.
        Security.addProvider(provider);
    }

    public static final class AesKeyGenerator extends KeyGeneratorSpi {
        private String alias;
        private int size = 256;

        @Override
        protected void engineInit(SecureRandom random) {
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // The cast means only a KeyGenParameterSpec is accepted; any other spec throws
            // ClassCastException.
            KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
            alias = spec.getKeystoreAlias();
            // A non-positive size in the spec falls back to 256 bits.
            size = spec.getKeySize() > 0 ? spec.getKeySize() : 256;
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            size = keySize;
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                // Naming SunJCE keeps this request away from this provider's own AES entry.
                KeyGenerator generator = KeyGenerator.getInstance("AES", "SunJCE");
                generator.init(size);
                SecretKey key = generator.generateKey();
                // Storing the key under the alias is what lets Store.engineGetKey find it later.
                keys.setKeyEntry(alias, key, NO_PASSWORD, null);
                return key;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            try {
                // The caller's password is ignored in favour of NO_PASSWORD.
                return keys.getKey(alias, NO_PASSWORD);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            // Secret-key entries carry no certificates, so chain and certificate lookups return
            // null.
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // No creation time is recorded; each call returns the current time.
            return new Date();
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            try {
                keys.setKeyEntry(alias, key, NO_PASSWORD, chain);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            try {
                keys.deleteEntry(alias);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Enumeration<String> engineAliases() {
            try {
                return keys.aliases();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            try {
                return keys.containsAlias(alias);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public int engineSize() {
            try {
                return keys.size();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Certificate entries can't be added, so every alias present is a key entry.
            return engineContainsAlias(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        /**
         * Store and load do nothing, so a later load(null) on a new KeyStore instance still sees
         * the keys already generated in this JVM.
         */
        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }
}
