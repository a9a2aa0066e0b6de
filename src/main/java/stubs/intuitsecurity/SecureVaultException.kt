// Stand-in for the secure-storage SDK's vault exception (com.intuit.security, not available):
// thrown when a vault is used while it is not open.
package com.intuit.security

class SecureVaultException(message: String?, cause: Throwable?) : Exception(message, cause)
