package me.greenlight.platform.core.data.credit.account

//The outside parent in the body request
data class CreditUpdateUserBody(
        val permissions: CreditUpdateUserPermissions
)
