// Stub backend API server: a stand-in for the app's real backend, for the Robolectric tests and the
// start command. It keeps all its data in memory while it runs (each start is fresh, unless load() takes
// up what save() wrote) and computes every answer from the request and that data; its seed data is
// made in code (see Seed).
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves HTTP on the loopback address: exchange() stores a PUT under upload/ only for a key that
 * resource/upload_url handed out, serves GET files/ and h5/ pages, and passes any other request
 * whose "METHOD path" was registered to its route. Each route runs inside call() while holding the
 * server's lock. Its result is wrapped as code 0, msg "ok" and data, and an ApiError becomes its
 * own code and message with null data. Paths under sns/ answer bare, in WeChat's errcode/errmsg
 * form. A token from signIn() identifies the user to later calls through its token header. Shares
 * and submitted resources accept only files whose upload arrived first, so a client must request
 * the upload URL, PUT the bytes and then send the relative URL, in that order.
 */
public final class ApiServer {
    static final String AES_KEY = "YOUR_AES_KEY_16B";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** An API error: answered as HTTP 200 with this code and message and null data. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    /** One API call's input: the JSON body (empty object for none), the query and the token header. */
    record Req(JsonObject body, Map<String, String> query, String token) {
        String str(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        String text(String key, String missingMsg) {
            String s = str(key);
            if (s == null || s.isBlank()) throw new ApiError(400, missingMsg);
            return s.trim();
        }
        Integer optInt(String key) {
            if (str(key) == null) return null;
            try { return body.get(key).getAsInt(); } catch (RuntimeException e) { throw new ApiError(400, "参数格式错误：" + key); }
        }
        int optInt(String key, int absent) {
            Integer v = optInt(key);
            return v == null ? absent : v;
        }
        int num(String key) {
            Integer v = optInt(key);
            if (v == null) throw new ApiError(400, "缺少参数：" + key);
            return v;
        }
        boolean flag(String key) {
            String s = str(key);
            return s != null && (s.equals("true") || s.equals("1"));
        }
    }

    interface Route { Object handle(Req req); }

    static final class User {
        final int id; String phone, openid, nick;
        User(int id, String phone, String openid, String nick) { this.id = id; this.phone = phone; this.openid = openid; this.nick = nick; }
    }
    static final class Suggestion {
        final int userId, type; final String content; String reply;
        Suggestion(int userId, int type, String content) { this.userId = userId; this.type = type; this.content = content; }
    }
    record Share(int userId, int source, String link, String remark, List<String> pics) {}
    record Resource(int id, String title, String url, int categoryId, Integer ownerId) {}
    record Answer(int userId, int categoryId, int subjectId, int chapterId, int questionId, boolean right) {}
    static final class Wrong {
        final int id, userId, categoryId, questionId; int count; LocalDateTime updated; long seq;
        Wrong(int id, int userId, int categoryId, int questionId) { this.id = id; this.userId = userId; this.categoryId = categoryId; this.questionId = questionId; }
    }

