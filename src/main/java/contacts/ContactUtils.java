package contacts;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PAccountToken;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PContactCategoryEnum;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PContactDataContainer;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PContactEntry;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PContactTokenTypeEnum;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PContactsDataContainer;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PMitigationOptionsEnum;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PToken;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PUserDataContainer;
import com.banking.bankinglibrary.utils.Utils;

import java.io.InputStream;

import session.SessionManager;

/**
 * Helpers of the P2P screens for contacts: comparing and formatting token values, building
 * contact entries from the service's contacts, and the phone's address book (photo, lookup).
 */
public final class ContactUtils {
    private ContactUtils() {
    }

    /** Both values are present and equal, ignoring case. */
    public static boolean isSameValue(String first, String second) {
        return first != null && second != null && first.equalsIgnoreCase(second);
    }

    /** The digits of the text; "" for null. */
    public static String stripNonDigits(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    /** A phone number as the service stores it: its digits. */
    public static String normalizePhoneNumber(String phoneNumber) {
        return stripNonDigits(phoneNumber);
    }

    /** A ten-digit phone number as "(555) 123-4567"; other values as they are. */
    public static String formatContactInfo(String contactInfo, P2PContactTokenTypeEnum type) {
        if (P2PContactTokenTypeEnum.PHONE_TOKEN == type) {
            String digits = stripNonDigits(contactInfo);
            if (digits.length() == 10) {
                return "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6);
            }
        }
        return contactInfo;
    }

    /** How many tokens of the type a contact may have (0 when the type has no limit set). */
    public static int getMaxTokenCount(P2PContactTokenTypeEnum type) {
        if (P2PContactTokenTypeEnum.PHONE_TOKEN == type) {
            return Utils.getInteger(R.integer.P2PMaxPhoneTokens);
        }
        if (P2PContactTokenTypeEnum.EMAIL_TOKEN == type) {
            return Utils.getInteger(R.integer.P2PMaxEmailTokens);
        }
        return 0;
    }

    /** The user's contacts at the service, or null before they are loaded. */
    public static P2PContactsDataContainer getContacts() {
        return (P2PContactsDataContainer) SessionManager.getInstance()
                .getDataContainer(P2PContactsDataContainer.class.getName());
    }

    /** The contact with the id among the loaded contacts, or null. */
    public static P2PContactDataContainer findContact(String contactId) {
        P2PContactsDataContainer contacts = getContacts();
        return contacts != null ? contacts.getContact(contactId) : null;
    }

    /** The loaded contact's token with the id, or null. */
    public static P2PToken createTokenReference(String contactId, String contactTokenId) {
        P2PContactDataContainer contact = findContact(contactId);
        return (contact != null && contactTokenId != null) ? contact.getContactToken(contactTokenId) : null;
    }

    /** An entry for the contact and one of its tokens (the best one when the token is null). */
    public static P2PContactEntry createEntryForToken(P2PContactDataContainer contact, P2PToken token) {
        P2PContactEntry entry = new P2PContactEntry();
        entry.setId(contact.getId());
        entry.setFirstName(contact.getFirstName());
        entry.setLastName(contact.getLastName());
        entry.setCategory(P2PContactCategoryEnum.POPMONEY_CONTACT);
        P2PToken selected = token != null ? contact.getContactToken(token.getId()) : null;
        if (selected == null) {
            selected = contact.getBestToken();
        }
        if (selected != null) {
            entry.setContactTokenId(selected.getId());
            entry.setContactTokenInfo(formatContactInfo(selected.getContactInfo(), selected.getTokenType()));
            entry.setType(selected.getTokenType());
            if (selected instanceof P2PAccountToken) {
                entry.setExtendedContactTokenInfo(((P2PAccountToken) selected).getRoutingNumber());
            }
            entry.setTokenReference(selected);
        }
        return entry;
    }

    /** An entry for the contact and its best token. */
    public static P2PContactEntry createEntryFromContact(P2PContactDataContainer contact) {
        return createEntryForToken(contact, null);
    }

    /**
     * The entry with the phone's address-book photo filled in, when it has an address-book lookup
     * key and no photo yet.
     */
    public static P2PContactEntry resolveContactEntry(P2PContactEntry entry, Context context) {
        if (entry != null && context != null && entry.getImageUri() == null && entry.getLocalLookup() != null) {
            Uri lookupUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, entry.getLocalLookup());
            try (Cursor cursor = context.getContentResolver().query(lookupUri,
                    new String[]{ContactsContract.Contacts.PHOTO_URI}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    entry.setImageUri(cursor.getString(0));
                }
            } catch (RuntimeException e) {
                Utils.log("ContactUtils", "no address book entry " + e.getMessage());
            }
        }
        return entry;
    }

    /** The picture at the content uri, or null. */
    public static Bitmap loadBitmap(Context context, String imageUri) {
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(imageUri))) {
            return in != null ? BitmapFactory.decodeStream(in) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The size a contact picture is shown at: the width of the default picture. */
    public static float getImageSize(Drawable drawable) {
        return drawable.getIntrinsicWidth();
    }

    /** The bitmap scaled to size x size; null stays null. */
    public static Bitmap scaleBitmap(Bitmap bitmap, float size, boolean filter) {
        if (bitmap == null || size <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, (int) size, (int) size, filter);
    }

    /** The on-hold user may lift the hold on the phone. */
    public static boolean hasMobileMitigation(P2PUserDataContainer user) {
        return user.getMitigationOptions().contains(P2PMitigationOptionsEnum.MOBILE);
    }

    /** The on-hold user may lift the hold on the web. */
    public static boolean hasWebMitigation(P2PUserDataContainer user) {
        return user.getMitigationOptions().contains(P2PMitigationOptionsEnum.WEB);
    }
}
