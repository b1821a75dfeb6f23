/*
 * Lets the user pick an internet radio station by language and plays it by starting a separate
 * playback service. On creation it reads the saved configuration row from a local SQLite table,
 * which holds the base download address and the last saved station id. It then fills the language
 * spinner from the station database; when that database has no languages, GetItemsTask downloads
 * and stores a station list in the background and the list is rebuilt afterwards. Picking a
 * language refills the station spinner and the RecyclerView, and picking a station from either one
 * decrypts its stored server field and hands the result to PlayRadio. A local broadcast from the
 * service re-enables the play button, while m_intent_PlaybackService being non-null marks a
 * started or starting stream that stopPlaying ends.
 */
package com.torteren.bmonlinebasket;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.FilenameUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the click listener for the update, play, save, exit and equalizer buttons;
 * onClick tells them apart by view id.
 */
public class Activityinternetradio extends AppCompatActivity implements View.OnClickListener  {
    /**
     * Version text that onCreate inserts into the scrolling marquee.
     */
    public static final String APP_Version = "1.0084";
    /**
     * Request code passed with the system equalizer intent in onClick.
     */
    private static final int REQUEST_EQ = 1;
    /**
     * Used only as the connect timeout in downloadData; no read timeout is set on the connection.
     */
    private static final int INTERNET_CONN_WAIT_TIME = 10000; // milli second(10 seconds).

    private RecyclerView m_recyclerView = null;
    private RecyclerView.LayoutManager mLayoutManager = null;
    private IradioRecyclerViewAdapter mAdapter = null;

    /**
     * Non-null from the moment PlayRadio starts the service until stopPlaying stops it. PlayRadio
     * starts nothing while this is set, so a station switch has to go through stopPlaying first.
     */
    private Intent m_intent_PlaybackService = null;

    /**
     * Language and station of the saved station, loaded in onCreate. The spinner listeners use
     * each one once to restore the selection and then set it to null, so later selections act
     * normally.
     */
    private String m_str_ActiveRadioLang = null;
    private String m_str_ActiveRadioStation = null;
    /**
     * Id of the station chosen most recently; the save button writes it into the configuration
     * row.
     */
    private String m_str_ActiveRadioUUID = null;

    /**
     * Station record selected last, looked up by name from the spinner or by id from the list; the
     * play button replays it.
     */
    Cinternet_radio m_obj_Select_radio = null;
    /**
     * Set to true only by the service broadcast and back to false by stopPlaying or the offline
     * branches; the play button uses it to decide between stop and play.
     */
    boolean m_bplaying = false;
    /**
     * Running position counter used when RadioSelectedListener moves the station spinner back to
     * the saved station.
     */
    int m_iSelectedRadioIndex = 0;

    private ImageView mImageView = null;

    private Spinner m_obj_Spinner_lang_list = null;
    private Spinner m_obj_Spinner_radio_list = null;

    ArrayAdapter m_adapter_lang_list = null;
    ArrayAdapter m_adapter_radio_list = null;

    private ProgressDialog m_ProgressDialog = null;
    /**
     * Progress dialog shown while the station list downloads. Every path that dismisses it also
     * sets it to null, and onPostExecute treats null as a sign that downloadData already reported
     * a failure.
     */
    private ProgressDialog m_ItemsDialog = null;
    /**
     * Context used to build the download progress dialog; onCreate sets it to this activity.
     */
    private Activity m_ImageDownActivity = null;

    /**
     * Stream address last passed to PlayRadio, replayed when delayed audio focus is finally
     * gained.
     */
    private String m_strhttpURL = "None";
    /**
     * Base download address from the configuration row with "/DemoShop" appended; GetFromServer
     * builds the station list address on top of it.
     */
    private String m_strhttpbase = null;

    /**
     * Image addresses keyed 0 to 5, filled by startTimer; m_iHTTPImageIndex walks these keys.
     */
    private HashMap<Integer, String> m_objHTTPImageList = null;
    private int m_iHTTPImageIndex = 0;
    private Timer m_timer = null;
    private TimerTask m_TimerTask = null;

    private HashMap<String, String> m_objinternet_radioCLSIDList = null;
    private Cinternet_radio m_objinternet_radio = null;

    private String m_str_UUID = null;
    private ImageButton m_btn_Save = null;
    private ImageButton m_btn_equalizer= null;
    private ImageButton m_btn_Exit = null;
    private Button m_btn_onlineupdate = null;
    private TextView m_textView_marquee = null;

    private ImageButton m_btn_radio_play = null;

    private AdView m_mAdView = null;

    /**
     * Stations of the current language in database order; the RecyclerView rows and the station
     * spinner entries are built from it in the same order.
     */
    List<Cinternet_radio> m_List_internet_radio = null;
    /**
     * Distinct language records, which include ApplicationData records that never appear in the
     * language spinner.
     */
    List<Cinternet_radio> m_List_internet_language = null;
    AlertDialog.Builder m_alertDialog = null;

    // Variables related to audio focus
    final Object focusLock = new Object();
    /**
     * True when the focus request answered DELAYED; the focus listener starts playback on a later
     * gain only if this is set. Access goes through focusLock.
     */
    boolean playbackDelayed = false;

    AudioManager audioManager;
    AudioAttributes playbackAttributes;
    boolean playbackNowAuthorized = false;
    /**
     * Cleared in onPreExecute and set when a downloaded JSON document fails to parse;
     * onPostExecute then shows an error instead of rebuilding the language list.
     */
    boolean m_downloadError= false;

