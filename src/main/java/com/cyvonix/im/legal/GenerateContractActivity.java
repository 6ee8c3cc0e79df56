/*
 * Lets the user pick a contract template and shows the contract count. Loan, divorce and
 * real-estate actions each build a fixed list of ContractItems (code, asset HTML page, title) and
 * pass it to showContractList. showContractList requires a saved email before it lists anything.
 * loadContractTotal asks "contract.getTotal" for the user's totals. The views, the button wiring
 * and the first refresh are set by the GenerateContractActivity_ subclass.
 */
package com.cyvonix.im.legal;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvonix.im.lkxne.base.BaseActivity;
import com.cyvonix.im.lkxne.model.ContractItem;
import com.cyvonix.im.legal.json.ContractCountResponse;
import com.cyvonix.im.legal.json.UserIdRequest;
import com.cyvonix.im.lkxne.request.JsonRequest;
import com.cyvonix.im.lkxne.util.CommonUtils;
import com.cyvonix.im.lkxne.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GenerateContractActivity extends BaseActivity {
	Context context = this;
	ImageView marriageButton,borrowingButton,realEstateButton;
	TextView userCountView,contractCountView;
	
	/**
	 * 弹出合同列表
	 * @param list
	 */
	private void showContractList(List<ContractItem> list){
		// With no saved email, only this prompt is shown and the list is not.
		if(CommonUtils.isEmpty(prefs.email().get())){
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			
			builder.setMessage("您还没有设置邮箱!不能生成合同!");
			builder.setPositiveButton("去设置", new ContractAccountSetClick(this));  
		    builder.setNegativeButton("不了，谢谢", new ContractDismissClick(this));
		    builder.create().show();
			return;
		}

		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		// The dialog's window content can only be replaced after show(), once AlertDialog has
		// installed its own layout.
		alertDialog.show();
		alertDialog.setCanceledOnTouchOutside(true);
		Window window = alertDialog.getWindow();
		window.setContentView(R.layout.single_listview);
		ListView listView = (ListView) window.findViewById(R.id.lv_listview);
		listView.setAdapter(new ContractTemplateAdapter(this, list));
		
		// The listener gets both the list and the dialog, so it can map a row position to its item
		// and close the dialog.
		listView.setOnItemClickListener(new ContractItemClickListener(this, list, alertDialog));
	}
	
	/**
	 * loadContractTotal is called virtually. In GenerateContractActivity_ this reaches the
	 * override, which moves the request to a background executor.
	 */
	void refreshContractTotal(){
		
		loadContractTotal();
	}
	
	void showLoanContracts(){
		List<ContractItem> list = new ArrayList<ContractItem>();
		// The number in each title matches the row's position in the list.
		list.add(new ContractItem("002004", "file:///android_asset/web/loan.html", "1、借条（简易）"));
		list.add(new ContractItem("002003", "file:///android_asset/web/borrowing_credit.html", "2、借款协议（信用）"));
		list.add(new ContractItem("002002", "file:///android_asset/web/borrowing_dc.html", "3、借款协议（动产、车辆担保）"));
		list.add(new ContractItem("002001", "file:///android_asset/web/borrowing_bdc.html", "4、借款协议（不动产担保）"));
		list.add(new ContractItem("002005", "file:///android_asset/web/receipt.html", "5、收条"));
		showContractList(list);	
	}
	
	void showDivorceContracts(){
		List<ContractItem> list = new ArrayList<ContractItem>();
		list.add(new ContractItem("001001", "file:///android_asset/web/lhxy_child.html", "1、离婚协议书（有子女）"));
		list.add(new ContractItem("001002", "file:///android_asset/web/lhxy.html", "2、离婚协议（无子女）"));
		showContractList(list);
	}	
	
	void showRealEstateContracts(){
		List<ContractItem> list = new ArrayList<ContractItem>();
		list.add(new ContractItem("003001", "file:///android_asset/web/realestate_trading.html", "1、房屋买卖"));
		list.add(new ContractItem("003002", "file:///android_asset/web/decoration_hours.html", "2、房屋装修"));
		list.add(new ContractItem("003003", "file:///android_asset/web/rent_hours.html", "3、房屋租赁"));
		showContractList(list);
	}
	
	void loadContractTotal(){
		JsonRequest<ContractCountResponse, UserIdRequest> getRequest = 
				new JsonRequest<ContractCountResponse, UserIdRequest>("contract.getTotal",
								new UserIdRequest(prefs.userId().get()+""), ContractCountResponse.class,
								new ContractCountSuccessListener(this),new ContractCountErrorListener(this)
				);
		ImageLoader.getInstance().getRequestQueue(context).add(getRequest);
	}

}
