package com.banking.core.commands

/** How a command's response is cached. */
enum class CachePolicy {
    /** Never cached; every execute goes to the network. */
    NO_CACHE,

    /** Kept in memory until the session's cache is cleared (logout). */
    SESSION
}
