package com.cyvonix.im.legal;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * Handles a tap in the share list: it logs the chosen share item and hands its position, with the
 * WeChat API object, to the activity's share method. The position indexes shareItems, so the list
 * and shareItems must be in the same order.
 */
class EcardNewShareItemListener implements AdapterView.OnItemClickListener {

	final EcardNewActivity activity;
	private final IWXAPI api;
	
		EcardNewShareItemListener(EcardNewActivity activity,IWXAPI api) {
			this.activity=activity;
			this.api=api;
		}
		
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			System.out.println(activity.shareItems.get(position));
			activity.share(api, position);
		}
	}
