package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in server: orders and the renting lifecycle, returns, express tracking and addresses.
 * Orders: order_status 0 awaiting payment, 1 paid, 2 received, 3 cancelled, 4 done (all goods evaluated, or a paid
 * renewal or buy-out). A renewal or buy-out is an order of its own (renew_of / buyout_of = the rent order); once
 * paid it extends the rent order's days or marks it bought. Shipments: {postid, com, name, steps:[{time, context}]},
 * newest step first, answered in the express tracker's own reply form at "query".
 */
final class OrderApis {

    private OrderApis() {
    }

    static void register(StubServer s) {
        State st = s.state;
        s.route("api/user/getorderlist", r -> {
            settle(st);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : st.where("orders", "user_id", st.user(r).getString("user_id"))) {
                if (inTab(o, r.p("type"))) {
                    rows.add(0, o);
                }
            }
            return rows;
        });
        s.route("api/user/getorderdetail", r -> {
            settle(st);
            return order(st, r, "id");
        });
        s.route("api/user/cancelorder", r -> {
            JSONObject o = order(st, r, "order_id");
            return set(o, status(o) == 0 && o.getIntValue("pay_status") == 0, "订单已付款，不能取消",
                    "order_status", 3, "order_status_desc", "已取消");
        });
        s.route("api/user/cancelold", r -> {
            JSONObject o = order(st, r, "order_id");
            return set(o, o.getIntValue("surebuy") == 1 && status(o) < 2, "该订单不能取消",
                    "order_status", 3, "surebuy", 0, "order_status_desc", "已取消");
        });
        s.route("api/user/cofire_buy", r -> {
            JSONObject o = order(st, r, "order_id");
            return set(o, o.getIntValue("surebuy") == 1 && status(o) < 2, "该订单不能确认购买", "order_status", 1,
                    "pay_status", 1, "surebuy", 0, "old_sure", 1, "order_status_desc", "待收货");
        });
        s.route("api/user/orderConfirm", r -> {
            JSONObject o = order(st, r, "order_id");
            boolean rent = o.getIntValue("gtype") == 0;
            set(o, o.getIntValue("pay_status") == 1 && status(o) < 2, "该订单不能确认收货", "order_status", 2,
                    "shipping_status", 1, "renew", rent ? 1 : 0, "retn", rent ? 1 : 0, "order_status_desc", "已收货");
            JSONObject sh = st.find("shipments", "postid", o.getString("invoice_no"));
            if (sh != null) {
                step(sh, "已签收，签收人：" + o.getString("consignee"));
            }
            return null;
        });
        s.route("api/user/add_comment", r -> {
            JSONObject o = order(st, r, "order_id");
            JSONObject c = new JSONObject(true);
            c.put("comment_id", st.newId());
            c.put("goods_id", r.need("goods_id", "参数错误"));
            c.put("order_id", o.getString("order_id"));
            c.put("user_id", o.getString("user_id"));
            c.put("content", r.need("content", "请输入评价内容"));
            c.put("add_time", State.now());
            c.put("img", saved(st, r));
            st.list("goods_comments").add(c);
            JSONObject g = st.find("goods", "goods_id", c.getString("goods_id"));
            if (g != null) {
                g.put("comment_count", g.getIntValue("comment_count") + 1);
            }
            List<String> evaluated = new ArrayList<>();
            for (JSONObject done : st.where("goods_comments", "order_id", o.getString("order_id"))) {
                evaluated.add(done.getString("goods_id"));
            }
            for (Object line : o.getJSONArray("goods_list")) {
                if (!evaluated.contains(((JSONObject) line).getString("goods_id"))) {
                    return null;
                }
            }
            return set(o, true, null, "order_status", 4, "order_status_desc", "已完成");
        });

