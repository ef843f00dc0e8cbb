package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Part of the stand-in server: its whole state, one JSON tree that starts as seed.json (users, goods,
 * categories, articles, ...), plus the pictures uploaded to it and the SMS codes it issued.
 */
public class State {

    static final String UPLOADS = "upload/";

    public JSONObject root;
    private final Map<String, byte[]> pictures = new HashMap<>();
    /** SMS codes issued, by mobile number. */
    public final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private int nextId;

    public State() {
        reset();
    }

    /** Back to seed.json. */
    public synchronized void reset() {
        root = JSON.parseObject(new String(resource("/seed.json"), StandardCharsets.UTF_8), Feature.OrderedField);
        pictures.clear();
        codes.clear();
        nextId = 1000;
    }

    /** The named list of the state, created empty when absent. */
    public JSONArray list(String key) {
        JSONArray a = root.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            root.put(key, a);
        }
        return a;
    }

    /** The first row of a list whose field equals value, or null. */
    public JSONObject find(String key, String field, String value) {
        for (Object o : list(key)) {
            JSONObject row = (JSONObject) o;
            if (value != null && value.equals(row.getString(field))) {
                return row;
            }
        }
        return null;
    }

    /** The rows of a list whose field equals value. */
    public List<JSONObject> where(String key, String field, String value) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : list(key)) {
            JSONObject row = (JSONObject) o;
            if (value.equals(row.getString(field))) {
                rows.add(row);
            }
        }
        return rows;
    }

    public String newId() {
        return String.valueOf(nextId++);
    }

    /** Unix seconds in the given pattern (the screens show times this way); anything else as it is. */
    public static String date(String seconds, String pattern) {
        return seconds != null && seconds.matches("\\d+")
                ? new SimpleDateFormat(pattern).format(new Date(Long.parseLong(seconds) * 1000)) : seconds;
    }

    /** Lower-case hex MD5, as the app's Md5Util gives it. */
    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** The signed-in user the request names by user_id, or a refusal. */
    public JSONObject user(Request r) throws StubServer.Refusal {
        JSONObject u = find("users", "user_id", r.p("user_id"));
        if (u == null) {
            throw new StubServer.Refusal("请先登录");
        }
        return u;
    }

    /** Page p (1-based, param "p") of rows, pagesize rows a page (param "pagesize", else size). */
    public static <T> List<T> page(List<T> rows, Request r, int size) {
        int n = r.num("pagesize", size);
        int from = (Math.max(1, r.num("p", 1)) - 1) * n;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + n)));
    }

    /** Issues an SMS code to a mobile: kept, and printed on the console as the gateway would send it. */
    public String sms(String mobile) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(mobile, code);
        System.out.println("[sms] " + mobile + ": " + code);
        return code;
    }

    /** Keeps an uploaded picture; returns its path, served back under the server's address. */
    public String save(byte[] data, String name) {
        String path = UPLOADS + newId() + (name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg");
        pictures.put(path, data);
        return path;
    }

    StubServer.Raw picture(String path) {
        byte[] data = pictures.get(path);
        if (data == null && path.startsWith(UPLOADS + "seed")) {
            data = resource("/seed.png");
        }
        return data == null ? null : new StubServer.Raw("image/png", data);
    }

    /** The update package at the path of the version record's apkurl: the placeholder update.apk; else null. */
    StubServer.Raw apk(String path) {
        String url = root.getJSONObject("version").getString("apkurl");
        return url == null || !path.equals(URI.create(url).getRawPath().replaceFirst("^/", "")) ? null
                : new StubServer.Raw("application/vnd.android.package-archive", resource("/update.apk"));
    }

    private static byte[] resource(String name) {
        try (InputStream in = State.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
