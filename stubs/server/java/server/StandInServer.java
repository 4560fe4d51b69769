/*
 * Each request passes through handle, which merges query and form parameters, sends non-api paths
 * to file, answers api/token and api/generateToken before the bearer check, and hands the rest to
 * api by the path after api/. Access starts as a chain: a token request with an unknown refresh
 * token gets a 201 lock, generateToken accepts that lock only encrypted with key k2 and returns a
 * device token, and trading the device token at api/token gives an access token with no user. The
 * shared maps then carry order: sendSms before codeValidation, that before register, checkChapter
 * before paragraphs.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's backend (the server behind Stringer.baseURL(), not part of this
 * repository), for tests on this machine: a plain JDK HTTP server on 127.0.0.1 that answers every
 * ApiService call and serves the static files its data names (404 for any other name; a byte range
 * gets 206 with Content-Range, one past the end 416), from seed.json (and dict.db) next to it.
 * Replies are computed from the request and the data: it issues and checks tokens (401 without a
 * valid one), registers devices and users, generates and checks OTP codes, filters content by
 * package, section and book, and encrypts keys and media URLs the way the app decrypts them.
 * Billing: purchases start empty and payOrder never marks anything paid; only grantPurchase (test
 * code) adds one. start() sets the system property app.server.url that libhello-jni reads.
 */
public class StandInServer {

    public final JsonObject seed;
    public final String url;
    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();     // access token -> user id ("" = none)
    private final Map<String, String> expired = new ConcurrentHashMap<>();    // expired token -> user id
    private final Map<String, Boolean> locks = new ConcurrentHashMap<>();     // locks sent with 201
    private final Map<String, Boolean> deviceTokens = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();  // user id -> user
    private final Map<String, String> otps = new ConcurrentHashMap<>();       // phone -> code
    private final Map<String, String> verified = new ConcurrentHashMap<>();   // token -> verified phone
    private final Map<String, String> quickLogins = new ConcurrentHashMap<>(); // one-time token -> user id
    private final Map<String, String> readingTokens = new ConcurrentHashMap<>(); // reading token -> chapter id
    private final Map<String, JsonObject> consults = new ConcurrentHashMap<>(); // phone -> request
    private final Set<String> files = ConcurrentHashMap.newKeySet();            // paths of the files it holds
    private int orders;

    private StandInServer() throws Exception {
        try (InputStream in = StandInServer.class.getResourceAsStream("/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        collectFiles(seed);
        // The port of the server before it while that is free (the app keeps some URLs in static finals), else a free one
        HttpServer bound;
        try {
            bound = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(System.getProperty("app.server.url", "http://127.0.0.1:0/")).getPort()), 0);
        } catch (BindException e) {
            bound = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        }
        http = bound;
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::handle);
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Starts on the port of the server before it, or a free one, and points the app at it. */
    public static StandInServer start() throws Exception {
        StandInServer server = new StandInServer();
        System.setProperty("app.server.url", server.url);
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The code "sent by SMS" to this phone. */
    public String otpFor(String phone) {
        return otps.get(phone);
    }

    /** The consult request kept for this phone (null if none). */
    public JsonObject consultFor(String phone) {
        return consults.get(phone);
    }

    /** Test code only: the user bought packCode until expires (epoch seconds). */
    public void grantPurchase(String userId, String packCode, long expires) {
        JsonObject term = new JsonObject();
        term.addProperty("pack_code", packCode);
        term.addProperty("expires", expires);
        term.addProperty("type", "subscription");
        users.get(userId).getAsJsonArray("terms").add(term);
    }

    /** Every issued token expires: the next call with it is answered 401, a token request renews it. */
    public void expireTokens() {
        expired.putAll(tokens);
        tokens.clear();
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Map<String, String> p = params(ex.getRequestURI().getRawQuery());
            byte[] bodyBytes = ex.getRequestBody().readAllBytes();
            String body = new String(bodyBytes, StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject json = type != null && type.contains("json") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
            if (type != null && type.contains("form")) p.putAll(params(body));
            if (!path.startsWith("api/")) {
                file(ex, path, p);
                return;
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
            if (path.equals("api/token")) {
                token(ex, json);
                return;
            }
            if (path.equals("api/generateToken")) {
                String lock = decrypt(p.getOrDefault("env", ""), key("k2"), key("iv"));
                if (lock == null || locks.remove(lock) == null) {
                    send(ex, 400, reply(400));
                    return;
                }
                String device = newToken(24);
                deviceTokens.put(device, true);
                JsonObject t = new JsonObject();
                t.addProperty("token_type", "Bearer");
                t.addProperty("access_token", device);
                t.addProperty("expires_in", "3600");
                send(ex, 200, t);
                return;
            }
            if (!tokens.containsKey(token)) {
                send(ex, 401, reply(401));
                return;
            }
            JsonObject user = users.get(tokens.get(token));
            api(ex, path.substring(4), p, json, token, user);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, reply(500));
            } catch (Exception ignored) {
            }
        }
    }

