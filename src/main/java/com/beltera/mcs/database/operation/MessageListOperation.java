/*
 * Turns a nested response map held in params into rows in the MessageProvider content provider on
 * a background task, then issues one delete against a derived URI. storeMessages walks a list of
 * user entries and, for each, turns up to seven sub-lists (one of them through storeMessageList)
 * into ContentValues batches, each written with a single bulkInsert. While building rows, every
 * handler appends values to the shared deleteSelectionArgs list, which becomes the argument array
 * of the final delete. doInBackground runs storeMessages before calling the superclass, so all
 * inserts and the delete finish before the superclass result is produced.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.beltera.mcs.R;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.MessageProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotDatabaseUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Background task that holds one params map per instance and stores its contents through the
 * content resolver when the task runs. storeMessages and storeMessageList share
 * deleteSelectionArgs, so the delete at the end of storeMessages sees values gathered by both.
 */
public class MessageListOperation extends OndotDatabaseAsync {

    private String url;
    /**
     * Parsed response tree that storeMessages reads; when it is null storeMessages does nothing,
     * including no query and no delete.
     */
    private Map<String, Object> params;
    private ConnectorResponseListener listener;
    /**
     * Collects values while rows are built, in processing order: each message section, then
     * storeMessageList, then group sections, user by user. It is created once per instance and is
     * not reset anywhere in this class, so it holds every value added on this instance.
     */
    private ArrayList<String> deleteSelectionArgs = new ArrayList<>();

