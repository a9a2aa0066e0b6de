/*
 * Exposes the transaction-attribute table as an Android content provider: queries, inserts,
 * updates and deletes addressed by URI run against the SQLCipher database held by the inherited
 * dbHandler. At class load the authority, content URI and a UriMatcher are built; the matcher maps
 * the table path to code 1 and a single-row path to code 2. Every entry point first resolves the
 * URI's code, then builds the SQL from the caller's selection plus fixed clause pieces assembled
 * at run time through StringSlicer and LabelStringDecoder. Writes call notifyChange on the URI,
 * and query registers its cursor on that URI so those changes reach it. Queries are also limited
 * by the current subscriber's credentials and check the projection first.
 */
package com.beltera.mcs.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Arrays;
import java.util.HashSet;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder;

/**
 * The dbHandler used by every operation here is inherited from DBProvider, so that handler must be
 * set before any call arrives.
 */
public class TransactionAttributeProvider extends DBProvider {
    public static final String ATTRIBUTE_VALUE = "";
    /**
     * Static fields initialize in source order, so this authority and tableName below are both set
     * before the static block reads them; moving either declaration below the block would leave it
     * null there.
     */
    private static final String authority = resolveAuthority();
    public static final Uri CONTENT_URI;
    public static final String DYNAMIC_ATTRIBUTE_ID = "";
    private static final UriMatcher uriMatcher;
    /**
     * Equals the matcher code registered for single-row URIs in the static block, where a bare 2
     * is used.
     */
    public static final int TRANSACTION_ID = 2;
    /**
     * Table name shared by CONTENT_URI, both matcher paths and the Uri that insert returns.
     */
    private static final String tableName = OndotTables.TRANSACTION_ATTRIBUTE.getName();
    public static final String SUBSCRIBER_REFERENCE_ID = "";
    public static final String TRANSACTION_REFERENCE_ID = "";

    static {
        // The content URI is a prefix from LabelStringDecoder, then the authority, then a joining
        // piece and the table name, in that order.
        int uriCheck = LabelStringDecoder.regionMatches();
        CONTENT_URI = Uri.parse(LabelStringDecoder.regionMatches(uriCheck * 5 % uriCheck != 0
                ? LabelStringDecoder.regionMatches("", 39) : "", 41) + authority + "" + tableName);
        // With NO_MATCH as the root code, unrecognised URIs match as -1 and reach the
        // IllegalArgumentException branches in each operation.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Code 1 addresses the whole table; it is the only code insert accepts.
        uriMatcher.addURI(authority, tableName, 1);
        String itemPath = tableName;
        int itemCheck = LabelStringDecoder.regionMatches();
        // Code 2 is the table path plus a decoded suffix; delete, update and query take the row id
        // from the URI's last path segment for this code.
        uriMatcher.addURI(authority, itemPath + LabelStringDecoder.regionMatches(itemCheck * 5 % itemCheck != 0
                ? StringSlicer.substring(40, "") : "", -93), 2);
    }

    /**
     * Finds this provider's authority through ContentProviderUtility, using the application
     * instance as context; an IOException yields null, which then flows into CONTENT_URI and both
     * addURI calls.
     */
    private static String resolveAuthority() {
        try {
            Context instance = MCSApplicationInstance.getInstance();
            return ContentProviderUtility.getAuthority(instance, TransactionAttributeProvider.class);
        } catch (IOException e) {
            return null;
        }
    }

