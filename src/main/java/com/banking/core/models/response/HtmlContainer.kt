package com.banking.core.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A promotion message of the home page (HTML content); it travels to the promotions pager in its
 * arguments, and no screen reads its fields yet.
 */
@Parcelize
class HtmlContainer : Parcelable
