/*
 * Holds the details of a house transfer: owner, buyer, witnesses, a house address, the area, a
 * house card number, a further address and an amount. The field types matter to callers: area is a
 * primitive double that defaults to 0.0, houseCard is a boxed Integer that may be null, and amount
 * is a String, so no arithmetic is done on it here.
 */
package com.cyvonix.im.legal.json;

public class TransferJson {
	private String owner; //原户主
	private String buyer; //购买人
	private String witnesses; //证人
	/**
	 * housesAddr and address are separate fields with their own accessors; setting one leaves the
	 * other unchanged.
	 */
	private String housesAddr; 
	private double area;
	/**
	 * As an Integer, houseCard holds at most 2147483647 and drops leading zeros, so a card number
	 * such as 00123 reads back as 123.
	 */
	private Integer houseCard;
	private String address;
	private String amount;
	public String getAddress() {
		return address;
	}
	public String getAmount() {
		return amount;
	}
	public double getArea() {
		return area;
	}
	public String getBuyer() {
		return buyer;
	}
	public Integer getHouseCard() {
		return houseCard;
	}
	public String getHousesAddr() {
		return housesAddr;
	}
	public String getOwner() {
		return owner;
	}
	public String getWitnesses() {
		return witnesses;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setArea(double area) {
		this.area = area;
	}
	public void setBuyer(String buyer) {
		this.buyer = buyer;
	}
	public void setHouseCard(Integer houseCard) {
		this.houseCard = houseCard;
	}
	public void setHousesAddr(String housesAddr) {
		this.housesAddr = housesAddr;
	}
	public void setOwner(String owner) {
		this.owner = owner;
	}
	public void setWitnesses(String witnesses) {
		this.witnesses = witnesses;
	}
	@Override
	public String toString() {
		return "TransferJson [owner=" + owner + ", buyer=" + buyer
				+ ", witnesses=" + witnesses + ", housesAddr=" + housesAddr
				+ ", area=" + area + ", houseCard=" + houseCard + ", address="
				+ address + ", amount=" + amount + "]";
	}
}
