package me.greenlight.platform.core.data.jobs.v1

/**
 * Wraps list of job ids
 * @param childId childId
 * @param jobIds list of job ids
 */
data class PayJobPayload(val childId: Int, val jobIds: List<String>)
