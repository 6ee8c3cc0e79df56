package com.cyvonix.im.legal;

import static com.cyvonix.im.legal.TestSupport.next;
import static com.cyvonix.im.legal.TestSupport.shown;
import static com.cyvonix.im.legal.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyvonix.im.lkxne.base.SwipeRefreshLayout;
import com.cyvonix.im.lkxne.base.ZoomImageView;
import com.cyvonix.im.lkxne.util.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.Store;

/** Questions: home tab, question list, question detail with answers, comments. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

	private static void as(int userId) {
		UserPrefs.getInstance(RuntimeEnvironment.getApplication()).edit().userId().put(userId).loginType().put("phone").apply();
	}

	/** The main screen of a user logged in by phone (prefs as the login writes them). */
	private static MainActivity mainAs(int userId) {
		as(userId);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static QuestionInfoActivity detailAs(int userId, int questionId) {
		as(userId);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionInfoActivity_.class).putExtra("question_id", questionId);
		QuestionInfoActivity detail = Robolectric.buildActivity(QuestionInfoActivity_.class, intent).setup().get();
		waitUntil(() -> detail.answersView.getExpandableListAdapter().getGroupCount() > 0 && !detail.loadingDialog.isShowing());
		return detail;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The text of view id in every row of the list, as its adapter draws them. */
	private static List<String> rows(AdapterView<?> list, int id) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
		}
		return out;
	}

	/** A labour question of userId stored on the server as ques.ask stores it. */
	private static void storeQuestion(int userId, String title) {
		int id = 0;
		for (JSONObject o : Store.list("questions")) {
			id = Math.max(id, o.getIntValue("questionId"));
		}
		Store.add("questions", JSONObject.parseObject("{'questionId':" + (id + 1) + ",'userId':" + userId + ",'state':1,'toLawyerId':0,'typeCode':'0202','createTime':'2015-06-01 10:00:00'}"))
				.fluentPut("questionTitle", title).fluentPut("questionDescription", title);
	}

	/** A comment of userId on answer 3 of lawyer 2 ("ansComments"), or a rating ("comments"), stored on the server. */
	private static void storeComment(String collection, int userId, String text) {
		Store.add(collection, JSONObject.parseObject("{'userId':" + userId + ",'lawyerId':2,'lawyerName':'刘洋','questionId':2,'answerId':3,'starLevel':3,'commentTime':'2015-06-01 10:00:00'}")).put("comment", text);
	}

	/** The shown row of answer g. */
	private static View group(QuestionInfoActivity detail, int g) {
		ExpandableListView answers = detail.answersView;
		return answers.getChildAt(answers.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)) - answers.getFirstVisiblePosition());
	}

	/** Taps answer g as the user does. */
	private static void tapGroup(QuestionInfoActivity detail, int g) {
		ExpandableListView answers = detail.answersView;
		answers.performItemClick(group(detail, g), answers.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), g);
	}

	private static View popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** Opens the follow-up dialog of answer g and confirms text. */
	private static void followUp(QuestionInfoActivity detail, int g, String text) {
		tapGroup(detail, g);
		popup().findViewById(R.id.menu_1).performClick();
		idle();
		AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) input.findViewById(R.id.et_input)).setText(text);
		input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Pulls the list down far enough to refresh. */
	private static void pull(SwipeRefreshLayout layout) throws Exception {
		long t = SystemClock.uptimeMillis();
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 60; y <= 1200; y += 60) {
			layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1200, 0));
		assertTrue(layout.isRefreshing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Robolectric runs the spinner's animation but never calls View.onAnimationEnd, where the layout notifies its listener
		Method end = View.class.getDeclaredMethod("onAnimationEnd");
		end.setAccessible(true);
		end.invoke(layout.getChildAt(layout.getChildAt(0) instanceof ListView ? 1 : 0));
	}

	@Test
	public void homeTabShowsNewsLawyersAndNewestQuestions() {
		MainActivity main = mainAs(1);
		ViewPager banner = (ViewPager) shown(main, R.id.view_pager);
		waitUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == Store.list("news").size());
		assertEquals(0, banner.getCurrentItem());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(1, banner.getCurrentItem());
		GridView lawyers = (GridView) shown(main, R.id.grid_view);
		waitUntil(() -> lawyers.getAdapter() != null && lawyers.getAdapter().getCount() == 3);
		ListView questions = (ListView) shown(main, R.id.list_view);
		waitUntil(() -> questions.getAdapter().getCount() == 4);
		List<JSONObject> stored = Store.list("questions");
		assertEquals(stored.get(stored.size() - 1).getString("questionTitle"), rows(questions, R.id.tv_question).get(0));
		for (int i = 0; i < banner.getChildCount(); i++) {
			View page = banner.getChildAt(i);
			if (((TextView) page.findViewById(R.id.news_title)).getText().toString().equals("劳动合同到期不续签有补偿吗")) {
				page.performClick();
			}
		}
		WebActivity web = next(WebActivity.class);
		ShadowWebView webView = shadowOf((android.webkit.WebView) web.findViewById(R.id.web));
		assertEquals("http://wx.legalapp.example/news/detail.do?id=2&userId=1", webView.getLastLoadedUrl());
	}

	@Test
	public void questionListShowsMineByTypeAndKeywordPageByPage() throws Exception {
		int me = 4001;
		for (int i = 1; i <= 11; i++) {
			storeQuestion(me, "加班费咨询" + i);
		}
		storeQuestion(4003, "别人的咨询");
		MainActivity main = mainAs(me);
		main.findViewById(R.id.ll_question).performClick();
		idle();
		ListView all = (ListView) shown(main, R.id.lv_refresh);
		waitUntil(() -> all.getAdapter().getCount() == 10 && rows(all, R.id.tv_question).get(0).equals("别人的咨询"));
		main.findViewById(R.id.my_consult).performClick();
		idle();
		ListView list = (ListView) shown(main, R.id.lv_refresh);
		SwipeRefreshLayout refresh = (SwipeRefreshLayout) shown(main, R.id.srl_refresh);
		waitUntil(() -> list.getAdapter().getCount() == 10 && rows(list, R.id.tv_question).get(0).equals("加班费咨询11"));
		refresh.onScroll(list, 4, 6, 10);
		waitUntil(() -> list.getAdapter().getCount() == 11);
		assertEquals("加班费咨询1", rows(list, R.id.tv_question).get(10));
		refresh.onScroll(list, 5, 6, 11);
		assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());

		storeQuestion(me, "加班费咨询12");
		pull(refresh);
		waitUntil(() -> list.getAdapter().getCount() == 10 && rows(list, R.id.tv_question).get(0).equals("加班费咨询12"));

		ListView types = (ListView) main.findViewById(R.id.lv_types);
		assertEquals("劳动纠纷", rows(types, R.id.tv_text).get(7));
		types.performItemClick(types.getAdapter().getView(7, null, types), 7, 7);
		waitUntil(() -> list.getAdapter().getCount() == 10);
		((EditText) main.findViewById(R.id.et_question_search)).setText("工资");
		main.findViewById(R.id.iv_search).performClick();
		waitUntil(() -> rows(list, R.id.tv_question).contains("公司拖欠工资三个月怎么办？") && !rows(list, R.id.tv_question).contains("加班费咨询1"));

		list.getAdapter().getView(rows(list, R.id.tv_question).indexOf("公司拖欠工资三个月怎么办？"), null, list).findViewById(R.id.layout_ripple).performClick();
		QuestionInfoActivity_ detail = next(QuestionInfoActivity_.class);
		waitUntil(() -> "公司拖欠工资三个月怎么办？已经离职。".equals(detail.questionDescriptionView.getText().toString()));
		types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
	}

	@Test
	public void questionDetailPicturesFollowUpPraiseAndAdoption() {
		QuestionInfoActivity detail = detailAs(1, 1);
		assertEquals("zhangwei", detail.userNameView.getText().toString());
		assertEquals("婚姻家庭", detail.caseLabelView.getText().toString());
		assertEquals("离婚后孩子的抚养权归谁？孩子三岁，双方都想要抚养权。", detail.questionDescriptionView.getText().toString());
		assertEquals(2, detail.answersView.getExpandableListAdapter().getGroupCount());

		detail.findViewById(R.id.image_info).performClick();
		ImageDetailsActivity viewer = next(ImageDetailsActivity.class);
		assertEquals("1/2", ((TextView) viewer.findViewById(R.id.page_text)).getText().toString());
		ZoomImageView picture = (ZoomImageView) shown(viewer, R.id.zoom_image_view);
		waitUntil(() -> picture.getDrawable() != null);
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Luxim/ne/cache/q1-1.png").length() > 0);

		JSONObject first = Store.find("answers", "answerId", 1);
		int followUps = first.getJSONArray("addQues").size();
		followUp(detail, 0, "对方再婚了有影响吗？");
		waitUntil(() -> "追问成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(followUps + 1, first.getJSONArray("addQues").size());
		waitUntil(() -> detail.answersView.getExpandableListAdapter().getGroupCount() == 2 && detail.answersView.getExpandableListAdapter().getChildrenCount(0) == followUps + 1);

		TextView praises = (TextView) group(detail, 1).findViewById(R.id.tv_user_evaluation);
		int count = Integer.parseInt(praises.getText().toString());
		group(detail, 1).findViewById(R.id.praise).performClick();
		popup().findViewById(R.id.praise).performClick();
		waitUntil(() -> praises.getText().toString().equals(String.valueOf(count + 1)));
		assertEquals(count + 1, Store.find("answers", "answerId", 2).getIntValue("agreeNum"));

		tapGroup(detail, 1);
		popup().findViewById(R.id.menu_2).performClick();
		ReplyEvaluationActivity rating = next(ReplyEvaluationActivity.class);
		assertEquals("采纳成功", ShadowToast.getTextOfLatestToast());
		assertEquals(3, Store.find("questions", "questionId", 1).getIntValue("state"));
		((RatingBar) rating.findViewById(R.id.rb_start_level)).setRating(4);
		((EditText) rating.findViewById(R.id.et_comment)).setText("建议很实用");
		rating.findViewById(R.id.btn_submit_evaluation).performClick();
		waitUntil(rating::isFinishing);
		assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
		List<JSONObject> comments = Store.list("comments");
		JSONObject stored = comments.get(comments.size() - 1);
		assertEquals("建议很实用 4 2 1", stored.getString("comment") + " " + stored.get("starLevel") + " " + stored.get("lawyerId") + " " + stored.get("userId"));
	}

	@Test
	public void answerMenusOnlyForTheAskerOfAnOpenQuestion() {
		QuestionInfoActivity other = detailAs(2, 1);
		tapGroup(other, 0);
		assertEquals("该问题你不能追问", ShadowToast.getTextOfLatestToast());
		QuestionInfoActivity closed = detailAs(2, 2);
		tapGroup(closed, 0);
		assertEquals("该问题已结束", ShadowToast.getTextOfLatestToast());

		QuestionInfoActivity mine = detailAs(3, 4);
		followUp(mine, 0, "");
		assertEquals("问题不能为空", ShadowToast.getTextOfLatestToast());
		TextView praises = (TextView) group(mine, 0).findViewById(R.id.tv_user_evaluation);
		int count = Integer.parseInt(praises.getText().toString());
		group(mine, 0).findViewById(R.id.praise).performClick();
		popup().findViewById(R.id.praise).performClick();
		waitUntil(() -> praises.getText().toString().equals(String.valueOf(count + 1)));
		group(mine, 0).findViewById(R.id.praise).performClick();
		popup().findViewById(R.id.praise).performClick();
		waitUntil(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(String.valueOf(count + 1), praises.getText().toString());

		as(1);
		Intent missing = new Intent(RuntimeEnvironment.getApplication(), QuestionInfoActivity_.class).putExtra("question_id", 99999);
		Robolectric.buildActivity(QuestionInfoActivity_.class, missing).setup();
		waitUntil(() -> "问题不存在".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void answerCommentsPageByPageAndMyComments() {
		for (int i = 1; i <= 10; i++) {
			storeComment("ansComments", 3, "第" + i + "条评论");
		}
		QuestionInfoActivity detail = detailAs(1, 2);
		group(detail, 0).findViewById(R.id.praise).performClick();
		popup().findViewById(R.id.comment).performClick();
		EvaluationsActivity comments = next(EvaluationsActivity.class);
		assertEquals("持借条向被告住所地法院起诉，诉讼时效三年。", ((TextView) comments.findViewById(R.id.answer_title)).getText().toString());
		ListView list = (ListView) comments.findViewById(R.id.evaluate_list);
		waitUntil(() -> list.getAdapter().getCount() == 10);
		assertEquals("第10条评论", rows(list, R.id.tv_content).get(0));
		comments.findViewById(R.id.more).performClick();
		assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());

		((EditText) comments.findViewById(R.id.et_evaluate)).setText("讲得明白");
		comments.findViewById(R.id.title_right).performClick();
		waitUntil(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getCount() == 10);
		assertEquals("讲得明白", rows(list, R.id.tv_content).get(0));
		assertEquals("zhangwei", rows(list, R.id.tv_name).get(0));
		comments.findViewById(R.id.more).performClick();
		waitUntil(() -> list.getAdapter().getCount() == 11);
		assertEquals("第1条评论", rows(list, R.id.tv_content).get(10));

		for (int i = 1; i <= 11; i++) {
			storeComment("comments", 4002, "评价" + i);
		}
		MainActivity main = mainAs(4002);
		main.findViewById(R.id.my_comment).performClick();
		CommentsActivity mine = next(CommentsActivity.class);
		ListView ratings = (ListView) mine.findViewById(R.id.comment_list);
		waitUntil(() -> ratings.getAdapter().getCount() == 10);
		View first = ratings.getAdapter().getView(0, null, ratings);
		assertEquals("评价11", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
		assertEquals("刘洋", ((TextView) first.findViewById(R.id.tv_lawyer_name)).getText().toString());
		assertEquals("2015-06-01 10:00", ((TextView) first.findViewById(R.id.tv_time)).getText().toString());
		assertEquals(3f, ((RatingBar) first.findViewById(R.id.rb_star)).getRating(), 0f);
		((SwipeRefreshLayout) mine.findViewById(R.id.srl_refresh)).onScroll(ratings, 4, 6, 10);
		waitUntil(() -> ratings.getAdapter().getCount() == 11);
	}

	@Test
	public void emptyCommentIsSentAsTheDefaultEvaluation() {
		QuestionInfoActivity detail = detailAs(3, 1);
		group(detail, 1).findViewById(R.id.praise).performClick();
		popup().findViewById(R.id.comment).performClick();
		EvaluationsActivity comments = next(EvaluationsActivity.class);
		ListView list = (ListView) comments.findViewById(R.id.evaluate_list);
		int before = Store.list("ansComments").size();
		comments.findViewById(R.id.title_right).performClick();
		waitUntil(() -> Store.list("ansComments").size() == before + 1);
		String text = comments.getString(R.string.evaluation);
		assertEquals(text, Store.list("ansComments").get(before).getString("comment"));
		waitUntil(() -> list.getAdapter().getCount() > 0 && rows(list, R.id.tv_content).get(0).equals(text));
	}
}
