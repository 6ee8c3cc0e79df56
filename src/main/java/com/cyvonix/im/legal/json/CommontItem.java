/*
 * An immutable pair of an icon int and a display name for one share-menu entry.
 */
package com.cyvonix.im.legal.json;

/** 分享菜单项：图标与名称 */
public class CommontItem {
	private int icon;
	private String name;

	public CommontItem(int icon, String name) {
		this.icon = icon;
		this.name = name;
	}

	public int getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}
}
