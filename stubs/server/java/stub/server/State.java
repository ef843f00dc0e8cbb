package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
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
 * categories, articles, ...), plus the pictures uploaded to it and the SMS codes it issued; and what the areas
 * share in building their replies: times, money, picked fields, new orders, comment rows.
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

    /** Now as "yyyy-MM-dd HH:mm:ss", as orders, returns and shipments keep their times. */
    public static String time() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A sum of money as the state keeps it; empty or absent is nothing. */
    public static BigDecimal money(String s) {
        return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    /** A sum of money with two decimals, as the replies give it. */
    public static String cents(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toString();
    }

    /** A new row of the named fields of another, in that order. */
    public static JSONObject pick(JSONObject from, String... keys) {
        JSONObject row = new JSONObject(true);
        for (String k : keys) {
            row.put(k, from.get(k));
        }
        return row;
    }

    /**
     * A new unpaid order of the user, kept in the orders: numbered by its day and id, sent to the address (an
     * address row or another order) with its goods lines; it costs total less off (a coupon), postage within.
     */
    public JSONObject newOrder(String userId, int gtype, JSONObject address, JSONArray lines, BigDecimal total,
            BigDecimal off, BigDecimal postage) {
        JSONObject o = new JSONObject(true);
        String id = newId();
        o.put("order_id", id);
        o.put("order_sn", new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        o.put("user_id", userId);
        o.put("gtype", gtype);
        o.put("order_status", 0);
        o.put("pay_status", 0);
        o.put("order_status_desc", "待付款");
        o.put("order_amount", cents(total.subtract(off)));
        o.put("order_total_amount", cents(total.subtract(off)));
        o.put("total_amount", cents(total));
        o.put("coupon_price", cents(off));
        o.put("shipping_price", cents(postage));
        o.put("add_time", time());
        o.putAll(pick(address, "consignee", "mobile", "provincename", "cityname", "districtname", "address"));
        o.put("goods_list", lines);
        list("orders").add(o);
        return o;
    }

    /** A comment or a reply as the comment rows show it: who wrote it (name and picture), when, what. */
    public JSONObject commentRow(JSONObject c) {
        JSONObject u = find("users", "user_id", c.getString("user_id"));
        JSONObject row = new JSONObject(true);
        row.put("comment_id", c.getString("comment_id"));
        row.put("nickname", u == null ? c.getString("nickname") : u.getString("nickname"));
        row.put("head_pic", u == null ? c.getString("head_pic") : u.getString("head_pic"));
        row.put("add_time", date(c.getString("add_time"), "yyyy-MM-dd HH:mm"));
        row.put("content", c.getString("content"));
        return row;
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
