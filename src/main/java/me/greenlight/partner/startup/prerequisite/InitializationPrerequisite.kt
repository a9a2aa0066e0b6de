package me.greenlight.partner.startup.prerequisite

/**
 * A condition verified by [SDKPrerequisites.run] on every SDK init, before the start-up tasks
 * run.
 */
interface InitializationPrerequisite {
    fun verify()
}
