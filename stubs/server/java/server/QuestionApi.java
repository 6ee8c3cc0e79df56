// Part of the backend replacement (a stand-in for the app's API server, which can't be had).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import javax.imageio.ImageIO;

/** homePage.*, ques.*, agree.save, comment.*: news, lawyers, questions with answers, praises and comments. */
public class QuestionApi {
    static void register() {
        BackendServer.method("homePage.news", p -> reply("news", Store.list("news")));
        BackendServer.method("homePage.lawyers", QuestionApi::homeLawyers);
        BackendServer.method("ques.list", QuestionApi::list);
        BackendServer.method("ques.detail", QuestionApi::detail);
        BackendServer.method("ques.ask", QuestionApi::ask);
        BackendServer.method("ques.finish", QuestionApi::finish);
        BackendServer.method("agree.save", QuestionApi::agree);
        BackendServer.method("comment.save", QuestionApi::rate);
        BackendServer.method("comment.list", p -> page(select("comments", "userId", p.get("userId")), p, "comments"));
        BackendServer.method("comment.list2", p -> page(select("ansComments", "answerId", p.get("answerId")), p, "comments"));
        BackendServer.method("comment.save2", QuestionApi::comment);
        BackendServer.path("/news/detail.do", ex -> {
            JSONObject n = Store.find("news", "id", BackendServer.params(ex).get("id"));
            if (n == null) BackendServer.text(ex, 404, "not found");
            else BackendServer.page(ex, n.getString("title"), "<p>" + n.getString("content") + "</p>");
        });
        for (JSONObject n : Store.list("news")) {
            BackendServer.path("/" + n.getString("image"), ex -> BackendServer.respond(ex, 200, "image/png", banner(n.getIntValue("id"))));
        }
        // 种子问题的图片（完整 URL，放在 /pictures/ 下）
        for (JSONObject q : Store.list("questions")) {
            for (String f : new String[] {"img1", "img2", "img3"}) {
                String path = q.getString(f).replace("http://upload.example", "");
                if (path.startsWith("/pictures/")) BackendServer.path(path, ex -> BackendServer.respond(ex, 200, "image/png", banner(path.hashCode())));
            }
        }
    }

    /** A plain coloured picture (PNG), its colour from the id. */
    static byte[] banner(int id) throws java.io.IOException {
        BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(Color.getHSBColor(id * 0.3f, 0.5f, 0.8f));
        g.fillRect(0, 0, 320, 160);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static JSONObject reply(String key, Object value) {
        JSONObject r = new JSONObject();
        r.put(key, value);
        return r;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String userName(Object userId) {
        JSONObject u = Store.find("users", "id", userId);
        return u == null ? "" : u.getString("userName");
    }

    /** Items of a collection whose field equals value, newest (last added) first. */
    static List<JSONObject> select(String collection, String field, Object value) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject o : Store.list(collection)) {
            if (String.valueOf(o.get(field)).equals(String.valueOf(value))) out.add(o);
        }
        Collections.reverse(out);
        return out;
    }

