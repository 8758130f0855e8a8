// Replacement (stubs/) for the Facebook Graph server the notifier reads, which can't be had here.
// Start: java stubs/replacement/GraphServer.java PORT ACCESS_TOKEN FEED_TSV
// and point the app at it with -Dstil.graph.url=http://127.0.0.1:PORT.
// GET /<page>/feed?fields=a,b&access_token=T answers {"data":[...]} with the requested fields of
// the page's posts, newest first; a wrong or missing token gets 401. The feed file has one post a
// line, tab separated: page, created_time, id, message, link, picture ('#' comments). A picture
// that is a file name is served from the feed file's folder at /pictures/<name>, as
// application/octet-stream.
package replacement;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GraphServer {
    private static final String[] COLUMNS = {"page", "created_time", "id", "message", "link", "picture"};

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1], Paths.get(args[2]));
        System.out.println("graph replacement on http://127.0.0.1:" + server.getAddress().getPort());
    }

    public static HttpServer start(int port, final String accessToken, Path feed) throws IOException {
        final Path folder = feed.toAbsolutePath().getParent();
        final List<String[]> posts = new ArrayList<>();
        for (String line : Files.readAllLines(feed, StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                posts.add(line.split("\t", COLUMNS.length));
            }
        }
        posts.sort(Comparator.comparing((String[] post) -> post[1]).reversed());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/pictures/")) {
                Path picture = folder.resolve(path.substring("/pictures/".length())).normalize();
                if (!picture.startsWith(folder) || !Files.isRegularFile(picture)) {
                    send(exchange, 404, "application/json", "{\"error\":\"no such picture\"}".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/octet-stream", Files.readAllBytes(picture));
                }
                return;
            }
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            String[] parts = path.split("/");
            if (!accessToken.equals(query.get("access_token"))) {
                send(exchange, 401, "application/json", "{\"error\":{\"message\":\"Invalid OAuth access token.\"}}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            // Only a two-segment /<page>/feed path is served, so one with a version prefix gets
            // 404, though the Graph API accepts such paths.
            if (parts.length != 3 || !parts[2].equals("feed")) {
                send(exchange, 404, "application/json", "{\"error\":{\"message\":\"Unknown path.\"}}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
            String[] fields = query.getOrDefault("fields", "id").split(",");
            StringBuilder data = new StringBuilder();
            for (String[] post : posts) {
                if (!post[0].equals(parts[1])) {
                    continue;
                }
                StringBuilder item = new StringBuilder();
                // A requested field that is not a column is left out silently, where the Graph API
                // answers an error for a nonexistent field.
                for (String field : fields) {
                    for (int c = 1; c < COLUMNS.length; c++) {
                        if (COLUMNS[c].equals(field) && c < post.length) {
                            String value = c == 5 && !post[c].contains("://") ? host + "/pictures/" + post[c] : post[c];
                            item.append(item.length() == 0 ? "" : ",").append('"').append(field).append("\":\"").append(escape(value)).append('"');
                        }
                    }
                }
                data.append(data.length() == 0 ? "" : ",").append('{').append(item).append('}');
            }
            // All matching posts go out in one response with no paging object, where the Graph API
            // pages feed results.
            send(exchange, 200, "application/json", ("{\"data\":[" + data + "]}").getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        return server;
    }

    private static String escape(String value) {
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static void send(com.sun.net.httpserver.HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
