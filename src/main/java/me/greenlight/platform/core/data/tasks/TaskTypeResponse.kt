/*
 * Two task kinds, which Gson reads from the strings chore and job.
 */
package me.greenlight.platform.core.data.tasks

import com.google.gson.annotations.SerializedName

enum class TaskTypeResponse {
    @SerializedName("chore")
    CHORE,

    @SerializedName("job")
    JOB
}
