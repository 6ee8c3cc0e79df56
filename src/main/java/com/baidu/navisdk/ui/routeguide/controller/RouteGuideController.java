/*
 * Coordinates the on-screen route guidance. initViews binds an activity and container and creates
 * the main, assist, toolbar, cruise and map sub-views; after that, thin forwarding methods pass
 * data, visibility and the day/night theme to whichever views exist. Overview, route-detail and
 * HUD views are created on demand, and the overview and route-detail views are disposed when
 * hidden. The dialogs are built against the stored activity and are shown only while that activity
 * is not finishing. Timing runs through one shared handler: posted runnables for auto-hide, HUD
 * and post-start work, and message code 1 for the five-second exit countdown.
 */
package com.baidu.navisdk.ui.routeguide.controller;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.navisdk.comapi.routeguide.BNRouteGuider;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.ui.routeguide.BNavigator;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.ui.routeguide.model.ContinueNaviHistoryHelper;
import com.baidu.navisdk.ui.routeguide.model.RGHUDDataModel;
import com.baidu.navisdk.ui.routeguide.model.RGSimpleGuideModel;
import com.baidu.navisdk.ui.routeguide.subview.AssistGuideView;
import com.baidu.navisdk.ui.routeguide.subview.CruiseView;
import com.baidu.navisdk.ui.routeguide.subview.MapGuideView;
import com.baidu.navisdk.ui.routeguide.subview.OverviewView;
import com.baidu.navisdk.ui.routeguide.subview.RouteDetailView;
import com.baidu.navisdk.ui.routeguide.subview.RouteGuideListener;
import com.baidu.navisdk.ui.routeguide.subview.RouteGuideToolbarView;
import com.baidu.navisdk.ui.routeguide.subview.RouteMainView;
import com.baidu.navisdk.ui.routeguide.subview.hud.HudView;
import com.baidu.navisdk.ui.widget.BNCommonProgressDialog;
import com.baidu.navisdk.ui.widget.BNDialog;
import com.baidu.navisdk.ui.widget.NewerGuideDialog;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.navisdk.util.logic.RoutePlanUtil;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;
import com.cyvonix.im.legal.R;

/**
 * Singleton that owns the guidance sub-views, dialogs and delayed tasks. initViews must run before
 * any method that uses mainView, assistView or toolbarView without a null check, such as
 * clearMainAndAssist, pauseAll, updateMainView, resumeMainView and showOverview.
 */
public class RouteGuideController {

  /**
   * Volatile so that the double-checked locking in getInstance hands other threads a fully
   * constructed controller.
   */
  private static volatile RouteGuideController instance = null;

  /**
   * A new dialog is built and stored on every showConfirmDialog call. releaseViews clears it only
   * while the activity is running.
   */
  private BNDialog confirmDialog;

  /**
   * The application context taken from the activity in initViews. It is used for toasts, the
   * compass update, node names and history storage, and is null before initViews and after
   * releaseViews.
   */
  Context context;
  /**
   * Package-private so the handler and listener classes in this package can start activities and
   * check isFinishing. Every dialog show and dismiss path checks it for null first.
   */
  Activity activity;
  private ViewGroup container;

  /**
   * Passed to every sub-view. onExitTimeout, onExitConfirmed and the two menu methods do nothing
   * while it is null.
   */
  private RouteGuideListener routeListener;

  /*
   * sub-views
   */

  RouteMainView mainView = null;
  /**
   * Package-private because GuideMessageHandler pushes code-2 data into it directly.
   */
  AssistGuideView assistView = null;
  RouteGuideToolbarView toolbarView = null;
  CruiseView cruiseView = null;
  MapGuideView mapView = null;
  private HudView hudView = null;
  private OverviewView overviewView = null;
  private RouteDetailView routeDetailView = null;

  private boolean naviActive;
  /**
   * Records the last startHud or stopHud call, independent of whether hudView exists.
   */
  private boolean hudVisible;
  /**
   * Remembered so that overview and route-detail views created later start in the current theme.
   */
  private boolean dayMode = true;

  final Runnable autoHideTask = new AutoHideTask(this);
  private Runnable showTask = new ShowTask(this);

