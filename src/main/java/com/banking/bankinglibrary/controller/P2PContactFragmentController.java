package com.banking.bankinglibrary.controller;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.P2PActivity;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PAccountToken;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PContactCategoryEnum;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PContactDataContainer;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PContactEntry;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PContactTokenTypeEnum;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PContactsDataContainer;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PEmailToken;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PPhoneToken;
import com.banking.bankinglibrary.p2p.P2PEditableToken;
import com.banking.bankinglibrary.p2p.P2PInvalidContactErrorEnum;
import com.banking.bankinglibrary.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import fonts.FontLoader;
import contacts.ContactUtils;

/**
 * Abstract superclass to house common helper methods for P2P screen controllers.
 */
public abstract class P2PContactFragmentController extends BaseFragment2  {
    public P2PActivity activity;
    /**
     * These hold the conflict being shown. showConflictDialog sets them; the conflict handlers and
     * lifecycle callbacks clear them.
     */
    public P2PContactFragmentController.ConflictError conflictError;
    public Dialog conflictDialog;

    public static P2PInvalidContactErrorEnum validateDuplicateName(P2PContactEntry contact,
                              P2PContactDataContainer existingContact) {
        P2PInvalidContactErrorEnum result = P2PInvalidContactErrorEnum.VALID;

        // The same first and last name on a contact with a different ID is a duplicate. A null on
        // either side gives VALID. existingContact's ID must be non-null.
        if (contact != null && existingContact != null
               && !existingContact.getId().equals(contact.getId())
               && ContactUtils.isSameValue(contact.getFirstName(), existingContact.getFirstName())
               && ContactUtils.isSameValue(contact.getLastName(), existingContact.getLastName())) {
            result = P2PInvalidContactErrorEnum.DUPLICATE_NAME;
        }
        return result;
    }

