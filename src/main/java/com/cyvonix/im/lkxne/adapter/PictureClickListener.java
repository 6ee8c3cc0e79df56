/*
 * Toggles one picture's selection when its image is tapped. It records the choice in the static
 * PictureSelectAdapter.selectedPictures list and updates the row's check icon and dark overlay to
 * match.
 */
package com.cyvonix.im.lkxne.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.cyvonix.im.legal.R;

class PictureClickListener implements View.OnClickListener{
    private final String path;
    private final ImageView selectView;
    private final ImageView imageView;
    final PictureSelectAdapter adapter;

    PictureClickListener(PictureSelectAdapter adapter, String path, ImageView selectView, ImageView imageView) {
        this.adapter = adapter;
        this.path = path;
        this.selectView = selectView;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // At most three pictures may be selected; deselecting stays possible
        if (PictureSelectAdapter.selectedPictures.size() > 2 && !PictureSelectAdapter.selectedPictures.contains(path)) {
            Toast.makeText(adapter.context, "只能选择3张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        if (PictureSelectAdapter.selectedPictures.contains(path)) {
            PictureSelectAdapter.selectedPictures.remove(path);
            selectView.setImageResource(R.drawable.picture_unselected);
            // Clearing the filter removes the overlay that marks a selected picture.
            imageView.setColorFilter(null);
        } else {
            PictureSelectAdapter.selectedPictures.add(path);
            System.out.println("选择的图片:" + path);
            selectView.setImageResource(R.drawable.pictures_selected);
            imageView.setColorFilter(Color.parseColor("#77000000"));
        }
    }
}
