/*
 * Maps an environment name to an Environment by exact, case-sensitive match; any other string,
 * such as "prod", yields QAL1.
 */
package app.network

import com.banking.core.net.Environment

interface EnvironmentResolver {
    fun parse(value: String): Environment {
        return when (value) {
            "PROD" -> Environment.PROD
            "STAGE" -> Environment.STAGE
            "QAL1" -> Environment.QAL1
            "QAL2" -> Environment.QAL2
            "HTTPSIM" -> Environment.HTTPSIM
            else -> Environment.QAL1
        }
    }
}
