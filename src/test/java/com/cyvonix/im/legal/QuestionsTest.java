/*
 * Robolectric tests of the question features: the home tab's news banner, lawyers grid and newest
 * questions; the question list by owner, type, keyword and page; the question detail with
 * pictures, follow-ups, praise, adoption and rating; and the comments on an answer and a user's
 * own ratings. The helpers write rows straight into the server's Store in the shape the server
 * keeps them, so paging and ownership can be set up without going through the app. Tapping an
 * answer row opens a popup whose menu_1 starts a follow-up and whose menu_2 adopts the answer; its
 * praise button opens a second popup with praise and comment. Several tests add rows without
 * removing them, so checks lean on values that stay valid: the highest stored id, the last stored
 * element, or a fresh user from newUser.
 */
package com.cyvonix.im.legal;

import static com.cyvonix.im.legal.TestSupport.idle;
import static com.cyvonix.im.legal.TestSupport.loggedIn;
import static com.cyvonix.im.legal.TestSupport.newUser;
import static com.cyvonix.im.legal.TestSupport.next;
import static com.cyvonix.im.legal.TestSupport.press;
import static com.cyvonix.im.legal.TestSupport.pull;
import static com.cyvonix.im.legal.TestSupport.row;
import static com.cyvonix.im.legal.TestSupport.scrolledToEnd;
import static com.cyvonix.im.legal.TestSupport.shown;
import static com.cyvonix.im.legal.TestSupport.start;
import static com.cyvonix.im.legal.TestSupport.text;
import static com.cyvonix.im.legal.TestSupport.texts;
import static com.cyvonix.im.legal.TestSupport.type;
import static com.cyvonix.im.legal.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyvonix.im.lkxne.base.SwipeRefreshLayout;
import com.cyvonix.im.lkxne.base.ZoomImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.time.Duration;
import java.util.List;

import server.Store;

