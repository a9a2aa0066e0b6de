/*
 * Employment-step request body: yearly income, employment status, and a non-taxable-income flag.
 */
package me.greenlight.platform.core.data.credit.application

data class CreditApplicationEmploymentDetailsRequest(
    val yearlyIncome: Double,
    val employmentStatus: String,
    val nonTaxableYearlyIncome: Boolean,
)
