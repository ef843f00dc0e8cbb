package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own server, which can't be had: a small HTTP server on this machine that answers the
 * paths of HttpUtils (and the literal paths the screens build) from its own state. The state starts from
 * seed.json and changes with what the app sends. Replies use the app's envelope: {"status":1,"msg":..,"result":..},
 * or another status with a msg for a refusal. It also stands for the SMS gateway (codes are printed and kept),
 * for the express-tracking query and for the download of an update (a placeholder at the version's apkurl).
 *
 * Run alone: java ... stub.server.StubServer [port]
 */
public class StubServer {

    /** One endpoint: returns the reply's result (or a {@link Raw} body), or throws a refusal. */
    public interface Api {
        Object handle(Request r) throws Refusal;
    }

    /** A refusal: the reply carries status 0 and this message. */
    public static class Refusal extends Exception {
        public Refusal(String msg) {
            super(msg);
        }
    }

    /** A reply sent as it is, outside the envelope. */
    public static class Raw {
        final String type;
        final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        public static Raw json(Object o) {
            return new Raw("application/json; charset=utf-8", JSON.toJSONString(o).getBytes(StandardCharsets.UTF_8));
        }

        /** A success in the envelope with a message of its own, for the replies whose message the app shows. */
        public static Raw ok(String msg, Object result) {
            JSONObject reply = new JSONObject(true);
            reply.put("status", 1);
            reply.put("msg", msg);
            reply.put("result", result);
            return json(reply);
        }

        public static Raw html(String s) {
            return new Raw("text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }
    }

    private final Map<String, Api> routes = new HashMap<>();
    private HttpServer http;
    public final State state = new State();

    public StubServer() {
        Apis.register(this);
    }

    /** Paths as the code sends them, without the first "/" (a doubled slash keeps its second one). */
    public void route(String path, Api api) {
        routes.put(path, api);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newFixedThreadPool(4));
        s.http.start();
        return s;
    }

    /** The address the app's rent.host setting takes. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().substring(1);
        Raw raw;
        try {
            Api api = routes.get(path);
            if (api == null) {
                // the app's own server keeps pictures under "Public/"; the app cuts picture URLs there
                String picture = path.startsWith("Public/") ? path.substring(7) : path;
                raw = picture.startsWith(State.UPLOADS) ? state.picture(picture) : null;
                raw = raw == null ? state.apk(path) : raw;
                if (raw == null) {
                    ex.sendResponseHeaders(404, -1);
                    ex.close();
                    return;
                }
            } else {
                Request r = Request.read(ex, path);
                Object result;
                synchronized (state) {
                    result = api.handle(r);
                }
                if (result instanceof Raw) {
                    raw = (Raw) result;
                } else {
                    JSONObject reply = new JSONObject(true);
                    reply.put("status", 1);
                    reply.put("msg", "操作成功");
                    reply.put("result", result);
                    raw = Raw.json(reply);
                }
            }
        } catch (Refusal e) {
            JSONObject reply = new JSONObject(true);
            reply.put("status", 0);
            reply.put("msg", e.getMessage());
            raw = Raw.json(reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(200, raw.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.body);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + s.url() + " (run the app with -Drent.host=" + s.url() + ")");
    }
}
