// Stand-in for the navigation SDK's guidance engine: it keeps the state it is told (started, paused, speed, refreshes).
package com.baidu.navisdk.comapi.routeguide;

public class BNRouteGuider {

	private static final BNRouteGuider instance = new BNRouteGuider();

	private boolean started;
	private boolean paused;
	private int guidanceSpeed;
	private int refreshCount;

	public static BNRouteGuider getInstance() {
		return instance;
	}

	public void startRouteGuide() {
		started = true;
		paused = false;
	}

	public void stopRouteGuide() {
		started = false;
	}

	public void pauseRouteGuide() {
		paused = true;
	}

	public void resumeRouteGuide() {
		paused = false;
	}

	public void setGuidanceSpeed(int speed) {
		guidanceSpeed = speed;
	}

	/** 联网刷新路线 */
	public void refreshRoute() {
		refreshCount++;
	}

	public boolean isStarted() {
		return started;
	}

	public boolean isPaused() {
		return paused;
	}

	public int getGuidanceSpeed() {
		return guidanceSpeed;
	}

	public int getRefreshCount() {
		return refreshCount;
	}
}
