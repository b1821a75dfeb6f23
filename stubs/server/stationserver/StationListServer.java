// Stand-in for the station-list server that the app downloads its lists from (CONFIG_MQTTSVR of
// the CONFIG_TABLE row), which can't be had here. It serves the files of a folder over HTTP on
// 127.0.0.1, at the paths the app asks for (double slashes included), and answers 404 for what the
// folder lacks. Its station lists lie in stubs/server/stations.
package stationserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StationListServer {
    public static final Path STATIONS = Paths.get("stubs", "server", "stations");
    private final HttpServer m_server;

    /**
     * Serves the folder at once on the given port; 0 takes a free one, which getBaseUrl tells.
     */
    public StationListServer(Path folder, int port) throws IOException {
        final Path root = folder.toAbsolutePath().normalize();
        m_server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        m_server.createContext("/", exchange -> {
            Path file = root;
            for (String part : exchange.getRequestURI().getPath().split("/")) {
                if (!part.isEmpty()) {
                    file = file.resolve(part);
                }
            }
            file = file.normalize();
            boolean found = file.startsWith(root) && Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : "Not found".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        m_server.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + m_server.getAddress().getPort();
    }

    public void stop() {
        m_server.stop(0);
    }
}