    /** One page (page/size of the payload, 1/10 by default) of items under key, with the counts. */
    static JSONObject page(List<JSONObject> all, JSONObject p, String key) {
        int page = Math.max(1, p.getIntValue("page")), size = p.getIntValue("size") > 0 ? p.getIntValue("size") : 10;
        JSONObject r = reply(key, all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
        r.put("currentPage", page);
        r.put("totalPage", Math.max(1, (all.size() + size - 1) / size));
        r.put("totalNum", all.size());
        return r;
    }

    static JSONObject homeLawyers(JSONObject p) {
        List<JSONObject> recent = new ArrayList<JSONObject>(), recommend = new ArrayList<JSONObject>();
        for (JSONObject q : select("questions", "userId", p.get("userId"))) {
            for (JSONObject a : select("answers", "questionId", q.get("questionId"))) {
                JSONObject l = Store.find("lawyers", "lawyerId", a.get("replyLawyerId"));
                if (l != null && !recent.contains(l)) recent.add(l);
            }
        }
        for (JSONObject l : Store.list("lawyers")) {
            if (l.getBooleanValue("recommend") && !recent.contains(l)) recommend.add(l);
        }
        JSONObject r = reply("recentLawyers", recent);
        r.put("recommendLawyers", recommend);
        return r;
    }

    static JSONObject list(JSONObject p) {
        String type = p.getString("typeCode"), key = p.getString("keyWord");
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject q : reversed(Store.list("questions"))) {
            if (p.getBooleanValue("self") && !q.getString("userId").equals(p.getString("userId"))) continue;
            if (type != null && !type.isEmpty() && !type.equals(q.getString("typeCode"))) continue;
            if (key != null && !key.isEmpty() && !(q.getString("questionTitle") + q.getString("questionDescription")).contains(key)) continue;
            JSONObject row = new JSONObject();
            for (String f : new String[] {"questionId", "questionTitle", "questionDescription", "state", "toLawyerId"}) row.put(f, q.get(f));
            row.put("questionTime", q.get("createTime"));
            row.put("toLawyerName", lawyerName(q.get("toLawyerId")));
            List<JSONObject> answers = select("answers", "questionId", q.get("questionId"));
            int open = 0;
            for (JSONObject a : answers) {
                for (Object o : a.getJSONArray("addQues")) open |= ((JSONObject) o).getJSONObject("addAnswer").getString("additionalAnswer").isEmpty() ? 1 : 0;
            }
            if (!answers.isEmpty()) {
                JSONObject a = answers.get(0);
                row.put("answerId", a.get("answerId"));
                row.put("answer", a.get("answer"));
                row.put("replyTime", a.get("replyTime"));
                row.put("lawyerName", lawyerName(a.get("replyLawyerId")));
            }
            row.put("flag", answers.isEmpty() ? 0 : 1);
            row.put("flag2", open);
            rows.add(row);
        }
        return page(rows, p, "questions");
    }

    static List<JSONObject> reversed(List<JSONObject> list) {
        List<JSONObject> out = new ArrayList<JSONObject>(list);
        Collections.reverse(out);
        return out;
    }

    static String lawyerName(Object lawyerId) {
        JSONObject l = Store.find("lawyers", "lawyerId", lawyerId);
        return l == null ? "" : l.getString("name");
    }

    /** The item whose field equals the payload's, else an error with this message. */
    static JSONObject found(String collection, String field, JSONObject p, String missing) throws ApiError {
        JSONObject o = Store.find(collection, field, p.get(field));
        if (o == null) throw new ApiError("01", missing);
        return o;
    }

    static JSONObject question(JSONObject p) throws ApiError {
        return found("questions", "questionId", p, "问题不存在");
    }

    static JSONObject answer(JSONObject p) throws ApiError {
        return found("answers", "answerId", p, "回答不存在");
    }

    static JSONObject detail(JSONObject p) throws ApiError {
        JSONObject q = question(p);
        q.put("browseNum", q.getIntValue("browseNum") + 1);
        JSONObject d = (JSONObject) q.clone();
        d.put("userName", userName(q.get("userId")));
        d.put("queser", d.get("userName"));
        d.put("toLawyerName", lawyerName(q.get("toLawyerId")));
        JSONArray answers = new JSONArray();
        for (JSONObject a : reversed(select("answers", "questionId", q.get("questionId")))) {
            JSONObject l = Store.find("lawyers", "lawyerId", a.get("replyLawyerId"));
            JSONObject out = (JSONObject) a.clone();
            for (String f : new String[] {"photo", "lawyerPlace", "tags", "regType", "showCard"}) out.put(f, l.get(f));
            out.put("lawyerName", l.get("name"));
            out.put("agreeNum", a.getString("agreeNum"));
            answers.add(out);
        }
        d.put("answers", answers);
        return reply("detail", d);
    }

