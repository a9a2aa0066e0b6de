package com.banking.bankinglibrary.branding

import android.graphics.Typeface

/** Hands out the typeface of a font weight (400 regular ... 700 bold). */
internal interface TypefaceProvider {
    fun getTypeface(weight: Int): Typeface
}

/** The weight rounded to the nearest hundred, as fonts are made in steps of 100: 450 gives 500. */
internal fun roundWeight(weight: Int): Int = (weight + 50) / 100 * 100
