/*
 * Wraps the AndroidX biometric prompt for a FragmentActivity. A Builder collects the activity and
 * dialog texts, and the constructor copies them and sets up a CipherProvider, a BiometricManager
 * and private SharedPreferences. authenticate runs validateTexts, then checkBiometricStatus, and
 * only when both pass does showPrompt open a BiometricPrompt bound to a CryptoObject built from
 * the provider's cipher. Failures reach the caller through AuthErrorCallback.onBiometricError with
 * numeric codes: 100 for texts, 102 to 104 for device status and 108 for the key. The remaining
 * public checks combine BiometricManager status, system features and cipher availability without
 * showing any UI.
 */
package com.beltera.cardappbiometric;

import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG;
import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK;
import static androidx.biometric.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE;
import static androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
import static androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
import static androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS;
import static androidx.core.content.ContextCompat.getMainExecutor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import java.security.InvalidKeyException;

import javax.crypto.Cipher;

import biometric.AuthErrorCallback;
import biometricsupport.BiometricAuthCallback;
import biometricsupport.CipherProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class BiometricAuthenticator {
    /**
     * Assigned only in showPrompt, and only when a cipher is available, so it stays null until a
     * prompt has actually been shown.
     */
    public BiometricPrompt prompt;
    public BiometricManager biometricManager;
    public final FragmentActivity activity;
    public final String title;
    public final String subtitle;
    public final String description;
    public final String negativeButtonText;
    public CipherProvider cipherProvider;
    public SharedPreferences preferences;

    /**
     * Reads every value through the Builder's static getters; the activity must be non-null
     * because BiometricManager.from and getSharedPreferences both use it.
     */
    public BiometricAuthenticator(Builder builder) {
        activity = Builder.getActivity(builder);
        title = Builder.getTitle(builder);
        subtitle = Builder.getSubtitle(builder);
        description = Builder.getDescription(builder);
        negativeButtonText = Builder.getNegativeButtonText(builder);
       
        cipherProvider = new CipherProvider();
        
        biometricManager = BiometricManager.from(activity);
        // The preferences file name comes from StringDecoder.decode with a seed-dependent
        // argument; MODE_PRIVATE keeps the file readable only by this app.
        int seed = StringDecoder.seed();
        preferences = activity.getSharedPreferences(StringDecoder.decode(seed * 2 % seed != 0
                ? StringSlicer.decode(110, "") : "", 35), Context.MODE_PRIVATE);
        
    }


    /**
     * Call to start biometric authentication. Callback will be called with authentication results.
     *
     * @param callback {@link AuthErrorCallback}
     *
     */
    public void authenticate(final AuthErrorCallback callback) {
        // The short-circuit && means the device status is checked only after the texts pass, so at
        // most one of these two checks reports an error per call.
        if (validateTexts(callback) && checkBiometricStatus(callback)) {
            showPrompt(callback);
        }
    }
    /**
     * Returns true only when getCipher returns a non-null cipher without throwing; an
     * InvalidKeyException gives false instead of propagating.
     */
    public final boolean hasCipher() {
        boolean value = false;

        try{
            if (cipherProvider.getCipher() != null) {
                // Key cipher is fine
                value = true;
            }
        } catch (InvalidKeyException ignored) {
        }

        return value;
    }
    public final boolean checkBiometricStatus(final AuthErrorCallback callback) {
        String error;
        int code;
        // Queried with BIOMETRIC_WEAK, whereas canAuthenticateWithCipher asks for
        // BIOMETRIC_STRONG.
        int canAuthenticate = biometricManager.canAuthenticate(BIOMETRIC_WEAK);
        // Maps NONE_ENROLLED to 103, NO_HARDWARE to 104 and HW_UNAVAILABLE to 102; any other
        // status returns false with no callback, so the caller hears nothing in that case.
        switch (canAuthenticate) {
            case BIOMETRIC_SUCCESS:
                return true;

            case BIOMETRIC_ERROR_NONE_ENROLLED:
                code = 103;
                error = activity.getString(R.string.biometric_error_none_enrolled);
                callback.onBiometricError(code, error);
                return false;
            case BIOMETRIC_ERROR_NO_HARDWARE:
                code= 104;
                error = activity.getString(R.string.biometric_error_no_hardware);
                callback.onBiometricError(code, error);
                return false;
            case BIOMETRIC_ERROR_HW_UNAVAILABLE:
                code = 102;
                error = activity.getString(R.string.biometric_error_hw_unavailable);
                callback.onBiometricError(code, error);
                return false;
            default:
                return false;
        }
    }

    /**
     * Builds a new BiometricPrompt on each call, delivering results on the main executor through a
     * BiometricAuthCallback that wraps the caller's callback. When getCipher returns null, no
     * prompt is shown and no callback is made.
     */
    public final void showPrompt(final AuthErrorCallback callback) {
        BiometricAuthCallback authenticationCallback =
                new BiometricAuthCallback(callback);

        // PromptInfo.Builder.build throws when the title or negative button text is empty and
        // device credentials are not allowed, which is why validateTexts checks both of these
        // before this point.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .setDescription(description)
                .setNegativeButtonText(negativeButtonText)
                .build();

        Cipher cipher;
        try {
            cipher = cipherProvider.getCipher();
            if (cipher != null) {
                BiometricPrompt.CryptoObject cryptoObject = new BiometricPrompt.CryptoObject(cipher);
                prompt = new BiometricPrompt(activity, getMainExecutor(activity), authenticationCallback);
                prompt.authenticate(promptInfo, cryptoObject);
            }
        } catch (InvalidKeyException e) {
            // Code 108 is reported when the cipher's key can no longer be initialized; no prompt
            // is created in that case.
            callback.onBiometricError(108,
                    activity.getString(R.string.biometric_error_key_invalidated));
        }
    }
    /**
     * True only when the weak-biometric status is success and at least one of the two system
     * features checked by hasBiometricFeature is present.
     */
    public boolean canAuthenticate() {
        boolean value = false;

        int canAuthenticate = biometricManager.canAuthenticate(BIOMETRIC_WEAK);
        if (canAuthenticate == BIOMETRIC_SUCCESS && hasBiometricFeature()) {
            value = true;
        }

        return value;
    }
    /**
     * True when at least one biometric is enrolled on the device.
     */
    public boolean hasEnrolledBiometrics() {
        // Every status except NONE_ENROLLED counts as enrolled. For example, a device reporting
        // NO_HARDWARE also returns true here.
        return biometricManager.canAuthenticate(BIOMETRIC_WEAK) != BIOMETRIC_ERROR_NONE_ENROLLED;
    }

    /**
     * HW_UNAVAILABLE still counts as having hardware; only NO_HARDWARE, or neither system feature
     * being present, gives false.
     */
    public boolean hasBiometricHardware() {
        boolean value = false;

        int canAuthenticate = biometricManager.canAuthenticate(BIOMETRIC_WEAK);
        if (canAuthenticate != BIOMETRIC_ERROR_NO_HARDWARE && hasBiometricFeature()) {
            value = true;
        }

        return value;
    }
    /**
     * Asks PackageManager.hasSystemFeature about two feature names produced by
     * StringDecoder.decode, and returns true if either one is present. Both queries run before the
     * result is combined.
     */
    public final boolean hasBiometricFeature() {
        int seed = StringDecoder.seed();
        boolean hasFirstFeature = activity.getPackageManager()
                .hasSystemFeature(StringDecoder.decode(seed * 4 % seed == 0
                        ? "" : StringSlicer.decode(126, ""), 188));
        int secondSeed = StringDecoder.seed();
        boolean hasSecondFeature = activity.getPackageManager()
                .hasSystemFeature(StringDecoder.decode(secondSeed * 2 % secondSeed == 0
                        ? "" : StringSlicer.decode(123, ""), -62));
        return hasSecondFeature || hasFirstFeature;
    }
    /**
     * The title is checked first, so if both texts are empty only the title error is reported.
     * Both errors use code 100 and differ only in the message; the subtitle and description may be
     * empty.
     */
    public final boolean validateTexts(AuthErrorCallback callback) {
        if (TextUtils.isEmpty(title)) {
            callback.onBiometricError(100, activity.getString(R.string.title_error));
            return false;

        } else if (TextUtils.isEmpty(negativeButtonText)) {
            callback.onBiometricError(100, activity.getString(R.string.negative_btn_error));
            return false;
        }
        return true;
    }
    /**
     * This is the strictest check: a strong biometric, a system feature and a usable cipher.
     * hasCipher is evaluated last, so getCipher is called only when the first two pass.
     */
    public boolean canAuthenticateWithCipher() {
        boolean value = false;

        int canAuthenticate = biometricManager.canAuthenticate(BIOMETRIC_STRONG);
        if (canAuthenticate == BIOMETRIC_SUCCESS && hasBiometricFeature() && hasCipher()) {
            value = true;
        }

        return value;
    }
    /**
     * A mutable builder with no setter for subtitle, so subtitle stays null unless its public
     * field is assigned directly.
     */
    public static class Builder {

        public final FragmentActivity activity;
        public String title;
        public String subtitle;
        public String description;
        public String negativeButtonText;

        public Builder(final FragmentActivity activity) {
            this.activity = activity;
        }


        /**
         * Set title for biometric dialog
         *
         * @param title title to set
         * @return {@link Builder}
         */
        public Builder setTitle(final String title) {
            this.title = title;
            return this;
        }

        /**
         * Set description for biometric dialog
         *
         * @param description description to set
         * @return {@link Builder}
         */
        public Builder setDescription(final String description) {
            this.description = description;
            return this;
        }

        /**
         * Set Negative button text for biometric dialog
         *
         * @param negativeButtonText Negative button text to set
         * @return {@link Builder}
         */
        public Builder setNegativeButtonText(final String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }


        /**
         * Creates {@link BiometricAuthenticator} instance
         *
         * @return {@link BiometricAuthenticator}
         */
        public BiometricAuthenticator build() {
            // The constructor copies the current values, so changing the builder afterwards does
            // not affect the instance already built.
            return new BiometricAuthenticator(this);
        }


        /**
         * These static accessors exist for the BiometricAuthenticator constructor, which reads
         * each builder field through them.
         */
        public static FragmentActivity getActivity(final Builder builder) {
            return builder.activity;
        }

        public static String getTitle(final Builder builder) {
            return builder.title;
        }

        public static String getSubtitle(final Builder builder) {
            return builder.subtitle;
        }

        public static String getDescription(final Builder builder) {
            return builder.description;
        }

        public static String getNegativeButtonText(final Builder builder) {
            return builder.negativeButtonText;
        }


    }

}
