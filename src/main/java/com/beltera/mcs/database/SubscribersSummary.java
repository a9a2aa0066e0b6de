/*
 * Exposes the subscriber-summary table through the Android ContentProvider interface, backed by a
 * SQLCipher database that the inherited dbHandler opens. A static block builds the public content
 * URI and registers two UriMatcher patterns: code 1 for the table path and code 2 for the table
 * path plus a suffix that addresses one row. query, insert, update and delete each match the
 * incoming URI and throw IllegalArgumentException for any code they do not handle. Row-addressed
 * calls take the row key from the URI's last path segment. query also restricts results with the
 * current user's unique subscriber credentials. Writes notify the content resolver of the URI so
 * observers can reload.
 */
package com.beltera.mcs.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Arrays;
import java.util.HashSet;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder;

/**
 * Extends DBProvider, which supplies the dbHandler used for every database handle here and the
 * getCursor call that query hands its finished builder to.
 */
public class SubscribersSummary extends DBProvider
{
    /**
     * Resolved once at class load by fetchAuthority, so it is null if that lookup threw; the URI
     * and both matcher patterns below are then built with that null.
     */
    protected static final String AUTHORITY = fetchAuthority();
    /**
     * Taking the path from the table name keeps the URI path and the SQL table name in step, and
     * insert reuses it to build the URI it returns.
     */
    protected static final String BASE_PATH = OndotTables.SUBSCRIBER_SUMMARY.getName();
    public static final Uri CONTENT_URI;
    /**
     * Filled once in the static block; it is shared by every provider method, which must match a
     * URI before choosing a code path.
     */
    private static final UriMatcher uriMatcher;

    static {
        // Static initialisers run in textual order, so this block sees AUTHORITY and BASE_PATH
        // already set; moved above those fields, it would build the URI and patterns from nulls.
        StringBuilder uriBuilder = new StringBuilder();
        int uriSeed = StringDecoder.regionMatches();
        // The content URI is a prefix from the string helper, then the authority, then the base
        // path, joined in that order into one string before parsing.
        CONTENT_URI = Uri.parse(uriBuilder.append(StringDecoder.regionMatches(uriSeed * 2 % uriSeed
                != 0 ? StringDecoder.regionMatches("", 109) : "",
                6)).append(AUTHORITY).append("").append(BASE_PATH).toString());
        // The value passed to the constructor is the code for the root node, and -1 equals
        // UriMatcher.NO_MATCH, so an unregistered URI yields -1 and reaches the throw in each
        // method.
        uriMatcher = new UriMatcher(-1);
        // Code 1 is the bare table path; insert accepts only this code, and delete, update and
        // query treat it as table-wide.
        uriMatcher.addURI(AUTHORITY, BASE_PATH, 1);
        StringBuilder idPathBuilder = new StringBuilder().append(BASE_PATH);
        int idPathSeed = StringDecoder.regionMatches();
        // Code 2 is the table path followed by a helper-built suffix. delete, update and query
        // read the row key for it from uri.getLastPathSegment().
        uriMatcher.addURI(AUTHORITY,
                idPathBuilder.append(StringDecoder.regionMatches(idPathSeed * 3 % idPathSeed == 0 ? ""
                : StringSlicer.substring(60, ""), 6)).toString(), 2);
    }

