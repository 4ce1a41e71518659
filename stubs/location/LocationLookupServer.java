// Stands in for the IP-location web service (https://ifconfig.co/json) that LocationService asks,
// which can't be had here. A tiny HTTP server on 127.0.0.1 that answers GET /json for the caller's
// address from the table it is given, as ifconfig.co answers for the address a request comes from.
package location;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The table is a JSON object: caller address → {country, asn_org, region_name, country_iso}. An address
 * the table lacks gets 404, as does any path but /json; only GET is served.
 */
public final class LocationLookupServer {
    private final JsonObject table;
    private final HttpServer server;

    private LocationLookupServer(JsonObject table) throws IOException {
        this.table = table;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** Serves the table in file on a free port of 127.0.0.1 until stop(). */
    public static LocationLookupServer start(File file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return new LocationLookupServer(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    /** The base URL the app's setting takes, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String caller = exchange.getRemoteAddress().getAddress().getHostAddress();
        JsonElement entry = table.get(caller);
        JsonObject body = new JsonObject();
        int status;
        if (!"GET".equals(exchange.getRequestMethod())) {
            status = 405;
            body.addProperty("error", "Method not allowed");
        } else if (!"/json".equals(exchange.getRequestURI().getPath())) {
            status = 404;
            body.addProperty("error", "404 page not found");
        } else if (entry == null || !entry.isJsonObject()) {
            status = 404;
            body.addProperty("error", "No location for " + caller);
        } else {
            status = 200;
            // The reply holds only the table entry's fields plus ip. ifconfig.co also sends fields
            // such as city and asn, and it answers for any address it is asked about rather than
            // giving 404 to one missing from a table.
            body = entry.getAsJsonObject().deepCopy();
            body.addProperty("ip", caller);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
