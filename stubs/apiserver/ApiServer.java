/*
 * Stand-in for the app's API server, which can't be had here: a small working replacement on
 * 127.0.0.1. It answers api/version, api/event, api/newsList and api/user, and serves the event
 * image, computing each answer from the request and from data.json (and the images) in its data
 * folder. Start it with `mvn -q compile exec:java -Dexec.mainClass=apiserver.ApiServer`.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public final class ApiServer {

    private final HttpServer http;
    private final File dataDir;
    private final JsonObject data;
    private final Map<String, List<Integer>> statuses = new HashMap<>();

    /** Starts the server on 127.0.0.1 at the given port (0 picks a free one), reading dataDir/data.json. */
    public ApiServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        this.data = JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, "data.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The statuses that the app posted to api/user for this uuid, in order. */
    public synchronized List<Integer> statuses(String uuid) {
        return new ArrayList<>(statuses.getOrDefault(uuid, new ArrayList<Integer>()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/images/") && exchange.getRequestMethod().equals("GET")) {
                File image = new File(dataDir, path.substring("/images/".length()));
                reply(exchange, image.isFile() ? 200 : 404, image.isFile() ? Files.readAllBytes(image.toPath()) : new byte[0], "image/png");
                return;
            }
            JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject answer;
            switch (path) {
                case "/api/version": answer = version(); break;
                case "/api/event": answer = event(); break;
                case "/api/newsList": answer = news(request); break;
                case "/api/user": answer = user(request); break;
                default: reply(exchange, 404, new byte[0], "text/plain"); return;
            }
            reply(exchange, 200, new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (RuntimeException | ParseException e) {
            reply(exchange, 400, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private JsonObject version() {
        JsonObject version = data.getAsJsonObject("version");
        JsonObject answer = new JsonObject();
        answer.addProperty("minVer", version.get("minVer").getAsInt());
        answer.addProperty("currentVer", version.get("currentVer").getAsInt());
        return answer;
    }

    private JsonObject event() {
        JsonObject answer = new JsonObject();
        JsonElement current = data.get("event");
        if (current != null && !current.isJsonNull()) {
            JsonObject source = current.getAsJsonObject();
            JsonObject event = new JsonObject();
            event.addProperty("eventId", source.get("eventId").getAsString());
            event.addProperty("imageUrl", baseUrl() + "images/" + source.get("image").getAsString());
            event.addProperty("rotate", source.get("rotate").getAsBoolean());
            event.addProperty("updatedAt", source.get("updatedAt").getAsLong());
            answer.add("event", event);
        }
        return answer;
    }

    /** The items updated after fromDate (the app sends it as UTC in the Gson date format), or all. */
    private JsonObject news(JsonObject request) throws ParseException {
        long from = Long.MIN_VALUE;
        if (request.has("fromDate")) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            from = format.parse(request.get("fromDate").getAsString()).getTime();
        }
        JsonArray news = new JsonArray();
        for (JsonElement item : data.getAsJsonArray("news")) {
            if (item.getAsJsonObject().get("updated_at").getAsLong() > from) {
                news.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("news", news);
        return answer;
    }

    /** Records the status; answers the taxis within the radius, or an error inside a closed area. */
    private JsonObject user(JsonObject request) {
        String uuid = request.get("uuid").getAsString();
        synchronized (this) {
            statuses.computeIfAbsent(uuid, k -> new ArrayList<>()).add(request.get("status").getAsInt());
        }
        double lat = request.get("lat").getAsDouble();
        double lon = request.get("long").getAsDouble();
        JsonObject answer = new JsonObject();
        for (JsonElement area : data.getAsJsonArray("closedAreas")) {
            JsonObject closed = area.getAsJsonObject();
            if (meters(lat, lon, closed.get("lat").getAsDouble(), closed.get("long").getAsDouble()) <= closed.get("radiusMeters").getAsDouble()) {
                answer.addProperty("error", "closed area: " + closed.get("name").getAsString());
                return answer;
            }
        }
        double radius = data.get("taxiRadiusMeters").getAsDouble();
        JsonArray taxis = new JsonArray();
        for (JsonElement taxi : data.getAsJsonArray("taxis")) {
            JsonObject t = taxi.getAsJsonObject();
            if (meters(lat, lon, t.get("lat").getAsDouble(), t.get("long").getAsDouble()) <= radius) {
                taxis.add(t);
            }
        }
        answer.add("taxi", taxis);
        return answer;
    }

    private static double meters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static void reply(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Arguments: [port] [data folder]; the defaults are a free port and stubs/apiserver. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File dir = new File(args.length > 1 ? args[1] : "stubs/apiserver");
        ApiServer server = new ApiServer(dir, port);
        System.out.println("API server stand-in at " + server.baseUrl() + " (Ctrl-C stops it)");
        Thread.currentThread().join();
    }
}
