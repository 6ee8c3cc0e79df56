/*
 * Lets the user add a friend: it shows their own phone number, opens a dialog with that number as
 * a QR code, and looks up another user by phone. The views are bound by the IMAddRosterActivity_
 * subclass before setupViews runs. A scan result arrives in onActivityResult and goes to
 * requestUserInfo, which sends a "user.info" request through the shared Volley queue. The response
 * and error listeners get the loading dialog that was shown.
 */
package com.cyvonix.im.lkxne.im;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.cyvonix.im.legal.R;
import com.cyvonix.im.lkxne.net.JsonRequest;
import com.cyvonix.im.lkxne.base.BaseActivity;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.legal.json.UserInfoRequest;
import com.cyvonix.im.legal.json.UserInfoResponse;
import com.cyvonix.im.lkxne.util.AppConfig;
import com.cyvonix.im.lkxne.util.ImageLoader;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加好友主页面
 */
public class IMAddRosterActivity extends BaseActivity {

    TextView myIdText;

    ImageView searchImage;

    EditText phoneEditText;

    /**
     * Builds the dialog from the current user's real name and a QR image of the stored phone
     * number, so scanning it yields the phone number that requestUserInfo expects.
     */
    void showBarcodeDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window content is set, so dialog_barcode replaces the
        // default alert layout; looking up name and my_bar_code only works after that replacement.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_barcode);
        TextView nameText = (TextView) window.findViewById(R.id.name);
        ImageView barCodeView = (ImageView) window.findViewById(R.id.my_bar_code);
        nameText.setText(AppConfig.currentUser.getTrueName());
        // 二维码内容为手机号，扫到后按手机号查找
        try {
            // The QR matrix is requested at 200 by 200, and the bitmap takes the matrix's own
            // size. If encoding fails, the exception is only printed and the image view stays
            // empty.
            BitMatrix matrix = new QRCodeWriter().encode(prefs.phone().get(), BarcodeFormat.QR_CODE, 200, 200);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    // Each set module becomes a black pixel and each unset one a white pixel;
                    // RGB_565 has no alpha, which is enough for two colours.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            barCodeView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the single user name in a list, because UserInfoRequest takes a list, and sends it
     * with the logged-in user id. The dialog is shown before the request is queued and is handed
     * to both listeners.
     */
    void requestUserInfo(String userName) {
        LoadingDialog progressDialog = new LoadingDialog(this);

        final List<String> users = new ArrayList<String>();
        users.add(userName);

        //客户详细信息
        UserInfoRequest request = new UserInfoRequest(
                prefs.userId().get(),
                users);

        progressDialog.show();
        RequestQueue requestQueue = ImageLoader.getInstance().getRequestQueue(this);
        JsonRequest<UserInfoResponse> jsonRequest =
                new JsonRequest<UserInfoResponse>(
                        "user.info",
                        request,
                        UserInfoResponse.class,
                        new UserInfoResponseListener(this, progressDialog),
                        new UserInfoErrorListener(this, progressDialog));

        requestQueue.add(jsonRequest);
    }

    void setupViews() {
        myIdText.setText(getString(R.string.my_luxim_phone, prefs.phone().get()));
        // The search icon's listener gets this activity.
        searchImage.setOnClickListener(new SearchClickListener(this));
    }

    void hook() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫一扫的结果是对方手机号
        if (resultCode == RESULT_OK) {
            requestUserInfo(data.getStringExtra("SCAN_RESULT"));
        }
    }
}
