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
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/** Chat: user.info (users by phone) and the XMPP accounts on the local prosody (stubs/prosody). */
public class ImApi {
    /** prosody and the seeded users' accounts, brought up in the background: only chat waits for them. */
    private static CompletableFuture<Boolean> xmpp;

    static void register() {
        xmpp = CompletableFuture.supplyAsync(ImApi::bringUp);
        BackendServer.method("user.info", p -> {
            JSONArray infos = new JSONArray();
            JSONArray phones = p.getJSONArray("phones");
            for (int i = 0; phones != null && i < phones.size(); i++) {
                JSONObject user = Store.find("users", "phone", phones.getString(i));
                if (user != null) infos.add(AccountApi.userJson(user));
            }
            return QuestionApi.reply("infos", infos);
        });
    }

    private static boolean bringUp() {
        if (!runProsody()) return false;
        for (JSONObject user : Store.list("users")) account(user.getString("phone"), user.getString("password"));
        return true;
    }

    /** Waits until prosody is up with the seeded accounts; false when it did not start. */
    public static boolean awaitXmpp() {
        return xmpp.join();
    }

    /**
     * Runs stubs/prosody/run.sh (starts prosody unless it runs; with "stop" stops it) on the address
     * XMPPConfig.host resolves to (the JVM's hosts file), port and domain from XMPPConfig; true when it succeeded.
     */
    public static boolean runProsody(String... args) {
        try {
            List<String> command = new ArrayList<String>(Arrays.asList("bash", new File("stubs/prosody/run.sh").getAbsolutePath()));
            command.addAll(Arrays.asList(args));
            ProcessBuilder pb = new ProcessBuilder(command).inheritIO();
            pb.environment().put("LUXIM_XMPP_ADDRESS", InetAddress.getByName(XMPPConfig.host).getHostAddress());
            pb.environment().put("LUXIM_XMPP_PORT", String.valueOf(XMPPConfig.port));
            pb.environment().put("LUXIM_XMPP_DOMAIN", XMPPConfig.domain);
            return pb.start().waitFor() == 0;
        } catch (Exception e) {
            Log.log("run.sh failed: " + e);
            return false;
        }
    }

    /** As account() once prosody is up (user.register). */
    public static boolean ensureXmppAccount(String phone, String password) {
        return awaitXmpp() && account(phone, password);
    }

    /**
     * Registers phone@domain with this password on prosody by in-band registration; an existing account
     * counts as done. Host, domain and port from the app's XMPPConfig. Returns false (and logs) when
     * prosody can't be reached or refuses.
     */
    static boolean account(String phone, String password) {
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