        s.route("api/user/renew_view", r -> {
            JSONObject o = order(st, r, "order_id");
            JSONObject g = goods(st, item(o, r.p("goods_id")));
            JSONObject info = State.pick(g, "goods_id", "goods_name", "original_img", "shop_price");
            info.put("ismember", "0");
            info.put("server_price", st.root.getString("server_rate"));
            JSONArray months = new JSONArray();
            for (Object m : g.getJSONArray("monthlist")) {
                JSONObject row = new JSONObject(true);
                row.putAll((JSONObject) m);
                row.put("status", months.isEmpty());
                months.add(row);
            }
            JSONObject result = new JSONObject(true);
            result.put("goodsinfo", info);
            result.put("monthlist", months);
            return result;
        });
        s.route("api/user/renew", r -> {
            JSONObject o = order(st, r, "order_id");
            JSONObject it = item(o, r.p("goods_id"));
            JSONObject g = goods(st, it);
            String month = r.need("month", "请选择续租周期");
            BigDecimal rent = State.money(g.getString("shop_price")).multiply(new BigDecimal(month));
            BigDecimal fee = rent.multiply(State.money(st.root.getString("server_rate"))).divide(BigDecimal.valueOf(100));
            JSONObject line = new JSONObject(true);
            line.putAll(it);
            line.put("month_num", month);
            line.put("goods_price", g.getString("shop_price"));
            line.put("server_price", State.cents(fee));
            line.put("deposit", "0.00");
            return follow(st, o, "renew_of", line, rent.add(fee).setScale(1, RoundingMode.HALF_UP));
        });
        s.route("api/user/rent_buy_view", r -> {
            settle(st);
            return buyView(st, order(st, r, "order_id"), r.p("goods_id"));
        });
        s.route("api/user/rent_buy", r -> {
            settle(st);
            JSONObject o = order(st, r, "order_id");
            JSONObject view = buyView(st, o, r.p("goods_id"));
            BigDecimal price = State.money(view.getString("buy_price"));
            if (price.signum() > 0) {
                JSONObject line = new JSONObject(true);
                line.putAll(item(o, r.p("goods_id")));
                line.put("goods_price", view.getString("buy_price"));
                line.put("month_num", "0");
                JSONObject added = follow(st, o, "buyout_of", line, price);
                added.put("status", "1");
                return added;
            }
            bought(o);
            JSONObject done = new JSONObject(true);
            done.put("status", "2");
            done.put("order_id", o.getString("order_id"));
            done.put("order_sn", o.getString("order_sn"));
            done.put("order_amount", "0.00");
            return StubServer.Raw.ok("已付清，买断成功", done);
        });

