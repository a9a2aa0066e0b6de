/*
 * Turns a server response held in memory into rows inserted through a content provider, as a
 * background task. The constructor keeps the response map, and doInBackground runs importChannels
 * on the first Context before it hands over to the superclass step. importChannels reads a status
 * code from a nested map. Only when that code parses to zero does it walk a list of channel maps,
 * building one ContentValues per non-null entry and inserting it at once. Every map key and column
 * name is computed by StringSlicer and LabelStringDecoder calls at the point of use.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.google.gson.Gson;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.UserChannelsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Background operation whose doInBackground takes Context varargs and returns a String. Its own
 * import step runs before the result of OndotDatabaseAsync.doInBackground is passed back.
 */
public class UserChannelsListOperation extends OndotDatabaseAsync
{

    private String requestUrl;
    private Map<String, Object> requestParams;
    /**
     * Response map that importChannels reads. When it is null, the import is skipped and no row is
     * inserted, but the superclass step still runs.
     */
    private Map<String, Object> responseData;
    private ConnectorResponseListener responseListener;
  /**
   * Only stores references to its four arguments. No parsing, lookup or insert happens until
   * doInBackground is called.
   */
  public UserChannelsListOperation( String strUrl, Map<String, Object> hmParams, Map<String, Object> hmData, ConnectorResponseListener l )
  {
    this.requestParams = hmParams;
    this.responseData = hmData;
    this.responseListener = l;
    this.requestUrl = strUrl;
    
  } // UserChannelsListOperation( String strUrl, Map<String, Object> hmParams, Map<String, Object> hmData, ConnectorResponseListener l )
  
  @Override
  public String doInBackground( Context... context )
  {
    try
      {
        importChannels( context[0] );
        return super.doInBackground( context );
      } // try
    catch ( UserChannelsListOperationNullPointerException e )
      {
        // A null result means the import stopped on this exception and the superclass step was
        // never reached. Rows inserted before the exception are not removed.
        return null;
      } // catch
  } // public String doInBackground( Context... context )
  
  /**
   * Returns -1 for any input Integer.parseInt rejects, such as "abc", "", "0.0" or null, and the
   * parsed value otherwise. Because importChannels accepts only 0 as success, a value that cannot
   * be parsed always skips the import.
   */
  private Integer parseIntSafely( String strNr )
  {
    Integer iOut;
    try
      {
        iOut = Integer.parseInt( strNr );
      } // try
    catch ( Exception e )
      {
        iOut = -1;
      } // catch
    return iOut;
  } // private Integer parseIntSafely( String strNr )
  
