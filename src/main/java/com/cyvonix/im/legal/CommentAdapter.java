/*
 * Adapter that fills each comment row from a CommentVO: lawyer name, star rating, comment text,
 * and the comment time formatted as yyyy-MM-dd HH:mm. It also keeps a reference to the owning
 * CommentsActivity.
 */
package com.cyvonix.im.legal;

import android.content.Context;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cyvonix.im.legal.json.CommentVO;
import com.cyvonix.im.lkxne.adapter.BaseHolderAdapter;
import com.cyvonix.im.lkxne.adapter.ViewHolder;
import com.cyvonix.im.lkxne.util.DateUtils;

import java.util.List;

/**
 * 我的评价列表：律师、星级、评价内容和时间
 */
class CommentAdapter extends BaseHolderAdapter<CommentVO> {
	final CommentsActivity activity;

	CommentAdapter(CommentsActivity activity, Context context, List<CommentVO> comments, int layoutId) {
		super(context, comments, layoutId);
		this.activity = activity;
	}

	/**
	 * Every field is looked up through the holder and set on each bind, so a reused row never
	 * keeps text or a rating from an earlier item.
	 */
	@Override
	public void bindData(ViewHolder holder, CommentVO comment) {
		((TextView) holder.findView(R.id.tv_lawyer_name)).setText(comment.getLawyerName());
		((RatingBar) holder.findView(R.id.rb_star)).setRating(comment.getStarLevel());
		((TextView) holder.findView(R.id.tv_content)).setText(comment.getComment());
		((TextView) holder.findView(R.id.tv_time)).setText(DateUtils.formatDate(comment.getCommentTime(), "yyyy-MM-dd HH:mm"));
	}
}
