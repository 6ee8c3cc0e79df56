// Stand-in for the navigation SDK's "continue navigation" history: the nodes are kept in memory.
package com.baidu.navisdk.ui.routeguide.model;

import android.content.Context;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;

import java.util.ArrayList;
import java.util.List;

public class ContinueNaviHistoryHelper {

	private static final ContinueNaviHistoryHelper instance = new ContinueNaviHistoryHelper();

	private final List<RoutePlanNode> histories = new ArrayList<RoutePlanNode>();

	public static ContinueNaviHistoryHelper getInstance(Context context) {
		return instance;
	}

	public synchronized void clearAllHistories() {
		histories.clear();
	}

	public synchronized void addHistory(RoutePlanNode node) {
		histories.add(node);
	}
}
