/*
 * Plain holder for one chat message's fields, filled through setters.
 */
package com.cyvonix.im.lkxne.model;

public class ChatMessage {

	private int id;
	private String message;
	/**
	 * Kept as a String; no parsing or format check happens here.
	 */
	private String date;
	private boolean fromMe;
	private String jid;
	/**
	 * An int status code whose meaning this class leaves to its callers.
	 */
	private int deliveryStatus;
	/**
	 * Type is a free-form String; no set of allowed values is enforced here.
	 */
	private String messageType;
	/** 0 未读，1 已读 */
	private int read;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setFromMe(boolean fromMe) {
		this.fromMe = fromMe;
	}

	public String getMessage() {
		return message;
	}

	public void setDeliveryStatus(int deliveryStatus) {
		this.deliveryStatus = deliveryStatus;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDate() {
		return date;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public boolean isFromMe() {
		return fromMe;
	}

	public int getDeliveryStatus() {
		return deliveryStatus;
	}

	public String getMessageType() {
		return messageType;
	}

	public int getRead() {
		return read;
	}

	public void setRead(int read) {
		this.read = read;
	}

	@Override
	public String toString() {
		// Prints every field except read, using labels such as _id and from_me that differ from
		// the field names.
		return "ChatMessage [_id=" + id + ", message=" + message + ", date="
				+ date + ", from_me=" + fromMe + ", jid=" + jid
				+ ", delivery_status=" + deliveryStatus + ", messageType="
				+ messageType + "]";
	}
}
