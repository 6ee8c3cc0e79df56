/*
 * Lets a user write a legal question, attach up to three images, pick a question type from a
 * drawer and send it with optional location. Images live in the static
 * PictureSelectAdapter.selectedPictures, which onCreate clears and which the camera result, the
 * grid adapter and submitQuestion share. Type and code live in static fields read at send time.
 * Location comes from a LocationClient started in onCreate and stopped in onDestroy. Submitting
 * checks the text, then either sends ques.ask at once or first uploads images on a new thread
 * through UploadTask.
 */
package com.cyvonix.im.legal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cyvonix.im.lkxne.adapter.PictureSelectAdapter;
import com.cyvonix.im.lkxne.adapter.TypeCodeAdapter;
import com.cyvonix.im.lkxne.base.BaseActivity;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.lkxne.base.LocationSettingsChecker;
import com.cyvonix.im.legal.json.AskQuestionRequest;
import com.cyvonix.im.legal.json.BaseResponse;
import com.cyvonix.im.legal.json.ParentType;
import com.cyvonix.im.legal.json.TypeCode;
import com.cyvonix.im.lkxne.net.JsonRequest;
import com.cyvonix.im.lkxne.util.AppConfig;
import com.cyvonix.im.lkxne.util.CommonUtils;
import com.cyvonix.im.lkxne.util.ImageLoader;
import com.cyvonix.im.lkxne.util.ImageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AskQuestionActivity extends BaseActivity implements View.OnClickListener {
	ImageView locationIcon;
	/**
	 * Static, so a value set in one instance stays set for the next unless something resets it;
	 * sendQuestion sends both as they are at that moment.
	 */
	public static String questionType = "";
	public static String typeCode = "";
	private View rootView;
	private GridView picGrid;
	private AskQuestionImageAdapter picAdapter;
	List<File> selectedFiles = new ArrayList<File>();
	DrawerLayout drawerLayout;
	private ListView typeList;
	List<TypeCode> typeCodes = new ArrayList<TypeCode>();
	private TypeCodeAdapter typeAdapter;
	LinearLayout typeLayout;
	String province;
	String city;
	String area;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result with code 1010, the code takePhoto uses, is handled.
		if (requestCode != 1010 || resultCode != RESULT_OK) {
			return;
		}
		// The camera wrote its image to photoPath. It is decoded through decodeSampledFile and
		// saved again by saveBitmap, and only the saved path joins the selection; picAdapter
		// shares that list, so notifying it shows the picture.
		Bitmap photo = ImageUtil.decodeSampledFile(photoPath);
		String savedPath = ImageUtil.saveBitmap(photo);
		PictureSelectAdapter.selectedPictures.add(savedPath);
		picAdapter.notifyDataSetChanged();
	}

	Context context = this;
	LoadingDialog loadingDialog;
	LocationClient locationClient;
	private LocationListener locationListener = new LocationListener(this);
	private TextView lawyerNameView;

	String location;
	double latitude;
	double longitude;
	String addressText;
	Button typeButton;
	Button submitButton;

	private EditText questionInput;

	TextView locationView;

	private ImageView picIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflating into rootView before setContentView keeps the reference pickImage uses as the
		// popup anchor.
		rootView = getLayoutInflater().inflate(R.layout.activity_ask_question, null);
		setContentView(rootView);
		startLocation();
		// Type codes load only when the shared AppConfig list is empty. The local list starts with
		// a cancel entry, followed by every child type of every parent; for example, parents with
		// 3 and 2 types give 6 entries, with cancel at index 0.
		if (AppConfig.typeCodes.size() == 0) {
			com.cyvonix.im.lkxne.util.AppConfig.loadTypeCodes(context);
		}
		typeCodes.add(new TypeCode("取消"));
		for (ParentType parentType : AppConfig.typeCodes) {
			typeCodes.addAll(parentType.getTypes());
		}
		loadingDialog = new LoadingDialog(context);
		bindViews();
		bindListeners();
		// Runs after bindViews, and the grid adapter holds this same list, so pictures left from
		// an earlier screen vanish from both.
		PictureSelectAdapter.selectedPictures.clear();
		LuximApplication.getInstance().addActivity(this);
	}

	private void bindViews() {
		typeLayout = (LinearLayout) findViewById(R.id.question_type);
		drawerLayout = (DrawerLayout) findViewById(R.id.dl_drawer);
		locationIcon = (ImageView) findViewById(R.id.iv_latlng);
		lawyerNameView = (TextView) findViewById(R.id.tv_tolawyer_name);
		typeButton = (Button) findViewById(R.id.select_type);
		submitButton = (Button) findViewById(R.id.submit_question);
		questionInput = (EditText) findViewById(R.id.question_info);
		locationView = (TextView) findViewById(R.id.my_loaction);
		picIcon = (ImageView) findViewById(R.id.select_pic);
		picGrid = (GridView) findViewById(R.id.noScrollgridview);
		picAdapter = new AskQuestionImageAdapter(context, PictureSelectAdapter.selectedPictures, R.layout.main_item);
		picGrid.setAdapter(picAdapter);
		// The general label is used only when both the lawyer_name and lawyer_id extras are empty;
		// otherwise the label uses lawyer_name.
		if (CommonUtils.isEmpty(getIntent().getStringExtra("lawyer_name"))
				&& CommonUtils.isEmpty(getIntent().getStringExtra("lawyer_id"))) {
			lawyerNameView.setText("对所有律师提问");
		} else {
			lawyerNameView.setText("对" + getIntent().getStringExtra("lawyer_name") + "律师提问");
		}
		typeList = (ListView) findViewById(R.id.lv_types);
		typeAdapter = new TypeCodeAdapter(typeCodes, context);
		typeList.setAdapter(typeAdapter);
	}

	private void bindListeners() {
		locationIcon.setOnClickListener(this);
		typeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		picIcon.setOnClickListener(this);
		picGrid.setOnItemClickListener(new GalleryItemClickListener(this));
		typeList.setOnItemClickListener(new TypeSelectListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Passes the current latitude and longitude, which stay 0.0 until a location has been
		// stored in them.
		case R.id.iv_latlng:
			Intent intent = new Intent(context, MapActivity.class);
			intent.putExtra("latitude", latitude);
			intent.putExtra("longitude", longitude);
			startActivity(intent);
			break;

		case R.id.select_type:
			drawerLayout.openDrawer(typeLayout);
			break;
		case R.id.submit_question:
			validateAndSubmit();
			break;
		case R.id.select_pic:
			pickImage();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onResume() {
		// Refreshing on resume shows pictures added to the shared list while another activity was
		// in front.
		picAdapter.notifyDataSetChanged();
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void pickImage() {

		questionInput.setText(questionInput.getText().toString());
		// Only a size above 2 blocks the picker, which caps the selection at three: with 2
		// selected the popup opens for a third, and with 3 the toast shows.
		if (PictureSelectAdapter.selectedPictures.size() > 2) {
			Toast.makeText(context, "只能选择3张图片", Toast.LENGTH_SHORT).show();
		} else {
			View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
			// 产生一个PopupWindow
			PopupWindow popupWindow = new PopupWindow(context);
			popupWindow.setWidth(LayoutParams.MATCH_PARENT);
			popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setContentView(view);
			popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
			Button camera = (Button) view.findViewById(R.id.item_popupwindows_camera);
			Button photo = (Button) view.findViewById(R.id.item_popupwindows_Photo);
			Button cancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);
			camera.setOnClickListener(new AskQuestionCameraClickListener(this, popupWindow));
			photo.setOnClickListener(new PopupAllImagesListener(this, popupWindow));
			cancel.setOnClickListener(new PopupCancelListener(this, popupWindow));
		}
	}

	private void validateAndSubmit() {
		// Disabled first to stop repeat taps; only the empty-text branch re-enables it here, so on
		// the submit path it stays disabled.
		submitButton.setClickable(false);
		String info = questionInput.getText().toString();
		if (CommonUtils.isEmpty(info)) {
			Toast.makeText(context, "请输入问题", Toast.LENGTH_SHORT).show();
			submitButton.setClickable(true);
		} else {
			submitQuestion(info);
		}

	}

	String photoPath = "";

	final void takePhoto() {
		String state = Environment.getExternalStorageState(); // 判断SD卡是否插入
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// Named by the current time in milliseconds under the image cache dir;
			// onActivityResult reads this same photoPath, so it must not change between the
			// capture request and its result.
			photoPath = ImageUtil.getCacheDir().getPath() + "/" + System.currentTimeMillis() + ".jpg";
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
			intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0); // 画质高低

			// 异步调用照相机
			startActivityForResult(intent, 1010);
		} else {
			Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
		}
	}

	int count = 0;
	/**
	 * Start empty and are sent as img1 to img3 in whatever state they hold when sendQuestion runs.
	 */
	String img1Path = "";
	String img2Path = "";
	String img3Path = "";

	@Override
	protected void onPause() {

		super.onPause();

	}

	@Override
	protected void onDestroy() {

		// Stops the client that startLocation creates; onCreate always calls startLocation, so the
		// field is set here.
		locationClient.stop();
		super.onDestroy();
	}

	Handler handler = new LocationHandler(this);

	/**
	 * 开始百度定位
	 */
	void startLocation() {
		locationClient = new LocationClient(getApplicationContext()); // 声明LocationClient类
		locationClient.registerLocationListener(locationListener); // 注册监听函数
		LocationClientOption option = new LocationClientOption();

		option.setOpenGps(true); // 打开gps
		// A 5000 ms scan span asks for a new fix every five seconds while the client runs, and
		// address type all asks for address details with each fix.
		option.setScanSpan(5000);
		option.setAddrType("all");
		System.out.println(option.getAddrType());
		locationClient.setLocOption(option);
		locationClient.start();
		// requestLocation returns a status code, printed to standard output; fixes arrive through
		// locationListener.
		int requestResult = locationClient.requestLocation();
		System.out.println(requestResult);
	}

	/**
	 * 提交问题
	 * 
	 * @param title
	 */
	private void submitQuestion(String title) {
		loadingDialog.show();
		// With no pictures, the text is sent at once as both title and description. Otherwise each
		// path becomes a File in selectedFiles, and UploadTask runs on a new thread with the
		// userId parameter.
		if (PictureSelectAdapter.selectedPictures.size() == 0) {
			sendQuestion(title, title);
		} else {
			for (String path : PictureSelectAdapter.selectedPictures) {
				selectedFiles.add(new File(path));
			}
			Map<String, String> param = new HashMap<String, String>();
			param.put("userId", "" + prefs.userId().get());
			(new Thread(new UploadTask(this, param, title))).start();
		}
	}

	/**
	 * 发送问题到服务器
	 */
	final void sendQuestion(String title, String text) {
		RequestQueue requestQueue = ImageLoader.getInstance().getRequestQueue(context);
		AskQuestionRequest askQuestionRequest = new AskQuestionRequest();
		askQuestionRequest.setUserId(prefs.userId().get() + "");
		askQuestionRequest.setTitle(title);
		askQuestionRequest.setDescription(text);
		askQuestionRequest.setAdditional(false);
		askQuestionRequest.setTypeCode(typeCode);
		askQuestionRequest.setType(questionType);
		askQuestionRequest.setToLawyerId(getIntent().getStringExtra("lawyer_id"));
		askQuestionRequest.setImg1(img1Path);
		askQuestionRequest.setImg2(img2Path);
		askQuestionRequest.setImg3(img3Path);

		// Location, coordinates, province, city and area are set only when LocationSettingsChecker
		// reports location as shown; otherwise they stay unset in the request.
		if (LocationSettingsChecker.getInstance(this).isLocationShown()) {
			askQuestionRequest.setLocation(location);
			askQuestionRequest.setLatValue(latitude);
			askQuestionRequest.setLongValue(longitude);
			askQuestionRequest.setProvince(province);
			askQuestionRequest.setCity(city);
			askQuestionRequest.setArea(area);
		}

		// Sent as ques.ask on the request queue from ImageLoader. SubmitResponseListener handles
		// success and UploadErrorListener handles errors.
		JsonRequest<BaseResponse> request = new JsonRequest<BaseResponse>("ques.ask", askQuestionRequest,
				BaseResponse.class, new SubmitResponseListener(this), new UploadErrorListener(this));
		requestQueue.add(request);
	}

}
