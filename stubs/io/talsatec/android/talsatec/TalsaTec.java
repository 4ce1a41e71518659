// Stands in for the VPN engine io.talsatec.android.talsatec.TalsaTec, which no registry serves. It
// does the engine's work on this machine: the server list from a JSON document that a setting names,
// and in place of IP packets, lines "host port bytesSent bytesReceived" read from the tun descriptor,
// routed by the rules JSON, logged and counted.
package io.talsatec.android.talsatec;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import app.talsatec.model.ConfigFetchContinuation;
import app.talsatec.model.StatisticsFetchContinuation;
import app.talsatec.model.TalsaTecCallback;
import app.talsatec.model.TalsaTecError;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

/**
 * One engine per process (instance). initialize first; then the server list, one running server at a
 * time, and its statistics and connection log. Errors reach the callbacks as TalsaTecError with one of
 * the ERROR_ codes, which lastErrorCode also keeps.
 */
public final class TalsaTec {
    public static final int ERROR_NOT_INITIALIZED = 1;
    /** No server-list address is set, or the document can't be read or decoded. */
    public static final int ERROR_SERVER_LIST = 2;
    /** The server list, or its part for the asked location, is empty. */
    public static final int ERROR_NO_SERVERS = 3;
    public static final int ERROR_UNKNOWN_SERVER = 4;
    /** The rules JSON can't be read, or it names a geosite while site.dat can't be read. */
    public static final int ERROR_RULES = 5;
    public static final int ERROR_TUNNEL = 6;
    /** Statistics or the log asked for before any server was started. */
    public static final int ERROR_NO_SESSION = 7;

    /** The server-list address: this system property, else this environment variable; a file path or a URL. */
    public static final String SERVERS_PROPERTY = "talsatec.servers";
    public static final String SERVERS_ENV = "TALSATEC_SERVERS";

    private static final String TAG = "TalsaTec";
    private static final KSerializer SERVER_LIST =
            BuiltinSerializersKt.ArraySerializer(Reflection.getOrCreateKotlinClass(Server.class), Server.Companion.serializer());

    public static final TalsaTec instance = new TalsaTec();

    public static TalsaTec getInstance() {
        return instance;
    }

    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    private volatile File logFile;
    private volatile Server[] servers;
    private volatile Session session;
    private volatile int lastError;

    private TalsaTec() {
    }

