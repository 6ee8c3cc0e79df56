/*
 * BaseAdapter over a ChatMessage list it does not copy. getView inflates the outgoing or incoming
 * row layout, fills in the date, the sender name and either text or an image, and loads the
 * partner's portrait for incoming rows. Showing an unread incoming message sets its read flag to 1
 * in memory and calls markAsRead, so each message object is marked only once.
 */
package com.cyvonix.im.lkxne.im;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvonix.im.legal.R;
import com.cyvonix.im.lkxne.model.ChatMessage;
import com.cyvonix.im.lkxne.util.ImageUtil;

import java.util.List;

/**
 * 聊天气泡：对方的在左（带头像），我的在右；image 类型的消息显示图片。显示出的未读消息标为已读
 */
class MessageAdapter extends BaseAdapter {
	final IMChatActivity activity;
	private final List<ChatMessage> messages;

	MessageAdapter(IMChatActivity activity, List<ChatMessage> messages) {
		this.activity = activity;
		this.messages = messages;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return messages.get(position).getId();
	}

	@Override
	public int getViewTypeCount() {
		// Two view types keep recycling within one layout: outgoing rows are type 1 and incoming
		// rows type 0, so convertView always matches the message's side.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return messages.get(position).isFromMe() ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatMessage message = messages.get(position);
		View row = convertView != null ? convertView : LayoutInflater.from(activity).inflate(
				message.isFromMe() ? R.layout.im_chat_row_out : R.layout.im_chat_row_in, parent, false);
		((TextView) row.findViewById(R.id.chat_date)).setText(message.getDate());
		((TextView) row.findViewById(R.id.chat_from)).setText(message.isFromMe() ? activity.myName : activity.alias);
		TextView text = (TextView) row.findViewById(R.id.chat_message);
		ImageView image = (ImageView) row.findViewById(R.id.chat_image);
		boolean isImage = "image".equals(message.getMessageType());
		// Both visibilities are set every time because a recycled row keeps the previous message's
		// state.
		text.setVisibility(isImage ? View.GONE : View.VISIBLE);
		image.setVisibility(isImage ? View.VISIBLE : View.GONE);
		if (isImage) {
			ImageUtil.loadImage(activity, message.getMessage(), image);
		} else {
			text.setText(message.getMessage());
		}
		if (!message.isFromMe()) {
			// Every incoming row loads the same portraitUrl from the activity.
			ImageUtil.loadImage(activity, activity.portraitUrl, (ImageView) row.findViewById(R.id.chat_portrait));
			// Read is set before markAsRead, so redrawing the same row does not call it again.
			if (message.getRead() == 0) {
				message.setRead(1);
				activity.markAsRead(message.getId());
			}
		}
		return row;
	}
}
