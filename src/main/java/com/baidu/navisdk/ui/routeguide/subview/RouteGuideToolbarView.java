/*
 * Builds and drives the route-guidance toolbar. The constructor looks up its buttons in the given
 * parent view and attaches one listener object per button. It also picks the initial button set
 * from BNavConfig.pRGLocateMode: mode 2 gets pause and speed buttons, and any other mode sets up
 * the network refresh and road-condition buttons instead. The listeners call back into
 * package-private methods here, which flip small state fields (pauseState, guidanceSpeedMode,
 * itsEnabled) and swap icons. showWithAnimation, hideWithAnimation and applyTheme later re-read
 * that state and the same BNavConfig flags, so icons and visibility keep matching it, while
 * isDayMode picks one drawable from each day/night pair.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.baidu.navisdk.comapi.routeguide.BNRouteGuider;
import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.ui.routeguide.controller.LocationProvider;
import com.baidu.navisdk.ui.routeguide.controller.MapStatusController;
import com.baidu.navisdk.ui.routeguide.controller.RouteGuideController;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.util.common.BNStatisticsManager;
import com.baidu.navisdk.util.common.NetworkUtils;
import com.baidu.navisdk.util.common.PreferenceHelper;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.baidu.nplatform.comjni.tools.JNITools;
import com.cyvonix.im.legal.R;

public class RouteGuideToolbarView extends BaseSubView {
	/**
	 * 加载进度条
	 */
	private ProgressBar loadingProgressBar;

	/**
	 * 左按钮，图标随显示模式切换
	 */
	private ImageButton leftButton;
	/**
	 * 暂停按钮，用于暂停和恢复全程引导
	 */
	private ImageButton pauseButton;
	/**
	 * Created in the constructor; showWithAnimation shows it and hideAuxiliaryViews hides it,
	 * together with panelHelper.
	 */
	private RouteCardHelper routeCardHelper;
	/**
	 * Its view starts invisible; show, dismiss and theming of it are driven from this class's
	 * show, hide and applyTheme methods.
	 */
	private PanelHelper panelHelper;
	/**
	 * 退出按钮
	 */
	private ImageButton exitButton;
	/**
	 * 全程速度切换按钮
	 */
	private ImageButton speedModeButton;
	/**
	 * 设置全程播报速度标志
	 */
	private int guidanceSpeedMode = 1;
	/**
	 * 设置全程引导暂停恢复
	 */
	private int pauseState = 1;
	/**
	 * 设置显示模式标志，默认0
	 */
	int displayMode;
	/**
	 * Starts true, so the constructor always picks the first drawable of each pair; only
	 * applyTheme changes it.
	 */
	private boolean isDayMode = true;

	/**
	 * Copy of the NAVI_ITS_ON_OFF preference, read in initRoadConditionButton and changed by
	 * toggleRoadCondition; updateRoadConditionIcon draws from it.
	 */
	private boolean itsEnabled = false;
	Context context;

	private ImageView netRefreshIcon;

	/**
	 * Lets only the first setMode call that matches mode 1 or 2 send a statistics event; mode 3
	 * does not clear it.
	 */
	private boolean firstShow = true;

	/**
	 * Each view looked up here is used right away without a null check, so parentView must contain
	 * every view needed by the active locate mode.
	 */
	public RouteGuideToolbarView(Context context, View parentView,
			RouteGuideListener listener) {
		this.context = context;
		this.listener = listener;

		routeCardHelper = new RouteCardHelper(context, parentView);

		// 左按钮
		leftButton = (ImageButton) parentView
				.findViewById(R.color.sienna);
		// Left button, panel and exit button all start hidden and are revealed by
		// showWithAnimation.
		leftButton.setVisibility(View.INVISIBLE);

		// 加载控件
		loadingProgressBar = (ProgressBar) parentView
				.findViewById(R.color.darkorchid);
		loadingProgressBar.setVisibility(View.GONE);

		// The listener gets this toolbar so its clicks can call back into the package-private
		// methods here.
		leftButton.setOnClickListener(new LeftButtonClickListener(this, context));

		panelHelper = new PanelHelper(context, parentView);
		panelHelper.getView().setVisibility(View.INVISIBLE);
		panelHelper.setListener(new PanelClickListener(this));

		// 暂停/继续按钮
		pauseButton = (ImageButton) parentView
				.findViewById(R.color.darkgoldenrod);
		// The listener calls togglePause, resetHideTimer or onSpaceSearchClick on this toolbar,
		// depending on FSM state and locate mode.
		pauseButton.setOnClickListener(new PauseButtonClickListener(this, context));
		// In mode 2 the button starts visible with the icon pair that pauseState 1 uses elsewhere;
		// other modes give it a different pair and keep it hidden.
		if (BNavConfig.pRGLocateMode == 2) {
			pauseButton.setImageDrawable(this.isDayMode ? JarUtils.getResources().getDrawable(R.drawable.bg_ecard_title_1)
					: JarUtils.getResources().getDrawable(R.drawable.bg_lawyer_group));
			pauseButton.setVisibility(View.VISIBLE);
		} else {
			pauseButton.setImageDrawable(this.isDayMode ? JarUtils.getResources().getDrawable(R.drawable.ic_launcher_ne_72)
					: JarUtils.getResources().getDrawable(R.drawable.ic_launcher_ne_96));
			pauseButton.setVisibility(View.INVISIBLE);
		}

		speedModeButton = (ImageButton) parentView
				.findViewById(R.color.firebrick);
		speedModeButton.setImageDrawable(this.isDayMode ? JarUtils.getResources().getDrawable(R.drawable.icon_case_2)
				: JarUtils.getResources().getDrawable(R.drawable.icon_comment));
		speedModeButton.setOnClickListener(new SpeedButtonClickListener(this, context));
		// Network refresh and road-condition views are looked up only outside mode 2, so in mode 2
		// netRefreshButton, netRefreshGuideLayout and itsButton stay null; later methods check
		// them for null for that reason.
		if (BNavConfig.pRGLocateMode == 2) {
			speedModeButton.setVisibility(View.VISIBLE);
		} else {
			speedModeButton.setVisibility(View.INVISIBLE);
			netRefreshButton = (ImageButton) parentView
					.findViewById(R.color.powderblue);
			netRefreshGuideLayout = (LinearLayout) parentView
					.findViewById(R.color.lightsteelblue);
			netRefreshIcon = (ImageView) parentView
					.findViewById(R.color.paleturquoise);
			if (BNavConfig.pRGNetRefreshEnable) {
				netRefreshButton
						.setBackgroundDrawable(this.isDayMode ? JarUtils.getResources().getDrawable(R.drawable.abc_ab_stacked_solid_dark_holo)
								: JarUtils.getResources().getDrawable(R.drawable.abc_ab_solid_light_holo));
				netRefreshButton
						.setImageDrawable(this.isDayMode ? JarUtils.getResources().getDrawable(R.drawable.ic_status_available)
								: JarUtils.getResources().getDrawable(R.drawable.ic_status_chat));
				netRefreshButton.setVisibility(View.VISIBLE);
				PreferenceHelper pref = PreferenceHelper
						.getInstance(context.getApplicationContext());
				// The preference defaults to true, so the guide shows until something stores
				// false; the guide listener is given pref for that purpose.
				if (pref
						.getBoolean("sp_net_refresh_newbie_guide",
								true)) {
					this.netRefreshGuideLayout.setVisibility(View.VISIBLE);
					this.netRefreshIcon.setOnClickListener(new NetRefreshGuideClickListener(this, pref));
				}
				this.netRefreshButton.setOnClickListener(new NetRefreshButtonClickListener(this));
			} else {
				netRefreshButton.setVisibility(View.INVISIBLE);
				netRefreshGuideLayout.setVisibility(View.INVISIBLE);
			}

			// Must run after pauseButton is assigned above, because initRoadConditionButton hides
			// it.
			initRoadConditionButton(parentView);
		}
		// 退出按钮
		exitButton = (ImageButton) parentView
				.findViewById(R.color.peru);
		// Exit starts hidden like the left button and is revealed by showWithAnimation.
		exitButton.setOnClickListener(new ExitButtonClickListener(this));
		exitButton.setVisibility(View.INVISIBLE);
	}

	/**
	 * 全程暂停/继续按钮监听函数
	 */
	void togglePause(Context context) {
		// pauseState 1 means guidance is running: this pauses it, shows the paused icon and moves
		// to 2. State 2 resumes and returns to 1. Any other value does nothing.
		if (pauseState == 1) {
			BNStatisticsManager.onEvent(context,
					"10116",
					"10116");
			BNRouteGuider.getInstance().pauseRouteGuide();
			pauseButton.setImageDrawable(
					this.isDayMode ? JarUtils.getResources().getDrawable(R.drawable.bg_login)
							: JarUtils.getResources().getDrawable(R.drawable.bg_login_btn));
			pauseState = 2;
		} else if (pauseState == 2) {
			BNStatisticsManager.onEvent(context,
					"10117",
					"10117");
			BNRouteGuider.getInstance().resumeRouteGuide();
			pauseButton.setImageDrawable(this.isDayMode ? JarUtils.getResources().getDrawable(R.drawable.bg_ecard_title_1)
					: JarUtils.getResources().getDrawable(R.drawable.bg_lawyer_group));
			pauseState = 1;
		}
	}
	
	private void initRoadConditionButton(View parentView) {
        // Runs only when road condition is enabled. It reads the stored on/off flag (default
        // false), reports an event for that state, draws the matching icon and hides the pause
        // button.
        if (BNavConfig.pRGRoadConditionEnable) {
            itsButton = (ImageButton) parentView.findViewById(R.color.greenyellow);
            itsEnabled = PreferenceHelper.getInstance(context).getBoolean(
                    "NAVI_ITS_ON_OFF", false);
            if (itsEnabled) {
                BNStatisticsManager.onEvent(context,
                        "10153",
                        "10153");
            } else {
                BNStatisticsManager.onEvent(context,
                        "10154",
                        "10154");
            }
            updateRoadConditionIcon();
            itsButton.setOnClickListener(new ItsButtonClickListener(this));
            // Hiding here matches the rule in setPauseButtonVisible and in show/hide, which leave
            // the pause button alone when road condition is enabled in locate mode 1.
            pauseButton.setVisibility(View.INVISIBLE);
        }
	}

	/**
	 * Reached from PauseButtonClickListener outside mode 2, right after it scheduled a 5000
	 * auto-hide; this schedules another with 60000.
	 */
	void resetHideTimer(Context context) {
		BNStatisticsManager.onEvent(context,
				"10139",
				"10139");
		RouteGuideController.getInstance().scheduleAutoHide(60000);
	}

	private void hideRouteCard() {
		this.routeCardHelper.hide();
	}

	private void hidePanel() {
		panelHelper.hide();
	}

	/**
	 * 全程播报模式监听函数
	 */
	final void cycleGuidanceSpeed() {
		// Cycles mode 1→2→3→1, setting guidance speed 20, 40 and 60 on the way. For example, from
		// the initial mode 1 a click sets speed 20, shows the icon that applyTheme uses for mode
		// 2, and stores 2. Any value outside 1–3 leaves everything unchanged.
		switch (guidanceSpeedMode) {
		case 1:
			BNRouteGuider.getInstance().setGuidanceSpeed(20);
			speedModeButton.setImageDrawable(this.isDayMode ? JarUtils.getResources().getDrawable(R.drawable.icon_contacts)
					: JarUtils.getResources().getDrawable(R.drawable.icon_content_select));
			guidanceSpeedMode = 2;
			break;

		case 2:
			BNRouteGuider.getInstance().setGuidanceSpeed(40);
			speedModeButton.setImageDrawable(this.isDayMode ? JarUtils.getResources().getDrawable(R.drawable.icon_cross)
					: JarUtils.getResources().getDrawable(R.drawable.icon_cry));
			guidanceSpeedMode = 3;
			break;

		case 3:
			BNRouteGuider.getInstance().setGuidanceSpeed(60);
			speedModeButton.setImageDrawable(this.isDayMode ? JarUtils.getResources().getDrawable(R.drawable.icon_case_2)
					: JarUtils.getResources().getDrawable(R.drawable.icon_comment));
			guidanceSpeedMode = 1;
			break;

		default:
			break;
		}
	}

	

	/**
	 * Called by the pause listener in the SpaceSearch state; it does nothing there.
	 */
	final void onSpaceSearchClick() {
		// 空间搜索状态下不做处理
	}

	/**
	 * 地图居中方法
	 */
	final void resetMapToCenter() {
		// 先设置定位点位于屏幕中央
		GeoPoint geoPoint = LocationProvider.getInstance().getCurrentLocation();

		// Only acts when a map status exists: rotation, overlooking and offsets are reset to zero
		// and the center moves to the current location.
		MapStatus mapStatus = MapStatusController.getInstance().getMapStatus();
		if (mapStatus != null) {
			mapStatus._Rotation = 0; // Map's rotation
			mapStatus._Overlooking = 0; // Map's overlooking angle
			mapStatus._Xoffset = 0; // Map's xoffset
			mapStatus._Yoffset = 0; // Map's yoffset

			// The location's E6 coordinates are divided by 100000.0 before conversion; the
			// returned Bundle's MCx and MCy ints become the new center.
			Bundle mcPos = JNITools.LL2MC(
					geoPoint.getLongitudeE6() / 100000.0,
					geoPoint.getLatitudeE6() / 100000.0);
			mapStatus._CenterPtX = mcPos.getInt("MCx"); // Map's centerx
														// position
			mapStatus._CenterPtY = mcPos.getInt("MCy");// Map's centery
														// position
			MapStatusController.getInstance().setMapStatus(mapStatus,
					300);
		}
	}

	/**
	 * 路况按钮
	 */
	private ImageButton itsButton;

	/**
	 * Outcome depends on both itsEnabled and the stored flag. If both are true, road condition is
	 * switched off and both are stored false. If both are false, it is switched on when a network
	 * is available. If only one is true, neither branch changes anything, and only the shared
	 * event and icon refresh at the end run.
	 */
	final void toggleRoadCondition() {
		if (itsEnabled
				|| PreferenceHelper.getInstance(context).getBoolean(
						"NAVI_ITS_ON_OFF", false)) {
			if (itsEnabled
					&& PreferenceHelper.getInstance(context).getBoolean(
							"NAVI_ITS_ON_OFF", false)) {
				MapStatusController.getInstance().showRoadCondition(false);
				PreferenceHelper.getInstance(context).putBoolean("NAVI_ITS_ON_OFF",
						false);
				itsEnabled = false;
				TipTool.onCreateToastDialog(context, JarUtils.getResources().getString(R.dimen.default_line_indicator_stroke_width));
				BNStatisticsManager.onEvent(context,
						"10154",
						"10154");
			}
		} else {
			// Turning on needs a network; without one only a toast is shown and itsEnabled stays
			// false.
			if (NetworkUtils.isNetworkAvailable(context)) {
				MapStatusController.getInstance().enableRoadConditionUpdate(true);
				MapStatusController.getInstance().showRoadCondition(true);
				PreferenceHelper.getInstance(context).putBoolean("NAVI_ITS_ON_OFF",
						true);
				itsEnabled = true;
				TipTool.onCreateToastDialog(context, JarUtils.getResources().getString(R.dimen.default_line_indicator_line_width));
				BNStatisticsManager.onEvent(context,
						"10153",
						"10153");
			} else {
				TipTool.onCreateToastDialog(context, JarUtils.getResources().getString(R.dimen.default_circle_indicator_stroke_width));
				itsEnabled = false;
			}
		}
		// This event and the icon refresh run on every call, whichever branch ran.
		BNStatisticsManager.onEvent(context,
				"10152",
				"10152");
		updateRoadConditionIcon();
	}

	/**
	 * itsButton is null in locate mode 2 or when road condition is disabled, so nothing is drawn
	 * then.
	 */
	private void updateRoadConditionIcon() {
		if (itsButton != null) {
			if (itsEnabled) {
				itsButton.setImageDrawable(this.isDayMode ? JarUtils.getResources().getDrawable(R.drawable.abc_ic_clear_holo_light)
						: JarUtils.getResources().getDrawable(R.drawable.abc_ic_clear_normal));
			} else {
				itsButton.setImageDrawable(this.isDayMode ? JarUtils.getResources().getDrawable(R.drawable.abc_ic_clear)
						: JarUtils.getResources().getDrawable(R.drawable.abc_ic_clear_disabled));
			}
		}
	}

	/**
	 * 设置根据不同模式显示图标
	 * 
	 * @param mode
	 */
	public void setMode(int mode) {
		// mode is compared against drawable resource ids, each mapping to displayMode 1, 2 or 3;
		// any other value changes nothing. The first call matching 1 or 2 with a non-null context
		// reports an event that depends on locate mode.
		if (mode == R.drawable.contract_normal) {
			leftButton.setImageDrawable(this.isDayMode ? JarUtils.getResources().getDrawable(R.drawable.contract_normal)
					: JarUtils.getResources().getDrawable(R.drawable.contract_pressed));
			displayMode = 1;
			if (this.firstShow && context != null) {
				if (BNavConfig.pRGLocateMode == 2) {
					BNStatisticsManager.onEvent(context,
							"10123",
							"10123");
				} else {
					BNStatisticsManager.onEvent(context,
							"10129",
							"10129");
				}
				this.firstShow = false;
			}
		} else if (mode == R.drawable.ic_status_dnd) {
			leftButton.setImageDrawable(this.isDayMode ? JarUtils.getResources().getDrawable(R.drawable.ic_status_dnd)
					: JarUtils.getResources().getDrawable(R.drawable.ic_status_offline));
			displayMode = 2;
			if (this.firstShow && context != null) {
				if (BNavConfig.pRGLocateMode == 2) {
					BNStatisticsManager.onEvent(context,
							"10121",
							"10121");
				} else {
					BNStatisticsManager.onEvent(context,
							"10127",
							"10127");
				}
				this.firstShow = false;
			}
		} else if (mode == R.drawable.ic_launcher) {
			leftButton.setImageDrawable(this.isDayMode ? JarUtils.getResources().getDrawable(R.drawable.ic_launcher)
					: JarUtils.getResources().getDrawable(R.drawable.ic_launcher_ne_144));
			displayMode = 3;
		}
	}

	public void setPauseButtonVisible(boolean visible) {
		// With road condition enabled in locate mode 1 the pause button is left untouched, the
		// same rule as in show and hide.
		boolean pauseButtonHidden = false;
		if (BNavConfig.pRGRoadConditionEnable
				&& BNavConfig.pRGLocateMode == 1) {
			pauseButtonHidden = true;
		}

		if (!pauseButtonHidden && pauseButton != null) {
			if (visible) {
				pauseButton.setVisibility(View.VISIBLE);
			} else {
				// GONE here, unlike the INVISIBLE used elsewhere, also gives up the button's
				// layout space.
				pauseButton.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Assigned only outside locate mode 2 by the constructor, so null checks guard every use.
	 */
	private ImageButton netRefreshButton;
	LinearLayout netRefreshGuideLayout;

	public void setNetRefreshVisible(boolean visible) {
		// Hiding the button also hides the guide layout, but showing it does not bring the guide
		// back.
		if (netRefreshButton != null) {
			if (visible) {
				netRefreshButton.setVisibility(View.VISIBLE);
			} else {
				netRefreshButton.setVisibility(View.INVISIBLE);
				if (netRefreshGuideLayout != null) {
					netRefreshGuideLayout.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	/**
	 * Hides only the route card and panel; the buttons keep their visibility.
	 */
	public void hideAuxiliaryViews() {
		hideRouteCard();
		hidePanel();
	}

	public void setRoadConditionVisible(boolean visible) {
		// No effect when itsButton was never looked up.
		if (itsButton != null) {
			if (visible) {
				itsButton.setVisibility(View.VISIBLE);
			} else {
				itsButton.setVisibility(View.INVISIBLE);
			}

		}
	}

	/* BaseSubView */

	@Override
	protected void showWithAnimation() {
		// Each view gets the animation only if it is not already on screen, so views that are
		// already visible do not replay it.
		Animation anim = JarUtils.loadAnimation(this.context,
				R.anim.abc_slide_out_top);

		routeCardHelper.show();

		if (!leftButton.isShown()) {
			leftButton.setAnimation(anim);
		}
		leftButton.setVisibility(View.VISIBLE);

		if (!exitButton.isShown()) {
			exitButton.setAnimation(anim);
		}
		exitButton.setVisibility(View.VISIBLE);

		if (!panelHelper.getView().isShown()) {
			panelHelper.getView().setAnimation(anim);
		}
		panelHelper.show();

		// Same hiding rule as setPauseButtonVisible: road condition enabled in locate mode 1
		// leaves the pause button as it is.
		boolean pauseButtonHidden = false;
		if (BNavConfig.pRGRoadConditionEnable
				&& BNavConfig.pRGLocateMode == 1) {
			pauseButtonHidden = true;
		}
		if (!pauseButtonHidden) {
			if (!pauseButton.isShown()) {
				pauseButton.setAnimation(anim);
			}
			pauseButton.setVisibility(View.VISIBLE);
		}

		// The pause icon is re-chosen from pauseState and isDayMode, so it matches the current
		// pause state and theme whenever the toolbar reappears.
		if (BNavConfig.pRGLocateMode == 2) {
			if (1 == this.pauseState) {
				pauseButton.setImageDrawable(this.isDayMode ? JarUtils.getResources().getDrawable(R.drawable.bg_ecard_title_1)
						: JarUtils.getResources().getDrawable(R.drawable.bg_lawyer_group));
			} else {
				pauseButton.setImageDrawable(this.isDayMode ? JarUtils.getResources().getDrawable(R.drawable.bg_login)
						: JarUtils.getResources().getDrawable(R.drawable.bg_login_btn));
			}

			if (!speedModeButton.isShown()) {
				speedModeButton.setAnimation(anim);
			}
			speedModeButton.setVisibility(View.VISIBLE);
		} else {
			speedModeButton.setVisibility(View.INVISIBLE);

			// Outside mode 2 the optional buttons appear only if their feature flag is set and the
			// view was looked up.
			if (BNavConfig.pRGNetRefreshEnable && netRefreshButton != null) {
				if (!netRefreshButton.isShown()) {
					netRefreshButton.setAnimation(anim);
				}
				netRefreshButton.setVisibility(View.VISIBLE);
			}

			if (BNavConfig.pRGRoadConditionEnable && itsButton != null) {
				if (!itsButton.isShown()) {
					itsButton.setAnimation(anim);
				}
				itsButton.setVisibility(View.VISIBLE);
			}
		}
		// The base class runs after every view has its visibility and animation set.
		super.showWithAnimation();
	}

	public void setSpeedButtonVisible(boolean visible) {
		if (visible) {
			leftButton.setVisibility(View.VISIBLE);
		} else {
			leftButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void hideWithAnimation() {
		Animation anim = JarUtils.loadAnimation(this.context,
				R.anim.dialog_main_hide_amination);

		// The panel is closed with dismiss here, while hideAuxiliaryViews uses hide.
		if (panelHelper.getView().isShown()) {
			panelHelper.getView().setAnimation(anim);
		}
		panelHelper.dismiss();

		if (leftButton.isShown()) {
			leftButton.setAnimation(anim);
		}
		leftButton.setVisibility(View.INVISIBLE);

		if (exitButton.isShown()) {
			exitButton.setAnimation(anim);
		}
		exitButton.setVisibility(View.INVISIBLE);

		boolean pauseButtonHidden = false;
		if (BNavConfig.pRGRoadConditionEnable
				&& BNavConfig.pRGLocateMode == 1) {
			pauseButtonHidden = true;
		}
		if (!pauseButtonHidden) {
			if (pauseButton.isShown()) {
				pauseButton.setAnimation(anim);
			}
			pauseButton.setVisibility(View.INVISIBLE);
		}

		// The speed button is animated only in mode 2 but made invisible in every mode.
		if (BNavConfig.pRGLocateMode == 2
				&& speedModeButton.isShown()) {
			speedModeButton.setAnimation(anim);
		}
		speedModeButton.setVisibility(View.INVISIBLE);

		// The guide layout is hidden together with the refresh button, each animated only if
		// currently shown.
		if (BNavConfig.pRGNetRefreshEnable && netRefreshButton != null
				&& netRefreshGuideLayout != null) {
			if (netRefreshButton.isShown()) {
				netRefreshButton.setAnimation(anim);
			}
			if (netRefreshGuideLayout.isShown()) {
				netRefreshGuideLayout.setAnimation(anim);
			}

			netRefreshButton.setVisibility(View.INVISIBLE);
			netRefreshGuideLayout.setVisibility(View.INVISIBLE);
		}

		if (BNavConfig.pRGRoadConditionEnable && itsButton != null) {
			if (itsButton.isShown()) {
				itsButton.setAnimation(anim);
			}
			itsButton.setVisibility(View.INVISIBLE);
		}

		// As in showing, the base class runs last.
		super.hideWithAnimation();
	}

	/**
	 * isDayMode is stored before the null check, so even an early return keeps the theme for later
	 * redraws that read it.
	 */
	public void applyTheme(boolean isDayMode) {
		this.isDayMode = isDayMode;
		if (routeCardHelper == null || leftButton == null
				|| pauseButton == null || panelHelper == null
				|| exitButton == null) {
			return;
		}
		// The left icon follows the FSM state name: Car3D, North2D, and BrowseMap or SpaceSearch
		// use the same pairs that setMode uses for displayMode 1, 2 and 3. Any other state keeps
		// the current icon.
		String current = RouteGuideFSM.getInstance().getCurrentState();

		leftButton
				.setBackgroundDrawable(isDayMode ? JarUtils.getResources().getDrawable(R.drawable.abc_ab_stacked_solid_dark_holo)
						: JarUtils.getResources().getDrawable(R.drawable.abc_ab_solid_light_holo));

		exitButton
				.setBackgroundDrawable(isDayMode ? JarUtils.getResources().getDrawable(R.drawable.abc_ab_stacked_solid_dark_holo)
						: JarUtils.getResources().getDrawable(R.drawable.abc_ab_solid_light_holo));

		if ("Car3D".equals(current)) {
			leftButton
					.setImageDrawable(isDayMode ? JarUtils.getResources().getDrawable(R.drawable.contract_normal)
							: JarUtils.getResources().getDrawable(R.drawable.contract_pressed));
		} else if ("North2D".equals(current)) {
			leftButton
					.setImageDrawable(isDayMode ? JarUtils.getResources().getDrawable(R.drawable.ic_status_dnd)
							: JarUtils.getResources().getDrawable(R.drawable.ic_status_offline));
		} else if ("BrowseMap".equals(current)
				|| "SpaceSearch".equals(current)) {
			leftButton
					.setImageDrawable(this.isDayMode ? JarUtils.getResources().getDrawable(R.drawable.ic_launcher)
							: JarUtils.getResources().getDrawable(R.drawable.ic_launcher_ne_144));
		}

		pauseButton
				.setBackgroundDrawable(isDayMode ? JarUtils.getResources().getDrawable(R.drawable.abc_ab_stacked_solid_dark_holo)
						: JarUtils.getResources().getDrawable(R.drawable.abc_ab_solid_light_holo));
		// Mirrors the constructor and togglePause: mode 2 picks by pauseState, other modes use
		// their fixed pair.
		if (BNavConfig.pRGLocateMode == 2) {
			if (1 == this.pauseState) {
				pauseButton.setImageDrawable(this.isDayMode ? JarUtils.getResources().getDrawable(R.drawable.bg_ecard_title_1)
						: JarUtils.getResources().getDrawable(R.drawable.bg_lawyer_group));
			} else {
				pauseButton.setImageDrawable(this.isDayMode ? JarUtils.getResources().getDrawable(R.drawable.bg_login)
						: JarUtils.getResources().getDrawable(R.drawable.bg_login_btn));
			}
		} else {
			pauseButton.setImageDrawable(this.isDayMode ? JarUtils.getResources().getDrawable(R.drawable.ic_launcher_ne_72)
					: JarUtils.getResources().getDrawable(R.drawable.ic_launcher_ne_96));
		}

		this.panelHelper.applyTheme(isDayMode);

		if (speedModeButton != null) {
			speedModeButton
					.setBackgroundDrawable(isDayMode ? JarUtils.getResources().getDrawable(R.drawable.abc_ab_stacked_solid_dark_holo)
							: JarUtils.getResources().getDrawable(R.drawable.abc_ab_solid_light_holo));
			// Each case shows the icon that cycleGuidanceSpeed set when it moved into that mode,
			// so a theme change keeps the displayed speed step.
			switch (guidanceSpeedMode) {
			case 1:
				speedModeButton
						.setImageDrawable(this.isDayMode ? JarUtils.getResources().getDrawable(R.drawable.icon_case_2)
								: JarUtils.getResources().getDrawable(R.drawable.icon_comment));
				break;

			case 2:
				speedModeButton
						.setImageDrawable(this.isDayMode ? JarUtils.getResources().getDrawable(R.drawable.icon_contacts)
								: JarUtils.getResources().getDrawable(R.drawable.icon_content_select));
				break;
			case 3:
				speedModeButton
						.setImageDrawable(this.isDayMode ? JarUtils.getResources().getDrawable(R.drawable.icon_cross)
								: JarUtils.getResources().getDrawable(R.drawable.icon_cry));
				break;
			default:
				break;
			}
		}

		// netRefreshButton exists only outside mode 2, so the null check also skips it there.
		if (BNavConfig.pRGNetRefreshEnable && netRefreshButton != null) {
			netRefreshButton
					.setBackgroundDrawable(isDayMode ? JarUtils.getResources().getDrawable(R.drawable.abc_ab_stacked_solid_dark_holo)
							: JarUtils.getResources().getDrawable(R.drawable.abc_ab_solid_light_holo));
			netRefreshButton
					.setImageDrawable(this.isDayMode ? JarUtils.getResources().getDrawable(R.drawable.ic_status_available)
							: JarUtils.getResources().getDrawable(R.drawable.ic_status_chat));
		}

		// updateRoadConditionIcon redraws from itsEnabled using the newly stored isDayMode.
		if (BNavConfig.pRGRoadConditionEnable && itsButton != null) {
			itsButton
					.setBackgroundDrawable(isDayMode ? JarUtils.getResources().getDrawable(R.drawable.abc_ab_stacked_solid_dark_holo)
							: JarUtils.getResources().getDrawable(R.drawable.abc_ab_solid_light_holo));
			updateRoadConditionIcon();
		}

		routeCardHelper.applyTheme(isDayMode);

	}

	/**
	 * Does nothing if panelHelper is null.
	 */
	public void setPanelVisible(boolean visible) {
		if (panelHelper != null) {
			panelHelper.setVisible(visible);
		}
	}

	public void onResume() {
	}
}
