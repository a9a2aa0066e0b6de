/*
 * Holds a user's notification preferences as Gson reads them from the server, mapping snake_case
 * JSON keys onto fields, and lets the object pass between Android components as a Parcelable.
 * writeToParcel flattens every field into a Parcel and CREATOR rebuilds an instance by reading the
 * values back, so the two sides form one fixed layout that must change together. The dates travel
 * as Serializable objects, and the nullable user id is preceded by a presence flag.
 */
package me.greenlight.platform.core.data.user

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

import com.google.gson.annotations.SerializedName

class UserPreferences(
  val id: Int,
  @SerializedName("alert_on_purchase_made")
  val alertOnPurchaseMade: Boolean,
  @SerializedName("alert_on_purchase_declined")
  val alertOnPurchaseDeclined: Boolean,
  @SerializedName("alert_card_frozen")
  val alertCardFrozen: Boolean,
  @SerializedName("alert_message_received")
  val alertMessageReceived: Boolean,
  @SerializedName("alert_parent_on_new_request")
  val alertParentOnNewRequest: Boolean,
  @SerializedName("alert_parent_low_wallet_balance")
  val alertParentLowWalletBalance: Boolean,
  @SerializedName("alert_parent_funds_available")
  val alertParentFundsAvailable: Boolean,
  @SerializedName("alert_child_request_declined")
  val alertChildRequestDeclined: Boolean,
  @SerializedName("alert_child_request_approved")
  val alertChildRequestApproved: Boolean,
  @SerializedName("alert_child_allowance_transferred")
  val alertChildAllowanceTransferred: Boolean,
  @SerializedName("alert_roundup_feature")
  val alertRoundupFeature: Boolean,
  @SerializedName("alert_on_chore_due")
  val alertChildChoreReminder: Boolean,
  @SerializedName("teen_referral_notifications_opt_in")
  val alertTeenReferralNotifications: Boolean,
  @SerializedName("referral_teen_app_enabled")
  val referralTeenAppEnabled: Boolean,
  @SerializedName("user_id")
  val userId: Int?,
  @SerializedName("created_at")
  val createdAt: Date?,
  @SerializedName("updated_at")
  val updatedAt: Date?
) : Parcelable {

  /**
   * Fields cross the Parcel in declaration order, booleans as 1 or 0 and a null userId as a 0
   * flag; createFromParcel reads them back in the same order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Adding or reordering a field means changing createFromParcel at the same position; otherwise
    // every later read takes the wrong int and the fields shift.
    dest.writeInt(id)
    dest.writeInt(if (alertOnPurchaseMade) 1 else 0)
    dest.writeInt(if (alertOnPurchaseDeclined) 1 else 0)
    dest.writeInt(if (alertCardFrozen) 1 else 0)
    dest.writeInt(if (alertMessageReceived) 1 else 0)
    dest.writeInt(if (alertParentOnNewRequest) 1 else 0)
    dest.writeInt(if (alertParentLowWalletBalance) 1 else 0)
    dest.writeInt(if (alertParentFundsAvailable) 1 else 0)
    dest.writeInt(if (alertChildRequestDeclined) 1 else 0)
    dest.writeInt(if (alertChildRequestApproved) 1 else 0)
    dest.writeInt(if (alertChildAllowanceTransferred) 1 else 0)
    dest.writeInt(if (alertRoundupFeature) 1 else 0)
    dest.writeInt(if (alertChildChoreReminder) 1 else 0)
    dest.writeInt(if (alertTeenReferralNotifications) 1 else 0)
    dest.writeInt(if (referralTeenAppEnabled) 1 else 0)
    // For userId 42 this writes two ints, 1 then 42; for null it writes a single 0, so the reader
    // takes a second int only after a nonzero flag.
    if (userId == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(userId)
    }
    // java.util.Date is Serializable; a null date is written as null and comes back as null.
    dest.writeSerializable(createdAt)
    dest.writeSerializable(updatedAt)
  }

  /**
   * Returns 0 because no file descriptors are written into the Parcel.
   */
  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UserPreferences> = object : Parcelable.Creator<UserPreferences> {
      // Kotlin evaluates named arguments in the order they are written, so the reads follow the
      // write order; any nonzero int counts as true, and the userId flag is read before its value.
      override fun createFromParcel(s: Parcel): UserPreferences = UserPreferences(
        id = s.readInt(),
        alertOnPurchaseMade = s.readInt() != 0,
        alertOnPurchaseDeclined = s.readInt() != 0,
        alertCardFrozen = s.readInt() != 0,
        alertMessageReceived = s.readInt() != 0,
        alertParentOnNewRequest = s.readInt() != 0,
        alertParentLowWalletBalance = s.readInt() != 0,
        alertParentFundsAvailable = s.readInt() != 0,
        alertChildRequestDeclined = s.readInt() != 0,
        alertChildRequestApproved = s.readInt() != 0,
        alertChildAllowanceTransferred = s.readInt() != 0,
        alertRoundupFeature = s.readInt() != 0,
        alertChildChoreReminder = s.readInt() != 0,
        alertTeenReferralNotifications = s.readInt() != 0,
        referralTeenAppEnabled = s.readInt() != 0,
        userId = if (s.readInt() == 0) null else s.readInt(),
        createdAt = s.readSerializable() as Date?,
        updatedAt = s.readSerializable() as Date?,
      )

      // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
      override fun newArray(size: Int): Array<UserPreferences?> = arrayOfNulls(size)
    }
  }
}
