/*
 * Starts the loopback station-list server on a free port, then hands its URL to AppHost and
 * launches the activity. It prints the action-bar title, the marquee, both spinners and the list
 * rows, then draws the decor view into a PNG. The server is stopped in a finally block, so it runs
 * only for the duration of the test.
 */
package com.torteren.bmonlinebasket;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stationserver.StationListServer;

/**
 * The README's start: Robolectric hosts the app as Android would. The station-list server
 * stand-in runs on 127.0.0.1 and the CONFIG_TABLE row points at it before Activityinternetradio
 * is launched; the screen is then printed and saved as target/screen.png. Kept out of the test
 * run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost.forgetDatabases();
        // Port 0 lets the system pick a free port, so the URL is read from the server afterwards;
        // it is already serving when the constructor returns.
        StationListServer server = new StationListServer(StationListServer.STATIONS, 0);
        try {
            AppHost.pointAt(server.getBaseUrl());
            Activityinternetradio activity = AppHost.launch().get();
            System.out.println("== " + activity.getSupportActionBar().getTitle());
            System.out.println("marquee:  " + ((TextView) activity.findViewById(R.id.InfoMARQUEEText)).getText());
            print("language:", activity.findViewById(R.id.spinner_lang));
            print("station: ", activity.findViewById(R.id.spinner_radiolist));
            RecyclerView list = activity.findViewById(R.id.my_recycler_view);
            // Only attached child views are visited, so rows the RecyclerView has not laid out are
            // not printed.
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                System.out.println("list:     " + ((TextView) row.findViewById(R.id.textListView)).getText()
                        + " | " + ((TextView) row.findViewById(R.id.textListView2)).getText());
            }
            View root = activity.getWindow().getDecorView();
            // Size comes from the laid-out decor view; createBitmap throws if either side is zero.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // FileOutputStream throws if the target folder does not exist.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/screen.png");
        } finally {
            server.stop();
        }
    }

    /**
     * Items print on one line with the selected one bracketed, e.g. A, B with B selected gives
     * "language:  A [B]".
     */
    private static void print(String label, Spinner spinner) {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < spinner.getCount(); i++) {
            items.append(i == spinner.getSelectedItemPosition() ? " [" : "  ").append(spinner.getItemAtPosition(i))
                    .append(i == spinner.getSelectedItemPosition() ? "]" : "");
        }
        System.out.println(label + items);
    }
}
