package com.torteren.bmonlinebasket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The host's part that Android plays for the app: the CONFIG_TABLE row that points the app at a
 * station-list server, the launch of the launcher activity, and the main thread's turns while a
 * download runs.
 */
class AppHost {
    /**
     * The app keeps its database helpers in static fields; each Robolectric test has a new
     * application and a new data folder, so they are let go before and after each test.
     */
    static void forgetDatabases() throws ReflectiveOperationException {
        for (Class<?> helper : new Class<?>[]{CSqliteinternet_radio.class, CSqliteCONFIG_TABLE.class}) {
            java.lang.reflect.Field instance = helper.getDeclaredField("m_sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Writes the CONFIG_TABLE row, as a saved setting, with the server the app is to ask. */
    static void pointAt(String server) {
        Config_table row = new Config_table();
        row.Setconfig_mqttsvr(server);
        row.Setconfig_shopid("");
        CSqliteCONFIG_TABLE.getInstance(RuntimeEnvironment.getApplication()).AddNew_CONFIG_TABLE(row);
    }

    static ActivityController<Activityinternetradio> launch() {
        return launch(Robolectric.buildActivity(Activityinternetradio.class));
    }

    static ActivityController<Activityinternetradio> launch(ActivityController<Activityinternetradio> controller) {
        controller.setup();
        awaitDownload();
        return controller;
    }

    /** Lets the main thread run; where a download dialog shows, until the download has ended. */
    static void awaitDownload() {
        long end = System.currentTimeMillis() + 20000;
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        while (dialog != null && dialog.isShowing() && System.currentTimeMillis() < end) {
            sleep(20);
            settle();
        }
        settle();
    }

    /** How many database cursors were opened and not closed since the test began. */
    static long openCursors() {
        return ShadowCloseGuard.getErrors().stream().filter(e -> String.valueOf(e.getMessage()).contains("Cursor")).count();
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
