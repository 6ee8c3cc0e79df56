/*
 * Wraps one inflated row view and caches its child views by id. The holder is stored as the row's
 * tag, so obtain can recover it from a recycled convertView instead of inflating again, and
 * findView answers repeat lookups from the cache.
 */
package com.cyvonix.im.lkxne.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyvonix.im.lkxne.base.ImageLoader;
import com.cyvonix.im.lkxne.base.QueueType;

public class ViewHolder{
	private View itemView;
	private final SparseArray<View> views;
	private int position;

	private ViewHolder(Context context,ViewGroup parent,int layoutId,
			int position) {
		this.position = position;
		this.views = new SparseArray<View>();
		this.itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		this.itemView.setTag(this);
	}

	public static ViewHolder obtain(Context context, View convertView,
			ViewGroup parent,int layoutId, int position) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder(context, parent, layoutId, position);
		} else {
			// convertView must come from obtain, because its tag is cast back to a holder and its
			// layout is assumed to match.
			holder = (ViewHolder) convertView.getTag();
			holder.position = position;
		}
		return holder;
	}

	public View getItemView() {
		return itemView;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int viewId) {
		View v = views.get(viewId);
		if (v == null) {
			v = itemView.findViewById(viewId);
			views.put(viewId, v);
		}
		return (T) v;
	}

	public ViewHolder setImageResource(int viewId,int resId){
		((ImageView)findView(viewId)).setImageResource(resId);
		return this;
	}
	public ViewHolder loadImage(int viewId,String url){
		// The image loads through the shared ImageLoader instance requested with these arguments,
		// into the cached view.
		ImageLoader.getInstance(3,QueueType.LIFO).loadImage(url, (ImageView) findView(viewId));
		return this;
	}
	
	public int getPosition() {
		return position;
	}

}
