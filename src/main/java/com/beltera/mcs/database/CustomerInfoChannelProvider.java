/*
 * Exposes the customer-info table (OndotTables.CUST_INFO) as a content provider whose URIs are
 * sorted by a UriMatcher built from the provider authority and the table name. query, insert,
 * update and delete each match the incoming URI first and reject any code other than 0 or 1 with
 * IllegalArgumentException. insert, update and delete then work on the writable database from the
 * inherited dbHandler, and query hands a prepared SQLiteQueryBuilder to the inherited getCursor.
 * Single-entry URIs add a row condition: update and delete bind the URI's last path segment, while
 * query uses the current user's subscriber credentials. The authority, table name, CONTENT_URI and
 * matcher are static, set once at class load and shared by every instance.
 */
package com.beltera.mcs.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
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
 * Relies on members inherited from DBProvider (the dbHandler field and the getCursor helper), so
 * both must be usable before any of the CRUD methods below is called.
 */
public class CustomerInfoChannelProvider extends DBProvider{

    /**
     * Column-name constants published for callers; checkProjection builds its own list of five
     * names and does not read these fields.
     */
    public static final String EMAIL_LIST = "";
    public static final String FIRST_NAME = "";
    public static final String NAME_LIST = "";
    public static final String PHONE_DETAIL_LIST = "";
    public static final String SUBSCRIBER_REFERENCE_ID = "";

    /**
     * Declared above the static blocks on purpose: Java runs static initializers in textual order,
     * and both blocks read authority and tableName.
     */
    private static final String authority = resolveAuthority();
    private static final String tableName = OndotTables.CUST_INFO.getName();
    public static final Uri CONTENT_URI;

    static  {
        // Joins a decoded prefix, the authority, an appended separator and the table name into the
        // URI that clients use for the whole table.
        StringBuilder uriBuilder = new StringBuilder();
        int uriKey = StringSlicer.substring();
        CONTENT_URI = Uri.parse(uriBuilder.append(StringSlicer.substring(26,
                uriKey * 5 % uriKey != 0 ? StringDecoder.regionMatches("", 31) : ""))
                .append(authority).append("").append(tableName).toString());
    }

    // Code 0 matches the whole table, code 1 a single entry below it
    private static final UriMatcher uriMatcher;
    static{
        // With NO_MATCH as the root code, a URI not registered below matches as -1, which each
        // CRUD method turns into an IllegalArgumentException.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, tableName, 0);
        // The single-entry pattern is the table name followed by a decoded suffix, so it extends
        // the table path that is registered just above with code 0.
        StringBuilder pathBuilder = new StringBuilder().append(tableName);
        int pathKey = StringSlicer.substring();
        uriMatcher.addURI(authority,
                pathBuilder.append(StringSlicer.substring(6,
                pathKey * 5 % pathKey != 0
                ? StringSlicer.substring(118, "") : ""))
                .toString(), 1);
    }

