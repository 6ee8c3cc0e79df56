/*
 * Click handler that replaces each selected picture with a resampled, newly saved copy, then
 * closes the picker with the new file paths left in the shared selection list.
 */
package com.cyvonix.im.legal;

import android.graphics.Bitmap;
import android.view.View;

import com.cyvonix.im.lkxne.adapter.PictureSelectAdapter;
import com.cyvonix.im.lkxne.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

//保存选择的监听
class SaveSelectionClickListener implements View.OnClickListener {
    final AllImagesActivity activity;

    SaveSelectionClickListener(AllImagesActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // The selection is copied first because the loop clears the same static list and refills
        // it with the saved paths.
        List<String> images = new ArrayList<>();
        images.addAll(PictureSelectAdapter.selectedPictures);
        PictureSelectAdapter.selectedPictures.clear();
        for (String picturePath : images) {
            Bitmap bitmap = ImageUtil.decodeSampledFile(picturePath);
            String path = ImageUtil.saveBitmap(bitmap);
            PictureSelectAdapter.selectedPictures.add(path);
        }
        activity.finish();

    }

}
