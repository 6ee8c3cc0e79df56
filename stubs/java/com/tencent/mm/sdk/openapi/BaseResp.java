// Stand-in for the WeChat SDK's BaseResp (the Tencent WeChat SDK can't be had): WeChat's answer to a request.
package com.tencent.mm.sdk.openapi;

public abstract class BaseResp {

	public interface ErrCode {
		int ERR_OK = 0;
	}

	public int errCode;
}
