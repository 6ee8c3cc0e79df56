/*
 * A received friend request row, stored by OrmLite in the newfriend table with a generated row id,
 * the owning login user, the sender's jid, names, time, handling status and message text. photo
 * has no DatabaseField, so it lives only in memory and is lost when rows are read back.
 */
package com.cyvonix.im.lkxne.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.Date;

@DatabaseTable(tableName = "newfriend")
public class NewFriend {

	@DatabaseField(generatedId = true)
	private int rowId;

	@DatabaseField
	private int loginUserId;
	@DatabaseField
	private String jid;
	@DatabaseField
	private String nickName;
	@DatabaseField
	private String name;
	@DatabaseField
	private Date date;
	@DatabaseField
	private int statue;
	@DatabaseField
	private String message;

	private String photo;

	/**
	 * OrmLite needs this no-argument constructor to build objects from query rows.
	 */
	public NewFriend() {
	}

	/** 收到的好友请求，statue 0 为未处理 */
	public NewFriend(int loginUserId, String jid, String name, String message) {
		this.loginUserId = loginUserId;
		this.jid = jid;
		this.name = name;
		this.message = message;
		// Stamped with the creation time. statue is left at its default of 0, and nickName stays
		// null until set.
		this.date = new Date(System.currentTimeMillis());
	}

	public int getLoginUserId() {
		return loginUserId;
	}

	public void setStatue(int statue) {
		this.statue = statue;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getJid() {
		return jid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNickName() {
		return nickName;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public int getStatue() {
		return statue;
	}

	public String getMessage() {
		return message;
	}

	public String getPhoto() {
		return photo;
	}
	@Override
	public String toString() {
		// The labels follow column-style names such as _id and login_user_id rather than the field
		// names.
		return "NewFriend [_id=" + rowId + ", login_user_id=" + loginUserId + ", jid=" + jid + ", nickName=" + nickName
				+ ", name=" + name + ", date=" + date + ", statue=" + statue + ", mesage=" + message + ", photo="+photo+"]";
	}
}
