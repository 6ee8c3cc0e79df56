package com.cyvonix.im.legal;

import static com.cyvonix.im.legal.TestSupport.next;
import static com.cyvonix.im.legal.TestSupport.shown;
import static com.cyvonix.im.legal.TestSupport.visible;
import static com.cyvonix.im.legal.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.cyvonix.im.legal.json.TypeCode;
import com.cyvonix.im.lkxne.adapter.PictureSelectAdapter;
import com.cyvonix.im.lkxne.base.LocationSettingsChecker;
import com.cyvonix.im.lkxne.util.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import server.Store;

/** Asking a question: text, type, pictures from camera and album, position, to one lawyer. */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionTest {

	/** The phone's album: MediaStore rows for the picture files a test puts here. */
	public static class Album extends ContentProvider {
		static final List<String> files = new ArrayList<String>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
			for (String file : files) {
				cursor.addRow(new Object[] {file});
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void phone() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		String[][] position = {{"latitude", "31.2304"}, {"longitude", "121.4737"}, {"address", "上海市黄浦区人民大道200号"},
				{"province", "上海市"}, {"city", "上海市"}, {"district", "黄浦区"}};
		for (String[] p : position) {
			System.setProperty("baidu.location." + p[0], p[1]);
		}
		UserPrefs.getInstance(RuntimeEnvironment.getApplication()).edit().userId().put(3).phone().put("13800000003")
				.userName().put("wangfang").loginType().put("phone").apply();
		Album.files.clear();
		Robolectric.setupContentProvider(Album.class, "media");
	}

	private static File picture(File file) throws Exception {
		file.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
		return file;
	}

	private static JSONObject stored(String title) {
		for (JSONObject q : Store.list("questions")) {
			if (title.equals(q.getString("questionTitle"))) {
				return q;
			}
		}
		return null;
	}

	private static void submit(AskQuestionActivity ask, String text) {
		((EditText) ask.findViewById(R.id.question_info)).setText(text);
		ask.findViewById(R.id.submit_question).performClick();
	}

	private static void popup(Activity activity, int button) {
		activity.findViewById(R.id.select_pic).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(button).performClick();
	}

	@Test
	public void askOneLawyerWithTypeAndPicturesAppearsInMyList() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.ll_lawyer).performClick();
		waitUntil(() -> visible(main.getWindow().getDecorView(), R.id.btn_talk) != null);
		String lawyer = ((TextView) shown(main, R.id.lawyer_name)).getText().toString();
		shown(main, R.id.btn_talk).performClick();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		ActivityController<AskQuestionActivity> controller = Robolectric.buildActivity(AskQuestionActivity.class, intent).setup();
		AskQuestionActivity ask = controller.get();
		assertEquals("对" + lawyer + "律师提问", ((TextView) ask.findViewById(R.id.tv_tolawyer_name)).getText().toString());

		ask.findViewById(R.id.select_type).performClick();
		DrawerLayout drawer = (DrawerLayout) ask.findViewById(R.id.dl_drawer);
		for (int frame = 0; frame < 30; frame++) { // Robolectric draws no frames: settle the slide as drawing does
			drawer.computeScroll();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		assertTrue(drawer.isDrawerOpen(ask.findViewById(R.id.question_type)));
		ListView types = (ListView) ask.findViewById(R.id.lv_types);
		TypeCode type = (TypeCode) types.getAdapter().getItem(2);
		types.performItemClick(types.getAdapter().getView(2, null, types), 2, 2);
		assertEquals(type.getTypeName(), ((TextView) ask.findViewById(R.id.select_type)).getText().toString());

		popup(ask, R.id.item_popupwindows_camera);
		IntentForResult shot = shadowOf(ask).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
		picture(new File(((Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		shadowOf(ask).receiveResult(shot.intent, Activity.RESULT_OK, null);

		Album.files.add(picture(new File(Environment.getExternalStorageDirectory(), "DCIM/ask1.jpg")).getPath());
		popup(ask, R.id.item_popupwindows_Photo);
		controller.pause();
		AllImagesActivity album = next(AllImagesActivity.class);
		AdapterView<?> grid = (AdapterView<?>) album.findViewById(R.id.all_images);
		waitUntil(() -> grid.getChildCount() == 1);
		grid.getChildAt(0).findViewById(R.id.id_item_image).performClick();
		album.findViewById(R.id.ok).performClick();
		assertTrue(album.isFinishing());
		controller.resume();
		AdapterView<?> chosen = (AdapterView<?>) ask.findViewById(R.id.noScrollgridview);
		waitUntil(() -> chosen.getChildCount() == 2);
		chosen.performItemClick(chosen.getChildAt(1), 1, 1);
		ViewPager preview = (ViewPager) next(GalleryActivity.class).findViewById(R.id.view_pager);
		assertEquals(2, preview.getAdapter().getCount());
		assertEquals(1, preview.getCurrentItem());

		String title = "房东不退押金怎么办 " + System.nanoTime();
		submit(ask, title);
		waitUntil(ask::isFinishing);
		assertEquals("提问成功", ShadowToast.getTextOfLatestToast());
		JSONObject q = stored(title);
		assertEquals(3, q.getIntValue("userId"));
		assertEquals(intent.getStringExtra("lawyer_id"), q.getString("toLawyerId"));
		assertEquals(type.getTypeCode(), q.getString("typeCode"));
		assertTrue(q.getString("img1").startsWith("http://upload.example/uploads/"));
		assertTrue(q.getString("img2").startsWith("http://upload.example/uploads/"));
		assertEquals("", q.getString("img3"));

		main.findViewById(R.id.my_consult).performClick();
		waitUntil(() -> {
			TextView first = (TextView) visible(main.getWindow().getDecorView(), R.id.tv_question);
			return first != null && title.equals(first.getText().toString());
		});
		QuestionListFragment.selfOnly = false; // static: later tests start on all questions
	}

	@Test
	public void askAllLawyersPositionOnTheMapAndSentOnlyWhileDisplayIsOn() {
		for (boolean on : new boolean[] {true, false}) {
			LocationSettingsChecker.getInstance(RuntimeEnvironment.getApplication()).putBoolean("diaplay_location", on);
			AskQuestionActivity ask = Robolectric.buildActivity(AskQuestionActivity.class).setup().get();
			assertEquals("对所有律师提问", ((TextView) ask.findViewById(R.id.tv_tolawyer_name)).getText().toString());
			TextView where = (TextView) ask.findViewById(R.id.my_loaction);
			waitUntil(() -> "上海市黄浦区人民大道200号".equals(where.getText().toString()));
			ask.findViewById(R.id.iv_latlng).performClick();
			BaiduMap map = ((MapView) next(MapActivity.class).findViewById(R.id.bmapView)).getMap();
			assertEquals(31.2304, map.target.latitude, 0.01);
			assertEquals(121.4737, map.target.longitude, 0.01);
			assertEquals(map.target, ((MarkerOptions) map.overlays.get(0)).getPosition());

			String title = "工伤怎么认定 " + System.nanoTime();
			submit(ask, title);
			waitUntil(ask::isFinishing);
			JSONObject q = stored(title);
			assertEquals(0, q.getIntValue("toLawyerId"));
			assertEquals(on ? "上海市黄浦区人民大道200号" : "", q.getString("location"));
			assertEquals(on ? 31.2304 : 0, q.getDoubleValue("latValue"), 1e-9);
			assertEquals(on ? 121.4737 : 0, q.getDoubleValue("longValue"), 1e-9);
			assertEquals(on ? "上海市/上海市/黄浦区" : "//", q.getString("province") + "/" + q.getString("city") + "/" + q.getString("area"));
		}
	}

	@Test
	public void emptyQuestionFourthPictureAndFailedUploadAreRefused() throws Exception {
		ActivityController<AskQuestionActivity> controller = Robolectric.buildActivity(AskQuestionActivity.class).setup();
		AskQuestionActivity ask = controller.get();
		int before = Store.list("questions").size();
		submit(ask, "");
		assertEquals("请输入问题", ShadowToast.getTextOfLatestToast());
		assertTrue(ask.findViewById(R.id.submit_question).isClickable());

		for (int i = 1; i <= 4; i++) {
			Album.files.add(picture(new File(Environment.getExternalStorageDirectory(), "DCIM/more" + i + ".jpg")).getPath());
		}
		popup(ask, R.id.item_popupwindows_Photo);
		controller.pause();
		AllImagesActivity album = next(AllImagesActivity.class);
		AdapterView<?> grid = (AdapterView<?>) album.findViewById(R.id.all_images);
		waitUntil(() -> grid.getChildCount() == 4);
		for (int i = 0; i < 4; i++) {
			grid.getChildAt(i).findViewById(R.id.id_item_image).performClick();
		}
		assertEquals("只能选择3张图片", ShadowToast.getTextOfLatestToast());
		album.findViewById(R.id.ok).performClick();
		ShadowToast.reset();
		controller.resume();
		ask.findViewById(R.id.select_pic).performClick();
		assertEquals("只能选择3张图片", ShadowToast.getTextOfLatestToast());
		assertEquals(3, ((AdapterView<?>) ask.findViewById(R.id.noScrollgridview)).getAdapter().getCount());

		for (String path : PictureSelectAdapter.selectedPictures) {
			new File(path).delete();
		}
		submit(ask, "离婚财产如何分割");
		waitUntil(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(ask.findViewById(R.id.submit_question).isClickable());
		assertFalse(ask.isFinishing());
		assertEquals(before, Store.list("questions").size());
	}
}
