// Stand-in for the outside web services (Instagram, Facebook, Moj resolver, Roposo/Josh/Mitron/Twitter pages, more-apps list), serving a data folder.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Requests arrive as {@code /<original host><original path>?<query>} (see app.ui.utils.HostRedirect), media as
 * {@code /media/<file>}, the more-apps list as {@code /more_apps}. Every reply is built from data/items.txt and the
 * files in data/media; README's section "Local stand-in server and the setting" describes the data and the setting.
 */
public final class StandInServer {
    private static final Pattern BUCKET_ID = Pattern.compile("\"bucketID\"\\s*:\\s*\"([^\"]*)\"");

    private final HttpServer http;
    private final Path media;
    private final List<String[]> items = new ArrayList<>();
    private boolean log;

    private StandInServer(Path dataDir, int port) throws IOException {
        media = dataDir.resolve("media");
        for (String line : Files.readAllLines(dataDir.resolve("items.txt"), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) {
                items.add(line.split("\\s+"));
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static StandInServer start(Path dataDir, int port) throws IOException {
        return new StandInServer(dataDir, port);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(Paths.get(args.length > 0 ? args[0] : "stubs/data"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8765);
        server.log = true;
        System.out.println("Stand-in server at " + server.url() + " (set -Dapp.server=" + server.url() + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        int code;
        try {
            code = dispatch(ex);
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = send(ex, 500, "text/plain", "error");
        } finally {
            ex.close();
        }
        if (log) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
        }
    }

    private int dispatch(HttpExchange ex) throws IOException {
        Map<String, String> params = params(ex.getRequestURI().getRawQuery());
        if ("POST".equals(ex.getRequestMethod())) {
            params.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        String hostHeader = ex.getRequestHeaders().getFirst("Host");
        String server = hostHeader != null ? "http://" + hostHeader : url();
        String path = ex.getRequestURI().getRawPath();
        int slash = path.indexOf('/', 1);
        String host = (slash < 0 ? path.substring(1) : path.substring(1, slash)).toLowerCase();
        String rest = slash < 0 ? "/" : path.substring(slash);
        String id = lastSegment(rest);

        if (host.equals("media")) {
            return mediaFile(ex, id);
        } else if (host.equals("more_apps")) {
            StringBuilder apps = new StringBuilder();
            for (String[] app : find("app")) {
                apps.append(apps.length() > 0 ? "," : "").append("{\"name\":").append(q(join(app, 3)))
                        .append(",\"icon\":").append(q(server + "/media/" + app[1]))
                        .append(",\"link\":").append(q(app[2])).append('}');
            }
            return json(ex, 200, "{\"MORE_APP\":[{\"APPS\":[" + apps + "]}]}");
        } else if (host.contains("instagram")) {
            return instagram(ex, server, rest, id);
        } else if (host.contains("facebook") || host.equals("fb.watch")) {
            if (rest.startsWith("/api/graphql")) {
                return facebookGraphql(ex, server, params.getOrDefault("variables", ""));
            }
            return page(ex, server, "facebook", params.containsKey("v") ? params.get("v") : id);
        } else if (host.contains("mojapp") || host.contains("sharechat")) {
            List<String[]> found = find("moj", lastSegment(params.getOrDefault("url", "")));
            return json(ex, 200, found.isEmpty() ? "{\"status\":\"404\"}"
                    : "{\"status\":\"200\",\"data\":{\"url\":" + q(server + "/media/" + found.get(0)[2]) + "}}");
        } else if (host.contains("roposo")) {
            return page(ex, server, "roposo", id);
        } else if (host.contains("myjosh")) {
            return page(ex, server, "josh", id);
        } else if (host.contains("mitron")) {
            return page(ex, server, "mitron", id);
        } else if (host.contains("twitter") || host.equals("x.com") || host.endsWith(".x.com")) {
            return page(ex, server, "twitter", id);
        }
        return send(ex, 404, "text/plain", "unknown service");
    }

    private int instagram(HttpExchange ex, String server, String rest, String id) throws IOException {
        String[] parts = rest.split("/");
        boolean tray = rest.startsWith("/api/v1/feed/reels_tray");
        boolean reel = rest.startsWith("/api/v1/feed/user/") && parts.length > 5;
        if ((tray || reel) && !hasSession(ex, "instagram")) {
            return json(ex, 403, "{\"status\":\"fail\",\"message\":\"login_required\"}");
        }
        if (tray) {
            StringBuilder users = new StringBuilder();
            for (String[] user : find("iguser")) {
                users.append(users.length() > 0 ? "," : "").append("{\"id\":").append(user[1])
                        .append(",\"user\":{\"pk\":").append(user[1]).append(",\"username\":").append(q(user[2]))
                        .append(",\"full_name\":").append(q(user[2]))
                        .append(",\"profile_pic_url\":").append(q(server + "/media/" + user[3])).append("}}");
            }
            return json(ex, 200, "{\"tray\":[" + users + "],\"status\":\"ok\"}");
        }
        if (reel) {
            List<String[]> user = find("iguser", parts[5]);
            if (user.isEmpty()) {
                return json(ex, 404, "{\"status\":\"fail\",\"message\":\"not found\"}");
            }
            StringBuilder stories = new StringBuilder();
            for (String[] story : find("igstory", parts[5])) {
                String u = q(server + "/media/" + story[3]);
                stories.append(stories.length() > 0 ? "," : "").append("{\"id\":").append(q(story[2]))
                        .append(isVideo(story[3]) ? ",\"media_type\":2,\"video_versions\":[{\"url\":" + u + "}]"
                                : ",\"media_type\":1")
                        .append(",\"image_versions2\":{\"candidates\":[{\"url\":").append(u).append("}]}}");
            }
            return json(ex, 200, "{\"reel\":{\"id\":" + parts[5] + ",\"user\":{\"pk\":" + parts[5]
                    + ",\"username\":" + q(user.get(0)[2]) + "},\"items\":[" + stories + "]},\"status\":\"ok\"}");
        }
        List<String[]> post = find("igpost", id);
        if (post.isEmpty()) {
            return json(ex, 404, "{\"status\":\"fail\",\"message\":\"not found\"}");
        }
        String[] files = Arrays.copyOfRange(post.get(0), 2, post.get(0).length);
        // The post reply holds only the shortcode and media fields built here, far fewer than the
        // service sends; with several files, the first one is given at the top and again as the
        // first child.
        StringBuilder media = new StringBuilder("{\"shortcode\":" + q(id) + "," + igNode(server, files[0]));
        if (files.length > 1) {
            media.append(",\"edge_sidecar_to_children\":{\"edges\":[");
            for (int i = 0; i < files.length; i++) {
                media.append(i > 0 ? "," : "").append("{\"node\":{").append(igNode(server, files[i])).append("}}");
            }
            media.append("]}");
        }
        return json(ex, 200, "{\"graphql\":{\"shortcode_media\":" + media + "}}}");
    }

    private static String igNode(String server, String file) {
        String u = q(server + "/media/" + file);
        return isVideo(file) ? "\"is_video\":true,\"video_url\":" + u + ",\"display_resources\":[]"
                : "\"is_video\":false,\"display_resources\":[{\"src\":" + u + "}]";
    }

    private int facebookGraphql(HttpExchange ex, String server, String variables) throws IOException {
        if (!hasSession(ex, "facebook")) {
            return json(ex, 403, "{\"errors\":[{\"message\":\"login required\"}]}");
        }
        // The real GraphQL endpoint picks its query by doc_id, which is ignored here: a bucketID
        // inside variables selects that owner's stories, and without one the reply is always the
        // viewer's stories tray.
        Matcher m = BUCKET_ID.matcher(variables);
        if (!m.find()) {
            StringBuilder owners = new StringBuilder();
            for (String[] owner : find("fbowner")) {
                owners.append(owners.length() > 0 ? "," : "").append("{\"node\":{\"id\":").append(q(owner[1]))
                        .append(",\"owner\":{\"name\":").append(q(join(owner, 3)))
                        .append("},\"profile\":{\"profile_picture\":{\"uri\":")
                        .append(q(server + "/media/" + owner[2])).append("}}}}");
            }
            return json(ex, 200, "{\"data\":{\"viewer\":{\"stories_tray\":{\"edges\":[" + owners + "]}}}}");
        }
        String bucket = m.group(1);
        if (find("fbowner", bucket).isEmpty()) {
            return json(ex, 404, "{\"errors\":[{\"message\":\"not found\"}]}");
        }
        StringBuilder stories = new StringBuilder();
        for (String[] story : find("fbstory", bucket)) {
            String u = q(server + "/media/" + story[3]);
            stories.append(stories.length() > 0 ? "," : "").append("{\"node\":{\"id\":").append(q(story[2]))
                    .append(",\"content\":{},\"items\":[{\"media\":{\"type\":")
                    .append(isVideo(story[3]) ? "\"Video\",\"videoUrl\":" + u : "\"Photo\"")
                    .append(",\"image\":{\"uri\":").append(u).append("}}}]}}");
        }
        return json(ex, 200, "{\"data\":{\"bucket\":{\"id\":" + q(bucket) + ",\"unified_stories\":{\"edges\":["
                + stories + "]}}}}");
    }

    private int page(HttpExchange ex, String server, String service, String id) throws IOException {
        List<String[]> found = find("page", service, id);
        if (found.isEmpty()) {
            return send(ex, 404, "text/html; charset=utf-8", "<html><body>Not found</body></html>");
        }
        String file = found.get(0)[3];
        String u = server + "/media/" + file;
        // The page is only Open Graph tags for one file and an empty body, unlike the service's
        // real page; an .mp4 file gets og:video tags and any other file gets og:image.
        String meta = isVideo(file) ? "<meta property=\"og:type\" content=\"video\"><meta property=\"og:video\" content=\""
                + u + "\"><meta property=\"og:video:url\" content=\"" + u + "\">"
                : "<meta property=\"og:image\" content=\"" + u + "\">";
        return send(ex, 200, "text/html; charset=utf-8",
                "<!DOCTYPE html><html><head>" + meta + "<title>" + id + "</title></head><body></body></html>");
    }

    private int mediaFile(HttpExchange ex, String name) throws IOException {
        Path file = media.resolve(name);
        if (name.isEmpty() || name.contains("..") || !Files.isRegularFile(file)) {
            return send(ex, 404, "text/plain", "not found");
        }
        String type = isVideo(name) ? "video/mp4" : name.endsWith(".png") ? "image/png" : "image/jpeg";
        return send(ex, 200, type, Files.readAllBytes(file));
    }

    /** True when every name=value of one of the service's session lines is among the request's cookies. */
    private boolean hasSession(HttpExchange ex, String service) {
        // Login is only a cookie match: the request passes when its Cookie headers hold every
        // name=value after the service name on some session line of the data, whereas the real
        // services check the session themselves; with no such line, every request fails.
        Set<String> cookies = new HashSet<>();
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>())) {
            for (String cookie : header.split(";")) {
                cookies.add(cookie.trim());
            }
        }
        for (String[] session : find("session", service)) {
            if (cookies.containsAll(Arrays.asList(session).subList(2, session.length))) {
                return true;
            }
        }
        return false;
    }

    /** The data lines that start with these words. */
    private List<String[]> find(String... key) {
        List<String[]> found = new ArrayList<>();
        for (String[] item : items) {
            if (item.length > key.length && Arrays.equals(Arrays.copyOf(item, key.length), key)) {
                found.add(item);
            }
        }
        return found;
    }

    private static boolean isVideo(String file) {
        return file.toLowerCase().endsWith(".mp4");
    }

    /** The last non-empty path segment of a path or link, query and fragment dropped. */
    private static String lastSegment(String link) {
        String[] parts = link.split("[?#]", 2)[0].split("/");
        for (int i = parts.length - 1; i >= 0; i--) {
            if (!parts[i].isEmpty()) {
                return URLDecoder.decode(parts[i], StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static Map<String, String> params(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded != null) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                if (!kv[0].isEmpty()) {
                    params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
        }
        return params;
    }

    private static String join(String[] words, int from) {
        return String.join(" ", Arrays.copyOfRange(words, Math.min(from, words.length), words.length));
    }

    private static String q(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static int json(HttpExchange ex, int code, String body) throws IOException {
        return send(ex, code, "application/json; charset=utf-8", body);
    }

    private static int send(HttpExchange ex, int code, String type, String body) throws IOException {
        return send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static int send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        return code;
    }
}
