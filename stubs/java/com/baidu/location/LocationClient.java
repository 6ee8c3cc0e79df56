// Stand-in for the Baidu location SDK's LocationClient (a device service that can't be had here).
// The device's position is what the test or the start command sets in the system properties
// baidu.location.latitude / .longitude / .address / .province / .city / .district; without a
// latitude the device has no fix and reports nothing. Fixes reach the listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option = new LocationClientOption();
	boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	/** 0: requested; 1: client not started; 2: no listener */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		if (listeners.isEmpty()) {
			return 2;
		}
		String lat = System.getProperty("baidu.location.latitude");
		if (lat != null) {
			boolean address = "all".equals(option.getAddrType());
			handler.post(new LocationReport(this, new BDLocation(Double.parseDouble(lat),
					Double.parseDouble(System.getProperty("baidu.location.longitude", "0")),
					address ? System.getProperty("baidu.location.address") : null,
					address ? System.getProperty("baidu.location.province") : null,
					address ? System.getProperty("baidu.location.city") : null,
					address ? System.getProperty("baidu.location.district") : null)));
		}
		return 0;
	}
}

/** Hands one fix to the listeners while the client runs. */
class LocationReport implements Runnable {
	final LocationClient client;
	private final BDLocation location;

	LocationReport(LocationClient client, BDLocation location) {
		this.client = client;
		this.location = location;
	}

	@Override
	public void run() {
		if (client.started) {
			for (BDLocationListener listener : client.listeners) {
				listener.onReceiveLocation(location);
			}
		}
	}
}
