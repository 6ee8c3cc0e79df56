/*
 * Binds menu entries to list rows for EcardNewActivity: the base holder adapter supplies each row
 * from the given layout, and bindData fills it from one CommontItem.
 */
package com.cyvonix.im.legal;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvonix.im.lkxne.adapter.BaseHolderAdapter;
import com.cyvonix.im.lkxne.adapter.ViewHolder;
import com.cyvonix.im.legal.json.CommontItem;

import java.util.List;

class EcardNewMenuAdapter extends BaseHolderAdapter<CommontItem> {
	final EcardNewActivity activity;
	
		public EcardNewMenuAdapter(EcardNewActivity activity,Context context, List<CommontItem> list, int res) {
			super(context, list, res);
			this.activity=activity;
		}

		@Override
		public void bindData(ViewHolder viewHolder, CommontItem item) {
			ImageView icon = (ImageView) viewHolder.findView(R.id.menu_icon);
			TextView name = (TextView) viewHolder.findView(R.id.menu_name);
			
			icon.setImageResource(item.getIcon());
			name.setText(item.getName());
		}
	}
