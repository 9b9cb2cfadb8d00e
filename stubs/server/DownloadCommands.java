/*
 * Stand-in download host: the apps' install packages over a plain GET.
 * An app in "apps" whose "packageaddress" is a path under /files/ ("/files/star.apk") is hosted here: at start the
 * address becomes http://127.0.0.1:<port>/files/star.apk, and a GET of it answers the app's package, "packagebytes"
 * bytes long (64 KiB when not given), made of its package name over and over. Seed "download_rate": bytes per
 * second to send at, so that a client sees the download progress (all at once when absent). A "Range: bytes=N-"
 * header (a paused download going on) gets the rest from byte N as 206 (the whole package when N is past its end).
 * Other paths: 404.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

final class DownloadCommands {
    static final String PATH = "/files/";

    private DownloadCommands() {
    }

    static void register(StubServer s) {
        String base = "http://127.0.0.1:" + s.getPort();
        for (JsonElement e : s.array("apps")) {
            String address = StubServer.text(e.getAsJsonObject(), "packageaddress");
            if (address.startsWith(PATH)) {
                e.getAsJsonObject().addProperty("packageaddress", base + address);
            }
        }
        s.http.createContext(PATH, ex -> serve(s, ex));
    }

    static void serve(StubServer s, HttpExchange ex) throws IOException {
        JsonObject app = null;
        int rate;
        synchronized (s) {
            for (JsonElement e : s.array("apps")) {
                if (StubServer.text(e.getAsJsonObject(), "packageaddress").endsWith(ex.getRequestURI().getPath())) {
                    app = e.getAsJsonObject();
                }
            }
            rate = StubServer.toInt(StubServer.text(s.db, "download_rate"), 0);
        }
        if (app == null || !"GET".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        long size = StubServer.toInt(StubServer.text(app, "packagebytes"), 65536);
        byte[] fill = (StubServer.text(app, "packagename") + "|").getBytes(StandardCharsets.UTF_8);
        String range = ex.getRequestHeaders().getFirst("Range");
        long from = range != null && range.matches("bytes=\\d+-") ? Long.parseLong(range.replaceAll("\\D", "")) : 0;
        from = from < size ? from : 0;
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        if (from > 0) {
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (size - 1) + "/" + size);
        }
        ex.sendResponseHeaders(from > 0 ? 206 : 200, size - from);
        try (OutputStream os = ex.getResponseBody()) {
            byte[] chunk = new byte[8192];
            for (long sent = from; sent < size; ) {
                int n = (int) Math.min(chunk.length, size - sent);
                for (int i = 0; i < n; i++) {
                    chunk[i] = fill[(int) ((sent + i) % fill.length)];
                }
                os.write(chunk, 0, n);
                os.flush();
                sent += n;
                if (rate > 0) {
                    Thread.sleep(n * 1000L / rate);
                }
            }
        } catch (InterruptedException e) {
            // the server stops
        }
    }
}