/** Questions: home tab, question list, question detail with answers, comments. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

	private static QuestionInfoActivity detailAs(int userId, int questionId) {
		loggedIn(userId);
		// The id is sent as the question_id extra of the QuestionInfoActivity_ class, and setup
		// runs the activity through its lifecycle to the resumed state.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionInfoActivity_.class).putExtra("question_id", questionId);
		QuestionInfoActivity detail = Robolectric.buildActivity(QuestionInfoActivity_.class, intent).setup().get();
		// Both conditions are waited for so callers never tap an answer row while it is missing or
		// while the loading dialog still covers the screen.
		waitUntil(() -> detail.answersView.getExpandableListAdapter().getGroupCount() > 0 && !detail.loadingDialog.isShowing());
		return detail;
	}

	/** A labour question of userId stored on the server as ques.ask stores it. */
	private static void storeQuestion(int userId, String title) {
		// The new id is one more than the largest stored questionId; if the largest is 4, the
		// question gets 5.
		int id = 0;
		for (JSONObject o : Store.list("questions")) {
			id = Math.max(id, o.getIntValue("questionId"));
		}
		// Title and description are added with fluentPut after parsing so the text needs no
		// escaping inside the JSON string; typeCode 0202 makes these questions labour questions.
		Store.add("questions", JSONObject.parseObject("{'questionId':" + (id + 1) + ",'userId':" + userId + ",'state':1,'toLawyerId':0,'typeCode':'0202','createTime':'2015-06-01 10:00:00'}"))
				.fluentPut("questionTitle", title).fluentPut("questionDescription", title);
	}

	/** A comment of userId on answer 3 of lawyer 2 ("ansComments"), or a rating ("comments"), stored on the server. */
	private static void storeComment(String collection, int userId, String text) {
		// The comment text is put after parsing; the other fields are fixed, so every row names
		// lawyer 2 and a star level of 3, which the rating list test checks.
		Store.add(collection, JSONObject.parseObject("{'userId':" + userId + ",'lawyerId':2,'lawyerName':'刘洋','questionId':2,'answerId':3,'starLevel':3,'commentTime':'2015-06-01 10:00:00'}")).put("comment", text);
	}

	/** The shown row of answer g. */
	private static View group(QuestionInfoActivity detail, int g) {
		return TestSupport.group(detail.answersView, g);
	}

	/** Taps answer g as the user does. */
	private static void tapGroup(QuestionInfoActivity detail, int g) {
		ExpandableListView answers = detail.answersView;
		// performItemClick needs the flat list position, so the group index is packed and
		// converted; once a group is expanded its children push later groups down.
		answers.performItemClick(group(detail, g), answers.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), g);
	}

	private static View popup() {
		// The popup an answer tap or praise tap just opened is the latest one the application
		// shadow recorded.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** Opens the follow-up dialog of answer g and confirms text. */
	private static void followUp(QuestionInfoActivity detail, int g, String text) {
		tapGroup(detail, g);
		popup().findViewById(R.id.menu_1).performClick();
		// idle lets the follow-up dialog show before the latest dialog is fetched and filled.
		idle();
		AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
		type(input, R.id.et_input, text);
		press(input, DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void homeTabShowsNewsLawyersAndNewestQuestions() {
		loggedIn(1);
		MainActivity main = start(MainActivity.class);
		ViewPager banner = (ViewPager) shown(main, R.id.view_pager);
		// The banner has one page per stored news item.
		waitUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == Store.list("news").size());
		assertEquals(0, banner.getCurrentItem());
		// Advancing the main looper clock by 2000 ms lets the banner auto-scroll from page 0 to
		// page 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(1, banner.getCurrentItem());
		GridView lawyers = (GridView) shown(main, R.id.grid_view);
		waitUntil(() -> lawyers.getAdapter() != null && lawyers.getAdapter().getCount() == 3);
		ListView questions = (ListView) shown(main, R.id.list_view);
		waitUntil(() -> questions.getAdapter().getCount() == 4);
		List<JSONObject> stored = Store.list("questions");
		// The newest question heads the list; since tests add questions, the expected title is
		// taken from the last stored row.
		assertEquals(stored.get(stored.size() - 1).getString("questionTitle"), texts(questions, R.id.tv_question).get(0));
		// Only laid-out pages are children of the pager, so the page with the wanted title is
		// searched among them and clicked.
		for (int i = 0; i < banner.getChildCount(); i++) {
			View page = banner.getChildAt(i);
			if (text(page, R.id.news_title).equals("劳动合同到期不续签有补偿吗")) {
				page.performClick();
			}
		}
		WebActivity web = next(WebActivity.class);
		ShadowWebView webView = shadowOf((android.webkit.WebView) web.findViewById(R.id.web));
		assertEquals("http://wx.legalapp.example/news/detail.do?id=2&userId=1", webView.getLastLoadedUrl());
	}

	@Test
	public void questionListShowsMineByTypeAndKeywordPageByPage() throws Exception {
		// A fresh user owns only the 11 questions stored below, so the "mine" counts are exact.
		int me = loggedIn(newUser()).getIntValue("id");
		for (int i = 1; i <= 11; i++) {
			storeQuestion(me, "加班费咨询" + i);
		}
		// Another user's question is stored last, so it heads the full list but must not appear
		// among the user's own.
		storeQuestion(4003, "别人的咨询");
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.ll_question).performClick();
		idle();
		ListView all = (ListView) shown(main, R.id.lv_refresh);
		waitUntil(() -> all.getAdapter().getCount() == 10 && texts(all, R.id.tv_question).get(0).equals("别人的咨询"));
		main.findViewById(R.id.my_consult).performClick();
		idle();
		ListView list = (ListView) shown(main, R.id.lv_refresh);
		SwipeRefreshLayout refresh = (SwipeRefreshLayout) shown(main, R.id.srl_refresh);
		// The user's list shows 10 per page with the newest, number 11, first, so load-more adds
		// number 1 as the 11th row.
		waitUntil(() -> list.getAdapter().getCount() == 10 && texts(list, R.id.tv_question).get(0).equals("加班费咨询11"));
		scrolledToEnd(refresh, list);
		waitUntil(() -> list.getAdapter().getCount() == 11);
		assertEquals("加班费咨询1", texts(list, R.id.tv_question).get(10));
		scrolledToEnd(refresh, list);
		// The second load-more finds nothing and its toast is checked at once, without polling.
		assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());

		storeQuestion(me, "加班费咨询12");
		pull(refresh);
		// After storing number 12, pull-to-refresh reloads the first page with it on top.
		waitUntil(() -> list.getAdapter().getCount() == 10 && texts(list, R.id.tv_question).get(0).equals("加班费咨询12"));
		// a question with no pictures and no answers opens with its text
		list.getAdapter().getView(0, null, list).findViewById(R.id.layout_ripple).performClick();
		QuestionInfoActivity_ plain = next(QuestionInfoActivity_.class);
		waitUntil(() -> "加班费咨询12".equals(plain.questionDescriptionView.getText().toString()));

		ListView types = (ListView) main.findViewById(R.id.lv_types);
		assertEquals("劳动纠纷", texts(types, R.id.tv_text).get(7));
		// Row 7 is the labour type; choosing it still yields a full page of 10.
		types.performItemClick(types.getAdapter().getView(7, null, types), 7, 7);
		waitUntil(() -> list.getAdapter().getCount() == 10);
		type(main, R.id.et_question_search, "工资");
		main.findViewById(R.id.iv_search).performClick();
		// The keyword keeps a stored labour question about wages and drops all the overtime
		// questions stored above.
		waitUntil(() -> texts(list, R.id.tv_question).contains("公司拖欠工资三个月怎么办？") && !texts(list, R.id.tv_question).contains("加班费咨询1"));

		list.getAdapter().getView(texts(list, R.id.tv_question).indexOf("公司拖欠工资三个月怎么办？"), null, list).findViewById(R.id.layout_ripple).performClick();
		QuestionInfoActivity_ detail = next(QuestionInfoActivity_.class);
		waitUntil(() -> "公司拖欠工资三个月怎么办？已经离职。".equals(detail.questionDescriptionView.getText().toString()));
	}

	@Test
	public void questionDetailPicturesFollowUpPraiseAndAdoption() {
		QuestionInfoActivity detail = detailAs(1, 1);
		// User 1 asked question 1, which has two answers.
		assertEquals("zhangwei", detail.userNameView.getText().toString());
		assertEquals("婚姻家庭", detail.caseLabelView.getText().toString());
		assertEquals("离婚后孩子的抚养权归谁？孩子三岁，双方都想要抚养权。", detail.questionDescriptionView.getText().toString());
		assertEquals(2, detail.answersView.getExpandableListAdapter().getGroupCount());

		// The picture view opens the viewer at the first of two pictures; the picture is also
		// written to the cache file on external storage.
		detail.findViewById(R.id.image_info).performClick();
		ImageDetailsActivity viewer = next(ImageDetailsActivity.class);
		assertEquals("1/2", text(viewer, R.id.page_text));
		ZoomImageView picture = (ZoomImageView) shown(viewer, R.id.zoom_image_view);
		waitUntil(() -> picture.getDrawable() != null);
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Luxim/ne/cache/q1-1.png").length() > 0);

		JSONObject first = Store.find("answers", "answerId", 1);
		// The count of follow-ups is read from the stored answer, so after the confirm the server
		// holds one more and answer 0 shows one more child row.
		int followUps = first.getJSONArray("addQues").size();
		followUp(detail, 0, "对方再婚了有影响吗？");
		waitUntil(() -> "追问成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(followUps + 1, first.getJSONArray("addQues").size());
		waitUntil(() -> detail.answersView.getExpandableListAdapter().getGroupCount() == 2 && detail.answersView.getExpandableListAdapter().getChildrenCount(0) == followUps + 1);

		TextView praises = (TextView) group(detail, 1).findViewById(R.id.tv_user_evaluation);
		int count = Integer.parseInt(praises.getText().toString());
		group(detail, 1).findViewById(R.id.praise).performClick();
		popup().findViewById(R.id.praise).performClick();
		// A first praise raises the shown count by one; a second is refused with a toast and the
		// stored agreeNum stays at one more.
		waitUntil(() -> praises.getText().toString().equals(String.valueOf(count + 1)));
		group(detail, 1).findViewById(R.id.praise).performClick();
		popup().findViewById(R.id.praise).performClick();
		waitUntil(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(count + 1, Store.find("answers", "answerId", 2).getIntValue("agreeNum"));

		tapGroup(detail, 1);
		// Adopting answer 2 marks question 1 with state 3 and opens the rating screen with a
		// success toast.
		popup().findViewById(R.id.menu_2).performClick();
		ReplyEvaluationActivity rating = next(ReplyEvaluationActivity.class);
		assertEquals("采纳成功", ShadowToast.getTextOfLatestToast());
		assertEquals(3, Store.find("questions", "questionId", 1).getIntValue("state"));
		((RatingBar) rating.findViewById(R.id.rb_start_level)).setRating(4);
		type(rating, R.id.et_comment, "建议很实用");
		rating.findViewById(R.id.btn_submit_evaluation).performClick();
		waitUntil(rating::isFinishing);
		assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
		List<JSONObject> comments = Store.list("comments");
		JSONObject stored = comments.get(comments.size() - 1);
		// The stored rating joins comment, star level 4, lawyer 2 and user 1.
		assertEquals("建议很实用 4 2 1", stored.getString("comment") + " " + stored.get("starLevel") + " " + stored.get("lawyerId") + " " + stored.get("userId"));
	}

	@Test
	public void answerMenusOnlyForTheAskerOfAnOpenQuestion() {
		// User 2 did not ask question 1, and question 2 is closed, so tapping an answer only gives
		// a toast instead of the menu.
		QuestionInfoActivity other = detailAs(2, 1);
		tapGroup(other, 0);
		assertEquals("该问题你不能追问", ShadowToast.getTextOfLatestToast());
		QuestionInfoActivity closed = detailAs(2, 2);
		tapGroup(closed, 0);
		assertEquals("该问题已结束", ShadowToast.getTextOfLatestToast());

		QuestionInfoActivity mine = detailAs(3, 4);
		// User 3 may follow up on question 4, but an empty follow-up is refused before anything is
		// sent.
		followUp(mine, 0, "");
		assertEquals("问题不能为空", ShadowToast.getTextOfLatestToast());

		loggedIn(1);
		Intent missing = new Intent(RuntimeEnvironment.getApplication(), QuestionInfoActivity_.class).putExtra("question_id", 99999);
		// A question id with no stored question ends in a toast instead of a loaded detail.
		Robolectric.buildActivity(QuestionInfoActivity_.class, missing).setup();
		waitUntil(() -> "问题不存在".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void answerCommentsPageByPageAndMyComments() {
		// Ten comments by user 3 on answer 3, which is the first answer of question 2.
		for (int i = 1; i <= 10; i++) {
			storeComment("ansComments", 3, "第" + i + "条评论");
		}
		QuestionInfoActivity detail = detailAs(1, 2);
		group(detail, 0).findViewById(R.id.praise).performClick();
		popup().findViewById(R.id.comment).performClick();
		EvaluationsActivity comments = next(EvaluationsActivity.class);
		assertEquals("持借条向被告住所地法院起诉，诉讼时效三年。", text(comments, R.id.answer_title));
		ListView list = (ListView) comments.findViewById(R.id.evaluate_list);
		waitUntil(() -> list.getAdapter().getCount() == 10);
		// Comments are listed newest first, 10 per page, so the first page holds all ten stored
		// and more finds nothing.
		assertEquals("第10条评论", texts(list, R.id.tv_content).get(0));
		comments.findViewById(R.id.more).performClick();
		assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());

		type(comments, R.id.et_evaluate, "讲得明白");
		comments.findViewById(R.id.title_right).performClick();
		// After a new comment the list reloads its first page of 10 with that comment on top under
		// the logged-in user's name, and more then loads the oldest as the 11th row.
		waitUntil(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getCount() == 10);
		assertEquals("讲得明白", texts(list, R.id.tv_content).get(0));
		assertEquals("zhangwei", texts(list, R.id.tv_name).get(0));
		comments.findViewById(R.id.more).performClick();
		waitUntil(() -> list.getAdapter().getCount() == 11);
		assertEquals("第1条评论", texts(list, R.id.tv_content).get(10));
		// an empty comment is sent as the default evaluation
		type(comments, R.id.et_evaluate, "");
		comments.findViewById(R.id.title_right).performClick();
		// The expected default text is read from the app's string resource, so the check follows
		// any change to it.
		String byDefault = comments.getString(R.string.evaluation);
		waitUntil(() -> texts(list, R.id.tv_content).indexOf(byDefault) == 0);
		List<JSONObject> stored = Store.list("ansComments");
		assertEquals(byDefault, stored.get(stored.size() - 1).getString("comment"));

		// A fresh user with 11 stored ratings: the first page shows 10, newest first, with time to
		// the minute and star level 3, and scrolling to the end loads the 11th.
		int me = loggedIn(newUser()).getIntValue("id");
		for (int i = 1; i <= 11; i++) {
			storeComment("comments", me, "评价" + i);
		}
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.my_comment).performClick();
		CommentsActivity mine = next(CommentsActivity.class);
		ListView ratings = (ListView) mine.findViewById(R.id.comment_list);
		waitUntil(() -> ratings.getAdapter().getCount() == 10);
		View first = row(ratings, 0);
		assertEquals("评价11 刘洋 2015-06-01 10:00", text(first, R.id.tv_content) + " " + text(first, R.id.tv_lawyer_name) + " " + text(first, R.id.tv_time));
		assertEquals(3f, ((RatingBar) first.findViewById(R.id.rb_star)).getRating(), 0f);
		scrolledToEnd((SwipeRefreshLayout) mine.findViewById(R.id.srl_refresh), ratings);
		waitUntil(() -> ratings.getAdapter().getCount() == 11);
	}
}
