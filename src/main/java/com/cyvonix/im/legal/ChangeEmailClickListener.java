/*
 * Runs when the user chooses to change the email: it closes the current dialog and opens a custom
 * dialog with an input field and a save button. The contract fields text is passed on to
 * SaveEmailClickListener, which checks the address and returns to the activity's send dialog.
 */
package com.cyvonix.im.legal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

class ChangeEmailClickListener implements DialogInterface.OnClickListener {
	final ContractWebActivity activity;
	private final String fieldsText;
	
		ChangeEmailClickListener(ContractWebActivity activity,String fieldsText) {
			this.activity=activity;
			this.fieldsText=fieldsText;
		}
		@Override
		public void onClick(DialogInterface dialogInterface, int which) {
			dialogInterface.dismiss();
        	AlertDialog alertDialog=new AlertDialog.Builder(activity.context).create();
        	alertDialog.show();
        	Window window = alertDialog.getWindow();
        	// Clearing this flag lets the EditText in the dialog bring up the soft keyboard.
        	window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        	
        	// The custom layout is set after show(), because showing the AlertDialog installs its
        	// default content, which would otherwise replace this layout.
        	window.setContentView(R.layout.dialog_chang_account);
        	TextView head=(TextView)window.findViewById(R.id.acount_type);
    		EditText value=(EditText)window.findViewById(R.id.value);
    		Button save=(Button)window.findViewById(R.id.save);
    		
    		head.setText("填写新邮箱");
    		save.setOnClickListener(new SaveEmailClickListener(this,value,alertDialog,fieldsText));
		}
		
}
