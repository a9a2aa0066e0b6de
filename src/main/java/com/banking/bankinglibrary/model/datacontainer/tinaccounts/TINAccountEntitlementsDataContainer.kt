package com.banking.bankinglibrary.model.datacontainer.tinaccounts

import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer

/** The TIN account entitlements reply. */
class TINAccountEntitlementsDataContainer(
    val entitlements: List<TINAccountEntitlement> = emptyList(),
) : BaseDataContainer()
