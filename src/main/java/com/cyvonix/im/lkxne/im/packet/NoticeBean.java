/*
 * Models a notice extension element for Smack stanzas. The four-argument constructor fixes the
 * namespace, the getters and setters expose the fields, and toXML writes id, type and data as
 * child elements under that namespace.
 */
package com.cyvonix.im.lkxne.im.packet;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.XmlStringBuilder;

// 互动消息通知提醒：消息里的 <notice xmlns="luxim:ext:notice"><id/><type/><data/></notice>
public class NoticeBean implements ExtensionElement {

	private String xmlns;
	private int id;
	private int type;
	private String data;

	/**
	 * Leaves xmlns null, so getNamespace returns null until setXmlns is called.
	 */
	public NoticeBean() {
	}
	
	public NoticeBean(int id, int type, String data) {
		super();
		this.xmlns = "luxim:ext:notice";
		this.id = id;
		this.type = type;
		this.data = data;
	}

	public String getData() {
		return data;
	}

	public int getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public String getXmlns() {
		return xmlns;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setXmlns(String xmlns) {
		this.xmlns = xmlns;
	}

	@Override
	public String getElementName() {
		return "notice";
	}

	@Override
	public String getNamespace() {
		return xmlns;
	}

	@Override
	public CharSequence toXML() {
		XmlStringBuilder xml = new XmlStringBuilder(this).rightAngleBracket();
		// id and type are always written as decimal text, but data is left out when null, so
		// NoticeBean(3, 1, null) produces only an id child of 3 and a type child of 1.
		xml.element("id", String.valueOf(id)).element("type", String.valueOf(type)).optElement("data", data);
		return xml.closeElement(this);
	}

	@Override
	public String toString() {
		return "NoticeBean [xmlns=" + xmlns + ", id=" + id + ", type=" + type
				+ ", data=" + data + "]";
	}

}
