// Stand-in for the maker's resource server: tag lists paged from data.json, solid-colour PNGs and small web pages.
package stkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StkResServer {
    private static final String LIST_PATH = "/api/tag/getTagResourceList/";
    private static final int[] COLORS = {0x5B8FF9, 0x5AD8A6, 0xF6BD16, 0xE8684A, 0x6DC8EC,
            0x9270CA, 0xFF9D4D, 0x269A99, 0xFF99C3, 0x7C9CBF};

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final JsonObject data;

    private StkResServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    public static StkResServer start(int port) throws IOException {
        InputStream in = StkResServer.class.getResourceAsStream("data.json");
        if (in == null) {
            in = new FileInputStream("stubs/stkserver/data.json");
        }
        JsonObject data;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        StkResServer s = new StkResServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), data);
        s.server.createContext("/", s::handle);
        s.server.setExecutor(s.executor);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("StkResServer: http://127.0.0.1:" + port + LIST_PATH + "<tag>?page=1&pageSize=10");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort());
        JsonObject item = path.startsWith("/page/") ? page(path) : null;
        try {
            if (path.startsWith(LIST_PATH)) {
                send(ex, 200, "application/json; charset=utf-8", list(path.substring(LIST_PATH.length()),
                        ex.getRequestURI().getQuery(), base).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("/img/\\d{1,6}\\.png")) {
                int n = Integer.parseInt(path.substring(5, path.length() - 4));
                send(ex, 200, "image/png", png(COLORS[n % COLORS.length], 160, 160));
            } else if (item != null) {
                String html = "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                        + "<title>" + text(item, "name") + "</title></head><body><h2>" + text(item, "name") + "</h2><p>"
                        + text(item, "createAt").replace('T', ' ') + "</p><img src=\"" + text(item, "thumbUrl")
                        + "\" style=\"width:100%\"><p>" + text(item, "desc") + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private JsonObject list(String tag, String query, String base) {
        JsonObject res = new JsonObject();
        JsonArray all = data.has(tag) ? data.getAsJsonArray(tag) : null;
        int page = param(query, "page", 1);
        int pageSize = param(query, "pageSize", 10);
        if (all == null || page < 1 || pageSize < 1) {
            res.addProperty("code", 1);
            res.addProperty("msg", all == null ? "没有这个标签：" + tag : "分页参数错误");
            res.add("data", null);
            return res;
        }
        JsonArray items = new JsonArray();
        long from = (long) (page - 1) * pageSize;
        for (long i = from; i < Math.min(from + pageSize, all.size()); i++) {
            JsonObject item = all.get((int) i).getAsJsonObject().deepCopy();
            for (String key : new String[]{"url", "thumbUrl"}) {
                if (item.has(key) && item.get(key).getAsString().startsWith("/")) {
                    item.addProperty(key, base + item.get(key).getAsString());
                }
            }
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("list", items);
        body.addProperty("total", all.size());
        res.addProperty("code", 0);
        res.addProperty("msg", "success");
        res.add("data", body);
        return res;
    }

    private JsonObject page(String path) {
        for (Map.Entry<String, JsonElement> tag : data.entrySet()) {
            for (JsonElement item : tag.getValue().getAsJsonArray()) {
                if (path.equals(text(item.getAsJsonObject(), "url"))) {
                    return item.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static String text(JsonObject item, String key) {
        return item.has(key) ? item.get(key).getAsString() : "";
    }

    private static int param(String query, String name, int def) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                try {
                    return Integer.parseInt(pair.substring(name.length() + 1));
                } catch (NumberFormatException e) {
                    return -1;
                }
            }
        }
        return def;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] png(int rgb, int w, int h) throws IOException {
        byte[] row = new byte[1 + w * 3];
        for (int x = 0; x < w; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < h; y++) {
                z.write(row);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        d.writeInt(body.length);
        d.write(t);
        d.write(body);
        d.writeInt((int) crc.getValue());
    }
}
