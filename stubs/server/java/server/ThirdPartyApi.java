// Part of the backend replacement (a stand-in for the app's API server, which can't be had):
// third-party sign-in and binding, and a plain stand-in of WeChat's OAuth service (api.weixin.qq.com).
// WeChat knows one account, the one a test or the start command sets: system properties wx.test.openid,
// wx.test.nickname, wx.test.headimgurl; it accepts the code the app's WeChat stand-in issued (wx.test.code).
package server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** user.third_party_* methods (bindings in collection thirdPartyAccounts) and WeChat's sns endpoints. */
public class ThirdPartyApi {
    /** WeChat access_token -> openid */
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<String, String>();

    static void register() {
        BackendServer.method("user.third_party_login", p -> {
            JSONObject link = Store.find("thirdPartyAccounts", "thirdPartyAccount", p.getString("thirdPartyAccount"));
            JSONObject user = link == null ? null : Store.find("users", "id", link.get("userId"));
            if (user == null) throw new ApiError("14", "该账号未绑定手机号");
            return AccountApi.withUser(user);
        });
        BackendServer.method("user.third_party_bind", ThirdPartyApi::bind);
        BackendServer.path("/sns/oauth2/access_token", ThirdPartyApi::accessToken);
        BackendServer.path("/sns/userinfo", ThirdPartyApi::userInfo);
    }

    /** Checks the SMS code, finds or creates the phone's user, binds the account to it. */
    private static JSONObject bind(JSONObject p) throws Exception {
        String phone = p.getString("phone"), account = p.getString("thirdPartyAccount");
        if (account == null || account.isEmpty()) throw new ApiError("01", "缺少第三方账号");
        AccountApi.checkCode(phone, p.getString("validateCode"));
        JSONObject user = Store.find("users", "phone", phone);
        if (user == null) user = AccountApi.newUser(phone, "", p.getString("nickName"), p.getString("photo"));
        JSONObject link = Store.find("thirdPartyAccounts", "thirdPartyAccount", account);
        if (link == null) link = Store.add("thirdPartyAccounts", new JSONObject(true));
        link.put("thirdPartyAccount", account);
        link.put("thirdPartyAccountType", p.getString("thirdPartyAccountType"));
        link.put("userId", user.get("id"));
        Log.log("third-party account " + account + " bound to user " + user.get("id"));
        return AccountApi.withUser(user);
    }

    /** GET /sns/oauth2/access_token?appid&secret&code&grant_type: a token for the code the stand-in issued (once). */
    private static void accessToken(HttpExchange ex) throws IOException {
        String code = BackendServer.params(ex).get("code"), openId = System.getProperty("wx.test.openid");
        JSONObject reply = new JSONObject(true);
        if (code == null || openId == null || !code.equals(System.getProperty("wx.test.code"))) {
            reply.put("errcode", 40029);
            reply.put("errmsg", "invalid code");
        } else {
            System.clearProperty("wx.test.code");
            String token = UUID.randomUUID().toString();
            TOKENS.put(token, openId);
            reply.put("access_token", token);
            reply.put("openid", openId);
        }
        BackendServer.json(ex, 200, reply);
    }

    /** GET /sns/userinfo?access_token&openid: the profile of the token's account. */
    private static void userInfo(HttpExchange ex) throws IOException {
        Map<String, String> p = BackendServer.params(ex);
        String token = p.get("access_token"), openId = token == null ? null : TOKENS.get(token);
        JSONObject reply = new JSONObject(true);
        if (openId == null || !openId.equals(p.get("openid"))) {
            reply.put("errcode", 40001);
            reply.put("errmsg", "invalid credential, access_token is invalid or not latest");
        } else {
            reply.put("openid", openId);
            reply.put("nickname", System.getProperty("wx.test.nickname", ""));
            reply.put("headimgurl", System.getProperty("wx.test.headimgurl", ""));
        }
        BackendServer.json(ex, 200, reply);
    }
}
