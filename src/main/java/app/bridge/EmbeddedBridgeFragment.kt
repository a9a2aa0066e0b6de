package app.bridge

import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment

/** A bridge page shown inside another screen rather than as a popup of its own. */
open class EmbeddedBridgeFragment : BridgeFragment()
