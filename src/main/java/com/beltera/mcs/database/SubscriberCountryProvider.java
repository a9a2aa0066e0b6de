/*
 * Exposes one SQLCipher table through Android's ContentProvider interface, with two URI shapes:
 * the table URI for set-based operations and the table URI plus a path segment, whose last segment
 * is matched as a single key. Writes go through the inherited dbHandler and then notify the
 * content resolver on the URI the caller passed, so cursors returned by query, which register on
 * their URI, see the change. Every query that reaches the database is limited to the current
 * user's unique subscriber credentials, and its projection is checked against a fixed column list
 * first.
 */
package com.beltera.mcs.database;

import android.content.ContentValues;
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

public class SubscriberCountryProvider extends DBProvider
{
    /**
     * Static fields initialise in textual order, so authority and tableName must stay above
     * CONTENT_URI and the static block that read them.
     */
    private static final String authority = fetchAuthority();
    
    private static final String tableName = OndotTables.SUBSCRIBER_COUNTRY.getName();

    /**
     * Built as a decoded prefix, then the authority, then the table name; with a null authority
     * the literal text null ends up in the URI.
     */
    public static final Uri CONTENT_URI = Uri.parse(new StringBuilder().append(StringSlicer.decode(3, "")).append(authority).append("").append(tableName).toString());
 
    public static final String SUBSCRIBER_REFERENCE_ID = "";

    public static final String CARD_REFERENCE_ID = "";
    
    public static final String FEATURE_TYPE = "";
    
    public static final String MESSAGE_CODE = "";
    
    public static final String START_DATE = "";
    
    public static final String END_DATE = "";
    
    public static final String TRAVEL_PLAN_ID_PREFIX = "";

   public static final String TRAVEL_EVENT_REFERENCEID = "";
   
   public static final String TIME_ZONE = "";

   public static final String PHONE_NO = "";
    
   public static final String PREFERENCE_CATEGORY = "";
    
    public static final String STATUS = "";


    /**
     * Match code 1 stands for the table URI and 2 for the table URI with a suffix; every method
     * switches on these two values.
     */
    private static final UriMatcher uriMatcher;

