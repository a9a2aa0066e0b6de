package screens

/**
 * The accounts part of the home page, as the accounts state keeps it: what the home page asks of
 * it. The answers reach the home page through the accounts state.
 */
interface AccountsScreen {
    /** Loads the user's own accounts; [refresh] asks the server for a fresh copy. */
    fun loadInternalAccounts(refresh: Boolean)

    /** Loads the user's accounts at other institutions. */
    fun loadExternalAccounts()

    /** Saves the account's favourite state as the opposite of [favorite]'s, then loads the own accounts again. */
    fun toggleFavorite(favorite: com.banking.accounts.models.IconTitleIconModel)
}
