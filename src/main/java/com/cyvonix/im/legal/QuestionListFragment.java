/*
 * Shows a paged, filterable list of questions, with a drawer of question types, a keyword search,
 * pull-to-refresh, load-more and an ask button. The fragment holds the state that the separate
 * listener classes share: the questions list, the filters typeCode, keyWord and the static
 * selfOnly, and the counters currentPage and totalPage. Those listeners change these fields and
 * then call loadPage or loadQuestions. QuestionListResponseListener appends each returned page and
 * updates the counters. Pages are fetched ten at a time through a ques.list Volley request while a
 * loading dialog is shown.
 */
package com.cyvonix.im.legal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.gc.materialdesign.views.ButtonFloat;
import com.cyvonix.im.lkxne.adapter.TypeCodeAdapter;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.lkxne.base.RefreshMode;
import com.cyvonix.im.lkxne.base.SwipeRefreshLayout;
import com.cyvonix.im.legal.json.ParentType;
import com.cyvonix.im.legal.json.Question;
import com.cyvonix.im.legal.json.QuestionRequest;
import com.cyvonix.im.legal.json.QuestionResponse;
import com.cyvonix.im.legal.json.TypeCode;
import com.cyvonix.im.lkxne.net.JsonRequest;
import com.cyvonix.im.lkxne.util.AppConfig;
import com.cyvonix.im.lkxne.util.ImageLoader;
import com.cyvonix.im.lkxne.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答
 */
@SuppressLint("ResourceAsColor")
public class QuestionListFragment extends Fragment {
	// App管理
	private AppConfig userManager;
	// 用户session对象
	private UserPrefs userSession;

	/**
	 * This initializer runs before the fragment is attached, when getActivity() returns null;
	 * onCreateView assigns the real activity before anything reads it.
	 */
	Context context = getActivity();

	private ListView typeList;
	private ListView questionList;
	private TypeCodeAdapter typeAdapter;
	QuestionListAdapter questionAdapter;
	DrawerLayout drawer;
	SwipeRefreshLayout refreshLayout;
	private ButtonFloat askButton;

	// 展示条件
	List<Question> questions = new ArrayList<Question>();
	List<TypeCode> types;
	String typeCode = ""; // 问题类型code

	/**
	 * Static, so the own-questions filter is shared by every instance of this fragment.
	 */
	public static boolean selfOnly = false; // 是否展示自己的问题

	String keyWord = ""; // 关键字
	int pageOffset = 0;
	/**
	 * totalPage starts at 1 and currentPage at 0, so the first request for page 1 passes the bound
	 * check in loadQuestions.
	 */
	int totalPage = 1;
	int currentPage = 0;

	EditText searchInput;
	private ImageView searchButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.refresh_activity, null);
		context = getActivity();

		userManager = LuximApplication.getInstance().getSession();
		userSession = LuximApplication.getInstance().getDataManager();

		// Types must load before bindViews, which builds the type adapter from them. Views must
		// also be bound before bindListeners attaches listeners to them.
		loadTypes();
		bindViews(view);
		bindListeners();
		questions.clear();
		loadPage(1);

		return view;
	}

	private void bindListeners() {

		searchButton.setOnClickListener(new SearchClickListener(this));

		askButton.setOnClickListener(new QuestionListAskClickListener(this));

		refreshLayout.setOnRefreshListener(new QuestionListRefreshListener(this));

		refreshLayout.setOnLoadListener(new QuestionListLoadMoreListener(this));

		refreshLayout.setMode(RefreshMode.BOTH);
		refreshLayout.setLoadNoFull(false);
		refreshLayout.setColorSchemeResources(R.color.IconGreen, R.color.White,
				R.color.IconBlue, R.color.White);

		typeList.setOnItemClickListener(new TypeItemClickListener(this));

	}

	private void bindViews(View view) {
		drawer = (DrawerLayout) view.findViewById(R.id.dl_drawer);
		typeList = (ListView) view.findViewById(R.id.lv_types);
		questionList = (ListView) view.findViewById(R.id.lv_refresh);
		askButton = (ButtonFloat) view.findViewById(R.id.button_float);
		refreshLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.srl_refresh);
		searchInput = (EditText) view.findViewById(R.id.et_question_search);
		searchButton = (ImageView) view.findViewById(R.id.iv_search);

		typeAdapter = new TypeCodeAdapter(types, context);
		typeList.setAdapter(typeAdapter);

		questionAdapter = new QuestionListAdapter(questions, context);

		questionList.setAdapter(questionAdapter);

	}

	private void loadTypes() {
		types = new ArrayList<TypeCode>();
		// Type codes are loaded into AppConfig's static list only when it is empty; later calls
		// reuse that list.
		if (AppConfig.typeCodes.size() == 0)
			AppConfig.loadTypeCodes(context);
		// The two fixed entries take positions 0 and 1, which TypeItemClickListener reads as own
		// questions and all questions. From position 2 on come the child types of every parent,
		// flattened in order.
		types.add(new TypeCode("我的问题"));
		types.add(new TypeCode("所有问题"));
		for (ParentType t : AppConfig.typeCodes)
			types.addAll(t.getTypes());

	}

	protected void loadPage(int pageNumber) {
		loadQuestions(pageNumber, selfOnly);
	}

	final void loadQuestions(int pageNumber, boolean showSelf) {

		// 如果为已经加载所有内容，显示没有更多
		if (pageNumber > totalPage) {
			Toast.makeText(context, "没有更多了！", Toast.LENGTH_SHORT).show();
			return;
		}

		// 显示信息，加载问答
		LoadingDialog alert = new LoadingDialog(context);
		// The same dialog goes to both listeners, and either one closes it when the request ends.
		alert.show();
		RequestQueue requestQueue = ImageLoader.getInstance().getRequestQueue(
				context);
		QuestionRequest qr = new QuestionRequest();
		qr.setPage(pageNumber + "");
		// Ten questions per page.
		qr.setSize("10");
		qr.setUserId(userSession.userId().get() + "");
		qr.setSelf(showSelf);
		qr.setTypeCode(typeCode);
		qr.setKeyWord(keyWord);

		// The filters are read when the request is built, so it carries whatever typeCode, keyWord
		// and showSelf hold at that moment.
		requestQueue.add(new JsonRequest<QuestionResponse>("ques.list", qr,
				QuestionResponse.class, new QuestionListResponseListener(this,
				alert), new QuestionListErrorListener(this, alert)));

	}

}
