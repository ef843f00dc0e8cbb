package stub.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Part of the stand-in server: the forum — its home, the article list. */
final class ForumApis {

    private ForumApis() {
    }

    static void register(StubServer s) {
        State st = s.state;
        s.route("api/Article/home", r -> {
            JSONObject home = new JSONObject(true);
            home.put("notice", st.root.getJSONObject("notice"));
            home.put("ad", st.list("ads"));
            home.put("category", st.list("article_categories"));
            return home;
        });
        s.route("api/Article/articleNewsList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : st.list("articles")) {
                JSONObject a = (JSONObject) o;
                if (r.p("cat_id").isEmpty() || r.p("cat_id").equals(a.getString("cat_id"))) {
                    rows.add(0, a);
                }
            }
            return State.page(rows, r, 10);
        });
    }
}
