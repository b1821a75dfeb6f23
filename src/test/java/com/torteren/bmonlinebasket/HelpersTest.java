/*
 * Tests the helpers on their own, without the screen: the socket client against a loopback server
 * socket, zip, zlib and prefixed gzip unpacking, the media position preference, and JSON round
 * trips through the two database helpers. The database helpers are dropped before and after each
 * test, so every test opens the tables of its own fresh application.
 */
package com.torteren.bmonlinebasket;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.zip.DataFormatException;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The helpers that callers use directly. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHost.forgetDatabases();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.forgetDatabases();
    }

    @Test
    public void socketClientConnectsHearsLinesSendsAndStops() throws Exception {
        // Port 0 lets the system pick a free port, and the loopback address keeps the test off the
        // network; a backlog of 1 is enough for the one client.
        try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            BlockingQueue<String> heard = new LinkedBlockingQueue<>();
            // These tests expect these codes: 1 with "ConnectOK" after connecting, 2 with each
            // received line, and 0 with "Error" when the connection fails or ends.
            CSocketClient client = new CSocketClient("127.0.0.1", listener.getLocalPort(), (code, message) -> heard.add(code + " " + message));
            // run blocks while it reads, so it gets its own thread and the test plays the server.
            Thread worker = new Thread(client::run);
            worker.start();
            try (Socket peer = listener.accept()) {
                // Each poll waits at most ten seconds, so a silent client fails the test instead
                // of hanging it.
                assertEquals("1 ConnectOK", heard.poll(10, SECONDS));
                PrintWriter out = new PrintWriter(peer.getOutputStream(), true);
                out.println("hello");
                out.println("world");
                assertEquals("2 hello", heard.poll(10, SECONDS));
                assertEquals("2 world", heard.poll(10, SECONDS));

                client.sendMessage("ping\n");
                assertEquals("ping", new BufferedReader(new InputStreamReader(peer.getInputStream())).readLine());

                // Stopping closes the socket under the pending read, which ends the worker.
                client.stopClient();
                // This line must never reach the callback; the loop below checks that nothing with
                // code 2 is left in the queue.
                out.println("after stop");
                worker.join(10000);
            }
            assertFalse(worker.isAlive());
            for (String after : heard) {
                assertFalse(after.startsWith("2 "));
            }
        }
    }

    @Test
    public void socketClientTellsAnErrorWhereNothingListensOrTheServerHangsUp() throws Exception {
        int port;
        BlockingQueue<String> heard = new LinkedBlockingQueue<>();
        try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = listener.getLocalPort();
            Thread worker = new Thread(new CSocketClient("127.0.0.1", port, (code, message) -> heard.add(code + " " + message))::run);
            // A daemon thread, so a worker stuck in a read cannot keep the test JVM alive.
            worker.setDaemon(true);
            worker.start();
            // Accepting and closing at once makes the server hang up: the client reports the
            // connect first, then the error when its read ends.
            listener.accept().close();
            assertEquals("1 ConnectOK", heard.poll(10, SECONDS));
            assertEquals("0 Error", heard.poll(10, SECONDS));
            worker.join(10000);
            assertFalse(worker.isAlive());
        }
        // The listener is closed now, so nothing listens on the port; run executes on the test
        // thread and reports before it returns, which is why poll needs no wait.
        new CSocketClient("127.0.0.1", port, (code, message) -> heard.add(code + " " + message)).run();
        assertEquals("0 Error", heard.poll());
    }

    @Test
    public void unpackZiptoJsonReadsTheFirstEntryOnly() throws Exception {
        MonkeyUtility utility = MonkeyUtility.getInstance();
        // Three names with two texts: the result is the first entry's text, and the trailing entry
        // without a text does not change it.
        assertEquals("[{\"CLSID\":\"a\"}]", utility.unpackZiptoJson(zip("list.json", "[{\"CLSID\":\"a\"}]", "other.json")));
        assertNull(utility.unpackZiptoJson(zip()));
        // A folder as the first entry gives null even though a later entry holds a list, so later
        // entries are not searched.
        assertNull(utility.unpackZiptoJson(zip("folder/", null, "list.json")));
        // This is 4001 UTF-8 bytes: a one-byte x, then 2000 two-byte characters. Any read of an
        // even number of bytes therefore ends inside a character, and the text must still come
        // back whole.
        String across = "x" + "\u00fc".repeat(2000);
        assertEquals(across, utility.unpackZiptoJson(zip("list.json", across)));
    }

    /** A zip of the given entries: each name, then its text, or null for no text. */
    private static BufferedInputStream zip(String... entries) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // Arguments come in name and text pairs; the bounds check lets a last name stand
            // without a text, and a null text leaves that entry empty.
            for (int i = 0; i < entries.length; i += 2) {
                zip.putNextEntry(new ZipEntry(entries[i]));
                if (i + 1 < entries.length && entries[i + 1] != null) {
                    zip.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        return new BufferedInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    }

    @Test
    public void deflateInflatesZlibData() throws Exception {
        // 3000 bytes of repeated text, which zlib shrinks a lot, so cutting the compressed stream
        // in half leaves it ending in the middle of the data.
        byte[] text = "internet radio ".repeat(200).getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream zlib = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(zlib)) {
            out.write(text);
        }
        assertArrayEquals(text, MonkeyUtility.getInstance().deflate(zlib.toByteArray()));

        byte[] truncated = Arrays.copyOf(zlib.toByteArray(), zlib.size() / 2);
        // A daemon worker with a timed get: if inflating the cut data hung, get would throw
        // TimeoutException, which is not an ExecutionException, so the test fails instead of
        // waiting, and the thread cannot block exit.
        ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable);
            thread.setDaemon(true);
            return thread;
        });
        Future<byte[]> inflated = worker.submit(() -> MonkeyUtility.getInstance().deflate(truncated));
        ExecutionException failure = assertThrows(ExecutionException.class, () -> inflated.get(10, SECONDS));
        assertTrue(failure.getCause() instanceof DataFormatException);
    }

    @Test
    public void decompressInflatesGzipBehindAFourBytePrefix() throws Exception {
        byte[] text = "station list".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        // The four prefix bytes, read big-endian, give 12, the byte count of "station list"; the
        // gzip stream follows them.
        data.write(new byte[]{0, 0, 0, 12});
        try (GZIPOutputStream gzip = new GZIPOutputStream(data)) {
            gzip.write(text);
        }
        assertArrayEquals(text, MonkeyUtility.getInstance().decompress(data.toByteArray()));
        // The prefix with no gzip data after it gives null instead of an exception.
        assertNull(MonkeyUtility.getInstance().decompress(new byte[]{0, 0, 0, 12}));
    }

    @Test
    public void preferencesKeepTheMediaPosition() {
        assertEquals(0, Preferences.getMediaPosition(context));
        Preferences.setMediaPosition(context, 4200);
        assertEquals(4200, Preferences.getMediaPosition(context));
    }

    @Test
    public void stationJsonIsStoredAsARowWithTheSameFields() {
        Cinternet_radio station = new Cinternet_radio();
        station.Setclsid("json-1");
        station.Setradio_country("India");
        station.Setradio_lang("Hindi");
        station.Setradio_sation("Json FM");
        station.Setuser_server("stored as given");
        CSqliteinternet_radio table = CSqliteinternet_radio.getInstance(context);

        table.AddNewJsoninternet_radioObject(station.getinternet_radioJson());

        // The row read back by CLSID gives the same JSON, so every field set above survives the
        // store.
        assertEquals(station.getinternet_radioJson(), table.Get_internet_radio("CLSID", "json-1").getinternet_radioJson());
        station.Setclsid("json-2");
        table.AddNewJsoninternet_radioObject(station.getinternet_radioJson());
        // A new CLSID adds a second row; with these arguments the list starts with json-2.
        assertEquals("json-2", table.getAllDataObjects("CLSID", false).get(0).Getclsid());
        assertEquals(0, AppHost.openCursors());
    }

    @Test
    public void configJsonIsStoredOncePerClsid() {
        Config_table config = new Config_table();
        config.Setconfig_mqttsvr("http://127.0.0.1:8080");
        CSqliteCONFIG_TABLE table = CSqliteCONFIG_TABLE.getInstance(context);

        assertEquals(true, table.AddNewJsonCONFIG_TABLEObject(config.getCONFIG_TABLEJson()));
        assertEquals(config.getCONFIG_TABLEJson(), table.Get_CONFIG_TABLE("CONFIG_TABLE_CLSID", config.Getclsid()).getCONFIG_TABLEJson());
        // The same JSON again, with its CLSID already stored, is refused with false and adds no
        // row.
        assertEquals(false, table.AddNewJsonCONFIG_TABLEObject(config.getCONFIG_TABLEJson()));
        assertEquals(1, table.getAllDataObjects().size());
        assertEquals(0, AppHost.openCursors());
    }
}
