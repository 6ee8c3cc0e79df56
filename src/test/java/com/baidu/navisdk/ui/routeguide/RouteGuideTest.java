package com.baidu.navisdk.ui.routeguide;

import static com.cyvonix.im.legal.TestSupport.shown;
import static com.cyvonix.im.legal.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.navisdk.comapi.routeguide.BNRouteGuider;
import com.baidu.navisdk.demo.RouteGuideDemoActivity;
import com.baidu.navisdk.ui.routeguide.controller.LocationProvider;
import com.baidu.navisdk.ui.routeguide.controller.MapStatusController;
import com.baidu.navisdk.ui.routeguide.controller.RouteGuideController;
import com.baidu.navisdk.ui.routeguide.model.RGHUDDataModel;
import com.baidu.navisdk.ui.routeguide.model.RGSimpleGuideModel;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.baidu.nplatform.comjni.tools.JNITools;
import com.cyvonix.im.legal.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Route guidance through the example host: toolbar, exit dialogs, buttons, theme, HUD, location guide. */
@RunWith(RobolectricTestRunner.class)
public class RouteGuideTest {

	@Before
	public void resetEngine() {
		RouteGuideController.destroy();
		BNRouteGuider.getInstance().stopRouteGuide();
		MapStatusController.getInstance().showRoadCondition(false);
	}

	/** Starts guidance (1 = GPS, 2 = simulated) the way the host does. */
	private static RouteGuideDemoActivity start(int mode) {
		return Robolectric.buildActivity(RouteGuideDemoActivity.class, new Intent().putExtra("locate_mode", mode))
				.setup().get();
	}

