// Stand-in for the navigation SDK's guidance state machine: it stays in the car-following 3D state.
package com.baidu.navisdk.ui.routeguide.fsm;

public class RouteGuideFSM {

	private static final RouteGuideFSM instance = new RouteGuideFSM();

	public static RouteGuideFSM getInstance() {
		return instance;
	}

	public String getCurrentState() {
		return "Car3D";
	}
}
