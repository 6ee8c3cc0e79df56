/*
 * Tests the ask-question screen for logged-in user 3, with external storage mounted and a
 * `TestSupport.Phone` content provider registered under the "media" authority. Each path a test
 * adds to the provider's `rows` appears as one cell in the album grid. `picture` writes real JPEG
 * files for the camera and album to return. The three tests ask one lawyer with a type and two
 * pictures, ask all lawyers and check the position on the map, and check the refusals: an empty
 * question, a fourth picture and a failed upload.
 */
package com.cyvonix.im.legal;

import static com.cyvonix.im.legal.TestSupport.loggedIn;
import static com.cyvonix.im.legal.TestSupport.next;
import static com.cyvonix.im.legal.TestSupport.position;
import static com.cyvonix.im.legal.TestSupport.shown;
import static com.cyvonix.im.legal.TestSupport.start;
import static com.cyvonix.im.legal.TestSupport.text;
import static com.cyvonix.im.legal.TestSupport.type;
import static com.cyvonix.im.legal.TestSupport.visible;
import static com.cyvonix.im.legal.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.cyvonix.im.legal.json.TypeCode;
import com.cyvonix.im.lkxne.adapter.PictureSelectAdapter;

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

import javax.imageio.ImageIO;

import server.Store;

/** Asking a question: text, type, pictures from camera and album, to one lawyer; the position on the map; refusals. */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionTest {

	/**
	 * Tests add image paths to its rows before opening the album; a listed path whose file is
	 * missing still gets a grid cell.
	 */
	private TestSupport.Phone media;

	@Before
	public void phone() {
		// External storage must be mounted so the picture files can be written there and read
		// back.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		loggedIn(3);
		media = Robolectric.setupContentProvider(TestSupport.Phone.class, "media");
	}

	/**
	 * Creates the parent folders and writes a 64×48 JPEG; returns the file so its path can be used
	 * in the same expression.
	 */
	private static File picture(File file) throws Exception {
		file.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
		return file;
	}

	private static void submit(AskQuestionActivity ask, String text) {
		type(ask, R.id.question_info, text);
		ask.findViewById(R.id.submit_question).performClick();
	}

	/**
	 * Opens the picture popup with the select button, then taps the chosen item in the latest
	 * popup window.
	 */
	private static void popup(Activity activity, int button) {
		activity.findViewById(R.id.select_pic).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(button).performClick();
	}

	@Test
	public void askOneLawyerWithTypeAndPicturesAppearsInMyList() throws Exception {
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.ll_lawyer).performClick();
		waitUntil(() -> visible(main.getWindow().getDecorView(), R.id.btn_talk) != null);
		String lawyer = ((TextView) shown(main, R.id.lawyer_name)).getText().toString();
		shown(main, R.id.btn_talk).performClick();
		// The lawyer tab's intent carries `lawyer_id`; building the screen from it with a
		// controller lets the test pause and resume it around the album.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		ActivityController<AskQuestionActivity> controller = Robolectric.buildActivity(AskQuestionActivity.class, intent).setup();
		AskQuestionActivity ask = controller.get();
		assertEquals("对" + lawyer + "律师提问", text(ask, R.id.tv_tolawyer_name));

		ask.findViewById(R.id.select_type).performClick();
		DrawerLayout drawer = (DrawerLayout) ask.findViewById(R.id.dl_drawer);
		for (int frame = 0; frame < 30; frame++) { // Robolectric draws no frames: settle the slide as drawing does
			drawer.computeScroll();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		assertTrue(drawer.isDrawerOpen(ask.findViewById(R.id.question_type)));
		ListView types = (ListView) ask.findViewById(R.id.lv_types);
		TypeCode type = (TypeCode) types.getAdapter().getItem(2);
		// Picks the third type, at position 2, and the select button must then show that type's
		// name.
		types.performItemClick(types.getAdapter().getView(2, null, types), 2, 2);
		assertEquals(type.getTypeName(), text(ask, R.id.select_type));

		// the camera, cancelled: no picture
		popup(ask, R.id.item_popupwindows_camera);
		shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		popup(ask, R.id.item_popupwindows_camera);
		// A second, accepted shot; together with the album picture it makes the two pictures
		// counted later, so the cancelled shot added none.
		IntentForResult shot = shadowOf(ask).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
		// The JPEG is written at the camera's output path before the OK result, as a real camera
		// would leave it.
		picture(new File(((Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		shadowOf(ask).receiveResult(shot.intent, Activity.RESULT_OK, null);

		media.rows.add(picture(new File(Environment.getExternalStorageDirectory(), "DCIM/ask1.jpg")).getPath());
		popup(ask, R.id.item_popupwindows_Photo);
		// Pausing before the album and resuming after it mirrors the lifecycle of leaving and
		// returning to the screen.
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
		// Tapping the second picture opens the preview on index 1 of 2.
		chosen.performItemClick(chosen.getChildAt(1), 1, 1);
		ViewPager preview = (ViewPager) next(GalleryActivity.class).findViewById(R.id.view_pager);
		assertEquals(2, preview.getAdapter().getCount());
		assertEquals(1, preview.getCurrentItem());

		// `nanoTime` makes the title unique, so `Store.find` on it returns this question.
		String title = "房东不退押金怎么办 " + System.nanoTime();
		submit(ask, title);
		waitUntil(ask::isFinishing);
		assertEquals("提问成功", ShadowToast.getTextOfLatestToast());
		JSONObject q = Store.find("questions", "questionTitle", title);
		assertEquals(3, q.getIntValue("userId"));
		assertEquals(intent.getStringExtra("lawyer_id"), q.getString("toLawyerId"));
		assertEquals(type.getTypeCode(), q.getString("typeCode"));
		// Both pictures were uploaded, and the third image slot is stored as an empty string.
		assertTrue(q.getString("img1").startsWith("http://upload.example/uploads/"));
		assertTrue(q.getString("img2").startsWith("http://upload.example/uploads/"));
		assertEquals("", q.getString("img3"));

		main.findViewById(R.id.my_consult).performClick();
		waitUntil(() -> {
			TextView first = (TextView) visible(main.getWindow().getDecorView(), R.id.tv_question);
			return first != null && title.equals(first.getText().toString());
		});
	}

	@Test
	public void askAllLawyersShowsThePositionOnTheMap() {
		// With the device position set, the address is shown and the map centres within 0.01
		// degrees of it, with the first overlay's marker at the map's target.
		position();
		AskQuestionActivity ask = start(AskQuestionActivity.class);
		assertEquals("对所有律师提问", text(ask, R.id.tv_tolawyer_name));
		waitUntil(() -> "上海市黄浦区人民大道200号".equals(text(ask, R.id.my_loaction)));
		ask.findViewById(R.id.iv_latlng).performClick();
		BaiduMap map = ((MapView) next(MapActivity.class).findViewById(R.id.bmapView)).getMap();
		assertEquals(31.2304, map.target.latitude, 0.01);
		assertEquals(121.4737, map.target.longitude, 0.01);
		assertEquals(map.target, ((MarkerOptions) map.overlays.get(0)).getPosition());
	}

	@Test
	public void emptyQuestionFourthPictureAndFailedUploadAreRefused() throws Exception {
		ActivityController<AskQuestionActivity> controller = Robolectric.buildActivity(AskQuestionActivity.class).setup();
		AskQuestionActivity ask = controller.get();
		// The question count before submitting lets the test prove at the end that nothing was
		// stored.
		int before = Store.list("questions").size();
		// An empty question is refused with a toast, and the submit button stays clickable.
		submit(ask, "");
		assertEquals("请输入问题", ShadowToast.getTextOfLatestToast());
		assertTrue(ask.findViewById(R.id.submit_question).isClickable());

		for (int i = 1; i <= 4; i++) {
			media.rows.add(picture(new File(Environment.getExternalStorageDirectory(), "DCIM/more" + i + ".jpg")).getPath());
		}
		// This path's folder does not exist, yet it still takes a cell, giving 5 cells for 5 rows.
		media.rows.add(new File(Environment.getExternalStorageDirectory(), "removed/gone.jpg").getPath()); // its folder is gone
		popup(ask, R.id.item_popupwindows_Photo);
		controller.pause();
		AllImagesActivity album = next(AllImagesActivity.class);
		AdapterView<?> grid = (AdapterView<?>) album.findViewById(R.id.all_images);
		waitUntil(() -> grid.getChildCount() == 5);
		// Only three picks are allowed; tapping the fourth shows the limit toast.
		for (int i = 0; i < 4; i++) {
			grid.getChildAt(i).findViewById(R.id.id_item_image).performClick();
		}
		assertEquals("只能选择3张图片", ShadowToast.getTextOfLatestToast());
		album.findViewById(R.id.ok).performClick();
		// Clearing toasts proves the next limit toast comes from the ask screen itself, which
		// refuses a new pick once three pictures are chosen.
		ShadowToast.reset();
		controller.resume();
		ask.findViewById(R.id.select_pic).performClick();
		assertEquals("只能选择3张图片", ShadowToast.getTextOfLatestToast());
		assertEquals(3, ((AdapterView<?>) ask.findViewById(R.id.noScrollgridview)).getAdapter().getCount());

		// Deleting the chosen files, listed in the adapter's static `selectedPictures`, makes
		// their upload fail.
		for (String path : PictureSelectAdapter.selectedPictures) {
			new File(path).delete();
		}
		submit(ask, "离婚财产如何分割");
		// After a failed upload the screen stays open, the submit button is usable again, and no
		// question is stored.
		waitUntil(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(ask.findViewById(R.id.submit_question).isClickable());
		assertFalse(ask.isFinishing());
		assertEquals(before, Store.list("questions").size());
	}
}
