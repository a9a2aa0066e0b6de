/*
 * Builds key-value pairs that all share the key "flow" and name the active money flow.
 */
package me.greenlight.movemoney.v2

class LogTag {
    object MoneyMoveFlow {
        private const val key = "flow"
        fun add() = key to "add"
        fun send() = key to "send"
        fun move() = key to "move"
    }
}
