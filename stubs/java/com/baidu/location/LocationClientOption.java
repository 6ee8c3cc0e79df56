// Stand-in for the Baidu location SDK's LocationClientOption. The stand-in device reports one fix
// per request, so GPS and scan span change nothing; the address type decides if addresses come.
package com.baidu.location;

public class LocationClientOption {

	private String addrType = "noaddr";

	public void setOpenGps(boolean openGps) {
	}

	public void setScanSpan(int scanSpan) {
	}

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

	public String getAddrType() {
		return addrType;
	}
}
