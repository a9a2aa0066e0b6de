/*
 * Serves the passcode table through a content provider. A shared static UriMatcher sorts each URI
 * into the whole table (code 0) or a single row (code 1), and delete, insert, query and update
 * then run against the inherited dbHandler. The three write methods notify the content resolver
 * for the request URI after touching rows, so observers refresh. Single-row reads also load a
 * value from private SharedPreferences, decrypt it, and add it to the row filter beside the id
 * taken from the URI's last path segment.
 */
package com.beltera.mcs.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Arrays;
import java.util.HashSet;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder;

public class PasscodeProvider extends DBProvider
{

	/**
	 * Resolved once, at class load. If the lookup throws the caught exception, this is null, and
	 * both CONTENT_URI and the matcher registrations are built with null.
	 */
	private static final String authority=getAuthority();
	private static final String tableName=OndotTables.PASSCODE.getName();

	public static final Uri CONTENT_URI=Uri.parse(new StringBuilder().append(StringSlicer.substring(527,"")).append(authority).append("").append(tableName).toString());

	private static final UriMatcher uriMatcher;

	public static final String PASSCODE_VALUE="";
	public static final String PASSCODE_STATUS="";
	public static final String PASSCODE_RETRY="";
	public static final String SUBSCRIBER_REFERENCE_ID="";
	public static final String PASSCODE_FINGERPRINT_STATUS="";
	public static final String FIELD_1="";
	public static final String FIELD_2="";

	static
	{
		// NO_MATCH as the root code makes any URI outside the two registered patterns match as -1.
		// That value lands in each method's default branch, which throws IllegalArgumentException.
		uriMatcher=new UriMatcher(UriMatcher.NO_MATCH);
		// 0: all rows, 1: single row
		uriMatcher.addURI(authority,tableName,0);
		uriMatcher.addURI(authority,tableName + StringSlicer.substring(78,""),1);
	}

