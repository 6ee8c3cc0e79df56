// The start command's launcher: brings up the backend replacement and runs the app in Robolectric
// (the Android host), from SplashActivity on, printing each screen it reaches.
// Optional: -Dphone=... -Dpassword=... logs in on the login screen (passing the guide).
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvonix.im.legal.GuidActivity;
import com.cyvonix.im.legal.LoginActivity2;
import com.cyvonix.im.legal.LuximApplication;
import com.cyvonix.im.legal.R;
import com.cyvonix.im.legal.SplashActivity;
import com.cyvonix.im.lkxne.im.service.XMPPConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;

import server.BackendServer;
import server.ImApi;

@RunWith(RobolectricTestRunner.class)
@Config(application = LuximApplication.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		BackendServer.start();
		Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
		for (int step = 0; step < 6; step++) {
			print(screen);
			String phone = System.getProperty("phone");
			if (screen instanceof GuidActivity && phone != null) {
				((android.support.v4.view.ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(5);
				shadowOf(Looper.getMainLooper()).idle();
				find(screen.getWindow().getDecorView(), R.id.btn_start).performClick();
			} else if (screen instanceof LoginActivity2 && phone != null) {
				((EditText) screen.findViewById(R.id.account)).setText(phone);
				((EditText) screen.findViewById(R.id.pwd)).setText(System.getProperty("password", ""));
				screen.findViewById(R.id.login).performClick();
			}
			Intent next = null;
			for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
				shadowOf(Looper.getMainLooper()).idle();
				next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			}
			if (next == null) {
				break;
			}
			screen = Robolectric.buildActivity(Activity.class.getClassLoader().loadClass(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		}
		System.out.println("Reached: " + screen.getClass().getSimpleName() + " (application " + screen.getApplication().getClass().getSimpleName() + ")");
		System.out.println("Chat server (prosody): " + (ImApi.awaitXmpp() ? "up on "
				+ InetAddress.getByName(XMPPConfig.host).getHostAddress() + ":" + XMPPConfig.port : "did not start"));
	}

	private static View find(View root, int id) {
		if (root.getId() == id && root.isShown()) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void print(Activity screen) {
		StringBuilder text = new StringBuilder();
		texts(screen.getWindow().getDecorView(), text);
		System.out.println("Screen: " + screen.getClass().getSimpleName() + " |" + text);
	}

	private static void texts(View view, StringBuilder out) {
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			out.append(' ').append(((TextView) view).getText()).append(" |");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
