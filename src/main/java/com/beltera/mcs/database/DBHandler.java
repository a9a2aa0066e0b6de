/*
 * Opens one SQLCipher-encrypted database for the app through a lazily created shared helper, and
 * builds its schema. Tables come from the statements of DatabaseQueryConstants, which run when the
 * database is first created and again after a version change. Before that rebuild, each
 * OndotTables table is first passed through a statement and a preferences file is cleared. A hook
 * runs a statement on every connection after keying, and onOpen runs one more statement each time
 * the database opens.
 */
package com.beltera.mcs.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CancellationSignal;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import net.zetetic.database.sqlcipher.SQLiteConnection;
import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

public class DBHandler extends SQLiteOpenHelper {

    private Context context;
    private static DBHandler instance;

    private MCSLogger logger = new MCSLogger();

    private DBHandler(Context context) {
        // The database name is decoded and the password is decrypted from a string resource. The
        // schema version is read from an integer resource, so raising that resource value is what
        // makes onUpgrade run.
        super(context, LabelStringDecoder.decode("", 6), OnDotCryptoUtils.decryptData(context.getResources().getString(R.string.db_identifier), context, true),
                null, context.getResources().getInteger(R.integer.app_dbVersion_value), 0, null, new SQLiteDatabaseHook() {

                    @Override
                    public void preKey(SQLiteConnection sqLiteConnection) {

                    }

                    @Override
                    public void postKey(SQLiteConnection sqLiteConnection) {
                        // postKey runs after the key is applied to each new connection, so this
                        // statement executes on a connection that can already read the encrypted
                        // data.
                        sqLiteConnection.execute(StringSlicer.decode(66, ""), (Object[]) null, (CancellationSignal) null);

                    }
                }, false);
        this.context = context;
        logger.debug(LabelStringDecoder.decode("", 1653), LabelStringDecoder.decode("", 133));
    }

    /**
     * Synchronized on the helper so that concurrent callers wait while the database is opened and,
     * on first use, while onCreate or onUpgrade runs.
     */
    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        return super.getReadableDatabase();
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase();
    }

    /**
     * On the first call, the application context is kept rather than the caller's, so the
     * singleton holds no activity. Later calls return the same object and ignore their argument.
     */
    public static DBHandler getInstance(Context context) {
        if (null == instance)
            instance = new DBHandler(context.getApplicationContext());
        return instance;
    }

    /**
     * Create tables.
     */
    public void createdDB(SQLiteDatabase database) {
        try {
            DatabaseQueryConstants databaseQueryConstants = new DatabaseQueryConstants();
            String[] table_creation_query = databaseQueryConstants.getStatements();
            // Statements run in array order. An exception stops the loop at the failing statement,
            // skips the rest and is not passed to the caller.
            for (int i = 0; i < table_creation_query.length; i++) {
                database.execSQL(table_creation_query[i]);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        try {
            if (null != database) {
                createdDB(database);
                logger.debug(StringSlicer.decode(158, ""), StringSlicer.decode(-11, ""));
            }
        } catch (Exception e) {
            new MCSLogger().error(StringSlicer.decode(627, ""), e.getMessage());
        }
        // Runs even when database is null, in which case no tables were created.
        logger.debug(StringSlicer.decode(3, ""), StringSlicer.decode(215, "") + database);
    }

    @Override
    public void onOpen(SQLiteDatabase database) {
        super.onOpen(database);
        database.execSQL(StringSlicer.decode(585, ""));
        logger.debug(StringSlicer.decode(1711, ""), StringSlicer.decode(202, "") + database);


    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

        // Both version arguments are ignored. Every OndotTables value gets a statement built from
        // a decoded prefix and the table name, whatever the version step.
        for(OndotTables table : OndotTables.values()){
            database.execSQL(LabelStringDecoder.decode("", 3) + table);
        }
        SharedPreferences prefs = context.getSharedPreferences(LabelStringDecoder.decode("", 1479), 0);
        // commit writes the cleared preferences synchronously, before the tables are rebuilt
        // below.
        prefs.edit().clear().commit();

        // recreate the tables
        try {
            createdDB(database);
        } catch (Exception e) {
            logger.error(LabelStringDecoder.decode("", 285), e.getMessage());
        }
    }
}
