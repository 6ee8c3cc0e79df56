/*
 * Location callback that stores latitude, longitude, address, province, city and district on the
 * activity, then sends an empty message 0 to activity.handler to display the address.
 */
package com.cyvonix.im.legal;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 百度定位结果：记下经纬度和地址，交给 LocationHandler 显示
 */
class LocationListener implements BDLocationListener {
	final AskQuestionActivity activity;

	LocationListener(AskQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		activity.latitude = bdLocation.getLatitude();
		activity.longitude = bdLocation.getLongitude();
		activity.location = bdLocation.getAddrStr();
		activity.addressText = bdLocation.getAddrStr();
		activity.province = bdLocation.getProvince();
		activity.city = bdLocation.getCity();
		activity.area = bdLocation.getDistrict();
		// The view is updated through the handler rather than here, so setText runs on the
		// handler's thread; the fields have to be written first because the handler reads
		// addressText.
		activity.handler.sendEmptyMessage(0);
	}
}
