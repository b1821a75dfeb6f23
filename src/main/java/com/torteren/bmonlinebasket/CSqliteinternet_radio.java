/*
 * Keeps internet radio station records in a local SQLite table behind a singleton
 * SQLiteOpenHelper, mapping each row to a Cinternet_radio with six columns: CLSID, country,
 * language, station, server and an image blob. Rows are written through AddNew_internet_radio and
 * Update_internet_radio, and AddRecords upserts a JSON array by first looking each CLSID up with
 * Get_internet_radio to choose between them. Every reader builds objects column by column from a
 * cursor in the same way. Most methods catch NullPointerException and SQLiteException and only
 * print them, so callers get false, null or a partly filled list instead of an exception. Several
 * methods close the database after use; the next getWritableDatabase or getReadableDatabase call
 * opens it again.
 */
package com.torteren.bmonlinebasket;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// internet radio


class CSqliteinternet_radio extends SQLiteOpenHelper {
    private static final String LOG = "DatabaseHelper";

    /**
     * Serves both as the database file name and as the prefix of every column name but CLSID, so
     * KEY_RADIO_COUNTRY becomes "internet_radio_RADIO_COUNTRY".
     */
    private static final String DATABASE_NAME = "internet_radio";
    private static final String TABLE_internet_radio = "internet_radio";



    /**
     * The one column without the prefix, which is why AddRecords can pass the literal "CLSID" as a
     * column name to Get_internet_radio; any other column must be named with its full prefixed
     * name.
     */
    private static final String KEY_CLSID = "CLSID";
    private static final String KEY_RADIO_COUNTRY = DATABASE_NAME + "_RADIO_COUNTRY";
    private static final String KEY_RADIO_LANG = DATABASE_NAME + "_RADIO_LANG";
    private static final String KEY_RADIO_SATION = DATABASE_NAME + "_RADIO_SATION";
    private static final String KEY_USER_SERVER = DATABASE_NAME + "_USER_SERVER";
    private static final String KEY_USER_SATIONIMAGE = DATABASE_NAME + "_USER_SATIONIMAGE";
    /**
     * Filled in the constructor with the five text column names, in table order; it is read only
     * by the ordered getAllDataObjects.
     */
    private List<String> m_Table_ItemNames = null;

    /**
     * Created lazily by getInstance; the constructor is public as well, so further helpers on the
     * same database file can still be made directly.
     */
    private static CSqliteinternet_radio m_sInstance;
    /**
     * All columns are TEXT except the image, which is BLOB. The table has no primary key or unique
     * constraint, so a CLSID stays unique only through the lookup in AddRecords and the random
     * UUID given in AddNew_internet_radio.
     */
    private static final String CREATE_TABLE_internet_radio = "CREATE TABLE "
            + TABLE_internet_radio +
                "("
                + KEY_CLSID + " TEXT," +
                KEY_RADIO_COUNTRY + " TEXT," +
                KEY_RADIO_LANG + " TEXT," +
                KEY_RADIO_SATION + " TEXT," +
                KEY_USER_SERVER + " TEXT," +
                KEY_USER_SATIONIMAGE + " BLOB"
                +
                ")";

    /**
     * Passed to the helper's constructor; raising it makes the helper call onUpgrade with the old
     * and new numbers the next time the database is opened.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Synchronized, so two threads calling it at the same time both get the same single instance.
     */
    public static synchronized CSqliteinternet_radio getInstance(Context context) {

        // Use the application context, which will ensure that you
        // don't accidentally leak an Activity's context.
        if (m_sInstance == null) {
            m_sInstance = new CSqliteinternet_radio(context.getApplicationContext());
        }
        return m_sInstance;
    }

