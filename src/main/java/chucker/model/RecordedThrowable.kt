/*
 * Mutable record of one captured throwable, including its full content.
 */
package chucker.model

data class RecordedThrowable(
    var id: Long?,
    var tag: String?,
    var date: Long?,
    var clazz: String?,
    var message: String?,
    var content: String?
)
