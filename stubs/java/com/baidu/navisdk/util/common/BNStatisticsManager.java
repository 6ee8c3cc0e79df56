// Stand-in for the navigation SDK's usage statistics (an upload service): events are dropped.
package com.baidu.navisdk.util.common;

import android.content.Context;

public class BNStatisticsManager {

	public static void onEvent(Context context, String eventId, String label) {
	}
}
