package me.greenlight.platform.core.data.chores

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every keyed field may be null. dayOfWeeks and hideDivider carry no c_2 key and are mutable,
 * unlike the other fields.
 */
data class ChoreActualResponse(
    @c_2("_name") val _name: String? = null,
    @c_2("_description") val _description: String? = null,
    @c_2("id") val id: Long? = null,
    @c_2("child_id") val childId: Int? = null,
    @c_2("thedate") val thedate: String? = null,
    @c_2("template_id") val templateId: Int? = null,
    @c_2("date_complete") val dateComplete: String? = null,
    @c_2("created_at") val createdAt: String? = null,
    @c_2("updated_at") val updatedAt: String? = null,
    @c_2("ChoreChildTemplate") val choreChildTemplate: ChoreChildTemplate? = null,
    var dayOfWeeks: String? = null,
    var hideDivider: Boolean = false
) {
    companion object
}
