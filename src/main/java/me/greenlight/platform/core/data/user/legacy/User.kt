/*
 * Holds one user record that Gson fills from JSON using the SerializedName keys, and that Android
 * passes between components as a Parcelable. The getters build display text (full name, pronouns,
 * a label for a parent) and register-state checks from the nullable fields. writeToParcel and
 * Creator.createFromParcel must read and write the same fields in the same order. Each nullable
 * enum, number, boolean, nested object or list is preceded by a 0/1 presence flag, and the
 * children and approvers lists are written by calling the same code for each nested User.
 */
package me.greenlight.platform.core.data.user.legacy

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList
import java.util.Date

import me.greenlight.platform.core.data.NextRegisterStep
import me.greenlight.platform.core.data.user.Address
import me.greenlight.platform.core.data.user.Card
import me.greenlight.platform.core.data.user.Gender
import me.greenlight.platform.core.data.user.Role
import me.greenlight.platform.core.data.user.UserPreferences

import org.threeten.bp.LocalDate

import com.google.gson.annotations.SerializedName

data class User(

        @SerializedName("id") val id: Int,
        @SerializedName("email") val email: String?,
        @SerializedName("role") val role: Role?,
        @SerializedName("next_register_step") val nextRegisterStep: NextRegisterStep?,
        @SerializedName("legal_first_name") val legalFirstName: String?,
        @SerializedName("first_name") val firstName: String?,
        @SerializedName("last_name") val lastName: String?,
        @SerializedName("phone_number") val phoneNumber: String?,
        @SerializedName("username") val username: String?,
        @SerializedName("hasPassword") val hasPassword: Boolean?,
        @SerializedName("dob") val dob: LocalDate?,
        @SerializedName("age_at_signup") val ageAtSignup: Int?,
        @SerializedName("gender") val gender: Gender?,
        @SerializedName("card_id") val cardId: Int?,
        @SerializedName("wallet_id") val walletId: Int?,
        @SerializedName("family_uid") val familyUid: String?,

        @SerializedName("created_at") val createdAt: Date?,
        @SerializedName("updated_at") val updatedAt: Date?,
        @SerializedName("last_register_step_date") val lastRegisterStepDate: Date?,

        @SerializedName("children") val children: List<User>?,
        @SerializedName("preferences") val preferences: UserPreferences?,
        @SerializedName("card") val card: Card?,
        @SerializedName("address") val address: Address?,
        @SerializedName("approvers") val approvers: List<User>?,
        @SerializedName("preferred_name") val preferredName: String?,
        @SerializedName("parental_unit_name") val parentalUnitName: String?,
        val contactId: String?,
        val contactPhotoUri: String?,
        val hasLoggedIn: Boolean?
) : Parcelable {
    companion object {
        /**
         * A placeholder with id -1 and every other constructor argument null.
         */
        val EMPTY = User(-1, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,null, null, null,null,null, null, null,null)
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
    // Gives the first name, then a space and the last name only when the last name is non-empty.
    // For example, "Ann" with a null last name gives "Ann", and "Ann" with "Lee" gives "Ann Lee".
    val fullName: String
        get() {
            val sb = StringBuilder()
            sb.append(firstName)
            if (!lastName.isNullOrEmpty()) {
                sb.append(" ")
                sb.append(lastName)
            }
            return sb.toString()
        }

    // True only for a CHILD whose register step is CHILD_NON_APP_USER.
    fun isNonAppUser(): Boolean {
        return role == Role.CHILD && nextRegisterStep == NextRegisterStep.CHILD_NON_APP_USER
    }

    val hasApprovers: Boolean
        get() {
            return !approvers.isNullOrEmpty()
        }

    // A CHILD_NON_APP_USER step also counts as complete, so every user for whom isNonAppUser is
    // true is also complete here.
    fun isComplete(): Boolean {
        return NextRegisterStep.COMPLETE == nextRegisterStep || NextRegisterStep.CHILD_NON_APP_USER == nextRegisterStep
    }

    // A null gender and any value other than MALE or FEMALE fall to the plural form; the result is
    // never actually null.
    val hisHerTheir: String?
        get() {
            return when (gender) {
                Gender.MALE -> "his"
                Gender.FEMALE -> "her"
                else -> "their"
            }
        }

    val heSheThey: String?
        get() {
            return when (gender) {
                Gender.MALE -> "he"
                Gender.FEMALE -> "she"
                else -> "they"
            }
        }

    // Gives the verb that agrees with heSheThey, so the two can be joined as "he has" or "they
    // have".
    val haveHas: String?
        get() {
            return if (gender == Gender.MALE || gender == Gender.FEMALE) {
                "has"
            } else "have"
        }

    val himHerThem: String?
        get() {
            return when (gender) {
                Gender.MALE -> "him"
                Gender.FEMALE -> "her"
                else -> "them"
            }
        }

    // The parent's display name, falling back to a gendered or generic term
    val nameForKids: String
        get() {
            // The branches are checked in order. A non-blank parentalUnitName always wins.
            // Otherwise a CHILD or a user with no gender gets "your parent", a MALE gets "Dad",
            // and any other gender gets "Mom". For example, a blank name with role CHILD and
            // gender MALE gives "your parent".
            return when {
                !parentalUnitName.isNullOrBlank() -> {
                    parentalUnitName
                }
                (parentalUnitName.isNullOrBlank() && gender == null) || role == Role.CHILD -> {
                    "your parent"
                }
                gender == Gender.MALE -> {
                    "Dad"
                }
                else -> {
                    "Mom"
                }
            }
        }

    val preferredNameFormatted: String?
        get() {
            // Only an empty preferredName falls back to firstName, so a name made only of spaces
            // is returned as it is.
            return if (preferredName != null && preferredName.isNotEmpty()) {
                preferredName
            } else {
                firstName
            }
        }

    val hasApproverRole: Boolean
        get() {
            // Any role other than CHILD, including a null role, counts as an approver role.
            return role != Role.CHILD
        }

    // The order of the writes below defines the parcel layout, and createFromParcel reads it back
    // in exactly the same order. Adding, removing or reordering a field on one side only shifts
    // every later read.
    override fun writeToParcel(dest: Parcel, f: Int) {
        dest.writeInt(id)
        dest.writeString(email)
        // Writes a flag of 0 for null; otherwise writes 1 and then the enum constant's name, which
        // the reader turns back with valueOf.
        if (role == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(role.name)
        }
        if (nextRegisterStep == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(nextRegisterStep.name)
        }
        // writeString handles a null string by itself, so plain strings need no presence flag.
        dest.writeString(legalFirstName)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(phoneNumber)
        dest.writeString(username)
        if (hasPassword == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A non-null Boolean is written as two ints: the flag 1, then 1 for true or 0 for
            // false.
            dest.writeInt(if (hasPassword) 1 else 0)
        }
        // Dates go through writeSerializable, which accepts null, so they get no flag.
        dest.writeSerializable(dob)
        if (ageAtSignup == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ageAtSignup)
        }
        if (gender == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(gender.name)
        }
        if (cardId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cardId)
        }
        if (walletId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(walletId)
        }
        dest.writeString(familyUid)
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
        dest.writeSerializable(lastRegisterStepDate)
        // Writes the flag, then the count, then each child's full record in turn. A child's own
        // children are written inside its record in the same way.
        if (children == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(children.size)
            for (user in children) {
                user.writeToParcel(dest, f)
            }
        }
        if (preferences == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Nested objects write themselves, and the reader rebuilds them with the matching
            // CREATOR.
            preferences.writeToParcel(dest, f)
        }
        if (card == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            card.writeToParcel(dest, f)
        }
        if (address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            address.writeToParcel(dest, f)
        }
        if (approvers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(approvers.size)
            for (user in approvers) {
                user.writeToParcel(dest, f)
            }
        }
        dest.writeString(preferredName)
        dest.writeString(parentalUnitName)
        dest.writeString(contactId)
        dest.writeString(contactPhotoUri)
        if (hasLoggedIn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasLoggedIn) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        // Reports no special contents in the parcel.
        return 0
    }
    // Rebuilds a User by reading values in the same order that writeToParcel wrote them.
    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(s: Parcel): User {
            val id: Int
            val email: String?
            val role: Role?
            val nextRegisterStep: NextRegisterStep?
            val legalFirstName: String?
            val firstName: String?
            val lastName: String?
            val phoneNumber: String?
            val username: String?
            val hasPassword: Boolean?
            val dob: LocalDate?
            val ageAtSignup: Int?
            val gender: Gender?
            val cardId: Int?
            val walletId: Int?
            val familyUid: String?
            val createdAt: Date?
            val updatedAt: Date?
            val lastRegisterStepDate: Date?
            val children: MutableList<User>?
            val preferences: UserPreferences?
            val card: Card?
            val address: Address?
            val approvers: MutableList<User>?
            val preferredName: String?
            val parentalUnitName: String?
            val contactId: String?
            val contactPhotoUri: String?
            val hasLoggedIn: Boolean?
            id = s.readInt()
            email = s.readString()
            // The flag comes first. The name is read only when the flag is 1, and then the writer
            // always wrote a string, which is what the !! relies on.
            role = if (s.readInt() == 0) null else Role.valueOf(s.readString()!!)
            nextRegisterStep = if (s.readInt() == 0) null else NextRegisterStep.valueOf(s.readString()!!)
            legalFirstName = s.readString()
            firstName = s.readString()
            lastName = s.readString()
            phoneNumber = s.readString()
            username = s.readString()
            // Both reads sit behind the flag, so the value int is consumed only when the flag was
            // 1. This keeps the following reads in step.
            hasPassword = if (s.readInt() == 0) null else s.readInt() != 0
            // readSerializable returns null for a null that was written, so the nullable cast
            // covers that case.
            dob = s.readSerializable() as LocalDate?
            ageAtSignup = if (s.readInt() == 0) null else s.readInt()
            gender = if (s.readInt() == 0) null else Gender.valueOf(s.readString()!!)
            cardId = if (s.readInt() == 0) null else s.readInt()
            walletId = if (s.readInt() == 0) null else s.readInt()
            familyUid = s.readString()
            createdAt = s.readSerializable() as Date?
            updatedAt = s.readSerializable() as Date?
            lastRegisterStepDate = s.readSerializable() as Date?
            if (s.readInt() == 0) {
                children = null
            } else {
                // The loop from size down to 1 runs exactly size times. Each User read is
                // appended, so the list keeps the order in which it was written. For example, size
                // 3 reads three records.
                val size = s.readInt()
                // The list is presized to the count that was written.
                children = ArrayList(size)
                for (i in size downTo 1) {
                    children.add(User.CREATOR.createFromParcel(s))
                }
            }
            // The flags for preferences, card and address are read in the same order that
            // writeToParcel wrote them.
            preferences = if (s.readInt() == 0) null else UserPreferences.CREATOR.createFromParcel(s)
            card = if (s.readInt() == 0) null else Card.CREATOR.createFromParcel(s)
            address = if (s.readInt() == 0) null else Address.CREATOR.createFromParcel(s)
            if (s.readInt() == 0) {
                approvers = null
            } else {
                val size = s.readInt()
                approvers = ArrayList(size)
                // Reads nested approvers through the same Creator, using the same layout as
                // children.
                for (i in size downTo 1) {
                    approvers.add(User.CREATOR.createFromParcel(s))
                }
            }
            preferredName = s.readString()
            parentalUnitName = s.readString()
            contactId = s.readString()
            contactPhotoUri = s.readString()
            // The last field, matching the final flag-and-value pair that writeToParcel writes.
            hasLoggedIn = if (s.readInt() == 0) null else s.readInt() != 0
            // The constructor takes its arguments by position, so this order must match the order
            // declared in the class.
            return User(id, email, role, nextRegisterStep, legalFirstName, firstName, lastName, phoneNumber,
                    username, hasPassword, dob, ageAtSignup, gender, cardId, walletId, familyUid, createdAt, updatedAt,
                    lastRegisterStepDate, children, preferences, card, address, approvers, preferredName, parentalUnitName,contactId,contactPhotoUri,hasLoggedIn)
        }

        /**
         * Lets the framework create a typed array with every element set to null.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

}
