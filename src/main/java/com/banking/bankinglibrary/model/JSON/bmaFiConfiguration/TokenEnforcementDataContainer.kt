package com.banking.bankinglibrary.model.JSON.bmaFiConfiguration

import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer

/** The reply to the company's token enforcement request (TokenEnforcementRequest), kept as read. */
class TokenEnforcementDataContainer : BaseDataContainer()
