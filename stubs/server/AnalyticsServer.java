// Stand-in for the analytics and config server that the app's Retrofit interfaces (LanvaVio.AnalyticsApi,
// api.ConfigApi) talk to: it registers devices (a new udid per new device, the stored one for a known
// device), stores and acknowledges events and installed-app batches, and serves the remote config from an
// editable JSON file. JDK's HTTP server with Gson; state lives in memory while it runs.
// Start: java -cp <gson jar> stubs/server/AnalyticsServer.java [port] [config file]
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AnalyticsServer {

    private final HttpServer http;
    private final Path configFile;
    /** Device facts (the header's "device" object) to the udid given them. */
    private final Map<String, String> devices = new LinkedHashMap<>();
    private final List<JsonObject> events = new ArrayList<>();
    private final List<JsonObject> apps = new ArrayList<>();

    public AnalyticsServer(int port, Path configFile) throws IOException {
        this.configFile = configFile;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/device/register", ex -> answer(ex, register(body(ex))));
        http.createContext("/event/track", ex -> answer(ex, store(events, "[" + body(ex) + "]")));
        http.createContext("/event/batch", ex -> answer(ex, store(events, body(ex))));
        http.createContext("/app/batch", ex -> answer(ex, store(apps, body(ex))));
        http.createContext("/config", ex -> answer(ex, config(ex.getRequestURI().getQuery())));
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized List<String> devices() {
        return new ArrayList<>(devices.values());
    }

    public synchronized List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    private synchronized JsonObject register(String body) {
        JsonObject device = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("device");
        String key = String.valueOf(device);
        boolean known = devices.containsKey(key);
        if (!known) devices.put(key, UUID.randomUUID().toString());
        String udid = devices.get(key);
        System.out.println((known ? "known device " : "new device ") + udid + " " + device);
        JsonObject data = new JsonObject();
        data.addProperty("udid", udid);
        data.addProperty("bucket_id", String.valueOf(new ArrayList<>(devices.keySet()).indexOf(key) % 10));
        data.addProperty("activation_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        data.addProperty("risk_level", 0);
        data.addProperty("risk_score", 0);
        return ok(data);
    }

    private synchronized JsonObject store(List<JsonObject> into, String body) {
        for (JsonElement item : JsonParser.parseString(body).getAsJsonArray()) {
            into.add(item.getAsJsonObject());
            System.out.println((into == events ? "event " : "app ") + item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("ok", true);
        return ok(data);
    }

    /** The config named by the query's key, read from the file on every request so that edits count at once. */
    private JsonObject config(String query) throws IOException {
        String key = query == null ? "" : query.replaceFirst("^key=", "");
        JsonElement all = JsonParser.parseString(Files.readString(configFile));
        JsonElement data = all.getAsJsonObject().get(key);
        if (data != null) return ok(data);
        JsonObject res = new JsonObject();
        res.addProperty("code", 404);
        res.addProperty("message", "no config " + key);
        return res;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject res = new JsonObject();
        res.addProperty("code", 0);
        res.add("data", data);
        res.addProperty("message", "ok");
        return res;
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange ex, JsonObject res) throws IOException {
        byte[] bytes = new Gson().toJson(res).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path config = Paths.get(args.length > 1 ? args[1] : "stubs/server/config.json");
        new AnalyticsServer(port, config);
        System.out.println("analytics server on http://127.0.0.1:" + port + "/, config from " + config);
    }
}