  private Runnable hudTask = new HudTask(this);
  private Runnable delayedTask = new DelayedTask(this);
  private BNDialog guideDialog;

  /*
   * 退出导航 倒计时提示对话框
   */
  BNDialog countdownDialog;

  /**
   * Inflated in showCountdownDialog and rewritten by GuideMessageHandler on each tick. Its text is
   * copied into the dialog message rather than shown as a view.
   */
  TextView countdownText;
  /**
   * Seconds left in the exit countdown. showCountdownDialog resets it to 5, and each code-1
   * message lowers it by one.
   */
  int countdownSeconds = 5;

  private BNCommonProgressDialog progressDialog = null;

  /**
   * The no-argument Handler constructor binds to the looper of the thread that first calls
   * getInstance, so that thread must have a looper, normally the UI thread.
   */
  public Handler handler = new GuideMessageHandler(this);
  private NewerGuideDialog newerGuideDialog;

  /**
   * Attached to the assist view at the end of initViews.
   */
  public AssistGuideView.SubviewListener subviewListener = new SubviewEventListener(this);

  /**
   * Maps a resource id from the simple-guide data to the drawable id placed in the HUD bundle.
   * Several inputs share one output, for example both icon_gcoding and icon_goodat give btn_blue.
   * Any id not listed is returned unchanged.
   */
  private int mapDrawableRes(int resId) {
    switch (resId) {
      case R.drawable.icon_ecard_zcxm:
        return R.drawable.bg_software_group;
      case R.drawable.icon_ecard_zyxx:
        return R.drawable.bg_software_group;
      case R.drawable.icon_emergency_important:
        return R.drawable.bg_splash;
      case R.drawable.icon_emergency_normal:
        return R.drawable.bg_splash;
      case R.drawable.icon_emergency_veryimportant:
        return R.drawable.bt_nobgd;
      case R.drawable.icon_exit:
        return R.drawable.bt_nobgd;
      case R.drawable.icon_gcoding:
        return R.drawable.btn_blue;
      case R.drawable.icon_goodat:
        return R.drawable.btn_blue;
      case R.drawable.icon_have_answer:
        return R.drawable.btn_green;
      case R.drawable.icon_have_question:
        return R.drawable.btn_green;
      case R.drawable.icon_have_taken:
        return R.drawable.btn_read;
      case R.drawable.icon_lable:
        return R.drawable.btn_read;
      case R.drawable.icon_lawyer:
        return R.drawable.btn_shape_blue;
      case R.drawable.icon_license:
        return R.drawable.btn_shape_green;
      case R.drawable.icon_logo:
        return R.drawable.btn_to_regist;
      case R.drawable.icon_lkx:
        return R.drawable.btn_shape_green;
      case R.drawable.icon_main_book:
        return R.drawable.card_divider;
      case R.drawable.icon_main_book_n:
        return R.drawable.card_divider;
      case R.drawable.icon_main_book_p:
        return R.drawable.btn_shape_green;
      case R.drawable.icon_main_canlender:
        return R.drawable.btn_shape_green;
      case R.drawable.icon_main_case:
        return R.drawable.btn_to_regist;
      case R.drawable.icon_main_home:
        return R.drawable.case_type;
      case R.drawable.icon_main_home_n:
        return R.drawable.case_type_select;
      case R.drawable.icon_main_home_p:
        return R.drawable.case_type_select;
      case R.drawable.icon_main_owner:
        return R.drawable.chat_counter_selector;
      case R.drawable.icon_main_search:
        return R.drawable.chat_date_selector;
      case R.drawable.icon_more_normal:
        return R.drawable.chat_date_selector;
      case R.drawable.icon_main_search_n:
        return R.drawable.chat_message_left;
      case R.drawable.icon_main_search_p:
        return R.drawable.chat_message_left;
      case R.drawable.icon_main_question:
        return R.drawable.chat_counter_selector;
      case R.drawable.icon_main_question_n:
        return R.drawable.case_type;
      case R.drawable.icon_marriage:
        return R.drawable.chat_message_right;
      case R.drawable.icon_marriage_select:
        return R.drawable.chat_message_right;
      case R.drawable.icon_more_pressed:
        return R.drawable.chat_tolawyer_selector;
      case R.drawable.icon_more_selector:
        return R.drawable.contacts_normal;
      case R.drawable.icon_new_question:
        return R.drawable.contacts_normal;
      case R.drawable.icon_no_portrait:
        return R.drawable.contacts_pressed;
      case R.drawable.icon_phone_32:
        return R.drawable.chat_tolawyer_selector;
      case R.drawable.icon_personal_question:
        return R.drawable.contacts_pressed;
      case R.drawable.icon_pyq:
        return R.drawable.contacts_selector;
      case R.drawable.icon_qq:
        return R.drawable.contacts_selector;
    }
    return resId;
  }