    /**
     * Checks the token of an edited contact entry against the tokens of the same type
     * in the given contact.
     *
     * @param tracking Error that receives the ID of a conflicting token.
     * @param contact Edited contact entry to validate.
     * @param originalContact Contact data to compare against.
     * @return The conflict type, or VALID if there is none.
     */
    public static P2PInvalidContactErrorEnum validateAgainstTokens(ConflictError tracking, P2PContactEntry contact, P2PContactDataContainer originalContact) {
        P2PInvalidContactErrorEnum result = P2PInvalidContactErrorEnum.VALID;
        // Unedited entries are never checked and return VALID.
        if (contact != null && contact.isEdited() && originalContact != null) {
            String editedContactTokenId = contact.getContactTokenId();
            // Iterate over the token list that has the same type as the one we are editing. The
            // only conflicts counted are tokens with the same value and a different token id.
            switch (contact.getType()) {
                case PHONE_TOKEN:
                    Iterator<P2PPhoneToken> phoneTokens = originalContact.getPhoneTokens().iterator();
                    // Only the edited value is stripped of non-digits; stored numbers are used
                    // unchanged. For example, "(555) 123-4567" is compared as "5551234567".
                    String filteredNumber = ContactUtils.stripNonDigits(contact.getContactTokenInfo());

                    // The scan stops at the first conflicting token, so tracking holds that
                    // token's ID.
                    while (phoneTokens.hasNext() && P2PInvalidContactErrorEnum.VALID == result) {
                        P2PPhoneToken token = phoneTokens.next();
                        if (!token.getId().equals(editedContactTokenId)
                                && ContactUtils.isSameValue(filteredNumber, token.getPhoneNumber())) {
                            tracking.conflictingTokenId = token.getId();
                            result = P2PInvalidContactErrorEnum.DUPLICATE_PHONE;
                        }
                    }
                    break;
                case EMAIL_TOKEN:
                    Iterator<P2PEmailToken> emailTokens = originalContact.getEmailTokens().iterator();

                    while (emailTokens.hasNext() && P2PInvalidContactErrorEnum.VALID == result) {
                        P2PEmailToken token = emailTokens.next();
                        if (!token.getId().equals(editedContactTokenId)
                                && ContactUtils.isSameValue(contact.getContactTokenInfo(), token.getEmail())) {
                            tracking.conflictingTokenId = token.getId();
                            result = P2PInvalidContactErrorEnum.DUPLICATE_EMAIL;
                        }
                    }
                    break;
                case ACCOUNT_TOKEN:
                    Iterator<P2PAccountToken> accountTokens = originalContact.getAccountTokens().iterator();

                    while (accountTokens.hasNext() && P2PInvalidContactErrorEnum.VALID == result) {
                        P2PAccountToken token = accountTokens.next();
                        if (!token.getId().equals(editedContactTokenId)
                                && ContactUtils.isSameValue(contact.getContactTokenInfo(), token.getAccountNumber())
                                && ContactUtils.isSameValue(contact.getExtendedContactTokenInfo(), token.getRoutingNumber())) {
                            tracking.conflictingTokenId = token.getId();
                            result = P2PInvalidContactErrorEnum.DUPLICATE_ACCOUNT;
                        }
                    }
                    break;
                default:
                    break;

            }

            if (P2PInvalidContactErrorEnum.VALID != result) {
                if (!TextUtils.equals(contact.getId(), originalContact.getId())
                        && ContactUtils.isSameValue(contact.getFirstName(), originalContact.getFirstName())
                        && ContactUtils.isSameValue(contact.getLastName(), originalContact.getLastName())) {
                    // A token conflict on a contact with the same name becomes a combined conflict.
                    if (P2PInvalidContactErrorEnum.DUPLICATE_PHONE == result) {
                        result = P2PInvalidContactErrorEnum.DUPLICATE_NAME_AND_PHONE;

                    } else if (P2PInvalidContactErrorEnum.DUPLICATE_EMAIL == result) {
                        result = P2PInvalidContactErrorEnum.DUPLICATE_NAME_AND_EMAIL;
                    } else {
                        // Only DUPLICATE_ACCOUNT reaches this branch, so an account conflict on a
                        // same-named contact is reported as DUPLICATE_NAME.
                        result = P2PInvalidContactErrorEnum.DUPLICATE_NAME;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Applies a token to a P2P contact entry.
     *
     * @param contact Contact entry to modify.
     * @param token New contact token info.
     */
    public static P2PContactEntry applyContactToken(P2PContactEntry contact, String token) {
        if (token != null && !token.isEmpty()) {
            // Patterns.PHONE is tried first. The plain-number check runs only when it fails.
            boolean isPhoneNumber = Patterns.PHONE.matcher(token).matches();
            if (!isPhoneNumber) {
                // Fall back to treating plain numbers as phone numbers.
                try {
                    // Long.valueOf accepts a leading sign and only values in the long range. So
                    // "5551234567" becomes a phone token, while a 20-digit string overflows,
                    // throws, and becomes an email token.
                    Long.valueOf(token);
                    isPhoneNumber = true;
                } catch (NumberFormatException e) {

                }
            }
            if (isPhoneNumber) {
                contact.setContactTokenInfo(token);
                contact.setType(P2PContactTokenTypeEnum.PHONE_TOKEN);
            } else {
                contact.setContactTokenInfo(token);
                contact.setType(P2PContactTokenTypeEnum.EMAIL_TOKEN);
            }
        } else {
            // A null or empty token is stored as is and typed as email.
            contact.setContactTokenInfo(token);
            contact.setType(P2PContactTokenTypeEnum.EMAIL_TOKEN);
        }
        return contact;
    }

    public static final boolean isValidEmail(CharSequence email) {
        if (email == null) return false;
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Treats token IDs starting with "-" as having no token ID.
     *
     * @param contactTokenId ID of the selected contact token.
     * @return The contact token ID, or null if it starts with "-".
     */
    public static String sanitizeTokenId(String contactTokenId) {
        // For example, "-1", which findConflict and validateContactEntry pass as IDs, becomes
        // null.
        return (contactTokenId != null && contactTokenId.startsWith("-")) ? null : contactTokenId;
    }

    /**
     * Utility method to construct a contact entry from an editable contact token.
     *
     * @param contactToken Textfield info update
     * @param contactId ID of the token's linked contact.
     */
    public static P2PContactEntry createContactEntry(P2PEditableToken contactToken, String contactId,
                                                     String firstName, String lastName, P2PContactCategoryEnum category, String localLookup, String imageUride) {
        P2PContactEntry entry = new P2PContactEntry();
        entry.setId(contactId);
        entry.setFirstName(firstName);
        entry.setLastName(lastName);
        // The ID is sanitized first because the token reference below is built from the stored ID.
        entry.setContactTokenId(sanitizeTokenId(contactToken.getContactTokenId()));
        entry.setContactTokenInfo(contactToken.getContactTokenInfo());
        entry.setType(contactToken.getType());
        entry.setCategory(category);
        entry.setLocalLookup(localLookup);
        entry.setImageUri(imageUride);
        entry.setTokenReference(ContactUtils.createTokenReference(contactId, entry.getContactTokenId()));
        entry.setEdited(contactToken.isEdited());
        return entry;
    }

    /**
     * Contains information relevant to existing contact information that needs to be displayed
     * in a conflict alert.
     */
    public static class ConflictError implements Parcelable {
        /**
         * Parcelable requires this to rebuild instances from a Parcel.
         */
        public static final Parcelable.Creator<ConflictError> CREATOR = new Parcelable.Creator<ConflictError>() {
            public ConflictError createFromParcel(android.os.Parcel source) {
                return new ConflictError(source);
            }

            public ConflictError[] newArray(int size) {
                return new ConflictError[size];
            }
        };

        public P2PInvalidContactErrorEnum conflictType;
        public P2PContactEntry contactEntry;
        public String conflictingContactId;
        public String conflictingTokenId;
        public List<P2PContactEntry> nonconflictingTokens;

        /**
         * Create an empty instance.
         */
        public ConflictError() {
        }

        /**
         * Create a customized instance.
         */
        public ConflictError(P2PInvalidContactErrorEnum type, P2PContactEntry entry, String conflictingContactId, String conflictingTokenId) {
            conflictType = type;
            contactEntry = entry;
            this.conflictingContactId = conflictingContactId;
            this.conflictingTokenId = conflictingTokenId;
        }

        public ConflictError(Parcel in) {
            // Fields are read in the same order writeToParcel writes them. Keep the two in step.
            String conflictName = in.readString();
            // A null or empty name restores conflictType as null.
            if (!TextUtils.isEmpty(conflictName)) {
                conflictType = P2PInvalidContactErrorEnum.valueOf(conflictName);
            } else {
                conflictType = null;
            }
            contactEntry = in.readParcelable(getClass().getClassLoader());
            conflictingContactId = in.readString();
            conflictingTokenId = in.readString();

            Parcelable[] parcelled = in.readParcelableArray(getClass().getClassLoader());
            // A zero-length array is restored as a null list, so an empty list and null both come
            // back as null.
            if (parcelled.length > 0) {
                nonconflictingTokens = new ArrayList<>(parcelled.length);
                for (Parcelable p : parcelled) {
                    nonconflictingTokens.add((P2PContactEntry) p);
                }
            } else {
                nonconflictingTokens = null;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Compares this conflict error to another error and returns true
         * if this one is somehow more severe.
         *
         * @param other Error to compare to.
         * @return True if this error outranks the other.
         */
        public boolean isGreaterThan(ConflictError other) {
            // conflictType must be non-null here.
            return conflictType.outranks(other.conflictType);
        }

        /**
         * Determines whether this encapsulates an error state or not.
         * @return True if no error(s) are pending, false otherwise.
         */
        public boolean isValid() {
            // A null conflictType counts as not valid.
            return P2PInvalidContactErrorEnum.VALID == conflictType;
        }

        /**
         * Serializes this object into a Parcel and stores it.
         * @param dest     Destination Parcel to containerize this object.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(conflictType.name());
            dest.writeParcelable(contactEntry, 0);
            dest.writeString(conflictingContactId);
            dest.writeString(conflictingTokenId);
            // A null list is written as a zero-length array.
            P2PContactEntry[] flattened = new P2PContactEntry[nonconflictingTokens != null ? nonconflictingTokens.size() : 0];
            if (nonconflictingTokens != null) {
                nonconflictingTokens.toArray(flattened);
            }
            dest.writeParcelableArray(flattened, 0);
        }
    }

    /**
     * Determine if an edited contact entry is valid. If not, result will be some form of conflict.
     */
    public ConflictError findConflict(P2PContactEntry contact,
                                              P2PContactsDataContainer model) {
        P2PInvalidContactErrorEnum result = P2PInvalidContactErrorEnum.VALID;
        ConflictError firstEncounteredError = new ConflictError(result, contact, "-1", "-1");

        if (contact != null && model != null) {
            // verify no errors related with same user the contact.
            Iterator<P2PContactDataContainer> include = model.getContacts().iterator();
            P2PContactDataContainer existingContact = null;
            // Token conflicts are searched across every contact before any name check, so a token
            // conflict wins over a plain duplicate name. firstEncounteredError doubles as the
            // tracking object and receives conflictingTokenId.
            while (include.hasNext() && P2PInvalidContactErrorEnum.VALID == result) {
                existingContact = include.next();
                result = validateAgainstTokens(firstEncounteredError, contact, existingContact);
            }

            if (P2PInvalidContactErrorEnum.VALID == result) {
                // verify no errors related to different users but with the same name.
                include = model.getContacts().iterator();
                while (include.hasNext() && P2PInvalidContactErrorEnum.VALID == result) {
                    existingContact = include.next();
                    result = validateDuplicateName(contact, existingContact);
                }
            }

            // existingContact is the contact where a loop stopped, or the last one scanned when
            // nothing conflicted. Its ID is recorded even for VALID. With no contacts, the type
            // and IDs keep their VALID and "-1" defaults.
            if (existingContact != null) {
                // A name conflict becomes CONFLICTING_CONTACT_ID when the entry already has a real
                // ID (anything but "-1") that differs from the matched contact's.
                if (P2PInvalidContactErrorEnum.isDuplicateName(result) && !"-1".equals(contact.getId()) && !existingContact.getId().equals(contact.getId())) {
                    result = P2PInvalidContactErrorEnum.CONFLICTING_CONTACT_ID;
                }
                firstEncounteredError.conflictType = result;
                firstEncounteredError.conflictingContactId = existingContact.getId();
            }
        }
        return firstEncounteredError;
    }

    /**
     * Builds an OnClickListener for a conflict dialog's buttons.
     *
     * @return OnClickListener linked to the dialog to handle whichever button is clicked by
     *         the user.
     */
    public final View.OnClickListener createConflictClickListener(final Dialog conflictDialog,
                                                        final ConflictError conflict) {
        return new View.OnClickListener() {
            public void onClick(View v) {
                final int id = v.getId();
                // The dialog is dismissed before the handler runs, whichever button was clicked.
                conflictDialog.dismiss();

                if (id == R.id.p2p_merge_neg_btn) {
                    // cancel selected.
                    onCancelConflict(conflict);
                } else if (id == R.id.p2p_merge_pos_btn) {
                    onMergeConflict(conflict);
                } else if (id == R.id.p2p_rename_neu_btn) {
                    // drop into edit screen.
                    onRenameConflict(conflict);
                }
            }
        };
    }

    /**
     * The base handlers clear the stored conflict and dialog, so onPause and onDestroyView find
     * nothing pending.
     */
    public void onCancelConflict(final ConflictError conflict) {
        //implement on child class
        conflictError = null;
        conflictDialog = null;
    }

    public void onRenameConflict(final ConflictError conflict) {
        //implement on child class
        conflictError = null;
        conflictDialog = null;
    }
    public void onMergeConflict(final ConflictError conflict) {
        //implement on child class
        conflictError = null;
        conflictDialog = null;
    }


    /**
     * Builds and shows an alert dialog for a contact conflict.
     *
     * @param conflict Conflict to display.
     */
    public void showConflictDialog(final ConflictError conflict) {
        Typeface font = FontLoader.getTypeface(context, 13);

        final int yep = R.style.p2p_signon_alert_popup;
        // This local dialog shadows the field. The field is set only after show(), so onPause can
        // dismiss it.
        Dialog conflictDialog = new android.app.Dialog(getActivity(), yep);

        conflictDialog.setCancelable(true);
        conflictDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        conflictDialog.setTitle(R.string.p2p_merge_title);
        conflictDialog.setContentView(R.layout.p2p_merge_rename_alert_dialog_layout);
        conflictDialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
                R.drawable.icon_dialog_alert_holo_light);

        P2PInvalidContactErrorEnum reason = conflict.conflictType;

        TextView dialogMessage = (TextView) conflictDialog.findViewById(R.id.p2p_merge_message);
        dialogMessage.setTypeface(font);

        if (P2PInvalidContactErrorEnum.isDuplicateEmail(reason)) {
            dialogMessage.setText(R.string.p2p_merge_email_msg);
        } else if (P2PInvalidContactErrorEnum.isDuplicatePhone(reason)) {
            dialogMessage.setText(R.string.p2p_merge_phone_msg);

        } else {
            Object[] messageArgs = new Object[2];
            P2PContactEntry degenerateForm = conflict.contactEntry;
            if (degenerateForm != null) {
                messageArgs[0] = degenerateForm.getFirstName();
                messageArgs[1] = degenerateForm.getLastName();
            } else {
                // No contact entry; fall back to placeholder names.
                messageArgs[0] = Utils.getString(R.string.p2p_merge_fallback_formatarg_0);
                messageArgs[1] = Utils.getString(R.string.p2p_merge_fallback_formatarg_1);
            }
            dialogMessage.setText(Utils.getFormattedString(R.string.p2p_merge_name_msg, messageArgs));
        }
        /**
         * The merge button is only shown for duplicate-name conflicts.
         */
        TextView okBtn = (TextView) conflictDialog.findViewById(R.id.p2p_merge_pos_btn);
        if (P2PInvalidContactErrorEnum.isDuplicateName(reason)) {
            okBtn.setTypeface(font);
            okBtn.setText(R.string.p2p_merge_btn);
            okBtn.setOnClickListener(createConflictClickListener(conflictDialog, conflict));
        } else {
            okBtn.setVisibility(View.GONE);
        }

        TextView editBtn = (TextView) conflictDialog.findViewById(R.id.p2p_rename_neu_btn);
        editBtn.setTypeface(font);
        // Name conflicts and CONFLICTING_CONTACT_ID offer a rename; other conflicts offer a view
        // button. Either way, the button is always wired up.
        if (P2PInvalidContactErrorEnum.isDuplicateName(reason) || P2PInvalidContactErrorEnum.CONFLICTING_CONTACT_ID == reason) {
            editBtn.setText(R.string.p2p_rename_btn);

        } else {
            editBtn.setText(R.string.p2p_view_btn);

        }
        editBtn.setOnClickListener(createConflictClickListener(conflictDialog, conflict));

        TextView cancelBtn = (TextView) conflictDialog.findViewById(R.id.p2p_merge_neg_btn);
        cancelBtn.setTypeface(font);
        cancelBtn.setText(R.string.p2p_merge_cancel_btn);
        cancelBtn.setOnClickListener(createConflictClickListener(conflictDialog, conflict));

        // resize and display dialog
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copies the window's current attributes so that only the size changes.
        params.copyFrom(conflictDialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        conflictDialog.getWindow().setAttributes(params);
        conflictDialog.show();
        this.conflictDialog = conflictDialog;
        this.conflictError = conflict;
    }

    /**
     * Checks a P2PContactEntry object and returns an enum indicating its validity.
     *
     * @param editedContact Contact entry to validate before submitting to backend.
     * @return Whether contact data is valid.
     */
    public ConflictError validateContactEntry(P2PContactEntry editedContact) {

        // Checks run in order and the first failure wins. A null entry is reported as FIRST_NAME.
        ConflictError pendingError = new ConflictError(P2PInvalidContactErrorEnum.VALID, editedContact, "-1", "-1");

        if (editedContact == null) {
            // No contact entry at all.
            pendingError.conflictType = P2PInvalidContactErrorEnum.FIRST_NAME;
        } else if (TextUtils.isEmpty(editedContact.getFirstName())) { //No first name
            pendingError.conflictType = P2PInvalidContactErrorEnum.FIRST_NAME;
        } else if (TextUtils.isEmpty(editedContact.getLastName())) { //No last name
            pendingError.conflictType = P2PInvalidContactErrorEnum.LAST_NAME;
        } else if (TextUtils.isEmpty(editedContact.getContactTokenInfo())) { //No contact token selected
            pendingError.conflictType = P2PInvalidContactErrorEnum.TOKEN_REQUIRED;
        } else {

            switch (editedContact.getType()) {
                case EMAIL_TOKEN:
                    if (!isValidEmail(editedContact.getContactTokenInfo())) {
                        pendingError.conflictType = P2PInvalidContactErrorEnum.INVALID_TOKEN;
                    }
                    break;
                case PHONE_TOKEN:
                    // A phone token needs exactly 10 digits after stripping. "(555) 123-4567"
                    // passes; "+1 555 123 4567" has 11 digits and fails.
                    if (10 != ContactUtils.stripNonDigits(editedContact.getContactTokenInfo()).length()) {
                        pendingError.conflictType = P2PInvalidContactErrorEnum.INVALID_TOKEN;
                    }
                    break;
                case ACCOUNT_TOKEN:
                    // An account token also needs routing info. The account number itself is only
                    // checked for emptiness above.
                    if (TextUtils.isEmpty(editedContact.getExtendedContactTokenInfo())) {
                        pendingError.conflictType = P2PInvalidContactErrorEnum.INVALID_TOKEN;
                    }
                    break;
                default:
                    // Any other token type is rejected.
                    pendingError.conflictType = P2PInvalidContactErrorEnum.INVALID_TOKEN;
                    break;
            }
        }
        return pendingError;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the dialog and conflict references so they don't outlive the view.
        this.conflictError = null;
        this.conflictDialog = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A conflict whose dialog is open at pause is kept; otherwise it is cleared. The dialog
        // field is not cleared here.
        if (conflictDialog != null && conflictDialog.isShowing()) {
            conflictDialog.dismiss();
        } else {
            this.conflictError = null;
        }
    }

}
