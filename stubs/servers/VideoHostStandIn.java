// Stand-in for the video host the app streams its tech tip videos from (HLS playlists and media)
// and the image host of their thumbnails. It is NOT that service and does not rebuild it: a plain
// JDK-only HTTP server on 127.0.0.1 that answers, for any numeric video or thumbnail id, with the
// same few small local files, so that the video list, the thumbnail preload and the player can run
// without the real hosts.
//
//   GET /external/<video id>.m3u8           master playlist (<folder>/master.m3u8, "{id}" replaced by
//                                           the id); the query (the host's signature, ?s=…) is ignored
//   GET /external/<video id>/media.m3u8     media playlist (<folder>/media.m3u8): one VOD segment
//   GET /external/<video id>/segment.aac    the segment (<folder>/segment.aac): an ID3 timestamp and
//                                           one second of silent AAC-LC in ADTS frames (HLS packed audio)
//   GET /video/<thumbnail id>_640x360.jpg   the thumbnail (<folder>/thumbnail.jpg), cacheable for a year
// Anything else is 404. The app's video URLs are <pref_video_base_url><hls uri> and its thumbnail URLs
// <pref_video_thumbnail_base_url><thumbnail id>_640x360.jpg?r=pad (data/videos/VideoData.kt), so the
// two settings take this server's URL followed by "/external/" and "/video/".
//
// Run by itself (single-file source launch, Java 17):
//   java stubs/servers/VideoHostStandIn.java [port] [folder]
// port 0 (the default) takes a free port; the folder defaults to stubs/videos. It prints
// "VideoHostStandIn listening on http://127.0.0.1:PORT".
// In-process (tests): new VideoHostStandIn(folder), then baseUrl(), requests() (the paths asked for,
// in order), requestCount(prefix), stop().

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoHostStandIn {

    private static final Pattern MASTER = Pattern.compile("/external/(\\d+)\\.m3u8");
    private static final Pattern MEDIA = Pattern.compile("/external/(\\d+)/media\\.m3u8");
    private static final Pattern SEGMENT = Pattern.compile("/external/(\\d+)/segment\\.aac");
    private static final Pattern THUMBNAIL = Pattern.compile("/video/(\\d+)_640x360\\.jpg");

    private final HttpServer server;
    private final Path folder;
    private final List<String> requests = new ArrayList<>();

    /** Starts on a free port. */
    public VideoHostStandIn(Path folder) throws IOException {
        this(folder, 0);
    }

    public VideoHostStandIn(Path folder, int port) throws IOException {
        this.folder = folder;
        for (String name : List.of("master.m3u8", "media.m3u8", "segment.aac", "thumbnail.jpg")) {
            if (!Files.isRegularFile(folder.resolve(name))) throw new IOException(folder.resolve(name) + " is missing");
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:8080 (no trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** The paths asked for so far (without the query), oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** How many requests asked for a path starting with [prefix]. */
    public synchronized int requestCount(String prefix) {
        return (int) requests.stream().filter(p -> p.startsWith(prefix)).count();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        synchronized (this) {
            requests.add(path);
        }
        if (!exchange.getRequestMethod().equals("GET")) {
            reply(exchange, 405, "text/plain", "GET only".getBytes(StandardCharsets.UTF_8), false);
            return;
        }
        Matcher m;
        if ((m = MASTER.matcher(path)).matches()) {
            String playlist = Files.readString(folder.resolve("master.m3u8")).replace("{id}", m.group(1));
            reply(exchange, 200, "application/vnd.apple.mpegurl", playlist.getBytes(StandardCharsets.UTF_8), false);
        } else if (MEDIA.matcher(path).matches()) {
            reply(exchange, 200, "application/vnd.apple.mpegurl", Files.readAllBytes(folder.resolve("media.m3u8")), false);
        } else if (SEGMENT.matcher(path).matches()) {
            reply(exchange, 200, "audio/aac", Files.readAllBytes(folder.resolve("segment.aac")), false);
        } else if (THUMBNAIL.matcher(path).matches()) {
            reply(exchange, 200, "image/jpeg", Files.readAllBytes(folder.resolve("thumbnail.jpg")), true);
        } else {
            reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), false);
        }
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body, boolean cacheable) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // Thumbnails are kept by the app's image cache, as the real image host allows.
        exchange.getResponseHeaders().set("Cache-Control", cacheable ? "public, max-age=31536000" : "no-cache");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path folder = Path.of(args.length > 1 ? args[1] : "stubs/videos");
        VideoHostStandIn host = new VideoHostStandIn(folder, port);
        System.out.println("VideoHostStandIn listening on " + host.baseUrl());
        System.out.flush();
    }
}
