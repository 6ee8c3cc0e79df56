/*
 * List adapter over image path strings: each row has its view holder load that path into the
 * R.id.image view, using the row layout id passed to the base class.
 */
package com.cyvonix.im.legal;

import android.content.Context;

import com.cyvonix.im.lkxne.adapter.BaseHolderAdapter;
import com.cyvonix.im.lkxne.adapter.ViewHolder;

import java.util.List;

class AskQuestionImageAdapter extends BaseHolderAdapter<String> {
    public AskQuestionImageAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void bindData(ViewHolder viewHolder, String imagePath) {
        viewHolder.loadImage(R.id.image, imagePath);
    }
}
