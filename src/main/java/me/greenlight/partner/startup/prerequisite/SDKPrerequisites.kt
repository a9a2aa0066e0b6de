package me.greenlight.partner.startup.prerequisite

import javax.inject.Inject

/**
 * A set of initialization prerequisites that are each verified by [run].
 */
class SDKPrerequisites @Inject constructor(
    private val prerequisites: Set<@JvmSuppressWildcards InitializationPrerequisite>
) {
    fun run() {
        // Runs in set iteration order; an exception from one skips the rest.
        prerequisites.forEach { it.verify() }
    }
}
