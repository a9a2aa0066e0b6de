// Stand-in for the IBM Trusteer SDK's risk-assessment exception (not available): the SDK call
// that failed and its return code.
package com.banking.bankinglibrary.ibm.trusteer

class TasDraException(val methodName: String, val returnCode: Int) : Exception("$methodName failed: $returnCode")