  /**
   * Views and dialogs are torn down first and activity and context are cleared last, because the
   * dialog branches read activity.isFinishing before dismissing.
   */
  private void releaseViews() {
    if (mainView != null) {
      mainView.dispose();
      mainView = null;
    }

    if (toolbarView != null) {
      toolbarView.dispose();
      toolbarView = null;
    }

    if (cruiseView != null) {
      cruiseView.destroy();
      cruiseView = null;
    }

    mapView = null;

    if (overviewView != null) {
      overviewView.dispose();
      overviewView = null;
    }

    routeListener = null;

    // Dismiss errors are ignored, and the reference is dropped whether or not the dismiss ran.
    if (countdownDialog != null) {
      if (activity != null && !activity.isFinishing()) {
        try {
          countdownDialog.dismiss();
        } catch (Exception e) {}
      }
      countdownDialog = null;
    }

    countdownText = null;

    // If the activity is null or finishing, the confirm and progress references are left set,
    // unlike the countdown and newer-guide dialogs.
    if (confirmDialog != null) {
      if (activity != null && !activity.isFinishing()) {
        if (confirmDialog.isShowing()) {
          confirmDialog.dismiss();
        }
        confirmDialog = null;
      }
    }

    if (progressDialog != null) {
      if (activity != null && !activity.isFinishing()) {
        if (progressDialog.isShowing()) {
          progressDialog.dismiss();
        }
        progressDialog = null;
      }
    }

    if (hudView != null) {
      hudView.hide();
    }
    hudView = null;

    if (newerGuideDialog != null) {
      if (activity != null && !activity.isFinishing()) {
        newerGuideDialog.dismiss();
      }
      newerGuideDialog = null;
    }

    if (routeDetailView != null) {
      routeDetailView.dispose();
      routeDetailView = null;
    }
    activity = null;
    context = null;
  }

  /**
   * The unsynchronized first read skips the lock once the instance exists. The second read inside
   * the lock stops two threads from each creating one.
   */
  public static RouteGuideController getInstance() {
    if (instance == null) {
      synchronized (RouteGuideController.class) {
        if (instance == null) {
          instance = new RouteGuideController();
        }
      }
    }
    return instance;
  }

  /**
   * After the release the field is cleared, so the next getInstance builds a new controller with a
   * new handler and new tasks.
   */
  public static void destroy() {
    if (instance != null) {
      synchronized (RouteGuideController.class) {
        if (instance != null) {
          instance.releaseViews();
        }
      }
    }
    instance = null;
  }

  public void onStartGuide() {}

  public void onResumeGuide() {}

  public void onPauseGuide() {}

  public void onExitGuide() {}

  public boolean isNaviActive() {
    return naviActive;
  }

  /**
   * Called by GuideMessageHandler when the countdown reaches 0.
   */
  public void onExitTimeout() {
    if (routeListener != null) {
      routeListener.onExitDialogTimeOut();
    }
  }

  public void onRouteStateChanged(int state) {}

  public void onRouteUpdate(Bundle bundle) {}

  public void onEnterCruise() {}

  public void onExitConfirmed() {
    if (routeListener != null) {
      routeListener.onExitDialogConfirm();
    }
  }

  public void showRouteDetail() {
    if (routeListener != null) {
      routeListener.onMenuSelectedRouteDetail();
    }
  }

  public void showRoutePlan() {
    if (routeListener != null) {
      routeListener.onMenuSelectedRoutePlan();
    }
  }

