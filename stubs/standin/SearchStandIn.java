/*
 * Stand-in for the two search services that the app calls and that can't be reached from here:
 * the news search (NewsSearch) and YouTube's video search (YouTubeSearchAPI). A small HTTP server
 * on 127.0.0.1 that searches its own made-up data (news.json, videos.json beside this file) for
 * the query's words and answers in the shape that each screen reads. Tests and the start run it
 * in-process and point AnalyticsKeys.NEWS_SEARCH_URL and YOUTUBE_SEARCH_URL at it.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SearchStandIn {

    private final HttpServer server;
    /** Every request's query string, in the order received. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    public SearchStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/news", exchange -> answer(exchange, () -> news(params(exchange))));
        server.createContext("/youtube", exchange -> answer(exchange, () -> videos(params(exchange))));
        server.start();
    }

    public String newsUrl() {
        return base() + "/news";
    }

    public String youtubeUrl() {
        return base() + "/youtube";
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Matching items newest first, rsz of them from start. */
    private JSONObject news(Map<String, String> params) throws JSONException, IOException {
        List<JSONObject> found = matches(data("news.json"), params.get("q"), "titleNoFormatting", "content");
        found.sort((a, b) -> Long.compare(time(b), time(a)));
        int start = Integer.parseInt(params.getOrDefault("start", "0"));
        int size = Integer.parseInt(params.getOrDefault("rsz", "8"));
        JSONArray results = new JSONArray();
        for (int i = start; i < Math.min(found.size(), start + size); i++) {
            results.put(found.get(i));
        }
        return new JSONObject().put("responseData", new JSONObject().put("results", results));
    }

    /** Videos whose titles hold the query's words, up to maxResults. */
    private JSONObject videos(Map<String, String> params) throws JSONException, IOException {
        // Matches title text only and keeps the data file's order. It also answers without the
        // part parameter or an API key, both of which YouTube's real search API requires.
        List<JSONObject> found = matches(data("videos.json"), params.get("q"), "title");
        int max = Integer.parseInt(params.getOrDefault("maxResults", "5"));
        JSONArray items = new JSONArray();
        for (JSONObject video : found.subList(0, Math.min(max, found.size()))) {
            items.put(new JSONObject().put("id", new JSONObject().put("videoId", video.getString("videoId")))
                    .put("snippet", new JSONObject().put("title", video.getString("title"))));
        }
        return new JSONObject().put("items", items);
    }

    private static List<JSONObject> matches(JSONArray items, String query, String... fields) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        String[] words = query == null ? new String[0] : query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            StringBuilder text = new StringBuilder();
            for (String field : fields) {
                text.append(item.getString(field).toLowerCase(Locale.ROOT)).append(' ');
            }
            boolean all = true;
            for (String word : words) {
                all &= text.indexOf(word) >= 0;
            }
            if (all) {
                found.add(item);
            }
        }
        return found;
    }

    private static long time(JSONObject item) {
        try {
            return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US)
                    .parse(item.getString("publishedDate")).getTime();
        } catch (ParseException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONArray data(String name) throws IOException, JSONException {
        try (InputStream in = SearchStandIn.class.getResourceAsStream(name)) {
            return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private Map<String, String> params(HttpExchange exchange) {
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(exchange.getRequestURI().getPath() + "?" + query);
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private interface Answer {
        JSONObject get() throws JSONException, IOException;
    }

    /**
     * Errors come back as status 400 with the plain exception message, not the JSON error object
     * YouTube's API returns.
     */
    private static void answer(HttpExchange exchange, Answer answer) throws IOException {
        byte[] body;
        int status = 200;
        try {
            body = answer.get().toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException | RuntimeException e) {
            status = 400;
            body = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
