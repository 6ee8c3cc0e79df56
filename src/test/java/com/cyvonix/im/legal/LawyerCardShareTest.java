/*
 * Robolectric tests that open a lawyer card, tap each entry of its share popup, and check what
 * reaches the WeChat and QQ SDK classes, whose SENT and SHARED lists record every request. The
 * helpers note the size of those lists before the tap and read the new request at that index, so
 * requests from earlier shares in the same test are ignored. The native-card test sets a stored
 * lawyer's photo and puts the old value back in finally. The web-card test also follows links
 * inside the card and checks the share reports the server stores.
 */
package com.cyvonix.im.legal;

import static com.cyvonix.im.legal.TestSupport.loggedIn;
import static com.cyvonix.im.legal.TestSupport.start;
import static com.cyvonix.im.legal.TestSupport.text;
import static com.cyvonix.im.legal.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.Store;

/** Sharing a lawyer's card (native and web) to WeChat moments, WeChat friends and QQ. */
@RunWith(RobolectricTestRunner.class)
public class LawyerCardShareTest {

	/**
	 * PHOTO is the relative photo path given to the card; THUMB is the absolute URL the card and
	 * basic-page shares are expected to send as the QQ image.
	 */
	private static final String PHOTO = "lawyerCard/img/fximg.jpg", THUMB = "http://upload.example/" + PHOTO;

	/** Taps an entry of the share popup that the activity just showed. */
	private static void pick(String entry) {
		// The share menu is looked up in the latest popup window the application shadow recorded;
		// populateItems makes Robolectric build the rows so that one can be clicked by its text.
		ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_menus);
		shadowOf(menu).populateItems();
		shadowOf(menu).clickFirstItemContainingText(entry);
	}

	/** The WeChat share the entry hands over, checked for page, title, scene and thumbnail. */
	private static SendMessageToWX.Req wechat(Runnable open, String entry, String url, String title) {
		// The index the new request will occupy; polling until the list grows past it and then
		// reading at that index keeps earlier shares out of the check.
		int sent = WXAPIFactory.SENT.size();
		open.run();
		pick(entry);
		waitUntil(() -> WXAPIFactory.SENT.size() > sent);
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.SENT.get(sent);
		// An entry containing 朋友圈 must send the timeline scene, and any other entry, here the
		// friends entry, the session scene.
		assertEquals(entry.contains("朋友圈") ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession, req.scene);
		assertEquals(url, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
		assertEquals(title, req.message.title);
		assertNotNull(req.message.thumbData);
		return req;
	}

	/**
	 * Unlike wechat, this reads the bundle right after the tap without polling, so the QQ share is
	 * expected to be recorded by the time the click returns.
	 */
	private static void qq(Runnable open, String url, String title, String image) {
		int shared = Tencent.SHARED.size();
		open.run();
		pick("分享到QQ");
		Bundle b = Tencent.SHARED.get(shared);
		assertEquals(url, b.getString("targetUrl"));
		assertEquals(title, b.getString("title"));
		assertEquals(image, b.getString("imageUrl"));
	}

	@Test
	public void nativeCardSharesThePageTitleAndPhoto() {
		JSONObject lawyer = Store.find("lawyers", "lawyerId", 2);
		// put returns the previous photo value, which finally writes back so later tests see the
		// stored lawyer unchanged even if an assertion fails.
		Object photo = lawyer.put("photo", PHOTO);
		try {
			Activity card = start(ECardActivity.class, "lawyer_id", "2");
			// Waiting for the name shows the lawyer data has loaded before the share menu is
			// opened.
			waitUntil(() -> text(card, R.id.tv_name).startsWith("刘洋"));
			String url = "http://wx.legalapp.example/lawyer/detail.do?lawyerId=2", title = "我是刘洋律师,我在法易通为您服务！";
			// Clicking the menu item opens a new popup for each share, which pick then reads as
			// the latest one.
			Runnable open = () -> shadowOf(card).clickMenuItem(R.id.menu_share);
			wechat(open, "分享到朋友圈", url, title);
			wechat(open, "分享到微信好友", url, title);
			qq(open, url, title, THUMB);
		} finally {
			lawyer.put("photo", photo);
		}
	}

	@Test
	public void webCardSharesAndReportsEachShare() {
		loggedIn(1);
		EcardNewActivity card = start(EcardNewActivity.class, "lawyer_id", "1", "lawyer_name", "陈明", "photo", PHOTO);
		List<JSONObject> shares = Store.list("shares");
		// Only reports added after this count are checked at the end.
		int before = shares.size();
		String url = "http://wx.ecard.example/v2/lawyer_card/basicInfo.do?lawyerId=1", title = "我在法客通,我推荐陈明律师";
		Runnable open = () -> card.findViewById(R.id.share).performClick();
		wechat(open, "分享到朋友圈", url, title);
		wechat(open, "分享到微信好友", url, title);
		qq(open, url, title, THUMB);
		// a case and an activity page the card links to (the link carries the user: it is taken out)
		card.webView.getWebViewClient().shouldOverrideUrlLoading(card.webView, "http://wx.ecard.example/case/detail.do?id=3&userId=1");
		// After the link is followed, shares carry the case page with the userId parameter renamed
		// to nothing, while the title stays the card's.
		wechat(open, "分享到微信好友", "http://wx.ecard.example/case/detail.do?id=3&nothing=1", title);
		waitUntil(() -> shares.size() == before + 4); // reported once WeChat has it
		card.webView.getWebViewClient().shouldOverrideUrlLoading(card.webView, "http://wx.ecard.example/v2/lawyer_card/toActivityRw.do?id=2&userId=1");
		// The activity page is shared to QQ with its image under the card's own host instead of
		// THUMB.
		qq(open, "http://wx.ecard.example/v2/lawyer_card/toActivityRw.do?id=2&nothing=1", title, "http://wx.ecard.example/" + PHOTO);
		waitUntil(() -> shares.size() == before + 5);
		List<String> reported = new ArrayList<String>();
		for (JSONObject s : shares.subList(before, before + 5)) {
			// Worked trace: the card shares give "1 2 0 0" (moments), "1 1 0 0" (friends) and "1 3
			// 0 0" (QQ); the case share to friends gives "1 1 2 3" (case id 3); the activity share
			// to QQ gives "1 3 1 2" (id 2).
			reported.add(s.get("userId") + " " + s.get("shareType") + " " + s.get("docType") + " " + s.get("docId"));
		}
		// Reports may be stored in any order, so they are sorted before the comparison.
		reported.sort(null);
		assertEquals("[1 1 0 0, 1 1 2 3, 1 2 0 0, 1 3 0 0, 1 3 1 2]", reported.toString()); // user, scene, page kind, id
	}
}
