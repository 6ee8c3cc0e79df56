/*
 * Lawyer list screen. On view creation it prepares shared services and a flat list of type
 * filters, builds the lawyer list and the drawer of types, requests page 1, and then attaches the
 * search, type, refresh and load-more listeners. Each page is fetched as a "lawyer.list" JSON
 * request on a Volley queue. LawyerListSuccessListener and LawyerListErrorListener handle the
 * reply and are given this fragment. The package-private fields (lawyers, maxPage, keyword,
 * typeCode and the adapters) can be reached by the listener classes that hold this fragment.
 */
package com.cyvonix.im.legal;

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
import com.cyvonix.im.lkxne.adapter.TypeCodeAdapter;
import com.cyvonix.im.lkxne.net.JsonRequest;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.lkxne.base.RefreshMode;
import com.cyvonix.im.lkxne.base.SwipeRefreshLayout;
import com.cyvonix.im.legal.json.LawyerListRequest;
import com.cyvonix.im.legal.json.LawyerListResponse;
import com.cyvonix.im.legal.json.LawyerVO;
import com.cyvonix.im.legal.json.ParentType;
import com.cyvonix.im.legal.json.TypeCode;
import com.cyvonix.im.lkxne.util.AppConfig;
import com.cyvonix.im.lkxne.util.ImageLoader;
import com.cyvonix.im.lkxne.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 律师列表页面
 * 
 */
public class LawyerListFragment extends Fragment {

	private Context context;
	private AppConfig session;
	private UserPrefs dataManager;
	SwipeRefreshLayout refreshLayout;
	private ListView lawyerList;
	LawyerListAdapter lawyerAdapter;
	DrawerLayout drawerLayout;
	EditText searchEdit;
	private ImageView searchIcon;
	ListView typeList;
	List<TypeCode> types;
	private TypeCodeAdapter typeAdapter;
	private RequestQueue requestQueue;

	/**
	 * 对应界面的数据
	 */
	List<LawyerVO> lawyers;

	Integer defaultPage = 0;

	/**
	 * 最大页码
	 */
	Integer maxPage = 1;
	/**
	 * Both start empty. typeCode is sent as-is in every LawyerListRequest.
	 */
	String keyword = "";
	String typeCode = "";
	
	/**
	 * 加载数据
	 */
	private void loadData() {
		// loadData must run before initViews, because the adapters built there wrap the lawyers
		// and types lists created here.
		context = getActivity();
		session = LuximApplication.getInstance().getSession();
		dataManager = LuximApplication.getInstance().getDataManager();
		requestQueue = ImageLoader.getInstance().getRequestQueue(context);
		lawyers = new ArrayList<LawyerVO>();
		types = new ArrayList<TypeCode>();
		// The shared static AppConfig.typeCodes is filled only when it is empty, so later
		// fragments reuse codes that are already loaded.
		if (AppConfig.typeCodes.size() == 0)
			AppConfig.loadTypeCodes(context);

		// The first entry is the "all types" item. After it come the child types of each
		// ParentType, flattened into one list.
		types.add(new TypeCode("所有类型"));
		for (ParentType t : AppConfig.typeCodes)
			types.addAll(t.getTypes());

	}

	/**
	 * 加载律师列表
	 * 
	 * @param page
	 *            页码
	 * @param keyword
	 *            关键字
	 */
	final void loadLawyers(int page, String keyword) {

		// The dialog is created before the page check but shown only when a request is actually
		// sent. It is passed to both listeners.
		LoadingDialog loadingDialog = new LoadingDialog(context);

		// 如果已加载所有页面就停止加载
		if (page > maxPage)
			Toast.makeText(context, "没有更多了！", Toast.LENGTH_SHORT).show();
		else {

			loadingDialog.show();

			// Asks for 20 items per page and sends the saved user id as a string. The keyword
			// parameter is used here rather than the keyword field, while typeCode always comes
			// from the field.
			LawyerListRequest request = new LawyerListRequest(dataManager
					.userId().get() + "", page, 20, typeCode, keyword);

			// 发送律师列表请求
			JsonRequest<LawyerListResponse> jsonRequest = new JsonRequest<LawyerListResponse>(
					"lawyer.list", request,
					LawyerListResponse.class,
					new LawyerListSuccessListener(this, loadingDialog),
					new LawyerListErrorListener(this, loadingDialog));

			requestQueue.add(jsonRequest);// 添加到请求队列里
		}
	}

	private void initViews(View view) {
		searchIcon = (ImageView) view.findViewById(R.id.iv_search);
		searchEdit = (EditText) view.findViewById(R.id.et_lawyer_search);
		drawerLayout = (DrawerLayout) view.findViewById(R.id.dl_drawer);
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
		// BOTH turns on both pull-to-refresh and load-more, which go to the two listeners attached
		// in bindListeners.
		refreshLayout.setMode(RefreshMode.BOTH);
		refreshLayout.setLoadNoFull(false);
		lawyerList = (ListView) view.findViewById(R.id.lawyer_list);
		lawyerAdapter = new LawyerListAdapter(lawyers, context);
		lawyerList.setAdapter(lawyerAdapter);

		typeList = (ListView) view.findViewById(R.id.lv_types);
		typeAdapter = new TypeCodeAdapter(types, context);
		typeList.setAdapter(typeAdapter);

	}

	private void bindListeners() {
		searchIcon.setOnClickListener(new LawyerSearchClick(this));
		typeList.setOnItemClickListener(new LawyerTypeItemClick(this));
		refreshLayout.setOnRefreshListener(new LawyerListRefreshListener(this));
		refreshLayout.setOnLoadListener(new LawyerListLoadMoreListener(this));
	}



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_lawyer_list, null);
		loadData();
		initViews(view);
		// The first page is requested with the field keyword before any listener is attached.
		loadLawyers(1, keyword);
		bindListeners();
		return view;
	}
}
