// Replacement (stubs/) for the weather service WeatherTask calls, which can't be had here.
// Start: java stubs/replacement/WeatherServer.java PORT CONSUMER_KEY CONSUMER_SECRET OBSERVATIONS_CSV
// and point the app at it with -Dstil.weather.url=http://127.0.0.1:PORT/forecastrss.
// GET /forecastrss?lat=..&lon=..&format=json checks the OAuth 1.0 HMAC-SHA1 signature of the
// Authorization header (401 when it does not verify) and answers, on one line, the observation of
// the CSV (lines "lat,lon,code,temperature,text", '#' comments) nearest the location.
package replacement;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class WeatherServer {
    private static final Pattern OAUTH_PARAM = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1], args[2], Paths.get(args[3]));
        System.out.println("weather replacement on http://127.0.0.1:" + server.getAddress().getPort() + "/forecastrss");
    }

    public static HttpServer start(int port, final String consumerKey, final String consumerSecret, Path observations) throws IOException {
        final List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(observations, StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                rows.add(line.split(",", 5));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/forecastrss", exchange -> {
            try {
                Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                if (!verifies(exchange, query, consumerKey, consumerSecret)) {
                    send(exchange, 401, "{\"error\":\"signature does not verify\"}");
                    return;
                }
                String[] nearest = nearest(rows, Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon")));
                send(exchange, 200, "{\"current_observation\":{\"condition\":{\"text\":\"" + nearest[4].trim().replace("\"", "\\\"")
                        + "\",\"code\":" + nearest[2].trim() + ",\"temperature\":" + nearest[3].trim() + "}}}\n");
            } catch (RuntimeException e) {
                send(exchange, 400, "{\"error\":\"bad request\"}");
            }
        });
        server.start();
        return server;
    }

    static String[] nearest(List<String[]> rows, double lat, double lon) {
        String[] best = null;
        double bestDistance = Double.MAX_VALUE;
        for (String[] row : rows) {
            double dLat = Math.toRadians(Double.parseDouble(row[0].trim()) - lat);
            double dLon = Math.toRadians(Double.parseDouble(row[1].trim()) - lon);
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                    * Math.cos(Math.toRadians(Double.parseDouble(row[0].trim()))) * Math.pow(Math.sin(dLon / 2), 2);
            if (a < bestDistance) {
                bestDistance = a;
                best = row;
            }
        }
        return best;
    }

    private static boolean verifies(HttpExchange exchange, Map<String, String> query, String consumerKey, String consumerSecret) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("OAuth ")) {
            return false;
        }
        Map<String, String> oauth = new HashMap<>();
        Matcher m = OAUTH_PARAM.matcher(header);
        while (m.find()) {
            // Header values are kept as sent, not percent-decoded as OAuth 1.0 does, and
            // oauth_timestamp and oauth_nonce are only signed, never checked for age or reuse.
            oauth.put(m.group(1), m.group(2));
        }
        if (!consumerKey.equals(oauth.get("oauth_consumer_key")) || !"HMAC-SHA1".equals(oauth.get("oauth_signature_method"))
                || oauth.get("oauth_signature") == null) {
            return false;
        }
        // Parameters are joined as decoded name=value strings and sorted whole, while OAuth 1.0
        // percent-encodes each name and value first and sorts by name, then by value.
        List<String> parameters = new ArrayList<>();
        for (Map.Entry<String, String> e : query.entrySet()) {
            parameters.add(e.getKey() + "=" + e.getValue());
        }
        for (Map.Entry<String, String> e : oauth.entrySet()) {
            if (!e.getKey().equals("oauth_signature")) {
                parameters.add(e.getKey() + "=" + e.getValue());
            }
        }
        Collections.sort(parameters);
        String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI().getPath();
        // URLEncoder writes a space as + rather than the %20 of OAuth 1.0 percent-encoding.
        String base = "GET&" + URLEncoder.encode(url, StandardCharsets.UTF_8) + "&"
                + URLEncoder.encode(String.join("&", parameters), StandardCharsets.UTF_8);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((consumerSecret + "&").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] expected = mac.doFinal(base.getBytes(StandardCharsets.UTF_8));
            return MessageDigest.isEqual(expected, Base64.getDecoder().decode(oauth.get("oauth_signature")));
        } catch (Exception e) {
            return false;
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
