/*
 * Binds picture paths to selectable rows. The selection lives in one static list shared by every
 * instance and by PictureClickListener.
 */
package com.cyvonix.im.lkxne.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.cyvonix.im.legal.R;

import java.util.LinkedList;
import java.util.List;

public class PictureSelectAdapter extends BaseHolderAdapter<String> {
	/**
	 * Because it is static, selections outlive any single adapter until their paths are removed.
	 */
	public static List<String> selectedPictures = new LinkedList<>();

	public PictureSelectAdapter(Context context, List<String> items, int layoutId) {
		super(context, items, layoutId);
	}

	@Override
	public void bindData(ViewHolder holder, String path) {
		// Rows are recycled, so the placeholder, the unselected icon and the cleared filter first
		// undo the previous path's state; the selected state is then reapplied below.
		holder.setImageResource(R.id.id_item_image, R.drawable.pictures_no);
		holder.setImageResource(R.id.id_item_select, R.drawable.picture_unselected);
		holder.loadImage(R.id.id_item_image, path);
		final ImageView imageView = holder.findView(R.id.id_item_image);
		final ImageView selectView = holder.findView(R.id.id_item_select);
		imageView.setColorFilter(null);
		imageView.setOnClickListener(new PictureClickListener(this, path, selectView, imageView));
		if (selectedPictures.contains(path)) {
			selectView.setImageResource(R.drawable.pictures_selected);
			imageView.setColorFilter(Color.parseColor("#77000000"));
		}
	}
}
