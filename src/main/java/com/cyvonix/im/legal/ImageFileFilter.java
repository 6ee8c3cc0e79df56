/*
 * Filename filter that accepts names ending in .jpg, .jpeg or .png in any letter case, and ignores
 * the directory.
 */
package com.cyvonix.im.legal;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 只接受图片文件
 */
class ImageFileFilter implements FilenameFilter {
	final LoadImagesTask task;

	ImageFileFilter(LoadImagesTask task) {
		this.task = task;
	}

	@Override
	public boolean accept(File dir, String filename) {
		// Lower-casing first lets a name such as IMG.JPG match the .jpg suffix.
		String name = filename.toLowerCase();
		return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
	}
}
