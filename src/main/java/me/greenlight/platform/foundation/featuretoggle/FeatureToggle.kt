package me.greenlight.platform.foundation.featuretoggle

/**
 * A feature toggle that can be used to control the state of a feature at runtime.
 *
 * @property name the toggle name/key that is configured on the backend
 * @property description a short description of the toggle state transitions
 * @property defaultValue the state the toggle should return if the toggle cannot be contacted or
 * has not been created on the server.
 */
data class FeatureToggle(
    val name: String,
    val description: String,
    val defaultValue: Boolean = false,
) {

    /**
     * Only the name is returned, so logs and string templates never show the description or
     * default value.
     */
    override fun toString(): String {
        return name
    }
}
