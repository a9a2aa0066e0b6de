/*
 * Wraps one nullable parent id, null by default, with no serialization annotations.
 */
package me.greenlight.platform.core.data.invest

data class ApproveParentRiskProfileRequest(var parentId: Int? = null)
