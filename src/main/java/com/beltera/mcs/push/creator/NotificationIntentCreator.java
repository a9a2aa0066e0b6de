/*
 * Picks the Intent a push notification opens by checking the payload's keys in a fixed order and
 * handing the work to the first matching creator. It first checks whether the payload's account
 * value matches the stored subscriber credentials; if not, it builds at most a landing-page Intent
 * and stops. Otherwise it tries, in turn, a dynamic link, a transaction, a fraud list, account
 * details (only when the no-accounts setting is off), card details and messages. A chosen creator
 * is built from the same context and params and invoked, and its results are copied into the
 * inherited key, id and intent fields. The card-details path also sets a flag that callers read
 * through isNotificationForCardDetailScreen after invoke.
 */
package com.beltera.mcs.push.creator;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.net.URLEncoder;
import java.util.Map;

/**
 * Routes one notification payload to a specialised IntentCreator, using the context and params
 * inherited from the base class.
 */
public class NotificationIntentCreator extends IntentCreator {

    /**
     * Type code from the push payload; in this class it is used only when the payload is handed to
     * TransactionIntentCreator.
     */
    private int notificationType;
    /**
     * Starts false and is set to true only when invoke ends on the card-details path.
     */
    private boolean cardDetailScreenNotification = false;

    /**
     * Only stores the arguments; no routing happens until invoke is called.
     */
    public NotificationIntentCreator(Context context, int notificationType, Map<String, String> params) {

        super(context, params);
        this.notificationType = notificationType;
    }

    // Checks whether the push payload is addressed to the stored subscriber credentials.
    private boolean matchesSubscriberCredentials() {

        // A null payload skips every lookup and falls through to return false, so invoke then
        // takes its non-matching branch.
        if (params != null) {

            int accountNumberHash = Integer.parseInt("");
            int seed = 1;
            int factor;
            int divisor;
            int multiplier;
            if (accountNumberHash != 0) {
                factor = 1;
                divisor = 1;
                multiplier = 1;
            } else {
                factor = LabelStringDecoder.regionMatches();
                divisor = factor;
                multiplier = 4;
            }

            // The key tested here is the first regionMatches call's output; its text argument is
            // the empty string whenever factor times 4 leaves no remainder by factor, which holds
            // for any nonzero factor whose product does not overflow.
            if (params.containsKey(LabelStringDecoder.regionMatches(factor * multiplier % divisor != 0
                    ? LabelStringDecoder.regionMatches("", 101) : "", 4))) {

                int valueMultiplier;
                int valueDivisor;
                if (Integer.parseInt("") != 0) {
                    valueMultiplier = 1;
                    valueDivisor = 1;
                } else {
                    seed = LabelStringDecoder.regionMatches();
                    valueMultiplier = 5;
                    valueDivisor = seed;
                }
                String valueKeyText;
                // Same remainder test as above, with multiplier 5: a nonzero seed gives remainder
                // 0 unless the product overflows, which selects the empty text for the lookup key.
                if (seed * valueMultiplier % valueDivisor != 0) {
                    valueKeyText = StringSlicer.substring(104, "");
                } else {
                    valueKeyText = "";
                }

                // The account value read here is the one compared with the stored credentials; a
                // missing key gives null, which TextUtils.isEmpty treats as empty.
                String subscriberAccountNumber = params.get(Integer.parseInt("") == 0
                        ? LabelStringDecoder.regionMatches(valueKeyText, -28) : valueKeyText);

                // Null or empty values skip the comparison and reach return false, so a payload
                // with no account value never counts as a match.
                if (!TextUtils.isEmpty(subscriberAccountNumber)) {

                    try {

                        int encodingSeed = LabelStringDecoder.regionMatches();
                        // URL-encodes the account value before comparing it, using the charset
                        // name returned by regionMatches, so it can be compared with the encoded
                        // form held in MCSUserModel.
                        subscriberAccountNumber = URLEncoder.encode(subscriberAccountNumber,
                                LabelStringDecoder.regionMatches(encodingSeed * 5 % encodingSeed == 0 ? ""
                                        : StringSlicer.substring(50, ""), 138));

                    } catch (Exception e) {

                        // If encoding fails, the failure is only logged at debug level and the
                        // comparison below uses the value as it came from the payload.
                        MCSLogger logger = new MCSLogger();
                        int messageSeed = LabelStringDecoder.regionMatches();
                        logger.debug(LabelStringDecoder.regionMatches(messageSeed * 3 % messageSeed == 0 ? ""
                                : StringSlicer.substring(68, ""), 124), e.toString());
                    }

                    // Case is ignored when comparing, so values that differ only in letter case
                    // still match.
                    return subscriberAccountNumber.equalsIgnoreCase(MCSUserModel.getSharedInstance(context)
                            .getUniqueSubscriberCredentialsPermanent());
                }
            }
        }

        // Reached when params is null, the account key is absent, or its value is empty.
        return false;

    }

