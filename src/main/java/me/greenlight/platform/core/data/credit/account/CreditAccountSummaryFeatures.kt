package me.greenlight.platform.core.data.credit.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The features of an account summary; no field of it is read by the app.
 */
@Parcelize
class CreditAccountSummaryFeatures() : Parcelable
