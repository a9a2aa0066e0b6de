/*
 * Maps a fixed set of illustration drawables to enum entries that draw themselves as Compose
 * images, in full colour or greyed. An entry can also be resolved at runtime from a resource name.
 * byName looks the name up as a drawable identifier in the app's package and hands the id to
 * byResId, which scans the entries for a match. A failed lookup at either step falls back to the
 * given default.
 */
package me.greenlight.ui.element

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import me.greenlight.ui.R

/**
 * Each entry binds one illustration drawable, drawn in its own colours (unlike [Icon], never
 * tinted).
 */
enum class Illustration(@DrawableRes val resId: Int) {
    BackpackLearning(R.drawable.illustration_backpack_learning),
    CarCollisionTeal(R.drawable.illustration_car_collision_teal),
    CardEmptyTransactions(R.drawable.illustration_card_empty_transactions),
    CardEyesEmptyTransactions(R.drawable.illustration_card_eyes_empty_transactions),
    GreenlightFullLogoTeal(R.drawable.illustration_greenlight_full_logo_teal),
    NoMoney(R.drawable.illustration_no_money),
    WalletTeal(R.drawable.illustration_wallet_teal);

    /**
     * Calling an entry like a function, e.g. Illustration.NoMoney(), draws it in its own colours.
     * A null contentDescription marks the image as decorative for accessibility.
     */
    @Composable
    operator fun invoke(modifier: Modifier = Modifier, contentDescription: String? = null) {
        Image(
            painter = painterResource(id = resId),
            contentDescription = contentDescription,
            modifier = modifier,
        )
    }

    /**
     * The illustration with its colours desaturated to greys.
     */
    @Composable
    fun Grayscale(modifier: Modifier = Modifier, contentDescription: String? = null) {
        // setToSaturation(0f) builds a matrix that keeps only luminance, so each pixel becomes a
        // grey of the same brightness while its alpha is kept.
        Image(
            painter = painterResource(id = resId),
            contentDescription = contentDescription,
            modifier = modifier,
            colorFilter = ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) }),
        )
    }

    companion object {
        /**
         * The entry whose drawable is named [name] ("-" read as "_"), or [default] when none is.
         */
        @SuppressLint("DiscouragedApi")
        @Composable
        fun byName(name: String, default: Illustration = NoMoney): Illustration {
            val context = LocalContext.current
            // The lookup is keyed on name alone: it runs once per distinct name, and a later
            // change of default alone returns the cached entry.
            return remember(name) {
                // The name must be the full drawable name, e.g. "illustration-no-money" becomes
                // "illustration_no_money" and resolves to NoMoney. getIdentifier returns 0 when no
                // such drawable exists, which matches no entry.
                val resId = context.resources.getIdentifier(name.replace("-", "_"), "drawable", context.packageName)
                byResId(resId) ?: default
            }
        }

        /**
         * Linear search in declaration order; null when the id belongs to no entry.
         */
        fun byResId(resId: Int): Illustration? = entries.firstOrNull { it.resId == resId }
    }
}
