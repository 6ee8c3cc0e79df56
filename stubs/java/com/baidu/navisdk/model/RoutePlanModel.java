// Stand-in for the navigation SDK's route-plan model: the planned nodes in a list, the last one being the end.
package com.baidu.navisdk.model;

import android.content.Context;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanModel {

	public static List<RoutePlanNode> sNavNodeList = new ArrayList<RoutePlanNode>();

	private final List<RoutePlanNode> routeInput = new ArrayList<RoutePlanNode>();

	public RoutePlanNode getEndNode() {
		return routeInput.isEmpty() ? null : routeInput.get(routeInput.size() - 1);
	}

	public String getNodeName(Context context, RoutePlanNode node, boolean full) {
		return node.name;
	}

	public List<RoutePlanNode> getRouteInput() {
		return routeInput;
	}
}
