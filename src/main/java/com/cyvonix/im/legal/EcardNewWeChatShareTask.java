/*
 * Sends the activity's current page to WeChat as a webpage share, then reports the share through
 * the activity. Url and title are read from the activity when run() executes, so they match the
 * page loaded at that moment. The thumbnail download blocks, so this must run on a worker thread.
 */
package com.cyvonix.im.legal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyvonix.im.lkxne.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;

import java.io.InputStream;
import java.net.URL;

class EcardNewWeChatShareTask implements Runnable {
		final EcardNewActivity activity;
		private final String imageUrl;
		private final int scene;
		private final IWXAPI api;
		
			EcardNewWeChatShareTask(EcardNewActivity activity, String imageUrl,int scene,IWXAPI api) {
				this.activity=activity;
				this.imageUrl=imageUrl;
				this.scene=scene;
				this.api=api;
			}
			public void run() {
				WXWebpageObject webpage = new WXWebpageObject();
				webpage.webpageUrl = activity.shareUrl;
				WXMediaMessage msg = new WXMediaMessage(webpage);
				msg.title = activity.shareText;
				msg.description = "与你共同构建一个诚信、透明、便捷、共赢的移动在线法律服务平台。";
				try {
					InputStream in = new URL(imageUrl).openStream();
					Bitmap bitmap=BitmapFactory.decodeStream(in);
					in.close();
					// If decoding gives null, this throws; the catch below absorbs it, so the
					// share still goes out without a thumbnail.
					Bitmap thumb=Bitmap.createScaledBitmap(bitmap, 100, 100, true);
					msg.thumbData = Util.bmpToByteArray(thumb, true);
				} catch (Exception e) {
					e.printStackTrace();
				}
				SendMessageToWX.Req req = new  SendMessageToWX.Req();
				req.transaction = WXEntryActivity.timestampOf("webpage");
				req.message = msg;
				req.scene = scene==0?SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;
				// Recorded with its own numbering: scene 0 (timeline) becomes 2 and any other
				// scene becomes 1, set before sendShareRequest runs.
				activity.shareScene=scene==0?2:1;
	//发送消息
				api.sendReq(req);
				
				// Runs right after sendReq returns, without waiting for WeChat's response to this
				// request.
				activity.sendShareRequest();
			}
		}
