package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the two servers the app talks to and that can't be had here: the backend at
 * Constant.BASE_URL (the five calls of APIInterface) and a playlist server's player_api.php.
 * A JDK HttpServer on a free loopback port, with its data from stubs/standin-data.json. It
 * remembers registered devices and forgets them on logout, lists playlists only to a registered
 * device, checks the account on player_api.php and answers api/custom_url with its own address.
 * As a licence server it allows nothing: is_allowed is always 0.
 */
public class StandInServer {

    private final Gson gson = new Gson();
    private final Set<String> devices = ConcurrentHashMap.newKeySet();
    private final JsonObject data;
    private final HttpServer server;

    public StandInServer() throws IOException {
        try (Reader reader = new FileReader("stubs/standin-data.json", StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Object answer = answer(exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery(), body);
                byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        server.start();
    }

    /** The server's own address, "http://127.0.0.1:port", without a trailing slash. */
    public String address() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private Object answer(String path, String query, String body) {
        switch (path) {
            case "/api/custom_url":
                return fields("base_url", address() + "/");
            case "/api/device-reg":
                return fields("theme", data.get("theme").getAsString());
            case "/api/create-new-user": {
                String mac = form(body).get("mac_address");
                if (mac == null || mac.isEmpty()) {
                    return fields("status", "error", "code", 400, "message", "mac_address is required", "is_allowed", 0);
                }
                devices.add(mac);
                return fields("status", "success", "code", 200, "message", "Device registered", "is_allowed", 0);
            }
            case "/macPlaylist": {
                if (!devices.contains(String.valueOf(form(body).get("mac")))) {
                    return fields("success", false, "message", "This device is not registered", "data", new JsonArray());
                }
                JsonArray playlists = data.getAsJsonArray("playlists").deepCopy();
                for (JsonElement playlist : playlists) {
                    if (playlist.getAsJsonObject().get("host").getAsString().isEmpty()) {
                        playlist.getAsJsonObject().addProperty("host", address());
                    }
                }
                return fields("success", true, "message", "Playlists", "data", playlists);
            }
            case "/api/logout": {
                JsonElement mac = new JsonParser().parse(body).getAsJsonObject().get("mac_address");
                if (mac == null || !devices.remove(mac.getAsString())) {
                    return fields("status", "error", "message", "This device is not registered");
                }
                return fields("status", "success", "message", "Logged out");
            }
            case "/player_api.php":
                return playerApi(form(query));
            default:
                return null;
        }
    }

    private Object playerApi(Map<String, String> query) {
        JsonObject account = null;
        for (JsonElement playlist : data.getAsJsonArray("playlists")) {
            JsonObject p = playlist.getAsJsonObject();
            if (p.get("username").getAsString().equals(query.get("username"))
                    && p.get("password").getAsString().equals(query.get("password"))) {
                account = p;
            }
        }
        if (account == null) {
            return fields("user_info", fields("auth", 0));
        }
        switch (String.valueOf(query.get("action"))) {
            case "get_vod_categories":
                return data.get("vod_categories");
            case "get_vod_streams":
                return data.get("vod_streams");
            case "get_series_categories":
                return data.get("series_categories");
            case "get_live_categories":
                return data.get("live_categories");
            case "get_series_info": {
                // Episodes grouped by season, as the player_api answers them.
                Map<String, JsonArray> seasons = new LinkedHashMap<>();
                for (JsonElement episode : data.getAsJsonArray("episodes")) {
                    JsonObject e = episode.getAsJsonObject();
                    if (e.get("series_id").getAsString().equals(query.get("series_id"))) {
                        seasons.computeIfAbsent(e.get("season").getAsString(), s -> new JsonArray()).add(e);
                    }
                }
                return fields("episodes", seasons);
            }
            default:
                return null;
        }
    }

    private static Map<String, Object> fields(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Parses a form body or a query string. */
    private static Map<String, String> form(String text) {
        Map<String, String> values = new HashMap<>();
        if (text == null) {
            return values;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }
}
