/*
 * Main screen with four bottom tabs and a side drawer. onCreate inflates the layout, reads user
 * preferences, binds the views and builds four fragments (home, questions, lawyers, contract web).
 * It then sets up the drawer, sends a POST to check for an app update, and attaches listeners.
 * onClick sends bottom-tab clicks to showTab and drawer-menu clicks to other activities. showTab
 * swaps the fragment shown in R.id.frame and records currentTab. showDownloadDialog and
 * downloadApk carry the update on through DownloadConfirmClick and ApkDownloadTask.
 */
package com.cyvonix.im.legal;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.gc.materialdesign.views.LayoutRipple;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.legal.json.AppDownload;
import com.cyvonix.im.lkxne.im.IMAddRosterActivity_;
import com.cyvonix.im.lkxne.util.AppConfig;
import com.cyvonix.im.lkxne.util.ImageLoader;
import com.cyvonix.im.lkxne.util.ImageUtil;
import com.cyvonix.im.lkxne.util.UserPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * app主页面
 *
 */
public class MainActivity extends FragmentActivity implements android.view.View.OnClickListener{

    /**
     * Static and shared. checkUpdate fills it from the package info, and it stays empty if that
     * lookup fails.
     */
    public static String versionName = "";

    /**
     * 底部菜单栏的选中状态
     */
    private LinearLayout questionTab;
    private LinearLayout lawyerTab;
    private LinearLayout bookTab;
    private LinearLayout mainTab;
    private LinearLayout drawerLeft;
    private LinearLayout flickingBarcode;

    /**
     * 底部菜单栏对应的图标（选中、未选中）
     */
    private ImageView questionIcon;
    private ImageView lawyerIcon;
    private ImageView bookIcon;
    private ImageView mainIcon;
    private ImageView circleHead;
    private ImageView personHead;


    /*菜单项*/
    private LayoutRipple myConsult;
    private LayoutRipple myBook;
    private LayoutRipple myComment;
    private LayoutRipple setting;
    private LayoutRipple logout;

    private TextView nameText;
    private TextView titleText;
    private TextView questionText;
    private TextView lawyerText;
    private TextView bookText;
    private TextView mainText;


    private UserPrefs appDataManager;
    private AppConfig appConfig;
    ProgressDialog progressDialog;

    private FragmentManager fragmentManager;
    DrawerLayout drawer;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * The activity itself, usable as a Context from field initialisation onward.
     */
    Context context = this;

    /**
     * 主要切换的容器
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * 当前页面代号
     */
    private int currentTab = 100;

    AppDownload appDownload = new AppDownload();

    /**
     * 设置选中页面
     * @param index
     */
    private void setTabSelected(int index) {

        // Every tab is cleared first so that only the chosen one ends up highlighted. An index
        // outside 0–3 leaves all four unselected with white text.
        mainIcon.setSelected(false);
        questionIcon.setSelected(false);
        lawyerIcon.setSelected(false);
        bookIcon.setSelected(false);

        mainText.setTextColor(getResources().getColor(R.color.white));
        questionText.setTextColor(getResources().getColor(R.color.white));
        lawyerText.setTextColor(getResources().getColor(R.color.white));
        bookText.setTextColor(getResources().getColor(R.color.white));


        switch (index) {
            case 0:
                mainIcon.setSelected(true);
                mainText.setTextColor(getResources().getColor(R.color.FontMenu));
                break;
            case 1:
                questionIcon.setSelected(true);
                questionText.setTextColor(getResources().getColor(R.color.FontMenu));
                break;
            case 2:
                lawyerIcon.setSelected(true);
                lawyerText.setTextColor(getResources().getColor(R.color.FontMenu));
                break;
            case 3:
                bookIcon.setSelected(true);
                bookText.setTextColor(getResources().getColor(R.color.FontMenu));
                break;
        }
    }

    /**
     * 切换页面内容
     * @param index
     */
    private void showTab(int index) {
        // Choosing the current tab again does nothing. currentTab starts at 100, which matches no
        // tab, so the first call from initFragments always shows tab 0.
        if(currentTab != index) {
            setTabSelected(index);
            // Fragments are reused from the list by index, so index must be 0–3 or fragments.get
            // throws IndexOutOfBoundsException.
            fragmentManager.beginTransaction().replace(R.id.frame, fragments.get(index)).commit();
            currentTab = index;
        }

    }


