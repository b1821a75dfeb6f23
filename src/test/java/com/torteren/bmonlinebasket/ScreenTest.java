/*
 * Tests Activityinternetradio's start, its station-list download and its language choice against
 * StationListServer, which serves a folder of station lists. Each test points the app's config row
 * at its own server, launches the screen and waits for the download dialog to end. Tests that must
 * change what is served work on a copy of the folder, so the shared folder stays as it is.
 */
package com.torteren.bmonlinebasket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stationserver.StationListServer;

/** The start, the station-list download and the language choice, through Activityinternetradio. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
    /**
     * Where the English list sits below the served folder; tests rewrite this file to change what
     * the next update receives.
     */
    private static final String EN_LIST = "DemoShop/InternetRadio/freeradios/en/freeradios.json";
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private StationListServer server;

    @Before
    public void setUp() throws Exception {
        AppHost.forgetDatabases();
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.stop();
        }
        AppHost.forgetDatabases();
    }

    private void serve(Path folder) throws Exception {
        // Port 0 gives the server a free port, and pointAt writes the config row before the launch
        // reads it.
        server = new StationListServer(folder, 0);
        AppHost.pointAt(server.getBaseUrl());
    }

    /** A copy of the served station lists that a test may change. */
    private Path stationsCopy() throws Exception {
        // A new folder under the rule's temporary folder, which is removed after the test.
        Path copy = temp.newFolder("stations").toPath();
        // Files.walk gives each folder before what it holds, so every target folder exists before
        // its files are copied in.
        try (Stream<Path> files = Files.walk(StationListServer.STATIONS)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = copy.resolve(StationListServer.STATIONS.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target);
                }
            }
        }
        return copy;
    }

    static List<String> items(Activityinternetradio activity, int spinnerId) {
        Spinner spinner = activity.findViewById(spinnerId);
        List<String> items = new ArrayList<>();
        // Reads the items through the spinner's adapter, as the strings the screen shows.
        for (int i = 0; i < spinner.getCount(); i++) {
            items.add(spinner.getItemAtPosition(i).toString());
        }
        return items;
    }

    private static CSqliteinternet_radio stations() {
        return CSqliteinternet_radio.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstStartShowsTheScreenAndWritesTheConfigRow() throws Exception {
        // Stations are there already, so this start downloads nothing.
        stations().AddRecords(new JSONArray("[{\"CLSID\":\"x-1\",\"RADIO_LANG\":\"English\",\"RADIO_SATION\":\"Kept FM\",\"USER_SERVER\":\"http://127.0.0.1:8000/kept\"}]"));
        // No test server was set, so the launch writes the config row itself.
        Activityinternetradio activity = AppHost.launch().get();

        // The toolbar serves as the action bar and shows the app name as its title.
        Toolbar toolbar = activity.findViewById(R.id.Info_toolbar);
        assertNotNull(activity.getSupportActionBar());
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle());
        assertTrue(activity.findViewById(R.id.InfoMARQUEEText) instanceof TextView);
        assertEquals(Arrays.asList("English"), items(activity, R.id.spinner_lang));
        assertEquals(Arrays.asList("Kept FM"), items(activity, R.id.spinner_radiolist));
        // One row for the one stored station, matching the station spinner.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.my_recycler_view)).getAdapter().getItemCount());
        for (int id : new int[]{R.id.btn_play, R.id.btn_save, R.id.btn_equalizer, R.id.btn_exit}) {
            assertTrue(activity.findViewById(id) instanceof ImageButton);
        }
        assertTrue(activity.findViewById(R.id.btn_onlineupdate) instanceof Button);

        List<Config_table> rows = CSqliteCONFIG_TABLE.getInstance(activity).getAllDataObjects();
        assertEquals(1, rows.size());
        // The only row holds the app's own server address, because no pointAt ran before the
        // launch.
        assertEquals("https://radio-host.example", rows.get(0).Getconfig_mqttsvr());
    }

    @Test
    public void adsStartUpAndTheBannerFailsToLoadWithoutAnAdService() throws Exception {
        serve(StationListServer.STATIONS);
        AppHost.launch();
        // The leading space is part of the toast text, which is matched exactly.
        assertTrue(ShadowToast.showedToast(" Mobile Ads successful!"));
        // With no ad service here, the banner's failure is logged under the Ads tag.
        assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.contains("No ad service exists here"));
    }

    @Test
    public void startWithNoStationsDownloadsTheDeviceLanguagesList() throws Exception {
        serve(StationListServer.STATIONS);
        // An empty station table makes the launch download the list for the device language,
        // English by default, and that list holds English and Hindi stations.
        Activityinternetradio activity = AppHost.launch().get();

        assertEquals(Arrays.asList("English", "Hindi"), items(activity, R.id.spinner_lang));
        assertEquals(Arrays.asList("Loopback FM", "Localhost Jazz", "Port 8000 News"), items(activity, R.id.spinner_radiolist));
        // Three rows, one for each English station in the spinner.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.my_recycler_view)).getAdapter().getItemCount());
        assertEquals("Welcome to the internet radio: pick a language and a station.",
                ((TextView) activity.findViewById(R.id.InfoMARQUEEText)).getText().toString());
        // The address is stored encrypted and decrypts with the key the screen uses.
        String stored = stations().Get_internet_radio("CLSID", "en-0001").Getuser_server();
        assertNotEquals("http://127.0.0.1:8000/loopback-fm.mp3", stored);
        assertEquals("http://127.0.0.1:8000/loopback-fm.mp3", AESEncryptionDecryption.getInstance().decrypt(stored, "YOUR_AES_KEY"));
    }

    @Test
    @Config(qualifiers = "de")
    public void startUnderGermanDownloadsTheGermanList() throws Exception {
        // The qualifier sets the device language to German, so the launch asks for the de list.
        serve(StationListServer.STATIONS);
        Activityinternetradio activity = AppHost.launch().get();

        assertEquals(Arrays.asList("Deutsch"), items(activity, R.id.spinner_lang));
        assertEquals(Arrays.asList("Ringschleife Radio", "Wiener Welle"), items(activity, R.id.spinner_radiolist));
        assertEquals("Willkommen beim Internetradio.", ((TextView) activity.findViewById(R.id.InfoMARQUEEText)).getText().toString());
    }

    @Test
    public void onlineUpdateReplacesTheStations() throws Exception {
        Path folder = stationsCopy();
        serve(folder);
        Activityinternetradio activity = AppHost.launch().get();
        Path list = folder.resolve(EN_LIST);
        // The filter drops every line that names the station, so the list is left with two
        // entries, provided the station's entry sits on lines of its own.
        Files.write(list, Files.readAllLines(list).stream().filter(line -> !line.contains("Port 8000 News")).toList());

        activity.findViewById(R.id.btn_onlineupdate).performClick();
        AppHost.awaitDownload();

        assertEquals(Arrays.asList("Loopback FM", "Localhost Jazz"), items(activity, R.id.spinner_radiolist));
        // en-0003 is gone from the table, so an update replaces the stored stations instead of
        // adding to them.
        assertNull(stations().Get_internet_radio("CLSID", "en-0003"));
        assertFalse(ShadowToast.showedToast("Unknown Request!"));
    }

    @Test
    public void choosingALanguageShowsItsStations() throws Exception {
        serve(StationListServer.STATIONS);
        Activityinternetradio activity = AppHost.launch().get();

        ((Spinner) activity.findViewById(R.id.spinner_lang)).setSelection(1);
        AppHost.settle();

        // Choosing Hindi replaces both the spinner items and the list rows with its two stations.
        assertEquals(Arrays.asList("Bangalore Beats", "Mumbai Melody"), items(activity, R.id.spinner_radiolist));
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            // Each row's second text is the language and the row's position, Hindi-0 and Hindi-1.
            assertEquals("Hindi-" + i, ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.textListView2)).getText().toString());
        }
    }

    @Test
    public void aServerThatFailsEndsTheDialogWithAToast() throws Exception {
        // Nothing listens on the port of a stopped server.
        serve(StationListServer.STATIONS);
        server.stop();
        AppHost.launch();
        // The dialog closes and a toast reports the failure, so the screen is not left waiting.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowToast.showedToast("Fail to download data from server(freeradios)"));

        // A server that has no list for the device language answers 404.
        AppHost.forgetDatabases();
        serve(temp.newFolder("empty").toPath());
        ShadowToast.reset();
        AppHost.launch();
        assertTrue(ShadowToast.showedToast("Fail to download data from server(freeradios)"));
    }

    @Test
    public void aListThatIsNoJsonObjectLeavesTheListsUntilAGoodOneComes() throws Exception {
        Path folder = stationsCopy();
        serve(folder);
        Activityinternetradio activity = AppHost.launch().get();
        // Text that is no JSON object, here HTML, makes the update fail with the file-not-found
        // toast.
        Files.write(folder.resolve(EN_LIST), "<html>moved</html>".getBytes(StandardCharsets.UTF_8));

        activity.findViewById(R.id.btn_onlineupdate).performClick();
        AppHost.awaitDownload();

        assertEquals("File not found on server, please contact App provider.", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("English", "Hindi"), items(activity, R.id.spinner_lang));
        // The failed update removes nothing: the languages and en-0003 from the first download
        // stay.
        assertNotNull(stations().Get_internet_radio("CLSID", "en-0003"));

        // A good list after the bad one is judged by itself.
        Files.copy(folder.resolve(EN_LIST.replace("/en/", "/de/")), folder.resolve(EN_LIST), StandardCopyOption.REPLACE_EXISTING);
        // The German list now sits at the English path, so the next update gets a good list at the
        // same address.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_onlineupdate).performClick();
        AppHost.awaitDownload();

        assertFalse(ShadowToast.showedToast("File not found on server, please contact App provider."));
        // The good list replaces everything, so only Deutsch and its two stations remain.
        assertEquals(Arrays.asList("Deutsch"), items(activity, R.id.spinner_lang));
        assertEquals(Arrays.asList("Ringschleife Radio", "Wiener Welle"), items(activity, R.id.spinner_radiolist));
    }

    @Test
    public void gsonAndZipListsAddTheirStations() throws Exception {
        serve(StationListServer.STATIONS);
        Activityinternetradio activity = AppHost.launch().get();
        File folder = temp.newFolder("lists");
        // A Gson array of station objects, written as is for the gson type; the zip holds one such
        // array in its only entry.
        String gsonList = new Gson().toJson(Arrays.asList(station("gson-1", "Gson FM"), station("gson-2", "Gson Jazz")));
        Files.write(new File(folder, "stations.gson").toPath(), gsonList.getBytes(StandardCharsets.UTF_8));
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(folder, "stations.zip")))) {
            zip.putNextEntry(new ZipEntry("stations.json"));
            zip.write(new Gson().toJson(Arrays.asList(station("zip-1", "Zip FM"))).getBytes(StandardCharsets.UTF_8));
        }
        // A second server for these lists only; it is stopped in finally, so a failed download
        // cannot leave it running.
        StationListServer lists = new StationListServer(folder.toPath(), 0);
        try {
            // The download runs within execute, so the test reads no table while it is written.
            ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
            // Each entry is an address, a comma, and the list type the app uses to read it.
            activity.DoItemsOnlineUpdate(new ArrayList<>(Arrays.asList(
                    lists.getBaseUrl() + "/stations.gson,gson", lists.getBaseUrl() + "/stations.zip,zip")));
            // settle lets the main thread finish what the inline downloads posted.
            AppHost.settle();
        } finally {
            lists.stop();
        }
        assertEquals("Gson FM", stations().Get_internet_radio("CLSID", "gson-1").Getradio_sation());
        assertEquals("Gson Jazz", stations().Get_internet_radio("CLSID", "gson-2").Getradio_sation());
        assertEquals("Zip FM", stations().Get_internet_radio("CLSID", "zip-1").Getradio_sation());
        // Six rows from the launch's download plus three added: these lists add stations and keep
        // the stored ones, unlike the full update above.
        assertEquals(6 + 3, stations().getAllDataObjects().size());
    }

    private static Cinternet_radio station(String clsid, String name) {
        Cinternet_radio station = new Cinternet_radio();
        station.Setclsid(clsid);
        // Only the CLSID, the language and the name are set; the other fields stay unset.
        station.Setradio_lang("Gson");
        station.Setradio_sation(name);
        return station;
    }
}
