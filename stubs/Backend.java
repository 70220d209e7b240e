// Stand-in for the app's backend, which can't be had here: serves the board's circle list, the remote
// config and the update file to download on the port of the base_url string resource.
// Run from the project root: java stubs/Backend.java
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    public static final int PORT = 8089;

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("backend on http://127.0.0.1:" + PORT + "/");
    }

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/circle/list", ex -> ok(ex, circles(ex.getRequestURI().getQuery())));
        server.createContext("/config", ex -> ok(ex, new String(Files.readAllBytes(Paths.get("stubs/config.json")), StandardCharsets.UTF_8)));
        server.createContext("/app.apk", ex -> send(ex, Files.readAllBytes(Paths.get("stubs/app.apk"))));
        server.start();
        return server;
    }

    /** size posts from page*size on, one a line of circles.txt, counted round the file. */
    static String circles(String query) throws IOException {
        List<String> posts = Files.readAllLines(Paths.get("stubs/circles.txt"), StandardCharsets.UTF_8);
        int page = param(query, "page"), size = param(query, "size");
        List<String> out = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            out.add(posts.get((page * size + i) % posts.size()));
        }
        return "[" + String.join(",", out) + "]";
    }

    static int param(String query, String name) {
        Matcher m = Pattern.compile("\\b" + name + "=(\\d+)").matcher(String.valueOf(query));
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    static void ok(HttpExchange ex, String data) throws IOException {
        send(ex, ("{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, byte[] body) throws IOException {
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
