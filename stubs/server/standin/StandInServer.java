/*
 * Stand-in for the app-config and news servers that YKHttpService names, which can't be had here.
 * A plain JDK HTTP server: the app reaches it as its HTTP proxy (http.proxyHost / http.proxyPort),
 * so it receives each request with its full URL and answers by path, from the rows of a data file:
 *   app <TAB> app id <TAB> channel, or * for any <TAB> H5 URL
 *   news <TAB> type <TAB> title <TAB> time
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {
    private final List<String[]> apps = new ArrayList<>();
    private final List<String[]> news = new ArrayList<>();
    private final HttpServer server;

    public StandInServer(Path data) throws IOException {
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            if (fields[0].equals("app") && fields.length == 4) {
                apps.add(fields);
            } else if (fields[0].equals("news") && fields.length == 4) {
                news.add(fields);
            }
        }
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/puhuihuangjin/app.php", exchange -> answer(exchange, appConfig(form(exchange))));
        server.createContext("/api/user/goldInfo", exchange -> answer(exchange, newsList(form(exchange))));
    }

    /**
     * Starts answering and gives the port it listens on.
     */
    public int start() {
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Success with the H5 URL of the posted app id and channel, failure when it has none.
     */
    private JsonObject appConfig(Map<String, String> form) {
        for (String[] app : apps) {
            if (app[1].equals(form.get("appid")) && (app[2].equals("*") || app[2].equals(form.get("channel")))) {
                JsonObject result = result(1);
                result.addProperty("data", app[3]);
                return result;
            }
        }
        return result(0);
    }

    /**
     * The news of the posted type, paged by the posted page (from 1) and limit.
     */
    private JsonObject newsList(Map<String, String> form) {
        int limit = Integer.parseInt(form.get("limit"));
        int skip = (Integer.parseInt(form.get("page")) - 1) * limit;
        List<Map<String, String>> list = new ArrayList<>();
        for (String[] item : news) {
            if (item[1].equals(form.get("type")) && skip-- <= 0 && list.size() < limit) {
                Map<String, String> row = new HashMap<>();
                row.put("title", item[2]);
                row.put("time", item[3]);
                list.add(row);
            }
        }
        JsonObject info = new JsonObject();
        info.add("list", new Gson().toJsonTree(list));
        JsonObject data = new JsonObject();
        data.add("info", info);
        JsonObject result = result(1);
        result.add("data", data);
        return result;
    }

    private static JsonObject result(int code) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        return result;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : body.toString("UTF-8").split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                form.put(URLDecoder.decode(parts[0], "UTF-8"), URLDecoder.decode(parts[1], "UTF-8"));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, JsonObject result) throws IOException {
        byte[] body = result.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