    /** Prepares the engine's directory under the app's files; the connection log goes there. */
    public void initialize(Context context, TalsaTecCallback callback) {
        File dir = new File(context.getFilesDir(), "talsatec");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            callback.onError(error(ERROR_NOT_INITIALIZED));
            return;
        }
        logFile = new File(dir, "connections.log");
        callback.onSuccess();
    }

    public void initializeTalsaTec(Context context, TalsaTecCallback callback) {
        initialize(context, callback);
    }

    /**
     * On a thread of its own: the servers whose country code, country name or location equals location
     * ("any": all of them), from the list fetched anew when refresh is set or none was fetched yet.
     */
    public void getServerByLocationAsync(String location, ServerListCallback callback, boolean refresh) {
        new Thread(() -> {
            Server[] list = refresh || servers == null ? loadServers() : servers;
            if (list == null) {
                callback.onError(new TalsaTecError(lastError));
                return;
            }
            List<Server> found = new ArrayList<>();
            for (Server server : list)
                if ("any".equalsIgnoreCase(location) || location.equalsIgnoreCase(server.location)
                        || server.country != null && (location.equalsIgnoreCase(server.country.code) || location.equalsIgnoreCase(server.country.name)))
                    found.add(server);
            if (found.isEmpty()) callback.onError(error(ERROR_NO_SERVERS));
            else callback.onReceived(found.toArray(new Server[0]));
        }, "TalsaTec-servers").start();
    }

    private Server[] loadServers() {
        String address = System.getProperty(SERVERS_PROPERTY, System.getenv(SERVERS_ENV));
        if (address == null || address.isEmpty()) {
            Log.e(TAG, "No server list: set " + SERVERS_PROPERTY + " or " + SERVERS_ENV);
            lastError = ERROR_SERVER_LIST;
            return null;
        }
        try (InputStream in = address.contains(":") ? new URL(address).openStream() : new FileInputStream(address)) {
            Server[] list = (Server[]) Json.Default.decodeFromString(SERVER_LIST, new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (list.length == 0) {
                lastError = ERROR_NO_SERVERS;
                return null;
            }
            servers = list;
            return list;
        } catch (Exception e) {
            Log.e(TAG, "Server list unreadable: " + address, e);
            lastError = ERROR_SERVER_LIST;
            return null;
        }
    }

    /**
     * Runs the server serverId of the fetched list on a thread of its own until stop(), relaying the
     * traffic that tun carries by rulesJson (the app's RulesJsonGenerator output; none: all by Proxy).
     * When it ends, callback.onSuccess; a failure to start or of the tunnel goes to callback.onError.
     */
    public void startServer(int serverId, ParcelFileDescriptor tun, String rulesJson, TalsaTecCallback callback) {
        Session previous = session;
        if (previous != null) previous.end();
        if (logFile == null) {
            callback.onError(error(ERROR_NOT_INITIALIZED));
            return;
        }
        Server[] list = servers != null ? servers : loadServers();
        if (list == null) {
            callback.onError(new TalsaTecError(lastError));
            return;
        }
        Server server = null;
        for (Server candidate : list)
            if (candidate.id == serverId) server = candidate;
        if (server == null) {
            callback.onError(error(ERROR_UNKNOWN_SERVER));
            return;
        }
        RoutingRules rules;
        try {
            rules = new RoutingRules(rulesJson);
        } catch (Exception e) {
            Log.e(TAG, "Rules unusable", e);
            callback.onError(error(ERROR_RULES));
            return;
        }
        session = new Session(tun, rules, callback);
        session.thread.setName("TalsaTec-" + server.name);
        session.thread.start();
    }

    public void stop() {
        Session current = session;
        if (current != null) current.running = false;
    }

    public void stopVpn() {
        stop();
    }

    public boolean isConnected() {
        Session current = session;
        return current != null && current.connected;
    }

    /** The statistics on the engine's scope, through the first commit's StatisticsFetchContinuation. */
    public void fetchStatistics(GlobalStatisticsCallback callback) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StatisticsFetchContinuation(this, callback, null));
    }

    /** The connection log's path on the engine's scope, through the first commit's ConfigFetchContinuation. */
    public void fetchConfig(ConfigCallback callback) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfigFetchContinuation(this, callback, null));
    }

    /** The last session's statistics as GlobalStatistics JSON, or null (see lastErrorCode). */
    public static String fetchStatistics(TalsaTec vpn) {
        Session current = vpn.session;
        if (current == null) {
            vpn.lastError = ERROR_NO_SESSION;
            return null;
        }
        return current.statistics();
    }

    /** The path of the last session's connection log, one JSON object per connection, or null. */
    public static String fetchLogs(TalsaTec vpn) {
        File log = vpn.logFile;
        if (vpn.session == null || log == null || !log.isFile()) {
            vpn.lastError = ERROR_NO_SESSION;
            return null;
        }
        return log.getAbsolutePath();
    }

    public static int lastErrorCode(TalsaTec vpn) {
        return vpn.lastError;
    }

    private TalsaTecError error(int code) {
        lastError = code;
        return new TalsaTecError(code);
    }

    /** One run of a server: reads the tun, routes, logs and counts each connection. */
    private final class Session implements Runnable {
        final Thread thread = new Thread(this);
        final ParcelFileDescriptor tun;
        final RoutingRules rules;
        final TalsaTecCallback callback;
        volatile boolean running = true;
        volatile boolean connected;
        long proxySent, proxyReceived, directSent, directReceived;
        long fetchedProxySent, fetchedProxyReceived, fetchedDirectSent, fetchedDirectReceived;
        long fetchedAt = System.nanoTime();

        Session(ParcelFileDescriptor tun, RoutingRules rules, TalsaTecCallback callback) {
            this.tun = tun;
            this.rules = rules;
            this.callback = callback;
        }

        void end() {
            running = false;
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        /** The tun belongs to the app, which closes it; the engine only reads it. */
        @Override
        public void run() {
            InputStream in = new FileInputStream(tun.getFileDescriptor());
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            try (Writer log = new FileWriter(logFile, false)) {
                connected = true;
                while (running) {
                    int read = in.available() > 0 ? in.read(buffer) : 0;
                    if (read <= 0) {
                        Thread.sleep(100);
                        continue;
                    }
                    for (int i = 0; i < read; i++) {
                        if (buffer[i] != '\n') {
                            line.write(buffer[i]);
                            continue;
                        }
                        relay(line.toString("UTF-8").trim(), log);
                        line.reset();
                    }
                }
            } catch (IOException | InterruptedException e) {
                Log.e(TAG, "Tunnel failed", e);
                connected = false;
                callback.onError(error(ERROR_TUNNEL));
                return;
            }
            connected = false;
            callback.onSuccess();
        }

        /** Reject refuses the connection, so it is logged with nothing relayed and counts in neither total. */
        private void relay(String line, Writer log) throws IOException {
            long start = System.currentTimeMillis();
            String[] fields = line.split("\\s+");
            int port;
            long sent, received;
            try {
                port = Integer.parseInt(fields[1]);
                sent = Long.parseLong(fields[2]);
                received = Long.parseLong(fields[3]);
            } catch (RuntimeException e) {
                if (!line.isEmpty()) Log.w(TAG, "Not a connection line: " + line);
                return;
            }
            String outbound = rules.route(fields[0]);
            synchronized (this) {
                if (RoutingRules.PROXY.equals(outbound)) {
                    proxySent += sent;
                    proxyReceived += received;
                } else if (RoutingRules.DIRECT.equals(outbound)) {
                    directSent += sent;
                    directReceived += received;
                } else {
                    sent = 0;
                    received = 0;
                }
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("host", fields[0]);
            entry.addProperty("port", port);
            entry.addProperty("bytes_sent", sent);
            entry.addProperty("bytes_recvd", received);
            entry.addProperty("outbound_tag", outbound);
            entry.addProperty("start", start);
            entry.addProperty("end", System.currentTimeMillis());
            log.write(entry + "\n");
            log.flush();
        }

        /** Totals of the session; per second: the bytes since the previous call over the seconds since it. */
        synchronized String statistics() {
            long now = System.nanoTime();
            double seconds = Math.max((now - fetchedAt) / 1e9, 1e-3);
            JsonObject stats = new JsonObject();
            stats.addProperty("total_proxy_bytes_recvd", proxyReceived);
            stats.addProperty("total_proxy_bytes_sent", proxySent);
            stats.addProperty("proxy_bytes_recvd_per_second", (long) ((proxyReceived - fetchedProxyReceived) / seconds));
            stats.addProperty("proxy_bytes_sent_per_second", (long) ((proxySent - fetchedProxySent) / seconds));
            stats.addProperty("total_nonproxy_bytes_recvd", directReceived);
            stats.addProperty("total_nonproxy_bytes_sent", directSent);
            stats.addProperty("nonproxy_bytes_recvd_per_second", (long) ((directReceived - fetchedDirectReceived) / seconds));
            stats.addProperty("nonproxy_bytes_sent_per_second", (long) ((directSent - fetchedDirectSent) / seconds));
            fetchedAt = now;
            fetchedProxySent = proxySent;
            fetchedProxyReceived = proxyReceived;
            fetchedDirectSent = directSent;
            fetchedDirectReceived = directReceived;
            return stats.toString();
        }
    }
}
