package me.greenlight.platform.authentication.migration

import me.greenlight.platform.foundation.featuretoggle.FeatureToggle

object AuthenticationFeatureToggle {
    /**
     * On: requests carry the v2 token and a 401 goes to the v2 authenticator. Off: v1.
     */
    val authenticationV2 = FeatureToggle(
        name = "authentication_v2",
        description = "Switches the authentication from v1 to v2",
    )
}
