/*
 * Turns an ActivityResult into a GreenlightAdapterActivityResult. Only RESULT_OK yields a value,
 * and any other result code gives null. A missing identifier becomes an empty string and missing
 * data becomes an empty Bundle. The keys match those written by setHostResult.
 */
@file:JvmName("GreenlightAdapterActivityResultKt")

package me.greenlight.partner.ui.legacy

import android.app.Activity.RESULT_OK
import android.os.Bundle
import androidx.activity.result.ActivityResult
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@get:ExcludeFromGeneratedCoverageReport
val ActivityResult.greenlightAdapterActivityResult: GreenlightAdapterActivityResult?
    get() {
        return if (resultCode == RESULT_OK) {
            GreenlightAdapterActivityResult(
                this.data?.getStringExtra("GreenlightAdapterActivity.IDENTIFIER_KEY") ?: "",
                this.data?.getBundleExtra("GreenlightAdapterActivity.DATA_KEY") ?: Bundle()
            )
        } else null
    }
