/*
 * Writes a server account response into local content providers as a background task.
 * `doInBackground` hands its first `Context` to `actOnAccountList`. That method checks the status
 * in the transactions root and groups the modified accounts by an id field. For each account it
 * updates the account row and inserts attributes, fund transfer, message and card mapping rows,
 * while moving the shared `InsertionCount` progress forward. Account ids written by
 * `updateAccountDetails` are collected in `modifiedAccountIds`. They then become the selection
 * arguments of a final delete on the account provider for the current subscriber.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import json.MapJsonEncoder;

import com.beltera.mcs.R;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.AccountAttributeProvider;
import com.beltera.mcs.database.AccountProvider;
import com.beltera.mcs.database.CardAccountMappingProvider;
import com.beltera.mcs.database.FundTransferProvider;
import com.beltera.mcs.database.InsertionCount;
import com.beltera.mcs.database.MessageProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotDatabaseUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One instance holds the parsed roots for one run. Its constructor resets the shared
 * `InsertionCount` progress, so counts always start from the values set there.
 */
public class AccountListOpertation extends OndotDatabaseAsync {

    private String requestId;
    private Map<String, Object> accountXmlRoot;
    private Map<String, Object> transactionsXmlRoot;
    private ConnectorResponseListener responseListener;
    /**
     * Filled only by `updateAccountDetails` and read by the delete step at the end of
     * `actOnAccountList`. Nothing here clears it, so ids build up over every `actOnAccountList`
     * call on this instance.
     */
    private ArrayList<String> modifiedAccountIds = new ArrayList<>();

