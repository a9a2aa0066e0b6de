package fingerprintauth

import com.banking.bankinglibrary.fingerprint.FingerPrintState

/**
 * The result of a fingerprint prompt: its state and, for an error, the FingerprintManager error
 * code (e.g. FINGERPRINT_ERROR_LOCKOUT).
 */
class FingerprintResult(val state: FingerPrintState?, val errorCode: Int)