    public CSqliteinternet_radio(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // The list holds the text columns only; the image column is not added.
        m_Table_ItemNames = new ArrayList<String>();
        m_Table_ItemNames.add(KEY_CLSID);
        m_Table_ItemNames.add(KEY_RADIO_COUNTRY);
        m_Table_ItemNames.add(KEY_RADIO_LANG);
        m_Table_ItemNames.add(KEY_RADIO_SATION);
        m_Table_ItemNames.add(KEY_USER_SERVER);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs when the database file is first created; a failing CREATE statement is printed and
        // not rethrown, so opening the database still succeeds.
        try {
            db.execSQL(CREATE_TABLE_internet_radio);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table already exists at this point, so the CREATE statement fails and onCreate
        // prints the error; no column is changed and no row is removed.
        onCreate(db);
    }

    /**
     * Inserts one row from the object. An empty CLSID is replaced by a random UUID on the caller's
     * own object, so the caller can read the new id afterwards. The result is true once every step
     * has run without a NullPointerException or SQLiteException; a null CLSID throws at length()
     * and gives false.
     */
    boolean AddNew_internet_radio(Cinternet_radio _object) {
        boolean b_ok=false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            if (_object.Getclsid().length()==0)
                _object.Setclsid(UUID.randomUUID().toString());
            values.put(KEY_CLSID, _object.Getclsid());
            values.put(KEY_RADIO_COUNTRY, _object.Getradio_country());
            values.put(KEY_RADIO_LANG, _object.Getradio_lang());
            values.put(KEY_RADIO_SATION, _object.Getradio_sation());
            values.put(KEY_USER_SERVER, _object.Getuser_server());
            values.put(KEY_USER_SATIONIMAGE, _object.Get_Blob_user_sationimage());
            // Inserting Row
            db.insert(TABLE_internet_radio, null, values);
            db.close(); // Closing database connection
            b_ok = true;

        } catch (NullPointerException e) {

            // The exception is wrapped in an IOException and caught at once only to print its
            // stack trace; nothing reaches the caller, and the same pattern recurs in the methods
            // below.
            try {
                throw new IOException(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } catch (SQLiteException e) {
            try {
                throw new IOException(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return b_ok;
    }

    /**
     * Rewrites every row whose CLSID equals id, replacing all six columns, CLSID included, with
     * the object's values. If the object carries a different CLSID than id, the row is stored
     * under the new one. Returns true when at least one row changed, so an id with no matching row
     * gives false.
     */
    boolean Update_internet_radio(Cinternet_radio _object, String id) {
        int i_ok = 0;
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_CLSID, _object.Getclsid());
        values.put(KEY_RADIO_COUNTRY, _object.Getradio_country());
        values.put(KEY_RADIO_LANG, _object.Getradio_lang());
        values.put(KEY_RADIO_SATION, _object.Getradio_sation());
        values.put(KEY_USER_SERVER, _object.Getuser_server());
        values.put(KEY_USER_SATIONIMAGE, _object.Get_Blob_user_sationimage());

        try {
            // updating row
            i_ok = db.update(TABLE_internet_radio, values, KEY_CLSID + " = ?", new String[]{id});

        } catch (SQLiteException e) {
            try {
                throw new IOException(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        db.close(); // Closing database connection

        return i_ok > 0;
    }

    /**
     * Returns every row keyed by its CLSID text. A null CLSID becomes the key "null" through
     * String.valueOf, and when two rows share a CLSID the later row replaces the earlier one in
     * the map.
     */
    public HashMap<String, Cinternet_radio> getHashMapObjects() {

        HashMap<String, Cinternet_radio> list = new HashMap<String, Cinternet_radio>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_internet_radio;

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            // looping through all rows and adding to the map
            if (cursor.moveToFirst()) {
                do {
                    Cinternet_radio _object = new Cinternet_radio();
                    // Each column is looked up by name with getColumnIndex, so the mapping does
                    // not depend on the order of columns in the table; the same mapping recurs in
                    // every reader below.
                    _object.Setclsid(cursor.getString(cursor.getColumnIndex(KEY_CLSID)));
                    _object.Setradio_country(cursor.getString(cursor.getColumnIndex(KEY_RADIO_COUNTRY)));
                    _object.Setradio_lang(cursor.getString(cursor.getColumnIndex(KEY_RADIO_LANG)));
                    _object.Setradio_sation(cursor.getString(cursor.getColumnIndex(KEY_RADIO_SATION)));
                    _object.Setuser_server(cursor.getString(cursor.getColumnIndex(KEY_USER_SERVER)));
                    _object.Set_Blob_user_sationimage(cursor.getBlob(cursor.getColumnIndex(KEY_USER_SATIONIMAGE)));
                    list.put(String.valueOf(_object.Getclsid()),_object);


                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (NullPointerException e) {

            try {
                throw new IOException(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } catch (SQLiteException e) {
            try {
                throw new IOException(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        // After a caught exception this still returns the map, holding the rows read before the
        // failure.
        return list;
    }


    public void RemoveAllObject() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every row but keeps the table, so later inserts need no onCreate.
        db.execSQL("delete from " + TABLE_internet_radio);
        db.close();
    }

    /**
     * where_clause is not a filter but the ORDER BY column: ("CLSID", false) queries every row
     * ordered by "CLSID DESC  ". The column name is put into the SQL text as given.
     */
    public List<Cinternet_radio> getAllDataObjects(String where_clause, boolean asc) {
        Iterator<String> i = m_Table_ItemNames.iterator();
        if (!i.hasNext() || !i.next().contains(""))
            return null;


        List<Cinternet_radio> list = new ArrayList<Cinternet_radio>();
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = null;
            // asc picks the sort direction appended to the column name.
            if (!asc)
                cursor = db.query(TABLE_internet_radio, null, null, null, null, null, where_clause + " DESC  ", null);
            else
                cursor = db.query(TABLE_internet_radio, null, null, null, null, null, where_clause + " ASC  ", null);


            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    Cinternet_radio _object = new Cinternet_radio();
                    _object.Setclsid(cursor.getString(cursor.getColumnIndex(KEY_CLSID)));
                    _object.Setradio_country(cursor.getString(cursor.getColumnIndex(KEY_RADIO_COUNTRY)));
                    _object.Setradio_lang(cursor.getString(cursor.getColumnIndex(KEY_RADIO_LANG)));
                    _object.Setradio_sation(cursor.getString(cursor.getColumnIndex(KEY_RADIO_SATION)));
                    _object.Setuser_server(cursor.getString(cursor.getColumnIndex(KEY_USER_SERVER)));
                    _object.Set_Blob_user_sationimage(cursor.getBlob(cursor.getColumnIndex(KEY_USER_SATIONIMAGE)));
                    list.add(_object);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (NullPointerException e) {

            try {
                throw new IOException(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } catch (SQLiteException e) {
            try {
                throw new IOException(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Returns the rows whose column where_clause equals where. The column name is concatenated
     * into the SQL text, while the value is bound to the "?" placeholder: ("CLSID", "abc") runs
     * "SELECT  * FROM internet_radio where CLSID=?" with "abc" as its argument.
     */
    public List<Cinternet_radio> getAllDataObjects(String where_clause, String where) {
        List<Cinternet_radio> list = new ArrayList<Cinternet_radio>();
        String selectQuery = "SELECT  * FROM " + TABLE_internet_radio+" where "+ where_clause+"=?";
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(where)});

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    Cinternet_radio _object = new Cinternet_radio();
                    _object.Setclsid(cursor.getString(cursor.getColumnIndex(KEY_CLSID)));
                    _object.Setradio_country(cursor.getString(cursor.getColumnIndex(KEY_RADIO_COUNTRY)));
                    _object.Setradio_lang(cursor.getString(cursor.getColumnIndex(KEY_RADIO_LANG)));
                    _object.Setradio_sation(cursor.getString(cursor.getColumnIndex(KEY_RADIO_SATION)));
                    _object.Setuser_server(cursor.getString(cursor.getColumnIndex(KEY_USER_SERVER)));
                    _object.Set_Blob_user_sationimage(cursor.getBlob(cursor.getColumnIndex(KEY_USER_SATIONIMAGE)));
                    list.add(_object);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (NullPointerException e) {

            try {
                throw new IOException(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } catch (SQLiteException e) {
            try {
                throw new IOException(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        return list;
    }

    /**
     * Inserts or updates each record, keyed by CLSID. Missing keys become "" through optString. A
     * new record with an empty CLSID gets a UUID in AddNew_internet_radio. A JSONException makes
     * this return false, and records before the failing one are already stored. A failed insert
     * or update also gives false, and the other records are still stored.
     */
    boolean AddRecords(JSONArray records_array) {
        boolean b_ok = true;
        JSONObject m_JSONobject = null;
        try {
            for (int index_loop = 0; index_loop < records_array.length(); index_loop++) {

                boolean b_new = true;
                m_JSONobject = records_array.getJSONObject(index_loop);
                // The lookup by CLSID decides between insert and update. A record without CLSID
                // looks up rows whose stored CLSID is "", and if none exists it is inserted and
                // then given a UUID.
                Cinternet_radio m_internet_radio = Get_internet_radio("CLSID", m_JSONobject.optString("CLSID"));
                if (m_internet_radio != null) {
                    b_new = false;
                }
                else
                    m_internet_radio=new Cinternet_radio();

                // Every text field is overwritten from the JSON. The image is not read from the
                // JSON, so an existing row keeps the blob loaded by the lookup, since
                // Update_internet_radio writes it back unchanged.
                m_internet_radio.Setclsid(m_JSONobject.optString("CLSID"));
                m_internet_radio.Setradio_country(m_JSONobject.optString("RADIO_COUNTRY"));
                m_internet_radio.Setradio_lang(m_JSONobject.optString("RADIO_LANG"));
                m_internet_radio.Setradio_sation(m_JSONobject.optString("RADIO_SATION"));
                // the server address is stored encrypted
                m_internet_radio.Setuser_server(AESEncryptionDecryption.getInstance().encrypt(m_JSONobject.optString("USER_SERVER"),"YOUR_AES_KEY"));


                // The &= keeps b_ok false once any record fails, while the loop still goes on with
                // the remaining records.
                if (b_new)
                    b_ok &= AddNew_internet_radio(m_internet_radio);
                else
                    b_ok &= Update_internet_radio(m_internet_radio, m_internet_radio.Getclsid());

            }
        } catch (JSONException e) {
            e.printStackTrace();
            b_ok = false;
        }

        return b_ok;
    }

    /**
     * Queries with DISTINCT and passes where_clause as the GROUP BY column, so the result holds
     * one row per distinct value of that column, with SQLite choosing which row stands for each
     * group. The result is null only when opening or querying fails before the list is created.
     */
    public List<Cinternet_radio> FindDistinctObjects(String where_clause, String where) {
        List<Cinternet_radio> list = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            cursor = db.query(true, TABLE_internet_radio, null, null, null, where_clause, null, null, null);

            list = new ArrayList<Cinternet_radio>();
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    Cinternet_radio m_internet_radio = new Cinternet_radio();
                    m_internet_radio.Setclsid(cursor.getString(cursor.getColumnIndex(KEY_CLSID)));
                    m_internet_radio.Setradio_country(cursor.getString(cursor.getColumnIndex(KEY_RADIO_COUNTRY)));
                    m_internet_radio.Setradio_lang(cursor.getString(cursor.getColumnIndex(KEY_RADIO_LANG)));
                    m_internet_radio.Setradio_sation(cursor.getString(cursor.getColumnIndex(KEY_RADIO_SATION)));
                    m_internet_radio.Setuser_server(cursor.getString(cursor.getColumnIndex(KEY_USER_SERVER)));
                    m_internet_radio.Set_Blob_user_sationimage(cursor.getBlob(cursor.getColumnIndex(KEY_USER_SATIONIMAGE)));
                    list.add(m_internet_radio);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (NullPointerException e) {

            try {
                throw new IOException(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } catch (SQLiteException e) {

            try {
                throw new IOException(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        return list;
    }


    /**
     * Gson fills a Cinternet_radio from the JSON text and the object is inserted as a new row. A
     * null string, or JSON that Gson turns into null, gives true with nothing inserted; malformed
     * JSON makes Gson throw, and that exception is not caught here.
     */
    public boolean AddNewJsoninternet_radioObject(String jsonString) {
        Cinternet_radio _object;
        boolean b_ok = true;
        if (jsonString != null) {
            Gson gson = new Gson();
            _object = gson.fromJson(jsonString, Cinternet_radio.class);

            if (_object != null)
                b_ok = this.AddNew_internet_radio(_object);
        }

        return b_ok;
    }

    public boolean RemoveObject(String id) {
        SQLiteDatabase db = this.getWritableDatabase();

        // delete row
        boolean b_ok = db.delete(TABLE_internet_radio, KEY_CLSID + "=?", new String[]{String.valueOf(id)}) > 0;

        db.close();

        return b_ok;
    }

    /**
     * Same column-and-value query as the filtered getAllDataObjects, but it returns only the first
     * matching row as an object, or null when no row matches or a caught exception occurs.
     */
    public Cinternet_radio Get_internet_radio(String where_clause, String where) {
        Cinternet_radio _object = null;
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT  * FROM " + TABLE_internet_radio+" where "+ where_clause+"=?";

        try {
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(where)});

            // only the first matching row is returned
            if (cursor.moveToFirst()) {
                _object = new Cinternet_radio();
                _object.Setclsid(cursor.getString(cursor.getColumnIndex(KEY_CLSID)));
                _object.Setradio_country(cursor.getString(cursor.getColumnIndex(KEY_RADIO_COUNTRY)));
                _object.Setradio_lang(cursor.getString(cursor.getColumnIndex(KEY_RADIO_LANG)));
                _object.Setradio_sation(cursor.getString(cursor.getColumnIndex(KEY_RADIO_SATION)));
                _object.Setuser_server(cursor.getString(cursor.getColumnIndex(KEY_USER_SERVER)));
                _object.Set_Blob_user_sationimage(cursor.getBlob(cursor.getColumnIndex(KEY_USER_SATIONIMAGE)));
                cursor.close();
                return _object;
            }
            cursor.close();
        } catch (NullPointerException e) {

            try {
                throw new IOException(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } catch (SQLiteException e) {

            try {
                throw new IOException(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        return _object;
    }

    /**
     * Scans every row in table order and compares each CLSID with id in Java, returning the first
     * exact match or null. No exception is caught here, so database errors reach the caller.
     */
    public Cinternet_radio Get_internet_radio(String id) {

        SQLiteDatabase db = this.getReadableDatabase();

        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_internet_radio + ";";

        Cursor cursor = db.rawQuery(selectQuery, null);

        // looking through all rows for the given CLSID
        if (cursor.moveToFirst()) {
            do {
                if (cursor.getString(cursor.getColumnIndex(KEY_CLSID)).equals(id)) {
                    Cinternet_radio _object = new Cinternet_radio();
                    _object.Setclsid(cursor.getString(cursor.getColumnIndex(KEY_CLSID)));
                    _object.Setradio_country(cursor.getString(cursor.getColumnIndex(KEY_RADIO_COUNTRY)));
                    _object.Setradio_lang(cursor.getString(cursor.getColumnIndex(KEY_RADIO_LANG)));
                    _object.Setradio_sation(cursor.getString(cursor.getColumnIndex(KEY_RADIO_SATION)));
                    _object.Setuser_server(cursor.getString(cursor.getColumnIndex(KEY_USER_SERVER)));
                    _object.Set_Blob_user_sationimage(cursor.getBlob(cursor.getColumnIndex(KEY_USER_SATIONIMAGE)));
                    cursor.close();
                    return _object;
                }
            } while (cursor.moveToNext());
        }
        cursor.close();

        return null;
    }

    public void closeDB() {
        // getReadableDatabase opens the database when it is closed, so this call opens it if
        // needed and then closes it.
        SQLiteDatabase db = this.getReadableDatabase();
        if (db != null && db.isOpen())
            db.close();
    }


    private String getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date(0, 0, 0);
        return dateFormat.format(date);
    }

    /**
     * Returns every row in the order the query yields them, with no filter or sort; after a caught
     * exception the rows read so far are returned.
     */
    public List<Cinternet_radio> getAllDataObjects() {
        List<Cinternet_radio> list = new ArrayList<Cinternet_radio>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_internet_radio;

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    Cinternet_radio _object = new Cinternet_radio();
                    _object.Setclsid(cursor.getString(cursor.getColumnIndex(KEY_CLSID)));
                    _object.Setradio_country(cursor.getString(cursor.getColumnIndex(KEY_RADIO_COUNTRY)));
                    _object.Setradio_lang(cursor.getString(cursor.getColumnIndex(KEY_RADIO_LANG)));
                    _object.Setradio_sation(cursor.getString(cursor.getColumnIndex(KEY_RADIO_SATION)));
                    _object.Setuser_server(cursor.getString(cursor.getColumnIndex(KEY_USER_SERVER)));
                    _object.Set_Blob_user_sationimage(cursor.getBlob(cursor.getColumnIndex(KEY_USER_SATIONIMAGE)));
                    list.add(_object);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (NullPointerException e) {

            try {
                throw new IOException(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } catch (SQLiteException e) {
            try {
                throw new IOException(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return list;
    }

}
