// Part of the backend replacement (a stand-in for the app's API server, which can't be had).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** In-memory data: named collections of JSON objects, seeded from stubs/server/seed.json. */
public class Store {
    private static final Map<String, List<JSONObject>> DATA = new HashMap<String, List<JSONObject>>();

    static synchronized void load() throws Exception {
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
        for (String name : seed.keySet()) {
            JSONArray items = seed.getJSONArray(name);
            for (int i = 0; i < items.size(); i++) add(name, items.getJSONObject(i));
        }
    }

    /** The live list of a collection (created empty if absent); safe to iterate while others add. */
    public static synchronized List<JSONObject> list(String collection) {
        List<JSONObject> list = DATA.get(collection);
        if (list == null) {
            list = new CopyOnWriteArrayList<JSONObject>();
            DATA.put(collection, list);
        }
        return list;
    }

    /** The first object whose field equals value (compared as strings), or null. */
    public static synchronized JSONObject find(String collection, String field, Object value) {
        for (JSONObject o : list(collection)) {
            Object v = o.get(field);
            if (v != null && value != null && v.toString().equals(value.toString())) return o;
        }
        return null;
    }

    public static int nextId(String collection) {
        return nextId(collection, "id");
    }

    /** Largest numeric value of the id field in the collection plus one (1 if none). */
    static synchronized int nextId(String collection, String field) {
        int max = 0;
        for (JSONObject o : list(collection)) max = Math.max(max, o.getIntValue(field));
        return max + 1;
    }

    public static synchronized JSONObject add(String collection, JSONObject obj) {
        list(collection).add(obj);
        return obj;
    }
}
