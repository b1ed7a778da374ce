// Stand-in for the app's backend, which can't be had here: a small HTTP server on loopback that
// answers the app's tahun.php queries from catalogue.tsv and serves the pictures in images/.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Backend {

    /** The home answer's row names, in section order; rows five to eight follow msgs_home. */
    static final String[] ROWS = {"kesatu", "kedua", "ketiga", "keempat", "kelima", "keenam", "ketujuh", "kelapan"};

    private static final Path DIR = Paths.get("stubs", "backend");
    private static String baseUrl;

    private Backend() {
    }

    /** Starts the server once on a free loopback port and returns its base URL, with the slash. */
    public static synchronized String start() throws IOException {
        if (baseUrl == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/tahun.php", Backend::answer);
            server.createContext("/images/", Backend::image);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        return baseUrl;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        String body;
        try {
            body = respond(query, records());
        } catch (JSONException e) {
            throw new IOException(e);
        }
        send(exchange, 200, body.getBytes(StandardCharsets.UTF_8));
    }

    /** The answer to one query; a query it doesn't know gets an empty body. */
    static String respond(Map<String, String> query, List<String[]> records) throws JSONException {
        List<String[]> channels = kind(records, "channel");
        if ("00".equals(query.get("home"))) {
            return home(records, channels);
        } else if ("0".equals(query.get("latest"))) {
            channels.sort(Comparator.comparing((String[] c) -> c[8]).reversed());
            return stream(channels, -1, null);
        } else if (query.containsKey("cat_id")) {
            return stream(channels, 6, query.get("cat_id"));
        } else if (query.containsKey("channel_id")) {
            return stream(channels, 1, query.get("channel_id"));
        }
        return "";
    }

    private static String home(List<String[]> records, List<String[]> channels) throws JSONException {
        JSONObject home = new JSONObject();
        JSONArray categories = new JSONArray();
        for (String[] c : kind(records, "category")) {
            categories.put(new JSONObject().put("cid", Integer.parseInt(c[1])).put("category_name", c[2]));
        }
        home.put("cate", categories);
        JSONArray titles = new JSONArray();
        for (String[] s : kind(records, "section")) {
            titles.put(Integer.parseInt(s[1]), new JSONObject().put("nama_text", s[2]));
        }
        home.put("TXTUP", titles);
        JSONArray slides = new JSONArray();
        for (String[] b : kind(records, "banner")) {
            slides.put(new JSONObject().put("home_title", b[1]).put("home_banner", b[2]).put("home_url", b[3]));
        }
        home.put("SLIDEME", slides);
        JSONArray messages = new JSONArray();
        for (String[] m : kind(records, "message")) {
            messages.put(new JSONObject().put("msg", m[1]).put("url", m[2]));
        }
        home.put("msgs_home", messages);
        for (int i = 0; i < ROWS.length; i++) {
            home.put(ROWS[i], channels(channels, 7, String.valueOf(i)));
        }
        return new JSONObject().put("STREAME", home).toString();
    }

    /** {"STREAME":[channel…]} of the channels whose field at index holds value (all for -1). */
    private static String stream(List<String[]> channels, int index, String value) throws JSONException {
        return new JSONObject().put("STREAME", channels(channels, index, value)).toString();
    }

    private static JSONArray channels(List<String[]> channels, int index, String value) throws JSONException {
        JSONArray array = new JSONArray();
        for (String[] c : channels) {
            if (index < 0 || c[index].equals(value)) {
                array.put(new JSONObject().put("id", Integer.parseInt(c[1])).put("channel_title", c[2])
                        .put("channel_rating", c[3]).put("Counter", c[4]).put("channel_thumbnail", c[5]));
            }
        }
        return array;
    }

    private static List<String[]> kind(List<String[]> records, String kind) {
        List<String[]> found = new ArrayList<>();
        for (String[] r : records) {
            if (r[0].equals(kind)) {
                found.add(r);
            }
        }
        return found;
    }

    /** The catalogue, read anew for each request. */
    static List<String[]> records() throws IOException {
        List<String[]> records = new ArrayList<>();
        for (String line : Files.readAllLines(DIR.resolve("catalogue.tsv"), StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                records.add(line.split("\t"));
            }
        }
        return records;
    }

    private static void image(HttpExchange exchange) throws IOException {
        Path file = DIR.resolve("images").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
        if (Files.isRegularFile(file)) {
            send(exchange, 200, Files.readAllBytes(file));
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
