/*
 * Scans the device's JPEG images through MediaStore, oldest modification date first, and fills the
 * activity's shared lists. Every non-null path goes into imagePaths, and each parent folder is
 * recorded once as a FileInfo holding its file count. It also sums those counts into imageCount
 * and remembers the folder with the most files. When the cursor is exhausted it clears scannedDirs
 * and posts message 0x0110 to the activity's handler, so the handler runs only after all fields
 * are filled.
 */
package com.cyvonix.im.legal;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.cyvonix.im.lkxne.adapter.FileInfo;

import java.io.File;

class LoadImagesTask implements Runnable {
	final AllImagesActivity activity;
	 LoadImagesTask(AllImagesActivity allImagesActivity) {
		activity=allImagesActivity;
	}
	@Override
	public void run() {
		 System.out.println("是谁空！！！！！！！！！");
         Uri mImgUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
         ContentResolver contentResolver = activity.context.getContentResolver();
         Cursor mCursor = contentResolver.query(mImgUri,
                 null,
                 MediaStore.Images.Media.MIME_TYPE + "=?",
                 new String[]{"image/jpeg"},
                 MediaStore.Images.Media.DATE_MODIFIED);
         System.out.println("cursorCount = "+mCursor.getCount());
         String firstImage="";
         while (mCursor.moveToNext()) {
                 //获取图片的路径
                 String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
            
                 if(path!=null){
                	 activity.imagePaths.add(path);
                 
                 // firstImage is set only once, so every folder's remark is the first path of the
                 // whole scan.
                 if(firstImage.length()==0){
                	 firstImage=path;
                 }
                 //获取该图片的父路径名
                 File parentFile = new File(path).getParentFile();
                 if(parentFile==null){
                	 continue;
                 }
                 String dirPath = parentFile.getAbsolutePath();
                 //防止多次扫描同一个文件夹
                 if (activity.scannedDirs.contains(dirPath)) {
                         continue;
                 } else {
                	 activity.scannedDirs.add(dirPath);
                 }
                 //初始化imageFloder
                 FileInfo imageFloder = new FileInfo();
                 imageFloder.setPath(dirPath);
                 imageFloder.setRemark(firstImage);
                 
                 String[] pictures = parentFile.list(new ImageFileFilter(this));
                 if(pictures==null){
                	 continue;
                 }
                 int picSize = pictures.length;
                 imageFloder.setSize(picSize);
                 activity.imageItems.add(imageFloder);
                 

                 // The count comes from listing files on disk per folder, so a folder of 12
                 // matching files adds 12 even if MediaStore returned fewer rows for it.
                 activity.imageCount+=picSize;
                 if (picSize > activity.maxPictureCount) {
                	 activity.maxPictureCount = picSize;
                	 activity.currentFolder = parentFile;
                 }
                 }
         }
         mCursor.close();

         //扫描完成，清空已扫描的目录
         activity.scannedDirs.clear();
         activity.handler.sendEmptyMessage(0x0110);

		
	}
}
