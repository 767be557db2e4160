/*
 * STAND-IN: this server stands in for the real World Korfball API (www.worldkorfball.sport), so that
 * tests and runs never call the real host. It answers the API paths the app fetches from JSON files
 * in a data folder (default stubs/server/data), read again at each request:
 *   competitions.json  array of competitions (pool_ranking / competition_ranking only in the
 *                      answer for one competition)
 *   matches.json       array of matches, each with its "competition_id" and, for a match with
 *                      statistics, its "details" object and "players" array
 *   photos/NAME        player photos
 * Run alone:   java stubs/server/ApiServer.java PORT [DATA_DIR]
 * and point the app at it with -Dworldkorfball.server=http://127.0.0.1:PORT
 */
package server;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    private static final Pattern COMPETITION = Pattern.compile("/api/competitions/(\\d+)");
    private static final Pattern COMPETITION_MATCHES = Pattern.compile("/api/matches/competition/(\\d+)");
    private static final Pattern MATCH = Pattern.compile("/api/matches/(\\d+)(/players)?");
    private static final Pattern PHOTO = Pattern.compile(".*/(?:photos|player-photos)/([^/]+)");

    private final HttpServer server;
    private final Path dataDir;

    private ApiServer(HttpServer server, Path dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /** Starts a server on the loopback address (port 0: a free port) answering from dataDir. */
    public static ApiServer start(int port, Path dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer api = new ApiServer(http, dataDir);
        http.createContext("/", api::handle);
        http.start();
        return api;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The data folder the server answers from; its files may be changed between requests. */
    public Path dataDir() {
        return dataDir;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        ApiServer api = start(port, data);
        System.out.println("World Korfball API stand-in on http://127.0.0.1:" + api.port() + " from " + data);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        Matcher m;
        String json = null;
        if (path.equals("/api/competitions")) {
            List<String> list = new ArrayList<>();
            for (String competition : parts(read("competitions.json"))) {
                list.add(without(competition, "pool_ranking", "competition_ranking"));
            }
            json = "[" + String.join(",", list) + "]";
        } else if ((m = COMPETITION.matcher(path)).matches()) {
            json = byId(read("competitions.json"), m.group(1));
        } else if ((m = COMPETITION_MATCHES.matcher(path)).matches()) {
            if (byId(read("competitions.json"), m.group(1)) != null) {
                json = competitionMatches(m.group(1), query == null ? "" : query);
            }
        } else if ((m = MATCH.matcher(path)).matches()) {
            String match = byId(read("matches.json"), m.group(1));
            if (match != null && m.group(2) != null) {
                String players = member(match, "players");
                json = players == null ? "[]" : players;
            } else if (match != null) {
                String details = member(match, "details");
                json = "{\"info\":" + without(match, "details", "players", "competition_id")
                        + (details == null ? "" : ",\"details\":" + details) + "}";
            }
        } else if ((m = PHOTO.matcher(path)).matches()) {
            Path photo = dataDir.resolve("photos").resolve(m.group(1)).normalize();
            if (photo.startsWith(dataDir.resolve("photos")) && Files.isRegularFile(photo)) {
                send(exchange, 200, "image/png", Files.readAllBytes(photo));
                return;
            }
        }
        if (json == null) {
            send(exchange, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The matches of one competition, ordered by date as "sort" (ASC/DESC) says, at most "limit". */
    private String competitionMatches(String competitionId, String query) throws IOException {
        boolean descending = !query.contains("sort=ASC");
        Matcher limit = Pattern.compile("limit=(\\d+)").matcher(query);
        int max = limit.find() ? Integer.parseInt(limit.group(1)) : Integer.MAX_VALUE;
        List<String> matches = new ArrayList<>();
        for (String match : parts(read("matches.json"))) {
            if (competitionId.equals(member(match, "competition_id"))) {
                matches.add(without(match, "details", "players"));
            }
        }
        Comparator<String> byDate = Comparator.comparing(match -> member(match, "date"));
        matches.sort(descending ? byDate.reversed() : byDate);
        return "[" + String.join(",", matches.subList(0, Math.min(max, matches.size()))) + "]";
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The element of a JSON array of objects whose "ID" is id, or null. */
    private static String byId(String array, String id) {
        for (String element : parts(array)) {
            if (id.equals(member(element, "ID"))) {
                return element;
            }
        }
        return null;
    }

    /** Splits a JSON array or object into its top-level elements (for an object its "key":value members). */
    static List<String> parts(String json) {
        String s = json.trim();
        List<String> parts = new ArrayList<>();
        int depth = 0;
        int start = 1;
        boolean inString = false;
        for (int i = 1; i < s.length() - 1; i++) {
            char c = s.charAt(i);
            if (inString) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = false;
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                depth--;
            } else if (c == ',' && depth == 0) {
                parts.add(s.substring(start, i).trim());
                start = i + 1;
            }
        }
        String last = s.substring(start, s.length() - 1).trim();
        if (!last.isEmpty()) {
            parts.add(last);
        }
        return parts;
    }

    /** The value text of a top-level member of a JSON object (a string without its quotes), or null. */
    static String member(String object, String key) {
        for (String member : parts(object)) {
            if (member.startsWith("\"" + key + "\"")) {
                String value = member.substring(member.indexOf(':') + 1).trim();
                return value.startsWith("\"") ? value.substring(1, value.length() - 1) : value;
            }
        }
        return null;
    }

    /** The JSON object without the given top-level members. */
    static String without(String object, String... keys) {
        List<String> kept = new ArrayList<>();
        for (String member : parts(object)) {
            if (Arrays.stream(keys).noneMatch(key -> member.startsWith("\"" + key + "\""))) {
                kept.add(member);
            }
        }
        return "{" + String.join(",", kept) + "}";
    }
}
