/*
 * Runs on XMPPServiceImpl's single background executor. It uploads the file at path and parses the
 * JSON reply into UploadResponse. If that reply reports success with at least one file, it sends
 * an "image" message whose body is FILE_HOST followed by the first file's path.
 */
package com.cyvonix.im.lkxne.im.service;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cyvonix.im.legal.json.UploadResponse;
import com.cyvonix.im.lkxne.util.CommonUtils;
import com.cyvonix.im.lkxne.util.FileUploader;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;

/**
 * 发图片：先上传文件，再把图片地址作为 image 类型的消息发出
 */
class SendImageTask implements Runnable {
	final XMPPServiceImpl impl;
	final String to;
	final String path;

	SendImageTask(XMPPServiceImpl impl, String to, String path) {
		this.impl = impl;
		this.to = to;
		this.path = path;
	}

	@Override
	public void run() {
		String response = FileUploader.uploadFile(Collections.singletonList(new File(path)),
				new HashMap<String, String>(), "http://upload.example/multiUpload.do");
		UploadResponse result = JSON.parseObject(response, UploadResponse.class);
		// A null result covers an empty reply. Any failure is only logged, and no message is sent.
		if (result == null || !result.isSuccess() || result.getFiles() == null || result.getFiles().isEmpty()) {
			Log.w("Luxim.SendImageTask", "upload failed: " + response);
			return;
		}
		impl.sendMessage(to, "image", CommonUtils.FILE_HOST + result.getFiles().get(0).getPath());
	}
}
