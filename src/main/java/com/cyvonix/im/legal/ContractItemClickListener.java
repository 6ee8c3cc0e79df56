/*
 * Item-click handler for the template list inside a dialog. The position indexes the templates
 * list passed in, so that list must hold the displayed items in the same order.
 */
package com.cyvonix.im.legal;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.cyvonix.im.lkxne.model.ContractItem;

import java.io.Serializable;
import java.util.List;

class ContractItemClickListener implements AdapterView.OnItemClickListener {

	final GenerateContractActivity activity;
	private final List templates;
	private final AlertDialog dialog;

	ContractItemClickListener(final GenerateContractActivity activity,
			final List templates, final AlertDialog dialog) {
		this.activity = activity;
		this.templates = templates;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A null url means the template is not opened: a notice is shown instead. The dialog
		// closes either way.
		if (((ContractItem) templates.get(position)).getUrl() != null) {
			dialog.dismiss();
			Intent intent = new Intent(activity.context, ContractWebActivity.class);
			// The whole ContractItem is sent as the "contract_item" extra, so each item must be
			// Serializable for this cast to succeed.
			intent.putExtra("contract_item",
					(Serializable) templates.get(position));
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity.context,
					"攻城狮们正在努力创建模板中...", Toast.LENGTH_SHORT).show();
			dialog.dismiss();
		}
	}

}
