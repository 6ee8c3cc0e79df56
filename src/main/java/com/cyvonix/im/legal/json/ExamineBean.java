/*
 * Pairs a lawyer id, held as a primitive int that reads 0 when unset, with the lawyer's name, and
 * prints both in toString.
 */
package com.cyvonix.im.legal.json;

public class ExamineBean {
	@Override
	public String toString() {
		return "ExamineBean [lawyerId=" + lawyerId + ", lawyerName="
				+ lawyerName + "]";
	}
	private int lawyerId;
	private String lawyerName;
	public int getLawyerId() {
		return lawyerId;
	}
	public String getLawyerName() {
		return lawyerName;
	}
	public void setLawyerId(int lawyerId) {
		this.lawyerId = lawyerId;
	}
	public void setLawyerName(String lawyerName) {
		this.lawyerName = lawyerName;
	}
	
}