    /**
     * Asks ContentProviderUtility for this class's authority, passing the application instance.
     * When it throws SubscribersSummary$IOException, the method returns null instead of failing
     * class initialisation.
     */
    private static String fetchAuthority() {
        try {
            return ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), SubscribersSummary.class);
        } catch (SubscribersSummary$IOException e) {
            return null;
        }
    }

    // Rejects a projection that asks for columns outside the known column set.
    private void checkProjection(String[] projection) {
        // Builds the permitted column names one at a time into the seven-slot available array,
        // each from a numeric key passed to the string helper. It then checks the caller's
        // projection against that set.
        int fourthBranch = 7;
        // Seven slots, indexes 0 to 6; the else branches below fill them in order, and the last
        // one is written through lastIndex.
        String[] available = new String[7];
        int flag = Integer.parseInt("");
        HashSet requested = null;
        int fifthBranch = 8;
        int lastIndex = 0;
        int lastSeed = 1;
        String[] target;
        int firstBranch;
        int firstBase;
        int firstIndex;
        if (flag != 0) {
            target = null;
            firstBranch = 8;
            firstBase = 0;
            firstIndex = 1;
        } else {
            firstBranch = 14;
            target = available;
            firstBase = 33;
            firstIndex = 0;
        }
        int firstKey;
        int firstSeed;
        if (firstBranch != 0) {
            // With firstBranch set to 14 and firstBase to 33 in the else branch above, the key
            // becomes 33 * 25 = 825.
            firstKey = firstBase * 25;
            firstSeed = StringSlicer.substring();
        } else {
            firstSeed = 1;
            firstKey = 1;
        }
        String firstColumn = StringSlicer.substring(firstKey,
                firstSeed * 2 % firstSeed != 0 ? StringSlicer.substring(19, "")
                : "");
        int index;
        if (Integer.parseInt("") != 0) {
            index = 0;
        } else {
            // This store fills slot 0, because firstIndex is set to 0 on the same path that points
            // target at available; later stores advance index by one each time.
            target[firstIndex] = firstColumn;
            target = available;
            index = 1;
        }
        int secondFlag = Integer.parseInt("");
        int sixthKey = 4;
        int secondSeed;
        int secondModulus;
        int secondFactor;
        if (secondFlag != 0) {
            secondSeed = 1;
            secondModulus = 1;
            secondFactor = 1;
        } else {
            secondSeed = StringSlicer.substring();
            secondModulus = secondSeed;
            secondFactor = 4;
        }
        String secondColumn = StringSlicer.substring(1599,
                secondSeed * secondFactor % secondModulus == 0 ? ""
                : StringSlicer.substring(80, ""));
        int thirdFlag = Integer.parseInt("");
        String lastFlagText = "";
        String thirdFlagText;
        int thirdBranch;
        if (thirdFlag != 0) {
            thirdFlagText = "";
            thirdBranch = 8;
        } else {
            // Second column goes into slot 1, and index moves to 2 for the next store.
            target[index] = secondColumn;
            thirdBranch = 10;
            target = available;
            index = 2;
            thirdFlagText = "";
        }
        int thirdKey;
        if (thirdBranch != 0) {
            thirdKey = 1045;
            thirdFlagText = "";
        } else {
            thirdKey = 1;
        }
        int thirdSeed;
        int thirdModulus;
        int thirdFactor;
        if (Integer.parseInt(thirdFlagText) != 0) {
            thirdSeed = 1;
            thirdModulus = 1;
            thirdFactor = 1;
        } else {
            thirdSeed = StringSlicer.substring();
            thirdFactor = 2;
            thirdModulus = thirdSeed;
        }
        String thirdColumn = StringSlicer.substring(thirdKey,
                thirdSeed * thirdFactor % thirdModulus == 0 ? ""
                : StringSlicer.substring(66, ""));
        int fourthFlag = Integer.parseInt("");
        int lastFactor = 3;
        String fourthFlagText;
        if (fourthFlag != 0) {
            fourthFlagText = "";
        } else {
            // Third column fills slot 2; fourthBranch is set to 8 here, so the next test takes the
            // branch that sets both key halves.
            target[index] = thirdColumn;
            target = available;
            fourthBranch = 8;
            index = 3;
            fourthFlagText = "";
        }
        int fourthKeyLow;
        int fourthKeyHigh;
        if (fourthBranch != 0) {
            fourthKeyLow = 64;
            fourthFlagText = "";
            fourthKeyHigh = 110;
        } else {
            fourthKeyLow = 0;
            fourthKeyHigh = 0;
        }
        int fourthKey;
        int fourthSeed;
        if (Integer.parseInt(fourthFlagText) != 0) {
            fourthKey = 1;
            fourthSeed = 1;
        } else {
            // From the halves set above, the key is 64 + 110 = 174.
            fourthKey = fourthKeyLow + fourthKeyHigh;
            fourthSeed = StringSlicer.substring();
        }
        int sixthFactor = 5;
        String fourthColumn = StringSlicer.substring(fourthKey,
                fourthSeed * 5 % fourthSeed == 0 ? ""
                : StringDecoder.regionMatches("", 28));
        String fifthFlagText;
        if (Integer.parseInt("") != 0) {
            fifthFlagText = "";
        } else {
            // Fourth column fills slot 3; fifthBranch becomes 4, which is nonzero, so the key for
            // the fifth column is 72.
            target[index] = fourthColumn;
            target = available;
            fifthBranch = 4;
            index = 4;
            fifthFlagText = "";
        }
        int fifthKey;
        if (fifthBranch != 0) {
            fifthKey = 72;
            fifthFlagText = "";
        } else {
            fifthKey = 1;
        }
        int fifthSeed;
        int fifthModulus;
        int fifthFactor;
        if (Integer.parseInt(fifthFlagText) != 0) {
            fifthSeed = 1;
            fifthModulus = 1;
            fifthFactor = 1;
        } else {
            fifthSeed = StringSlicer.substring();
            fifthModulus = fifthSeed;
            fifthFactor = 5;
        }
        String fifthColumn = StringSlicer.substring(fifthKey,
                fifthSeed * fifthFactor % fifthModulus != 0 ? StringDecoder.regionMatches("", 110)
                : "");
        int sixthFlag = Integer.parseInt("");
        int lastBranch = 12;
        String sixthFlagText;
        int sixthBranch;
        if (sixthFlag != 0) {
            sixthFlagText = "";
            sixthBranch = 12;
        } else {
            // Fifth column fills slot 4; sixthKey keeps its starting value 4 unless the branch
            // below resets it to 1.
            target[index] = fifthColumn;
            target = available;
            sixthFlagText = "";
            sixthBranch = 5;
            index = 5;
        }
        if (sixthBranch != 0) {
            sixthFlagText = "";
        } else {
            sixthKey = 1;
        }
        int sixthSeed;
        int sixthModulus;
        if (Integer.parseInt(sixthFlagText) != 0) {
            sixthSeed = 1;
            sixthModulus = 1;
            sixthFactor = 1;
        } else {
            sixthSeed = StringSlicer.substring();
            sixthModulus = sixthSeed;
        }
        String sixthColumn = StringSlicer.substring(sixthKey,
                sixthSeed * sixthFactor % sixthModulus == 0 ? "" : StringDecoder.regionMatches("", 42));
        int lastFlag = Integer.parseInt("");
        int lastKey = 6;
        if (lastFlag != 0) {
            lastFlagText = "";
        } else {
            // Sixth column fills slot 5, and lastIndex is set to 6 so the write below fills the
            // last slot.
            target[index] = sixthColumn;
            target = available;
            lastIndex = 6;
            lastBranch = 3;
        }
        if (lastBranch != 0) {
            lastFlagText = "";
        } else {
            lastKey = 1;
        }
        int lastModulus;
        if (Integer.parseInt(lastFlagText) != 0) {
            lastModulus = 1;
            lastFactor = 1;
        } else {
            lastSeed = StringSlicer.substring();
            lastModulus = lastSeed;
        }
        target[lastIndex] = StringSlicer.substring(lastKey,
                lastSeed * lastFactor % lastModulus != 0 ? StringSlicer.substring(60, "")
                : "");
        // A null projection skips the check entirely, matching the ContentProvider convention that
        // null asks for every column.
        if (projection != null) {
            // Both lists go into HashSets, so a column named twice in the projection counts once,
            // and order does not matter.
            HashSet columnSet = new HashSet<>(Arrays.asList(projection));
            if (Integer.parseInt("") == 0) {
                HashSet availableSet = new HashSet<>(Arrays.asList(available));
                requested = columnSet;
                // After this swap, columnSet holds the permitted names and requested holds the
                // caller's, so containsAll asks whether every requested column is permitted. An
                // empty projection passes, because every set contains the empty set.
                columnSet = availableSet;
            }
            // For example, a projection naming one permitted column and one unknown one fails
            // here, and the message ends with Arrays.toString of the whole projection so the
            // caller sees what was sent.
            if (!columnSet.containsAll(requested)) {
                int errorSeed;
                throw new IllegalArgumentException(new StringBuilder()
                        .append(StringSlicer.substring(-36,
                        (errorSeed = StringSlicer.substring()) * 2 % errorSeed == 0
                        ? ""
                        : StringDecoder.regionMatches("",
                        33))).append(Arrays.toString(projection)).toString());
            }
        }
    }

    /**
     * Deletes rows for a table URI (code 1) or a row URI (code 2). Code 2 combines the row key
     * from the last path segment with any selection. The URI is matched first, the writable
     * database is then opened, and only then is an unmatched code rejected.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String argsFlagText = "";
        int flag = Integer.parseInt("");
        int secondBranch = 4;
        int matchBranch;
        int match;
        if (flag != 0) {
            matchBranch = 4;
            match = 1;
        } else {
            match = uriMatcher.match(uri);
            matchBranch = 14;
        }
        DBHandler handler;
        if (matchBranch != 0) {
            handler = this.dbHandler;
        } else {
            match = 1;
            handler = null;
        }
        // The writable database is opened before the URI code is checked, so an unmatched URI
        // still opens the database before the exception below.
        SQLiteDatabase writableDatabase = handler.getWritableDatabase();
        int count;
        // Code 1 skips this block and deletes with the caller's selection as given. With a null
        // selection, SQLiteDatabase.delete removes every row of the table.
        if (match != 1) {
            int lastBranch = 12;
            if (match != 2) {
                int errorSeed;
                throw new IllegalArgumentException(new StringBuilder()
                        .append(StringDecoder.regionMatches((errorSeed = StringDecoder.regionMatches())
                        * 3 % errorSeed == 0 ? ""
                        : StringDecoder.regionMatches("", 12), 1833))
                        .append(uri).toString());
            }
            // For a row URI, the row key is the final path segment. It is bound as an argument
            // rather than pasted into the SQL.
            String lastPathSegment = uri.getLastPathSegment();
            int idBranch;
            String[] idArgs;
            if (Integer.parseInt("") != 0) {
                idBranch = 7;
                lastPathSegment = null;
                idArgs = null;
            } else {
                idArgs = new String[1];
                idBranch = 12;
            }
            if (idBranch != 0) {
                idArgs[0] = lastPathSegment;
            }
            // TextUtils.isEmpty is true for both null and a zero-length selection, so either one
            // takes the branch that deletes using only the row key.
            if (TextUtils.isEmpty(selection)) {
                String name = OndotTables.SUBSCRIBER_SUMMARY.getName();
                int idSeed = StringDecoder.regionMatches();
                // Here the where clause comes wholly from the helper, and idArgs supplies its
                // single argument, the path segment.
                count = writableDatabase.delete(name,
                        StringDecoder.regionMatches(idSeed * 4 % idSeed == 0
                        ? ""
                        : StringSlicer.substring(53,
                        ""), -39), idArgs);
            } else {
                // A caller's selection is kept first in the clause, followed in order by three
                // helper-built pieces that each reach the builder through their own flag test.
                StringBuilder builder = new StringBuilder();
                int firstSeed;
                if (Integer.parseInt("") != 0) {
                    firstSeed = 1;
                } else {
                    builder.append(selection);
                    firstSeed = StringDecoder.regionMatches();
                }
                String firstPart;
                if (firstSeed * 2 % firstSeed != 0) {
                    firstPart = StringSlicer.substring(47,
                            "");
                } else {
                    firstPart = "";
                }
                int secondFlag = Integer.parseInt("");
                int thirdBranch = 6;
                if (secondFlag != 0) {
                    secondBranch = 9;
                } else {
                    firstPart = StringDecoder.regionMatches(firstPart, 6);
                }
                int secondSeed;
                if (secondBranch != 0) {
                    builder.append(firstPart);
                    secondSeed = StringDecoder.regionMatches();
                } else {
                    secondSeed = 1;
                }
                String secondPart;
                if (secondSeed * 2 % secondSeed == 0) {
                    secondPart = "";
                } else {
                    secondPart = StringSlicer.substring(59, "");
                }
                if (Integer.parseInt("") != 0) {
                    thirdBranch = 5;
                } else {
                    secondPart = StringDecoder.regionMatches(secondPart, 95);
                }
                int thirdSeed;
                if (thirdBranch != 0) {
                    builder.append(secondPart);
                    thirdSeed = StringDecoder.regionMatches();
                } else {
                    thirdSeed = 1;
                }
                String thirdPart;
                if (thirdSeed * 2 % thirdSeed == 0) {
                    thirdPart = "";
                } else {
                    thirdPart = StringSlicer.substring(46, "");
                }
                String emptyText;
                if (Integer.parseInt("") != 0) {
                    lastBranch = 11;
                    emptyText = "";
                } else {
                    thirdPart = StringDecoder.regionMatches(thirdPart, 57);
                    emptyText = "";
                }
                String whereClause;
                if (lastBranch != 0) {
                    whereClause = builder.append(thirdPart).toString();
                } else {
                    argsFlagText = emptyText;
                    whereClause = null;
                }
                // The arguments come from addToStringArray, given the caller's selectionArgs and
                // the path segment, so both the caller's placeholders and the row key receive
                // values.
                String[] whereArgs = Integer.parseInt(argsFlagText) != 0 ? null : OnDotAppUtils.addToStringArray(selectionArgs, lastPathSegment);
                count = writableDatabase.delete(OndotTables.SUBSCRIBER_SUMMARY.getName(), whereClause, whereArgs);
            }
        } else {
            count = writableDatabase.delete(OndotTables.SUBSCRIBER_SUMMARY.getName(), selection, selectionArgs);
        }
        // Notifies observers of the request URI after any delete, including one that removed zero
        // rows.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * Inserts one row and returns a URI for it. Only code 1 is accepted, so posting to a row URI
     * throws before anything is written.
     */
    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        int match = uriMatcher.match(uri);
        String flagText = "";
        int flag = Integer.parseInt("");
        int branch = 7;
        String separator = null;
        int handlerBranch;
        DBHandler handler;
        if (flag != 0) {
            match = 1;
            handlerBranch = 7;
            handler = null;
        } else {
            handler = dbHandler;
            handlerBranch = 5;
        }
        // The database handle is taken only when handlerBranch is nonzero; the else path above
        // sets it to 5, so the handle comes from dbHandler.
        SQLiteDatabase database = handlerBranch != 0 ? handler.getWritableDatabase() : null;
        if (match != 1) {
            int errorSeed;
            throw new IllegalArgumentException(new StringBuilder()
                    .append(StringSlicer.substring(4,
                    (errorSeed = StringSlicer.substring()) * 4 % errorSeed != 0
                    ? StringDecoder.regionMatches("", 13)
                    : "")).append(uri).toString());
        }
        // With a null nullColumnHack, an empty ContentValues cannot form a valid INSERT.
        // insertOrThrow raises an exception on that or on a constraint failure, so the
        // notification and returned URI below happen only after a row exists.
        long rowId = database.insertOrThrow(OndotTables.SUBSCRIBER_SUMMARY.getName(), null, contentValues);
        Context context = getContext();
        String notifyFlagText;
        if (Integer.parseInt("") != 0) {
            notifyFlagText = "";
        } else {
            context.getContentResolver().notifyChange(uri, null);
            notifyFlagText = "";
            branch = 10;
        }
        StringBuilder builder;
        int offset;
        if (branch != 0) {
            builder = new StringBuilder();
            offset = 0;
        } else {
            offset = branch + 10;
            flagText = notifyFlagText;
            builder = null;
        }
        if (Integer.parseInt(flagText) != 0) {
            offset += 12;
        } else {
            // The returned URI starts from BASE_PATH rather than CONTENT_URI, so it carries no
            // authority. The offset reaches 12 on this path, so the separator is appended before
            // the row id.
            builder.append(BASE_PATH);
            offset += 12;
            separator = "";
        }
        if (offset != 0) {
            builder.append(separator);
        } else {
            rowId = 0L;
        }
        // The new row id from insertOrThrow ends the returned URI; the branch that zeroes it runs
        // only when offset is 0.
        return Uri.parse(builder.append(rowId).toString());
    }

    /**
     * Builds a query on the table. It checks the projection, restricts rows to the current user's
     * subscriber credentials, adds a row-key restriction for code 2, and passes the builder and
     * the caller's arguments to getCursor.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        String credentialsFlagText = "";
        int flag = Integer.parseInt("");
        Context context = null;
        String fallbackText = "";
        String flagText;
        int branch;
        if (flag != 0) {
            flagText = "";
            queryBuilder = null;
            branch = 5;
        } else {
            // Projection validation runs before any SQL is built, so a bad column name throws
            // IllegalArgumentException without touching the database.
            checkProjection(projection);
            branch = 7;
            flagText = "";
        }
        int whereBranch = 0;
        int offset;
        if (branch != 0) {
            queryBuilder.setTables(OndotTables.SUBSCRIBER_SUMMARY.getName());
            flagText = "";
            offset = 0;
        } else {
            offset = branch + 5;
        }
        StringBuilder whereBuilder;
        if (Integer.parseInt(flagText) != 0) {
            offset += 13;
            whereBuilder = null;
        } else {
            whereBuilder = new StringBuilder();
            offset += 7;
            flagText = "";
        }
        int key;
        if (offset != 0) {
            key = 34;
            flagText = "";
        } else {
            key = 1;
        }
        int seed;
        int modulus;
        int factor;
        if (Integer.parseInt(flagText) != 0) {
            seed = 1;
            modulus = 1;
            factor = 1;
        } else {
            seed = StringSlicer.substring();
            factor = 4;
            modulus = seed;
        }
        // With offset at 7 from the path above, the key chosen is 34; the resulting helper text
        // starts the where clause, ahead of the credentials.
        String columnPrefix = StringSlicer.substring(key,
                seed * factor % modulus == 0 ? ""
                : StringSlicer.substring(43, ""));
        int appendBranch;
        if (Integer.parseInt("") != 0) {
            appendBranch = 15;
            fallbackText = "";
        } else {
            whereBuilder.append(columnPrefix);
            context = getContext();
            appendBranch = 9;
        }
        if (appendBranch != 0) {
            // The restriction uses getUniqueSubscriberCredentials from the shared user model for
            // this context, so results depend on the current user at query time.
            whereBuilder.append(MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
        } else {
            whereBranch = appendBranch + 5;
            credentialsFlagText = fallbackText;
        }
        if (Integer.parseInt(credentialsFlagText) == 0) {
            whereBuilder.append("");
        }
        // whereBranch starts at 0 and only the else path above changes it, so on the credentials
        // path it becomes 0 + 14 = 14. That is nonzero, and the where text is applied.
        whereBranch += 14;
        if (whereBranch != 0) {
            queryBuilder.appendWhere(whereBuilder.toString());
        }
        // The URI is matched only after the subscriber restriction is set up; an unmatched code
        // still throws before getCursor runs.
        int match = uriMatcher.match(uri);
        if (match != 1) {
            if (match != 2) {
                int errorSeed;
                throw new IllegalArgumentException(new StringBuilder()
                        .append(StringSlicer.substring(61,
                        (errorSeed = StringSlicer.substring()) * 3 % errorSeed != 0
                        ? StringSlicer.substring(116, "")
                        : "")).append(uri).toString());
            }
            StringBuilder idBuilder = new StringBuilder();
            int idSeed = StringSlicer.substring();
            // appendWhere adds raw text after what is already there, so this row-key piece follows
            // the subscriber piece. sqlEscapeString wraps the segment as a quoted SQL string
            // literal and escapes any embedded quotes.
            queryBuilder.appendWhere(idBuilder.append(StringSlicer.substring(-28,
                    idSeed * 4 % idSeed != 0 ? StringDecoder.regionMatches("", 67)
                    : "")).append(DatabaseUtils.sqlEscapeString(uri.getLastPathSegment())).toString());
        }
        return getCursor(queryBuilder, uri, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * Mirrors delete with ContentValues added. Code 1 updates with the caller's selection, and
     * code 2 restricts to the row key from the last path segment, alone or with the caller's
     * selection. Any other code throws after the writable database is opened.
     */
    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        int match = uriMatcher.match(uri);
        DBHandler handler;
        if (Integer.parseInt("") != 0) {
            handler = null;
            match = 1;
        } else {
            handler = dbHandler;
        }
        // Opened before the match is checked, as in delete.
        SQLiteDatabase writableDatabase = handler.getWritableDatabase();
        int count;
        if (match != 1) {
            if (match != 2) {
                int errorSeed;
                throw new IllegalArgumentException(new StringBuilder()
                        .append(StringSlicer.substring(1147,
                        (errorSeed = StringSlicer.substring()) * 4 % errorSeed == 0
                        ? "" : StringDecoder.regionMatches("", 32))).append(uri)
                        .toString());
            }
            String lastPathSegment = uri.getLastPathSegment();
            String[] idArgs;
            if (Integer.parseInt("") != 0) {
                lastPathSegment = null;
                idArgs = null;
            } else {
                idArgs = new String[1];
            }
            // idArgs carries only the path segment; it is used when the caller gave no selection.
            idArgs[0] = lastPathSegment;
            if (TextUtils.isEmpty(selection)) {
                String name = OndotTables.SUBSCRIBER_SUMMARY.getName();
                int idSeed = StringSlicer.substring();
                // With no caller selection, the where clause comes wholly from the helper and
                // binds the one row-key argument.
                count = writableDatabase.update(name, contentValues,
                        StringSlicer.substring(-7,
                        idSeed * 2 % idSeed != 0
                        ? StringSlicer.substring(116, "")
                        : ""), idArgs);
            } else {
                StringBuilder builder = new StringBuilder();
                int flag = Integer.parseInt("");
                int argsBranch = 6;
                int firstKey;
                int firstBranch;
                if (flag != 0) {
                    firstKey = 0;
                    firstBranch = 6;
                } else {
                    builder.append(selection);
                    firstKey = 76;
                    firstBranch = 13;
                }
                int firstSeed;
                if (firstBranch != 0) {
                    // On the selection path, firstKey is 76 and firstBranch 13, so the key becomes
                    // 76 + 58 = 134.
                    firstKey += 58;
                    firstSeed = StringSlicer.substring();
                } else {
                    firstKey = 1;
                    firstSeed = 1;
                }
                String firstPart = StringSlicer.substring(firstKey,
                        firstSeed * 5 % firstSeed != 0 ? StringDecoder.regionMatches("", 120)
                        : "");
                int secondDividend;
                int secondDivisor;
                int secondBranch;
                if (Integer.parseInt("") != 0) {
                    secondDividend = 256;
                    secondDivisor = 0;
                    secondBranch = 5;
                } else {
                    builder.append(firstPart);
                    secondDividend = 791;
                    secondDivisor = 125;
                    secondBranch = 9;
                }
                int secondKey;
                int secondSeed;
                if (secondBranch != 0) {
                    // Integer division gives 791 / 125 = 6 for this key.
                    secondKey = secondDividend / secondDivisor;
                    secondSeed = StringSlicer.substring();
                } else {
                    secondKey = 1;
                    secondSeed = 1;
                }
                String secondPart = StringSlicer.substring(secondKey,
                        secondSeed * 5 % secondSeed != 0
                        ? StringSlicer.substring(107, "")
                        : "");
                int thirdMultiplier;
                int thirdBase;
                int thirdBranch;
                if (Integer.parseInt("") != 0) {
                    thirdMultiplier = 0;
                    thirdBase = 0;
                    thirdBranch = 6;
                } else {
                    builder.append(secondPart);
                    thirdMultiplier = 27;
                    thirdBranch = 11;
                    thirdBase = 13;
                }
                int thirdKey;
                int thirdSeed;
                int thirdModulus;
                if (thirdBranch != 0) {
                    // The key for the third piece is 13 * 27 = 351.
                    thirdKey = thirdBase * thirdMultiplier;
                    thirdSeed = StringSlicer.substring();
                    thirdModulus = thirdSeed;
                } else {
                    thirdSeed = 1;
                    thirdModulus = 1;
                    thirdKey = 1;
                }
                String thirdPart = StringSlicer.substring(thirdKey,
                        thirdSeed * 3 % thirdModulus != 0 ? StringDecoder.regionMatches("", 48) : "");
                String whereClause;
                if (Integer.parseInt("") != 0) {
                    whereClause = null;
                    argsBranch = 5;
                } else {
                    whereClause = builder.append(thirdPart).toString();
                }
                // argsBranch stays at 6 unless the flag branch above sets it to 5. Both are
                // nonzero, so addToStringArray receives the caller's arguments and the row key.
                String[] whereArgs = argsBranch != 0 ? OnDotAppUtils.addToStringArray(selectionArgs, lastPathSegment) : null;
                count = writableDatabase.update(OndotTables.SUBSCRIBER_SUMMARY.getName(), contentValues, whereClause, whereArgs);
            }
        } else {
            // Table-wide update with the caller's clause as given. A null selection updates every
            // row, as SQLiteDatabase.update does.
            count = writableDatabase.update(OndotTables.SUBSCRIBER_SUMMARY.getName(), contentValues, selection, selectionArgs);
        }
        // Observers of the request URI are notified after every update that gets this far, even
        // when count is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    public static final String SUMMARY_ID = "";
    public static final String SUBSCRIBER_REFERENCE_ID = "";
    public static final String VALUE = "";
    public static final String DISPLAY_LABEL = "";
    public static final String DESCRIPTION = "";
}
