// Part of the backend replacement (a stand-in for the app's API server, which can't be had).
package server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** lawyer.*, search.search and the web pages of lawyer cards, judgements and documents. */
public class LawyerApi {
    static void register() {
        BackendServer.method("lawyer.list", p -> QuestionApi.page(lawyers(p.getString("typeCode"), p.getString("keyWord")), p, "lawyers"));
        BackendServer.method("lawyer.detail", p -> QuestionApi.reply("info", detail(QuestionApi.found("lawyers", "lawyerId", p, "律师不存在"))));
        BackendServer.method("lawyer.v2.share", p -> {
            JSONObject s = new JSONObject();
            for (String f : new String[] {"userId", "docId", "shareType", "docType"}) s.put(f, p.get(f));
            Store.add("shares", s);
            return null;
        });
        BackendServer.method("search.search", LawyerApi::search);
        BackendServer.path("/v2/lawyer_card/basicInfo.do", LawyerApi::card);
        BackendServer.path("/lawyer/detail.do", LawyerApi::card);
        BackendServer.path("/v2/lawyer_card/toActivityRw.do", ex -> {
            JSONObject a = Store.find("activities", "id", BackendServer.params(ex).get("id"));
            if (a == null) BackendServer.text(ex, 404, "not found");
            else BackendServer.page(ex, a.getString("title"), "<p>" + a.getString("time") + "</p><p>" + a.getString("content") + "</p>");
        });
        BackendServer.path("/case/detail.do", ex -> {
            JSONObject j = Store.find("judgements", "id", BackendServer.params(ex).get("id"));
            if (j == null) BackendServer.text(ex, 404, "not found");
            else BackendServer.page(ex, j.getString("title"), "<p>" + j.getString("caseNo") + "</p><p>" + j.getString("court") + " " + j.getString("judgementDate") + "</p><p>" + j.getString("content") + "</p>");
        });
        BackendServer.path("/o/", ex -> {
            JSONObject d = Store.find("documents", "url", BackendServer.params(ex).get("furl"));
            if (d == null) BackendServer.text(ex, 404, "not found");
            else BackendServer.page(ex, d.getString("name"), "<p>" + d.getString("content") + "</p>");
        });
        BackendServer.path("/lawyerCard/img/fximg.jpg", ex -> BackendServer.respond(ex, 200, "image/png", QuestionApi.banner(0)));
    }

    /** True when key is empty or found in one of the fields. */
    static boolean matches(JSONObject o, String key, String... fields) {
        if (key == null || key.isEmpty()) return true;
        for (String f : fields) {
            if (o.get(f) != null && o.get(f).toString().contains(key)) return true;
        }
        return false;
    }

    /** Lawyers of a type code (one of their typeCodes) whose name, office, place or tags hold the keyword. */
    static List<JSONObject> lawyers(String typeCode, String key) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject l : Store.list("lawyers")) {
            boolean typed = typeCode == null || typeCode.isEmpty() || ("," + l.getString("typeCodes") + ",").contains("," + typeCode + ",");
            if (typed && matches(l, key, "name", "lawyerOffice", "lawyerPlace", "tagStr")) out.add(l);
        }
        return out;
    }

    static List<JSONObject> filter(String collection, String key, String... fields) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject o : Store.list(collection)) {
            if (matches(o, key, fields)) out.add(o);
        }
        return out;
    }

    /** The lawyer with its tags as lawyerTags and its judgements as recentCase. */
    static JSONObject detail(JSONObject l) {
        JSONObject info = (JSONObject) l.clone();
        info.put("lawyerTags", info.remove("tags"));
        info.put("recentCase", QuestionApi.select("judgements", "lawyerId", l.get("lawyerId")));
        return info;
    }

    /** queryType 1 gives every kind (a page each), 3 lawyers, 4 questions, 5 documents, 6 judgements. */
    static JSONObject search(JSONObject p) {
        String key = p.getString("keyWord");
        int type = p.getIntValue("queryType");
        JSONObject r = new JSONObject();
        if (type == 1 || type == 3) put(r, QuestionApi.page(lawyers(null, key), p, "lawyers"), "lawyer");
        if (type == 1 || type == 4) {
            JSONObject q = new JSONObject();
            q.put("keyWord", key);
            q.put("size", 10000);
            put(r, QuestionApi.page(QuestionApi.list(q).getJSONArray("questions").toJavaList(JSONObject.class), p, "questions"), "question");
        }
        if (type == 1 || type == 5) put(r, QuestionApi.page(filter("documents", key, "name", "content"), p, "documents"), "document");
        if (type == 1 || type == 6) put(r, QuestionApi.page(filter("judgements", key, "title", "caseNo", "court", "content"), p, "judgements"), "judgement");
        return r;
    }

    static void put(JSONObject r, JSONObject page, String kind) {
        r.put(kind + "s", page.get(kind + "s"));
        r.put(kind + "Count", page.get("totalNum"));
    }

    /** The lawyer card page: profile, recent cases and activities, linked the way EcardNewActivity reads them. */
    static void card(HttpExchange ex) throws IOException {
        Map<String, String> q = BackendServer.params(ex);
        JSONObject l = Store.find("lawyers", "lawyerId", q.get("lawyerId"));
        if (l == null) {
            BackendServer.text(ex, 404, "not found");
            return;
        }
        String user = q.get("userId") == null ? "" : q.get("userId");
        StringBuilder b = new StringBuilder("<p>" + l.getString("lawyerPlace") + " " + l.getString("lawyerOffice") + "</p><p>" + l.getString("tagStr") + "</p><p>" + l.getString("introduction") + "</p><p>" + l.getString("motto") + "</p><h3>近期案例</h3>");
        for (JSONObject j : QuestionApi.select("judgements", "lawyerId", l.get("lawyerId"))) {
            b.append("<p><a href=\"http://wx.casebase.example/case/detail.do?id=" + j.getString("id") + "&userId=" + user + "\">" + j.getString("title") + "</a></p>");
        }
        b.append("<h3>活动</h3>");
        for (JSONObject a : QuestionApi.select("activities", "lawyerId", l.get("lawyerId"))) {
            b.append("<p><a href=\"http://wx.ecard.example/v2/lawyer_card/toActivityRw.do?id=" + a.getString("id") + "&userId=" + user + "\">" + a.getString("title") + "</a></p>");
        }
        BackendServer.page(ex, l.getString("name") + "律师的名片", b.toString());
    }
}
