package com.banking.bankinglibrary.mfa

import app.config.ConfigLookup
import com.banking.bankinglibrary.model.JSON.fiConfiguration.FISpecificConfiguration
import com.banking.bankinglibrary.model.datacontainer.MFADataContainer
import com.banking.core.models.response.InitiateOTPResponseModel
import session.SessionManager
import unnamed.ContactAction
import unnamed.ContactActionType
import unnamed.MfaContactOption

/**
 * The contacts a one-time code can be sent to, as the MFA screens list them. They come from the
 * login reply's MFA data: each masked phone number is one option that can be texted or called,
 * and the masked number is the id the server knows it by.
 */
object ContactOptionsHelper {
    @JvmStatic
    fun getContactOptions(): List<MfaContactOption> {
        val container = SessionManager.getInstance()
            .getDataContainer(MFADataContainer::class.java.name) as MFADataContainer?
        val numbers = container?.displayNumberList ?: return emptyList()
        return numbers.map { number ->
            MfaContactOption(
                number,
                listOf(
                    ContactAction(number, ContactActionType.Text),
                    ContactAction(number, ContactActionType.Call)
                )
            )
        }
    }

    /** The same contacts, each with a single Edit action under its id. */
    @JvmStatic
    fun getEditContactOptions(): List<MfaContactOption> =
        getContactOptions().map { option ->
            MfaContactOption(option.info, listOf(ContactAction(option.actions.first().id, ContactActionType.Edit)))
        }

    /** Editing is offered while there is a contact on file to edit. */
    @JvmStatic
    fun canEditOptions(): Boolean = getContactOptions().isNotEmpty()

    /** A further phone number can always be added next to the ones on file. */
    @JvmStatic
    fun canAddPhoneNumber(): Boolean = true

    /** The help screen asks the user to call the FI, so it is offered only with a support number. */
    @JvmStatic
    fun hasHelpOption(): Boolean =
        !ConfigLookup.get(FISpecificConfiguration::class.java).phone.phoneNumber.isNullOrEmpty()

    /** The option one of whose actions has the id, or null. */
    @JvmStatic
    fun findContactOption(options: List<MfaContactOption>, contactActionId: String): MfaContactOption? =
        options.firstOrNull { option -> option.actions.any { it.id == contactActionId } }

    /** Whether the id belongs to one of the option's actions. */
    @JvmStatic
    fun isContactActionIdValid(option: MfaContactOption?, contactActionId: String): Boolean =
        option != null && option.actions.any { it.id == contactActionId }

    /** The id of the contact the code was sent to, as the INITIATE reply gives it ("" if none). */
    @JvmStatic
    fun getContactActionId(responseModel: InitiateOTPResponseModel): String = responseModel.id ?: ""
}

/**
 * The contact option whose info (the text the edit screen passes on for it) is this string; a string
 * that matches none gives an option with no actions.
 */
fun String.toContactActionInfo(): MfaContactOption =
    ContactOptionsHelper.getContactOptions().firstOrNull { it.info == this }
        ?: MfaContactOption(this, emptyList())
