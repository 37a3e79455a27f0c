// Stand-in for the app's remote config server, which can't be had: a small HTTP server (JDK httpserver)
// that answers POST <base>/common/config. It checks the request's signature as the app's SignUtils makes
// it (AES-encrypted, MD5-signed parameters in the "encrypt" header, with "rts" and "app_id"), and answers
// the config JSON from a file in the ApiResponse envelope; a bad signature gets code "401" and no data.
package configserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ConfigServer {

    /** The port that R.string.base_url names. */
    public static final int DEFAULT_PORT = 18766;

    private final HttpServer server;
    private final Path configFile;
    private final String appId;
    private final String appKey;

    public ConfigServer(int port, Path configFile, String appId, String appKey) throws IOException {
        this.configFile = configFile;
        this.appId = appId;
        this.appKey = appKey;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/common/config", this::handleConfig);
    }

    public ConfigServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handleConfig(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("server_time", System.currentTimeMillis());
        answer.addProperty("timezone", "UTC");
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer.addProperty("code", "405");
            answer.addProperty("message", "POST only");
        } else if (!signatureValid(exchange)) {
            answer.addProperty("code", "401");
            answer.addProperty("message", "bad signature");
        } else {
            JsonElement config = JsonParser.parseString(new String(Files.readAllBytes(configFile), StandardCharsets.UTF_8));
            answer.addProperty("code", "0");
            answer.addProperty("message", "success");
            answer.add("data", config);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The parameters decrypt with this app's key, carry this app's id and rts, and their sign matches. */
    boolean signatureValid(HttpExchange exchange) {
        String encrypt = exchange.getRequestHeaders().getFirst("encrypt");
        String rts = exchange.getRequestHeaders().getFirst("rts");
        if (encrypt == null || rts == null || !appId.equals(exchange.getRequestHeaders().getFirst("app_id"))) {
            return false;
        }
        try {
            String aesKey = md5Hex(appId + appKey).substring(0, 16);
            SecretKeySpec key = new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(key.getEncoded()));
            String json = new String(cipher.doFinal(Base64.getDecoder().decode(encrypt)), StandardCharsets.UTF_8);
            Map<String, String> params = new Gson().fromJson(json, new TypeToken<Map<String, String>>() { }.getType());
            String sign = params.remove("sign");
            if (sign == null || !rts.equals(params.get("rts"))) return false;
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
                if (e.getValue() != null && !e.getValue().isEmpty()) {
                    text.append(e.getKey()).append('=').append(e.getValue()).append('&');
                }
            }
            text.append("key=").append(appKey);
            return sign.equals(md5Hex(text.toString()));
        } catch (Exception e) {
            return false;
        }
    }

    private static String md5Hex(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /** Usage: ConfigServer <config.json> [port] [appId] [appKey] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        String id = args.length > 2 ? args[2] : "YOUR_SB_HP_APP_ID";
        String key = args.length > 3 ? args[3] : "YOUR_SB_HP_APP_KEY";
        new ConfigServer(port, Paths.get(args[0]), id, key).start();
        System.out.println("config server on http://localhost:" + port + "/api/common/config");
    }
}
