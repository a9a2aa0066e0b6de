package unnamed

/**
 * Why a contact option is being confirmed: a new one is added or an existing one edited. Screens
 * pass the name under the "mfaFlowType" extra.
 */
enum class MFAFlowType {
    ADD,
    EDIT
}
