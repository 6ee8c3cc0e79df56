/*
 * Maps a level number to its display title.
 */
package com.cyvonix.im.lkxne.model;

public class LevelFormatter {

	/**
	 * Levels 0 through 5 each have a title; any other value returns an empty string.
	 */
	public static String getLevelName(int level) {
		String name = "";
		switch (level) {
		case 0:
			name = "律士";
			break;
		case 1:
			name = "律客";
			break;
		case 2:
			name = "律师";
			break;
		case 3:
			name = "律圣";
			break;
		case 4:
			name = "律神";
			break;
		case 5:
			name = "天上地下唯我独尊";
			break;
		}
		return name;
	}
}
