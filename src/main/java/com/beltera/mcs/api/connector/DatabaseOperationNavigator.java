/*
 * Hands a response to one of eighteen database operations, chosen by comparing the caller's
 * operation name with names built at run time by StringSlicer. A second entry point starts the
 * enrichment-data operation directly, with no name matching. Callers reach both methods through
 * one lazily created shared instance, and the class keeps no other state. insertIntoDatabase tests
 * the candidate names in a fixed chain, so the first match wins and the rest are skipped. The
 * chosen operation gets the operation name, the response map, the listener and for some branches
 * the request map, and is then started with the caller's Context as the single element of the
 * array passed to execute; the method itself always returns null.
 */
package com.beltera.mcs.api.connector;

import android.content.Context;

import com.beltera.mcs.database.operation.AccountListOpertation;
import com.beltera.mcs.database.operation.AssetListOperation;
import com.beltera.mcs.database.operation.CardListOperation;
import com.beltera.mcs.database.operation.ClickToCallOperation;
import com.beltera.mcs.database.operation.CustomerInfoListOperation;
import com.beltera.mcs.database.operation.EnrichmentDataOperation;
import com.beltera.mcs.database.operation.FraudTransactionListOperation;
import com.beltera.mcs.database.operation.MessageListOperation;
import com.beltera.mcs.database.operation.OffNetworksListOperation;
import com.beltera.mcs.database.operation.OfwTransactionListOperation;
import com.beltera.mcs.database.operation.PaymentHistoryOperation;
import com.beltera.mcs.database.operation.PaymentPortfolioOperation;
import com.beltera.mcs.database.operation.RewardsPointsListOperation;
import com.beltera.mcs.database.operation.SubscriberListOperation;
import com.beltera.mcs.database.operation.SubscriberSummaryOperation;
import com.beltera.mcs.database.operation.TransactionDetailsOperation;
import com.beltera.mcs.database.operation.TransactionListOperation;
import com.beltera.mcs.database.operation.UserChannelsListOperation;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.spendinsights.database.SpendInsightsListOperation;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

/**
 * Has only the implicit public constructor, so callers could create more instances besides the
 * shared one. No method reads instance state, so any instance behaves the same as the shared one.
 */
public class DatabaseOperationNavigator {

    /**
     * The single instance handed out by getSharedInstance. It stays null until the first call and
     * is never reset afterwards.
     */
    private static DatabaseOperationNavigator sharedInstance;


    /**
     * Builds the instance on the first call and returns that same object on every later call. The
     * null check and the assignment are not synchronized, so two threads making the first call at
     * the same moment could each build an instance. Because the class holds no instance state,
     * whichever one a caller ends up with works the same.
     */
    public static DatabaseOperationNavigator getSharedInstance(){
        if (sharedInstance == null) {
            sharedInstance = new DatabaseOperationNavigator();
        }
        return sharedInstance;
    }


    /**
     * Starts an EnrichmentDataOperation for operationStatus and the given payload without any name
     * matching. Unlike insertIntoDatabase it takes one untyped object instead of request and
     * response maps, and it passes no listener, so nothing is reported back to the caller from
     * here.
     */
    public void insertEnrichmentDataToDatabase(Context context, String operationStatus, Object object) {
        EnrichmentDataOperation enrichmentDataOperation = new EnrichmentDataOperation(operationStatus, object);
        // execute is given an array of Context rather than a single Context, so the caller's
        // context has to be wrapped before the operation can start.
        Context[] contexts;
        if (Integer.parseInt("") != 0) {
            contexts = null;
        } else {
            contexts = new Context[1];
        }
        // Writing slot 0 needs the one-element array built in the else branch. With the null from
        // the other branch, this store would throw NullPointerException before execute runs.
        contexts[0] = context;
        enrichmentDataOperation.execute(contexts);
    }


