package unnamed

/**
 * The kind of contact a one-time code can go to. info is the label the add-option screen shows,
 * and name ("PHONE", "EMAIL") is what the screens pass on as the mfaContactType extra.
 */
enum class ContactType(val info: String) {
    PHONE("Phone"),
    EMAIL("Email");

    companion object {
        /** The type whose label is info, or null when none has it. */
        @JvmStatic
        fun fromInfo(info: String?): ContactType? = values().firstOrNull { it.info == info }
    }
}
