/*
 * Click handler that drops the current picture selection and closes the image picker.
 */
package com.cyvonix.im.legal;

import android.view.View;

import com.cyvonix.im.lkxne.adapter.PictureSelectAdapter;

//重选的监听
class CancelSelectionClickListener implements View.OnClickListener {
    final AllImagesActivity activity;

    CancelSelectionClickListener(AllImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The shared static list is cleared before finishing, so anything reading it afterwards
        // sees no pictures.
        PictureSelectAdapter.selectedPictures.clear();
        activity.finish();

    }
}
