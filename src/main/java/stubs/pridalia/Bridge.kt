// Stand-in for the payments web SDK (com.pridalia, not available): the SDK's bridge errors.
package com.pridalia.dps.mobile.sdk.bridge.controller

class Bridge {
    class NullPointerException : java.lang.NullPointerException()
}