    @Override
    protected void onDestroy() {
        // Stops the playback service before teardown so the stream does not keep running after
        // this screen is gone.
        stopPlaying();
        super.onDestroy();
        if (m_mAdView != null) {
            m_mAdView.destroy();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Compares the class name with every service ActivityManager reports as running and returns
     * true on the first match.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service: manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every item returns true, so the menu event counts as handled even for ids that are not
     * matched here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String apkBuildDate;
        String apkUpdatedDate;
        if (item.getItemId() == R.id.menuAbout) {
            try {
                // Formats the package's last update time; the hh pattern is a 12-hour clock with
                // no AM/PM marker.
                apkUpdatedDate = DateUtils.getDate("yyyy/MM/dd hh:mm:ss.SSS", getPackageManager().getPackageInfo(getPackageName(), 0).lastUpdateTime);
                apkBuildDate = DateUtils.getDate("yyyy/MM/dd hh:mm:ss.SSS", DateUtils.getBuildDate(this));
                Toast.makeText(Activityinternetradio.this, "Thanks for using Internet radio client.(Freeware Application:"+apkUpdatedDate+")",
                        Toast.LENGTH_SHORT).show();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (item.getItemId() == R.id.menuExit) {
            // Closes the activity and also removes its task from the recent apps list.
            finishAndRemoveTask();
        }

        return true;
    }

    /**
     * Fills m_objHTTPImageList with six addresses and schedules a repeating task on a new Timer.
     * Each run of the task drops the m_ProgressDialog reference and wraps the image index back to
     * 0 once it reaches the list size.
     */
    public void startTimer( int startTimeDelay,int timePeriodDelay) {
        //Create m_timer.
        this.m_timer = new Timer();
        this.m_iHTTPImageIndex = 0;
        m_objHTTPImageList = new HashMap<Integer, String>();
        // The post-increments store the keys 0 through 5 and leave the index at 6, which is why it
        // is reset to 0 before the task starts.
        m_objHTTPImageList.put(this.m_iHTTPImageIndex++,"https://XYZ/localbusiness.jpg");
        m_objHTTPImageList.put(this.m_iHTTPImageIndex++,"https://XYZ/Image_1.jpg");
        m_objHTTPImageList.put(this.m_iHTTPImageIndex++,"https://XYZ/Image_2.jpg");
        m_objHTTPImageList.put(this.m_iHTTPImageIndex++,"https://XYZ/Image_3.jpg");
        m_objHTTPImageList.put(this.m_iHTTPImageIndex++,"https://XYZ/Image_4.jpg");
        m_objHTTPImageList.put(this.m_iHTTPImageIndex++,"https://XYZ/Image_5.jpg");
        this.m_iHTTPImageIndex = 0 ;
        m_TimerTask = new TimerTask() {
            @Override
            public void run() {
                if( m_ProgressDialog != null ){
                    m_ProgressDialog = null;
                }
                if( m_iHTTPImageIndex < m_objHTTPImageList.size() ) {
                    //Image index always point to next image. So no need to increment in this function.
                }else{
                    m_iHTTPImageIndex = 0 ;
                }
            }
        };
        // The task runs on the Timer's own background thread, not on the main thread, after
        // startTimeDelay ms and then every timePeriodDelay ms.
        this.m_timer.scheduleAtFixedRate(m_TimerTask, startTimeDelay, timePeriodDelay);
    }
    /**
     * Parses a JSON object and, for each non-empty key whose value is an array, clears the station
     * table and inserts that array. If several keys hold arrays, each one wipes the table again,
     * so only the rows of the last array iterated remain. It returns false only on a
     * JSONException; an object without any array keys returns true and leaves the table untouched.
     */
    boolean SaveJSonStringtoDB(final String strJSon){
        try {
            JSONObject obj = new JSONObject(strJSon);
            Iterator<String> iter = obj.keys();//it is object iterator
            while(iter.hasNext()){
                String name = iter.next();//for each key check array
                if(name.length() > 0 )
                {
                    JSONArray autoItems = obj.optJSONArray(name);
                    if( autoItems != null ) {
                        CSqliteinternet_radio.getInstance(getApplicationContext()).RemoveAllObject();
                        CSqliteinternet_radio.getInstance(getApplicationContext()).AddRecords(autoItems);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    /**
     * Parses a JSON array of station objects with Gson and adds each one to the database without
     * clearing existing rows. It returns true only when at least one station was parsed, and false
     * for null input or an empty array.
     */
    boolean SaveGSonStringtoDB(final String strGSon){
        if( strGSon == null ){
            return false;
        }
        Gson g = new Gson();
        List<Cinternet_radio> list_Cinternet_radio = g.fromJson(strGSon, new TypeToken<ArrayList<Cinternet_radio>>(){}.getType());
        if( list_Cinternet_radio.size() > 0 ){
            for (Cinternet_radio radio : list_Cinternet_radio) {
                CSqliteinternet_radio.getInstance(getApplicationContext()).AddNew_internet_radio(radio);
            }
            return true;
        }
        return false;
    }
    /**
     * A gain restarts the stream only when the earlier focus request was delayed. A transient loss
     * and a permanent loss are handled the same way: the delayed flag is cleared and the stream is
     * stopped, so playback does not resume by itself when focus comes back.
     */
    AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange)
        {
            if (focusChange == AudioManager.AUDIOFOCUS_GAIN){
                // Resume playback
                if(playbackDelayed) {
                    synchronized(focusLock) {
                        playbackDelayed = false;
                    }
                    // Replays m_strhttpURL, the address from the last PlayRadio call.
                    PlayRadio(m_strhttpURL);
                }

            }else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT){
                // Stop while another app holds focus for a short time.
                synchronized(focusLock) {
                    playbackDelayed = false;
                }
                stopPlaying();
            }else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // Focus lost permanently.
                synchronized(focusLock) {
                    playbackDelayed = false;
                }
                stopPlaying();
            }
        }
    };

    /**
     * Posts a long toast to the main looper, so it can be called from worker threads. Null context
     * or message does nothing.
     */
    public static void backgroundThreadLongToast(final Context context, final String msg) {
        if (context != null && msg != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * When offline, this stops any running stream and resets the play icon. When on mobile data or
     * Wi-Fi, it stops playback and loads the stations of the picked language, unless a saved
     * language is still pending; in that case it loads the saved language and moves the spinner to
     * it. Any other connectivity type is ignored.
     */
    AdapterView.OnItemSelectedListener LanguageSelectedListener = new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
            Object item = parent.getItemAtPosition(i);
            int connectionType = CNetworkUtil.getConnectivityStatus(Activityinternetradio.this);
            if( connectionType == CNetworkUtil.TYPE_NOT_CONNECTED ){
                if (m_obj_Select_radio != null) {
                    if (m_bplaying == true) {
                        m_bplaying = false;
                        m_btn_radio_play.setImageResource(R.drawable.play);
                        stopPlaying();
                    }
                }
            }else if( (connectionType == CNetworkUtil.TYPE_MOBILE) || (connectionType == CNetworkUtil.TYPE_WIFI) ){
                int icounter = 0;
                // Stops the old stream first because PlayRadio ignores new requests while a
                // service intent is still held.
                stopPlaying();
                if( m_str_ActiveRadioLang == null ) {
                    UpdateRadioList(item.toString());
                } else if( m_str_ActiveRadioLang.length() <= 0) {
                        UpdateRadioList(item.toString());
                }else{
                    // Counts spinner positions while skipping ApplicationData records, because
                    // UpdateLanguageList leaves them out of the spinner. Example: records
                    // ApplicationData, de, en with en saved; ApplicationData does not count, de
                    // makes the counter 1, and en is found at 1, which is its index in the spinner
                    // list [de, en].
                    UpdateRadioList(m_str_ActiveRadioLang);
                    for (Cinternet_radio radio : m_List_internet_language) {
                        String sz = radio.Getradio_lang();
                        if (Objects.equals(m_str_ActiveRadioLang, sz)) {
                            parent.setSelection(icounter);
                            // Clearing the saved language makes the selection callback caused by
                            // setSelection take the normal branch.
                            m_str_ActiveRadioLang = null;
                            break;
                        }
                        // lastIndexOf returning 0 means the only occurrence of "ApplicationData"
                        // is at the start of the language text.
                        if (radio.Getradio_lang().lastIndexOf("ApplicationData") == 0) {
                            //NOP.
                        }else{
                            icounter++;
                        }
                    }
                }
            }

        }

        public void onNothingSelected(AdapterView<?> parent) { }
    };

    /**
     * Looks up the chosen station by its name column. When online and the station exists, it stops
     * playback and either plays the station or, while a saved station is pending, moves the
     * spinner to that saved station instead. When offline, it only shows a toast; a failed lookup
     * does nothing.
     */
    AdapterView.OnItemSelectedListener RadioSelectedListener = new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
            Object item = parent.getItemAtPosition(i);
            m_obj_Select_radio = CSqliteinternet_radio.getInstance(getApplicationContext()).Get_internet_radio("internet_radio_RADIO_SATION", item.toString());
            int connectionType = CNetworkUtil.getConnectivityStatus(Activityinternetradio.this);
            if((connectionType == CNetworkUtil.TYPE_MOBILE) || (connectionType == CNetworkUtil.TYPE_WIFI)){
                if( m_obj_Select_radio != null ){
                    stopPlaying();
                    if( m_str_ActiveRadioStation == null ){
                        String str_urlId = m_obj_Select_radio.Getuser_server();
                        int icounter = 0;
                        // Linear search over m_List_internet_radio to highlight the matching
                        // RecyclerView row; this works because UpdateRadioList builds the rows in
                        // that list's order.
                        for (Cinternet_radio radio : m_List_internet_radio) {
                            String sz = radio.Getradio_sation();
                            if (Objects.equals(m_obj_Select_radio.Getradio_sation(), sz)) {
                                mAdapter.setSelectedItem(icounter);
                                break;
                            }
                            icounter++;
                        }

                        AESEncryptionDecryption obj_aes = AESEncryptionDecryption.getInstance();
                        // The stored server field is encrypted, and its decrypted text is the
                        // stream address given to PlayRadio.
                        PlayRadio(obj_aes.decrypt(str_urlId, "YOUR_AES_KEY"));
                    }else {
                        // Finds the position of the saved station, clears it, and selects that
                        // position. The selection callback that follows then takes the branch
                        // above and plays the station.
                        for (Cinternet_radio radio : m_List_internet_radio) {
                            String sz = radio.Getradio_sation();
                            if (Objects.equals(m_str_ActiveRadioStation, sz)) {
                                m_str_ActiveRadioStation = null;
                                parent.setSelection(m_iSelectedRadioIndex);
                                break;
                            }
                            m_iSelectedRadioIndex++;
                        }
                    }
                }
            }else if( connectionType == CNetworkUtil.TYPE_NOT_CONNECTED ){
                backgroundThreadLongToast(Activityinternetradio.this,"No Internet Connection Found");
            }

        }

        public void onNothingSelected(AdapterView<?> parent) { }
    };

    /**
     * Registered in onResume for a fixed action string. Any matching broadcast re-enables the play
     * button that PlayRadio disabled, marks playback as running and switches the icon to pause.
     */
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getIntExtra("6a6bddd0-ce0c-498a-9b71-be64f7fe39d7", -1);
            m_btn_radio_play.setEnabled(true);
            m_bplaying = true;
            m_btn_radio_play.setImageResource(R.drawable.pause);
        }
    };

