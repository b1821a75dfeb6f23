/*
 * Keeps a local SQLite table of configuration rows and converts between those rows, Config_table
 * objects and JSON. Each row holds eleven text fields and one image blob. Callers share one helper
 * from getInstance. Write methods insert a row, update by CLSID, upsert a JSONArray or add a
 * Gson-parsed object. Read methods load all rows, rows matching one column, sorted rows, one row
 * per distinct value or a CLSID-keyed map, and each copies the same twelve columns. The schema has
 * no key or unique constraint on CLSID, so on the insert path only AddNew_CONFIG_TABLE's lookup
 * keeps duplicates out.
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
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several write methods close the database when done. The helper reopens it on the next
 * getWritableDatabase or getReadableDatabase call, so later methods still work, but any
 * SQLiteDatabase handle obtained from this helper and still held elsewhere is closed at that
 * moment too.
 */
class CSqliteCONFIG_TABLE extends SQLiteOpenHelper {

    // Logcat tag
    private static final String LOG = "DatabaseHelper";

    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "CONFIG_TABLE";

    // Table Names
    private static final String TABLE_CONFIG_TABLE = "CONFIG_TABLE";

    /**
     * Column names in table order without the image column, eleven entries in all. The constructor
     * fills it, and only the sorted getAllDataObjects overload reads it.
     */
    private List<String> m_Table_ItemNames=null;

    // Common column names
    private static final String KEY_CLSID = "CONFIG_TABLE_CLSID";

    // CONFIG_TABLE Table - column names
    private static final String KEY_CONFIG_COUNTRY = "CONFIG_TABLE_CONFIG_COUNTRY";
    private static final String KEY_CONFIG_STATE = "CONFIG_TABLE_CONFIG_STATE";
    private static final String KEY_CONFIG_CITY = "CONFIG_TABLE_CONFIG_CITY";
    private static final String KEY_GROUP_ZONE = "CONFIG_TABLE_GROUP_ZONE";
    private static final String KEY_CONFIG_SHOPID = "CONFIG_TABLE_CONFIG_SHOPID";
    private static final String KEY_CONFIG_SHOPNAME = "CONFIG_TABLE_CONFIG_SHOPNAME";
    private static final String KEY_CONFIG_MOBILE = "CONFIG_TABLE_CONFIG_MOBILE";
    private static final String KEY_CONFIG_GMAP = "CONFIG_TABLE_CONFIG_GMAP";
    private static final String KEY_CONFIG_MQTTSVR = "CONFIG_TABLE_CONFIG_MQTTSVR";
    private static final String KEY_CONFIG_LANG = "CONFIG_TABLE_CONFIG_LANG";
    /**
     * The only BLOB column. It is written and read together with the others, but it is absent from
     * m_Table_ItemNames and AddRecords never sets it from JSON.
     */
    private static final String KEY_CONFIG_IMAGE = "CONFIG_TABLE_CONFIG_IMAGE";

    // Table Create Statements
    // CONFIG_TABLE table create statement
    private static final String CREATE_TABLE_CONFIG_TABLE = "CREATE TABLE "
            + TABLE_CONFIG_TABLE + "(" + KEY_CLSID + " TEXT," + KEY_CONFIG_COUNTRY
            + " TEXT," + KEY_CONFIG_STATE + " TEXT," + KEY_CONFIG_CITY
            + " TEXT," + KEY_GROUP_ZONE + " TEXT," + KEY_CONFIG_SHOPID
            + " TEXT," + KEY_CONFIG_SHOPNAME + " TEXT," + KEY_CONFIG_MOBILE
            + " TEXT," + KEY_CONFIG_GMAP + " TEXT," + KEY_CONFIG_MQTTSVR
            + " TEXT," + KEY_CONFIG_LANG + " TEXT," + KEY_CONFIG_IMAGE
            + " BLOB" + ")";


    //Instance of singleton class
    private static CSqliteCONFIG_TABLE m_sInstance;

    /**
     * Lazily creates one shared helper; being synchronized, two threads calling at once cannot
     * build two. Keeping the application context means no Activity passed in stays referenced by
     * the singleton.
     */
    public static synchronized CSqliteCONFIG_TABLE getInstance(Context context)
    {
        if (m_sInstance == null) {
            m_sInstance = new CSqliteCONFIG_TABLE(context.getApplicationContext());
        }
        return m_sInstance;
    }