    static
    {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, tableName, 1);
        uriMatcher.addURI(authority, new StringBuilder().append(tableName).append(StringSlicer.decode(689, "")).toString(), 2);
    }

    /**
     * Returns null when looking up the application instance or the authority throws a
     * NullPointerException, so class loading does not fail.
     */
    private static final String fetchAuthority()
    {
        try
        {
            return ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), SubscriberCountryProvider.class);
        }
        catch (NullPointerException e)
        {
            return null;
        }
    }

    // Throws if the requested projection contains columns this provider does not expose.
    private void buildProjection(String aProjection[])
    {
        // The thirteen column names a caller is allowed to request.
        String projection[] = new String[13];
        projection[0] = LabelStringDecoder.decode("", 6);
        
        projection[1] = LabelStringDecoder.decode("", 235);
        projection[2] = LabelStringDecoder.decode("", 117);
        projection[3] = LabelStringDecoder.decode("", 5);
        projection[4] = LabelStringDecoder.decode("", 441);
        projection[5] = LabelStringDecoder.decode("", 41);
        projection[6] = LabelStringDecoder.decode("", 47);
        projection[7] = LabelStringDecoder.decode("", 9);
        projection[8] = LabelStringDecoder.decode("", 5);
        projection[9] = LabelStringDecoder.decode("", 1591);
        projection[10] = LabelStringDecoder.decode("", 5);
        projection[11] = LabelStringDecoder.decode("", 63);
        projection[12] = LabelStringDecoder.decode("", -6);
  
        // A null projection skips the check and lets the query return all columns; duplicates in a
        // request are harmless because both sides become sets.
        if(aProjection != null)
        {
            HashSet requestedColumns = new HashSet(Arrays.asList(aProjection));
            HashSet availableColumns = new HashSet(Arrays.asList(projection));
            if(!availableColumns.containsAll(requestedColumns))
                throw new IllegalArgumentException((new StringBuilder()).append(LabelStringDecoder.decode("", 2091)).append(Arrays.toString(aProjection)).toString());
        }
    }

    @Override
    public int bulkInsert(android.net.Uri aUri, ContentValues aValues[])
    {
        String tableName1 = SubscriberCountryProvider.tableName;
        // The match result leaves the target table unchanged, and an unmatched URI is not rejected
        // here as it is in the other methods.
        int uriType = uriMatcher.match(aUri);
        if(1 == uriType)
            tableName1 = SubscriberCountryProvider.tableName;
        // Rows are written by the superclass, which is also given the context, the URI and the
        // true flag.
        return super.bulkInsert(getContext(), tableName1, aUri, aValues, true);
    }

    @Override
    public int delete(android.net.Uri aUri, String selection, String aSelectionArgs[])
    {
        SQLiteDatabase localSQLiteDatabase = null;
        int count;
        String uniqueSubscriberCredentials;
      
        int uriType = uriMatcher.match(aUri);
        localSQLiteDatabase = dbHandler.getWritableDatabase();
        switch(uriType)
        {
        case 1:
            count = localSQLiteDatabase.delete(tableName, selection, aSelectionArgs);
            break;

        case 2:
            // For an item URI the last path segment is the key; for example a URI ending in /abc
            // deletes with abc as the bound argument.
            uniqueSubscriberCredentials = aUri.getLastPathSegment();
            String[] selectionArgs = new String[1];
            selectionArgs[0] = uniqueSubscriberCredentials;
            // With no caller selection only the fixed key clause applies; otherwise the caller's
            // clause is extended and the key is combined with the caller's arguments through
            // OnDotAppUtils.addToStringArray.
            if(TextUtils.isEmpty(selection))
                count = localSQLiteDatabase.delete(SubscriberCountryProvider.tableName, LabelStringDecoder.decode("", 211), selectionArgs);
            else
            {
                String sqlWhere = (new StringBuilder()).append(selection).append(LabelStringDecoder.decode("", 9)).append(LabelStringDecoder.decode("", 90)).append(LabelStringDecoder.decode("", -42)).toString();
                selectionArgs = OnDotAppUtils.addToStringArray(aSelectionArgs, uniqueSubscriberCredentials);
                count = localSQLiteDatabase.delete(tableName, sqlWhere, selectionArgs);
            }
            break;

        default:
            throw new IllegalArgumentException((new StringBuilder()).append(LabelStringDecoder.decode("", 5)).append(aUri).toString());
        }
        // Runs only when the delete succeeds, because an unknown URI throws before reaching it.
        getContext().getContentResolver().notifyChange(aUri, null);
        return count ;
    }

    @Override
    public android.net.Uri insert(android.net.Uri aUri, ContentValues aValues)
    {
        long newID = 0;
        int uriType = uriMatcher.match(aUri);
        SQLiteDatabase writableDB = null;
        writableDB = dbHandler.getWritableDatabase();
        switch(uriType)
        {
        // Only the table URI is accepted; inserting through an item URI throws.
        case 1:
            // SQLiteDatabase.insert returns -1 on failure, and that value still flows into the
            // notification and the returned URI.
            newID = writableDB.insert(tableName, null, aValues);
            break;

        default:
            throw new IllegalArgumentException((new StringBuilder()).append(StringSlicer.decode(27, "")).append(aUri).toString());
        }
        getContext().getContentResolver().notifyChange(aUri, null);
        // The result is the table name followed directly by the row id, e.g. id 42 gives the table
        // name then 42, not a URI under the provider's authority.
        return Uri.parse((new StringBuilder()).append(tableName).append("").append(newID).toString());
    }

    @Override
    public Cursor query(android.net.Uri aUri, String aProjection[], String aSelection, String aSelectionArgs[], String aSortOrder)
    {
        Cursor cursor = null;
        SQLiteDatabase writableDB = null;
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        // Runs before any database access, so an invalid projection fails without opening the
        // database.
        buildProjection(aProjection);
        queryBuilder.setTables(tableName);
        // This restriction is added before the URI is matched, so both URI shapes are filtered to
        // the credentials of the user held in MCSUserModel.
        queryBuilder.appendWhere((new StringBuilder()).append(StringSlicer.decode(245, "")).append(MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials()).append("").toString());
        // The writable handle is also used for reads.
        writableDB = dbHandler.getWritableDatabase();
        int uriType = uriMatcher.match(aUri);
        switch(uriType)
        {
        case 1:
            cursor = queryBuilder.query(writableDB, aProjection, aSelection, aSelectionArgs, null, null, aSortOrder);
            break;

        case 2:
            // appendWhere adds raw text with no separator, so this fragment has to carry its own
            // connector to the user restriction; the builder then ANDs the caller's selection with
            // the whole appended clause.
            queryBuilder.appendWhere((new StringBuilder()).append(StringSlicer.decode(17, "")).append(aUri.getLastPathSegment()).toString());
            cursor = queryBuilder.query(writableDB, aProjection, aSelection, aSelectionArgs, null, null, aSortOrder);
            break;

        default:
            throw new IllegalArgumentException((new StringBuilder()).append(StringSlicer.decode(-76, "")).append(aUri).toString());
        }
        // Registering the URI lets later notifyChange calls from delete, insert and update reach
        // this cursor's observers.
        if(cursor != null)
            cursor.setNotificationUri(getContext().getContentResolver(), aUri);
        return cursor;
    }

    @Override
    public int update(android.net.Uri aUri, ContentValues aValues, String aSelection, String aSelectionArgs[])
    {
        SQLiteDatabase writableDB = dbHandler.getWritableDatabase();
        int count;
        int uriType = uriMatcher.match(aUri);

        switch(uriType)
        {
        case 1:
            count = writableDB.update(tableName, aValues, aSelection, aSelectionArgs);
            break;

        // Same keying as delete: the last path segment is bound as one argument, alone or combined
        // with the caller's arguments.
        case 2:
            String aUniqueCredentials = aUri.getLastPathSegment();
            String[] selectionArgs = new String[1];
            selectionArgs[0] = aUniqueCredentials;
            if(TextUtils.isEmpty(aSelection))
                count = writableDB.update(tableName, aValues, StringSlicer.decode(-120, ""), selectionArgs);
            else
            {
                String sqlWhere = (new StringBuilder()).append(aSelection).append(StringSlicer.decode(5, "")).append(StringSlicer.decode(1435, "")).append(StringSlicer.decode(17, "")).toString();
                selectionArgs = OnDotAppUtils.addToStringArray(aSelectionArgs, aUniqueCredentials);
                count = writableDB.update(tableName, aValues, sqlWhere, selectionArgs);
            }
            break;

        default:
            throw new IllegalArgumentException((new StringBuilder()).append(StringSlicer.decode(23, "")).append(aUri).toString());
        }
        // Fires even when no row changed, since count is not checked.
        getContext().getContentResolver().notifyChange(aUri, null);
        return count ;
    }
}
