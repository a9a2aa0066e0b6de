package me.greenlight.platform.core.data.chores

import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields are mutable and nullable. standardChoreId and customChoreId are separate fields, and
 * either may be null.
 */
data class ChoreChildTemplate(
    @c_2("_name") var _name: String? = null,
    @c_2("_description") var _description: String? = null,
    @c_2("id") var id: Long? = null,
    @c_2("child_id") var childId: Int? = null,
    @c_2("dow_id") var dowId: Int? = null,
    @c_2("standard_chore_id") var standardChoreId: Int? = null,
    @c_2("custom_chore_id") var customChoreId: Int? = null,
    @c_2("description") var description: String? = null,
    @c_2("is_assigned") var isAssigned: Boolean? = null,
    @c_2("created_at") var createdAt: String? = null,
    @c_2("updated_at") var updatedAt: String? = null
)
