// Stand-in for the app's remote web APIs (not reachable here): answers each endpoint the app calls, on
// this machine, from the request and the records of data.json; start() points the request layer at it.
package server;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

public final class StandInServer {
    /** The request layer's setting: requests go to this base url instead of their own hosts. */
    public static final String SETTING = "kjrzhukkak30.server";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    private int videosServed;
    /** The request being answered (the server answers one at a time). */
    private HttpExchange current;

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        try (InputStream in = StandInServer.class.getResourceAsStream("/server/data.json")) {
            data = JsonParser.parseString(new String(in.readAllBytes(), UTF_8).replace("{server}", url())).getAsJsonObject();
        }
        int size = data.get("pageSize").getAsInt();
        // lanzou: share and file pages are found by path (lanzouPage); this is the list call of a share page's script.
        routes.put("/filemoreajax.php", q -> lanzouFiles(q, size));
        routes.put("/news", q -> obj("code", 200, "data", list("news")));
        routes.put("/games", q -> obj("code", 200, "data", map(filter(list("games"), g -> has(s(g, "name"), q.get("keyword"))),
                g -> obj("name", s(g, "name"), "url", url() + s(g, "url")))));
        routes.put("/games/", q -> gamePage(page(list("games"), (num(q, "page", 1) - 1) * size, size), num(q, "page", 1)));
        routes.put("/shortvideo", q -> obj("code", 200, "data", list("videos").get(videosServed++ % list("videos").size())));
        routes.put("/atlas", q -> {
            String key = q.getOrDefault("url", "").split("[?#]")[0].replaceAll(".*/", "");
            // The GET form answers only calls that name their page (Referer); the form POST needs none.
            boolean referred = "POST".equals(current.getRequestMethod()) || current.getRequestHeaders().containsKey("Referer");
            return key.isEmpty() || !referred || !data.getAsJsonObject("atlas").has(key) ? null
                    : obj("code", 200, "data", obj("images", data.getAsJsonObject("atlas").get(key)));
        });
        routes.put("/music/list", q -> "hot".equals(q.get("type")) || "new".equals(q.get("type"))
                ? map(sorted(list("songs"), "hot".equals(q.get("type")) ? "plays" : "date"),
                        x -> obj("name", s(x, "name"), "artist", s(x, "artist"), "pic", s(x, "img"), "url", songUrl(x)))
                : null);
        routes.put("/vxat/apps", q -> obj("code", 200, "data", page(list("vxatApps"), (num(q, "page", 1) - 1) * size, size)));
        routes.put("/v1/wallpaper/wallpaper", q -> obj("code", 0, "msg", "success", "res", obj("wallpaper", page("hot".equals(q.get("order"))
                ? sorted(list("wallpapers"), "views") : list("wallpapers"), num(q, "skip", 0), num(q, "limit", 30)))));
        routes.put("/game/list/ANDROID/1.0", q -> obj("status", 1, "gameapps", page(list("hlxApps"), num(q, "start", 0), num(q, "count", 20))));
        routes.put("/post/list/ANDROID/2.1", q -> obj("status", 1, "posts", page(list("hlxPosts"), num(q, "start", 0), num(q, "count", 20))));
        routes.put("/v1.0/content/search_all.do", q -> {
            List<JsonObject> hits = filter(catalog(), x -> has(s(x, "name"), q.get("text")) || has(s(x, "artist"), q.get("text")));
            int pageSize = num(q, "pageSize", 20);
            return obj("code", "000000", "songResultData", obj("totalCount", hits.size(), "result",
                    map(page(hits, (num(q, "pageNo", 1) - 1) * pageSize, pageSize), x -> obj("id", s(x, "id"), "name", s(x, "name"),
                            "MUSICRID", "MUSIC_" + s(x, "id"), "singers", List.of(obj("name", s(x, "artist"))), "imgItems", List.of(obj("img", s(x, "img")))))));
        });
        routes.put("/bmw/rank/rank-index/v2.0", q -> obj("code", "000000", "data", obj("contents", List.of(obj("contents",
                map(list("ranks"), r -> obj("rankId", s(r, "rankId"), "rankName", s(r, "rankName"), "imageUrl", s(r, "imageUrl"))))))));
        routes.put("/bmw/rank/rank-info/v1.0", q -> {
            JsonObject rank = find(list("ranks"), "rankId", q.get("rankId"));
            return rank == null ? null : obj("code", "000000", "data", obj("contents", map(songs(rank),
                    x -> obj("txt", s(x, "name"), "txt2", s(x, "artist"), "img", s(x, "img"), "resId", s(x, "id")))));
        });
        routes.put("/api/pc/classify/playlist/getRcmPlayList", q -> {
            int rn = num(q, "rn", 99);
            List<JsonObject> lists = sorted(list("playlists"), "new".equals(q.get("order")) ? "date" : "listencnt");
            return obj("code", 200, "data", obj("total", lists.size(), "data", map(page(lists, (num(q, "pn", 1) - 1) * rn, rn),
                    p -> obj("id", s(p, "id"), "name", s(p, "name"), "listencnt", s(p, "listencnt"), "img", s(p, "img")))));
        });
        routes.put("/list.s", q -> {
            JsonObject list = find(list("playlists"), "id", q.get("id"));
            int rn = num(q, "rn", 100);
            return list == null ? null : obj("total", songs(list).size(), "musiclist", map(page(songs(list), num(q, "pn", 0) * rn, rn),
                    x -> obj("SONGNAME", s(x, "name"), "ARTIST", s(x, "artist"), "resId", s(x, "id"), "img", s(x, "img"))));
        });
        routes.put("/api/QQmusic_ck/mg_song.php", q -> {
            JsonObject song = find(catalog(), "id", q.get("id"));
            return song == null ? null : obj("code", 200, "data", obj("id", s(song, "id"), "name", s(song, "name"), "url", songUrl(song)));
        });
        http.createContext("/", this::answer);
        http.createContext("/song/", this::song);
        http.start();
    }

    /** Starts a server on a free port of this machine and sends the app's requests to it. */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer();
        System.setProperty(SETTING, server.url());
        return server;
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    public void close() {
        http.stop(0);
        System.clearProperty(SETTING);
    }

    private void answer(HttpExchange exchange) throws IOException {
        try (exchange) {
            current = exchange;
            // Hosts are dropped by the request layer; "//api/..." and "/api/..." are one path.
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            Map<String, String> q = params(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                q.putAll(params(new String(exchange.getRequestBody().readAllBytes(), UTF_8)));
            }
            Function<Map<String, String>, Object> route = routes.get(path);
            Object answer = route != null ? route.apply(q) : lanzouPage(path.substring(1));
            if (answer == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            boolean html = answer instanceof CharSequence;
            byte[] body = (html ? answer.toString() : GSON.toJson(answer)).getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", (html ? "text/html" : "application/json") + "; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
    }

    /** A lanzou share page (its script names the list call's params, its folder blocks the sub-folders), or a file page. */
    private Object lanzouPage(String key) {
        JsonObject shares = data.getAsJsonObject("lanzou");
        if (shares.has(key)) {
            JsonObject share = shares.getAsJsonObject(key);
            String fid = s(share, "fid"), t = String.valueOf(System.currentTimeMillis() / 1000);
            StringBuilder page = new StringBuilder(String.format("""
                    <html><head><title>%s</title></head><body>
                    <script type="text/javascript">
                    var pgs =1;
                    var ib4f = '%s';
                    var _h3k = '%s';
                    function file(){
                    $.ajax({type:'post',url:'/filemoreajax.php',data:{'lx':2,'fid':%s,'uid':'%s','pg':pgs,'rep':'0','t':ib4f,'k':_h3k,'up':1,'vip':'0'}});
                    }
                    // 隐藏
                    </script>
                    """, s(share, "name"), t, key(fid, t), fid, s(share, "uid")));
            for (JsonElement folder : share.getAsJsonArray("folders")) {
                page.append(String.format("<div class=\"mbx mbxfolder\"><a href=\"%s\"><div class=\"fico\" style=\"background:url(%s/img/folder.png)\"></div>"
                        + "<div class=\"filename\">%s<div class=\"filesize\"></div></div></a></div>%n",
                        folder.getAsString(), url(), s(shares.getAsJsonObject(folder.getAsString()), "name")));
            }
            return page.append("</body></html>");
        }
        for (String share : shares.keySet()) {
            for (JsonElement file : shares.getAsJsonObject(share).getAsJsonArray("files")) {
                if (s(file.getAsJsonObject(), "id").equals(key)) {
                    return String.format("<html><head><title>%s</title></head><body><div class=\"n_filesize\">%s</div>"
                            + "<iframe class=\"ifr2\" src=\"/fn?%s\" frameborder=\"0\"></iframe></body></html>",
                            s(file.getAsJsonObject(), "name_all"), s(file.getAsJsonObject(), "size"), key);
                }
            }
        }
        return null;
    }

    /** The key that a share page hands out with its time t. */
    private static String key(String fid, String t) {
        return Integer.toHexString((fid + t).hashCode());
    }

    /**
     * Page pg of the files of the share with this fid, only for the lx, uid, t and k that the share's
     * page hands out; past the last page "text" is 0.
     */
    private Object lanzouFiles(Map<String, String> q, int size) {
        for (Map.Entry<String, JsonElement> share : data.getAsJsonObject("lanzou").entrySet()) {
            if (s(share.getValue().getAsJsonObject(), "fid").equals(q.get("fid"))) {
                if (!"2".equals(q.get("lx")) || !s(share.getValue().getAsJsonObject(), "uid").equals(q.get("uid"))
                        || !key(q.get("fid"), q.get("t")).equals(q.get("k"))) {
                    return obj("zt", 4, "info", "已超时，请刷新", "text", 0);
                }
                int pg = num(q, "pg", 1);
                List<JsonElement> files = page(share.getValue().getAsJsonObject().getAsJsonArray("files").asList(), (pg - 1) * size, size);
                return files.isEmpty() && pg > 1 ? obj("zt", 2, "info", "没有了", "text", 0) : obj("zt", 1, "info", "sucess", "text", files);
            }
        }
        return obj("zt", 0, "info", "文件夹不存在", "text", 0);
    }

    /** One page of the game site's listing: cards between "所有游戏" and the pager; none past the last page. */
    private static Object gamePage(List<JsonObject> games, int page) {
        if (games.isEmpty()) {
            return null;
        }
        StringBuilder html = new StringBuilder("<html><body><h3>所有游戏</h3><div class=\"row\">");
        for (JsonObject g : games) {
            html.append("<div class=\"col-md-3 col-xs-6\"><div class=\"card\"><img class=\"img img-raised\" src=\"").append(s(g, "img"))
                    .append("\"><h4 class=\"card-caption\"><a href=\"").append(s(g, "url").replace("&", "&amp;")).append("\">")
                    .append(s(g, "name")).append("</a></h4></div></div>");
        }
        return html.append("</div><ul class=\"pagination\"><li><a href=\"?page=").append(page - 1).append("\">上一页</a></li><li><a href=\"?page=")
                .append(page + 1).append("\">下一页</a></li></ul></body></html>");
    }

    /** The file of a song link: about a second of silent MPEG-1 layer III frames (128 kbit/s, 44.1 kHz, mono). */
    private void song(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (find(catalog(), "id", exchange.getRequestURI().getPath().replaceAll(".*/|\\.mp3$", "")) == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = new byte[417 * 38];
            for (int i = 0; i < body.length; i += 417) {
                System.arraycopy(new byte[] {(byte) 0xFF, (byte) 0xFB, (byte) 0x90, (byte) 0xC4}, 0, body, i, 4);
            }
            exchange.getResponseHeaders().set("Content-Type", "audio/mpeg");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
    }

    private String songUrl(JsonObject song) {
        return url() + "/song/" + s(song, "id") + ".mp3";
    }

    private List<JsonObject> list(String name) {
        return map(data.getAsJsonArray(name).asList(), JsonElement::getAsJsonObject);
    }

    /** The songs that search and song links know: those of the lists and charts, and moreSongs. */
    private List<JsonObject> catalog() {
        List<JsonObject> all = list("songs");
        all.addAll(list("moreSongs"));
        return all;
    }

    private JsonObject find(List<JsonObject> records, String key, String value) {
        List<JsonObject> found = filter(records, x -> s(x, key).equals(value));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The songs a rank or playlist names, in its order. */
    private List<JsonObject> songs(JsonObject holder) {
        return map(holder.getAsJsonArray("songs").asList(), id -> find(list("songs"), "id", id.getAsString()));
    }

    private static String s(JsonObject record, String key) {
        return record.get(key).getAsString();
    }

    /** Whether text holds part, ignoring case; no part matches all. */
    private static boolean has(String text, String part) {
        return part == null || text.toLowerCase(Locale.ROOT).contains(part.trim().toLowerCase(Locale.ROOT));
    }

    private static int num(Map<String, String> q, String key, int otherwise) {
        try {
            return Integer.parseInt(q.get(key));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static <T> List<T> page(List<T> all, int from, int count) {
        return all.subList(Math.min(Math.max(from, 0), all.size()), Math.min(Math.max(from, 0) + Math.max(count, 0), all.size()));
    }

    private static List<JsonObject> sorted(List<JsonObject> records, String key) {
        List<JsonObject> copy = new ArrayList<>(records);
        copy.sort(Comparator.comparingDouble((JsonObject x) -> x.get(key).getAsDouble()).reversed());
        return copy;
    }

    private static <T> List<T> filter(List<T> all, Predicate<T> keep) {
        List<T> kept = new ArrayList<>();
        all.stream().filter(keep).forEach(kept::add);
        return kept;
    }

    private static <T, R> List<R> map(List<T> all, Function<T, R> f) {
        List<R> mapped = new ArrayList<>();
        all.forEach(x -> mapped.add(f.apply(x)));
        return mapped;
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    private static Map<String, String> params(String text) {
        Map<String, String> params = new LinkedHashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return params;
    }
}
