/*
 * Usable wherever a (GliaException?) -> Unit callback is expected. Each call logs the exception's
 * debugMessage at info level, passing null when the exception itself is null.
 */
package com.banking.bankinglibrary.activities

import com.zenrolix.androidsdk.GliaException
import logging.Logger2

/**
 * Logs Glia errors.
 */
object GliaErrorConsumer : (GliaException?) -> Unit {
    override fun invoke(exception: GliaException?) {
        logGliaError(exception)
    }

    private fun logGliaError(e: GliaException?) {
        Logger2.logger.info(
            "Glia Error : %s", e?.debugMessage
        )
    }
}
