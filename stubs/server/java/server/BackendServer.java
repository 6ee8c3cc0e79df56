// Part of the backend replacement (a stand-in for the app's API server, which can't be had).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** The HTTP server: /phone/api.do dispatches to registered API methods, other paths to registered handlers. */
public class BackendServer {
    private static final Map<String, ApiMethod> METHODS = new ConcurrentHashMap<String, ApiMethod>();
    private static final Map<String, HttpHandler> PATHS = new ConcurrentHashMap<String, HttpHandler>();
    private static HttpServer server;

    /** Loads keys and seed, registers every area, binds to api.imserver.example:80 and :443. Idempotent. */
    public static synchronized void start() {
        if (server != null) return;
        try {
            Crypto.loadKeys();
            Store.load();
            AccountApi.register();
            ContractApi.register();
            QuestionApi.register();
            LawyerApi.register();
            ThirdPartyApi.register();
            ImApi.register();
            InetAddress address = InetAddress.getByName("api.imserver.example");
            HttpServer s = HttpServer.create(new InetSocketAddress(address, 80), 0);
            s.createContext("/", BackendServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            HttpsServer tls = HttpsServer.create(new InetSocketAddress(address, 443), 0);
            tls.setHttpsConfigurator(new HttpsConfigurator(tls()));
            tls.createContext("/", BackendServer::handle);
            tls.setExecutor(s.getExecutor());
            tls.start();
            server = s;
        } catch (Exception e) {
            throw new RuntimeException("backend replacement did not start", e);
        }
    }

    /** TLS with the self-signed certificate for the https names the app uses (stubs/server/backend.p12, which the test JVM trusts). */
    private static SSLContext tls() throws Exception {
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/server/backend.p12")) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext c = SSLContext.getInstance("TLS");
        c.init(kmf.getKeyManagers(), null, null);
        return c;
    }

    /** Registers an API method of /phone/api.do under its `method` name. */
    public static void method(String name, ApiMethod m) {
        METHODS.put(name, m);
    }

    /** Registers a plain handler for an exact path (query string not matched). */
    public static void path(String path, HttpHandler h) {
        PATHS.put(path, h);
    }

    private static void handle(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        try {
            Log.log(ex.getRequestMethod() + " " + (ex instanceof HttpsExchange ? "https://" : "") + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI());
            HttpHandler h = PATHS.get(path);
            if (path.equals("/phone/api.do")) api(ex);
            else if (h != null) h.handle(ex);
            else text(ex, 404, "not found");
        } catch (Exception e) {
            Log.log("error on " + path + ": " + e);
            e.printStackTrace();
            try {
                text(ex, 500, "server error: " + e);
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private static void api(HttpExchange ex) throws Exception {
        Map<String, String> p = params(ex);
        String name = p.get("method");
        ApiMethod m = name == null ? null : METHODS.get(name);
        String payloadText = "";
        JSONObject reply = new JSONObject(true);
        reply.put("reCode", "00");
        reply.put("reMsg", "操作成功");
        if (m == null) {
            reply.put("reCode", "99");
            reply.put("reMsg", "未知的方法");
        } else {
            payloadText = Crypto.decrypt(JSON.parseObject(Crypto.decode(p.get("data"))).getString("data"));
            JSONObject payload = JSON.parseObject(payloadText);
            try {
                JSONObject result = m.call(payload == null ? new JSONObject() : payload);
                if (result != null) reply.putAll(result);
            } catch (ApiError e) {
                reply.put("reCode", e.code);
                reply.put("reMsg", e.getMessage());
            }
        }
        Log.log("api " + name + " " + payloadText + " -> " + reply.getString("reCode") + " " + reply.getString("reMsg"));
        JSONObject envelope = new JSONObject();
        envelope.put("data", Crypto.encrypt(reply.toJSONString()));
        text(ex, 200, Crypto.encode(envelope.toJSONString()));
    }

    /** Form parameters: the query string plus a urlencoded POST body (reads the body: once per exchange). */
    public static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<String, String>();
        parse(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (ex.getRequestMethod().equals("POST") && (type == null || type.toLowerCase().startsWith("application/x-www-form-urlencoded"))) {
            parse(new String(body(ex), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    /** The raw request body. */
    public static byte[] body(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parse(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    public static void respond(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void text(HttpExchange ex, int status, String body) throws IOException {
        respond(ex, status, "text/plain; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    public static void json(HttpExchange ex, int status, Object body) throws IOException {
        respond(ex, status, "application/json; charset=UTF-8", JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
    }

    /** A web page with this title (also its heading) and body. */
    public static void page(HttpExchange ex, String title, String body) throws IOException {
        respond(ex, 200, "text/html; charset=UTF-8", ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }
}
