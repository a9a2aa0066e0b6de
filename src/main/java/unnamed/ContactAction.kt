/*
 * Data class pairing an id string with a ContactActionType, so two instances are equal when both
 * fields match.
 */
package unnamed

data class ContactAction(val id: String, val type: ContactActionType)
