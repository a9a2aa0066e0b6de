/*
 * Passes the outcome of a Glide branding image request to LoginActivity. A failed load logs the
 * URL and switches to the branding layout. A ready image restores the default layout.
 */
package com.banking.bankinglibrary.activities

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import logging.Logger2

internal class BrandingImageListener(
    private val url: String,
    private val activity: LoginActivity
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        Logger2.logger.d("Failed to load the url - %s", url)
        activity.applyBrandingLayout()
        // Returning false lets Glide carry on with its normal handling and notify the target
        // itself.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        activity.restoreDefaultLayout()
        // Also returns false, so Glide still places the drawable into the target.
        return false
    }
}
