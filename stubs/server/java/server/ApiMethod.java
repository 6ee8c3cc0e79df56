// Part of the backend replacement (a stand-in for the app's API server, which can't be had).
package server;

import com.alibaba.fastjson.JSONObject;

/** One API method of /phone/api.do: takes the decrypted payload, returns the reply fields. */
public interface ApiMethod {
    JSONObject call(JSONObject payload) throws Exception;
}