    /**
     * 根据url获取对应的下载路径
     *
     * @param url
     *            需要下载的路径
     * @return
     */
    final String getDownloadPath(String url) {
        // The substring starts at the last '/' and includes it, and that segment is appended to
        // the cache directory. A URL with no '/' makes lastIndexOf return -1, and substring then
        // throws StringIndexOutOfBoundsException.
        String filename = url.substring(url.lastIndexOf("/"), url.length());
        String path = Environment.getExternalStorageDirectory().getPath()
                + "/Luxim/ne/cache/";

        File photoFile = new File(path);
        // The cache folder on external storage is created, with any parents, when it does not yet
        // exist.
        if (!photoFile.exists()) // 判断目录是否存在
            photoFile.mkdirs();

        return path + filename;
    }

    /**
     * 初始化试图控件
     */
    private void initViews() {
        mainText = (TextView) findViewById(R.id.text_main);
        questionText = (TextView) findViewById(R.id.text_question);
        lawyerText = (TextView) findViewById(R.id.text_lawyer);
        bookText = (TextView) findViewById(R.id.text_book);
        mainTab = (LinearLayout) findViewById(R.id.ll_main);
        questionTab = (LinearLayout) findViewById(R.id.ll_question);
        lawyerTab = (LinearLayout) findViewById(R.id.ll_lawyer);
        bookTab = (LinearLayout) findViewById(R.id.ll_book);
        titleText = (TextView) findViewById(R.id.title);
        bookIcon = (ImageView) findViewById(R.id.main_book);
        questionIcon = (ImageView) findViewById(R.id.main_question);
        mainIcon = (ImageView) findViewById(R.id.main_main);
        lawyerIcon = (ImageView) findViewById(R.id.main_lawyer);
        drawer = (DrawerLayout) findViewById(R.id.drawer);
        drawerLeft = (LinearLayout) findViewById(R.id.drawer_left);
        circleHead = (ImageView) findViewById(R.id.circle_head);
        personHead = (ImageView) findViewById(R.id.person_head);
        nameText = (TextView) findViewById(R.id.name);
        setting = (LayoutRipple) findViewById(R.id.setting);
        logout = (LayoutRipple) findViewById(R.id.logout);

        flickingBarcode = (LinearLayout) findViewById(R.id.flicking_barcode);

        /*菜单项*/
        myConsult = (LayoutRipple) findViewById(R.id.my_consult);
        myBook = (LayoutRipple) findViewById(R.id.my_book);
        myComment = (LayoutRipple) findViewById(R.id.my_comment);

        // Both avatar views load the same saved photo.
        ImageUtil.loadImage(context, appDataManager.photo().get(), circleHead);
        ImageUtil.loadImage(context, appDataManager.photo().get(), personHead);
        nameText.setText(appDataManager.userName().get());
        titleText.setText("律客行");
        // Fragments are built last because initFragments calls showTab(0), and setTabSelected
        // needs every tab icon and text already bound.
        initFragments();
    }

    /**
     * 初始化fragment页面
     */
    private void initFragments() {
        // Insertion order fixes the tab indexes used by showTab and onClick: 0 home, 1 questions,
        // 2 lawyers, 3 contract.
        fragments.add(new HomeFragment());
        fragments.add(new QuestionListFragment());
        fragments.add(new LawyerListFragment());
        fragments.add(new ContractWebFragment());
        showTab(0);
    }
    /**
     * 给控件绑定事件监听
     */
    private void setListeners() {
        // Drawer-area and circle-avatar clicks use their own classes. Everything else goes through
        // this activity's onClick.
        drawerLeft.setOnClickListener(new DrawerCloseClick(this));
        circleHead.setOnClickListener(new DrawerMenuClick(this));
        personHead.setOnClickListener(this);
        setting.setOnClickListener(this);
        logout.setOnClickListener(this);
        mainTab.setOnClickListener(this);
        questionTab.setOnClickListener(this);
        lawyerTab.setOnClickListener(this);
        bookTab.setOnClickListener(this);
        flickingBarcode.setOnClickListener(this);

        /*菜单项*/
        myConsult.setOnClickListener(this);
        myBook.setOnClickListener(this);
        myComment.setOnClickListener(this);
    }