  /**
   * Package-private for GuideMessageHandler. If the activity is null or finishing, nothing is
   * dismissed and the reference stays set.
   */
  final void dismissCountdownDialog() {
    if (countdownDialog != null) {
      if (activity != null && !activity.isFinishing()) {
        if (countdownDialog.isShowing()) {
          try {
            countdownDialog.dismiss();
          } catch (Exception e) {
            LogUtil.e("test", e.toString());
          }
        }
        countdownDialog = null;
      }
    }
  }

  /**
   * The dialog object is kept, so showProgressDialog can reuse it.
   */
  public void dismissProgressDialog() {
    if (progressDialog != null) {
      if (activity != null && !activity.isFinishing()) {
        progressDialog.dismiss();
      }
    }
  }

  public void clearMainAndAssist() {
    mainView.hide();
    assistView.hide();
  }

  /**
   * A view is created and shown only when none exists, so repeated calls just reshow the toolbar.
   * The toolbar call has no null check and needs initViews.
   */
  public void showOverview() {
    if (overviewView == null) {
      overviewView = new OverviewView(activity, container, routeListener);
      overviewView.show();
      overviewView.setDayMode(dayMode);
    }
    toolbarView.show();
  }

  /**
   * Disposing and dropping the view makes the next showOverview build a new one with the current
   * routeListener and dayMode.
   */
  public void hideOverview() {

    if (overviewView != null) {
      overviewView.hide();
      overviewView.dispose();

      overviewView = null;
    }
  }

  public void pauseOverview() {
    if (overviewView != null) {
      overviewView.pause();
    }
  }

  public void resumeOverview() {
    if (overviewView != null) {
      overviewView.resume();
    }
  }

  public void updateMainView() {
    mainView.update();
  }

  /**
   * Only re-lays out an existing HUD while hudVisible is true. It neither creates nor shows the
   * view.
   */
  public void showHudIfActive() {
    if (hudVisible) {
      if (hudView != null) {
        hudView.refreshLayout();
      }
    }
  }

  public void refreshOverview() {
    if (overviewView != null) {
      overviewView.refresh();
    }
  }

  public void pauseRouteDetail() {
    if (routeDetailView != null) {
      routeDetailView.pause();
    }
  }

  /**
   * Posts delayedTask after 300 ms. Unlike the auto-hide and HUD tasks, an earlier post is not
   * removed, so repeated calls queue repeated runs.
   */
  public void postDelayedTask() {
    if (handler != null && delayedTask != null) {
      handler.postDelayed(delayedTask, 300);
    }
  }

  /**
   * Created only when absent, so a second call while it exists has no effect until
   * hideRouteDetailView disposes it.
   */
  public void showRouteDetailView() {
    if (routeDetailView == null) {
      routeDetailView = new RouteDetailView(activity, container, routeListener);
      routeDetailView.show();
      routeDetailView.setDayMode(dayMode);
    }
  }

  public void hideRouteDetailView() {
    if (routeDetailView != null) {
      routeDetailView.hide();
      routeDetailView.dispose();
      routeDetailView = null;
    }
  }

  /**
   * Builds the HUD bundle from simple-guide data. hud_remaindist holds the remaining distance
   * formatted with Chinese units, hud_resid the icon mapped by mapDrawableRes, hud_nextroad the
   * road name, and hud_head_angle the heading copied from the HUD data model. A missing
   * remain_dist reads as 0 and is still formatted, while resid and road_name are added only when
   * present.
   */
  public Bundle convertSimpleToHud(Bundle simpleGuideBundle) {
    LogUtil.e("RouteGuide", "simpleGuideToHUD");
    Bundle bundle = new Bundle();
    int remainDist = simpleGuideBundle.getInt("remain_dist");
    StringBuffer distStringBuffer = new StringBuffer();
    RoutePlanUtil.formatDistance(remainDist, RoutePlanUtil.UnitLangEnum.ZH, distStringBuffer);

    if (distStringBuffer != null) {
      LogUtil.e("hud", "containKey RemainDist");
      bundle.putString("hud_remaindist", distStringBuffer.toString());
    }
    if (simpleGuideBundle.containsKey("resid")) {
      LogUtil.e("hud", "containKey ResId");
      int resid = simpleGuideBundle.getInt("resid");
      bundle.putInt("hud_resid", mapDrawableRes(resid));
    }

    if (simpleGuideBundle.containsKey("road_name")) {
      LogUtil.e("hud", "containKey RoadName");
      bundle.putString("hud_nextroad",
        simpleGuideBundle.getString("road_name"));
    }

    bundle.putString("hud_head_angle",
        RGHUDDataModel.getInstance().getData().getString("hud_head_angle"));
    
    return bundle;
  }

  
  /**
   * Shows the toolbar and main panel now and hides them through autoHideTask after delay ms.
   * Removing the pending run first makes each call restart the timer: calls with 5000 at t=0 and
   * t=2000 give one run at t=7000.
   */
  public void scheduleAutoHide(int delay) {
    if (toolbarView != null) {
      toolbarView.show();
    }
    if (mainView != null) {
      mainView.showPanel();
    }
    if (handler != null && autoHideTask != null) {
      handler.removeCallbacks(autoHideTask);
      handler.postDelayed(autoHideTask, delay);
    }
  }