    /**
     * Builds one `ContentValues` and updates the single account row whose URI ends in `accountId`.
     * A null `accountDetail` writes nothing and does not record the id, so that account is not
     * passed as an argument to the later delete. `isActive` comes from `hasAccountEntries`, and
     * `userAccountId` is written only when it is non-null.
     */
    private void updateAccountDetails(Context context, Map<String, Object> accountDetail, String accountId, boolean isActive, String userAccountId) {
        Uri mAccountUri;
        ContentResolver mContentResolver;
        StringBuilder sbAccountUri;
        if (accountDetail != null) {
            ContentValues values = new ContentValues();
            values.put(StringSlicer.decode(477, ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
            if (accountId != null) {
                values.put(StringSlicer.decode(5, ""), accountId);
                // Remember the account so it is kept when stale accounts are deleted
                modifiedAccountIds.add(accountId);
            }
            // Each optional field is copied only when its map value is non-null, and always
            // through `toString()`. Numbers or booleans from the parsed response are therefore
            // stored as text, for example the value 12.5 becomes "12.5".
            if (accountDetail.get(StringSlicer.decode(1053, "")) != null) {
                values.put(StringSlicer.decode(32, ""), accountDetail.get(StringSlicer.decode(114, "")).toString());
            }
            if (accountDetail.get(StringSlicer.decode(1769, "")) != null) {
                values.put(StringSlicer.decode(-31, ""), accountDetail.get(StringSlicer.decode(1653, "")).toString());
            }
            if (accountDetail.get(StringSlicer.decode(925, "")) != null) {
                values.put(StringSlicer.decode(4, ""), accountDetail.get(StringSlicer.decode(6, "")).toString());
            }
            if (accountDetail.get(StringSlicer.decode(20, "")) != null) {
                values.put(StringSlicer.decode(148, ""), accountDetail.get(StringSlicer.decode(27, "")).toString());
            }
            if (accountDetail.get(StringSlicer.decode(5, "")) != null) {
                values.put(StringSlicer.decode(245, ""), accountDetail.get(StringSlicer.decode(77, "")).toString());
            }
            if (accountDetail.get(StringSlicer.decode(3, "")) != null) {
                values.put(StringSlicer.decode(391, ""), accountDetail.get(StringSlicer.decode(82, "")).toString());
            }
            if (accountDetail.get(StringSlicer.decode(5, "")) != null) {
                values.put(StringSlicer.decode(90, ""), accountDetail.get(StringSlicer.decode(6, "")).toString());
            }
            if (accountDetail.get(StringSlicer.decode(1519, "")) != null) {
                values.put(StringSlicer.decode(3, ""), accountDetail.get(StringSlicer.decode(31, "")).toString());
            }

            if (userAccountId != null) {
                values.put(StringSlicer.decode(6, ""), userAccountId);
            }
            // The active flag is always written, so an account whose entry lists are both empty is
            // stored as false rather than keeping its old value.
            values.put(StringSlicer.decode(45, ""), isActive);

            // Perform update operation
            mContentResolver = context.getContentResolver();
            // The row URI is the provider URI with the account id appended. For id "A1" the update
            // targets the provider URI followed directly by "A1".
            sbAccountUri = new StringBuilder();
            sbAccountUri.append(AccountProvider.CONTENT_URI);
            sbAccountUri.append("");
            sbAccountUri.append(accountId);
            mAccountUri = Uri.parse(sbAccountUri.toString());

            // Null selection and arguments leave row matching to the id in the URI. The count of
            // updated rows is not checked.
            mContentResolver.update(mAccountUri, values, null, null);
        }
    }

    /**
     * Inserts one fund transfer row for an account. Two optional lists are each wrapped in a
     * single-entry map and JSON-encoded with `MapJsonEncoder`, so a list of two maps is stored as
     * one JSON object holding an array of two objects. A null `accountDetail` inserts nothing.
     */
    private void insertFundTransfer(Context context, Map<String, Object> accountDetail, String accountId) {
        if (accountDetail != null) {
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode("", 527), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
            if (accountId != null) {
                values.put(StringDecoder.decode("", 62), accountId);
            }
            if (accountDetail.containsKey(StringDecoder.decode("", -39)) && accountDetail.get(StringDecoder.decode("", 6)) != null) {
                // The cast expects the value to be an `ArrayList` of maps. Any other list or value
                // type throws `ClassCastException`, which nothing in this class catches.
                List<Map<String, Object>> lstSiblingAccount = (ArrayList<Map<String, Object>>) accountDetail.get(StringDecoder.decode("", 697));
                HashMap<String, Object> mapSiblingNodeDetails = new HashMap<String, Object>();
                mapSiblingNodeDetails.put(StringDecoder.decode("", 7), lstSiblingAccount);
                String strSiblingNodeDetails = MapJsonEncoder.encode(mapSiblingNodeDetails);
                values.put(StringDecoder.decode("", 6), strSiblingNodeDetails);
            }
            if (accountDetail.containsKey(StringDecoder.decode("", -22)) && accountDetail.get(StringDecoder.decode("", 70)) != null) {
                List<Map<String, Object>> lstSiblingAccount = (ArrayList<Map<String, Object>>) accountDetail.get(StringDecoder.decode("", -82));
                HashMap<String, Object> mapSiblingNodeDetails = new HashMap<String, Object>();
                mapSiblingNodeDetails.put(StringDecoder.decode("", -46), lstSiblingAccount);
                String strSiblingNodeDetails = MapJsonEncoder.encode(mapSiblingNodeDetails);
                values.put(StringDecoder.decode("", -58), strSiblingNodeDetails);
            }

            // The row time is stored as epoch milliseconds from the device clock at insert time.
            values.put(StringDecoder.decode("", -62), new Date().getTime());

            // insert new data into database
            context.getContentResolver().insert(FundTransferProvider.CONTENT_URI, values);
        }
    }

    /**
     * Converts each message map into a `ContentValues` and writes them all with one `bulkInsert`.
     * A null or empty list inserts nothing, but the debug line above is still logged. A list
     * element that is not a `Map` throws at the cast and stops the whole batch before any row is
     * written.
     */
    private void insertMessages(Context context, List<Object> messageList, String userAccountId) {
        MCSLogger logger = new MCSLogger();
        logger.debug("", StringSlicer.decode(459, "") + userAccountId);

        if (messageList != null && !messageList.isEmpty()) {

            ArrayList<ContentValues> valuesList = new ArrayList<ContentValues>();
            for (Object messageObject : messageList) {
                ContentValues values = new ContentValues();
                Map<String, Object> messageMap = (Map<String, Object>) messageObject;
                values.put(StringSlicer.decode(-16, ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

                if (messageMap.get(StringSlicer.decode(161, "")) != null) {
                    values.put(StringSlicer.decode(3, ""), messageMap.get(StringSlicer.decode(5, "")).toString());
                }

                if (messageMap.get(StringSlicer.decode(735, "")) != null) {
                    values.put(StringSlicer.decode(107, ""), messageMap.get(StringSlicer.decode(2079, "")).toString());
                }

                if (messageMap.get(StringSlicer.decode(115, "")) != null) {
                    String messageText = messageMap.get(StringSlicer.decode(22, "")).toString();
                    try {
                        // `URLEncoder` turns reserved characters into percent escapes and spaces
                        // into '+', so "Hi there!" is stored as "Hi+there%21".
                        messageText = URLEncoder.encode(messageText, StringSlicer.decode(23, ""));
                    } catch (Exception ex) {
                        // Keep the text unencoded
                    }
                    // If encoding failed, the raw text from the map is stored instead.
                    values.put(StringSlicer.decode(-7, ""), messageText);
                }

                // When the frequency value is absent, an empty string is stored, so this column is
                // set on every message row.
                String frequency;
                if (messageMap.get(StringSlicer.decode(9, "")) != null) {
                    frequency = messageMap.get(StringSlicer.decode(138, "")).toString();
                } else {
                    frequency = "";
                }
                values.put(StringSlicer.decode(57, ""), frequency);
                // The same decoded constant is written on every message row, whatever the input
                // map holds.
                values.put(StringSlicer.decode(4, ""), StringSlicer.decode(1647, ""));

                if (messageMap.get(StringSlicer.decode(-26, "")) != null) {
                    values.put(StringSlicer.decode(459, ""), messageMap.get(StringSlicer.decode(187, "")).toString());
                }

                if (messageMap.get(StringSlicer.decode(265, "")) != null) {
                    values.put(StringSlicer.decode(94, ""), messageMap.get(StringSlicer.decode(-59, "")).toString());
                }

                if (messageMap.get(StringSlicer.decode(459, "")) != null) {
                    values.put(StringSlicer.decode(32, ""), messageMap.get(StringSlicer.decode(5, "")).toString());
                }

                if (messageMap.get(StringSlicer.decode(5, "")) != null) {
                    values.put(StringSlicer.decode(70, ""), messageMap.get(StringSlicer.decode(5, "")).toString());
                }

                // userAccountId is not null for account level message
                if (userAccountId != null) {
                    MCSLogger logger1 = new MCSLogger();
                    logger1.debug("", StringSlicer.decode(199, "") + userAccountId);
                    values.put(StringSlicer.decode(-67, ""), userAccountId);
                }

                // Each message gets its own epoch-millisecond timestamp, so rows in one batch can
                // differ by a few milliseconds.
                values.put(StringSlicer.decode(885, ""), new Date().getTime());

                valuesList.add(values);
            }

            // The array is sized to the list, so `toArray` fills it in place instead of allocating
            // another.
            ContentValues[] messageValues = new ContentValues[valuesList.size()];
            MCSLogger logger1 = new MCSLogger();
            logger1.debug("", StringSlicer.decode(-10, ""));
            context.getContentResolver().bulkInsert(MessageProvider.CONTENT_URI, valuesList.toArray(messageValues));
        }
    }

    /**
     * Inserts one attribute row per list element, each with a separate `insert` call rather than a
     * batch. Attributes inserted before a failing element stay in the provider. A null or empty
     * list inserts nothing.
     */
    private void insertAccountAttributes(Context context, List<Object> accountAttributeList, String accountId, String userAccountId) {
        if (accountAttributeList != null && !accountAttributeList.isEmpty()) {
            for (Object accountAttributeObject : accountAttributeList) {
                Map<String, Object> accountAttribute = (Map<String, Object>) accountAttributeObject;

                ContentValues values = new ContentValues();
                ContentResolver mContentResolver;
                Uri mAccountAttributeUri;
                values.put(StringDecoder.decode("", 4), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

                if (accountId != null) {
                    values.put(StringDecoder.decode("", 223), accountId);
                }

                if (accountAttribute.containsKey(StringDecoder.decode("", 405)) && accountAttribute.get(StringDecoder.decode("", 3)) != null)
                    values.put(StringDecoder.decode("", 1121), accountAttribute.get(StringDecoder.decode("", -1)).toString());

                if (accountAttribute.containsKey(StringDecoder.decode("", -8)) && accountAttribute.get(StringDecoder.decode("", 1239)) != null)
                    values.put(StringDecoder.decode("", 1197), accountAttribute.get(StringDecoder.decode("", 78)).toString());

                // Unlike the other columns, this one is put even when `userAccountId` is null.
                // `ContentValues` then carries an explicit null for that column.
                values.put(StringDecoder.decode("", -18), userAccountId);

                values.put(StringDecoder.decode("", 93), new Date().getTime());

                // Perform insert
                mContentResolver = context.getContentResolver();
                mAccountAttributeUri = AccountAttributeProvider.CONTENT_URI;
                mContentResolver.insert(mAccountAttributeUri, values);
            }
        }
    }

    /**
     * Inserts one card-account mapping row per element. The `userAccountId` parameter is filled by
     * the caller from a field of the account details map, not from the group id that
     * `actOnAccountList` resolves. Each element is cast to `HashMap`, so another `Map` type throws
     * `ClassCastException`.
     */
    private void insertCardAccountMappings(Context context, List<Object> cardsAccountDetails, String userAccountId) {

        try {
            if (cardsAccountDetails != null && !cardsAccountDetails.isEmpty()) {

                for (Object cardsAccountObject : cardsAccountDetails) {
                    ContentValues values = new ContentValues();
                    HashMap<String, Object> cardsAccountmap = (HashMap<String, Object>) cardsAccountObject;
                    values.put(StringDecoder.decode("", 16), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                    if (cardsAccountmap.get(StringDecoder.decode("", -6)) != null) {
                        values.put(StringDecoder.decode("", 5), cardsAccountmap.get(StringDecoder.decode("", 171)).toString());
                    }

                    if (userAccountId != null) {
                        values.put(StringDecoder.decode("", -68), userAccountId);
                    }

                    if (cardsAccountmap.get(StringDecoder.decode("", 37)) != null)
                        values.put(StringDecoder.decode("", 3), cardsAccountmap.get(StringDecoder.decode("", 225)).toString());

                    // The two timestamp columns come from separate `Date` calls, so they can
                    // differ by a millisecond.
                    values.put(StringDecoder.decode("", 3339), new Date().getTime());

                    values.put(StringDecoder.decode("", 6), new Date().getTime());

                    // Perform Insert Action
                    ContentResolver mContentResolver = context.getContentResolver();
                    Uri insertCardAccUri = CardAccountMappingProvider.CONTENT_URI;
                    mContentResolver.insert(insertCardAccUri, values);
                }
            }
        }
        catch (ArrayOutOfBoundsException e) {

        }
    }

    /**
     * Returns true when either of two list entries in the given map is present and non-empty. The
     * second list is checked only if the first gave no result. A null map, or both lists missing
     * or empty, gives false. Each list value must be an `ArrayList`, or the cast throws.
     */
    private boolean hasAccountEntries(Object objectDetails) {

        boolean accountListFound = false;

        Map<String, Object> itemAccount = (Map<String, Object>) objectDetails;
        if (itemAccount != null) {
            if (itemAccount.containsKey(StringSlicer.decode(34, "")) && itemAccount.get(StringSlicer.decode(-22, "")) != null) {
                if (!((ArrayList<Map<String, Object>>) itemAccount.get(StringSlicer.decode(245, ""))).isEmpty()) {
                    accountListFound = true;
                }
            }

            if (!accountListFound && itemAccount.containsKey(StringSlicer.decode(150, "")) && itemAccount.get(StringSlicer.decode(5, "")) != null) {
                if (!((ArrayList<Map<String, Object>>) itemAccount.get(StringSlicer.decode(99, ""))).isEmpty()) {
                    accountListFound = true;
                }
            }
        }

        return accountListFound;
    }

    /**
     * Only stores references to the roots and listener. The `resetValues` call touches the
     * process-wide `InsertionCount` singleton, so any progress another running operation is
     * reporting is reset too.
     */
    public AccountListOpertation(String reqId, Map<String, Object> mapAccountXMLRoot, Map<String, Object> mapTransactionsXMLRoot, ConnectorResponseListener connectorResponseListener) {
        accountXmlRoot = mapAccountXMLRoot;
        transactionsXmlRoot = mapTransactionsXMLRoot;
        responseListener = connectorResponseListener;

        requestId = reqId;
        InsertionCount.getInstance().resetValues();
    }

    /**
     * Only `arg[0]` is used. The account work runs fully before the superclass's `doInBackground`,
     * whose result is returned.
     */
    @Override
    public String doInBackground(Context... arg) {
        try {
            actOnAccountList(arg[0]);

            return super.doInBackground(arg);
        } catch (ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Runs the whole sync on the calling thread. With a null transactions root it returns without
     * touching any provider. With a non-zero or missing status it returns before any update or
     * delete.
     */
    public void actOnAccountList(Context context) {

        MCSLogger logger = new MCSLogger();

        logger.debug("", StringDecoder.decode("", 165));

        Map<String, Object> modifiedAccountsMap = new HashMap<String, Object>();

        if (transactionsXmlRoot != null) {
            int statusCode;
            if (transactionsXmlRoot.containsKey(StringDecoder.decode("", 148))) {
                Map<String, Object> statusMap = (Map<String, Object>) transactionsXmlRoot.get(StringDecoder.decode("", 2205));
                // The status value is parsed as text, so a non-numeric value throws
                // `NumberFormatException` out of this method.
                statusCode = Integer.parseInt(statusMap.get(StringDecoder.decode("", 5)).toString());
            } else {
                // A missing status entry is treated like a failure, because -1 fails the zero
                // check below.
                statusCode = -1;
            }
            // status code zero means success, any other value means failed
            if (statusCode != 0) {
                return;
            }

            // Each non-null element is keyed by the string form of its id field. With duplicate
            // ids the later element overwrites the earlier one, so every id is processed once,
            // using the last data seen.
            List<Object> modifiedAccountsList = (List<Object>) transactionsXmlRoot.get(StringDecoder.decode("", 357));
            if (!modifiedAccountsList.isEmpty()) {

                for (Object modifiedAccount : modifiedAccountsList) {
                    if (modifiedAccount != null) {
                        Map<String, Object> modifiedAccountItemMap = (Map<String, Object>) modifiedAccount;
                        modifiedAccountsMap.put(modifiedAccountItemMap.get(StringDecoder.decode("", 91)).toString(), modifiedAccountItemMap);
                    }
                }
            }

            if (modifiedAccountsMap.size() > 0) {

                InsertionCount insCnt = InsertionCount.getInstance();

                // The total is the number of distinct ids. Three elements sharing one id give a
                // total of 1.
                insCnt.setTotalCounts(modifiedAccountsMap.size());

                Set<Map.Entry<String, Object>> entrySet = modifiedAccountsMap.entrySet();
                int x = 0;
                // `HashMap` iteration order is unspecified, so accounts are written in no
                // particular order. Only the progress numbers are sequential.
                for (Iterator iterator = entrySet.iterator(); iterator.hasNext();) {

                    // The counter is set before the account is processed. With three accounts,
                    // progress reads 1, 2 and 3 as each one starts.
                    InsertionCount.getInstance().setCounts(++x);

                    Object object = iterator.next();

                    Map<String, Object> mapAccountDetails = (Map<String, Object>) ((Map.Entry) object).getValue();

                    // Accounts without a non-null group entry fall back to the app default group
                    // id from resources.
                    String userAccountId = context.getResources().getString(R.string.app_default_group_id);
                    if (mapAccountDetails.containsKey(StringDecoder.decode("", 138)) && mapAccountDetails.get(StringDecoder.decode("", 3)) != null)
                        userAccountId = mapAccountDetails.get(StringDecoder.decode("", 6)).toString();

                    MCSLogger logger1 = new MCSLogger();
                    logger1.debug("", StringDecoder.decode("", 4) + userAccountId);

                    // `hasAccountEntries` receives a separate value of the same account map to
                    // decide the active flag written with the update.
                    if (mapAccountDetails.containsKey(StringDecoder.decode("", 126))) {
                        Map<String, Object> mapAccountDetail = (Map<String, Object>) mapAccountDetails.get(StringDecoder.decode("", 3));
                        String accountId = mapAccountDetails.get(StringDecoder.decode("", 1219)).toString();
                        updateAccountDetails(context, mapAccountDetail, accountId, hasAccountEntries(mapAccountDetails.get(StringDecoder.decode("", -29))), userAccountId);
                    }

                    if (mapAccountDetails.containsKey(StringDecoder.decode("", 125))) {
                        List<Object> accountAttributeList = (List<Object>) mapAccountDetails.get(StringDecoder.decode("", -64));
                        // The id is read with `toString()`, so an attribute list present without
                        // that id field throws `NullPointerException` and stops processing of the
                        // remaining accounts.
                        insertAccountAttributes(context, accountAttributeList, mapAccountDetails.get(StringDecoder.decode("", 1287)).toString(), userAccountId);
                    }

                    if (mapAccountDetails.containsKey(StringDecoder.decode("", 437))) {
                        Map<String, Object> fundTransferDetail = (Map<String, Object>) mapAccountDetails.get(StringDecoder.decode("", 4));
                        // The fund transfer row is keyed by a value read from the account map,
                        // independent of the update step above.
                        insertFundTransfer(context, fundTransferDetail, mapAccountDetails.get(StringDecoder.decode("", 2193)).toString());
                    }

                    if (mapAccountDetails.containsKey(StringDecoder.decode("", -12)) && mapAccountDetails.get(StringDecoder.decode("", -33)) != null) {
                        // Messages get the resolved group id, so account-level messages are tied
                        // to that group.
                        insertMessages(context, (List<Object>) mapAccountDetails.get(StringDecoder.decode("", 4)), userAccountId);
                    }

                    if (mapAccountDetails.containsKey(StringDecoder.decode("", 5)) && mapAccountDetails.get(StringDecoder.decode("", 68)) != null) {
                        List<Object> cardsAccountMappings = (List<Object>) mapAccountDetails.get(StringDecoder.decode("", 897));
                        // The value passed here becomes the mapping rows' account-group column in
                        // `insertCardAccountMappings`.
                        insertCardAccountMappings(context, cardsAccountMappings, mapAccountDetails.get(StringDecoder.decode("", 43)).toString());
                    }
                }
            }

            // Now delete stale accounts that were not part of this response
            if (MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials() != null) {
                ContentResolver mContentResolver = context.getContentResolver();
                Uri mAccountUri = AccountProvider.CONTENT_URI;

                String[] projection = { StringDecoder.decode("", 24) };
                String selection = StringDecoder.decode("", -36);
                String[] selectionArgs = { MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials() };
                // The query checks only whether the subscriber has any account rows. No column is
                // read from the cursor.
                Cursor cursor = mContentResolver.query(mAccountUri, projection, selection, selectionArgs, null);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        StringBuilder sbAccountUri = new StringBuilder();
                        sbAccountUri.append(AccountProvider.CONTENT_URI);
                        // Deletes go to the provider URI with a decoded suffix appended, not to
                        // the plain URI used by the query.
                        Uri mModifiedAccountUri = Uri.parse(sbAccountUri.append(StringDecoder.decode("", 61)).toString());

                        // The collected ids become the selection arguments in insertion order, one
                        // per placeholder. Ids can repeat if the same account was updated in
                        // earlier runs on this instance.
                        String[] notInList = new String[modifiedAccountIds.size()];
                        notInList = modifiedAccountIds.toArray(notInList);
                        if (statusCode == 0) {
                            String whereClause;
                            // The where clause is a decoded prefix followed by one placeholder per
                            // id. Three kept ids give three placeholders bound to those three ids.
                            if (notInList.length > 0) {
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(StringDecoder.decode("", 3));
                                strBuilder.append(OnDotDatabaseUtils.makeQueryPlaceHolder(notInList.length));
                                whereClause = strBuilder.append("").toString();
                            } else {
                                // With no kept ids, a null where clause and an empty argument
                                // array are sent. Which rows that removes is decided by the
                                // provider behind the delete URI.
                                whereClause = null;
                            }
                            context.getContentResolver().delete(mModifiedAccountUri, whereClause, notInList);
                        }
                    }
                    // The cursor is closed on both paths, whether or not any rows were found.
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }
        }
    }
}
