/*
 * Renders recent case rows with a numbered title, the court, the case number, the judgement date,
 * a keyword line built from the case tags, and a preview of the title cut to 50 characters. Each
 * call inflates a new row and reuses nothing from recycled views.
 */
package com.cyvonix.im.lkxne.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvonix.im.legal.R;
import com.cyvonix.im.lkxne.util.CommonUtils;
import com.cyvonix.im.lkxne.util.DateUtils;
import com.cyvonix.im.legal.json.CaseTag;
import com.cyvonix.im.legal.json.RecentCase;

import java.util.List;

public class RecentCaseAdapter extends BaseAdapter {
	private List<RecentCase> recentCases;
	private Context context;

	public RecentCaseAdapter(List<RecentCase> recentCases, Context context) {
		this.recentCases = recentCases;
		this.context = context;
	}

	@Override
	public int getCount() {
		return recentCases.size();
	}

	@Override
	public Object getItem(int position) {
		return recentCases.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecentCase recentCase = recentCases.get(position);
		View v = LinearLayout.inflate(context,
				R.layout.item_recent_list, null);
		TextView tvTitle = (TextView) v.findViewById(R.id.tv_recent_title);
		TextView tvCourt = (TextView) v.findViewById(R.id.tv_court);
		TextView tvCaseNo = (TextView) v.findViewById(R.id.tv_case_no);
		TextView tvTime = (TextView) v.findViewById(R.id.tv_time);
		TextView tvKeyword = (TextView) v.findViewById(R.id.tv_keyword);
		TextView tvContent = (TextView) v.findViewById(R.id.tv_sub_content);

		// Numbering starts at 1, so position 0 shows "1. " before the title, which is passed
		// through CommonUtils.removeSpaces.
		tvTitle.setText((position+1)+". "+ CommonUtils.removeSpaces(recentCases.get(position).getTitle()));
		tvCourt.setText(recentCase.getCourt());
		tvCaseNo.setText(recentCase.getCaseNo());
		String judgementDate = DateUtils.formatDate(recentCase.getJudgementDate(), "yyyy-MM-dd");
		tvTime.setText(judgementDate);
		StringBuffer sb = new StringBuffer();
		// Each tag is followed by one space, so tags "a" and "b" give "a b " with a trailing
		// space.
		for (CaseTag tag : recentCase.getTags()) {
			sb.append(tag.getTag() + " ");
		}
		tvKeyword.setText(sb.toString());
		String title = recentCase.getTitle();
		String content;
		// The preview uses the raw title, not the space-stripped one. A 60-character title shows
		// its first 50 characters plus "...", while a title of exactly 50 is shown whole.
		if (title.length()>50) {
			content = title.substring(0, 50)+"...";
		}else{
			content = title;
		}
		tvContent.setText(content);
		return v;
	}

}
