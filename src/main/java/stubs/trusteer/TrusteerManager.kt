// Stand-in for the IBM Trusteer (TAS) malware-detection SDK facade (not available): the SDK is
// never present, so initialize answers NOT_AVAILABLE and no risk assessment is made.
package trusteer

import android.content.Context

class TrusteerManager private constructor() {
    /** A device risk assessment: b() its name ("malware.any"), d() its score. */
    class RiskAssessment(private val name: String, private val score: Int) {
        fun b(): String = name

        fun d(): Int = score
    }

    fun initialize(clientKey: String?, context: Context): Int = NOT_AVAILABLE

    fun getResultDescription(result: Int): String =
        if (result == NOT_AVAILABLE) "Trusteer SDK not available" else "Result $result"

    fun getRiskAssessments(): List<RiskAssessment>? = emptyList()

    fun getMalwareInfo(assessment: RiskAssessment): String = ""

    companion object {
        private const val NOT_AVAILABLE = -1
        private val INSTANCE = TrusteerManager()

        @JvmStatic
        fun getInstance(): TrusteerManager = INSTANCE
    }
}