	/** Started and the toolbar up (it shows 500 ms after the start). */
	private static RouteGuideDemoActivity started(int mode) {
		RouteGuideDemoActivity activity = start(mode);
		idle(600);
		return activity;
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static int res(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	private static int icon(View button) {
		return res(((ImageView) button).getDrawable());
	}

	@Test
	public void toolbarShowsAfterStartHidesItselfAndATouchBringsItBack() {
		RouteGuideDemoActivity activity = start(1);
		assertTrue(BNRouteGuider.getInstance().isStarted());
		View exit = activity.findViewById(R.color.peru);
		assertFalse(exit.isShown());
		idle(600);
		assertTrue(exit.isShown());
		assertEquals("退出 has a picture", R.drawable.icon_exit, icon(exit));
		assertEquals("定位 has a picture", R.drawable.icon_gcoding, icon(shown(activity, R.color.sienna)));
		idle(5000);
		assertFalse(exit.isShown());
		View container = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertTrue(exit.isShown());
		idle(5100);
		assertFalse(exit.isShown());
	}

	@Test
	public void exitDialogCancelsOrEndsGuidanceAndTheCountdownTimesOutOrExitsAtOnce() {
		RouteGuideDemoActivity activity = started(1);
		shown(activity, R.color.peru).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("确定退出导航吗？", text(dialog, android.R.id.message));
		dialog.findViewById(android.R.id.button1).performClick();
		assertFalse(dialog.isShowing());
		assertNull(activity.exitReason);
		assertTrue(BNRouteGuider.getInstance().isStarted());

		RouteGuideController.getInstance().showCountdownDialog();
		dialog = ShadowDialog.getLatestDialog();
		for (int seconds = 5; seconds > 0; seconds--) {
			assertEquals("已到达目的地，" + seconds + "秒后自动退出导航", text(dialog, android.R.id.message));
			assertNull(activity.exitReason);
			idle(1000);
		}
		assertFalse(dialog.isShowing());
		assertEquals("timeout", activity.exitReason);

		activity = started(1);
		RouteGuideController.getInstance().showCountdownDialog();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(android.R.id.button1).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("confirm", activity.exitReason);

		activity = started(2);
		shown(activity, R.color.peru).performClick();
		dialog = ShadowDialog.getLatestDialog();
		assertEquals("确定退出模拟导航吗？", text(dialog, android.R.id.message));
		assertEquals("退出导航", text(dialog, android.R.id.button2));
		dialog.findViewById(android.R.id.button2).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("confirm", activity.exitReason);
		assertTrue(activity.isFinishing());
		assertFalse(BNRouteGuider.getInstance().isStarted());
	}

	@Test
	public void simulationButtonsPauseChangeSpeedAndRecentreTheMap() {
		RouteGuideDemoActivity activity = started(2);
		View pause = shown(activity, R.color.darkgoldenrod);
		pause.performClick();
		assertTrue(BNRouteGuider.getInstance().isPaused());
		assertEquals(R.drawable.bg_login, icon(pause));
		pause.performClick();
		assertFalse(BNRouteGuider.getInstance().isPaused());
		assertEquals(R.drawable.bg_ecard_title_1, icon(pause));

		View speed = shown(activity, R.color.firebrick);
		int[] speeds = {20, 40, 60};
		int[] icons = {R.drawable.icon_contacts, R.drawable.icon_cross, R.drawable.icon_case_2};
		for (int i = 0; i < 3; i++) {
			speed.performClick();
			assertEquals(speeds[i], BNRouteGuider.getInstance().getGuidanceSpeed());
			assertEquals(icons[i], icon(speed));
		}

		LocationProvider.getInstance().setCurrentLocation(new GeoPoint(11639747, 3990882));
		MapStatusController.getInstance().getMapStatus()._Rotation = 90;
		shown(activity, R.color.sienna).performClick();
		Bundle car = JNITools.LL2MC(116.39747, 39.90882);
		MapStatus map = MapStatusController.getInstance().getMapStatus();
		assertEquals(car.getInt("MCx"), map._CenterPtX);
		assertEquals(car.getInt("MCy"), map._CenterPtY);
		assertEquals(0, map._Rotation);
	}

	@Test
	public void gpsButtonsToggleRoadConditionAndRefreshWithAFirstUseGuide() {
		RouteGuideDemoActivity activity = started(1);
		assertFalse(activity.findViewById(R.color.darkgoldenrod).isShown());
		View its = shown(activity, R.color.greenyellow);
		its.performClick();
		assertTrue(MapStatusController.getInstance().isRoadConditionShown());
		assertEquals("实时路况已开启", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.abc_ic_clear_holo_light, icon(its));
		its.performClick();
		assertFalse(MapStatusController.getInstance().isRoadConditionShown());
		assertEquals("实时路况已关闭", ShadowToast.getTextOfLatestToast());

		int refreshes = BNRouteGuider.getInstance().getRefreshCount();
		shown(activity, R.color.powderblue).performClick();
		assertEquals(refreshes + 1, BNRouteGuider.getInstance().getRefreshCount());

		shown(activity, R.color.lightsteelblue);
		shown(activity, R.color.paleturquoise).performClick();
		assertFalse(activity.findViewById(R.color.lightsteelblue).isShown());
		activity = started(1);
		shown(activity, R.color.powderblue);
		assertFalse(activity.findViewById(R.color.lightsteelblue).isShown());
	}

	@Test
	public void withoutNetworkRoadConditionAndRefreshOnlyWarn() {
		RouteGuideDemoActivity activity = started(1);
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		int toasts = ShadowToast.shownToastCount();
		shown(activity, R.color.greenyellow).performClick();
		assertFalse(MapStatusController.getInstance().isRoadConditionShown());
		assertEquals(R.drawable.abc_ic_clear, icon(activity.findViewById(R.color.greenyellow)));
		int refreshes = BNRouteGuider.getInstance().getRefreshCount();
		shown(activity, R.color.powderblue).performClick();
		assertEquals(refreshes, BNRouteGuider.getInstance().getRefreshCount());
		assertEquals(toasts + 2, ShadowToast.shownToastCount());
		assertEquals("网络不可用，请检查网络连接", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void nightModeRethemesTheToolbarAndTheHudShowsGuidance() {
		RouteGuideDemoActivity activity = started(2);
		RouteGuideController controller = RouteGuideController.getInstance();
		View exit = shown(activity, R.color.peru);
		View pause = shown(activity, R.color.darkgoldenrod);
		controller.setDayMode(false);
		assertEquals(R.drawable.abc_ab_solid_light_holo, res(exit.getBackground()));
		assertEquals(R.drawable.bg_lawyer_group, icon(pause));
		assertEquals(R.drawable.icon_comment, icon(shown(activity, R.color.firebrick)));
		controller.setDayMode(true);
		assertEquals(R.drawable.abc_ab_stacked_solid_dark_holo, res(exit.getBackground()));
		assertEquals(R.drawable.bg_ecard_title_1, icon(pause));

		Bundle guide = RGSimpleGuideModel.sSimpleGuideBundle;
		guide.putInt("remain_dist", 1500);
		guide.putInt("resid", R.drawable.icon_main_home);
		guide.putString("road_name", "长安街");
		RGHUDDataModel.getInstance().getData().putString("hud_head_angle", "90");
		controller.initHudView();
		controller.startHud();
		ViewGroup container = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		TextView hud = (TextView) container.getChildAt(container.getChildCount() - 1);
		assertTrue(hud.isShown());
		assertEquals("1.5公里 长安街 90", hud.getText().toString());
		assertEquals(R.drawable.case_type, res(hud.getCompoundDrawables()[0]));
		controller.stopHud();
		assertFalse(hud.isShown());
	}

	@Test
	public void locationGuideOpensSettingsOrWarnsAndProgressDialogShowsAndCloses() {
		RouteGuideDemoActivity activity = started(1);
		RouteGuideController controller = RouteGuideController.getInstance();
		controller.showGuideDialog();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("定位服务未开启，请打开GPS定位后再导航", text(dialog, android.R.id.message));
		assertEquals("去设置", text(dialog, android.R.id.button1));
		dialog.findViewById(android.R.id.button1).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

		Dialog progress = controller.showProgressDialog("正在计算路线");
		assertTrue(progress.isShowing());
		assertEquals("正在计算路线", text(progress, android.R.id.message));
		controller.dismissProgressDialog();
		assertFalse(progress.isShowing());

		// no settings screen to open, or skipped: a warning
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		controller.showGuideDialog();
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
		assertEquals("无法打开定位设置", ShadowToast.getTextOfLatestToast());
		controller.showGuideDialog();
		dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(android.R.id.button2).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("未开启定位，导航可能不准确", ShadowToast.getTextOfLatestToast());
	}
}
