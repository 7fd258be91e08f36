package com.tanwan.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

/**
 * Replacement of the pay server that signs orders, on 127.0.0.1 at a free port. It answers every
 * POST with {"data":"sign"}, the hex MD5 of the posted fields other than the tw_ ones, sorted by
 * name, written name=value, joined with &amp;, followed by : and the game's app secret; without
 * app_id, uid or cp_order_id it answers an error message and no data.
 */
public class SignServer {
    private final HttpServer server;
    private final String secret;
    private volatile Map<String, String> received;

    private SignServer(String secret) throws IOException {
        this.secret = secret;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static SignServer start(String secret) throws IOException {
        return new SignServer(secret);
    }

    /** The scheme, host and port that the HTTP stand-in's tw.http.base takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The fields of the last order received, or null before the first. */
    public Map<String, String> received() {
        return received;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new TreeMap<>();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        received = fields;
        String answer;
        if (isEmpty(fields.get("app_id")) || isEmpty(fields.get("uid")) || isEmpty(fields.get("cp_order_id"))) {
            answer = "{\"msg\":\"app_id, uid and cp_order_id are required\"}";
        } else {
            answer = "{\"data\":\"" + sign(fields) + "\"}";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String sign(Map<String, String> fields) {
        StringJoiner joined = new StringJoiner("&");
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (!field.getKey().startsWith("tw_")) {
                joined.add(field.getKey() + "=" + field.getValue());
            }
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((joined + ":" + secret).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
