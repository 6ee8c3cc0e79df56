// Part of the backend replacement (a stand-in for the app's API server, which can't be had).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyvonix.im.lkxne.im.service.XMPPConfig;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.XMPPError;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.iqregister.AccountManager;

import java.io.File;

/** Chat: user.info (users by phone) and the XMPP accounts on the local prosody (stubs/prosody). */
public class ImApi {
    static void register() {
        BackendServer.method("user.info", p -> {
            JSONArray infos = new JSONArray();
            JSONArray phones = p.getJSONArray("phones");
            for (int i = 0; phones != null && i < phones.size(); i++) {
                JSONObject user = Store.find("users", "phone", phones.getString(i));
                if (user != null) infos.add(UserApi.userJson(user));
            }
            JSONObject reply = new JSONObject();
            reply.put("infos", infos);
            return reply;
        });
    }

    /** Starts prosody through stubs/prosody/run.sh (does nothing when it runs already); true when it is up. */
    public static boolean startProsody() {
        try {
            return new ProcessBuilder("bash", new File("stubs/prosody/run.sh").getAbsolutePath()).inheritIO().start().waitFor() == 0;
        } catch (Exception e) {
            Log.log("prosody did not start: " + e);
            return false;
        }
    }

    /**
     * Registers phone@domain with this password on prosody by in-band registration; an existing account
     * counts as done. Host, domain and port from the app's XMPPConfig. Returns false (and logs) when
     * prosody can't be reached or refuses.
     */
    public static boolean ensureXmppAccount(String phone, String password) {
        XMPPTCPConnection c = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setServiceName(XMPPConfig.domain).setHost(XMPPConfig.host).setPort(XMPPConfig.port)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        try {
            c.connect();
            AccountManager manager = AccountManager.getInstance(c);
            manager.sensitiveOperationOverInsecureConnection(true);
            manager.createAccount(phone, password);
            Log.log("xmpp account " + phone + " created");
            return true;
        } catch (XMPPException.XMPPErrorException e) {
            boolean exists = e.getXMPPError().getCondition() == XMPPError.Condition.conflict;
            Log.log("xmpp account " + phone + (exists ? " exists" : " refused: " + e.getMessage()));
            return exists;
        } catch (Exception e) {
            Log.log("xmpp account " + phone + " not created: " + e);
            return false;
        } finally {
            c.disconnect();
        }
    }
}
