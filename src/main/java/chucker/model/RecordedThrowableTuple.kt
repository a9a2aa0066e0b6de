/*
 * Same fields as RecordedThrowable except the content text.
 */
package chucker.model

data class RecordedThrowableTuple(
    var id: Long?,
    var tag: String?,
    var date: Long?,
    var clazz: String?,
    var message: String?
)
