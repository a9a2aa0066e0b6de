package biometric;

/**
 * Told how a biometric sign-in ended: success, or the error code and message of the prompt.
 */
public interface AuthErrorCallback {

    void onBiometricSuccess();

    void onBiometricError(int errorCode, CharSequence errString);
}
