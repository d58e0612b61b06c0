// Stand-in for the app's backend (the real server can't be had): a small HTTP server on
// 127.0.0.1:8089 that keeps its state in memory and serves the paths of api.ApiService.
// Start: see README ("Server stand-in"). Each area's endpoints and state live in its own file.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StubServer {
    public static final int PORT = 8089;

    public final Gson gson = new Gson();
    public final Store store = new Store();
    public final UserEndpoints users = new UserEndpoints();
    public final HomeEndpoints home = new HomeEndpoints();
    public final RequestEndpoints requests = new RequestEndpoints();
    public final HistoryEndpoints history = new HistoryEndpoints();
    public final NotificationEndpoints notifications = new NotificationEndpoints();
    public final ProfileEndpoints profile = new ProfileEndpoints();
    public final PushEndpoints push = new PushEndpoints();
    private HttpServer http;

    public static void main(String[] args) throws IOException {
        new StubServer().start();
        System.out.println("AlraRel server stand-in listening on http://127.0.0.1:" + PORT + "/");
    }

    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        users.register(this);
        home.register(this);
        requests.register(this);
        history.register(this);
        notifications.register(this);
        profile.register(this);
        push.register(this);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** What an endpoint does with one request; the returned object is sent as JSON. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** Serves path (no leading slash) with handler, for any method. */
    public void on(String path, Handler handler) {
        http.createContext("/" + path, exchange -> {
            byte[] reply;
            int status = 200;
            try {
                if (!exchange.getRequestURI().getPath().equals("/" + path)) {
                    status = 404;
                    reply = gson.toJson(Store.reply(true, "Not found")).getBytes(StandardCharsets.UTF_8);
                } else {
                    reply = gson.toJson(handler.handle(new Request(exchange))).getBytes(StandardCharsets.UTF_8);
                }
            } catch (Exception e) {
                status = 500;
                reply = gson.toJson(Store.reply(true, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
    }

    /** Serves stored files (uploaded photos, notification images) below prefix (no leading slash),
     *  as they were uploaded: files gives the bytes for a path (no leading slash), or null (404). */
    public void onFiles(String prefix, java.util.function.Function<String, byte[]> files) {
        http.createContext("/" + prefix, exchange -> {
            byte[] data = files.apply(exchange.getRequestURI().getPath().substring(1));
            exchange.sendResponseHeaders(data == null ? 404 : 200, data == null ? -1 : data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (data != null) out.write(data);
            }
        });
    }

    /** One uploaded file of a multipart request. */
    public static final class FilePart {
        public final String fileName;
        public final byte[] data;

        FilePart(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    /** A parsed request: query, form-url-encoded and multipart text parts in params, files apart. */
    public static final class Request {
        public final String method, path, body;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, FilePart> files = new HashMap<>();

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            parseUrlEncoded(exchange.getRequestURI().getRawQuery());
            byte[] raw = readAll(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            body = new String(raw, StandardCharsets.UTF_8);
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(body);
            } else if (type.startsWith("multipart/")) {
                parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            }
        }

        public String get(String name) {
            return params.get(name);
        }

        public int getInt(String name, int fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
        }

        private void parseUrlEncoded(String text) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        // Parts are split on the boundary in ISO-8859-1, which keeps every byte of a file as it came.
        private void parseMultipart(byte[] raw, String boundary) {
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0) continue;
                String headers = part.substring(0, headerEnd);
                String content = part.substring(headerEnd + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = attribute(headers, "name");
                String fileName = attribute(headers, "filename");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (name == null) continue;
                if (fileName != null) files.put(name, new FilePart(fileName, bytes));
                else params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }

        private static String attribute(String headers, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}
