package biometricsupport;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

import biometric.AuthErrorCallback;

/**
 * Passes the end of a biometric prompt to the card app's callback: success, or the error code and
 * message. A single failed attempt leaves the prompt open for another.
 */
public class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {

    private final AuthErrorCallback callback;

    public BiometricAuthCallback(AuthErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        callback.onBiometricSuccess();
    }

    @Override
    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
        callback.onBiometricError(errorCode, errString);
    }
}
