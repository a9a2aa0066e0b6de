// Stand-in for the payments web SDK (com.pridalia, not available): the fragment a session bridge
// makes for its session (the SDK's web page; here an empty bridge fragment).
package com.pridalia.dps.mobile.sdk.bridge.controller

import androidx.fragment.app.Fragment

fun SessionBridge.a(): Fragment = BridgeFragment()
