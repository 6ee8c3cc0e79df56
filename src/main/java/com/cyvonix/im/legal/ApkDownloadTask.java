/*
 * Downloads a file from a URL on a background thread into a local path chosen by the activity,
 * reports percent progress to the activity's progress dialog, then opens the saved file with the
 * package installer. AsyncTask calls onPreExecute, doInBackground, onProgressUpdate and
 * onPostExecute in that order, and each override only delegates to a named helper. So downloadFile
 * runs off the UI thread, while installApk and updateProgress run on it. The task result is the
 * absolute path of the written file, or null after a URL or I/O error, and installApk branches on
 * that null.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class ApkDownloadTask extends AsyncTask<String, String, String> {
    /**
     * Set from the first execute argument and read only within downloadFile.
     */
    private String url;
    final MainActivity activity;

    ApkDownloadTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Only urls[0] is used, so extra arguments are ignored and calling with no argument throws
     * ArrayIndexOutOfBoundsException.
     */
    protected String downloadFile(String... urls) {
        this.url = urls[0];
        File file = null;
        try {
            file = new File(this.activity.getDownloadPath(this.url));
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(this.url).openConnection();
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(15000);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.connect();
            BufferedInputStream bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            byte[] buffer = new byte[1024];
            // getContentLength yields -1 when the server sends no length, and the check below then
            // skips progress reports entirely.
            int contentLength = httpURLConnection.getContentLength();
            long downloaded = 0;
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                downloaded += read;
                if (contentLength > 0) {
                    // The product 100 * downloaded is computed as a long before dividing, so
                    // 512000 of 1024000 bytes gives 51200000 / 1024000 = 50; the percent travels
                    // as a String because that is the task's progress type.
                    publishProgress(new String[]{"" + ((int) ((100 * downloaded) / contentLength))});
                }
                bufferedOutputStream.write(buffer, 0, read);
            }
            // Flushing before close pushes the last buffered bytes into the file before its path
            // is returned for installation.
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
            bufferedInputStream.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // Reached only when the read loop ended at end of stream; this path is what onPostExecute
        // passes to installApk.
        return file.getAbsolutePath();
    }

    protected void installApk(String result) {
        // The dialog is dismissed before the null check so it closes on failure as well as
        // success.
        super.onPostExecute(result);
        this.activity.progressDialog.dismiss();
        if (result == null) {
            Toast.makeText(this.activity, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        File file = new File(result);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The Android package MIME type lets the system route this view intent to the installer;
        // NEW_TASK lets the installer start in its own task.
        intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
        this.activity.startActivity(intent);
    }

    protected void updateProgress(String... values) {
        super.onProgressUpdate(values);
        // values[0] is always the decimal integer string built in downloadFile, so the parse back
        // to int matches the dialog's percent scale.
        this.activity.progressDialog.setProgress(Integer.valueOf(values[0]).intValue());
    }

    @Override
    protected String doInBackground(String... urls) {
        return downloadFile(urls);
    }

    @Override
    protected void onPostExecute(String result) {
        installApk(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.progressDialog.show();
    }

    @Override
    protected void onProgressUpdate(String... values) {
        updateProgress(values);
    }
}
