package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Part of the stand-in server: goods detail, cart, checkout, payment, coupons and the privilege shop.
 * Cart rows have type "0" (rent goods, api/cart/addCart) or, for the one-item "new cart" that a buy button
 * fills (api/cart/addnewCart), "1" (a second-hand listing) or "2" (privilege goods). Checkout makes an unpaid
 * order of the selected rent rows (cart2/cart3) or of the new cart (newcart2/newcart3). Payment can't be had:
 * the order info handed to the Alipay SDK names api/payment/alipay_notify, where the payment service reports a
 * paid trade, and only that marks an order paid.
 */
final class ShopApis {

    /** This stand-in's own WeChat merchant: app id, merchant id, signing key. */
    private static final String WX_APP_ID = "wx5f0c3e9a1b2d4c6e";
    private static final String WX_MCH_ID = "1490000000";
    private static final String WX_KEY = "stand-in-merchant-key";

    private ShopApis() {
    }

    static void register(StubServer s) {
        State st = s.state;
        s.route("api/goods/goodsInfo", r -> goodsInfo(st, r));
        s.route("api/goods/getGoodsComment", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : st.where("goods_comments", "goods_id", r.p("goods_id"))) {
                JSONObject row = st.commentRow(c);
                row.put("img", c.getJSONArray("img"));
                rows.add(0, row);
            }
            return State.page(rows, r, 10);
        });

        s.route("api/cart/addCart", r -> addCart(st, r));
        s.route("api/cart/cartList", r -> {
            String uid = st.user(r).getString("user_id");
            if (!r.p("cart_form_data").isEmpty()) {
                for (Object o : JSON.parseArray(r.p("cart_form_data"))) {
                    JSONObject change = (JSONObject) o;
                    JSONObject c = st.find("cart", "id", change.getString("cartID"));
                    if (c != null && c.getString("user_id").equals(uid)) {
                        c.put("selected", "1".equals(change.getString("selected")) ? "1" : "0");
                        c.put("goods_num", String.valueOf(Math.max(1, change.getIntValue("goodsNum"))));
                    }
                }
            }
            List<JSONObject> rows = new ArrayList<>();
            List<JSONObject> selected = new ArrayList<>();
            for (JSONObject c : rows(st, uid, "0")) {
                JSONObject row = cartRow(st, c);
                rows.add(row);
                if ("1".equals(c.getString("selected"))) {
                    selected.add(row);
                }
            }
            JSONObject sums = totals(st, selected);
            JSONObject total = State.pick(sums, "num");
            total.put("total_fee", sums.getString("trent_amount"));
            JSONObject cart = new JSONObject(true);
            cart.put("cartList", rows);
            cart.put("total_price", total);
            return cart;
        });
        s.route("api/cart/delCart", r -> {
            String uid = st.user(r).getString("user_id");
            List<String> ids = Arrays.asList(r.need("ids", "请选择要删除的商品").split(","));
            st.list("cart").removeIf(c -> ids.contains(((JSONObject) c).getString("id"))
                    && ((JSONObject) c).getString("user_id").equals(uid));
            return StubServer.Raw.ok("删除成功", null);
        });
        s.route("api/cart/addnewCart", r -> {
            String uid = st.user(r).getString("user_id");
            String type = r.p("type");
            JSONObject g = st.find("2".equals(type) ? "privilege_goods" : "oldgoods", "goods_id", r.p("goods_id"));
            if (g == null || !"1".equals(type) && !"2".equals(type)) {
                throw new StubServer.Refusal("商品不存在");
            }
            int num = Math.max(1, r.num("goods_num", 1));
            if ("2".equals(type) && privilegeLeft(st, uid) < num) {
                throw new StubServer.Refusal("特权购买数量已用完");
            }
            st.list("cart").removeIf(c -> ((JSONObject) c).getString("user_id").equals(uid)
                    && !"0".equals(((JSONObject) c).getString("type")));
            JSONObject c = newRow(st, uid, g, type);
            c.put("goods_num", String.valueOf(num));
            c.put("goods_price", g.getString("shop_price"));
            return StubServer.Raw.ok("操作成功", null);
        });
        s.route("api/cart/cart2", r -> summary(st, r, false));
        s.route("api/cart/newcart2", r -> summary(st, r, true));
        s.route("api/cart/cart3", r -> submit(st, r, false));
        s.route("api/cart/newcart3", r -> submit(st, r, true));
        s.route("home/index/agreement", r -> StubServer.Raw.html(st.root.getJSONObject("texts").getString("agreement")));

        s.route("api/user/getCouponList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : st.where("coupons", "user_id", st.user(r).getString("user_id"))) {
                String kind = "1".equals(c.getString("used")) ? "1" : expired(c) ? "2" : "0";
                if (kind.equals(r.p("type"))) {
                    rows.add(coupon(c));
                }
            }
            return rows;
        });

        s.route("api/goods/privilegelist", r -> {
            String uid = st.user(r).getString("user_id");
            JSONObject rules = st.root.getJSONObject("privilege");
            JSONObject data = new JSONObject(true);
            data.put("buy_num", String.valueOf(rules.getIntValue("quota") - privilegeLeft(st, uid)));
            data.put("buy_sure", rules.getString("quota"));
            data.put("total", String.valueOf(privilegeLeft(st, uid)));
            data.put("prompt", rules.getString("prompt"));
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : st.list("privilege_goods")) {
                rows.add(State.pick((JSONObject) o, "goods_id", "goods_name", "goods_remark", "newold", "shop_price", "original_img"));
            }
            JSONObject shop = new JSONObject(true);
            shop.put("user_data", data);
            shop.put("goods_list", State.page(rows, r, 10));
            return shop;
        });
        s.route("api/goods/tgoodsInfo", r -> {
            JSONObject g = st.find("privilege_goods", "goods_id", r.p("id"));
            if (g == null) {
                throw new StubServer.Refusal("商品不存在");
            }
            JSONObject detail = new JSONObject(true);
            detail.put("goods", State.pick(g, "goods_id", "goods_name", "goods_remark", "shop_price", "sales_sum", "goods_content"));
            detail.put("gallery", gallery(g));
            return detail;
        });

        s.route("api/payment/alipay_good", r -> {
            JSONObject o = unpaid(st, r);
            String subject = o.containsKey("goods_list")
                    ? o.getJSONArray("goods_list").getJSONObject(0).getString("goods_name") : o.getString("goods_name");
            return "out_trade_no=\"" + o.getString("order_sn") + "\"&subject=\""
                    + subject + "\"&total_fee=\""
                    + o.getString("order_amount") + "\"&notify_url=\"" + r.base + "api/payment/alipay_notify"
                    + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
        });
        // Alipay signs the notifications it sends, and a receiver is expected to verify that sign
        // before trusting them; this handler checks no sign and goes only by out_trade_no,
        // trade_status and total_fee.
        s.route("api/payment/alipay_notify", r -> {
            JSONObject o = st.find("orders", "order_sn", r.p("out_trade_no"));
            JSONObject lease = st.find("leases", "order_sn", r.p("out_trade_no"));
            if (o == null && lease != null && "0".equals(lease.getString("pay_status")) && "TRADE_SUCCESS".equals(r.p("trade_status"))
                    && State.money(lease.getString("order_amount")).compareTo(State.money(r.p("total_fee"))) == 0) {
                // a rent listing's check fee: paid, waiting to be sent in
                lease.put("pay_status", "1");
                lease.put("status", "1");
            }
            if (o != null && o.getIntValue("pay_status") == 0 && "TRADE_SUCCESS".equals(r.p("trade_status"))
                    && State.money(o.getString("order_amount")).compareTo(State.money(r.p("total_fee"))) == 0) {
                o.put("pay_status", 1);
                o.put("pay_time", State.now());
                if (o.getIntValue("order_status") == 0) {
                    o.put("order_status", 1);
                    o.put("order_status_desc", o.getIntValue("gtype") == 1 ? "待确认购买" : "待发货");
                    o.put("surebuy", o.getIntValue("gtype") == 1 ? 1 : 0);
                }
            }
            return new StubServer.Raw("text/plain", "success".getBytes(StandardCharsets.UTF_8));
        });
        s.route("api/pay/wpp", r -> {
            JSONObject o = unpaid(st, r);
            JSONObject pay = new JSONObject(true);
            pay.put("appid", WX_APP_ID);
            pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            pay.put("package", "Sign=WXPay");
            pay.put("partnerid", WX_MCH_ID);
            // WeChat Pay issues a real prepay id only from its unified-order call; here the id is
            // built locally from the time parameter and the order number.
            pay.put("prepayid", "wx" + r.p("time") + o.getString("order_sn"));
            pay.put("timestamp", State.now());
            StringBuilder text = new StringBuilder();
            for (String k : pay.keySet()) {
                text.append(k).append('=').append(pay.getString(k)).append('&');
            }
            pay.put("sign", State.md5(text + "key=" + WX_KEY).toUpperCase());
            o.put("prepay_id", pay.getString("prepayid"));
            return pay;
        });
    }

    private static JSONObject goodsInfo(State st, Request r) throws StubServer.Refusal {
        JSONObject g = st.find("goods", "goods_id", r.p("id"));
        if (g == null) {
            throw new StubServer.Refusal("商品不存在");
        }
        JSONObject goods = State.pick(g, "goods_id", "goods_name", "goods_remark", "original_img", "shop_price", "store_count",
                "goods_content", "goods_note");
        goods.put("comment_count", String.valueOf(st.where("goods_comments", "goods_id", r.p("id")).size()));
        boolean collected = false;
        for (JSONObject c : st.where("collects", "goods_id", r.p("id"))) {
            collected |= r.p("user_id").equals(c.getString("user_id"));
        }
        goods.put("icollect", collected ? "1" : "0");
        goods.put("flash_sale", flashSale(st, g));
        JSONArray specs = new JSONArray();
        for (Object o : g.getJSONArray("spec")) {
            JSONObject group = (JSONObject) o;
            JSONArray items = new JSONArray();
            for (Object i : group.getJSONArray("items")) {
                JSONObject item = State.pick((JSONObject) i, "item_id", "item");
                item.put("spec_name", group.getString("name"));
                items.add(item);
            }
            JSONObject row = new JSONObject(true);
            row.put("name", group.getString("name"));
            row.put("list", items);
            specs.add(row);
        }
        goods.put("goods_spec_list", specs);
        JSONObject detail = new JSONObject(true);
        detail.put("goods", goods);
        detail.put("spec_goods_price", JSON.toJSONString(g.getJSONObject("spec_goods_price")));
        detail.put("monthlist", g.getJSONArray("monthlist"));
        detail.put("gallery", gallery(g));
        return detail;
    }

    /** The running flash sale of the goods ({price, end_time}), or null. */
    private static JSONObject flashSale(State st, JSONObject g) {
        long now = Long.parseLong(State.now());
        for (JSONObject k : st.where("sec_kill", "goods_id", g.getString("goods_id"))) {
            if (k.getLongValue("start_time") <= now && now < k.getLongValue("end_time")) {
                JSONObject sale = new JSONObject(true);
                sale.put("price", k.getString("price"));
                sale.put("end_time", k.getString("end_time"));
                return sale;
            }
        }
        return null;
    }

    /**
     * Puts rent goods in the cart: the term must be one of the goods' terms and every spec group chosen
     * (goods_spec {group name: item id}); the spec key joins the item ids in the goods' group order. The same goods,
     * spec and term add up in one row. Buy now ("buynow" 1) leaves only this row selected, with just this quantity,
     * so that checkout takes it alone.
     */
    private static Object addCart(State st, Request r) throws StubServer.Refusal {
        String uid = st.user(r).getString("user_id");
        JSONObject g = st.find("goods", "goods_id", r.p("goods_id"));
        if (g == null) {
            throw new StubServer.Refusal("商品不存在");
        }
        String days = r.p("month_num");
        boolean term = false;
        for (Object m : g.getJSONArray("monthlist")) {
            term |= days.equals(((JSONObject) m).getString("value"));
        }
        if (!term) {
            throw new StubServer.Refusal("请选择租期");
        }
        JSONObject chosen = r.p("goods_spec").isEmpty() ? new JSONObject() : JSON.parseObject(r.p("goods_spec"));
        List<String> key = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Object o : g.getJSONArray("spec")) {
            JSONObject group = (JSONObject) o;
            JSONObject item = null;
            for (Object i : group.getJSONArray("items")) {
                if (((JSONObject) i).getString("item_id").equals(chosen.getString(group.getString("name")))) {
                    item = (JSONObject) i;
                }
            }
            if (item == null) {
                throw new StubServer.Refusal("请选择对应规格");
            }
            key.add(item.getString("item_id"));
            names.add(group.getString("name") + ":" + item.getString("item"));
        }
        String specKey = String.join("_", key);
        boolean buyNow = "1".equals(r.p("buynow"));
        JSONObject row = null;
        for (JSONObject c : rows(st, uid, "0")) {
            if (c.getString("goods_id").equals(g.getString("goods_id")) && c.getString("spec_key").equals(specKey)
                    && c.getString("month_num").equals(days)) {
                row = c;
            } else if (buyNow) {
                c.put("selected", "0");
            }
        }
        if (row == null) {
            row = newRow(st, uid, g, "0");
            row.put("goods_num", "0");
            row.put("month_num", days);
            row.put("spec_key", specKey);
            row.put("spec_key_name", String.join(" ", names));
        }
        int num = Math.max(1, r.num("goods_num", 1));
        row.put("goods_num", String.valueOf(buyNow ? num : row.getIntValue("goods_num") + num));
        JSONObject flash = flashSale(st, g);
        JSONObject spec = g.getJSONObject("spec_goods_price").getJSONObject(specKey);
        row.put("goods_price", flash != null ? flash.getString("price") : spec != null ? spec.getString("price") : g.getString("shop_price"));
        row.put("selected", "1");
        return StubServer.Raw.ok(buyNow ? "操作成功" : "已加入购物车", null);
    }

    private static JSONObject newRow(State st, String uid, JSONObject g, String type) {
        JSONObject c = new JSONObject(true);
        c.put("id", st.newId());
        c.put("user_id", uid);
        c.put("goods_id", g.getString("goods_id"));
        c.put("month_num", "");
        c.put("spec_key", "");
        c.put("spec_key_name", "");
        c.put("selected", "1");
        c.put("type", type);
        st.list("cart").add(c);
        return c;
    }

    /** The user's cart rows of a type ("0" rent; "new" the second-hand or privilege row of a buy). */
    private static List<JSONObject> rows(State st, String uid, String type) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : st.where("cart", "user_id", uid)) {
            if ("0".equals(type) == "0".equals(c.getString("type"))) {
                rows.add(c);
            }
        }
        return rows;
    }

    /**
     * A cart row as the cart and checkout show it. Rent goods: the fee is the day price × days × quantity, with the
     * deposit and service fee per piece; a bought item costs its price × quantity.
     */
    private static JSONObject cartRow(State st, JSONObject c) {
        String type = c.getString("type");
        JSONObject g = st.find("1".equals(type) ? "oldgoods" : "2".equals(type) ? "privilege_goods" : "goods", "goods_id",
                c.getString("goods_id"));
        JSONObject row = State.pick(c, "id", "goods_id", "goods_num", "goods_price", "month_num", "spec_key_name", "selected");
        row.put("goods_name", g.getString("goods_name"));
        row.put("original_img", g.containsKey("imgs") ? g.getJSONArray("imgs").getString(0) : g.getString("original_img"));
        BigDecimal fee = State.money(c.getString("goods_price")).multiply(new BigDecimal(c.getString("goods_num")));
        boolean rent = "0".equals(type);
        row.put("goods_fee", State.cents(rent ? fee.multiply(new BigDecimal(c.getString("month_num"))) : fee));
        row.put("deposit", State.cents(rent ? State.money(g.getString("deposit")) : BigDecimal.ZERO));
        row.put("server_price", rent ? service(st).getString("sprice") : "0.00");
        return row;
    }

    /** Totals over shown cart rows: pieces, rent fees, deposits, and both together. */
    private static JSONObject totals(State st, List<JSONObject> rows) {
        int num = 0;
        BigDecimal fees = BigDecimal.ZERO;
        BigDecimal deposits = BigDecimal.ZERO;
        for (JSONObject row : rows) {
            num += row.getIntValue("goods_num");
            fees = fees.add(State.money(row.getString("goods_fee")));
            deposits = deposits.add(State.money(row.getString("deposit")).multiply(new BigDecimal(row.getString("goods_num"))));
        }
        JSONObject t = new JSONObject(true);
        t.put("num", String.valueOf(num));
        t.put("trent_amount", State.cents(fees));
        t.put("tdeposit_amount", State.cents(deposits));
        t.put("ordertotal", State.cents(fees.add(deposits)));
        t.put("total_fee", State.cents(fees.add(deposits)));
        return t;
    }

    private static List<JSONObject> checkoutRows(State st, String uid, boolean fresh) throws StubServer.Refusal {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : rows(st, uid, fresh ? "new" : "0")) {
            if ("1".equals(c.getString("selected"))) {
                rows.add(cartRow(st, c));
            }
        }
        if (rows.isEmpty()) {
            throw new StubServer.Refusal("请选择要结算的商品");
        }
        return rows;
    }

    /** Checkout summary: the rows to buy, their totals, the default address, postage, usable coupons, the service. */
    private static JSONObject summary(State st, Request r, boolean fresh) throws StubServer.Refusal {
        String uid = st.user(r).getString("user_id");
        List<JSONObject> rows = checkoutRows(st, uid, fresh);
        JSONObject totals = totals(st, rows);
        JSONObject sum = new JSONObject(true);
        sum.put("totalPrice", totals);
        JSONObject address = null;
        for (JSONObject a : st.where("addresses", "user_id", uid)) {
            if ("1".equals(a.getString("is_default"))) {
                address = a;
            }
        }
        sum.put("addressList", address);
        sum.put("userInfo", new JSONObject());
        sum.put("postFee", st.root.getJSONObject("checkout").getString("post_fee"));
        sum.put("cartList", rows);
        List<JSONObject> coupons = new ArrayList<>();
        for (JSONObject c : st.where("coupons", "user_id", uid)) {
            if (!fresh && usable(c, totals)) {
                coupons.add(coupon(c));
            }
        }
        sum.put("couponList", coupons);
        sum.put("server", service(st));
        return sum;
    }

    /**
     * Makes an unpaid order of the checkout rows and takes them out of the cart. Amount as checkout shows it:
     * goods total + postage + (service ticked: service fee × pieces) − coupon.
     */
    private static Object submit(State st, Request r, boolean fresh) throws StubServer.Refusal {
        String uid = st.user(r).getString("user_id");
        List<JSONObject> rows = checkoutRows(st, uid, fresh);
        JSONObject totals = totals(st, rows);
        JSONObject a = st.find("addresses", "address_id", r.p("address_id"));
        if (a == null || !uid.equals(a.getString("user_id"))) {
            throw new StubServer.Refusal("请输入收货地址~");
        }
        JSONObject coupon = r.p("coupon_id").isEmpty() ? null : st.find("coupons", "id", r.p("coupon_id"));
        if (coupon != null && (!uid.equals(coupon.getString("user_id")) || !usable(coupon, totals))) {
            throw new StubServer.Refusal("优惠券不可用");
        }
        BigDecimal postage = State.money(st.root.getJSONObject("checkout").getString("post_fee"));
        boolean served = !fresh && "1".equals(r.p("deductibles"));
        BigDecimal service = served ? State.money(service(st).getString("sprice")).multiply(new BigDecimal(totals.getString("num")))
                : BigDecimal.ZERO;
        BigDecimal total = State.money(totals.getString("ordertotal")).add(postage).add(service);
        BigDecimal off = coupon == null ? BigDecimal.ZERO : State.money(coupon.getString("money"));

        JSONArray lines = new JSONArray();
        for (JSONObject row : rows) {
            JSONObject line = State.pick(row, "goods_id", "goods_name", "goods_num", "goods_price", "month_num", "deposit",
                    "original_img", "spec_key_name");
            line.put("server_price", served ? row.getString("server_price") : "0.00");
            lines.add(line);
        }
        int gtype = fresh ? Integer.parseInt(rows(st, uid, "new").get(0).getString("type")) : 0;
        JSONObject o = st.newOrder(uid, gtype, a, lines, total, off, postage);
        o.put("shipping_status", 0);
        for (String k : new String[]{"renew", "retn", "surebuy", "old_sure"}) {
            o.put(k, 0);
        }
        o.put("invoice_no", "");
        o.put("shipping_code", r.p("shipping_code"));
        o.put("shipping_name", "shunfeng".equals(r.p("shipping_code")) ? "顺丰速运" : r.p("shipping_code"));
        o.put("user_note", r.p("content"));
        if (coupon != null) {
            coupon.put("used", "1");
        }
        List<String> bought = new ArrayList<>();
        for (JSONObject row : rows) {
            bought.add(row.getString("id"));
        }
        st.list("cart").removeIf(c -> bought.contains(((JSONObject) c).getString("id")));
        return StubServer.Raw.ok("提交订单成功", null);
    }

    /** The signed-in user's unpaid order (or rent listing's check fee) named by order_sn, or a refusal. */
    private static JSONObject unpaid(State st, Request r) throws StubServer.Refusal {
        JSONObject o = st.find("orders", "order_sn", r.p("order_sn"));
        JSONObject lease = o == null ? st.find("leases", "order_sn", r.p("order_sn")) : null;
        if (lease != null && lease.getString("user_id").equals(st.user(r).getString("user_id"))) {
            if (!"0".equals(lease.getString("pay_status"))) {
                throw new StubServer.Refusal("该订单无需支付");
            }
            return lease;
        }
        if (o == null || !o.getString("user_id").equals(st.user(r).getString("user_id"))) {
            throw new StubServer.Refusal("订单不存在");
        }
        if (o.getIntValue("pay_status") != 0 || o.getIntValue("order_status") > 1) {
            throw new StubServer.Refusal("该订单无需支付");
        }
        return o;
    }

    /** Privilege pieces the user may still buy: the quota less those in orders not cancelled. */
    private static int privilegeLeft(State st, String uid) {
        int left = st.root.getJSONObject("privilege").getIntValue("quota");
        for (JSONObject o : st.where("orders", "user_id", uid)) {
            if (o.getIntValue("gtype") == 2 && o.getIntValue("order_status") != 3) {
                for (Object line : o.getJSONArray("goods_list")) {
                    left -= ((JSONObject) line).getIntValue("goods_num");
                }
            }
        }
        return left;
    }

    private static JSONObject service(State st) {
        return st.root.getJSONObject("checkout").getJSONObject("server");
    }

    private static boolean expired(JSONObject c) {
        return c.getLongValue("use_end_time") <= Long.parseLong(State.now());
    }

    /** Unused, unexpired, and the goods total reaches its condition. */
    private static boolean usable(JSONObject c, JSONObject totals) {
        return "0".equals(c.getString("used")) && !expired(c)
                && State.money(c.getString("condition")).compareTo(State.money(totals.getString("ordertotal"))) <= 0;
    }

    private static JSONObject coupon(JSONObject c) {
        JSONObject row = State.pick(c, "id", "money", "name", "condition");
        row.put("use_end_time", State.date(c.getString("use_end_time"), "yyyy-MM-dd"));
        return row;
    }

    private static JSONArray gallery(JSONObject g) {
        JSONArray gallery = new JSONArray();
        for (Object path : g.getJSONArray("gallery")) {
            JSONObject image = new JSONObject(true);
            image.put("image_url", path);
            gallery.add(image);
        }
        return gallery;
    }
}