    /**
     * The constructor is public, so code that calls it directly gets a separate helper over the
     * same database file rather than the shared instance.
     */
    public CSqliteCONFIG_TABLE(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

        m_Table_ItemNames= new ArrayList<String>();
        m_Table_ItemNames.add(KEY_CLSID);
        m_Table_ItemNames.add(KEY_CONFIG_COUNTRY);
        m_Table_ItemNames.add(KEY_CONFIG_STATE);
        m_Table_ItemNames.add(KEY_CONFIG_CITY);
        m_Table_ItemNames.add(KEY_GROUP_ZONE);
        m_Table_ItemNames.add(KEY_CONFIG_SHOPID);
        m_Table_ItemNames.add(KEY_CONFIG_SHOPNAME);
        m_Table_ItemNames.add(KEY_CONFIG_MOBILE);
        m_Table_ItemNames.add(KEY_CONFIG_GMAP);
        m_Table_ItemNames.add(KEY_CONFIG_MQTTSVR);
        m_Table_ItemNames.add(KEY_CONFIG_LANG);
    }

    /**
     * SQLiteOpenHelper calls this only when the database file does not exist yet, during the first
     * getWritableDatabase or getReadableDatabase call.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // creating required tables
        db.execSQL(CREATE_TABLE_CONFIG_TABLE);
    }

    /**
     * Runs the same create statement as onCreate, without dropping anything first.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // create new tables
        onCreate(db);
    }

    /**
     * Inserts one row unless the CLSID lookup finds a stored row first. Returns true once the
     * insert call has run, and false when the CLSID is taken or a null-pointer or SQLite error is
     * caught.
     */
    boolean AddNew_CONFIG_TABLE(Config_table obj_CONFIG_TABLE)
    {
        try
        {
            // Matches by SQL equality on the CLSID column. For example, if "A7" is already stored
            // once the result size is 1 and the method returns false; an empty result lets the
            // insert go ahead.
            if( getAllDataObjects(KEY_CLSID, obj_CONFIG_TABLE.Getclsid()).size() == 1)
            {
                return false;
            }

            // Opened inside the try, so a failure to open the database is caught here and turned
            // into false.
            SQLiteDatabase db = this.getWritableDatabase();
            // Every column is named in the values, so the new row gets whatever each getter
            // returns in all twelve columns.
            ContentValues values = new ContentValues();
            values.put(KEY_CLSID, obj_CONFIG_TABLE.Getclsid());
            values.put(KEY_CONFIG_COUNTRY, obj_CONFIG_TABLE.Getconfig_country());
            values.put(KEY_CONFIG_STATE, obj_CONFIG_TABLE.Getconfig_state());
            values.put(KEY_CONFIG_CITY, obj_CONFIG_TABLE.Getconfig_city());
            values.put(KEY_GROUP_ZONE, obj_CONFIG_TABLE.Getgroup_zone());
            values.put(KEY_CONFIG_SHOPID, obj_CONFIG_TABLE.Getconfig_shopid());
            values.put(KEY_CONFIG_SHOPNAME, obj_CONFIG_TABLE.Getconfig_shopname());
            values.put(KEY_CONFIG_MOBILE, obj_CONFIG_TABLE.Getconfig_mobile());
            values.put(KEY_CONFIG_GMAP, obj_CONFIG_TABLE.Getconfig_gmap());
            values.put(KEY_CONFIG_MQTTSVR, obj_CONFIG_TABLE.Getconfig_mqttsvr());
            values.put(KEY_CONFIG_LANG, obj_CONFIG_TABLE.Getconfig_lang());
            values.put(KEY_CONFIG_IMAGE, obj_CONFIG_TABLE.Get_Blob_config_image());

            // insert row
            db.insert(TABLE_CONFIG_TABLE, null, values);

            // Closes the shared connection; the next call on this helper reopens it.
            db.close();
            return true;
        }
        catch (NullPointerException e) {
            // Wrapping the error in an IOException and catching it at once only prints the stack
            // trace. Execution then falls through to the final return false.
            try {
                throw new IOException(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        catch (SQLiteException e) {
            try {
                throw new IOException(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Rewrites every column of the rows whose stored CLSID equals the CLSID argument, including
     * CLSID itself, taken from the object. Passing an object whose Getclsid differs from the
     * argument therefore renames the matched rows. Returns true when at least one row changed;
     * zero matches or a caught SQLiteException give false.
     */
    boolean Update_CONFIG_TABLE(Config_table obj_CONFIG_TABLE,String CLSID)
    {
        // Opened outside any try, so a failure to open the database reaches the caller instead of
        // returning false.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_CLSID, obj_CONFIG_TABLE.Getclsid());
        values.put(KEY_CONFIG_COUNTRY, obj_CONFIG_TABLE.Getconfig_country());
        values.put(KEY_CONFIG_STATE, obj_CONFIG_TABLE.Getconfig_state());
        values.put(KEY_CONFIG_CITY, obj_CONFIG_TABLE.Getconfig_city());
        values.put(KEY_GROUP_ZONE, obj_CONFIG_TABLE.Getgroup_zone());
        values.put(KEY_CONFIG_SHOPID, obj_CONFIG_TABLE.Getconfig_shopid());
        values.put(KEY_CONFIG_SHOPNAME, obj_CONFIG_TABLE.Getconfig_shopname());
        values.put(KEY_CONFIG_MOBILE, obj_CONFIG_TABLE.Getconfig_mobile());
        values.put(KEY_CONFIG_GMAP, obj_CONFIG_TABLE.Getconfig_gmap());
        values.put(KEY_CONFIG_MQTTSVR, obj_CONFIG_TABLE.Getconfig_mqttsvr());
        values.put(KEY_CONFIG_LANG, obj_CONFIG_TABLE.Getconfig_lang());
        values.put(KEY_CONFIG_IMAGE, obj_CONFIG_TABLE.Get_Blob_config_image());
        // updating row

        int nAffectedRow = 0;
        try{
            // The CLSID is bound as a selection argument, not written into the SQL text.
            nAffectedRow= db.update(TABLE_CONFIG_TABLE, values,KEY_CLSID +" = ?",new String[]{CLSID});
        }catch (SQLiteException e)
        {
            try {
                throw new IOException(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        // Also reached after a caught update failure, so the connection is closed on both paths.
        db.close();
        return  nAffectedRow>0;
    }

    /**
     * Loads every row into a map keyed by the row's CLSID. On a caught error the map holds only
     * the rows read before the failure.
     */
    public HashMap<String, Config_table> getHashMapObjects() {

        HashMap<String, Config_table> CONFIG_TABLEs = new HashMap<String, Config_table>();

        try
        {
            // Select All Query
            String selectQuery = "SELECT  * FROM " + TABLE_CONFIG_TABLE;

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor c = db.rawQuery(selectQuery, null);

            // looping through all rows and adding to list
            if (c.moveToFirst()) {
                do {
                    // Each column is looked up by name through getColumnIndex, so the result does
                    // not depend on the column order in the table.
                    Config_table objCONFIG_TABLE = new Config_table();
                    objCONFIG_TABLE.Setclsid(c.getString(c.getColumnIndex(KEY_CLSID)));
                    objCONFIG_TABLE.Setconfig_country(c.getString(c.getColumnIndex(KEY_CONFIG_COUNTRY)));
                    objCONFIG_TABLE.Setconfig_state(c.getString(c.getColumnIndex(KEY_CONFIG_STATE)));
                    objCONFIG_TABLE.Setconfig_city(c.getString(c.getColumnIndex(KEY_CONFIG_CITY)));
                    objCONFIG_TABLE.Setgroup_zone(c.getString(c.getColumnIndex(KEY_GROUP_ZONE)));
                    objCONFIG_TABLE.Setconfig_shopid(c.getString(c.getColumnIndex(KEY_CONFIG_SHOPID)));
                    objCONFIG_TABLE.Setconfig_shopname(c.getString(c.getColumnIndex(KEY_CONFIG_SHOPNAME)));
                    objCONFIG_TABLE.Setconfig_mobile(c.getString(c.getColumnIndex(KEY_CONFIG_MOBILE)));
                    objCONFIG_TABLE.Setconfig_gmap(c.getString(c.getColumnIndex(KEY_CONFIG_GMAP)));
                    objCONFIG_TABLE.Setconfig_mqttsvr(c.getString(c.getColumnIndex(KEY_CONFIG_MQTTSVR)));
                    objCONFIG_TABLE.Setconfig_lang(c.getString(c.getColumnIndex(KEY_CONFIG_LANG)));
                    objCONFIG_TABLE.Set_Blob_config_image(c.getBlob(c.getColumnIndex(KEY_CONFIG_IMAGE)));

                    // Rows sharing a CLSID collapse into one entry, the one that comes last in
                    // cursor order, because put replaces the earlier value.
                    CONFIG_TABLEs.put(String.valueOf(objCONFIG_TABLE.Getclsid()) , objCONFIG_TABLE);

                } while (c.moveToNext());
            }
            c.close();
        }
        catch (NullPointerException e) {
            try {
                throw new IOException(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        catch (SQLiteException e) {
            try {
                throw new IOException(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return CONFIG_TABLEs;
    }
    // ------------------------ "CONFIG_TABLE" table methods ----------------//

    public void RemoveAllObject() {

        // Deletes every row but keeps the table, so later inserts work without onCreate running
        // again. The connection is closed afterwards.
        SQLiteDatabase db = this.getWritableDatabase();

        db.execSQL("delete from "+ TABLE_CONFIG_TABLE);

        db.close();

    }

    /**
     * Returns all rows ordered by FLD_Name: descending when isAscending is false, ascending
     * otherwise. FLD_Name is placed in the ORDER BY text as it stands, so it must be a column name
     * such as KEY_CLSID.
     */
    public List<Config_table> getAllDataObjects(String FLD_Name, boolean isAscending) {

        Iterator<String> iterator = m_Table_ItemNames.iterator();
        while (iterator.hasNext()) {
            String sItemName = iterator.next();
            // contains("") is true for any string, so the first name in m_Table_ItemNames takes
            // this branch. The method returns inside the first pass, and the list contents do not
            // change the query.
            if ( sItemName.contains("") ) {
                List<Config_table> Config_tableList = new ArrayList<Config_table>();

                try {
                    // Opened inside the try, so a caught open or query error yields an empty list
                    // rather than an exception.
                    SQLiteDatabase db = this.getWritableDatabase();

                    Cursor c = null;

                    // Only the direction word differs between the two queries. For example,
                    // FLD_Name KEY_CONFIG_CITY with isAscending false sorts by
                    // "CONFIG_TABLE_CONFIG_CITY DESC".
                    if (isAscending == false) {
                        c = db.query(
                                TABLE_CONFIG_TABLE,  // The table to query
                                null,                   // The columns to return
                                null,                   // The columns for the WHERE clause
                                null,                   // The values for the WHERE clause
                                null,                   // don't group the rows
                                null,                   // don't filter by row groups
                                FLD_Name + " DESC  ",   // The sort order
                                null                    // no limit
                        );
                    } else {
                        c = db.query(
                                TABLE_CONFIG_TABLE,  // The table to query
                                null,                   // The columns to return
                                null,                   // The columns for the WHERE clause
                                null,                   // The values for the WHERE clause
                                null,                   // don't group the rows
                                null,                   // don't filter by row groups
                                FLD_Name + " ASC  ",    // The sort order
                                null                    // no limit
                        );
                    }

                    // looping through all rows and adding to list
                    if (c.moveToFirst()) {
                        do {
                            Config_table objCONFIG_TABLE = new Config_table();
                            objCONFIG_TABLE.Setclsid(c.getString(c.getColumnIndex(KEY_CLSID)));
                            objCONFIG_TABLE.Setconfig_country(c.getString(c.getColumnIndex(KEY_CONFIG_COUNTRY)));
                            objCONFIG_TABLE.Setconfig_state(c.getString(c.getColumnIndex(KEY_CONFIG_STATE)));
                            objCONFIG_TABLE.Setconfig_city(c.getString(c.getColumnIndex(KEY_CONFIG_CITY)));
                            objCONFIG_TABLE.Setgroup_zone(c.getString(c.getColumnIndex(KEY_GROUP_ZONE)));
                            objCONFIG_TABLE.Setconfig_shopid(c.getString(c.getColumnIndex(KEY_CONFIG_SHOPID)));
                            objCONFIG_TABLE.Setconfig_shopname(c.getString(c.getColumnIndex(KEY_CONFIG_SHOPNAME)));
                            objCONFIG_TABLE.Setconfig_mobile(c.getString(c.getColumnIndex(KEY_CONFIG_MOBILE)));
                            objCONFIG_TABLE.Setconfig_gmap(c.getString(c.getColumnIndex(KEY_CONFIG_GMAP)));
                            objCONFIG_TABLE.Setconfig_mqttsvr(c.getString(c.getColumnIndex(KEY_CONFIG_MQTTSVR)));
                            objCONFIG_TABLE.Setconfig_lang(c.getString(c.getColumnIndex(KEY_CONFIG_LANG)));
                            objCONFIG_TABLE.Set_Blob_config_image(c.getBlob(c.getColumnIndex(KEY_CONFIG_IMAGE)));
                            // adding to list
                            Config_tableList.add(objCONFIG_TABLE);
                        } while (c.moveToNext());
                    }
                    c.close();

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
                // Empty when the table has no rows. After a caught error it holds the rows read so
                // far.
                return Config_tableList;
            }else{
                return null;
            }
        }
        return  null;
    }

    /**
     * Returns every row whose FLD_NAME column equals FLD_Value, in query order. The column name is
     * built into the SQL text while the value is bound. An unknown column makes rawQuery throw
     * SQLiteException, which is caught and gives an empty list.
     */
    public List<Config_table> getAllDataObjects(String FLD_NAME,String FLD_Value) {

        List<Config_table> Config_tableList = new ArrayList<Config_table>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_CONFIG_TABLE +" where " + FLD_NAME +"=?";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // String.valueOf turns a null FLD_Value into the text "null". A null argument
            // therefore matches rows whose column holds that text, never SQL NULL rows.
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(FLD_Value)});

            // looping through all rows and adding to list
            if (c.moveToFirst()) {
                do {
                    Config_table objCONFIG_TABLE = new Config_table();
                    objCONFIG_TABLE.Setclsid(c.getString(c.getColumnIndex(KEY_CLSID)));
                    objCONFIG_TABLE.Setconfig_country(c.getString(c.getColumnIndex(KEY_CONFIG_COUNTRY)));
                    objCONFIG_TABLE.Setconfig_state(c.getString(c.getColumnIndex(KEY_CONFIG_STATE)));
                    objCONFIG_TABLE.Setconfig_city(c.getString(c.getColumnIndex(KEY_CONFIG_CITY)));
                    objCONFIG_TABLE.Setgroup_zone(c.getString(c.getColumnIndex(KEY_GROUP_ZONE)));
                    objCONFIG_TABLE.Setconfig_shopid(c.getString(c.getColumnIndex(KEY_CONFIG_SHOPID)));
                    objCONFIG_TABLE.Setconfig_shopname(c.getString(c.getColumnIndex(KEY_CONFIG_SHOPNAME)));
                    objCONFIG_TABLE.Setconfig_mobile(c.getString(c.getColumnIndex(KEY_CONFIG_MOBILE)));
                    objCONFIG_TABLE.Setconfig_gmap(c.getString(c.getColumnIndex(KEY_CONFIG_GMAP)));
                    objCONFIG_TABLE.Setconfig_mqttsvr(c.getString(c.getColumnIndex(KEY_CONFIG_MQTTSVR)));
                    objCONFIG_TABLE.Setconfig_lang(c.getString(c.getColumnIndex(KEY_CONFIG_LANG)));
                    objCONFIG_TABLE.Set_Blob_config_image(c.getBlob(c.getColumnIndex(KEY_CONFIG_IMAGE)));
                    // adding to list
                    Config_tableList.add(objCONFIG_TABLE);
                } while (c.moveToNext());
            }
            c.close();
        }
        catch (NullPointerException e) {
            try {
                throw new IOException(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        catch (SQLiteException e) {
            try {
                throw new IOException(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return Config_tableList;
    }

    /**
     * Upserts each JSON object by its "CLSID" member: a stored row is loaded and updated in place,
     * otherwise a new Config_table is inserted. optString gives an empty string for a missing
     * member, so an object without "CLSID" is stored under the empty CLSID. An empty array skips
     * the loop and returns true.
     */
    boolean AddRecords(JSONArray jArr) {

        boolean isNewRecord = true;
        boolean b_ok = true;

        try {
            for (int i = 0; i < jArr.length(); i++) {
                JSONObject c = jArr.getJSONObject(i);
                // Loading the stored object first keeps its image blob, because the loop below
                // never sets the image. A new object keeps whatever image the Config_table
                // constructor leaves.
                Config_table obj_Config_table = Get_CONFIG_TABLE(KEY_CLSID, c.optString("CLSID"));
                if (obj_Config_table == null) {
                    obj_Config_table = new Config_table();
                    isNewRecord = true;
                } else {
                    isNewRecord = false;
                }

                // Every text field is overwritten from the JSON, so a member missing from an
                // object replaces the stored value with an empty string.
                obj_Config_table.Setclsid(c.optString("CLSID"));
                obj_Config_table.Setconfig_country(c.optString("CONFIG_COUNTRY"));
                obj_Config_table.Setconfig_state(c.optString("CONFIG_STATE"));
                obj_Config_table.Setconfig_city(c.optString("CONFIG_CITY"));
                obj_Config_table.Setgroup_zone(c.optString("GROUP_ZONE"));
                obj_Config_table.Setconfig_shopid(c.optString("CONFIG_SHOPID"));
                obj_Config_table.Setconfig_shopname(c.optString("CONFIG_SHOPNAME"));
                obj_Config_table.Setconfig_mobile(c.optString("CONFIG_MOBILE"));
                obj_Config_table.Setconfig_gmap(c.optString("CONFIG_GMAP"));
                obj_Config_table.Setconfig_mqttsvr(c.optString("CONFIG_MQTTSVR"));
                obj_Config_table.Setconfig_lang(c.optString("CONFIG_LANG"));

                // Each element is looked up after earlier ones are written. A CLSID repeated in
                // the array is inserted by its first element and updated by later ones, so the
                // last values win. Each add or update closes the connection, and the next lookup
                // reopens it.
                if (isNewRecord) {
                    b_ok &= AddNew_CONFIG_TABLE(obj_Config_table);
                } else {
                    // The JSON CLSID serves both as the new value and as the match, so the row
                    // keeps its CLSID.
                    b_ok &= Update_CONFIG_TABLE(obj_Config_table, obj_Config_table.Getclsid());
                }
            }
            // true means every element parsed and was stored. A failed add or update makes it
            // false, and the other elements are still stored. A JSONException stops at that
            // element and returns false, but rows written for earlier elements stay.
            return b_ok;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  false;
    }

    /**
     * Runs a DISTINCT query over all columns grouped by FLD_Name, giving one row per distinct
     * value of that column. Which row of a group supplies the other columns is left to SQLite.
     */
    public List<Config_table> FindDistinctObjects(String FLD_Name,String FLD_Value) {

        List<Config_table> Config_tableList = null;

        try {
                SQLiteDatabase db = this.getWritableDatabase();
                Cursor c = db.query(   true, //The distinct flag
                        TABLE_CONFIG_TABLE,  // The table to query
                        null,                   // The columns to return
                        null,                   // The columns for the WHERE clause
                        null,                   // The values for the WHERE clause
                        FLD_Name,               // group the rows by this field
                        null,                   // don't filter by row groups
                        null,                   // no sort order
                        null                    // no limit
                );

                // Created only after the query succeeds. If opening or querying throws a caught
                // error, the method returns null; a successful query on an empty table returns an
                // empty list.
                Config_tableList = new ArrayList<Config_table>();
                // looping through all rows and adding to list
                if (c.moveToFirst()) {
                    do {
                        Config_table objCONFIG_TABLE = new Config_table();
                        objCONFIG_TABLE.Setclsid(c.getString(c.getColumnIndex(KEY_CLSID)));
                        objCONFIG_TABLE.Setconfig_country(c.getString(c.getColumnIndex(KEY_CONFIG_COUNTRY)));
                        objCONFIG_TABLE.Setconfig_state(c.getString(c.getColumnIndex(KEY_CONFIG_STATE)));
                        objCONFIG_TABLE.Setconfig_city(c.getString(c.getColumnIndex(KEY_CONFIG_CITY)));
                        objCONFIG_TABLE.Setgroup_zone(c.getString(c.getColumnIndex(KEY_GROUP_ZONE)));
                        objCONFIG_TABLE.Setconfig_shopid(c.getString(c.getColumnIndex(KEY_CONFIG_SHOPID)));
                        objCONFIG_TABLE.Setconfig_shopname(c.getString(c.getColumnIndex(KEY_CONFIG_SHOPNAME)));
                        objCONFIG_TABLE.Setconfig_mobile(c.getString(c.getColumnIndex(KEY_CONFIG_MOBILE)));
                        objCONFIG_TABLE.Setconfig_gmap(c.getString(c.getColumnIndex(KEY_CONFIG_GMAP)));
                        objCONFIG_TABLE.Setconfig_mqttsvr(c.getString(c.getColumnIndex(KEY_CONFIG_MQTTSVR)));
                        objCONFIG_TABLE.Setconfig_lang(c.getString(c.getColumnIndex(KEY_CONFIG_LANG)));
                        objCONFIG_TABLE.Set_Blob_config_image(c.getBlob(c.getColumnIndex(KEY_CONFIG_IMAGE)));
                        // adding to list
                        Config_tableList.add(objCONFIG_TABLE);
                    } while (c.moveToNext());
                }
                c.close();
            }
        catch (NullPointerException e) {
            try {
                throw new IOException(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        catch (SQLiteException e) {
            try {
                throw new IOException(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return Config_tableList;
    }

    /**
     * Parses one JSON object with Gson onto Config_table's fields and inserts it through
     * AddNew_CONFIG_TABLE, so an existing CLSID returns false. When Gson yields null, nothing is
     * written and true is returned. Malformed JSON raises Gson's JsonSyntaxException, which is not
     * caught here.
     */
    public boolean AddNewJsonCONFIG_TABLEObject(String jsonCONFIG_TABLEObject){

        // convert string to object
        Gson gson = new Gson();

        Config_table obj_Config_table = gson.fromJson(jsonCONFIG_TABLEObject, Config_table.class);

        if(obj_Config_table != null) {
            return AddNew_CONFIG_TABLE(obj_Config_table);
        }
        return  true;
    }

    // Delete a single row
    public boolean RemoveObject(String clsid) {
        // Deletes every row with this CLSID, not only the first, and returns true when at least
        // one was removed. Errors from opening or deleting are not caught here.
        SQLiteDatabase db = this.getWritableDatabase();
        int nAffectedRow = db.delete(TABLE_CONFIG_TABLE, KEY_CLSID  + "=?", new String[]{String.valueOf(clsid)});

        // Close the db.
        db.close();
        return  nAffectedRow>0;
    }

    /**
     * Uses the same column-equals-value filter as the two-argument getAllDataObjects but returns
     * only the first matching row. Returns null when nothing matches. AddRecords calls it with
     * KEY_CLSID to choose between insert and update.
     */
    public Config_table Get_CONFIG_TABLE(String FLD_NAME,String FLD_Value) {
        // Opened before the try, so a failure to open the database reaches the caller instead of
        // producing null.
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT  * FROM " + TABLE_CONFIG_TABLE +" where " + FLD_NAME +"=?";

        Config_table objCONFIG_TABLE = null;

        try {
            // As in getAllDataObjects, a null FLD_Value is bound as the text "null".
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(FLD_Value)});

            if (c.moveToFirst()) {
                objCONFIG_TABLE = new Config_table();
                objCONFIG_TABLE.Setclsid(c.getString(c.getColumnIndex(KEY_CLSID)));
                objCONFIG_TABLE.Setconfig_country(c.getString(c.getColumnIndex(KEY_CONFIG_COUNTRY)));
                objCONFIG_TABLE.Setconfig_state(c.getString(c.getColumnIndex(KEY_CONFIG_STATE)));
                objCONFIG_TABLE.Setconfig_city(c.getString(c.getColumnIndex(KEY_CONFIG_CITY)));
                objCONFIG_TABLE.Setgroup_zone(c.getString(c.getColumnIndex(KEY_GROUP_ZONE)));
                objCONFIG_TABLE.Setconfig_shopid(c.getString(c.getColumnIndex(KEY_CONFIG_SHOPID)));
                objCONFIG_TABLE.Setconfig_shopname(c.getString(c.getColumnIndex(KEY_CONFIG_SHOPNAME)));
                objCONFIG_TABLE.Setconfig_mobile(c.getString(c.getColumnIndex(KEY_CONFIG_MOBILE)));
                objCONFIG_TABLE.Setconfig_gmap(c.getString(c.getColumnIndex(KEY_CONFIG_GMAP)));
                objCONFIG_TABLE.Setconfig_mqttsvr(c.getString(c.getColumnIndex(KEY_CONFIG_MQTTSVR)));
                objCONFIG_TABLE.Setconfig_lang(c.getString(c.getColumnIndex(KEY_CONFIG_LANG)));
                objCONFIG_TABLE.Set_Blob_config_image(c.getBlob(c.getColumnIndex(KEY_CONFIG_IMAGE)));
                c.close();
                return objCONFIG_TABLE;
            }
            else
            {
                c.close();
                return null;
            }
        }
        catch (NullPointerException e) {
            try {
                throw new IOException(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        catch (SQLiteException e) {
            try {
                throw new IOException(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        // Reached only after a caught error. The value is null if the error came before a match
        // was found, and a partly filled object if it came while the columns were being copied.
        return objCONFIG_TABLE;
    }

    /**
     * Reads every row and compares CLSID in Java with case-sensitive equals; a row without a CLSID
     * matches only a null argument. The first match is returned, and null when none match. Unlike
     * the overload above, this method catches no exceptions.
     */
    public Config_table Get_CONFIG_TABLE(String clsid) {
        String selectQuery = "SELECT  * FROM " + TABLE_CONFIG_TABLE + ";" ;

        SQLiteDatabase db = this.getReadableDatabase();
        // Every row is read and compared in Java, so the work grows with the table size instead of
        // using an SQL filter.
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                if (Objects.equals(c.getString(c.getColumnIndex(KEY_CLSID)), clsid))
                {
                    Config_table objCONFIG_TABLE = new Config_table();
                    objCONFIG_TABLE.Setclsid(c.getString(c.getColumnIndex(KEY_CLSID)));
                    objCONFIG_TABLE.Setconfig_country(c.getString(c.getColumnIndex(KEY_CONFIG_COUNTRY)));
                    objCONFIG_TABLE.Setconfig_state(c.getString(c.getColumnIndex(KEY_CONFIG_STATE)));
                    objCONFIG_TABLE.Setconfig_city(c.getString(c.getColumnIndex(KEY_CONFIG_CITY)));
                    objCONFIG_TABLE.Setgroup_zone(c.getString(c.getColumnIndex(KEY_GROUP_ZONE)));
                    objCONFIG_TABLE.Setconfig_shopid(c.getString(c.getColumnIndex(KEY_CONFIG_SHOPID)));
                    objCONFIG_TABLE.Setconfig_shopname(c.getString(c.getColumnIndex(KEY_CONFIG_SHOPNAME)));
                    objCONFIG_TABLE.Setconfig_mobile(c.getString(c.getColumnIndex(KEY_CONFIG_MOBILE)));
                    objCONFIG_TABLE.Setconfig_gmap(c.getString(c.getColumnIndex(KEY_CONFIG_GMAP)));
                    objCONFIG_TABLE.Setconfig_mqttsvr(c.getString(c.getColumnIndex(KEY_CONFIG_MQTTSVR)));
                    objCONFIG_TABLE.Setconfig_lang(c.getString(c.getColumnIndex(KEY_CONFIG_LANG)));
                    objCONFIG_TABLE.Set_Blob_config_image(c.getBlob(c.getColumnIndex(KEY_CONFIG_IMAGE)));
                    // The cursor is closed before this early return because the loop leaves
                    // without reaching the close below it.
                    c.close();
                    return objCONFIG_TABLE;
                }

            }
            while (c.moveToNext());
        }
        c.close();
        return null;
    }

    // closing database
    public void closeDB() {
        // getReadableDatabase opens the database if it is closed, so this can open a connection
        // only to close it again. The helper reopens it on the next access.
        SQLiteDatabase db = this.getReadableDatabase();
        if (db != null && db.isOpen())
            db.close();
    }

    /**
     * get datetime
     * */
    private String getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date(0, 0, 0);
        return dateFormat.format(date);
    }

    /**
     * Loads every row in the order SQLite returns them. An empty table gives an empty list, and a
     * caught error returns the rows read before it.
     */
    public List<Config_table> getAllDataObjects() {
        List<Config_table> Config_tableList = new ArrayList<Config_table>();

        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_CONFIG_TABLE;

        try {
            // Opened inside the try, so an open failure is caught and the empty list is returned.
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor c = db.rawQuery(selectQuery, null);

            // looping through all rows and adding to list
            if (c.moveToFirst()) {
                do {
                    Config_table objCONFIG_TABLE = new Config_table();
                    objCONFIG_TABLE.Setclsid(c.getString(c.getColumnIndex(KEY_CLSID)));
                    objCONFIG_TABLE.Setconfig_country(c.getString(c.getColumnIndex(KEY_CONFIG_COUNTRY)));
                    objCONFIG_TABLE.Setconfig_state(c.getString(c.getColumnIndex(KEY_CONFIG_STATE)));
                    objCONFIG_TABLE.Setconfig_city(c.getString(c.getColumnIndex(KEY_CONFIG_CITY)));
                    objCONFIG_TABLE.Setgroup_zone(c.getString(c.getColumnIndex(KEY_GROUP_ZONE)));
                    objCONFIG_TABLE.Setconfig_shopid(c.getString(c.getColumnIndex(KEY_CONFIG_SHOPID)));
                    objCONFIG_TABLE.Setconfig_shopname(c.getString(c.getColumnIndex(KEY_CONFIG_SHOPNAME)));
                    objCONFIG_TABLE.Setconfig_mobile(c.getString(c.getColumnIndex(KEY_CONFIG_MOBILE)));
                    objCONFIG_TABLE.Setconfig_gmap(c.getString(c.getColumnIndex(KEY_CONFIG_GMAP)));
                    objCONFIG_TABLE.Setconfig_mqttsvr(c.getString(c.getColumnIndex(KEY_CONFIG_MQTTSVR)));
                    objCONFIG_TABLE.Setconfig_lang(c.getString(c.getColumnIndex(KEY_CONFIG_LANG)));
                    objCONFIG_TABLE.Set_Blob_config_image(c.getBlob(c.getColumnIndex(KEY_CONFIG_IMAGE)));
                    // adding to list
                    Config_tableList.add(objCONFIG_TABLE);
                } while (c.moveToNext());
            }
            c.close();
        }
        catch (NullPointerException e) {
            try {
                throw new IOException(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        catch (SQLiteException e) {
            try {
                throw new IOException(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return Config_tableList;
    }
}
