// Stand-in for the game's SDK server, of which the app uses only get_config. It answers
// /admin.php/index/sdkevent/get_config with {"ret":0, ...} and the keys of a JSON file, read on each
// request, when the request's sign checks out with the app key it was given, and {"ret":1}
// otherwise. Start: java stubs/server/ConfigServer.java PORT APP_KEY stubs/server/config.json
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ConfigServer {
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1], Paths.get(args[2]));
        System.out.println("config server on port " + server.getAddress().getPort());
    }

    /** Starts on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port, String appKey, Path config) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/admin.php/index/sdkevent/get_config", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            int at = query == null ? -1 : query.lastIndexOf("&sign=");
            String body = "{\"ret\":1}";
            if (at >= 0 && md5(query.substring(0, at) + appKey).equals(query.substring(at + 6))) {
                String keys = new String(Files.readAllBytes(config), StandardCharsets.UTF_8).trim();
                body = "{\"ret\":0," + keys.substring(1);
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
