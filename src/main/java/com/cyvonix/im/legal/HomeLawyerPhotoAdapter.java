/*
 * Binds each lawyer to a grid cell by loading a thumbnail of the lawyer's photo into the cell's
 * image view.
 */
package com.cyvonix.im.legal;

import android.content.Context;
import android.widget.ImageView;

import com.cyvonix.im.lkxne.adapter.BaseHolderAdapter;
import com.cyvonix.im.lkxne.adapter.ViewHolder;
import com.cyvonix.im.legal.json.Lawyer;
import com.cyvonix.im.lkxne.util.CommonUtils;
import com.cyvonix.im.lkxne.util.ImageUtil;

import java.util.List;

class HomeLawyerPhotoAdapter extends BaseHolderAdapter<Lawyer> {
	final HomeFragment host;

	public HomeLawyerPhotoAdapter(HomeFragment host, Context context, List lawyers,
			int layoutId) {
		super(context, lawyers, layoutId);
		this.host = host;
	}

	@Override
	public void bindData(ViewHolder holder, Lawyer lawyer) {
		ImageView photo_view = (ImageView) holder.findView(R.id.lawyer_photo);
		// CommonUtils derives the thumbnail address from the stored photo value, and the image is
		// loaded with the fragment's context.
		String thumbnailUrl = CommonUtils.getThumbnailUrl(lawyer.getPhoto());
		ImageUtil.loadImage(host.context, thumbnailUrl,
				photo_view);
	}
}
