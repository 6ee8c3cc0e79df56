// Stand-in for the navigation SDK's guidance configuration, set by the host before the views are built.
package com.baidu.navisdk.ui.routeguide;

public class BNavConfig {

	/** 1 = GPS guidance, 2 = simulated guidance */
	public static int pRGLocateMode = 1;
	public static boolean pRGRoadConditionEnable;
	public static boolean pRGNetRefreshEnable;
}
