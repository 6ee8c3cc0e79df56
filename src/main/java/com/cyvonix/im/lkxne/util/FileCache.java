package com.cyvonix.im.lkxne.util;

import java.io.File;

/**
 * 本地缓存文件
 */
public class FileCache {

	/**
	 * 删除目录及其下所有文件
	 */
	public static void deleteDirectory(String path) {
		delete(new File(path));
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
