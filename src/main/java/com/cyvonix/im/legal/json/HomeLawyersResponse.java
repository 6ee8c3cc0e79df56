/*
 * Holds two separate lists of Lawyer objects, recentLawyers and recommendLawyers, on top of
 * BaseResponse. The getters return the stored lists themselves, and toString prints only these
 * two.
 */
package com.cyvonix.im.legal.json;

import java.util.List;

public class HomeLawyersResponse extends BaseResponse{
	private List<Lawyer> recentLawyers;
	private List<Lawyer> recommendLawyers;
	public List<Lawyer> getRecentLawyers() {
		return recentLawyers;
	}
	public List<Lawyer> getRecommendLawyers() {
		return recommendLawyers;
	}
	public void setRecentLawyers(List<Lawyer> recentLawyers) {
		this.recentLawyers = recentLawyers;
	}
	public void setRecommendLawyers(List<Lawyer> recommendLawyers) {
		this.recommendLawyers = recommendLawyers;
	}
	@Override
	public String toString() {
		return "HomeLawyersResponse [recentLawyers=" + recentLawyers
				+ ", recommendLawyers=" + recommendLawyers + "]";
	}
	
}
