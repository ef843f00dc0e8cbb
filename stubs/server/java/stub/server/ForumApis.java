package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Part of the stand-in server: the forum (home, articles, categories, likes, comments, publishing, my posts) and
 * the messages built from what happened: a comment on a user's article or second-hand listing reaches that user.
 */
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
                    rows.add(0, articleRow(a));
                }
            }
            return State.page(rows, r, 10);
        });
        s.route("api/Article/articlecategory", r -> st.list("article_categories"));
        s.route("api/Article/articleDetail", r -> detail(st, r));
        s.route("api/Article/messagelist", r -> comments(st, r));
        s.route("api/Article/article_comment", r -> {
            JSONObject u = st.user(r);
            JSONObject a = article(st, r.p("article_id"));
            JSONObject c = new JSONObject(true);
            c.put("comment_id", st.newId());
            c.put("article_id", a.getString("article_id"));
            c.put("user_id", u.getString("user_id"));
            c.put("content", r.need("content", "请输入评论内容"));
            c.put("add_time", State.now());
            st.list("comments").add(c);
            if (a.getString("user_id") != null) {
                inbox(st, a.getString("user_id"));
            }
            return StubServer.Raw.ok("评论成功", null);
        });
        s.route("api/Article/hot_article", r -> {
            JSONObject u = st.user(r);
            JSONObject a = article(st, r.p("article_id"));
            st.list("likes").removeIf(o -> like((JSONObject) o, u.getString("user_id"), a.getString("article_id")));
            if ("1".equals(r.p("type"))) {
                JSONObject like = new JSONObject(true);
                like.put("user_id", u.getString("user_id"));
                like.put("article_id", a.getString("article_id"));
                st.list("likes").add(like);
                return StubServer.Raw.ok("点赞成功", null);
            }
            return StubServer.Raw.ok("已取消点赞", null);
        });
        s.route("api/Article/publish", r -> {
            JSONObject u = st.user(r);
            if (st.find("article_categories", "cat_id", r.p("cat_id")) == null) {
                throw new StubServer.Refusal("请选择类别");
            }
            JSONObject a = new JSONObject(true);
            a.put("article_id", st.newId());
            a.put("cat_id", r.p("cat_id"));
            a.put("user_id", u.getString("user_id"));
            a.put("title", r.need("title", "请输入标题"));
            a.put("content", r.need("content", "请输入描述"));
            JSONArray imgs = new JSONArray();
            for (byte[] img : r.fileLists.getOrDefault("img_file[]", new ArrayList<>())) {
                imgs.add(st.save(img, "img.jpg"));
            }
            a.put("thumb", imgs.isEmpty() ? "" : imgs.getString(0));
            a.put("publish_time", State.now());
            a.put("click", 0);
            a.put("imgs", imgs);
            st.list("articles").add(a);
            return StubServer.Raw.ok("发布成功", null);
        });
        s.route("api/Article/mypublist", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject a : st.where("articles", "user_id", st.user(r).getString("user_id"))) {
                rows.add(0, articleRow(a));
            }
            return State.page(rows, r, 10);
        });
        s.route("api/article/delarticle", r -> {
            String userId = st.user(r).getString("user_id");
            List<String> ids = Arrays.asList(r.p("ids").split(","));
            if (!st.list("articles").removeIf(o -> userId.equals(((JSONObject) o).getString("user_id"))
                    && ids.contains(((JSONObject) o).getString("article_id")))) {
                throw new StubServer.Refusal("帖子不存在");
            }
            st.list("comments").removeIf(o -> ids.contains(((JSONObject) o).getString("article_id")));
            st.list("likes").removeIf(o -> ids.contains(((JSONObject) o).getString("article_id")));
            return StubServer.Raw.ok("删除成功", null);
        });
        s.route("api/user/mynews", r -> {
            List<JSONObject> mine = inbox(st, st.user(r).getString("user_id"));
            JSONArray notices = st.list("notices");
            JSONObject news = new JSONObject(true);
            news.put("system", mine.isEmpty() ? "" : mine.get(0).getString("content"));
            news.put("active", notices.isEmpty() ? "" : notices.getJSONObject(notices.size() - 1).getString("title"));
            return news;
        });
        s.route("api/user/mymessage", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject m : State.page(inbox(st, st.user(r).getString("user_id")), r, 10)) {
                m.put("read", true);
                JSONObject row = new JSONObject(true);
                row.put("title", m.getString("title"));
                row.put("content", m.getString("content"));
                row.put("add_time", State.date(m.getString("add_time"), "yyyy-MM-dd HH:mm"));
                rows.add(row);
            }
            return rows;
        });
        s.route("api/Article/systemList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : st.list("notices")) {
                JSONObject n = (JSONObject) o;
                JSONObject row = new JSONObject(true);
                row.put("article_id", n.getString("article_id"));
                row.put("title", n.getString("title"));
                row.put("publish_time", State.date(n.getString("add_time"), "yyyy-MM-dd HH:mm"));
                rows.add(0, row);
            }
            return rows;
        });
        s.route("api/article/mypubmess", r -> {
            String userId = st.user(r).getString("user_id");
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : st.list("comments")) {
                JSONObject c = (JSONObject) o;
                JSONObject a = st.find("articles", "article_id", c.getString("article_id"));
                if (a != null && userId.equals(a.getString("user_id"))) {
                    JSONObject row = st.commentRow(c);
                    row.put("title", a.getString("title"));
                    rows.add(0, row);
                }
            }
            return State.page(rows, r, 10);
        });
        s.route("api/goods/myoldmessage", r -> {
            String userId = st.user(r).getString("user_id");
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : st.list("oldcomments")) {
                JSONObject c = (JSONObject) o;
                JSONObject g = st.find("oldgoods", "goods_id", c.getString("goods_id"));
                if (g != null && userId.equals(g.getString("user_id"))) {
                    JSONObject row = st.commentRow(c);
                    JSONArray replies = new JSONArray();
                    for (Object reply : c.getJSONArray("refund") == null ? new JSONArray() : c.getJSONArray("refund")) {
                        replies.add(st.commentRow((JSONObject) reply));
                    }
                    row.put("refund", replies);
                    rows.add(0, row);
                }
            }
            return State.page(rows, r, 10);
        });
    }

    /**
     * The user's messages, newest first, once every comment another user left on the user's articles and
     * second-hand listings has become one.
     */
    static List<JSONObject> inbox(State st, String userId) {
        for (Object o : st.list("comments")) {
            JSONObject a = st.find("articles", "article_id", ((JSONObject) o).getString("article_id"));
            if (a != null && userId.equals(a.getString("user_id"))) {
                tell(st, userId, (JSONObject) o, "帖子有新评论", "评论了你的帖子《" + a.getString("title") + "》：");
            }
        }
        for (Object o : st.list("oldcomments")) {
            JSONObject g = st.find("oldgoods", "goods_id", ((JSONObject) o).getString("goods_id"));
            if (g != null && userId.equals(g.getString("user_id"))) {
                tell(st, userId, (JSONObject) o, "闲置有新留言", "留言了你的闲置《" + g.getString("goods_name") + "》：");
            }
        }
        List<JSONObject> mine = st.where("messages", "to_user", userId);
        mine.sort((m1, m2) -> Long.compare(m2.getLongValue("add_time"), m1.getLongValue("add_time")));
        return mine;
    }

    /** The message of one comment to the user, unless the user wrote it or it was told already. */
    private static void tell(State st, String userId, JSONObject c, String title, String what) {
        if (userId.equals(c.getString("user_id")) || st.find("messages", "comment_id", c.getString("comment_id")) != null) {
            return;
        }
        JSONObject from = st.find("users", "user_id", c.getString("user_id"));
        JSONObject m = new JSONObject(true);
        m.put("id", st.newId());
        m.put("to_user", userId);
        m.put("comment_id", c.getString("comment_id"));
        m.put("title", title);
        m.put("content", (from == null ? "" : from.getString("nickname")) + what + c.getString("content"));
        m.put("add_time", c.getString("add_time"));
        m.put("read", false);
        st.list("messages").add(m);
    }

    /** An article by id, or a notice (notices open in the article screen too), or a refusal. */
    private static JSONObject article(State st, String id) throws StubServer.Refusal {
        JSONObject a = st.find("articles", "article_id", id);
        if (a == null) {
            a = st.find("notices", "article_id", id);
        }
        if (a == null) {
            throw new StubServer.Refusal("帖子不存在");
        }
        return a;
    }

    /** The article seen: its views go up; ishot tells whether the reader (uid) likes it. */
    private static JSONObject detail(State st, Request r) throws StubServer.Refusal {
        JSONObject a = article(st, r.p("article_id"));
        a.put("click", a.getIntValue("click") + 1);
        StringBuilder content = new StringBuilder(a.getString("content"));
        JSONArray imgs = a.getJSONArray("imgs");
        for (Object img : imgs == null ? new JSONArray() : imgs) {
            content.append("<p><img src=\"").append(r.abs((String) img)).append("\"/></p>");
        }
        boolean liked = false;
        for (Object o : st.list("likes")) {
            liked |= like((JSONObject) o, r.p("uid"), a.getString("article_id"));
        }
        JSONObject d = new JSONObject(true);
        d.put("title", a.getString("title"));
        d.put("publish_time", State.date(a.containsKey("publish_time") ? a.getString("publish_time") : a.getString("add_time"), "yyyy-MM-dd HH:mm"));
        d.put("click", a.getString("click"));
        d.put("ishot", liked ? "1" : "0");
        d.put("content", content.toString());
        d.put("thumb", a.getString("thumb"));
        return d;
    }

    /** An article's comments, newest first; comment_id, when given, pages on after that comment. */
    private static List<JSONObject> comments(State st, Request r) throws StubServer.Refusal {
        String id = article(st, r.p("article_id")).getString("article_id");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : st.where("comments", "article_id", id)) {
            if (r.p("comment_id").isEmpty() || Long.parseLong(c.getString("comment_id")) < r.num("comment_id", 0)) {
                rows.add(0, st.commentRow(c));
            }
        }
        return rows.subList(0, Math.min(rows.size(), r.num("pagesize", 20)));
    }

    private static boolean like(JSONObject like, String userId, String articleId) {
        return userId.equals(like.getString("user_id")) && articleId.equals(like.getString("article_id"));
    }

    /** A list row of an article. */
    private static JSONObject articleRow(JSONObject a) {
        JSONObject row = new JSONObject(true);
        row.put("article_id", a.getString("article_id"));
        row.put("title", a.getString("title"));
        row.put("thumb", a.getString("thumb"));
        row.put("publish_time", State.date(a.getString("publish_time"), "yyyy-MM-dd HH:mm"));
        row.put("click", a.getString("click"));
        return row;
    }
}
