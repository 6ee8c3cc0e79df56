/*
 * Builds the home screen: it inflates the layout, wires a question list, a lawyer grid and a news
 * banner, then queues three Volley JSON requests keyed by the stored user id. The listener classes
 * write results straight into this fragment's package-visible lists and views, and the adapters
 * read the same lists. Every field a listener touches must therefore be assigned before its
 * request is queued. Banner auto-scroll is stopped in onPause and restarted in onResume.
 */
package com.cyvonix.im.legal;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.cyvonix.im.lkxne.base.AutoScrollViewPager;
import com.cyvonix.im.lkxne.base.CirclePageIndicator;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.legal.json.HomeLawyersRequest;
import com.cyvonix.im.legal.json.HomeLawyersResponse;
import com.cyvonix.im.legal.json.Lawyer;
import com.cyvonix.im.legal.json.NewsRequest;
import com.cyvonix.im.legal.json.NewsResponse;
import com.cyvonix.im.legal.json.Question;
import com.cyvonix.im.legal.json.QuestionRequest;
import com.cyvonix.im.legal.json.QuestionResponse;
import com.cyvonix.im.legal.json.SoftArticle;
import com.cyvonix.im.lkxne.net.JsonRequest;
import com.cyvonix.im.lkxne.util.AppConfig;
import com.cyvonix.im.lkxne.util.HeartbeatThread;
import com.cyvonix.im.lkxne.util.ImageLoader;
import com.cyvonix.im.lkxne.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {
    Context context;
    private AppConfig loader;
    /**
     * Supplies the user id sent with every request and with the heartbeat thread.
     */
    UserPrefs session;
    AutoScrollViewPager bannerPager;
    NewsPagerAdapter bannerAdapter;
    GridView lawyerGrid;
    HomeLawyerPhotoAdapter lawyerAdapter;
    /**
     * Filled by NewsResponseListener and shown by bannerAdapter.
     */
    List<SoftArticle> news = new ArrayList();
    CirclePageIndicator pageIndicator;
    private EditText searchField;
    LinearLayout emptyView;
    private ListView questionList;
    QuestionListAdapter questionAdapter;
    /**
     * Same list instance handed to questionAdapter, so QuestionResponseListener's edits appear
     * after notifyDataSetChanged.
     */
    List<Question> questions = new ArrayList();
    /**
     * Read by LawyerItemClick by grid position, so its order must match what the grid shows.
     */
    List<Lawyer> lawyers = new ArrayList();

    /**
     * Sends "homePage.news" for the current user; the response listener appends to news and sets
     * up the banner.
     */
    private void loadNews() {
        ImageLoader.getInstance().getRequestQueue(getActivity()).add(new JsonRequest("homePage.news", new NewsRequest(this.session.userId().get()), NewsResponse.class, new NewsResponseListener(this), new NewsErrorListener(this)));
    }

    private void setListeners() {
        this.searchField.setOnClickListener(new SearchClick(this));
        // A new HeartbeatThread starts every time this runs, which is once per onCreateView.
        new HeartbeatThread(this.session.userId().get()).start();
        this.lawyerGrid.setOnItemClickListener(new LawyerItemClick(this));
    }

    private void loadQuestions() {
        RequestQueue requestQueue = ImageLoader.getInstance().getRequestQueue(this.context);
        QuestionRequest questionRequest = new QuestionRequest();
        // Asks for page 1 with 4 entries, so the home screen holds at most the first four
        // questions.
        questionRequest.setPage("1");
        questionRequest.setSize("4");
        // The setter takes a String, so the user id is converted to its decimal text.
        questionRequest.setUserId(new StringBuilder(String.valueOf(this.session.userId().get())).toString());
        questionRequest.setSelf(false);
        requestQueue.add(new JsonRequest("ques.list", questionRequest, QuestionResponse.class, new QuestionResponseListener(this), new QuestionErrorListener(this)));
    }

    private void loadLawyers() {
        // Cleared before the request so entries from an earlier view are dropped before the new
        // response arrives.
        this.lawyers.clear();
        // The same dialog goes to both listeners so whichever outcome arrives can dismiss it.
        LoadingDialog loadingDialog = new LoadingDialog(this.context);
        loadingDialog.show();
        ImageLoader.getInstance().getRequestQueue(this.context).add(new JsonRequest("homePage.lawyers", new HomeLawyersRequest(this.session.userId().get()), HomeLawyersResponse.class, new HomeLawyersListener(this, loadingDialog), new HomeLawyersErrorListener(this, loadingDialog)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, null);
        // Assigned before loadQuestions and loadLawyers, which use it for the request queue and
        // the loading dialog.
        this.context = getActivity();
        this.loader = LuximApplication.getInstance().getSession();
        this.session = LuximApplication.getInstance().getDataManager();
        this.emptyView = (LinearLayout) view.findViewById(R.id.nothing);
        this.searchField = (EditText) view.findViewById(R.id.et_search);
        this.bannerPager = (AutoScrollViewPager) view.findViewById(R.id.view_pager);
        this.pageIndicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
        this.bannerAdapter = new NewsPagerAdapter(this);
        this.questionList = (ListView) view.findViewById(R.id.list_view);
        this.questionAdapter = new QuestionListAdapter(this.questions, this.context);
        this.questionList.setAdapter(this.questionAdapter);
        loadQuestions();
        this.lawyerGrid = (GridView) view.findViewById(R.id.grid_view);
        this.lawyerAdapter = new HomeLawyerPhotoAdapter(this, this.context, this.lawyers, R.layout.item_lawyer_photo);
        loadLawyers();
        // Runs after findViewById so searchField and lawyerGrid are already assigned.
        setListeners();
        // Clearing first keeps the banner to this response's items when the view is recreated.
        this.news.clear();
        loadNews();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-scroll is stopped while the fragment is not in the foreground and restarted in
        // onResume.
        this.bannerPager.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.bannerPager.startAutoScroll();
    }
}
