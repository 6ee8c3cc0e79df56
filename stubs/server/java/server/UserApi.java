// Part of the backend replacement (a stand-in for the app's API server, which can't be had).
package server;

import com.alibaba.fastjson.JSONObject;

/** user.* methods. */
public class UserApi {
    static void register() {
        BackendServer.method("user.login", p -> {
            JSONObject user = Store.find("users", "phone", p.getString("info"));
            if (user == null || !String.valueOf(user.get("password")).equals(p.getString("password"))) {
                throw new ApiError("03", "用户名或密码错误");
            }
            JSONObject reply = new JSONObject();
            reply.put("reCode", "00");
            reply.put("reMsg", "登录成功");
            reply.put("user", userJson(user));
            return reply;
        });
    }

    /** A user as the app reads it: the listed fields as Strings, never the password. */
    public static JSONObject userJson(JSONObject user) {
        JSONObject out = new JSONObject(true);
        for (String f : new String[] {"id", "phone", "userName", "trueName", "email", "photo", "userType", "level", "point", "questionNum", "createTime"}) {
            Object v = user.get(f);
            out.put(f, v == null ? "" : v.toString());
        }
        return out;
    }
}
