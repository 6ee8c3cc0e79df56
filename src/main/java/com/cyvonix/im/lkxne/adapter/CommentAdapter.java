/*
 * Fills one comment row per AnsCommentVO, writing the user name, comment time and comment text
 * into views found through the cached ViewHolder, using the layout id given by the caller.
 */
package com.cyvonix.im.lkxne.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyvonix.im.legal.R;
import com.cyvonix.im.lkxne.base.CircleImageView;
import com.cyvonix.im.legal.json.AnsCommentVO;

import java.util.List;

public class CommentAdapter extends BaseHolderAdapter<AnsCommentVO> {
	public CommentAdapter(Context context, List<AnsCommentVO> items, int layoutId) {
		super(context, items, layoutId);
	}

	@Override
	public void bindData(ViewHolder holder, AnsCommentVO comment) {
		CircleImageView ivHeard = holder.findView(R.id.iv_evaluate_header);
		TextView tvTime = holder.findView(R.id.tv_time);
		TextView tvName = holder.findView(R.id.tv_name);
		TextView tvContent = holder.findView(R.id.tv_content);

		// Every text is set on each bind, so a recycled row never keeps the previous comment's
		// values.
		tvName.setText(comment.getUserName());
		tvTime.setText(comment.getCommentTime());
		tvContent.setText(comment.getComment());
	}
}
