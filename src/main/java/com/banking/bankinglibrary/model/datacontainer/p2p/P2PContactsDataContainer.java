/*
 * Parses the contacts reply into P2PContactDataContainer objects and lets callers look up, add and
 * replace contacts by id. The contacts list stays null when the reply has no contacts array, and
 * hasValidData reports exactly that. getContacts hides the null behind an empty list, and
 * addContact creates the list on its first insert.
 */
package com.banking.bankinglibrary.model.datacontainer.p2p;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's contacts at the payment service: {"contacts": [contact, ...]}.
 */
public class P2PContactsDataContainer extends P2PCommonObj {
    private List<P2PContactDataContainer> contacts;

    public static P2PContactsDataContainer fromJson(JSONObject json) {
        P2PContactsDataContainer container = new P2PContactsDataContainer();
        JSONArray array = json.optJSONArray("contacts");
        // An empty array still yields a non-null list, so the reply counts as valid with zero
        // contacts.
        if (array != null) {
            container.contacts = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                container.contacts.add(P2PContactDataContainer.fromJson(array.optJSONObject(i)));
            }
        }
        return container;
    }

    @Override
    public boolean hasValidData() {
        return contacts != null;
    }

    public List<P2PContactDataContainer> getContacts() {
        // The empty list returned for null is a fresh one, so adding to it stores nothing; use
        // addContact instead.
        return contacts != null ? contacts : new ArrayList<P2PContactDataContainer>();
    }

    /** The contact with the id, or null. */
    public P2PContactDataContainer getContact(String contactId) {
        for (P2PContactDataContainer contact : getContacts()) {
            // A null contactId never matches, because contacts without ids are skipped.
            if (contact.getId() != null && contact.getId().equals(contactId)) {
                return contact;
            }
        }
        return null;
    }

    /** Adds the contact, or replaces the one with its id. */
    public void addContact(P2PContactDataContainer contact) {
        if (contacts == null) {
            contacts = new ArrayList<>();
        }
        // A contact with a null id never finds a match, so each such addition appends a new entry.
        P2PContactDataContainer existing = getContact(contact.getId());
        if (existing != null) {
            // Replaces in place, so the contact keeps its position in the list.
            contacts.set(contacts.indexOf(existing), contact);
        } else {
            contacts.add(contact);
        }
    }
}