    // Rejects a projection that names columns outside the known column list.
    private void checkProjection(String[] projection) {
        try {
            int lastKey = 6;
            // Holds the six permitted column names; target and position move through the steps
            // below so that slots 0 to 5 are filled one after another.
            String[] columns = new String[6];
            int firstFlag = Integer.parseInt("");
            HashSet requested = null;
            int fourthStage = 14;
            int fourthBase = 0;
            int lastCheck = 1;
            String[] target;
            int firstStage;
            int firstKey;
            int index;
            if (firstFlag != 0) {
                target = null;
                firstStage = 14;
                firstKey = 0;
                index = 1;
            } else {
                firstKey = 25;
                firstStage = 15;
                target = columns;
                index = 0;
            }
            int firstCheck;
            if (firstStage != 0) {
                firstKey += 52;
                firstCheck = StringSlicer.substring();
            } else {
                firstKey = 1;
                firstCheck = 1;
            }
            // Each column name is fetched by StringSlicer from a numeric key; a key and its text
            // must stay paired, or the projection check compares against the wrong names.
            String firstColumn = StringSlicer.substring(firstKey,
                    firstCheck * 4 % firstCheck != 0 ? LabelStringDecoder.regionMatches("", 30) : "");
            int secondFlag = Integer.parseInt("");
            String lastFlagText = "";
            int lastStage = 5;
            String secondFlagText;
            int secondStage;
            int position;
            if (secondFlag != 0) {
                secondFlagText = "";
                secondStage = 14;
                position = 0;
            } else {
                // In this branch index is 0, so the first name goes into slot 0 of columns.
                target[index] = firstColumn;
                target = columns;
                position = 1;
                secondFlagText = "";
                secondStage = 5;
            }
            int secondKey;
            if (secondStage != 0) {
                secondKey = 1829;
                secondFlagText = "";
            } else {
                secondKey = 1;
                position = 1;
            }
            int thirdFlag = Integer.parseInt(secondFlagText);
            int lastIndex = 4;
            int secondCheck;
            int secondModulus;
            int secondMultiplier;
            if (thirdFlag != 0) {
                secondCheck = 1;
                secondModulus = 1;
                secondMultiplier = 1;
            } else {
                secondCheck = StringSlicer.substring();
                secondModulus = secondCheck;
                secondMultiplier = 4;
            }
            String secondColumn = StringSlicer.substring(secondKey,
                    secondCheck * secondMultiplier % secondModulus == 0 ? "" : StringSlicer.substring(51, ""));
            if (Integer.parseInt("") == 0) {
                // Second name into slot 1; position then moves to 2 for the next name.
                target[position] = secondColumn;
                target = columns;
                position = 2;
            }
            int thirdCheck;
            int thirdModulus;
            int thirdMultiplier;
            if (Integer.parseInt("") != 0) {
                thirdCheck = 1;
                thirdModulus = 1;
                thirdMultiplier = 1;
            } else {
                thirdCheck = StringSlicer.substring();
                thirdModulus = thirdCheck;
                thirdMultiplier = 2;
            }
            String thirdColumn = StringSlicer.substring(4,
                    thirdCheck * thirdMultiplier % thirdModulus == 0 ? "" : LabelStringDecoder.regionMatches("", 56));
            int fourthFlag = Integer.parseInt("");
            int lastMultiplier = 3;
            String fourthFlagText;
            if (fourthFlag != 0) {
                fourthStage = 12;
                fourthFlagText = "";
            } else {
                // Third name into slot 2, and position advances to 3.
                target[position] = thirdColumn;
                target = columns;
                fourthFlagText = "";
                position = 3;
            }
            int fourthFactor;
            if (fourthStage != 0) {
                fourthFactor = 13;
                fourthBase = 63;
                fourthFlagText = "";
            } else {
                fourthFactor = 0;
            }
            int fourthCheck;
            int fourthModulus;
            int fourthKey;
            if (Integer.parseInt(fourthFlagText) != 0) {
                fourthCheck = 1;
                fourthModulus = 1;
                fourthKey = 1;
            } else {
                fourthKey = fourthBase * fourthFactor;
                fourthCheck = StringSlicer.substring();
                fourthModulus = fourthCheck;
            }
            String fourthColumn = StringSlicer.substring(fourthKey,
                    fourthCheck * 2 % fourthModulus == 0 ? "" : StringSlicer.substring(98, ""));
            int fifthStage;
            String fifthFlagText;
            if (Integer.parseInt("") != 0) {
                fifthStage = 10;
                fifthFlagText = "";
                lastIndex = position;
            } else {
                // Fourth name into slot 3, the value position holds at this point.
                target[position] = fourthColumn;
                fifthStage = 11;
                target = columns;
                fifthFlagText = "";
            }
            int fifthKey;
            if (fifthStage != 0) {
                fifthKey = 32;
                fifthFlagText = "";
            } else {
                fifthKey = 1;
            }
            int fifthCheck;
            int fifthModulus;
            int fifthMultiplier;
            if (Integer.parseInt(fifthFlagText) != 0) {
                fifthCheck = 1;
                fifthModulus = 1;
                fifthMultiplier = 1;
            } else {
                fifthCheck = StringSlicer.substring();
                fifthModulus = fifthCheck;
                fifthMultiplier = 5;
            }
            String fifthColumn = StringSlicer.substring(fifthKey,
                    fifthCheck * fifthMultiplier % fifthModulus != 0 ? StringSlicer.substring(102, "") : "");
            if (Integer.parseInt("") != 0) {
                lastFlagText = "";
            } else {
                // Fifth name into slot 4 via lastIndex, which is then raised to 5 for the last
                // name.
                target[lastIndex] = fifthColumn;
                target = columns;
                lastIndex = 5;
                lastStage = 2;
            }
            if (lastStage != 0) {
                lastFlagText = "";
            } else {
                lastKey = 1;
            }
            int lastModulus;
            if (Integer.parseInt(lastFlagText) != 0) {
                lastModulus = 1;
                lastMultiplier = 1;
            } else {
                lastCheck = StringSlicer.substring();
                lastModulus = lastCheck;
            }
            // Sixth and final name into slot 5; only after this is columns complete and usable for
            // the comparison.
            target[lastIndex] = StringSlicer.substring(lastKey,
                    lastCheck * lastMultiplier % lastModulus != 0 ? StringSlicer.substring(111, "") : "");
            // A null projection asks for every column and skips the check.
            if (projection != null) {
                // Both sides become sets, so duplicate or reordered column names in the projection
                // do not affect the outcome.
                HashSet set = new HashSet<>(Arrays.asList(projection));
                if (Integer.parseInt("") == 0) {
                    HashSet available = new HashSet<>(Arrays.asList(columns));
                    requested = set;
                    set = available;
                }
                // Fails when any requested name is missing from the permitted set; for example, a
                // projection with one permitted name and one unknown name is rejected as a whole.
                if (!set.containsAll(requested)) {
                    int messageCheck;
                    // The message puts the whole projection after the decoded text, so the
                    // offending names can be read from the exception.
                    throw new IllegalArgumentException(StringSlicer.substring(64,
                            (messageCheck = StringSlicer.substring()) * 3 % messageCheck == 0
                            ? "" : LabelStringDecoder.regionMatches("", 74)) + Arrays.toString(projection));
                }
            }
        } catch (IOException e) {
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match;
        int handlerStage;
        if (Integer.parseInt("") != 0) {
            match = 1;
            handlerStage = 10;
        } else {
            // Match codes: 1 acts on many rows through the caller's selection, 2 on one row named
            // in the URI.
            match = uriMatcher.match(uri);
            handlerStage = 12;
        }
        DBHandler handler;
        if (handlerStage != 0) {
            handler = this.dbHandler;
        } else {
            match = 1;
            handler = null;
        }
        // The writable database is opened before the URI is checked, so an unknown URI still opens
        // it before the exception.
        SQLiteDatabase dBHandler = handler.getWritableDatabase();
        int j;
        // Code 1 goes straight to the last else branch, passing selection and selectionArgs
        // through unchanged.
        if (match != 1) {
            int argsStage = 3;
            // Any code other than 1 or 2 ends here with the URI appended to the message.
            if (match != 2) {
                int messageCheck;
                throw new IllegalArgumentException(StringSlicer.substring(-11,
                        (messageCheck = StringSlicer.substring()) * 2 % messageCheck != 0
                        ? StringSlicer.substring(3, "") : "") + uri);
            }
            // The row id is the final path segment of the item URI and becomes a bound argument
            // rather than SQL text.
            String transactionId = uri.getLastPathSegment();
            int idStage;
            String[] selectionArgs2;
            if (Integer.parseInt("") != 0) {
                idStage = 13;
                transactionId = null;
                selectionArgs2 = null;
            } else {
                selectionArgs2 = new String[1];
                idStage = 12;
            }
            if (idStage != 0) {
                selectionArgs2[0] = transactionId;
            }
            // With no selection, a fixed decoded where clause is used and the id is its only
            // argument.
            if (TextUtils.isEmpty(selection)) {
                String tbl_Name = OndotTables.TRANSACTION_ATTRIBUTE.getName();
                int whereCheck = StringSlicer.substring();
                j = dBHandler.delete(tbl_Name, StringSlicer.substring(4,
                        whereCheck * 3 % whereCheck == 0 ? "" : StringSlicer.substring(53, "")), selectionArgs2);
            } else {
                // With a selection, the caller's text comes first and three decoded pieces follow,
                // which join it to the id condition.
                StringBuilder sb = new StringBuilder();
                int firstStage;
                int firstBase;
                if (Integer.parseInt("") != 0) {
                    firstStage = 7;
                    firstBase = 0;
                } else {
                    sb.append(selection);
                    firstBase = 49;
                    firstStage = 10;
                }
                int firstKey;
                int firstCheck;
                if (firstStage != 0) {
                    firstKey = firstBase + 52;
                    firstCheck = StringSlicer.substring();
                } else {
                    firstKey = 1;
                    firstCheck = 1;
                }
                String firstPart = StringSlicer.substring(firstKey,
                        firstCheck * 4 % firstCheck == 0 ? "" : LabelStringDecoder.regionMatches("", 70));
                int secondBase;
                int secondFactor;
                int secondStage;
                if (Integer.parseInt("") != 0) {
                    secondBase = 0;
                    secondFactor = 0;
                    secondStage = 12;
                } else {
                    sb.append(firstPart);
                    secondBase = 29;
                    secondFactor = 43;
                    secondStage = 9;
                }
                int secondKey;
                int secondCheck;
                if (secondStage != 0) {
                    secondKey = secondBase * secondFactor;
                    secondCheck = StringSlicer.substring();
                } else {
                    secondKey = 1;
                    secondCheck = 1;
                }
                String secondPart = StringSlicer.substring(secondKey,
                        secondCheck * 4 % secondCheck == 0 ? "" : LabelStringDecoder.regionMatches("", 52));
                int thirdStage;
                int thirdDelta;
                int thirdBase;
                if (Integer.parseInt("") != 0) {
                    thirdStage = 6;
                    thirdDelta = 1;
                    thirdBase = 0;
                } else {
                    sb.append(secondPart);
                    thirdDelta = 2;
                    thirdBase = 62;
                    thirdStage = 15;
                }
                int thirdCheck;
                int thirdKey;
                int thirdModulus;
                if (thirdStage != 0) {
                    thirdCheck = StringSlicer.substring();
                    thirdKey = thirdBase - thirdDelta;
                    thirdModulus = thirdCheck;
                } else {
                    thirdCheck = 1;
                    thirdModulus = 1;
                    thirdKey = 1;
                }
                String thirdPart = StringSlicer.substring(thirdKey,
                        thirdCheck * 3 % thirdModulus == 0 ? "" : LabelStringDecoder.regionMatches("", 86));
                String sb2;
                if (Integer.parseInt("") != 0) {
                    sb2 = null;
                    argsStage = 9;
                } else {
                    sb2 = sb.append(thirdPart).toString();
                }
                // Arguments bind by position, so the placeholder order in the built clause must
                // match the array that addToStringArray makes from the caller's arguments and the
                // id.
                String[] whereArgs = argsStage != 0 ? OnDotAppUtils.addToStringArray(selectionArgs, transactionId) : null;
                // Deletes with the combined clause; the count of removed rows becomes the return
                // value.
                j = dBHandler.delete(OndotTables.TRANSACTION_ATTRIBUTE.getName(), sb2, whereArgs);
            }
        } else {
            j = dBHandler.delete(OndotTables.TRANSACTION_ATTRIBUTE.getName(), selection, selectionArgs);
        }
        // Observers of this URI are notified even when no row was deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        // Returns the row count from SQLiteDatabase.delete.
        return j;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Insert only serves the table URI; a row URI (code 2) is rejected below like an unknown
        // one.
        int match = uriMatcher.match(uri);
        String pathFlagText = "";
        int handlerFlag = Integer.parseInt("");
        String separator = null;
        int stage;
        DBHandler handler;
        if (handlerFlag != 0) {
            stage = 9;
            match = 1;
            handler = null;
        } else {
            handler = dbHandler;
            stage = 3;
        }
        // The writable database is opened before the match check.
        SQLiteDatabase sQLiteDatabase = stage != 0 ? handler.getWritableDatabase() : null;
        // Any code other than 1 throws, with the URI appended to the decoded message.
        if (match != 1) {
            int messageCheck;
            throw new IllegalArgumentException(LabelStringDecoder.regionMatches(
                    (messageCheck = LabelStringDecoder.regionMatches()) * 3 % messageCheck != 0
                    ? StringSlicer.substring(56, "") : "", 116) + uri);
        }
        // The null column hack means an empty ContentValues is passed as is; SQLiteDatabase.insert
        // returns the new row id, or -1 on failure.
        long rowId = sQLiteDatabase.insert(OndotTables.TRANSACTION_ATTRIBUTE.getName(), null, values);
        Context context = getContext();
        String notifiedFlagText;
        int uriStage;
        if (Integer.parseInt("") != 0) {
            uriStage = 6;
            notifiedFlagText = "";
        } else {
            // Notification comes after the insert, so observers that requery see the new row.
            context.getContentResolver().notifyChange(uri, null);
            uriStage = 4;
            notifiedFlagText = "";
        }
        StringBuilder message;
        if (uriStage != 0) {
            message = new StringBuilder();
            uriStage = 0;
        } else {
            uriStage += 10;
            pathFlagText = notifiedFlagText;
            message = null;
        }
        if (Integer.parseInt(pathFlagText) != 0) {
            uriStage += 10;
        } else {
            // The returned Uri text begins with the table name, followed by a separator piece.
            message.append(tableName);
            uriStage += 11;
            separator = "";
        }
        if (uriStage != 0) {
            message.append(separator);
        } else {
            rowId = 0L;
        }
        // The row id ends the Uri; a failed insert still yields a Uri, here ending in -1.
        return Uri.parse(message.append(rowId).toString());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder sQLiteQueryBuilder = new SQLiteQueryBuilder();
        String credentialsFlagText = "";
        int projectionFlag = Integer.parseInt("");
        Context context = null;
        String str;
        int tableStage;
        if (projectionFlag != 0) {
            str = "";
            sQLiteQueryBuilder = null;
            tableStage = 12;
        } else {
            // The projection is checked before any SQL is built, so an unknown column fails early
            // with IllegalArgumentException.
            checkProjection(projection);
            tableStage = 10;
            str = "";
        }
        int whereStage = 0;
        if (tableStage != 0) {
            // All queries read the one transaction-attribute table.
            sQLiteQueryBuilder.setTables(OndotTables.TRANSACTION_ATTRIBUTE.getName());
            str = "";
            tableStage = 0;
        } else {
            tableStage += 5;
        }
        int builderStage;
        StringBuilder sb;
        if (Integer.parseInt(str) != 0) {
            builderStage = tableStage + 12;
            sb = null;
        } else {
            // This builder collects a decoded prefix, then the subscriber credentials, as one
            // where fragment.
            sb = new StringBuilder();
            builderStage = tableStage + 12;
            str = "";
        }
        int prefixKey;
        if (builderStage != 0) {
            prefixKey = 999;
            str = "";
        } else {
            prefixKey = 1;
        }
        int prefixCheck;
        int prefixModulus;
        int prefixMultiplier;
        if (Integer.parseInt(str) != 0) {
            prefixCheck = 1;
            prefixModulus = 1;
            prefixMultiplier = 1;
        } else {
            prefixCheck = StringSlicer.substring();
            prefixMultiplier = 3;
            prefixModulus = prefixCheck;
        }
        String prefix = StringSlicer.substring(prefixKey,
                prefixCheck * prefixMultiplier % prefixModulus == 0 ? "" : StringSlicer.substring(105, ""));
        int credentialsStage;
        String contextFlagText;
        if (Integer.parseInt("") != 0) {
            credentialsStage = 9;
            contextFlagText = "";
        } else {
            sb.append(prefix);
            context = getContext();
            contextFlagText = "";
            credentialsStage = 4;
        }
        if (credentialsStage != 0) {
            // The current subscriber's credentials from MCSUserModel are appended as text, which
            // limits each result to that subscriber's rows.
            sb.append(MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
        } else {
            whereStage = credentialsStage + 15;
            credentialsFlagText = contextFlagText;
        }
        if (Integer.parseInt(credentialsFlagText) != 0) {
            whereStage += 14;
        } else {
            sb.append("");
            whereStage += 12;
        }
        if (whereStage != 0) {
            // SQLiteQueryBuilder wraps the appended chunks in parentheses and ANDs them with the
            // caller's selection, so the caller cannot widen past the credential filter.
            sQLiteQueryBuilder.appendWhere(sb.toString());
        }
        // The match is checked only after the credential filter is appended, so an unknown URI
        // throws with the builder already configured.
        int c = uriMatcher.match(uri);
        if (c != 1) {
            if (c != 2) {
                int messageCheck;
                throw new IllegalArgumentException(StringSlicer.substring(41,
                        (messageCheck = StringSlicer.substring()) * 2 % messageCheck != 0
                        ? LabelStringDecoder.regionMatches("", 46) : "") + uri);
            }
            int idCheck = StringSlicer.substring();
            // appendWhere joins chunks with no separator of its own, so this decoded piece has to
            // carry the connector and column text that come before the id.
            sQLiteQueryBuilder.appendWhere(StringSlicer.substring(2303,
                    idCheck * 5 % idCheck != 0 ? StringSlicer.substring(6, "") : ""));
            // The id is appended as an escaped SQL string literal, so quotes in the path segment
            // cannot end the literal.
            sQLiteQueryBuilder.appendWhereEscapeString(uri.getLastPathSegment());
        }
        // groupBy and having are null; projection, selection, arguments and sort order pass
        // through as given.
        Cursor g = sQLiteQueryBuilder.query(dbHandler.getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
        if (g != null) {
            // Registering the cursor on the request URI lets the notifyChange calls in insert,
            // update and delete reach it.
            g.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return g;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // As in delete: code 1 updates rows matched by the caller's selection, code 2 the row
        // named in the URI.
        int c = uriMatcher.match(uri);
        String argsFlagText = "";
        DBHandler handler;
        if (Integer.parseInt("") != 0) {
            handler = null;
            c = 1;
        } else {
            handler = dbHandler;
        }
        // The writable database is opened before the URI code is checked.
        SQLiteDatabase database = handler.getWritableDatabase();
        int K0;
        if (c != 1) {
            if (c != 2) {
                int messageCheck;
                throw new IllegalArgumentException(LabelStringDecoder.regionMatches(
                        (messageCheck = LabelStringDecoder.regionMatches()) * 5 % messageCheck == 0 ? ""
                        : LabelStringDecoder.regionMatches("", 66), -110) + uri);
            }
            // The row id comes from the URI's last path segment and is bound as an argument.
            String transactionId = uri.getLastPathSegment();
            String[] idArgs;
            if (Integer.parseInt("") != 0) {
                transactionId = null;
                idArgs = null;
            } else {
                idArgs = new String[1];
            }
            idArgs[0] = transactionId;
            // With no selection, a fixed decoded where clause is used and the id is its only
            // argument.
            if (TextUtils.isEmpty(selection)) {
                String tbl_Name = OndotTables.TRANSACTION_ATTRIBUTE.getName();
                int whereCheck = LabelStringDecoder.regionMatches();
                K0 = database.update(tbl_Name, values,
                        LabelStringDecoder.regionMatches(whereCheck * 3 % whereCheck != 0
                        ? LabelStringDecoder.regionMatches("", 109) : "", 86), idArgs);
            } else {
                // The caller's selection comes first, followed by three decoded pieces that add
                // the id condition.
                StringBuilder sb = new StringBuilder();
                int firstCheck;
                if (Integer.parseInt("") != 0) {
                    firstCheck = 1;
                } else {
                    sb.append(selection);
                    firstCheck = LabelStringDecoder.regionMatches();
                }
                String firstPart;
                if (firstCheck * 4 % firstCheck == 0) {
                    firstPart = "";
                } else {
                    firstPart = LabelStringDecoder.regionMatches("", 23);
                }
                int firstStage;
                if (Integer.parseInt("") != 0) {
                    firstStage = 9;
                } else {
                    firstPart = LabelStringDecoder.regionMatches(firstPart, 6);
                    firstStage = 7;
                }
                int secondCheck;
                if (firstStage != 0) {
                    sb.append(firstPart);
                    secondCheck = LabelStringDecoder.regionMatches();
                } else {
                    secondCheck = 1;
                }
                String secondPart;
                if (secondCheck * 3 % secondCheck != 0) {
                    secondPart = StringSlicer.substring(3, "");
                } else {
                    secondPart = "";
                }
                int secondStage;
                if (Integer.parseInt("") != 0) {
                    secondStage = 15;
                } else {
                    secondPart = LabelStringDecoder.regionMatches(secondPart, 17);
                    secondStage = 13;
                }
                int thirdCheck;
                if (secondStage != 0) {
                    sb.append(secondPart);
                    thirdCheck = LabelStringDecoder.regionMatches();
                } else {
                    thirdCheck = 1;
                }
                String thirdPart;
                if (thirdCheck * 3 % thirdCheck != 0) {
                    thirdPart = StringSlicer.substring(109, "");
                } else {
                    thirdPart = "";
                }
                int thirdStage;
                String stageFlagText;
                if (Integer.parseInt("") != 0) {
                    thirdStage = 8;
                    stageFlagText = "";
                } else {
                    thirdPart = LabelStringDecoder.regionMatches(thirdPart, -59);
                    thirdStage = 12;
                    stageFlagText = "";
                }
                String where;
                if (thirdStage != 0) {
                    where = sb.append(thirdPart).toString();
                } else {
                    where = null;
                    argsFlagText = stageFlagText;
                }
                // The id is added to the caller's arguments; its place in the array must match the
                // placeholder added by the pieces above.
                String[] whereArgs = Integer.parseInt(argsFlagText) != 0 ? null : OnDotAppUtils.addToStringArray(selectionArgs, transactionId);
                // Applies values to the matching rows and keeps the affected count.
                K0 = database.update(OndotTables.TRANSACTION_ATTRIBUTE.getName(), values, where, whereArgs);
            }
        } else {
            // Table-wide path: the caller's selection and arguments are used as given.
            K0 = database.update(OndotTables.TRANSACTION_ATTRIBUTE.getName(), values, selection, selectionArgs);
        }
        // Observers are notified after the update, whatever the affected count.
        getContext().getContentResolver().notifyChange(uri, null);
        return K0;
    }
}
