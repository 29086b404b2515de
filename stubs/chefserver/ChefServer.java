// Stand-in for the chat server (an AI service) behind release_url. POST /recipe/msg/free takes
// {"prompt"}, /recipe/msg/premium takes {"history":[{"role","content"}]}, both with a "key" header.
// It answers {"code":200,"msg":...} with a reply made from what was sent, or another code and a
// message for a missing key or an empty prompt or history.
package chefserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChefServer {
    public static final int PORT = 8077;

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/recipe/msg/", ChefServer::answer);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port);
        System.out.println("chat server on http://localhost:" + port);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        int code = 200;
        String msg;
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            boolean premium = exchange.getRequestURI().getPath().endsWith("/premium");
            String question = "";
            int read = 1;
            if (premium) {
                JSONArray history = request.optJSONArray("history");
                read = history == null ? 0 : history.length();
                for (int i = 0; i < read; i++) {
                    JSONObject message = history.getJSONObject(i);
                    if ("user".equals(message.optString("role"))) {
                        question = message.optString("content").trim();
                    }
                }
            } else {
                question = request.optString("prompt").trim();
            }
            if (exchange.getRequestHeaders().getFirst("key") == null) {
                code = 401;
                msg = "missing key";
            } else if (question.isEmpty()) {
                code = 400;
                msg = premium ? "empty history" : "empty prompt";
            } else {
                msg = "A recipe for " + question + ": gather what you have, cook it gently and season to taste."
                        + (premium ? " (I read your last " + read + " messages.)" : "");
            }
        } catch (JSONException e) {
            code = 400;
            msg = "bad request";
        }
        byte[] bytes = new JSONObject(Map.of("code", code, "msg", msg)).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