    /**
     * Builds 2000 sample rows with a null id; onCreate uses them as the RecyclerView's first
     * contents until UpdateRadioList clears and refills the adapter.
     */
    private ArrayList<DataObject> getDataSet() {
        ArrayList<DataObject> results = new ArrayList<DataObject>();
        for (int index = 0; index < 2000;index++){
            DataObject obj = new DataObject("Some Primary Text " + index,
                    "Secondary " + index, null);
            results.add(index, obj);
        }
        return results;
    }

    /**
     * Writes the station id into the shop id field of the first configuration row and returns
     * true. The return inside the loop means only that row is updated, and false is returned when
     * the table is empty.
     */
    private boolean SaveStationUUID(String strStationUUID){
        List<Config_table> list_Config_table = CSqliteCONFIG_TABLE.getInstance(getApplicationContext()).getAllDataObjects();
        if( list_Config_table.size() > 0 ){
            for (Config_table config : list_Config_table) {
                config.Setconfig_shopid(strStationUUID);
                CSqliteCONFIG_TABLE.getInstance(getApplicationContext()).Update_CONFIG_TABLE(config,config.Getclsid());
                return true;
            }
        }
        return false;
    }

    /**
     * Converts the pixel size to inches with the x and y dpi and checks the diagonal. Example:
     * 1200x1920 px at 240 dpi is 5 by 8 inches, diagonal about 9.4, so tablet; 1080x1920 at 420
     * dpi is about 2.6 by 4.6 inches, diagonal about 5.2, so not a tablet. Any failure counts as
     * not a tablet.
     */
    public static boolean isTablet(Context context) {
        try {
            // Compute screen size
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            float screenWidth  = dm.widthPixels / dm.xdpi;
            float screenHeight = dm.heightPixels / dm.ydpi;
            double size = Math.sqrt(Math.pow(screenWidth, 2) + Math.pow(screenHeight, 2));
            // Tablet devices have a screen diagonal of at least 8 inches
            return size >= 8;
        }
        catch(Throwable t) {
            Log.e("isTablet", "Failed to compute screen size", t);
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        playbackAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();

        // Audio focus
        AudioFocusRequest focusRequest = null;
        // AudioFocusRequest and requestAudioFocus(AudioFocusRequest) exist only from Android 8.0.
        // On older versions no focus is requested, so playbackDelayed stays false.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(playbackAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(audioFocusChangeListener)
                    .build();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int focusResult = audioManager.requestAudioFocus(focusRequest);
            synchronized (focusLock) {
                // DELAYED means focus arrives later through the listener's AUDIOFOCUS_GAIN branch,
                // which then starts playback.
                playbackDelayed = focusResult == AudioManager.AUDIOFOCUS_REQUEST_DELAYED;
                playbackNowAuthorized = focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            }
        }


        // Phones, and any device whose size cannot be worked out, are locked to portrait.
        if( !isTablet(getApplicationContext()) ){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        m_ImageDownActivity = this;
        setContentView(R.layout.activity_radiointernet);

        // Create the toolbar from a layout file
        Toolbar toolbar = findViewById(R.id.Info_toolbar);
        setSupportActionBar(toolbar);
        // Show the app logo in the action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayUseLogoEnabled(true);

        }

        m_btn_equalizer = findViewById(R.id.btn_equalizer);
        m_btn_Exit = findViewById(R.id.btn_exit);
        m_btn_Save = findViewById(R.id.btn_save);
        m_btn_onlineupdate = findViewById(R.id.btn_onlineupdate);
        m_btn_radio_play = findViewById(R.id.btn_play);
        m_btn_radio_play.setImageResource(R.drawable.play);

        m_obj_Spinner_radio_list = findViewById(R.id.spinner_radiolist);
        // A Spinner reports its first selection once it gets an adapter with items, so these
        // listeners also drive the first station load after UpdateLanguageList and UpdateRadioList
        // set adapters.
        m_obj_Spinner_radio_list.setOnItemSelectedListener(RadioSelectedListener);

        m_obj_Spinner_lang_list = findViewById(R.id.spinner_lang);
        m_obj_Spinner_lang_list.setOnItemSelectedListener(LanguageSelectedListener);
        m_alertDialog = new AlertDialog.Builder(this);


        //Button Setup
        m_btn_onlineupdate.setOnClickListener(this);
        m_btn_radio_play.setOnClickListener(this);
        m_btn_Save.setOnClickListener(this);
        m_btn_Exit.setOnClickListener(this);
        m_btn_equalizer.setOnClickListener(this);

        // get a reference to the RecyclerView
        m_recyclerView = findViewById(R.id.my_recycler_view);

        // improve performance if you know that changes in content
        // do not change the layout size of the RecyclerView
        m_recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this);
        m_recyclerView.setLayoutManager(mLayoutManager);

