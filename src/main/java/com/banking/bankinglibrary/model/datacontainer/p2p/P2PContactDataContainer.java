package com.banking.bankinglibrary.model.datacontainer.p2p;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A contact at the payment service, with its tokens:
 * {"id", "firstName", "lastName", "tokens": [token, ...]} (see {@link P2PToken}).
 */
public class P2PContactDataContainer extends P2PCommonObj {
    private String firstName;
    private String lastName;
    private final List<P2PPhoneToken> phoneTokens = new ArrayList<>();
    private final List<P2PEmailToken> emailTokens = new ArrayList<>();
    private final List<P2PAccountToken> accountTokens = new ArrayList<>();

    public static P2PContactDataContainer fromJson(JSONObject json) {
        P2PContactDataContainer contact = new P2PContactDataContainer();
        contact.setId(json.optString("id", null));
        contact.firstName = json.optString("firstName", null);
        contact.lastName = json.optString("lastName", null);
        JSONArray tokens = json.optJSONArray("tokens");
        for (int i = 0; tokens != null && i < tokens.length(); i++) {
            contact.addToken(P2PToken.fromJson(tokens.optJSONObject(i)));
        }
        return contact;
    }

    public void addToken(P2PToken token) {
        if (token instanceof P2PPhoneToken) {
            phoneTokens.add((P2PPhoneToken) token);
        } else if (token instanceof P2PAccountToken) {
            accountTokens.add((P2PAccountToken) token);
        } else if (token instanceof P2PEmailToken) {
            emailTokens.add((P2PEmailToken) token);
        }
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public List<P2PPhoneToken> getPhoneTokens() {
        return phoneTokens;
    }

    public List<P2PEmailToken> getEmailTokens() {
        return emailTokens;
    }

    public List<P2PAccountToken> getAccountTokens() {
        return accountTokens;
    }

    /** All tokens: phones, then emails, then accounts. */
    public List<P2PToken> getTokens() {
        List<P2PToken> tokens = new ArrayList<>();
        tokens.addAll(phoneTokens);
        tokens.addAll(emailTokens);
        tokens.addAll(accountTokens);
        return tokens;
    }

    /** The token with the id, or null. */
    public P2PToken getContactToken(String tokenId) {
        for (P2PToken token : getTokens()) {
            if (token.getId() != null && token.getId().equals(tokenId)) {
                return token;
            }
        }
        return null;
    }

    /** The token whose text is the contact info (a phone number in digits), or null. */
    public P2PToken getContactTokenFromContactInfo(String contactInfo) {
        for (P2PToken token : getTokens()) {
            if (token.getContactInfo() != null && token.getContactInfo().equalsIgnoreCase(contactInfo)) {
                return token;
            }
        }
        return null;
    }

    /** The token to pay by default: the default active one, else the first active one, else null. */
    public P2PToken getBestToken() {
        P2PToken best = null;
        for (P2PToken token : getTokens()) {
            if (P2PTokenStatusEnum.ACTIVE == token.getStatus()) {
                if (token.isDefault()) {
                    return token;
                }
                if (best == null) {
                    best = token;
                }
            }
        }
        return best;
    }

    /** Makes the token with the id the default one, and no other. */
    public void setDefaultToken(String tokenId) {
        for (P2PToken token : getTokens()) {
            token.setDefault(token.getId() != null && token.getId().equals(tokenId));
        }
    }

    /** The number of tokens of the type. */
    public int getP2PTokenCount(P2PContactTokenTypeEnum type) {
        int count = 0;
        for (P2PToken token : getTokens()) {
            if (token.getTokenType() == type) {
                count++;
            }
        }
        return count;
    }
}
