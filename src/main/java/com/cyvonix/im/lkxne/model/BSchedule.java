/*
 * Schedule reminder row persisted by ORMLite in table tb_schedule, one column per field.
 */
package com.cyvonix.im.lkxne.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

@DatabaseTable(tableName = "tb_schedule")
public class BSchedule implements Serializable {
	/**
	 * Primary key with no generatedId, so the caller must set a unique id before saving.
	 */
	@DatabaseField(id = true)
	private int id;

	@DatabaseField
	private int userId;

	@DatabaseField
	private int caseId;

	@DatabaseField
	private String content;

	@DatabaseField
	private int level;

	/**
	 * needSms, reminded and needRemind are stored as separate flags; nothing here ties them
	 * together.
	 */
	@DatabaseField
	private boolean needSms;

	@DatabaseField
	private boolean reminded;

	@DatabaseField
	private int audit;

	/**
	 * Stored through ORMLite's default Date mapping; a null means no reminder time.
	 */
	@DatabaseField
	private Date remindDate;

	@DatabaseField
	private String phone;

	@DatabaseField
	private boolean needRemind;

	@Override
	public String toString() {
		// Lists every persisted field.
		return "BSchedule [id=" + id + ", userId=" + userId + ", caseId="
				+ caseId + ", content=" + content + ", level=" + level
				+ ", needSms=" + needSms + ", reminded=" + reminded + ", audit="
				+ audit + ", remindDate=" + remindDate + ", phone=" + phone
				+ ", needRemind=" + needRemind + "]";
	}
}
