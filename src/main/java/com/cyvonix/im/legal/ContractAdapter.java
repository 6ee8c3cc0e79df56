/*
 * BaseAdapter that reads straight from activity.contracts, so count, items and rows follow that
 * list, and anyone changing it must call notifyDataSetChanged. Item ids are just positions.
 */
package com.cyvonix.im.legal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvonix.im.legal.json.ContractVO;

/**
 * 我的合同列表：合同名称、发送邮箱、生成时间
 */
class ContractAdapter extends BaseAdapter {
	final ContractListActivity activity;

	ContractAdapter(ContractListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.contracts.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.contracts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled convertView is reused when given; otherwise item_contract is inflated with no
		// parent. All three text views are set on each call, so a reused row shows only the
		// current contract's name, mail and time.
		View v = convertView != null ? convertView : View.inflate(activity, R.layout.item_contract, null);
		ContractVO contract = activity.contracts.get(position);
		((TextView) v.findViewById(R.id.tv_name)).setText(contract.getTypeName());
		((TextView) v.findViewById(R.id.tv_mail)).setText(contract.getMail());
		((TextView) v.findViewById(R.id.tv_time)).setText(contract.getCreateTime());
		return v;
	}
}
