/*
 * Holds the terms of a loan agreement in one mutable bean: creditor, debtor, amount, purpose,
 * rates, pay dates, collateral, guarantor, court, signing date and other terms. Only the two rates
 * are typed as BigDecimal. The amount and every date are free text that nothing here parses, so
 * format rules live with whoever fills and reads the object.
 */
package com.cyvonix.im.legal.json;

import java.math.BigDecimal;

public class BorrowingJson {
	   /**
     * 出借人
     */
    private String creditor;
    /**
     * 借款人
     */
    private String debtor;
    /**
     * 小写金额
     */
    private String amount;
    /**
     * 借款用途
     */
    private String use;
    /**
     * 利率
     */
    private BigDecimal rate;
    /**
     * 支付日期
     */
    private String startParDate;
    /**
     * 偿还日期
     */
    private String endPayDate;
    /**
     * 抵押物
     */
    private String mortgagedProperty;
    /**
     * 保证人
     */
    private String guarantor;
    /**
     * 法院
     */
    private String court;
    /**
     * 电子签名日期
     */
    private String effectiveDate;
    /**
     * 其他约定
     */
    private String otherWay;
    /**
     * 逾期还款利率
     */
    private BigDecimal thenRate;
	/**
	 * Returns the amount exactly as stored; being a string, it is neither rounded nor checked to
	 * be a number.
	 */
	public String getAmount() {
		return amount;
	}
	public String getCourt() {
		return court;
	}
	public String getCreditor() {
		return creditor;
	}
	public String getDebtor() {
		return debtor;
	}
	public String getEffectiveDate() {
		return effectiveDate;
	}
	public String getEndPayDate() {
		return endPayDate;
	}
	public String getGuarantor() {
		return guarantor;
	}

	public String getMortgagedProperty() {
		return mortgagedProperty;
	}
	public String getOtherWay() {
		return otherWay;
	}
	
	/**
	 * BigDecimal keeps the exact digits and scale it was given, so 0.05 and 0.050 are different
	 * values under equals.
	 */
	public BigDecimal getRate() {
		return rate;
	}
	
	public String getStartParDate() {
		return startParDate;
	}
	public BigDecimal getThenRate() {
		return thenRate;
	}
	public String getUse() {
		return use;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setCourt(String court) {
		this.court = court;
	}
	public void setCreditor(String creditor) {
		this.creditor = creditor;
	}
	public void setDebtor(String debtor) {
		this.debtor = debtor;
	}
	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
	public void setEndPayDate(String endPayDate) {
		this.endPayDate = endPayDate;
	}
	public void setGuarantor(String guarantor) {
		this.guarantor = guarantor;
	}
	public void setMortgagedProperty(String mortgagedProperty) {
		this.mortgagedProperty = mortgagedProperty;
	}
	public void setOtherWay(String otherWay) {
		this.otherWay = otherWay;
	}
	/**
	 * Stores the reference passed in; BigDecimal is immutable, so the caller cannot later change
	 * the stored rate through it.
	 */
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}
	public void setStartParDate(String startParDate) {
		this.startParDate = startParDate;
	}
	/**
	 * The overdue rate is stored independently; nothing ties it to rate.
	 */
	public void setThenRate(BigDecimal thenRate) {
		this.thenRate = thenRate;
	}
	public void setUse(String use) {
		this.use = use;
	}
	@Override
	public String toString() {
		// Covers every field except thenRate, so a logged instance does not show the overdue rate.
		return "BorrowingJson [creditor=" + creditor + ", debtor=" + debtor
				+ ", amount=" + amount + ", use=" + use + ", rate=" + rate
				+ ", startParDate=" + startParDate + ", endPayDate="
				+ endPayDate + ", mortgagedProperty=" + mortgagedProperty
				+ ", guarantor=" + guarantor + ", court=" + court
				+ ", effectiveDate=" + effectiveDate + " ,otherWay="+otherWay+"]";
	}
	

	
}
