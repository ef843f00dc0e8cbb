package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Part of the stand-in server: the start — home, version, categories, the second-hand list, the user's profile. */
final class IndexApis {

    private IndexApis() {
    }

    static final String[] PROFILE = {"user_id", "sex", "birthday", "user_money", "pay_points", "reg_time", "mobile",
            "nickname", "true_name", "head_pic", "identity", "credit"};

    static void register(StubServer s) {
        State st = s.state;
        s.route("api/index/home", r -> home(st, r));
        s.route("api/index/version", r -> {
            JSONObject version = (JSONObject) st.root.getJSONObject("version").clone();
            version.put("apkurl", r.abs(version.getString("apkurl")));
            return version;
        });
        s.route("api/goods/goodsCategoryList", r -> st.where("categories", "parent_id", r.p("parent_id")));
        s.route("api/goods/oldgoodslist", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : st.list("oldgoods")) {
                JSONObject g = (JSONObject) o;
                if (g.getString("goods_name").contains(r.p("keyword"))) {
                    rows.add(0, shareRow(st, g, r));
                }
            }
            return State.page(rows, r, 10);
        });
        s.route("api/user/userInfo", r -> profile(st.user(r)));
    }

    /** The fields of a user that login, registration and userInfo send back. */
    static JSONObject profile(JSONObject u) {
        return State.pick(u, PROFILE);
    }

    /** A goods row of the home lists and the goods lists. */
    static JSONObject goodsRow(JSONObject g) {
        return State.pick(g, "goods_id", "goods_name", "goods_remark", "shop_price", "newold", "original_img");
    }

    static JSONObject shareRow(State st, JSONObject g, Request r) {
        JSONObject owner = st.find("users", "user_id", g.getString("user_id"));
        JSONObject row = State.pick(g, "goods_id", "goods_name", "goods_remark", "on_time", "cityname", "label", "shop_price");
        row.put("on_time", State.date(g.getString("on_time"), "yyyy-MM-dd HH:mm"));
        row.put("nickname", owner == null ? "" : owner.getString("nickname"));
        row.put("head_pic", owner == null ? "" : r.abs(owner.getString("head_pic")));
        JSONArray imgs = new JSONArray();
        for (Object img : g.getJSONArray("imgs")) {
            imgs.add(r.abs((String) img));
        }
        row.put("imgs", imgs);
        return row;
    }

    private static JSONObject home(State st, Request r) {
        JSONObject home = new JSONObject(true);
        JSONObject u = st.find("users", "user_id", r.p("user_id"));
        if (u != null) {
            JSONObject user = new JSONObject(true);
            user.put("user_id", u.getString("user_id"));
            user.put("nickname", u.getString("nickname"));
            user.put("head_pic", u.getString("head_pic"));
            user.put("count", unread(st, u.getString("user_id")));
            user.put("ordernum", st.where("orders", "user_id", u.getString("user_id")).size());
            user.put("carnum", st.where("cart", "user_id", u.getString("user_id")).size());
            home.put("user", user);
        }
        home.put("ad", st.list("ads"));
        home.put("categorylist", st.where("categories", "parent_id", "0"));
        home.put("adleft", st.root.getJSONObject("edit_choice").getJSONArray("left"));
        home.put("adright", st.root.getJSONObject("edit_choice").getJSONObject("right"));
        home.put("sec_kill", secKill(st));
        JSONArray recommend = new JSONArray();
        JSONArray news = new JSONArray();
        JSONArray look = new JSONArray();
        for (Object o : st.list("goods")) {
            JSONObject g = (JSONObject) o;
            if (g.getIntValue("is_recommend") == 1) {
                recommend.add(goodsRow(g));
            }
            if (g.getIntValue("is_new") == 1) {
                news.add(goodsRow(g));
            }
            look.add(goodsRow(g));
        }
        home.put("recommend", recommend);
        home.put("newsgoods", news);
        home.put("lookgoods", look);
        return home;
    }

    /** The flash-sale offers with their goods' price and picture and the server's time. */
    static List<JSONObject> secKill(State st) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : st.list("sec_kill")) {
            JSONObject k = (JSONObject) o;
            JSONObject g = st.find("goods", "goods_id", k.getString("goods_id"));
            JSONObject row = new JSONObject(true);
            row.putAll(k);
            row.put("shop_price", g.getString("shop_price"));
            row.put("original_img", g.getString("original_img"));
            row.put("now_time", State.now());
            rows.add(row);
        }
        return rows;
    }

    /** Messages to the user not yet read. */
    static int unread(State st, String userId) {
        int n = 0;
        for (JSONObject m : ForumApis.inbox(st, userId)) {
            if (!m.getBooleanValue("read")) {
                n++;
            }
        }
        return n;
    }
}