        // specify an adapter
        mAdapter = new IradioRecyclerViewAdapter(getDataSet());
        m_recyclerView.setAdapter(mAdapter);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        m_recyclerView.addItemDecoration(mDividerItemDecoration);

        m_textView_marquee = findViewById(R.id.InfoMARQUEEText);
        if( m_textView_marquee != null ){
            m_textView_marquee.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            String sz = "Freeware App(Ver "+ APP_Version +"."+" Please Download update from )."+
                    ".Innovation distinguishes between a leader and a follower(Steve Jobs)." +
                    ".Innovation is seeing what everybody has seen and thinking what nobody has thought(Dr.Albert).";
            m_textView_marquee.setText(sz);
            m_textView_marquee.setSelected(true);
            m_textView_marquee.setSingleLine(true);
        }

        // Each configuration row supplies the base address and the saved station id. If that
        // station still exists, its language and name are kept so the spinner listeners can
        // restore them. With more than one row, the last row's values win.
        List<Config_table> list_Config_table = CSqliteCONFIG_TABLE.getInstance(getApplicationContext()).getAllDataObjects();
        if( list_Config_table.size() > 0 ){
            for (Config_table config : list_Config_table) {
                m_strhttpbase = config.Getconfig_mqttsvr();//Get the site http base URL to download data from internet.
                m_str_ActiveRadioUUID = config.Getconfig_shopid();
                Cinternet_radio CinternetObj = CSqliteinternet_radio.getInstance(getApplicationContext()).Get_internet_radio("CLSID",m_str_ActiveRadioUUID);
                if( CinternetObj != null ){
                    m_str_ActiveRadioLang = CinternetObj.Getradio_lang();
                    m_str_ActiveRadioStation = CinternetObj.Getradio_sation();
                }
                // The suffix is added to the row's own base address each time, so it is never
                // doubled.
                m_strhttpbase = m_strhttpbase + "/DemoShop";
            }
        }else{
            // First run: uses the default base address and stores a configuration row with an
            // empty station id, so later starts take the branch above.
            m_strhttpbase = "https://radio-host.example";
            m_strhttpbase = m_strhttpbase + "/DemoShop";
            Config_table obj = new Config_table();
            obj.Setconfig_shopid("");
            obj.Setconfig_mqttsvr("https://radio-host.example");
            CSqliteCONFIG_TABLE.getInstance(getApplicationContext()).AddNew_CONFIG_TABLE(obj);
        }

