package me.greenlight.platform.core.data.movefunds

/**
 * Kind of a MoveFundsSource, sent as its type string. A source is a rule (a spending or savings
 * bucket) unless told otherwise.
 */
enum class MoveFundsType(val type: String) {
    RULE("rule"),
}
