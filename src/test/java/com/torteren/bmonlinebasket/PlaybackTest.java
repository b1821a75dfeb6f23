/*
 * Drives playback through the launched screen, against a local station-list server and the shadow
 * media player. Each launch starts CPlaybackService for the first station. lastStartedService both
 * reads and drains the record of started services, so a test calls it to forget earlier starts
 * before it acts. runService then plays a recorded intent, so the service and the screen can be
 * checked together: the play button and its image, audio focus, the network check, the equalizer
 * and the exit paths.
 */
package com.torteren.bmonlinebasket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.AudioEffect;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

import stationserver.StationListServer;

/**
 * Playback and the screen's controls. Robolectric starts no service by itself: where the app
 * started CPlaybackService, the test starts it from that intent as Android would.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * The stream addresses of the English stations, in the order the station spinner lists them;
     * position 1 is LOCALHOST_JAZZ.
     */
    private static final String LOOPBACK_FM = "http://127.0.0.1:8000/loopback-fm.mp3";
    private static final String LOCALHOST_JAZZ = "http://127.0.0.1:8000/localhost-jazz.mp3";
    private static final String PORT_8000_NEWS = "http://127.0.0.1:8000/port-8000-news.mp3";
    private Application app;
    private StationListServer server;

    @Before
    public void setUp() throws Exception {
        AppHost.forgetDatabases();
        app = RuntimeEnvironment.getApplication();
        // Port 0 gives the server a free port; pointAt stores its address, so the launch downloads
        // the lists from it.
        server = new StationListServer(StationListServer.STATIONS, 0);
        AppHost.pointAt(server.getBaseUrl());
        // The shadow player needs media info for an address before it can prepare it; each address
        // gets a length of 60000 ms and a preparation delay of 10 ms.
        for (String stream : new String[]{LOOPBACK_FM, LOCALHOST_JAZZ, PORT_8000_NEWS, "http://127.0.0.1:8000/mumbai-melody.mp3"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), new ShadowMediaPlayer.MediaInfo(60000, 10));
        }
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        AppHost.forgetDatabases();
    }

    /** The last service that the app started, or null; forgets all that it started. */
    private Intent lastStartedService() {
        Intent last = null;
        // getNextStartedService removes what it returns, so the loop ends with the queue empty and
        // only the last intent kept.
        for (Intent next = shadowOf(app).getNextStartedService(); next != null; next = shadowOf(app).getNextStartedService()) {
            last = next;
        }
        return last;
    }

    /** Starts the service from the app's intent, as Android would, and lets the stream prepare. */
    private static CPlaybackService runService(Intent intent) {
        // create and then startCommand run onStartCommand with the app's intent; settle gives the
        // 10 ms preparation its turn, so onPrepared starts playback.
        CPlaybackService service = Robolectric.buildService(CPlaybackService.class, intent).create().startCommand(0, 1).get();
        AppHost.settle();
        return service;
    }

    private static boolean isPlaying(CPlaybackService service) throws ReflectiveOperationException {
        // The player is a private field; reflection reads it to ask whether the stream is playing.
        Field player = CPlaybackService.class.getDeclaredField("m_mediaPlayer");
        player.setAccessible(true);
        return ((MediaPlayer) player.get(service)).isPlaying();
    }

    private static int imageOf(Activityinternetradio activity) {
        ImageButton play = activity.findViewById(R.id.btn_play);
        // The shadow drawable remembers the resource it came from, which tells the play image from
        // the pause image.
        return shadowOf(play.getDrawable()).getCreatedFromResId();
    }

    private static IradioRecyclerViewAdapter list(Activityinternetradio activity) {
        return (IradioRecyclerViewAdapter) ((RecyclerView) activity.findViewById(R.id.my_recycler_view)).getAdapter();
    }

    /**
     * Only rows the list has laid out have a view holder, so the position must be on screen.
     */
    private static void tapRow(Activityinternetradio activity, int position) {
        ((RecyclerView) activity.findViewById(R.id.my_recycler_view)).findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.settle();
    }

    @Test
    public void choosingAStationPlaysItInTheForeground() throws Exception {
        Activityinternetradio activity = AppHost.launch().get();
        // Drops the start made by the launch, which plays the first station, so the check below
        // sees only the spinner's start.
        lastStartedService();

        ((Spinner) activity.findViewById(R.id.spinner_radiolist)).setSelection(1);
        AppHost.settle();

        assertEquals(1, list(activity).selectedPosition);
        Intent intent = lastStartedService();
        assertEquals(LOCALHOST_JAZZ, intent.getStringExtra("url"));
        // The play button stays disabled from the choice until the service reports that the stream
        // is playing.
        assertFalse(activity.findViewById(R.id.btn_play).isEnabled());
        CPlaybackService service = runService(intent);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertTrue(isPlaying(service));
        // Running the service delivers its prepared broadcast, which enables the button and shows
        // the pause image.
        assertTrue(activity.findViewById(R.id.btn_play).isEnabled());
        assertEquals(R.drawable.pause, imageOf(activity));
    }

    @Test
    public void tappingARowHighlightsAndPlaysIt() {
        Activityinternetradio activity = AppHost.launch().get();
        lastStartedService();

        tapRow(activity, 1);

        assertEquals(1, list(activity).selectedPosition);
        // The tap moves the station spinner to the same position, so the two controls agree.
        assertEquals(1, ((Spinner) activity.findViewById(R.id.spinner_radiolist)).getSelectedItemPosition());
        assertEquals(LOCALHOST_JAZZ, lastStartedService().getStringExtra("url"));

        // A row that deleteItem moves up plays what it shows, even before it is bound again.
        View jazzRow = ((RecyclerView) activity.findViewById(R.id.my_recycler_view)).findViewHolderForAdapterPosition(1).itemView;
        list(activity).deleteItem(0);
        jazzRow.performClick();
        AppHost.settle();
        assertEquals(LOCALHOST_JAZZ, lastStartedService().getStringExtra("url"));
    }

    @Test
    public void playButtonStopsAndPlaysAgain() {
        Activityinternetradio activity = AppHost.launch().get();
        runService(lastStartedService());

        // While the stream plays, the first click stops the service and shows the play image; the
        // second click starts the current station again, which is still the first one.
        activity.findViewById(R.id.btn_play).performClick();
        assertNotNull(shadowOf(app).getNextStoppedService());
        assertEquals(R.drawable.play, imageOf(activity));

        activity.findViewById(R.id.btn_play).performClick();
        assertEquals(LOOPBACK_FM, lastStartedService().getStringExtra("url"));
    }

    @Test
    public void savedStationIsChosenAgainOnTheNextStart() {
        ActivityController<Activityinternetradio> controller = AppHost.launch();
        Activityinternetradio activity = controller.get();
        ((Spinner) activity.findViewById(R.id.spinner_lang)).setSelection(1);
        AppHost.settle();
        // Hindi is the second language, and its second row is Mumbai Melody, whose CLSID en-0005
        // the save stores as the shop id.
        tapRow(activity, 1);

        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("Thanks for saving.", ShadowToast.getTextOfLatestToast());
        assertEquals("en-0005", CSqliteCONFIG_TABLE.getInstance(app).getAllDataObjects().get(0).Getconfig_shopid());
        // The database helpers stay in place, so the next launch reads the saved row and restores
        // both spinners.
        controller.pause().stop().destroy();

        Activityinternetradio again = AppHost.launch().get();
        assertEquals("Hindi", ((Spinner) again.findViewById(R.id.spinner_lang)).getSelectedItem());
        assertEquals("Mumbai Melody", ((Spinner) again.findViewById(R.id.spinner_radiolist)).getSelectedItem());
    }

    @Test
    public void losingAudioFocusStopsPlayback() {
        Activityinternetradio activity = AppHost.launch().get();
        runService(lastStartedService());

        // A transient loss stops the service just as a permanent loss does; the play click between
        // the two starts a stream for the second loss to stop.
        activity.audioFocusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertNotNull(shadowOf(app).getNextStoppedService());

        activity.findViewById(R.id.btn_play).performClick();
        assertNotNull(lastStartedService());
        activity.audioFocusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertNotNull(shadowOf(app).getNextStoppedService());
    }

    @Test
    public void delayedFocusPlaysTheLastAddressOnGain() {
        ActivityController<Activityinternetradio> controller = Robolectric.buildActivity(Activityinternetradio.class);
        AudioManager audioManager = (AudioManager) controller.get().getSystemService(Context.AUDIO_SERVICE);
        // The shadow audio manager answers the next focus request with "delayed".
        shadowOf(audioManager).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_DELAYED);
        Activityinternetradio activity = AppHost.launch(controller).get();
        runService(lastStartedService());
        activity.findViewById(R.id.btn_play).performClick();
        // The click records no service start; the start comes only with the gain below.
        assertNull(lastStartedService());

        // Gaining focus starts LOOPBACK_FM, the address played last.
        activity.audioFocusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);

        assertEquals(LOOPBACK_FM, lastStartedService().getStringExtra("url"));
    }

    @Test
    public void withoutANetworkChoosingOrPlayingSaysSoAndStops() {
        Activityinternetradio activity = AppHost.launch().get();
        runService(lastStartedService());
        // With no active network, CNetworkUtil gives not connected, so choosing a station then
        // only toasts and starts nothing.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        ((Spinner) activity.findViewById(R.id.spinner_radiolist)).setSelection(2);
        AppHost.settle();
        assertEquals("No Internet Connection Found", ShadowToast.getTextOfLatestToast());
        assertNull(lastStartedService());

        ShadowToast.reset();
        // A click while playing toasts, stops the service and shows the play image; a click after
        // that toasts again and never shows the unknown-request message.
        activity.findViewById(R.id.btn_play).performClick();
        AppHost.settle();
        assertEquals("No Internet Connection Found", ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(app).getNextStoppedService());
        assertEquals(R.drawable.play, imageOf(activity));

        ShadowToast.reset();
        activity.findViewById(R.id.btn_play).performClick();
        AppHost.settle();
        assertTrue(ShadowToast.showedToast("No Internet Connection Found"));
        assertFalse(ShadowToast.showedToast("Unknown Request!"));
    }

    @Test
    public void withoutANetworkTappingARowStopsPlayback() {
        Activityinternetradio activity = AppHost.launch().get();
        runService(lastStartedService());
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        // A tap without a network stops the playing service and starts none.
        tapRow(activity, 1);

        assertNotNull(shadowOf(app).getNextStoppedService());
        assertNull(lastStartedService());
        assertEquals(R.drawable.play, imageOf(activity));
    }

    @Test
    public void equalizerOpensTheEffectPanelOrSaysThereIsNone() {
        Activityinternetradio activity = AppHost.launch().get();
        // No activity handles the effect-panel action yet, so the first click toasts.
        activity.findViewById(R.id.btn_equalizer).performClick();
        assertEquals("No equalizer found !", ShadowToast.getTextOfLatestToast());

        ComponentName panel = new ComponentName("org.example.effects", "org.example.effects.Panel");
        IntentFilter filter = new IntentFilter(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL);
        // Implicit intents for activities resolve only to filters with the default category, so
        // the panel's filter needs it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(panel);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(panel, filter);
        activity.findViewById(R.id.btn_equalizer).performClick();
        // The panel is started for a result, so the test reads it from the for-result record.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL, started.intent.getAction());
    }

    @Test
    public void exitEndsTheTaskAndAboutThanks() {
        Activityinternetradio activity = AppHost.launch().get();
        // Exit finishes the activity; a second launch checks the About and Exit menu items the
        // same way.
        activity.findViewById(R.id.btn_exit).performClick();
        assertTrue(activity.isFinishing());

        Activityinternetradio second = AppHost.launch().get();
        shadowOf(second).clickMenuItem(R.id.menuAbout);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Thanks for using Internet radio client."));
        shadowOf(second).clickMenuItem(R.id.menuExit);
        assertTrue(second.isFinishing());
    }
}