  public void cancelAutoHide() {
    if (handler != null && autoHideTask != null) {
      handler.removeCallbacks(autoHideTask);
    }
  }

  /**
   * Exceptions from the map view are swallowed, so a failure here does not stop initRouteData.
   */
  public void setMapPosition(final int x, final int y) {
    try {
      if (mapView != null) {
        mapView.setPosition(x, y);
      }
    } catch (Exception e) {// do nothing
    }
  }

  /**
   * The context field keeps the application context, not the activity. Every view gets the same
   * listener. The assist view must be created before its subview listener is set on the last line,
   * and the container's touch listener is replaced by ContainerTouchListener.
   */
  public void initViews(Activity activity, ViewGroup container, MapGLSurfaceView mapView,
      RouteGuideListener listener) {
    this.context = activity.getApplicationContext();
    this.activity = activity;

    this.container = container;
    this.routeListener = listener;
    this.mainView = new RouteMainView(this.activity, this.container, listener);
    this.assistView = new AssistGuideView(this.context, this.container, listener);
    this.toolbarView = new RouteGuideToolbarView(this.context, this.container, listener);
    this.cruiseView = new CruiseView(this.activity, this.container, listener);
    this.mapView = new MapGuideView(this.activity, mapView, listener);
    this.container.setOnTouchListener(new ContainerTouchListener(this));
    assistView.setSubviewListener(subviewListener);
  }

  /**
   * While the state machine is in SpaceSearch the views are not notified, but the compass position
   * is updated in every state. In the HUD state a visible HUD is also re-laid out.
   */
  public void onConfigurationChanged(Configuration newConfig) {
    if (!"SpaceSearch".equals(RouteGuideFSM.getInstance().getCurrentState())) {
      if (cruiseView != null) {
        cruiseView.onConfigurationChanged(newConfig);
      }
      if ("HUD".equals(RouteGuideFSM.getInstance().getCurrentState())) {
        showHudIfActive();
      }
      if (assistView != null) {
        assistView.onConfigurationChanged(newConfig);
      }
    }
    BNavigator.getInstance().updateCompassLocation(this.context);
  }

  public void updateMapText(String text) {
    try {
      if (mapView != null) {
        mapView.setText(text);
      }
    } catch (Exception e) {// do nothing
    }
  }

  /**
   * Ignored unless the global pRGRoadConditionEnable flag is set.
   */
  public void setRoadConditionEnabled(boolean enableRoadCondition) {
    if (BNavConfig.pRGRoadConditionEnable && toolbarView != null) {
      toolbarView.setRoadConditionVisible(enableRoadCondition);
    }
  }

  public void setTrafficEnabled(boolean enableTraffic) {
    if (toolbarView != null) {
      toolbarView.setPanelVisible(enableTraffic);
    }

  }

  public void setTrafficVisible(boolean visible) {
    if (toolbarView != null) {
      toolbarView.setPauseButtonVisible(visible);
    }
  }

  public void setTrafficFlag(boolean isTraffic) {
    if (toolbarView != null) {
      toolbarView.setSpeedButtonVisible(isTraffic);
    }
  }

  public void refreshTraffic() {
    if (toolbarView != null) {
      toolbarView.refresh();
    }
  }

