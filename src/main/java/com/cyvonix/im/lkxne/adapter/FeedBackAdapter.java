/*
 * Shows a feedback list in which each row holds the feedback content and time plus an optional
 * reply block. The author name and avatar come from the current user's data in UserPrefs, not from
 * the feedback item, so every row shows the same name and photo.
 */
package com.cyvonix.im.lkxne.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvonix.im.legal.R;
import com.squareup.picasso.Picasso;
import com.cyvonix.im.lkxne.base.CircleImageView;
import com.cyvonix.im.lkxne.util.CommonUtils;
import com.cyvonix.im.lkxne.util.UserPrefs;
import com.cyvonix.im.legal.json.BFeedBack;

import java.util.List;

public class FeedBackAdapter extends BaseAdapter {
	private List<BFeedBack> feedBacks;
	private Context context;
	private UserPrefs userManager;

	public FeedBackAdapter(List<BFeedBack> feedBacks, Context context, UserPrefs userManager) {
		this.feedBacks = feedBacks;
		this.context = context;
		this.userManager = userManager;
	}

	@Override
	public int getCount() {
		return feedBacks.size();
	}

	@Override
	public Object getItem(int position) {
		return feedBacks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BFeedBack feedBack = feedBacks.get(position);
		// A new row is inflated on every call and convertView is not used, so no state from
		// earlier rows carries over.
		View v = LinearLayout.inflate(context,R.layout.item_feek_back, null);
		TextView tvName = (TextView) v.findViewById(R.id.tv_name);
		TextView tvTime = (TextView) v.findViewById(R.id.tv_time);
		TextView tvContent = (TextView) v.findViewById(R.id.tv_content);
		TextView tvReplyName = (TextView) v.findViewById(R.id.tv_reply_name);
		TextView tvReply = (TextView) v.findViewById(R.id.tv_reply);
		TextView tvReplyTime = (TextView) v.findViewById(R.id.tv_reply_time);
		CircleImageView ivHeard = (CircleImageView) v.findViewById(R.id.iv_feed_header);
		LinearLayout llReply = (LinearLayout) v.findViewById(R.id.ll_reply);
		Picasso.with(context).load(CommonUtils.getImageUrl(userManager.photo().get())).placeholder(R.drawable.icon_no_portrait).into(ivHeard);
		// The reply block is only ever hidden here and never shown again, which works because each
		// row is freshly inflated from the layout.
		if(CommonUtils.isEmpty(feedBack.getReply())){
			llReply.setVisibility(View.GONE);
		}
		
		tvName.setText(userManager.userName().get());
		tvTime.setText(feedBack.getCreateTime());
		tvContent.setText(feedBack.getContent());
		
		// The reply fields are filled even when the block is hidden; they are simply not
		// displayed.
		tvReplyName.setText(feedBack.getReplyUserName());
		tvReply.setText(feedBack.getReply());
		tvReplyTime.setText(feedBack.getReplyTime());
		return v;
	}

}
