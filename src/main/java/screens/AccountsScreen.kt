package screens

/** The accounts part of the home page, as the accounts state keeps it. */
interface AccountsScreen