  /**
   * Ignored unless the global pRGNetRefreshEnable flag is set.
   */
  public void setNetRefreshEnabled(boolean enableNetRefresh) {
    if (BNavConfig.pRGNetRefreshEnable && toolbarView != null) {
      toolbarView.setNetRefreshVisible(enableNetRefresh);
    }
  }

  public void setTrafficProgress(int value) {
    if (toolbarView != null) {
      toolbarView.setProgress(value);
    }
  }

  public void setOverviewVisible(boolean visible) {
    if (overviewView != null) {
      overviewView.setVisible(visible);
    }
  }

  public void setOverviewIndex(int index) {
    if (overviewView != null) {
      overviewView.setIndex(index);
    }
  }

  /**
   * Built once and reused, so it stays tied to the activity present on the first call until
   * dismissGuideDialog clears it. The first button opens location settings and the second shows a
   * toast. A failing show is logged, not thrown.
   */
  public void showGuideDialog() {
    if (guideDialog == null) {
      guideDialog = new BNDialog(activity)
        .setTitleText(JarUtils.getResources().getString(R.dimen.abc_action_bar_subtitle_bottom_margin))
        .setContentMessage(JarUtils.getResources().getString(R.dimen.default_title_indicator_text_size))
            .setFirstBtnText(
                JarUtils.getResources().getString(R.dimen.default_title_indicator_title_padding))
            .setOnFirstBtnClickListener(new LocationSettingsClickListener(this))
            .setSecondBtnText(JarUtils.getResources().getString(R.dimen.abc_action_button_min_width)) 
            .setOnSecondBtnClickListener(new ToastClickListener(this));
    }
    if (activity != null && !activity.isFinishing()) {
      try {
        guideDialog.show();
      } catch (Exception e) {
        LogUtil.e("RouteGuide", "dialog show failed because activity is NOT running!");
      }
    }
  }

  /**
   * The reference is dropped only while the activity is running, so the next showGuideDialog then
   * builds a new dialog.
   */
  public void dismissGuideDialog() {
    if (guideDialog != null) {
      if (activity != null && !activity.isFinishing()) {
        if (guideDialog.isShowing()) {
          guideDialog.dismiss();
        }
        guideDialog = null;
      }
    }
  }

  public void pauseAll() {
    mainView.hide();
    assistView.hide();
    toolbarView.hide();
  }

  public void resumeMainView() {
    mainView.resume();
  }

  public void startCruise() {
    if (cruiseView != null) {
      cruiseView.start();
    }
  }

  public void stopCruise() {
    if (cruiseView != null) {
      cruiseView.stop();
    }
  }

  public void updateCruiseData(Bundle bundle) {
    if (cruiseView != null) {
      cruiseView.updateData(bundle);
    }
  }

  /**
   * Returns false when no cruise view exists, as before initViews or after destroy.
   */
  public boolean isCruiseViewHit(String x, String y) {
    if (null != cruiseView) {
      return cruiseView.isHit(x, y);
    } else {
      return false;
    }
  }

  /**
   * hudVisible is set even when no HUD view exists or the activity is finishing, so isHudVisible
   * reports the requested state rather than what is on screen.
   */
  public void startHud() {
    if (hudView != null) {
      if (activity != null && !activity.isFinishing()) {
        hudView.show();
      }
    }
    hudVisible = true;
  }

  public void stopHud() {
    if (hudView != null) {
      if (activity != null && !activity.isFinishing()) {
        hudView.hide();
      }

    }
    hudVisible = false;
  }
/**
 * 是否正在展示hud，返回true，则正在展示，返回false，则没有展示
 * */
  public boolean isHudVisible() {
    return hudVisible;
  }

  /**
   * The mode is stored first, so views created later by showOverview or showRouteDetailView pick
   * it up.
   */
  public void setDayMode(boolean isDay) {
    this.dayMode = isDay;
    if (mainView != null) {
      mainView.setDayMode(isDay);
    }
    if (toolbarView != null) {
      toolbarView.applyTheme(isDay);
    }
    if (overviewView != null) {
      overviewView.setDayMode(dayMode);
    }
    if (routeDetailView != null) {
      routeDetailView.setDayMode(dayMode);
    }
  }

