/*
 * Builds and sends a WeChat webpage share for ECardActivity: url and title come from the
 * constructor, the description is fixed, and a thumbnail is made from an image fetched from
 * imageUrl. The image fetch blocks on the network, and Android rejects network I/O on the main
 * thread, so run() must execute on a worker thread.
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

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

class ECardWeChatShareTask implements Runnable {
		final ECardActivity activity;
		private final String url;
		private final String title;
		private final String imageUrl;
		private final int scene;
		private final IWXAPI api;
		
			ECardWeChatShareTask(ECardActivity activity, String url,String title,String imageUrl,int scene,IWXAPI api) {
				this.activity=activity;
				this.url=url;
				this.title=title;
				this.imageUrl=imageUrl;
				this.scene=scene;
				this.api=api;
			}
			public void run() {
				WXWebpageObject webpage = new WXWebpageObject();
				webpage.webpageUrl = url;
				WXMediaMessage msg = new WXMediaMessage(webpage);
				msg.title = title;
				msg.description = "与你共同构建一个诚信、透明、便捷、共赢的移动在线法律服务平台。";
				Bitmap bitmap;
				try {
					InputStream in = new URL(imageUrl).openStream();
					bitmap = BitmapFactory.decodeStream(in);
					in.close();
					// If the download or decode fails, the message is still sent, only without a
					// thumbnail.
					if (bitmap != null) {
						// The image is scaled to 100 by 100 pixels whatever its aspect ratio.
						Bitmap thumb=Bitmap.createScaledBitmap(bitmap, 100, 100, true);
						msg.thumbData = Util.bmpToByteArray(thumb, true);
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				SendMessageToWX.Req req = new  SendMessageToWX.Req();
				// The transaction string lets WeChat's response be matched to this request.
				req.transaction = WXEntryActivity.timestampOf("webpage");
				req.message = msg;
				// scene 0 shares to the timeline; any other value, e.g. 1, sends to a chat
				// session.
				req.scene = scene==0?SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;
	//发送消息
				api.sendReq(req);
			}
		}