    /**
     * 设置侧边栏打开状态监听器
     */
    @SuppressLint("NewApi")
    private void setupDrawer() {
        drawerToggle = new DrawerStateListener(this, this, drawer,
                R.drawable.icon_back, 0, 0);
        // The toggle is registered as the drawer listener, and onOptionsItemSelected also offers
        // menu presses to it.
        drawer.setDrawerListener(drawerToggle);
    }

    /**
     * 检查新版本
     */
    private void checkUpdate() {

        PackageManager pm = context.getPackageManager();
        try {
            // versionName is filled before the request is queued. A failed lookup is only logged
            // and leaves the previous value.
            versionName = pm.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        // A POST with type=1 in the query string. The same loading dialog goes to both the success
        // and the error listener.
        ImageLoader.getInstance().getRequestQueue(context).add(new MainStringRequest(this, Request.Method.POST, "https://api.app.example/common/updateSoftware.do" + "?type=1", new AppVersionListener(this, loadingDialog), new AppVersionErrorListener(this, loadingDialog)));

    }

    /**
     * 下载进度弹出框
     */
    protected void showDownloadDialog() {
        // The progress dialog is only configured here, with a 0–100 horizontal bar. It is kept in
        // the field rather than shown.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("下载中...");
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);

        // show() comes before setContentView on the window, so the custom layout replaces the
        // content of an already-created dialog window.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_app_download);

        Button okButton = (Button) window.findViewById(R.id.btn_ok);
        Button cancelButton = (Button) window.findViewById(R.id.btn_cancel);

        // Both buttons receive the alert dialog. The confirm button's class also gets this
        // activity.
        okButton.setOnClickListener(new DownloadConfirmClick(this, alertDialog));
        cancelButton.setOnClickListener(new DialogDismissClick(this, alertDialog));
    }

    /**
     * 下载app
     * @param url
     */
    protected void downloadApk(String url) {
        // The download runs in ApkDownloadTask, which is given this activity and the URL.
        new ApkDownloadTask(this).execute(url);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_main:
                showTab(0);
                break;
            case R.id.ll_question:
                showTab(1);
                break;
            case R.id.ll_lawyer:
                showTab(2);
                break;
            case R.id.ll_book:
                showTab(3);
                break;
            case R.id.my_consult://我的咨询
                drawer.closeDrawers();
                // The static flag is set before the question tab is shown, so the list built next
                // reads it.
                QuestionListFragment.selfOnly = true;
                // 已在问答页时重建列表，按"我的咨询"重新载入
                if (currentTab == 1) fragmentManager.beginTransaction().detach(fragments.get(1)).attach(fragments.get(1)).commit();
                showTab(1);
                break;
            case R.id.my_comment:
                startActivity(new Intent(MainActivity.this, CommentsActivity.class));
                break;
            case R.id.person_head:
                startActivity(new Intent(context, AccountSetActivity_.class));
                break;
            case R.id.my_book://我的法典
                drawer.closeDrawers();
                startActivity(new Intent(context, ContractListActivity.class));
                break;
            case R.id.flicking_barcode://扫一扫
                startActivity(new Intent(context, IMAddRosterActivity_.class));
                break;
            case R.id.setting://系统设置
                startActivity(new Intent(MainActivity.this, SystemSetInfoActivity.class));
                break;
            case R.id.logout:
                // Logout opens the login screen and finishes this one. No saved preferences are
                // cleared here.
                startActivity(new Intent(MainActivity.this, LoginActivity2.class));
                finish();
                break;
        }
    }

    /**
     * 创建主页
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_main);
        fragmentManager = getSupportFragmentManager();
        // Must be set before initViews, which reads the photo and user name from it.
        appDataManager = UserPrefs.getInstance(this);
        appConfig = LuximApplication.getInstance().getSession();
        initViews();
        setupDrawer();
        checkUpdate();
        setListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle gets the first chance to consume the menu press.
        if (drawerToggle.onOptionsItemSelected(item))
            return true;

        return super.onOptionsItemSelected(item);
    }

}
