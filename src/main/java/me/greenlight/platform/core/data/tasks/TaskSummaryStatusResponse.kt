package me.greenlight.platform.core.data.tasks

/**
 * Status summary of one kind of task (TaskSummaryResponse.jobsStatus, choresStatus). No caller
 * reads its fields yet, so none are mapped.
 */
class TaskSummaryStatusResponse
