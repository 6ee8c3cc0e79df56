// Part of the backend replacement (a stand-in for the app's API server, which can't be had).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Accounts: phone check, SMS codes (logged, not sent), register, login, reset/change password, profile update, file upload. */
public class AccountApi {
    /** The last code sent to each phone. */
    static final Map<String, String> CODES = new ConcurrentHashMap<String, String>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final AtomicInteger UPLOADS = new AtomicInteger();

    static void register() {
        BackendServer.path("/common/isReg.do", ex -> {
            String phone = BackendServer.params(ex).get("phone");
            JSONObject reply = new JSONObject(true);
            reply.put("success", phone != null && !phone.isEmpty());
            boolean reg = Store.find("users", "phone", phone) != null;
            reply.put("isReg", reg);
            reply.put("msg", phone == null || phone.isEmpty() ? "请输入手机号" : reg ? "该手机号已注册" : "该手机号可以注册");
            BackendServer.json(ex, 200, reply);
        });
        BackendServer.path("/common/sendSMS.do", ex -> {
            String phone = BackendServer.params(ex).get("phone");
            JSONObject reply = new JSONObject(true);
            if (phone == null || phone.isEmpty()) {
                reply.put("reCode", "01");
                reply.put("reMsg", "请输入手机号");
            } else {
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                CODES.put(phone, code);
                Log.log("SMS to " + phone + ": " + code);
                reply.put("reCode", "00");
                reply.put("reMsg", "验证码已发送");
            }
            BackendServer.json(ex, 200, reply);
        });
        BackendServer.path("/multiUpload.do", AccountApi::upload);
        BackendServer.path("/docs/agreement.html", ex -> BackendServer.page(ex, "用户服务协议", "<p>注册即表示同意按本协议使用法律咨询服务。</p>"));
        BackendServer.method("user.register", p -> {
            String phone = p.getString("phone");
            if (Store.find("users", "phone", phone) != null) throw new ApiError("02", "该手机号已注册");
            checkCode(phone, p.getString("validateCode"));
            newUser(phone, p.getString("password"), phone, "");
            ImApi.ensureXmppAccount(phone, p.getString("password"));
            return QuestionApi.reply("reMsg", "注册成功");
        });
        BackendServer.method("user.login", p -> {
            JSONObject user = Store.find("users", "phone", p.getString("info"));
            if (user == null || !String.valueOf(user.get("password")).equals(p.getString("password"))) {
                throw new ApiError("03", "用户名或密码错误");
            }
            JSONObject reply = withUser(user);
            reply.put("reMsg", "登录成功");
            return reply;
        });
        BackendServer.method("user.resetPwd", p -> {
            JSONObject user = Store.find("users", "phone", p.getString("phone"));
            if (user == null) throw new ApiError("02", "该手机号未注册");
            if ("1".equals(p.getString("resetType"))) {
                if (!String.valueOf(user.get("password")).equals(p.getString("oldPassword"))) throw new ApiError("03", "原密码错误");
            } else {
                checkCode(user.getString("phone"), p.getString("validateCode"));
            }
            user.put("password", p.getString("newPassword"));
            return QuestionApi.reply("reMsg", "修改密码成功");
        });
        BackendServer.method("user.update", p -> {
            JSONObject user = Store.find("users", "id", p.getString("userId"));
            if (user == null) throw new ApiError("02", "用户不存在");
            for (String f : new String[] {"photo", "trueName", "userName", "email"}) {
                if (p.containsKey(f)) user.put(f, p.getString(f));
            }
            return QuestionApi.reply("reMsg", "保存成功");
        });
    }

    /** Checks and uses up the code sent to this phone. */
    static void checkCode(String phone, String code) throws ApiError {
        if (code == null || phone == null || !code.equals(CODES.get(phone))) throw new ApiError("01", "验证码错误");
        CODES.remove(phone);
    }

    static JSONObject newUser(String phone, String password, String userName, String photo) {
        JSONObject user = new JSONObject(true);
        user.put("id", Store.nextId("users"));
        user.put("phone", phone);
        user.put("password", password);
        user.put("userName", userName);
        user.put("photo", photo);
        return Store.add("users", user);
    }

    /** A user as the app reads it: the listed fields as Strings, never the password. */
    static JSONObject userJson(JSONObject user) {
        JSONObject out = new JSONObject(true);
        for (String f : new String[] {"id", "phone", "userName", "trueName", "email", "photo"}) {
            Object v = user.get(f);
            out.put(f, v == null ? "" : v.toString());
        }
        return out;
    }

    static JSONObject withUser(JSONObject user) {
        return QuestionApi.reply("user", userJson(user));
    }

    /** multipart/form-data: stores each file part under target/uploads and serves it at /uploads/<name>. */
    static void upload(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        JSONObject reply = new JSONObject(true);
        JSONArray files = new JSONArray();
        if (bm.find()) {
            File dir = new File("target/uploads");
            dir.mkdirs();
            // ISO-8859-1 maps bytes 1:1, so the body can be cut as a string and turned back into bytes.
            String body = "\r\n" + new String(BackendServer.body(ex), StandardCharsets.ISO_8859_1);
            String delim = "\r\n--" + bm.group(1);
            for (int pos = body.indexOf(delim); pos >= 0 && !body.startsWith("--", pos + delim.length()); ) {
                int head = pos + delim.length() + 2, data = body.indexOf("\r\n\r\n", head) + 4, next = body.indexOf(delim, data);
                if (data < 4 || next < 0) break;
                Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(body.substring(head, data));
                if (fm.find()) {
                    Matcher em = Pattern.compile("\\.[A-Za-z0-9]{1,5}$").matcher(fm.group(1));
                    String name = System.currentTimeMillis() + "_" + UPLOADS.incrementAndGet() + (em.find() ? em.group() : "");
                    File file = new File(dir, name);
                    Files.write(file.toPath(), body.substring(data, next).getBytes(StandardCharsets.ISO_8859_1));
                    String mime = URLConnection.guessContentTypeFromName(name);
                    String contentType = mime == null ? "application/octet-stream" : mime;
                    BackendServer.path("/uploads/" + name, get -> BackendServer.respond(get, 200, contentType, Files.readAllBytes(file.toPath())));
                    files.add(QuestionApi.reply("path", "uploads/" + name));
                    Log.log("upload " + fm.group(1) + " -> " + file);
                }
                pos = next;
            }
        }
        reply.put("success", !files.isEmpty());
        reply.put("files", files);
        BackendServer.json(ex, 200, reply);
    }
}
