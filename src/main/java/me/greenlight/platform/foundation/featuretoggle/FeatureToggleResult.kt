package me.greenlight.platform.foundation.featuretoggle

/**
 * Encapsulates both the toggle state as well as the accompanying variables
 * and their values.
 *
 * @property name the toggle name/key that is configured on the backend
 * @property isEnabled [Boolean] for whether the toggle is enabled or disabled
 * @property variables optional [Map] of variables and their values associated for the [variant]
 * @property variant optional string representation of the variant string associated with the
 * [FeatureToggleResult]
 */
data class FeatureToggleResult(
    val name: String,
    val isEnabled: Boolean,
    val variables: Map<String, Any> = emptyMap(),
    val variant: String? = null,
) {

    /**
     * Get a variable for the current [FeatureToggleResult] with a given [variableKey].
     *
     * If the [variableKey] does not exist in the toggle's [variables] or if the [variableKey]
     * returns an object not of [T] then null is returned.
     */
    inline fun <reified T> getVariable(variableKey: String): T? {
        val variableValue: T? = try {
            // getValue throws when the key is absent, and the reified cast throws on a type
            // mismatch; both become null.
            variables.getValue(variableKey) as T
        } catch (e: NoSuchElementException) {
            null.also { "$name toggle does not contain $variableKey" }
        } catch (e: ClassCastException) {
            null.also { "$variableKey is not of type ${T::class.java.simpleName}" }
        }
        return variableValue
    }

    /**
     * Only the name is returned, so logs and string templates never show the enabled state,
     * variables or variant.
     */
    override fun toString(): String {
        return name
    }
}
