/*
 * Registers the user endpoints on the server, each a lambda that reads the request and changes the
 * shared State rows. SMS codes go into the state's codes by mobile when send_sms_reg_code runs;
 * code() checks against them, and registration, password reset and phone binding remove them once
 * they succeed. The credit check moves a user's zm_state from absent or "0" to "1" in initialize,
 * then to "2" in zm_success, and userprower answers only at "2". A withdrawal lowers user_money
 * and appends a negative money_log row, which mymonylist lists newest first.
 */
package stub.server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in server: users: registration, login (password and WeChat), profile, SMS codes, password and
 * phone changes, identity, credit (the Alipay credit check is an outside service: its certification answers with
 * the app's return link), wallet and withdrawals, help and the fixed texts.
 */
final class UserApis {

    /** The secret the app signs SMS requests with: key = md5("mobile=<m>&secret=" + SMS_SECRET). */
    private static final String SMS_SECRET = "YOUR_SMS_SECRET";
    /** Where the credit check sends the user back; it adds passed=true or passed=false. */
    private static final String ZHIMA_RETURN = "obnovikrent://zhima";
    /** What the credit check stand-in reports for a passed check. */
    private static final String ZM_SCORE = "650", ZM_LEVEL = "信用良好";

    private UserApis() {
    }

    static void register(StubServer s) {
        State st = s.state;
        s.route("api/user/send_sms_reg_code", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            if (!mobile.matches("1\\d{10}") || !State.md5("mobile=" + mobile + "&secret=" + SMS_SECRET).equals(r.p("key"))) {
                throw new StubServer.Refusal("非法请求");
            }
            if ("1".equals(r.p("action")) && st.find("users", "mobile", mobile) != null) {
                throw new StubServer.Refusal("该手机号已注册");
            }
            // No message leaves the machine: the code is only kept in the state's codes and
            // printed on the console.
            st.sms(mobile);
            return null;
        });
        s.route("api/user/mobilecode", r -> {
            code(st, r.p("mobile"), r.p("mobcode"));
            return null;
        });
        s.route("api/user/reg", r -> {
            String mobile = r.need("username", "请输入手机号");
            code(st, mobile, r.p("mobcode"));
            if (st.find("users", "mobile", mobile) != null) {
                throw new StubServer.Refusal("该手机号已注册");
            }
            if (!r.need("password", "请输入密码").equals(r.p("surepasswod"))) {
                throw new StubServer.Refusal("两次输入的密码不一致");
            }
            JSONObject u = new JSONObject(true);
            for (String k : IndexApis.PROFILE) {
                u.put(k, "");
            }
            u.put("user_id", st.newId());
            u.put("mobile", mobile);
            u.put("password", r.p("password"));
            u.put("nickname", mobile);
            u.put("sex", "0");
            u.put("birthday", "0");
            u.put("user_money", "0.00");
            u.put("success_money", "0.00");
            u.put("pay_points", "0");
            u.put("reg_time", State.now());
            u.put("identity", "0");
            u.put("zm_level", "");
            u.put("openid", "");
            bind(u, r);
            st.list("users").add(u);
            st.codes.remove(mobile);
            return IndexApis.profile(u);
        });
        s.route("api/user/login", r -> {
            JSONObject u = st.find("users", "mobile", r.p("username"));
            if (u == null) {
                throw new StubServer.Refusal("用户不存在");
            }
            if (!u.getString("password").equals(r.p("password"))) {
                throw new StubServer.Refusal("密码错误");
            }
            bind(u, r);
            return IndexApis.profile(u);
        });
        s.route("api/user/thirdLogin", r -> {
            JSONObject u = st.find("users", "openid", r.need("openid", "授权失败"));
            if (u == null) {
                throw new StubServer.Refusal("该微信尚未绑定账号");
            }
            return IndexApis.profile(u);
        });
        s.route("api/user/forgetpassword", r -> {
            JSONObject u = byMobile(st, r.p("mobile"));
            code(st, r.p("mobile"), r.p("code"));
            if (!r.need("new_password", "请输入新密码").equals(r.p("confirm_password"))) {
                throw new StubServer.Refusal("两次输入的密码不一致");
            }
            u.put("password", r.p("new_password"));
            st.codes.remove(r.p("mobile"));
            return null;
        });
        s.route("api/user/binding_mobile", r -> {
            JSONObject u = byMobile(st, r.p("mobile"));
            String mobile = r.p("newmobile");
            code(st, r.p("mobile"), r.p("code"));
            code(st, mobile, r.p("newcode"));
            if (st.find("users", "mobile", mobile) != null) {
                throw new StubServer.Refusal("该手机号已注册");
            }
            u.put("mobile", mobile);
            st.codes.remove(r.p("mobile"));
            st.codes.remove(mobile);
            return null;
        });
        s.route("api/user/updateUserInfo", r -> {
            JSONObject u = st.user(r);
            for (String k : new String[]{"nickname", "sex", "birthday", "head_pic"}) {
                if (!r.p(k).isEmpty()) {
                    u.put(k, r.p(k));
                }
            }
            return IndexApis.profile(u);
        });
        s.route("api/user/uploadimage", r -> {
            st.user(r);
            if (!r.files.containsKey("file")) {
                throw new StubServer.Refusal("请选择图片");
            }
            JSONObject file = new JSONObject(true);
            file.put("urlpath", st.save(r.files.get("file"), r.fileNames.get("file")));
            JSONObject result = new JSONObject(true);
            result.put("file", file);
            return result;
        });
        s.route("api/user/identity_user", r -> {
            JSONObject u = st.user(r);
            JSONObject id = new JSONObject(true);
            id.put("user_id", u.getString("user_id"));
            id.put("true_name", r.need("true_name", "请输入姓名"));
            id.put("role", r.p("role"));
            id.put("idcard", r.need("idcard", "请输入身份证号码"));
            for (String k : new String[]{"idcard_img", "idcard_imgf", "idcard_hold_img", "idcard_hold_imgf"}) {
                if (!r.files.containsKey(k)) {
                    throw new StubServer.Refusal("请上传证件照片");
                }
                id.put(k, st.save(r.files.get(k), r.fileNames.get(k)));
            }
            id.put("add_time", State.now());
            st.list("identities").add(id);
            u.put("true_name", id.getString("true_name"));
            u.put("identity", "1");
            return null;
        });
        s.route("api/zhima/config", r -> {
            String state = st.user(r).getString("zm_state");
            return state == null ? "0" : state;
        });
        s.route("api/zhima/initialize", r -> {
            JSONObject u = st.user(r);
            u.put("zm_name", r.need("true_name", "请输入真实姓名"));
            u.put("zm_idcard", r.need("idcard", "请输入身份证号码"));
            u.put("zm_state", "1");
            return "alipays://platformapi/startapp?appId=20000067&url="
                    + URLEncoder.encode(ZHIMA_RETURN, StandardCharsets.UTF_8);
        });
        s.route("api/zhima/zm_success", r -> {
            JSONObject u = st.user(r);
            if (!"1".equals(u.getString("zm_state"))) {
                throw new StubServer.Refusal("请先提交认证信息");
            }
            // The check passes without asking any credit service: each user who reached zm_state
            // "1" gets the same fixed score and level.
            u.put("zm_state", "2");
            u.put("credit", ZM_SCORE);
            u.put("zm_level", ZM_LEVEL);
            return null;
        });
        s.route("api/zhima/userprower", r -> {
            JSONObject u = st.user(r);
            if (!"2".equals(u.getString("zm_state"))) {
                throw new StubServer.Refusal("尚未授权");
            }
            JSONObject info = new JSONObject(true);
            info.put("credit", u.getString("credit"));
            info.put("true_name", u.getString("zm_name"));
            info.put("idcard", u.getString("zm_idcard"));
            info.put("levelname", u.getString("zm_level"));
            return info;
        });
        s.route("api/user/wallet", r -> {
            JSONObject u = st.user(r);
            return State.pick(u, "nickname", "zm_level", "success_money", "user_money", "head_pic");
        });
        s.route("api/changce/mymonylist", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject m : st.where("money_log", "user_id", st.user(r).getString("user_id"))) {
                JSONObject row = new JSONObject(true);
                row.put("money", m.getString("money"));
                row.put("desc", m.getString("desc"));
                row.put("add_time", State.date(m.getString("add_time"), "yyyy-MM-dd HH:mm"));
                rows.add(0, row);
            }
            JSONObject result = new JSONObject(true);
            result.put("lists", State.page(rows, r, 10));
            return result;
        });
        s.route("api/user/withdrawals", r -> {
            JSONObject u = st.user(r);
            BigDecimal money;
            try {
                money = new BigDecimal(r.p("money"));
            } catch (NumberFormatException e) {
                throw new StubServer.Refusal("请输入有效金额");
            }
            BigDecimal left = new BigDecimal(u.getString("user_money")).subtract(money);
            if (money.signum() <= 0) {
                throw new StubServer.Refusal("请输入有效金额");
            }
            if (left.signum() < 0) {
                throw new StubServer.Refusal("可提现余额不足");
            }
            JSONObject w = new JSONObject(true);
            w.put("user_id", u.getString("user_id"));
            w.put("money", money.toPlainString());
            for (String k : new String[]{"account_bank", "account_name", "type", "idcard"}) {
                w.put(k, r.need(k, "请完善提现信息"));
            }
            w.put("add_time", State.now());
            st.list("withdrawals").add(w);
            u.put("user_money", left.setScale(2).toPlainString());
            JSONObject log = new JSONObject(true);
            log.put("user_id", u.getString("user_id"));
            log.put("money", "-" + money.setScale(2).toPlainString());
            log.put("desc", "提现申请");
            log.put("add_time", w.getString("add_time"));
            st.list("money_log").add(log);
            return null;
        });
        s.route("api/Article/helpList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : st.list("help")) {
                JSONObject row = new JSONObject(true);
                row.put("article_id", ((JSONObject) o).getString("article_id"));
                row.put("title", ((JSONObject) o).getString("title"));
                rows.add(row);
            }
            return rows;
        });
        s.route("api/Article/helpDetail", r -> {
            JSONObject h = st.find("help", "article_id", r.p("article_id"));
            if (h == null) {
                throw new StubServer.Refusal("文章不存在");
            }
            JSONObject d = new JSONObject(true);
            d.put("content", h.getString("content"));
            return d;
        });
        s.route("api/index/rent", r -> text(st, "rent"));
        s.route("api/index/disclaimer", r -> text(st, "disclaimer"));
        s.route("api/index/crmsg", r -> text(st, "crmsg"));
    }

    private static String text(State st, String key) {
        return st.root.getJSONObject("texts").getString(key);
    }

    /** Refuses unless code is the last one issued to mobile. */
    private static void code(State st, String mobile, String code) throws StubServer.Refusal {
        if (code.isEmpty() || !code.equals(st.codes.get(mobile))) {
            throw new StubServer.Refusal("验证码错误");
        }
    }

    private static JSONObject byMobile(State st, String mobile) throws StubServer.Refusal {
        JSONObject u = st.find("users", "mobile", mobile);
        if (u == null) {
            throw new StubServer.Refusal("用户不存在");
        }
        return u;
    }

    /** With isync=1 the WeChat account (openid) is bound to the user; its name and picture fill empty ones. */
    private static void bind(JSONObject u, Request r) throws StubServer.Refusal {
        if (!"1".equals(r.p("isync"))) {
            return;
        }
        u.put("openid", r.need("openid", "授权失败"));
        if (!r.p("nickname").isEmpty() && (u.getString("nickname").isEmpty() || u.getString("nickname").equals(u.getString("mobile")))) {
            u.put("nickname", r.p("nickname"));
        }
        if (u.getString("head_pic").isEmpty()) {
            u.put("head_pic", r.p("head_pic"));
        }
    }
}
