/*
 * List adapter that shows each ContractItem's name in a single-text row; each item's id is simply
 * its position.
 */
package com.cyvonix.im.legal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvonix.im.lkxne.model.ContractItem;

import java.util.List;

class ContractTemplateAdapter extends BaseAdapter {

	final GenerateContractActivity activity;
	/**
	 * Elements must be ContractItem: the constructor accepts a raw List, and getView casts each
	 * element when it reads the name.
	 */
	private List<ContractItem> templates;

	public ContractTemplateAdapter(final GenerateContractActivity activity,
			List templates) {
		this.activity = activity;
		this.templates = templates;
	}

	@Override
	public int getCount() {
		return templates.size();
	}

	@Override
	public Object getItem(int position) {
		return templates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so no row view is
		// reused.
		View ll = View.inflate(activity.context,
				R.layout.item_single_text, null);
		TextView tv = (TextView) ll.findViewById(R.id.tv_text);
		tv.setText(templates.get(position).getName());
		return ll;
	}

}