  /*
   * Creates the HUD view once and fills it with the current simple guide data.
   */
  public void initHudView() {
    if (hudView == null) {
      hudView = new HudView(activity, container);
      Bundle simpleGuideBundle = RGSimpleGuideModel.sSimpleGuideBundle;
      // Reads the static bundle that initRouteData fills. Keys it lacks read as 0.
      int remainDist = simpleGuideBundle.getInt("remain_dist");
      int startDist = simpleGuideBundle.getInt("start_dist");
      Bundle bundle = convertSimpleToHud(RGSimpleGuideModel.getInstance().getData(1, remainDist, startDist));
      RouteGuideController.getInstance().updateHudData(bundle);
    }
  }

  public void updateHudData(final Bundle bundle) {
    if (this.hudView != null) {
      this.hudView.updateData(bundle);
    }
  }

  public void updateAssistGuide(Bundle bundle) {
    if (this.assistView != null) {
      this.assistView.updateData(bundle);
    }
  }

  public void updateMainViewData(Bundle bundle) {
    if (mainView != null) {
      mainView.updateData(bundle);
    }
  }

  /**
   * A duration of -1 is skipped and leaves the main view unchanged.
   */
  public void setMainViewValue(int duration) {
    if (duration != -1) {
      if (mainView != null) {
        mainView.updateValue(duration);
      }
    }
  }

  /**
   * One dialog is reused across calls. Each call resets its message and makes it cancelable, then
   * shows it only if it is not showing and the activity is running. The same instance is returned
   * even when it was not shown.
   */
  public BNCommonProgressDialog showProgressDialog(String msg) {
    if (progressDialog == null) {
      progressDialog = new BNCommonProgressDialog(activity);
    }
    if (progressDialog != null) {
      progressDialog.setMessage(msg).setCancelable(true);
    }
    if (!progressDialog.isShowing()) {
      if (activity != null && !activity.isFinishing()) {
        try {
          progressDialog.show();
        } catch (Exception e) {}
      }
    }
    return progressDialog;
  }

  /**
   * Does nothing without an activity. The message text is chosen by pRGLocateMode == 2, and a new
   * dialog object is stored on each call.
   */
  public void showConfirmDialog() {
    if (activity != null) {
      confirmDialog = new BNDialog(activity)
        .enableBackKey(true)
        .setTitleText(JarUtils.getResources().getString(R.dimen.abc_action_bar_subtitle_bottom_margin))
        .setContentMessage(
          (BNavConfig.pRGLocateMode == 2)
              ? JarUtils.getResources().getString(R.dimen.abc_action_bar_subtitle_top_margin)
            : JarUtils.getResources().getString(R.dimen.abc_action_bar_subtitle_text_size))
        .setSecondBtnText(JarUtils.getResources().getString(R.dimen.abc_action_bar_icon_vertical_padding))
        .setOnSecondBtnClickListener(new ConfirmDialogSecondClickListener(this)) 
        .setFirstBtnText(JarUtils.getResources().getString(R.dimen.abc_action_button_min_width))
        .setOnFirstBtnClickListener(new ConfirmDialogFirstClickListener(this));

      if (!confirmDialog.isShowing()) {
        if (activity != null && !activity.isFinishing()) {
          confirmDialog.show();
        }
      }
    }
  }

  /**
   * Follows the same restart rule as scheduleAutoHide: the pending hudTask is removed before it is
   * posted again.
   */
  public void scheduleHudTask(int delay) {
    if (handler != null && hudTask != null) {
      handler.removeCallbacks(hudTask);
      handler.postDelayed(hudTask, delay);
    }
  }

  public void cancelHudTask() {
    if (handler != null && hudTask != null) {
      handler.removeCallbacks(hudTask);
    }
  }

  /**
   * runOnUiThread runs showTask at once when called on the UI thread and posts it otherwise. It
   * needs a non-null activity even though only the handler and task are checked.
   */
  public void postShowTask() {
    if (handler != null && showTask != null) {
      activity.runOnUiThread(showTask);
    }
  }