    private void token(HttpExchange ex, JsonObject req) throws Exception {
        JsonObject client = seed.getAsJsonObject("client");
        if (!str(req, "client_id").equals(str(client, "id")) || !str(req, "client_secret").equals(str(client, "secret"))) {
            send(ex, 401, reply(401));
            return;
        }
        String old = str(req, "refresh_token");
        String userId = tokens.containsKey(old) ? tokens.remove(old) : expired.containsKey(old) ? expired.remove(old) : deviceTokens.remove(old) != null ? "" : null;
        if (userId == null) {
            JsonObject r = reply(201);
            String lock = newToken(16);
            locks.put(lock, true);
            r.addProperty("lock", lock);
            send(ex, 201, r);
            return;
        }
        String fresh = newToken(32);
        tokens.put(fresh, userId);
        JsonObject item = new JsonObject();
        item.addProperty("token_type", "Bearer");
        item.addProperty("access_token", encrypt(fresh, key("k"), key("iv")));
        item.addProperty("expires_in", "3600");
        JsonObject r = reply(200);
        r.add("token_item", item);
        send(ex, 200, r);
    }

    private void api(HttpExchange ex, String call, Map<String, String> p, JsonObject json, String token, JsonObject user) throws Exception {
        JsonObject r = reply(200);
        switch (call) {
            case "logout":
                tokens.put(token, "");
                break;
            case "updateProfile":
                if (user == null) r = reply(400);
                else for (Map.Entry<String, JsonElement> e : json.entrySet())
                    if (!e.getKey().matches("user_id|phone|email|name|terms|isTermsEnded|token|login_type")) user.add(e.getKey(), e.getValue());
                break;
            case "user":
            case "userTerms":
                if (user == null) r = reply(400);
                else r.add("user", userView(user));
                break;
            case "packages":
                r.add("packages", packages());
                break;
            case "mainPage":
                r = new JsonObject();
                r.add("packages", packages());
                r.add("landingLinks", absolute(seed.getAsJsonArray("landingLinks").deepCopy(), "bannerImage"));
                break;
            case "storePackages":
                r = reply(user == null ? 201 : 200);
                r.add("TotalPackages", packages());
                r.add("PurchasedPackages", user == null ? new JsonArray() : user.getAsJsonArray("terms"));
                break;
            case "fileManagerPackages": {
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("packages")) {
                    JsonObject pack = e.getAsJsonObject(), out = new JsonObject();
                    for (String k : new String[]{"id", "pack_code", "mobile_name", "colorFileManager"}) out.add(k, pack.get(k));
                    out.addProperty("mobile_icon", url + str(pack, "mobile_icon"));
                    JsonArray files = new JsonArray();
                    for (JsonElement i : seed.getAsJsonArray("items"))
                        if (packageOfSection(str(i.getAsJsonObject(), "section_id")) == pack)
                            for (String k : new String[]{"pdf", "voice1", "voice2", "voice3", "voice4", "video", "low_video"}) {
                                String f = str(i.getAsJsonObject(), k);
                                if (f.isEmpty()) continue;
                                JsonObject file = new JsonObject();
                                file.addProperty("fileName", f.substring(f.lastIndexOf('/') + 1));
                                file.addProperty("quality", k.equals("low_video") ? "low" : "high");
                                file.addProperty("isSelected", false);
                                files.add(file);
                            }
                    out.add("files", files);
                    list.add(out);
                }
                r.add("packagesFiles", list);
                break;
            }
            case "appSettings":
                r.add("app_setting", seed.get("app_setting"));
                break;
            case "dailyLessons":
                r.add("daily_lessons", absolute(seed.getAsJsonArray("daily_lessons").deepCopy(), "img", "file"));
                break;
            case "sections": {
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("sections"))
                    if (str(e.getAsJsonObject(), "package_id").equals(p.get("package_id"))) {
                        JsonObject s = e.getAsJsonObject().deepCopy();
                        int count = 0;
                        for (JsonElement i : seed.getAsJsonArray("items"))
                            if (str(i.getAsJsonObject(), "section_id").equals(str(s, "id"))) count++;
                        s.addProperty("items_count", String.valueOf(count));
                        list.add(absolute(s, "audio"));
                    }
                r.add("sections", list);
                break;
            }
            case "items504":
            case "items600":
            case "items": {
                String section = p.getOrDefault("section_id", "");
                JsonObject pack = packageOfSection(section);
                String kind = call.equals("items") ? "general" : call.substring(5);
                if (pack == null || !str(pack, "kind").equals(kind)) {
                    r = reply(404);
                    break;
                }
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("items"))
                    if (str(e.getAsJsonObject(), "section_id").equals(section)) {
                        JsonObject item = e.getAsJsonObject().deepCopy();
                        item.addProperty("package_id", str(pack, "pack_code"));
                        if (item.has("img")) absolute(item, "img");
                        for (String k : new String[]{"pdf", "voice1", "voice2", "voice3", "voice4", "video", "low_video"})
                            if (!str(item, k).isEmpty()) item.addProperty(k, encrypt(url + str(item, k), str(pack, "key").getBytes(), key("iv")));
                        list.add(item);
                    }
                r.add(kind.equals("504") ? "items_504" : kind.equals("600") ? "items_600" : "items", list);
                break;
            }
            case "words600": {
                JsonArray list = new JsonArray();
                for (JsonElement i : byField("items", "id", p.getOrDefault("book_id", "")))
                    list.addAll(paragraphs(str(i.getAsJsonObject(), "chapter_id")));
                r.add("data", list);
                r.add("paragraphs", list);
                break;
            }
            case "books":
                r.add("books", seed.get("books"));
                break;
            case "chapters":
                r.add("chapters", byField("chapters", "transcript_series_id", p.getOrDefault("id", "")));
                break;
            case "checkChapter": {
                JsonArray found = byField("chapters", "id", p.getOrDefault("chapter_id", ""));
                if (found.size() == 0) {
                    send(ex, 300, reply(300));
                    return;
                }
                if (found.get(0).getAsJsonObject().get("locked").getAsBoolean() && !owns(user, "30000")) {
                    send(ex, 404, reply(404));
                    return;
                }
                String reading = newToken(20);
                readingTokens.put(reading, p.get("chapter_id"));
                r.addProperty("token", reading);
                r.addProperty("readingToken", reading);
                break;
            }
            case "paragraphs":
                if (!p.getOrDefault("id", "").equals(readingTokens.get(p.getOrDefault("readingToken", "")))) {
                    r = reply(403);
                    r.add("paragraphs", new JsonArray());
                } else r.add("paragraphs", paragraphs(p.get("id")));
                break;
            case "fileNames":
                r.add("fileNameList", seed.get("fileNameList"));
                break;
            case "downloadKey": {
                JsonObject item = null;
                for (JsonElement e : seed.getAsJsonArray("items"))
                    if (str(e.getAsJsonObject(), "id").equals(p.getOrDefault("item_id", p.getOrDefault("file_id", "")))) item = e.getAsJsonObject();
                JsonObject pack = item == null ? null : packageOfSection(str(item, "section_id"));
                if (pack == null || (p.containsKey("pack_code") && !str(pack, "pack_code").equals(p.get("pack_code")))) r = reply(405);
                else if (!str(item, "is_free").equals("1") && user == null) r = reply(402);
                else if (!str(item, "is_free").equals("1") && !owns(user, str(pack, "pack_code"))) r = reply(400);
                else {
                    r.addProperty("key", str(pack, "key"));
                    r.addProperty("link", str(pack, "key"));
                    r.addProperty("packageName", str(pack, "name"));
                    r.addProperty("new_token", newToken(16));
                }
                break;
            }
            case "payOrder": {
                JsonArray pack = byField("packages", "pack_code", p.getOrDefault("pack_code", ""));
                if (user == null) r = reply(400);
                else if (pack.size() == 0) r = reply(404);
                else r.addProperty("url", url + "pay?order=" + (++orders) + "&pack=" + p.get("pack_code") + "&callback=" + p.getOrDefault("callback", ""));
                break;
            }
            case "checkDiscount": {
                r.addProperty("success", false);
                for (JsonElement e : seed.getAsJsonArray("discounts"))
                    if (str(e.getAsJsonObject(), "code").equals(p.get("code")) && str(e.getAsJsonObject(), "pack_code").equals(p.get("pack_code"))) {
                        r.addProperty("success", true);
                        r.addProperty("price", str(e.getAsJsonObject(), "amount"));
                    }
                break;
            }
            case "consult": {
                JsonObject request = new JsonObject();
                for (String k : new String[]{"name", "role", "reason", "email", "phone", "device", "description"})
                    request.addProperty(k, p.getOrDefault(k, ""));
                if (consults.putIfAbsent(str(request, "phone"), request) != null) r = reply(500);
                break;
            }
            case "lastVersion":
                r.add("app", absolute(seed.getAsJsonObject("app").deepCopy(), "url"));
                break;
            case "sendSms":
            case "sendVoiceCall": {
                String phone = p.getOrDefault("phone", "");
                if (!phone.matches("\\d{10,15}")) {
                    r = reply(400);
                    break;
                }
                otps.put(phone, String.valueOf(1000 + random.nextInt(9000)));
                r.addProperty("is_registered", userByField("phone", phone) != null);
                break;
            }
            case "codeValidation":
            case "verifyPhone": {
                String phone = p.getOrDefault("phone", "");
                if (otps.get(phone) == null || !otps.get(phone).equals(p.get("code")) || (call.equals("verifyPhone") && user == null)) {
                    r = reply(400);
                    break;
                }
                otps.remove(phone);
                verified.put(token, phone);
                JsonObject known = call.equals("verifyPhone") ? user : userByField("phone", phone);
                if (known == null) {
                    r = reply(201);
                    break;
                }
                known.addProperty("phone", phone);
                tokens.put(token, str(known, "user_id"));
                r.add("user", userView(known));
                break;
            }
            case "verifyPhoneRequest": {
                String phone = p.getOrDefault("phone", "");
                if (user == null) r = reply(404);
                else if (userByField("phone", phone) != null) r = reply(201);
                else otps.put(phone, String.valueOf(1000 + random.nextInt(9000)));
                break;
            }
            case "register": {
                String phone = p.getOrDefault("phone", "");
                if (!phone.equals(verified.get(token))) {
                    r = reply(404);
                    break;
                }
                JsonObject known = userByField("phone", phone);
                if (known == null) {
                    known = new JsonObject();
                    known.addProperty("user_id", "u" + (users.size() + 1));
                    known.addProperty("phone", phone);
                    known.addProperty("email", "");
                    known.addProperty("login_type", "phone");
                    known.add("terms", new JsonArray());
                    users.put(str(known, "user_id"), known);
                }
                known.addProperty("name", p.getOrDefault("name", ""));
                known.addProperty("device_uuid", p.getOrDefault("device_uuid", ""));
                tokens.put(token, str(known, "user_id"));
                r.add("user", userView(known));
                break;
            }
            case "quickLoginRequest": {
                String device = p.getOrDefault("device_uuid", "");
                JsonObject known = device.length() < 5 ? null : userByField("device_uuid", device);
                if (known == null) {
                    r = reply(405);
                    break;
                }
                String once = newToken(24), code = newToken(11).substring(0, 11);
                quickLogins.put(once, str(known, "user_id"));
                r.addProperty("token", encrypt(once, (device.substring(0, 5) + code).getBytes(), key("iv")) + code);
                break;
            }
            case "quickLogin": {
                String userId = quickLogins.remove(str(json, "token"));
                if (userId == null) {
                    r = reply(405);
                    break;
                }
                JsonObject known = users.get(userId);
                known.addProperty("email", str(json, "email"));
                known.addProperty("login_type", "google");
                tokens.put(token, userId);
                r.add("user", userView(known));
                break;
            }
            default:
                send(ex, 404, reply(404));
                return;
        }
        send(ex, 200, r);
    }

    private void file(HttpExchange ex, String path, Map<String, String> p) throws Exception {
        byte[] data;
        String type;
        if (path.equals("assets/country_dial_info.json")) {
            data = seed.get("countries").toString().getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        } else if (path.equals("pay")) {
            data = ("<html><body><h1>Order " + p.get("order") + "</h1><p>Package " + p.get("pack") + ": unpaid.</p>"
                    + "<p>This stand-in takes no payments.</p></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (path.equals("dl/dict/dict.zip")) {
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(zip); InputStream db = StandInServer.class.getResourceAsStream("/dict.db")) {
                ZipEntry entry = new ZipEntry("dict.db");
                entry.setTime(0); // the same bytes on every request, so that the ranges of a resumed download fit together
                out.putNextEntry(entry);
                // Zero-padded to the 47000 KB below which the app deletes dict.db as incomplete
                // (SQLite ignores bytes past the page count in its header).
                out.write(new byte[(int) Math.max(0, 47000L * 1024 - db.transferTo(out))]);
            }
            data = zip.toByteArray();
            type = "application/zip";
        } else if (!files.contains(path)) {
            send(ex, 404, reply(404));
            return;
        } else if (path.matches(".*\\.(png|jpg)")) {
            data = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
            type = "image/png";
        } else if (path.endsWith(".pdf")) {
            data = ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                    + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII);
            type = "application/pdf";
        } else {
            data = wav();
            type = "audio/wav";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        // A byte range (the downloader's size probe "bytes=0-0", a resume "bytes=N-") gets just that slice.
        int status = 200;
        Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        if (range.matches()) {
            long start = Long.parseLong(range.group(1));
            if (start >= data.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                ex.sendResponseHeaders(416, -1);
                ex.close();
                return;
            }
            long end = range.group(2).isEmpty() ? data.length - 1 : Math.min(Long.parseLong(range.group(2)), data.length - 1);
            ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
            data = Arrays.copyOfRange(data, (int) start, (int) end + 1);
            status = 206;
        }
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /**
     * The files the seed names: every "dl/..." path, the books' and chapters' images and the
     * chapters' audios by name, and the countries' flags.
     */
    private void collectFiles(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement i : e.getAsJsonArray()) collectFiles(i);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
            if (!f.getValue().isJsonPrimitive()) {
                collectFiles(f.getValue());
                continue;
            }
            String v = f.getValue().getAsString();
            if (v.isEmpty()) continue;
            if (v.startsWith("dl/")) files.add(v);
            else if (f.getKey().matches("imageName|coverName")) files.add("dl/images/" + v);
            else if (f.getKey().equals("audioName")) files.add("dl/audios/" + v);
            else if (f.getKey().equals("flag")) files.add("assets/country/" + v + ".png");
        }
    }

    /** One second of 8 kHz 8-bit mono silence. */
    private static byte[] wav() {
        int n = 8000;
        byte[] b = new byte[44 + n];
        java.nio.ByteBuffer h = java.nio.ByteBuffer.wrap(b).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        java.util.Arrays.fill(b, 44, b.length, (byte) 128);
        return b;
    }

    private JsonArray packages() {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("packages")) {
            JsonObject pack = e.getAsJsonObject().deepCopy();
            pack.remove("key");
            pack.remove("kind");
            list.add(absolute(pack, "audio", "img", "mobile_icon"));
        }
        return list;
    }

    private JsonArray paragraphs(String chapterId) throws Exception {
        JsonArray list = byField("paragraphs", "transcript_id", chapterId);
        for (JsonElement e : list) {
            JsonObject line = e.getAsJsonObject();
            line.addProperty("en", encrypt(str(line, "en"), key("bookSE"), key("bookIE")));
            line.addProperty("fa", encrypt(str(line, "fa"), key("bookSF"), key("bookIF")));
        }
        return list;
    }

    private JsonArray byField(String table, String field, String value) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(table))
            if (str(e.getAsJsonObject(), field).equals(value)) list.add(e.deepCopy());
        return list;
    }

    private JsonObject packageOfSection(String sectionId) {
        for (JsonElement s : byField("sections", "id", sectionId))
            for (JsonElement pack : seed.getAsJsonArray("packages"))
                if (str(pack.getAsJsonObject(), "pack_code").equals(str(s.getAsJsonObject(), "package_id"))) return pack.getAsJsonObject();
        return null;
    }

    private boolean owns(JsonObject user, String packCode) {
        if (user == null) return false;
        for (JsonElement t : user.getAsJsonArray("terms"))
            if (str(t.getAsJsonObject(), "pack_code").equals(packCode) && t.getAsJsonObject().get("expires").getAsLong() > System.currentTimeMillis() / 1000)
                return true;
        return false;
    }

    private JsonObject userByField(String field, String value) {
        for (JsonObject u : users.values()) if (str(u, field).equals(value)) return u;
        return null;
    }

    private JsonObject userView(JsonObject user) {
        JsonObject view = user.deepCopy();
        JsonArray ended = new JsonArray();
        for (JsonElement t : user.getAsJsonArray("terms"))
            if (t.getAsJsonObject().get("expires").getAsLong() <= System.currentTimeMillis() / 1000) ended.add(str(t.getAsJsonObject(), "pack_code"));
        view.add("isTermsEnded", ended);
        return view;
    }

    private JsonArray absolute(JsonArray list, String... keys) {
        for (JsonElement e : list) absolute(e.getAsJsonObject(), keys);
        return list;
    }

    private JsonObject absolute(JsonObject o, String... keys) {
        for (String k : keys) if (!str(o, k).isEmpty()) o.addProperty(k, url + str(o, k));
        return o;
    }

    private byte[] key(String name) {
        return str(seed.getAsJsonObject("keys"), name).getBytes(StandardCharsets.UTF_8);
    }

    public static String encrypt(String plain, byte[] key, byte[] iv) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String text, byte[] key, byte[] iv) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return new String(c.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private String newToken(int length) {
        StringBuilder b = new StringBuilder();
        while (b.length() < length) b.append("ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz23456789".charAt(random.nextInt(55)));
        return b.toString();
    }

    private static JsonObject reply(int code) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("status", code);
        return r;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws Exception {
        byte[] data = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
