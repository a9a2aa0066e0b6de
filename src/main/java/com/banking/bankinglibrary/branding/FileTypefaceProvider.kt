/*
 * Builds a typeface for each of the weights 400, 500, 600 and 700 from one font asset path when
 * the object is created, and keeps them in a map keyed by weight. getTypeface reads from that map
 * by rounded weight.
 */
package com.banking.bankinglibrary.branding

import android.graphics.Typeface
import android.text.TextUtils
import com.banking.bankinglibrary.utils.Utils
import java.io.IOException

internal class FileTypefaceProvider(filePath: String) : TypefaceProvider {

    private val typefaces = mutableMapOf<Int, Typeface>()

    init {
        loadTypefaces(filePath)
    }

    override fun getTypeface(weight: Int): Typeface {
        // If the rounded weight has no entry, the default family is made at the raw weight asked
        // for.
        return typefaces[roundWeight(weight)] ?: Typeface.create(Typeface.DEFAULT, weight, false)
    }

    private fun loadTypefaces(filePath: String) {
        for (weight in 400..700 step 100) {
            typefaces[weight] = createTypeface(filePath, weight)
        }
    }

    private fun createTypeface(filePath: String, weight: Int): Typeface {
        // An empty path, or an IOException from the builder, gives null here. Every key from 400
        // to 700 then still gets a value, the default family at that weight.
        val typeface = if (TextUtils.isEmpty(filePath)) null else try {
            Typeface.Builder(Utils.getAppContext().assets, filePath).apply {
                setWeight(weight)
            }.build()
        } catch (e: IOException) {
            null
        }

        return typeface ?: Typeface.create(Typeface.DEFAULT, weight, false)
    }
}