  /**
   * Reads a status value from a nested map inside responseData, then imports the channel list only
   * when that status parses to 0. Each non-null channel map becomes one inserted row. It carries
   * the subscriber credentials plus whichever fields are present with non-null values, with the
   * list field stored as JSON text.
   */
  private void importChannels( Context context )
  {
    if ( this.responseData != null )
      {
        // Map keys and column names are decoded at runtime by StringSlicer and LabelStringDecoder
        int iSeed;
        // Starts at -1 so a missing status key leaves the code non-zero and nothing is imported.
        Integer iReturnCode = -1;
        int iKeyIndex = Integer.parseInt( "" ) != 0 ? 1 : 62;
        // iSeed is refreshed before each lookup, and each ternary picks its string argument by
        // testing whether iSeed times a small factor leaves a remainder modulo iSeed. If
        // StringSlicer.substring() returned 0, the % would throw ArithmeticException.
        iSeed = StringSlicer.substring();
        if ( this.responseData.containsKey( StringSlicer.substring( iKeyIndex, iSeed * 3 % iSeed == 0 ? "" : LabelStringDecoder.regionMatches( "", 95 ) ) ) )
          {
            iKeyIndex = Integer.parseInt( "" ) != 0 ? 1 : 4;
            iSeed = StringSlicer.substring();
            // The value under this key is cast to a raw Map, so any other type raises
            // ClassCastException. The status inside it is turned into text with toString before
            // parsing.
            Map hmTmpMap = (Map) this.responseData.get( StringSlicer.substring( iKeyIndex, iSeed * 3 % iSeed != 0 ? LabelStringDecoder.regionMatches( "", 96 ) : "" ) );
            iSeed = StringSlicer.substring();
            // Worked example: a status stored as the Integer 0 becomes "0" and parses to 0, so the
            // import proceeds. A status of "1" or "0.0" yields 1 or -1, and nothing is inserted.
            iReturnCode = parseIntSafely( hmTmpMap.get( StringSlicer.substring( 495, iSeed * 3 % iSeed == 0 ? "" : StringSlicer.substring( 43, "" ) ) ).toString() );
          }
        // Only an exact status of 0 lets channel rows be built. Any other code leaves the provider
        // untouched.
        if ( iReturnCode == 0 )
          {
            iKeyIndex = Integer.parseInt( "" ) != 0 ? 1 : 5;
            iSeed = StringSlicer.substring();
            String strChannelsKey = StringSlicer.substring( iKeyIndex, iSeed * 3 % iSeed == 0 ? "" : LabelStringDecoder.regionMatches( "", 34 ) );
            // The channel list is cast to an ArrayList of raw maps, so the response must hold that
            // concrete list type under this key.
            ArrayList<Map> alChannels = Integer.parseInt( "" ) != 0 ? null : (ArrayList) this.responseData.get( strChannelsKey );
            // Each row is added here, but the inserts are not batched from this list. Each row is
            // inserted inside the loop as soon as it is built.
            ArrayList<ContentValues> alCVs = new ArrayList<ContentValues>();
            // An empty channel list inserts nothing and ends the method.
            if ( !alChannels.isEmpty() )
              {
                for ( Map hmTmpMap : alChannels )
                  {
                    // Null entries are passed over without producing a row.
                    if ( hmTmpMap != null )
                      {
                        // A fresh ContentValues per entry keeps fields from one channel out of the
                        // next row.
                        ContentValues cv = new ContentValues();
                        iSeed = StringSlicer.substring();
                        // Every row gets the value returned by getUniqueSubscriberCredentials on
                        // the shared MCSUserModel for this Context. Rows built in one run
                        // therefore all carry the same credentials.
                        cv.put( StringSlicer.substring( 14, iSeed * 2 % iSeed == 0 ? "" : LabelStringDecoder.regionMatches( "", 102 ) ),
                                MCSUserModel.getSharedInstance( context ).getUniqueSubscriberCredentials() );
                        iSeed = StringSlicer.substring();
                        // A column is written only when its key is present and its value is
                        // non-null, and the value is stored as its toString text. Otherwise the
                        // column is simply absent from this ContentValues.
                        if ( hmTmpMap.containsKey( StringSlicer.substring( 107, iSeed * 4 % iSeed != 0 ? LabelStringDecoder.regionMatches( "", 1 ) : "" ) ) )
                          {
                            iSeed = StringSlicer.substring();
                            if ( hmTmpMap.get( StringSlicer.substring( 183, iSeed * 3 % iSeed != 0 ? LabelStringDecoder.regionMatches( "", 55 ) : "" ) ) != null )
                              {
                                iSeed = StringSlicer.substring();
                                String strColumn = StringSlicer.substring( 181, iSeed * 4 % iSeed == 0 ? "" : StringSlicer.substring( 88, "" ) );
                                iSeed = StringSlicer.substring();
                                cv.put( strColumn,
                                        hmTmpMap
                                                .get( StringSlicer.substring( 6, iSeed * 2 % iSeed == 0 ? "" : LabelStringDecoder.regionMatches( "", 62 ) ) )
                                                .toString() );
                              }
                          }
                        iSeed = StringSlicer.substring();
                        // Same present-and-non-null rule as above. Numbers and booleans from the
                        // map are stored as their text form, e.g. the Integer 5 becomes "5".
                        if ( hmTmpMap.containsKey( StringSlicer.substring( 245, iSeed * 3 % iSeed == 0 ? "" : LabelStringDecoder.regionMatches( "", 23 ) ) ) )
                          {
                            iSeed = StringSlicer.substring();
                            if ( hmTmpMap.get( StringSlicer.substring( 173, iSeed * 3 % iSeed != 0 ? LabelStringDecoder.regionMatches( "", 5 ) : "" ) ) != null )
                              {
                                iSeed = StringSlicer.substring();
                                String strColumn = StringSlicer.substring( 4, iSeed * 3 % iSeed != 0 ? StringSlicer.substring( 27, "" ) : "" );
                                iSeed = StringSlicer.substring();
                                cv.put( strColumn,
                                        hmTmpMap
                                                .get( StringSlicer.substring( 72, iSeed * 2 % iSeed != 0 ? LabelStringDecoder.regionMatches( "", 1 ) : "" ) )
                                                .toString() );
                              }
                          }
                        iSeed = StringSlicer.substring();
                        // Each optional field is handled independently, so a missing key here does
                        // not affect the fields checked before or after it.
                        if ( hmTmpMap.containsKey( StringSlicer.substring( 33, iSeed * 3 % iSeed != 0 ? StringSlicer.substring( 126, "" ) : "" ) ) )
                          {
                            iSeed = StringSlicer.substring();
                            if ( hmTmpMap.get( StringSlicer.substring( 31, iSeed * 2 % iSeed != 0 ? StringSlicer.substring( 96, "" ) : "" ) ) != null )
                              {
                                iSeed = StringSlicer.substring();
                                String strColumn = StringSlicer.substring( 160, iSeed * 3 % iSeed != 0 ? LabelStringDecoder.regionMatches( "", 105 ) : "" );
                                iSeed = StringSlicer.substring();
                                cv.put( strColumn,
                                        hmTmpMap
                                                .get( StringSlicer.substring( 135, iSeed * 5 % iSeed == 0 ? "" : LabelStringDecoder.regionMatches( "", 12 ) ) )
                                                .toString() );
                              }
                          }
                        iSeed = StringSlicer.substring();
                        // The column name is computed only after both checks pass, so a skipped
                        // field triggers no column-name call.
                        if ( hmTmpMap.containsKey( StringSlicer.substring( 31, iSeed * 2 % iSeed == 0 ? "" : LabelStringDecoder.regionMatches( "", 77 ) ) ) )
                          {
                            iSeed = StringSlicer.substring();
                            if ( hmTmpMap.get( StringSlicer.substring( 147, iSeed * 5 % iSeed == 0 ? "" : LabelStringDecoder
                                    .regionMatches( "", 18 ) ) ) != null )
                              {
                                iSeed = StringSlicer.substring();
                                String strColumn = StringSlicer.substring( 11, iSeed * 4 % iSeed != 0 ? LabelStringDecoder.regionMatches( "", 65 ) : "" );
                                iSeed = StringSlicer.substring();
                                cv.put( strColumn,
                                        hmTmpMap
                                                .get( StringSlicer.substring( 195, iSeed * 3 % iSeed == 0 ? "" : LabelStringDecoder.regionMatches( "",
                                                        35 ) ) ).toString() );
                              }
                          }
                        iSeed = StringSlicer.substring();
                        if ( hmTmpMap.containsKey( StringSlicer.substring( 5, iSeed * 4 % iSeed == 0 ? "" : LabelStringDecoder.regionMatches( "",
                                107 ) ) ) )
                          {
                            iSeed = StringSlicer.substring();
                            if ( hmTmpMap.get( StringSlicer.substring( 1, iSeed * 2 % iSeed != 0 ? StringSlicer.substring( 96, "" ) : "" ) ) != null )
                              {
                                iSeed = StringSlicer.substring();
                                String strColumn = StringSlicer.substring( 169, iSeed * 2 % iSeed == 0 ? "" : LabelStringDecoder.regionMatches( "", 112 ) );
                                iSeed = StringSlicer.substring();
                                cv.put( strColumn,
                                        hmTmpMap
                                                .get( StringSlicer.substring( 1887, iSeed * 3 % iSeed == 0 ? "" : StringSlicer.substring( 55, "" ) ) )
                                                .toString() );
                              }
                          }
                        iSeed = StringSlicer.substring();
                        if ( hmTmpMap.containsKey( StringSlicer.substring( 222, iSeed * 5 % iSeed == 0 ? "" : LabelStringDecoder.regionMatches( "",
                                9 ) ) ) )
                          {
                            iSeed = StringSlicer.substring();
                            if ( hmTmpMap.get( StringSlicer.substring( 987, iSeed * 5 % iSeed == 0 ? "" : StringSlicer.substring( 93, "" ) ) ) != null )
                              {
                                iSeed = StringSlicer.substring();
                                String strColumn = StringSlicer.substring( 5, iSeed * 3 % iSeed == 0 ? "" : StringSlicer.substring( 67, "" ) );
                                iSeed = StringSlicer.substring();
                                cv.put( strColumn,
                                        hmTmpMap
                                                .get( StringSlicer.substring( 89, iSeed * 2 % iSeed != 0 ? LabelStringDecoder.regionMatches(
                                                        "", 89 ) : "" ) ).toString() );
                              }
                          }
                        iSeed = StringSlicer.substring();
                        if ( hmTmpMap.containsKey( StringSlicer.substring( 97, iSeed * 3 % iSeed != 0 ? LabelStringDecoder.regionMatches( "", 6 ) : "" ) ) )
                          {
                            iSeed = StringSlicer.substring();
                            if ( hmTmpMap.get( StringSlicer.substring( 5, iSeed * 4 % iSeed != 0 ? LabelStringDecoder.regionMatches( "",
                                    113 ) : "" ) ) != null )
                              {
                                iSeed = StringSlicer.substring();
                                String strColumn = StringSlicer
                                                .substring( 1197, iSeed * 2 % iSeed == 0 ? "" : LabelStringDecoder.regionMatches( "", 21 ) );
                                iSeed = StringSlicer.substring();
                                cv.put( strColumn,
                                        hmTmpMap
                                                .get( StringSlicer.substring( 4, iSeed * 3 % iSeed == 0 ? "" : LabelStringDecoder.regionMatches( "",
                                                        108 ) ) ).toString() );
                              }
                          }
                        iSeed = StringSlicer.substring();
                        // Unlike the earlier fields, this column is always present in the row. It
                        // holds the value's text when the key exists with a non-null value, and an
                        // explicit null in both other cases.
                        if ( hmTmpMap.containsKey( StringSlicer.substring( 2601, iSeed * 4 % iSeed == 0 ? "" : LabelStringDecoder.regionMatches( "",
                                28 ) ) ) )
                          {
                            iSeed = StringSlicer.substring();
                            if ( hmTmpMap.get( StringSlicer.substring( 116, iSeed * 3 % iSeed != 0 ? LabelStringDecoder.regionMatches( "", 75 ) : "" ) ) != null )
                              {
                                iSeed = StringSlicer.substring();
                                String strColumn = StringSlicer.substring( 166, iSeed * 4 % iSeed == 0 ? "" : LabelStringDecoder.regionMatches( "", 56 ) );
                                iSeed = StringSlicer.substring();
                                cv.put( strColumn, hmTmpMap
                                        .get( StringSlicer.substring( 147, iSeed * 4 % iSeed == 0 ? "" : StringSlicer.substring( 124, "" ) ) ).toString() );
                              }
                            else
                              {
                                iSeed = StringSlicer.substring();
                                // Same column name as the outer else branch, built from the same
                                // arguments, so a null value and a missing key give the same
                                // stored result.
                                cv.putNull( StringSlicer.substring( 119, iSeed * 5 % iSeed == 0 ? "" : StringSlicer.substring( 80, "" ) ) );
                              } // else
                          }
                        else
                          {
                            iSeed = StringSlicer.substring();
                            // A missing key stores an explicit null in this column rather than
                            // leaving it out.
                            cv.putNull( StringSlicer.substring( 119, iSeed * 5 % iSeed == 0 ? "" : StringSlicer.substring( 80, "" ) ) );
                          } // else
                        iSeed = StringSlicer.substring();
                        // Starts empty and changes only when the remainder test below is non-zero.
                        // The result is then passed as the second argument of the key lookup at
                        // the cast.
                        String strListKey = "";
                        if ( hmTmpMap.containsKey( StringSlicer.substring( 4, iSeed * 4 % iSeed != 0 ? StringSlicer.substring( 89, "" ) : "" ) ) )
                          {
                            iSeed = StringSlicer.substring();
                            if ( hmTmpMap.get( StringSlicer.substring( 66, iSeed * 5 % iSeed == 0 ? "" : StringSlicer.substring( 95, "" ) ) ) != null )
                              {
                                iSeed = StringSlicer.substring();
                                if ( iSeed * 4 % iSeed != 0 )
                                  {
                                    strListKey = StringSlicer.substring( 42, "" );
                                  }
                                // The value is cast to List, so a map or scalar under this key
                                // raises ClassCastException. Because ContentValues holds only
                                // single values, the list is serialized with Gson below.
                                List lEntries = (List) hmTmpMap.get( StringSlicer.substring( 36, strListKey ) );
                                Gson gson = new Gson();
                                
                                iSeed = StringSlicer.substring();
                                // Stored as one JSON string; for example, a list of two maps
                                // becomes a JSON array text with two objects.
                                cv.put( StringSlicer.substring( 147, iSeed * 5 % iSeed == 0 ? "" : LabelStringDecoder.regionMatches( "", 96 ) ),
                                        gson.toJson( lEntries ) );
                              }
                          }
                        // The row is collected here and then inserted immediately, so each
                        // non-null entry costs one provider insert call.
                        alCVs.add( cv );
                        ContentResolver cr;
                        // Inserts go through UserChannelsProvider.CONTENT_URI one row at a time.
                        // If a later entry throws, earlier rows from the same run stay inserted.
                        cr = Integer.parseInt( "" ) != 0 ? null : context.getContentResolver();
                        cr.insert(
                                UserChannelsProvider.CONTENT_URI,
                                cv);
                      }
                    
                  } // for ( Map hmTmpMap : alChannels )
              } // if ( !alChannels.isEmpty() )
          } // if ( iReturnCode == 0 )
      } // if ( this.responseData != null )
  } // private void importChannels( Context context )
  
}