    private final transient HttpServer http;
    private final transient ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
        Thread t = new Thread(r, "stub-api");
        t.setDaemon(true); // the server's own dispatcher thread keeps main() alive
        return t;
    });
    private final transient String base;
    private final transient SecureRandom random = new SecureRandom();
    private final transient Map<String, Route> routes = new HashMap<>();
    private final transient Seed seed = new Seed(LocalDate.now());

    // State (guarded by this): every field that is not transient, which save() and load() keep.
    private final Map<String, byte[]> files = new HashMap<>(seed.files); // served under files/
    private final Map<String, String> pendingUploads = new HashMap<>();  // upload key -> extension
    private final Set<String> uploaded = new HashSet<>();                 // "files/<key>.<ext>" that were PUT
    private final List<String[]> smsLog = new ArrayList<>();              // {phone, code}, oldest first
    private final Map<String, String> liveCodes = new HashMap<>();        // phone -> code not yet used
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();          // token -> user id
    private final Map<String, String> wxTokens = new HashMap<>();         // access_token -> openid
    private final List<Suggestion> suggestions = new ArrayList<>();
    private final List<Share> shares = new ArrayList<>();
    private final List<Resource> resources = new ArrayList<>();
    private final Map<String, Answer> answers = new LinkedHashMap<>();    // latest answer per question
    private final List<Wrong> wrongs = new ArrayList<>();
    private int nextUserId = 1, nextResourceId = 1, nextWrongId = 1;
    private long seq;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        for (Seed.SeedResource r : seed.resources) addResource(r.title(), "files/" + r.file(), r.categoryId(), null);
        registerRoutes();
    }

    // ---- public API ----

    /** Starts a fresh server on 127.0.0.1 (port 0 = any free port). */
    public static ApiServer start(int port) {
        try {
            ApiServer server = new ApiServer(port);
            server.http.start();
            System.out.println("[stub-api] listening on " + server.base);
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start stub API server on port " + port, e);
        }
    }

    public String baseUrl() { return base; }

    /** Writes the server's data (users, sign-ins, answers, uploads...) to the file, as a real server keeps it. */
    public synchronized void save(Path file) throws IOException {
        Files.writeString(file, dataGson().toJson(this));
    }

    /** Takes up the data that save() wrote to the file, if it is there. */
    public synchronized void load(Path file) throws IOException {
        if (Files.exists(file)) dataGson().fromJson(Files.readString(file), ApiServer.class);
    }

    /** Gson for the data: it reads back into this server itself, and times are written as text. */
    private Gson dataGson() {
        return new GsonBuilder().registerTypeAdapter(ApiServer.class, (InstanceCreator<ApiServer>) type -> this)
            .registerTypeAdapter(LocalDateTime.class, (JsonSerializer<LocalDateTime>) (t, type, c) -> new JsonPrimitive(t.toString()))
            .registerTypeAdapter(LocalDateTime.class, (JsonDeserializer<LocalDateTime>) (j, type, c) -> LocalDateTime.parse(j.getAsString()))
            .create();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The code last "sent" by SMS to that phone (from the SMS log), or null. */
    public synchronized String lastSmsCode(String phone) {
        for (int i = smsLog.size() - 1; i >= 0; i--) if (smsLog.get(i)[0].equals(phone)) return smsLog.get(i)[1];
        return null;
    }

    /** An operator answering the newest suggestion of any user. */
    public synchronized void replyToLatestSuggestion(String reply) {
        if (suggestions.isEmpty()) throw new IllegalStateException("no suggestion to reply to");
        suggestions.get(suggestions.size() - 1).reply = reply;
        System.out.println("[stub-api] operator replied to latest suggestion: " + reply);
    }

    /** The type of the newest suggestion of any user (1 feedback, 2 message board). */
    public synchronized int latestSuggestionType() {
        return suggestions.get(suggestions.size() - 1).type;
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    // ---- HTTP plumbing ----

    private void exchange(HttpExchange ex) {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        int status = 200;
        String note = "";
        try {
            byte[] in = ex.getRequestBody().readAllBytes();
            if (method.equals("PUT") && path.startsWith("upload/")) {
                status = storeUpload(path.substring("upload/".length()), in);
                send(ex, status, "text/plain", new byte[0]);
            } else if (method.equals("GET") && path.startsWith("files/") && file(path.substring(6)) != null) {
                send(ex, 200, contentType(path), file(path.substring(6)));
            } else if (method.equals("GET") && path.startsWith("h5/") && page(path.substring(3)) != null) {
                send(ex, 200, "text/html; charset=utf-8", page(path.substring(3)).getBytes(StandardCharsets.UTF_8));
            } else if (routes.containsKey(method + " " + path)) {
                String token = ex.getRequestHeaders().getFirst("token");
                String json = call(routes.get(method + " " + path), in, ex.getRequestURI().getRawQuery(),
                    token == null ? "" : token.trim(), path.startsWith("sns/"));
                note = " " + (json.length() > 160 ? json.substring(0, 160) + "..." : json);
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else {
                status = 404;
                send(ex, 404, "text/plain", "Not Found".getBytes());
            }
        } catch (IOException | RuntimeException e) {
            note = " (" + e + ")";
        } finally {
            ex.close();
            System.out.println("[stub-api] " + method + " /" + path + " -> " + status + note);
        }
    }

    /** Runs a route; bare answers (WeChat's token exchange) are not wrapped in the envelope. */
    private String call(Route route, byte[] body, String rawQuery, String token, boolean bare) {
        try {
            Req req = new Req(parseBody(body), parseQuery(rawQuery), token);
            Object data;
            synchronized (this) { data = route.handle(req); }
            return GSON.toJson(bare ? data : obj("code", 0, "msg", "ok", "data", data));
        } catch (ApiError e) {
            return GSON.toJson(bare ? obj("errcode", e.code, "errmsg", e.getMessage())
                : obj("code", e.code, "msg", e.getMessage(), "data", null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return GSON.toJson(obj("code", 500, "msg", "服务器内部错误", "data", null));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    private static JsonObject parseBody(byte[] in) {
        String text = new String(in, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // falls through to the error below
        }
        throw new ApiError(400, "请求格式错误");
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static final Map<String, String> TYPES = Map.of("pdf", "application/pdf", "png", "image/png",
        "jpg", "image/jpeg", "jpeg", "image/jpeg", "gif", "image/gif", "webp", "image/webp");

    private static String contentType(String name) {
        return TYPES.getOrDefault(name.substring(name.lastIndexOf('.') + 1).toLowerCase(), "application/octet-stream");
    }

    private synchronized byte[] file(String name) { return files.get(name); }

    private synchronized int storeUpload(String key, byte[] bytes) {
        String ext = pendingUploads.get(key);
        if (ext == null) return 404;
        files.put(key + "." + ext, bytes);
        uploaded.add("files/" + key + "." + ext);
        return 200;
    }

    /** The HTML page at h5/<name>, or null if there is none. */
    private synchronized String page(String name) {
        if (name.equals("user_agreement.html"))
            return Seed.page("用户协议", "<p>欢迎使用本应用。使用本应用即表示您同意遵守本协议的各项条款。</p>");
        if (name.equals("privacy_policy.html"))
            return Seed.page("隐私政策", "<p>我们仅收集提供服务所必需的信息，并妥善保护您的个人信息。</p>");
        if (name.equals("index.html"))
            return Seed.page("官方网站", "<p>考试备考：题库练习、模拟考场、错题集与备考资料。</p>");
        Integer id = name.matches("(exam|news)/\\d{1,9}\\.html") ? Integer.valueOf(name.replaceAll("\\D", "")) : null;
        if (id == null) return null;
        if (name.startsWith("exam/") && seed.examDates.containsKey(id))
            return Seed.page(seed.examName(id) + " 考试说明",
                "<p>考试日期：" + seed.examDates.get(id) + "</p><p>请在考试前下载考试大纲与考试须知。</p>");
        if (name.startsWith("news/")) {
            Seed.News n = news(id);
            if (n != null && n.hasLink()) return Seed.page(n.title(), Seed.html(n));
        }
        return null;
    }

    // ---- helpers ----

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> paged(List<?> all, Req req) {
        int page = req.optInt("page", 1), size = req.optInt("page_size", 10);
        if (page < 1 || size < 1) throw new ApiError(400, "分页参数错误");
        long from = Math.min((long) (page - 1) * size, all.size());
        return obj("total", all.size(), "list", all.subList((int) from, (int) Math.min(from + size, all.size())));
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private User userOrNull(Req req) {
        Integer id = tokens.get(req.token());
        return id == null ? null : users.get(id);
    }

    private User user(Req req) {
        if (req.token().isEmpty()) throw new ApiError(401, "请先登录");
        User u = userOrNull(req);
        if (u == null) throw new ApiError(401, "登录已失效，请重新登录");
        return u;
    }

    private Map<String, Object> signIn(User u) {
        String token = hex(16);
        tokens.put(token, u.id);
        return info(u, token);
    }

    private Map<String, Object> info(User u, String token) {
        return obj("token", token, "avatar", base + "files/avatar.png", "nick_name", u.nick);
    }

    private User newUser(String phone, String openid, String nick) {
        User u = new User(nextUserId++, phone, openid, nick);
        users.put(u.id, u);
        return u;
    }

    private static String phone(Req req) {
        String phone = req.str("phone");
        if (phone == null || phone.length() != 11) throw new ApiError(400, "请输入11位手机号");
        return phone;
    }

    /** Checks that code is the last one issued for phone, and uses it up. */
    private void useCode(String phone, Req req) {
        String code = req.text("code", "请输入验证码");
        if (!code.equals(liveCodes.get(phone))) throw new ApiError(400, "验证码错误或已失效");
        liveCodes.remove(phone);
    }

    /** An uploaded file's key ("files/<key>.<ext>"), from a relative or absolute URL; else null. */
    private String uploadedKey(String url) {
        String key = url != null && url.startsWith(base) ? url.substring(base.length()) : url;
        return key != null && uploaded.contains(key) ? key : null;
    }

    private void addResource(String title, String url, int categoryId, Integer ownerId) {
        resources.add(new Resource(nextResourceId++, title, url, categoryId, ownerId));
    }

    private Seed.News news(int id) {
        return seed.news.stream().filter(n -> n.id() == id).findFirst().orElse(null);
    }

    private Wrong wrong(User u, int categoryId, int questionId) {
        return wrongs.stream().filter(w -> w.userId == u.id && w.categoryId == categoryId && w.questionId == questionId)
            .findFirst().orElse(null);
    }

    // ---- routes ----

    private void registerRoutes() {
        routes.put("POST sms/send", this::smsSend);
        routes.put("POST user/phone_login", this::phoneLogin);
        routes.put("GET sns/oauth2/access_token", this::wxAccessToken);
        routes.put("POST user/wx_login", this::wxLogin);
        routes.put("GET user/info", req -> info(user(req), req.token()));
        routes.put("POST user/refresh_token", this::refreshToken);
        routes.put("POST user/delete", this::deleteUser);
        routes.put("POST user/nickname", this::nickname);
        routes.put("POST user/phone", this::changePhone);
        routes.put("POST suggest/add", this::suggestAdd);
        routes.put("GET suggest/list", this::suggestList);
        routes.put("POST share/commit", this::shareCommit);
        routes.put("POST resource/upload_url", this::uploadUrl);
        routes.put("POST resource/submit", this::resourceSubmit);
        routes.put("GET resource/categories", req -> obj("list", seed.resourceCategories.stream()
            .map(c -> obj("name", c.name(), "category_id", c.id())).toList()));
        routes.put("POST resource/list", this::resourceList);
        routes.put("POST resource/delete", this::resourceDelete);
        routes.put("GET category/list", req -> seed.subjects.stream().map(s -> obj("id", s.id(), "name", s.name(),
            "children", s.children().stream().map(c -> obj("id", c.id(), "name", c.name())).toList())).toList());
        routes.put("POST exam/rules", this::examRules);
        routes.put("POST news/list", this::newsList);
        routes.put("POST news/detail", this::newsDetail);
        routes.put("POST question/answer", this::answer);
        routes.put("POST question/correct_ratio", this::correctRatio);
        routes.put("POST question/wrong/add", this::wrongAdd);
        routes.put("POST question/wrong/check", this::wrongCheck);
        routes.put("POST question/wrong/remove", this::wrongRemove);
        routes.put("POST question/wrong/list", this::wrongList);
        routes.put("POST competitor/list", this::competitorList);
    }

    private Object smsSend(Req req) {
        String phone = phone(req);
        String code = String.format("%04d", random.nextInt(10000));
        liveCodes.put(phone, code);
        smsLog.add(new String[] {phone, code});
        System.out.println("SMS to " + phone + ": " + code);
        return null;
    }

    private Object phoneLogin(Req req) {
        String phone = phone(req);
        useCode(phone, req);
        User u = users.values().stream().filter(x -> phone.equals(x.phone)).findFirst()
            .orElseGet(() -> newUser(phone, null, "用户" + phone.substring(7)));
        return signIn(u);
    }

    /** Stands in for WeChat's OAuth token exchange: the openid is derived from the code. */
    private Object wxAccessToken(Req req) {
        String code = req.query().get("code");
        if (code == null || code.isBlank()) throw new ApiError(40029, "invalid code");
        // WeChat accepts each code only once. Here the same code can be exchanged again and again,
        // and each exchange gives the same openid, taken from the code's SHA-256, with a fresh
        // access token.
        String openid;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(code.getBytes(StandardCharsets.UTF_8));
            openid = "o" + HexFormat.of().formatHex(digest, 0, 14);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        String accessToken = "wx" + hex(16);
        // WeChat's access tokens expire after a limited time. These stay valid in wxTokens for as
        // long as the server runs, and across save() and load().
        wxTokens.put(accessToken, openid);
        return obj("access_token", accessToken, "openid", openid);
    }

    private Object wxLogin(Req req) {
        String accessToken = req.text("access_token", "缺少微信授权"), openid = req.text("open_id", "缺少微信授权");
        if (!openid.equals(wxTokens.get(accessToken))) throw new ApiError(400, "微信授权无效，请重新授权");
        User u = users.values().stream().filter(x -> openid.equals(x.openid)).findFirst()
            .orElseGet(() -> newUser(null, openid, "微信用户" + openid.substring(openid.length() - 4)));
        return signIn(u);
    }

    private Object refreshToken(Req req) {
        User u = user(req);
        tokens.remove(req.token());
        return obj("token", signIn(u).get("token"));
    }

    private Object deleteUser(Req req) {
        User u = user(req);
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        suggestions.removeIf(s -> s.userId == u.id);
        shares.removeIf(s -> s.userId() == u.id);
        resources.removeIf(r -> r.ownerId() != null && r.ownerId() == u.id);
        answers.values().removeIf(a -> a.userId() == u.id);
        wrongs.removeIf(w -> w.userId == u.id);
        return null;
    }

    private Object nickname(Req req) {
        User u = user(req);
        String nick = req.text("nickname", "昵称不能为空");
        if (nick.length() > 20) throw new ApiError(400, "昵称不能超过20个字");
        u.nick = nick;
        return null;
    }

    private Object changePhone(Req req) {
        User u = user(req);
        String phone = phone(req);
        useCode(phone, req);
        if (users.values().stream().anyMatch(x -> x != u && phone.equals(x.phone)))
            throw new ApiError(400, "该手机号已绑定其他账号");
        u.phone = phone;
        return null;
    }

    private Object suggestAdd(Req req) {
        User u = user(req);
        String content = req.text("content", "内容不能为空");
        int type = req.optInt("type", 1);
        if (type != 1 && type != 2) throw new ApiError(400, "类型错误");
        suggestions.add(new Suggestion(u.id, type, content));
        return null;
    }

    /** The user's suggestions, newest first. */
    private Object suggestList(Req req) {
        User u = user(req);
        List<Object> list = new ArrayList<>();
        for (int i = suggestions.size() - 1; i >= 0; i--) {
            Suggestion s = suggestions.get(i);
            if (s.userId == u.id) list.add(obj("content", s.content, "reply", s.reply));
        }
        return list;
    }

    private Object shareCommit(Req req) {
        User u = user(req);
        Integer source = req.optInt("document_source");
        if (source == null || source < 1 || source > 4) throw new ApiError(400, "请选择文档来源");
        String link = req.text("document_link", "请输入文档链接");
        if (!link.startsWith("http")) throw new ApiError(400, "文档链接格式不正确");
        JsonElement picsJson = req.body().get("pics");
        JsonArray array;
        try {
            array = picsJson == null || picsJson.isJsonNull() ? new JsonArray()
                : picsJson.isJsonArray() ? picsJson.getAsJsonArray() : JsonParser.parseString(picsJson.getAsString()).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError(400, "图片参数格式错误");
        }
        if (array.isEmpty()) throw new ApiError(400, "请上传图片");
        List<String> pics = new ArrayList<>();
        for (JsonElement e : array) {
            String key = e.isJsonPrimitive() ? uploadedKey(e.getAsString()) : null;
            if (key == null) throw new ApiError(400, "图片未上传：" + e);
            pics.add(key);
        }
        String remark = req.str("remark");
        shares.add(new Share(u.id, source, link, remark == null ? "" : remark, pics));
        System.out.println("[stub-api] share stored for user " + u.id + ": " + link + " " + pics);
        return null;
    }

    private Object uploadUrl(Req req) {
        user(req);
        String ext = req.text("file_ext", "缺少文件扩展名").replaceFirst("^\\.", "").toLowerCase();
        if (!ext.matches("[a-z0-9]{1,8}")) throw new ApiError(400, "文件扩展名不正确");
        String key = hex(12);
        pendingUploads.put(key, ext);
        return obj("presigned_url", base + "upload/" + key, "relative_url", "files/" + key + "." + ext);
    }

    private Object resourceSubmit(Req req) {
        User u = user(req);
        String key = uploadedKey(req.text("url", "缺少文件地址"));
        if (key == null) throw new ApiError(400, "文件未上传");
        String title = req.text("title", "请输入标题");
        int category = req.optInt("category_id", 0);
        if (category != 0 && !seed.isResourceCategory(category)) throw new ApiError(400, "资源分类不存在");
        addResource(title, key, category, u.id);
        return null;
    }

    /** Newest first; is_owner lists the user's own (any category), else category_id filters; title searches. */
    private Object resourceList(Req req) {
        boolean own = req.flag("is_owner");
        User viewer = own ? user(req) : userOrNull(req);
        Integer category = req.optInt("category_id");
        String title = req.str("title");
        List<Object> rows = new ArrayList<>();
        for (int i = resources.size() - 1; i >= 0; i--) {
            Resource r = resources.get(i);
            boolean mine = viewer != null && r.ownerId() != null && r.ownerId() == viewer.id;
            if (own ? !mine : category != null && r.categoryId() != category) continue;
            if (title != null && !title.isEmpty() && !r.title().contains(title)) continue;
            rows.add(obj("id", r.id(), "title", r.title(), "url", base + r.url(), "is_own", mine));
        }
        return paged(rows, req);
    }

    private Object resourceDelete(Req req) {
        User u = user(req);
        int id = req.num("id");
        Resource r = resources.stream().filter(x -> x.id() == id).findFirst()
            .orElseThrow(() -> new ApiError(404, "资源不存在"));
        if (r.ownerId() == null || r.ownerId() != u.id) throw new ApiError(403, "只能删除自己上传的资源");
        resources.remove(r);
        return null;
    }

    private Object examRules(Req req) {
        int id = req.num("exam_category_id");
        LocalDate date = seed.examDates.get(id);
        if (date == null) throw new ApiError(404, "考试分类不存在");
        return List.of(obj("exam_date", date.toString(), "direct_url", base + "h5/exam/" + id + ".html",
            "outline_pdf", base + "files/outline" + id + ".pdf", "exam_pdf", base + "files/exam" + id + ".pdf"));
    }

    /** News of a subject, newest first; an unknown subject name has no news. */
    private Object newsList(Req req) {
        String subject = req.text("first_category_name", "缺少分类");
        List<Object> rows = seed.news.stream().filter(n -> n.subject().equals(subject))
            .map(n -> (Object) newsJson(n, Seed.summary(n))).toList();
        return paged(rows, req);
    }

    private Object newsDetail(Req req) {
        Seed.News n = news(req.num("id"));
        if (n == null) throw new ApiError(404, "资讯不存在");
        return obj("info", newsJson(n, Seed.html(n)));
    }

    private Map<String, Object> newsJson(Seed.News n, String content) {
        return obj("id", n.id(), "title", n.title(), "content", content, "source", n.source(),
            "link", n.hasLink() ? base + "h5/news/" + n.id() + ".html" : "");
    }

    private Object answer(Req req) {
        User u = user(req);
        int category = req.optInt("category_id", 0), status = req.num("status");
        int subject = req.num("subject_id"), chapter = req.num("chapter_id"), question = req.num("question_id");
        if (status != 0 && status != 1) throw new ApiError(400, "答题状态错误");
        Answer a = new Answer(u.id, category, subject, chapter, question, status == 1);
        String key = u.id + "/" + a.categoryId() + "/" + subject + "/" + question;
        answers.remove(key); // re-insert so the map keeps answers in the order last given
        answers.put(key, a);
        return null;
    }

    private Object correctRatio(Req req) {
        User u = user(req);
        int subject = req.num("subject_id");
        Map<Integer, int[]> byChapter = new TreeMap<>();
        for (Answer a : answers.values()) {
            if (a.userId() != u.id || a.subjectId() != subject) continue;
            byChapter.computeIfAbsent(a.chapterId(), c -> new int[2])[a.right() ? 0 : 1]++;
        }
        List<Object> out = new ArrayList<>();
        byChapter.forEach((c, n) -> out.add(obj("chapter_id", c, "correct_count", n[0], "incorrect_count", n[1])));
        return out;
    }

    private Object wrongAdd(Req req) {
        User u = user(req);
        int category = req.num("category_id"), question = req.num("question_id");
        Wrong w = wrong(u, category, question);
        if (w == null) wrongs.add(w = new Wrong(nextWrongId++, u.id, category, question));
        w.count++;
        w.updated = LocalDateTime.now();
        w.seq = ++seq;
        return obj("id", w.id);
    }

    private Object wrongCheck(Req req) {
        Wrong w = wrong(user(req), req.num("category_id"), req.num("question_id"));
        return w == null ? null : obj("id", w.id);
    }

    private Object wrongRemove(Req req) {
        User u = user(req);
        int id = req.num("id");
        Wrong w = wrongs.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> new ApiError(404, "错题不存在"));
        if (w.userId != u.id) throw new ApiError(403, "只能移除自己的错题");
        wrongs.remove(w);
        return null;
    }

    /** The user's collection in that category, most recently updated first. */
    private Object wrongList(Req req) {
        User u = user(req);
        int category = req.num("category_id");
        List<Object> rows = wrongs.stream().filter(w -> w.userId == u.id && w.categoryId == category)
            .sorted(Comparator.comparingLong((Wrong w) -> w.seq).reversed())
            .map(w -> (Object) obj("question_id", w.questionId, "name", "第" + w.questionId + "题",
                "updated_at", w.updated.format(MINUTE), "incorrect_count", w.count))
            .toList();
        return paged(rows, req);
    }

    /** Base64 of AES/ECB/PKCS5Padding-encrypted JSON of the request's keys mapped to their values as strings. */
    private Object competitorList(Req req) {
        Map<String, String> map = new TreeMap<>();
        for (String key : req.body().keySet()) if (req.str(key) != null) map.put(key, req.str(key));
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] encrypted = cipher.doFinal(GSON.toJson(map).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(encrypted);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
