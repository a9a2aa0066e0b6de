// Stand-in for the payments web SDK (com.pridalia, not available): a web session opened for an
// activity.
package bridgesession

import android.app.Activity
import bridgeconfig.SessionConfig

class Session(val activity: Activity, val config: SessionConfig)
