/*
 * Downloads an APK over HTTP on a background thread, reports percent progress to the settings
 * activity's progress dialog, then launches the system installer on the saved file. Each AsyncTask
 * callback hands off to a helper: doInBackground to downloadFile, onProgressUpdate to
 * updateProgress, onPostExecute to onDownloaded. A null result marks a bad URL or I/O failure and
 * becomes a failure message instead of an install.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

//下载apk的任务
class DownloadTask extends AsyncTask<String, String, String> {
    private String url;

    //下载文件
    protected String downloadFile(String... params) {
        // The cache file path is derived from the first parameter, the download URL.
        url = params[0];
        File file = null;
        try {
            file = new File(activity.getCachePath(url));
            URL apkUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) apkUrl.openConnection();
            // Connecting may take up to 10 s and each read up to 15 s; a timeout surfaces as an
            // IOException, so the method returns null.
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(15 * 1000);
            conn.setUseCaches(false);
            conn.connect();
            InputStream is = new BufferedInputStream(conn.getInputStream());
            OutputStream os = new FileOutputStream(file);
            OutputStream bos = new BufferedOutputStream(os);
            byte[] data = new byte[1024];
            long total = 0;
            int current = 0;
            // getContentLength returns -1 when the server sends no length, so progress is
            // published only for a positive length.
            int length = conn.getContentLength();

            while ((current = is.read(data)) != -1) {
                total += current;
                if (length > 0) {
                    // The product is computed as a long before the cast, so large files do not
                    // overflow; 512000 of 1024000 bytes gives 50.
                    publishProgress((int) (total * 100 / length) + "");
                }
                bos.write(data, 0, current);
            }
            bos.flush();
            bos.close();
            is.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    //下载完成
    protected void onDownloaded(String result) {
        super.onPostExecute(result);
        activity.progressDialog.dismiss();
        if (result == null) {
            activity.showMessage("下载失败");
            return;
        }
        File apk = new File(result);
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installIntent.setDataAndType(Uri.parse("file://" + apk.toString()),
                "application/vnd.android.package-archive");
        activity.startActivity(installIntent);
    }

    //更新进度
    protected void updateProgress(String... values) {
        super.onProgressUpdate(values);
        // publishProgress sends the percent as a string, so it is parsed back to an int for the
        // dialog.
        activity.progressDialog.setProgress(Integer.parseInt(values[0]));
    }

    //开始下载
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog.show();
    }

    final SystemSetInfoActivity activity;

    DownloadTask(SystemSetInfoActivity systemSetInfoActivity) {
        activity = systemSetInfoActivity;
    }


    @Override
    protected String doInBackground(String... params) {
        return downloadFile(params);
    }

    protected void onProgressUpdate(String... values) {
        updateProgress(values);
    }

    @Override
    protected void onPostExecute(String result) {

        onDownloaded(result);
    }
}