    /**
     * Reads an integer key from a nested map in params and proceeds only for 0 or 4. For each user
     * map in a top-level list it bulk-inserts one batch per present, non-empty sub-list, all into
     * MessageProvider.CONTENT_URI. After the loop it checks the provider for rows of the current
     * subscriber and, if any exist, deletes using the collected values. Every row gets the
     * subscriber credentials, a resolved groupId and a timestamp.
     */
    private void storeMessages(Context context) {
        if (this.params != null) {
            // Starts at -1 so that when the outer key is missing the check below fails and nothing
            // is stored or deleted.
            int key = -1;
            if (params.containsKey(StringSlicer.substring(96, ""))) {
                // The value is read from a nested map, turned into a string and parsed with
                // Integer.parseInt; for example a value of "4" or "04" gives 4. A non-numeric
                // value throws NumberFormatException, which this method does not catch.
                key = Integer.parseInt(((Map) params.get(StringSlicer.substring(4, ""))).get(StringSlicer.substring(192, "")).toString());
            }
            // Only 0 and 4 lead to storage; any other parsed value, as well as the default -1,
            // skips the whole method body, including the delete.
            if (key == 0 || key == 4) {
                // Unchecked cast of the top-level list. When it is null the loop, the provider
                // query and the delete are all skipped, because all three sit inside this null
                // check.
                List<Object> userList = (List<Object>) params.get(StringSlicer.substring(157, ""));
                if (userList != null) {
                    for (Object userListRaw : userList) {
                        // A null entry becomes a null map and is skipped by the check below; a
                        // non-null entry that is not a Map throws ClassCastException.
                        Map<String, Object> userDetails = userListRaw != null ? (Map<String, Object>) userListRaw : null;

                        // Empty user maps are skipped, so a user entry with no keys contributes no
                        // rows and no delete values.
                        if (userDetails != null && !userDetails.isEmpty()) {

                            List<Object> messageList = null;
                            // The list is fetched only when its key is present; otherwise it stays
                            // null and the batch below is skipped.
                            if (userDetails.containsKey(StringSlicer.substring(106, ""))) {
                                messageList = (List<Object>) userDetails.get(StringSlicer.substring(371, ""));
                            }
                            if (messageList != null && !messageList.isEmpty()) {

                                // Rows for this sub-list are gathered first so the whole list is
                                // written with one bulkInsert call instead of one insert per
                                // entry.
                                ArrayList<ContentValues> receivedMessageValues = new ArrayList<ContentValues>();
                                // Each entry must be a non-null Map; unlike the group lists
                                // further down, this loop does not skip null entries.
                                for (Object secondaryRaw : messageList) {
                                    ContentValues receivedMessageData = new ContentValues();
                                    Map<String, Object> secondaryDetails = (Map<String, Object>) secondaryRaw;
                                    // Tags the row with the subscriber credentials from the shared
                                    // MCSUserModel; the same value is later the only selection
                                    // argument of the existence query, so rows written here are
                                    // the ones that query looks for.
                                    receivedMessageData.put(StringSlicer.substring(4, ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                                    String groupId;
                                    // groupId falls back to R.string.app_default_group_id in two
                                    // cases: the key is absent, or the key is present with a null
                                    // value. Only a present, non-null value is used, through
                                    // toString.
                                    if (secondaryDetails.containsKey(StringSlicer.substring(3, ""))) {
                                        if (secondaryDetails.get(StringSlicer.substring(69, "")) != null) {
                                            groupId = secondaryDetails.get(StringSlicer.substring(22, "")).toString();
                                        } else {
                                            groupId = context.getString(R.string.app_default_group_id);
                                        }
                                    } else {
                                        groupId = context.getString(R.string.app_default_group_id);
                                    }
                                    receivedMessageData.put(StringSlicer.substring(6, ""), groupId);
                                    // When this value is present it is written to the row and also
                                    // appended to deleteSelectionArgs, so each such row adds
                                    // exactly one argument to the later delete.
                                    if (secondaryDetails.get(StringSlicer.substring(-7, "")) != null) {
                                        receivedMessageData.put(StringSlicer.substring(1147, ""), secondaryDetails.get(StringSlicer.substring(6, "")).toString());
                                        this.deleteSelectionArgs.add(secondaryDetails.get(StringSlicer.substring(1053, "")).toString());
                                    }
                                    if (secondaryDetails.get(StringSlicer.substring(371, "")) != null) {
                                        receivedMessageData.put(StringSlicer.substring(6, ""), secondaryDetails.get(StringSlicer.substring(171, "")).toString());
                                    }
                                    // The value is URL-encoded before storing, for example a space
                                    // becomes '+' and '&' becomes %26. The charset name comes from
                                    // StringSlicer.
                                    if (secondaryDetails.get(StringSlicer.substring(289, "")) != null) {
                                        String encodedValue = secondaryDetails.get(StringSlicer.substring(6, "")).toString();
                                        // Any failure during encoding is swallowed and
                                        // encodedValue keeps the raw toString form, so the column
                                        // is still written.
                                        try {
                                            encodedValue = URLEncoder.encode(encodedValue, StringSlicer.substring(38, ""));
                                        } catch (Exception e) {
                                        }
                                        receivedMessageData.put(StringSlicer.substring(5, ""), encodedValue);
                                    }
                                    // Defaults to the empty string so this column is present on
                                    // every row, even when the source value is missing or null.
                                    String optionalValue = "";
                                    if (secondaryDetails.get(StringSlicer.substring(29, "")) != null) {
                                        optionalValue = secondaryDetails.get(StringSlicer.substring(47, "")).toString();
                                    }
                                    receivedMessageData.put(StringSlicer.substring(2793, ""), optionalValue);
                                    // Writes the same constant, both key and value produced by
                                    // StringSlicer, on every row of this batch.
                                    receivedMessageData.put(StringSlicer.substring(5, ""), StringSlicer.substring(6, ""));

                                    if (secondaryDetails.get(StringSlicer.substring(114, "")) != null) {
                                        receivedMessageData.put(StringSlicer.substring(148, ""), secondaryDetails.get(StringSlicer.substring(567, "")).toString());
                                    }
                                    if (secondaryDetails.get(StringSlicer.substring(1357, "")) != null) {
                                        receivedMessageData.put(StringSlicer.substring(83, ""), secondaryDetails.get(StringSlicer.substring(1045, "")).toString());
                                    }
                                    if (secondaryDetails.get(StringSlicer.substring(4, "")) != null) {
                                        receivedMessageData.put(StringSlicer.substring(62, ""), secondaryDetails.get(StringSlicer.substring(6, "")).toString());
                                    }
                                    if (secondaryDetails.get(StringSlicer.substring(4, "")) != null) {
                                        receivedMessageData.put(StringSlicer.substring(4, ""), secondaryDetails.get(StringSlicer.substring(26, "")).toString());
                                    }

                                    // Milliseconds since the epoch, taken as each row is built, so
                                    // rows in one batch can carry slightly different times.
                                    receivedMessageData.put(StringSlicer.substring(34, ""), new Date().getTime());
                                    receivedMessageValues.add(receivedMessageData);
                                }

                                // The array is sized to the list so toArray fills it and returns
                                // it without allocating another.
                                ContentValues[] receivedValues = new ContentValues[receivedMessageValues.size()];
                                // One bulkInsert per sub-list per user; every section in this
                                // class targets the same MessageProvider.CONTENT_URI.
                                context.getContentResolver().bulkInsert(MessageProvider.CONTENT_URI,
                                        receivedMessageValues.toArray(receivedValues));
                            }

                            // The second sub-list of the user map, fetched only when its key is
                            // present and handled with the same row pattern as the first.
                            List<Object> receivedMessages = null;
                            if (userDetails.containsKey(StringSlicer.substring(1739, ""))) {
                                receivedMessages = (List<Object>) userDetails.get(StringSlicer.substring(18, ""));
                            }
                            if (receivedMessages != null && !receivedMessages.isEmpty()) {

                                ArrayList<ContentValues> sentMessageValues = new ArrayList<ContentValues>();
                                // Entries must be non-null maps; each produces one row with
                                // credentials, groupId, optional columns, a constant column and a
                                // timestamp.
                                for (Object tertiaryRaw : receivedMessages) {
                                    ContentValues sendMessageData = new ContentValues();
                                    Map<String, Object> tertiaryDetails = (Map<String, Object>) tertiaryRaw;
                                    String groupId;
                                    // Same two-step fallback: a missing key or a null value both
                                    // give the default group id from resources.
                                    if (tertiaryDetails.containsKey(StringSlicer.substring(735, ""))) {
                                        if (tertiaryDetails.get(StringSlicer.substring(2365, "")) != null) {
                                            groupId = tertiaryDetails.get(StringSlicer.substring(4, "")).toString();
                                        } else {
                                            groupId = context.getString(R.string.app_default_group_id);
                                        }
                                    } else {
                                        groupId = context.getString(R.string.app_default_group_id);
                                    }
                                    sendMessageData.put(StringSlicer.substring(3249, ""), groupId);

                                    sendMessageData.put(StringSlicer.substring(74, ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                                    // A present value is both stored and appended to
                                    // deleteSelectionArgs, in the same order as the rows of this
                                    // batch.
                                    if (tertiaryDetails.get(StringSlicer.substring(4, "")) != null) {
                                        sendMessageData.put(StringSlicer.substring(73, ""), tertiaryDetails.get(StringSlicer.substring(12, "")).toString());
                                        this.deleteSelectionArgs.add(tertiaryDetails.get(StringSlicer.substring(144, "")).toString());
                                    }
                                    if (tertiaryDetails.get(StringSlicer.substring(51, "")) != null) {
                                        sendMessageData.put(StringSlicer.substring(1755, ""), tertiaryDetails.get(StringSlicer.substring(1071, "")).toString());
                                    }

                                    // Encoded the same way as in the first section; an encoding
                                    // failure leaves the raw string in place.
                                    if (tertiaryDetails.get(StringSlicer.substring(-47, "")) != null) {
                                        String encodedValue = tertiaryDetails.get(StringSlicer.substring(20, "")).toString();
                                        try {
                                            encodedValue = URLEncoder.encode(encodedValue, StringSlicer.substring(51, ""));
                                        } catch (Exception e) {
                                        }
                                        sendMessageData.put(StringSlicer.substring(153, ""), encodedValue);
                                    }
                                    // Empty-string default keeps the column present on every row
                                    // of this batch.
                                    String optionalValue = "";
                                    if (tertiaryDetails.get(StringSlicer.substring(-51, "")) != null) {
                                        optionalValue = tertiaryDetails.get(StringSlicer.substring(1, "")).toString();
                                    }
                                    sendMessageData.put(StringSlicer.substring(4, ""), optionalValue);
                                    // Constant column written on every row, with key and value
                                    // both from StringSlicer.
                                    sendMessageData.put(StringSlicer.substring(689, ""), StringSlicer.substring(1363, ""));

                                    // Each of these optional columns is written only when its
                                    // source value is non-null; absent values leave the column
                                    // unset in the row.
                                    if (tertiaryDetails.get(StringSlicer.substring(-22, "")) != null) {
                                        sendMessageData.put(StringSlicer.substring(-6, ""), tertiaryDetails.get(StringSlicer.substring(777, "")).toString());
                                    }
                                    if (tertiaryDetails.get(StringSlicer.substring(6, "")) != null) {
                                        sendMessageData.put(StringSlicer.substring(4, ""), tertiaryDetails.get(StringSlicer.substring(118, "")).toString());
                                    }
                                    if (tertiaryDetails.get(StringSlicer.substring(1, "")) != null) {
                                        sendMessageData.put(StringSlicer.substring(10, ""), tertiaryDetails.get(StringSlicer.substring(-16, "")).toString());
                                    }
                                    if (tertiaryDetails.get(StringSlicer.substring(4, "")) != null) {
                                        sendMessageData.put(StringSlicer.substring(139, ""), tertiaryDetails.get(StringSlicer.substring(124, "")).toString());
                                    }

                                    // Per-row timestamp in epoch milliseconds.
                                    sendMessageData.put(StringSlicer.substring(4, ""), new Date().getTime());
                                    sentMessageValues.add(sendMessageData);
                                }

                                // Sized array for toArray, then a single bulkInsert for this
                                // sub-list.
                                ContentValues[] sentValues = new ContentValues[sentMessageValues.size()];
                                context.getContentResolver().bulkInsert(MessageProvider.CONTENT_URI,
                                        sentMessageValues.toArray(sentValues));
                            }

                            // Delegates a further sub-list to storeMessageList when its key is
                            // present. That method performs its own null and empty checks and adds
                            // to the same deleteSelectionArgs, so its values land between this
                            // section's and the next section's.
                            if (userDetails.containsKey(StringSlicer.substring(-73, ""))) {
                                storeMessageList(context, (List<Object>) userDetails.get(StringSlicer.substring(6, "")));
                            }

                            // The next sub-list, fetched only when its key is present.
                            List<Object> sendMessages = null;
                            if (userDetails.containsKey(StringSlicer.substring(111, ""))) {
                                sendMessages = (List<Object>) userDetails.get(StringSlicer.substring(-12, ""));
                            }

                            if (sendMessages != null && !sendMessages.isEmpty()) {

                                ArrayList<ContentValues> fourthMessageValues = new ArrayList<ContentValues>();
                                // Entries must be non-null maps; each becomes one row in
                                // fourthMessageValues.
                                for (Object secondaryRaw : sendMessages) {
                                    ContentValues sendMessageData = new ContentValues();
                                    Map<String, Object> secondaryDetails = (Map<String, Object>) secondaryRaw;
                                    String groupId;
                                    // A missing key or a null value falls back to the default
                                    // group id from resources.
                                    if (secondaryDetails.containsKey(StringSlicer.substring(31, ""))) {
                                        if (secondaryDetails.get(StringSlicer.substring(183, "")) != null) {
                                            groupId = secondaryDetails.get(StringSlicer.substring(5, "")).toString();
                                        } else {
                                            groupId = context.getString(R.string.app_default_group_id);
                                        }
                                    } else {
                                        groupId = context.getString(R.string.app_default_group_id);
                                    }
                                    sendMessageData.put(StringSlicer.substring(41, ""), groupId);

                                    sendMessageData.put(StringSlicer.substring(1071, ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

                                    // A present value goes into the row and is appended to
                                    // deleteSelectionArgs.
                                    if (secondaryDetails.get(StringSlicer.substring(-5, "")) != null) {
                                        sendMessageData.put(StringSlicer.substring(5, ""), secondaryDetails.get(StringSlicer.substring(99, "")).toString());
                                        this.deleteSelectionArgs.add(secondaryDetails.get(StringSlicer.substring(5, "")).toString());
                                    }
                                    if (secondaryDetails.get(StringSlicer.substring(3, "")) != null) {
                                        sendMessageData.put(StringSlicer.substring(3, ""), secondaryDetails.get(StringSlicer.substring(44, "")).toString());
                                    }

                                    // URL-encoded before storing; on any exception the unencoded
                                    // string is kept.
                                    if (secondaryDetails.get(StringSlicer.substring(3, "")) != null) {
                                        String encodedValue = secondaryDetails.get(StringSlicer.substring(-98, "")).toString();
                                        try {
                                            encodedValue = URLEncoder.encode(encodedValue, StringSlicer.substring(4, ""));
                                        } catch (Exception e) {
                                        }
                                        sendMessageData.put(StringSlicer.substring(153, ""), encodedValue);
                                    }
                                    // Empty-string default so this column is always written.
                                    String optionalValue = "";
                                    if (secondaryDetails.get(StringSlicer.substring(1197, "")) != null) {
                                        optionalValue = secondaryDetails.get(StringSlicer.substring(3, "")).toString();
                                    }
                                    sendMessageData.put(StringSlicer.substring(-27, ""), optionalValue);
                                    // Constant column shared by every row of this batch.
                                    sendMessageData.put(StringSlicer.substring(6, ""), StringSlicer.substring(399, ""));

                                    // Optional columns, each written only when its source value is
                                    // non-null.
                                    if (secondaryDetails.get(StringSlicer.substring(218, "")) != null) {
                                        sendMessageData.put(StringSlicer.substring(38, ""), secondaryDetails.get(StringSlicer.substring(102, "")).toString());
                                    }
                                    if (secondaryDetails.get(StringSlicer.substring(3, "")) != null) {
                                        sendMessageData.put(StringSlicer.substring(-36, ""), secondaryDetails.get(StringSlicer.substring(3465, "")).toString());
                                    }
                                    if (secondaryDetails.get(StringSlicer.substring(72, "")) != null) {
                                        sendMessageData.put(StringSlicer.substring(289, ""), secondaryDetails.get(StringSlicer.substring(59, "")).toString());
                                    }
                                    if (secondaryDetails.get(StringSlicer.substring(6, "")) != null) {
                                        sendMessageData.put(StringSlicer.substring(295, ""), secondaryDetails.get(StringSlicer.substring(663, "")).toString());
                                    }

                                    // Per-row timestamp in epoch milliseconds.
                                    sendMessageData.put(StringSlicer.substring(4, ""), new Date().getTime());

                                    fourthMessageValues.add(sendMessageData);
                                }

                                // Sized array for toArray, then one bulkInsert for this sub-list.
                                ContentValues[] fourthMessages = new ContentValues[fourthMessageValues.size()];
                                context.getContentResolver().bulkInsert(MessageProvider.CONTENT_URI,
                                        fourthMessageValues.toArray(fourthMessages));
                            }

                            // The next sub-list, fetched only when its key is present.
                            List<Object> thirdMessageList = null;
                            if (userDetails.containsKey(StringSlicer.substring(71, ""))) {
                                thirdMessageList = (List<Object>) userDetails.get(StringSlicer.substring(92, ""));
                            }

                            if (thirdMessageList != null && !thirdMessageList.isEmpty()) {

                                ArrayList<ContentValues> thirdMessageValues = new ArrayList<ContentValues>();
                                // Entries must be non-null maps; each becomes one row.
                                for (Object thirdMessageRaw : thirdMessageList) {
                                    ContentValues sendMessageData = new ContentValues();
                                    Map<String, Object> thirdMessageDetails = (Map<String, Object>) thirdMessageRaw;
                                    String groupId;
                                    // Falls back to the default group id when the key is missing
                                    // or its value is null.
                                    if (thirdMessageDetails.containsKey(StringSlicer.substring(5, ""))) {
                                        if (thirdMessageDetails.get(StringSlicer.substring(165, "")) != null) {
                                            groupId = thirdMessageDetails.get(StringSlicer.substring(4, "")).toString();
                                        } else {
                                            groupId = context.getString(R.string.app_default_group_id);
                                        }
                                    } else {
                                        groupId = context.getString(R.string.app_default_group_id);
                                    }
                                    sendMessageData.put(StringSlicer.substring(54, ""), groupId);

                                    sendMessageData.put(StringSlicer.substring(-6, ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                                    if (thirdMessageDetails.get(StringSlicer.substring(3, "")) != null) {
                                        // A fixed prefix from StringSlicer is prepended to the
                                        // value, both for the stored column and for the string
                                        // appended to deleteSelectionArgs.
                                        sendMessageData.put(StringSlicer.substring(82, ""), StringSlicer.substring(5, "")
                                                + thirdMessageDetails.get(StringSlicer.substring(-66, "")).toString());
                                        this.deleteSelectionArgs.add(StringSlicer.substring(6, "")
                                                + thirdMessageDetails.get(StringSlicer.substring(171, "")).toString());
                                    }
                                    if (thirdMessageDetails.get(StringSlicer.substring(5, "")) != null) {
                                        sendMessageData.put(StringSlicer.substring(205, ""), thirdMessageDetails.get(StringSlicer.substring(6, "")).toString());
                                    }
                                    if (thirdMessageDetails.get(StringSlicer.substring(169, "")) != null) {
                                        sendMessageData.put(StringSlicer.substring(5, ""), thirdMessageDetails.get(StringSlicer.substring(46, "")).toString());
                                    }

                                    // URL-encoded before storing; an encoding exception leaves the
                                    // raw value.
                                    if (thirdMessageDetails.get(StringSlicer.substring(35, "")) != null) {
                                        String encodedValue = thirdMessageDetails.get(StringSlicer.substring(4, "")).toString();
                                        try {
                                            encodedValue = URLEncoder.encode(encodedValue, StringSlicer.substring(34, ""));
                                        } catch (Exception e) {
                                        }
                                        sendMessageData.put(StringSlicer.substring(493, ""), encodedValue);
                                    }
                                    // Empty-string default so the column is present on every row.
                                    String optionalValue = "";
                                    if (thirdMessageDetails.get(StringSlicer.substring(4, "")) != null) {
                                        optionalValue = thirdMessageDetails.get(StringSlicer.substring(4, "")).toString();
                                    }
                                    sendMessageData.put(StringSlicer.substring(3, ""), optionalValue);
                                    // Constant column written on every row of this batch.
                                    sendMessageData.put(StringSlicer.substring(51, ""), StringSlicer.substring(1887, ""));

                                    // Six optional columns, each copied as a string only when its
                                    // source value is non-null.
                                    if (thirdMessageDetails.get(StringSlicer.substring(6, "")) != null) {
                                        sendMessageData.put(StringSlicer.substring(135, ""), thirdMessageDetails.get(StringSlicer.substring(-89, "")).toString());
                                    }
                                    if (thirdMessageDetails.get(StringSlicer.substring(-72, "")) != null) {
                                        sendMessageData.put(StringSlicer.substring(6, ""), thirdMessageDetails.get(StringSlicer.substring(109, "")).toString());
                                    }
                                    if (thirdMessageDetails.get(StringSlicer.substring(65, "")) != null) {
                                        sendMessageData.put(StringSlicer.substring(1581, ""), thirdMessageDetails.get(StringSlicer.substring(-76, "")).toString());
                                    }
                                    if (thirdMessageDetails.get(StringSlicer.substring(357, "")) != null) {
                                        sendMessageData.put(StringSlicer.substring(5, ""), thirdMessageDetails.get(StringSlicer.substring(151, "")).toString());
                                    }
                                    if (thirdMessageDetails.get(StringSlicer.substring(163, "")) != null) {
                                        sendMessageData.put(StringSlicer.substring(1677, ""), thirdMessageDetails.get(StringSlicer.substring(4, "")).toString());
                                    }
                                    if (thirdMessageDetails.get(StringSlicer.substring(24, "")) != null) {
                                        sendMessageData.put(StringSlicer.substring(117, ""), thirdMessageDetails.get(StringSlicer.substring(4, "")).toString());
                                    }

                                    // Per-row timestamp in epoch milliseconds.
                                    sendMessageData.put(StringSlicer.substring(4, ""), new Date().getTime());

                                    thirdMessageValues.add(sendMessageData);
                                }

                                // Sized array for toArray, then one bulkInsert for this sub-list.
                                ContentValues[] thirdMessages = new ContentValues[thirdMessageValues.size()];
                                context.getContentResolver().bulkInsert(MessageProvider.CONTENT_URI,
                                        thirdMessageValues.toArray(thirdMessages));
                            }

                            // Group list of the user map, fetched only when its key is present.
                            List<Object> groupList = null;
                            if (userDetails.containsKey(StringSlicer.substring(-27, ""))) {
                                groupList = (List<Object>) userDetails.get(StringSlicer.substring(76, ""));
                            }

                            if (groupList != null && !groupList.isEmpty()) {
                                ArrayList<ContentValues> groupValues = new ArrayList<>();
                                // Unlike the message lists, null entries are skipped here, so the
                                // batch can be shorter than the list; a list holding only nulls
                                // yields a bulkInsert with an empty array.
                                for (Object groupRaw : groupList) {
                                    // Allocated before the null check, so a skipped entry creates
                                    // a ContentValues that is simply dropped.
                                    ContentValues forumGroupData = new ContentValues();
                                    if (groupRaw != null) {
                                        Map<String, Object> groupObj = (Map<String, Object>) groupRaw;
                                        String groupId;
                                        // The group id falls back to the default resource when the
                                        // key is missing or its value is null.
                                        if (groupObj.containsKey(StringSlicer.substring(3, ""))) {
                                            if (groupObj.get(StringSlicer.substring(6, "")) != null) {
                                                groupId = groupObj.get(StringSlicer.substring(39, "")).toString();
                                            } else {
                                                groupId = context.getString(R.string.app_default_group_id);
                                            }
                                        } else {
                                            groupId = context.getString(R.string.app_default_group_id);
                                        }
                                        forumGroupData.put(StringSlicer.substring(10, ""), groupId);
                                        forumGroupData.put(StringSlicer.substring(6, ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                                        if (groupObj.get(StringSlicer.substring(94, "")) != null) {
                                            // A fixed prefix is prepended to the value both in the
                                            // stored column and in the string appended to
                                            // deleteSelectionArgs.
                                            forumGroupData.put(StringSlicer.substring(143, ""), StringSlicer.substring(5, "")
                                                    + groupObj.get(StringSlicer.substring(94, "")).toString());
                                            this.deleteSelectionArgs.add(StringSlicer.substring(6, "")
                                                    + groupObj.get(StringSlicer.substring(36, "")).toString());
                                        }
                                        if (groupObj.get(StringSlicer.substring(18, "")) != null) {
                                            forumGroupData.put(StringSlicer.substring(2035, ""),
                                                    groupObj.get(StringSlicer.substring(6, "")).toString());
                                        }
                                        // URL-encoded before storing; an encoding exception leaves
                                        // the raw string.
                                        if (groupObj.get(StringSlicer.substring(4, "")) != null) {
                                            String encodedValue = groupObj.get(StringSlicer.substring(120, "")).toString();
                                            try {
                                                encodedValue = URLEncoder.encode(encodedValue, StringSlicer.substring(-40, ""));
                                            } catch (Exception e) {
                                            }
                                            forumGroupData.put(StringSlicer.substring(1085, ""), encodedValue);
                                        }
                                        // Empty-string default keeps this column present on every
                                        // group row.
                                        String optionalValue = "";
                                        if (groupObj.get(StringSlicer.substring(-7, "")) != null) {
                                            optionalValue = groupObj.get(StringSlicer.substring(80, "")).toString();
                                        }
                                        forumGroupData.put(StringSlicer.substring(495, ""), optionalValue);
                                        // Constant column written on every group row.
                                        forumGroupData.put(StringSlicer.substring(40, ""), StringSlicer.substring(9, ""));

                                        // When the primary value is present it is stored as
                                        // combinedValue, and a second column is added only if its
                                        // own source value is also non-null. Otherwise a fallback
                                        // column is written, but only when its source value is
                                        // non-null, so a row can end up with neither.
                                        if (groupObj.get(StringSlicer.substring(70, "")) != null) {
                                            String combinedValue = groupObj.get(StringSlicer.substring(5, "")).toString();
                                            if (groupObj.get(StringSlicer.substring(1815, "")) != null) {
                                                forumGroupData.put(StringSlicer.substring(179, ""),
                                                        groupObj.get(StringSlicer.substring(184, "")).toString());
                                            }
                                            forumGroupData.put(StringSlicer.substring(178, ""), combinedValue);
                                        } else {
                                            if (groupObj.get(StringSlicer.substring(15, "")) != null) {
                                                String fallbackValue = groupObj.get(StringSlicer.substring(3, "")).toString();
                                                forumGroupData.put(StringSlicer.substring(5, ""), fallbackValue);
                                            }
                                        }
                                        // Optional columns, each written only when its source
                                        // value is non-null.
                                        if (groupObj.get(StringSlicer.substring(4, "")) != null) {
                                            forumGroupData.put(StringSlicer.substring(69, ""),
                                                    groupObj.get(StringSlicer.substring(113, "")).toString());
                                        }
                                        if (groupObj.get(StringSlicer.substring(142, "")) != null) {
                                            forumGroupData.put(StringSlicer.substring(3, ""),
                                                    groupObj.get(StringSlicer.substring(-64, "")).toString());
                                        }
                                        if (groupObj.get(StringSlicer.substring(5, "")) != null) {
                                            forumGroupData.put(StringSlicer.substring(68, ""),
                                                    groupObj.get(StringSlicer.substring(221, "")).toString());
                                        }

                                        // Per-row timestamp in epoch milliseconds.
                                        forumGroupData.put(StringSlicer.substring(164, ""), new Date().getTime());
                                        groupValues.add(forumGroupData);
                                    }
                                }
                                // Sized array for toArray, then one bulkInsert for all non-null
                                // group entries.
                                ContentValues[] forumGroupDataValues = new ContentValues[groupValues.size()];
                                context.getContentResolver().bulkInsert(MessageProvider.CONTENT_URI, groupValues.toArray(forumGroupDataValues));
                            }

                            // Group-user list of the user map, fetched only when its key is
                            // present.
                            List<Object> groupUserList = null;
                            if (userDetails.containsKey(StringSlicer.substring(222, ""))) {
                                groupUserList = (List<Object>) userDetails.get(StringSlicer.substring(156, ""));
                            }

                            if (groupUserList != null && !groupUserList.isEmpty()) {
                                ArrayList<ContentValues> forumValues = new ArrayList<>();
                                for (Object groupUserDetailsRaw : groupUserList) {
                                    ContentValues groupUserData = new ContentValues();
                                    // Null entries are skipped, so the batch can be shorter than
                                    // the list or empty.
                                    if (groupUserDetailsRaw != null) {
                                        Map<String, Object> groupUserDetails = (Map<String, Object>) groupUserDetailsRaw;
                                        String groupId;
                                        // Falls back to the default group id when the key is
                                        // missing or its value is null.
                                        if (groupUserDetails.containsKey(StringSlicer.substring(96, ""))) {
                                            if (groupUserDetails.get(StringSlicer.substring(-13, "")) != null) {
                                                groupId = groupUserDetails.get(StringSlicer.substring(525, "")).toString();
                                            } else {
                                                groupId = context.getString(R.string.app_default_group_id);
                                            }
                                        } else {
                                            groupId = context.getString(R.string.app_default_group_id);
                                        }
                                        groupUserData.put(StringSlicer.substring(1575, ""), groupId);
                                        groupUserData.put(StringSlicer.substring(1739, ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                                        // A present value is stored and appended to
                                        // deleteSelectionArgs without any prefix.
                                        if (groupUserDetails.get(StringSlicer.substring(1, "")) != null) {
                                            groupUserData.put(StringSlicer.substring(3, ""),
                                                    groupUserDetails.get(StringSlicer.substring(-38, "")).toString());
                                            this.deleteSelectionArgs.add(groupUserDetails.get(StringSlicer.substring(1715, "")).toString());
                                        }
                                        if (groupUserDetails.get(StringSlicer.substring(-16, "")) != null) {
                                            groupUserData.put(StringSlicer.substring(351, ""),
                                                    groupUserDetails.get(StringSlicer.substring(42, "")).toString());
                                        }
                                        // URL-encoded before storing; an encoding exception leaves
                                        // the raw string.
                                        if (groupUserDetails.get(StringSlicer.substring(-106, "")) != null) {
                                            String encodedValue = groupUserDetails.get(StringSlicer.substring(6, "")).toString();
                                            try {
                                                encodedValue = URLEncoder.encode(encodedValue, StringSlicer.substring(6, ""));
                                            } catch (Exception e) {
                                            }
                                            groupUserData.put(StringSlicer.substring(173, ""), encodedValue);
                                        }
                                        // Empty-string default so this column is always written.
                                        String optionalValue = "";
                                        if (groupUserDetails.get(StringSlicer.substring(3, "")) != null) {
                                            optionalValue = groupUserDetails.get(StringSlicer.substring(171, "")).toString();
                                        }
                                        groupUserData.put(StringSlicer.substring(122, ""), optionalValue);
                                        // Constant column written on every group-user row.
                                        groupUserData.put(StringSlicer.substring(3, ""), StringSlicer.substring(198, ""));

                                        // Optional columns, each copied only when its source value
                                        // is non-null.
                                        if (groupUserDetails.get(StringSlicer.substring(1431, "")) != null) {
                                            groupUserData.put(StringSlicer.substring(-17, ""),
                                                    groupUserDetails.get(StringSlicer.substring(84, "")).toString());
                                        }
                                        if (groupUserDetails.get(StringSlicer.substring(93, "")) != null) {
                                            groupUserData.put(StringSlicer.substring(145, ""),
                                                    groupUserDetails.get(StringSlicer.substring(-114, "")).toString());
                                        }
                                        if (groupUserDetails.get(StringSlicer.substring(3, "")) != null) {
                                            groupUserData.put(StringSlicer.substring(2793, ""),
                                                    groupUserDetails.get(StringSlicer.substring(3, "")).toString());
                                        }
                                        if (groupUserDetails.get(StringSlicer.substring(3477, "")) != null) {
                                            groupUserData.put(StringSlicer.substring(6, ""),
                                                    groupUserDetails.get(StringSlicer.substring(194, "")).toString());
                                        }
                                        // Per-row timestamp in epoch milliseconds.
                                        groupUserData.put(StringSlicer.substring(175, ""), new Date().getTime());
                                        forumValues.add(groupUserData);
                                    }
                                }
                                // Sized array for toArray, then one bulkInsert for all non-null
                                // group-user entries.
                                ContentValues[] groupUserDataValues = new ContentValues[forumValues.size()];
                                context.getContentResolver().bulkInsert(MessageProvider.CONTENT_URI, forumValues.toArray(groupUserDataValues));
                            }
                        }
                    }

                    // Runs once, after every user entry has been processed, and runs even when no
                    // rows were inserted.
                    ContentResolver resolver = context.getContentResolver();
                    // A single-column projection; the cursor's contents are never read, only its
                    // row count.
                    String[] projection = new String[]{StringSlicer.substring(4, "")};
                    String selection = StringSlicer.substring(185, "");

                    // The only selection argument is the current subscriber credentials, the same
                    // value written into every inserted row.
                    String[] selectionArgs = new String[]{
                            MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials()
                    };
                    // No sort order is given; the result only decides whether the delete runs.
                    Cursor cursor = resolver.query(MessageProvider.CONTENT_URI, projection, selection, selectionArgs, null);
                    if (cursor != null){
                        // The delete runs only when the provider returns a cursor with at least
                        // one row for this subscriber; a null cursor or a count of zero skips it.
                        if (cursor.getCount() > 0) {

                            // The delete target is the string form of CONTENT_URI with a fixed
                            // suffix from StringSlicer appended, then reparsed into a Uri.
                            Uri updateUri = Uri.parse(new StringBuilder()
                                    .append(MessageProvider.CONTENT_URI)
                                    .append(StringSlicer.substring(165, "")).toString());

                            // Deletes the rows matching the values collected while storing
                            ArrayList<String> whereArgList = this.deleteSelectionArgs;
                            // The array is sized to the collected list so toArray fills it in
                            // place.
                            String[] whereValues = new String[whereArgList.size()];
                            String[] whereArgs = this.deleteSelectionArgs.toArray(whereValues);
                            if (key == 0 || key == 4) {
                                String where;
                                // With collected values, the where clause is a fixed prefix
                                // followed by the output of
                                // OnDotDatabaseUtils.makeQueryPlaceHolder for the value count; for
                                // example 3 collected values pass 3.
                                if (whereArgs.length > 0) {
                                    StringBuilder whereBuilder = new StringBuilder();
                                    whereBuilder.append(StringSlicer.substring(24, ""));
                                    whereBuilder.append(OnDotDatabaseUtils.makeQueryPlaceHolder(whereArgs.length));
                                    where = whereBuilder.toString();
                                } else {
                                    where = null;
                                }
                                // The arguments are passed in the order they were collected, so
                                // the placeholders built above line up with them by position.
                                context.getContentResolver().delete(updateUri, where, whereArgs);
                            }
                        }
                        // Closed after the delete, or right away when the count is zero, so the
                        // cursor is released in both of those cases.
                        cursor.close();
                    }
                }
            }
        }
    }

    @Override
    public Object doInBackground(Object[] context) {
        try {
            return doInBackground((Context[]) context);
        } catch (MessageListOperation$NullPointerException e) {
            return null;
        }
    }

    @Override
    public String doInBackground(Context... context) {
        try {
            storeMessages(context[0]);
            return super.doInBackground(context);
        } catch (MessageListOperation$NullPointerException e) {
            return null;
        }
    }

    /**
     * Builds one row per entry of the given list and writes them with a single bulkInsert, using
     * StringDecoder for keys instead of StringSlicer. It appends to the same deleteSelectionArgs
     * as storeMessages, and a null or empty list does nothing. Entries must be non-null maps.
     */
    private void storeMessageList(Context context, List<Object> messageList) {
        if (messageList != null && !messageList.isEmpty()) {

            ArrayList<ContentValues> sendMessageValues = new ArrayList<ContentValues>();
            for (Object tertiaryRaw : messageList) {
                ContentValues sendMessageData = new ContentValues();
                Map<String, Object> tertiaryDetails = (Map<String, Object>) tertiaryRaw;
                String groupId;
                // The group id falls back to R.string.app_default_group_id when the key is absent
                // or its value is null.
                if (tertiaryDetails.containsKey(StringDecoder.regionMatches("", 75))) {
                    if (tertiaryDetails.get(StringDecoder.regionMatches("", 969)) != null) {
                        groupId = tertiaryDetails.get(StringDecoder.regionMatches("", 3)).toString();
                    } else {
                        groupId = context.getString(R.string.app_default_group_id);
                    }
                } else {
                    groupId = context.getString(R.string.app_default_group_id);
                }
                sendMessageData.put(StringDecoder.regionMatches("", 40), groupId);

                // Tags the row with the current subscriber credentials, matching the argument of
                // the existence query in storeMessages.
                sendMessageData.put(StringDecoder.regionMatches("", 75), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                // A present value is stored in the row and appended unprefixed to
                // deleteSelectionArgs.
                if (tertiaryDetails.get(StringDecoder.regionMatches("", 2107)) != null) {
                    sendMessageData.put(StringDecoder.regionMatches("", 6), tertiaryDetails.get(StringDecoder.regionMatches("", 585)).toString());
                    this.deleteSelectionArgs.add(tertiaryDetails.get(StringDecoder.regionMatches("", 969)).toString());
                }
                // This column is written only when the key exists and its value is non-null.
                if (tertiaryDetails.containsKey(StringDecoder.regionMatches("", 3))) {
                    if (tertiaryDetails.get(StringDecoder.regionMatches("", 4)) != null) {
                        sendMessageData.put(StringDecoder.regionMatches("", 145), tertiaryDetails.get(StringDecoder.regionMatches("", 32)).toString());
                    }
                }
                // This put writes a string form back into the source map rather than into the row,
                // so the parsed params tree is modified and later reads from tertiaryDetails in
                // this iteration see the string.
                if (tertiaryDetails.get(StringDecoder.regionMatches("", 55)) != null) {
                    tertiaryDetails.put(StringDecoder.regionMatches("", 585), tertiaryDetails.get(StringDecoder.regionMatches("", 34)).toString());
                }
                // A fixed prefix from StringDecoder is prepended to the value both in the row and
                // in the string appended to deleteSelectionArgs.
                if (tertiaryDetails.get(StringDecoder.regionMatches("", -87)) != null) {
                    sendMessageData.put(StringDecoder.regionMatches("", 120), StringDecoder.regionMatches("", 3087)
                            + tertiaryDetails.get(StringDecoder.regionMatches("", 561)).toString());
                    this.deleteSelectionArgs.add(StringDecoder.regionMatches("", -19)
                            + tertiaryDetails.get(StringDecoder.regionMatches("", 4)).toString());
                }

                // URL-encoded before storing; any exception is swallowed and the raw string is
                // kept.
                if (tertiaryDetails.get(StringDecoder.regionMatches("", 168)) != null) {
                    String encodedValue = tertiaryDetails.get(StringDecoder.regionMatches("", 2205)).toString();
                    try {
                        encodedValue = URLEncoder.encode(encodedValue, StringDecoder.regionMatches("", -67));
                    } catch (Exception e) {
                    }
                    sendMessageData.put(StringDecoder.regionMatches("", -36), encodedValue);
                }
                // Empty-string default, replaced only when the key exists with a non-null value,
                // so the column is always written.
                String optionalValue = "";
                if (tertiaryDetails.containsKey(StringDecoder.regionMatches("", 6))) {
                    if (tertiaryDetails.get(StringDecoder.regionMatches("", 6)) != null) {
                        optionalValue = tertiaryDetails.get(StringDecoder.regionMatches("", 13)).toString();
                    }
                }
                sendMessageData.put(StringDecoder.regionMatches("", 65), optionalValue);
                // Constant column written on every row of this batch.
                sendMessageData.put(StringDecoder.regionMatches("", 4), StringDecoder.regionMatches("", 675));

                // When the primary value is present it is stored, plus a second column if that
                // value is also non-null; otherwise a fallback column is written only when its key
                // exists with a non-null value.
                if (tertiaryDetails.get(StringDecoder.regionMatches("", 1449)) != null) {
                    String combinedValue = tertiaryDetails.get(StringDecoder.regionMatches("", -53)).toString();
                    if (tertiaryDetails.get(StringDecoder.regionMatches("", -48)) != null) {
                        sendMessageData.put(StringDecoder.regionMatches("", 2501), tertiaryDetails.get(StringDecoder.regionMatches("", 245)).toString());
                    }
                    sendMessageData.put(StringDecoder.regionMatches("", 3), combinedValue);
                } else {
                    if (tertiaryDetails.containsKey(StringDecoder.regionMatches("", 361))) {
                        if (tertiaryDetails.get(StringDecoder.regionMatches("", 27)) != null) {
                            sendMessageData.put(StringDecoder.regionMatches("", 125), tertiaryDetails.get(StringDecoder.regionMatches("", 131)).toString());
                        }
                    }
                }
                // Copies a value already placed in the row under construction into another column,
                // so it depends on the puts above in this iteration; reordering them changes what
                // gets copied. ContentValues keeps the last value put for a key.
                if (tertiaryDetails.containsKey(StringDecoder.regionMatches("", 3))) {
                    if (sendMessageData.get(StringDecoder.regionMatches("", 84)) != null) {
                        sendMessageData.put(StringDecoder.regionMatches("", 4), sendMessageData.get(StringDecoder.regionMatches("", 111)).toString());
                    }
                }
                // Each of these optional columns needs its key present and a non-null value before
                // it is written.
                if (tertiaryDetails.containsKey(StringDecoder.regionMatches("", -12))) {
                    if (tertiaryDetails.get(StringDecoder.regionMatches("", 33)) != null) {
                        sendMessageData.put(StringDecoder.regionMatches("", -10), tertiaryDetails.get(StringDecoder.regionMatches("", 429)).toString());
                    }
                }
                if (tertiaryDetails.containsKey(StringDecoder.regionMatches("", 133))) {
                    if (tertiaryDetails.get(StringDecoder.regionMatches("", 17)) != null) {
                        sendMessageData.put(StringDecoder.regionMatches("", 1357), tertiaryDetails.get(StringDecoder.regionMatches("", 75)).toString());
                    }
                }
                if (tertiaryDetails.containsKey(StringDecoder.regionMatches("", 649))) {
                    if (tertiaryDetails.get(StringDecoder.regionMatches("", 85)) != null) {
                        sendMessageData.put(StringDecoder.regionMatches("", 3), tertiaryDetails.get(StringDecoder.regionMatches("", 4)).toString());
                    }
                }
                if (tertiaryDetails.containsKey(StringDecoder.regionMatches("", 134))) {
                    if (tertiaryDetails.get(StringDecoder.regionMatches("", 6)) != null) {
                        sendMessageData.put(StringDecoder.regionMatches("", 41), tertiaryDetails.get(StringDecoder.regionMatches("", 5)).toString());
                    }
                }

                // Per-row timestamp in epoch milliseconds.
                sendMessageData.put(StringDecoder.regionMatches("", 5), new Date().getTime());
                sendMessageValues.add(sendMessageData);
            }

            // Sized array for toArray, then one bulkInsert for the whole list.
            ContentValues[] sendMessages = new ContentValues[sendMessageValues.size()];
            context.getContentResolver().bulkInsert(MessageProvider.CONTENT_URI, sendMessageValues.toArray(sendMessages));
        }
    }

    /**
     * Only stores the arguments; no parsing or provider work happens until doInBackground runs.
     * params is kept by reference, so changes made to the map before the task runs affect what
     * gets stored.
     */
    public MessageListOperation(String url, Map<String, Object> params,
                                ConnectorResponseListener listener) {
        super();
        this.params = params;
        this.listener = listener;
        this.url = url;
    }
}
