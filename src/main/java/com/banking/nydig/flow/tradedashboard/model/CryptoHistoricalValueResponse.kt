package com.banking.nydig.flow.tradedashboard.model

/** The crypto holding's value history shown on the trade dashboard. */
class CryptoHistoricalValueResponse
