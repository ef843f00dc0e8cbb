package stub.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Part of the stand-in server: goods lists and search. */
final class GoodsApis {

    private GoodsApis() {
    }

    static void register(StubServer s) {
        State st = s.state;
        s.route("api/goods/goodsList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : st.list("goods")) {
                JSONObject g = (JSONObject) o;
                if (inCategory(st, g, r.p("id")) && g.getString("goods_name").contains(r.p("keyword"))) {
                    rows.add(g);
                }
            }
            JSONObject result = new JSONObject(true);
            result.put("goods_list", listRows(sorted(rows, r), r));
            return result;
        });
        s.route("api/goods/homelist", r -> {
            String type = r.need("type", "参数错误");
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : st.list("goods")) {
                JSONObject g = (JSONObject) o;
                if (g.getIntValue(type) == 1) {
                    rows.add(g);
                }
            }
            return listRows(sorted(rows, r), r);
        });
        s.route("api/changce/flashgoods", r -> State.page(IndexApis.secKill(st), r, 10));
        s.route("api/index/recomend_keyword", r -> st.list("keywords"));
    }

    /** Whether the goods is in the category or in one of its children; "" and "0" take every goods. */
    private static boolean inCategory(State st, JSONObject g, String id) {
        if (id.isEmpty() || "0".equals(id) || id.equals(g.getString("cat_id"))) {
            return true;
        }
        JSONObject c = st.find("categories", "id", g.getString("cat_id"));
        return c != null && id.equals(c.getString("parent_id"));
    }

    /** Rows in the order the app asks: by the numeric field "sort", "sort_asc" asc or desc; else as stored. */
    private static List<JSONObject> sorted(List<JSONObject> rows, Request r) {
        String field = r.p("sort").trim();
        if (!field.isEmpty()) {
            Comparator<JSONObject> by = Comparator.comparingDouble(g -> g.getDoubleValue(field));
            rows.sort("asc".equals(r.p("sort_asc")) ? by : by.reversed());
        }
        return rows;
    }

    /** One page of list rows; the lists show the picture address as it comes, so it goes out absolute. */
    private static List<JSONObject> listRows(List<JSONObject> goods, Request r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : State.page(goods, r, 10)) {
            JSONObject row = IndexApis.goodsRow(g);
            row.put("original_img", r.abs(g.getString("original_img")));
            rows.add(row);
        }
        return rows;
    }
}
