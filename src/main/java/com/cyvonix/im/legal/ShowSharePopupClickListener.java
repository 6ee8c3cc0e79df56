/*
 * Shows the share popup above the tapped view by dropping it down from the view with a negative
 * vertical offset.
 */
package com.cyvonix.im.legal;

import android.util.DisplayMetrics;
import android.view.View;

class ShowSharePopupClickListener implements View.OnClickListener {
	final EcardNewActivity activity;
	
		ShowSharePopupClickListener(EcardNewActivity activity) {
			this.activity=activity;
		}
		@Override
		public void onClick(View v) {
			
			DisplayMetrics metrics=new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// Each share row is taken as 41dp; e.g. 3 items give 123dp, which is 246px at density
			// 2.0, and with a 100px button the popup moves up 346px so its bottom meets the
			// button's top.
			int heightDp=activity.shareItems.size()*41;
			int px = (int) (metrics.density * heightDp);
      	    int offsetHeight=v.getHeight()+px;
			activity.sharePopup.setAnimationStyle(R.style.share_pop_anim);
			activity.sharePopup.showAsDropDown(v, 0, -offsetHeight);
		
		}
		
	}
