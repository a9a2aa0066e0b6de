// Stand-in for the device-identity mobile SDK's security exception (com.di.mobilesdk, not
// available): thrown by the SDK's secure storage when it is not initialised.
package com.di.mobilesdk.exceptions

class SecurityException(message: String? = null) : Exception(message)
