/*
 * Gives list adapters one shared row pipeline: getView gets a ViewHolder for the row, reusing the
 * recycled convertView when one is given, hands it and the item at that position to the subclass's
 * bindData, and returns the holder's inflated view. Subclasses only supply bindData and the layout
 * id.
 */
package com.cyvonix.im.lkxne.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseHolderAdapter<T> extends BaseAdapter {
	protected Context context;
	protected LayoutInflater inflater;
	protected List<T> items;
	protected final int layoutId;
	
	/**
	 * The list is kept by reference, not copied, so later changes to it show up in getCount and
	 * getItem.
	 */
	public BaseHolderAdapter(Context context, List<T> items,int layoutId) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
		this.layoutId = layoutId;
	}
	

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return  items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = getViewHolder(position,convertView, parent);
		bindData(holder,getItem(position));
		return holder.getItemView();
	}
	
	public abstract void bindData(ViewHolder holder,T item);

	private ViewHolder getViewHolder(int position,View convertView, ViewGroup parent) {
		return ViewHolder.obtain(context, convertView, parent, layoutId,position);
	}
	

}