	private static String getAuthority()
	{
		try
		{
			return ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(),PasscodeProvider.class);
		} catch(PasscodeProvider$ArrayOutOfBoundsException localArrayOutOfBoundsException)
		{
		}
		return null;
	}

	/**
	 * A null projection passes, meaning all columns. Otherwise the requested names go into a set,
	 * so duplicates collapse. A single name missing from the available set rejects the whole
	 * request, and the message lists the full projection.
	 */
	private void checkProjection(String[] projection)
	{
		String[] available=new String[]{
				LabelStringDecoder.regionMatches("",101),
				LabelStringDecoder.regionMatches("",5),
				LabelStringDecoder.regionMatches("",2223),
				LabelStringDecoder.regionMatches("",171),
				LabelStringDecoder.regionMatches("",5),
				LabelStringDecoder.regionMatches("",-86),
				LabelStringDecoder.regionMatches("",1421),
				LabelStringDecoder.regionMatches("",-44)};
		if(projection!=null)
		{
			HashSet<String> requestedColumns=new HashSet<String>(Arrays.asList(projection));
			HashSet<String> availableColumns=new HashSet<String>(Arrays.asList(available));

			if(!availableColumns.containsAll(requestedColumns))
			{
				throw new IllegalArgumentException(new StringBuilder().append(LabelStringDecoder.regionMatches("",23)).append(Arrays.toString(projection)).toString());
			}
		}
	}

	@Override
	public int delete(Uri uri,String selection,String[] selectionArgs)
	{
		int uriType=uriMatcher.match(uri);
		SQLiteDatabase sqlDB=dbHandler.getWritableDatabase();
		int rowsDeleted=0;
		switch(uriType)
		{
			case 0:
				rowsDeleted=sqlDB.delete(OndotTables.PASSCODE.getName(),selection,selectionArgs);
				break;
			case 1:
				// The id comes from the URI path rather than from selectionArgs. When no selection
				// is given, null args are passed to delete.
				String id=uri.getLastPathSegment();
				if(TextUtils.isEmpty(selection))
				{
					rowsDeleted=sqlDB.delete(OndotTables.PASSCODE.getName(),new StringBuilder().append(StringSlicer.substring(79,"")).append(id).append("").toString(),null);
				} else
				{
					// With a caller selection, the id clause and the selection are concatenated
					// into one where clause, and the caller's args are passed through unchanged.
					rowsDeleted=sqlDB.delete(OndotTables.PASSCODE.getName(),new StringBuilder().append(StringSlicer.substring(5,"")).append(id).append(StringSlicer.substring(-27,"")).append(selection).toString(),selectionArgs);
				}
				break;
			default:
				throw new IllegalArgumentException(new StringBuilder().append(StringSlicer.substring(5,"")).append(uri).toString());
		}
		// Runs even when zero rows were deleted.
		getContext().getContentResolver().notifyChange(uri,null);
		return rowsDeleted;
	}

	@Override
	public Uri insert(Uri uri,ContentValues values)
	{
		int uriType=uriMatcher.match(uri);
		SQLiteDatabase sqlDB=dbHandler.getWritableDatabase();
		long id=0;
		switch(uriType)
		{
			case 0:
				// replace deletes any row that conflicts on a unique constraint before inserting,
				// so a repeated key overwrites instead of failing. Both URI codes behave the same
				// way. On failure replace returns -1, which then ends up in the returned URI.
				id=sqlDB.replace(OndotTables.PASSCODE.getName(),null,values);
				break;
			case 1:
				id=sqlDB.replace(OndotTables.PASSCODE.getName(),null,values);
				break;
			default:
				throw new IllegalArgumentException(new StringBuilder().append(LabelStringDecoder.regionMatches("",6)).append(uri).toString());
		}
		getContext().getContentResolver().notifyChange(uri,null);
		// Built from the bare table name and the row id, not from CONTENT_URI.
		return Uri.parse(new StringBuilder().append(tableName).append("").append(id).toString());
	}

	@Override
	public Cursor query(Uri uri,String[] projection,String selection,String[] selectionArgs,String sortOrder)
	{
		try
		{
			SQLiteQueryBuilder queryBuilder=new SQLiteQueryBuilder();
			// Runs before URI matching, so a bad column is reported even for an unmatched URI.
			checkProjection(projection);
			queryBuilder.setTables(OndotTables.PASSCODE.getName());
			int uriType=uriMatcher.match(uri);
			switch(uriType)
			{
				case 0:
					break;
				case 1:
					// the stored value is decrypted and used in the row filter
					SharedPreferences pref=getContext().getSharedPreferences(StringSlicer.substring(21,""),Context.MODE_PRIVATE);
					// A missing key yields the empty default. It is trimmed before decryption so
					// surrounding whitespace does not reach decryptData.
					String secret=pref.getString(StringSlicer.substring(1925,""),"");
					secret=secret.trim();
					String decryptedSecret=OnDotCryptoUtils.decryptData(null,secret,getContext());
					String id=uri.getLastPathSegment();
					// With an empty last segment, the filter holds only the decrypted value.
					if(!TextUtils.isEmpty(id))
					{
						id=id.replace("",StringSlicer.substring(50,""));
						queryBuilder.appendWhere(new StringBuilder().append(StringSlicer.substring(-5,"")).append(id).append(StringSlicer.substring(273,"")).append(StringSlicer.substring(819,"")).append(StringSlicer.substring(3,"")).append(decryptedSecret).append("").toString());
					} else
					{
						queryBuilder.appendWhere(new StringBuilder().append(StringSlicer.substring(-69,"")).append(decryptedSecret).append("").toString());
					}
					break;
				default:
					throw new IllegalArgumentException(new StringBuilder().append(StringSlicer.substring(39,"")).append(uri).toString());
			}
			// Selection, args and sort order from the caller are applied by the inherited
			// getCursor on top of any appended where clause.
			return getCursor(queryBuilder,uri,projection,selection,selectionArgs,sortOrder);
		} catch(PasscodeProvider$ArrayOutOfBoundsException localArrayOutOfBoundsException)
		{
		}
		// Reached only when the caught exception is thrown inside the try block. Callers then get
		// null instead of a cursor.
		return null;
	}

	@Override
	public int update(Uri uri,ContentValues values,String selection,String[] selectionArgs)
	{
		int uriType=uriMatcher.match(uri);
		SQLiteDatabase sqlDB=dbHandler.getWritableDatabase();
		int rowsUpdated=0;
		switch(uriType)
		{
			case 0:
				rowsUpdated=sqlDB.update(OndotTables.PASSCODE.getName(),values,selection,selectionArgs);
				break;
			case 1:
				String id=uri.getLastPathSegment();
				if(TextUtils.isEmpty(selection))
				{
					// Mirrors single-row delete: the id is taken from the path, and args are null
					// when no selection is given.
					rowsUpdated=sqlDB.update(OndotTables.PASSCODE.getName(),values,LabelStringDecoder.regionMatches("",72) + id + "",null);
				} else
				{
					rowsUpdated=sqlDB.update(OndotTables.PASSCODE.getName(),values,LabelStringDecoder.regionMatches("",84) + id + LabelStringDecoder.regionMatches("",559) + selection,selectionArgs);
				}
				break;
			default:
				throw new IllegalArgumentException(new StringBuilder().append(LabelStringDecoder.regionMatches("",6)).append(uri).toString());
		}
		// As with delete, observers are notified even if no row changed.
		getContext().getContentResolver().notifyChange(uri,null);
		return rowsUpdated;
	}
}
