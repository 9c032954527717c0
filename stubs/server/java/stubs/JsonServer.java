/*
 * Shared by the server stand-ins: an HTTP server on a free loopback port whose routes take a JSON
 * body (an empty body reads as {}) and answer JSON.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Subclasses register handlers with route, and each request body is read whole, parsed into a
 * JsonObject and passed to its handler. The handler's result is written back as JSON with nulls
 * kept, while a RuntimeException answers 500 with the exception's text. Handlers run on a cached
 * pool of daemon threads.
 */
abstract class JsonServer {

    protected final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;

    JsonServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, getClass().getSimpleName());
            thread.setDaemon(true);
            return thread;
        }));
    }

    protected void route(String path, Function<JsonObject, Object> handler) {
        http.createContext(path, exchange -> answer(exchange, handler));
    }

    private void answer(HttpExchange exchange, Function<JsonObject, Object> handler) throws IOException {
        byte[] out;
        int code = 200;
        try {
            String body = read(exchange.getRequestBody());
            JsonObject request = body.trim().isEmpty() ? new JsonObject() : gson.fromJson(body, JsonObject.class);
            out = gson.toJson(handler.apply(request)).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            code = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The request's value under the key as text; null when it is missing or null. */
    protected static String text(JsonObject request, String key) {
        JsonElement value = request.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * http://127.0.0.1:port, without a trailing slash.
     */
    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }
}
