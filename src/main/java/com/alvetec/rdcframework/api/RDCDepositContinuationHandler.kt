package com.alvetec.rdcframework.api

import android.app.Activity
import submission.DepositSubmission

/**
 * Set by the app on the deposit model to look at a deposit before it is submitted. evaluate gets
 * the filled submission and reports its decision through the completion.
 */
interface RDCDepositContinuationHandler {
    fun evaluate(activity: Activity, submission: DepositSubmission, completion: (RDCDepositContinuationResult) -> Unit)
}
