/*
 * Lists TypeCode entries as single lines showing each entry's type name, inflating a new
 * single-text row on every getView call.
 */
package com.cyvonix.im.lkxne.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvonix.im.legal.R;
import com.cyvonix.im.legal.json.TypeCode;

import java.util.ArrayList;
import java.util.List;

public class TypeCodeAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this empty list with its argument, so the adapter reads the list
	 * that was passed in.
	 */
	private List<TypeCode> typeCodes = new ArrayList<TypeCode>();
	private Context context;

	public TypeCodeAdapter(List<TypeCode> typeCodes, Context context) {
		this.context = context;
		this.typeCodes = typeCodes;
	}

	@Override
	public int getCount() {
		return typeCodes.size();
	}

	@Override
	public Object getItem(int position) {
		return typeCodes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they do not stay with an entry when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = LinearLayout.inflate(context, R.layout.item_single_text, null);
		TextView tvText = (TextView) v.findViewById(R.id.tv_text);
		tvText.setText(typeCodes.get(position).getTypeName());
		return v;
	}
}
