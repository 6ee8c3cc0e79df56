/*
 * Lists the current user's contracts with pull-to-refresh and load-more, fetching ten per page
 * through a contract.list JsonRequest filtered by keyword. The title bar's right button, labelled
 * 新建, gets a NewContractClickListener. The response, error, refresh, load-more and click listeners
 * are built with this activity, so they can reach its package fields and loadContracts.
 */
package com.cyvonix.im.legal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.lkxne.base.SwipeRefreshLayout;
import com.cyvonix.im.lkxne.base.TitleActivity;
import com.cyvonix.im.lkxne.net.JsonRequest;
import com.cyvonix.im.legal.json.ContractListRequest;
import com.cyvonix.im.legal.json.ContractListResponse;
import com.cyvonix.im.legal.json.ContractVO;
import com.cyvonix.im.lkxne.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的合同列表界面
 * 
 */
public class ContractListActivity extends TitleActivity {
    ContractAdapter adapter; // 合同列表的Adapter
    private ListView contractList; // 合同列表
    List<ContractVO> contracts = new ArrayList<ContractVO>();
    /**
     * Hides the context field this class would otherwise inherit; this one always points at this
     * activity.
     */
    Context context = this;
    int firstPage = 0;
    TextView contractNumText; // 第几份合同
    private String keyword; // 合同名称的关键字
    int loadedPage = 0;
    int maxPage = 1; // 最大页码
    SwipeRefreshLayout refreshLayout; //列表刷新控件(下拉和上拉刷新)

    private void initViews() {
        contractNumText = (TextView) findViewById(R.id.tv_contract_num);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        contractList = (ListView) findViewById(R.id.lv_contracts);
        adapter = new ContractAdapter(this);
        contractList.setAdapter(adapter);
        // The title bar's right button is made visible here and given its click listener in
        // bindListeners.
        titleRightButton.setText("新建");
        titleRightButton.setVisibility(View.VISIBLE);
    }

    /**
     * 加载合同信息
     * @param currentPage 当前加载的页码
     */
    final void loadContracts(final int currentPage) {
        // A page past maxPage only shows a short toast. Because
        // maxPage starts at 1, page 1 is always requested.
        if (currentPage > maxPage) {
            Toast.makeText(context, "没有数据了", Toast.LENGTH_SHORT).show();
        } else {
            final RequestQueue requestQueue = ImageLoader.getInstance().getRequestQueue(context);
            LoadingDialog dialog = new LoadingDialog(context);
            dialog.show();
            // The user id becomes a String by concatenation; 10 is the page size, the same one the
            // comments screen uses.
            ContractListRequest request = new ContractListRequest(prefs.userId().get()  + "", currentPage, 10, keyword);
            JsonRequest<ContractListResponse> jsonRequest = new JsonRequest<ContractListResponse>(
                    "contract.list",
                    request, ContractListResponse.class,
                    new ContractListResponseListener(this, dialog),
                    new ContractListErrorListener(this, dialog));
            // Volley runs the request off the main thread and calls the listeners back on it.
            requestQueue.add(jsonRequest);
        }
    }

    private void bindListeners() {
        refreshLayout.setOnRefreshListener(new ContractRefreshListener(this));
        refreshLayout.setOnLoadListener(new ContractLoadMoreListener(this));
        titleRightButton.setOnClickListener(new NewContractClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_list);
        setTitleText("我的合同");
        // The first page is requested before initViews creates the adapter and refresh layout; the
        // response arrives in a later main-thread message, after onCreate has finished.
        loadContracts(1);
        initViews();
        bindListeners();
        // Registers with the application's activity list, as the other screens do.
        LuximApplication.getInstance().addActivity(this);

    }
}
