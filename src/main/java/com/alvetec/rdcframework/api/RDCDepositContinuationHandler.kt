package com.alvetec.rdcframework.api

import android.app.Activity
import submission.OtpRequestCallback

/**
 * Set by the app on the deposit model to look at a deposit before it is submitted. evaluate gets
 * the filled submission and reports its decision through the completion.
 */
interface RDCDepositContinuationHandler {
    fun evaluate(activity: Activity, submission: OtpRequestCallback, completion: (RDCDepositContinuationResult) -> Unit)
}