        // The spinner adapters are created only once and then cleared and refilled by the update
        // methods.
        if( m_adapter_lang_list == null ){
            m_adapter_lang_list = new ArrayAdapter(this,R.layout.spinner_font );
            m_adapter_lang_list.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }
        if( m_adapter_radio_list == null ){
            m_adapter_radio_list = new ArrayAdapter(this,R.layout.spinner_font );
            m_adapter_radio_list.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }
        // Either fills the language spinner from the database or, when it is empty, starts the
        // online download.
        UpdateLanguageList();
        m_objinternet_radio = new Cinternet_radio();//Demo read
        // Builds a sample record's JSON only so it can be written to the log.
        String sJson = m_objinternet_radio.getinternet_radioJson();//Demo prepare Json.
        Log.i("Json sample record : ",sJson);
        m_mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        m_mAdView.loadAd(adRequest);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Toast.makeText(Activityinternetradio.this, " Mobile Ads successful!",
                        Toast.LENGTH_SHORT).show();
            }});
        m_mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                super.onAdLoaded();
                System.out.println("ad banner finished loading!");
                // Hiding and showing the banner again requests a fresh layout pass for it after
                // the ad has loaded.
                m_mAdView.setVisibility(View.GONE);
                m_mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Ads", adError.toString());
            }

        });
    }
    /**
     * Reads distinct language records. When there are none, it downloads the station list for the
     * device language and returns without touching the spinner; onPostExecute calls this method
     * again after a successful JSON save. ApplicationData records are kept out of the spinner and
     * can instead replace the marquee text.
     */
    private void UpdateLanguageList(){
        final List<String> list_Languages = new ArrayList<String>();
	    m_List_internet_language = CSqliteinternet_radio.getInstance(getApplicationContext()).FindDistinctObjects("internet_radio_RADIO_LANG","None");
        if( m_List_internet_language.size() == 0 ){
	        // getLanguage gives the bare language code, for example "en", which GetFromServer puts
	        // into the download path.
	        String sGetlocalname = getApplicationContext().getResources().getConfiguration().locale.getLanguage();
	        GetFromServer(sGetlocalname);
            return;
        }
        for (Cinternet_radio radio : m_List_internet_language) {
            if(radio.Getradio_lang().lastIndexOf("ApplicationData") == 0){
                // Application data record: its server field carries an encrypted control code.
                String str_urlId = radio.Getuser_server().toString();
                AESEncryptionDecryption obj_aes = AESEncryptionDecryption.getInstance();
                // A null result from decrypt skips the record without changing the marquee.
                str_urlId = obj_aes.decrypt(str_urlId,"YOUR_AES_KEY");
                if( str_urlId != null ){
                    // Only a decrypted value equal to this fixed code puts the record's station
                    // text into the marquee.
                    if( str_urlId.compareTo("500000") == 0 ){
                        if( m_textView_marquee != null ){
                            m_textView_marquee.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                            String sz = radio.Getradio_sation();
                            m_textView_marquee.setText(sz);
                            m_textView_marquee.setSelected(true);
                            m_textView_marquee.setSingleLine(true);
                        }
                    }

                }
               continue;
            }
            list_Languages.add(radio.Getradio_lang());
        }

        if(m_adapter_lang_list != null ){
            m_adapter_lang_list.clear();
            // The spinner receives the languages in the order FindDistinctObjects returns them.
            m_adapter_lang_list.addAll(list_Languages);
            // Setting the adapter again resets the spinner to its first entry, and the callback
            // that follows runs LanguageSelectedListener.
            m_obj_Spinner_lang_list.setAdapter(m_adapter_lang_list);
        }
        Collections.sort(list_Languages);
   }
    /**
     * Loads the stations of one language and builds one RecyclerView row and one spinner entry per
     * station, in the same order, so list positions match spinner positions. Each row carries the
     * station name, a "language-index" subtitle such as "en-0" and "en-1" for two English
     * stations, and the station's id, which the row click handler looks up as CLSID.
     */
    private void UpdateRadioList(String sLanguage){
        final List<String> list_Stations = new ArrayList<String>();

        m_List_internet_radio = CSqliteinternet_radio.getInstance(getApplicationContext()).getAllDataObjects("internet_radio_RADIO_LANG",sLanguage);

        int icounter = 0;
        ArrayList<DataObject> results = new ArrayList<DataObject>();
        for (Cinternet_radio radio : m_List_internet_radio) {
            DataObject obj = new DataObject(radio.Getradio_sation().toString(), sLanguage + "-" + icounter, radio.Getclsid());
            results.add(icounter, obj);
            list_Stations.add(radio.Getradio_sation().toString());
            icounter++;
        }

        if(mAdapter == null ){
            // specify an adapter
            mAdapter = new IradioRecyclerViewAdapter(results);
            m_recyclerView.setAdapter(mAdapter);
            DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            m_recyclerView.addItemDecoration(mDividerItemDecoration);
        }
        else{

            // The existing adapter is emptied and refilled instead of replaced, so the click
            // listener set in onResume stays attached.
            mAdapter.deleteAll();
            for(int i = 0; i < results.size(); i++) {
                mAdapter.addItem(results.get(i),i);
            }
        }
        if(m_adapter_radio_list != null ){
            m_adapter_radio_list.clear();
            m_adapter_radio_list.addAll(list_Stations);
            // Setting the adapter again resets the station spinner to its first entry, and
            // RadioSelectedListener handles the selection that results.
            m_obj_Spinner_radio_list.setAdapter(m_adapter_radio_list);
        }
        Collections.sort(list_Stations);

    }
    /**
     * Does nothing unless a service was started through PlayRadio. It leaves the play icon alone,
     * so callers that need the play icon set it themselves.
     */
    private void stopPlaying(){
        if(m_intent_PlaybackService != null ){
            stopService(m_intent_PlaybackService);
            m_intent_PlaybackService = null;
            m_bplaying = false;
        }
    }
    @Override
    public void onResume(){
        super.onResume();
        if(m_mAdView != null) {
            m_mAdView.resume();
        }
        // The row click listener is set on every resume, replacing the one from the previous
        // resume.
        mAdapter.setOnItemClickListener(new IradioRecyclerViewAdapter.MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Rows store the station id, so the lookup here is by CLSID rather than by name.
                m_obj_Select_radio = CSqliteinternet_radio.getInstance(getApplicationContext()).Get_internet_radio("CLSID",mAdapter.getItem(position));
                if( m_obj_Select_radio != null ){

                    int connectionType = CNetworkUtil.getConnectivityStatus(Activityinternetradio.this);
                    if( connectionType == CNetworkUtil.TYPE_NOT_CONNECTED ) {
                        if (m_obj_Select_radio != null) {
                            if (m_bplaying == true) {
                                m_bplaying = false;
                                m_btn_radio_play.setImageResource(R.drawable.play);
                                stopPlaying();
                            }
                        }
                    }else if ((connectionType == CNetworkUtil.TYPE_MOBILE) || (connectionType == CNetworkUtil.TYPE_WIFI)) {
                        stopPlaying();
                        String sRadioStation = m_obj_Select_radio.Getradio_sation();
                        // Keeps the station spinner in step with the clicked row; getPosition
                        // returns -1 when the name is not in the spinner's adapter.
                        int spinnerPosition = m_adapter_radio_list.getPosition(sRadioStation);
                        m_obj_Spinner_radio_list.setSelection(spinnerPosition);
                        m_str_ActiveRadioUUID = m_obj_Select_radio.Getclsid();
                        PlayRadio(AESEncryptionDecryption.getInstance().decrypt(m_obj_Select_radio.Getuser_server().toString(), "YOUR_AES_KEY"));

                    }
                }
            }
        });
        // Registered on resume and unregistered in onPause, so broadcasts from the service are
        // only handled while the activity is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter("b17566ab-194d-4701-8a68-df7682ce8bf8"));
    }
    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        super.onPause();
        if(m_mAdView != null) {
            m_mAdView.pause();
        }
    }
    /**
     * Each recognised button returns early. A play click whose connectivity type is neither
     * mobile, Wi-Fi nor not connected falls through to the final "Unknown Request!" toast.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_onlineupdate)
        {
            // A manual update downloads the list for the device language, the same path used when
            // the database is empty.
            String sGetlocalname = getApplicationContext().getResources().getConfiguration().locale.getLanguage();
            GetFromServer(sGetlocalname);
            return;
        }
        if(v.getId() == R.id.btn_exit)
        {
            finishAndRemoveTask();
            return;
        }
        if(v.getId() == R.id.btn_equalizer)
        {
            // open the system equalizer
            Intent i = new Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL);
            // resolveActivity returns null when no installed app handles the equalizer action, so
            // startActivityForResult is never called with an intent nothing can handle.
            if (i.resolveActivity(this.getPackageManager()) != null) {
                startActivityForResult(i, REQUEST_EQ);
            } else {
                Toast.makeText(this,"No equalizer found !", Toast.LENGTH_LONG).show();
            }
            return;
        }
        if (v.getId() == R.id.btn_play) {
            int connectionType = CNetworkUtil.getConnectivityStatus(this);
            if(  (connectionType == CNetworkUtil.TYPE_MOBILE) || (connectionType == CNetworkUtil.TYPE_WIFI) ) {
                // Acts as a toggle: a running stream is stopped, otherwise the last selected
                // station is decrypted and played. PlayRadio disables this button until the
                // service broadcast arrives, so it cannot be pressed while a start is in progress.
                if(m_bplaying == true) {
                    stopPlaying();
                    m_btn_radio_play.setImageResource(R.drawable.play);
                } else if (m_obj_Select_radio != null) {
                    m_str_ActiveRadioUUID = m_obj_Select_radio.Getclsid();
                    PlayRadio(AESEncryptionDecryption.getInstance().decrypt(m_obj_Select_radio.Getuser_server().toString(), "YOUR_AES_KEY"));
                }
                return;
            }else if (connectionType == CNetworkUtil.TYPE_NOT_CONNECTED) {
                backgroundThreadLongToast(this,"No Internet Connection Found");
                if (m_bplaying == true) {
                    m_bplaying = false;
                    stopPlaying();
                    m_btn_radio_play.setImageResource(R.drawable.play);
                }
                return;
            }
       }

        if(v.getId() == R.id.btn_save)
        {
            // Saving only works once a station has been played or picked from the list, since only
            // those paths set the id.
            if(m_str_ActiveRadioUUID!= null){
                SaveStationUUID(m_str_ActiveRadioUUID);
                Toast.makeText(this,"Thanks for saving." ,Toast.LENGTH_LONG).show();
            }
            return;
        }
        Toast.makeText(getApplicationContext(),"Unknown Request!",Toast.LENGTH_SHORT).show();
    }
    /**
     * Ignored while a service intent is still held. It remembers the address for focus regain,
     * disables the play button until the service broadcasts, and passes the address to the service
     * as the "url" extra.
     */
    private void PlayRadio(String radiolink) {

        if (m_intent_PlaybackService == null) {
            m_strhttpURL = radiolink;
            m_btn_radio_play.setEnabled(false);
            m_intent_PlaybackService = new Intent(this, CPlaybackService.class);
            m_intent_PlaybackService.putExtra("url", radiolink); // URL of the stream to be played
            // From Android 10 on, the service is started as a foreground service, which must then
            // promote itself with startForeground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContextCompat.startForegroundService(getApplicationContext(), m_intent_PlaybackService);
            } else {
                startService(m_intent_PlaybackService);
            }
        }
    }
    /**
     * Builds one download entry made of an address, a comma and a format tag, shows the progress
     * dialog and starts the background task. For language en the entry ends in
     * "//en//freeradios.json,json", which doInBackground splits at the comma into the address and
     * the tag json. An empty language uses the path without the language folder. The method always
     * returns true.
     */
    public boolean GetFromServer( final String sGetlocalname){
        ArrayList<String> url = new ArrayList<String>();
        if( sGetlocalname.length() > 0 ){
            url.add(m_strhttpbase+"//InternetRadio//freeradios//"+sGetlocalname+"//freeradios.json,json");
        }else {
            url.add(m_strhttpbase + "//InternetRadio//freeradios//freeradios.json,json");
        }
        // The dialog is created here only when an earlier run has set it to null.
        if (m_ItemsDialog == null) {
            m_ItemsDialog = new ProgressDialog(this.m_ImageDownActivity);
            m_ItemsDialog.setCancelable(false);
            m_ItemsDialog.setIndeterminate(true);
            m_ItemsDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            m_ItemsDialog.setTitle("Download Items Data");
            m_ItemsDialog.setMessage("Please wait, Updating Radio stations database...");
        }
        if (m_ItemsDialog != null) {
            m_ItemsDialog.show();
        }
        DoItemsOnlineUpdate(url);
        return true;
    }
    /**
     * Copies the list into an array and runs one GetItemsTask over all entries; a null list starts
     * nothing.
     */
    public void DoItemsOnlineUpdate(ArrayList<String> url) {
        GetItemsTask ItemTask = new GetItemsTask();
        if( url != null){
            String urlArray[] = new String[url.size()];
            for(int index =0; index < url.size(); index++ ){
                urlArray[index] = url.get(index);
            }
            ItemTask.execute(urlArray);
        }
    }
    /**
     * Builds a table row with six text columns: row number, id, country, language, station and
     * server. Odd row numbers get a light grey background and even ones white. Any exception is
     * printed and ignored.
     */
    private void addRow_internet_radio(long iRowNumber,Cinternet_radio radio) {
        try {
            TableRow row = new TableRow(this);
            row.setClickable(true);
            if (0 != (iRowNumber % 2)) {
                //This is odd
                row.setBackgroundColor(Color.LTGRAY);
            } else {
                //This is even
                row.setBackgroundColor(Color.WHITE);
            }
            //Column 0
            TextView tv_iRowNumber = new TextView(this);
            tv_iRowNumber.setText(String.valueOf(iRowNumber));
            row.addView(tv_iRowNumber);
            //Column 1
            TextView tv_clsid = new TextView(this);
            tv_clsid.setTextColor(Color.BLACK);
            tv_clsid.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize));
            tv_clsid.setTypeface(null, Typeface.BOLD);
            tv_clsid.setText(String.valueOf(radio.Getclsid()));
            row.addView(tv_clsid);

            //Column 2
            TextView tv_country = new TextView(this);
            tv_country.setTextColor(Color.BLACK);
            tv_country.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize));
            tv_country.setTypeface(null, Typeface.BOLD);
            tv_country.setText(String.valueOf(radio.Getradio_country()));
            row.addView(tv_country);

            //Column 3
            TextView tv_lang = new TextView(this);
            tv_lang.setTextColor(Color.BLACK);
            tv_lang.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize));
            tv_lang.setTypeface(null, Typeface.BOLD);
            tv_lang.setText(String.valueOf(radio.Getradio_lang()));
            row.addView(tv_lang);

            //Column 4
            TextView tv_station = new TextView(this);
            tv_station.setTextColor(Color.BLACK);
            tv_station.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize));
            tv_station.setTypeface(null, Typeface.BOLD);
            tv_station.setText(String.valueOf(radio.Getradio_sation()));
            row.addView(tv_station);

            //Column 5
            TextView tv_server = new TextView(this);
            tv_server.setTextColor(Color.BLACK);
            tv_server.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize));
            tv_server.setTypeface(null, Typeface.BOLD);
            tv_server.setText(String.valueOf(radio.Getuser_server()));
            row.addView(tv_server);

            row.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                }
            });
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void CreateTableTitleRow(){
    }
    private void AddNewRecord()
    {
    }
    /**
     * Shows a dialog with the activity layout inflated into it. The Update button replaces
     * m_objinternet_radio with a new empty record and shows a toast; Cancel just closes the
     * dialog.
     */
    private void UpdateRecord(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater_obj = LayoutInflater.from(this);
        View updatedView = inflater_obj.inflate(R.layout.activity_radiointernet, null);
        CSqliteinternet_radio.getInstance(getApplicationContext()).Get_internet_radio(m_str_UUID);
        alertDialog.setView(updatedView);
        alertDialog.setTitle("Update Record");

        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                m_objinternet_radio = new Cinternet_radio();
                Toast.makeText(getApplicationContext(),"Record Updated",Toast.LENGTH_SHORT).show();
            }
        });
        alertDialog.show();
    }
    /**
     * Deletes the record whose id is in m_str_UUID and clears that id on success. It returns false
     * when no id is set or the database reports that nothing was removed.
     */
    private boolean RemoveRecord(){
        if( m_str_UUID != null ) {
            if (CSqliteinternet_radio.getInstance(getApplicationContext()).RemoveObject(m_str_UUID) != false) {
                Toast.makeText(getApplicationContext(), "Record Deleted!", Toast.LENGTH_SHORT).show();
                m_str_UUID = null;
                return true;
            }
        }
        return false;
    }
    /**
     * Sends plain text through a share intent limited to one messaging app's package. The early
     * return avoids startActivity on an intent nothing resolves, which would throw
     * ActivityNotFoundException.
     */
    private void sendWhatsupMessage(String sMessage) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_TEXT, sMessage);
        PackageManager pm = getPackageManager();
        if (intent.resolveActivity(pm) == null) {
            Toast.makeText(this,"Please install whatsapp first." , Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(intent);
    }
    static class DateUtils {
        public static String getDate(String format) {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
            return formatter.format(calendar.getTime());
        }
        /**
         * SimpleDateFormat.format accepts a Number and treats it as milliseconds since the epoch.
         */
        public static String getDate(String format, long milliseconds) {
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
            return formatter.format(milliseconds);
        }
        /**
         * Uses the timestamp of the classes.dex entry inside the installed APK as the build time.
         * Any failure, including a missing entry, returns 0, which formats as the start of the
         * Unix epoch. The try-with-resources closes the zip file.
         */
        public static long getBuildDate(Context context) {
            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                try (ZipFile zf = new ZipFile(ai.sourceDir)) {
                    ZipEntry ze = zf.getEntry("classes.dex");
                    return ze.getTime();
                }
            } catch (Exception e) {
                return 0;
            }
        }
    }

    /**
     * Downloads each "address,format" entry on a background thread and stores stations according
     * to the format tag. Entries without a tag are kept as raw text in the returned map. Dialog
     * handling and the refresh decision happen in onPreExecute and onPostExecute, which run on the
     * main thread.
     */
    private class GetItemsTask extends AsyncTask<String, Integer, Map<String, String>> {
        private Gson m_gson = null;
        private Map<String, String> objItemJSONList = null;
        int noOfURLs = 0;

        public GetItemsTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            m_downloadError = false;
            objItemJSONList = new HashMap<String, String>();
            if (m_ItemsDialog != null) {
                if (!m_ItemsDialog.isShowing()) {
                    m_ItemsDialog.show();
                }
            }
        }

        /**
         * Reads the stream in 1024-byte chunks and appends each chunk decoded with the platform
         * default charset until end of stream. A null stream gives an empty string.
         */
        private String GetJsonData(final BufferedInputStream stream) {
            String sData = "";
            byte[] buffer = new byte[1024];
            int len = 0;
            if (stream != null) {
                while (true) {
                    try {
                        if ((len = stream.read(buffer)) == -1) break;
                        sData = sData + new String(buffer, 0, len);
                    } catch (IOException e) {
                        if (m_ItemsDialog != null) {
                            m_ItemsDialog.dismiss();
                            m_ItemsDialog = null;
                            m_btn_onlineupdate.setTextColor(Color.WHITE);
                        }
                        e.printStackTrace();
                    }
                }
                return sData;
            }
            return "";
        }
        @Override
        protected Map<String, String> doInBackground(String... params) {
            noOfURLs = params.length;
            String[] sParam = null;
            for (String sWebLink : params) {
                // the following will make sure that the space in input will not be accepted
                sParam = sWebLink.split("[, ]", 0);
                if (1 <= sParam.length) {
                    // The format tag picks the handling. zip is unpacked to JSON text and added
                    // through Gson; gson is added through Gson without clearing the table; json
                    // replaces the table and flags an error when parsing fails.
                    if (sParam[1].endsWith("zip")) {
                        byte[] bResult = downloadData(sParam[0]);
                        if (bResult != null) {
                            InputStream inappStream = new ByteArrayInputStream(bResult);
                            //The utility unpacks the zip file and returns the json data.
                            SaveGSonStringtoDB(MonkeyUtility.getInstance().unpackZiptoJson(new BufferedInputStream(inappStream)));
                        }
                    } else if (sParam[1].endsWith("gson")) {
                        byte[] bResult = downloadData(sParam[0]);
                        if( bResult != null ){
                            SaveGSonStringtoDB(new String(bResult));
                        }
                    } else if (sParam[1].endsWith("json")) {
                        byte[] bResult = downloadData(sParam[0]);
                        String sData = "";
                        // A failed download returns null and leaves the error flag unset.
                        // downloadData has already dismissed the dialog and set it to null, so
                        // onPostExecute neither refreshes nor shows the error toast.
                        if( bResult != null ){
                            sData = new String(bResult);
                            if( SaveJSonStringtoDB(sData) == false ){
                                m_downloadError = true;
                            }
                        }
                    } else{
                        Toast.makeText(getApplicationContext(), "Unknown File Format!", Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    byte[] bResult = downloadData(sParam[0]);

                    if (bResult != null) {
                        InputStream stream = new ByteArrayInputStream(bResult);
                        String sData = GetJsonData(new BufferedInputStream(stream));
                        // Raw text is keyed by the full original entry; these are the only values
                        // in the returned map.
                        objItemJSONList.put(sWebLink, sData);
                    }
                }
            }
            // onPostExecute receives this map but decides only from the dialog and the error flag.
            return objItemJSONList;
        }
        /**
         * Reads the whole response body into memory and returns it, or returns null after any I/O
         * failure. On failure it dismisses the dialog, sets it to null and posts a toast naming
         * the file. Example: a path ending in "/freeradios.json" is reported as "freeradios" by
         * FilenameUtils.getBaseName.
         */
        private byte[] downloadData(String urlParam) {
            int len = 0;
            URL url = null;
            try {
                url = new URL(urlParam);
                URLConnection conn = url.openConnection();
                conn.setConnectTimeout(INTERNET_CONN_WAIT_TIME);
                conn.connect();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                try (InputStream instream = conn.getInputStream()) {
                    // Returning inside the try-with-resources still closes the stream before the
                    // method returns.
                    if (instream == null) {
                        return null;
                    }
                    byte[] buffer = new byte[1024];
                    while ((len = instream.read(buffer)) != -1) {
                        baos.write(buffer, 0, len);
                    }
                }
                return baos.toByteArray();
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                if (m_ItemsDialog != null) {
                    m_ItemsDialog.dismiss();
                    m_ItemsDialog = null;
                    if( url != null ){
                        // This method runs on the worker thread, so the toast goes through
                        // backgroundThreadLongToast, which posts to the main looper.
                        backgroundThreadLongToast(Activityinternetradio.this, "Fail to download data from server(" + FilenameUtils.getBaseName(url.getPath()) + ")");
                    }else{
                        backgroundThreadLongToast(Activityinternetradio.this, "Fail to download data from server!");
                    }
                }
            } catch (IOException e) {
                if (m_ItemsDialog != null) {
                    m_ItemsDialog.dismiss();
                    m_ItemsDialog = null;
                }
                e.printStackTrace();
                if( url != null ){
                    backgroundThreadLongToast(Activityinternetradio.this, "Fail to download data from server(" + FilenameUtils.getBaseName(url.getPath()) + ")");
                }else{
                    backgroundThreadLongToast(Activityinternetradio.this, "Fail to download data from server!");
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Map<String, String> textList) {
            if (m_ItemsDialog != null) {
                 m_ItemsDialog.dismiss();
                m_ItemsDialog = null;
                m_btn_onlineupdate.setTextColor(Color.WHITE);
                if( m_downloadError == false ) {
                    UpdateLanguageList();
                }else{
                    Toast.makeText(getApplicationContext(), "File not found on server, please contact App provider.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Fetches the first URL and decodes it into a Bitmap in the background. The result is null on
     * an I/O error or when BitmapFactory cannot decode the data, and then the local_business
     * drawable is shown instead.
     */
    private class DownloadImageTask extends AsyncTask<URL, Void, Bitmap> {

        protected void onPreExecute(){
            // Shows the dialog only if some earlier code created one; this task never creates it.
            if( m_ProgressDialog != null ){
                m_ProgressDialog.show();
            }
        }
        protected Bitmap doInBackground(URL... urls) {
            URL url = urls[0];
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                InputStream inputStream = connection.getInputStream();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                return BitmapFactory.decodeStream(bufferedInputStream);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(Bitmap result) {
            if( m_ProgressDialog != null ){
                m_ProgressDialog.dismiss();
            }
            if ( result != null ) {
                mImageView.setImageBitmap(result);
            }else{
                Toast.makeText(Activityinternetradio.this, "Image Download Error!",Toast.LENGTH_SHORT).show();
                // Looks up the fallback image by resource name at runtime instead of through a
                // generated R constant.
                int imageResource = getResources().getIdentifier("@drawable/local_business", null, getPackageName());
                Drawable res = getResources().getDrawable(imageResource);
                mImageView.setImageDrawable(res);
            }
        }

    }

}