    // Starts the database operation whose decoded operation name matches operationStatus.
    public String insertIntoDatabase(Context context,
                                     Map<String, Object> requestData,
                                     Map<String, Object> responseData,
                                     String operationStatus,
                                     ConnectorResponseListener connectorResponseListener) {

        // Every candidate below uses the same steps. It picks a base, a divisor and a key, builds
        // a name with StringSlicer.substring(key, seed), and compares that name with
        // operationStatus. The account candidate uses key 5 and multiplier 5.
        int accountBase;
        int accountDivisor;
        int accountKey;
        if (Integer.parseInt("") != 0) {
            accountBase = 1;
            accountDivisor = 1;
            accountKey = 1;
        } else {
            // The base comes from the no-argument StringSlicer.substring(), and the divisor is set
            // to the same value. The remainder test below therefore divides a multiple of the base
            // by the base itself.
            accountBase = StringSlicer.substring();
            accountDivisor = accountBase;
            accountKey = 5;
        }
        // Because the divisor equals the base, accountBase * 5 % accountDivisor is 0 whenever the
        // base is nonzero and the product does not overflow. For example, a base of 7 gives 35 % 7
        // = 0, so the seed is the empty string and StringSlicer.substring(10, "") is used only in
        // the other case. A base of 0 would make the remainder throw ArithmeticException. equals
        // is called on the built name, so a null operationStatus fails every test and starts
        // nothing.
        if (StringSlicer.substring(accountKey,
                accountBase * 5 % accountDivisor == 0 ? "" : StringSlicer.substring(10, "")).equals(operationStatus)) {
            // Account lists are the first candidate tested, so an operationStatus that matches
            // this name never reaches a later branch. This operation, like the card one, receives
            // the request map as well as the response map.
            AccountListOpertation accountListOpertation = new AccountListOpertation(operationStatus, requestData, responseData, connectorResponseListener);
            Context[] contexts;
            if (Integer.parseInt("") != 0) {
                contexts = null;
            } else {
                contexts = new Context[1];
            }
            // Every branch ends the same way: the caller's context goes into the one-element
            // array, and execute is called right after construction. The operation object is never
            // stored in this class, so each call to insertIntoDatabase builds a new one.
            contexts[0] = context;
            accountListOpertation.execute(contexts);
        } else {
            // Reached only when the account name did not match. The card candidate uses key 3 and
            // multiplier 3. When the remainder is nonzero, its seed comes from
            // StringDecoder.regionMatches("", 34) instead of StringSlicer.
            int cardBase;
            int cardDivisor;
            int cardKey;
            if (Integer.parseInt("") != 0) {
                cardBase = 1;
                cardDivisor = 1;
                cardKey = 1;
            } else {
                cardBase = StringSlicer.substring();
                cardDivisor = cardBase;
                cardKey = 3;
            }
            if (StringSlicer.substring(cardKey,
                    cardBase * 3 % cardDivisor == 0 ? "" : StringDecoder.regionMatches("", 34)).equals(operationStatus)) {
                // The card operation takes the same four arguments as the account operation,
                // request map included, and is started the same way.
                CardListOperation cardListOperation = new CardListOperation(operationStatus, requestData, responseData, connectorResponseListener);
                Context[] contexts;
                if (Integer.parseInt("") != 0) {
                    contexts = null;
                } else {
                    contexts = new Context[1];
                }
                contexts[0] = context;
                cardListOperation.execute(contexts);
            } else {
                // The subscriber summary candidate uses key 125 and multiplier 4. From here on
                // several branches write the ternary the other way round, testing != 0 and putting
                // the empty string in the else arm. With a zero remainder the seed is still the
                // empty string, just as in the first two branches.
                int subscriberSummaryBase;
                int subscriberSummaryDivisor;
                int subscriberSummaryKey;
                if (Integer.parseInt("") != 0) {
                    subscriberSummaryBase = 1;
                    subscriberSummaryDivisor = 1;
                    subscriberSummaryKey = 1;
                } else {
                    subscriberSummaryBase = StringSlicer.substring();
                    subscriberSummaryDivisor = subscriberSummaryBase;
                    subscriberSummaryKey = 125;
                }
                if (StringSlicer.substring(subscriberSummaryKey,
                        subscriberSummaryBase * 4 % subscriberSummaryDivisor != 0 ? StringSlicer.substring(50, "") : "").equals(operationStatus)) {
                    // From this branch through click-to-call, the operations are built without the
                    // request map. They receive only the operation name, the response map and the
                    // listener, so request data sent for these names is not passed on.
                    SubscriberSummaryOperation subscriberSummaryOperation = new SubscriberSummaryOperation(operationStatus, responseData, connectorResponseListener);
                    Context[] contexts;
                    if (Integer.parseInt("") != 0) {
                        contexts = null;
                    } else {
                        contexts = new Context[1];
                    }
                    contexts[0] = context;
                    subscriberSummaryOperation.execute(contexts);
                } else {
                    // The transaction list candidate uses key 3 and multiplier 3, the same pair as
                    // the card branch. Only the fallback seed differs: StringSlicer.substring(119,
                    // "") here, against StringDecoder.regionMatches("", 34) there. For example, a
                    // base of 4 gives 12 % 4 = 0 in both branches, so both use the empty seed.
                    int transactionListBase;
                    int transactionListDivisor;
                    int transactionListKey;
                    if (Integer.parseInt("") != 0) {
                        transactionListBase = 1;
                        transactionListDivisor = 1;
                        transactionListKey = 1;
                    } else {
                        transactionListBase = StringSlicer.substring();
                        transactionListDivisor = transactionListBase;
                        transactionListKey = 3;
                    }
                    if (StringSlicer.substring(transactionListKey,
                            transactionListBase * 3 % transactionListDivisor != 0 ? StringSlicer.substring(119, "") : "").equals(operationStatus)) {
                        // Like the other list operations from here on, it gets only the response
                        // map and the listener alongside the name.
                        TransactionListOperation transactionListOperation = new TransactionListOperation(operationStatus, responseData, connectorResponseListener);
                        Context[] contexts;
                        if (Integer.parseInt("") != 0) {
                            contexts = null;
                        } else {
                            contexts = new Context[1];
                        }
                        contexts[0] = context;
                        transactionListOperation.execute(contexts);
                    } else {
                        // Transaction details is tested after the transaction list. If both built
                        // names ever equal the same operationStatus, only the list operation
                        // starts. The key is 5 and the multiplier 4, and
                        // StringSlicer.substring(106, "") supplies the seed when the remainder is
                        // nonzero.
                        int transactionDetailsBase;
                        int transactionDetailsDivisor;
                        int transactionDetailsKey;
                        if (Integer.parseInt("") != 0) {
                            transactionDetailsBase = 1;
                            transactionDetailsDivisor = 1;
                            transactionDetailsKey = 1;
                        } else {
                            transactionDetailsBase = StringSlicer.substring();
                            transactionDetailsDivisor = transactionDetailsBase;
                            transactionDetailsKey = 5;
                        }
                        if (StringSlicer.substring(transactionDetailsKey,
                                transactionDetailsBase * 4 % transactionDetailsDivisor == 0 ? "" : StringSlicer.substring(106, "")).equals(operationStatus)) {
                            TransactionDetailsOperation transactionDetailsOperation = new TransactionDetailsOperation(operationStatus, responseData, connectorResponseListener);
                            Context[] contexts;
                            if (Integer.parseInt("") != 0) {
                                contexts = null;
                            } else {
                                contexts = new Context[1];
                            }
                            contexts[0] = context;
                            transactionDetailsOperation.execute(contexts);
                        } else {
                            // The message list candidate uses a negative key, -24, and multiplier
                            // 2. The key is assigned before the divisor here, but neither
                            // assignment reads the other, so their order has no effect.
                            int messageListBase;
                            int messageListDivisor;
                            int messageListKey;
                            if (Integer.parseInt("") != 0) {
                                messageListBase = 1;
                                messageListDivisor = 1;
                                messageListKey = 1;
                            } else {
                                messageListBase = StringSlicer.substring();
                                messageListKey = -24;
                                messageListDivisor = messageListBase;
                            }
                            // With a nonzero remainder, the seed comes from
                            // StringDecoder.regionMatches("", 18). For example, a base of 9 gives
                            // 18 % 9 = 0, so the empty string is used instead.
                            if (StringSlicer.substring(messageListKey,
                                    messageListBase * 2 % messageListDivisor != 0 ? StringDecoder.regionMatches("", 18) : "").equals(operationStatus)) {
                                MessageListOperation messageListOperation = new MessageListOperation(operationStatus, responseData, connectorResponseListener);
                                Context[] contexts;
                                if (Integer.parseInt("") != 0) {
                                    contexts = null;
                                } else {
                                    contexts = new Context[1];
                                }
                                contexts[0] = context;
                                messageListOperation.execute(contexts);
                            } else {
                                // The subscriber list candidate uses key -29 and multiplier 5. Its
                                // fallback seed is StringDecoder.regionMatches("", 9).
                                int subscriberListBase;
                                int subscriberListDivisor;
                                int subscriberListKey;
                                if (Integer.parseInt("") != 0) {
                                    subscriberListBase = 1;
                                    subscriberListDivisor = 1;
                                    subscriberListKey = 1;
                                } else {
                                    subscriberListBase = StringSlicer.substring();
                                    subscriberListKey = -29;
                                    subscriberListDivisor = subscriberListBase;
                                }
                                if (StringSlicer.substring(subscriberListKey,
                                        subscriberListBase * 5 % subscriberListDivisor != 0 ? StringDecoder.regionMatches("", 9) : "").equals(operationStatus)) {
                                    // Unlike the subscriber summary branch earlier in the chain,
                                    // this is a separate operation class, but it takes the same
                                    // three arguments.
                                    SubscriberListOperation subscriberListOperation = new SubscriberListOperation(operationStatus, responseData, connectorResponseListener);
                                    Context[] contexts;
                                    if (Integer.parseInt("") != 0) {
                                        contexts = null;
                                    } else {
                                        contexts = new Context[1];
                                    }
                                    contexts[0] = context;
                                    subscriberListOperation.execute(contexts);
                                } else {
                                    // The asset list candidate uses key 5 and multiplier 2. Its
                                    // ternary is back in the == 0 form, with
                                    // StringDecoder.regionMatches("", 75) as the fallback seed.
                                    int assetListBase;
                                    int assetListDivisor;
                                    int assetListKey;
                                    if (Integer.parseInt("") != 0) {
                                        assetListBase = 1;
                                        assetListDivisor = 1;
                                        assetListKey = 1;
                                    } else {
                                        assetListBase = StringSlicer.substring();
                                        assetListDivisor = assetListBase;
                                        assetListKey = 5;
                                    }
                                    if (StringSlicer.substring(assetListKey,
                                            assetListBase * 2 % assetListDivisor == 0 ? "" : StringDecoder.regionMatches("", 75)).equals(operationStatus)) {
                                        AssetListOperation assetListOperation = new AssetListOperation(operationStatus, responseData, connectorResponseListener);
                                        Context[] contexts;
                                        if (Integer.parseInt("") != 0) {
                                            contexts = null;
                                        } else {
                                            contexts = new Context[1];
                                        }
                                        contexts[0] = context;
                                        assetListOperation.execute(contexts);
                                    } else {
                                        // The OFW transaction list candidate uses key 5 and
                                        // multiplier 3. Its fallback seed is
                                        // StringSlicer.substring(11, ""). Several earlier branches
                                        // also use key 5, so the key alone does not tell these
                                        // candidates apart.
                                        int ofwTransactionListBase;
                                        int ofwTransactionListDivisor;
                                        int ofwTransactionListKey;
                                        if (Integer.parseInt("") != 0) {
                                            ofwTransactionListBase = 1;
                                            ofwTransactionListDivisor = 1;
                                            ofwTransactionListKey = 1;
                                        } else {
                                            ofwTransactionListBase = StringSlicer.substring();
                                            ofwTransactionListDivisor = ofwTransactionListBase;
                                            ofwTransactionListKey = 5;
                                        }
                                        if (StringSlicer.substring(ofwTransactionListKey,
                                                ofwTransactionListBase * 3 % ofwTransactionListDivisor != 0 ? StringSlicer.substring(11, "") : "").equals(operationStatus)) {
                                            OfwTransactionListOperation ofwTransactionListOperation = new OfwTransactionListOperation(operationStatus, responseData, connectorResponseListener);
                                            Context[] contexts;
                                            if (Integer.parseInt("") != 0) {
                                                contexts = null;
                                            } else {
                                                contexts = new Context[1];
                                            }
                                            contexts[0] = context;
                                            ofwTransactionListOperation.execute(contexts);
                                        } else {
                                            // The fraud transaction list candidate uses key 3 and
                                            // multiplier 4. Its fallback seed is
                                            // StringSlicer.substring(100, "").
                                            int fraudTransactionListBase;
                                            int fraudTransactionListDivisor;
                                            int fraudTransactionListKey;
                                            if (Integer.parseInt("") != 0) {
                                                fraudTransactionListBase = 1;
                                                fraudTransactionListDivisor = 1;
                                                fraudTransactionListKey = 1;
                                            } else {
                                                fraudTransactionListBase = StringSlicer.substring();
                                                fraudTransactionListDivisor = fraudTransactionListBase;
                                                fraudTransactionListKey = 3;
                                            }
                                            if (StringSlicer.substring(fraudTransactionListKey,
                                                    fraudTransactionListBase * 4 % fraudTransactionListDivisor != 0 ? StringSlicer.substring(100, "") : "").equals(operationStatus)) {
                                                FraudTransactionListOperation fraudTransactionListOperation = new FraudTransactionListOperation(operationStatus, responseData, connectorResponseListener);
                                                Context[] contexts;
                                                if (Integer.parseInt("") != 0) {
                                                    contexts = null;
                                                } else {
                                                    contexts = new Context[1];
                                                }
                                                contexts[0] = context;
                                                fraudTransactionListOperation.execute(contexts);
                                            } else {
                                                // The spend insights candidate uses key 5 and
                                                // multiplier 5, the same pair as the account branch
                                                // at the head of the chain. Its fallback seed is
                                                // StringSlicer.substring(22, "") instead of
                                                // substring(10, "").
                                                int spendInsightsBase;
                                                int spendInsightsDivisor;
                                                int spendInsightsKey;
                                                if (Integer.parseInt("") != 0) {
                                                    spendInsightsBase = 1;
                                                    spendInsightsDivisor = 1;
                                                    spendInsightsKey = 1;
                                                } else {
                                                    spendInsightsBase = StringSlicer.substring();
                                                    spendInsightsDivisor = spendInsightsBase;
                                                    spendInsightsKey = 5;
                                                }
                                                if (StringSlicer.substring(spendInsightsKey,
                                                        spendInsightsBase * 5 % spendInsightsDivisor != 0 ? StringSlicer.substring(22, "") : "").equals(operationStatus)) {
                                                    // SpendInsightsListOperation comes from the
                                                    // spendinsights package rather than
                                                    // database.operation. It is built and started
                                                    // exactly like the operations around it.
                                                    SpendInsightsListOperation spendInsightsListOperation = new SpendInsightsListOperation(operationStatus, responseData, connectorResponseListener);
                                                    Context[] contexts;
                                                    if (Integer.parseInt("") != 0) {
                                                        contexts = null;
                                                    } else {
                                                        contexts = new Context[1];
                                                    }
                                                    contexts[0] = context;
                                                    spendInsightsListOperation.execute(contexts);
                                                } else {
                                                    // The click-to-call candidate uses key 40 and
                                                    // multiplier 2. Its fallback seed is
                                                    // StringSlicer.substring(125, "").
                                                    int clickToCallBase;
                                                    int clickToCallDivisor;
                                                    int clickToCallKey;
                                                    if (Integer.parseInt("") != 0) {
                                                        clickToCallBase = 1;
                                                        clickToCallDivisor = 1;
                                                        clickToCallKey = 1;
                                                    } else {
                                                        clickToCallBase = StringSlicer.substring();
                                                        clickToCallKey = 40;
                                                        clickToCallDivisor = clickToCallBase;
                                                    }
                                                    if (StringSlicer.substring(clickToCallKey,
                                                            clickToCallBase * 2 % clickToCallDivisor == 0 ? "" : StringSlicer.substring(125, "")).equals(operationStatus)) {
                                                        // This is the last operation in the chain built
                                                        // without the request map.
                                                        ClickToCallOperation clickToCallOperation = new ClickToCallOperation(operationStatus, responseData, connectorResponseListener);
                                                        Context[] contexts;
                                                        if (Integer.parseInt("") != 0) {
                                                            contexts = null;
                                                        } else {
                                                            contexts = new Context[1];
                                                        }
                                                        contexts[0] = context;
                                                        clickToCallOperation.execute(contexts);
                                                    } else {
                                                        // The off-networks candidate uses key 46 and
                                                        // multiplier 3. Its fallback seed is
                                                        // StringDecoder.regionMatches("", 126).
                                                        int offNetworksBase;
                                                        int offNetworksDivisor;
                                                        int offNetworksKey;
                                                        if (Integer.parseInt("") != 0) {
                                                            offNetworksBase = 1;
                                                            offNetworksDivisor = 1;
                                                            offNetworksKey = 1;
                                                        } else {
                                                            offNetworksBase = StringSlicer.substring();
                                                            offNetworksKey = 46;
                                                            offNetworksDivisor = offNetworksBase;
                                                        }
                                                        if (StringSlicer.substring(offNetworksKey,
                                                                offNetworksBase * 3 % offNetworksDivisor != 0 ? StringDecoder.regionMatches("", 126) : "").equals(operationStatus)) {
                                                            // From off-networks to the end of the chain, every
                                                            // operation is again built with both the request map
                                                            // and the response map, as the first two branches
                                                            // were.
                                                            OffNetworksListOperation offNetworksListOperation = new OffNetworksListOperation(operationStatus, requestData, responseData, connectorResponseListener);
                                                            Context[] contexts;
                                                            if (Integer.parseInt("") != 0) {
                                                                contexts = null;
                                                            } else {
                                                                contexts = new Context[1];
                                                            }
                                                            contexts[0] = context;
                                                            offNetworksListOperation.execute(contexts);
                                                        } else {
                                                            // The payment portfolio candidate uses the negative
                                                            // key -38 and multiplier 3. Its fallback seed is
                                                            // StringDecoder.regionMatches("", 12).
                                                            int paymentPortfolioBase;
                                                            int paymentPortfolioDivisor;
                                                            int paymentPortfolioKey;
                                                            if (Integer.parseInt("") != 0) {
                                                                paymentPortfolioBase = 1;
                                                                paymentPortfolioDivisor = 1;
                                                                paymentPortfolioKey = 1;
                                                            } else {
                                                                paymentPortfolioBase = StringSlicer.substring();
                                                                paymentPortfolioKey = -38;
                                                                paymentPortfolioDivisor = paymentPortfolioBase;
                                                            }
                                                            if (StringSlicer.substring(paymentPortfolioKey,
                                                                    paymentPortfolioBase * 3 % paymentPortfolioDivisor == 0 ? "" : StringDecoder.regionMatches("", 12)).equals(operationStatus)) {
                                                                // Receives the request map, so the caller's request
                                                                // is available to this operation along with the
                                                                // response.
                                                                PaymentPortfolioOperation paymentPortfolioOperation = new PaymentPortfolioOperation(operationStatus, requestData, responseData, connectorResponseListener);
                                                                Context[] contexts;
                                                                if (Integer.parseInt("") != 0) {
                                                                    contexts = null;
                                                                } else {
                                                                    contexts = new Context[1];
                                                                }
                                                                contexts[0] = context;
                                                                paymentPortfolioOperation.execute(contexts);
                                                            } else {
                                                                // The payment history candidate uses key 73 and
                                                                // multiplier 4. Its fallback seed,
                                                                // StringDecoder.regionMatches("", 34), is the same
                                                                // call the card branch uses, so only the key
                                                                // separates the two in that case.
                                                                int paymentHistoryBase;
                                                                int paymentHistoryDivisor;
                                                                int paymentHistoryKey;
                                                                if (Integer.parseInt("") != 0) {
                                                                    paymentHistoryBase = 1;
                                                                    paymentHistoryDivisor = 1;
                                                                    paymentHistoryKey = 1;
                                                                } else {
                                                                    paymentHistoryBase = StringSlicer.substring();
                                                                    paymentHistoryKey = 73;
                                                                    paymentHistoryDivisor = paymentHistoryBase;
                                                                }
                                                                if (StringSlicer.substring(paymentHistoryKey,
                                                                        paymentHistoryBase * 4 % paymentHistoryDivisor == 0 ? "" : StringDecoder.regionMatches("", 34)).equals(operationStatus)) {
                                                                    PaymentHistoryOperation paymentHistoryOperation = new PaymentHistoryOperation(operationStatus, requestData, responseData, connectorResponseListener);
                                                                    Context[] contexts;
                                                                    if (Integer.parseInt("") != 0) {
                                                                        contexts = null;
                                                                    } else {
                                                                        contexts = new Context[1];
                                                                    }
                                                                    contexts[0] = context;
                                                                    paymentHistoryOperation.execute(contexts);
                                                                } else {
                                                                    // The rewards points candidate uses key 441 and
                                                                    // multiplier 5. Its fallback seed is
                                                                    // StringSlicer.substring(76, ""). For example, a
                                                                    // base of 2 gives 10 % 2 = 0, so the empty seed is
                                                                    // used.
                                                                    int rewardsPointsBase;
                                                                    int rewardsPointsDivisor;
                                                                    int rewardsPointsKey;
                                                                    if (Integer.parseInt("") != 0) {
                                                                        rewardsPointsBase = 1;
                                                                        rewardsPointsDivisor = 1;
                                                                        rewardsPointsKey = 1;
                                                                    } else {
                                                                        rewardsPointsBase = StringSlicer.substring();
                                                                        rewardsPointsKey = 441;
                                                                        rewardsPointsDivisor = rewardsPointsBase;
                                                                    }
                                                                    if (StringSlicer.substring(rewardsPointsKey,
                                                                            rewardsPointsBase * 5 % rewardsPointsDivisor != 0 ? StringSlicer.substring(76, "") : "").equals(operationStatus)) {
                                                                        RewardsPointsListOperation rewardsPointsListOperation = new RewardsPointsListOperation(operationStatus, requestData, responseData, connectorResponseListener);
                                                                        Context[] contexts;
                                                                        if (Integer.parseInt("") != 0) {
                                                                            contexts = null;
                                                                        } else {
                                                                            contexts = new Context[1];
                                                                        }
                                                                        contexts[0] = context;
                                                                        rewardsPointsListOperation.execute(contexts);
                                                                    } else {
                                                                        // The user channels candidate uses key -43 and
                                                                        // multiplier 2. Its fallback seed is
                                                                        // StringDecoder.regionMatches("", 82).
                                                                        int userChannelsBase;
                                                                        int userChannelsDivisor;
                                                                        int userChannelsKey;
                                                                        if (Integer.parseInt("") != 0) {
                                                                            userChannelsBase = 1;
                                                                            userChannelsDivisor = 1;
                                                                            userChannelsKey = 1;
                                                                        } else {
                                                                            userChannelsBase = StringSlicer.substring();
                                                                            userChannelsKey = -43;
                                                                            userChannelsDivisor = userChannelsBase;
                                                                        }
                                                                        if (StringSlicer.substring(userChannelsKey,
                                                                                userChannelsBase * 2 % userChannelsDivisor == 0 ? "" : StringDecoder.regionMatches("", 82)).equals(operationStatus)) {
                                                                            UserChannelsListOperation userChannelsListOperation = new UserChannelsListOperation(operationStatus, requestData, responseData, connectorResponseListener);
                                                                            Context[] contexts;
                                                                            if (Integer.parseInt("") != 0) {
                                                                                contexts = null;
                                                                            } else {
                                                                                contexts = new Context[1];
                                                                            }
                                                                            contexts[0] = context;
                                                                            userChannelsListOperation.execute(contexts);
                                                                        } else {
                                                                            // Customer info is the last candidate, with key 6
                                                                            // and multiplier 5. There is no final else, so an
                                                                            // operationStatus that matches none of the eighteen
                                                                            // names falls through without starting any operation
                                                                            // and without touching the listener.
                                                                            int customerInfoBase;
                                                                            int customerInfoDivisor;
                                                                            int customerInfoKey;
                                                                            if (Integer.parseInt("") != 0) {
                                                                                customerInfoBase = 1;
                                                                                customerInfoDivisor = 1;
                                                                                customerInfoKey = 1;
                                                                            } else {
                                                                                customerInfoBase = StringSlicer.substring();
                                                                                customerInfoKey = 6;
                                                                                customerInfoDivisor = customerInfoBase;
                                                                            }
                                                                            // Its fallback seed is StringSlicer.substring(3,
                                                                            // ""). When the remainder is zero, the empty string
                                                                            // is used, as in every other branch.
                                                                            if (StringSlicer.substring(customerInfoKey,
                                                                                    customerInfoBase * 5 % customerInfoDivisor != 0 ? StringSlicer.substring(3, "") : "").equals(operationStatus)) {
                                                                                CustomerInfoListOperation customerInfoListOperation = new CustomerInfoListOperation(operationStatus, requestData, responseData, connectorResponseListener);
                                                                                Context[] contexts;
                                                                                if (Integer.parseInt("") != 0) {
                                                                                    contexts = null;
                                                                                } else {
                                                                                    contexts = new Context[1];
                                                                                }
                                                                                contexts[0] = context;
                                                                                // This is the deepest point of the chain. Reaching
                                                                                // it means all seventeen earlier names failed to
                                                                                // match before this operation started.
                                                                                customerInfoListOperation.execute(contexts);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after whichever branch ran, or after none. The result is always null, so the
        // return value never tells the caller whether an operation was started.
        return null;
    }
}
