/*
 * Success callback of the lawyer detail request: it logs the response, hides the loading dialog
 * and stores the returned lawyer info in the activity, binding it to the views only when present.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.legal.json.LawyerDetailResponse;

class LawyerDetailListener implements Response.Listener {
	final ECardActivity activity;
	private final LoadingDialog dialog;
	
		LawyerDetailListener(ECardActivity activity,LoadingDialog dialog) {
			this.activity=activity;
			this.dialog=dialog;
		}
		public void handleDetail(LawyerDetailResponse response) {
			System.out.println(response.toString());
			dialog.dismiss();
			// Overwritten even with null, so a response without info clears any earlier detail
			// that other listeners read.
			activity.lawyerDetail=response.getInfo();
			if(response.getInfo() != null) {
				activity.bindLawyer(activity.lawyerDetail);
			}
		}
		@Override
		public void onResponse(Object response) {
			handleDetail((LawyerDetailResponse)response);
		}
	}
