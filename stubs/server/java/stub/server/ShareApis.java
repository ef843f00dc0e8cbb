package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the stand-in server: the second-hand market: listings, releases, replies and collections; the
 * user's rent-out listings (leases), which wait for a check fee, then for the goods to be sent in, then for
 * the check.
 */
final class ShareApis {

    /** Where the app's own server keeps pictures: the app cuts an edited listing's picture URLs there. */
    private static final String PUBLIC = "Public/";
    private static final String[] LEASE_STATES = {"待支付检测费", "待发货", "待审核", "审核通过", "审核未通过"};

    private ShareApis() {
    }

    static void register(StubServer s) {
        State st = s.state;
        s.route("api/goods/oldgoodsInfo", r -> detail(st, r));
        s.route("api/goods/getoldComment", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : st.where("oldcomments", "goods_id", r.p("goods_id"))) {
                JSONObject row = st.commentRow(c);
                JSONArray replies = new JSONArray();
                for (Object o : c.getJSONArray("refund")) {
                    replies.add(st.commentRow((JSONObject) o));
                }
                row.put("refund", replies);
                rows.add(0, row);
            }
            return State.page(rows, r, 10);
        });
        s.route("api/goods/addoldcomment", r -> {
            JSONObject u = st.user(r);
            JSONObject c = new JSONObject(true);
            c.put("comment_id", st.newId());
            c.put("goods_id", oldGoods(st, r.p("goods_id")).getString("goods_id"));
            c.put("user_id", u.getString("user_id"));
            c.put("content", r.need("content", "请输入留言内容"));
            c.put("add_time", State.now());
            c.put("refund", new JSONArray());
            st.list("oldcomments").add(c);
            return StubServer.Raw.ok("留言成功", null);
        });
        s.route("api/goods/collectGoods", r -> collect(st, r));
        s.route("api/user/getGoodsCollect", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : st.where("collects", "user_id", st.user(r).getString("user_id"))) {
                boolean old = "1".equals(c.getString("gtype"));
                JSONObject g = st.find(old ? "oldgoods" : "goods", "goods_id", c.getString("goods_id"));
                if (g != null) {
                    JSONObject row = new JSONObject(true);
                    row.put("goods_id", g.getString("goods_id"));
                    row.put("gtype", c.getString("gtype"));
                    row.put("goods_name", g.getString("goods_name"));
                    row.put("goods_remark", g.getString("goods_remark"));
                    row.put("shop_price", g.getString("shop_price"));
                    row.put("original_img", old ? first(g) : g.getString("original_img"));
                    rows.add(0, row);
                }
            }
            return State.page(rows, r, 10);
        });
        s.route("api/index/report", r -> {
            JSONObject report = new JSONObject(true);
            report.put("user_id", st.user(r).getString("user_id"));
            report.put("id", oldGoods(st, r.p("id")).getString("goods_id"));
            report.put("type", r.p("type"));
            report.put("add_time", State.now());
            st.list("reports").add(report);
            return StubServer.Raw.ok("举报成功，我们会尽快处理", null);
        });
        s.route("api/goods/uploadimage", r -> {
            st.user(r);
            JSONArray saved = new JSONArray();
            for (Object path : pictures(st, r)) {
                JSONObject p = new JSONObject(true);
                p.put("savepath", "/" + PUBLIC + path);
                p.put("urlpath", r.abs(PUBLIC + path));
                saved.add(p);
            }
            return saved;
        });
        s.route("api/goods/publishgoods", r -> {
            JSONObject g = new JSONObject(true);
            g.put("goods_id", st.newId());
            g.put("user_id", st.user(r).getString("user_id"));
            listing(st, g, r);
            g.put("on_time", State.now());
            g.put("state", "1");
            g.put("imgs", pictures(st, r));
            st.list("oldgoods").add(g);
            return StubServer.Raw.ok("发布成功，等待审核", null);
        });
        s.route("api/goods/edit_publishgoods", r -> {
            JSONObject g = own(st, r, "oldgoods", "goods_id", r.p("goods_id"));
            listing(st, g, r);
            g.put("imgs", kept(r.p("imgs")));
            return StubServer.Raw.ok("修改成功", null);
        });
        s.route("api/goods/myoldlist", r -> myOldList(st, r));
        s.route("api/goods/myold_deliver", r -> {
            JSONObject g = own(st, r, "oldgoods", "goods_id", r.p("goods_id"));
            JSONObject order = soldOrder(st, g.getString("goods_id"));
            if (order == null) {
                throw new StubServer.Refusal("该商品没有待发货的订单");
            }
            order.put("shipping_status", 1);
            order.put("invoice_no", r.need("shipping_code", "请输入快递单号"));
            order.put("shipping_name", r.need("shipping_name", "请输入快递公司"));
            order.put("shipping_code", r.p("shipping_name"));
            OrderApis.ship(st, r.p("shipping_code"), r.p("shipping_name"), "卖家已发货");
            return StubServer.Raw.ok("发货成功", null);
        });
        s.route("api/goods/publishlease", r -> {
            JSONObject l = new JSONObject(true);
            l.put("id", st.newId());
            l.put("goods_id", st.newId());
            l.put("user_id", st.user(r).getString("user_id"));
            l.put("order_sn", "L" + l.getString("id"));
            l.put("order_amount", st.root.getString("lease_fee"));
            l.put("pay_status", "0");
            l.put("status", "0");
            lease(st, l, r);
            l.put("imgs", pictures(st, r));
            l.put("add_time", State.now());
            st.list("leases").add(l);
            return StubServer.Raw.ok("发布成功，请支付检测费用", null);
        });
        s.route("api/goods/goodsInfo_edit", r -> {
            JSONObject l = own(st, r, "leases", "goods_id", r.p("id"));
            JSONObject goods = State.pick(l, "goods_name", "goods_remark", "cat_id", "cat_name", "month");
            JSONObject info = new JSONObject(true);
            info.put("goods", goods);
            info.put("gallery", gallery(l, r));
            return info;
        });
        s.route("api/goods/edit_publishlease", r -> {
            JSONObject l = own(st, r, "leases", "goods_id", r.p("goods_id"));
            lease(st, l, r);
            l.put("imgs", kept(r.p("imgs")));
            return StubServer.Raw.ok("修改成功", null);
        });
        s.route("api/goods/myrentlist", r -> {
            String type = r.p("type");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject l : st.where("leases", "user_id", st.user(r).getString("user_id"))) {
                if (type.isEmpty() || "0".equals(type) || type.equals(l.getString("status"))) {
                    JSONObject row = State.pick(l, "id", "goods_id", "order_sn", "order_amount", "pay_status", "goods_name");
                    row.put("status_name", LEASE_STATES[l.getIntValue("status")]);
                    row.put("original_img", first(l));
                    rows.add(0, row);
                }
            }
            return rows;
        });
        s.route("api/goods/leasecode", r -> {
            JSONObject l = own(st, r, "leases", "id", r.p("id"));
            if (!"1".equals(l.getString("pay_status"))) {
                throw new StubServer.Refusal("请先支付检测费用");
            }
            l.put("shipping_code", r.need("shipping_code", "请输入快递单号"));
            l.put("shipping_name", r.need("shipping_name", "请输入快递公司"));
            l.put("pay_status", "2");
            l.put("status", "2");
            return StubServer.Raw.ok("提交成功，等待审核", null);
        });
    }

    private static JSONObject oldGoods(State st, String id) throws StubServer.Refusal {
        JSONObject g = st.find("oldgoods", "goods_id", id);
        if (g == null) {
            throw new StubServer.Refusal("商品不存在");
        }
        return g;
    }

    /** A row of the named list that belongs to the requesting user, or a refusal. */
    private static JSONObject own(State st, Request r, String key, String field, String id) throws StubServer.Refusal {
        String userId = st.user(r).getString("user_id");
        JSONObject row = st.find(key, field, id);
        if (row == null || !userId.equals(row.getString("user_id"))) {
            throw new StubServer.Refusal("商品不存在");
        }
        return row;
    }

    private static JSONObject detail(State st, Request r) throws StubServer.Refusal {
        JSONObject g = oldGoods(st, r.p("id"));
        JSONObject goods = State.pick(g, "goods_name", "goods_remark", "shop_price", "label", "cityname", "cat_id", "cat_name");
        goods.put("original_img", first(g));
        goods.put("icollect", collected(st, r.p("user_id"), g.getString("goods_id")) == null ? "0" : "1");
        JSONObject info = new JSONObject(true);
        info.put("goods", goods);
        info.put("gallery", gallery(g, r));
        return info;
    }

    /** The pictures of a listing, absolute and under "Public/", as the edit screens and the preview want them. */
    private static JSONArray gallery(JSONObject g, Request r) {
        JSONArray gallery = new JSONArray();
        for (Object img : g.getJSONArray("imgs")) {
            JSONObject p = new JSONObject(true);
            p.put("image_url", r.abs(PUBLIC + img));
            gallery.add(p);
        }
        return gallery;
    }

    private static String first(JSONObject g) {
        JSONArray imgs = g.getJSONArray("imgs");
        return imgs == null || imgs.isEmpty() ? "" : imgs.getString(0);
    }

    private static JSONObject collected(State st, String userId, String goodsId) {
        for (JSONObject c : st.where("collects", "user_id", userId)) {
            if (goodsId.equals(c.getString("goods_id"))) {
                return c;
            }
        }
        return null;
    }

    /** Type "0" collects the goods (second-hand or rent goods), any other type cancels the collection. */
    private static Object collect(State st, Request r) throws StubServer.Refusal {
        String userId = st.user(r).getString("user_id");
        String goodsId = r.p("goods_id");
        String gtype = st.find("oldgoods", "goods_id", goodsId) != null ? "1"
                : st.find("goods", "goods_id", goodsId) != null ? "0" : null;
        if (gtype == null) {
            throw new StubServer.Refusal("商品不存在");
        }
        JSONObject c = collected(st, userId, goodsId);
        if (!"0".equals(r.p("type"))) {
            st.list("collects").remove(c);
            return StubServer.Raw.ok("已取消收藏", null);
        }
        if (c == null) {
            c = new JSONObject(true);
            c.put("user_id", userId);
            c.put("goods_id", goodsId);
            c.put("gtype", gtype);
            st.list("collects").add(c);
        }
        return StubServer.Raw.ok("收藏成功", null);
    }

    /** The fields of a second-hand listing as the sell form sends them. */
    private static void listing(State st, JSONObject g, Request r) throws StubServer.Refusal {
        lease(st, g, r);
        g.put("shop_price", r.need("shop_price", "请输入价格"));
        g.put("newold", r.p("newold"));
        g.put("cityname", r.need("cityname", "请输入所在城市"));
        g.put("label", g.getString("cat_name"));
    }

    /** The fields that a rent-out listing and a second-hand listing share, and a rent-out listing's periods. */
    private static void lease(State st, JSONObject g, Request r) throws StubServer.Refusal {
        JSONObject cat = st.find("categories", "id", r.need("cat_id", "请选择类别"));
        if (cat == null) {
            throw new StubServer.Refusal("类别不存在");
        }
        g.put("cat_id", cat.getString("id"));
        g.put("cat_name", cat.getString("name"));
        g.put("goods_name", r.need("goods_name", "请输入标题"));
        g.put("goods_remark", r.p("content"));
        g.put("content", r.p("content"));
        if (r.params.containsKey("month")) {
            g.put("month", r.p("month"));
        }
    }

    /** Keeps the uploaded "img_file[]" pictures; their paths in the order sent. */
    private static JSONArray pictures(State st, Request r) {
        JSONArray paths = new JSONArray();
        for (byte[] file : r.fileLists.getOrDefault("img_file[]", Collections.emptyList())) {
            paths.add(st.save(file, r.fileNames.get("img_file[]")));
        }
        return paths;
    }

    /** The pictures an edit keeps: "/Public/upload/a.jpg,..." back to the kept paths. */
    private static JSONArray kept(String imgs) {
        JSONArray paths = new JSONArray();
        for (String img : imgs.split(",")) {
            img = img.trim();
            while (img.startsWith("/")) {
                img = img.substring(1);
            }
            if (img.startsWith(PUBLIC)) {
                img = img.substring(PUBLIC.length());
            }
            if (!img.isEmpty()) {
                paths.add(img);
            }
        }
        return paths;
    }

    /** A paid, open second-hand order of the goods that the seller has not sent yet, or null. */
    private static JSONObject soldOrder(State st, String goodsId) {
        for (Object o : st.list("orders")) {
            JSONObject order = (JSONObject) o;
            JSONArray items = order.getJSONArray("goods_list");
            if ("1".equals(order.getString("gtype")) && "1".equals(order.getString("pay_status"))
                    && order.getIntValue("order_status") < 2 && items != null
                    && (order.getString("invoice_no") == null || order.getString("invoice_no").isEmpty())) {
                for (Object i : items) {
                    if (goodsId.equals(((JSONObject) i).getString("goods_id"))) {
                        return order;
                    }
                }
            }
        }
        return null;
    }

    /** The user's second-hand listings, newest first, by category and review state; and their categories. */
    private static JSONObject myOldList(State st, Request r) throws StubServer.Refusal {
        JSONObject u = st.user(r);
        List<JSONObject> rows = new ArrayList<>();
        JSONArray cates = new JSONArray();
        List<String> seen = new ArrayList<>();
        for (JSONObject g : st.where("oldgoods", "user_id", u.getString("user_id"))) {
            if (!seen.contains(g.getString("cat_id"))) {
                seen.add(g.getString("cat_id"));
                JSONObject cate = new JSONObject(true);
                cate.put("id", g.getString("cat_id"));
                cate.put("name", g.getString("cat_name"));
                cates.add(cate);
            }
            if ((r.p("cat_id").isEmpty() || r.p("cat_id").equals(g.getString("cat_id")))
                    && (r.p("state").isEmpty() || r.p("state").equals(g.getString("state")))) {
                JSONObject row = State.pick(g, "goods_id", "goods_name", "goods_remark", "cityname", "shop_price", "cat_id",
                        "cat_name", "on_time", "check_time", "check_man", "check_desc", "check_situation", "check_book",
                        "check_result");
                row.put("on_time", State.date(g.getString("on_time"), "yyyy-MM-dd HH:mm"));
                JSONArray imgs = new JSONArray();
                for (Object img : g.getJSONArray("imgs")) {
                    imgs.add(r.abs(PUBLIC + img));
                }
                row.put("imgs", imgs);
                row.put("nickname", u.getString("nickname"));
                row.put("head_pic", r.abs(u.getString("head_pic")));
                row.put("certificate", g.getString("check_result") == null ? "0" : "1");
                row.put("deliver", soldOrder(st, g.getString("goods_id")) == null ? "0" : "1");
                rows.add(0, row);
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("goodslist", State.page(rows, r, 10));
        result.put("catelist", cates);
        return result;
    }
}
