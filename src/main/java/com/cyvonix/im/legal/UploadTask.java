/*
 * Runs on a worker thread: uploads the activity's selected files with the given params, then
 * copies up to three returned paths into img1Path to img3Path and submits the question. A null or
 * unsuccessful result instead posts UploadErrorListener to the UI thread.
 */
package com.cyvonix.im.legal;

import com.alibaba.fastjson.JSON;
import com.cyvonix.im.legal.json.ImageFile;
import com.cyvonix.im.legal.json.UploadResponse;
import com.cyvonix.im.lkxne.util.CommonUtils;
import com.cyvonix.im.lkxne.util.FileUploader;

import java.util.List;
import java.util.Map;

/**
 * 上传问题图片（后台线程），成功后带图片地址提交问题
 */
class UploadTask implements Runnable {
	final AskQuestionActivity activity;
	private final Map<String, String> param;
	private final String title;

	UploadTask(AskQuestionActivity activity, Map<String, String> param, String title) {
		this.activity = activity;
		this.param = param;
		this.title = title;
	}

	@Override
	public void run() {
		String response = FileUploader.uploadFile(activity.selectedFiles, param, "http://upload.example/multiUpload.do");
		// The selection is cleared whether or not the upload succeeded.
		activity.selectedFiles.clear();
		UploadResponse result = JSON.parseObject(response, UploadResponse.class);
		// fastjson returns null for a null or empty body, which lands on this failure path.
		if (result == null || !result.isSuccess()) {
			activity.runOnUiThread(new UploadErrorListener(activity));
			return;
		}
		List<ImageFile> files = result.getFiles();
		// Unfilled slots stay empty strings. For example, two returned files give FILE_HOST plus
		// each path in slots 0 and 1 and "" in slot 2, and any files past the third are ignored.
		String[] paths = { "", "", "" };
		for (int i = 0; i < files.size() && i < 3; i++) {
			paths[i] = CommonUtils.FILE_HOST + files.get(i).getPath();
		}
		activity.img1Path = paths[0];
		activity.img2Path = paths[1];
		activity.img3Path = paths[2];
		// Called from this worker thread, with title passed for both arguments.
		activity.sendQuestion(title, title);
	}
}
