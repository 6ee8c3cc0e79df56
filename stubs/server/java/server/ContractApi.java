// Part of the backend replacement (a stand-in for the app's API server, which can't be had).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** contract.*, feedback (user.getfb / user.addfb), the app update check with its package, and the contract web page. */
public class ContractApi {
    /** Newest app version offered by /common/updateSoftware.do; a test may change it. */
    public static volatile String latestVersion = "1.0";
    static final String PACKAGE_PATH = "/apk/legal.apk";

    static void register() {
        BackendServer.method("contract.getTotal", p -> {
            Set<String> users = new HashSet<String>();
            for (JSONObject c : Store.list("contracts")) users.add(c.getString("userId"));
            JSONObject r = QuestionApi.reply("contractNum", String.valueOf(Store.list("contracts").size()));
            r.put("contractUserNum", String.valueOf(users.size()));
            return r;
        });
        BackendServer.method("contract.list", p -> {
            String key = p.getString("typeCode");
            List<JSONObject> mine = new ArrayList<JSONObject>();
            for (JSONObject c : Store.list("contracts")) {
                if (!c.getString("userId").equals(p.getString("userId"))) continue;
                if (key != null && !key.isEmpty() && !key.equals(c.getString("type")) && !c.getString("typeName").contains(key)) continue;
                JSONObject vo = new JSONObject();
                for (String f : new String[] {"type", "typeName", "mail", "createTime"}) vo.put(f, c.getString(f));
                mine.add(0, vo);
            }
            return QuestionApi.page(mine, p, "contracts");
        });
        BackendServer.method("contract.save", p -> {
            JSONObject type = Store.find("contractTypes", "typeCode", p.getString("type"));
            if (type == null) throw new ApiError("01", "没有这种合同");
            JSONObject c = new JSONObject();
            c.put("userId", p.getString("userId"));
            c.put("type", p.getString("type"));
            c.put("typeName", type.getString("name"));
            c.put("mail", p.getString("mail"));
            c.put("fields", p.getJSONArray("fields") == null ? new JSONArray() : p.getJSONArray("fields"));
            c.put("createTime", QuestionApi.now());
            Store.add("contracts", c);
            return null;
        });
        BackendServer.method("user.getfb", p -> {
            List<JSONObject> mine = new ArrayList<JSONObject>();
            for (JSONObject f : Store.list("feedbacks")) {
                if (!f.getString("userId").equals(p.getString("userId"))) continue;
                JSONObject b = new JSONObject();
                for (String k : new String[] {"content", "createTime", "reply", "replyUserName", "replyTime"}) b.put(k, f.getString(k) == null ? "" : f.getString(k));
                mine.add(0, b);
            }
            return QuestionApi.page(mine, p, "feedbacks");
        });
        BackendServer.method("user.addfb", p -> {
            String content = p.getString("content");
            if (content == null || content.trim().isEmpty()) throw new ApiError("01", "内容为空！");
            JSONObject f = new JSONObject();
            f.put("userId", p.getString("userId"));
            f.put("content", content);
            f.put("createTime", QuestionApi.now());
            Store.add("feedbacks", f);
            return null;
        });
        BackendServer.path("/common/updateSoftware.do", ex -> {
            JSONObject app = new JSONObject();
            app.put("version", latestVersion);
            app.put("path", "https://api.app.example" + PACKAGE_PATH);
            JSONObject r = new JSONObject();
            r.put("success", true);
            r.put("app", app);
            BackendServer.json(ex, 200, r);
        });
        BackendServer.path(PACKAGE_PATH, ex -> BackendServer.respond(ex, 200, "application/vnd.android.package-archive", apk()));
        BackendServer.path("/wmodel/indexAll.do", ex -> {
            StringBuilder s = new StringBuilder("<ul>");
            for (JSONObject t : Store.list("contractTypes")) {
                int n = 0;
                for (JSONObject c : Store.list("contracts")) if (t.getString("typeCode").equals(c.getString("type"))) n++;
                s.append("<li>").append(t.getString("name")).append("（已生成").append(n).append("份）</li>");
            }
            BackendServer.page(ex, "合同范本", s.append("</ul>").toString());
        });
    }

    /** The package of the newest version: a zip holding its version. */
    static byte[] apk() throws java.io.IOException {
        // The zip holds only a version.txt entry, so it is not an Android package the installer
        // would accept, since that needs at least an AndroidManifest.xml. The real update download
        // would be an installable package.
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(b)) {
            z.putNextEntry(new ZipEntry("version.txt"));
            z.write(latestVersion.getBytes("UTF-8"));
        }
        return b.toByteArray();
    }
}
