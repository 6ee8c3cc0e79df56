/*
 * Drives search under Robolectric: a logged-in user opens the search screen from the main screen,
 * submits a keyword and the tests read the grouped results list. The static helpers build on
 * TestSupport: search reaches the results screen, groups and child read headers and rows, and
 * assertOpens checks that a row of a given group index opens its screen with the expected record.
 * The first test adds documents to the shared server Store and removes them in a finally block, so
 * later tests see the seeded list again.
 */
package com.cyvonix.im.legal;

import static com.cyvonix.im.legal.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import com.alibaba.fastjson.JSONObject;
import com.cyvonix.im.lkxne.base.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Store;

/** Search: grouped results from the home screen's search box, "more" pages and the screens a result opens. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/** Home screen, its search box, keyword typed, then the enter the keyboard's search button sends. */
	static SearchActivity search(String keyword) {
		// Seeded user 1 must be logged in before the main screen starts, since the search box is
		// reached from it.
		loggedIn(1);
		MainActivity main = start(MainActivity.class);
		shown(main, R.id.et_search).performClick();
		// Clicking the main screen's box only starts SearchActivity; next waits for that intent
		// and sets the screen up.
		SearchActivity search = next(SearchActivity.class);
		EditText box = (EditText) search.findViewById(R.id.et_search);
		box.setText(keyword);
		box.requestFocus();
		// A key-down of enter carrying FLAG_EDITOR_ACTION, as the keyboard's search button sends;
		// idle lets the screen handle it on the main looper.
		search.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER, 0, 0, -1, 0, KeyEvent.FLAG_EDITOR_ACTION));
		idle();
		return search;
	}

	/** Group headers as shown: "title（count）". */
	static List<String> groups(ExpandableListView list) {
		List<String> out = new ArrayList<String>();
		for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
			// getGroupView is called with a null convertView, so each header is inflated fresh
			// whether or not it is on screen.
			out.add(text(list.getExpandableListAdapter().getGroupView(g, true, null, list), R.id.group_title));
		}
		return out;
	}

	static View child(ExpandableListView list, int group, int child) {
		// The (group, child) pair is packed, then turned into the flat index that counts headers
		// and expanded children together, which row needs to scroll it into view.
		return row(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)));
	}

	/** The web page a WebActivity was asked to load, fetched from the backend replacement. */
	static String page(WebActivity web, String url) throws Exception {
		assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
		return get(url);
	}

	/** A result row of group g (questions, lawyers, judgements, documents for "合同") opens its screen. */
	static void assertOpens(View row, int g) throws Exception {
		// Group indexes follow the header order, 0 questions to 3 documents.
		if (g == 0) {
			assertEquals(5, opens(row, QuestionInfoActivity_.class).getIntent().getIntExtra("question_id", 0));
		} else if (g == 1) {
			assertEquals("2", opens(row, EcardNewActivity.class).lawyerId);
			assertEquals("对刘洋律师提问", text(opens(row.findViewById(R.id.btn_talk), AskQuestionActivity.class), R.id.tv_tolawyer_name));
		} else if (g == 2) {
			assertTrue(page(opens(row, WebActivity.class), "http://wx.casebase.example/case/detail.do?id=2").contains("王某诉赵某房屋买卖合同纠纷"));
		} else {
			// Documents open through an online viewer whose furl parameter is the document's URL,
			// percent-encoded.
			assertTrue(page(opens(row, WebActivity.class), "http://officeweb365.com/o/?i=APP_ID&n=1&furl=http%3A%2F%2Fupload.example%2Fdocs%2Flabor-contract.doc").contains("劳动合同范本"));
		}
	}

	@Test
	public void keywordGivesGroupsWhoseResultsAndMorePagesOpenTheirScreens() throws Exception {
		// 11 more documents with the keyword, so the documents' "more" list has two pages
		List<JSONObject> extra = new ArrayList<JSONObject>();
		for (int i = 0; i < 11; i++) {
			// A clone keeps the first seeded document's other fields; 11 copies plus 2 seeded
			// matches give the 13 in the header.
			JSONObject d = (JSONObject) Store.list("documents").get(0).clone();
			d.put("name", "合同附件" + i);
			d.put("url", "http://upload.example/docs/extra" + i + ".doc");
			extra.add(d);
		}
		Store.list("documents").addAll(extra);
		try {
			ExpandableListView list = (ExpandableListView) search("合同").findViewById(R.id.el_list);
			waitUntil(() -> groups(list).equals(Arrays.asList("咨询（1）", "律师（1）", "判决书（1）", "文档（13）")));
			// The documents group lists only 3 children although its header counts 13.
			assertEquals(3, list.getExpandableListAdapter().getChildrenCount(3));
			String[] titles = {"咨询", "律师", "判决书", "文档"};
			ListView rows = null;
			SwipeRefreshLayout refresh = null;
			// rows and refresh end up pointing at the last group's more page, the documents, which
			// the paging checks after the loop use.
			for (int g = 0; g < 4; g++) {
				assertOpens(child(list, g, 0), g);
				SearchMoreActivity more = opens(group(list, g).findViewById(R.id.group_more), SearchMoreActivity.class);
				assertEquals(titles[g], text(more, R.id.title));
				// shown is an effectively final copy the lambda below can read, since rows changes
				// on each pass.
				ListView shown = rows = (ListView) more.findViewById(R.id.list_view);
				// The documents' first page holds 10 of the 13; each other group has 1 result.
				int count = g == 3 ? 10 : 1;
				waitUntil(() -> shown.getAdapter().getCount() == count);
				assertOpens(row(rows, 0), g);
				refresh = (SwipeRefreshLayout) more.findViewById(R.id.refresh_load);
			}
			// the documents' next page, then nothing more is requested
			ListView documents = rows;
			// Reporting the last row visible asks for the next page, adding the remaining 3 to
			// reach 13.
			scrolledToEnd(refresh, documents);
			waitUntil(() -> documents.getAdapter().getCount() == 13);
			assertEquals("合同附件10", texts(documents, R.id.document_name).get(12));
			Dialog loading = ShadowDialog.getLatestDialog();
			scrolledToEnd(refresh, documents);
			// The same latest dialog after another scroll shows that no third request was made
			// once all 13 are shown.
			assertSame(loading, ShadowDialog.getLatestDialog());
		} finally {
			// Runs even when an assertion fails, so the shared Store is restored for later tests.
			Store.list("documents").removeAll(extra);
		}
	}

	@Test
	public void emptyKeywordSearchesEverythingAndNoMatchShowsNoGroups() {
		SearchActivity all = search("");
		ExpandableListView list = (ExpandableListView) all.findViewById(R.id.el_list);
		// The questions count is read from the Store, so it follows whatever the Store holds.
		waitUntil(() -> groups(list).equals(Arrays.asList("咨询（" + Store.list("questions").size() + "）", "律师（4）", "判决书（6）", "文档（4）")));

		SearchActivity none = search("没有这个词");
		// Waiting for the loading dialog to close ensures the empty reply was handled; a count of
		// 0 read earlier would pass before any reply came.
		waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(0, ((ExpandableListView) none.findViewById(R.id.el_list)).getExpandableListAdapter().getGroupCount());
	}
}