    /**
     * Sets key, id and intent by delegating to one specialised creator, or builds a landing-page
     * Intent when the payload belongs to another subscriber. Each delegate is invoked before its
     * key, id and intent are read.
     */
    @Override
    public void invoke() {

        // Every later step assumes a match; a match also means params was non-null, so the
        // containsKey calls below do not need their own null check.
        boolean matches = matchesSubscriberCredentials();
        String fallbackText = "";
        String numberText = "";
        int seed = 1;

        // Payloads for another subscriber only open the landing page.
        if (!matches) {

            // When the SDK reports navigation support, nothing is built here and intent keeps
            // whatever value it already had.
            if (!CardAppSDK.isNavigationSupported()) {

                int landingStep;
                if (Integer.parseInt("") != 0) {
                    fallbackText = "";
                    landingStep = 12;
                } else {
                    // This assigns the inherited intent field, so landingIntent below refers to
                    // the same object and the extra added to it is carried by intent.
                    intent = OnDotAppUtils.getLandingPageIntent(context);
                    landingStep = 6;
                }
                Intent landingIntent;
                int extraBase;
                if (landingStep != 0) {
                    landingIntent = intent;
                    extraBase = 69;
                } else {
                    numberText = fallbackText;
                    extraBase = 0;
                    landingIntent = null;
                }
                int extraKeyOffset;
                if (Integer.parseInt(numberText) != 0) {
                    extraKeyOffset = 1;
                } else {
                    seed = StringSlicer.substring();
                    // On this path the extra's key offset is extraBase plus 113; with extraBase 69
                    // from the branch above, that gives 182.
                    extraKeyOffset = extraBase + 113;
                }
                // Adds an int extra of 500 to the landing Intent, under a key built by
                // StringSlicer.substring from offset 182.
                landingIntent.putExtra(StringSlicer.substring(extraKeyOffset,
                        seed * 3 % seed == 0 ? ""
                                : LabelStringDecoder.regionMatches("", 17)), 500);
            }
            // Returns without reading any routing keys, even when navigation is supported and no
            // Intent was built.
            return;
        }

        int flag = Integer.parseInt("");
        int cardLookupStep = 8;
        int transactionStep = 4;
        int linkKeyOffset;
        int linkRounds;
        if (flag != 0) {
            linkKeyOffset = 1;
            linkRounds = 8;
        } else {
            linkRounds = 15;
            linkKeyOffset = 4;
        }
        int linkSeed;
        int linkModulus;
        int linkMultiplier;
        if (linkRounds != 0) {
            linkSeed = StringSlicer.substring();
            linkModulus = linkSeed;
            linkMultiplier = 4;
        } else {
            linkSeed = 1;
            linkModulus = 1;
            linkMultiplier = 1;
        }
        // For a nonzero linkSeed times 4 without overflow this remainder is 0, which selects the
        // empty text when building the link key below.
        int linkRemainder = linkSeed * linkMultiplier % linkModulus;
        String defaultKeyText = "";
        // The link key must be present and its value non-null (checked below); a present key with
        // a null value falls through to the transaction check instead.
        boolean hasLinkKey = params.containsKey(StringSlicer.substring(linkKeyOffset,
                linkRemainder != 0 ? StringSlicer.substring(93, "") : ""));
        int linkStep = 2;
        int listStep = 11;

        if (hasLinkKey) {

            int keyOffset;
            int rounds;
            if (Integer.parseInt("") != 0) {
                keyOffset = 1;
                rounds = 11;
            } else {
                rounds = 14;
                keyOffset = 5;
            }
            int seedValue;
            int multiplier;
            int modulus;
            if (rounds != 0) {
                seedValue = StringSlicer.substring();
                multiplier = 2;
                modulus = seedValue;
            } else {
                seedValue = 1;
                modulus = 1;
                multiplier = 1;
            }

            // Looks up the link value under a key built from offset 5; only a non-null value sends
            // the payload to DynamicLinkIntentCreator.
            if (params.get(StringSlicer.substring(keyOffset,
                    seedValue * multiplier % modulus == 0 ? ""
                            : LabelStringDecoder.regionMatches("", 95))) != null) {

                // The dynamic link takes priority: a payload that also carries transaction, fraud
                // or card keys still ends up here when its link value is non-null.
                DynamicLinkIntentCreator dynamicLinkIntentCreator = new DynamicLinkIntentCreator(context, params);
                if (Integer.parseInt("") != 0) {
                    fallbackText = "";
                    linkStep = 11;
                    dynamicLinkIntentCreator = null;
                } else {
                    // Invoking first lets the getters below return the delegate's computed key, id
                    // and notification intent.
                    dynamicLinkIntentCreator.invoke();
                }
                String creatorKey;
                IntentCreator target;
                if (linkStep != 0) {
                    creatorKey = dynamicLinkIntentCreator.getKey();
                    target = this;
                } else {
                    numberText = fallbackText;
                    creatorKey = null;
                    target = null;
                }
                // On this path target is this, so the delegate's key is stored first and
                // creatorKey is then reused to hold the delegate's id.
                if (Integer.parseInt(numberText) == 0) {
                    target.key = creatorKey;
                    creatorKey = dynamicLinkIntentCreator.getId();
                    target = this;
                }
                // The second value held in creatorKey, the delegate's id, becomes this creator's
                // id.
                target.id = creatorKey;
                intent = dynamicLinkIntentCreator.getNotificationIntent();
                // Returning here stops the transaction, fraud, account and card checks from
                // overwriting the link results.
                return;
            }
        }

        int keyOffset;
        int rounds;
        if (Integer.parseInt("") != 0) {
            keyOffset = 1;
            rounds = 6;
        } else {
            keyOffset = -54;
            rounds = 14;
        }
        int seedValue;
        int modulus;
        int multiplier;
        if (rounds != 0) {
            seedValue = StringSlicer.substring();
            modulus = seedValue;
            multiplier = 5;
        } else {
            seedValue = 1;
            modulus = 1;
            multiplier = 1;
        }

        // A transaction key, built with offset -54, routes to TransactionIntentCreator, the only
        // delegate that also receives notificationType.
        if (params.containsKey(StringSlicer.substring(keyOffset,
                seedValue * multiplier % modulus != 0 ? LabelStringDecoder.regionMatches("", 49) : ""))) {

            // Gets the same params map, so the transaction creator reads its own fields from the
            // payload that was checked above.
            TransactionIntentCreator transactionIntentCreator = new TransactionIntentCreator(context, notificationType, params);
            if (Integer.parseInt("") != 0) {
                fallbackText = "";
                transactionIntentCreator = null;
                transactionStep = 9;
            } else {
                transactionIntentCreator.invoke();
            }
            String creatorKey;
            IntentCreator target;
            if (transactionStep != 0) {
                creatorKey = transactionIntentCreator.getKey();
                target = this;
            } else {
                numberText = fallbackText;
                creatorKey = null;
                target = null;
            }
            if (Integer.parseInt(numberText) == 0) {
                target.key = creatorKey;
                creatorKey = transactionIntentCreator.getId();
                target = this;
            }
            target.id = creatorKey;
            // Nothing follows this branch in the if/else chain, so invoke ends after the
            // transaction results are copied, without an explicit return.
            intent = transactionIntentCreator.getNotificationIntent();
        } else {

            int fraudKeyOffset;
            int fraudRounds;
            if (Integer.parseInt("") != 0) {
                fraudKeyOffset = 1;
                fraudRounds = 5;
            } else {
                fraudKeyOffset = 4;
                fraudRounds = 9;
            }
            int fraudSeed;
            int fraudModulus;
            int fraudMultiplier;
            if (fraudRounds != 0) {
                fraudSeed = StringSlicer.substring();
                fraudModulus = fraudSeed;
                fraudMultiplier = 3;
            } else {
                fraudSeed = 1;
                fraudModulus = 1;
                fraudMultiplier = 1;
            }

            // Checked only when no transaction key is present; a fraud-list key with offset 4
            // routes to FraudListIntentCreator.
            if (params.containsKey(StringSlicer.substring(fraudKeyOffset,
                    fraudSeed * fraudMultiplier % fraudModulus == 0 ? ""
                            : LabelStringDecoder.regionMatches("", 13)))) {

                // Key, id and intent come from this delegate through the same copy sequence used
                // for the link and transaction creators.
                FraudListIntentCreator fraudListIntentCreator = new FraudListIntentCreator(context, params);
                if (Integer.parseInt("") != 0) {
                    fallbackText = "";
                    fraudListIntentCreator = null;
                    listStep = 9;
                } else {
                    fraudListIntentCreator.invoke();
                }
                String creatorKey;
                IntentCreator target;
                if (listStep != 0) {
                    creatorKey = fraudListIntentCreator.getKey();
                    target = this;
                } else {
                    numberText = fallbackText;
                    creatorKey = null;
                    target = null;
                }
                if (Integer.parseInt(numberText) == 0) {
                    target.key = creatorKey;
                    creatorKey = fraudListIntentCreator.getId();
                    target = this;
                }
                target.id = creatorKey;
                intent = fraudListIntentCreator.getNotificationIntent();
            } else {

                // When the app-wide no-accounts setting is on, the account-detail check is skipped
                // and routing goes straight to the card-details check.
                if (!OnDotAppUtils.appGlobalNoAccountsEnabled(context)) {

                    int detailKeyOffset;
                    int detailRounds;
                    if (Integer.parseInt("") != 0) {
                        detailKeyOffset = 1;
                        detailRounds = 9;
                    } else {
                        detailKeyOffset = 166;
                        detailRounds = 5;
                    }
                    int detailSeed;
                    int detailModulus;
                    int detailMultiplier;
                    if (detailRounds != 0) {
                        detailSeed = StringSlicer.substring();
                        detailModulus = detailSeed;
                        detailMultiplier = 2;
                    } else {
                        detailSeed = 1;
                        detailModulus = 1;
                        detailMultiplier = 1;
                    }

                    // The account-detail key uses offset 166; if it is absent, control continues
                    // to the card-details and messages checks below.
                    if (params.containsKey(StringSlicer.substring(detailKeyOffset,
                            detailSeed * detailMultiplier % detailModulus != 0 ? LabelStringDecoder.regionMatches("", 19)
                                    : ""))) {

                        // Returns after copying its results, so the card-details flag is never set
                        // for account-detail notifications.
                        AccountDetailIntentCreator accountDetailIntentCreator = new AccountDetailIntentCreator(context, params);
                        if (Integer.parseInt("") != 0) {
                            linkStep = 10;
                            fallbackText = "";
                            accountDetailIntentCreator = null;
                        } else {
                            accountDetailIntentCreator.invoke();
                        }
                        String creatorKey;
                        IntentCreator target;
                        if (linkStep != 0) {
                            creatorKey = accountDetailIntentCreator.getKey();
                            target = this;
                        } else {
                            numberText = fallbackText;
                            creatorKey = null;
                            target = null;
                        }
                        if (Integer.parseInt(numberText) == 0) {
                            target.key = creatorKey;
                            creatorKey = accountDetailIntentCreator.getId();
                            target = this;
                        }
                        target.id = creatorKey;
                        intent = accountDetailIntentCreator.getNotificationIntent();
                        return;
                    }
                }

                int detailKeyOffset;
                if (Integer.parseInt("") != 0) {
                    detailKeyOffset = 1;
                    cardLookupStep = 4;
                } else {
                    detailKeyOffset = -99;
                }
                int detailSeed;
                int detailModulus;
                int detailMultiplier;
                if (cardLookupStep != 0) {
                    detailSeed = StringSlicer.substring();
                    detailModulus = detailSeed;
                    detailMultiplier = 3;
                } else {
                    detailSeed = 1;
                    detailModulus = 1;
                    detailMultiplier = 1;
                }

                // The card-details path needs this key (offset -99) to be present and both of the
                // next two keys (offsets 4 and 5) to be absent; failing any of the three falls
                // through to the messages check.
                if (params.containsKey(StringSlicer.substring(detailKeyOffset,
                        detailSeed * detailMultiplier % detailModulus == 0 ? ""
                                : LabelStringDecoder.regionMatches("", 109)))) {

                    int cardKeyOffset;
                    int cardRounds;
                    if (Integer.parseInt("") != 0) {
                        cardKeyOffset = 1;
                        cardRounds = 12;
                    } else {
                        cardRounds = 4;
                        cardKeyOffset = 4;
                    }
                    int cardSeed;
                    int cardModulus;
                    int cardMultiplier;
                    if (cardRounds != 0) {
                        cardSeed = StringSlicer.substring();
                        cardModulus = cardSeed;
                        cardMultiplier = 5;
                    } else {
                        cardSeed = 1;
                        cardModulus = 1;
                        cardMultiplier = 1;
                    }

                    // A payload carrying the offset-4 key is excluded from card details, even when
                    // the offset -99 key is present.
                    if (!params.containsKey(StringSlicer.substring(cardKeyOffset,
                            cardSeed * cardMultiplier % cardModulus != 0 ? StringSlicer.substring(22, "") : defaultKeyText))) {

                        int secondaryKeyOffset;
                        int secondaryRounds;
                        if (Integer.parseInt("") != 0) {
                            secondaryKeyOffset = 1;
                            secondaryRounds = 12;
                        } else {
                            secondaryRounds = 11;
                            secondaryKeyOffset = 5;
                        }
                        int secondarySeed;
                        int secondaryModulus;
                        int secondaryMultiplier;
                        if (secondaryRounds != 0) {
                            secondarySeed = StringSlicer.substring();
                            secondaryModulus = secondarySeed;
                            secondaryMultiplier = 5;
                        } else {
                            secondarySeed = 1;
                            secondaryModulus = 1;
                            secondaryMultiplier = 1;
                        }

                        // The offset-5 key excludes the payload in the same way; only when both
                        // are absent is CardDetailsIntentCreator used.
                        if (!params.containsKey(StringSlicer.substring(secondaryKeyOffset,
                                secondarySeed * secondaryMultiplier % secondaryModulus != 0 ? LabelStringDecoder.regionMatches("", 4)
                                        : ""))) {

                            // This branch copies through target.intent rather than the bare intent
                            // field; since target is this, the effect is the same.
                            CardDetailsIntentCreator cardDetailsIntentCreator = new CardDetailsIntentCreator(context, params);
                            int cardStep;
                            if (Integer.parseInt("") != 0) {
                                cardStep = 13;
                                fallbackText = "";
                                cardDetailsIntentCreator = null;
                            } else {
                                cardDetailsIntentCreator.invoke();
                                cardStep = 5;
                            }
                            String creatorKey;
                            IntentCreator target;
                            int assignStep;
                            if (cardStep != 0) {
                                creatorKey = cardDetailsIntentCreator.getKey();
                                target = this;
                                assignStep = 0;
                            } else {
                                // Worked through the usual path: cardStep is 5, so assignStep is
                                // 0, idStep becomes 0 plus 5, which is 5, and because idStep is
                                // nonzero the id and intent are both copied.
                                assignStep = cardStep + 13;
                                numberText = fallbackText;
                                creatorKey = null;
                                target = null;
                            }
                            int idStep;
                            if (Integer.parseInt(numberText) != 0) {
                                idStep = assignStep + 4;
                            } else {
                                target.key = creatorKey;
                                creatorKey = cardDetailsIntentCreator.getId();
                                idStep = assignStep + 5;
                                target = this;
                            }
                            Intent notificationIntent;
                            if (idStep != 0) {
                                target.id = creatorKey;
                                notificationIntent = cardDetailsIntentCreator.getNotificationIntent();
                                target = this;
                            } else {
                                notificationIntent = null;
                            }
                            // The notification intent lands on this creator's intent field, the
                            // same field the other branches assign directly.
                            target.intent = notificationIntent;

                            // Set after the results are copied; it is the only place
                            // isNotificationForCardDetailScreen can start returning true.
                            cardDetailScreenNotification = true;
                            return;
                        }
                    }
                }

                int messageBase;
                int messageRounds;
                int messageFactor;
                if (Integer.parseInt("") != 0) {
                    messageBase = 0;
                    messageRounds = 12;
                    messageFactor = 0;
                } else {
                    messageFactor = 53;
                    messageBase = 55;
                    messageRounds = 13;
                }
                int messageModulus;
                int messageKeyOffset;
                if (messageRounds != 0) {
                    messageModulus = StringSlicer.substring();
                    // The messages key offset is the product of the two constants: 55 times 53
                    // gives 2915.
                    messageKeyOffset = messageBase * messageFactor;
                    seed = messageModulus;
                } else {
                    messageModulus = 1;
                    messageKeyOffset = 1;
                }

                // Last check in the chain; if this key is also absent, invoke returns with key, id
                // and intent left as they were.
                if (params.containsKey(StringSlicer.substring(messageKeyOffset,
                        seed * 3 % messageModulus != 0 ? LabelStringDecoder.regionMatches("", 56) : ""))) {

                    MessagesIntentCreator messagesIntentCreator = new MessagesIntentCreator(context, params);
                    if (Integer.parseInt("") != 0) {
                        listStep = 7;
                        messagesIntentCreator = null;
                    } else {
                        messagesIntentCreator.invoke();
                    }
                    String creatorKey;
                    IntentCreator target;
                    if (listStep != 0) {
                        creatorKey = messagesIntentCreator.getKey();
                        target = this;
                    } else {
                        creatorKey = null;
                        target = null;
                    }
                    // Unlike the other delegates, only the key and intent are copied from
                    // MessagesIntentCreator; this creator's id is left unchanged.
                    target.key = creatorKey;
                    intent = messagesIntentCreator.getNotificationIntent();
                }
            }
        }
    }

    /**
     * Returns true only if a previous invoke took the card-details path; before invoke runs, it
     * returns false.
     */
    public boolean isNotificationForCardDetailScreen(){

        return cardDetailScreenNotification;
    }
}
