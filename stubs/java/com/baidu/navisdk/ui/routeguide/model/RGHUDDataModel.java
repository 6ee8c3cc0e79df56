// Stand-in for the navigation SDK's HUD data model: one bundle the guidance engine (here the host or a test) fills.
package com.baidu.navisdk.ui.routeguide.model;

import android.os.Bundle;

public class RGHUDDataModel {

	private static final RGHUDDataModel instance = new RGHUDDataModel();

	private final Bundle data = new Bundle();

	public static RGHUDDataModel getInstance() {
		return instance;
	}

	public Bundle getData() {
		return data;
	}
}