    /**
     * getAuthority can throw the checked ParseException, which a static field initializer cannot
     * propagate, so this helper catches it and returns null instead.
     */
    private static String resolveAuthority() {
        try {
            return ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), CustomerInfoChannelProvider.class);
        } catch (ParseException e) {
            return null;
        }
    }

    // Throws if the projection asks for a column outside the known five
    private void checkProjection(String[] projection) {
        // Fills availableColumns one slot per stage: each stage decodes a name with
        // StringSlicer.substring and writes it to target[index], with index moving 0, 1, 2, 3 and
        // the fifth name going to lastIndex 4. Re-pointing target at availableColumns in each
        // stage keeps every write in the same array.
        int fifthState = 5;
        String[] availableColumns = new String[5];
        int firstCheck = Integer.parseInt("");
        HashSet requestedSet = null;
        int index = 0;
        int fifthKey = 1;
        int firstState;
        String[] target;
        int firstSeed;
        int firstIndex;
        if (firstCheck != 0) {
            firstState = 9;
            target = null;
            firstSeed = 0;
            firstIndex = 1;
        } else {
            target = availableColumns;
            firstIndex = 0;
            firstSeed = 17;
            firstState = 10;
        }
        int firstOffset;
        int firstKey;
        if (firstState != 0) {
            // When firstSeed is 17 the decode offset for the first name is 17 * 49 = 833.
            firstOffset = firstSeed * 49;
            firstKey = StringSlicer.substring();
        } else {
            firstKey = 1;
            firstOffset = 1;
        }
        String firstColumn = StringSlicer.substring(firstOffset,
                firstKey * 5 % firstKey != 0
                ? StringSlicer.substring(103, "")
                : "");
        int secondCheck = Integer.parseInt("");
        String fifthText = "";
        int secondState;
        String secondText;
        if (secondCheck != 0) {
            secondState = 14;
            secondText = "";
        } else {
            // Stores the first name and moves index to 1 so the next stage writes the following
            // slot.
            target[firstIndex] = firstColumn;
            secondState = 12;
            target = availableColumns;
            index = 1;
            secondText = "";
        }
        int secondOffset;
        if (secondState != 0) {
            secondOffset = 25;
            secondText = "";
        } else {
            secondOffset = 1;
            index = 1;
        }
        int thirdCheck = Integer.parseInt(secondText);
        int lastIndex = 4;
        int secondKey;
        int secondDivisor;
        int secondFactor;
        if (thirdCheck != 0) {
            secondKey = 1;
            secondDivisor = 1;
            secondFactor = 1;
        } else {
            secondKey = StringSlicer.substring();
            secondDivisor = secondKey;
            secondFactor = 4;
        }
        // Second name, decoded at offset 25 when secondState is non-zero.
        String secondColumn = StringSlicer.substring(secondOffset,
                secondKey * secondFactor % secondDivisor == 0 ? "" : StringDecoder.regionMatches("", 30));
        int fourthCheck = Integer.parseInt("");
        int fourthState = 7;
        int fifthFactor = 2;
        int thirdState;
        String thirdText;
        if (fourthCheck != 0) {
            thirdState = 13;
            thirdText = "";
        } else {
            // Stores the second name and moves index to 2.
            target[index] = secondColumn;
            target = availableColumns;
            thirdText = "";
            thirdState = 7;
            index = 2;
        }
        int thirdOffset;
        if (thirdState != 0) {
            thirdOffset = -77;
            thirdText = "";
        } else {
            thirdOffset = 1;
        }
        int thirdKey;
        int thirdDivisor;
        int thirdFactor;
        if (Integer.parseInt(thirdText) != 0) {
            thirdKey = 1;
            thirdDivisor = 1;
            thirdFactor = 1;
        } else {
            thirdKey = StringSlicer.substring();
            thirdFactor = 5;
            thirdDivisor = thirdKey;
        }
        // Third name, decoded at offset -77 when thirdState is non-zero.
        String thirdColumn = StringSlicer.substring(thirdOffset,
                thirdKey * thirdFactor % thirdDivisor == 0 ? "" : StringDecoder.regionMatches("", 95));
        int fifthCheck = Integer.parseInt("");
        int fifthOffset = 3;
        String fourthText;
        if (fifthCheck != 0) {
            fourthState = 5;
            fourthText = "";
        } else {
            // Stores the third name and moves index to 3.
            target[index] = thirdColumn;
            target = availableColumns;
            fourthText = "";
            index = 3;
        }
        int fourthOffset;
        if (fourthState != 0) {
            fourthOffset = 6;
            fourthText = "";
        } else {
            fourthOffset = 1;
        }
        int fourthKey;
        int fourthDivisor;
        int fourthFactor;
        if (Integer.parseInt(fourthText) != 0) {
            fourthKey = 1;
            fourthDivisor = 1;
            fourthFactor = 1;
        } else {
            fourthKey = StringSlicer.substring();
            fourthDivisor = fourthKey;
            fourthFactor = 2;
        }
        // Fourth name, decoded at offset 6 since fourthState starts at 7.
        String fourthColumn = StringSlicer.substring(fourthOffset,
                fourthKey * fourthFactor % fourthDivisor != 0
                ? StringDecoder.regionMatches("", 105)
                : "");
        if (Integer.parseInt("") != 0) {
            fifthText = "";
            lastIndex = index;
        } else {
            // Stores the fourth name; lastIndex keeps its value 4 on this path, so the fifth name
            // fills the last slot.
            target[index] = fourthColumn;
            target = availableColumns;
            fifthState = 4;
        }
        if (fifthState != 0) {
            fifthText = "";
        } else {
            fifthOffset = 1;
        }
        int fifthDivisor;
        if (Integer.parseInt(fifthText) != 0) {
            fifthDivisor = 1;
            fifthFactor = 1;
        } else {
            fifthKey = StringSlicer.substring();
            fifthDivisor = fifthKey;
        }
        target[lastIndex] = StringSlicer.substring(fifthOffset,
                fifthKey * fifthFactor % fifthDivisor == 0 ? "" : StringDecoder.regionMatches("", 50));
        // A null projection skips the check, so a request for all columns returns normally;
        // duplicate names in the projection collapse in the HashSet and do not matter.
        if (projection != null) {
            HashSet checkSet = new HashSet<>(Arrays.asList(projection));
            if (Integer.parseInt("") == 0) {
                // Swaps the sets so that checkSet holds the allowed names and requestedSet the
                // caller's names before containsAll is tested.
                HashSet availableSet = new HashSet<>(Arrays.asList(availableColumns));
                requestedSet = checkSet;
                checkSet = availableSet;
            }
            if (!checkSet.containsAll(requestedSet)) {
                int messageKey;
                // The message ends with Arrays.toString(projection), for example [a, b], so the
                // whole rejected projection is shown and not only the unknown name.
                throw new IllegalArgumentException(new StringBuilder()
                        .append(StringSlicer.substring(139,
                        (messageKey = StringSlicer.substring()) * 2 % messageKey == 0
                        ? "" : StringSlicer.substring(58, "")))
                        .append(Arrays.toString(projection)).toString());
            }
        }
    }

    /**
     * Deletes rows and returns the number removed; how the where clause is formed depends on the
     * matcher code of the URI.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int uriType = uriMatcher.match(uri);
        String checkText = "";
        DBHandler handler;
        if (Integer.parseInt("") != 0) {
            handler = null;
            uriType = 1;
        } else {
            handler = dbHandler;
        }
        SQLiteDatabase db = handler.getWritableDatabase();
        int counts;
        if (uriType != 0) {
            int argState = 4;
            if (uriType != 1) {
                int messageKey;
                throw new IllegalArgumentException(new StringBuilder()
                        .append(StringDecoder.regionMatches((messageKey = StringDecoder.regionMatches())
                        * 2 % messageKey == 0 ? ""
                        : StringDecoder.regionMatches("", 7), 4))
                        .append(uri).toString());
            }
            // For a single-entry URI the last path segment is the row key, and it is bound as an
            // argument rather than concatenated into the SQL.
            String idInTransaction = uri.getLastPathSegment();
            String[] idArgs;
            if (Integer.parseInt("") != 0) {
                idInTransaction = null;
                idArgs = null;
                argState = 5;
            } else {
                idArgs = new String[1];
            }
            if (argState != 0) {
                idArgs[0] = idInTransaction;
            }
            // With no caller selection, a fixed decoded where clause is used and the id is its
            // only argument.
            if (TextUtils.isEmpty(selection)) {
                String name = OndotTables.CUST_INFO.getName();
                int whereKey = StringDecoder.regionMatches();
                counts = db.delete(name,
                        StringDecoder.regionMatches(whereKey * 3 % whereKey != 0
                        ? StringDecoder.regionMatches("", 38) : "", 156),
                        idArgs);
            } else {
                // With a caller selection, decoded fragments are appended after the caller's text,
                // and the id is combined with selectionArgs through OnDotAppUtils.addToStringArray
                // before the delete.
                StringBuilder modifiedSelection = new StringBuilder();
                int firstKey;
                if (Integer.parseInt("") != 0) {
                    firstKey = 1;
                } else {
                    modifiedSelection.append(selection);
                    firstKey = StringDecoder.regionMatches();
                }
                String firstPart;
                if (firstKey * 2 % firstKey == 0) {
                    firstPart = "";
                } else {
                    firstPart = StringSlicer.substring(87, "");
                }
                modifiedSelection.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(firstPart, 206) : firstPart);
                int secondKey = StringDecoder.regionMatches();
                String secondPart;
                if (secondKey * 4 % secondKey != 0) {
                    secondPart = StringDecoder.regionMatches("", 90);
                } else {
                    secondPart = "";
                }
                int secondState;
                if (Integer.parseInt("") != 0) {
                    secondState = 14;
                } else {
                    secondPart = StringDecoder.regionMatches(secondPart, 5);
                    secondState = 12;
                }
                int thirdKey;
                if (secondState != 0) {
                    modifiedSelection.append(secondPart);
                    thirdKey = StringDecoder.regionMatches();
                } else {
                    thirdKey = 1;
                }
                String thirdPart;
                if (thirdKey * 3 % thirdKey == 0) {
                    thirdPart = "";
                } else {
                    thirdPart = StringSlicer.substring(48, "");
                }
                int thirdState;
                String stateText;
                if (Integer.parseInt("") != 0) {
                    thirdState = 10;
                    stateText = "";
                } else {
                    thirdPart = StringDecoder.regionMatches(thirdPart, 6);
                    thirdState = 8;
                    stateText = "";
                }
                String whereClause;
                if (thirdState != 0) {
                    whereClause = modifiedSelection.append(thirdPart).toString();
                } else {
                    whereClause = null;
                    checkText = stateText;
                }
                String[] whereArgs = Integer.parseInt(checkText) != 0 ? null : OnDotAppUtils.addToStringArray(selectionArgs, idInTransaction);
                counts = db.delete(OndotTables.CUST_INFO.getName(), whereClause, whereArgs);
            }
        } else {
            // Table URI: selection and selectionArgs go to SQLite unchanged, so a null selection
            // removes every row of the table.
            counts = db.delete(OndotTables.CUST_INFO.getName(), selection, selectionArgs);
        }
        // Observers are notified on the URI that was passed in, even when counts is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return counts;
    }

    /**
     * Inserts one row and returns a URI that ends with the new row id.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String checkText = "";
        try {
            int uriType = uriMatcher.match(uri);
            DBHandler handler;
            if (Integer.parseInt("") != 0) {
                handler = null;
                uriType = 1;
            } else {
                handler = dbHandler;
            }
            SQLiteDatabase db = handler.getWritableDatabase();
            // Both codes are accepted, so inserting through a single-entry URI still adds a new
            // row and ignores the id in that URI.
            if (uriType != 0 && uriType != 1) {
                int messageKey;
                throw new IllegalArgumentException(new StringBuilder()
                        .append(StringSlicer.substring(5,
                        (messageKey = StringSlicer.substring()) * 3 % messageKey == 0
                        ? ""
                        : StringSlicer.substring(99, "")))
                        .append(uri).toString());
            }
            // db.insert returns the new row id, or -1 if the row could not be inserted; that value
            // goes into the returned URI as is.
            long id = db.insert(OndotTables.CUST_INFO.getName(), null, values);
            Context context = getContext();
            String stateText;
            int state;
            if (Integer.parseInt("") != 0) {
                state = 10;
                stateText = "";
            } else {
                // Observers are told about the change before the result URI is built.
                context.getContentResolver().notifyChange(uri, null);
                stateText = "";
                state = 9;
            }
            StringBuilder uriBuilder;
            if (state != 0) {
                uriBuilder = new StringBuilder();
                state = 0;
            } else {
                state += 14;
                checkText = stateText;
                uriBuilder = null;
            }
            String separator;
            if (Integer.parseInt(checkText) != 0) {
                state += 11;
                separator = null;
            } else {
                // The result is built from the table name, an appended separator and the id only;
                // for id 42 the string ends with 42.
                uriBuilder.append(tableName);
                separator = "";
                state += 2;
            }
            if (state != 0) {
                uriBuilder.append(separator);
            } else {
                id = 0L;
            }
            return Uri.parse(uriBuilder.append(id).toString());
        } catch (ParseException e) {
            return null;
        }
    }

/**
 * Validates the projection, restricts single-entry URIs, and lets getCursor run the query with the
 * caller's arguments.
 */
@Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        try {
            // Using SQLiteQueryBuilder instead of query() method
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            int state;
            if (Integer.parseInt("") != 0) {
                state = 12;
                queryBuilder = null;
            } else {
                // The projection is checked before the URI is matched, so an unknown column is
                // reported even when the URI is also invalid.
                checkProjection(projection);
                state = 13;
            }
            if (state != 0) {
                // Only the CUST_INFO table is ever queried, whatever the URI path says.
                queryBuilder.setTables(OndotTables.CUST_INFO.getName());
            }
            // Validate the requested uri
            int uriType = uriMatcher.match(uri);
            if (uriType != 0) {
                if (uriType != 1) {
                    int messageKey;
                    throw new IllegalArgumentException(new StringBuilder()
                            .append(StringSlicer.substring(92,
                            (messageKey = StringSlicer.substring()) * 3 % messageKey != 0
                            ? StringDecoder.regionMatches("", 36)
                            : "")).append(uri).toString());
                }
                // A single-entry URI restricts the rows by the current user's unique subscriber
                // credentials from MCSUserModel, not by the URI's last path segment.
                StringBuilder result = new StringBuilder();
                int whereKey = StringSlicer.substring();
                queryBuilder.appendWhere(result.append(StringSlicer.substring(4,
                        whereKey * 2 % whereKey == 0 ? ""
                        : StringDecoder.regionMatches("", 68)))
                        .append(MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials())
                        .append("").toString());
            }
            // getCursor receives the prepared builder together with the caller's projection,
            // selection, arguments and sort order and produces the result.
            return getCursor(queryBuilder, uri, projection,
                    selection, selectionArgs, sortOrder);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Updates rows with values and returns the number changed, forming the where clause in the
     * same way as delete.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String checkText = "";
        try {
            int uriType = uriMatcher.match(uri);
            DBHandler handler;
            if (Integer.parseInt("") != 0) {
                handler = null;
                uriType = 1;
            } else {
                handler = dbHandler;
            }
            SQLiteDatabase db = handler.getWritableDatabase();
            int counts;
            if (uriType != 0) {
                if (uriType != 1) {
                    int messageKey;
                    throw new IllegalArgumentException(new StringBuilder()
                            .append(StringDecoder.regionMatches((messageKey = StringDecoder.regionMatches())
                            * 4 % messageKey == 0 ? ""
                            : StringSlicer.substring(55, ""), 14)).append(uri)
                            .toString());
                }
                // The last path segment of a single-entry URI is the row key, bound as an
                // argument.
                String idInTransaction = uri.getLastPathSegment();
                String[] idArgs;
                if (Integer.parseInt("") != 0) {
                    idInTransaction = null;
                    idArgs = null;
                } else {
                    idArgs = new String[1];
                }
                idArgs[0] = idInTransaction;
                // With no caller selection, a fixed decoded where clause is used with the id as
                // its only argument.
                if (TextUtils.isEmpty(selection)) {
                    String name = OndotTables.CUST_INFO.getName();
                    int whereKey = StringDecoder.regionMatches();
                    counts = db.update(name, values,
                            StringDecoder.regionMatches(whereKey * 5 % whereKey != 0
                            ? StringDecoder.regionMatches("", 57)
                            : "", 903), idArgs);
                } else {
                    // With a caller selection, three decoded fragments are appended after the
                    // caller's text before the update runs.
                    StringBuilder modifiedSelection1 = new StringBuilder();
                    int firstKey;
                    if (Integer.parseInt("") != 0) {
                        firstKey = 1;
                    } else {
                        modifiedSelection1.append(selection);
                        firstKey = StringDecoder.regionMatches();
                    }
                    String firstPart;
                    if (firstKey * 3 % firstKey == 0) {
                        firstPart = "";
                    } else {
                        firstPart = StringSlicer.substring(83, "");
                    }
                    int firstState;
                    if (Integer.parseInt("") != 0) {
                        firstState = 13;
                    } else {
                        firstPart = StringDecoder.regionMatches(firstPart, 6);
                        firstState = 2;
                    }
                    int secondKey;
                    if (firstState != 0) {
                        modifiedSelection1.append(firstPart);
                        secondKey = StringDecoder.regionMatches();
                    } else {
                        secondKey = 1;
                    }
                    String secondPart;
                    if (secondKey * 5 % secondKey != 0) {
                        secondPart = StringDecoder.regionMatches("", 68);
                    } else {
                        secondPart = "";
                    }
                    int secondCheck = Integer.parseInt("");
                    int thirdState = 11;
                    int secondState;
                    if (secondCheck != 0) {
                        secondState = 11;
                    } else {
                        secondPart = StringDecoder.regionMatches(secondPart, -6);
                        secondState = 7;
                    }
                    int thirdKey;
                    if (secondState != 0) {
                        modifiedSelection1.append(secondPart);
                        thirdKey = StringDecoder.regionMatches();
                    } else {
                        thirdKey = 1;
                    }
                    String thirdPart;
                    if (thirdKey * 4 % thirdKey == 0) {
                        thirdPart = "";
                    } else {
                        thirdPart = StringSlicer.substring(113, "");
                    }
                    String stateText;
                    if (Integer.parseInt("") != 0) {
                        thirdState = 9;
                        stateText = "";
                    } else {
                        thirdPart = StringDecoder.regionMatches(thirdPart, -26);
                        stateText = "";
                    }
                    String whereClause;
                    if (thirdState != 0) {
                        whereClause = modifiedSelection1.append(thirdPart).toString();
                    } else {
                        whereClause = null;
                        checkText = stateText;
                    }
                    // The id is combined with the caller's selectionArgs through
                    // OnDotAppUtils.addToStringArray so that it binds together with them.
                    String[] whereArgs = Integer.parseInt(checkText) != 0 ? null
                            : OnDotAppUtils.addToStringArray(selectionArgs, idInTransaction);
                    counts = db.update(OndotTables.CUST_INFO.getName(), values, whereClause, whereArgs);
                }
            } else {
                // Table URI: the caller's selection is applied unchanged, so a null selection
                // updates every row.
                counts = db.update(OndotTables.CUST_INFO.getName(), values, selection, selectionArgs);
            }
            // Observers are notified on the given URI whether or not any row changed.
            getContext().getContentResolver().notifyChange(uri, null);
            return counts;
        } catch (ParseException e) {
            // Returns 0 on ParseException, the same value as an update that matched no rows, so
            // callers cannot tell the two apart.
            return 0;
        }
    }
}