    static JSONObject ask(JSONObject p) throws ApiError {
        if (p.getBooleanValue("additional")) {
            JSONObject a = answer(p);
            String text = p.getString("additionalQuestion");
            if (text == null || text.trim().isEmpty()) throw new ApiError("01", "问题不能为空");
            JSONObject add = new JSONObject();
            add.put("additionalQuestion", text);
            add.put("additionalTime", now());
            add.put("addAnswer", JSONObject.parseObject("{\"additionalAnswer\":\"\",\"replyTime\":\"\"}"));
            a.getJSONArray("addQues").add(add);
            return reply("reMsg", "追问成功");
        }
        String title = p.getString("title");
        if (title == null || title.trim().isEmpty()) throw new ApiError("01", "问题不能为空");
        JSONObject q = new JSONObject();
        q.put("questionId", Store.nextId("questions", "questionId"));
        q.put("userId", p.getIntValue("userId"));
        q.put("questionTitle", title);
        q.put("questionDescription", p.getString("description") == null ? title : p.getString("description"));
        q.put("questionType", p.getString("type") == null ? "" : p.getString("type"));
        for (String f : new String[] {"typeCode", "img1", "img2", "img3", "location", "province", "city", "area"}) q.put(f, p.getString(f) == null ? "" : p.getString(f));
        q.put("latValue", p.getDoubleValue("latValue"));
        q.put("longValue", p.getDoubleValue("longValue"));
        String to = p.getString("toLawyerId");
        q.put("toLawyerId", to != null && to.matches("\\d+") ? Integer.parseInt(to) : 0);
        q.put("createTime", now());
        q.put("state", 1);
        q.put("browseNum", 0);
        Store.add("questions", q);
        return reply("reMsg", "提问成功");
    }

    static JSONObject finish(JSONObject p) throws ApiError {
        JSONObject q = question(p), a = answer(p);
        if (q.getIntValue("state") >= 3) throw new ApiError("01", "该问题已结束");
        a.put("accepted", true);
        q.put("state", 3);
        return reply("reMsg", "采纳成功");
    }

    static JSONObject agree(JSONObject p) throws ApiError {
        JSONObject a = answer(p);
        for (JSONObject g : select("agrees", "answerId", a.get("answerId"))) {
            if (g.getString("userId").equals(p.getString("userId"))) throw new ApiError("01", "您已经赞过了");
        }
        Store.add("agrees", reply("answerId", a.get("answerId"))).put("userId", p.getString("userId"));
        a.put("agreeNum", a.getIntValue("agreeNum") + 1);
        return reply("reMsg", "点赞成功");
    }

    /** A comment record of the payload's user, lawyer, question, answer and text. */
    static JSONObject record(String collection, JSONObject p) {
        JSONObject c = new JSONObject();
        for (String f : new String[] {"userId", "lawyerId", "questionId", "answerId"}) c.put(f, p.getIntValue(f));
        c.put("userName", userName(p.get("userId")));
        c.put("lawyerName", lawyerName(p.get("lawyerId")));
        c.put("comment", p.getString("comment"));
        c.put("commentTime", now());
        return Store.add(collection, c);
    }

    static JSONObject rate(JSONObject p) {
        int star = Math.round(p.getFloatValue("starLevel"));
        record("comments", p).put("starLevel", star);
        JSONObject l = Store.find("lawyers", "lawyerId", p.get("lawyerId"));
        if (l != null) {
            int n = l.getIntValue("commentNum");
            l.put("starLevel", (l.getDoubleValue("starLevel") * n + star) / (n + 1));
            l.put("commentNum", n + 1);
        }
        return reply("reMsg", "评价成功");
    }

    static JSONObject comment(JSONObject p) throws ApiError {
        answer(p);
        record("ansComments", p);
        return reply("reMsg", "评论成功");
    }
}