        s.route("api/user/return_remark", r -> {
            settle(st);
            JSONObject o = order(st, r, "order_id");
            JSONObject it = item(o, "");
            JSONObject info = State.pick(it, "goods_id", "goods_name", "original_img", "month_num");
            info.put("order_id", o.getString("order_id"));
            info.put("month_num_buy", String.valueOf(daysSince(o.getString("add_time"))));
            info.put("explain", st.root.getJSONObject("texts").getString("return"));
            info.put("total_pay_amount", o.getString("order_amount"));
            return info;
        });
        s.route("api/user/return_product", r -> {
            JSONObject o = order(st, r, "order_id");
            JSONObject rec = new JSONObject(true);
            rec.put("return_id", st.newId());
            rec.put("user_id", o.getString("user_id"));
            rec.put("order_id", o.getString("order_id"));
            rec.put("order_sn", o.getString("order_sn"));
            rec.put("goods_id", r.p("goods_id"));
            rec.put("companys", r.need("companys", "请输入快递公司"));
            rec.put("codenum", r.need("codenum", "请输入快递单号"));
            rec.put("reason", r.need("reason", "请输入退货原因"));
            rec.put("type", r.p("type"));
            rec.put("addtime", State.time());
            rec.put("status_name", "待审核");
            List<String> imgs = saved(st, r);
            rec.put("img", imgs.isEmpty() ? "" : imgs.get(0));
            rec.put("imgs", imgs);
            set(o, true, null, "retn", 0, "order_status_desc", "退货审核中");
            ship(st, rec.getString("codenum"), rec.getString("companys"), "退货已寄出，等待平台签收");
            st.list("returns").add(rec);
            return null;
        });
        s.route("api/user/return_product_list", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject rec : st.where("returns", "user_id", st.user(r).getString("user_id"))) {
                rows.add(0, rec);
            }
            return rows;
        });

        s.route("query", r -> {
            JSONObject sh = st.find("shipments", "postid", r.p("postid"));
            boolean found = sh != null && (r.p("type").isEmpty() || sh.getString("com").isEmpty()
                    || r.p("type").equals(sh.getString("com")));
            JSONObject reply = new JSONObject(true);
            reply.put("message", found ? "ok" : "查询无结果，请检查单号和快递公司");
            reply.put("nu", r.p("postid"));
            reply.put("com", r.p("type"));
            reply.put("status", found ? "200" : "201");
            reply.put("data", found ? sh.getJSONArray("steps") : new JSONArray());
            return StubServer.Raw.json(reply);
        });

        s.route("api/user/rent_process", r -> {
            JSONObject flow = new JSONObject(true);
            flow.put("content", st.root.getJSONObject("texts").getString("rent_process"));
            return flow;
        });
        s.route("api/user/region", r -> st.where("regions", "parent_id", r.p("pid")));
        s.route("api/user/getAddressList", r -> st.where("addresses", "user_id", st.user(r).getString("user_id")));
        s.route("api/user/setDefaultAddress", r -> {
            JSONObject a = address(st, r, "address_id");
            for (JSONObject other : st.where("addresses", "user_id", a.getString("user_id"))) {
                other.put("is_default", other == a ? "1" : "0");
            }
            return StubServer.Raw.ok("设置成功", null);
        });
        s.route("api/user/del_address", r -> {
            st.list("addresses").remove(address(st, r, "id"));
            return StubServer.Raw.ok("删除成功", null);
        });
        s.route("api/user/addAddress", r -> {
            String uid = st.user(r).getString("user_id");
            JSONObject a = r.p("address_id").isEmpty() ? null : address(st, r, "address_id");
            if (a == null) {
                a = new JSONObject(true);
                a.put("address_id", st.newId());
                a.put("user_id", uid);
                a.put("is_default", st.where("addresses", "user_id", uid).isEmpty() ? "1" : "0");
                st.list("addresses").add(a);
            }
            a.put("consignee", r.need("consignee", "请输入收货人姓名"));
            a.put("mobile", r.need("mobile", "请输入手机号"));
            for (String k : new String[]{"province", "city", "district"}) {
                JSONObject region = st.find("regions", "id", r.need(k, "请选择所在地区"));
                a.put(k, r.p(k));
                a.put(k + "name", region == null ? "" : region.getString("name"));
            }
            a.put("address", r.need("address", "请输入详细地址"));
            return StubServer.Raw.ok("保存成功", null);
        });
    }

    /** Whether an order belongs under the order list's tab. */
    private static boolean inTab(JSONObject o, String type) {
        int pay = o.getIntValue("pay_status");
        switch (type) {
            case "WAITPAY":
                return status(o) == 0 && pay == 0;
            case "WAITRECEIVE":
                return status(o) < 2 && pay == 1;
            case "WAITCCOMMENT":
                return status(o) == 2;
            case "RENEW":
                return o.getIntValue("renew") == 1;
            default:
                return true;
        }
    }

    private static int status(JSONObject o) {
        return o.getIntValue("order_status");
    }

    /** The signed-in user's order named by the parameter, or a refusal. */
    private static JSONObject order(State st, Request r, String param) throws StubServer.Refusal {
        JSONObject o = st.find("orders", "order_id", r.p(param));
        if (o == null || !o.getString("user_id").equals(st.user(r).getString("user_id"))) {
            throw new StubServer.Refusal("订单不存在");
        }
        return o;
    }

    /** Sets the fields (name, value, ...) if the action is allowed, else refuses with the message. */
    private static Object set(JSONObject o, boolean allowed, String refusal, Object... fields) throws StubServer.Refusal {
        if (!allowed) {
            throw new StubServer.Refusal(refusal);
        }
        for (int i = 0; i < fields.length; i += 2) {
            o.put((String) fields[i], fields[i + 1]);
        }
        return null;
    }

    /** The order's goods line of that goods (the first line when none is named). */
    private static JSONObject item(JSONObject o, String goodsId) throws StubServer.Refusal {
        for (Object line : o.getJSONArray("goods_list")) {
            if (goodsId.isEmpty() || goodsId.equals(((JSONObject) line).getString("goods_id"))) {
                return (JSONObject) line;
            }
        }
        throw new StubServer.Refusal("商品不存在");
    }

    private static JSONObject goods(State st, JSONObject line) throws StubServer.Refusal {
        JSONObject g = st.find("goods", "goods_id", line.getString("goods_id"));
        if (g == null) {
            throw new StubServer.Refusal("商品不存在");
        }
        return g;
    }

    /** A new unpaid order following a rent order (a renewal or a buy-out), with one goods line. */
    private static JSONObject follow(State st, JSONObject o, String link, JSONObject line, BigDecimal amount) {
        JSONArray lines = new JSONArray();
        lines.add(line);
        JSONObject n = st.newOrder(o.getString("user_id"), 0, o, lines, amount, BigDecimal.ZERO, BigDecimal.ZERO);
        n.put(link, o.getString("order_id"));
        return State.pick(n, "order_id", "order_sn", "order_amount");
    }

    /** Paid renewals and buy-outs take effect on their rent orders, once each. */
    private static void settle(State st) {
        for (Object x : st.list("orders")) {
            JSONObject n = (JSONObject) x;
            String of = n.containsKey("renew_of") ? n.getString("renew_of") : n.getString("buyout_of");
            if (of == null || n.getIntValue("pay_status") != 1 || status(n) == 4) {
                continue;
            }
            JSONObject o = st.find("orders", "order_id", of);
            if (n.containsKey("renew_of")) {
                JSONObject line = n.getJSONArray("goods_list").getJSONObject(0);
                for (Object y : o.getJSONArray("goods_list")) {
                    JSONObject it = (JSONObject) y;
                    if (it.getString("goods_id").equals(line.getString("goods_id"))) {
                        it.put("month_num", new BigDecimal(it.getString("month_num")).add(new BigDecimal(line.getString("month_num"))).toString());
                    }
                }
            } else {
                bought(o);
            }
            n.put("order_status", 4);
            n.put("order_status_desc", "已完成");
        }
    }

    private static void bought(JSONObject o) {
        o.put("renew", 0);
        o.put("retn", 0);
        o.put("order_status_desc", "已买断");
    }

    /** The buy-out of a rent order's goods: market price less the rent paid so far and the deposit. */
    private static JSONObject buyView(State st, JSONObject o, String goodsId) throws StubServer.Refusal {
        if (o.getIntValue("renew") != 1) {
            throw new StubServer.Refusal("该订单不能买断");
        }
        JSONObject it = item(o, goodsId);
        JSONObject g = goods(st, it);
        BigDecimal num = State.money(it.getString("goods_num")).max(BigDecimal.ONE);
        BigDecimal paid = State.money(it.getString("goods_price")).multiply(State.money(it.getString("month_num"))).multiply(num);
        BigDecimal deposit = State.money(it.getString("deposit"));
        BigDecimal market = State.money(g.getString("market_price")).multiply(num);
        JSONObject v = new JSONObject(true);
        v.put("goods_name", g.getString("goods_name"));
        v.put("original_img", g.getString("original_img"));
        v.put("shop_price", g.getString("shop_price"));
        v.put("server_price", it.getString("server_price"));
        v.put("market_price", State.cents(market));
        v.put("ready_price", State.cents(paid));
        v.put("deposit", State.cents(deposit));
        v.put("buy_price", State.cents(market.subtract(paid).subtract(deposit).max(BigDecimal.ZERO)));
        return v;
    }

    /** The pictures uploaded as img_file[], kept by the server. */
    private static List<String> saved(State st, Request r) {
        List<String> paths = new ArrayList<>();
        for (byte[] data : r.fileLists.getOrDefault("img_file[]", new ArrayList<>())) {
            paths.add(st.save(data, r.fileNames.get("img_file[]")));
        }
        return paths;
    }

    /** Records a shipment under its tracking number (a step more if it exists), as the express tracker would. */
    static void ship(State st, String postid, String company, String context) {
        JSONObject sh = st.find("shipments", "postid", postid);
        if (sh == null) {
            sh = new JSONObject(true);
            sh.put("postid", postid);
            sh.put("com", "");
            sh.put("name", company);
            sh.put("steps", new JSONArray());
            st.list("shipments").add(sh);
        }
        step(sh, "【" + company + "】" + context);
    }

    private static void step(JSONObject shipment, String context) {
        JSONObject step = new JSONObject(true);
        step.put("time", State.time());
        step.put("context", context);
        shipment.getJSONArray("steps").add(0, step);
    }

    private static JSONObject address(State st, Request r, String param) throws StubServer.Refusal {
        JSONObject a = st.find("addresses", "address_id", r.p(param));
        if (a == null || !a.getString("user_id").equals(st.user(r).getString("user_id"))) {
            throw new StubServer.Refusal("地址不存在");
        }
        return a;
    }

    /** Whole days since an order's time ("yyyy-MM-dd ..." or unix seconds), counting the day begun. */
    private static long daysSince(String when) {
        try {
            long t = when.matches("\\d+") ? Long.parseLong(when) * 1000 : new SimpleDateFormat("yyyy-MM-dd").parse(when).getTime();
            return (System.currentTimeMillis() - t) / 86400000L + 1;
        } catch (java.text.ParseException | RuntimeException e) {
            return 0;
        }
    }
}
