/*
 * Permission DTO mapped to the model through toModel.
 */
package me.greenlight.platform.core.data.credit.account

import me.greenlight.platform.core.data.DtoMapper

data class CreditUserPermissionsDTO(val familyView: Boolean?) : DtoMapper<CreditUserPermissions>() {
    /**
     * A null familyView maps to false.
     */
    override fun toModel(): CreditUserPermissions = CreditUserPermissions(familyView ?: false)
}
