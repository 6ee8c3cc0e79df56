// Stand-in for the navigation SDK's route formatting: distances as "850米" / "1.5公里".
package com.baidu.navisdk.util.logic;

import java.util.Locale;

public class RoutePlanUtil {

	public enum UnitLangEnum {
		ZH
	}

	public static void formatDistance(int meters, UnitLangEnum lang, StringBuffer out) {
		if (meters < 1000) {
			out.append(meters).append("米");
		} else {
			out.append(String.format(Locale.CHINA, "%.1f公里", meters / 1000.0));
		}
	}
}
