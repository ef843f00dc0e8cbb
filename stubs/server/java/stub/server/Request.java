package stub.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server: one request as the app sent it — the query string, a form post or a multipart
 * upload, read into plain maps.
 */
public class Request {

    public final String method;
    public final String path;
    /** The server's own address as the app reached it, for pictures that must go out as absolute URLs. */
    public String base;
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Uploaded files by field name: the bytes and the file name the app gave. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, String> fileNames = new HashMap<>();
    /** Every uploaded file of a field, in the order sent: a field such as "img_file[]" carries several. */
    public final Map<String, List<byte[]>> fileLists = new HashMap<>();

    private Request(String method, String path) {
        this.method = method;
        this.path = path;
    }

    static Request read(HttpExchange ex, String path) throws IOException {
        Request r = new Request(ex.getRequestMethod(), path);
        r.base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        r.form(ex.getRequestURI().getRawQuery());
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            r.multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            r.form(new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, mark, 0);
        while (at >= 0) {
            int start = at + mark.length + 2;
            int next = indexOf(body, mark, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] value = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (file != null) {
                files.put(name, value);
                fileNames.put(name, file);
                fileLists.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            } else if (name != null) {
                params.put(name, new String(value, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attr(String head, String key) {
        String k = " " + key + "=\"";
        int i = head.indexOf(k);
        return i < 0 ? null : head.substring(i + k.length(), head.indexOf('"', i + k.length()));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A parameter, or "" when absent. */
    public String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** A parameter that must be given; refused with msg when empty. */
    public String need(String name, String msg) throws StubServer.Refusal {
        String v = p(name);
        if (v.isEmpty()) {
            throw new StubServer.Refusal(msg);
        }
        return v;
    }

    /** An absolute URL for a picture path kept by the server. */
    public String abs(String picture) {
        return picture == null || picture.isEmpty() || picture.startsWith("http") ? picture : base + picture;
    }

    public int num(String name, int dflt) {
        try {
            return Integer.parseInt(p(name));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
