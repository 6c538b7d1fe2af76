/*
 * Stand-in for the user's playlist server (../shared/API.md), which can't be had here. It serves
 * GET /player_api.php on 127.0.0.1 from a catalog JSON that its user writes:
 *   {"username": "...", "password": "...", "actions": {"<action>": <its answer>, ...}}
 * where the answer of get_series_info is an object of answers by series_id. A wrong user name or
 * password gives 401, an action the catalog lacks 400, an unknown series_id 404.
 */
package playlist;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PlaylistServer {
    private final HttpServer server;

    /**
     * Starts serving catalog on a free port.
     */
    public PlaylistServer(String catalog) throws IOException {
        final JsonObject json = JsonParser.parseString(catalog).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/player_api.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> query = new HashMap<>();
                String raw = exchange.getRequestURI().getRawQuery();
                for (String pair : (raw == null ? "" : raw).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
                String action = query.get("action");
                JsonElement answer = action == null ? null : json.getAsJsonObject("actions").get(action);
                int status = 200;
                if (!json.get("username").getAsString().equals(query.get("username"))
                        || !json.get("password").getAsString().equals(query.get("password"))) {
                    status = 401;
                } else if (answer == null) {
                    status = 400;
                } else if (action.equals("get_series_info")) {
                    answer = answer.getAsJsonObject().get(String.valueOf(query.get("series_id")));
                    if (answer == null) {
                        status = 404;
                    }
                }
                byte[] body = (status == 200 ? answer.toString() : "").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