  /**
   * Requires initViews, because mainView and context are used, and a RoutePlanModel in the data
   * engine. The step order matters: the shared bundle is filled before mainView reads it, and
   * sNavNodeList is set before the background thread starts.
   */
  public void initRouteData() {
    int moduleOption = LocationProvider.getInstance().getModuleOption();
    int x = LocationProvider.getInstance().getX();
    int y = LocationProvider.getInstance().getY();
    String cityName = LocationProvider.getInstance().getCityName();
    int cityCode = LocationProvider.getInstance().getCityCode();
    Bundle bundle =
        RGSimpleGuideModel.getInstance().getDataFromRouteResult(cityCode, y, cityName, moduleOption,
            moduleOption);
    // putAll merges into the static bundle, so keys from earlier calls that this result lacks are
    // kept.
    RGSimpleGuideModel.sSimpleGuideBundle.putAll(bundle);

    mainView.initData(RGSimpleGuideModel.sSimpleGuideBundle);

    RoutePlanModel planModel =
      (RoutePlanModel) NaviDataEngine.getInstance().getModel("RoutePlanModel");

    setMapPosition(x, y);

    // 初始化终点位置
    RoutePlanNode endNode = planModel.getEndNode();
    if (endNode != null) {
      updateMapText(planModel.getNodeName(context, endNode, false));
    }

    // 设置历史点
    RoutePlanModel.sNavNodeList = planModel.getRouteInput();

    // 在后台
    new Thread(new BackgroundRouteTask(this)).start();
  }

  /**
   * Clears all stored history, then re-adds every node of sNavNodeList except index 0. For nodes
   * [start, via, end] it stores via and end, and a list of one or zero nodes leaves the history
   * empty.
   */
  final void refreshHistory() {
    ContinueNaviHistoryHelper.getInstance(context).clearAllHistories();
    for (int i = 1; i < RoutePlanModel.sNavNodeList.size(); i++) {
      ContinueNaviHistoryHelper.getInstance(context).addHistory(RoutePlanModel.sNavNodeList.get(i));
    }
  }

  /**
   * Starts the native route guide, then posts PostStartGuideTask 500 ms later on the shared
   * handler. The try only logs a failure to post.
   */
  public void startNavigation() {
    RouteGuideController.getInstance().onStartGuide();

    BNRouteGuider.getInstance().startRouteGuide();

    try {
      handler.postDelayed(new PostStartGuideTask(this), 500);
    } catch (Exception e) {
      LogUtil.e("test", e.toString());
    }
  }

  public void startAssist() {
    if (assistView != null) {
      assistView.start();
    }
  }

  public void stopAssist() {
    if (assistView != null) {
      assistView.stop();
    }
  }

  /*
   * 倒计时+自动退出机制
   */
  public void showCountdownDialog() {
    // Resets the count to 5 on every call, so showing the dialog again restarts the countdown from
    // the beginning.
    countdownSeconds = 5;
    this.countdownText = (TextView) JarUtils.inflate(this.activity, R.layout.abc_action_bar_view_list_nav_layout, null);
    this.countdownText.setText(JarUtils.getResources().getString(
      (BNavConfig.pRGLocateMode == 2) ? R.dimen.font_hint : R.dimen.chat_date, countdownSeconds));
    // Any earlier countdown dialog is closed before the new one replaces the reference.
    dismissCountdownDialog();
    this.countdownDialog = new BNDialog(activity)
      .enableBackKey(true)
      .setTitleText(JarUtils.getResources().getString(R.dimen.abc_action_bar_subtitle_bottom_margin))
      .setContentMessage(this.countdownText.getText().toString())
      .setFirstBtnText(JarUtils.getResources().getString(R.dimen.abc_action_bar_icon_vertical_padding))
      .setOnFirstBtnClickListener(new CountdownDialogClickListener(this));
    if (!countdownDialog.isShowing()) {
      if (activity != null && !activity.isFinishing()) {
        try {
          countdownDialog.show();
        } catch (WindowManager.BadTokenException e) {
          LogUtil.e("RouteGuide", "dialog show failed because activity is NOT running!");
        }
      }
    }
    // Clearing pending code-1 messages before the first tick keeps a single countdown chain, even
    // when one is already running.
    handler.removeMessages(1);
    handler.sendEmptyMessageDelayed(1, 1000);
  }
}
